/*
 * Holds the FeatherBoard toggle and the two scoreboard names it shows.
 */
package gg.galleren.outpost.entity.object;

public class FeatherboardHook {

    public boolean enabled = true;
    public String outpostScoreboardName = "outpost";
    public String defaultScoreboardName = "default";

}
