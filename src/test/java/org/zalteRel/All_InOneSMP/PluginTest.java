/*
 * Tests the plug-in end to end through StandInServer, by feeding it console lines and reading back
 * what it prints. JUnit makes a new instance for each test, so each test gets its own temporary
 * folder and buffer and, on its first run, its own server. Constructing that server replaces the
 * one Bukkit's static methods return. Files written with write before that first run are already
 * in the plug-in's data folder when it enables. The tests then read player state directly through
 * Bukkit.getPlayer.
 */
package org.zalteRel.All_InOneSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Drives the plug-in loaded into the stand-in server, as the console and the players Steve and Alex. */
class PluginTest {
    /**
     * Nine material names in row order, top row first, for Alex's 3x3 grid. StandInServer.craft
     * needs exactly nine and matches them against the plug-in's shaped recipe. It puts the result
     * in Alex's empty main hand, or adds it to a similar stack already held there.
     */
    private static final String CRAFT_HEART = "craft Alex OBSIDIAN DIAMOND_BLOCK OBSIDIAN DIAMOND_BLOCK "
            + "ENCHANTED_GOLDEN_APPLE DIAMOND_BLOCK OBSIDIAN DIAMOND_BLOCK OBSIDIAN";

    /**
     * A new empty directory for each test, used as the server root, so a config.yml or word file
     * written by one test never reaches another.
     */
    @TempDir
    File folder;
    /**
     * Every line the server prints lands here: console messages as they are, and messages to
     * players as "[name] text".
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Stays null until the first run call, so tests can write files before the plug-in enables.
     */
    private StandInServer server;

