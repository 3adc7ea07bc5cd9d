/*
 * Checks that the main menu stays put without a key, that its cursor moves from entry 0 to entry 2
 * and back in one press each way, and that select opens help or, from entry 0, the character
 * select in mode 5.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 2: the main menu waits for a key, its bar skips the second entry both ways, select opens a page. */
public class MenuJobTest extends GameHarness {

    @Test
    public void menuWaitsForAKeyAndItsBarSkipsTheSecondEntry() throws Exception {
        toMenu();
        // Vibration is on by default; its option bit must not act as the select key (issue 8).
        assertTrue(GameFlags.isVibrationOn());
        // Over 30 frames with no key the level must stay 1, so no option bit was read as a key.
        waitFor("30 menu frames", () -> GameFlags.getElapsed() > 30);
        assertEquals(1, GameFlags.getLevel());

        press(DOWN); // entry 0 -> entry 2 (help)
        press(KEY_5);
        waitFor("help", () -> GameFlags.getLevel() == 5);
        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        press(UP); // entry 2 -> entry 0 (new game)
        // GAME_C selects just as KEY_5 does; the new game entry opens the character select in mode
        // 5.
        press(GAME_C);
        waitFor("character select", () -> GameFlags.getLevel() == 6);
        assertEquals(5, GameFlags.getMode());
    }
}
