/*
 * Starts the trial stage and checks four things: the view scrolls, held UP and RIGHT move the
 * ship, a bullet shows without any fire key, and spawned enemies are shot for points while the
 * loop stays on level 8.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: the stage scrolls, the ship moves and fires by itself, enemies come and are shot. */
public class PlayStageJobTest extends GameHarness {

    @Test
    public void theTrialStageScrollsTheShipMovesFiresAndScores() throws Exception {
        toMenu();
        newGame();
        PlayerShip ship = scene().player;
        int scroll = GameState.getInstance().scrollX;
        // The flag bit clears once the ship has drifted in and the keys take effect.
        waitFor("the ship to drift in", () -> (ship.flags & 0x1000) == 0);
        assertTrue("the stage scrolls", GameState.getInstance().scrollX > scroll);

        int y = ship.getY();
        hold(UP, 300);
        assertTrue("up moves the ship up", ship.getY() < y);
        // x is measured against scrollX, since the view keeps moving and a raw x would grow even
        // with no key.
        int x = ship.getX() - GameState.getInstance().scrollX;
        hold(RIGHT, 300);
        assertTrue("right moves it ahead of the scroll", ship.getX() - GameState.getInstance().scrollX > x);

        waitFor("auto fire", () -> {
            // A visible bullet with no fire key pressed proves auto fire.
            for (Bullet b : ship.bullets) if (b.isVisible()) return true;
            return false;
        });
        waitFor("enemies from the spawn table", () -> scene().scriptIndex > 0);
        waitFor("a shot enemy's points", () -> ship.score > 0);
        assertEquals(8, GameFlags.getLevel());
        assertTrue("the loop still runs", GameFlags.isRunning());
    }
}
