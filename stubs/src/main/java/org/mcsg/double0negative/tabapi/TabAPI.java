// Stand-in for the TabAPI plugin, which sets the tab list a player's client shows.
package org.mcsg.double0negative.tabapi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TabAPI {

	private static final Map<Player, String[][]> grids = new HashMap<>();

	public static void setPriority(JavaPlugin plugin, Player player, int priority) {
		// one plugin alone sets tabs here, so there is no priority to choose by
	}

	public static void setTabString(JavaPlugin plugin, Player player, int x, int y, String text) {
		grids.computeIfAbsent(player, p -> new String[20][3])[x][y] = text;
	}

	public static void updatePlayer(Player player) {
		player.sendTabList(Arrays.stream(grids.get(player)).map(String[]::clone).toArray(String[][]::new));
	}
}
