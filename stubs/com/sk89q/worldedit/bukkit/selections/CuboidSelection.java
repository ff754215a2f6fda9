package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * Stand-in for a WorldEdit cuboid selection between two corners in one world.
 */
public class CuboidSelection implements Selection
{
	private final Location min, max;

	public CuboidSelection(Location a, Location b)
	{
		// b's world is ignored; WorldEdit's constructor takes the world as an argument of its own.
		this.min = new Location(a.getWorld(), Math.min(a.getBlockX(), b.getBlockX()), Math.min(a.getBlockY(), b.getBlockY()), Math.min(a.getBlockZ(), b.getBlockZ()));
		this.max = new Location(a.getWorld(), Math.max(a.getBlockX(), b.getBlockX()), Math.max(a.getBlockY(), b.getBlockY()), Math.max(a.getBlockZ(), b.getBlockZ()));
	}

	@Override
	public Location getMinimumPoint() { return this.min; }

	@Override
	public Location getMaximumPoint() { return this.max; }
}
