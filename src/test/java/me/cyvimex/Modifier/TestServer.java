package me.cyvimex.Modifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** config: the text of a config.yml that exists before the start, or null for none. */
    public TestServer(File folder, String config) throws Exception {
        this.folder = folder;
        // The file must be in place before start, when the plug-in reads it; mkdirs because the
        // temp folder starts empty.
        if (config != null) {
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(folder, new PrintStream(output, true, "UTF-8"));
        server.start();
    }

    public String run(String... lines) {
        // Output of earlier lines is dropped, so each call returns only what its own lines
        // printed.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    public File file() {
        // The stub server puts the data folder at plugins/ plus the name from plugin.yml.
        return new File(folder, "plugins/HungerModifier/config.yml");
    }

    public YamlConfiguration config() {
        return YamlConfiguration.loadConfiguration(file());
    }
}
