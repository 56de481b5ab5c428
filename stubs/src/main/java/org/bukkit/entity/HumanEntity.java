// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity {
    Inventory getInventory();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    boolean isSleeping();
    InventoryView openInventory(Inventory inventory);
    InventoryView getOpenInventory();
}
