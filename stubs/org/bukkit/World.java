package org.bukkit;

/**
 * Stand-in for a Minecraft world: only its name. The Server keeps one object per name.
 */
public class World
{
	private final String name;

	public World(String name) { this.name = name; }

	public String getName() { return this.name; }
}
