// Stand-in of the Bukkit API: the game changes a player's food level.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class FoodLevelChangeEvent {

    private final Player entity;
    private int level;
    private boolean cancelled;

    public FoodLevelChangeEvent(Player entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    /**
     * Gives a Player here; Bukkit's getEntity returns a HumanEntity.
     */
    public Player getEntity() {
        return entity;
    }

    public int getFoodLevel() {
        return level;
    }

    public void setFoodLevel(int level) {
        this.level = level;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
