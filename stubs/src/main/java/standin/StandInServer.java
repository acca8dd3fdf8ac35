// Stand-in for the Minecraft server (stubs/): loads the plug-ins of plugins/ into the stand-in Bukkit API,
// then runs the console's lines (see the README) until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final File folder;
    private final Server server;
    private final World world = new World("world");
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.server = new Server(out);
        Bukkit.setServer(server);
    }

    public static void main(String[] args) throws IOException {
        StandInServer host = new StandInServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                host.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
            } catch (Exception e) {
                System.out.println("Could not load " + jar + ": " + e);
            }
        }
        System.out.println("Done. Lines: join, chat, kill, craft, use, hand, /command, <player> /command, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            host.handle(line);
        }
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, as the server does, and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.get("name")), loader);
        plugins.add(plugin);
        server.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].startsWith("/")) {
                command(server.getConsoleSender(), words);
                return;
            }
            switch (words[0]) {
                case "" -> { }
                case "join" -> {
                    server.players.put(words[1], new Player(words[1], world));
                    Bukkit.broadcastMessage(words[1] + " joined the game");
                }
                case "chat" -> {
                    Player player = player(words[1]);
                    // The chat event runs here on the calling thread, whereas the server normally
                    // fires it asynchronously, off the main thread.
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(line.trim().split(" +", 3)[2]);
                    server.getPluginManager().callEvent(event);
                    Bukkit.broadcastMessage("<" + player.getName() + "> " + event.getMessage());
                }
                case "kill" -> {
                    Player victim = player(words[1]), killer = words.length > 2 ? player(words[2]) : null;
                    victim.setKiller(killer);
                    PlayerDeathEvent event = new PlayerDeathEvent(victim,
                            victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
                    server.getPluginManager().callEvent(event);
                    if (event.getDeathMessage() != null) Bukkit.broadcastMessage(event.getDeathMessage());
                }
                case "craft" -> craft(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                case "use" -> {
                    Player player = player(words[1]);
                    ItemStack hand = player.getInventory().getItemInMainHand();
                    server.getPluginManager().callEvent(
                            new PlayerInteractEvent(player, hand.getType() == Material.AIR ? null : hand, EquipmentSlot.HAND));
                }
                case "hand" -> {
                    ItemStack hand = player(words[1]).getInventory().getItemInMainHand();
                    server.out.println(words[1] + " holds " + (hand.getType() == Material.AIR ? "nothing" : hand));
                }
                default -> {
                    if (words.length < 2 || !words[1].startsWith("/")) throw new IllegalArgumentException("unknown line");
                    command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
                }
            }
        } catch (RuntimeException e) {
            server.out.println("Could not run '" + line + "': " + e.getMessage());
        }
    }

    private Player player(String name) {
        Player player = server.players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    /** Runs "/label args" as the sender, and reports an unknown command, a false (usage) and an exception. */
    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command == null) continue;
            try {
                if (command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, label,
                        Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.getUsage().replace("<command>", label));
                }
            } catch (RuntimeException e) {
                sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
                server.out.println("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName()
                        + ": " + e);
            }
            return;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** Matches the 3x3 grid against the shaped recipes and puts the result in the main hand. */
    private void craft(Player player, String[] materials) {
        if (materials.length != 9) throw new IllegalArgumentException("craft takes nine materials");
        Material[] grid = new Material[9];
        for (int i = 0; i < 9; i++) grid[i] = Material.valueOf(materials[i].toUpperCase());
        for (Recipe recipe : server.recipes) {
            // Only shaped recipes are tried; shapeless ones, which the game also crafts, never
            // match here.
            if (!(recipe instanceof ShapedRecipe shaped) || !matches(shaped, grid)) continue;
            // Unlike a crafting table, no ingredients are used up. The result goes straight to the
            // main hand, stacking onto a similar item, and the craft fails if another item is
            // held.
            ItemStack result = shaped.getResult(), hand = player.getInventory().getItemInMainHand();
            if (hand.getType() == Material.AIR) player.getInventory().setItem(EquipmentSlot.HAND, result);
            else if (hand.isSimilar(result)) hand.setAmount(hand.getAmount() + result.getAmount());
            else throw new IllegalStateException(player.getName() + "'s hand holds another item");
            return;
        }
        throw new IllegalArgumentException("no recipe matches");
    }

    /**
     * A shape is matched only from the grid's top-left corner, exactly as written. The game also
     * accepts a smaller shape shifted within the grid, and any shape mirrored.
     */
    private static boolean matches(ShapedRecipe recipe, Material[] grid) {
        String[] shape = recipe.getShape();
        Map<Character, Material> ingredients = recipe.getIngredientMap();
        for (int i = 0; i < 9; i++) {
            int row = i / 3, column = i % 3;
            Material wanted = row < shape.length && column < shape[row].length()
                    ? ingredients.get(shape[row].charAt(column)) : null;
            if (grid[i] != (wanted == null ? Material.AIR : wanted)) return false;
        }
        return true;
    }
}
