/*
 * Abstract driver that keeps one Screen per level index and runs the one matching the GameFlags
 * level on each frame. runFrame creates a missing page through the subclass's createPage and runs
 * it. It then advances the frame counters and applies a deferred pause toggle, and it adopts a
 * level change only at the end of the frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class PageHost {
    // 维护每页页面的池
    public Screen[] pages;
    private int currentIndex;
    private int previousIndex;
    private boolean pauseTogglePending;
    public Graphics graphics;

    public PageHost(int num, Graphics graphics) {
        this.pages = new Screen[num];
        this.graphics = graphics;
        this.currentIndex = GameFlags.getLevel();
        this.previousIndex = currentIndex;
    }

    /**
     * Reads the level directly, so once a page changes the level this already returns the new page
     * while currentIndex still lags behind.
     */
    public Screen currentPage() {
        return pages[GameFlags.getLevel()];
    }

    public abstract void initialize();

    public final void runFrame() {
        if (pages[currentIndex] == null) {
            createPage(currentIndex);
        }
        pages[currentIndex].runFrame();
        GameFlags.incrementElapsed();
        // Elapsed advances on every frame; ticks advance only while unpaused.
        if (!GameFlags.isPaused()) {
            GameFlags.incrementTicks();
        }

        // A requested pause toggle waits until the current page is an OptionsScreen. It then toggles
        // the paused flag and opens the options.
        if (currentPage() instanceof OptionsScreen && pauseTogglePending) {
            GameFlags.setPaused(!GameFlags.isPaused());
            pauseTogglePending = false;
            ((OptionsScreen) currentPage()).openOptions();
        }

        // The new page first runs on the next frame, with ticks reset.
        if (currentIndex != GameFlags.getLevel()) {
            GameFlags.resetTicks();
            previousIndex = currentIndex;
            currentIndex = GameFlags.getLevel();
        }
    }

    public abstract void createPage(int index);

    public Graphics getGraphics() {
        return graphics;
    }

    public void requestPauseToggle() {
        pauseTogglePending = true;
    }

    public int getPreviousIndex() {
        return previousIndex;
    }
}
