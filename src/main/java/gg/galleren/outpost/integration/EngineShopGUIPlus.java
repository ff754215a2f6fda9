/*
 * Raises ShopGUIPlus sell prices for members of the faction that owns the outpost. Before each
 * shop transaction it looks up the player's faction; for SELL or SELL_ALL actions the price is
 * multiplied by MConf sellMultiplier. Buys and players outside the owning faction are left
 * unchanged.
 */
package gg.galleren.outpost.integration;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.Engine;

import gg.galleren.outpost.entity.MConf;
import gg.galleren.outpost.entity.Outpost;

import net.brcdev.shopgui.api.event.ShopPreTransactionEvent;
import net.brcdev.shopgui.shop.ShopManager;

import org.bukkit.event.EventHandler;

public class EngineShopGUIPlus extends Engine {

    private static EngineShopGUIPlus i = new EngineShopGUIPlus();

    public static EngineShopGUIPlus get() {
        return i;
    }

    public void setActive(boolean active) {
        super.setActive(active);
    }

    @EventHandler
    public void onItemSell(ShopPreTransactionEvent event) {
        MPlayer mPlayer = MPlayer.get(event.getPlayer());

        // The faction is compared by reference, so it must be the same object as the stored owner.
        if (Outpost.get().outpostOwner != null && Outpost.get().outpostOwner == mPlayer.getFaction()) {
            if (event.getShopAction() == ShopManager.ShopAction.SELL
                    || event.getShopAction() == ShopManager.ShopAction.SELL_ALL) {
                // Example: a price of 100 with a multiplier of 1.5 becomes 150.
                event.setPrice(event.getPrice() * MConf.get().sellMultiplier);
            }
        }
    }
}
