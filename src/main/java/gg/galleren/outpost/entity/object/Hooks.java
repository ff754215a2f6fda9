/*
 * Groups hook settings, holding one FeatherBoard settings object that starts with its field
 * defaults.
 */
package gg.galleren.outpost.entity.object;

public class Hooks {
    public FeatherboardHook featherboardHook = new FeatherboardHook();
}
