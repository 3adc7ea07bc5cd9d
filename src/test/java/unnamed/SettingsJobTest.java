/*
 * Opens settings, toggles each option once and steps the difficulty twice, then checks the values
 * in GameFlags. It then checks that leaving with SOFT_RIGHT wrote them as one int in the options
 * store's single record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 5: each setting changes, leaving the page saves them to the options record store. */
public class SettingsJobTest extends GameHarness {

    @Test
    public void settingsChangeAndAreSavedOnTheWayBack() throws Exception {
        toMenu();
        press(DOWN);
        press(DOWN);
        press(DOWN); // help -> ranking -> settings
        press(KEY_5);
        waitFor("settings", () -> GameFlags.getLevel() == 3);

        press(GAME_C); // music off
        press(DOWN);
        press(GAME_C); // effects on
        press(DOWN);
        press(GAME_C); // vibration off
        press(DOWN);
        press(GAME_C); // auto fire off
        press(DOWN);
        // The difficulty row cycles on each press: normal 8 goes to hard 16, then to easy 0.
        press(GAME_C); // normal -> hard
        assertEquals(16, GameFlags.getDifficulty());
        press(GAME_C); // hard -> easy
        assertFalse(GameFlags.isMusicOn());
        assertTrue(GameFlags.isEffectsOn());
        assertFalse(GameFlags.isVibrationOn());
        assertFalse(GameFlags.isAutoFire());
        assertEquals(0, GameFlags.getDifficulty());

        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
        RecordStore store = RecordStore.openRecordStore("com.solvitec.cosmox2d_ii_options", false);
        assertEquals(1, store.getNumRecords());
        byte[] record = store.getRecord(store.enumerateRecords(null, null, false).nextRecordId());
        // With music, vibration and auto fire off and difficulty 0, only the effects bit,
        // 0x2000000, remains set.
        assertEquals(0x2000000, new DataInputStream(new ByteArrayInputStream(record)).readInt());
    }
}
