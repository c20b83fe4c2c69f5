// Bukkit API stand-in: a living entity died.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent {

    private final LivingEntity _entity;

    public EntityDeathEvent(LivingEntity entity) {
        _entity = entity;
    }

    public LivingEntity getEntity() {
        return _entity;
    }
}
