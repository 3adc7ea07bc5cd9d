/*
 * Checks character select, level 6, which opens from the menu with KEY_5. LEFT sets selectedPlayer
 * to 1 and RIGHT sets it back to 0. SOFT_RIGHT returns to the menu, and reopening the page starts
 * again at 0. GAME_C starts level 8 in mode 5 with the second ship, seen in the 0x4000 bit of the
 * player's flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 6: two ships to pick from, the choice is kept, confirm starts the game page, back returns. */
public class CharacterSelectJobTest extends GameHarness {

    @Test
    public void pickAShipGoBackPickAgainAndStart() throws Exception {
        toMenu();
        press(KEY_5);
        waitFor("character select", () -> GameFlags.getLevel() == 6);
        press(LEFT);
        assertEquals(1, GameState.getInstance().selectedPlayer);
        press(RIGHT);
        assertEquals(0, GameState.getInstance().selectedPlayer);
        // Ship 1 is chosen before backing out, so the reset to 0 on the next visit shows the
        // choice was dropped.
        press(LEFT);
        press(SOFT_RIGHT);
        waitFor("the main menu", () -> GameFlags.getLevel() == 1);

        press(KEY_5);
        waitFor("character select again", () -> GameFlags.getLevel() == 6);
        assertEquals("each visit starts on the first ship", 0, GameState.getInstance().selectedPlayer);
        press(LEFT);
        press(GAME_C);
        // GAME_C, not KEY_5, confirms here; KEY_5 in newGame confirms the first ship.
        waitFor("the game page", () -> GameFlags.getLevel() == 8 && GameFlags.getTicks() > 2);
        assertEquals(1, GameState.getInstance().selectedPlayer);
        assertEquals("a new game is the trial stage", 5, GameFlags.getMode());
        assertTrue("the second ship flies", (scene().player.flags & 0x4000) != 0);
    }
}
