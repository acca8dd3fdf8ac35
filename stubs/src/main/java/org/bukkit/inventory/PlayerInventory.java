// Stand-in for the Bukkit API (stubs/): a player's hand slot; an empty one holds air.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public void setItem(EquipmentSlot slot, ItemStack item) {
        items.put(slot, item);
    }

    public ItemStack getItemInMainHand() {
        return items.getOrDefault(EquipmentSlot.HAND, new ItemStack(Material.AIR));
    }
}
