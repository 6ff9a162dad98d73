/*
 * Changes the running plug-in through the static API, whose second argument decides whether
 * config.yml is written, so the file keeps loss-multiplier 0 until a call passes true.
 */
package me.cyvimex.Modifier.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.cyvimex.Modifier.TestServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class APITest {

    @TempDir
    File folder;

    @Test
    public void changesRunningPluginAndSavesOnUpdate() throws Exception {
        TestServer server = new TestServer(folder, null);
        server.run("join Lou");
        API.setModifierEnabled(true, true);
        API.setLossMultiplier(2, false);
        // Lou joins at level 20, so the drop to 18 under multiplier 2 is expected to become 17.
        assertTrue(server.run("food Lou 18").contains("Lou's food level: 17"));
        assertTrue(server.config().getBoolean("settings.modifier-enabled"));
        assertEquals(0, server.config().getInt("settings.loss-multiplier"));
        API.setLossMultiplier(5, true);
        assertEquals(5, server.config().getInt("settings.loss-multiplier"));
    }
}
