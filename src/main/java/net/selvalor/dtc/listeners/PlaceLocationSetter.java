/*
 * Records core spawn locations from placed setter chests. When a player places a block from an
 * item tagged "dtcLocationSetter", the placement is cancelled and the block's location is appended
 * to the manager's location list. DTCPlugin writes that list to the config on save or disable.
 */
package net.selvalor.dtc.listeners;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.LocationUtils;
import net.selvalor.dtc.DTCPlugin;
import net.selvalor.dtc.struct.DTCManager;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class PlaceLocationSetter implements Listener {

    private final DTCPlugin plugin;

    public PlaceLocationSetter(DTCPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void placeBlockListener(BlockPlaceEvent event) {
        if (event.getBlockPlaced() == null) return;
        if (event.getItemInHand() == null) return;

        Player p = event.getPlayer();
        ItemStack itemStack = event.getItemInHand();
        // Ordinary blocks, and custom items with other ids, are placed normally.
        if (!CustomItemUtils.isCrankedCustomItem(itemStack)) {
            return;
        }
        if (!CustomItemUtils.getCrankedCustomItem(itemStack).equals("dtcLocationSetter")) {
            return;
        }
        // Cancelling leaves no chest in the world, and only the position is kept.
        event.setCancelled(true);

        Location loc = event.getBlockPlaced().getLocation();
        p.sendMessage(
                CC.translate(DTCManager.prefix + "&aSuccessfully placed a core location at: " + LocationUtils.locationToFancy(loc))
        );
        // No duplicate check is made, so placing the setter twice at the same block adds that
        // location twice.
        plugin.getDtcManager().getLocationList().add(loc);
        p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
    }
}
