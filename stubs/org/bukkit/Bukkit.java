// Stand-in of the Bukkit API: the static entry point to the running stand-in server.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    static Server server;

    /**
     * Bukkit returns the number of recipients; this returns nothing.
     */
    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }
}
