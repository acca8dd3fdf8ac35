// Stand-in for the Bukkit API (stubs/): the static entry to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    /** An online player: the exact name, ignoring case, first, else the first name starting with it. */
    public static Player getPlayer(String name) {
        Player found = null;
        for (Player player : server.players.values()) {
            if (player.getName().equalsIgnoreCase(name)) return player;
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) found = player;
        }
        return found;
    }

    /** Sends the message to every online player and to the console. */
    public static void broadcastMessage(String message) {
        for (Player player : server.players.values()) player.sendMessage(message);
        server.getConsoleSender().sendMessage(message);
    }
}
