/*
 * Handles the /destroythecore command, alias dtc, through the mattstudios command framework. The
 * bare command opens the info menu. Admin subcommands save locations, hand out the location-setter
 * chest, force an event to start or end, and give a summoner torch. The setter and summoner items
 * are tagged with the custom ids "dtcLocationSetter" and "dtcSummoner". PlaceLocationSetter and
 * DTCSummonerListener match on those exact ids, so they must stay in step.
 */
package net.selvalor.dtc.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CustomItemUtils;
import net.selvalor.crankedutils.utils.InventoryUtils;
import net.selvalor.crankedutils.utils.LocationUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.SoundUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.dtc.DTCPlugin;
import net.selvalor.dtc.struct.DTCManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("destroythecore")
@Alias("dtc")
public class DTCCommand extends CommandBase {

    private DTCPlugin plugin;

    public DTCCommand(DTCPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * The Player parameter limits this to players. Every player gets the same Gui instance held by
     * DTCInventory.
     */
    @Default
    public void defaultCommand(Player sender) {
        plugin.getDtcInventory().getUI().open(sender);
    }

    @SubCommand("save")
    @Permission("cranked.admin")
    public void saveCommand(CommandSender sender) {
        // The elapsed time covers only serializing the locations and writing the config file, and
        // is reported in milliseconds.
        long start = System.currentTimeMillis();
        plugin.saveLocationsToConfig();
        sender.sendMessage(
                CC.translate(DTCManager.prefix + "&7Saved DTC location data in &n" + (System.currentTimeMillis() - start) + "ms")
        );
        SoundUtils.tryPlaySuccessSound(sender);
    }

    @SubCommand("edit")
    @Alias("editor")
    @Permission("cranked.admin")
    public void editCommand(CommandSender sender) {
        // Only a player has an inventory to receive the setter chest.
        if (!(sender instanceof Player)) {
            sender.sendMessage(CC.translate("&cOnly players can execute this command"));
            return;
        }
        Player p = (Player) sender;
        // With a full inventory the command returns without any message to the player.
        if (!InventoryUtils.hasAvailableSlot(p)) {
            return;
        }
        ItemBuilder itemBuilder = new ItemBuilder(
                Material.CHEST,
                "&b&lDTC &8- &fLocation Setter",
                "&7Place this chest down at the",
                "&7locations that you want the",
                "&7dtc events to spawn at"
        );

        // The "dtcLocationSetter" tag is what PlaceLocationSetter checks on placement; renaming it
        // on one side alone stops placed chests from being recorded.
        ItemStack itemStack = CustomItemUtils.setCrankedCustomItem(
                itemBuilder.colorize().build(),
                "dtcLocationSetter"
        );
        p.getInventory().addItem(itemStack);
        p.sendMessage(
                CC.translate(DTCManager.prefix + "&7Received a destroy the core location setter")
        );
        SoundUtils.tryPlaySuccessSound(p);
    }

    @SubCommand("start")
    @Alias({"forcestart", "begin"})
    @Permission("cranked.admin")
    public void startCommand(CommandSender sender) {
        // A null location means no event was started, and this command then sends nothing to the
        // sender.
        Location location = plugin.getDtcManager().startEvent();
        if (location == null) {
            return;
        }
        sender.sendMessage(
                CC.translate(
                        DTCManager.prefix +
                            "&7Successfully started a DTC event at: " + LocationUtils.locationToFancy(location)
                )
        );
        SoundUtils.tryPlaySuccessSound(sender);
    }

    @SubCommand("end")
    @Alias("forceend")
    @Permission("cranked.admin")
    public void endCommand(CommandSender sender) {
        // No isActive check is made here, so the success message is sent even when no event was
        // running.
        plugin.getDtcManager().endEvent();
        sender.sendMessage(
                CC.translate(DTCManager.prefix + "&7Successfully ended the current DTC event")
        );
        SoundUtils.tryPlaySuccessSound(sender);
    }

    @SubCommand("summoner")
    @Permission("cranked.admin")
    public void summonerCommand(CommandSender sender, @Optional @Completion("#players") Player player) {
        // Without a target the summoner goes to the sender, which then has to be a player
        if (player == null) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(CC.translate("&cOnly players can execute this command"));
                return;
            }
            player = (Player) sender;
        }

        // The lore promise that no event starts during another one is enforced by
        // DTCSummonerListener through isActive, not by this item.
        ItemBuilder builder = new ItemBuilder(
                Material.TORCH,
                "&f&ki&r&e✦&f&ki&r &6&lCore Summoner &f&ki&e✦&f&ki&r",
                "&7Right-Click this summoner to",
                "&7forcefully begin a dtc event",
                "",
                "&7The event will not start if",
                "&7another dtc event is ongoing"
        );
        builder.setGlowing();
        // The "dtcSummoner" tag is the id DTCSummonerListener matches before it starts an event.
        PlayerUtils.giveOrDropProtectedItem(
                player,
                CustomItemUtils.setCrankedCustomItem(
                        builder.colorize().build(),
                        "dtcSummoner"
                ),
                15
        );
    }
}
