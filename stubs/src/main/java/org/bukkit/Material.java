// Stand-in for the Bukkit API (stubs/): the materials that the plug-in names.
package org.bukkit;

public enum Material {
    AIR, OBSIDIAN, DIAMOND_BLOCK, ENCHANTED_GOLDEN_APPLE, RED_DYE
}
