// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public class InventoryUtils {
    public static boolean hasAvailableSlot(Player player) { return player.getInventory().firstEmpty() != -1; }
}
