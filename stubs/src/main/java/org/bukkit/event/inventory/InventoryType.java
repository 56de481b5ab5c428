// Stand-in for Bukkit.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), WORKBENCH(10), HOPPER(5), DISPENSER(9), BREWING(4), PLAYER(36);

    private final int size;

    InventoryType(int size) { this.size = size; }
    public int getDefaultSize() { return size; }
}
