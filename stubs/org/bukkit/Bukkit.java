// Stand-in for the Bukkit API: the server's static entry point, with the members that the plug-in calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Unlike Bukkit, which refuses to set the server twice, this stub lets each test replace it.
	 */
	public static void setServer(Server s) { server = s; }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
}
