package net.lanviren.plugins.SlapAndHug;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * <b>Messages</b>
 * 
 * <p><i>Messages</i> which loads all the plugin Messages.</p>
 * <p>This is also the class holding the start and end markers
 * of ASCII characters.</p>
 *
 */
public class Messages {
	//------------//
	// ACCESSIBLE //
	//------------//
	
	// Preferences
	public static String startEmojiMarker;
	public static String endEmojiMarker;
	public static String pluginTag;
	
	public static String configurationReload;
	
	// Error messages
	public static String targetPlayerOffline;
	public static String playerNoPermission;
	
	// Broadcasting and usage
	public static String hugBroadcast;
	public static String hugUsage;
	public static String kissBroadcast;
	public static String kissUsage;
	public static String slapBroadcast;
	public static String slapUsage;
	
	//-------//
	// LOGIC //
	//-------//
	// Loading methods
	public static Messages loadMessages() {
		FileConfiguration config = SlapAndHug.getInstance().getConfig();
		
		// The markers must be set before the next line, because API reads them on each call.
		startEmojiMarker = config.getString("EmojiMarker.Start");
		endEmojiMarker = config.getString("EmojiMarker.End");
		// The tag ends with a space and is prefixed to every message below, so it is built first.
		pluginTag = API.compileASCIICharacter(config.getString("PluginTag")) + " ";
		
		targetPlayerOffline = pluginTag + API.compileASCIICharacter(config.getString("TargetPlayerOffline"));
		configurationReload = pluginTag + API.compileASCIICharacter(config.getString("ConfigurationReload"));
		playerNoPermission = pluginTag + API.compileASCIICharacter(config.getString("PlayerNoPermission"));
		
		hugBroadcast = pluginTag + API.compileASCIICharacter(config.getString("Hug.Broadcast"));
		hugUsage = pluginTag + API.compileASCIICharacter(config.getString("Hug.Usage"));
		kissBroadcast = pluginTag + API.compileASCIICharacter(config.getString("Kiss.Broadcast"));
		kissUsage = pluginTag + API.compileASCIICharacter(config.getString("Kiss.Usage"));
		slapBroadcast = pluginTag + API.compileASCIICharacter(config.getString("Slap.Broadcast"));
		slapUsage = pluginTag + API.compileASCIICharacter(config.getString("Slap.Usage"));
		
		// Always returns null. The shown callers use it only for its side effects.
		return null;
	}
	
	// Unloading
	public static Messages unloadMessages() {
		// Every field is null until loadMessages runs again, so calls such as replace on them fail
		// in between.
		startEmojiMarker = null;
		endEmojiMarker = null;
		pluginTag = null;
		
		targetPlayerOffline = null;
		configurationReload = null;
		playerNoPermission = null;
		
		hugBroadcast = null;
		hugUsage = null;
		kissBroadcast = null;
		kissUsage = null;
		slapBroadcast = null;
		slapUsage = null;
		
		return null;
	}
}
