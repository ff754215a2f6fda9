package com.massivecraft.massivecore.store;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for MassiveCore's stored entity, kept in a Coll.
 */
public abstract class Entity<E extends Entity<E>>
{
	// Copies the fields of that entity that are neither static nor transient into this one.
	@SuppressWarnings("unchecked")
	public E load(E that)
	{
		for (Field field : this.getClass().getDeclaredFields())
		{
			if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
			field.setAccessible(true);
			try
			{
				field.set(this, field.get(that));
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return (E) this;
	}
}
