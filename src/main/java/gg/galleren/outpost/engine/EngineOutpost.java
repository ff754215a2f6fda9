/*
 * Bukkit listener for the outpost. It switches scoreboards when players teleport into or out of
 * the outpost world and multiplies mob XP for members of the owning faction. It neutralizes the
 * outpost when the owner faction disbands, and it drops players from the attacker and defender
 * sets when they die, quit or are kicked. All state lives in the shared Outpost and MConf
 * singletons.
 */
package gg.galleren.outpost.engine;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.event.EventFactionsDisband;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mixin.MixinMessage;

import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.integration.EngineFeatherboard;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class EngineOutpost extends Engine
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //

	private static EngineOutpost i = new EngineOutpost();

	public static EngineOutpost get()
	{
		return i;
	}
	
	// -------------------------------------------- //
	// HELPER
	// -------------------------------------------- //
	
	public boolean isCapping(Player player) {
		// Returns true only when an owner id is stored and the player's faction id matches it
		// ignoring case, so every member of the owning faction counts wherever they stand.
		if (Outpost.get().outpostOwnerId == null) {
			return false;
		}
		
		MPlayer mplayer = MPlayer.get(player);
		
		if (mplayer == null || mplayer.getFaction() == null || mplayer.getId().equalsIgnoreCase("none")) return false;
		
		if (!(Outpost.get().outpostOwnerId.equalsIgnoreCase(mplayer.getFaction().getId()))) return false;
		
		return true;
	}
	
	// -------------------------------------------- //
	// TELEPORT
	// -------------------------------------------- //
	
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
	    // The destination world is checked first, so a teleport inside the outpost world shows the
	    // outpost board again, and a move from the outpost to another world falls through to the
	    // default board.
	    if (e.getTo().getWorld().getName().equalsIgnoreCase(MConf.get().outpostworldName)) {
	        EngineFeatherboard.get().showOutpostScoreboard(e.getPlayer());
	    } else if (e.getFrom().getWorld().getName().equalsIgnoreCase(MConf.get().outpostworldName)) {
	        EngineFeatherboard.get().showDefaultScoreboard(e.getPlayer());
	    }
	}
	
	// -------------------------------------------- //
	// XP MULTIPLIER
	// -------------------------------------------- //
	
	@EventHandler(priority = EventPriority.LOWEST)
	public void onEntityDeath(EntityDeathEvent event) {
		
		// Verify if we want to modify XP at all.
		if (!MConf.get().xpMultiplerEnabled)  {
			return;
		}
		
		
		// Runs at LOWEST priority, so later listeners see the multiplied XP; deaths with no
		// killing player are left untouched.
		if (event.getEntity() == null || event.getEntity().getKiller() == null )  {
			return;
		}
		
		if (!(event.getEntity().getKiller() instanceof Player )) {
			return;
		}
		
		Player player = event.getEntity().getKiller();
				
		// Only kills by owning-faction members are boosted, and the result is truncated to int, so
		// 7 XP at 1.5 becomes 10.
		if (player == null || !(isCapping(player))) {
			return;
		}
		
		// Well if we got here, then we must assume player is capping!
		event.setDroppedExp((int) (event.getDroppedExp() * MConf.get().xpMultiplier));
	}
	
	// -------------------------------------------- //
	// FACTION DISBAND
	// -------------------------------------------- //
	
	@EventHandler
	public void onFactionsDisband(EventFactionsDisband event) {
		// The cached owner Faction is compared by reference with the disbanded one; on a match
		// everyone is told, points and capture time reset to zero, and the owner id is set to
		// null, which also re-resolves the cached Faction.
		if (Outpost.get().outpostOwner == event.getFaction()) {
			MixinMessage.get().msgAll(MConf.get().outpostNeutralizedMsg);
			Outpost.get().capPoints = 0;
			
			Outpost.get().defendersOnCap.addAll(Outpost.get().attackersOnCap);
			Outpost.get().defendersOnCap.clear();
			
			Outpost.get().setOutpostOwnerId(null);
			Outpost.get().setCappedAtMillis(0L);
		}
	}
		
	// -------------------------------------------- //
	// DYING
	// -------------------------------------------- //
	
	@EventHandler
	public void onPlayerDeathEvent(PlayerDeathEvent event) {
		// Removing an absent UUID does nothing, so these handlers can run for every player whether
		// or not they were on the cap.
		Outpost.get().attackersOnCap.remove(event.getEntity().getUniqueId());
		Outpost.get().defendersOnCap.remove(event.getEntity().getUniqueId());
	}
	
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent event) {
		Outpost.get().attackersOnCap.remove(event.getPlayer().getUniqueId());
		Outpost.get().defendersOnCap.remove(event.getPlayer().getUniqueId());
	}
	
	@EventHandler
	public void onPlayerKickEvent(PlayerKickEvent event) {
		Outpost.get().attackersOnCap.remove(event.getPlayer().getUniqueId());
		Outpost.get().defendersOnCap.remove(event.getPlayer().getUniqueId());
	}
}
