// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender{
    final String name;
    final PlayerInventory inventory=new PlayerInventory();
    Location location;
    public Player(String name){
        this.name=name;
    }
    public String getName(){
        return name;
    }
    public void sendMessage(String message){
        System.out.println("["+name+"] "+message);
    }
    public Location getLocation(){
        return location;
    }
    public World getWorld(){
        return location.world;
    }
    /**
     * Returns nothing and cannot fail; Bukkit's teleport returns whether it succeeded.
     */
    public void teleport(Location to){
        location=to;
    }
    public PlayerInventory getInventory(){
        return inventory;
    }
}
