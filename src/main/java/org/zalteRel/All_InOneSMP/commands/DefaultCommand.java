/*
 * Handles the "sl-smp" command by logging its arguments to the console and sending the caller four
 * lines of plugin information.
 */
package org.zalteRel.All_InOneSMP.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.zalteRel.All_InOneSMP.Main;

public class DefaultCommand
  implements CommandExecutor {
  private final String name = "sl-smp";
  private Main plugin;
  
  public DefaultCommand(Main plugin) {
    this.plugin = plugin;
    // Binds itself as executor at construction, so creating the object is all the registration
    // needed.
    plugin.getCommand("sl-smp").setExecutor(this);
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if ("sl-smp".equals(command.getName())) {
      Bukkit.getServer().getConsoleSender().sendMessage(String.join(" ", args));
      sender.sendMessage(ChatColor.BLUE + "Brindle's Lifesteal SMP Plugin Version v1.0.0");
      sender.sendMessage(ChatColor.BLUE + "Made as a custom plugin by quietOtter");
      sender.sendMessage(ChatColor.BLUE + "Made with Bukkit 1.17.1");
      sender.sendMessage(ChatColor.RED + "Copyright 2021-2022 quietOtter.");
      return true;
      } 

        
    // Every path returns true, so Bukkit never prints the command's usage text.
    return true;
    }
  }
