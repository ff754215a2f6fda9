/*
 * Permission nodes as an enum that MassiveCore reads through getId(). Each id is built once in the
 * constructor.
 */
package gg.galleren.outpost;

import com.massivecraft.massivecore.Identified;

public enum Perm implements Identified
{
	// -------------------------------------------- //
	// ENUM
	// -------------------------------------------- //

	SETCAPCUBOID("setcapcuboid");

	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //

	private final String id;
	@Override public String getId() { return this.id; }

	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //

	Perm(String id)
	{
		// Prepending "outpost." turns SETCAPCUBOID into "outpost.setcapcuboid", the node named
		// when the permission is refused.
		this.id = "outpost." + id;
	}
}
