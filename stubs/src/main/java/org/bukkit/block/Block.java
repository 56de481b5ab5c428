// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) { this.location = new Location(world, x, y, z); }
    public Material getType() { return type; }
    /**
     * Only this object's field changes here, while Bukkit's setType also changes the block in the
     * world and applies physics.
     */
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location.clone(); }
}