    /** Writes a file into the plug-in's data folder; before the first run it is there at the start. */
    private void write(String path, String text) throws IOException {
        File file = new File(folder, "plugins/All_InOneSMP/" + path);
        // The data folder doesn't exist before the plug-in first enables, so the parent
        // directories are created here.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /** Starts the server with the plug-in and Steve and Alex on first use, then returns what the lines print. */
    private String run(String... lines) throws Exception {
        // Steve and Alex join only after load, so the plug-in is already enabled and its listeners
        // are registered when they arrive.
        if (server == null) {
            server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
            server.load(getClass().getClassLoader());
            server.handle("join Steve");
            server.handle("join Alex");
        }
        // Drops the start-up output and the output of earlier calls, so each call returns only
        // what its own lines printed.
        output.reset();
        for (String line : lines) server.handle(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    private static String lastLine(String printed) {
        List<String> lines = printed.lines().toList();
        // Throws IndexOutOfBoundsException when nothing was printed, because the list is then
        // empty.
        return lines.get(lines.size() - 1);
    }

    private static double maxHealth(String name) {
        // Reads the base maximum; both players start at 20.
        return Bukkit.getPlayer(name).getAttribute(Attribute.GENERIC_MAX_HEALTH).getBaseValue();
    }

    @Test
    void enableCopiesTheWordListAndAddsTheHeartRecipe() throws Exception {
        // With no lines, this only starts the server, which enables the plug-in.
        run();
        assertEquals(List.of("fuck", "fk", "bitch", "dumbass"),
                Files.readAllLines(new File(folder, "plugins/All_InOneSMP/words/censored_words.txt").toPath()));
        // Reads the public recipes list of the Server stub; only the heart recipe should be there.
        assertEquals(1, Bukkit.getServer().recipes.size());
    }

    @Test
    void infoCommandPrintsFourLines() throws Exception {
        // skip(1) discards the first printed line, so only the four lines after it are compared.
        assertEquals(List.of("§9Brindle's Lifesteal SMP Plugin Version v1.0.0", "§9Made as a custom plugin by quietOtter",
                "§9Made with Bukkit 1.17.1", "§cCopyright 2021-2022 quietOtter."), run("/sl-smp").lines().skip(1).toList());
    }

    @Test
    void healthGetTellsHealthAndMaximum() throws Exception {
        assertEquals("Player Steve's current health is 20.0 hearts. Their total number of hearts is 20.0.",
                lastLine(run("/slsmp-health get Steve")));
    }

    @Test
    void healthModifyChangesTheBaseMaximum() throws Exception {
        // The leading player name makes Alex the sender, so the reply to Alex and the notice to
        // Steve both print with their name prefixes; 20 + 4 = 24.
        String printed = run("Alex /slsmp-health modify Steve 4");
        assertTrue(printed.contains("[Steve] You now have 24.0 hearts."));
        assertTrue(printed.contains("[Alex] Player Steve now has 24.0 hearts."));
        assertEquals(24, maxHealth("Steve"));
    }

    @Test
    void healthCommandErrors() throws Exception {
        // The console is the sender here, so replies print without a name prefix and lastLine
        // picks the command's final reply.
        assertEquals("/slsmp-health <get|modify> <player> [amount]", lastLine(run("/slsmp-health")));
        assertEquals("Argument 1 must be a Player", lastLine(run("/slsmp-health get")));
        assertEquals("Argument 1 must be a Player", lastLine(run("/slsmp-health modify")));
        // A name that matches no online player gives the same error as a missing name.
        assertEquals("Argument 1 must be a Player", lastLine(run("/slsmp-health get Nobody")));
        assertEquals("Argument 1 must be a Player", lastLine(run("/slsmp-health modify Nobody 4")));
        assertEquals("Argument 2 must be a double or integer", lastLine(run("/slsmp-health modify Steve lots")));
        assertEquals("Argument 2 cannot be zero", lastLine(run("/slsmp-health modify Steve 0")));
        // An unknown subcommand falls through to the generic error message.
        assertEquals("There was an unexpected problem. Please contact quietOtter if this continues occuring.",
                lastLine(run("/slsmp-health heal Steve")));
        // None of the failing commands above changed the maximum, which is still the starting 20.
        assertEquals(20, maxHealth("Steve"));
    }

    @Test
    void blockerReplacesAMessageWithAListedWordAndLeavesOthers() throws Exception {
        // The trailing blank line in extra.txt matters: the second assertion shows that a blank
        // line blocks nothing. The first shows that a listed word in mixed case still replaces the
        // whole message.
        write("words/extra.txt", "creeper\n\n");
        assertEquals("<Steve> §4i'm stupid", lastLine(run("chat Steve hi DumbAss")));
        assertEquals("<Steve> hello there", lastLine(run("chat Steve hello there")));
    }

    @Test
    void censorModeWinsOverTheBlockerAndEveryWordFileCounts() throws Exception {
        // Both listed words are seven letters long and each becomes seven stars. Creeper matches
        // the lower-case entry in extra.txt, so words from every file in words/ are checked,
        // regardless of case.
        write("config.yml", "censor-filtered-words: true\n");
        write("words/extra.txt", "creeper\n");
        assertEquals("<Steve> hi ******* *******", lastLine(run("chat Steve hi dumbass Creeper")));
    }

    @Test
    void deathStrikesLightningAndNamesTheKiller() throws Exception {
        String printed = run("kill Steve Alex");
        // The World stub prints the lightning line as soon as the plug-in strikes, ahead of the
        // broadcast death message.
        assertTrue(printed.startsWith("Lightning effect struck at"));
        // The death message begins with the dark-red code followed by the victim's name.
        assertTrue(lastLine(printed).matches("§4Steve.+ with the help of Alex"), printed);
    }

    @Test
    void deathWithoutKillerHasNoHelperAndStillCostsHealth() throws Exception {
        String death = lastLine(run("kill Steve"));
        assertTrue(death.startsWith("§4Steve") && !death.contains("with the help of"), death);
        // Even with no killer, the victim loses 2: 20 − 2 = 18.
        assertEquals(18, maxHealth("Steve"));
    }

    @Test
    void lifestealMovesHealthFromVictimToKiller() throws Exception {
        run("kill Steve Alex");
        // The killer gains what the victim loses: Alex goes to 20 + 2 = 22 and Steve to 20 − 2 =
        // 18.
        assertEquals(22, maxHealth("Alex"));
        assertEquals(18, maxHealth("Steve"));
    }

    @Test
    void victimAtBaseTwoIsEliminated() throws Exception {
        // The modify line first lowers Steve's base to 20 − 18 = 2. The kill then eliminates him
        // instead of taking health: his maximum returns to 20 and he becomes a spectator.
        String printed = run("/slsmp-health modify Steve -18", "kill Steve Alex");
        assertEquals(20, maxHealth("Steve"));
        assertEquals(GameMode.SPECTATOR, Bukkit.getPlayer("Steve").getGameMode());
        assertTrue(printed.contains("[Alex] You have eliminated Steve."));
        // The elimination notice is broadcast, so Steve receives it too.
        assertTrue(printed.contains("[Steve] §rAlex has §4eliminated§r Steve from the SMP!"));
    }

    @Test
    void lifestealSwitchedOffLeavesHealthAlone() throws Exception {
        // With lifesteal switched off, a kill by another player changes neither maximum.
        write("config.yml", "enable-lifesteal: false\n");
        run("kill Steve Alex");
        assertEquals(20, maxHealth("Alex"));
        assertEquals(20, maxHealth("Steve"));
    }

    @Test
    void recipeCraftsOneHeart() throws Exception {
        // The expected text follows the ItemStack stub's toString: amount, material, quoted
        // display name, lore list, then enchantments.
        assertEquals("Alex holds 1 RED_DYE \"§cCraftable Heart\" [§rGives you an extra heart!] {SILK_TOUCH=1}",
                lastLine(run(CRAFT_HEART, "hand Alex")));
    }

    @Test
    void usingAHeartRaisesTheMaximumAndUsesOneUp() throws Exception {
        // The second craft stacks onto the first because the results are similar, so Alex holds 2
        // hearts.
        run(CRAFT_HEART, CRAFT_HEART);
        Player alex = Bukkit.getPlayer("Alex");
        // The event is fired directly, not through a "use" line, so the test keeps the event
        // object and can check that it was cancelled.
        PlayerInteractEvent use = new PlayerInteractEvent(alex, alex.getInventory().getItemInMainHand(), EquipmentSlot.HAND);
        Bukkit.getServer().getPluginManager().callEvent(use);
        assertTrue(use.isCancelled());
        assertEquals(22, maxHealth("Alex"));
        // Using one heart of the two leaves 2 − 1 = 1 in the hand.
        assertEquals(1, alex.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    void lastHeartEmptiesTheHandAndAPlainItemIsNoHeart() throws Exception {
        // Using the only heart leaves the hand printing as "nothing", which means it holds air.
        assertEquals("Alex holds nothing", lastLine(run(CRAFT_HEART, "use Alex", "hand Alex")));
        // Plain red dye has no display name or lore, so it is not similar to a heart. Using it
        // leaves all 3 in the hand.
        Bukkit.getPlayer("Alex").getInventory().setItem(EquipmentSlot.HAND, new ItemStack(Material.RED_DYE, 3));
        assertEquals("Alex holds 3 RED_DYE", lastLine(run("use Alex", "hand Alex")));
        // The 22 comes from the single heart used earlier in this test: 20 + 2.
        assertEquals(22, maxHealth("Alex"));
    }
}
