// Stand-in for the maker's loottable library.
package net.selvalor.loottable;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class LootTableAPI {
    public static ItemStack getRandomLootItem(LootTableType type) {
        List<Material> table = type.getItems();
        return new ItemStack(table.get(ThreadLocalRandom.current().nextInt(table.size())));
    }
}
