/*
 * Routes /welvedor and /bt for players. A single argument is either help, biomelist or a biome
 * name passed to main.findBiome, and each of the three needs its own permission node. The static
 * main.list of player names is checked so that a second search is refused while one is still
 * running.
 */
package commands;

import me.WelveDor.main.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Handles both /welvedor and /bt. Only players get a reply; other senders get no message.
 */
public class BT_Commands implements Listener, CommandExecutor {
	
	/**
	 * Always returns true, so Bukkit never prints the command's registered usage; wrong argument
	 * counts are answered by helpMessage instead.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("welvedor") || command.getName().equalsIgnoreCase("bt")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				// Zero arguments, or two or more, only get the short usage hint.
				if(args.length == 1) {
					// Any other single argument is taken as a biome name; whether it names a real
					// biome is checked in main.findBiome, not here.
					if(!args[0].equalsIgnoreCase("help") && !args[0].equalsIgnoreCase("biomelist")) {
						if(player.hasPermission("bt.use")) {
							if(!main.list.contains(player.getName())) main.findBiome(args[0], player); else player.sendMessage(main.prefix + "Es wird bereits einem Biom gesucht!");
						} else noPermissions(player);
					} else {
						// The first else binds to the inner permission check, so the trailing
						// else-if belongs to the help test and handles biomelist.
						if(args[0].equalsIgnoreCase("help")) if(player.hasPermission("bt.help")) helpList(player); else noPermissions(player);
						else if(args[0].equalsIgnoreCase("biomelist")) if(player.hasPermission("bt.biomelist")) biomeList(player); else noPermissions(player);
					}
				} else helpMessage(player);
			}
		}
	return true;
	}
	
	private void noPermissions(Player player) {
		player.sendMessage(main.prefix + "Du hast keine Rechte dafür!");
	}
	
	private void helpMessage(Player player) {
		player.sendMessage(main.prefix + "/bt help");
	}
	
	private void helpList(Player player) {
		player.sendMessage(ChatColor.GRAY + "==========[" + ChatColor.DARK_GREEN + "Biome" + ChatColor.GREEN + "Teleporter" + ChatColor.GRAY + "]==========" + "\n" +
				ChatColor.DARK_GRAY + "/bt [Biome]" + ChatColor.WHITE + " - Teleportiert dich zum Biom" + "\n" +
				ChatColor.DARK_GRAY + "/bt biomelist" + ChatColor.WHITE + " - Zeigt dir alle Biome an" + "\n" +
				ChatColor.GRAY + "===================================");
	}
	
	private void biomeList(Player player) {
		// Fixed text, not built from the Biome enum; findBiome matches names case-sensitively, so
		// players must type them in this upper-case form.
		player.sendMessage(ChatColor.GREEN + "SWAMPLAND, FOREST, TAIGA, DESERT, PLAINS, HELL, SKY, OCEAN, RIVER, EXTREME_HILLS, FROZEN_OCEAN,"
		+ " FROZEN_RIVER, ICE_PLAINS, ICE_MOUNTAINS, MUSHROOM_ISLAND, MUSHROOM_SHORE, BEACH, DESERT_HILLS, FOREST_HILLS, TAIGA_HILLS, SMALL_MOUNTAINS,"
		+ " JUNGLE, JUNGLE_HILLS, JUNGLE_EDGE, DEEP_OCEAN, STONE_BEACH, COLD_BEACH, BIRCH_FOREST, BIRCH_FOREST_HILLS, ROOFED_FOREST, COLD_TAIGA,"
		+ " COLD_TAIGA_HILLS, EXTREME_HILLS_PLUS, SAVANNA, SAVANNA_PLATEAU, MESA, MESA_PLATEAU_FOREST, MESA_PLATEAU, SUNFLOWER_PLAINS, DESERT_MOUNTAINS,"
		+ " FLOWER_FOREST, TAIGA_MOUNTAINS, SWAMPLAND_MOUNTAINS");
	}
	
	
}
