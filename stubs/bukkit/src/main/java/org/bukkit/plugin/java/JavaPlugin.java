// Bukkit API stand-in: a plug-in's main class, set up by the PluginManager from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private FileConfiguration _description;
    private ClassLoader _files;
    private boolean _enabled;
    private FileConfiguration _config = new FileConfiguration();
    private final Map<String, PluginCommand> _commands = new HashMap<String, PluginCommand>();

    public final void init(FileConfiguration description, ClassLoader files) {
        _description = description;
        _files = files;
    }

    public FileConfiguration getDescription() {
        return _description;
    }

    public Logger getLogger() {
        return Logger.getLogger(_description.getString("name"));
    }

    // plugins/<its name>
    public File getDataFolder() {
        return new File("plugins", _description.getString("name"));
    }

    public boolean isEnabled() {
        return _enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (_enabled == enabled) return;
        _enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    // Copies the config.yml in the plug-in's jar to its data folder, unless one is there.
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        getDataFolder().mkdirs();
        try (InputStream in = _files.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike Bukkit, no defaults from the jar's config.yml are attached to the new config.
     */
    public void reloadConfig() {
        _config = new FileConfiguration();
        _config.load(new File(getDataFolder(), "config.yml"));
    }

    /**
     * Stays empty until reloadConfig runs, where Bukkit's getConfig loads the file on first use.
     */
    public FileConfiguration getConfig() {
        return _config;
    }

    // The command declared in plugin.yml, else null.
    public PluginCommand getCommand(String name) {
        if (_description.get("commands." + name) == null) return null;
        return _commands.computeIfAbsent(name, n -> new PluginCommand(_description.getString("commands." + n + ".usage")));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
