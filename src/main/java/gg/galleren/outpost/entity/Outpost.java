/*
 * Persisted state of the single outpost: its capture zone, owning faction, capture points, capture
 * start time and longest-hold record. It also keeps transient sets of attacker and defender UUIDs
 * that live only in memory. Commands and engines read and change it through the static get()
 * instance.
 */
package gg.galleren.outpost.entity;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.command.editor.annotation.EditorName;
import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@EditorName("config")
public class Outpost extends Entity<Outpost>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //

	protected static transient Outpost i;
	public static Outpost get() { return i; }

	@Override
	public Outpost load(Outpost that)
	{
		// After the base load, each stored field is pushed through its setter; setOutpostOwnerId
		// is the one that matters, because it rebuilds the transient outpostOwner Faction from the
		// stored id.
		super.load(that);
		this.setCapPoints(that.capPoints);
		this.setCappedAtMillis(that.cappedAtMillis);
		this.setCappedRecordLengthMillis(that.cappedRecordLengthMillis);
		this.setCappedRecordFactionOwnerId(that.cappedRecordFactionOwnerId);
		this.setOutpostCapCuboid(that.outpostCapCuboid);
		this.setOutpostOwnerId(that.outpostOwnerId);
		return this;
	}
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// CMD Aliases
	public List<String> cmdAliases = MUtil.list("outpost", "outposts");
	
	// Defenders and attackers
	public transient Set<UUID> defendersOnCap = new HashSet<UUID>();
	public transient Set<UUID> attackersOnCap = new HashSet<UUID>();
	public transient boolean currentAttack = false;
	
	// Outpost cuboid zone.
	public String outpostCapCuboid = null;
	
	// Outpost owner
	public transient Faction outpostOwner = null;
	/**
	 * Only the id is persisted, while outpostOwner is transient, so change both through
	 * setOutpostOwnerId to keep them in step. Other code tests the Faction by reference and the id
	 * by string.
	 */
	public String outpostOwnerId = null;
	
	// Cap points
	public double capPoints = 0;
	
	// When the cap was made.
	public long cappedAtMillis = 0;
	
	// Record
	public long cappedRecordLengthMillis = 0;
	/**
	 * Record holder id; if it is null, or it resolves to no Faction, the record command reports
	 * that nobody holds the record.
	 */
	public String cappedRecordFactionOwnerId = null;
	
	// -------------------------------------------- //
	// SETTERS
	// -------------------------------------------- //
	
	public void setOutpostOwnerId(String outpostOwnerId) {
		this.outpostOwnerId = outpostOwnerId;
		this.outpostOwner = Faction.get(outpostOwnerId);
	}
	
	public void setOutpostCapCuboid(String outpostCapCuboid) {
		this.outpostCapCuboid = outpostCapCuboid;
	}
	
	public void setCapPoints(Double capPoints) {
		this.capPoints = capPoints;
	}
	
	public void setCappedAtMillis(long cappedAtMillis) {
		this.cappedAtMillis = cappedAtMillis;
	}
	
	public void setCappedRecordLengthMillis(long cappedRecordLengthMillis) {
		this.cappedRecordLengthMillis = cappedRecordLengthMillis;
	}
	
	public void setCappedRecordFactionOwnerId(String cappedRecordFactionOwnerId) {
		this.cappedRecordFactionOwnerId = cappedRecordFactionOwnerId;
	}
}
