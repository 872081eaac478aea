// Stand-in for the Bukkit API: a player, with the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getDisplayName();
	boolean isOnline();
	void hidePlayer(Player player);
	void showPlayer(Player player);
	void setGameMode(GameMode mode);
	void setCanPickupItems(boolean pickup);
	void setAllowFlight(boolean flight);
	void setFlying(boolean value);
	void setHealth(double health);
	double getMaxHealth();
	void setSaturation(float value);
	void setFoodLevel(int value);
	Location getLocation();
	boolean teleport(Location location);
}
