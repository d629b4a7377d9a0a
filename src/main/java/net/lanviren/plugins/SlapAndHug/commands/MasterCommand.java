/*
 * Handles the plugin's main command. With no arguments it sends a help listing built from the
 * plugin description and the usage texts in Messages. With "reload" it calls
 * API.reloadConfiguration: players need the reload node, "SlapAndHug.*" or "*", while any sender
 * that is not a player reloads without a check. Any other first argument returns false.
 */
package net.lanviren.plugins.SlapAndHug.commands;

import java.util.Arrays;
import java.util.List;

import net.lanviren.plugins.SlapAndHug.API;
import net.lanviren.plugins.SlapAndHug.ActionPermission;
import net.lanviren.plugins.SlapAndHug.Messages;
import net.lanviren.plugins.SlapAndHug.SlapAndHug;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <b>MasterCommand</b>
 * 
 * <p><i>MasterCommand</i> is the main command of this plugin</p>
 * <p>All the 'plugin-based'-commands are located here.</p>
 *
 */
public class MasterCommand
implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			// The length test comes first, so args[0] is read only when at least one argument
			// exists.
			if(args.length == 0) {
				// The usage fields are read on every call, so text changed by a reload shows at
				// once; loadMessages has already prefixed each with the plugin tag.
				List<String> rollThrough = Arrays.asList(
					"§2§l»------------------------------",
					"§2§l» §a§oSlapAndHug plugin",
					"§2§l»------------------------------",
					"§2§l» §a§oVersion " + SlapAndHug.getInstance().getDescription().getVersion(),
					"§2§l» §a§oCreated by " + SlapAndHug.getInstance().getDescription().getAuthors(),
					"§2§l»------------------------------",
					"§2§l» §a§oCommands",
						"§2§l» §c§oKiss",
						"§2§l» " + Messages.kissUsage,
						
						"§2§l» §a§oHug",
						"§2§l» " + Messages.hugUsage,
						
						"§2§l» §4§oSlap",
						"§2§l» " + Messages.slapUsage,
					"§2§l»------------------------------",
					"§2§l» §a§oConfiguration Reload",
					"§2§l» §aUsage: /SlapAndHug reload",
					"§2§l»------------------------------"
				);
				
				for(String s : rollThrough) {
					p.sendMessage(s);
				}
				// Returning true tells Bukkit the command was used rightly, so no usage text follows.
				return true;
			} else if(args[0].equalsIgnoreCase("reload")) {
				// This passes if the player holds "*", "SlapAndHug.*" or the CONFIG_RELOAD node.
				if(API.playerHasPermissionForAction(p, ActionPermission.CONFIG_RELOAD)) {
					// Reloading configuration
					API.reloadConfiguration(sender);
				} else {
					// Only {PLAYER} is filled in here, since this command names no target player.
					p.sendMessage(Messages.playerNoPermission.
							replace("{PLAYER}", p.getDisplayName()));
				}
				// True is returned even when permission is denied, so Bukkit shows no usage text
				// after the denial message.
				return true;
			}
		} else {
			// This branch skips the permission check for reload.
			if(args.length == 0) {
				List<String> rollThrough = Arrays.asList(
					"§2§l»------------------------------",
					"§2§l» §a§oSlapAndHug plugin",
					"§2§l»------------------------------",
					"§2§l» §a§oVersion " + SlapAndHug.getInstance().getDescription().getVersion(),
					"§2§l» §a§oCreated by " + SlapAndHug.getInstance().getDescription().getAuthors(),
					"§2§l»------------------------------",
					"§2§l» §a§oCommands",
						"§2§l» §c§oKiss",
						"§2§l» " + Messages.kissUsage,
						
						"§2§l» §a§oHug",
						"§2§l» " + Messages.hugUsage,
						
						"§2§l» §4§oSlap",
						"§2§l» " + Messages.slapUsage,
					"§2§l»------------------------------",
					"§2§l» §a§oConfiguration Reload",
					"§2§l» §aUsage: /SlapAndHug reload",
					"§2§l»------------------------------"
				);
				
				for(String s : rollThrough) {
					sender.sendMessage(s);
				}
				return true;
			} else if(args[0].equalsIgnoreCase("reload")) {
				// Reloading configuration
				API.reloadConfiguration(sender);
				return true;
			}
		}
		// Reached for any other first argument, which is ignored, so the usage text follows.
		return false;
	}
}
