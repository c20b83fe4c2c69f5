// Bukkit API stand-in: the world keeps dropped items until the host shows them.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    private final List<ItemStack> _drops = new ArrayList<ItemStack>();

    public void dropItemNaturally(Location location, ItemStack item) {
        _drops.add(item);
    }

    public List<ItemStack> getDrops() {
        return _drops;
    }
}
