package org.zalteRel.All_InOneSMP.commands;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.zalteRel.All_InOneSMP.Main;

/**
 * Each instance starts from an empty array, so after construction it always holds exactly the one
 * name passed in.
 */
public class DisabledCommand implements CommandExecutor {
    // Names of disabled commands
    private String[] disabledCommands = new String[0];
    public DisabledCommand(Main plugin, String disabledCommandName)
    {
        // Grow the array by one and store the new name in the last slot
        disabledCommands = Arrays.copyOf(disabledCommands, disabledCommands.length + 1);
        disabledCommands[disabledCommands.length - 1] = disabledCommandName;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        boolean isDisabled = false;
        for(String name : disabledCommands)
        {
            // Compares against the command's name, so an alias or the plugin-prefixed label matches too.
            if(Objects.equals(command.getName(), name))
                isDisabled = true;
        }
        if(isDisabled)
            sender.sendMessage("This command has been disabled. Contact and administrator or change the config.yml of the plugin.");

        // Returning true even when nothing matched keeps Bukkit from printing the command's usage
        // text.
        return true;
    }
}
