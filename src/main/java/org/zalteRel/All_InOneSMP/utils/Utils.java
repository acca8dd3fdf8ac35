/*
 * Helpers for chat colouring and maximum-health changes; modifyHealth hands off to eliminate when
 * a change would drop maximum health to zero or below.
 */
package org.zalteRel.All_InOneSMP.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class Utils {
    public static String colorStringForChat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
    /**
     * Returns twice hp: 3.0 prints as "3.0", the regex trims it to "3", which parses back to 3.0,
     * so the sum is 6.0; 2.5 stays "2.5" and gives 5.0.
     */
    public static double parseHearts( double hp ) {
        return (hp + (Double.parseDouble(String.valueOf(hp).replaceFirst("\\.0+$", ""))));
    }
    public static void modifyHealth(final Player player, final double scale) {
        double maxHp = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue();
        // With maxHp 2 and scale -2 the sum is 0, so the base resets to 20 and the player is
        // eliminated instead.
        if (maxHp + scale <= 0) {
            maxHp = 20;
            if (player.getKiller() == null) eliminate(player, null);
            else if (player.getKiller() != null) eliminate(player, player.getKiller());
        }
        else maxHp += scale;
        player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(maxHp);
    }

    public static void eliminate(final Player player, final Player killer) {
        // Without a killer only one server-wide message goes out; with a killer, both players also
        // get private messages.
        if (killer == null) Bukkit.broadcastMessage(colorStringForChat(player.getPlayerListName() + " has been &4eliminated&r from the SMP!"));
        else {
            player.sendMessage(colorStringForChat("&4You have been eliminated by &4" + killer.getPlayerListName() + "."));
            killer.sendMessage(colorStringForChat("You have eliminated " + player.getPlayerListName() + "."));
            Bukkit.broadcastMessage(colorStringForChat("&r" + killer.getPlayerListName() + " has &4eliminated&r " + player.getPlayerListName() + " from the SMP!"));
        }
        player.setGameMode(GameMode.SPECTATOR);
    }
}
