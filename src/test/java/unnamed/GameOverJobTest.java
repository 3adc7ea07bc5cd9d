/*
 * Plays a new game until its lives run out, restarts it with GAME_C, and checks that state, lives,
 * score, the death flag, the tick count and the spawn table index all start over. It then turns
 * auto fire off through the pause menu and loses every life again without scoring. Last, it leaves
 * with SOFT_RIGHT, which leads to the menu because the score stays under the lowest ranking row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 10: out of lives the stage stops (state 1); one key restarts it and its spawn table plays
 * again, another leaves it, here to the menu, since a score below the lowest ranking earns no
 * name entry.
 */
public class GameOverJobTest extends GameHarness {

    @Test
    public void outOfLivesTheStageRestartsOrIsLeft() throws Exception {
        toMenu();
        newGame();
        loseAllLives();
        assertTrue(scene().player.dead);
        int reached = scene().scriptIndex;
        // Dying after the sixth table row means the later check that scriptIndex is 0 shows the
        // restart rewound the table.
        assertTrue(reached > 5);

        press(GAME_C);
        settle();
        assertEquals(0, scene().stageState);
        assertEquals(3, scene().player.lives);
        assertEquals(0, scene().player.score);
        assertFalse(scene().player.dead);
        // A count under 20 means the tick clock restarted with the stage instead of running on.
        assertTrue(GameFlags.getTicks() < 20);
        assertEquals(0, scene().scriptIndex);

        // Auto fire off in the pause menu (its sixth row), so that the ship scores nothing.
        press(SOFT_RIGHT);
        waitFor("the pause menu", GameFlags::isPaused);
        for (int i = 0; i < 5; i++) {
            press(DOWN);
        }
        press(GAME_C);
        assertFalse(GameFlags.isAutoFire());
        for (int i = 0; i < 5; i++) {
            press(UP);
        }
        press(GAME_C);
        waitFor("the stage again", () -> !GameFlags.isPaused());
        // Held up, the ship runs into the stage's top wall, while the table plays again.
        display().keyPressed(UP);
        fast(true);
        waitFor("the table's first rows again", () -> scene().scriptIndex > 0);
        loseAllLives();
        // The key stays held through every death, so the ship stays against the top wall the whole
        // time.
        display().keyReleased(UP);
        // Row 6 is the last of the seven ranking rows, so a score under it earns no name entry.
        assertTrue(scene().player.score < GameState.getInstance().ranking[6].score);
        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
    }
}
