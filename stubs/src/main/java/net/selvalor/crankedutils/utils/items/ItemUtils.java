// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils.items;

import org.bukkit.inventory.ItemStack;

public class ItemUtils {
    public static ItemStack decreaseItemStackAmountByOne(ItemStack itemStack) {
        if (itemStack.getAmount() <= 1) {
            return null;
        }
        itemStack.setAmount(itemStack.getAmount() - 1);
        return itemStack;
    }
}
