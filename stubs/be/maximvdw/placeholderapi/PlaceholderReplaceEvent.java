package be.maximvdw.placeholderapi;

import org.bukkit.entity.Player;

/**
 * Stand-in for MVdWPlaceholderAPI's request: which placeholder is filled for which player.
 */
public class PlaceholderReplaceEvent
{
	public final Player player;
	public final String placeholder;

	public PlaceholderReplaceEvent(Player player, String placeholder)
	{
		this.player = player;
		this.placeholder = placeholder;
	}
}
