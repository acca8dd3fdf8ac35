// Stand-in for the Bukkit API (stubs/): the console prints what it receives as it is.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println(message);
    }
}
