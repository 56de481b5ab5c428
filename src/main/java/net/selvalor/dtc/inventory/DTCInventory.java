/*
 * Builds one hopper-type triumph-gui menu in the constructor and keeps it for all viewers. The
 * info book sits in slot 1 and the loot table chest in slot 3 of the hopper's five slots. A
 * default click action cancels every click, so the display items cannot be taken.
 */
package net.selvalor.dtc.inventory;

import dev.triumphteam.gui.components.GuiType;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class DTCInventory {
    private final Gui dtcInventory;

    public Gui getUI() {
        return dtcInventory;
    }

    public DTCInventory() {
        dtcInventory = new Gui(GuiType.HOPPER, "Destroy The Core");
        // This cancel applies to both items below, since neither GuiItem is given an action of its
        // own.
        dtcInventory.setDefaultClickAction(event -> event.setCancelled(true));
        ItemStack info = new ItemBuilder(
                Material.BOOK_AND_QUILL,
                "&6Destroy The Core Info",
                "&7The &eDestroy The Core &7event (DTC) is",
                "&7a small scale event whereby players",
                "&7attack a &fbeacon &7spawned randomly",
                "&7within the &4warzone&7.",
                "",
                "&7Once the beacon has been &ffully",
                "&7destroyed, it's &fcontents &7will",
                "&7spill onto the ground for &fanyone",
                "&7to loot, so be &aquick!"
        ).colorize().build();
        dtcInventory.setItem(1, new GuiItem(info));


        ItemStack rewards = new ItemBuilder(
                Material.CHEST,
                "&d&lLoot Table",
                "&7Click to view all potential rewards",
                "&7from the destroy the core event"
        ).colorize().build();
        // The chest has no click action, so despite its lore, clicking it only hits the default
        // cancel.
        dtcInventory.setItem(3, new GuiItem(rewards));
    }
}
