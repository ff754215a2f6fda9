/*
 * Base class for outpost commands that turns on MassiveCore's setup step for every subclass.
 */
package gg.galleren.outpost.cmd;

import com.massivecraft.massivecore.command.MassiveCommand;

public class OutpostCommand extends MassiveCommand
{		
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	public OutpostCommand()
	{
		this.setSetupEnabled(true);
	}
}
