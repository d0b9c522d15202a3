// Stand-in for the Bukkit API: an inventory of 36 stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Map;

public class PlayerInventory extends ArrayList<ItemStack>{
    public Map<Integer, ItemStack> addItem(ItemStack item){
        // Unlike Bukkit, never stacks onto matching items.
        return size()<36&&add(item)?Map.of():Map.of(0, item);
    }
}
