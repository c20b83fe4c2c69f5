// Bukkit API stand-in: who sent a command and gets its answers.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
