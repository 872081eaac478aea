// Stand-in for the Bukkit API: the server, with the members that the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	ConsoleCommandSender getConsoleSender();
}
