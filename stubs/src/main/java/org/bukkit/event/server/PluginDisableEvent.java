// Stand-in for Bukkit.
package org.bukkit.event.server;

import org.bukkit.event.Event;

/**
 * Empty here, unlike Bukkit's event, which gives the plugin being disabled.
 */
public class PluginDisableEvent extends Event {
}
