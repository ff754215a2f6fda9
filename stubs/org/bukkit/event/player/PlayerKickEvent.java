package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event fired before a player goes offline (kick).
 */
public class PlayerKickEvent extends PlayerEvent
{
	public PlayerKickEvent(Player player) { super(player); }
}
