/*
 * Replaces any chat message containing a listed word, matched case-insensitively as a substring,
 * with one fixed dark-red line.
 */
package org.zalteRel.All_InOneSMP.commands;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.zalteRel.All_InOneSMP.Main;

public class ChatListener
    implements Listener {
  private Main plugin;
  private String[] bannedWords = new String[] {"fuck", "fk", "bitch", "dumbass" };
  public ChatListener(Main plugin) {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void on(AsyncPlayerChatEvent e) {
    String message = e.getMessage().toLowerCase();
    boolean hasBadWord = false;
    for (String bannedWord : this.bannedWords) {
      // Substring match, so "fk" also hits inside longer words; a single match is enough to
      // replace the message.
      if (message.contains(bannedWord))
      hasBadWord = true; 
    }
    if (hasBadWord)
    e.setMessage(ChatColor.DARK_RED + "i'm stupid"); 
  }
}
