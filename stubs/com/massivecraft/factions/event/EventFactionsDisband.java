package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;

import org.bukkit.event.Event;

/**
 * Stand-in for the Factions plug-in's event fired before a faction is disbanded.
 */
public class EventFactionsDisband extends Event
{
	private final Faction faction;

	public EventFactionsDisband(Faction faction) { this.faction = faction; }

	public Faction getFaction() { return this.faction; }
}
