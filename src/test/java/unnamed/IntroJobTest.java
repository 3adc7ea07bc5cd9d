/*
 * Follows a fresh start from the intro to the main menu. A key during the story leads on to the
 * title at level 0; by then the sprites, the ranking and the running flag are set, and KEY_5 opens
 * the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: the MIDlet starts, the intro types its story, loads, shows the title, a key opens the menu. */
public class IntroJobTest extends GameHarness {

    @Test
    public void introLoadsEverythingAndAKeyOpensTheMenu() throws Exception {
        // The condition holds on tick 7 only, so the key press comes while the story is still
        // typing.
        waitFor("the story", () -> GameFlags.getTicks() == 7);
        press(KEY_0);
        waitFor("the title", () -> GameFlags.getTicks() > 50);
        assertEquals(0, GameFlags.getLevel());
        // An image from the resource bank and the last ranking row both exist before the title,
        // which shows that loading finished.
        assertNotNull(ResourceBank.instance.spriteImage57);
        assertNotNull(GameState.getInstance().ranking[6]);
        assertTrue(GameFlags.isRunning());
        press(KEY_5);
        waitFor("the main menu", () -> GameFlags.getLevel() == 1);
    }
}
