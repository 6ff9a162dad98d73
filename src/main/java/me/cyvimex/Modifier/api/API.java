package me.cyvimex.Modifier.api;

import me.cyvimex.Modifier.Main;

/**
 * Static entry points that forward to Main.config, so they only work after onEnable has run.
 */
public class API {

    ///ENABLE OR DISABLE THE MODIFIER
    //value: true or false
    //update: should the config be updated
    public static void setModifierEnabled(boolean value, boolean update){
        Main.config.setModifierEnabled(value, update);
    }

    ///CHANGE THE LOSS MULTIPLIER AMOUNT
    //multiplier: the amount to set the multiplier to
    //update: should the config be updated
    public static void setLossMultiplier(int multiplier, boolean update){
        // No range check here; any int, including zero or negative, is stored as given.
        Main.config.setLossMultiplier(multiplier, update);
    }

}
