package com.solvitec.mobile.bmf;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameFlags;
import unnamed.GameView;
import unnamed.PageHost;

/**
 * All setup happens in the constructor, not in startApp, so the canvas, manager and thread exist
 * before the MIDlet is first started.
 */
public abstract class AbstractMainMIDlet extends MIDlet {


	// Canvas for rendering graphics
	public GameView gameCanvas;


    public AbstractMainMIDlet() {

        // try to create a tone player; failures are ignored

        try {
            // The player is discarded, and any failure, such as no tone support, is swallowed so
            // construction goes on.
            Manager.createPlayer("device://tone");
        } catch (Exception e) {
        }

        // The canvas must exist before createScreen, which is handed its back-buffer graphics.
        gameCanvas = new GameView(this);

        // Set gameCanvas as the current displayable
        Display.getDisplay(this).setCurrent(gameCanvas);

        // Create and register a new ScreenManager to handle the different
        // screens of your game
        PageHost screen = createScreen(gameCanvas.getBackBuffer());

        gameCanvas.setScreen(screen);
        // The manager is attached and initialised before the thread starts, so the first loop pass
        // finds it ready.
        screen.initialize();

        Thread gameThread = null;

        // The canvas is the Runnable that drives frames. The thread reference is not kept, so
        // nothing here can stop or join it.
        gameThread = new Thread(gameCanvas);
        gameThread.start();

    }

    /**
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        GameFlags.setRunning(false);
    }


    /**
     * <br>Synopsis:
     * <br><i>gameTemplate</i>-><code><b>exit</b>()</code>
     */
    public final void exit() {
        // Request garbage collection
        System.gc();
        // Destroy the MIDlet
        notifyDestroyed();
    }

    /**
     * in this method, create the ScreenManager that runs your game screens
     */
    public abstract PageHost createScreen(Graphics g);

    /**
     * in this method, paint your game overlay
     */
    public abstract void paintOverlay(Graphics g);



}
