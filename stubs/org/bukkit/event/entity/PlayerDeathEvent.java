package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event of a player dying.
 */
public class PlayerDeathEvent extends EntityDeathEvent
{
	public PlayerDeathEvent(Player player) { super(player, 0); }

	@Override
	public Player getEntity() { return (Player) super.getEntity(); }
}
