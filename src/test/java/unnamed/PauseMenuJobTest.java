/*
 * In one game, row 5 of the pause menu turns auto fire off while the game holds still, and the
 * option bits are saved at once. GAME_C on the first row resumes, and row 1 leaves to the menu. In
 * a second game, row 6 ends the game loop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 9: the pause menu opens and holds the game, toggles a saved option, resumes, leaves, exits. */
public class PauseMenuJobTest extends GameHarness {

    @Test
    public void pauseToggleAutoFireResumeLeaveAndExit() throws Exception {
        toMenu();
        newGame();
        pauseMenu(5);
        int ticks = GameFlags.getTicks();
        Thread.sleep(300);
        assertEquals("the game holds still", ticks, GameFlags.getTicks());
        assertFalse("auto fire is off", GameFlags.isAutoFire());
        // The options record already matches the live bits while the menu is still open, so the
        // toggle saves at once.
        assertEquals("and saved", GameFlags.getOptionBits(), storedInt("com.solvitec.cosmox2d_ii_options"));

        // Five UP presses go from row 5 back to the first row, which resumes.
        for (int i = 0; i < 5; i++) press(UP);
        press(GAME_C);
        waitFor("resume", () -> !GameFlags.isPaused() && GameFlags.getTicks() > ticks + 5);

        pauseMenu(1);
        // Leaving also clears the paused flag, so the next new game starts unpaused.
        waitFor("the main menu", () -> GameFlags.getLevel() == 1 && !GameFlags.isPaused());

        newGame();
        pauseMenu(6);
        // The last row stops the loop, so isRunning turns false.
        waitFor("the loop to end", () -> !GameFlags.isRunning());
    }
}
