/*
 * Each second, this task lines up the outpost's attacker and defender sets with where online
 * players stand, and it tracks the longest continuous hold. It first checks the current hold time
 * against the stored record and updates the record, announcing when the record holder changes.
 * Then it sorts each online player. Players in override mode or without a faction are removed.
 * Players inside the cap cuboid join attackers or defenders by faction, and anyone outside it or
 * in another world is removed with a leave message. A player entering can set currentAttack, which
 * is what starts CapTrackerTask working.
 */
package gg.galleren.outpost.task;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ModuloRepeatTask;
import com.massivecraft.massivecore.mixin.MixinMessage;

import gg.galleren.outpost.OutpostPlugin;
import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;
import gg.galleren.outpost.util.Cuboid;
import gg.galleren.outpost.util.TimeUtil;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ScoreTrackerTask extends ModuloRepeatTask
{
    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static ScoreTrackerTask i = new ScoreTrackerTask();
    public static ScoreTrackerTask get() { return i; }

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public long getDelayMillis() {
        return 1000L;
    }

    @Override
    public void invoke(long now) {
        long elapsedTime = System.currentTimeMillis() - Outpost.get().cappedAtMillis;
        // While the hold lasts, the record grows every second; for example, against a 600000 ms
        // record, any hold of 600000 ms or more overwrites it on each tick.
        if (Outpost.get().cappedAtMillis > 0 && elapsedTime >= Outpost.get().cappedRecordLengthMillis) {
            Outpost.get().setCappedRecordLengthMillis(elapsedTime);

            // The record owner is rewritten and the new-record message sent only when the stored
            // record owner differs from the current owner, so the broadcast fires once per new
            // holder rather than every second.
            if (StringUtils.isNotEmpty(Outpost.get().outpostOwnerId)
                    && StringUtils.isEmpty(Outpost.get().cappedRecordFactionOwnerId)
                    ||!Outpost.get().outpostOwnerId.equals(Outpost.get().cappedRecordFactionOwnerId)) {
                Outpost.get().setCappedRecordFactionOwnerId(Outpost.get().outpostOwnerId);

                MixinMessage.get().msgAll(MConf.get().newOutpostRecordMsg
                        .replace("%newRecordFaction%", Outpost.get().outpostOwner.getName())
                        .replace("%time%", TimeUtil.formatPlayTime(Outpost.get().cappedRecordLengthMillis)));
            }
        }

        // The cuboid is parsed fresh on each run; a null result skips the whole player scan.
        Cuboid outpostCapCuboid = Cuboid.deserialize(OutpostPlugin.get(),
                Outpost.get().outpostCapCuboid);

        if (outpostCapCuboid == null)
            return;

        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            Location location = player.getLocation();
            MPlayer mPlayer = MPlayer.get(player);

            // Dead players are skipped without removal, so they keep whatever set membership they
            // had.
            if (location == null || player.isDead())
                continue;

            // Players in override mode are taken off the cap and never counted.
            if (mPlayer.isOverriding()) {
                if (Outpost.get().attackersOnCap.contains(player.getUniqueId())) {
                    Outpost.get().attackersOnCap.remove(player.getUniqueId());
                    mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                }

                if (Outpost.get().defendersOnCap.contains(player.getUniqueId())) {
                    Outpost.get().defendersOnCap.remove(player.getUniqueId());
                    mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                }

                continue;
            }


            // Factionless players are dropped from both sets and never counted.
            if (mPlayer.getFaction().isNone()) {
                Outpost.get().attackersOnCap.remove(player.getUniqueId());
                Outpost.get().defendersOnCap.remove(player.getUniqueId());
                continue;
            }

            // The player's world is compared by reference with the cuboid's world before the
            // bounds test.
            if (location.getWorld() == outpostCapCuboid.world) {
                if (outpostCapCuboid.contains(location)) {
                    // A player is an attacker if the outpost has no owner and the player has a
                    // faction, or if a different faction owns it; the owning faction's own members
                    // become defenders.
                    if ((Outpost.get().outpostOwner == null && mPlayer.hasFaction())
                            || (Outpost.get().outpostOwner != null
                            && mPlayer.getFaction() != Outpost.get().outpostOwner)) {

                        // The membership check limits the enter message to the first tick inside.
                        if (!Outpost.get().attackersOnCap.contains(player.getUniqueId())) {
                            Outpost.get().attackersOnCap.add(player.getUniqueId());
                            mPlayer.msg(MConf.get().enteringCaptureRegionMsg);
                        }

                        // An attack starts only when this player makes the attacker count exactly
                        // 1.
                        if (!Outpost.get().currentAttack && Outpost.get().attackersOnCap.size() == 1) {
                            Outpost.get().currentAttack = true;
                        }
                    } else if (Outpost.get().outpostOwner != null
                            && mPlayer.getFaction() == Outpost.get().outpostOwner) {
                        if (!Outpost.get().defendersOnCap.contains(player.getUniqueId())) {
                            Outpost.get().defendersOnCap.add(player.getUniqueId());
                            mPlayer.msg(MConf.get().enteringCaptureRegionMsg);
                        }

                        // A defender restarts the control loop only when points are below full, so
                        // a damaged cap can be refilled.
                        if (Outpost.get().capPoints < 100 && !Outpost.get().currentAttack) {
                            Outpost.get().currentAttack = true;
                        }
                    }
                } else {
                    // In the right world but outside the cuboid: the player is removed from
                    // whichever set held them, with a leave message for each set.
                    if (Outpost.get().attackersOnCap.contains(player.getUniqueId())) {
                        Outpost.get().attackersOnCap.remove(player.getUniqueId());
                        mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                    }

                    if (Outpost.get().defendersOnCap.contains(player.getUniqueId())) {
                        Outpost.get().defendersOnCap.remove(player.getUniqueId());
                        mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                    }
                }
            } else {
                // Being in another world counts as leaving the cap.
                if (Outpost.get().attackersOnCap.contains(player.getUniqueId())) {
                    Outpost.get().attackersOnCap.remove(player.getUniqueId());
                    mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                }

                if (Outpost.get().defendersOnCap.contains(player.getUniqueId())) {
                    Outpost.get().defendersOnCap.remove(player.getUniqueId());
                    mPlayer.msg(MConf.get().leavingCaptureRegionMsg);
                }
            }
        }
    }
}
