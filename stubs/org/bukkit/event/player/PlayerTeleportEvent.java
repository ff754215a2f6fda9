package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event fired before a player is moved from one location to another.
 */
public class PlayerTeleportEvent extends PlayerEvent
{
	private final Location from, to;

	public PlayerTeleportEvent(Player player, Location from, Location to)
	{
		super(player);
		this.from = from;
		this.to = to;
	}

	public Location getFrom() { return this.from; }
	public Location getTo() { return this.to; }
}
