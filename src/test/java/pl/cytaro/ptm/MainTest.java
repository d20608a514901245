/*
 * Tests a tab-list plugin through the stub server: players join, ticks advance, and each player's
 * last sent grid is checked against config.yml and the join order. Deleting config.yml before each
 * test makes the plugin copy the default again, unless a test writes its own file first.
 */
package pl.cytaro.ptm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest {

	private final File config = new File("plugins/PTM/config.yml");
	private final Server server = new Server();
	private final Player ala = new Player("Ala");

	@Before
	public void removeConfig() {
		config.delete();
	}

	private void assertSlots() {
		Map<String, Object> slots = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		for (int i = 0; i < 9; i++) {
			// Slot n maps to row (n-1)/3, column (n-1)%3; for example slot5 gives i=4, which is
			// cell [1][1], the cell keepsEditedConfig checks.
			assertTrue(ala.getTabList()[i / 3][i % 3].endsWith((String) slots.get("slot" + (i + 1))));
		}
	}

	@Test
	public void refreshesEverySecond() throws Exception {
		server.enable();
		server.join(ala);
		server.join(new Player("Ola"));
		server.join(new Player("Ela"));
		server.tick(20);
		server.join(new Player("Iza"));
		server.tick(20);
		assertSlots();
		// Names fill the grid from [4][0] in join order, so Ala, Ola and Ela take row 4 and Iza
		// wraps to [5][0].
		assertEquals("Ela", ala.getTabList()[4][2]);
		assertEquals("Iza", ala.getTabList()[5][0]);
	}

	@Test
	public void fillsJoiningPlayerAfterThreeTicks() throws Exception {
		server.enable();
		server.join(ala);
		server.tick(3);
		assertSlots();
		assertEquals("Ala", ala.getTabList()[4][0]);
	}

	@Test
	public void keepsEditedConfig() throws Exception {
		config.getParentFile().mkdirs();
		// The file holds only slot5, so the check shows the edited file was kept, not replaced by
		// the bundled default.
		Files.write(config.toPath(), "slot5: Witaj\n".getBytes());
		server.enable();
		server.join(ala);
		server.tick(20);
		assertTrue(ala.getTabList()[1][1].endsWith("Witaj"));
	}
}
