// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SoundUtils {
    public static void tryPlaySuccessSound(CommandSender sender) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            player.playSound(player.getLocation(), Sound.LEVEL_UP, 1f, 1f);
        }
    }
}
