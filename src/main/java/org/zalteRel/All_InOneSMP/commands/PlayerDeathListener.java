/*
 * Turns each player death into a randomly chosen joke death message and shifts maximum health
 * between the players involved. It also lets players consume a custom heart item for extra maximum
 * health. Both handlers take the health step from the plugin's heartIncrement and route every
 * change through Utils.modifyHealth, which resets a player to 20 and moves them to spectator once
 * their maximum health would fall to zero or below. The heart item is recognised by comparing its
 * display name, lore and material against Main.heartItem.
 */
package org.zalteRel.All_InOneSMP.commands;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.zalteRel.All_InOneSMP.Main;
import org.zalteRel.All_InOneSMP.utils.Utils;

/**
 * Deprecation warnings from the Bukkit calls used by both handlers are suppressed for the whole
 * class.
 */
@SuppressWarnings("deprecation")
public class PlayerDeathListener implements Listener {
    /**
     * The owning plugin, which supplies the config, the console sender and the heartIncrement that
     * both handlers add or subtract.
     */
    private Main plugin;
    /**
     * Templates for the death broadcast; every entry contains the literal "(Player)", which on()
     * swaps for the victim's name. Selection is uniform over indices, so an entry listed twice,
     * like the last one, comes up twice as often as the others.
     */
    private String deathMessages[] = {
            "(Player) answered a rhetorical question.",
            "(Player) ate a black hole.",
            "(Player) ate a pear.",
            "(Player) ate a very hot chili.",
            "(Player) ate too many chicken nuggets.",
            "(Player) became a crazy scientist.",
            "(Player) chewed 5 gum",
            "(Player) condensed in soda",
            "(Player) dabbed on the haters.",
            "(Player) deserved it",
            "(Player) did something stupid.",
            "(Player) didn't read the instructions.",
            "(Player) didn't think this one through",
            "(Player) disconnected",
            "(Player) dived from a great height into shallow water",
            "(Player) drowned in oxygen.",
            "(Player) drowned in soup",
            "(Player) dug straight down.",
            "(Player) evaporated.",
            "(Player).exe has stopped working",
            "(Player) exploded",
            "(Player) face palmed the floor.",
            "(Player) flipped the switch",
            "(Player) forgot their friend's birthday.",
            "(Player) forgot to bring their UNO reverse card.",
            "(Player) found Shrek's swamp.",
            "(Player) got a cybernetic upgrade.",
            "(Player) got a robot arm: that turned rogue and attacked them.",
            "(Player) got a rock in their shoe",
            "(Player) got a sunburn from the moon???",
            "(Player) got beat up.",
            "(Player) got fired.",
            "(Player) got gunned down... with a water pistol.",
            "(Player) got hit by a child on a bike.",
            "(Player) got hit by a raining taco.",
            "(Player) got hit by a wood plank.",
            "(Player) had to do their chores.",
            "(Player) has left the chat.",
            "(Player) is a madlad.",
            "(Player) is now a level 1 crook",
            "(Player) is stuck in a paradox.",
            "(Player) jumped into a black hole.",
            "(Player) jumped into a laundry chute.",
            "(Player) left their microwave on too long.",
            "(Player) lost their tardis.",
            "(Player) made a spelling error.",
            "(Player)'s mum walked in.",
            "(Player) pressed a big red button",
            "(Player) reminded the teacher of the homework.",
            "(Player) taught a llama how to drive.",
            "(Player) thought these death messages weren't funny.",
            "(Player) thought they were in creative mode",
            "(Player) tripped over.",
            "(Player) was lost in the vacuum of space.",
            "(Player) was put down for aggressive behavior...",
            "(Player) was shot with a confetti gun.",
            "(Player) watched Fallen Kingdom Minecraft parody and cried.",
            "(Player)'s builders club expired.",
            "(Player)'s plane of existence ceased to exist.",
            "(Player)'s toilet was too far away.",
            "(Player) forgot to breathe",
            "(Player) forgot to drink a healing potion",
            "(Player) got coffin danced",
            "(Player) got gnome'd",
            "(Player) got stuck in an elevator",
            "(Player) headed right into the path of danger",
            "(Player) is a failure",
            "(Player) is dead, not a big surprise.",
            "(Player) is no more",
            "(Player) laughed at a funeral",
            "(Player) left the oven on",
            "(Player) mined a diamond block; above lava. RIP",
            "(Player) wants to go cry",
            "(Player) was camping",
            "(Player) went to get a snack...",
            "(Player) broke their charger",
            "(Player) forgot to charge their phone before sleeping",
            "(Player) forgot to reverse the polarity",
            "(Player) got friendzoned",
            "(Player) stood on a rake",
            "(Player) was arrested for several crimes",
            "(Player) had Thor fly over to their house for being mean.",
            "(Player) is raging.",
            "(Player) should have gone for the head.",
            "(Player) went afk",
            "(Player)'s free trial expired",
            "(Player)'s kids were taken by Karen.",
            "(Player)'s pet died",
            "(Player)'s sibling's Xbox time started",
            "(Player) ate a very sour lime.",
            "(Player) called the teacher mum",
            "(Player) committed eat soap",
            "(Player) committed red chat message",
            "(Player) couldn't pay their electricity bill",
            "(Player) couldn't swim",
            "(Player) couldn't think of a comeback",
            "(Player) deleted system 32",
            "(Player) did an oopsie",
            "(Player) didn't get much sleep",
            "(Player) didn't join the 9 year old army",
            "(Player) didn't laugh at pickle rick.",
            "(Player) downloaded a virus.",
            "(Player) downloaded exploits.",
            "(Player) drank a gallon of taco bell hot sauce.",
            "(Player) laughed at Rick Astley",
            "(Player) drank lava?",
            "(Player) dropped their croissant.",
            "(Player) dropped their phone in the toilet.",
            "(Player) drove a car... of a cliff",
            "(Player) forgot to wash their hands",
            "(Player) got a 2 minute unskippable ad",
            "(Player) got a 10% battery warning",
            "(Player) got April fooled in the wrong month",
            "(Player) got arrested",
            "(Player) got asked to answer the teacher when they didn't put their hand up.",
            "(Player) got lost in IKEA",
            "(Player) got reverse uno carded",
            "(Player) got rick rolled",
            "(Player) got scammed",
            "(Player) got stung by a wasp",
            "(Player) got this is sparta'd",
            "(Player) had one job.",
            "(Player) has fallen into the river in lego city",
            "(Player) is being tracked by the FBI",
            "(Player) is cancelled",
            "(Player) is ceiling gang.",
            "(Player) is mad.",
            "(Player) lagged.",
            "(Player)'s life licence expired.",
            "(Player) lost a few braincells",
            "(Player) lost their locker key.",
            "(Player) posted cringe",
            "(Player) pressed alt + f4",
            "(Player) put the USB in the wrong way.",
            "(Player) ran out of toilet paper",
            "(Player) said a not nice word",
            "(Player) shared their opinion in a comments section",
            "(Player) should've seen that coming",
            "(Player) skipped an ad.",
            "(Player) slipped on a banana peel",
            "(Player) smashed their keyboard",
            "(Player) thought they could fly",
            "(Player) tried to fly",
            "(Player) used /e slip",
            "(Player) was abducted by aliens",
            "(Player) was chosen as a sacrifice",
            "(Player) was part of the 50% Thanos wiped out",
            "(Player) watched an emotional film",
            "(Player) woke up on the wrong side of the bed",
            "(Player) died. (oof)",
            "(Player) Took an L",
            "(Player) Was obliterated",
            "(Player) got rekt",
            "(Player) was Absolutely Destroyed",
            "(Player) wasnt good enough",
            "(Player) wasnt good enough",
    };

