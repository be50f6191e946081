// Stand-in for the Bukkit API: not the real one. The stand-in server's one player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public Location location;
	private final String name;
	private final String[] permissions;

	public Player(String name, Location location, String... permissions) { this.name = name; this.location = location; this.permissions = permissions; }

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return Arrays.asList(permissions).contains(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public void teleport(Location to) { location = to; }

	/** A new Location on each call, 1.62 above the feet. */
	public Location getEyeLocation() { return new Location(location.getX(), location.getY() + 1.62, location.getZ()); }
}
