// Stand-in for the Bukkit API (stubs/): the server's in-memory state and where every message is printed.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server is an interface; this stub is a class with public players and recipes fields.
 */
public class Server {
    public final PrintStream out;
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final List<Recipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    public Server(PrintStream out) {
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }
}
