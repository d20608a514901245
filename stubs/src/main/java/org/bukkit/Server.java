// Stand-in for the Bukkit server that loads a plugin; its main is the example run.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	// each task's next due tick and period; period 0 runs it once
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server() {
		Bukkit.server = this;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager object.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored and nothing is returned, whereas Bukkit's scheduler returns a
	 * task id; scheduling the same Runnable again replaces its entry here.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void enable() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(name, new File("plugins", name));
		plugin.onEnable();
	}

	public void join(Player player) throws Exception {
		players.add(player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class) {
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			ticks++;
			for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
				long[] due = task.getValue();
				if (due[0] == ticks) {
					task.getKey().run();
					due[0] += due[1];
				}
			}
		}
	}

	public static void main(String[] names) throws Exception {
		Server server = new Server();
		server.enable();
		for (String name : names) {
			server.join(new Player(name));
		}
		server.tick(40);
		for (Player player : server.players) {
			System.out.println(player.getDisplayName());
			for (String[] row : player.getTabList()) {
				System.out.println(Arrays.toString(row));
			}
		}
	}
}
