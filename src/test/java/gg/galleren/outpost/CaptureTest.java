/*
 * End-to-end tests of capturing the outpost. Each test runs a console script through ConsoleRun on
 * a wiped store and checks the lines printed to each recipient. Scripts start from ZONE (factions
 * and a stored zone) or CAPTURED (Red holding it). They then add teleports, waits and commands to
 * exercise messages, records and the setcapcuboid checks. They also cover the rules of contesting,
 * neutralising, draining and refilling.
 */
package gg.galleren.outpost;

import static gg.galleren.outpost.ConsoleRun.CAPTURED;
import static gg.galleren.outpost.ConsoleRun.ZONE;
import static gg.galleren.outpost.ConsoleRun.lines;
import static gg.galleren.outpost.ConsoleRun.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CaptureTest
{
	/**
	 * The chat prefix that every outpost message starts with, in the server's colour-tag form.
	 */
	static final String TAG = "<gray>[<b>Outpost<gray>] ";

	/**
	 * Deletes mstore before each test, so Outpost and MConf entities stored by an earlier test
	 * cannot carry over.
	 */
	@BeforeEach
	void clean() throws Exception
	{
		ConsoleRun.clean();
	}

	@Test
	void outpostTellsTheOwnerAndHintsSellToItsMembersOnly() throws Exception
	{
		// Both players ask. Only Alice, in the owning faction Red, should also get the /sell hint.
		String out = run(lines(CAPTURED, "as Alice /outpost", "as Bob /outpost"));
		assertTrue(out.contains("[Alice] " + TAG + "<n>Controlled by <b><bold>Red <n>(<b>100%<n>) for <b>"), out);
		assertTrue(out.contains("[Bob] " + TAG + "<n>Controlled by <b><bold>Red <n>(<b>100%<n>) for <b>"), out);
		assertTrue(out.contains("[Alice] <n>Use <b>/sell <n>in order to sell items with a 1.5x multiplier!"), out);
		assertFalse(out.contains("[Bob] <n>Use <b>/sell"), out);
	}

	@Test
	void recordIsHeldByNobodyThenByTheLongestHolder() throws Exception
	{
		// One run: ZONE and a record query before any capture, then ZONE again, the capture and
		// /outpost top, which names the holder.
		String out = run(lines(lines(ZONE, "as Alice /outpost record"), lines(CAPTURED, "as Alice /outpost top")));
		assertTrue(out.contains("[Alice] " + TAG + "<n>The outpost record is not currently held by anyone."), out);
		assertTrue(out.contains("[Alice] " + TAG + "<b>Red <n>with a time of <b>"), out);
	}

	@Test
	void setCapCuboidNeedsASelectionThePermissionAndAPlayer() throws Exception
	{
		// The order matters. Alice tries before selecting, Bob tries after the selection without
		// the permission, and the console tries with no player. Then Alice succeeds, and the wait
		// lets tracking see her already inside.
		String out = run("join Alice", "join Bob", "op Alice", "faction Red Alice", "tp Alice outpost 0 64 0", "as Alice /outpost setcapcuboid",
				"select Alice -5 60 -5 5 70 5", "as Bob /outpost setcapcuboid", "/outpost setcapcuboid", "as Alice /outpost setcapcuboid", "wait 1");
		assertTrue(out.contains("[Alice] <b>Please make a selection!"), out);
		assertTrue(out.contains("[Bob] <b>You lack the permission outpost.setcapcuboid."), out);
		assertTrue(out.contains("[console] <b>Only a player can use this command."), out);
		assertTrue(out.contains("[Alice] <g>Outpost cap cuboid set."), out);
		assertTrue(out.contains("[Alice] " + TAG + "<n>Entering capture region..."), out);
	}

	@Test
	void zoneTrackingTellsEnteringLeavingAndTheNewRecord() throws Exception
	{
		// Teleporting Alice to world takes her off the zone. The new record message also reaches
		// Bob, who is in Blue.
		String out = run(lines(CAPTURED, "tp Alice world 0 64 0", "wait 1"));
		assertTrue(out.contains("[Alice] " + TAG + "<n>Entering capture region..."), out);
		assertTrue(out.contains("[Bob] " + TAG + "<b>Red <n>now has the new outpost record with a time of <b>"), out);
		assertTrue(out.contains("[Alice] " + TAG + "<n>Leaving capture region..."), out);
	}

	@Test
	void captureIsBroadcastAndProgressGoesToThoseOnTheZoneOrToEveryone() throws Exception
	{
		String out = run(CAPTURED);
		assertTrue(out.contains("[Carol] " + TAG + "<n>has been successfully captured by <b><bold>Red<n> and is now under their control!"), out);
		assertTrue(out.contains("[console] " + TAG + "<n>has been successfully captured by <b><bold>Red<n>"), out);
		// By default, progress goes only to players on the zone: Alice stands there and Bob does
		// not.
		assertTrue(progressTo("Alice", out), out);
		assertFalse(progressTo("Bob", out), out);

		ConsoleRun.clean();
		// After the wipe, a bare run writes default settings. The edit turns on announcePercent
		// before the next run reads it, so Bob, off the zone, gets progress too.
		run("stop");
		ConsoleRun.edit("outpost_mconf", "\"announcePercent\": false", "\"announcePercent\": true");
		out = run(lines(ZONE, "wait 5"));
		assertTrue(progressTo("Bob", out), out);
	}

	/**
	 * Matches a progress line such as "[Alice] <gray>[<b>Outpost<gray>] <b>42.5%<n> control"
	 * anywhere in the output. (?s) lets .* span newlines.
	 */
	static boolean progressTo(String name, String out)
	{
		return out.matches("(?s).*\\[" + name + "\\] <gray>\\[<b>Outpost<gray>\\] <b>[0-9.]+%<n> control.*");
	}

	// ---- the rules the capture rests on ---- //

	@Test
	void aContestedZoneWarnsBothSidesAndHoldsThePoints() throws Exception
	{
		// Bob of Blue stands beside Alice. Both are warned, and Red still shows 100% after 20
		// waits, so contested points do not move.
		String out = run(lines(CAPTURED, "tp Bob outpost 1 64 1", "wait 20", "as Bob /outpost"));
		assertTrue(out.contains("[Alice] " + TAG + "<n>It appears <b>foreign faction player(s)<n>"), out);
		assertTrue(out.contains("[Bob] " + TAG + "<n>It appears <b>foreign faction player(s)<n>"), out);
		assertTrue(out.contains("[Bob] " + TAG + "<n>Controlled by <b><bold>Red <n>(<b>100%"), out);
	}

	@Test
	void attackersAloneNeutralizeTheOwner() throws Exception
	{
		// With only Bob on the zone for 400 waits, Red's points drain until Blue neutralises it.
		String out = run(lines(CAPTURED, "tp Bob outpost 1 64 1", "tp Alice world 0 64 0", "wait 400"));
		assertTrue(out.contains("[Carol] " + TAG + "<n>has been <b><bold>NEUTRALIZED<n> by <b>Blue <n>causing <b>Red <n>to now lose outpost control."), out);
	}

	@Test
	void anEmptyUnownedZoneDrainsToNothing() throws Exception
	{
		// Alice builds points for 20 waits and then leaves. After 100 empty waits, the unowned
		// zone is back at 0%.
		String out = run(lines(ZONE, "wait 20", "tp Alice world 0 64 0", "wait 100", "as Bob /outpost"));
		assertTrue(out.contains("[Bob] " + TAG + "<n>Currently <b><bold>NEUTRAL <n>(<b>0%<n>)"), out);
	}

	@Test
	void defendersAloneRefillToAHundredAndKeepTheOwner() throws Exception
	{
		// Bob alone drains Red for 10 waits, then Alice alone refills it to 100%. The Exception
		// check catches any stack trace printed along the way.
		String out = run(lines(CAPTURED, "tp Alice world 0 64 0", "tp Bob outpost 1 64 1", "wait 10", "tp Bob world 0 64 0",
				"tp Alice outpost 0 64 0", "wait 100", "as Alice /outpost"));
		assertTrue(out.contains("[Alice] " + TAG + "<n>Controlled by <b><bold>Red <n>(<b>100%"), out);
		assertFalse(out.contains("Exception"), out);
	}

	@Test
	void overridingAndFactionlessPlayersDoNotCount() throws Exception
	{
		// Dave has no faction, and Bob switches to override after one wait. Neither counts, so the
		// zone stays at 0% with both standing on it.
		String out = run(lines(ZONE, "tp Alice world 0 64 0", "join Dave", "tp Dave outpost 1 64 1", "tp Bob outpost 2 64 2", "wait 1",
				"override Bob", "wait 30", "as Bob /outpost"));
		// Switching to override counts as leaving the zone.
		assertTrue(out.contains("[Bob] " + TAG + "<n>Leaving capture region..."), out);
		assertFalse(out.contains("[Dave] " + TAG + "<n>Entering"), out);
		assertTrue(out.contains("[Bob] " + TAG + "<n>Currently <b><bold>NEUTRAL <n>(<b>0%<n>)"), out);
	}
}
