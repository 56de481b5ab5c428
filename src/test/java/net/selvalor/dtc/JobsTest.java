/*
 * JUnit tests driving the DTC plugin through one StandInServer, world and console that startServer
 * creates once for all tests. Commands go in as "dtc <args>" text, and events are built by hand,
 * sent through server.callEvent and read back for their cancelled flag. Each test gets fresh Admin
 * and Bob players. Before each test, reset ends any running event, then clears the registered
 * locations and the entities. Every core sits at block (x, 64, x).
 */
package net.selvalor.dtc;

import static net.selvalor.loottable.struct.LootTableType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.dtc.struct.DTCManager;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.junit.*;

import standin.StandInServer;
import standin.StandInServer.Console;
import standin.StandInServer.StandInPlayer;

public class JobsTest {
    /**
     * Deleted before loading, so the exists check proves this run wrote the file.
     */
    static final File CONFIG = new File("target/plugins/DestroyTheCore/config.yml");
    /**
     * RestartTest imports these statically and calls startServer again, which replaces all four.
     */
    static StandInServer server;
    static DTCPlugin plugin;
    static World world;
    static Console console;

    @BeforeClass
    public static void startServer() throws Exception {
        CONFIG.delete();
        server = new StandInServer(new File("target/plugins"));
        plugin = (DTCPlugin) server.loadPlugin();
        world = server.getWorld("world");
        console = server.getConsoleSender();
    }

    static void dtc(CommandSender sender, String args) {
        server.dispatchCommand(sender, "dtc " + args);
    }

    /**
     * Returns the event after its handlers ran, so callers can read the plugin's cancel decision.
     */
    static <T extends Event> T call(T event) {
        server.callEvent(event);
        return event;
    }

    static boolean hit(Player player, int x) {
        return call(new PlayerInteractEvent(player, block(x))).isCancelled();
    }

    /**
     * x equals z at height 64, so block(3) prints as 3, 64, 3.
     */
    static Block block(int x) {
        return world.getBlockAt(x, 64, x);
    }

    /**
     * Adds straight to the manager's list, skipping the setter item and the config.
     */
    static void register(int x) {
        plugin.getDtcManager().getLocationList().add(block(x).getLocation());
    }

