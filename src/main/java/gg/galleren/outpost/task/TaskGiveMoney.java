/*
 * Pays each online member of the faction that owns the outpost a fixed amount at a configurable
 * interval. It returns early if payouts are disabled, if the owner id is null or the literal
 * "none", or if the faction lookup returns null.
 */
package gg.galleren.outpost.task;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.ModuloRepeatTask;
import com.massivecraft.massivecore.money.Money;

import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;

import org.bukkit.entity.Player;

public class TaskGiveMoney extends ModuloRepeatTask
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TaskGiveMoney i = new TaskGiveMoney();
	public static TaskGiveMoney get() { return i; }

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public long getDelayMillis()
	{
		// Converts the seconds setting to milliseconds; for example, 60 seconds gives 60000.
		return 1000 * MConf.get().taskGiveDelayMoneySeconds;
	}

	@Override
	public void invoke(long now)
	{
		if (!MConf.get().giveMoney)
			return;

		if (Outpost.get().outpostOwnerId == null || Outpost.get().outpostOwnerId.equals("none"))
		    return;

		Faction faction = Faction.get(Outpost.get().outpostOwnerId);
		if (faction == null)
		    return;

        for (Player onlinePlayer : faction.getOnlinePlayers())
        {
            // Each online member receives the full configured amount, and offline members receive
            // nothing.
            Money.spawn(onlinePlayer, null, MConf.get().amountOfMoneyToGiven);
        }
	}

}
