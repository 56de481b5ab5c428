// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack itemStack;
    private int pickupDelay;

    public Item(Location location) { super(location); }
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
    public int getPickupDelay() { return pickupDelay; }
    /**
     * The delay is stored as given and never counts down, whereas Bukkit lowers a dropped item's
     * pickup delay every tick.
     */
    public void setPickupDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
