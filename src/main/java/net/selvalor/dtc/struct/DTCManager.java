/*
 * Runs a "destroy the core" event by placing a beacon at a random configured location, with a
 * floating named armor stand above it and a firework, then announcing it to every online player.
 * The active flag, health, current location and hit cooldown list live here and are shared with
 * other code through the getters and setters. endEvent undoes the current placement and resets
 * that state, while removeAllCores only clears blocks and stands at every configured location and
 * leaves the state as it is.
 */
package net.selvalor.dtc.struct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.LocationUtils;
import net.selvalor.dtc.DTCPlugin;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class DTCManager {

    private DTCPlugin plugin;


    public static String prefix = "&6&lDTC &8➥ ";

    private List<Location> locationList;

    private Location currentLocation;

    private boolean active = false;
    private int health = 0;

    private List<Player> cooldownToHit;

    public DTCManager(DTCPlugin plugin) {
        this.plugin = plugin;
        this.locationList = new ArrayList<>();

        this.cooldownToHit = new ArrayList<>();
    }

    /**
     * Returns null and changes nothing if an event is already active, no locations exist, or the
     * chosen block is not air; otherwise returns the chosen location.
     */
    public Location startEvent() {
        if (isActive()) return null;

        final List<Location> locationList = new ArrayList<>(getLocationList());
        if (locationList.isEmpty()) return null;

        // With three locations, nextInt(3) yields an index from 0 to 2.
        final Location location = locationList.get(ThreadLocalRandom.current().nextInt(locationList.size()));

        // An obstructed pick ends the attempt at once, with no retry at another location.
        if (location.getBlock().getType() != Material.AIR) {
            System.out.println("[-] DTC Event force ended due to dtc block obstruction");
            return null;
        }

        setCurrentLocation(location);
        setActive(true);
        // Each new event starts at 30 health.
        setHealth(30);

        location.getBlock().setType(Material.BEACON);

        // Adding 0.5 on x and z centres the stand on the block.
        ArmorStand armorStand = (ArmorStand) location.getWorld().spawnEntity(location.clone().add(0.50, 0.10, 0.50), EntityType.ARMOR_STAND);
        armorStand.setCustomName(CC.translate("&6&l✧&e&l✧ &6&lCore &e&l✧&6&l✧"));
        armorStand.setCustomNameVisible(true);
        armorStand.setGravity(false);
        armorStand.setVisible(false);
        armorStand.setSmall(true);

        Firework firework = location.getWorld().spawn(location.clone().add(0.5, 0, 0.5), Firework.class);
        FireworkMeta fireworkMeta = firework.getFireworkMeta();
        fireworkMeta.setPower(0);
        fireworkMeta.addEffect(FireworkEffect.builder().withColor(Color.ORANGE).withFade(Color.YELLOW).with(FireworkEffect.Type.STAR).trail(true).flicker(true).build());
        firework.setFireworkMeta(fireworkMeta);

        plugin.getServer().getOnlinePlayers().forEach(player -> {
            player.sendMessage(CC.translate(prefix + "&eA destroy the core event has started at: &7" + LocationUtils.locationToFancy(location)));
        });

        return location;
    }

    public void endEvent() {
        // Without a current location it returns early, so the active flag and cooldowns are not
        // reset.
        if (getCurrentLocation() == null) return;

        final Location location = getCurrentLocation();

        // The 0.3 by 0.6 by 0.3 box around the block centre matches where startEvent spawns the
        // stand, so only stands at the core are removed.
        for (Entity entity : location.getWorld().getNearbyEntities(location.clone().add(0.5, 0, 0.5), 0.3, 0.6, 0.3)) {
            if (!(entity instanceof ArmorStand)) continue;

            entity.remove();
        }

        // The block is cleared only if it is still a beacon, so a block replaced since the event
        // started is left alone.
        if (location.getBlock().getType() == Material.BEACON) {
            location.getBlock().setType(Material.AIR);
        }

        setActive(false);
        setHealth(0);
        setCurrentLocation(null);
        // Clearing the cooldowns lets the next event start without earlier hitters still listed.
        getCooldownToHit().clear();
    }

    /**
     * Sweeps every configured location whether or not an event is running.
     */
    public void removeAllCores() {
        for (Location location : getLocationList()) {
            for (Entity entity : location.getWorld().getNearbyEntities(location.clone().add(0.5, 0, 0.5), 0.3, 0.6, 0.3)) {
                if (!(entity instanceof ArmorStand)) continue;

                entity.remove();
            }

            if (location.getBlock().getType() == Material.BEACON) {
                location.getBlock().setType(Material.AIR);
            }
        }
    }

    /**
     * Returns the live list, so callers' changes alter the pool that startEvent picks from.
     */
    public List<Location> getLocationList() {
        return locationList;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public List<Player> getCooldownToHit() {
        return cooldownToHit;
    }
}
