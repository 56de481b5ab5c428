// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import org.bukkit.Location;

public class LocationUtils {
    public static String locationToFancy(Location location) {
        return location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ();
    }

    public static String locationToFancySav(Location location) {
        return locationToFancy(location) + " in " + location.getWorld().getName();
    }
}
