/*
 * Starts a new game in mode 5 and checks that its first spawn row arrives at its tick and height
 * and that stage 5 is saved. It then leaves through the pause menu and opens the load page to pick
 * mode 2. There it checks that difficulty and auto fire carry over and that the table's first
 * obstacle row spawns an obstacle on time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The level and mode packed in GameFlags pick the page and the stage; each stage's spawn table
 * brings its enemies, and in mode 2 its obstacles, at their ticks.
 */
public class ModeAndSpawnRulesTest extends GameHarness {

    /**
     * A row holds its tick at index 0, its id at 1 and its y at 4. The first visible sprite at
     * that y decides the result: true when the current tick is at most 2 past the row's tick, so a
     * spawn noticed later fails. With no sprite at that y the result is false.
     */
    static boolean spawnedAtItsTick(int[] row, Object[] sprites) {
        for (Object o : sprites) {
            javax.microedition.lcdui.game.Sprite s = (javax.microedition.lcdui.game.Sprite) o;
            if (s.isVisible() && s.getY() == row[4]) return GameFlags.getTicks() - row[0] <= 2;
        }
        return false;
    }

    @Test
    public void eachModeRunsItsOwnTable() throws Exception {
        toMenu();
        newGame();
        assertEquals(5, GameFlags.getMode());
        assertEquals(0, scene().scriptIndex);
        int[] first = scene().spawnScript[0];
        // The table index leaves 0 once the first row has spawned.
        waitFor("the first spawn", () -> scene().scriptIndex > 0);
        assertTrue("enemy " + first[1] + " at its tick and place", spawnedAtItsTick(first, scene().enemies));
        assertEquals("the stage reached is saved", 5, storedInt("com.solvitec.cosmox2d_ii_loading"));

        // Row 1 of the pause menu leaves the stage.
        pauseMenu(1);
        waitFor("the main menu", () -> GameFlags.getLevel() == 1);
        GameFlags.setLevel(7); // the load page, which the trial build's menu skips
        Thread.sleep(300);
        press(DOWN);
        press(DOWN);
        press(GAME_C);
        waitFor("character select", () -> GameFlags.getLevel() == 6);
        assertEquals(2, GameFlags.getMode());
        // Difficulty 8 is the default, normal, and the mode change leaves it untouched.
        assertEquals("difficulty kept", 8, GameFlags.getDifficulty());
        assertTrue("auto fire kept", GameFlags.isAutoFire() && GameFlags.isRunning());

        press(KEY_5);
        waitFor("mode 2", () -> GameFlags.getLevel() == 8 && GameFlags.getTicks() > 2);
        assertEquals(2, GameFlags.getMode());
        int[] obstacle = null;
        // The first row whose id equals Missile.nextId is the table's first obstacle; row then
        // holds it as a final variable for the lambdas.
        for (int[] row : scene().spawnScript) if (obstacle == null && row[1] == Missile.nextId) obstacle = row;
        int[] row = obstacle;
        // Once the tick passes the row's tick, the obstacle must appear among the obstacle sprites
        // within two ticks.
        waitFor("the first obstacle's tick", () -> GameFlags.getTicks() > row[0]);
        assertTrue("obstacle at its tick and place", spawnedAtItsTick(row, scene().obstacles));
    }
}
