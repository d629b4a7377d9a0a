// Stand-in for the Bukkit server API: whoever types commands and receives messages, a player or the console.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A class here, whereas in Bukkit CommandSender is an interface.
 */
public class CommandSender {
	/** Every message this sender received, in order. */
	public final List<String> received = new ArrayList<String>();
	private final String name;
	private final Set<String> permissions;
	
	/**
	 * @param permissions the nodes held, or null for all of them (the console)
	 */
	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}
	
	public String getName() {
		return name;
	}
	
	public boolean hasPermission(String node) {
		return permissions == null || permissions.contains(node);
	}
}
