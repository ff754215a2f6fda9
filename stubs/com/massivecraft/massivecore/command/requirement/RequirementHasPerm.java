package com.massivecraft.massivecore.command.requirement;

import com.massivecraft.massivecore.Identified;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for MassiveCore's requirement that the sender has a permission.
 */
public class RequirementHasPerm implements Requirement
{
	private final String permission;

	private RequirementHasPerm(String permission) { this.permission = permission; }

	/**
	 * Takes only an Identified; MassiveCore's get also accepts a plain permission string.
	 */
	public static RequirementHasPerm get(Identified permission) { return new RequirementHasPerm(permission.getId()); }

	@Override
	public boolean apply(CommandSender sender) { return sender.hasPermission(this.permission); }

	@Override
	public String createErrorMessage(CommandSender sender) { return "<b>You lack the permission " + this.permission + "."; }
}
