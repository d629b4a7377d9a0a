package net.lanviren.plugins.SlapAndHug;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <b>API</b>
 * 
 * <p>Through the 'API' class you can access several important functions
 * which consist of the main mechanics of this plugin
 *
 */
public class API {
	/**
	 * Copied from Messages at each compileASCIICharacter call, so markers changed by a reload
	 * take effect.
	 */
	private static String startMarkerForASCII = Messages.startEmojiMarker;
	private static String endMarkerForASCII = Messages.endEmojiMarker;
	
	protected static String universalPermission = "*";
	protected static String universalSlapAndHugPermission = "SlapAndHug.*";
	
	protected static String kissPermission = "SlapAndHug.Kiss";
	protected static String slapPermission = "SlapAndHug.Slap";
	protected static String hugPermission = "SlapAndHug.Hug";
	protected static String configurationReloadPermission = "SlapAndHug.Config";
	
	/**
	 * <b>compileASCIICharacter</b>;
	 * 
	 * @param value
	 * 		<p><i>value</i> is the specific characters which should be compiled
	 *   
	 *   @return String
	 *   		returns a new string in which every marked character code is replaced by its character
	 *   		and every '&amp;' by the color code character
	 */
	public static String compileASCIICharacter(String value) {
		// Replaces each digit run wrapped in the markers with the char of that code, then turns
		// every '&' into '§'. With markers "<" and ">", "&aHi <65>" becomes "§aHi A". A null value
		// throws.
		String finalResult = value;
		startMarkerForASCII = Messages.startEmojiMarker;
		endMarkerForASCII = Messages.endEmojiMarker;
		
		// The marker is quoted, so split matches its literal text even when it holds '[' or '.'.
		String[] openerSplit = value.split(Pattern.quote(startMarkerForASCII));
		
		List<String> tempForAllSplit = new ArrayList<String>();
		String[] closerSplit = null;
		for(String s : openerSplit) {
			closerSplit = s.split(Pattern.quote(endMarkerForASCII));
			// Only the text before the first end marker is kept, so "65>tail" yields "65".
			tempForAllSplit.add(closerSplit[0]);
		}
		
		List<String> asciiStrings = new ArrayList<String>();
		for(String ascii : tempForAllSplit) {
			if(Pattern.matches("\\d+", ascii)) {
				asciiStrings.add(ascii);
			}
		}
		
		for(String a : asciiStrings) {
			// A digit run beyond int range makes parseInt throw. The char cast keeps the low 16
			// bits, so 65601 gives 65601 - 65536 = 65, which is 'A'.
			int ASCIICode = Integer.parseInt(a);
			char ASCIICharacter = (char) ASCIICode;
			// The marker is rebuilt around the digits, so a bare digit run outside markers is
			// never replaced.
			String marker = startMarkerForASCII + a + endMarkerForASCII;
			finalResult = finalResult.replace(marker, ASCIICharacter + "");
		}
		
		// This runs after the codes, so both a literal '&' and a code of 38 end up as '§'.
		finalResult = finalResult.replace('&', '\u00a7');
		
		return finalResult;
	}
	
