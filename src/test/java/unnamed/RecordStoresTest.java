/*
 * Test a_ checks the defaults the first run wrote into the options and ranking record stores and
 * into memory. Test b_ changes options and one ranking row, saves both stores, clears the
 * in-memory copies, and reads them back through newly opened store objects. It then checks that
 * every value returns and each store still holds one record. The name order makes a_ run before
 * b_, which overwrites the stores, and both share the game that reachTheMenu starts once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The options and ranking record stores: first-run defaults, and what the game saves is read back. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RecordStoresTest extends GameHarness {

    /**
     * Fails unless the store holds exactly one record, then returns a reader over that record.
     */
    static DataInputStream onlyRecord(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, false);
        assertEquals(1, store.getNumRecords());
        byte[] record = store.getRecord(store.enumerateRecords(null, null, false).nextRecordId());
        return new DataInputStream(new ByteArrayInputStream(record));
    }

    @BeforeClass
    public static void reachTheMenu() throws Exception {
        toMenu();
    }

    @Test
    public void a_firstRunWritesTheDefaults() throws Exception {
        // Music, vibration and auto fire on, effects off, normal difficulty.
        int defaults = 0x1000000 | 0x4000000 | 0x8000000 | 8;
        assertEquals(defaults, GameFlags.getOptionBits());
        assertEquals(defaults, onlyRecord("com.solvitec.cosmox2d_ii_options").readInt());
        DataInputStream ranking = onlyRecord("com.solvitec.cosmox2d_ii_hscore");
        for (int i = 0; i < 7; i++) {
            assertEquals("AAA", ranking.readUTF());
            // Seven rows named AAA score 140, 120 and so on down to 20.
            assertEquals(140 - 20 * i, ranking.readInt());
            assertEquals(140 - 20 * i, GameState.getInstance().ranking[i].score);
        }
    }

    @Test
    public void b_whatIsSavedIsReadBackByNewlyOpenedStores() throws Exception {
        GameFlags.setMusicOn(false);
        GameFlags.setEffectsOn(true);
        GameFlags.setDifficulty(16);
        GameState.getInstance().ranking[2].name = "BOB";
        GameState.getInstance().ranking[2].score = 999;
        // Each save rewrites its store's single record.
        GameStores.getInstance().options.save();
        GameStores.getInstance().ranking.save();

        // The next start: the option bits and the ranking are empty until the stores are loaded.
        int saved = GameFlags.getOptionBits();
        GameFlags.setEffectsOn(false);
        GameFlags.setVibrationOn(false);
        GameFlags.setAutoFire(false);
        GameFlags.setDifficulty(0);
        // A fresh array of nulls means the ranking rows can come only from the record.
        GameState.getInstance().ranking = new HighScoreEntry[7];
        OptionsState options = new OptionsState();
        options.open();
        options.load();
        RankingState ranking = new RankingState();
        ranking.open();
        ranking.load();

        assertEquals(saved, GameFlags.getOptionBits());
        assertEquals("BOB", GameState.getInstance().ranking[2].name);
        assertEquals(999, GameState.getInstance().ranking[2].score);
        // Row 6 was not changed, so it keeps its first-run score of 20.
        assertEquals(20, GameState.getInstance().ranking[6].score);
        // Saving replaced the one record rather than appending another.
        assertEquals(1, options.recordStore.getNumRecords());
        assertEquals(1, ranking.recordStore.getNumRecords());
    }
}
