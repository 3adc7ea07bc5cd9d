/*
 * Tests two boss rules on the first stage by jumping its spawn table to the 8010 row, five rows
 * from the end, and running frames with no delay. The mid-stage boss must appear without setting
 * bossActive, then leave with health still Integer.MAX_VALUE while stageState stays 0. The test
 * then waits for the 8001 stage boss and presses GAME_A until a single press takes at least 80
 * health. Finally it reads the private bossBarLength field by reflection and checks it against
 * health × 35 / maxLife.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Boss damage rules: a mid-stage boss (8010) keeps its health and leaves on its timer, without
 * stopping the table; a bomb takes 80 from the stage boss's health; the bar shows health in
 * 35 segments of maxLife.
 */
public class BossDamageRulesTest extends GameHarness {

    /** Runs the frames without waiting until the condition holds, then at the normal pace. */
    private static void runUntil(Condition condition) throws Exception {
        // Unlike waitFor there is no time limit here, so a condition that never holds keeps the
        // loop spinning.
        fast(true);
        while (!condition.holds()) {
            Thread.yield();
        }
        fast(false);
    }

    @Test
    public void midStageBossLeavesAndABombHitsTheStageBoss() throws Exception {
        toMenu();
        newGame();
        // loadFirstStage opens the load page from the menu, so the started game is left first.
        LoadStageJobTest.quitToMenu();
        loadFirstStage();
        int[][] table = scene().spawnScript;
        int row = table.length - 5;
        assertEquals(8010, table[row][1]);
        scene().scriptIndex = row;
        // 99 lives keep hits taken during the unpaced frames from ending the game before the boss
        // appears.
        scene().player.lives = 99;
        BossSprite boss = scene().boss;
        runUntil(() -> boss.isVisible());
        assertEquals(8010, boss.kind);
        assertFalse(scene().bossActive);
        runUntil(() -> !boss.isVisible());
        assertEquals(Integer.MAX_VALUE, boss.health);
        assertEquals(0, scene().stageState);

        runUntil(() -> scene().bossActive);
        assertEquals(8001, boss.kind);
        // A ship that has just come back cannot bomb yet; the key is pressed again then.
        int lost = 0;
        // Each try records health, presses GAME_A and measures the drop; the loop ends once a drop
        // reaches 80, and the check before the press allows at most five presses.
        for (int tries = 0; lost < 80; tries++) {
            assertTrue(tries < 5);
            int health = boss.health;
            press(GAME_A);
            lost = health - boss.health;
        }
        // The shots of the few frames the press takes add a little.
        assertTrue("lost " + lost, lost < 120);
        Field bar = GameScene.class.getDeclaredField("bossBarLength");
        bar.setAccessible(true);
        // Integer division rounds down: health 600 of maxLife 1000 gives 600 × 35 / 1000 = 21
        // segments.
        assertEquals(boss.health * 35 / boss.maxLife, bar.getInt(scene()));
    }
}
