/*
 * Restarts the shared server through startServer, then checks what disabling the plugin leaves: a
 * config holding only the locations list, an empty core block and no label. A reloaded plugin must
 * then start a core at the saved block, and one hit must take its health from 30 to 29.
 */
package net.selvalor.dtc;

import static net.selvalor.dtc.JobsTest.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.junit.Test;

public class RestartTest {
    @Test
    public void disableSavesAndClearsCoresAndEnableLoadsLocations() throws Exception {
        startServer();
        register(7);
        dtc(console, "start");
        server.disablePlugin(plugin);
        assertEquals(Arrays.asList("locations:", "- world;7.0;64.0;7.0"), Files.readAllLines(CONFIG.toPath()));
        assertEquals(Material.AIR, block(7).getType());
        assertTrue(entities(ArmorStand.class).isEmpty());

        plugin = (DTCPlugin) server.loadPlugin();
        dtc(console, "start");
        assertTrue(hit(server.addPlayer("Admin", true), 7));
        assertEquals(29, plugin.getDtcManager().getHealth());
    }
}
