// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit{
    public static Server server;
    /**
     * Matches whole names only; Bukkit's getPlayer also matches a name prefix.
     */
    public static Player getPlayer(String name){
        return server.players.get(name.toLowerCase());
    }
    public static Server getScheduler(){
        return server;
    }
}
