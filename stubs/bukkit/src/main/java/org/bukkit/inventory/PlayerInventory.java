// Bukkit API stand-in: a player's 36 slots; the first is the one in the main hand.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] _slots = new ItemStack[36];

    public int firstEmpty() {
        for (int i = 0; i < _slots.length; i++) {
            if (_slots[i] == null) return i;
        }
        return -1;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot != -1) _slots[slot] = item;
        }
    }

    // Null for an empty hand.
    public ItemStack getItemInMainHand() {
        return _slots[0];
    }

    public void setItemInMainHand(ItemStack item) {
        _slots[0] = item;
    }

    public ItemStack[] getContents() {
        return _slots;
    }
}
