// Stand-in for the Bukkit API: colour codes only.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor{
    public static String translateAlternateColorCodes(char mark, String text){
        return text.replaceAll(Pattern.quote(String.valueOf(mark))+"(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
    }
}
