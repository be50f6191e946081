/*
 * Registers the command executor and runs biome searches. findBiome checks the name, then starts a
 * repeating main-thread task that moves four probe locations outward along +X, -X, +Z and -Z in
 * 10-block steps. The player is teleported to the first probe found in the wanted biome. The
 * static list and distance map, keyed by player name, mark a running search and its remaining
 * steps, and each path that ends the task removes both entries.
 */
package me.WelveDor.main;

import commands.BT_Commands;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class main extends JavaPlugin implements Listener {
	
	
	public static String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_GREEN + "Biome" + ChatColor.GREEN + "Teleporter" + ChatColor.GRAY + "] " + ChatColor.WHITE;
	
	/**
	 * Steps left for each searching player, starting at 1000; at 10 blocks per step a search
	 * reaches 10000 blocks in each direction.
	 */
	public static HashMap<String, Integer> distance = new HashMap<>();
	/**
	 * Names of players with a running search; BT_Commands checks it to refuse overlapping
	 * searches.
	 */
	public static ArrayList list = new ArrayList();
	
	
	public void onEnable() {		
		getCommand("welvedor").setExecutor(new BT_Commands());
		getCommand("bt").setExecutor(new BT_Commands());
	}
	
	
	public static void findBiome(String biome, Player player) {
		try {
			// Enum.valueOf is case-sensitive, so FOREST passes, while forest throws and is
			// reported as an unknown biome.
			Biome.valueOf(biome);
		} catch(IllegalArgumentException e) {
			player.sendMessage(prefix + "Das Biom gibt es nicht!");
			return;
		}
		// Each probe is shifted along its own axis, so each needs a separate Location; all start
		// at eye height and keep the player's facing.
		Location loc1 = player.getEyeLocation();
		Location loc2 = player.getEyeLocation();
		Location loc3 = player.getEyeLocation();
		Location loc4 = player.getEyeLocation();
		if(loc1.getBlock().getBiome() != Biome.valueOf(biome)) {
			list.add(player.getName());
			distance.put(player.getName(), 1000);
			player.sendMessage(prefix + "Das Biom wird gesucht...");
			new BukkitRunnable() {
				public void run() {
					if(distance.get(player.getName()) > 0) {
						distance.replace(player.getName(), distance.get(player.getName())-1);
						// Each tick, move the four probes 10 blocks further out along +X, -X, +Z and -Z
						loc1.setX(loc1.getX() + 10);
						loc2.setX(loc2.getX() - 10);
						loc3.setZ(loc3.getZ() + 10);
						loc4.setZ(loc4.getZ() - 10);
						// Probes are tested in the order +X, -X, +Z, -Z, so if two reach the biome
						// on the same step the earlier one wins.
						if(loc1.getBlock().getBiome() == Biome.valueOf(biome)) {
							// Cancelling first keeps the timer from running this search again
							// after the teleport.
							cancel();
							teleport(loc1, player);
							list.remove(player.getName());
							distance.remove(player.getName());
						} else if(loc2.getBlock().getBiome() == Biome.valueOf(biome)) {
							cancel();
							teleport(loc2, player);
							list.remove(player.getName());
							distance.remove(player.getName());
						} else if(loc3.getBlock().getBiome() == Biome.valueOf(biome)) {
							cancel();
							teleport(loc3, player);
							list.remove(player.getName());
							distance.remove(player.getName());
						} else if(loc4.getBlock().getBiome() == Biome.valueOf(biome)) {
							cancel();
							teleport(loc4, player);
							list.remove(player.getName());
							distance.remove(player.getName());
						}
					} else {
						cancel();
						player.sendMessage(prefix + "Das Biom konnte nicht gefunden werden!");
						list.remove(player.getName());
						distance.remove(player.getName());
					}
				}
			}.runTaskTimer(getPlugin(main.class), 0, 0);
		} else {
			player.sendMessage(prefix + "Du befindest dich bereits im gesuchten Biom!");
		}
	}
	
	/**
	 * Changes the Y of the passed location in place. Example: a probe at Y 60 in stone under
	 * ground topped at Y 64 climbs to air at 65, stops descending at the solid block at 64 and
	 * lands the player at 65.
	 */
	private static void teleport(Location loc, Player player) {
		// Climb up to the first air block, then drop down to the ground below it
		while(!loc.getBlock().getType().equals(Material.AIR)) {
			loc.setY(loc.getY()+1);
		}
		while(loc.getBlock().getType().equals(Material.AIR)) {
			loc.setY(loc.getY()-1);
		}
		// Stand on top of the ground block, not inside it
		loc.setY(loc.getY()+1);
		player.teleport(loc);
		player.sendMessage(prefix + "Du befindest dich nun im gesuchten Biom!");
	}
	
	
}
