package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The screen class contains functionality and structure for a single screen.
 *
 * You can either extend this class or edit this class to your preference to fit your purpose.
 */
public abstract class Screen {
    // Some variables that are there by default...
    /** The unique id of this screen */
    private final int screenId;

    /** The canvas object to render and get the graphics to render to */
    public PageHost canvas;

    /** If true, this screen is the active screen */
    public boolean active;

    /** Used to determine if a screen is finished, can be used to exit or start a next screen */
    public boolean finished;

    /** If this is false, some variable initializations are needed */
    private boolean initialized;

    /**
     * Static, so held-key state is shared by all screens and carries over when the screen changes.
     */
    private static int lastKeys;

    private static int repeatCount;

    /**
     * Constructor<br>
     * <br>Synopsis:
     * <br><i>screen</i>-><code><b>Screen</b>(</code>int screenId<code>, </code>ScreenManager canvas<code>, </code>boolean active<code>)</code>
     * @param screenId The unique id of this screen
     * @param canvas The canvas to fetch the graphics from and to render the screen to
     * @param active Only used that you can initialize if the screen is active or not when the screen manager is instantiated
     */
    public Screen(int screenId, PageHost canvas, boolean active) {
        this.screenId = screenId;
        this.canvas = canvas;
        this.active = active;
    }

    /**
     * Gets called on every frame.<br>
     * <br>Synopsis:
     * <br><i>blank</i>-><code><b>runFrame</b>()</code>
     */
    public final void runFrame() {
        // An elapsed value of 0 or less forces a reset and a fresh onEnter.
        if (GameFlags.getElapsed() <= 0) {
            initialized = false;
            reset();
        }

        handleInput();

        // onEnter and a full paint repeat every frame until the subclass calls markInitialized.
        // After that, runFrame only handles input.
        if (!initialized) {
            onEnter();
            paint(canvas.getGraphics());
            // Restores the full 176x208 clip in case paint narrowed it.
            canvas.getGraphics().setClip(0, 0, 176, 208);
            GameState.getInstance().dirty = false;
        }
    }

    /**
     * Resets a screen, use this to resest a screen if necessary.<br>
     * <br>Synopsis:
     * <br><i>blank</i>-><code><b>reset</b>()</code>
     */
    public abstract void reset();

    /**
     * Called on every frame until the screen is marked initialized, use this to initialize your screen after (re)setting it.<br>
     * <br>Synopsis:
     * <br><i>blank</i>-><code><b>onEnter</b>()</code>
     */
    public abstract void onEnter();


    /**
     * The paint method to paint to the render canvas.
     * @param g The graphics to paint on.
     */
    public abstract void paint(Graphics g);

    // Throttles held keys: the same keys pass only once every few frames
    public static void trackRepeatKeys(boolean forceReset) {
        if (!forceReset) {
            int pressedKeys = GameFlags.getActionFlags();
            // New keys or released keys reset the counter and pass through.
            if (pressedKeys == 0 || lastKeys != pressedKeys) {
                repeatCount = 0;
                lastKeys = pressedKeys;
            } else if (repeatCount <= 10) {
                // Held keys are cleared for the next 11 frames, then pass on the 12th, so a held
                // key acts once every 12 frames.
                repeatCount++;
                GameFlags.clearActionFlags();
            } else {
                repeatCount = 0;
            }
        }
    }

    /**
     * Every flag that is true calls its handler, in this fixed order, so several handlers can run
     * in one frame.
     */
    private void handleInput() {
        if(GameFlags.isUpPressed()) {
            onUp();
        }
        if (GameFlags.isDownPressed()) {
            onDown();
        }
        if (GameFlags.isRightPressed()) {
            onRight();
        }
        if(GameFlags.isLeftPressed()) {
            onLeft();
        }
        if(GameFlags.isGameAPressed()) {
            onGameA();
        }
        if(GameFlags.isFirePressed()) {
            onFire();
        }
        if(GameFlags.isSoftLeftPressed()) {
            onSoftLeft();
        }
        if (GameFlags.isGameBPressed()) {
            onGameB();
        }

        if(GameFlags.isNum0Pressed()) {
            onNum0();
        }

        if(GameFlags.isGameCPressed()) {
            onGameC();
        }
        if(GameFlags.isOtherKeyPressed() ) {
            onOtherKey();
        }
        if(GameFlags.isSoftRightPressed()) {
            onSoftRight();
        }
        if(GameFlags.isClearPressed()) {
            onClear();
        }
        if(GameFlags.isGameDPressed()) {
            onGameD();
        }
    }

    public abstract void onUp();

    public abstract void onDown();

    public abstract void onRight();

    public abstract void onLeft();

    public abstract void onGameA();

    public abstract void onFire();

    public abstract void onSoftLeft();

    public abstract void onGameB();

    public abstract void onNum0();

    public abstract void onGameC();

    public abstract void onOtherKey();

    public abstract void onSoftRight();

    public abstract void onClear();

    /**
     * The only handler with a default, which does nothing.
     */
    public void onGameD() {

    }


    public boolean isFinished() {
        return finished;
    }

    public void markInitialized() {
        initialized = true;
    }

    public boolean isActive() {
        return active;
    }
}
