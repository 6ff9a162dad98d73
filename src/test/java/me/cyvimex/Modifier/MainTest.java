/*
 * Checks that starting writes a default config.yml and registers hm, that an existing config.yml
 * is kept as it is, and that stopping writes the config again.
 */
package me.cyvimex.Modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {

    @TempDir
    File folder;

    @Test
    public void startWritesDefaultsAndRegistersCommand() throws Exception {
        TestServer server = new TestServer(folder, null);
        assertEquals(8, server.config().getInt("settings.defaults.COOKED_BEEF"));
        assertEquals(8, server.config().getInt("settings.amounts.COOKED_BEEF"));
        assertTrue(server.config().getBoolean("settings.hunger-enabled"));
        assertTrue(server.config().getBoolean("settings.misc.poison-from-potato"));
        assertTrue(server.config().getString("messages.no-permission").contains("permission"));
        String out = server.run("join Alex", "op Alex", "cmd Alex hm help");
        assertTrue(out.contains("[Alex] ") && out.contains("HungerModifier Commands"), out);
    }

    @Test
    public void startKeepsExistingConfig() throws Exception {
        TestServer server = new TestServer(folder, "settings: {defaults: {COOKED_BEEF: 8}, amounts: {COOKED_BEEF: 3}}\n");
        assertEquals(3, server.config().getInt("settings.amounts.COOKED_BEEF"));
        // Keys absent from the given file must stay absent, so the plug-in is expected not to
        // merge its defaults into an existing file.
        assertNull(server.config().get("settings.defaults.APPLE"));
        assertNull(server.config().get("messages"));
    }

    @Test
    public void stopWritesConfig() throws Exception {
        TestServer server = new TestServer(folder, null);
        // Deleting the file first makes the later read prove that stop itself wrote it.
        assertTrue(server.file().delete());
        server.server.stop();
        assertEquals(8, server.config().getInt("settings.defaults.COOKED_BEEF"));
    }
}
