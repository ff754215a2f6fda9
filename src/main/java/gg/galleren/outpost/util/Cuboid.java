/*
 * Corner order does not matter. The constructor sorts each axis into min and max, and contains()
 * compares a location's block coordinates against them. deserialize() rebuilds the box from
 * serialize()'s string by making two locations from its six numbers.
 */
package gg.galleren.outpost.util;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;

/**
 * The block box between two corners in one world, both ends counted. It is stored in the Outpost
 * entity as the string from serialize().
 */
public class Cuboid
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //

	public final World world;
	/**
	 * Whole-block bounds with min ≤ max on each axis. getBlockX() floors, so x 5.9 is block 5 and
	 * x -0.5 is block -1.
	 */
	private final int minX, minY, minZ, maxX, maxY, maxZ;

	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public Cuboid(Location a, Location b)
	{
		// Only a's world is kept; b supplies coordinates alone.
		this.world = a.getWorld();
		// Example: corners (5,70,5) and (-5,60,-5) give min (-5,60,-5) and max (5,70,5), whichever
		// is passed first.
		this.minX = Math.min(a.getBlockX(), b.getBlockX());
		this.minY = Math.min(a.getBlockY(), b.getBlockY());
		this.minZ = Math.min(a.getBlockZ(), b.getBlockZ());
		this.maxX = Math.max(a.getBlockX(), b.getBlockX());
		this.maxY = Math.max(a.getBlockY(), b.getBlockY());
		this.maxZ = Math.max(a.getBlockZ(), b.getBlockZ());
	}

	// -------------------------------------------- //
	// STORE
	// -------------------------------------------- //

	// "world;minX;minY;minZ;maxX;maxY;maxZ"
	public String serialize()
	{
		return this.world.getName() + ";" + this.minX + ";" + this.minY + ";" + this.minZ + ";" + this.maxX + ";" + this.maxY + ";" + this.maxZ;
	}

	// The world is looked up through the plugin's server. Null for null.
	public static Cuboid deserialize(Plugin plugin, String serialized)
	{
		// Any other malformed string throws. Fewer than seven parts gives
		// ArrayIndexOutOfBoundsException, and a part that is not a number gives
		// NumberFormatException.
		if (serialized == null) return null;
		String[] parts = serialized.split(";");
		// Bukkit returns null for a world name that is not loaded.
		World world = plugin.getServer().getWorld(parts[0]);
		return new Cuboid(
				new Location(world, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])),
				new Location(world, Integer.parseInt(parts[4]), Integer.parseInt(parts[5]), Integer.parseInt(parts[6])));
	}

	// -------------------------------------------- //
	// CONTAINS
	// -------------------------------------------- //

	public boolean contains(Location location)
	{
		// Worlds are compared by identity, so only locations in this same World object can be
		// inside, whatever their coordinates.
		return location.getWorld() == this.world
				&& location.getBlockX() >= this.minX && location.getBlockX() <= this.maxX
				&& location.getBlockY() >= this.minY && location.getBlockY() <= this.maxY
				&& location.getBlockZ() >= this.minZ && location.getBlockZ() <= this.maxZ;
	}
}
