/*
 * Drives name entry after a top score to check three rules: delete with nothing entered keeps the
 * first slot, the cursor wraps both ways through the character set, and the ranking record keeps
 * its placeholder name until the third character commits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/** Name entry rules: the character set wraps both ways, delete at length 0, commit on the third. */
public class NameEntryRulesTest extends GameHarness {

    /**
     * The top row's name is the first UTF string in the ranking record.
     */
    private static String savedTopName() throws Exception {
        RankingState store = GameStores.getInstance().ranking;
        return new DataInputStream(new ByteArrayInputStream(store.recordStore.getRecord(store.recordId))).readUTF();
    }

    @Test
    public void charsetWrapsDeleteAtStartKeepsTheFirstSlotAndTheThirdCommits() throws Exception {
        toMenu();
        newGame();
        loseAllLives();
        press(SOFT_RIGHT);
        waitFor("name entry", () -> GameFlags.getLevel() == 9);
        settle();
        // The ship's score beats the top row: it is saved there with the placeholder name, and
        // its name is written on the commit.
        assertEquals("___", savedTopName());
        // Nothing to delete yet: the first slot stays the one to fill.
        press(GAME_D);
        // Back from 'A' past ' ', the first character, to 'Z', the last.
        for (int i = 0; i < 13; i++) {
            press(RIGHT);
        }
        press(KEY_5);
        // Forward from 'Z' to ' '.
        press(LEFT);
        press(KEY_5);
        // After the second pick, entry stays open and the record still holds the placeholder.
        assertEquals(9, GameFlags.getLevel());
        assertEquals("___", savedTopName());
        // One more step forward and the third pick commit "Z ." and open the ranking page.
        press(LEFT);
        press(KEY_5);
        waitFor("the ranking", () -> GameFlags.getLevel() == 4);
        assertEquals("Z .", savedTopName());
    }
}
