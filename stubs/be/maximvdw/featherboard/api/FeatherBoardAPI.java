package be.maximvdw.featherboard.api;

import org.bukkit.entity.Player;

/**
 * Stand-in for the FeatherBoard plug-in's API: showing a scoreboard prints "[FeatherBoard] NAME: SCOREBOARD".
 */
public class FeatherBoardAPI
{
	public static void showScoreboard(Player player, String scoreboard)
	{
		System.out.println("[FeatherBoard] " + player.getName() + ": " + scoreboard);
	}
}
