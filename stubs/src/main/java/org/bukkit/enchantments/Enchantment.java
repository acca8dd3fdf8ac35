// Stand-in for the Bukkit API (stubs/).
package org.bukkit.enchantments;

public enum Enchantment {
    SILK_TOUCH
}
