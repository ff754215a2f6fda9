/*
 * Main MassiveCore plugin class for the outpost. It stores itself as a static instance when
 * constructed, so commands and engines can reach it and the shared df formatter through get().
 */
package gg.galleren.outpost;

import com.massivecraft.massivecore.MassivePlugin;

import java.text.DecimalFormat;

public final class OutpostPlugin extends MassivePlugin
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //

	private static OutpostPlugin i;
	/**
	 * Shared formatter that keeps at most two fraction digits and drops trailing zeros, so 45.678
	 * prints as 45.68 and 50.0 prints as 50.
	 */
	public DecimalFormat df = new DecimalFormat("#.##");
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public OutpostPlugin()
	{
		OutpostPlugin.i = this;
	}
	
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	public static OutpostPlugin get()
	{
		return i;
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void onEnableInner()
	{
		this.activateAuto();
	}

	@Override
	public boolean isVersionSynchronized()
	{
		return false;
	}

}
