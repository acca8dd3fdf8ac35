// Stand-in for the Bukkit API (stubs/): settings read from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** Reads the stream's top-level keys over those already held, and closes it; null reads nothing. */
    public void load(InputStream in) throws IOException {
        if (in == null) return;
        try (in) {
            Map<String, Object> loaded = new Yaml().load(in);
            if (loaded != null) values.putAll(loaded);
        }
    }
}
