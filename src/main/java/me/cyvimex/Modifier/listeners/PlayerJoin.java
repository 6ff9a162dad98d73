/*
 * On every join, the player's queue entry in HungerManager is set to 0, creating it if absent, so
 * a 1 left by an earlier consumption is cleared.
 */
package me.cyvimex.Modifier.listeners;

import me.cyvimex.Modifier.util.HungerManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();

        if(!HungerManager.cachedQueue.containsKey(player.getUniqueId()))HungerManager.cachedQueue.put(player.getUniqueId(), 0);
        else HungerManager.cachedQueue.replace(player.getUniqueId(), 0);
    }
}
