// Stand-in for the Bukkit server API: a YAML file's settings, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values;
	
	/**
	 * @param path keys of nested sections joined by '.', such as "Hug.Broadcast"
	 * @return the value as text, or null where the path holds none
	 */
	public String getString(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}
	
	public void load(File file) throws IOException {
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			values = new Yaml().load(reader);
		}
	}
	
	/**
	 * Unlike Bukkit, the parent folders are not made here, so the folder must already exist.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
