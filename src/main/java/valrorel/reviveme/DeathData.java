/*
 * Holds a dead player's dropped items, time of death in epoch milliseconds, and death location
 * until a revive or timeout uses them.
 */
package valrorel.reviveme;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class DeathData {
    public List<ItemStack> drops;
    public long time;
    public Location loc;
    public DeathData(List<ItemStack> items, long time, Location spot){
        this.drops=items;
        this.time=time;
        this.loc=spot;
    }
}
