// Stand-in for the Bukkit server API: a player, holding exactly the permission nodes it was given.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {
	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}
	
	/**
	 * Always the name here; Bukkit lets the display name differ.
	 */
	public String getDisplayName() {
		return getName();
	}
	
	@Override
	public boolean isOnline() {
		return Bukkit.getOfflinePlayer(getName()) == this;
	}
}
