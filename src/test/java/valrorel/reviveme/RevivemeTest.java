package valrorel.reviveme;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RevivemeTest{
    @Rule public TemporaryFolder tmp=new TemporaryFolder();
    /**
     * bob dies at the origin of "world" holding 2 dirt, and amy stands at 3 4 0, exactly 5 blocks
     * from that spot.
     */
    static final String DEATH="join bob 0 0 0\ngive bob dirt 2\ndie bob\njoin amy 3 4 0\n";
    // Types the lines into the server stand-in; returns what it prints, colour codes dropped.
    String run(String lines)throws Exception{
        PrintStream out=System.out;
        ByteArrayOutputStream printed=new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try{Server.main(new String[]{tmp.getRoot().getPath()});}finally{System.setOut(out);}
        // ChatColor turns the plugin's & codes into §, so removing §a and §c lets the asserts
        // match plain text.
        return printed.toString("UTF-8").replaceAll("\u00a7[ac]", "");
    }
    @Test
    public void startWritesConfigAndUsesEdits()throws Exception{
        assertTrue(run("").contains("Enabled Reviveme"));
        Path config=tmp.getRoot().toPath().resolve("Reviveme/config.yml");
        Files.writeString(config, Files.readString(config)
                .replace("Time: 60", "Time: 2").replaceAll("Time-Out: .*", "Time-Out: late"));
        assertTrue(run(DEATH+"wait 2").contains("[bob] late"));
    }
    @Test
    public void deathHoldsItemsUntilTimeout()throws Exception{
        String out=run(DEATH+"show bob\njoin bob 0 0 0 nether\nwait 59\nshow amy\nwait 1");
        assertTrue(out.contains("bob at world 0.0 0.0 0.0 holds []"));
        // The drop must come after the show at 59 s, so nothing falls before the full 60 s. It
        // must also fall at the death spot in "world", even though bob has rejoined in the nether.
        assertTrue(out.indexOf("dropped 2 dirt at world 0.0 0.0 0.0")>out.indexOf("amy at"));
        assertTrue(out.contains("[bob] Nobody revived you"));
    }
    @Test
    public void offerNeedsNearbyPendingDeathAndName()throws Exception{
        // carl at 10 0 0 is 10 blocks from bob's death spot. amy's offer to "Bob" is expected to
        // work despite the different case.
        String out=run(DEATH+"bob /revive bob\namy /revive Bob\njoin carl 10 0 0\ncarl /revive bob\ncarl /revive amy\ncarl /revive");
        assertTrue(out.contains("[bob] Someone offered you a revive"));
        assertTrue(out.contains("[amy] You offered Bob a revive"));
        assertFalse(out.contains("[bob] You offered"));
        assertTrue(out.contains("[carl] You are too far from where bob died"));
        assertTrue(out.contains("[carl] That player is not waiting"));
        assertTrue(out.contains("[carl] Name the player"));
    }
    @Test
    public void acceptReturnsToDeathSpotWithItems()throws Exception{
        String out=run(DEATH+"join bob 50 0 0\nbob /revive\namy /revive bob\nbob /revive\nshow bob\nwait 30\n"
                +"give bob stone 1\ndie bob\nbob /revive\nshow bob\namy /revive bob\nwait 30\nbob /revive\nshow bob\nwait 30");
        assertTrue(out.contains("[bob] Name the player"));
        assertTrue(out.contains("bob at world 0.0 0.0 0.0 holds [2 dirt]"));
        assertTrue(out.contains("holds []"));
        assertTrue(out.contains("holds [2 dirt, 1 stone]"));
        assertFalse(out.contains("dropped"));
        // give uses a plain add, so 36 stones fill bob's 36-slot inventory before he accepts;
        // addItem then refuses the returned dirt, which is expected on the ground at the death
        // spot.
        out=run(DEATH+"give bob stone 1\n".repeat(36)+"amy /revive bob\nbob /revive");
        assertTrue(out.contains("dropped 2 dirt at world 0.0 0.0 0.0"));
    }
}
