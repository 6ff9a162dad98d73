/*
 * Checks that a second join drops the beef eaten before it, so the change from 20 to 18 is handled
 * as a loss under multiplier 3 and expected as 16.
 */
package me.cyvimex.Modifier.listeners;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.cyvimex.Modifier.TestServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PlayerJoinTest {

    @TempDir
    File folder;

    @Test
    public void joinClearsEatenItem() throws Exception {
        TestServer server = new TestServer(folder, "settings: {modifier-enabled: true, hunger-enabled: true, loss-multiplier: 3}\n");
        String out = server.run("join Jo", "eat Jo COOKED_BEEF", "join Jo", "food Jo 18");
        assertTrue(out.contains("Jo's food level: 16"), out);
    }
}
