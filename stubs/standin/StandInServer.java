// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, lets named players join and type
// commands, and prints what each player is told and each change made to a player.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	public final List<String> consoleTold = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) { consoleTold.add(message); System.out.println(message); }
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String name) { return true; }
	};
	public final JavaPlugin plugin;
	private final Map<String, Object> commands;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new HashMap<>();

	public StandInServer() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public StandInPlayer join(String name) {
		StandInPlayer p = new StandInPlayer(name, new Location(players.size() * 10, 64, 0));
		players.put(name.toLowerCase(), p);
		return p;
	}

	public void type(String line) {
		String[] w = line.trim().split("\\s+");
		if(w.length == 2 && w[0].equals("op") && getPlayer(w[1]) != null) {
			getPlayer(w[1]).op = true;
			return;
		}
		CommandSender p = w[0].equals("CONSOLE") ? console : getPlayer(w[0]);
		if(p == null || w.length < 2 || !w[1].startsWith("/")) {
			System.out.println("? op NAME, or NAME /COMMAND ARGS...");
			return;
		}
		String label = w[1].substring(1), name = label.toLowerCase();
		if(!commands.containsKey(name)) {
			p.sendMessage("Unknown command.");
		}
		else if(!plugin.onCommand(p, new Command(name), label, Arrays.copyOfRange(w, 2, w.length))) {
			// Bukkit would send the command's usage text from plugin.yml here. This stub always
			// sends just the slash and the name.
			p.sendMessage("/" + name);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		for(String name : args) server.join(name);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null; ) {
			if(!line.trim().isEmpty()) server.type(line);
		}
		server.plugin.onDisable();
	}

	public PluginManager getPluginManager() { return this; }
	public Collection<StandInPlayer> getOnlinePlayers() { return players.values(); }
	/**
	 * This is an exact name match ignoring case, unlike Bukkit, whose lookup by name also accepts
	 * a name prefix.
	 */
	public StandInPlayer getPlayer(String name) { return players.get(name.toLowerCase()); }
	public ConsoleCommandSender getConsoleSender() { return console; }
	/**
	 * Listeners are only recorded and no event is ever fired to them, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
}
