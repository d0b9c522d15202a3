// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Holds no yaw or pitch, unlike Bukkit's Location.
 */
public class Location{
    public final World world;
    public final double x, y, z;
    public Location(World world, double x, double y, double z){
        this.world=world; this.x=x; this.y=y; this.z=z;
    }
    public World getWorld(){
        return world;
    }
    public Location clone(){
        return new Location(world, x, y, z);
    }
    public double distance(Location o){
        if(o.world!=world)throw new IllegalArgumentException("other world");
        return Math.sqrt((x-o.x)*(x-o.x)+(y-o.y)*(y-o.y)+(z-o.z)*(z-o.z));
    }
    public String toString(){
        return world.name+" "+x+" "+y+" "+z;
    }
}
