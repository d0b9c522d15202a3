// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor{
    public static String translateAlternateColorCodes(char mark, String text){
        // Unlike Bukkit, the code letter keeps its case.
        return text.replaceAll("\\Q"+mark+"\\E(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
    }
}
