package com.massivecraft.massivecore.mixin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stand-in for MassiveCore's message mixin: to one sender or online player, or to everybody.
 */
public class MixinMessage
{
	private static MixinMessage i = new MixinMessage();
	public static MixinMessage get() { return i; }

	// Takes a sender or a player's UUID; an offline player or null gets nothing.
	public void msgOne(Object sendee, String message)
	{
		CommandSender sender = sendee instanceof UUID ? Bukkit.getPlayer((UUID) sendee) : (CommandSender) sendee;
		if (sender != null) sender.sendMessage(message);
	}

	// Every online player and the console.
	public void msgAll(String message)
	{
		for (Player player : Bukkit.getServer().getOnlinePlayers()) player.sendMessage(message);
		Bukkit.getServer().getConsoleSender().sendMessage(message);
	}
}
