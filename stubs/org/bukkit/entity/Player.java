// Stand-in of the Bukkit API: a player of the stand-in server, with the offline-mode UUID of its
// name; an operator has every permission. Players join with a food level of 20.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    public boolean op;
    public int foodLevel = 20;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public boolean hasPermission(String permission) {
        // Ignores the node: only operators pass, unlike Bukkit's permission defaults.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
