/*
 * Routes a typed hug command: a player sender with exactly one argument reaches the API with that
 * name turned into a target, and any other sender or argument count gets only the usage text back.
 */
package net.lanviren.plugins.SlapAndHug.commands;

import net.lanviren.plugins.SlapAndHug.API;
import net.lanviren.plugins.SlapAndHug.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <b>HugCommand</b>
 * 
 * <p><i>HugCommand</i> is the command through which a player hugs another player</p>
 * <p>The work is done by API.hugPlayer; this class only joins the typed command to it.</p>
 *
 */
public class HugCommand
implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The API takes a Player as sender, so the console gets the usage text too.
		if(sender instanceof Player && args.length == 1) {
			// A name that is not online still gives a target, so the API can tell it is offline.
			API.hugPlayer((Player) sender, Bukkit.getOfflinePlayer(args[0]));
		} else {
			// No name, two names as in "/hug Bob Cat", or the console with any arguments all end
			// here, and no hug is done.
			sender.sendMessage(Messages.hugUsage);
		}
		// Handled either way, so the host adds no usage text from plugin.yml.
		return true;
	}
}
