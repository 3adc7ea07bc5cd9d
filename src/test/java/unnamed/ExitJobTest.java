/*
 * Checks that SOFT_RIGHT in the main menu shuts the game down. It finds the game loop by scanning
 * every thread's stack for GameView.run. After the key, that loop must end, ResourceBank.instance
 * must be null, the MIDlet's display access must be gone, and the bridge must no longer report
 * this MIDlet as current.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import com.solvitec.midp.cosmox2d.ii.CosmoX2MIDlet;

/** Job 15 (from the menu): the exit key ends the loop, releases the resources and destroys the MIDlet. */
public class ExitJobTest extends GameHarness {

    /**
     * A stack scan needs no reference to the loop's thread; a GameView.run frame anywhere in any
     * stack counts.
     */
    static boolean gameLoopRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(GameView.class.getName()) && frame.getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void exitKeyInTheMenuEndsTheGame() throws Exception {
        toMenu();
        MIDlet game = MIDletBridge.getCurrentMIDlet();
        assertTrue(game instanceof CosmoX2MIDlet);
        assertTrue(gameLoopRunning());
        // Taken before the exit so that the same MIDlet's display can be checked after it is
        // destroyed.
        MIDletAccess access = MIDletBridge.getMIDletAccess(game);
        DisplayAccess display = display();
        // display() looks up whichever MIDlet is current, and that changes during the exit, so the
        // press and release both go to the display captured beforehand rather than through press.
        display.keyPressed(SOFT_RIGHT);
        display.keyReleased(SOFT_RIGHT);
        waitFor("the loop to end", () -> !gameLoopRunning());
        assertNull(ResourceBank.instance);
        // The emulator's destroyApp ran to its end: the MIDlet's display is cleaned and dropped.
        assertNull(access.getDisplayAccess());
        assertTrue(MIDletBridge.getCurrentMIDlet() != game);
    }
}
