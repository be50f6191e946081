// Stand-in for the Bukkit API, reading the stand-in server's world: not the real one.
package org.bukkit.block;

import org.bukkit.Material;
import standin.Server;

public class Block {
	private final int x, y, z;

	public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public Biome getBiome() { return Server.biome(x, z); }
	public Material getType() { return y > Server.ground(x, z) ? Material.AIR : Material.STONE; }
}
