/*
 * Lets the player choose between two characters and stores the choice as 0 or 1 in the shared
 * GameState, where later pages can read it. Left sets 1 and right sets 0. paint swaps sprite
 * regions to match the current value. Confirming raises newShipPending and changes the level to 8,
 * while soft right changes it to 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class CharacterSelectPage extends Screen {
    public CharacterSelectPage(int level, PageHost host) {
        super(level, host, false);
    }

    public void reset() {
        GameState.getInstance().selectedPlayer = 0;
    }

    public void onEnter() {
    }

    public void paint(Graphics graphics) {
        graphics.setClip(0, 0, 176, 208);
        graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0x14);
        GameState.getInstance().textPainter.setFontSize(1);
        GameState.getInstance().textPainter.drawText(graphics, "选择人物", 88, 15, 17);
        // Both branches draw to the same four positions and differ only in source regions. For 0
        // the left cell comes from (40,147) and the panels from (0,227) and (124,147); for 1 these
        // become (0,147), (140,227) and (214,147).
        if (GameState.getInstance().selectedPlayer == 0) {
            graphics.drawRegion(ResourceBank.sharedImage, 40, 147, 40, 40, 0, 30, 35, 20);
            graphics.drawRegion(ResourceBank.sharedImage, 0, 187, 40, 40, 0, 110, 35, 20);
            graphics.drawRegion(ResourceBank.sharedImage, 0, 227, 140, 50, 0, 88, 77, 17);
            graphics.drawRegion(ResourceBank.sharedImage, 124, 147, 90, 70, 0, 88, 130, 17);
        } else {
            graphics.drawRegion(ResourceBank.sharedImage, 0, 147, 40, 40, 0, 30, 35, 20);
            graphics.drawRegion(ResourceBank.sharedImage, 40, 187, 40, 40, 0, 110, 35, 20);
            graphics.drawRegion(ResourceBank.sharedImage, 140, 227, 140, 50, 0, 88, 77, 17);
            graphics.drawRegion(ResourceBank.sharedImage, 214, 147, 90, 70, 0, 88, 130, 17);
        }
        // Two 18x15 tiles centred at (12,197) and (164,197), the bottom corners of the 176x208
        // screen.
        graphics.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 12, 197, 3);
        graphics.drawRegion(ResourceBank.instance.spriteImage20, 0, 0, 18, 15, 0, 164, 197, 3);
    }

    public void onUp() {
    }

    public void onDown() {
    }

    public void onGameA() {
    }

    public void onFire() {
    }

    public void onSoftLeft() {
    }

    public void onGameB() {
    }

    public void onNum0() {
    }

    /**
     * These keys assign the value outright, so repeated presses leave it unchanged.
     */
    public void onLeft() {
        GameState.getInstance().selectedPlayer = 1;
    }

    public void onRight() {
        GameState.getInstance().selectedPlayer = 0;
    }

    public void onGameC() {
        if (GameFlags.isEffectsOn()) {
            SoundManager.instance.playSound(0);
        }
        // Confirming marks a new ship as pending and switches to level 8.
        GameState.getInstance().newShipPending = true;
        GameFlags.setLevel(8);
    }

    /**
     * Any other key confirms the same way GameC does.
     */
    public void onOtherKey() {
        onGameC();
    }

    public void onSoftRight() {
        GameFlags.setLevel(1);
    }

    public void onClear() {
    }
}
