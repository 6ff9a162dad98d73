package me.cyvimex.Modifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Starts the plug-in in the stand-in server of stubs/, in a folder of its own, and returns what
 * the lines typed into it print.
 */
public class TestServer {

    private final File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public final Server server;

    public TestServer(File folder) throws Exception {
        this.folder = folder;
        server = new Server(folder, new PrintStream(output, true));
        server.start();
    }

    public String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString();
    }

    public YamlConfiguration config() {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/HungerModifier/config.yml"));
    }
}
