/*
 * Walks the loading record store through a first run, a new game and a load. With nothing stored,
 * KEY_5 on the load page does nothing. After a new game stores stage 5, the list's last row starts
 * mode 5, and loading the first stage afterwards runs mode 0 while both the store and GameState
 * keep 5 as the highest stage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Loading store rules: nothing to load on a first run, the list ends at the highest stage reached,
 * and loading a lower stage keeps that highest one.
 */
public class LoadingStoreRulesTest extends GameHarness {

    @Test
    public void theStoreHoldsTheHighestStageReached() throws Exception {
        toMenu();
        assertEquals(-1, LoadStageJobTest.storedStage());
        open(7);
        press(KEY_5);
        settle();
        // Nothing is stored yet, so the selection stays on the load page at level 7.
        assertEquals(7, GameFlags.getLevel());
        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        settle();

        // The menu's first entry is the new game, which stores stage 5 once the stage starts.
        press(KEY_5);
        waitFor("the character select", () -> GameFlags.getLevel() == 6);
        press(KEY_5);
        waitFor("the stage", () -> GameFlags.getLevel() == 8);
        settle();
        LoadStageJobTest.quitToMenu();
        open(7);
        // Eight DOWN presses reach the list's last row, the highest stage stored.
        for (int i = 0; i < 8; i++) {
            press(DOWN);
        }
        press(KEY_5);
        waitFor("the character select", () -> GameFlags.getLevel() == 6);
        assertEquals(5, GameFlags.getMode());

        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        settle();
        loadFirstStage();
        assertEquals(0, GameFlags.getMode());
        // Loading mode 0 writes nothing lower: the record and the in-memory highestStage both stay
        // 5.
        assertEquals(5, LoadStageJobTest.storedStage());
        assertEquals(5, GameState.getInstance().highestStage);
    }
}
