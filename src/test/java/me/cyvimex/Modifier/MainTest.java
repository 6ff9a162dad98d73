package me.cyvimex.Modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {

    @TempDir
    File folder;

    @Test
    public void startWritesDefaultsAndRegistersCommand() throws Exception {
        TestServer server = new TestServer(folder);
        assertEquals(8, server.config().getInt("settings.defaults.COOKED_BEEF"));
        assertTrue(server.config().getString("messages.no-permission").contains("permission"));
        String out = server.run("join Alex", "op Alex", "cmd Alex hm help");
        assertTrue(out.contains("[Alex] ") && out.contains("HungerModifier Commands"), out);
    }
}
