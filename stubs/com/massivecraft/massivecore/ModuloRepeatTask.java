package com.massivecraft.massivecore;

import org.bukkit.Bukkit;

/**
 * Stand-in for MassiveCore's ModuloRepeatTask: while active, it is invoked each time the server's
 * clock crosses a multiple of its delay.
 */
public abstract class ModuloRepeatTask implements Active, Runnable
{
	private boolean active = false;

	public abstract long getDelayMillis();

	public abstract void invoke(long now);

	@Override
	public boolean isActive() { return this.active; }

	@Override
	public void setActive(boolean active)
	{
		if (active) Bukkit.getServer().tasks.add(this);
		else Bukkit.getServer().tasks.remove(this);
		this.active = active;
	}

	// Runs every tick of 50 ms.
	@Override
	public void run()
	{
		long now = Bukkit.getServer().getMillis();
		long delay = this.getDelayMillis();
		if (now / delay != (now - 50) / delay) this.invoke(now);
	}
}
