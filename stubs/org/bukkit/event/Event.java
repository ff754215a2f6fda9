package org.bukkit.event;

/**
 * Stand-in for a Bukkit event, handed by the PluginManager to the matching handlers.
 */
public abstract class Event
{
}
