// Stand-in for Bukkit; nothing renders fireworks, so their effects and power go unkept.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.*;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }
}

/**
 * Every non-air item gets this one meta class, so any item's meta casts to FireworkMeta; Bukkit
 * gives firework meta only to fireworks.
 */
class Meta implements FireworkMeta, PersistentDataContainer {
    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Map<NamespacedKey, Object> data = new HashMap<>();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }

    /**
     * The restriction flag is ignored, so any level is stored; Bukkit refuses out-of-range levels
     * unless the flag is set.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.put(enchantment, level) == null;
    }

    public Map<Enchantment, Integer> getEnchants() { return new HashMap<>(enchants); }
    public PersistentDataContainer getPersistentDataContainer() { return this; }
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { data.put(key, value); }

    /**
     * The type argument is ignored: the raw value is stored and cast back, with none of Bukkit's
     * checks that it matches.
     */
    @SuppressWarnings("unchecked")
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return (Z) data.get(key); }
    public void addEffect(FireworkEffect effect) { }
    public void setPower(int power) { }

    public Meta clone() {
        Meta copy = new Meta();
        copy.displayName = displayName;
        copy.lore = lore;
        copy.enchants.putAll(enchants);
        copy.data.putAll(data);
        return copy;
    }
}
