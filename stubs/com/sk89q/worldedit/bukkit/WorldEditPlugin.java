package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the WorldEdit plug-in: each player's selection, which the console's "select" sets.
 */
public class WorldEditPlugin extends Plugin
{
	public final Map<Player, Selection> selections = new HashMap<>();

	// Null while the player has made no selection.
	public Selection getSelection(Player player) { return this.selections.get(player); }
}
