/*
 * Finishes a game whose score tops the ranking, then enters a name through the character set. It
 * checks the new top row both in memory and in the ranking record, where the former top row moves
 * down one place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * Job 11: after a game with a ranking score, three characters are picked from the character set,
 * the last one can be deleted, and the third saves the name and score and shows the ranking.
 */
public class NameEntryJobTest extends GameHarness {

    @Test
    public void threeCharactersSaveTheNameAndScore() throws Exception {
        toMenu();
        newGame();
        loseAllLives();
        int score = scene().player.score;
        // Beating row 0 puts the score at the top, so SOFT_RIGHT opens name entry at level 9.
        assertTrue(score > GameState.getInstance().ranking[0].score);
        press(SOFT_RIGHT);
        waitFor("name entry", () -> GameFlags.getLevel() == 9);
        settle();
        // Trace from 'A': LEFT gives 'B', two KEY_5 presses give "BB", GAME_D deletes back to "B",
        // LEFT gives 'C' and KEY_5 makes "BC"; two RIGHT presses go back to 'A', and the third
        // KEY_5 commits "BCA".
        press(LEFT);
        press(KEY_5);
        press(KEY_5);
        press(GAME_D);
        press(LEFT);
        press(KEY_5);
        // Only two characters are picked, so name entry is still open.
        assertEquals(9, GameFlags.getLevel());
        press(RIGHT);
        press(RIGHT);
        press(KEY_5);
        waitFor("the ranking", () -> GameFlags.getLevel() == 4);

        assertEquals("BCA", GameState.getInstance().ranking[0].name);
        assertEquals(score, GameState.getInstance().ranking[0].score);
        assertEquals("AAA", GameState.getInstance().ranking[1].name);
        // The record holds name and score pairs, a UTF string then an int, in rank order, so the
        // first two pairs are the new top row and the former one.
        RankingState store = GameStores.getInstance().ranking;
        byte[] record = store.recordStore.getRecord(store.recordId);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
        assertEquals("BCA", in.readUTF());
        assertEquals(score, in.readInt());
        assertEquals("AAA", in.readUTF());
        // 140 is the top row's first-run score, as RecordStoresTest shows.
        assertEquals(140, in.readInt());
    }
}