	/**
	 * <b>broadcastAction</b>
	 * 
	 * @param sender
	 * 		<p><i>sender</i> is the one who has to sent the action</p>
	 * 		
	 * @param target
	 * 		<p><i>target</i> is the targeted player to whom the action has to be sent</p>
	 * 
	 * @param action
	 * 		<p><i>action</i> is the specified action</p> 
	 */
	public static void broadcastAction(Player sender, OfflinePlayer target, Action action) {
		// CONFIG_RELOAD falls through to default and broadcasts nothing.
		switch(action) {
		case KISS:
			Bukkit.broadcastMessage(Messages.kissBroadcast.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			break;
		case SLAP:
			Bukkit.broadcastMessage(Messages.slapBroadcast.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			break;
		case HUG:
			Bukkit.broadcastMessage(Messages.hugBroadcast.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			break;
		default:
			break;
		}
	}
	
	/**
	 * <b>playerHasPermissionForAction</b>
	 * 
	 * @param p
	 * 		<p><i>p</i> is the player who should be checked for a permission</p>
	 * 
	 * @param actionPermission
	 * 		<p><i>actionPermission</i> is the specific action permission to which it should be checked if the player has it</p> 
	 * 
	 * @return boolean
	 */
	public static boolean playerHasPermissionForAction(Player p, ActionPermission actionPermission) {
		// Any one of "*", "SlapAndHug.*" or the action's own node is enough.
		if(!p.hasPermission(universalPermission)
				&& !p.hasPermission(universalSlapAndHugPermission)
				&& !p.hasPermission(actionPermission.getPermission())) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * <b>kissPlayer</b>
	 * 
	 * @param sender
	 * 		<p><i>sender</i> is the player who wants to kiss a player. He has to have the permission to do this</p>
	 * 
	 * @param target
	 * 		<p><i>target</i> is the player who gets kissed. He has to be online, otherwise the sender is told that he is offline</p>
	 */
	public static void kissPlayer(Player sender, OfflinePlayer target) {
		// Permission is checked before the target's state, so a sender without it gets the
		// no-permission message even when the target is offline.
		if(playerHasPermissionForAction(sender, ActionPermission.KISS)) {
			if(target.isOnline()) {
				broadcastAction(sender, target, Action.KISS);
			} else {
				sender.sendMessage(Messages.targetPlayerOffline.
						replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			}
		} else {
			sender.sendMessage(Messages.playerNoPermission.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
		}
	}
	
	/**
	 * <b>slapPlayer</b>
	 * 
	 * @param sender
	 * 		<p><i>sender</i> is the player who wants to slap a player. He has to have the permission to do this</p>
	 * 
	 * @param target
	 * 		<p><i>target</i> is the player who gets slapped. He has to be online, otherwise the sender is told that he is offline</p>
	 */
	public static void slapPlayer(Player sender, OfflinePlayer target) {
		if(playerHasPermissionForAction(sender, ActionPermission.SLAP)) {
			if(target.isOnline()) {
				broadcastAction(sender, target, Action.SLAP);
			} else {
				sender.sendMessage(Messages.targetPlayerOffline.
						replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			}
		} else {
			sender.sendMessage(Messages.playerNoPermission.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
		}
	}
	
	/**
	 * <b>hugPlayer</b>
	 * 
	 * @param sender
	 * 		<p><i>sender</i> is the player who wants to hug a player. He has to have the permission to do this</p>
	 * 
	 * @param target
	 * 		<p><i>target</i> is the player who gets hugged. He has to be online, otherwise the sender is told that he is offline</p>
	 */
	public static void hugPlayer(Player sender, OfflinePlayer target) {
		if(playerHasPermissionForAction(sender, ActionPermission.HUG)) {
			if(target.isOnline()) {
				broadcastAction(sender, target, Action.HUG);
			} else {
				sender.sendMessage(Messages.targetPlayerOffline.
						replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
			}
		} else {
			sender.sendMessage(Messages.playerNoPermission.
					replace("{PLAYER}", sender.getDisplayName()).replace("{TARGETPLAYER}", target.getName()));
		}
	}
	
	/**
	 * <b>reloadConfiguration</b>
	 * 
	 * @param sender
	 * 		<p><i>sender</i> is the one who can be a player or the console</p>
	 * 		
	 */
	public static void reloadConfiguration(CommandSender sender) {
		// Reads the file from disk and writes it back. Messages are cleared and rebuilt
		// afterwards, so they come from the reloaded file.
		SlapAndHug.getInstance().reloadConfig();
		SlapAndHug.getInstance().saveConfig();
		Messages.unloadMessages();
		Messages.loadMessages();
		sender.sendMessage(Messages.configurationReload.replace("{PLAYER}", sender.getName()));
	}
}
