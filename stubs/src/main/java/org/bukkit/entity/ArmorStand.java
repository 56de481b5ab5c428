// Stand-in for Bukkit; no renderer or physics, so name visibility and gravity go unkept.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    private String customName;
    private boolean visible = true;
    private boolean small;

    public ArmorStand(Location location) { super(location); }
    public String getCustomName() { return customName; }
    public void setCustomName(String customName) { this.customName = customName; }
    public void setCustomNameVisible(boolean customNameVisible) { }
    public void setGravity(boolean gravity) { }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isSmall() { return small; }
    public void setSmall(boolean small) { this.small = small; }
}
