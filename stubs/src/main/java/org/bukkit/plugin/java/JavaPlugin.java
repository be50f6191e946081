// Stand-in for the Bukkit API: not the real one.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private static JavaPlugin loaded;
	public final Map<String, Command> commands = new HashMap<>();

	public JavaPlugin() { loaded = this; }

	public void onEnable() {}
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Returns the most recently constructed plugin cast to the type, instead of finding it through
	 * the class's plugin class loader as Bukkit does.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }
}
