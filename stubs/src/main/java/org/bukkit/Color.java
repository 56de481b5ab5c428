// Stand-in for Bukkit.
package org.bukkit;

/**
 * Bare names only; Bukkit's Color carries RGB values.
 */
public enum Color {
    ORANGE, YELLOW
}
