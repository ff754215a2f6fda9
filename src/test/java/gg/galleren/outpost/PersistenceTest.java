/*
 * Checks that the capture outcome and the settings survive in the store. The first test covers an
 * in-process reload, the second a restart after the stored JSON is edited by hand.
 */
package gg.galleren.outpost;

import static gg.galleren.outpost.ConsoleRun.CAPTURED;
import static gg.galleren.outpost.ConsoleRun.lines;
import static gg.galleren.outpost.ConsoleRun.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PersistenceTest
{
	static final String RED_HOLDS = "<gray>[<b>Outpost<gray>] <n>Controlled by <b><bold>Red <n>(<b>100%<n>)";
	static final String ENTERING = "[Bob] <gray>[<b>Outpost<gray>] <n>Entering capture region...";

	@BeforeEach
	void clean() throws Exception
	{
		ConsoleRun.clean();
	}

	@Test
	void ownerPointsRecordAndZoneLastAcrossReload() throws Exception
	{
		String out = run(lines(CAPTURED, "reload", "as Alice /outpost", "as Alice /outpost record", "kill Alice 5", "tp Bob outpost 1 64 1", "wait 1"));
		// Only output from the re-enable after the disable is searched, so messages from before
		// the reload cannot satisfy the assertions.
		String reloaded = out.substring(out.indexOf("[server] Outpost enabled", out.indexOf("[server] Outpost disabled")));
		assertTrue(reloaded.contains("[Alice] " + RED_HOLDS), out);
		assertTrue(reloaded.contains("[Alice] <gray>[<b>Outpost<gray>] <b>Red <n>with a time of"), out);
		assertTrue(reloaded.contains("XP dropped: 7"), out);
		assertTrue(reloaded.contains(ENTERING), out);
	}

	@Test
	void editedStoredSettingsTakeEffectOnTheNextStart() throws Exception
	{
		run(CAPTURED);
		// The second edit replaces two stored strings with "op". The run then expects /op to be
		// unknown while /outpost still answers.
		ConsoleRun.edit("outpost_mconf", "\"outpostworldName\": \"outpost\"", "\"outpostworldName\": \"arena\"");
		ConsoleRun.edit("outpost_outpost", "\"outpost\",\n    \"outposts\"", "\"op\"");
		// Bob is shown the outpost board in arena, and still enters the zone stored in world
		// outpost.
		String out = run("join Bob", "tp Bob arena 0 64 0", "as Bob /op", "as Bob /outpost", "tp Bob outpost 1 64 1", "wait 1");
		assertTrue(out.contains("[FeatherBoard] Bob: outpost"), out);
		assertTrue(out.contains("[Bob] " + RED_HOLDS), out);
		assertTrue(out.contains("[Bob] Unknown command."), out);
		assertTrue(out.contains(ENTERING), out);
	}
}
