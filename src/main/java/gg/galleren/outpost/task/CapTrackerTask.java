/*
 * While an attack is flagged, this task moves the outpost's capture points according to who stands
 * on the cap. It first prunes defenders who went offline or left the cuboid, and the counts of
 * attackers and defenders then select a case: run a control tick, warn both sides that the cap is
 * contested, or end the attack. controlTick changes capPoints by a random rate scaled by player
 * count and clamps it at 100. It neutralises the outpost below 0 and captures it at exactly 100.
 * All state lives on the Outpost singleton and is shared with ScoreTrackerTask, which fills the
 * attacker and defender sets.
 */
package gg.galleren.outpost.task;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ModuloRepeatTask;
import com.massivecraft.massivecore.mixin.MixinMessage;

import gg.galleren.outpost.OutpostPlugin;
import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.util.Cuboid;
import gg.galleren.outpost.util.FactionUtil;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CapTrackerTask extends ModuloRepeatTask {
    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static CapTrackerTask i = new CapTrackerTask();

    public static CapTrackerTask get() {
        return i;
    }

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public long getDelayMillis() {
        // With 1.29 to 3.78 points per player per tick, a lone attacker needs roughly 27 to 78
        // ticks of five seconds to go from 0 to 100.
        return 5000L;
    }

    @Override
    public void invoke(long now) {
        // Nothing runs until ScoreTrackerTask sets currentAttack when a player enters the cap.
        if (!Outpost.get().currentAttack)
            return;

        Cuboid outpostCapCuboid = Cuboid.deserialize(OutpostPlugin.get(),
                Outpost.get().outpostCapCuboid);

        // Only defenders are pruned here, when their player is offline or outside the cuboid;
        // attacker membership is left to ScoreTrackerTask.
        Outpost.get().defendersOnCap.removeIf(uuid -> {
            Player player = Bukkit.getPlayer(uuid);
            if (player == null) {
                return true;
            }

            return !outpostCapCuboid.contains(player.getLocation());
        });

        // Attackers alone on the cap: controlTick drains an owned outpost or fills an unowned one.
        if (Outpost.get().defendersOnCap.size() == 0 && Outpost.get().attackersOnCap.size() > 0) {
            controlTick();
        } else if (Outpost.get().capPoints < 100
                && Outpost.get().attackersOnCap.size() == 0
                && Outpost.get().defendersOnCap.size() > 0) {
            // Reached when only defenders stand on a cap below 100 points, so they refill it.
            controlTick();
        } else if (Outpost.get().defendersOnCap.size() > 0 && Outpost.get().attackersOnCap.size() > 0) {
            // Both sides present: points stay where they are and everyone on the cap gets the
            // contested message.
            Outpost.get().attackersOnCap.forEach(
                    uuid -> MPlayer.get(uuid).msg(MConf.get().foreignPlayersMsg));
            Outpost.get().defendersOnCap.forEach(
                    uuid -> MPlayer.get(uuid).msg(MConf.get().foreignPlayersMsg));
        } else if (Outpost.get().defendersOnCap.size() == 0 && Outpost.get().attackersOnCap.size() == 0
                && Outpost.get().outpostOwner == null) {
            // Empty, unowned cap: leftover points decay at a one-player rate, and once they are 0
            // or less the attack flag is cleared.
            if (Outpost.get().capPoints > 0) {
                controlTick();
            } else {
                Outpost.get().currentAttack = false;
            }
        } else {
            // Any remaining case ends the attack, for example an owned cap with nobody on it, or
            // defenders alone at full points.
            Outpost.get().currentAttack = false;
        }
    }

    /**
     * The rate is a uniform draw in [1.29, 3.78) times the player count; for example, 3 players
     * with a draw of 2.0 give 6.0 points.
     */
    private double rateOfControl(int attackers) {
        return (ThreadLocalRandom.current().nextDouble(1.29, 3.78)) * attackers;
    }

    /**
     * When owned, attackers drain points and defenders refill them up to 100. When unowned,
     * players on the cap fill toward 100, and an empty cap drains at one player's rate.
     */
    private void controlTick() {
        if (Outpost.get().outpostOwner != null) {
            if (Outpost.get().defendersOnCap.size() == 0 && Outpost.get().attackersOnCap.size() > 0) {
                Outpost.get().capPoints -= rateOfControl(Outpost.get().attackersOnCap.size());
            } else if (Outpost.get().defendersOnCap.size() > 0 && Outpost.get().attackersOnCap.size() == 0) {
                double rate = rateOfControl(Outpost.get().defendersOnCap.size());
                // Clamping lets the capture check below land on exactly 100; for example, 98.5
                // plus 2.4 becomes 100, not 100.9.
                if ((Outpost.get().capPoints + rate) > 100) {
                    Outpost.get().capPoints = 100;
                } else {
                    Outpost.get().capPoints += rate;
                }
            }
        } else {
            if (Outpost.get().defendersOnCap.size() == 0 && Outpost.get().attackersOnCap.size() == 0) {
                if (Outpost.get().capPoints > 0) {
                    Outpost.get().capPoints -= rateOfControl(1);
                }
            } else {
                // With no owner, ScoreTrackerTask puts every player who has a faction into the
                // attacker set, so the attacker count drives the fill.
                double rate = rateOfControl(Outpost.get().attackersOnCap.size());
                if ((Outpost.get().capPoints + rate) > 100) {
                    Outpost.get().capPoints = 100;
                } else {
                    Outpost.get().capPoints += rate;
                }
            }
        }

        // Only a value strictly below 0 neutralises the cap, so a drain that lands exactly on 0
        // leaves the owner in place.
        if (Outpost.get().capPoints < 0) {
            Faction attacker = FactionUtil.getFactionOnCap();
            if (attacker == null || attacker.isNone()) {
                MixinMessage.get().msgAll(MConf.get().outpostNeutralizedMsg);
            } else {
                MixinMessage.get().msgAll(MConf.get().outpostNeutralizedLostMsg
                        .replace("%attackerName%", attacker.getName())
                        .replace("%ownerName%", Outpost.get().outpostOwner.getName()));
            }
            // Resets points and clears the owner and the capture time, so ScoreTrackerTask, which
            // needs cappedAtMillis above 0, stops timing the hold.
            Outpost.get().capPoints = 0;
            Outpost.get().defendersOnCap.addAll(Outpost.get().attackersOnCap);
            Outpost.get().defendersOnCap.clear();
            Outpost.get().setOutpostOwnerId(null);
            Outpost.get().setCappedAtMillis(0);
        } if (Outpost.get().capPoints == 100) {
            // With no faction found on the cap there is no capture; points stay at 100 and the
            // check runs again on the next control tick.
            Faction attacker = FactionUtil.getFactionOnCap();
            if (attacker == null || attacker.isNone()) {
                return;
            }
            Outpost.get().setOutpostOwnerId(attacker.getId());
            // Attackers become the new owner's defenders, so the next invoke treats them as
            // holding the cap.
            Outpost.get().defendersOnCap.addAll(Outpost.get().attackersOnCap);
            Outpost.get().attackersOnCap.clear();
            MixinMessage.get().msgAll(MConf.get().outpostCapturedMsg
                    .replace("%ownerName%", Outpost.get().outpostOwner.getName()));

            // Starts the hold clock that ScoreTrackerTask uses for the record.
            Outpost.get().setCappedAtMillis(System.currentTimeMillis());
        }

        // Below 100, including right after a neutralise, players without a faction are dropped
        // from both sets before the percentage is reported.
        if (Outpost.get().capPoints < 100) {
            Outpost.get().attackersOnCap.removeIf(p -> MPlayer.get(p).getFaction().isNone());
            Outpost.get().defendersOnCap.removeIf(p -> MPlayer.get(p).getFaction().isNone());

            // The update goes to everyone when announcePercent is set; otherwise it goes only to
            // the attackers and defenders on the cap.
            if (MConf.get().announcePercent) {
                MixinMessage.get().msgAll(MConf.get().updateControlPercentMsg.replace("%capPoints%",
                        OutpostPlugin.get().df.format(Outpost.get().capPoints)));
            } else {
                Outpost.get().attackersOnCap.forEach(uuid -> {
                    MixinMessage.get().msgOne(uuid, MConf.get().updateControlPercentMsg.replace("%capPoints%",
                            OutpostPlugin.get().df.format(Outpost.get().capPoints)));
                });

                Outpost.get().defendersOnCap.forEach(uuid -> {
                    MixinMessage.get().msgOne(uuid, MConf.get().updateControlPercentMsg.replace("%capPoints%",
                            OutpostPlugin.get().df.format(Outpost.get().capPoints)));
                });
            }
        }
    }
}
