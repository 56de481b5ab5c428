// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class CustomItemUtils {
    private static final NamespacedKey KEY = new NamespacedKey("crankedutils", "custom_item");

    public static ItemStack setCrankedCustomItem(ItemStack itemStack, String id) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.getPersistentDataContainer().set(KEY, PersistentDataType.STRING, id);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    public static boolean isCrankedCustomItem(ItemStack itemStack) { return getCrankedCustomItem(itemStack) != null; }

    public static String getCrankedCustomItem(ItemStack itemStack) {
        ItemMeta meta = itemStack.getItemMeta();
        return meta == null ? null : meta.getPersistentDataContainer().get(KEY, PersistentDataType.STRING);
    }
}
