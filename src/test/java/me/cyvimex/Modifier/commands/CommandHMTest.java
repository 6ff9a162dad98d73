/*
 * Runs hm and its subcommands as an operator, a plain player and the console, checking the
 * replies, the value held in Main.config and what reaches config.yml, where a trailing -u keeps
 * the file unchanged.
 */
package me.cyvimex.Modifier.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.cyvimex.Modifier.Main;
import me.cyvimex.Modifier.TestServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CommandHMTest {

    @TempDir
    File folder;
    TestServer server;

    @BeforeEach
    public void start() throws Exception {
        // Each test starts over in a fresh folder; the checks of Main.config expect that start to
        // reset the multiplier to 0.
        server = new TestServer(folder, null);
        server.run("join Op", "op Op", "join Guest");
    }

    @Test
    public void bareCommandListsCommands() {
        String out = server.run("cmd Op hm");
        // Expects the gray and red section-sign codes that ChatColor prints.
        assertTrue(out.contains("HungerModifier Commands") && out.contains("[Op] \u00A77 \u00BB /hm \u00A7cdisable"), out);
    }

    @Test
    public void setAnswersAndSavesMultiplier() {
        String out = server.run("cmd Op hm set 3");
        assertTrue(out.contains("[Op] \u00A7cThe hunger multiplier has been set to 3."), out);
        assertEquals(3, server.config().getInt("settings.loss-multiplier"));
        assertEquals(3, Main.config.getLossMultiplier());
    }

    @Test
    public void setRejectsBadInputAndKeepsFileWithFlag() {
        assertTrue(server.run("cmd Op hm set").contains("Wrong syntax"));
        assertTrue(server.run("cmd Op hm set three").contains("not an integer"));
        // With -u the reply and Main.config change to 4, while the file keeps the 0 written at
        // start.
        assertTrue(server.run("cmd Op hm set 4 -u").contains("set to 4"));
        assertEquals(4, Main.config.getLossMultiplier());
        assertEquals(0, server.config().getInt("settings.loss-multiplier"));
    }

    @Test
    public void enableAndDisableAnswerAndSave() {
        assertTrue(server.run("cmd Op hm enable").contains("[Op] \u00A7cThe hunger modifier has been enabled."));
        assertTrue(server.config().getBoolean("settings.modifier-enabled"));
        assertTrue(server.run("cmd Op hm disable").contains("[Op] \u00A7cThe hunger modifier has been disabled."));
        assertFalse(server.config().getBoolean("settings.modifier-enabled"));
        server.run("cmd Op hm enable -u");
        assertTrue(Main.config.isModifierEnabled());
        assertFalse(server.config().getBoolean("settings.modifier-enabled"));
    }

    @Test
    public void guardsAndBroadcast() {
        assertTrue(server.run("cmd console hm help").contains("[console] \u00A7cOnly players can execute this command."));
        String out = server.run("cmd Guest hm set 2");
        assertTrue(out.contains("[Guest] \u00A7cYou do not have permission to do this."), out);
        // The refused set must leave the multiplier at its default of 0.
        assertEquals(0, Main.config.getLossMultiplier());
        // This changes only the in-memory config; with broadcasting on, the disable reply is
        // expected to reach Guest as well as Op.
        Main.config.getConfig().set("messages.broadcast-messages", true);
        out = server.run("cmd Op hm disable");
        assertTrue(out.contains("[Guest] \u00A7cThe hunger modifier has been disabled."), out);
    }
}
