/*
 * Feeds eat and food lines to the plug-in and checks the level left by each change: an eaten item
 * sets only the next change, a loss grows with the multiplier and stops at 0, a rise passes, and
 * the modifier or hunger switched off passes or cancels the change.
 */
package me.cyvimex.Modifier.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import me.cyvimex.Modifier.Main;
import me.cyvimex.Modifier.TestServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class FoodLevelChangeTest {

    /**
     * Every default differs from its amount, so each result shows which fish variant the data
     * value picked.
     */
    private static final String CONFIG = "settings:\n  modifier-enabled: true\n  hunger-enabled: true\n  loss-multiplier: 3\n"
            + "  defaults: {COOKED_BEEF: 8, RAW_FISH: 2, RAW_FISH_SALMON: 2, RAW_FISH_CLOWNFISH: 1, RAW_FISH_PUFFERFISH: 1, COOKED_FISH_SALMON: 6}\n"
            + "  amounts: {COOKED_BEEF: 12, RAW_FISH: 3, RAW_FISH_SALMON: 4, RAW_FISH_CLOWNFISH: 5, RAW_FISH_PUFFERFISH: 6, COOKED_FISH_SALMON: 7}\n";

    @TempDir
    File folder;

    /** Runs the lines and returns the food level that the last one printed. */
    private static String level(TestServer server, String name, String... lines) {
        // For "Eve's food level: 14" this leaves ": 14", and for a cancelled change " change was
        // cancelled", hence the leading colon or space in the expected values.
        String[] out = server.run(lines).trim().split("\n");
        return out[out.length - 1].replace(name + "'s food level", "");
    }

    @Test
    public void eatenItemGivesConfiguredAmount() throws Exception {
        TestServer server = new TestServer(folder, CONFIG);
        server.run("join Eve");
        // The expected levels fit the event's level minus the item's default plus its amount,
        // capped at 20: here 10 - 8 + 12 = 14.
        assertEquals(": 14", level(server, "Eve", "eat Eve COOKED_BEEF", "food Eve 10"));
    }

    @Test
    public void eatingCapsPicksFishVariantAndAdjustsOneChange() throws Exception {
        TestServer server = new TestServer(folder, CONFIG);
        server.run("join Finn");
        assertEquals(": 20", level(server, "Finn", "eat Finn COOKED_BEEF", "food Finn 18"));
        // Finn sits at 20 now and the beef no longer counts, so 20 to 17 is a loss, expected as
        // 15.
        assertEquals(": 15", level(server, "Finn", "food Finn 17"));
        assertEquals(": 11", level(server, "Finn", "eat Finn RAW_FISH", "food Finn 10"));
        // Data 1 picks RAW_FISH_SALMON, giving 10 - 2 + 4 = 12; data 2 and 3 give 10 - 1 + 5 and
        // 10 - 1 + 6.
        assertEquals(": 12", level(server, "Finn", "eat Finn RAW_FISH 1", "food Finn 10"));
        assertEquals(": 14", level(server, "Finn", "eat Finn RAW_FISH 2", "food Finn 10"));
        assertEquals(": 15", level(server, "Finn", "eat Finn RAW_FISH 3", "food Finn 10"));
        assertEquals(": 11", level(server, "Finn", "eat Finn COOKED_FISH 1", "food Finn 10"));
    }

    @Test
    public void lossTakesMultiplierAndRiseStays() throws Exception {
        TestServer server = new TestServer(folder, CONFIG);
        server.run("join Gus");
        assertEquals(": 13", level(server, "Gus", "food Gus 15"));
        assertEquals(": 16", level(server, "Gus", "food Gus 16"));
    }

    @Test
    public void lossStopsAtZeroAndZeroMultiplierKeepsChange() throws Exception {
        TestServer server = new TestServer(folder, CONFIG);
        server.run("join Hal");
        assertEquals(": 0", level(server, "Hal", "food Hal 1"));
        Main.config.setLossMultiplier(0, false);
        assertEquals(": 15", level(server, "Hal", "food Hal 15"));
    }

    @Test
    public void modifierOffPassesAndHungerOffCancels() throws Exception {
        TestServer server = new TestServer(folder, null);
        server.run("join Ivy");
        assertEquals(": 19", level(server, "Ivy", "eat Ivy COOKED_BEEF", "food Ivy 19"));
        Main.config.setHungerEnabled(false, false);
        assertEquals(" change was cancelled", level(server, "Ivy", "food Ivy 19"));
    }
}
