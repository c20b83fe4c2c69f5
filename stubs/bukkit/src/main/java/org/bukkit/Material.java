// Bukkit API stand-in: the item types in use.
package org.bukkit;

public enum Material {
    DIAMOND_AXE, SKULL_ITEM
}
