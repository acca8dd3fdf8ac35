// Stand-in for the Bukkit API (stubs/): a plug-in's commands, data folder, resources and settings.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private File dataFolder;
    private ClassLoader loader;
    private YamlConfiguration config;

    /** Called by the server before onEnable, with the plug-in's plugin.yml. */
    @SuppressWarnings("unchecked")
    public final void init(Map<String, Object> description, File dataFolder, ClassLoader loader) {
        this.name = (String) description.get("name");
        this.dataFolder = dataFolder;
        this.loader = loader;
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) declared.forEach((command, entries) -> commands.put(command,
                new PluginCommand(command, entries == null ? "" : String.valueOf(entries.getOrDefault("usage", "")))));
    }

    public void onEnable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** A command of this plug-in's plugin.yml, null for any other. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The data folder's config.yml over the defaults of the jar's, read once. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            File file = new File(dataFolder, "config.yml");
            try {
                config.load(loader.getResourceAsStream("config.yml"));
                if (file.isFile()) config.load(new FileInputStream(file));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
    }

    /** Copies the jar's resource into the data folder; a file already there stays unless replace is set. */
    public void saveResource(String path, boolean replace) {
        path = path.replace('\\', '/');
        File file = new File(dataFolder, path);
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
            if (file.exists() && !replace) return;
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
