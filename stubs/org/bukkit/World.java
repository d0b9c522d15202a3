// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World{
    final String name;
    World(String name){
        this.name=name;
    }
    /**
     * Prints the exact spot; Bukkit scatters the item slightly.
     */
    public void dropItemNaturally(Location loc, ItemStack item){
        System.out.println("dropped "+item+" at "+name+" "+loc.x+" "+loc.y+" "+loc.z);
    }
}
