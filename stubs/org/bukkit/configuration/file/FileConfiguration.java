// Stand-in for the Minecraft server: hands each call on to the standalone YAML configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Unlike Bukkit's abstract class, this one is concrete and offers only these few getters.
 */
public class FileConfiguration {
	
	org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;
	
	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}
	
	public Options options() {
		return new Options();
	}
	
	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}
	
	public String getString(String path) {
		return yaml.getString(path);
	}
	
	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}
	
	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}
	
	public int getInt(String path) {
		return yaml.getInt(path);
	}
	
	public double getDouble(String path) {
		return yaml.getDouble(path);
	}
	
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		yaml.save(file);
	}
	
	public class Options {
		public Options copyDefaults(boolean value) {
			yaml.getOptions().setCopyDefaults(value);
			return this;
		}
	}
	
}
