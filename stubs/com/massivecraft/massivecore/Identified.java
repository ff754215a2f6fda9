package com.massivecraft.massivecore;

/**
 * Stand-in for MassiveCore's Identified: something known by a string id.
 */
public interface Identified
{
	String getId();
}
