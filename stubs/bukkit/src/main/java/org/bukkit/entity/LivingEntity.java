// Bukkit API stand-in: a living entity; the host or a test sets who killed it.
package org.bukkit.entity;

public abstract class LivingEntity extends Entity {

    private Player _killer;

    public Player getKiller() {
        return _killer;
    }

    public void setKiller(Player killer) {
        _killer = killer;
    }
}
