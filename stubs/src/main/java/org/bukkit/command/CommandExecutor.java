// Stand-in for the Bukkit server API: what runs a typed command.
package org.bukkit.command;

public interface CommandExecutor {
	/**
	 * @return false to have the command's usage from plugin.yml sent to the sender
	 */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
