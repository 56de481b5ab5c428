// Stand-in for the maker's loottable library.
package net.selvalor.loottable.struct;

import java.util.*;

import org.bukkit.Material;

public enum LootTableType {
    MYTHIC_KEY(Material.DIAMOND, Material.GOLD_INGOT),
    ABYSS_KEY(Material.EMERALD, Material.ENDER_PEARL),
    SEASON_KEY(Material.NETHER_STAR, Material.EXP_BOTTLE);

    private final List<Material> items;

    LootTableType(Material... items) { this.items = Arrays.asList(items); }
    public List<Material> getItems() { return items; }
}
