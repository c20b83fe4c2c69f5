// Bukkit API stand-in: a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String _usage;
    private CommandExecutor _executor;

    public PluginCommand(String usage) {
        _usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        _executor = executor;
    }

    // Sends the usage when the executor returns false, as a server does.
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (_executor.onCommand(sender, this, label, args)) return true;
        sender.sendMessage(_usage.replace("<command>", label));
        return false;
    }
}
