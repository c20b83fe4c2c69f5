// Bukkit API stand-in: an item; a skull's meta is a SkullMeta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material _type;
    private ItemMeta _meta;

    public ItemStack(Material type, int amount, short damage) {
        _type = type;
        _meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() {
        return _type;
    }

    /**
     * Gives the stored meta itself, so edits stick; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        return _meta;
    }

    public void setItemMeta(ItemMeta meta) {
        _meta = meta;
    }
}
