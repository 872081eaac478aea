package me.eldania.mcpvpcommands;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class MainTest {
	StandInServer server;
	StandInPlayer alice, bob;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer();
		alice = server.join("alice");
		bob = server.join("bob");
		server.type("op alice");
	}

	@Test
	void enableAndDisablePrintBanners() {
		// The enable banner fills console indices 0 to 2, with its message in the middle. Nothing
		// else in setup writes to the console, so the disable banner lands at indices 3 to 5.
		assertEquals("§6[McPVPCommands] §aEnable the plugin.", server.consoleTold.get(1));
		server.plugin.onDisable();
		assertEquals(asList("§9--------------------------", "§6[McPVPCommands] §cDisabled the plugin.", "§9--------------------------"), server.consoleTold.subList(3, 6));
	}

	@Test
	void adminTogglesHiddenCreativeAndPickup() {
		server.type("alice /admin");
		assertTrue(bob.hidden.contains(alice));
		assertEquals(GameMode.CREATIVE, alice.gameMode);
		assertFalse(alice.canPickupItems);
		server.type("alice /admin");
		assertTrue(bob.hidden.isEmpty());
		assertEquals(GameMode.SURVIVAL, alice.gameMode);
		assertTrue(alice.canPickupItems);
		assertEquals(asList("§aYou are now in ADMIN mode.", "§aYou are now in PLAY mode."), alice.told);
	}

	@Test
	void invisHidesAndVisShows() {
		server.type("alice /invis");
		assertTrue(bob.hidden.contains(alice));
		server.type("alice /vis");
		assertTrue(bob.hidden.isEmpty());
		assertEquals(asList("§cYou are now invisible.", "§aYou are now visible."), alice.told);
	}

	@Test
	void flyToggles() {
		server.type("alice /fly");
		assertTrue(alice.allowFlight && alice.flying);
		server.type("alice /fly");
		assertFalse(alice.allowFlight || alice.flying);
	}

	@Test
	void gamemodeSetsModeAndFlight() {
		server.type("alice /gamemode c");
		assertTrue(alice.flying);
		// An argument the command does not know sends nothing and leaves the CREATIVE mode that
		// 'c' set, as the expected messages show.
		server.type("alice /gamemode x");
		assertEquals(GameMode.CREATIVE, alice.gameMode);
		server.type("alice /gamemode 2");
		assertEquals(GameMode.ADVENTURE, alice.gameMode);
		assertFalse(alice.allowFlight);
		server.type("alice /gamemode 0");
		assertEquals(GameMode.SURVIVAL, alice.gameMode);
		server.type("alice /gamemode");
		assertEquals(asList("§aYou are now in CREATIVE mode.", "§aYou are now in ADVENTURE mode.", "§aYou are now in SURVIVAL mode.",
				"§4Incorrect Usage:", "§b/gamemode §3<§91§b/§92§b/§90§3>"), alice.told);
	}

	@Test
	void healRestoresMaximumHealth() {
		bob.health = 5;
		server.type("alice /heal bob");
		assertEquals(20, bob.health);
		assertEquals(asList("§6You have healed §rbob§6."), alice.told);
		assertEquals(asList("§6You have been healed by §ralice"), bob.told);
	}

	@Test
	void feedSetsFoodLevelAndSaturation() {
		server.type("alice /feed bob");
		assertEquals(20, bob.foodLevel);
		// Integer.MAX_VALUE as a float is 2147483648, the value the plug-in is expected to pass.
		assertEquals((float) Integer.MAX_VALUE, bob.saturation);
		assertEquals(asList("§6You have fed §rbob§6."), alice.told);
		assertEquals(asList("§6You have been fed by §ralice"), bob.told);
	}

	@Test
	void tpMovesSenderAndTphereMovesTarget() {
		Location a = alice.location, b = bob.location;
		server.type("alice /tp bob");
		assertSame(b, alice.location);
		// Without this reset alice would stand on bob's Location, and /tphere would move bob to
		// where he already is.
		alice.location = a;
		server.type("alice /tphere bob");
		assertSame(a, bob.location);
		assertSame(a, alice.location);
	}

	@Test
	void targetCommandsNeedOneOnlinePlayer() {
		Location a = alice.location;
		for(String c : new String[] {"heal", "feed", "tp", "tphere"}) {
			// This is cleared each round, so the expectation covers only this command's three
			// lines: two of usage with no argument and one refusal for the offline name.
			alice.told.clear();
			server.type("alice /" + c);
			server.type("alice /" + c + " nobody");
			assertEquals(asList("§4Incorrect Usage:", "§b/" + c + " §3<§9player§3>", "§cPlayer nobody §cis not online."), alice.told);
		}
		assertSame(a, alice.location);
		assertEquals(20, alice.health);
	}

	@Test
	void playerWithoutPermissionOrConsoleIsRefused() {
		Location b = bob.location;
		for(String c : new String[] {"admin", "invis", "vis", "fly", "gamemode 1", "heal alice", "feed alice", "tp alice", "tphere alice"}) {
			server.type("bob /" + c);
		}
		// bob is not op, so each of the nine commands yields exactly one refusal.
		assertEquals(Collections.nCopies(9, "§cYou are not allowed to do this."), bob.told);
		assertTrue(alice.hidden.isEmpty() && alice.told.isEmpty());
		assertEquals(GameMode.SURVIVAL, bob.gameMode);
		assertTrue(bob.canPickupItems);
		assertFalse(bob.allowFlight);
		assertSame(b, bob.location);
		server.type("CONSOLE /heal alice");
		// Index 3 is the first console line after the enable banner. The console has every
		// permission, so this refusal comes only from not being a player.
		assertEquals("§cOnly players can use this command.", server.consoleTold.get(3));
	}
}
