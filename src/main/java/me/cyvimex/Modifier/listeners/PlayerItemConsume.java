/*
 * Records, for each player who finishes consuming an item, a flag of 1 plus the item's material
 * and its ItemStack in HungerManager's shared static maps keyed by UUID. Each consumption
 * overwrites whatever the previous one stored.
 */
package me.cyvimex.Modifier.listeners;

import me.cyvimex.Modifier.util.HungerManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class PlayerItemConsume implements Listener {

    @EventHandler
    public void onItemConsume(PlayerItemConsumeEvent event){
        Player player = event.getPlayer();

        // Each containsKey/replace/put pair amounts to a plain put: an existing entry is
        // overwritten and a missing one is created.
        if(HungerManager.cachedQueue.containsKey(player.getUniqueId())) HungerManager.cachedQueue.replace(player.getUniqueId(), 1);
        else HungerManager.cachedQueue.put(player.getUniqueId(), 1);
        if(HungerManager.cachedFood.containsKey(player.getUniqueId())) HungerManager.cachedFood.replace(player.getUniqueId(), event.getItem().getType());
        else HungerManager.cachedFood.put(player.getUniqueId(), event.getItem().getType());
        if(HungerManager.cachedFoodIS.containsKey(player.getUniqueId())) HungerManager.cachedFoodIS.replace(player.getUniqueId(), event.getItem());
        else HungerManager.cachedFoodIS.put(player.getUniqueId(), event.getItem());
    }

}
