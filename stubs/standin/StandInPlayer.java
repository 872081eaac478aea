// Stand-in for a player on the stand-in server: keeps what the plug-in sets and
// prints what the player is told and each change made to the player.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	public final List<String> told = new ArrayList<>();
	public final Set<Player> hidden = new HashSet<>();
	public boolean op, canPickupItems = true, allowFlight, flying;
	public GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20;
	public float saturation = 5;
	public int foodLevel = 10;
	public Location location;
	private final String name;

	public StandInPlayer(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	private void change(String what) { System.out.println("  * " + name + " " + what); }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean isOnline() { return true; }
	/**
	 * Any permission is granted exactly when op is set, unlike Bukkit, which checks each
	 * permission node.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) {
		told.add(message);
		System.out.println("[" + name + "] " + message);
	}
	public void hidePlayer(Player other) { if(other != this && hidden.add(other)) change("no longer sees " + other.getName()); }
	public void showPlayer(Player other) { if(hidden.remove(other)) change("sees " + other.getName() + " again"); }
	public void setGameMode(GameMode mode) { gameMode = mode; change("game mode " + mode); }
	public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; change("can pick up items " + pickup); }
	public void setAllowFlight(boolean flight) { allowFlight = flight; change("flight allowed " + flight); }
	public void setFlying(boolean value) {
		if(value && !allowFlight) throw new IllegalArgumentException("flight is not allowed");
		flying = value;
		change("flying " + value);
	}
	/**
	 * There is no range check here, unlike Bukkit, which throws for health below zero or above the
	 * maximum.
	 */
	public void setHealth(double value) { health = value; change("health " + value); }
	public double getMaxHealth() { return 20; }
	public void setSaturation(float value) { saturation = value; change("saturation " + value); }
	public void setFoodLevel(int value) { foodLevel = value; change("food level " + value); }
	/**
	 * This returns the stored object itself, unlike Bukkit, which gives a new Location each call.
	 */
	public Location getLocation() { return location; }
	public boolean teleport(Location to) { location = to; change("now at " + to); return true; }
}
