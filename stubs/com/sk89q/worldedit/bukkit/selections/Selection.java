package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * Stand-in for a WorldEdit selection: its smallest and largest corners.
 */
public interface Selection
{
	Location getMinimumPoint();

	Location getMaximumPoint();
}
