// Stand-in of a Minecraft server running Bukkit. It does the host's part and no more: loads the
// plug-in that plugin.yml names, registers its commands, enables it, then takes typed lines until
// "stop" or the end of input, and disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final String LINES = "Lines: join NAME | op NAME | cmd NAME LABEL [ARGS...] | "
            + "eat NAME MATERIAL [DATA] | food NAME LEVEL | stop";

    private final File folder;
    private final PrintStream out;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = message -> out.println("[console] " + message);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.start();
        System.out.println(LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    public void start() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Command command = new Command();
            commands.put(entry.getKey(), command);
            for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
                commands.put(alias.toString(), command);
            }
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        out.println("Enabled " + description.get("name"));
    }

    /** Runs one typed line; returns false at "stop". */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
            case "stop":
                return false;
            case "join":
                pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(words[1], name -> new Player(name, out))));
                break;
            case "op":
                player(words[1]).op = true;
                break;
            case "cmd":
                CommandSender sender = words[1].equals("console") ? console : player(words[1]);
                Command command = commands.get(words[2].toLowerCase());
                if (command == null) {
                    out.println("Unknown command /" + words[2]);
                } else {
                    command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
                }
                break;
            case "eat":
                short data = words.length > 3 ? Short.parseShort(words[3]) : 0;
                pluginManager.callEvent(new PlayerItemConsumeEvent(player(words[1]), new ItemStack(Material.valueOf(words[2]), data)));
                break;
            case "food":
                FoodLevelChangeEvent event = new FoodLevelChangeEvent(player(words[1]), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    event.getEntity().foodLevel = event.getFoodLevel();
                }
                out.println(words[1] + (event.isCancelled() ? "'s food level change was cancelled" : "'s food level: " + event.getFoodLevel()));
                break;
            default:
                out.println(LINES);
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
        out.println("Disabled");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Every player gets the message here, with no permission check and nothing returned, unlike
     * Bukkit, whose broadcastMessage sends to holders of the broadcast permission and the console
     * and returns how many received it.
     */
    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }
}
