/*
 * Writes seven known rows into the existing ranking record store from the menu, then opens the
 * ranking page. It checks that GameState's ranking then holds exactly those rows, in order, before
 * GAME_C returns to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 4: the ranking page shows the seven rows of the ranking record store, back returns. */
public class RankingJobTest extends GameHarness {

    @Test
    public void rankingShowsTheStoredRows() throws Exception {
        toMenu();
        // An earlier game stored this ranking in the game's (only) ranking record.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Rows P0 to P6 score 700, 600 and on down to 100, written in the UTF then int layout the
        // game reads.
        for (int i = 0; i < 7; i++) {
            out.writeUTF("P" + i);
            out.writeInt(700 - 100 * i);
        }
        RecordStore store = RecordStore.openRecordStore("com.solvitec.cosmox2d_ii_hscore", false);
        // Opening with false needs the store the first run made; setRecord on the first record id
        // replaces that record instead of adding a second one.
        store.setRecord(store.enumerateRecords(null, null, false).nextRecordId(), bytes.toByteArray(), 0, bytes.size());

        press(DOWN);
        press(DOWN); // help -> ranking
        press(KEY_5);
        // A few frames on the page give it time to read the record.
        waitFor("the ranking", () -> GameFlags.getLevel() == 4 && GameFlags.getElapsed() > 2);
        for (int i = 0; i < 7; i++) {
            assertEquals("P" + i, GameState.getInstance().ranking[i].name);
            assertEquals(700 - 100 * i, GameState.getInstance().ranking[i].score);
        }
        press(GAME_C);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
    }
}
