// Stand-in for MetricsLite; no statistics server exists here, so start() sends nothing.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

	public MetricsLite(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
