package gg.galleren.outpost.util;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import gg.galleren.outpost.entity.Outpost;

import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Bukkit;

public class FactionUtil {

    // Returns the faction shared by every attacker on the cap, or null if they differ or none is on it.
    public static Faction getFactionOnCap() {
        Faction factionOnCap = null;
        Iterator<UUID> it = Outpost.get().attackersOnCap.iterator();
        if (!it.hasNext()) return null;
        Faction possibleFactionOnCap = MPlayer.get(Bukkit.getPlayer(it.next())).getFaction();

        if(possibleFactionOnCap != null) {
            factionOnCap = possibleFactionOnCap;
            // One mismatch against the first attacker's faction yields null; a lone attacker gets
            // their own faction.
            while (it.hasNext()) {
                MPlayer mPlayer = MPlayer.get(Bukkit.getPlayer(it.next()));
                if (!mPlayer.getFaction().equals(factionOnCap)) {
                    factionOnCap = null;
                    break;
                }
            }
        }
        return factionOnCap;
    }
}
