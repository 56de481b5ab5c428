// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private final Location location;

    public Entity(Location location) { this.location = location; }
    public Location getLocation() { return location.clone(); }
    /**
     * Bukkit's remove despawns the entity, but this one only takes it out of the collection its
     * world's getEntities returns.
     */
    public void remove() { location.getWorld().getEntities().remove(this); }
}
