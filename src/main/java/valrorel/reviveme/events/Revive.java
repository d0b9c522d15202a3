/*
 * Handles the revive command in two roles. A living player names a dead player within range to
 * invite them back, and an invited revivee runs the command to return to their death spot with
 * their saved items. Senders that are not players are refused, and both roles use the lowercase
 * name keys shared with the death listener.
 */
package valrorel.reviveme.events;

import valrorel.reviveme.DeathData;
import valrorel.reviveme.Reviveme;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Revive implements CommandExecutor {
    private Reviveme plugin;
    public Revive(Reviveme instance){
        this.plugin=instance;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            return false;
        }
        Player player=(Player) sender;
        // Both conditions must hold; a revivee without an invite falls through to the inviting
        // branch.
        if(plugin.getRevivees().containsKey(sender.getName().toLowerCase())
                &&plugin.getInvited().contains(sender.getName().toLowerCase())){
            player.teleport(plugin.getRevivees().get(player.getName().toLowerCase()).loc);
            for(ItemStack item:plugin.getRevivees().get(((Player)sender).getName().toLowerCase()).drops){
                // addItem returns the stacks that did not fit, and these are dropped at the
                // player's feet, which after the teleport is the death spot.
                for(ItemStack left:player.getInventory().addItem(item).values()){
                    player.getWorld().dropItemNaturally(player.getLocation(),left);
                }
            }
            // Removing the record makes the pending timeout task skip the item drop.
            plugin.removeRevivee(player.getName().toLowerCase());
            plugin.removeInvited(player.getName().toLowerCase());
            return true;
        }
        else if(args.length==1&&!args[0].equalsIgnoreCase(sender.getName())){
            // Only names with a pending record qualify; in the inner test the world check comes
            // first because Location.distance throws for locations in different worlds.
            if (plugin.getRevivees().containsKey(args[0].toLowerCase())){
                // Distance is compared strictly: with Max-Distance 10, standing exactly 10 blocks
                // away fails.
                if(player.getWorld()==plugin.getRevivees().get(args[0].toLowerCase()).loc.getWorld()
                        &&player.getLocation().distance(plugin.getRevivees().get(args[0].toLowerCase()).loc)<
                        plugin.getConfig().getInt("Max-Distance")) {
                    plugin.addInvited(args[0].toLowerCase());
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("Revived-1").replace("{NAME}", args[0])));
                    return true;
                }
                else{
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("Distance-Error").replace("{NAME}",args[0])));
                    return false;
                }
            }
            else{
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                       plugin.getConfig().getString("Not-Ready")));
            }
        }
        else{
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    plugin.getConfig().getString("Enter-Name")));
        }
        // Reached after the Not-Ready or Enter-Name message; returning false also makes the server
        // show the command's usage.
        return false;
    }
}
