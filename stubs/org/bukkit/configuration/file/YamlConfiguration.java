// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
	
	YamlConfiguration(File file) {
		super(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
	}
	
	public static YamlConfiguration loadConfiguration(File file) {
		return new YamlConfiguration(file);
	}
	
}
