package wtf.temmie.guillotine.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import wtf.temmie.guillotine.Guillotine;

/**
 * The guillotine command: "guillotine reload" reads config.yml from disk again.
 */
public class GuillotineCommand implements CommandExecutor {

    private Guillotine _g;

    public GuillotineCommand(Guillotine g) {
        _g = g;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Anything else returns false, so the server sends the usage from plugin.yml
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) return false;
        _g.reloadConfig();
        sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "GUILLOTINE" + ChatColor.GRAY + "] " + ChatColor.RED + "The config was reloaded!");
        return true;
    }
}
