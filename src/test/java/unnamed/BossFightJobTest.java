/*
 * Plays through every boss. beat waits for a fresh stage, jumps the spawn index to the table's
 * last row and runs frames fast until 50 ticks before that row's tick. It then steers the ship
 * vertically toward the boss centre, checking every frame that the boss's health never rises and
 * noting whether the boss moved or fired, until stageState leaves 0. The test beats bosses 8006 to
 * 8008 from a new game, follows the end text, name entry and ranking back to the menu, then starts
 * stage 1 from the load page and beats 8001 to 8005. The static up and down flags record which
 * keys the test holds, so key events are sent only when that state changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 8: at the end of each stage's table its boss comes on, moves, fires, loses health to the
 * ship's shots and, beaten, gives the banner, the results and the next stage; after stage 8 the
 * end text scrolls and the score goes to name entry.
 */
public class BossFightJobTest extends GameHarness {
    /**
     * Both start false and must match what the emulator has been sent; beat releases both before
     * it returns, so the next call starts clean.
     */
    private static boolean up, down;

    private static void hold(int key, boolean on) {
        // A request that matches the current state sends nothing, so calling this every frame does
        // not repeat keyPressed.
        if (on != (key == UP ? up : down)) {
            if (on) {
                display().keyPressed(key);
            } else {
                display().keyReleased(key);
            }
            if (key == UP) {
                up = on;
            } else {
                down = on;
            }
        }
    }

    /**
     * Returns true while any enemy shot is visible or any visible enemy has a type below 1000.
     */
    private static boolean bossShotsOut() {
        for (Bullet shot : scene().enemyShots) {
            if (shot.isVisible()) {
                return true;
            }
        }
        for (EnemySprite enemy : scene().enemies) {
            // 1001 and 1002 are explosions, not attacks.
            if (enemy.isVisible() && enemy.type < 1000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips the stage's spawn table to its last row, the boss, and runs the frames without waiting.
     * The ship gets spare lives in place of the skipped stage's weapon pickups and is kept level
     * with the boss by holding Up or Down; it fires by itself (auto fire).
     */
    private static void beat(int kind) throws Exception {
        waitFor("the stage", () -> GameFlags.getLevel() == 8 && !scene().cleared && scene().stageState == 0);
        settle();
        // The jump below is required to happen within the stage's first 35 ticks.
        assertTrue(GameFlags.getTicks() < 35);
        int mode = GameFlags.getMode();
        scene().scriptIndex = scene().spawnScript.length - 1;
        scene().player.lives = 999;
        // Column 0 of the row is used as a tick count: the loop below runs unpaced until 50 ticks
        // before it, then at normal pace.
        int bossTick = scene().spawnScript[scene().scriptIndex][0];
        fast(true);
        while (GameFlags.getTicks() < bossTick - 50) {
            Thread.yield();
        }
        fast(false);
        waitFor("boss " + kind, () -> scene().bossActive);
        fast(true);
        BossSprite boss = scene().boss;
        assertEquals(kind, boss.kind);
        int x = boss.getX(), y = boss.getY(), health = boss.maxLife;
        boolean moved = false, fired = false;
        // This loop has no time limit; it ends only when stageState changes.
        while (scene().stageState == 0) {
            assertTrue("boss " + kind + " health only falls", boss.health <= health);
            health = boss.health;
            // Stage 8 climbs; there the ship's shots reach the boss from where it is.
            int gap = mode == 7 ? 0 : boss.getY() + boss.getHeight() / 2 - scene().player.getY() - 14;
            hold(DOWN, gap > 10);
            hold(UP, gap < -10);
            moved |= boss.getX() != x || boss.getY() != y;
            fired |= bossShotsOut();
            Thread.yield();
        }
        hold(DOWN, false);
        hold(UP, false);
        // Beaten: the banner (2), or already the results (4) that follow it.
        assertTrue("boss " + kind + " beaten", scene().stageState != 1);
        assertEquals(0, boss.health);
        assertTrue("boss " + kind + " moved", moved);
        assertTrue("boss " + kind + " fired", fired);
        // The results must be in state 4 and 250 ticks past stateStartTime before FIRE is accepted
        // for the next stage.
        waitFor("the results", () -> scene().stageState == 4 && GameFlags.getTicks() > scene().stateStartTime + 250);
        fast(false);
        press(FIRE);
        // After the last boss the mode does not advance; scene().cleared ends the wait instead.
        waitFor("the next stage", () -> scene().cleared || GameFlags.getMode() == mode + 1);
    }

    @Test
    public void eachBossFallsAndTheLastEndsTheGame() throws Exception {
        toMenu();
        newGame();
        for (int kind = 8006; kind <= 8008; kind++) {
            beat(kind);
        }
        // Reads mapColumn as the end text position; it must fall by more than 5 to show the text
        // is scrolling.
        int textY = scene().mapColumn;
        waitFor("the end text to scroll", () -> scene().mapColumn < textY - 5);
        press(FIRE);
        waitFor("name entry", () -> GameFlags.getLevel() == 9);
        // Three KEY_5 presses complete name entry (level 9), which leads to the ranking at level
        // 4.
        for (int i = 0; i < 3; i++) {
            press(KEY_5);
        }
        waitFor("the ranking", () -> GameFlags.getLevel() == 4);
        press(GAME_C);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        settle();
        // Stages 1 to 5 through the load page, as the menu's skipped second entry would open it.
        loadFirstStage();
        for (int kind = 8001; kind <= 8005; kind++) {
            beat(kind);
        }
        // Five stages started from stage 1 leave the game in mode 5.
        assertEquals(5, GameFlags.getMode());
    }
}
