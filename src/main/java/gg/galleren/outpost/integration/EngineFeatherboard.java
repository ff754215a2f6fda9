/*
 * Switches a player's FeatherBoard scoreboard between the outpost board and the default board,
 * using names taken from the MConf hook settings. Both show methods check the hook's enabled flag
 * first, then whether this engine or the FeatherBoard integration is active, and only then call
 * the FeatherBoard API.
 */
package gg.galleren.outpost.integration;

import be.maximvdw.featherboard.api.FeatherBoardAPI;

import com.massivecraft.massivecore.Engine;

import gg.galleren.outpost.entity.MConf;

import org.bukkit.entity.Player;

public class EngineFeatherboard extends Engine {

    private EngineFeatherboard() {

    }

    private static EngineFeatherboard i = new EngineFeatherboard();

    public static EngineFeatherboard get() {
        return i;
    }

    public void setActive(boolean active) {
        super.setActive(active);
    }

    public boolean isActive() {
        // Either this engine or its integration being active is enough, so the show methods work
        // once either side is switched on.
        return super.isActive() || IntegrationFeatherboard.get().isActive();
    }

    public void showOutpostScoreboard(Player player) {
        if (!MConf.get().hooks.featherboardHook.enabled)
            return;

        if (!isActive())
            return;

        FeatherBoardAPI.showScoreboard(player, MConf.get().hooks.featherboardHook.outpostScoreboardName);
    }

    public void showDefaultScoreboard(Player player) {
        if (!MConf.get().hooks.featherboardHook.enabled)
            return;

        if (!isActive())
            return;

        FeatherBoardAPI.showScoreboard(player, MConf.get().hooks.featherboardHook.defaultScoreboardName);
    }

}
