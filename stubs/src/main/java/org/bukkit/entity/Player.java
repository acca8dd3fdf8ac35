// Stand-in for the Bukkit API (stubs/): an online player; what it receives is printed as [name] text.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Location location;
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private Player killer;

    public Player(String name, World world) {
        this.name = name;
        this.location = new Location(world, 0.5, 64, 0.5);
    }

    public String getName() {
        return name;
    }

    public String getPlayerListName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    /** Full health, which can't exceed the maximum. */
    public double getHealth() {
        // Unlike Bukkit, where damage lowers health, this always gives the lesser of 20 and the
        // maximum.
        return Math.min(20, maxHealth.getValue());
    }

    /** Only the maximum health is an attribute of this stand-in. */
    public AttributeInstance getAttribute(Attribute attribute) {
        return maxHealth;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        sendMessage("Your game mode has been updated to " + gameMode);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }
}
