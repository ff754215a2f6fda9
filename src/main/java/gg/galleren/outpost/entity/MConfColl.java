package gg.galleren.outpost.entity;

import com.massivecraft.massivecore.store.Coll;

public class MConfColl extends Coll<MConf>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static MConfColl i = new MConfColl();
	public static MConfColl get() { return i; }

	private MConfColl()
	{
		super("outpost_mconf", MConf.class);
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		if (!active) return;
		// The one MConf is stored under the id "instance", and made when none is stored.
		MConf.i = this.get("instance", true);
	}
}
