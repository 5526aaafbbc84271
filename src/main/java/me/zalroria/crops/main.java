/*
 * Pays players money through the Vault economy for breaking fully grown wheat, potato or carrot
 * crops. On enable it looks up an Economy provider from the service manager, and only when one is
 * found does it register the break listener and save config defaults. Prices and chat messages are
 * read from config into fields when the plugin object is built, and the break handler picks the
 * price and message by block type before a random payout roll.
 */
package me.zalroria.crops;

import java.util.Random;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	

	// Logs
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Shared generator for the payout rolls in the break handler.
	 */
	Random r = new Random();

	// Economy
	public static Economy eco = null;
	
	// Config Stuff
	public int wheatPrice = getConfig().getInt("WheatPrice");
	/**
	 * Config values are read once here, so later edits to the file do not reach these fields.
	 */
	public int potatoPrice = getConfig().getInt("PotatoPrice");
	public int carrotPrice = getConfig().getInt("CarrotPrice");
	/**
	 * The server name and message are joined with a space after '&' colour codes are translated,
	 * while the carrot and potato messages are joined with no space.
	 */
	public String wheatMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ServerName") + " " + getConfig().getString("WheatMessage"));
	public String carrotMessage = (ChatColor.translateAlternateColorCodes('&', getConfig().getString("ServerName"))) + (ChatColor.translateAlternateColorCodes('&', getConfig().getString("CarrotMessage")));
	public String potatoMessage = (ChatColor.translateAlternateColorCodes('&', getConfig().getString("ServerName"))) + (ChatColor.translateAlternateColorCodes('&', getConfig().getString("PotatoMessage")));
	
	private boolean setupEconomy() {
        // When no plugin has registered an Economy service this is null, and eco stays null.
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            eco = economyProvider.getProvider();
        }
        if (eco == null){
        	return false;
        }
        else return true;
    }

	    // On Enable
	public void onEnable(){
		
		// Events are only registered when an economy is available
		if (!setupEconomy() ) {
            getLogger().severe("PLUGIN REQUIRES VAULT! http://dev.bukkit.org/bukkit-plugins/vault/");
        }
        else{
        // The break handler calls eco without a null check, so it is registered only in this
        // branch, after eco is set.
        Bukkit.getPluginManager().registerEvents(this, this);

	        // Enable Logs
	        PluginDescriptionFile pdf = this.getDescription();
	        this.logger.info(pdf.getName() + " Version " + pdf.getVersion() + " Has been Enabled!");
	        this.logger.info("Made by FieldKeeper (Sam Harlow)");
		
	        // Create and Confure   Config File
	        this.getConfig().options().copyDefaults(true);
	        this.saveConfig();
        }
	}

	
	// On Break
	// Fully grown wheat, potatoes and carrots pay out with a one in three chance
	@EventHandler(priority=EventPriority.MONITOR, ignoreCancelled = true)
	public void onWheatBreak(BlockBreakEvent e){
		Block b = e.getBlock();
		Material m = b.getType();
		if (m == Material.CROPS){
		// Crop data runs from 0 to 7, so stages 0–6 pay nothing.
		if (b.getData() == 0x7){
			// nextInt(3) returns 0, 1 or 2, so only 0 pays.
			if (r.nextInt(3) == 0){
				eco.depositPlayer(e.getPlayer(), wheatPrice);
				e.getPlayer().sendMessage(wheatMessage);
			}
		}}
		else if (m == Material.POTATO){
		if (b.getData() == 0x7){
			if (r.nextInt(3) == 0){
				eco.depositPlayer(e.getPlayer(), potatoPrice);
				e.getPlayer().sendMessage(potatoMessage);
			}
		}}
		else if (m == Material.CARROT){
		if (b.getData() == 0x7){
			if (r.nextInt(3) == 0){
				eco.depositPlayer(e.getPlayer(), carrotPrice);
				e.getPlayer().sendMessage(carrotMessage);
			}
		}}
	}
		
}
