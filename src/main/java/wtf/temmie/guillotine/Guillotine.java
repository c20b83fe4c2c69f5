package wtf.temmie.guillotine;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.temmie.guillotine.commands.GuillotineCommand;
import wtf.temmie.guillotine.enchants.HeadHunter;
import wtf.temmie.guillotine.events.DeathEvent;

/**
 * Plugin entry point: sets up the optional HeadHunter enchant, the death listener, the config file
 * and the guillotine command.
 */
public final class Guillotine extends JavaPlugin {

    // Keep track of whether XYZEnchants is loaded so we don't have to check
    // for it any time we want to use it's API
    public boolean         enchantsLoaded;
    public HeadHunter      enchant;

    @Override
    public void onEnable() {
        // This is only true if XYZEnchants was enabled before this plugin. Otherwise enchant stays
        // null, so every use of enchant has to check enchantsLoaded first.
        if (Bukkit.getPluginManager().isPluginEnabled("XYZEnchants")) {
            getLogger().info("XYZEnchants detected! Loading HeadHunter...");
            this.enchantsLoaded = true;
            // If XYZEnchants is loaded, we add our HeadHunter enchantment
            // Will be used to increase the chance to get heads
            this.enchant = new HeadHunter();
            this.enchant.load();
        }

        // Register the death event
        Bukkit.getPluginManager().registerEvents(new DeathEvent(this), this);

        // The bundled config is written only when no file exists yet. reloadConfig then reads
        // whatever is on disk.
        if (!new File(getDataFolder(), "config.yml").exists()) {
            this.saveDefaultConfig();
        }
        this.reloadConfig();

        // Register the plugin command
        this.getCommand("guillotine").setExecutor(new GuillotineCommand(this));
    }

    @Override
    public void onDisable() {
    }

}
