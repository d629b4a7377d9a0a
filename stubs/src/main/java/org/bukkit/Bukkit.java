// Stand-in for the Bukkit server API: the server's players, console, broadcast and logger.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	// Set by StandInServer
	static final Map<String, Player> onlinePlayers = new LinkedHashMap<String, Player>();
	static CommandSender console;
	
	public static void broadcastMessage(String message) {
		for(Player p : onlinePlayers.values()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}
	
	public static Logger getLogger() {
		return Logger.getLogger("Server");
	}
	
	/**
	 * @return the online player of that name, else an offline player of that name
	 */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = onlinePlayers.get(name);
		// Offline names get a new Player here; Bukkit returns an OfflinePlayer that is not a
		// Player.
		return online != null ? online : new Player(name, Set.of());
	}
}
