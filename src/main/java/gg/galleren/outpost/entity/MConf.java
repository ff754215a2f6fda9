/*
 * Persisted MassiveCore configuration entity holding the outpost's toggles, numbers and message
 * templates. get() returns a static instance, so it must be loaded before any caller reads it.
 * Templates use MassiveCore color tags such as <b> and <n>, and their %name% placeholders are
 * filled by String.replace wherever the message is sent.
 */
package gg.galleren.outpost.entity;

import com.massivecraft.massivecore.command.editor.annotation.EditorName;
import com.massivecraft.massivecore.store.Entity;

import gg.galleren.outpost.entity.object.Hooks;

@EditorName("config")
public class MConf extends Entity<MConf>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //

	protected static transient MConf i;
	public static MConf get() { return i; }

	@Override
	public MConf load(MConf that)
	{
		super.load(that);
		return this;
	}
	
	// -------------------------------------------- //
	// HOOKS
	// -------------------------------------------- //
	
	public Hooks hooks = new Hooks();
	
	// -------------------------------------------- //
	// General
	// -------------------------------------------- //
	
	public String outpostworldName = "outpost"; // Compared case-insensitively.
	
	// -------------------------------------------- //
	// Money
	// -------------------------------------------- //
	
	public boolean giveMoney = true;
	public int taskGiveDelayMoneySeconds = 60;
	public double amountOfMoneyToGiven = 100.0;
	
	// -------------------------------------------- //
	// XP perks
	// -------------------------------------------- //
	
	public boolean xpMultiplerEnabled = true;
	/**
	 * Applied to XP from kills by owning-faction members and truncated to int, so 1.50 turns 3 XP
	 * into 4.
	 */
	public double xpMultiplier = 1.50;
	
	// -------------------------------------------- //
	// Spawner Modifiers
	// -------------------------------------------- //
	
	public boolean boostSpawnerRates = true;
	public boolean boostCropRates = true;
	
	
	// -------------------------------------------- //
	// Features
	// -------------------------------------------- //
	public double sellMultiplier = 1.50;
	public boolean announcePercent = false;
	
	// -------------------------------------------- //
	// LANG
	// -------------------------------------------- //
	
	public String cmdOutpostInformOwnerSellGuiMsg = "<n>Use <b>/sell <n>in order to sell items with a %multiplier%x multiplier!";
	/**
	 * Both inform templates follow %capPoints% with a literal percent sign, so 45.678 renders as
	 * (45.68%) through df. In the capped template, %time% is the time since cappedAtMillis. The
	 * sell hint above fills %multiplier% through String.valueOf(sellMultiplier), so 1.50 shows as
	 * 1.5x.
	 */
	public String cmdOutpostInformNeutralMsg = "<gray>[<b>Outpost<gray>] <n>Currently <b><bold>NEUTRAL <n>(<b>%capPoints%%<n>)";
	public String cmdOutpostInformCappedMsg = "<gray>[<b>Outpost<gray>] <n>Controlled by <b><bold>%outpostOwner% <n>(<b>%capPoints%%<n>) for <b>%time%";
	/**
	 * Sent by the cap-cuboid command after it stores a cuboid selection, or when the sender has no
	 * selection.
	 */
	public String capCuboidSetMsg = "<g>Outpost cap cuboid set.";
	public String pleaseMakeSelectionMsg = "<b>Please make a selection!";
	/**
	 * Broadcast to everyone when the owning faction disbands.
	 */
	public String outpostNeutralizedMsg = "<gray>[<b>Outpost<gray>] <n>has been <b><bold>NEUTRALIZED<n>!";
	public String foreignPlayersMsg = "<gray>[<b>Outpost<gray>] <n>It appears <b>foreign faction player(s)<n> are in the capture zone, <b>preventing<n> you from capturing the outpost.";
	public String outpostNeutralizedLostMsg = "<gray>[<b>Outpost<gray>] <n>has been <b><bold>NEUTRALIZED<n> by <b>%attackerName% <n>causing <b>%ownerName% <n>to now lose outpost control.";
	public String updateControlPercentMsg = "<gray>[<b>Outpost<gray>] <b>%capPoints%%<n> control";
	public String outpostCapturedMsg = "<gray>[<b>Outpost<gray>] <n>has been successfully captured by <b><bold>%ownerName%<n> and is now under their control!";
	public String leavingCaptureRegionMsg = "<gray>[<b>Outpost<gray>] <n>Leaving capture region...";
	public String enteringCaptureRegionMsg = "<gray>[<b>Outpost<gray>] <n>Entering capture region...";
	public String newOutpostRecordMsg = "<gray>[<b>Outpost<gray>] <b>%newRecordFaction% <n>now has the new outpost record with a time of <b>%time%"; // This is when a new outpost record is made
	public String cmdOutpostRecordMsg = "<gray>[<b>Outpost<gray>] <b>%recordFaction% <n>with a time of <b>%time%"; // This is what is displayed when using /outpost record
	/**
	 * Shown by the record command when the stored record id resolves to no Faction.
	 */
	public String cmdOutpostRecordNoneMsg = "<gray>[<b>Outpost<gray>] <n>The outpost record is not currently held by anyone.";
	
}
