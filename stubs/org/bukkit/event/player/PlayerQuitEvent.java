package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event fired before a player goes offline (quit).
 */
public class PlayerQuitEvent extends PlayerEvent
{
	public PlayerQuitEvent(Player player) { super(player); }
}
