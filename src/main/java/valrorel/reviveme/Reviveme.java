/*
 * Plugin entry point that registers the death listener and the revive command, and owns the two
 * collections they coordinate through, both keyed by lowercase player name. One maps each player
 * awaiting revival to their saved death data; the other holds the players another player has
 * invited back.
 */
package valrorel.reviveme;

import java.util.HashMap;
import java.util.HashSet;

import valrorel.reviveme.events.PlayerDeath;
import valrorel.reviveme.events.Revive;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Reviveme extends JavaPlugin{
    /**
     * Entries are added on death and removed on revive or timeout; a second death before either
     * replaces the earlier entry.
     */
    private HashMap<String, DeathData> revivees;
    /**
     * A player needs both an invite here and an entry in revivees for the revive command to
     * restore them.
     */
    private HashSet<String> invited;
    public void onEnable(){
        this.getConfig().options().copyDefaults();
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new PlayerDeath(this), this);
        this.getCommand("revive").setExecutor(new Revive(this));
        // Both collections start empty on every enable, so pending revives do not survive a
        // restart.
        revivees=new HashMap<String, DeathData>();
        invited=new HashSet<String>();
    }
    public void addRevivee(String name, DeathData data){
        revivees.put(name, data);
    }
    public void removeRevivee(String name){
        revivees.remove(name);
    }
    public HashMap<String, DeathData> getRevivees(){
        return revivees;
    }
    public HashSet<String> getInvited(){
        return invited;
    }
    /**
     * The named player gets the message only when online, before the name is recorded.
     */
    public void addInvited(String name){
        if(Bukkit.getPlayer(name)!=null){
            Bukkit.getPlayer(name).sendMessage(ChatColor.translateAlternateColorCodes('&',this.getConfig().getString("Revived-2")));
        }
        invited.add(name);
    }
    public void removeInvited(String name){
        invited.remove(name);
    }
}
