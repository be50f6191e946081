// Stand-in for the Bukkit API: not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public static final List<BukkitRunnable> tasks = new ArrayList<>();
	private long wait, period;

	/** Runs after delay ticks, then every period ticks; 0 means every tick. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		tasks.add(this);
	}

	public void cancel() { tasks.remove(this); }

	public static void tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks)) if (--task.wait < 0) { task.wait = task.period - 1; task.run(); }
	}
}
