// Stand-in for Vault's API.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Void here; Vault returns an EconomyResponse.
 */
public interface Economy{
	void depositPlayer(Player player, double amount);
}
