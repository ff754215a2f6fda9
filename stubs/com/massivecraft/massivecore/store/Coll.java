package com.massivecraft.massivecore.store;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.massivecraft.massivecore.Active;

/**
 * Stand-in for MassiveCore's collection of entities by id. Activating it loads each file
 * mstore/NAME/ID.json and hands it to a new entity's load; deactivating it saves each entity there
 * and forgets them.
 */
public class Coll<E extends Entity<E>> implements Active
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	private final File folder;
	private final Class<E> entityClass;
	private final Map<String, E> entities = new HashMap<>();
	private boolean active = false;

	public Coll(String name, Class<E> entityClass)
	{
		this.folder = new File("mstore", name);
		this.entityClass = entityClass;
	}

	// With creative, an entity that is not there is made.
	public E get(String id, boolean creative)
	{
		if (creative) return this.entities.computeIfAbsent(id, none -> this.create());
		return this.entities.get(id);
	}

	@Override
	public boolean isActive() { return this.active; }

	@Override
	public void setActive(boolean active)
	{
		try
		{
			if (active)
			{
				File[] files = this.folder.listFiles((folder, name) -> name.endsWith(".json"));
				for (File file : files == null ? new File[0] : files)
				{
					String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
					this.entities.put(file.getName().replaceFirst("\\.json$", ""), this.create().load(GSON.fromJson(json, this.entityClass)));
				}
			}
			else
			{
				// Entities reach disk only here, on deactivation, which also forgets them;
				// MassiveCore's Coll also saves changed entities while it is active.
				this.folder.mkdirs();
				for (Map.Entry<String, E> entry : this.entities.entrySet())
				{
					Files.write(new File(this.folder, entry.getKey() + ".json").toPath(), GSON.toJson(entry.getValue()).getBytes(StandardCharsets.UTF_8));
				}
				this.entities.clear();
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		this.active = active;
	}

	private E create()
	{
		try
		{
			return this.entityClass.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
