// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils.serializer.location;

import org.bukkit.*;

public class LocationSerializerDeserializer {
    public static String serialize(Location location) {
        return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ();
    }

    public static Location deserialize(String text) {
        String[] parts = text.split(";");
        return new Location(Bukkit.getWorld(parts[0]),
                Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }
}
