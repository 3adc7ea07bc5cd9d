/*
 * Starts a new game so that stage 5 is stored in the loading record store. It then leaves to the
 * menu, opens the load page at level 7 directly, and starts the third listed row through the
 * character select. The stage that plays runs mode 2 with its own spawn table, while the stored
 * highest stage stays 5.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 12: the load page lists the stages reached so far, kept in the loading record store, and the
 * chosen one starts after the character select. The trial menu skips this entry, so the test opens
 * the page as the entry would.
 */
public class LoadStageJobTest extends GameHarness {

    /**
     * The stage is the first int of the loading store's record; before any game it is -1, as
     * LoadingStoreRulesTest checks.
     */
    static int storedStage() throws Exception {
        LoadingState store = GameStores.getInstance().loading;
        return new DataInputStream(new ByteArrayInputStream(store.recordStore.getRecord(store.recordId))).readInt();
    }

    /** From the stage, the pause menu's second row leads to the menu. */
    static void quitToMenu() throws Exception {
        press(SOFT_RIGHT);
        waitFor("the pause menu", GameFlags::isPaused);
        // One DOWN from the first row selects the second row, which leaves the stage.
        press(DOWN);
        press(GAME_C);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        settle();
    }

    @Test
    public void aReachedStageIsListedAndStarts() throws Exception {
        toMenu();
        newGame();
        assertEquals(5, storedStage());
        quitToMenu();
        open(7);
        // Two DOWN presses select the third listed row, which starts mode 2.
        press(DOWN);
        press(DOWN);
        press(KEY_5);
        waitFor("the character select", () -> GameFlags.getLevel() == 6);
        press(KEY_5);
        waitFor("the stage", () -> GameFlags.getLevel() == 8);
        settle();
        assertEquals(2, GameFlags.getMode());
        int[][] table = scene().spawnScript;
        // The last row of the mode 2 table holds 8003 in column 1, which tells this table apart
        // from the new game's.
        assertEquals(8003, table[table.length - 1][1]);
        assertEquals(0, scene().stageState);
        // Playing mode 2 leaves the stored stage at 5, the highest reached.
        assertEquals(5, storedStage());
    }
}
