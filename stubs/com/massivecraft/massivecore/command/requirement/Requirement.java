package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for MassiveCore's command requirement: a check on the sender and what it is told when
 * the check fails.
 */
public interface Requirement
{
	boolean apply(CommandSender sender);

	String createErrorMessage(CommandSender sender);
}
