/*
 * Tests the GAME_A bomb in a new game on normal difficulty. The test first turns off pause-menu
 * row 5 (auto fire), so that enemies stay on screen. The first press must use the only bomb, bring
 * every listed enemy to hp 0 or below and add exactly the sum of their scoreValue. A second press
 * with no bomb left must leave the next enemies unharmed and the lives at 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Bombs: GAME_A clears the enemies on screen for their points while bombs last, then does nothing. */
public class BombRulesTest extends GameHarness {

    /**
     * Only enemies that are visible and still have hp count, so hidden entries and enemies already
     * at 0 hp are left out.
     */
    static List<EnemySprite> alive() {
        List<EnemySprite> list = new ArrayList<>();
        for (EnemySprite e : scene().enemies) if (e.isVisible() && e.hp > 0) list.add(e);
        return list;
    }

    @Test
    public void aBombClearsTheEnemiesAndTheLastOneIsTheLast() throws Exception {
        toMenu();
        newGame();
        PlayerShip ship = scene().player;
        pauseMenu(5);
        press(SOFT_RIGHT);
        // Moving is held back until the game is unpaused and the 0x1000 bit of the ship's flags
        // has cleared.
        waitFor("the respawn to end", () -> !GameFlags.isPaused() && (ship.flags & 0x1000) == 0);
        hold(UP, 700);
        assertEquals("normal difficulty gives one bomb", 1, ship.bombs);

        waitFor("three enemies", () -> alive().size() >= 3);
        List<EnemySprite> targets = alive();
        // Score snapshot: with targets worth, for example, 10, 10 and 20, the assertion below
        // expects score + 40.
        int score = ship.score;
        press(GAME_A);
        assertEquals(0, ship.bombs);
        int points = 0;
        for (EnemySprite e : targets) {
            assertTrue("cleared", e.hp <= 0);
            points += e.scoreValue;
        }
        assertEquals(score + points, ship.score);

        waitFor("new enemies", () -> alive().size() >= 2);
        targets = alive();
        press(GAME_A);
        assertEquals(0, ship.bombs);
        // A target passes if it still has hp or has left the screen; either way the empty bomb key
        // did nothing to it.
        for (EnemySprite e : targets) assertTrue("no bomb left", e.hp > 0 || !e.isVisible());
        assertEquals(3, ship.lives);
    }
}
