package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a player: the Server's console lines move it, op it, kill it and take it offline.
 */
public class Player extends LivingEntity implements CommandSender
{
	private final String name;
	private final UUID uniqueId;
	public Location location;
	public boolean online, dead, op;

	public Player(String name)
	{
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() { return this.name; }

	/** An operator has every permission, nobody else has any. */
	@Override
	public boolean hasPermission(String permission) { return this.op; }

	public UUID getUniqueId() { return this.uniqueId; }
	public Location getLocation() { return this.location; }
	public boolean isDead() { return this.dead; }
}
