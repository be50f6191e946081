/*
 * Drives the plugin's commands end to end: each test builds a Player with chosen permissions
 * standing above block 0,0, types a line through Server.dispatch, runs scheduled tasks until none
 * remain, and compares the replies the player collected. load must run once before any test,
 * because dispatch looks commands up in the plugin that Server.load creates and enables. Teleport
 * results are checked against Server's biome and ground layout rather than fixed coordinates.
 */
package me.WelveDor.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.Server;

/** The stand-in server loads the plugin from plugin.yml; its players start on swampland. */
public class BiomeTeleporterTest {
	private static final String searching = main.prefix + "Das Biom wird gesucht...", found = main.prefix + "Du befindest dich nun im gesuchten Biom!";

	@BeforeClass
	public static void load() throws Exception {
		Server.load(BiomeTeleporterTest.class.getClassLoader());
	}

	private static Player player(String... permissions) {
		// Feet one block above the ground of block 0,0, centred in that block.
		return new Player("Spieler", new Location(0.5, Server.ground(0, 0) + 1, 0.5), permissions);
	}

	private static List<String> type(Player player, String line) {
		// Cleared first so the returned copy holds only this line's replies.
		player.messages.clear();
		Server.dispatch(player, line);
		// Lets a search started by the line finish, so its closing message is in the copy.
		Server.runTasks();
		return new ArrayList<>(player.messages);
	}

	@Test
	public void btTeleportsToTheFirstProbeAlongEachAxisOntoTheGround() {
		// First probes along +X, -X, +Z, -Z; only the plains' ground lies below the eyes.
		Object[][] probes = { { Biome.EXTREME_HILLS, 400, 0 }, { Biome.ROOFED_FOREST, -410, 0 }, { Biome.DESERT, 0, 6400 }, { Biome.PLAINS, 0, -2010 } };
		for (Object[] probe : probes) {
			Player player = player("bt.use");
			assertEquals(asList(searching, found), type(player, "bt " + probe[0]));
			Location at = player.location;
			int x = (int) Math.floor(at.getX()), z = (int) Math.floor(at.getZ());
			// The probe's biome, X and Z must match, and the feet must stand one block above that
			// column's ground.
			assertEquals(asList(probe[0], probe[1], probe[2], Server.ground(x, z) + 1), asList(at.getBlock().getBiome(), x, z, (int) Math.floor(at.getY())));
		}
	}

	@Test
	public void helpAndBiomeListAlsoUnderWelvedor() {
		List<String> help = type(player("bt.help"), "bt help");
		assertTrue(help.get(0).contains("/bt biomelist"));
		assertEquals(help, type(player("bt.help"), "welvedor help"));
		// Drops the first two characters, the length of a ChatColor code; Biome.valueOf throws if
		// any listed name is not a Biome constant.
		for (String name : type(player("bt.biomelist"), "bt biomelist").get(0).substring(2).split(", ")) Biome.valueOf(name);
	}

	@Test
	public void onlyPlayersGetTheHintForNoOrSeveralArguments() {
		assertEquals(asList(main.prefix + "/bt help"), type(player(), "bt"));
		assertEquals(asList(main.prefix + "/bt help"), type(player(), "bt a b"));
		List<String> console = new ArrayList<>();
		// A lambda sender is not a Player, so the plugin must send it nothing; an exception would
		// add Server's internal-error text instead.
		for (String line : new String[] { "bt", "bt help", "bt DESERT" }) Server.dispatch(console::add, line);
		assertEquals(asList(), console);
	}

	@Test
	public void searchBranches() {
		Player player = player("bt.use");
		assertEquals(asList(main.prefix + "Das Biom gibt es nicht!"), type(player, "bt desert"));
		assertEquals(asList(main.prefix + "Du befindest dich bereits im gesuchten Biom!"), type(player, "bt SWAMPLAND"));
		// Not followed by runTasks, so this DESERT search is still pending when FOREST is typed;
		// FOREST is refused and the pending search then ends in the desert.
		Server.dispatch(player, "bt DESERT");
		assertEquals(asList(main.prefix + "Es wird bereits einem Biom gesucht!", found), type(player, "bt FOREST"));
		assertEquals(Biome.DESERT, player.location.getBlock().getBiome());
		// Server.biome never returns HELL, so this search must fail.
		assertEquals(asList(searching, main.prefix + "Das Biom konnte nicht gefunden werden!"), type(player, "bt HELL"));
		assertEquals(asList(searching, found), type(player, "bt FOREST"));
	}

	@Test
	public void eachCommandNeedsItsPermission() {
		// The player here has no permissions at all.
		for (String line : new String[] { "bt DESERT", "bt help", "bt biomelist" }) assertEquals(asList(main.prefix + "Du hast keine Rechte dafür!"), type(player(), line));
	}
}
