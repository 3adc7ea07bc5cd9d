/*
 * Checks three collisions in a new game. With auto fire on, the first score must equal the
 * scoreValue of the enemies shown at hp 0 or below, with all 3 lives kept. With auto fire off, the
 * ship moves into the enemies' lane; being rammed must cost one life, respawn the ship and still
 * add the 10 points of the rammed enemy. Holding Up into the ceiling must then cost another life,
 * while stageState stays 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Collisions: a shot kills an enemy for its points; meeting an enemy or the terrain costs a life. */
public class CollisionRulesTest extends GameHarness {

    /**
     * Counts as respawned when the 0x1000 flag bit is set and the ship is left of GameState's
     * scrollX.
     */
    static boolean respawned(PlayerShip ship) {
        return (ship.flags & 0x1000) != 0 && ship.getX() < GameState.getInstance().scrollX;
    }

    @Test
    public void shotsScoreContactAndTerrainCostALife() throws Exception {
        toMenu();
        newGame();
        PlayerShip ship = scene().player;
        waitFor("a shot to score", () -> ship.score > 0);
        int points = 0;
        // Sums the points of shot enemies still on screen; only these may have scored yet.
        for (EnemySprite e : scene().enemies) if (e.isVisible() && e.hp <= 0) points += e.scoreValue;
        assertEquals("the shot enemy's points", points, ship.score);
        assertEquals(3, ship.lives);

        // Row 5 turns auto fire off, so the ship cannot shoot the enemy that is meant to ram it.
        pauseMenu(5);
        press(SOFT_RIGHT);
        waitFor("play without auto fire", () -> !GameFlags.isPaused());
        hold(DOWN, 150); // into the lane of the enemies at y 111
        int score = ship.score;
        waitFor("an enemy to ram the ship", () -> ship.lives < 3);
        assertEquals(2, ship.lives);
        assertTrue(respawned(ship));
        assertEquals("the rammed enemy's points", score + 10, ship.score);

        waitFor("the respawn to end", () -> (ship.flags & 0x1000) == 0);
        // 1500 ms of Up carries the ship into the top terrain.
        hold(UP, 1500);
        assertEquals("the ceiling costs a life", 1, ship.lives);
        assertTrue(respawned(ship));
        assertEquals(0, scene().stageState);
    }
}
