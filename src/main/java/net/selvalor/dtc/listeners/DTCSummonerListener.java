/*
 * Lets a held summoner start an event. Each player interaction is checked for a held item tagged
 * "dtcSummoner". While an event is active the interaction is cancelled and the player hears an
 * anvil sound with a warning. Otherwise the interaction is cancelled, an event is started, and one
 * summoner is taken from the hand only if startEvent returned a location.
 */
package net.selvalor.dtc.listeners;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.dtc.DTCPlugin;
import net.selvalor.dtc.struct.DTCManager;

import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class DTCSummonerListener implements Listener {
    private final DTCPlugin plugin;

    public DTCSummonerListener(DTCPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void useItem(PlayerInteractEvent e) {
        if (e.getPlayer() == null) return;
        // Items without a custom tag, or with a different one, leave the event untouched.
        if (e.getPlayer().getItemInHand() == null) return;
        ItemStack itemStack = e.getPlayer().getItemInHand();
        if (!CustomItemUtils.isCrankedCustomItem(itemStack)) {
            return;
        }
        // The action type is never checked, so both left and right clicks with the summoner
        // trigger this.
        if (!CustomItemUtils.getCrankedCustomItem(itemStack).equals("dtcSummoner")) {
            return;
        }
        // Cancelled here as well, so an active event never lets the torch be placed.
        if (plugin.getDtcManager().isActive()) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(
                    CC.translate(DTCManager.prefix + "&cThere is already an active destroy the core event")
            );
            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            return;
        }
        // The torch is not placed, and one summoner is used up only when an event starts.
        e.setCancelled(true);
        if (plugin.getDtcManager().startEvent() == null) return;
        // The stack returned by decreaseItemStackAmountByOne replaces what the player holds.
        e.getPlayer().setItemInHand(ItemUtils.decreaseItemStackAmountByOne(itemStack));
    }

}