    /**
     * The plugin must not be null, since both handlers dereference it on every event.
     */
    public PlayerDeathListener(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Replaces the vanilla death text, then adjusts maximum health: a player killer gains
     * heartIncrement, and the victim loses it whether or not there was a killer.
     */
    @EventHandler
    public void on(final PlayerDeathEvent e) {
        final FileConfiguration config = plugin.getConfig();
        config.getList("messages");
        // A fresh Random is made for each death; nextInt(length) yields 0 to length-1, so the
        // index is always in range for this non-empty array.
        final Random random = new Random();
        String selecteddeathmessage = deathMessages[random.nextInt(deathMessages.length)];
        // The section-sign code 4 colours this console line dark red; the logged text is the
        // template before the name is filled in.
        plugin.getConsole().sendMessage("\u00A7" + "4Selected '" + selecteddeathmessage + "' death message");
        // replace swaps every occurrence, so "(Player).exe has stopped working" for a victim named
        // Steve becomes "Steve.exe has stopped working".
        String deathMessage = selecteddeathmessage.replace("(Player)", e.getEntity().getName());
        // getKiller is only set when another player caused the death, giving for example "Steve
        // got rekt with the help of Alex".
        if (e.getEntity().getKiller() instanceof Player) deathMessage += " with the help of " + e.getEntity().getKiller().getName();
        // The colour is prepended after all concatenation so the whole line, killer suffix
        // included, shows dark red.
        deathMessage = ChatColor.DARK_RED + deathMessage;
        e.setDeathMessage(deathMessage);
        final Player killed = e.getEntity();
        final Player killer = e.getEntity().getKiller();
        // The killer is adjusted first; if the victim's loss takes their maximum health to zero or
        // below, modifyHealth eliminates them and names this killer in the broadcast.
        if (killer != null) {
            Utils.modifyHealth(killer, plugin.heartIncrement);
            Utils.modifyHealth(killed, -plugin.heartIncrement);
        } else {
            Utils.modifyHealth(killed, -plugin.heartIncrement);
        }
    }

    /**
     * Any interaction while holding the heart item grants heartIncrement of maximum health and
     * consumes one item from the hand used.
     */
    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        // Empty-handed interactions carry no item, so there is nothing to compare.
        if (event.getItem() == null) return;

        final ItemMeta meta = event.getItem().getItemMeta(), heartMeta = Main.heartItem.getItemMeta();
        // Without meta on either item no match is possible, so the event is left untouched.
        if (meta == null || heartMeta == null) return;
        // Display names match case-insensitively, but lore must be present and exactly equal, so
        // an item with the same name and no lore is rejected.
        if (meta.getDisplayName().equalsIgnoreCase(heartMeta.getDisplayName()) && meta.getLore() != null && meta.getLore().equals(heartMeta.getLore())) {
            // The material must also match, so copying the name and lore onto another item type
            // does not work.
            if (event.getItem().getType() == Main.heartItem.getType()) {
                // Cancelling stops the item's normal use, such as placing it as a block, so a use
                // only heals.
                event.setCancelled(true);
                Utils.modifyHealth(event.getPlayer(), plugin.heartIncrement);
                // The consumed item can only be written back when the event names which hand was
                // used.
                if (event.getHand() != null) {
                    // Using the last heart leaves an air stack in the hand
                    ItemStack stack = event.getItem().getAmount() - 1 == 0 ? new ItemStack(Material.AIR, 2) : event.getItem();
                    // With 3 hearts held, the same stack is set to 2 and written back; with 1
                    // held, the new AIR stack of 2 drops to 1, so the slot ends up empty.
                    stack.setAmount(stack.getAmount() - 1);
                    event.getPlayer().getInventory().setItem(event.getHand(), stack);
                }
            }
        }
    }
}
