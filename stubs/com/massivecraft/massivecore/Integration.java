package com.massivecraft.massivecore;

import org.bukkit.Bukkit;

/**
 * Stand-in for MassiveCore's Integration: active, with its engine, only while the plug-in of that
 * exact name is enabled when it is activated.
 */
public abstract class Integration implements Active
{
	private String pluginName;
	private boolean active = false;

	public void setPluginName(String pluginName) { this.pluginName = pluginName; }

	public abstract Engine getEngine();

	@Override
	public boolean isActive() { return this.active; }

	@Override
	public void setActive(boolean active)
	{
		active = active && Bukkit.getPluginManager().isPluginEnabled(this.pluginName);
		if (active || this.active) this.getEngine().setActive(active);
		this.active = active;
	}
}
