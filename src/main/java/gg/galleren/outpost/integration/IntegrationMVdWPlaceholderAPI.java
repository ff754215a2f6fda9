/*
 * Links the MVdWPlaceholderAPI plugin name to the placeholder engine, so the MassiveCore
 * integration can turn that engine on.
 */
package gg.galleren.outpost.integration;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.Integration;

public class IntegrationMVdWPlaceholderAPI extends Integration {

    private static IntegrationMVdWPlaceholderAPI i = new IntegrationMVdWPlaceholderAPI();

    private IntegrationMVdWPlaceholderAPI() {
        this.setPluginName("MVdWPlaceholderAPI");
    }

    public static IntegrationMVdWPlaceholderAPI get() {
        return i;
    }

    public Engine getEngine() {
        return EngineMVdWPlaceholderAPI.get();
    }

}
