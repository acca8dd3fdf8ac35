/*
 * Implements "slsmp-health get <player>", which reports a player's current and maximum health, and
 * "slsmp-health modify <player> <amount>", which adds the amount to the player's base maximum
 * health. Players are looked up by name among those online.
 */
package org.zalteRel.All_InOneSMP.commands;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.zalteRel.All_InOneSMP.Main;

public class HealthCommand
  implements CommandExecutor {
  private final String name = "slsmp-health";
  private Main plugin;
  
  public HealthCommand(Main plugin) {
    this.plugin = plugin;
    plugin.getCommand("slsmp-health").setExecutor(this);
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if ("slsmp-health".equals(command.getName())) {
      Bukkit.getServer().getConsoleSender().sendMessage(String.join(" ", args));
      // Returning false when no arguments are given makes Bukkit show the usage text from the
      // plugin descriptor.
      if (args.length == 0) return false;
      switch (args[0]) {
        case "get" -> {
          if (args.length < 2 || Bukkit.getPlayer(args[1]) == null) {
          sender.sendMessage("Argument 1 must be a Player");
          return true;
        }
        sender.sendMessage( "Player " + args[1] + "'s current health is " + Bukkit.getPlayer(args[1]).getHealth() + " hearts. " + "Their total number of hearts is " + Bukkit.getPlayer(args[1]).getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue() + ".");
        return true;
        }
        case "modify" -> {
          if (args.length < 2 || Bukkit.getPlayer(args[1]) == null) {
            sender.sendMessage("Argument 1 must be a Player");
            return true;
          }
          double health = 0.0D;
          try {
            // A missing third argument throws ArrayIndexOutOfBoundsException here and is caught
            // like an unparsable number, so both get the same reply.
            health = Double.parseDouble(args[2]);
          } catch (Exception e) {
            sender.sendMessage("Argument 2 must be a double or integer");
            return true;
          } 
          // Zero is rejected; negative amounts lower the maximum.
          if (health == 0.0D) {
            sender.sendMessage("Argument 2 cannot be zero");
            return true;
          } 
          // Adds to the base value rather than replacing it: base 20 with amount -4 gives 16, and
          // with 2 gives 22.
          Bukkit.getPlayer(args[1]).getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(Bukkit.getPlayer(args[1]).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + health);
          Bukkit.getPlayer(args[1]).sendMessage("You now have " + Bukkit.getPlayer(args[1]).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + " hearts.");
          sender.sendMessage("Player " + args[1] + " now has " + Bukkit.getPlayer(args[1]).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue() + " hearts.");
          return true;
        }
        // Any first argument other than get or modify lands here.
        default -> { 
          sender.sendMessage("There was an unexpected problem. Please contact quietOtter if this continues occuring."); 
          return true; 
        }
      } 
    } 
    // Reached only if this executor is invoked for a command with another name.
    sender.sendMessage("There was an unexpected problem. Please contact quietOtter if this continues occuring.");
    return true;
  }
}
