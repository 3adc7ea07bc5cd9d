package com.solvitec.midp.cosmox2d.ii;

import com.solvitec.mobile.bmf.AbstractMainMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameFlags;
import unnamed.ResourceBank;
import unnamed.ScreenFactory;
import unnamed.PageHost;

/**
 * Entry MIDlet. The base constructor builds the canvas, the screen manager and the game thread, so
 * this class only supplies the manager factory and the overlay.
 */
public class CosmoX2MIDlet extends AbstractMainMIDlet {


	public CosmoX2MIDlet() {
        super();
    }

    /**
     * @see com.solvitec.mobile.bmf.AbstractMainMIDlet#createScreen(javax.microedition.lcdui.Graphics)
     */
    public PageHost createScreen(Graphics g) {
        // This runs from the base constructor, before the game thread starts, and draws into the
        // canvas back buffer it is given.
        return new ScreenFactory(10, g);
    }

    /**
     * @see com.solvitec.mobile.bmf.AbstractMainMIDlet#paintOverlay(javax.microedition.lcdui.Graphics)
     */
    public void paintOverlay(Graphics g) {

        // The overlay is skipped only when all four hold: level 0, at least 50 ticks, interrupted, and the
        // canvas shown. Any other state draws it.
        if (GameFlags.getLevel() != 0 || GameFlags.getTicks() < 50 || !GameFlags.isInterrupted() || !this.gameCanvas.isShown()) {

            if (ResourceBank.getInstance().spriteImage01 != null) {
                // Takes a 74x9 region starting at x 143 of the sheet and centres it on (88, 104).
                g.drawRegion(ResourceBank.instance.spriteImage01, 143, 0, 74, 9, Sprite.TRANS_NONE, 88, 104,
                        Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // Text fallback for when the sprite sheet is not loaded.
                g.setColor(0xFF0000);
                g.drawString("打断...", 20, 50, 0);
            }


        }
    }

    /**
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    public void startApp() throws MIDletStateChangeException {
        // DOES NOTHING
    }

    /**
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    public void pauseApp() {
        // DOES NOTHING
    }

}
