/*
 * Stops a dying player's drops from falling and stores them as a pending revive record. It also
 * schedules a timeout that drops the items at the death spot if no revive has happened by then.
 */
package valrorel.reviveme.events;

import java.util.ArrayList;

import valrorel.reviveme.DeathData;
import valrorel.reviveme.Reviveme;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeath implements Listener{
    private Reviveme plugin;
    public PlayerDeath(Reviveme instance){
        this.plugin=instance;
    }
    @EventHandler
    private void onDeath(final PlayerDeathEvent event){
        // Clones are stored so the saved stacks stay independent of the event's list, which is
        // cleared below.
        ArrayList<ItemStack> items=new ArrayList<ItemStack>();
        for(ItemStack item:event.getDrops()){
            items.add(item.clone());
        }
        final DeathData data=new DeathData(items,System.currentTimeMillis(),
                event.getEntity().getLocation().clone());
        // The key is lowercased to match the lookups made by the revive command.
        plugin.addRevivee(event.getEntity().getName().toLowerCase(),data);
        // Clearing the list cancels the normal drop, so the items now exist only in the stored
        // record.
        event.getDrops().clear();
        // If the player is still waiting for a revive when time runs out, drop the stored items at the death spot
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,
                new Runnable() {
            // Runs Time × 20 ticks after death, treating Time as seconds at 20 ticks per second;
            // Time 60 gives 1200 ticks.
            @Override
            public void run() {
                // This is an identity check: if the player died again, a newer record replaced
                // this one, and this task leaves it to that death's own timer.
                if(plugin.getRevivees().get(event.getEntity().getName().toLowerCase())==data){
                    for(ItemStack item:plugin.getRevivees().get(event.getEntity().getName().toLowerCase()).drops){
                        data.loc.getWorld()
                                .dropItemNaturally(plugin.getRevivees().get(event.getEntity()
                                        .getName().toLowerCase()).loc, item);
                    }
                    event.getEntity().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("Time-Out")));
                    plugin.removeRevivee(event.getEntity().getName().toLowerCase());
                    if(plugin.getInvited().contains(event.getEntity().getName().toLowerCase())){
                        plugin.removeInvited(event.getEntity().getName().toLowerCase());
                    }
                }
                else if(!plugin.getRevivees().containsKey(event.getEntity().getName().toLowerCase())){
                    // No record means a revive already consumed it, so only a leftover invite is
                    // cleared.
                    plugin.removeInvited(event.getEntity().getName().toLowerCase());
                }
            }
        }, (20*plugin.getConfig().getInt("Time"))
        );
    }
}
