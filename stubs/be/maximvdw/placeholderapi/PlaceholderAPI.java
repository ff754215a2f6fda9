package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the MVdWPlaceholderAPI plug-in: registered placeholders fill "{name}" in a text.
 */
public class PlaceholderAPI
{
	public static final Map<String, PlaceholderReplacer> placeholders = new HashMap<>();

	public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer)
	{
		placeholders.put(placeholder, replacer);
		return true;
	}

	public static String replacePlaceholders(Player player, String text)
	{
		for (Map.Entry<String, PlaceholderReplacer> entry : placeholders.entrySet())
		{
			if (!text.contains("{" + entry.getKey() + "}")) continue;
			text = text.replace("{" + entry.getKey() + "}", entry.getValue().onPlaceholderReplace(new PlaceholderReplaceEvent(player, entry.getKey())));
		}
		return text;
	}
}
