/*
 * Checks audio through SoundManager's private player array. With music on, the menu track plays
 * and loops; it stops the moment music is turned off, and no track plays in the menu after that.
 * With effects on, the menu choice plays its effect. With music back on, a new game swaps the menu
 * track for the game track.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

/** Job 13: music follows the music option and loops, the game track replaces the menu track, effects follow their option. */
public class SoundJobTest extends GameHarness {

    /**
     * Reads the private players array by reflection; a slot counts as playing only when it holds a
     * player in the STARTED state, and an empty slot gives false.
     */
    static boolean playing(int slot) throws Exception {
        Field players = SoundManager.class.getDeclaredField("players");
        players.setAccessible(true);
        Player player = ((Player[]) players.get(SoundManager.instance))[slot];
        return player != null && player.getState() == Player.STARTED;
    }

    @Test
    public void musicAndEffectsFollowTheirOptions() throws Exception {
        toMenu();
        // Slot 5 holds the menu track and slot 6 the game track.
        assertTrue("menu track plays with music on", playing(5));
        Thread.sleep(1500); // longer than the one-second track: it loops
        assertTrue(playing(5));

        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(KEY_5);
        waitFor("settings", () -> GameFlags.getLevel() == 3);
        press(GAME_C); // music off
        assertFalse(playing(5));
        press(DOWN);
        press(GAME_C); // effects on
        assertTrue(GameFlags.isEffectsOn());
        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        assertFalse("no music with music off", playing(5) || playing(6));

        // Holding KEY_5 rather than pressing it keeps the effect catchable while it plays; the
        // cursor is still on settings, so the choice reopens them.
        display().keyPressed(KEY_5);
        waitFor("the menu choice's effect", () -> playing(0));
        display().keyReleased(KEY_5);
        waitFor("settings", () -> GameFlags.getLevel() == 3);

        press(RIGHT);
        press(GAME_C); // music on again, effects off
        assertTrue(playing(5));
        press(SOFT_RIGHT);
        // From settings, three UP presses pass ranking and help to reach the new game entry, since
        // the bar skips the second entry.
        for (int i = 0; i < 3; i++) {
            press(UP);
        }
        press(KEY_5);
        waitFor("character select", () -> GameFlags.getLevel() == 6);
        press(KEY_5);
        waitFor("the game page", () -> GameFlags.getLevel() == 8);
        waitFor("the game track", () -> playing(6));
        // Starting the game track stopped the menu track.
        assertFalse(playing(5));
        assertEquals(5, GameFlags.getMode());
    }
}
