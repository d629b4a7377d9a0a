// Stand-in for a Bukkit game server: loads a plug-in jar as the host does, feeds it typed lines
// and prints every message that reaches a player or the console as "[NAME] text".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	private final JavaPlugin plugin;
	
	/**
	 * Loads the plug-in that the jar's plugin.yml names and enables it.
	 * 
	 * @param jar the plug-in jar, or a folder of its classes and resources
	 * @param workingDirectory where the data folder plugins/NAME/ is made
	 */
	public StandInServer(File jar, File workingDirectory) throws Exception {
		Bukkit.onlinePlayers.clear();
		Bukkit.console = new CommandSender("CONSOLE", null);
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		PluginDescriptionFile description;
		try(InputStream pluginYml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(pluginYml);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(description, new File(workingDirectory, "plugins/" + description.getName()));
		// Unlike Bukkit, no onLoad call comes before onEnable.
		plugin.onEnable();
	}
	
	/**
	 * Takes one line: "join NAME [NODE...]", "quit NAME", "NAME /COMMAND [ARGS...]",
	 * "/COMMAND [ARGS...]" for the console, or "stop", which disables the plug-in.
	 * 
	 * @return false after stop
	 */
	public boolean type(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if(words[0].equals("join")) {
			Bukkit.onlinePlayers.put(words[1], new Player(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length))));
		} else if(words[0].equals("quit")) {
			Bukkit.onlinePlayers.remove(words[1]);
		} else if(words[0].startsWith("/")) {
			dispatch(Bukkit.console, words, 0);
		} else if(Bukkit.onlinePlayers.containsKey(words[0])) {
			dispatch(Bukkit.onlinePlayers.get(words[0]), words, 1);
		} else {
			System.out.println(words[0] + " is not online");
		}
		return true;
	}
	
	/** @return the online player of that name, or the console for "CONSOLE" */
	public CommandSender sender(String name) {
		return name.equals("CONSOLE") ? Bukkit.console : Bukkit.onlinePlayers.get(name);
	}
	
	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		// Only declared command names are found; aliases from plugin.yml are not, unlike Bukkit.
		PluginCommand command = plugin.getCommand(label);
		if(command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if(!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
			for(String usage : command.getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(usage);
			}
		}
	}
	
	/** Usage: StandInServer PLUGIN.jar, then lines on standard input until stop or its end. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		StandInServer server = new StandInServer(new File(args[0]), new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while(server.type(line == null ? "stop" : line));
	}
}
