/*
 * Basic checks. The plugin enables and answers /outpost in a running server, while TimeUtil and
 * Cuboid are tested directly without one.
 */
package gg.galleren.outpost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.galleren.outpost.util.Cuboid;
import gg.galleren.outpost.util.TimeUtil;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutpostPluginTest
{
	@BeforeEach
	void clean() throws Exception
	{
		ConsoleRun.clean();
	}

	@Test
	void enablesAndAnswersOutpost() throws Exception
	{
		String out = ConsoleRun.run("join Alice", "as Alice /outpost", "stop");
		assertTrue(out.contains("[server] Outpost enabled"), out);
		assertTrue(out.contains("[Alice] <gray>[<b>Outpost<gray>] <n>Currently <b><bold>NEUTRAL <n>(<b>0%<n>)"), out);
	}

	@Test
	void formatPlayTimeLeavesOutLeadingZeroUnits()
	{
		assertEquals("0s", TimeUtil.formatPlayTime(0));
		assertEquals("1m 30s", TimeUtil.formatPlayTime(90_000));
		assertEquals("1h 2m 3s", TimeUtil.formatPlayTime(3_723_000));
		// 86401000 ms is 1 day and 1 second. Zero units after the first non-zero one are still
		// printed.
		assertEquals("1d 0h 0m 1s", TimeUtil.formatPlayTime(86_401_000));
	}

	@Test
	void cuboidCountsBothEndsAndOnlyItsWorld()
	{
		World world = new World("outpost");
		Cuboid cuboid = new Cuboid(new Location(world, 5, 70, 5), new Location(world, -5, 60, -5));
		assertTrue(cuboid.contains(new Location(world, -5, 60, -5)));
		// 5.9 and 70.5 fall in blocks 5 and 70, so the point still lies on the maximum edge.
		assertTrue(cuboid.contains(new Location(world, 5.9, 70.5, 5)));
		assertFalse(cuboid.contains(new Location(world, 6, 65, 0)));
		assertFalse(cuboid.contains(new Location(world, 0, 59, 0)));
		// A different World object counts as outside even at coordinates within the box.
		assertFalse(cuboid.contains(new Location(new World("world"), 0, 65, 0)));
	}
}
