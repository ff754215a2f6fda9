/*
 * Unlike Bukkit, enabling a plug-in that is already enabled runs its onEnable again.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

/**
 * Stand-in for Bukkit's plug-in manager: the plug-ins by exact name, and event dispatch to the
 * registered listeners' @EventHandler methods whose parameter fits the event, in priority order.
 */
public class PluginManager
{
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Object> listeners = new LinkedHashSet<>();

	public void addPlugin(Plugin plugin, String name)
	{
		plugin.name = name;
		this.plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name) { return this.plugins.get(name); }

	public boolean isPluginEnabled(String name)
	{
		Plugin plugin = this.getPlugin(name);
		return plugin != null && plugin.enabled;
	}

	public void enablePlugin(Plugin plugin)
	{
		plugin.enabled = true;
		plugin.onEnable();
		System.out.println("[server] " + plugin.name + " enabled");
	}

	/**
	 * Unlike Bukkit, disabling leaves the plug-in's listeners registered, so their handlers keep
	 * getting events until they are unregistered.
	 */
	public void disablePlugin(Plugin plugin)
	{
		plugin.onDisable();
		plugin.enabled = false;
		System.out.println("[server] " + plugin.name + " disabled");
	}

	public void registerEvents(Object listener) { this.listeners.add(listener); }
	public void unregisterEvents(Object listener) { this.listeners.remove(listener); }

	/** An exception in a handler is printed, and the other handlers still run. */
	public void callEvent(Event event)
	{
		for (EventPriority priority : EventPriority.values())
		{
			for (Object listener : new ArrayList<>(this.listeners))
			{
				for (Method method : listener.getClass().getMethods())
				{
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler == null || handler.priority() != priority || method.getParameterCount() != 1 || !method.getParameterTypes()[0].isInstance(event)) continue;
					try
					{
						method.invoke(listener, event);
					}
					catch (InvocationTargetException e)
					{
						e.getCause().printStackTrace(System.out);
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace(System.out);
					}
				}
			}
		}
	}
}
