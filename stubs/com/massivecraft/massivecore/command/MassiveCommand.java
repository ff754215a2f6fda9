package com.massivecraft.massivecore.command;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.command.requirement.Requirement;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stand-in for MassiveCore's command. While active it is registered under its aliases. With setup
 * enabled its public command fields are its children, each named by its aliases and by its class
 * name less this one's, lowercased. The first argument that names a child runs it; else the
 * requirements are checked, the first that fails tells the sender why, and perform() runs.
 */
public class MassiveCommand implements Active
{
	protected CommandSender sender;
	protected Player me;
	private boolean setupEnabled = false;
	private final List<String> aliases = new ArrayList<>();
	private final List<Requirement> requirements = new ArrayList<>();
	private final List<String> registered = new ArrayList<>();

	public void setSetupEnabled(boolean setupEnabled) { this.setupEnabled = setupEnabled; }
	public List<String> getAliases() { return this.aliases; }
	public void addAliases(String... aliases) { this.aliases.addAll(Arrays.asList(aliases)); }
	public void addRequirements(Requirement... requirements) { this.requirements.addAll(Arrays.asList(requirements)); }

	public void perform() {}

	public void execute(CommandSender sender, List<String> args)
	{
		if (this.setupEnabled && !args.isEmpty())
		{
			for (Field field : this.getClass().getFields())
			{
				if (!MassiveCommand.class.isAssignableFrom(field.getType())) continue;
				MassiveCommand child;
				try
				{
					child = (MassiveCommand) field.get(this);
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
				String name = child.getClass().getSimpleName().replaceFirst(this.getClass().getSimpleName(), "");
				if (name.equalsIgnoreCase(args.get(0)) || child.getAliases().stream().anyMatch(args.get(0)::equalsIgnoreCase))
				{
					child.execute(sender, args.subList(1, args.size()));
					return;
				}
			}
		}
		for (Requirement requirement : this.requirements)
		{
			if (requirement.apply(sender)) continue;
			sender.sendMessage(requirement.createErrorMessage(sender));
			return;
		}
		this.sender = sender;
		this.me = sender instanceof Player ? (Player) sender : null;
		this.perform();
	}

	@Override
	public boolean isActive() { return !this.registered.isEmpty(); }

	@Override
	public void setActive(boolean active)
	{
		this.registered.forEach(Bukkit.getServer().commands::remove);
		this.registered.clear();
		if (!active) return;
		for (String alias : this.getAliases())
		{
			Bukkit.getServer().commands.put(alias.toLowerCase(), this::execute);
			this.registered.add(alias.toLowerCase());
		}
	}
}
