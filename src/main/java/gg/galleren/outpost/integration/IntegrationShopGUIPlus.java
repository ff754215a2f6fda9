/*
 * Links the ShopGUIPlus plugin name to the sell-price engine, so MassiveCore can activate it with
 * that plugin.
 */
package gg.galleren.outpost.integration;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.Integration;

public class IntegrationShopGUIPlus extends Integration {

    private static IntegrationShopGUIPlus i = new IntegrationShopGUIPlus();

    private IntegrationShopGUIPlus() {
        this.setPluginName("ShopGUIPlus");
    }

    public static IntegrationShopGUIPlus get() {
        return i;
    }

    public Engine getEngine() {
        return EngineShopGUIPlus.get();
    }

}
