// Stand-in for Bukkit.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Ignores fallbackPrefix and overwrites taken labels, unlike Bukkit.
     */
    public boolean register(String label, String fallbackPrefix, Command command) {
        knownCommands.put(label.toLowerCase(), command);
        for (String alias : command.getAliases()) { knownCommands.put(alias.toLowerCase(), command); }
        return true;
    }

    public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }
}
