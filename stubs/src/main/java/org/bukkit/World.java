// Stand-in for the Bukkit API (stubs/): a world that only shows its effects.
package org.bukkit;

public record World(String name) {
    public void strikeLightningEffect(Location location) {
        Bukkit.getServer().out.println("Lightning effect struck at " + location.x() + ", " + location.y() + ", "
                + location.z() + " in " + name);
    }
}
