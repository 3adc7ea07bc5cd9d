/*
 * Drives the game on one thread: each pass of run merges held and pressed keys into GameFlags,
 * paints either the midlet's pause overlay or the current page through the PageHost, flushes the
 * off-screen buffer, then sleeps out the rest of GameFlags.frameDelay. hideNotify and keyPressed
 * only set fields that the next pass reads, so pausing and resuming happen inside the loop.
 * setScreen must be called before run starts, because the first pass already reads the host.
 */
package unnamed;

import com.solvitec.mobile.bmf.AbstractMainMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameView extends GameCanvas implements Runnable {
	
	private  AbstractMainMIDlet midlet;
	
	private PageHost screen;
	
	private int keyState;
	/**
	 * Bits set by keyPressed between frames; the run loop merges them into keyState at its next
	 * pass and then clears them.
	 */
	private int pendingKeys;
	
	private Graphics backBuffer;
	
	private long lastFrameTime;
	private long frameElapsed;
	
	public boolean started;
	
	/**
	 * 1 means the canvas was hidden while a page was in progress, -1 means a key was pressed
	 * during an interruption and the next pass should resume, and 0 means nothing is pending.
	 */
	private int pauseState;

	// Creates a new GameCanvas object
	public GameView(AbstractMainMIDlet midlet) {

		// Passing true suppresses key events for game-action keys, so run reads those only through
		// getKeyStates.
		super(true);

		setFullScreenMode(true);
		
		this.midlet = midlet;
		this.backBuffer = super.getGraphics();

		GameFlags.resetFlags();
		GameFlags.resetTicks();

		SoundManager.getInstance(midlet);
	}
	
	/**
	 * Loops while the running flag stays set. Clearing it, or any exception, ends the loop, and both
	 * paths release resources and exit.
	 */
	public final void run() {
		
		GameFlags.setRunning(true);
		
		try {
			
			while (GameFlags.isRunning()) {

				// started is false only on the first pass, so pause handling begins from the
				// second frame.
				if (started) {

					// Unless a pause is pending while a page is still in progress, this branch
					// turns a key-press request (-1) into a resume; otherwise the else branch
					// enters the interrupted state and silences sound.
					if ((pauseState != 1 && isShown()) || screen.currentPage() == null
							|| screen.currentPage().isFinished()) {

						if (pauseState == -1) {

							pauseState = 0;
							GameFlags.setInterrupted(false);

							GameState.getInstance().dirty = true;

							if (isShown() && GameFlags.isMusicOn())
								SoundManager.instance.resumeTrack();
						}
					} else {

						pauseState = 0;
						GameFlags.setInterrupted(true);
						
						if (GameFlags.isMusicOn()) {
							
							SoundManager.instance.stopAll();
						}
					}
					
					if (GameFlags.getLevel() == 0) {
						
						// On level 0 an interruption ends by itself once 50 ticks have passed and
						// the canvas is shown, without waiting for a key.
						if (GameFlags.getTicks() >= 50 && GameFlags.isInterrupted()) {
							
							if (isShown()) {
								
								pauseState = 0;
								GameFlags.setInterrupted(false);
								
								GameState.getInstance().dirty = true;
								
								if (isShown() && GameFlags.isMusicOn())
									SoundManager.instance.resumeTrack();
							}
						}
					}
				}
				
				started = true;

				if (GameFlags.isInterrupted() || !isShown())
					if (GameFlags.isMusicOn())
						SoundManager.instance.stopAll();

				if (!GameFlags.tickCountdown()) {

					// Latched game-key states and the soft-key bits from keyPressed are combined;
					// while interrupted, any key only requests a resume and never reaches
					// GameFlags.
					keyState |= getKeyStates();
					keyState |= pendingKeys;
					pendingKeys = 0;

					if (GameFlags.isInterrupted()) {

						if (keyState != 0)
							pauseState = -1;

					} else {

						GameFlags.addFlags(keyState);
					}
				} else {

					GameFlags.clearActionFlags();
				}

				if (screen.currentPage() != null)
					Screen.trackRepeatKeys(screen.currentPage().isActive());
				else if(GameFlags.getLevel() != 8)
					Screen.trackRepeatKeys(false);
				else
					Screen.trackRepeatKeys(true);

				if (GameFlags.isInterrupted()) {

					midlet.paintOverlay(backBuffer);

				} else {

					screen.runFrame();
				}
				
				flushGraphics();
				
				keyState = 0;

				// Discards key states latched during this frame so they are not counted again on
				// the next pass.
				getKeyStates();
				GameFlags.clearActionFlags();

				// Example: with frameDelay 80, a 30 ms frame waits 50 ms, while a frame of 80 ms
				// or more only yields. lastFrameTime starts at 0, so the first pass never waits.
				frameElapsed = System.currentTimeMillis() - lastFrameTime;

				if (frameElapsed < GameFlags.frameDelay) {
					
					synchronized (this) {
						
						try {
							wait(GameFlags.frameDelay - frameElapsed);
						} catch (InterruptedException e) {
							
							e.printStackTrace();
						}
					}

				} else if (GameFlags.frameDelay > 0) {

					Thread.yield();
				}
				
				lastFrameTime = System.currentTimeMillis();
			}
			
			release();
			
		} catch (Exception e) {
			
			release();
		}
	}

	/**
	 * -6, -7 and KEY_NUM0 each add their own bit, -8 sets the clear flag instead, and any other
	 * key adds 128.
	 */
	public final void keyPressed(int keyCode) {

		// Codes are only collected here, and run folds them into the frame at its next pass; -8
		// bypasses the bits and goes straight to GameFlags.
		if (keyCode == -6) {

			pendingKeys |= 8192;

		} else if (keyCode == -7) {

			pendingKeys |= 16384;

		} else if (keyCode == Canvas.KEY_NUM0) {

			pendingKeys |= 8388608;

		} else if (keyCode == -8) {
			
			GameFlags.setClearPressed(true);

		} else {

			pendingKeys |= 128;
		}
	}
	
	/**
	 * Marks a pause for the run loop unless there is no current page or it is finished.
	 */
	public final void hideNotify() {

        if (screen != null && screen.currentPage() != null && !screen.currentPage().isFinished()) {
        	
            // The run loop reads this on its next pass and switches to the interrupted state.
            pauseState = 1;
        }

        super.hideNotify();
    }
	
	private final void release() {
		
		ResourceBank.release();
			
		this.backBuffer = null;

		// midlet.exit has to run before the midlet field is cleared.
		midlet.exit();
			
		this.screen = null;
			
		this.midlet = null;
	}
	
	public final void setScreen(PageHost screen) {
		
		this.screen = screen;
	}
	
	public final Graphics getBackBuffer() {
		
		return backBuffer;
	}
}
