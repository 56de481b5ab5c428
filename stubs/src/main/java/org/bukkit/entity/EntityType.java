// Stand-in for Bukkit.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND
}
