package org.bukkit.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * Stand-in for a Bukkit plug-in: a name that the PluginManager gives it, and its enabled state.
 */
public class Plugin
{
	String name;
	boolean enabled;

	public String getName() { return this.name; }
	public Server getServer() { return Bukkit.getServer(); }

	public void onEnable() {}
	public void onDisable() {}
}
