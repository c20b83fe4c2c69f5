// Bukkit API stand-in: a command.
package org.bukkit.command;

public abstract class Command {
}
