package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's static entry point: it hands on to the running stand-in Server.
 */
public final class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
}
