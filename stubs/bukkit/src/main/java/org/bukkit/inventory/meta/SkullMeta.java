// Bukkit API stand-in: a head's meta, with the name of whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String _owner;

    public String getOwner() {
        return _owner;
    }

    public boolean setOwner(String owner) {
        _owner = owner;
        return true;
    }
}
