/*
 * Tests of what owning the outpost gives the owner's faction (money, XP, sell prices, a scoreboard
 * and placeholders), and of losing it by disbanding. They also test how death, quitting and
 * kicking take a player off the zone. Each test runs a console script and pulls numbers out of the
 * printed lines with ConsoleRun.found. The last two check that MConf switches and absent plug-ins
 * stop the perks.
 */
package gg.galleren.outpost;

import static gg.galleren.outpost.ConsoleRun.CAPTURED;
import static gg.galleren.outpost.ConsoleRun.ZONE;
import static gg.galleren.outpost.ConsoleRun.found;
import static gg.galleren.outpost.ConsoleRun.lines;
import static gg.galleren.outpost.ConsoleRun.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PerksTest
{
	@BeforeEach
	void clean() throws Exception
	{
		ConsoleRun.clean();
	}

	@Test
	void moneyGoesToOnlineMembersOfTheOwner() throws Exception
	{
		// Balances are read before and after 60 waits. Carol then quits, so her third balance must
		// equal her second. Bob, not in Red, stays at 0.0.
		String out = run(lines(CAPTURED, "balance Alice", "balance Carol", "wait 60", "balance Alice", "balance Carol", "quit Carol", "wait 60",
				"balance Carol", "balance Bob"));
		List<String> alice = found("Alice's balance: ([0-9.]+)", out);
		List<String> carol = found("Carol's balance: ([0-9.]+)", out);
		// Each online Red member gains exactly 100 over those 60 waits.
		assertEquals(Double.parseDouble(alice.get(0)) + 100, Double.parseDouble(alice.get(1)), out);
		assertEquals(Double.parseDouble(carol.get(0)) + 100, Double.parseDouble(carol.get(1)), out);
		assertEquals(carol.get(1), carol.get(2), out);
		assertTrue(out.contains("Bob's balance: 0.0"), out);
	}

	@Test
	void killsByTheOwnerDropMoreXp() throws Exception
	{
		// With the same base of 5, Alice's kill drops 7 XP and Bob's drops 5.
		assertEquals(Arrays.asList("7", "5"), found("XP dropped: (\\d+)", run(lines(CAPTURED, "kill Alice 5", "kill Bob 5"))));
	}

	@Test
	void disbandingTheOwnerNeutralizesTheOutpost() throws Exception
	{
		// Disbanding Red neutralises the outpost at once, and Bob then sees NEUTRAL at 0%.
		String out = run(lines(CAPTURED, "disband Red", "as Bob /outpost"));
		assertTrue(out.contains("[Bob] <gray>[<b>Outpost<gray>] <n>has been <b><bold>NEUTRALIZED<n>!"), out);
		assertTrue(out.contains("[Bob] <gray>[<b>Outpost<gray>] <n>Currently <b><bold>NEUTRAL <n>(<b>0%<n>)"), out);
	}

	@Test
	void deathQuitAndKickTakeAPlayerOffTheZone() throws Exception
	{
		for (String leave : Arrays.asList("die", "quit", "kick"))
		{
			// Wiping inside the loop gives each way of leaving its own fresh store.
			ConsoleRun.clean();
			String out = run(lines(ZONE, "wait 10", leave + " Alice", "as Bob /outpost", "wait 30", "as Bob /outpost"));
			// The first value is read just after Alice leaves, the second 30 waits later.
			List<String> points = found("NEUTRAL <n>\\(<b>([0-9.]+)%", out);
			assertNotEquals("0", points.get(0), out);
			// Off the zone, Alice no longer fills it, and the empty zone drains.
			assertTrue(Double.parseDouble(points.get(1)) < Double.parseDouble(points.get(0)), out);
		}
	}

	@Test
	void featherBoardShowsTheOutpostBoardInItsWorldOnly() throws Exception
	{
		// Entering world outpost shows the outpost board, and moving to world switches back to
		// default.
		String out = run("join Bob", "tp Bob outpost 2 64 2", "tp Bob world 0 64 0");
		assertTrue(out.contains("[FeatherBoard] Bob: outpost\n[FeatherBoard] Bob: default"), out);
	}

	@Test
	void placeholdersTellTheOwnerAndItsPoints() throws Exception
	{
		String text = "placeholders Bob {outpost_capping_faction} at {outpost_percentage}%";
		// Placeholders are filled once before the capture and once after, in the same run.
		String out = run(lines(lines(ZONE, text), lines(CAPTURED, text)));
		assertEquals(Arrays.asList("None at 0%", "Red at 100%"), found("\\[MVdWPlaceholderAPI\\] (.*)", out));
	}

	@Test
	void sellsByTheOwnerPayMoreAndBuysAreUnchanged() throws Exception
	{
		String out = run(lines(CAPTURED, "shop Alice sell 100", "shop Alice sell_all 100", "shop Alice buy 100", "shop Bob sell 100"));
		// Alice's sell and sell_all at 100 become 150.0 (1.5x). Her buy and Bob's sell stay at
		// 100.0.
		assertEquals(Arrays.asList("150.0", "150.0", "100.0", "100.0"), found("price: (.*)", out));
	}

	// ---- the switches and the plug-ins left out ---- //

	@Test
	void switchedOffPerksAreNotGiven() throws Exception
	{
		// This run stores Red's capture and the default settings. The edits below turn off money,
		// the XP multiplier and the setting named enabled before the next run reads them.
		run(CAPTURED);
		ConsoleRun.edit("outpost_mconf", "\"giveMoney\": true", "\"giveMoney\": false");
		ConsoleRun.edit("outpost_mconf", "\"xpMultiplerEnabled\": true", "\"xpMultiplerEnabled\": false");
		ConsoleRun.edit("outpost_mconf", "\"enabled\": true", "\"enabled\": false");
		String out = run("join Alice", "wait 60", "balance Alice", "kill Alice 5", "tp Alice outpost 0 64 0");
		assertTrue(out.contains("Alice's balance: 0.0"), out);
		assertTrue(out.contains("XP dropped: 5"), out);
		assertFalse(out.contains("[FeatherBoard]"), out);
	}

	@Test
	void leftOutPlugInsAreNotCalled() throws Exception
	{
		// FeatherBoard and ShopGUIPlus are kept out of the server, so no board is printed and the
		// sell price stays 100.0.
		String out = ConsoleRun.runLeavingOut(Arrays.asList("FeatherBoard", "ShopGUIPlus"), lines(CAPTURED, "shop Alice sell 100"));
		assertFalse(out.contains("[FeatherBoard]"), out);
		assertTrue(out.contains("price: 100.0"), out);
	}
}
