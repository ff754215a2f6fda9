package com.massivecraft.massivecore;

/**
 * Stand-in for MassiveCore's Active: what a plug-in's activateAuto() turns on and off.
 */
public interface Active
{
	boolean isActive();

	void setActive(boolean active);
}
