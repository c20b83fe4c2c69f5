// Bukkit API stand-in: an entity in the one world; a mob is named by its type.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {

    private static final World WORLD = new World();

    public String getName() {
        return getClass().getSimpleName();
    }

    public World getWorld() {
        return WORLD;
    }

    public Location getLocation() {
        return new Location();
    }
}
