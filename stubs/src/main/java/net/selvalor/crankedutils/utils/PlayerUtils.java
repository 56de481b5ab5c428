// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtils {
    public static void giveOrDropProtectedItem(Player player, ItemStack itemStack, int seconds) {
        if (InventoryUtils.hasAvailableSlot(player)) {
            player.getInventory().addItem(itemStack);
            return;
        }
        player.getLocation().getWorld().dropItem(player.getLocation(), itemStack).setPickupDelay(seconds * 20);
    }
}
