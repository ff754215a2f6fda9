package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's event of a mob or player dying, with the XP it drops.
 */
public class EntityDeathEvent extends Event
{
	private final LivingEntity entity;
	private int droppedExp;

	public EntityDeathEvent(LivingEntity entity, int droppedExp)
	{
		this.entity = entity;
		this.droppedExp = droppedExp;
	}

	public LivingEntity getEntity() { return this.entity; }
	public int getDroppedExp() { return this.droppedExp; }
	public void setDroppedExp(int droppedExp) { this.droppedExp = droppedExp; }
}
