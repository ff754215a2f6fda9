package org.bukkit.entity;

/**
 * Stand-in for a mob or player that can die, and the player who killed it.
 */
public class LivingEntity
{
	public Player killer;

	public Player getKiller() { return this.killer; }
}
