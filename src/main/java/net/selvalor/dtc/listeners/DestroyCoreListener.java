/*
 * Turns clicks on the current core block into hits. Each click on the block at the manager's
 * current location lowers health by one. A per-player cooldown, kept in the manager's cooldown set
 * and cleared after 20 ticks, limits how often one player can hit. When health reaches zero it
 * credits the breaker on the leaderboard, launches a firework, ends the event, broadcasts the
 * result and drops 3 to 13 loot-key items above the block. Otherwise it shows the breaker the
 * remaining health, coloured by how much is left.
 */
package net.selvalor.dtc.listeners;

import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.LocationUtils;
import net.selvalor.dtc.DTCPlugin;
import net.selvalor.dtc.struct.DTCManager;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class DestroyCoreListener implements Listener {

    private final DTCPlugin plugin;
    /**
     * Read once at construction, so DTCPlugin must create the manager before this listener.
     */
    private final DTCManager manager;

    public DestroyCoreListener(DTCPlugin plugin) {
        this.plugin = plugin;
        this.manager = plugin.getDtcManager();
    }


    @EventHandler
    public void destroyCore(PlayerInteractEvent event) {
        if (event.getPlayer() == null) return;
        if (event.getClickedBlock() == null) return;
        Location clickedBlockLoc = event.getClickedBlock().getLocation();
        // A null current location means no core is standing, and clicks pass through unchanged.
        if (manager.getCurrentLocation() == null) return;
        if (!locationEquals(clickedBlockLoc, manager.getCurrentLocation())) return;

        // the clicked block is the core
        event.setCancelled(true);
        Player p = event.getPlayer();
        if (manager.getCooldownToHit().contains(p)) { // cd
            return;
        }
        // The player goes into the cooldown set before health drops. The set is cleared either
        // straight away on the breaking hit or by the delayed task below.
        manager.getCooldownToHit().add(p);
        manager.setHealth(manager.getHealth() - 1);
        p.playSound(p.getLocation(), Sound.GLASS, 4f, 2f);
        if (manager.getHealth() <= 0) {
            LeaderboardsAPI.getPlayerStats(p.getUniqueId()).incrementCoresBroken();
            // Runs before endEvent, so it still reads the location of the event being finished.
            sendFirework();
            // core broken
            manager.endEvent();
            // The upper bound is exclusive, giving 3 to 13 rewards.
            int numRewards = ThreadLocalRandom.current().nextInt(3, 14);
            Bukkit.broadcastMessage("");
            Bukkit.broadcastMessage(CC.translate("&6&lCore Destroyed: &f" + LocationUtils.locationToFancySav(clickedBlockLoc)));
            Bukkit.broadcastMessage(CC.translate(" &6• &eBroken By: &f" + p.getDisplayName()));
            Bukkit.broadcastMessage(CC.translate(" &6• &eRewards: &f" + numRewards + " Items"));
            Bukkit.broadcastMessage("");

            // The last two drops are season keys, the four before them abyss keys and the rest
            // mythic keys. With 13 rewards, drops 0–6 are mythic, 7–10 abyss and 11–12 season.
            // With 3 rewards, drop 0 is abyss and drops 1–2 are season, with no mythic key.
            for (int loopRewards = 0; loopRewards != numRewards; loopRewards++) {
                if (loopRewards >= numRewards - 2) {
                    clickedBlockLoc.getWorld().dropItem(
                            getUppedLocation(clickedBlockLoc),
                            LootTableAPI.getRandomLootItem(LootTableType.SEASON_KEY)
                    );
                } else if (loopRewards >= numRewards - 6) {
                    clickedBlockLoc.getWorld().dropItem(
                            getUppedLocation(clickedBlockLoc),
                            LootTableAPI.getRandomLootItem(LootTableType.ABYSS_KEY)
                    );
                } else {
                    clickedBlockLoc.getWorld().dropItem(
                            getUppedLocation(clickedBlockLoc),
                            LootTableAPI.getRandomLootItem(LootTableType.MYTHIC_KEY)
                    );
                }
            }

            // remove cooldown
            manager.getCooldownToHit().remove(p);
            // The breaking hit skips the health message and the scheduled cooldown removal.
            return;
        }
        p.sendMessage(
                CC.translate("&6&lCore &8➥ &eYou are destroying the core &8- &cHealth&8: " +
                        getHealth(manager.getHealth())
                )
        );
        // remove cooldown
        plugin.getServer().getScheduler().runTaskLater(
                plugin, () -> manager.getCooldownToHit().remove(p), 20L);
    }

    private void sendFirework() {
        Location loc = manager.getCurrentLocation();
        // The firework spawns at the middle of the block's top face horizontally, half a block in
        // on x and z.
        Firework fw = loc.getWorld().spawn(loc.clone().add(0.5, 0, 0.5), Firework.class);
        FireworkMeta fwm = fw.getFireworkMeta();

        fwm.addEffect(FireworkEffect.builder().withColor(Color.YELLOW).withFade(Color.ORANGE).with(FireworkEffect.Type.BURST).flicker(true).withTrail().build());
        fwm.setPower(6);
        fw.setFireworkMeta(fwm);

        // Detonates after 25 ticks instead of waiting for the flight to end.
        Bukkit.getScheduler().runTaskLater(plugin, fw::detonate, 25L);
    }

    private Location getUppedLocation(Location location) {
        Location newLoc = location.clone();
        // Only the height changes, so drops appear 1.5 blocks up at the block's corner x and z.
        newLoc.setY(location.getY() + 1.5);
        return newLoc;
    }

    /**
     * Greater than 55 is green, 41–55 yellow, 26–40 gold, 10–25 red and 9 or less dark red. For
     * example, 30 gives "&630 ❤".
     */
    private String getHealth(int health) {
        if (health > 55) {
            return "&a" + health + " ❤";
        } else if (health > 40) {
            return "&e" + health + " ❤";
        } else if (health > 25) {
            return "&6" + health + " ❤";
        } else if (health > 9) {
            return "&c" + health + " ❤";
        }
        return "&4" + health + " ❤";
    }

    // Exact comparison of the coordinates;
    // locations in different worlds are never equal
    private boolean locationEquals(Location entered, Location current) {
        // Worlds are compared by reference, not by name.
        if (entered.getWorld() != current.getWorld()) {
            return false;
        }
        // Clicked-block locations have whole-number coordinates, so a stored location only matches
        // when it also lies on whole block coordinates, as those recorded by PlaceLocationSetter
        // do.
        if (entered.getX() != current.getX()) {
            return false;
        }
        if (entered.getY() != current.getY()) {
            return false;
        }
        return entered.getZ() == current.getZ();
    }
}
