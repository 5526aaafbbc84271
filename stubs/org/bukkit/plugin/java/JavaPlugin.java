// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	Yaml yaml = new Yaml();
	Map<String, String> plugin = yaml.load(getClass().getResourceAsStream("/plugin.yml"));
	File file = new File("plugins/" + plugin.get("name"), "config.yml");
	Map<String, Object> defaults = yaml.load(getClass().getResourceAsStream("/config.yml"));
	Config config = new Config();

	{
		if (file.exists()){
			try (Reader in = new FileReader(file)){
				config.putAll(yaml.load(in));
			} catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}

	public class Config extends LinkedHashMap<String, Object>{
		public int getInt(String path){
			// A missing or non-integer value throws here, where Bukkit's getInt returns 0 instead.
			return (Integer) getOrDefault(path, defaults.get(path));
		}

		public String getString(String path){
			return (String) getOrDefault(path, defaults.get(path));
		}

		public Config options(){
			return this;
		}

		public void copyDefaults(boolean copy){
			if (copy){
				defaults.forEach(this::putIfAbsent);
			}
		}
	}

	public Config getConfig(){
		return config;
	}

	public void saveConfig(){
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)){
			out.write(yaml.dumpAsMap(config));
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public Bukkit getServer(){
		return Bukkit.getServer();
	}

	public Logger getLogger(){
		return Logger.getLogger(plugin.get("name"));
	}

	public PluginDescriptionFile getDescription(){
		return new PluginDescriptionFile(plugin.get("name"), plugin.get("version"));
	}
}
