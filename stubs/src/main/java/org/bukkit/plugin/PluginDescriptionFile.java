// Stand-in for the Bukkit server API: what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;
	/** The declared commands by their lower-case names */
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream pluginYml) {
		yaml = new Yaml().load(pluginYml);
		((Map<String, Map<String, String>>) yaml.get("commands")).forEach((name, command) ->
			commands.put(name.toLowerCase(), new PluginCommand(command.get("usage"))));
	}
	
	public String getName() {
		return (String) yaml.get("name");
	}
	
	public String getMain() {
		return (String) yaml.get("main");
	}
	
	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		// Gives null when plugin.yml has no authors key in this stub, unlike Bukkit, which returns
		// an empty list and also counts the single author key.
		return (List<String>) yaml.get("authors");
	}
	
	public Map<String, PluginCommand> getCommands() {
		return commands;
	}
}
