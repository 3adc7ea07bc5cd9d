/*
 * Opens help and returns to the menu with SOFT_RIGHT. It then opens about and reads the page's
 * private flag through reflection to check that the flag has flipped about 100 frames later,
 * before GAME_C returns to the menu.
 */
package unnamed;

import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.solvitec.midp.cosmox2d.ii.CosmoX2MIDlet;

/** Job 3: help and about show, about alternates its two pages every 100 frames, back keys return. */
public class HelpAboutJobTest extends GameHarness {

    /** Which about page shows; private, as is the canvas's page host. */
    static boolean aboutSecondPage() throws Exception {
        Field host = GameView.class.getDeclaredField("screen");
        host.setAccessible(true);
        CosmoX2MIDlet midlet = (CosmoX2MIDlet) MIDletBridge.getCurrentMIDlet();
        // The canvas's private page host keeps its pages in an array whose slot 2 is the about
        // page; that page's private blink flag tells which of its two pages shows.
        Screen about = ((PageHost) host.get(midlet.gameCanvas)).pages[2];
        Field blink = AboutScreen.class.getDeclaredField("blink");
        blink.setAccessible(true);
        return blink.getBoolean(about);
    }

    @Test
    public void helpAndAboutShowAndGoBack() throws Exception {
        toMenu();
        // One DOWN from the first entry lands on help, because the bar skips the second entry.
        press(DOWN);
        press(KEY_5);
        waitFor("help", () -> GameFlags.getLevel() == 5);
        press(SOFT_RIGHT);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);

        press(DOWN);
        press(DOWN);
        press(DOWN); // help -> ranking -> settings -> about
        press(KEY_5);
        // Sampling only after frame 5 gives the page time to set its flag; the second sample,
        // after frame 105, comes 100 frames later, so with pages that swap every 100 frames the
        // two reads differ.
        waitFor("about", () -> GameFlags.getLevel() == 2 && GameFlags.getElapsed() > 5);
        boolean page = aboutSecondPage();
        waitFor("100 frames more", () -> GameFlags.getElapsed() > 105);
        assertNotEquals(page, aboutSecondPage());
        press(GAME_C);
        waitFor("the menu", () -> GameFlags.getLevel() == 1);
    }
}
