// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public Inventory getInventory() { return view.getTopInventory(); }
    /**
     * Always the top inventory; Bukkit returns whichever side was clicked.
     */
    public Inventory getClickedInventory() { return view.getTopInventory(); }
    public int getSlot() { return slot; }
    public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }
    public void setResult(Result result) { }
}
