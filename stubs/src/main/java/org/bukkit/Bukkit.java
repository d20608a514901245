// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/**
	 * Returns the server itself; Bukkit returns a BukkitScheduler.
	 */
	public static Server getScheduler() {
		return server;
	}
}
