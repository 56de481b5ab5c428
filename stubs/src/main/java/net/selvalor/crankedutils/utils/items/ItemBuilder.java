// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils.items;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack itemStack;
    private final ItemMeta meta;

    public ItemBuilder(Material material, String name, String... lore) {
        itemStack = new ItemStack(material);
        meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
    }

    public ItemBuilder colorize() {
        meta.setDisplayName(CC.translate(meta.getDisplayName()));
        meta.setLore(meta.getLore().stream().map(CC::translate).collect(Collectors.toList()));
        return this;
    }

    public ItemBuilder setGlowing() {
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        return this;
    }

    public ItemStack build() {
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
