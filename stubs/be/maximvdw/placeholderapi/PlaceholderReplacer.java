package be.maximvdw.placeholderapi;

/**
 * Stand-in for MVdWPlaceholderAPI's replacer: the text for one placeholder.
 */
public interface PlaceholderReplacer
{
	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
