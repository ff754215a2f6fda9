package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stand-in for MassiveCore's requirement that the sender is a player.
 */
public class RequirementIsPlayer implements Requirement
{
	private static RequirementIsPlayer i = new RequirementIsPlayer();
	public static RequirementIsPlayer get() { return i; }

	@Override
	public boolean apply(CommandSender sender) { return sender instanceof Player; }

	@Override
	public String createErrorMessage(CommandSender sender) { return "<b>Only a player can use this command."; }
}
