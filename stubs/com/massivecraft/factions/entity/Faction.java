package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Factions plug-in's faction, known by its name as its id. The factionless
 * faction has the id "none".
 */
public class Faction
{
	// The factions the console made, by id; the factionless one is not among them.
	public static final Map<String, Faction> factions = new HashMap<>();
	private static final Faction NONE = new Faction("none");

	private final String id;

	public Faction(String id) { this.id = id; }

	// Null for an unknown id.
	public static Faction get(String id) { return NONE.id.equals(id) ? NONE : factions.get(id); }

	public String getId() { return this.id; }
	public String getName() { return this.id; }
	public boolean isNone() { return this == NONE; }

	public List<Player> getOnlinePlayers()
	{
		return Bukkit.getServer().getOnlinePlayers().stream().filter(player -> MPlayer.get(player).getFaction() == this).collect(Collectors.toList());
	}
}
