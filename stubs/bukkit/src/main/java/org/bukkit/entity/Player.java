// Bukkit API stand-in: a player, who hears messages on the server's console.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements OfflinePlayer, CommandSender {

    private final String _name;
    private final PlayerInventory _inventory = new PlayerInventory();

    public Player(String name) {
        _name = name;
    }

    @Override
    public String getName() {
        return _name;
    }

    public PlayerInventory getInventory() {
        return _inventory;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to the console; Bukkit sends it to the player's client.
        System.out.println("[to " + _name + "] " + message);
    }
}
