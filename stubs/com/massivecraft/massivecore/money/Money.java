package com.massivecraft.massivecore.money;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Stand-in for MassiveCore's Money, the economy: balances by player in memory, for the server's run.
 */
public class Money
{
	public static final Map<UUID, Double> balances = new HashMap<>();

	// Creates the amount out of nothing for the player; cause is what paid it, here unused.
	public static boolean spawn(Object to, Object cause, double amount)
	{
		balances.merge(((Player) to).getUniqueId(), amount, Double::sum);
		return true;
	}
}
