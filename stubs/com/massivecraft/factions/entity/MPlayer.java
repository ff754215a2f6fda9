package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.massivecraft.massivecore.mixin.MixinMessage;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Factions plug-in's player: its faction and its admin override mode.
 */
public class MPlayer
{
	public static final Map<UUID, MPlayer> mplayers = new HashMap<>();

	private final UUID id;
	public Faction faction = Faction.get("none");
	public boolean overriding = false;

	private MPlayer(UUID id) { this.id = id; }

	// Takes a Player (a sender) or a UUID; null for null.
	public static MPlayer get(Object player)
	{
		if (player instanceof Player) player = ((Player) player).getUniqueId();
		return player instanceof UUID ? mplayers.computeIfAbsent((UUID) player, MPlayer::new) : null;
	}

	public String getId() { return this.id.toString(); }
	public Faction getFaction() { return this.faction; }
	public boolean hasFaction() { return !this.faction.isNone(); }
	public boolean isOverriding() { return this.overriding; }

	public void msg(String message) { MixinMessage.get().msgOne(this.id, message); }
}
