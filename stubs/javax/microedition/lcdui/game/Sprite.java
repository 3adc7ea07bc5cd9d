package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the phone's Sprite (MIDP 2.0). MicroEmulator 2.0.4's own Sprite has two faults the
 * game runs into: for a pixel-level collision it locates the current frame in the image by the
 * sheet's row count instead of its column count, so on a one-row sheet any frame but the first
 * reads outside the image and throws IllegalArgumentException; and setImage never resets the
 * collision rectangle to the new frame size, so a sprite built on a small image keeps that small
 * rectangle after setImage. This class follows the MIDP 2.0 contract instead.
 */
public class Sprite extends Layer {
    public static final int TRANS_NONE = 0;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR_ROT270 = 4;

    private Image img;
    private int frameWidth;
    private int frameHeight;
    private int columns;
    private int rawFrames;
    private int[] sequence;
    private int frame;
    private int refX;
    private int refY;
    private int transform;
    private int collX;
    private int collY;
    private int collW;
    private int collH;
    /** Pixels of the frame last read for a pixel-level test, and which image and frame they are. */
    private int[] pixels;
    private Image pixelsImage;
    private int pixelsFrame = -1;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        initFrames(image, frameWidth, frameHeight);
        sequence = null;
        defineCollisionRectangle(0, 0, frameWidth, frameHeight);
    }

    public Sprite(Sprite s) {
        super(s.getX(), s.getY(), s.getWidth(), s.getHeight(), s.isVisible());
        initFrames(s.img, s.frameWidth, s.frameHeight);
        sequence = s.sequence == null ? null : (int[]) s.sequence.clone();
        frame = s.frame;
        refX = s.refX;
        refY = s.refY;
        transform = s.transform;
        collX = s.collX;
        collY = s.collY;
        collW = s.collW;
        collH = s.collH;
    }

    private void initFrames(Image image, int fw, int fh) {
        if (image == null) {
            throw new NullPointerException();
        }
        if (fw < 1 || fh < 1 || image.getWidth() % fw != 0 || image.getHeight() % fh != 0) {
            throw new IllegalArgumentException();
        }
        img = image;
        frameWidth = fw;
        frameHeight = fh;
        columns = image.getWidth() / fw;
        rawFrames = columns * (image.getHeight() / fh);
        pixelsFrame = -1;
    }

    /**
     * Keeps the frame and a custom sequence while the new image has at least as many frames. When
     * the frame size changes the collision rectangle becomes the whole frame and the sprite moves
     * so that its reference pixel stays where it was on the screen.
     */
    public void setImage(Image image, int fw, int fh) {
        int oldRefX = getRefPixelX();
        int oldRefY = getRefPixelY();
        boolean resized = fw != frameWidth || fh != frameHeight;
        int oldRaw = rawFrames;
        initFrames(image, fw, fh);
        if (rawFrames < oldRaw) {
            sequence = null;
            frame = 0;
        }
        if (resized) {
            updateSize();
            defineCollisionRectangle(0, 0, fw, fh);
            setRefPixelPosition(oldRefX, oldRefY);
        }
    }

    public void defineCollisionRectangle(int x, int y, int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException();
        }
        collX = x;
        collY = y;
        collW = width;
        collH = height;
    }

    public void defineReferencePixel(int x, int y) {
        refX = x;
        refY = y;
    }

    public int getRefPixelX() {
        return getX() + mapX(refX, refY);
    }

    public int getRefPixelY() {
        return getY() + mapY(refX, refY);
    }

    public void setRefPixelPosition(int x, int y) {
        setPosition(x - mapX(refX, refY), y - mapY(refX, refY));
    }

    public void setTransform(int t) {
        if (t < 0 || t > 7) {
            throw new IllegalArgumentException();
        }
        int oldRefX = getRefPixelX();
        int oldRefY = getRefPixelY();
        transform = t;
        updateSize();
        setRefPixelPosition(oldRefX, oldRefY);
    }

    private void updateSize() {
        if (swapsAxes()) {
            setSize(frameHeight, frameWidth);
        } else {
            setSize(frameWidth, frameHeight);
        }
    }

    private boolean swapsAxes() {
        return transform == TRANS_ROT90 || transform == TRANS_ROT270 || transform == TRANS_MIRROR_ROT90
                || transform == TRANS_MIRROR_ROT270;
    }

    public void setFrameSequence(int[] s) {
        if (s == null) {
            sequence = null;
        } else {
            if (s.length < 1) {
                throw new IllegalArgumentException();
            }
            for (int i = 0; i < s.length; i++) {
                if (s[i] < 0 || s[i] >= rawFrames) {
                    throw new ArrayIndexOutOfBoundsException();
                }
            }
            sequence = (int[]) s.clone();
        }
        frame = 0;
    }

    public final int getFrame() {
        return frame;
    }

    public int getFrameSequenceLength() {
        return sequence == null ? rawFrames : sequence.length;
    }

    public int getRawFrameCount() {
        return rawFrames;
    }

    public void setFrame(int index) {
        if (index < 0 || index >= getFrameSequenceLength()) {
            throw new IndexOutOfBoundsException();
        }
        frame = index;
    }

    public void nextFrame() {
        frame = (frame + 1) % getFrameSequenceLength();
    }

    public void prevFrame() {
        frame = (frame + getFrameSequenceLength() - 1) % getFrameSequenceLength();
    }

    private int rawFrame() {
        return sequence == null ? frame : sequence[frame];
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            int f = rawFrame();
            g.drawRegion(img, (f % columns) * frameWidth, (f / columns) * frameHeight, frameWidth, frameHeight,
                    transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    // A frame pixel (px, py) as seen through the transform, relative to the sprite's corner.
    private int mapX(int px, int py) {
        switch (transform) {
            case TRANS_MIRROR:
            case TRANS_ROT180:
                return frameWidth - 1 - px;
            case TRANS_ROT90:
            case TRANS_MIRROR_ROT90:
                return frameHeight - 1 - py;
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT270:
                return py;
            default:
                return px;
        }
    }

    private int mapY(int px, int py) {
        switch (transform) {
            case TRANS_ROT180:
            case TRANS_MIRROR_ROT180:
                return frameHeight - 1 - py;
            case TRANS_ROT90:
            case TRANS_MIRROR_ROT270:
                return px;
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT90:
                return frameWidth - 1 - px;
            default:
                return py;
        }
    }

    /** The collision rectangle on the screen as {left, top, right, bottom}, right and bottom exclusive. */
    private int[] collisionBounds(boolean clipToFrame) {
        int x0 = collX, y0 = collY, x1 = collX + collW, y1 = collY + collH;
        if (clipToFrame) {
            x0 = Math.max(x0, 0);
            y0 = Math.max(y0, 0);
            x1 = Math.min(x1, frameWidth);
            y1 = Math.min(y1, frameHeight);
        }
        if (x1 <= x0 || y1 <= y0) {
            return null;
        }
        int ax = mapX(x0, y0), ay = mapY(x0, y0), bx = mapX(x1 - 1, y1 - 1), by = mapY(x1 - 1, y1 - 1);
        return new int[] {getX() + Math.min(ax, bx), getY() + Math.min(ay, by), getX() + Math.max(ax, bx) + 1,
                getY() + Math.max(ay, by) + 1};
    }

    /** Whether the screen pixel (x, y) shows a non-transparent pixel of the current frame. */
    private boolean opaqueAt(int x, int y) {
        int lx = x - getX(), ly = y - getY();
        int px, py;
        switch (transform) {
            case TRANS_MIRROR: px = frameWidth - 1 - lx; py = ly; break;
            case TRANS_ROT180: px = frameWidth - 1 - lx; py = frameHeight - 1 - ly; break;
            case TRANS_MIRROR_ROT180: px = lx; py = frameHeight - 1 - ly; break;
            case TRANS_ROT90: px = ly; py = frameHeight - 1 - lx; break;
            case TRANS_ROT270: px = frameWidth - 1 - ly; py = lx; break;
            case TRANS_MIRROR_ROT90: px = frameWidth - 1 - ly; py = frameHeight - 1 - lx; break;
            case TRANS_MIRROR_ROT270: px = ly; py = lx; break;
            default: px = lx; py = ly; break;
        }
        if (px < 0 || py < 0 || px >= frameWidth || py >= frameHeight) {
            return false;
        }
        int f = rawFrame();
        // Pixels of a frame are read once and then reused while the image object and raw frame
        // stay the same, so drawing onto a mutable image afterwards is not seen by pixel tests in
        // this stub; the MIDP Sprite tests the image's pixels as they are at the time of the call.
        if (pixels == null || pixelsImage != img || pixelsFrame != f || pixels.length != frameWidth * frameHeight) {
            pixels = new int[frameWidth * frameHeight];
            img.getRGB(pixels, 0, frameWidth, (f % columns) * frameWidth, (f / columns) * frameHeight, frameWidth,
                    frameHeight);
            pixelsImage = img;
            pixelsFrame = f;
        }
        return (pixels[py * frameWidth + px] >>> 24) != 0;
    }

    private static boolean opaque(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return (rgb[0] >>> 24) != 0;
    }

    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!isVisible() || !s.isVisible()) {
            return false;
        }
        int[] a = collisionBounds(pixelLevel), b = s.collisionBounds(pixelLevel);
        if (a == null || b == null) {
            return false;
        }
        int x0 = Math.max(a[0], b[0]), y0 = Math.max(a[1], b[1]), x1 = Math.min(a[2], b[2]), y1 = Math.min(a[3], b[3]);
        if (x1 <= x0 || y1 <= y0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (opaqueAt(x, y) && s.opaqueAt(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean collidesWith(TiledLayer t, boolean pixelLevel) {
        if (!isVisible() || !t.isVisible()) {
            return false;
        }
        int[] a = collisionBounds(pixelLevel);
        if (a == null) {
            return false;
        }
        int x0 = Math.max(a[0], t.getX()), y0 = Math.max(a[1], t.getY());
        int x1 = Math.min(a[2], t.getX() + t.getWidth()), y1 = Math.min(a[3], t.getY() + t.getHeight());
        int cw = t.getCellWidth(), ch = t.getCellHeight();
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int col = (x - t.getX()) / cw, row = (y - t.getY()) / ch;
                int tile = t.getCell(col, row);
                if (tile < 0) {
                    tile = t.getAnimatedTile(tile);
                }
                if (tile == 0) {
                    continue;
                }
                if (!pixelLevel) {
                    return true;
                }
                int tileColumns = t.img.getWidth() / cw;
                int sx = ((tile - 1) % tileColumns) * cw + (x - t.getX()) % cw;
                int sy = ((tile - 1) / tileColumns) * ch + (y - t.getY()) % ch;
                if (opaqueAt(x, y) && opaque(t.img, sx, sy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean collidesWith(Image image, int x, int y, boolean pixelLevel) {
        if (!isVisible()) {
            return false;
        }
        int[] a = collisionBounds(pixelLevel);
        if (a == null) {
            return false;
        }
        int x0 = Math.max(a[0], x), y0 = Math.max(a[1], y);
        int x1 = Math.min(a[2], x + image.getWidth()), y1 = Math.min(a[3], y + image.getHeight());
        if (x1 <= x0 || y1 <= y0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        for (int py = y0; py < y1; py++) {
            for (int px = x0; px < x1; px++) {
                if (opaqueAt(px, py) && opaque(image, px - x, py - y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
