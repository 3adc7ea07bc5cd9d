/*
 * Measures and draws single lines of text for the game screens through one lazily created shared
 * instance. The current size, 0 or 1 as set by setFontSize, picks a hand-made table of character
 * advances that measureWidth sums. drawText paints the string in white with the Graphics object's
 * own font. Because fontSize is instance state on the one shared object, every caller sets the
 * size right before measuring or drawing, as LoadingScreen does.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FontRenderer {
    /**
     * Created on the first getInstance call; later calls return the same object, so a size set by
     * one caller stays in force for the next.
     */
    private static FontRenderer instance = null;

    /**
     * Size codes kept in fontSize; charWidth and charWidths only handle 0 and 1.
     */
    private final int SMALL = 0;

    private final int MIDDLE = 1;

    private final int LARGE = 2;

    /**
     * Read as charWidths[fontSize][column]; measureWidth reads only column 2, the advance of a
     * space, which is 3 in both rows. Only rows 0 and 1 exist, so with fontSize 2 a text
     * containing a space throws ArrayIndexOutOfBoundsException.
     */
    private final int[][] charWidths = {
            {10, 10, 3},//SMALL
            {10, 10, 3},//MIDDLE
    };

    private Image[] images;
    private int fontSize;

    private FontRenderer() {
        // Loads both images from the application's resources; if either load throws, the catch
        // skips setFontSize and fontSize keeps its default 0, the same value as SMALL.
        try {
            images = new Image[2];
            images[0] = Image.createImage("/fontImages/typo_small.png");
            images[1] = Image.createImage("/fontImages/typo_middle.png");

            this.setFontSize(SMALL);
        } catch (Exception e)
        {

        }
    }

    public static FontRenderer getInstance() {
        if (instance == null) {
            instance = new FontRenderer();
        }
        return instance;
    }

    /**
     * No range check: any value other than 0 or 1 makes charWidth return 0 for every character.
     */
    public void setFontSize(int type) {
        this.fontSize = type;
    }

    /**
     * Adds up per-character advances for the current size: a space adds charWidths[fontSize][2],
     * any other character adds charWidth(c). For example, two spaces and then a character with
     * code 97 give 3 + 3 + 6 = 12 at size 0 and 3 + 3 + 7 = 13 at size 1. Null throws
     * NullPointerException and an empty string gives 0.
     */
    public int measureWidth(String text) {
        if (text == null) {
            throw new NullPointerException();
        }

        int length = 0;
        if (text.length() > 0) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) != ' ') {
                    length += charWidth(text.charAt(i));
                } else {
                    length += charWidths[this.fontSize][2];
                }
            }
            return length;
        } else {
            return 0;
        }
    }

    /**
     * Paints in white with whatever font the Graphics object holds; neither fontSize nor the width
     * tables take part, and anchor is passed straight to drawString.
     */
    public void drawText(Graphics g, String text, int x, int y, int anchor) {
         g.setColor(0xffffff);
         g.drawString(text, x, y, anchor);
    }

    /**
     * Finds c in the switch for the current size; codes not listed, and any size other than 0 or
     * 1, fall through with width 0 and so add nothing to measureWidth.
     */
    private int charWidth(char c) {
        int width = 0;
        if (this.fontSize == SMALL) {
            switch (c) {
                case 39:
                case 46:
                case 73:
                case 105:
                case 108:
                    width = 3;
                    break;
                case 33:
                case 40:
                case 41:
                case 44:
                case 49:
                case 58:
                case 59:
                case 91:
                case 93:
                case 94:
                case 96:
                case 102:
                case 106:
                case 124:
                    width = 4;
                    break;
                case 34:
                case 60:
                case 62:
                case 95:
                case 114:
                case 116:
                case 123:
                case 125:
                    width = 5;
                    break;
                case 45:
                case 55:
                case 63:
                case 74:
                case 76:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 103:
                case 104:
                case 107:
                case 110:
                case 111:
                case 112:
                case 113:
                case 115:
                case 117:
                case 118:
                case 120:
                case 121:
                case 122:
                case 126:
                    width = 6;
                    break;
                case 35:
                case 36:
                case 37:
                case 42:
                case 43:
                case 47:
                case 48:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 56:
                case 57:
                case 61:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 75:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 88:
                case 89:
                case 90:
                case 92:
                    width = 7;
                    break;
                case 38:
                    width = 8;
                    break;
                case 87:
                case 109:
                case 119:
                // Code 0xa9 is listed only in the size 0 table; at size 1 it falls through to 0.
                case 0xa9:
                    width = 9;
                    break;
            }
        } else if (this.fontSize == MIDDLE) {
            switch (c) {
                // At size 1 these two codes are listed with width 0, so they add nothing to a
                // measured line.
                case 60:
                case 62:
                    width = 0;
                    break;
                case 39:
                case 46:
                case 73:
                case 105:
                case 108:
                    width = 4;
                    break;
                case 33:
                case 40:
                case 41:
                case 44:
                case 49:
                case 58:
                case 59:
                case 91:
                case 93:
                case 96:
                case 102:
                case 106:
                case 124:
                    width = 5;
                    break;
                case 45:
                case 114:
                case 116:
                case 123:
                case 125:
                    width = 6;
                    break;
                case 34:
                case 35:
                case 55:
                case 61:
                case 63:
                case 69:
                case 70:
                case 74:
                case 76:
                case 94:
                case 95:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 103:
                case 104:
                case 107:
                case 110:
                case 111:
                case 112:
                case 113:
                case 115:
                case 117:
                case 118:
                case 120:
                case 121:
                case 122:
                    width = 7;
                    break;
                case 36:
                case 37:
                case 42:
                case 43:
                case 47:
                case 48:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 56:
                case 57:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 71:
                case 72:
                case 75:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 88:
                case 89:
                case 90:
                case 92:
                case 126:
                    width = 8;
                    break;
                case 38:
                case 77:
                    width = 9;
                    break;
                case 87:
                case 109:
                case 119:
                    width = 10;
                    break;
            }
        }
        return width;
    }

}
