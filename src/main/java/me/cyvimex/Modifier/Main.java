/*
 * Bukkit plugin entry point: on enable it stores itself in a static field, loads and caches the
 * config, then registers three event listeners and the hungermodifier command. On disable it
 * writes the config back to disk.
 */
package me.cyvimex.Modifier;

import java.io.File;

import me.cyvimex.Modifier.commands.CommandHM;
import me.cyvimex.Modifier.listeners.FoodLevelChange;
import me.cyvimex.Modifier.listeners.PlayerItemConsume;
import me.cyvimex.Modifier.listeners.PlayerJoin;
import me.cyvimex.Modifier.util.ConfigManager;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main instance;
    public static ConfigManager config;

    @Override
    public void onEnable() {
        // Must come first, because the ConfigManager constructor reaches the data folder through
        // this static field.
        instance = this;
        config = new ConfigManager(new File(getDataFolder(), "config.yml"));
        config.registerSettings();
        registerEvents();
        registerCommands();
    }

    @Override
    public void onDisable() {
        // Writes only the in-memory config tree, so values changed with update false (cached
        // fields only) are not persisted here.
        config.save();
    }

    public void registerEvents(){
        PluginManager pm = this.getServer().getPluginManager();
        ///REGISTERING EVENTS///
        pm.registerEvents(new FoodLevelChange(), this);
        pm.registerEvents(new PlayerItemConsume(), this);
        pm.registerEvents(new PlayerJoin(), this);
    }

    public void registerCommands(){
        this.getCommand("hungermodifier").setExecutor(new CommandHM());
    }
}
