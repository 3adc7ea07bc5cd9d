/*
 * Collects a three-character name for a new ranking entry. reset places the player's score into
 * the seven-slot ranking in GameState under a placeholder name, saves it and records the row. Left
 * and right scroll a cursor through a 38-character set. GameC or any other key writes the
 * character under the cursor into the next name position, and GameD steps back. The third
 * character stores the entry, saves it and changes the level to 4. Blinking follows the shared
 * elapsed counter.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class RankNameInputPage extends Screen {
    /**
     * Holds 38 entries, and the wrapping arithmetic below uses 38. Index 12 is 'A', the starting
     * cursor position.
     */
    public static final char[] charset = {' ', '.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    private int cursorIndex;
    private int blinkPhase;
    /**
     * Indexed by blinkPhase, so each arrow shifts one column whenever the phase flips.
     */
    private final String[] leftArrows = {"<", " <"};
    private final String[] rightArrows = {" >", ">"};
    private boolean cursorVisible;
    /**
     * paint draws nothing unless this is set, and every state change sets it.
     */
    private boolean needsRepaint;

    private int selectedRow;
    /**
     * Position in nameBuffer that the next confirmed character fills, from 0 to 2.
     */
    private int inputLength;
    private StringBuffer nameBuffer;

    public RankNameInputPage(int level, PageHost host) {
        super(level, host, false);
    }

    public void reset() {
        cursorVisible = true;
        needsRepaint = true;
        this.nameBuffer = new StringBuffer("___");
        // 名字的长度
        this.inputLength = 0;
        this.cursorIndex = (12);
        // Walks from slot 6 upward, moving each beaten entry down one slot. The player goes just
        // below the first entry not beaten, with the "___" placeholder. The comparison is strict,
        // so an equal score ranks below the existing entry. Beating slot 0 puts the player in
        // slot 0, also with the placeholder.
        for (int i = 6; i >= 0; i--) {
            // Example with the ranking 900 down to 300 in steps of 100 and a score of 650. At i 6
            // nothing shifts. At i 5 to 3 the values 400, 500 and 600 move down one slot and 300
            // is overwritten. At i 2 the 700 is not beaten, so slot 3 gets 650 and selectedRow is
            // 3. If slot 6 is not beaten, the score replaces slot 6 and selectedRow is 6.
            if (GameScene.getInstance().player.score > GameState.getInstance().ranking[i].score) {
                if (i == 0) {
                    GameState.getInstance().ranking[i + 1].score = (GameState.getInstance().ranking[i].score);
                    GameState.getInstance().ranking[i + 1].name = (GameState.getInstance().ranking[i].name);
                    GameState.getInstance().ranking[i].score = (GameScene.getInstance().player.score);
                    GameState.getInstance().ranking[i].name = nameBuffer.toString();
                    this.selectedRow = i;
                } else if (i < 6) {
                    GameState.getInstance().ranking[i + 1].score = (GameState.getInstance().ranking[i].score);
                    GameState.getInstance().ranking[i + 1].name = (GameState.getInstance().ranking[i].name);
                }
            } else {
                if (i < 6) {
                    GameState.getInstance().ranking[i + 1].score = (GameScene.getInstance().player.score);
                    GameState.getInstance().ranking[i + 1].name = nameBuffer.toString();
                    this.selectedRow = i + 1;
                    break;
                }
                GameState.getInstance().ranking[i].score = (GameScene.getInstance().player.score);
                GameState.getInstance().ranking[i].name = nameBuffer.toString();
                this.selectedRow = i;
                break;
            }
        }
        // The placeholder entry is saved at once; a save failure is only printed.
        try {
            GameStores.getInstance().ranking.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEnter() {
        // Flips cursor visibility every fifth elapsed frame and forces a repaint, which also lets
        // paint flip blinkPhase on those frames.
        int time = GameFlags.getElapsed();
        if (time % 5 == 0) {
            cursorVisible = !cursorVisible;
            needsRepaint = true;
        }
    }

    public void paint(Graphics graphics) {
        if (needsRepaint) {
            needsRepaint = false;
            graphics.setClip(0, 0, 176, 208);
            graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0x14);
            GameState.getInstance().textPainter.setFontSize(1);
            GameState.getInstance().textPainter.drawText(graphics, "排行榜", 88, 15 - 3, 17);
            GameState.getInstance().textPainter.setFontSize(0);
            GameState.getInstance().textPainter.drawText(graphics, "军衔", 20, 32, 20);
            GameState.getInstance().textPainter.drawText(graphics, "姓名", 58, 32, 20);
            GameState.getInstance().textPainter.drawText(graphics, "得分", 156, 32, 24);
            // Rows sit 18 pixels apart, with row 3 at y 104. The selected row is skipped here and
            // drawn afterwards from nameBuffer and the live player score.
            for (int i = 0; i < 7; i++) {
                if (i != selectedRow) {
                    GameState.getInstance().textPainter.drawText(graphics, Integer.toString(i + 1), 27, 100 + 4 + (i - 3) * 18, 20);
                    GameState.getInstance().textPainter.drawText(graphics, GameState.getInstance().ranking[i].name, 70, 100 + 4 + (i - 3) * 18, 17);
                    GameState.getInstance().textPainter.drawText(graphics, Integer.toString(GameState.getInstance().ranking[i].score), 156, 100 + 4 + (i - 3) * 18, 24);
                }
            }
            graphics.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 12, 197, 3);
            GameState.getInstance().textPainter.drawText(graphics, Integer.toString(selectedRow + 1), 27, 100 + 4 + (selectedRow - 3) * 18, 20);
            GameState.getInstance().textPainter.drawText(graphics, nameBuffer.toString(), 70, 100 + 4 + (selectedRow - 3) * 18, 17);
            GameState.getInstance().textPainter.drawText(graphics, Integer.toString(GameScene.getInstance().player.score), 156, 100 + 4 + (selectedRow - 3) * 18, 24);
            // The strip shows 11 characters with the cursor in slot 5, starting five characters
            // before it and wrapping both ways. Example: cursorIndex 2 gives index -3, which
            // becomes 35, so slots 0 to 2 show charset 35 to 37 and slot 5 shows charset 40 - 38 =
            // 2.
            int index = cursorIndex - 5;
            if (index < 0) {
                index = 38 + index;
            }
            for (int i = 0; i < 11; i++) {
                // Slot 5 is drawn between brackets with its own spacing, and its character is
                // hidden while cursorVisible is false.
                if (i != 5) {
                    if (index + i < 38) {
                        GameState.getInstance().textPainter.drawText(graphics, String.valueOf(charset[index + i]), 30 + i * 11, 175, 20);
                        continue;
                    }
                    GameState.getInstance().textPainter.drawText(graphics, String.valueOf(charset[index + i - 38]), 30 + i * 11, 175, 20);
                    continue;
                }
                GameState.getInstance().textPainter.drawText(graphics, "[", 32 + i * 10, 175, 20);
                if (cursorVisible) {
                    if (index + i < 38) {
                        GameState.getInstance().textPainter.drawText(graphics, String.valueOf(charset[index + i]), 35 + i * 10, 175, 20);
                    } else {
                        GameState.getInstance().textPainter.drawText(graphics, String.valueOf(charset[index + i - 38]), 35 + i * 10, 175, 20);
                    }
                }
                GameState.getInstance().textPainter.drawText(graphics, "]", 42 + i * 10, 175, 20);
            }
            // Runs only inside a repaint, which onEnter forces on these same frames.
            if (GameFlags.getElapsed() % 5 == 0) {
                blinkPhase = 1 - blinkPhase;
            }
            GameState.getInstance().textPainter.drawText(graphics, leftArrows[blinkPhase], 20, 175, 0);
            GameState.getInstance().textPainter.drawText(graphics, rightArrows[blinkPhase], 150, 175, 0);
        }
    }

    public void onUp() {
    }

    public void onDown() {
    }

    /**
     * Right steps the cursor back through the charset and left steps it forward, each wrapping
     * within 0 to 37.
     */
    public void onRight() {
        cursorIndex--;
        if (cursorIndex < 0) {
            cursorIndex = 37;
        }
        needsRepaint = true;
    }

    public void onLeft() {
        cursorIndex++;
        if (cursorIndex == 38) {
            cursorIndex = 0;
        }
        needsRepaint = true;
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

    public void onGameC() {
        if (GameFlags.isEffectsOn()) {
            SoundManager.instance.playSound(0);
        }
        // The third character completes the name. It is written into the row, the score is stored
        // again, the ranking is saved and the level is set to 4. Earlier characters are written
        // and then inputLength advances.
        if (inputLength == 2) {
            nameBuffer.setCharAt(inputLength, charset[cursorIndex]);
            GameState.getInstance().ranking[selectedRow].name = (nameBuffer.toString());
            GameState.getInstance().ranking[selectedRow].score = (GameScene.getInstance().player.score);
            try {
                GameStores.getInstance().ranking.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameFlags.setLevel(4);
        } else {
            if (cursorIndex < 38) {
                nameBuffer.setCharAt(inputLength, charset[cursorIndex]);
                inputLength++;
            }
        }
        needsRepaint = true;
    }

    public void onOtherKey() {
        onGameC();
    }

    public void onSoftRight() {
    }

    public void onClear() {
    }

    public void onGameD() {
        // Steps back and clears that position, so "AB_" with inputLength 2 becomes "A__" with 1.
        // At 0 it clears position 0 again.
        if (inputLength > 0) {
            inputLength--;
        }
        nameBuffer.setCharAt(inputLength, '_');
        needsRepaint = true;
    }
}
