// Stand-in for a Minecraft server with one plugin, one player and one world: not the real server.
package standin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static JavaPlugin plugin;

	public static void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) plugin.commands.put((String) name, new Command((String) name));
		plugin.onEnable();
	}

	/** Hands a command line without its slash to the command's executor. */
	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		try {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while performing this command.");
		}
	}

	public static void runTasks() {
		while (!BukkitRunnable.tasks.isEmpty()) BukkitRunnable.tick();
	}

	/** Square regions 400 blocks wide, of all biomes but the last two, HELL and SKY. */
	public static Biome biome(int x, int z) {
		Biome[] all = Biome.values();
		return all[Math.floorMod(Math.floorDiv(x, 400) * 7 + Math.floorDiv(z, 400) * 13, all.length - 2)];
	}

	public static int ground(int x, int z) {
		return 60 + biome(x, z).ordinal() % 4 * 6;
	}

	/** Arguments: the plugin jar, then the player's permissions. */
	public static void main(String[] args) throws Exception {
		load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Player player = new Player("Spieler", new Location(0.5, ground(0, 0) + 1, 0.5), Arrays.copyOfRange(args, 1, args.length));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			dispatch(line.startsWith("/") ? player : System.out::println, line.replaceFirst("^/", ""));
			runTasks();
			player.messages.forEach(message -> System.out.println(message.replaceAll("\u00a7.", "")));
			player.messages.clear();
			Location at = player.location;
			System.out.println("Position " + at.getX() + " " + at.getY() + " " + at.getZ() + " in " + at.getBlock().getBiome());
		}
	}
}
