package com.massivecraft.massivecore;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.store.Coll;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for MassiveCore's plug-in base. activateAuto() finds the Active classes with a static
 * get() in the main class's package (class folder or jar) and activates them: collections, then
 * engines and tasks, then commands, then integrations; an integration's engine starts only through
 * it. Disabling deactivates them in reverse.
 */
public abstract class MassivePlugin extends Plugin
{
	private final List<Active> activated = new ArrayList<>();

	/**
	 * Unlike MassiveCore, whose onEnable runs its own setup around onEnableInner, this stub's
	 * onEnable only calls onEnableInner.
	 */
	@Override
	public void onEnable() { this.onEnableInner(); }

	public void onEnableInner() {}

	@Override
	public void onDisable()
	{
		Collections.reverse(this.activated);
		this.activated.forEach(active -> active.setActive(false));
		this.activated.clear();
	}

	public boolean isVersionSynchronized() { return true; }

	public void activateAuto()
	{
		List<Active> found = new ArrayList<>();
		for (String className : this.findClassNames())
		{
			try
			{
				Method get = Class.forName(className).getMethod("get");
				Object active = Modifier.isStatic(get.getModifiers()) ? get.invoke(null) : null;
				if (active instanceof Active) found.add((Active) active);
			}
			catch (ReflectiveOperationException e)
			{
				// Not an Active singleton.
			}
		}
		Set<Engine> integrated = found.stream().filter(Integration.class::isInstance).map(active -> ((Integration) active).getEngine()).collect(Collectors.toSet());
		for (Class<?> kind : new Class<?>[] { Coll.class, Engine.class, ModuloRepeatTask.class, MassiveCommand.class, Integration.class })
		{
			for (Active active : found)
			{
				if (!kind.isInstance(active) || integrated.contains(active)) continue;
				active.setActive(true);
				this.activated.add(active);
			}
		}
	}

	private List<String> findClassNames()
	{
		String folder = this.getClass().getPackage().getName().replace('.', '/');
		List<String> paths = new ArrayList<>();
		try
		{
			Path root = Paths.get(this.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
			if (Files.isDirectory(root))
			{
				try (Stream<Path> files = Files.walk(root.resolve(folder)))
				{
					files.forEach(file -> paths.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
				}
			}
			else
			{
				try (JarFile jar = new JarFile(root.toFile()))
				{
					jar.stream().forEach(entry -> paths.add(entry.getName()));
				}
			}
		}
		catch (IOException | URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
		return paths.stream().filter(path -> path.startsWith(folder + "/") && path.endsWith(".class")).map(path -> path.substring(0, path.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
	}
}
