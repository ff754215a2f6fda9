package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.event.EventFactionsDisband;
import com.massivecraft.massivecore.money.Money;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import net.brcdev.shopgui.api.event.ShopPreTransactionEvent;
import net.brcdev.shopgui.shop.ShopManager.ShopAction;

/**
 * Stand-in for the Minecraft server and its console (see README). It registers and enables the
 * stand-in plug-ins less those named in the arguments, reads plugin.yml from the class path,
 * creates, names and enables its main class, then reads console lines until "stop" or the end.
 */
public class Server
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //

	private static final File MEMBERS = new File("mstore", "factions.properties");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Plugin plugin;
	// Commands by lowercase label; the framework registers its commands here.
	public final Map<String, BiConsumer<CommandSender, List<String>>> commands = new HashMap<>();
	// Run every tick, that is every 50 ms of the clock.
	public final Set<Runnable> tasks = new LinkedHashSet<>();
	private long millis = 0;
	private final CommandSender console = new CommandSender()
	{
		@Override
		public String getName() { return "console"; }

		@Override
		public boolean hasPermission(String permission) { return true; }
	};

	// -------------------------------------------- //
	// START
	// -------------------------------------------- //

	public Server(List<String> leftOut) throws ReflectiveOperationException, IOException
	{
		// Bukkit refuses to replace its server once set; here each new Server takes the place and
		// empties the static stores, so a second run in one JVM starts clean.
		Bukkit.server = this;
		Faction.factions.clear();
		MPlayer.mplayers.clear();
		Money.balances.clear();
		PlaceholderAPI.placeholders.clear();
		// Faction memberships last across a restart, as the Factions plug-in's do.
		Properties members = new Properties();
		if (MEMBERS.exists()) try (Reader in = new InputStreamReader(new FileInputStream(MEMBERS), StandardCharsets.UTF_8))
		{
			members.load(in);
		}
		members.forEach((id, faction) -> MPlayer.get(UUID.fromString((String) id)).faction = Faction.factions.computeIfAbsent((String) faction, Faction::new));
		for (String name : Arrays.asList("MassiveCore", "Factions", "WorldEdit", "FeatherBoard", "MVdWPlaceholderAPI", "ShopGUIPlus"))
		{
			if (leftOut.contains(name)) continue;
			Plugin standIn = name.equals("WorldEdit") ? new WorldEditPlugin() : new Plugin();
			this.pluginManager.addPlugin(standIn, name);
			this.pluginManager.enablePlugin(standIn);
		}

		Properties description = new Properties();
		// plugin.yml is read as Java properties, which also split on a colon, so only flat key:
		// value lines such as main and name are understood.
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml"))
		{
			description.load(in);
		}
		this.plugin = (Plugin) Class.forName(description.getProperty("main")).newInstance();
		this.pluginManager.addPlugin(this.plugin, description.getProperty("name"));
		this.pluginManager.enablePlugin(this.plugin);
	}

	public static void main(String[] args) throws Exception
	{
		new Server(Arrays.asList(args)).console(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	// -------------------------------------------- //
	// HOST
	// -------------------------------------------- //

	public PluginManager getPluginManager() { return this.pluginManager; }
	public CommandSender getConsoleSender() { return this.console; }
	public long getMillis() { return this.millis; }
	/**
	 * Any name gives a world, made on first use; Bukkit's getWorld gives null for a world that is
	 * not loaded.
	 */
	public World getWorld(String name) { return this.worlds.computeIfAbsent(name, World::new); }

	public Collection<Player> getOnlinePlayers()
	{
		return this.players.values().stream().filter(player -> player.online).collect(Collectors.toList());
	}

	public Player getPlayer(UUID id)
	{
		return this.getOnlinePlayers().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
	}

	// -------------------------------------------- //
	// CONSOLE
	// -------------------------------------------- //

	public void console(BufferedReader in) throws IOException
	{
		String line;
		while ((line = in.readLine()) != null)
		{
			line = line.replaceFirst("#.*", "").trim();
			if (line.equals("stop")) break;
			if (line.isEmpty()) continue;
			try
			{
				this.line(line);
			}
			catch (RuntimeException e)
			{
				e.printStackTrace(System.out);
			}
		}
		// Only the main plug-in is disabled on stop; the others stay enabled.
		this.pluginManager.disablePlugin(this.plugin);
		Properties members = new Properties();
		MPlayer.mplayers.forEach((id, mplayer) -> { if (mplayer.hasFaction()) members.setProperty(id.toString(), mplayer.getFaction().getId()); });
		MEMBERS.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(MEMBERS), StandardCharsets.UTF_8))
		{
			members.store(out, "Faction of each player");
		}
	}

	private void line(String line)
	{
		if (line.startsWith("/"))
		{
			this.command(this.console, line);
			return;
		}
		String[] a = line.split(" +");
		// The lines that name a player name it second.
		Player player = a.length > 1 && !a[0].matches("faction|disband|wait") ? this.players.computeIfAbsent(a[1], Player::new) : null;
		switch (a[0])
		{
			case "join":
				player.online = true;
				player.dead = false;
				player.location = new Location(this.getWorld("world"), 0, 64, 0);
				break;
			case "op":
				player.op = true;
				break;
			case "tp":
				Location to = this.location(this.getWorld(a[2]), a, 3);
				// Handlers can neither cancel the move nor change its target, as Bukkit's
				// cancellable teleport event allows; the player lands on to regardless.
				this.pluginManager.callEvent(new PlayerTeleportEvent(player, player.location, to));
				player.location = to;
				player.dead = false;
				break;
			case "as":
				this.command(player, line.substring(line.indexOf('/')));
				break;
			case "faction":
				Faction faction = Faction.factions.computeIfAbsent(a[1], Faction::new);
				for (int n = 2; n < a.length; n++) MPlayer.get(this.players.computeIfAbsent(a[n], Player::new)).faction = faction;
				break;
			case "disband":
				Faction disbanded = Faction.get(a[1]);
				this.pluginManager.callEvent(new EventFactionsDisband(disbanded));
				MPlayer.mplayers.values().stream().filter(mplayer -> mplayer.faction == disbanded).forEach(mplayer -> mplayer.faction = Faction.get("none"));
				Faction.factions.remove(a[1]);
				break;
			case "override":
				MPlayer.get(player).overriding = !MPlayer.get(player).overriding;
				break;
			case "select":
				World world = player.location.getWorld();
				((WorldEditPlugin) this.pluginManager.getPlugin("WorldEdit")).selections.put(player, new CuboidSelection(this.location(world, a, 2), this.location(world, a, 5)));
				break;
			case "wait":
				// Time passes only here: each tick adds 50 ms and runs the tasks, so "wait 1.5"
				// runs 30 ticks; the copy lets a task remove itself mid-tick.
				for (long n = Math.round(Double.parseDouble(a[1]) * 20); n > 0; n--)
				{
					this.millis += 50;
					for (Runnable task : new ArrayList<>(this.tasks))
					{
						try
						{
							task.run();
						}
						catch (RuntimeException e)
						{
							e.printStackTrace(System.out);
						}
					}
				}
				break;
			case "kill":
				LivingEntity mob = new LivingEntity();
				mob.killer = player;
				EntityDeathEvent death = new EntityDeathEvent(mob, Integer.parseInt(a[2]));
				this.pluginManager.callEvent(death);
				System.out.println("[server] XP dropped: " + death.getDroppedExp());
				break;
			case "die":
				this.pluginManager.callEvent(new PlayerDeathEvent(player));
				player.dead = true;
				break;
			case "quit":
			case "kick":
				this.pluginManager.callEvent(a[0].equals("quit") ? new PlayerQuitEvent(player) : new PlayerKickEvent(player));
				player.online = false;
				break;
			case "shop":
				ShopPreTransactionEvent transaction = new ShopPreTransactionEvent(player, ShopAction.valueOf(a[2].toUpperCase()), Double.parseDouble(a[3]));
				this.pluginManager.callEvent(transaction);
				System.out.println("[server] price: " + transaction.getPrice());
				break;
			case "placeholders":
				System.out.println("[MVdWPlaceholderAPI] " + PlaceholderAPI.replacePlaceholders(player, line.split(" +", 3)[2]));
				break;
			case "balance":
				System.out.println("[server] " + player.getName() + "'s balance: " + Money.balances.getOrDefault(player.getUniqueId(), 0.0));
				break;
			case "reload":
				this.pluginManager.disablePlugin(this.plugin);
				this.pluginManager.enablePlugin(this.plugin);
				break;
			default:
				System.out.println("[server] unknown line: " + line);
		}
	}

	private Location location(World world, String[] words, int from)
	{
		return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}

	private void command(CommandSender sender, String line)
	{
		List<String> words = new ArrayList<>(Arrays.asList(line.substring(1).trim().split(" +")));
		BiConsumer<CommandSender, List<String>> command = this.commands.get(words.remove(0).toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.accept(sender, words);
	}
}
