package gg.galleren.outpost.entity;

import com.massivecraft.massivecore.store.Coll;

public class OutpostColl extends Coll<Outpost>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static OutpostColl i = new OutpostColl();
	public static OutpostColl get() { return i; }

	private OutpostColl()
	{
		super("outpost_outpost", Outpost.class);
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		if (!active) return;
		// The one Outpost is stored under the id "instance", and made when none is stored.
		Outpost.i = this.get("instance", true);
	}
}
