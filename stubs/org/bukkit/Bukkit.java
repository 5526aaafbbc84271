// Stand-in for the Minecraft server and the Bukkit API.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Bukkit{
	static Bukkit server = new Bukkit();
	List<Listener> listeners = new ArrayList<>();
	Map<Class<?>, Object> services = new HashMap<>();

	public static Bukkit getServer(){
		return server;
	}

	public static Bukkit getPluginManager(){
		return server;
	}

	public Bukkit getServicesManager(){
		return this;
	}

	public void registerEvents(Listener listener, Object plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception{
		for (Listener listener : listeners){
			for (Method method : listener.getClass().getMethods()){
				// Handlers run in listener order, whatever their priority, and ignoreCancelled is
				// never checked, unlike Bukkit, which orders handlers by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}

	public <T> void register(Class<T> service, T provider){
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	public static void main(String[] args) throws Exception{
		server.register(Economy.class, (player, amount) -> System.out.println("Paid " + amount));
		new me.zalroria.crops.main().onEnable();
		for (String arg : args){
			String[] block = arg.split(":");
			server.callEvent(new BlockBreakEvent(new Block(Material.valueOf(block[0]), Byte.parseByte(block[1])), System.out::println));
		}
	}
}
