// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Type is a plain string, not a Material.
 */
public class ItemStack{
    final String type;
    final int amount;
    public ItemStack(String type, int amount){
        this.type=type; this.amount=amount;
    }
    public ItemStack clone(){
        return new ItemStack(type, amount);
    }
    public String toString(){
        return amount+" "+type;
    }
}
