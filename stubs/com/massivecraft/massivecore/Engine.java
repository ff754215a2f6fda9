package com.massivecraft.massivecore;

import org.bukkit.Bukkit;

/**
 * Stand-in for MassiveCore's Engine: while active, its @EventHandler methods get events.
 */
public class Engine implements Active
{
	private boolean active = false;

	@Override
	public boolean isActive() { return this.active; }

	@Override
	public void setActive(boolean active)
	{
		if (active) Bukkit.getPluginManager().registerEvents(this);
		else Bukkit.getPluginManager().unregisterEvents(this);
		this.active = active;
	}
}
