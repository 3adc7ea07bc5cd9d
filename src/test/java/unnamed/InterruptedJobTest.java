/*
 * Hides the game canvas behind another Displayable during play and checks that the game raises its
 * interrupted overlay and that the tick count stops. Showing the canvas again keeps the game
 * stopped until a key is pressed; after that, ticks advance again on the stage page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 14: hiding the canvas during play stops the game behind its overlay; a key resumes it. */
public class InterruptedJobTest extends GameHarness {

    @Test
    public void anotherScreenInterruptsPlayAndAKeyResumes() throws Exception {
        toMenu();
        newGame();
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        Displayable game = display.getCurrent();
        // A new Form on the display takes the place of the canvas, as an incoming call would.
        display.setCurrent(new Form("incoming call"));
        waitFor("the overlay", GameFlags::isInterrupted);
        int ticks = GameFlags.getTicks();
        // 300 ms with no change in ticks shows that the loop no longer updates.
        Thread.sleep(300);
        assertEquals("the game stops", ticks, GameFlags.getTicks());

        display.setCurrent(game);
        Thread.sleep(300);
        // Being visible again is not enough: the overlay stays and the ticks stay frozen.
        assertTrue("the overlay waits for a key", GameFlags.isInterrupted());
        assertEquals(ticks, GameFlags.getTicks());
        press(KEY_5);
        // More than three new ticks show that updates really resumed, not merely that the overlay
        // closed.
        waitFor("play to go on", () -> !GameFlags.isInterrupted() && GameFlags.getTicks() > ticks + 3);
        // Level 8 is the stage page, so play goes on where it stopped.
        assertEquals(8, GameFlags.getLevel());
    }
}
