// Stand-in for Bukkit.
package org.bukkit;

public enum Sound {
    GLASS, SUCCESSFUL_HIT, ANVIL_LAND, LEVEL_UP
}
