// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/**
 * Empty here, unlike Bukkit's drag event, which gives the dragged slots and new items.
 */
public class InventoryDragEvent extends Event {
}
