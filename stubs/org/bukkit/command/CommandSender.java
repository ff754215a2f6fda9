package org.bukkit.command;

/**
 * Stand-in for whoever types commands: a player or the console.
 */
public interface CommandSender
{
	String getName();

	boolean hasPermission(String permission);

	/** Prints the message as "[NAME] message", its tags as they are. */
	default void sendMessage(String message) { System.out.println("[" + this.getName() + "] " + message); }
}
