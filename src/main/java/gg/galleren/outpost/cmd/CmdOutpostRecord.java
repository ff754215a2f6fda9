/*
 * Subcommand, also reachable as top, that names the faction holding the longest outpost hold and
 * the length of that hold.
 */
package gg.galleren.outpost.cmd;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.mixin.MixinMessage;

import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.util.TimeUtil;

public class CmdOutpostRecord extends OutpostCommand
{
	// Declare constructor and add the alias "top"
	public CmdOutpostRecord() {
		this.addAliases("top");
	}
	@Override
	public void perform()
	{	
		
		// The stored record id is resolved to a Faction, and a null lookup result is reported as
		// no record holder.
		Faction recordFaction = Faction.get(Outpost.get().cappedRecordFactionOwnerId);
		
		if (recordFaction == null) {
			MixinMessage.get().msgOne(me, MConf.get().cmdOutpostRecordNoneMsg);
			return;
		}
		
		MixinMessage.get().msgOne(me, 
				MConf.get().cmdOutpostRecordMsg
				.replace("%recordFaction%", recordFaction.getName())
				.replace("%time%", TimeUtil.formatPlayTime(Outpost.get().cappedRecordLengthMillis)));
	}
}
