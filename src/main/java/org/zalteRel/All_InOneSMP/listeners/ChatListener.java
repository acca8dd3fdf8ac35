/*
 * Loads banned words when constructed and checks every chat message against them. The constructor
 * first copies the bundled list into the data folder if it is not already there, then reads each
 * file in the "words" folder into bannedWords. For each chat event, the lowercased message is
 * searched for any entry as a plain substring. If censoring is enabled, matches are replaced with
 * asterisks. Otherwise, when a word was found and the blocker is on, the whole message is swapped
 * for a configured line.
 */
package org.zalteRel.All_InOneSMP.listeners;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.zalteRel.All_InOneSMP.Main;

public class ChatListener implements Listener {

    private Main plugin;
    /**
     * Entries are stored lower case and matched as substrings, so an entry "cat" also matches
     * inside "concatenate".
     */
    private List<String> bannedWords = new ArrayList<>();

    public ChatListener(Main main) {
        this.plugin = main;
        // Must run before loadWords, which lists the "words" folder that this call creates.
        createWords();
        loadWords();
    }

    @EventHandler
    public void on(AsyncPlayerChatEvent e) {
        // This lowercased copy is only used for detection; filtering below works on the original
        // text.
        String message = e.getMessage().toLowerCase();
        boolean hasBadWord = false;
        for (String bannedWord : bannedWords) {
            if (message.contains(bannedWord)) {
                hasBadWord = true;
            }
        }

        // Censoring takes priority over the blocker, and filter returns a message with no match
        // unchanged.
        if (plugin.config.getBoolean("censor-filtered-words")) {
            e.setMessage(filter(e.getMessage()));
        } else if (hasBadWord && plugin.config.getBoolean("funny-chat-blocker") && !plugin.config.getBoolean("censor-filtered-words")) {
            // The player's text is replaced entirely, not just the matched words.
            e.setMessage(ChatColor.DARK_RED + plugin.config.getString("funny-chat-blocker-message"));
        }

    }

    public String filter(String message) {
            for (String word : bannedWords) {
                if (message.toLowerCase().contains(word.toLowerCase())) {
                    String replacement = star(word.length());
                    // Pattern.quote keeps regex characters in an entry literal, and (?i) matches
                    // any casing. For example, "cat" turns "Cat cAT" into "*** ***".
                    message = message.replaceAll("(?i)" + Pattern.quote(word), replacement);
                }
            }
        return message;
    }

    /**
     * Builds one asterisk per character, so star(3) is "***" and star(0) is "".
     */
    public String star(int size) {
        String star = "";
        for (int counter = 0; counter < size; counter++) {
            star += "*";
        }
        return star;
    }


    public void createWords() {
        File file = new File(this.plugin.getDataFolder(), "words" + File.separator + "censored_words.txt");
        if (!file.exists())
            this.plugin.saveResource("words" + File.separator + "censored_words.txt", true);
    }

    public void loadWords() {
        // Clearing first lets a repeated call reload the words without duplicating entries.
        this.bannedWords.clear();
        File folder = new File(this.plugin.getDataFolder(), "words");
        // Every file in the folder is read, not only censored_words.txt.
        for (File file : folder.listFiles()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(file.getPath()));
                String line = br.readLine();
                while (line != null) {
                    // One entry per line. Blank lines are skipped, as an empty entry would match every
                    // message.
                    if (!line.isBlank()) this.bannedWords.add(line.toLowerCase());
                    line = br.readLine();
                }
                // On an IOException the catch skips this close, and any lines read before the
                // failure stay in the list.
                br.close();
            } catch (IOException ioException) {}
        }
    }

}
