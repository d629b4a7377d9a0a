package net.lanviren.plugins.SlapAndHug;

import java.util.logging.Level;

import net.lanviren.plugins.SlapAndHug.commands.HugCommand;
import net.lanviren.plugins.SlapAndHug.commands.KissCommand;
import net.lanviren.plugins.SlapAndHug.commands.MasterCommand;
import net.lanviren.plugins.SlapAndHug.commands.SlapCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * <b>SlapAndHug</b>
 * 
 * <p> <i>SlapAndHug</i> is the main logic of this plugin. Without this class the plugin would not work</p>
 *
 */
public class SlapAndHug extends JavaPlugin {
	//------------//
	// ACCESSIBLE //
	//------------//
	public static SlapAndHug getInstance() {return instance;}
	
	// NON-ACCESSIBLE DATA
	private static SlapAndHug instance;
	
	//-------//
	// LOGIC //
	//-------//
	@Override
	public void onEnable() {
		// Loading instance
		instance = this;
		
		// Loading and getting configuration
		saveDefaultConfig();
		// saveDefaultConfig writes the bundled file only when none exists. The reload then reads
		// what is on disk before messages are built from it.
		saveConfig();
		reloadConfig();
		
		// Loading messages
		Messages.loadMessages();
		
		// Loading commands
		getCommand("kiss").setExecutor(new KissCommand());
		// Messages are loaded above before any executor is registered, so commands never see the
		// null fields. Each name needs an entry in plugin.yml, or getCommand returns null.
		getCommand("hug").setExecutor(new HugCommand());
		getCommand("slap").setExecutor(new SlapCommand());
		getCommand("slapandhug").setExecutor(new MasterCommand());
		getCommand("sah").setExecutor(new MasterCommand());
		
		Bukkit.getLogger().log(Level.INFO, ">-----------------------------------------------------------------------------");
		Bukkit.getLogger().log(Level.INFO, "Ready to spread your positive emotions to other members of your lovely server?");
		Bukkit.getLogger().log(Level.INFO, "If you're not in the mood for a hug, try express yourself by slapping players.");
		Bukkit.getLogger().log(Level.INFO, ">-----------------------------------------------------------------------------");
	}
	
	@Override
	public void onDisable() {
		// Saving configuration, read from disk first so edits made while running are kept
		reloadConfig();
		saveConfig();
		
		Messages.unloadMessages();
		
		instance = null;
	}
}
