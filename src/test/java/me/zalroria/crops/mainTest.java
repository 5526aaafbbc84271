/*
 * Runs the plugin on the stub server: with no economy a ripe wheat break pays nothing; with an
 * economy and a fixed roll, ripe crops pay their configured or default price and send a message,
 * and the defaults are saved to the config file.
 */
package me.zalroria.crops;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Test;

public class mainTest{
	/**
	 * Receives both the economy deposits and the player's messages, so it holds them in the order
	 * the plugin produced them.
	 */
	List<Object> paid = new ArrayList<>();
	int roll;

	void breakBlock(Material type, int data) throws Exception{
		Bukkit.getServer().callEvent(new BlockBreakEvent(new Block(type, (byte) data), paid::add));
	}

	@Test
	public void paysGrownCropsFromConfigOnlyWithEconomy() throws Exception{
		Path config = Path.of("plugins/Crops/config.yml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "PotatoPrice: 9\n");
		new main().onEnable();
		breakBlock(Material.CROPS, 7);
		assertEquals(List.of(), paid);

		Bukkit.getServer().register(Economy.class, (player, amount) -> paid.add(amount));
		main plugin = new main();
		// Every nextInt returns roll: the assertion shows that roll 0 pays, while the final wheat
		// break at roll 1 adds nothing.
		plugin.r = new Random(){
			public int nextInt(int bound){
				return roll;
			}
		};
		plugin.onEnable();
		breakBlock(Material.CROPS, 7);
		breakBlock(Material.POTATO, 7);
		breakBlock(Material.CARROT, 7);
		// A carrot at data 6 adds nothing, so only data 7 pays.
		breakBlock(Material.CARROT, 6);
		roll = 1;
		breakBlock(Material.CROPS, 7);
		assertEquals(List.of(3.0, "\u00a76[Farm] \u00a7aWheat sold", 9.0, "\u00a76[Farm]\u00a7a Potatoes sold", 4.0, "\u00a76[Farm]\u00a7a Carrots sold"), paid);
		assertTrue(Files.readString(config).contains("WheatPrice: 3"));
	}
}
