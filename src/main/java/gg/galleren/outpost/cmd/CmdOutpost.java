/*
 * Root outpost command: it reports whether the outpost is neutral or owned, with its capture
 * points and how long the owner has held it, and tells members of the owning faction about the
 * sell multiplier. Its aliases are read from the stored Outpost entity. It holds the record and
 * cap-cuboid subcommands as public fields.
 */
package gg.galleren.outpost.cmd;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.mixin.MixinMessage;

import gg.galleren.outpost.OutpostPlugin;
import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.util.TimeUtil;

import java.util.List;

public class CmdOutpost extends OutpostCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static CmdOutpost i = new CmdOutpost();
	public static CmdOutpost get() { return i; }

	public CmdOutpost()
	{
		// Sub Commands
				this.cmdOutpostSetCapCuboid = new CmdOutpostSetCapCuboid();
				this.cmdOutpostRecord = new CmdOutpostRecord();
	}

	// -------------------------------------------- //
	// SUB COMMANDS
	// -------------------------------------------- //
	public CmdOutpostSetCapCuboid cmdOutpostSetCapCuboid;
	public CmdOutpostRecord cmdOutpostRecord;

	// -------------------------------------------- //
		// OVERRIDE
		// -------------------------------------------- //

	@Override
	public List<String> getAliases()
	{
		// Read from the Outpost entity on every call, so Outpost.get() must already be loaded when
		// aliases are requested.
		return Outpost.get().cmdAliases;
	}
	
	// -------------------------------------------- //
	// PERFORM
	// -------------------------------------------- //

	@Override
	public void perform()
	{
		// A null cached owner Faction means neutral; capPoints goes through the shared df, so
		// 33.333 shows as 33.33 in front of the literal percent sign in the template.
		if(Outpost.get().outpostOwner == null) {
			MixinMessage.get().msgOne(sender, MConf.get().cmdOutpostInformNeutralMsg.replace("%capPoints%", OutpostPlugin.get().df.format(Outpost.get().capPoints)));
		}else {
			// Held time is now minus cappedAtMillis, so 90000 ms after a capture passes 90000 to
			// TimeUtil.
			MixinMessage.get().msgOne(sender, 
			MConf.get().cmdOutpostInformCappedMsg
					.replace("%outpostOwner%", Outpost.get().outpostOwner.getName())
					.replace("%capPoints%", OutpostPlugin.get().df.format(Outpost.get().capPoints))
					.replace("%time%", TimeUtil.formatPlayTime(System.currentTimeMillis() - Outpost.get().cappedAtMillis)));
		}
	    // The cached owner Faction is compared by reference. The sell hint goes only to members of
	    // the owning faction, so not to the console.
	    if (me != null && Outpost.get().outpostOwner == MPlayer.get(me).getFaction()) {
	    	MixinMessage.get().msgOne(sender, MConf.get().cmdOutpostInformOwnerSellGuiMsg.replace("%multiplier%", String.valueOf(MConf.get().sellMultiplier)));
	    }
	}
}
