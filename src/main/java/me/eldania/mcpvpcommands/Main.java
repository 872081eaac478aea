/*
 * Adds player commands to a Bukkit server: admin mode, visibility, flight, game mode switching,
 * healing, feeding and teleporting. Bukkit calls onEnable and onDisable, which only print console
 * banners, and sends every command to onCommand. onCommand rejects non-players, then matches the
 * command name against each block in turn, checking that block's own permission first. Two
 * in-memory name lists remember which players have toggled admin mode and flight, so each repeat
 * of /admin or /fly undoes the last one.
 */
package me.eldania.mcpvpcommands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener { 
		
		/**
		 * Names of players currently in admin mode, by player name; /admin adds a name and the
		 * next /admin removes it.
		 */
		public ArrayList<String> admin = new ArrayList<>();
		/**
		 * Names of players who turned flight on with /fly; /gamemode sets flight flags without
		 * touching this list.
		 */
		public ArrayList<String> fly = new ArrayList<>();
		
		@Override
		public void onEnable() {
			// Registers this class for events, passing it both as listener and as owning plugin.
			getServer().getPluginManager().registerEvents(this, this);
			
			ConsoleCommandSender console = Bukkit.getConsoleSender();
			console.sendMessage("§9--------------------------");
			console.sendMessage("§6[McPVPCommands] §aEnable the plugin.");
			console.sendMessage("§9--------------------------");
		}
		
		@Override
		public void onDisable() {
			ConsoleCommandSender console = Bukkit.getConsoleSender();
			console.sendMessage("§9--------------------------");
			console.sendMessage("§6[McPVPCommands] §cDisabled the plugin.");
			console.sendMessage("§9--------------------------");
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			// This check runs before any command name is compared, so the console is refused for
			// every command here, even ones that target another player.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cOnly players can use this command.");
				return true;
			}
			Player p = (Player) sender;
			
			// Each command is a separate if rather than else-if, but a command has one name, so at
			// most one block runs before the final return.
			if(cmd.getName().equalsIgnoreCase("admin")) {
				if(!p.hasPermission("mcpvpcmds.admin")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					// The list decides the direction: a first /admin hides the player and switches
					// to creative, and a second shows them and switches to survival.
					if(!admin.contains(p.getName())) {
						// The loop covers the players online at this moment, including p, so every
						// current viewer's view of p is changed.
						for(Player o : this.getServer().getOnlinePlayers()) {
							o.hidePlayer(p);
						}
						admin.add(p.getName());
						p.setGameMode(GameMode.CREATIVE); 
						p.setCanPickupItems(false);
						p.sendMessage("§aYou are now in ADMIN mode.");
					}
					else {
						for(Player o : this.getServer().getOnlinePlayers()) {
							o.showPlayer(p);
						}
						admin.remove(p.getName());
						p.setGameMode(GameMode.SURVIVAL);
						p.setCanPickupItems(true);
						p.sendMessage("§aYou are now in PLAY mode.");
					}
				}
			}
			// /invis and /vis change visibility only and leave the admin list alone, so after /vis
			// an admin-mode player is visible but still listed, and their next /admin takes them
			// out of admin mode.
			if(cmd.getName().equalsIgnoreCase("invis")) {
				if(!p.hasPermission("mcpvpcmds.invis")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					for(Player o : this.getServer().getOnlinePlayers()) {
						o.hidePlayer(p);
					}
					
					p.sendMessage("§cYou are now invisible.");
				}
			}
			if(cmd.getName().equalsIgnoreCase("vis")) {
				if(!p.hasPermission("mcpvpcmds.vis")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					for(Player o : this.getServer().getOnlinePlayers()) {
						o.showPlayer(p);
					}
					
					p.sendMessage("§aYou are now visible.");
				}
			}
			if(cmd.getName().equalsIgnoreCase("fly")) {
				if(!p.hasPermission("mcpvpcmds.fly")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					// Turning off reverses the order: flying stops before flight is disallowed.
					if(!fly.contains(p.getName())) {
						// flight must be allowed before flying can be enabled
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage("§cFlying has been set to §etrue§c.");
						fly.add(p.getName());
					}
					else {
						fly.remove(p.getName());
						p.setFlying(false);
						p.setAllowFlight(false);
						p.sendMessage("§cFlying has been set to §efalse§c.");
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("gamemode")) {
				if(!p.hasPermission("mcpvpcmds.gamemode")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					// With no argument only the usage is shown; with two or more arguments, or one
					// argument that matches no mode, nothing is sent.
					if(args.length == 0) {
						p.sendMessage("§4Incorrect Usage:");
						p.sendMessage("§b/gamemode §3<§91§b/§92§b/§90§3>");
					}
					else if(args.length == 1) {
						// For example, "/gamemode c" and "/gamemode 1" both reach this branch, and
						// flight flags are set before the mode changes.
						if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("c")) {
							p.sendMessage("§aYou are now in CREATIVE mode.");
							p.setAllowFlight(true);
							p.setFlying(true);
							p.setGameMode(GameMode.CREATIVE);
						}
						if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("a")) {
							p.sendMessage("§aYou are now in ADVENTURE mode.");
							p.setFlying(false);
							p.setAllowFlight(false);
							p.setGameMode(GameMode.ADVENTURE);
						}
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("s")) {
							p.sendMessage("§aYou are now in SURVIVAL mode.");
							p.setFlying(false);
							p.setAllowFlight(false);
							p.setGameMode(GameMode.SURVIVAL);
						}
						
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("heal")) {
				if(!p.hasPermission("mcpvpcmds.heal")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					if(args.length == 0) {
						p.sendMessage("§4Incorrect Usage:");
						p.sendMessage("§b/heal §3<§9player§3>");
					}
					else if(args.length == 1) {
						// A null result means no online player matched the name; the sender is
						// then told the name is not online.
						Player o = Bukkit.getPlayer(args[0]);
						if(o != null && o.isOnline()) {
							p.sendMessage("§6You have healed §r" + o.getDisplayName() + "§6.");
							o.sendMessage("§6You have been healed by §r" + p.getDisplayName());
							// Health is set to the target's maximum, whatever it currently is.
							o.setHealth(o.getMaxHealth());
						}
						else {
							p.sendMessage("§cPlayer " + args[0] + " §cis not online.");
						}	
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("feed")) {
				if(!p.hasPermission("mcpvpcmds.feed")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					if(args.length == 0) {
						p.sendMessage("§4Incorrect Usage:");
						p.sendMessage("§b/feed §3<§9player§3>");
					}
					else if(args.length == 1) {
						Player o = Bukkit.getPlayer(args[0]);
						if(o != null && o.isOnline()) {
							p.sendMessage("§6You have fed §r" + o.getDisplayName() + "§6.");
							o.sendMessage("§6You have been fed by §r" + p.getDisplayName());
							// The int value is widened to a float, and food level 20 is a full
							// hunger bar.
							o.setSaturation(Integer.MAX_VALUE);
							o.setFoodLevel(20);
						}
						else {
							p.sendMessage("§cPlayer " + args[0] + " §cis not online.");
						}	
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("tp")) {
				if(!p.hasPermission("mcpvpcmds.tp")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					if(args.length == 0) {
						p.sendMessage("§4Incorrect Usage:");
						p.sendMessage("§b/tp §3<§9player§3>");
					}
					else if(args.length == 1) {
						Player o = Bukkit.getPlayer(args[0]);
						if(o != null && o.isOnline()) {
							// /tp moves the sender to the target, while /tphere below moves the
							// target to the sender.
							p.teleport(o.getLocation());
							p.sendMessage("§6You have been teleported to §r" + o.getDisplayName() + "§6's location!");
						}
						else {
							p.sendMessage("§cPlayer " + args[0] + " §cis not online.");
						}	
					}
				}
			}
			if(cmd.getName().equalsIgnoreCase("tphere")) {
				if(!p.hasPermission("mcpvpcmds.tphere")) {
					p.sendMessage("§cYou are not allowed to do this.");
					return true;
				}
				else {
					if(args.length == 0) {
						p.sendMessage("§4Incorrect Usage:");
						p.sendMessage("§b/tphere §3<§9player§3>");
					}
					else if(args.length == 1) {
						Player o = Bukkit.getPlayer(args[0]);
						if(o != null && o.isOnline()) {
							p.sendMessage("§6Player §r" + o.getDisplayName() + " §6has been teleported to your location!");
							o.sendMessage("§6You have been teleported to §r" + p.getDisplayName() + "§6's location!");
							// The messages go out before the teleport, so both players are told
							// even though the move happens last.
							o.teleport(p.getLocation());
						}
						else {
							p.sendMessage("§cPlayer " + args[0] + " §cis not online.");
						}	
					}
				}
			}
			// Every handled command that doesn't return early ends up here; returning true tells
			// Bukkit the command was valid, so no usage text follows.
			return true;
		}
	}
