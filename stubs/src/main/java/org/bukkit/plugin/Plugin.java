// Stand-in for Bukkit.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();
    String getName();
}
