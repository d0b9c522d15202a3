// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command{
    public CommandExecutor executor;
    public void setExecutor(CommandExecutor executor){
        this.executor=executor;
    }
}
