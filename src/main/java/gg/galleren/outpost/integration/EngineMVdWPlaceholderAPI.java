/*
 * Registers two MVdWPlaceholderAPI placeholders when the engine is activated. One gives the
 * outpost owner's faction name, or "None" when there is no owner, and the other gives the capture
 * points in the plugin's number format. If the placeholder plugin is not enabled, registration is
 * skipped and a notice goes to the console.
 */
package gg.galleren.outpost.integration;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import com.massivecraft.massivecore.Engine;

import gg.galleren.outpost.OutpostPlugin;
import gg.galleren.outpost.entity.Outpost;

import org.bukkit.Bukkit;

public class EngineMVdWPlaceholderAPI extends Engine {

    private static EngineMVdWPlaceholderAPI i = new EngineMVdWPlaceholderAPI();

    private EngineMVdWPlaceholderAPI() {

    }

    public static EngineMVdWPlaceholderAPI get() {
        return i;
    }

    @Override
    public void setActive(boolean active) {
        // Registration happens only on activation and before the superclass call; deactivating
        // unregisters nothing here.
        if (active) {
            registerPlaceHolders();
        }

        super.setActive(active);
    }

    private void registerPlaceHolders() {
        if (!Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            System.out.println(
                    "[Outpost] PlaceholderAPI is not enabled, placeholders will not be registered!");
            return;
        }

        // Both lambdas read the Outpost singleton on each request, so the values follow live
        // capture state.
        PlaceholderAPI.registerPlaceholder(OutpostPlugin.get(), "outpost_capping_faction",
                event -> {
                    if (Outpost.get().outpostOwner == null)
                        return "None";

                    return Outpost.get().outpostOwner.getName();
                });

        PlaceholderAPI.registerPlaceholder(OutpostPlugin.get(), "outpost_percentage", event -> {
            return OutpostPlugin.get().df.format(Outpost.get().capPoints);
        });
    }

}
