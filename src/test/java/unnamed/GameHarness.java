/*
 * Base class for the game tests: startMIDlet boots the game once per class, and the helpers send
 * keys through the current MIDlet's DisplayAccess. Tests observe the game through the GameFlags
 * and GameScene statics and move between pages by level number: 0 title, 1 menu, 6 character
 * select, 7 load, 8 stage, 9 name entry, 4 ranking. Waits poll every 20 ms with a 30 s limit, and
 * fast switches the game's frame delay. toMenu must run before newGame, and the menu must be
 * showing before loadFirstStage.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.InheritedContextMain;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test class (each class runs in its own JVM) with MicroEmulator's
 * headless launcher, and presses keys through the emulator's display.
 */
public abstract class GameHarness {
    /** The default device's key codes. */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7,
            CLEAR = -8, KEY_0 = '0', GAME_A = '1', GAME_C = '7', GAME_D = '9', KEY_5 = '5';

    /**
     * Like a boolean supplier, but holds may throw checked exceptions, so lambdas can call code
     * such as stored reads.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    @BeforeClass
    public static void startMIDlet() throws Exception {
        // As the README's start does: the game thread, started in the MIDlet's constructor, gets
        // the MIDlet's context from the thread that builds the MIDlet.
        InheritedContextMain.inheritContexts();
        // The MIDlet is named by class and loaded through the system class loader, the loader the
        // test classes come from, so the statics the tests read are the game's own.
        Headless.main(new String[] {"--appclassloader", "system", "com.solvitec.midp.cosmox2d.ii.CosmoX2MIDlet"});
        // The loop may run its first frames before the emulator shows the canvas; the game then
        // shows its interrupted overlay, which a key clears, as on a phone.
        Thread.sleep(500);
        if (GameFlags.isInterrupted()) {
            press(KEY_5);
        }
    }

    static DisplayAccess display() {
        // Looked up on every call, so it follows whichever MIDlet is current at that moment.
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a key, holding it for a few frames so that the loop sees it once. */
    static void press(int code) throws Exception {
        display().keyPressed(code);
        // 60 ms down and 250 ms afterwards; each press takes about 310 ms in all.
        Thread.sleep(60);
        display().keyReleased(code);
        Thread.sleep(250);
    }

    static void waitFor(String what, Condition condition) throws Exception {
        // The deadline is fixed once; a condition that already holds returns at once and never
        // fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the intro to reach its title, then presses a key for the main menu. */
    static void toMenu() throws Exception {
        // Ticks above 55 on level 0 are taken as the intro having reached its title.
        waitFor("the title", () -> GameFlags.getLevel() == 0 && GameFlags.getTicks() > 55);
        press(KEY_5);
        waitFor("the main menu", () -> GameFlags.getLevel() == 1);
    }

    /** From the main menu's first entry: character select, then the first ship starts mode 5. */
    static void newGame() throws Exception {
        press(KEY_5);
        waitFor("character select", () -> GameFlags.getLevel() == 6);
        press(KEY_5);
        waitFor("the stage", () -> GameFlags.getLevel() == 8 && GameFlags.getTicks() > 2);
    }

    /** Opens the pause menu (right soft key) and selects a row (0 resume ... 5 auto fire, 6 exit). */
    static void pauseMenu(int row) throws Exception {
        press(SOFT_RIGHT);
        waitFor("the pause menu", GameFlags::isPaused);
        // Each DOWN moves one row from row 0; GAME_C then selects the row reached.
        for (int i = 0; i < row; i++) press(DOWN);
        press(GAME_C);
    }

    static GameScene scene() {
        return GameScene.getInstance();
    }

    /** Holds a key for the given time, then releases it. */
    static void hold(int code, long millis) throws Exception {
        display().keyPressed(code);
        Thread.sleep(millis);
        display().keyReleased(code);
        Thread.sleep(100);
    }

    /** The first int of the first record in one of the game's record stores. */
    static int storedInt(String store) throws Exception {
        // false means a store that does not exist is not created; openRecordStore throws instead,
        // and the finally block below closes any store that was opened.
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            // With no filter or comparator, the enumeration's first record is read; its first four
            // bytes, high byte first, form the int.
            byte[] record = rs.enumerateRecords(null, null, false).nextRecord();
            return new DataInputStream(new ByteArrayInputStream(record)).readInt();
        } finally {
            rs.closeRecordStore();
        }
    }

    /**
     * A page sets the new level during a frame and the host switches pages at its end; this waits
     * a few frames so that the new page has taken over.
     */
    static void settle() throws Exception {
        Thread.sleep(250);
    }

    /** Opens a page by its level, as a menu entry would. */
    static void open(int level) throws Exception {
        // The level is written again after each settle until it reads back, so one overwritten
        // write does not leave the page unchanged.
        while (GameFlags.getLevel() != level) {
            // The loop writes the same flags word each frame; a write that crosses it is retried.
            GameFlags.setLevel(level);
            settle();
        }
    }

    /** From the menu, the load page's first stage through character select, as the skipped entry would. */
    static void loadFirstStage() throws Exception {
        open(7);
        press(KEY_5);
        waitFor("the character select", () -> GameFlags.getLevel() == 6);
        press(KEY_5);
        waitFor("stage 1", () -> GameFlags.getLevel() == 8);
        settle();
    }

    /**
     * GameFlags.frameDelay is the wait the game itself sets per frame (70 ms in play): 0 lets the loop run
     * its frames without waiting, which the tests use where the game would only make them wait.
     */
    static void fast(boolean on) {
        // 70 restores the play pace set by the game.
        GameFlags.frameDelay = on ? 0 : 70;
    }

    /** With the ship left alone, stage 6's enemies take its lives: the stage stops in state 1. */
    static void loseAllLives() throws Exception {
        fast(true);
        // waitFor's 30 s limit still applies while frames run unpaced.
        waitFor("game over", () -> scene().stageState == 1);
        fast(false);
    }
}
