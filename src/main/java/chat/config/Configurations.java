/*
 * Each constant owns one YAML file, loaded on the first getConfig call and then shared, so
 * defaults added by any caller are written by a later saveConfig.
 */
package chat.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public enum Configurations {
	
	/**
	 * A relative path, resolved against the working directory.
	 */
	CONFIG("plugins/Chat/config.yml");
	
	File file;
	FileConfiguration config;
	
	Configurations(String path) {
		this.file = new File(path);
	}
	
	public FileConfiguration getConfig() {
		// Loaded once; with copyDefaults on, saveConfig writes every default added.
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(file);
			config.options().copyDefaults(true);
		}
		return config;
	}
	
	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
}
