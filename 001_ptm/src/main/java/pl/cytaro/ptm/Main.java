/*
 * Shows each online player a TabAPI tab list with nine fixed slots from the config in rows 0 to 2,
 * followed by the display names of all online players from row 4 on. PobierzListeSwiata builds the
 * list for one viewer. Odswiezanie rebuilds it for every player once per second, and PlayerJoin
 * builds it three ticks after a join.
 */
package pl.cytaro.ptm;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcsg.double0negative.tabapi.TabAPI;
import org.mcstats.MetricsLite;

public class Main extends JavaPlugin implements Listener {

	Main plugin = this;

	TabAPI t;
	/**
	 * Defaults that hold only until the first rebuild replaces them with config values.
	 */
	String slot1 = "§=========";
	String slot2 = "§a====";
	String slot3 = "§r§a§l===========";
	String slot4 = "§6test";
	String slot5 = "§6swer";
	String slot6 = "§6,oj";
	String slot7 = "§l============";
	String slot8 = "§==========";
	String slot9 = "§r§==========";

	public void onEnable() {
		try {
			MetricsLite metrics = new MetricsLite(this);
			// If metrics fail to start, the error is ignored and enabling continues.
			metrics.start();
		} catch (IOException e) {
		}
		// Writes the bundled config only when no config file exists yet.
		saveDefaultConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		System.out.println("[" + this.getName() + "]" + " Dziala!");
		Odswiezanie();
	}

	public void PobierzListeSwiata(Player p) {
		slot1 = getConfig().getString("slot1");
		slot2 = getConfig().getString("slot2");
		slot3 = getConfig().getString("slot3");
		slot4 = getConfig().getString("slot4");
		slot5 = getConfig().getString("slot5");
		slot6 = getConfig().getString("slot6");
		slot7 = getConfig().getString("slot7");
		slot8 = getConfig().getString("slot8");
		slot9 = getConfig().getString("slot9");

		// Sets this plugin's TabAPI priority for this viewer before any slots are written.
		TabAPI.setPriority(this, p, 2);
		TabAPI.setTabString(plugin, p, 0, 0, "§e " + slot1);
		TabAPI.setTabString(plugin, p, 0, 1, "§e " + slot2);
		TabAPI.setTabString(plugin, p, 0, 2, "§e " + slot3);
		TabAPI.setTabString(plugin, p, 1, 0, "§2 " + slot4);
		TabAPI.setTabString(plugin, p, 1, 1, "§2 " + slot5);
		TabAPI.setTabString(plugin, p, 1, 2, "§2 " + slot6);
		TabAPI.setTabString(plugin, p, 2, 0, "§e " + slot7);
		TabAPI.setTabString(plugin, p, 2, 1, "§e " + slot8);
		TabAPI.setTabString(plugin, p, 2, 2, "§e " + slot9);
		// Online players fill the list from row 4 on, three per row
		int row = 4;
		int column = 0;
		// With five players online, the names go to (4,0), (4,1), (4,2), (5,0) and (5,1). Row 3
		// stays untouched.
		for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
			TabAPI.setTabString(this, p, row, column, pl.getDisplayName());
			column++;
			if (column > 2) {
				column = 0;
				row++;
			}
		}
		// Sent once, after every slot is set.
		TabAPI.updatePlayer(p);
	}

	public void Odswiezanie() {
		// Runs on the main thread, with a first run and then a repeat every 20 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {

					PobierzListeSwiata(p);
				}
			}
		}, 20L, 20L);
	}

	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			@Override
			public void run() {
				PobierzListeSwiata(p);
				TabAPI.updatePlayer(p);
			}
		}, 3L);
	}
}
