// Stand-in for a Minecraft server: one world, players, commands, events and ticks.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final File pluginsFolder;
    private final World world = new World("world");
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Console console = new Console();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(System.getProperty("pluginsFolder", "plugins")));
        JavaPlugin plugin = server.loadPlugin();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            if (!line.isEmpty() && !server.dispatchCommand(server.console, line)) {
                System.out.println("Unknown command");
            }
        }
        server.disablePlugin(plugin);
    }

    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Only onDisable runs and listeners are dropped; unlike Bukkit, no PluginDisableEvent is
     * called and the plugin's queued tasks still run under advance.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        listeners.values().removeIf(owner -> owner == plugin);
    }

    public StandInPlayer addPlayer(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(name, op, new Location(world, 0, 64, 0));
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void advance(long ticks) {
        for (long end = currentTick + ticks; currentTick < end; ) {
            List<Runnable> due = tasks.remove(++currentTick);
            if (due != null) {
                due.forEach(Runnable::run);
            }
        }
    }

    public SimpleCommandMap getCommandMap() { return commandMap; }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public Collection<StandInPlayer> getOnlinePlayers() { return players.values(); }
    public StandInPlayer getPlayer(String name) { return players.get(name.toLowerCase()); }
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    public int broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }

    public Console getConsoleSender() { return console; }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commandMap.getCommand(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new SimpleInventory(owner, type, title);
    }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    /**
     * Runs every public handler whose first parameter accepts the event, in registration order,
     * ignoring priority and ignoreCancelled; a throwing handler stops the dispatch, where Bukkit
     * logs and goes on.
     */
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(currentTick + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
        return new BukkitTask() { };
    }

    public static class Console implements ConsoleCommandSender {
        public final List<String> messages = new ArrayList<>();

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(message.replaceAll("\u00A7.", ""));
        }

        public boolean hasPermission(String name) { return true; }
    }

    public static class StandInPlayer implements org.bukkit.entity.Player {
        public final List<String> messages = new ArrayList<>();
        public final List<Sound> sounds = new ArrayList<>();
        private final String name;
        private final boolean op;
        private final Location location;
        private final UUID uuid = UUID.randomUUID();
        private final SimpleInventory inventory = new SimpleInventory(null, InventoryType.PLAYER, "Inventory");
        private InventoryView view;

        private StandInPlayer(String name, boolean op, Location location) {
            this.name = name;
            this.op = op;
            this.location = location;
        }

        public String getDisplayName() { return name; }
        public UUID getUniqueId() { return uuid; }
        public Location getLocation() { return location.clone(); }
        /**
         * Op alone decides: an op has every permission and anyone else none, with no defaults or
         * attachments as in Bukkit.
         */
        public boolean hasPermission(String permission) { return op; }
        public void sendMessage(String message) { messages.add(message); }
        public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
        public Inventory getInventory() { return inventory; }
        /**
         * The hand is fixed to slot 0; Bukkit reads whichever hotbar slot is held.
         */
        public ItemStack getItemInHand() { return inventory.getItem(0); }
        public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
        public boolean isSleeping() { return false; }
        /**
         * The view is only recorded, and no InventoryOpenEvent is called as Bukkit would.
         */
        public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(inventory); }
        public InventoryView getOpenInventory() { return view; }
    }

    public static class SimpleInventory implements Inventory {
        private final InventoryHolder holder;
        private final InventoryType type;
        private final String title;
        private final ItemStack[] items;

        private SimpleInventory(InventoryHolder holder, InventoryType type, String title) {
            this.holder = holder;
            this.type = type;
            this.title = title;
            this.items = new ItemStack[type.getDefaultSize()];
        }

        public int getSize() { return items.length; }
        public String getTitle() { return title; }
        public InventoryType getType() { return type; }
        public InventoryHolder getHolder() { return holder; }
        public ItemStack getItem(int index) { return items[index]; }
        public void setItem(int index, ItemStack item) { items[index] = item; }

        /**
         * Each stack goes whole into the first empty slot, with no merging into similar stacks and
         * no max-stack limit as in Bukkit; leftovers are keyed by argument index.
         */
        public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
            HashMap<Integer, ItemStack> leftOver = new HashMap<>();
            for (int i = 0; i < stacks.length; i++) {
                int slot = firstEmpty();
                if (slot < 0) {
                    leftOver.put(i, stacks[i]);
                } else {
                    items[slot] = stacks[i];
                }
            }
            return leftOver;
        }

        public int firstEmpty() { return Arrays.asList(items).indexOf(null); }
        public void clear() { Arrays.fill(items, null); }
    }
}
