package me.cyvimex.Modifier.util;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Shared static per-player state between the listeners, keyed by UUID; not thread-safe, so use
 * only from the main server thread.
 */
public class HungerManager {

    //set to 0 on join, 1 after consuming an item
    public static HashMap<UUID, Integer> cachedQueue = new HashMap<>();

    //item consumed
    public static HashMap<UUID, Material> cachedFood = new HashMap<>();
    public static HashMap<UUID, ItemStack> cachedFoodIS = new HashMap<>();

}
