// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
    AIR, BEACON, BOOK_AND_QUILL, CHEST, TORCH, FIREWORK,
    DIAMOND, GOLD_INGOT, EMERALD, ENDER_PEARL, NETHER_STAR, EXP_BOTTLE
}
