/*
 * Owns the plugin's YAML config file. The constructor creates the file if absent, seeds it with
 * per-food values and message templates on first creation, and saves. registerSettings then copies
 * the modifier toggle, hunger toggle and loss multiplier into fields, and the getters serve only
 * those cached copies. Each setter updates its cached field and, when update is true, writes the
 * key and saves the whole file. It must be constructed after Main.instance is set, and
 * registerSettings must run before the getters are relied on.
 */
package me.cyvimex.Modifier.util;

import java.io.File;
import java.io.IOException;

import me.cyvimex.Modifier.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    /**
     * In-memory YAML tree that every read and write goes through; save copies it to configFile.
     */
    private FileConfiguration config;
    private File configFile;

    //CACHE SOME OPTIONS
    private boolean modifierToggle;
    private boolean hungerToggle;
    private int lossMultiplier;

    public ConfigManager(File configFile) {
        // The folder is built from the plugin's data folder, not from configFile's parent, which
        // matches when Main passes a file inside getDataFolder(). mkdirs does nothing if the
        // folder already exists.
        File dir = new File(Main.instance.getDataFolder().getAbsolutePath());
        dir.mkdirs();
        this.configFile = configFile;

        boolean initConfig = false;
        // Defaults are written only when this call creates the file. An existing file, even an
        // empty one, is loaded as is, and missing keys are not filled in.
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
                initConfig = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // On first run this parses the freshly created empty file, giving an empty tree ready to
        // be filled.
        config = YamlConfiguration.loadConfiguration(configFile);

        if(initConfig){
            // Keys use the enum constant's name, so this becomes settings.defaults.COOKED_BEEF.
            // Variants append a suffix to that name, giving keys such as COOKED_FISH_SALMON.
            getConfig().set("settings.defaults." + Material.COOKED_BEEF, 8);
            getConfig().set("settings.defaults." + Material.COOKED_CHICKEN, 5);
            getConfig().set("settings.defaults." + Material.COOKED_MUTTON, 6);
            getConfig().set("settings.defaults." + Material.COOKED_RABBIT, 5);
            getConfig().set("settings.defaults." + Material.COOKED_FISH, 5);
            getConfig().set("settings.defaults." + Material.COOKED_FISH + "_SALMON", 6);
            getConfig().set("settings.defaults." + Material.GRILLED_PORK, 8);
            getConfig().set("settings.defaults." + Material.RAW_BEEF, 3);
            getConfig().set("settings.defaults." + Material.RAW_CHICKEN, 2);
            getConfig().set("settings.defaults." + Material.RAW_FISH, 2);
            getConfig().set("settings.defaults." + Material.RAW_FISH + "_SALMON", 2);
            getConfig().set("settings.defaults." + Material.RAW_FISH + "_PUFFERFISH", 1);
            getConfig().set("settings.defaults." + Material.RAW_FISH + "_CLOWNFISH", 1);
            getConfig().set("settings.defaults." + Material.PORK, 3);
            getConfig().set("settings.defaults." + Material.MUTTON, 2);
            getConfig().set("settings.defaults." + Material.RABBIT, 3);
            getConfig().set("settings.defaults." + Material.APPLE, 4);
            getConfig().set("settings.defaults." + Material.GOLDEN_APPLE, 4);
            getConfig().set("settings.defaults." + Material.GOLDEN_APPLE, 4);
            getConfig().set("settings.defaults." + Material.CARROT, 3);
            getConfig().set("settings.defaults." + Material.GOLDEN_CARROT, 6);
            getConfig().set("settings.defaults." + Material.BREAD, 5);
            getConfig().set("settings.defaults." + Material.COOKIE, 2);
            getConfig().set("settings.defaults." + Material.MELON, 2);
            getConfig().set("settings.defaults." + Material.BAKED_POTATO, 5);
            getConfig().set("settings.defaults." + Material.POTATO, 1);
            getConfig().set("settings.defaults." + Material.POISONOUS_POTATO, 2);
            getConfig().set("settings.defaults." + Material.MUSHROOM_SOUP, 6);
            getConfig().set("settings.defaults." + Material.RABBIT_STEW, 10);
            getConfig().set("settings.defaults." + Material.PUMPKIN_PIE, 8);
            getConfig().set("settings.defaults." + Material.CHORUS_FRUIT, 4);
            getConfig().set("settings.defaults." + Material.CAKE, 2);
            getConfig().set("settings.defaults." + Material.BEETROOT, 1);
            getConfig().set("settings.defaults." + Material.BEETROOT_SOUP, 6);

            getConfig().set("settings.defaults." + Material.ROTTEN_FLESH, 4);
            getConfig().set("settings.defaults." + Material.SPIDER_EYE, 2);

            // Every switch under settings.misc, and settings.hunger-enabled, starts true;
            // hunger-enabled is what feeds the cached hungerToggle.
            getConfig().set("settings.misc.poison-from-spider-eye", true);
            getConfig().set("settings.misc.poison-from-potato", true);
            getConfig().set("settings.misc.hunger-from-flesh", true);
            getConfig().set("settings.hunger-enabled", true);

            // The amounts each food gives with the modifier enabled; they start equal to the game's
            // values, so a new install feeds as the game does.
            getConfig().set("settings.amounts." + Material.COOKED_BEEF, 8);
            getConfig().set("settings.amounts." + Material.COOKED_CHICKEN, 5);
            getConfig().set("settings.amounts." + Material.COOKED_MUTTON, 6);
            getConfig().set("settings.amounts." + Material.COOKED_RABBIT, 5);
            getConfig().set("settings.amounts." + Material.COOKED_FISH, 5);
            getConfig().set("settings.amounts." + Material.COOKED_FISH + "_SALMON", 6);
            getConfig().set("settings.amounts." + Material.GRILLED_PORK, 8);
            getConfig().set("settings.amounts." + Material.RAW_BEEF, 3);
            getConfig().set("settings.amounts." + Material.RAW_CHICKEN, 2);
            getConfig().set("settings.amounts." + Material.RAW_FISH, 2);
            getConfig().set("settings.amounts." + Material.RAW_FISH + "_SALMON", 2);
            getConfig().set("settings.amounts." + Material.RAW_FISH + "_PUFFERFISH", 1);
            getConfig().set("settings.amounts." + Material.RAW_FISH + "_CLOWNFISH", 1);
            getConfig().set("settings.amounts." + Material.PORK, 3);
            getConfig().set("settings.amounts." + Material.MUTTON, 2);
            getConfig().set("settings.amounts." + Material.RABBIT, 3);
            getConfig().set("settings.amounts." + Material.APPLE, 4);
            getConfig().set("settings.amounts." + Material.GOLDEN_APPLE, 4);
            getConfig().set("settings.amounts." + Material.GOLDEN_APPLE, 4);
            getConfig().set("settings.amounts." + Material.CARROT, 3);
            getConfig().set("settings.amounts." + Material.GOLDEN_CARROT, 6);
            getConfig().set("settings.amounts." + Material.BREAD, 5);
            getConfig().set("settings.amounts." + Material.COOKIE, 2);
            getConfig().set("settings.amounts." + Material.MELON, 2);
            getConfig().set("settings.amounts." + Material.BAKED_POTATO, 5);
            getConfig().set("settings.amounts." + Material.POTATO, 1);
            getConfig().set("settings.amounts." + Material.POISONOUS_POTATO, 2);
            getConfig().set("settings.amounts." + Material.MUSHROOM_SOUP, 6);
            getConfig().set("settings.amounts." + Material.RABBIT_STEW, 10);
            getConfig().set("settings.amounts." + Material.PUMPKIN_PIE, 8);
            getConfig().set("settings.amounts." + Material.CHORUS_FRUIT, 4);
            getConfig().set("settings.amounts." + Material.CAKE, 2);
            getConfig().set("settings.amounts." + Material.BEETROOT, 1);
            getConfig().set("settings.amounts." + Material.BEETROOT_SOUP, 6);

            getConfig().set("settings.amounts." + Material.ROTTEN_FLESH, 4);
            getConfig().set("settings.amounts." + Material.SPIDER_EYE, 2);

            // Templates use & colour codes, which CommandHM converts when sending, and %value% in
            // modifier-set is replaced by the number given.
            getConfig().set("messages.broadcast-messages", false);
            getConfig().set("messages.modifier-set", "&cThe hunger multiplier has been set to %value%.");
            getConfig().set("messages.modifier-enabled", "&cThe hunger modifier has been enabled.");
            getConfig().set("messages.modifier-disabled", "&cThe hunger modifier has been disabled.");
            getConfig().set("messages.no-permission", "&cYou do not have permission to do this.");
        }

        // Runs on every start, not only the first, so an existing file is rewritten from the
        // parsed tree.
        save();
    }

    /**
     * Reads the three options into the cache. Calling it again rereads the in-memory tree, not the
     * file on disk, so edits made to the file while running are not picked up.
     */
    public void registerSettings(){
        // The modifier toggle and multiplier are not written as defaults, so a new file yields false
        // and 0 for them.
        modifierToggle = getConfig().getBoolean("settings.modifier-enabled");
        hungerToggle = getConfig().getBoolean("settings.hunger-enabled");
        lossMultiplier = getConfig().getInt("settings.loss-multiplier");
    }

    /**
     * The cached value changes at once. With update true, it also writes settings.modifier-enabled
     * and saves; otherwise the tree keeps the old value, so a later registerSettings or a restart
     * reverts it.
     */
    public void setModifierEnabled(boolean value, boolean update){
        modifierToggle = value;
        if(update){
            getConfig().set("settings.modifier-enabled", value);
            save();
        }
    }

    public boolean isModifierEnabled(){
        return modifierToggle;
    }

    /**
     * Same cache-then-optionally-save pattern as the modifier toggle, applied to
     * settings.hunger-enabled.
     */
    public void setHungerEnabled(boolean value, boolean update){
        hungerToggle = value;
        if(update){
            getConfig().set("settings.hunger-enabled", value);
            save();
        }
    }

    public boolean isHungerEnabled(){
        return hungerToggle;
    }

    /**
     * With update false, as in /hm set 3 -u, lossMultiplier becomes 3 while
     * settings.loss-multiplier keeps its stored number, and the save in onDisable leaves it that
     * way.
     */
    public void setLossMultiplier(int value, boolean update){
        lossMultiplier = value;
        if(update){
            getConfig().set("settings.loss-multiplier", value);
            save();
        }
    }

    public int getLossMultiplier(){
        return lossMultiplier;
    }

    /**
     * Writes the whole tree each time. An IOException is logged as severe rather than thrown, so
     * callers cannot tell that a save failed.
     */
    public void save() {
        try {
            config.save(configFile);
        } catch (IOException ex) {
            Bukkit.getLogger().severe("Could not save config to " + configFile);
            Bukkit.getLogger().severe(ex.toString());
        }
    }

    /**
     * Returns the live object, so keys set on it by callers change what the next save writes.
     */
    public FileConfiguration getConfig() {
        return config;
    }

}