    static <T> List<T> entities(Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Drops each § and the character after it, so §6§lCore reads Core; an empty list throws.
     */
    static String last(List<String> messages) {
        return messages.get(messages.size() - 1).replaceAll("\u00A7.", "");
    }

    private final DTCManager manager = plugin.getDtcManager();
    private final StandInPlayer admin = server.addPlayer("Admin", true);
    private final StandInPlayer bob = server.addPlayer("Bob", false);

    @Before
    public void reset() {
        // Ends first so that a core left by the last test cannot make start refuse.
        dtc(console, "end");
        manager.getLocationList().clear();
        world.getEntities().clear();
    }

    private static void fill(StandInPlayer player) {
        // addItem returns what did not fit, so the loop stops once the inventory takes no more.
        while (player.getInventory().addItem(new ItemStack(Material.DIAMOND)).isEmpty()) { }
    }

    @Test
    public void enableWritesConfigAndRegistersCommand() {
        // The same assertion also needs dispatch by the long name destroythecore to succeed.
        assertTrue(CONFIG.exists() && server.dispatchCommand(console, "destroythecore end"));
    }

    @Test
    public void menuShowsItemsAndCancelsClicks() {
        dtc(admin, "");
        Inventory menu = admin.getOpenInventory().getTopInventory();
        assertEquals("Destroy The Core", menu.getTitle());
        assertEquals("BOOK_AND_QUILL CHEST", menu.getItem(1).getType() + " " + menu.getItem(3).getType());
        assertTrue(call(new InventoryClickEvent(admin.getOpenInventory(), 1)).isCancelled());
        dtc(console, "");
        assertEquals("Command can't be executed through the console!", last(console.messages));
    }

    @Test
    public void saveWritesLocations() throws Exception {
        register(1);
        dtc(admin, "save");
        // Expects a YAML list item in the form world;x;y;z, with coordinates written as doubles.
        assertTrue(Files.readAllLines(CONFIG.toPath()).contains("- world;1.0;64.0;1.0"));
        assertTrue(last(admin.messages).contains("Saved DTC location data in "));
    }

    @Test
    public void editGivesSetterToPlayersWithRoom() {
        dtc(admin, "editor");
        assertEquals("dtcLocationSetter", CustomItemUtils.getCrankedCustomItem(admin.getItemInHand()));
        fill(admin);
        dtc(admin, "edit");
        // The single message is counted across editor and the edit on a full inventory.
        assertEquals(1, admin.messages.size());
        dtc(console, "edit");
        assertEquals("Only players can execute this command", last(console.messages));
    }

    @Test
    public void placedSetterRegistersBlock() {
        dtc(admin, "edit");
        // The setter's placement is cancelled yet registers block 5, as the beacon and list size 1
        // show; the chest at 6 registers nothing.
        assertTrue(call(new BlockPlaceEvent(block(5), admin.getItemInHand(), admin)).isCancelled());
        assertFalse(call(new BlockPlaceEvent(block(6), new ItemStack(Material.CHEST), admin)).isCancelled());
        dtc(console, "start");
        assertEquals(Material.BEACON, block(5).getType());
        assertEquals(1, manager.getLocationList().size());
    }

    @Test
    public void startOnlyAtFreeRegisteredBlockWhenNoneRuns() {
        dtc(console, "start");
        register(3);
        // The chest keeps block 3 occupied for this start.
        block(3).setType(Material.CHEST);
        dtc(console, "start");
        block(3).setType(Material.AIR);
        // Cleared so the count of 1 covers just forcestart and begin.
        console.messages.clear();
        dtc(console, "forcestart");
        assertEquals(Material.BEACON, block(3).getType());
        ArmorStand label = entities(ArmorStand.class).get(0);
        assertTrue(label.getCustomName().contains("Core") && label.isSmall() && !label.isVisible());
        assertEquals(2, world.getEntities().size());
        assertTrue(last(bob.messages).endsWith("has started at: 3, 64, 3"));
        // Emptied again so begin can only be refused because an event is running.
        block(3).setType(Material.AIR);
        dtc(console, "begin");
        assertEquals(1, console.messages.size());
    }

    @Test
    public void endRemovesLabelAndBeacon() {
        register(4);
        dtc(console, "start");
        // Gives getCooldownToHit an entry for forceend to clear.
        hit(admin, 4);
        dtc(console, "forceend");
        assertEquals(Material.AIR, block(4).getType());
        assertTrue(entities(ArmorStand.class).isEmpty() && manager.getCooldownToHit().isEmpty());
        assertTrue(last(console.messages).endsWith("Successfully ended the current DTC event"));
    }

    @Test
    public void summonerGoesToPlayerOrTheirFeet() {
        dtc(console, "summoner Bob");
        assertEquals("dtcSummoner", CustomItemUtils.getCrankedCustomItem(bob.getItemInHand()));
        fill(bob);
        dtc(console, "summoner Bob");
        Item drop = entities(Item.class).get(0);
        // giveOrDropProtectedItem multiplies seconds by 20, so 300 means 15 seconds.
        assertEquals("dtcSummoner 300", CustomItemUtils.getCrankedCustomItem(drop.getItemStack()) + " " + drop.getPickupDelay());
        dtc(console, "summoner");
        assertEquals("Only players can execute this command", last(console.messages));
    }

    @Test
    public void summonerIsUsedOnlyWhenItStartsEvent() {
        dtc(console, "summoner Bob");
        // With nothing registered, the click is cancelled and the summoner is kept.
        assertTrue(call(new PlayerInteractEvent(bob, null)).isCancelled() && bob.getItemInHand() != null);
        register(8);
        // Registering block 8 lets the same click start the event and use up the single summoner.
        assertTrue(call(new PlayerInteractEvent(bob, null)).isCancelled() && manager.isActive() && bob.getItemInHand() == null);
        dtc(console, "summoner Bob");
        assertTrue(call(new PlayerInteractEvent(bob, null)).isCancelled());
        assertEquals("dtcSummoner", CustomItemUtils.getCrankedCustomItem(bob.getItemInHand()));
        assertTrue(bob.sounds.contains(Sound.ANVIL_LAND));
    }

    @Test
    public void hitsTakeHealthPerCooldownAndLastBreaksCore() {
        register(9);
        dtc(console, "start");
        assertFalse(call(new PlayerInteractEvent(admin, new World("other").getBlockAt(9, 64, 9))).isCancelled());
        // Only one of the two same-tick hits counts, so with the third hit after 20 ticks health
        // goes from 30 to 28; RestartTest's 29 after one hit gives the start value of 30.
        assertTrue(hit(admin, 9) && hit(admin, 9));
        server.advance(20);
        hit(admin, 9);
        assertEquals(28, manager.getHealth());
        // Health 1 and a passed cooldown make the next hit the breaking one.
        manager.setHealth(1);
        server.advance(20);
        hit(admin, 9);
        assertEquals(1, LeaderboardsAPI.getPlayerStats(admin.getUniqueId()).getCoresBroken());
        assertEquals(Material.AIR, block(9).getType());
        assertTrue(entities(ArmorStand.class).isEmpty());
        assertTrue(bob.messages.contains("\u00A76\u00A7lCore Destroyed: \u00A7f9, 64, 9 in world"));
        server.advance(25);
        assertEquals(1, entities(Firework.class).size());
    }

    @Test
    public void rewardsSplitByLootTable() {
        register(10);
        Set<Integer> counts = new TreeSet<>();
        // Runs until all 11 counts from 3 to 13 have appeared; round < 1000 turns a missing count
        // into a failure rather than an endless loop.
        for (int round = 0; counts.size() < 11; round++) {
            world.getEntities().clear();
            dtc(console, "start");
            manager.setHealth(1);
            hit(admin, 10);
            List<Item> drops = entities(Item.class);
            int n = drops.size();
            counts.add(n);
            for (int i = 0; i < n; i++) {
                // The last 2 drops come from SEASON_KEY, the 4 before them from ABYSS_KEY and the
                // rest from MYTHIC_KEY: n = 3 gives one ABYSS_KEY and two SEASON_KEY, and n = 13
                // gives 7, 4 and 2.
                LootTableType table = i >= n - 2 ? SEASON_KEY : i >= n - 6 ? ABYSS_KEY : MYTHIC_KEY;
                assertTrue(table.getItems().contains(drops.get(i).getItemStack().getType()));
            }
            assertTrue(round < 1000 && n >= 3 && n <= 13);
        }
    }

    @Test
    public void healthMessageColourBands() {
        register(11);
        dtc(console, "start");
        for (String health : new String[] {"a56", "e41", "626", "c10", "49"}) {
            // Each entry is a colour code followed by the health shown; health is set one higher
            // so one hit lands on it, and "e41" sets 42 and expects §e41 ❤.
            manager.setHealth(Integer.parseInt(health.substring(1)) + 1);
            // Lets the previous hit's cooldown pass.
            server.advance(20);
            hit(admin, 11);
            assertTrue(admin.messages.get(admin.messages.size() - 1).endsWith("\u00A7" + health + " ❤"));
        }
    }

    @Test
    public void adminSubcommandsNeedPermission() {
        register(13);
        dtc(bob, "start");
        assertEquals("You don't have permission to execute this command!", last(bob.messages));
        assertFalse(manager.isActive());
    }
}
