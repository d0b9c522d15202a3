// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
    private final Server server=Bukkit.server;
    private final File configFile=new File(server.dataFolder, "config.yml");
    private Config config;
    public void onEnable(){}
    public Server getServer(){
        return server;
    }
    public Command getCommand(String name){
        return server.commands.get(name);
    }
    public Config getConfig(){
        if(config==null)try(InputStream in=configFile.exists()?new FileInputStream(configFile):getClass().getResourceAsStream("/config.yml")){
            config=new Config();
            config.putAll(new Yaml().load(in));
        }catch(IOException e){throw new RuntimeException(e);}
        return config;
    }
    public void saveDefaultConfig(){
        if(!configFile.exists())try(InputStream in=getClass().getResourceAsStream("/config.yml")){
            server.dataFolder.mkdirs();
            Files.copy(in, configFile.toPath());
        }catch(IOException e){throw new RuntimeException(e);}
    }
    public static class Config extends HashMap<String, Object>{
        public Config options(){
            return this;
        }
        /**
         * Takes no flag and does nothing; in Bukkit, copyDefaults(true) fills missing keys from
         * the defaults.
         */
        public void copyDefaults(){}
        public String getString(String key){
            // Casts, so a number value throws here; Bukkit returns its text.
            return (String)get(key);
        }
        public int getInt(String key){
            return get(key) instanceof Number n?n.intValue():0;
        }
    }
}
