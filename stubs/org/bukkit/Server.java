// Stand-in for a Minecraft server: loads the plugin, plays actions read from stdin.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
    record Task(long due, Runnable run){}
    public final File dataFolder;
    public final Map<String, Command> commands=new HashMap<>();
    final Map<String, Player> players=new HashMap<>();
    final Map<String, World> worlds=new HashMap<>();
    final Map<Method, Listener> handlers=new HashMap<>();
    final List<Task> tasks=new ArrayList<>();
    long tick;
    Server(File plugins)throws Exception{
        Map<String, Object> desc=new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder=new File(plugins, (String)desc.get("name"));
        for(Object name:((Map<?, ?>)desc.get("commands")).keySet())commands.put((String)name, new Command());
        Bukkit.server=this;
        ((JavaPlugin)Class.forName((String)desc.get("main")).getDeclaredConstructor().newInstance()).onEnable();
        System.out.println("Enabled "+desc.get("name"));
    }
    /**
     * Serves as both getPluginManager and Bukkit.getScheduler; in Bukkit these are separate
     * PluginManager and BukkitScheduler objects.
     */
    public Server getPluginManager(){
        return this;
    }
    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method m:listener.getClass().getDeclaredMethods())if(m.isAnnotationPresent(EventHandler.class)){
            m.setAccessible(true);
            handlers.put(m, listener);
        }
    }
    /**
     * Returns no task id and offers no way to cancel, whereas Bukkit's scheduleSyncDelayedTask
     * returns an int id.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long ticks){
        tasks.add(new Task(tick+ticks, run));
    }
    void call(Object event)throws Exception{
        // Handlers run in hash-map order with no EventPriority, unlike Bukkit.
        for(Method m:handlers.keySet())if(m.getParameterTypes()[0].isInstance(event))m.invoke(handlers.get(m), event);
    }
    void advance(long ticks){
        long end=tick+ticks;
        for(Task next;(next=tasks.stream().filter(t->t.due<=end).min((a, b)->Long.compare(a.due, b.due)).orElse(null))!=null;){
            tasks.remove(next);
            tick=next.due;
            next.run.run();
        }
        tick=end;
    }
    void run(String[] w)throws Exception{
        Player p=w.length>1?players.get(w[1].toLowerCase()):null;
        switch(w[0]){
            case "join"->{
                if(p==null)players.put(w[1].toLowerCase(), p=new Player(w[1]));
                p.teleport(new Location(worlds.computeIfAbsent(w.length>5?w[5]:"world", World::new),
                        Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            }
            case "give"->p.getInventory().add(new ItemStack(w[2], Integer.parseInt(w[3])));
            case "die"->{
                PlayerDeathEvent event=new PlayerDeathEvent(p, new ArrayList<>(p.getInventory()));
                p.getInventory().clear();
                call(event);
                for(ItemStack item:event.getDrops())p.getWorld().dropItemNaturally(p.getLocation(), item);
            }
            case "wait"->advance(20*Long.parseLong(w[1]));
            case "show"->System.out.println(p.getName()+" at "+p.getLocation()+" holds "+p.getInventory());
            default->{
                p=players.get(w[0].toLowerCase());
                Command c=commands.get(w[1].substring(1));
                c.executor.onCommand(p, c, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
            }
        }
    }
    public static void main(String[] args)throws Exception{
        Server server=new Server(new File(args.length>0?args[0]:"plugins"));
        for(Scanner in=new Scanner(System.in);in.hasNextLine();)try{
            server.run(in.nextLine().trim().split("\\s+"));
        }catch(Exception e){System.out.println(e);}
    }
}
