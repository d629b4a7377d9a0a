// Stand-in for the Bukkit server API: a plug-in's command with the executor it registered.
package org.bukkit.command;

public class PluginCommand extends Command {
	/**
	 * Starts null here; Bukkit starts it as the owning plugin.
	 */
	private CommandExecutor executor;
	
	public PluginCommand(String usage) {
		super(usage);
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public CommandExecutor getExecutor() {
		return executor;
	}
}
