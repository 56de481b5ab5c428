/*
 * Loads, runs and saves the destroy-the-core plugin. On enable it writes the default config and
 * creates the DTCManager. It then fills the manager's location list from the "locations" string
 * list, registers the command and three listeners, and builds the hopper menu. On disable it
 * writes the manager's locations back to the config before calling removeAllCores. The manager is
 * created first because the location loading and the listener constructors both read it.
 */
package net.selvalor.dtc;

import java.util.ArrayList;
import java.util.List;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.crankedutils.utils.serializer.location.LocationSerializerDeserializer;
import net.selvalor.dtc.commands.DTCCommand;
import net.selvalor.dtc.inventory.DTCInventory;
import net.selvalor.dtc.listeners.DTCSummonerListener;
import net.selvalor.dtc.listeners.DestroyCoreListener;
import net.selvalor.dtc.listeners.PlaceLocationSetter;
import net.selvalor.dtc.struct.DTCManager;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class is the core plugin class, creating this
 * doesn't start the event, this will only instantiate listeners
 * loading and unloading the data
 */
public class DTCPlugin extends JavaPlugin {

    private DTCManager dtcManager;
    private CommandManager commandManager;
    private DTCInventory dtcInventory;

    public void onEnable() {

        saveDefaultConfig();

        // DestroyCoreListener keeps this manager reference from its constructor, so the manager
        // has to exist before registerListeners runs.
        dtcManager = new DTCManager(this);
        registerLocationsFromConfig();

        commandManager = new CommandManager(this);
        commandManager.register(new DTCCommand(this));

        registerListeners(getServer().getPluginManager());
        // Built last; in the shown code it is only read when a player runs the bare command.
        dtcInventory = new DTCInventory();
    }

    public void onDisable() {
        // Core locations are written back first, while the manager still holds them.
        saveLocationsToConfig();
        dtcManager.removeAllCores();
    }

    private void registerListeners(PluginManager pluginManager) {
        pluginManager.registerEvents(new PlaceLocationSetter(this), this);
        pluginManager.registerEvents(new DTCSummonerListener(this), this);
        pluginManager.registerEvents(new DestroyCoreListener(this), this);
    }

    /**
     * @see DTCManager#getLocationList()
     */
    public void saveLocationsToConfig() {
        // Each location becomes one serialized string, and the whole "locations" key is replaced
        // by the new list, so a location removed from the manager also disappears from the file.
        // Both onDisable and the save subcommand call this.
        FileConfiguration yamlConfiguration = getConfig();
        List<String> locations = new ArrayList<>();
        for (Location location : dtcManager.getLocationList()) {
            locations.add(LocationSerializerDeserializer.serialize(location));
        }
        yamlConfiguration.set("locations", locations);
        saveConfig();
    }

    /**
     * Only call once, on initialization of {@link DTCPlugin} class
     */
    private void registerLocationsFromConfig() {
        FileConfiguration yamlConfiguration = getConfig();
        // Without the key nothing is loaded. Entries are appended to whatever the manager's list
        // already holds rather than replacing it.
        if (yamlConfiguration.contains("locations")) {
            List<String> locations = yamlConfiguration.getStringList("locations");
            for (String string : locations) {
                dtcManager.getLocationList().add(LocationSerializerDeserializer.deserialize(string));
            }
        }
    }

    public DTCManager getDtcManager() {
        return dtcManager;
    }

    public DTCInventory getDtcInventory() {
        return dtcInventory;
    }
}
