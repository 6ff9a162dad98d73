/*
 * Adjusts the food level carried by each player's FoodLevelChangeEvent according to settings read
 * through Main.config. With hunger disabled the change is cancelled, and with the modifier
 * disabled it passes through untouched. When HungerManager.cachedQueue holds 1 for the player, the
 * material in HungerManager.cachedFood (and, for fish, the stack in cachedFoodIS) selects two
 * config integers. The first is subtracted from the event's level and the second added, after
 * which the flag is reset to 0. Any other drop in food level is deepened by the loss multiplier,
 * and the class keeps no state of its own beyond HungerManager's shared maps.
 */
package me.cyvimex.Modifier.listeners;

import me.cyvimex.Modifier.Main;
import me.cyvimex.Modifier.util.HungerManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Rewrites player food level changes. A queued eaten item applies configured per-food amounts, and
 * other losses scale by the configured loss multiplier.
 */
public class FoodLevelChange implements Listener {

	/**
	 * The checks run in a fixed order: hunger switch, modifier switch, queued food, then loss
	 * scaling. Each early return skips everything after it, so a pending food flag stays at 1
	 * while hunger or the modifier is off.
	 */
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		// Non-player entities leave their event exactly as the server built it.
		if (!(event.getEntity() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getEntity();
		// Cancelling keeps the player's current food level for gains and losses alike.
		if (Main.config.isHungerEnabled() == false) {
			event.setCancelled(true);
			return;
		}
		// The event keeps the level the server computed, and no queued food flag is consumed.
		if (Main.config.isModifierEnabled() == false) {
			return;
		}
		// This branch runs only while the player's queue flag is 1, meaning a tracked food item is
		// pending. PlayerItemConsume must have filled cachedFood, and cachedFoodIS for fish, before
		// this point. Otherwise the switch gets a null and throws.
		if (HungerManager.cachedQueue.containsKey(player.getUniqueId()) && HungerManager.cachedQueue.get(player.getUniqueId()) == 1) {
		    // These fallbacks survive only when the material reaches the default case. The result
		    // is then event level - 20 + 6, so an event level of 18 becomes 4.
		    int level = 20;
		    int gain = 6;
			switch (HungerManager.cachedFood.get(player.getUniqueId())) {
			case CARROT: {
				// Keys are built from the enum constant's name, such as "settings.defaults.CARROT"
				// and "settings.amounts.CARROT". The defaults value is later subtracted from the
				// event's level and the amounts value added, and every case below follows this
				// same pattern.
				level = Main.config.getConfig().getInt("settings.defaults." + Material.CARROT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.CARROT);
				break;
			}
			case POTATO: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.POTATO);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.POTATO);
				break;
			}
			case APPLE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.APPLE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.APPLE);
				break;
			}
			case MUSHROOM_SOUP: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.MUSHROOM_SOUP);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.MUSHROOM_SOUP);
				break;
			}
			case BREAD: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.BREAD);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.BREAD);
				break;
			}
			case PORK: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.PORK);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.PORK);
				break;
			}
			case GRILLED_PORK: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.GRILLED_PORK);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.GRILLED_PORK);
				break;
			}
			case GOLDEN_APPLE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.GOLDEN_APPLE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.GOLDEN_APPLE);
				break;
			}
			case RAW_FISH : {
				// The durability value selects the fish variant
				ItemStack foodItem = HungerManager.cachedFoodIS.get(player.getUniqueId());
				// Durabilities 0 to 3 map to keys with no suffix, _SALMON, _CLOWNFISH or
				// _PUFFERFISH. Any other durability uses 20 and 4, which yields the event level
				// minus 16.
				if (foodItem.getDurability() == 0) {
					level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_FISH);
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_FISH);
				} else if (foodItem.getDurability() == 1) {
					// Concatenating the enum name and suffix yields a key such as
					// "settings.defaults.RAW_FISH_SALMON".
					level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_FISH + "_SALMON");
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_FISH + "_SALMON");
				} else if (foodItem.getDurability() == 2) {
					level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_FISH + "_CLOWNFISH");
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_FISH + "_CLOWNFISH");
				} else if (foodItem.getDurability() == 3) {
					level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_FISH + "_PUFFERFISH");
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_FISH + "_PUFFERFISH");
				} else {
					level = 20;
					gain = 4;
				}
				break;
				}
			case COOKED_FISH : {
				// Only durabilities 0 and 1 have their own keys here; every other durability uses
				// the same 20/4 fallback as raw fish.
				ItemStack foodItem = HungerManager.cachedFoodIS.get(player.getUniqueId());
				if (foodItem.getDurability() == 0) {
					level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_FISH);
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_FISH);
				} else if (foodItem.getDurability() == 1) {
					level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_FISH + "_SALMON");
					gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_FISH + "_SALMON");
				} else {
					level = 20;
					gain = 4;
				}
				break;
				}
			case CAKE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.CAKE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.CAKE);
				break;
			}
			case COOKIE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKIE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKIE);
				break;
			}
			case MELON: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.MELON);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.MELON);
				break;
			}
			case RAW_BEEF: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_BEEF);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_BEEF);
				break;
			}
			case COOKED_BEEF: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_BEEF);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_BEEF);
				break;
			}
			case RAW_CHICKEN: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.RAW_CHICKEN);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.RAW_CHICKEN);
				break;
			}
			case COOKED_CHICKEN: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_CHICKEN);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_CHICKEN);
				break;
			}
			case ROTTEN_FLESH: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.ROTTEN_FLESH);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.ROTTEN_FLESH);
				break;
			}
			case SPIDER_EYE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.SPIDER_EYE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.SPIDER_EYE);
				break;
			}
			case BAKED_POTATO: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.BAKED_POTATO);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.BAKED_POTATO);
				break;
			}
			case POISONOUS_POTATO: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.POISONOUS_POTATO);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.POISONOUS_POTATO);
				break;
			}
			case GOLDEN_CARROT: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.GOLDEN_CARROT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.GOLDEN_CARROT);
				break;
			}
			case PUMPKIN_PIE: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.PUMPKIN_PIE);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.PUMPKIN_PIE);
				break;
			}
			case RABBIT_STEW: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.RABBIT_STEW);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.RABBIT_STEW);
				break;
			}
			case MUTTON: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.MUTTON);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.MUTTON);
				break;
			}
			case COOKED_MUTTON: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_MUTTON);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_MUTTON);
				break;
			}
			case RABBIT: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.RABBIT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.RABBIT);
				break;
			}
			case COOKED_RABBIT: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.COOKED_RABBIT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.COOKED_RABBIT);
				break;
			}
			case CHORUS_FRUIT: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.CHORUS_FRUIT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.CHORUS_FRUIT);
				break;
			}
			case BEETROOT: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.BEETROOT);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.BEETROOT);
				break;
			}
			case BEETROOT_SOUP: {
				level = Main.config.getConfig().getInt("settings.defaults." + Material.BEETROOT_SOUP);
				gain = Main.config.getConfig().getInt("settings.amounts." + Material.BEETROOT_SOUP);
				break;
			}
			default:
				break;
			}
			// Worked example: with an event level of 18, a defaults value of 5 and an amounts
			// value of 8, the result is 18 - 5 + 8 = 21, which is capped at 20. With an amounts
			// value of 2 the same inputs give 15, which is set directly.
			if (event.getFoodLevel() - level + gain >= 20) {
				event.setFoodLevel(20);
			} else {
				event.setFoodLevel(event.getFoodLevel() - level + gain);
			}
			// Resetting the flag to 0 means this one event consumes the queued item, and the
			// player's next food change takes the loss path below. The key is known to be present
			// from the check above, so replace always updates it.
			HungerManager.cachedQueue.replace(player.getUniqueId(), 0);
			return;
		}
		// A multiplier of 0, or a level that does not fall, leaves the event's level exactly as it
		// arrived.
		if (Main.config.getLossMultiplier() == 0 || event.getFoodLevel() >= player.getFoodLevel()) {
			return;
		}
		// The new level is the event level plus one minus the multiplier. For example, a player at
		// 15 with the event at 14 and a multiplier of 3 ends at 12, while a multiplier of 1 leaves
		// 14 unchanged. A result of 0 or below, such as event 1 with multiplier 3, is floored to
		// 0.
		if (event.getFoodLevel()+1 - Main.config.getLossMultiplier() <= 0) {
			event.setFoodLevel(0);
		} else {
			event.setFoodLevel(event.getFoodLevel()+1 - Main.config.getLossMultiplier());
		}
	}
}
