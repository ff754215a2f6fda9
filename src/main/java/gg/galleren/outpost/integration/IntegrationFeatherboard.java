package gg.galleren.outpost.integration;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.Integration;

public class IntegrationFeatherboard extends Integration {

    /**
     * Binds to the plugin named FeatherBoard. getEngine supplies the engine tied to this
     * integration.
     */
    private IntegrationFeatherboard() {
        setPluginName("FeatherBoard");
    }

    private static IntegrationFeatherboard i = new IntegrationFeatherboard();

    public static IntegrationFeatherboard get() {
        return i;
    }

    public Engine getEngine() {
        return EngineFeatherboard.get();
    }

}
