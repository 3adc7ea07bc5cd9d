package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * Sprite that drags a chain of ten sub-sprites along with it
 */
public final class BossSprite extends Sprite
{
    /**
     * Sub-sprites forming the chain; index 9 is attached to this sprite, index 0 is the far end
     */
    private Sprite[] segments;
    /**
     * State flag of the sprite
     */
    public boolean isActive;
    /**
     * Speed factor, starts at 1
     */
    public int speedBoost = 1;

    /**
     * Lays out the chain of segments for a given pose, or shifts all segments when no pose is given
     * @param x Horizontal offset applied to every segment when frame is not positive
     * @param y Vertical offset applied to every segment when frame is not positive
     * @param frame The pose (1 to 32) to lay the segments out in
     */
    private void positionBoss(final int x, final int y, final int frame)
    {
        // A positive frame lays out a fixed pose and ignores x and y. Zero or a negative frame
        // skips the pose table and only shifts the segments by x and y. A frame above 32 falls to
        // the default case, so nothing is laid out and the offsets are ignored as well. Both
        // branches index segments 0 to 9, so the array must hold at least ten non-null sprites;
        // otherwise the first statement of either branch throws.
        if (frame > 0)
        {
            // Each pose is built outward from the root. Segment 9 is pinned to this sprite, then
            // every lower index is placed relative to the segment set just before it. The
            // statements in a case must therefore run from index 9 down to 0. If they were
            // reordered, a segment would be placed against its neighbour's position from the
            // previous pose, and the chain would come apart for that frame.
            switch (frame)
            {
                // All 32 poses attach segment 9 at the same point, 15 pixels right of and 35
                // pixels below this sprite's corner. Moving the attachment point means changing
                // the first statement of every case, or the chain jumps between frames.
                case 1:
                    // The pose reads this sprite's current position, so this sprite should already
                    // be at its new place before the call; otherwise the chain is laid out around
                    // the old spot. setPosition places a layer's upper-left corner, so every
                    // offset in this table is measured between upper-left corners, not reference
                    // pixels.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    // Worked example for this pose with this sprite at (100, 50). Segment 9 lands
                    // at (115, 85), 8 at (105, 82), 7 at (97, 75), 6 at (97, 65), 5 at (104, 54),
                    // 4 at (108, 43), 3 at (104, 33), 2 at (96, 25), 1 at (86, 21) and 0 at (66,
                    // 19). Since y grows downward on the canvas, the links climb above the anchor
                    // here.
                    this.segments[8].setPosition(this.segments[9].getX() - 10, this.segments[9].getY() - 3);
                    this.segments[7].setPosition(this.segments[8].getX() - 8, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 7, this.segments[6].getY() - 11);
                    this.segments[4].setPosition(this.segments[5].getX() + 4, this.segments[5].getY() - 11);
                    this.segments[3].setPosition(this.segments[4].getX() - 4, this.segments[4].getY() - 10);
                    this.segments[2].setPosition(this.segments[3].getX() - 8, this.segments[3].getY() - 8);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 4);
                    // Segment 0 is placed 20 pixels left of segment 1 in every pose except 13 and
                    // 15, where the gap is 25. This is a wider horizontal step than any other
                    // link, which stays within 10 pixels horizontally and 12 vertically of its
                    // neighbour. The far end therefore always trails to the left, whichever way
                    // the rest of the chain bends.
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 2);
                    break;
                case 2:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 8, this.segments[9].getY() - 7);
                    this.segments[7].setPosition(this.segments[8].getX() - 4, this.segments[8].getY() - 9);
                    this.segments[6].setPosition(this.segments[7].getX() + 1, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() + 2, this.segments[6].getY() - 11);
                    this.segments[4].setPosition(this.segments[5].getX() - 1, this.segments[5].getY() - 8);
                    this.segments[3].setPosition(this.segments[4].getX() - 8, this.segments[4].getY() - 6);
                    this.segments[2].setPosition(this.segments[3].getX() - 9, this.segments[3].getY() - 3);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 1);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 1);
                    break;
                case 3:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 4, this.segments[9].getY() - 10);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 11);
                    this.segments[6].setPosition(this.segments[7].getX() + 2, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() - 4, this.segments[6].getY() - 9);
                    this.segments[4].setPosition(this.segments[5].getX() - 7, this.segments[5].getY() - 4);
                    this.segments[3].setPosition(this.segments[4].getX() - 10, this.segments[4].getY() - 2);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 9, this.segments[2].getY() + 3);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 4);
                    break;
                case 4:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX(), this.segments[9].getY() - 8);
                    this.segments[7].setPosition(this.segments[8].getX() + 5, this.segments[8].getY() - 10);
                    this.segments[6].setPosition(this.segments[7].getX() + 4, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() - 5, this.segments[6].getY() - 7);
                    this.segments[4].setPosition(this.segments[5].getX() - 8, this.segments[5].getY() - 2);
                    this.segments[3].setPosition(this.segments[4].getX() - 10, this.segments[4].getY() - 3);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 5);
                    this.segments[1].setPosition(this.segments[2].getX() - 9, this.segments[2].getY() + 8);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 9);
                    break;
                case 5:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 4, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 8, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 6, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() - 6, this.segments[6].getY() - 4);
                    this.segments[4].setPosition(this.segments[5].getX() - 9, this.segments[5].getY());
                    this.segments[3].setPosition(this.segments[4].getX() - 10, this.segments[4].getY() - 4);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 9);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() + 10);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 11);
                    break;
                case 6:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 3, this.segments[9].getY() - 7);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 8);
                    this.segments[6].setPosition(this.segments[7].getX() + 1, this.segments[7].getY() - 7);
                    this.segments[5].setPosition(this.segments[6].getX() - 8, this.segments[6].getY() - 2);
                    this.segments[4].setPosition(this.segments[5].getX() - 10, this.segments[5].getY() + 2);
                    this.segments[3].setPosition(this.segments[4].getX() - 9, this.segments[4].getY() + 1);
                    this.segments[2].setPosition(this.segments[3].getX() - 7, this.segments[3].getY() + 10);
                    this.segments[1].setPosition(this.segments[2].getX() - 4, this.segments[2].getY() + 11);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 11);
                    break;
                case 7:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 2, this.segments[9].getY() - 9);
                    this.segments[7].setPosition(this.segments[8].getX() - 4, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() - 8, this.segments[7].getY() - 2);
                    this.segments[5].setPosition(this.segments[6].getX() - 10, this.segments[6].getY());
                    this.segments[4].setPosition(this.segments[5].getX() - 10, this.segments[5].getY() + 4);
                    this.segments[3].setPosition(this.segments[4].getX() - 6, this.segments[4].getY() + 8);
                    this.segments[2].setPosition(this.segments[3].getX() - 2, this.segments[3].getY() + 10);
                    this.segments[1].setPosition(this.segments[2].getX() + 2, this.segments[2].getY() + 11);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 11);
                    break;
                case 8:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 2, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() - 5, this.segments[8].getY() - 2);
                    this.segments[6].setPosition(this.segments[7].getX() - 5, this.segments[7].getY() + 2);
                    this.segments[5].setPosition(this.segments[6].getX() - 3, this.segments[6].getY() + 4);
                    this.segments[4].setPosition(this.segments[5].getX() - 2, this.segments[5].getY() + 7);
                    this.segments[3].setPosition(this.segments[4].getX() - 1, this.segments[4].getY() + 9);
                    this.segments[2].setPosition(this.segments[3].getX() + 1, this.segments[3].getY() + 10);
                    this.segments[1].setPosition(this.segments[2].getX() + 3, this.segments[2].getY() + 11);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 11);
                    break;
                case 9:
                    // In poses 9 to 11 every vertical offset is positive, so each link sits below
                    // the previous one and the chain hangs down from the anchor. Pose 12 does the
                    // same except for the last link, which rises 3 pixels.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 7, this.segments[9].getY() + 1);
                    this.segments[7].setPosition(this.segments[8].getX() - 4, this.segments[8].getY() + 3);
                    this.segments[6].setPosition(this.segments[7].getX() - 2, this.segments[7].getY() + 8);
                    this.segments[5].setPosition(this.segments[6].getX() + 2, this.segments[6].getY() + 9);
                    this.segments[4].setPosition(this.segments[5].getX() + 3, this.segments[5].getY() + 9);
                    this.segments[3].setPosition(this.segments[4].getX() + 4, this.segments[4].getY() + 10);
                    this.segments[2].setPosition(this.segments[3].getX() + 5, this.segments[3].getY() + 10);
                    this.segments[1].setPosition(this.segments[2].getX() + 3, this.segments[2].getY() + 11);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 11);
                    break;
                case 10:
                    // In this pose, horizontal steps stay within 4 pixels while every vertical
                    // step is 5 to 9 pixels downward. The chain hangs nearly straight below
                    // segment 9 until the final 20-pixel step left.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 4, this.segments[9].getY() + 5);
                    this.segments[7].setPosition(this.segments[8].getX() - 1, this.segments[8].getY() + 7);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() + 8);
                    this.segments[5].setPosition(this.segments[6].getX() + 1, this.segments[6].getY() + 9);
                    this.segments[4].setPosition(this.segments[5].getX() + 2, this.segments[5].getY() + 9);
                    this.segments[3].setPosition(this.segments[4].getX() + 2, this.segments[4].getY() + 10);
                    this.segments[2].setPosition(this.segments[3].getX() + 1, this.segments[3].getY() + 9);
                    this.segments[1].setPosition(this.segments[2].getX(), this.segments[2].getY() + 8);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 7);
                    break;
                case 11:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX(), this.segments[9].getY() + 10);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() + 10);
                    this.segments[6].setPosition(this.segments[7].getX() + 4, this.segments[7].getY() + 9);
                    this.segments[5].setPosition(this.segments[6].getX() + 3, this.segments[6].getY() + 9);
                    this.segments[4].setPosition(this.segments[5].getX() + 1, this.segments[5].getY() + 8);
                    this.segments[3].setPosition(this.segments[4].getX(), this.segments[4].getY() + 8);
                    this.segments[2].setPosition(this.segments[3].getX() - 2, this.segments[3].getY() + 6);
                    this.segments[1].setPosition(this.segments[2].getX() - 4, this.segments[2].getY() + 4);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 2);
                    break;
                case 12:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 2, this.segments[9].getY() + 9);
                    this.segments[7].setPosition(this.segments[8].getX() + 1, this.segments[8].getY() + 9);
                    this.segments[6].setPosition(this.segments[7].getX() + 3, this.segments[7].getY() + 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 2, this.segments[6].getY() + 10);
                    this.segments[4].setPosition(this.segments[5].getX(), this.segments[5].getY() + 10);
                    this.segments[3].setPosition(this.segments[4].getX() - 2, this.segments[4].getY() + 7);
                    this.segments[2].setPosition(this.segments[3].getX() - 5, this.segments[3].getY() + 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 8, this.segments[2].getY() + 1);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 3);
                    break;
                case 13:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 4, this.segments[9].getY() + 8);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() + 9);
                    this.segments[6].setPosition(this.segments[7].getX() + 1, this.segments[7].getY() + 10);
                    this.segments[5].setPosition(this.segments[6].getX(), this.segments[6].getY() + 11);
                    this.segments[4].setPosition(this.segments[5].getX() - 2, this.segments[5].getY() + 11);
                    this.segments[3].setPosition(this.segments[4].getX() - 4, this.segments[4].getY() + 6);
                    this.segments[2].setPosition(this.segments[3].getX() - 8, this.segments[3].getY() - 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 6);
                    // This is one of only two poses, the other being 15, where the last link sits
                    // 25 pixels rather than 20 to the left of segment 1.
                    this.segments[0].setPosition(this.segments[1].getX() - 25, this.segments[1].getY() - 10);
                    break;
                case 14:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 2, this.segments[9].getY() + 2);
                    this.segments[7].setPosition(this.segments[8].getX() + 1, this.segments[8].getY() + 3);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() + 4);
                    this.segments[5].setPosition(this.segments[6].getX(), this.segments[6].getY() + 5);
                    this.segments[4].setPosition(this.segments[5].getX() - 1, this.segments[5].getY() + 6);
                    this.segments[3].setPosition(this.segments[4].getX() - 2, this.segments[4].getY() + 3);
                    this.segments[2].setPosition(this.segments[3].getX() - 4, this.segments[3].getY() - 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 5, this.segments[2].getY() - 4);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 15:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX(), this.segments[9].getY() + 6);
                    this.segments[7].setPosition(this.segments[8].getX() - 2, this.segments[8].getY() + 9);
                    this.segments[6].setPosition(this.segments[7].getX() - 1, this.segments[7].getY() + 3);
                    this.segments[5].setPosition(this.segments[6].getX() - 2, this.segments[6].getY() + 2);
                    this.segments[4].setPosition(this.segments[5].getX() - 4, this.segments[5].getY() + 4);
                    this.segments[3].setPosition(this.segments[4].getX() - 6, this.segments[4].getY() + 1);
                    this.segments[2].setPosition(this.segments[3].getX() - 9, this.segments[3].getY());
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 2);
                    // The 25-pixel gap for segment 0 matches pose 13. All other poses use 20.
                    this.segments[0].setPosition(this.segments[1].getX() - 25, this.segments[1].getY() - 5);
                    break;
                case 16:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    // From this pose to 18, segments 8 and 7 dip below the anchor, while the
                    // remaining links rise and step left. Editing a single row changes where all
                    // later links land, because each one is placed from its neighbour.
                    this.segments[8].setPosition(this.segments[9].getX() - 5, this.segments[9].getY() + 4);
                    this.segments[7].setPosition(this.segments[8].getX() - 8, this.segments[8].getY() + 8);
                    this.segments[6].setPosition(this.segments[7].getX() - 6, this.segments[7].getY() - 3);
                    this.segments[5].setPosition(this.segments[6].getX() - 5, this.segments[6].getY() - 7);
                    this.segments[4].setPosition(this.segments[5].getX() - 7, this.segments[5].getY() - 5);
                    this.segments[3].setPosition(this.segments[4].getX() - 8, this.segments[4].getY() - 3);
                    this.segments[2].setPosition(this.segments[3].getX() - 9, this.segments[3].getY() - 1);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY());
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY());
                    break;
                case 17:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 5, this.segments[9].getY() + 2);
                    this.segments[7].setPosition(this.segments[8].getX() - 7, this.segments[8].getY() + 3);
                    this.segments[6].setPosition(this.segments[7].getX() - 5, this.segments[7].getY() - 5);
                    this.segments[5].setPosition(this.segments[6].getX() - 3, this.segments[6].getY() - 6);
                    this.segments[4].setPosition(this.segments[5].getX() - 7, this.segments[5].getY() - 4);
                    this.segments[3].setPosition(this.segments[4].getX() - 7, this.segments[4].getY() - 2);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY());
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY());
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 1);
                    break;
                case 18:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 4, this.segments[9].getY());
                    this.segments[7].setPosition(this.segments[8].getX() - 8, this.segments[8].getY() - 3);
                    this.segments[6].setPosition(this.segments[7].getX() - 4, this.segments[7].getY() - 6);
                    this.segments[5].setPosition(this.segments[6].getX() - 4, this.segments[6].getY() - 4);
                    this.segments[4].setPosition(this.segments[5].getX() - 6, this.segments[5].getY() - 2);
                    this.segments[3].setPosition(this.segments[4].getX() - 8, this.segments[4].getY());
                    this.segments[2].setPosition(this.segments[3].getX() - 9, this.segments[3].getY() + 1);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() + 2);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 2);
                    break;
                case 19:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX(), this.segments[9].getY() - 2);
                    this.segments[7].setPosition(this.segments[8].getX() - 2, this.segments[8].getY() - 5);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() - 9);
                    this.segments[5].setPosition(this.segments[6].getX() - 1, this.segments[6].getY() - 5);
                    this.segments[4].setPosition(this.segments[5].getX() - 7, this.segments[5].getY() - 1);
                    this.segments[3].setPosition(this.segments[4].getX() - 9, this.segments[4].getY() - 2);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() + 3);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 4);
                    break;
                case 20:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 5, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 5, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 2, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() - 5, this.segments[6].getY() - 4);
                    this.segments[4].setPosition(this.segments[5].getX() - 8, this.segments[5].getY());
                    this.segments[3].setPosition(this.segments[4].getX() - 9, this.segments[4].getY() - 4);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 5);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() + 5);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() + 4);
                    break;
                case 21:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 6, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() - 2, this.segments[7].getY() - 12);
                    this.segments[5].setPosition(this.segments[6].getX() - 4, this.segments[6].getY() - 4);
                    this.segments[4].setPosition(this.segments[5].getX() - 8, this.segments[5].getY());
                    this.segments[3].setPosition(this.segments[4].getX() - 9, this.segments[4].getY() - 4);
                    this.segments[2].setPosition(this.segments[3].getX() - 10, this.segments[3].getY() + 2);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 2);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 4);
                    break;
                case 22:
                    // From this pose through 32, and in pose 1, every vertical offset is negative,
                    // so the whole chain rises above segment 9. A positive value introduced in one
                    // of these cases would make a single link dip out of line.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 6, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() - 2, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() - 4, this.segments[6].getY() - 7);
                    this.segments[4].setPosition(this.segments[5].getX() - 6, this.segments[5].getY() - 4);
                    this.segments[3].setPosition(this.segments[4].getX() - 6, this.segments[4].getY() - 6);
                    this.segments[2].setPosition(this.segments[3].getX() - 7, this.segments[3].getY() - 3);
                    this.segments[1].setPosition(this.segments[2].getX() - 6, this.segments[2].getY() - 6);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 7);
                    break;
                case 23:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 6, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() - 2, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() - 4, this.segments[6].getY() - 9);
                    this.segments[4].setPosition(this.segments[5].getX() - 4, this.segments[5].getY() - 8);
                    this.segments[3].setPosition(this.segments[4].getX() - 3, this.segments[4].getY() - 8);
                    this.segments[2].setPosition(this.segments[3].getX() - 2, this.segments[3].getY() - 9);
                    this.segments[1].setPosition(this.segments[2].getX() - 1, this.segments[2].getY() - 10);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 10);
                    break;
                case 24:
                    // The horizontal steps here stay between -1 and +2 pixels, and segments 3 to 1
                    // share one x. In this pose the chain stands almost straight up from the
                    // anchor, with only segment 0 stepping left.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 2, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 1, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() - 9);
                    this.segments[5].setPosition(this.segments[6].getX() - 1, this.segments[6].getY() - 10);
                    this.segments[4].setPosition(this.segments[5].getX() - 1, this.segments[5].getY() - 9);
                    this.segments[3].setPosition(this.segments[4].getX(), this.segments[4].getY() - 9);
                    this.segments[2].setPosition(this.segments[3].getX(), this.segments[3].getY() - 10);
                    this.segments[1].setPosition(this.segments[2].getX(), this.segments[2].getY() - 9);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 9);
                    break;
                case 25:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 2, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX(), this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 2, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 3, this.segments[6].getY() - 10);
                    this.segments[4].setPosition(this.segments[5].getX() + 3, this.segments[5].getY() - 10);
                    this.segments[3].setPosition(this.segments[4].getX() + 3, this.segments[4].getY() - 10);
                    this.segments[2].setPosition(this.segments[3].getX() + 2, this.segments[3].getY() - 10);
                    this.segments[1].setPosition(this.segments[2].getX() + 1, this.segments[2].getY() - 10);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 10);
                    break;
                case 26:
                    // From this pose to 28 the upper links step right instead of left, so the
                    // middle of the chain swings to the right of the anchor. Segment 0 still steps
                    // 20 pixels back to the left.
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 1, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 1, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 2, this.segments[7].getY() - 9);
                    this.segments[5].setPosition(this.segments[6].getX() + 4, this.segments[6].getY() - 10);
                    this.segments[4].setPosition(this.segments[5].getX() + 5, this.segments[5].getY() - 9);
                    this.segments[3].setPosition(this.segments[4].getX() + 7, this.segments[4].getY() - 9);
                    this.segments[2].setPosition(this.segments[3].getX() + 8, this.segments[3].getY() - 8);
                    this.segments[1].setPosition(this.segments[2].getX() + 7, this.segments[2].getY() - 8);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 7);
                    break;
                case 27:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX(), this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 4, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 6, this.segments[6].getY() - 9);
                    this.segments[4].setPosition(this.segments[5].getX() + 8, this.segments[5].getY() - 8);
                    this.segments[3].setPosition(this.segments[4].getX() + 9, this.segments[4].getY() - 8);
                    this.segments[2].setPosition(this.segments[3].getX() + 10, this.segments[3].getY() - 7);
                    this.segments[1].setPosition(this.segments[2].getX() + 10, this.segments[2].getY() - 7);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 28:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 1, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 4, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 7, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 8, this.segments[6].getY() - 10);
                    this.segments[4].setPosition(this.segments[5].getX() + 7, this.segments[5].getY() - 9);
                    this.segments[3].setPosition(this.segments[4].getX() + 6, this.segments[4].getY() - 8);
                    this.segments[2].setPosition(this.segments[3].getX() + 5, this.segments[3].getY() - 7);
                    this.segments[1].setPosition(this.segments[2].getX() + 2, this.segments[2].getY() - 7);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 29:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() + 2, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 6, this.segments[8].getY() - 6);
                    this.segments[6].setPosition(this.segments[7].getX() + 10, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 10, this.segments[6].getY() - 11);
                    this.segments[4].setPosition(this.segments[5].getX() + 6, this.segments[5].getY() - 10);
                    this.segments[3].setPosition(this.segments[4].getX() + 2, this.segments[4].getY() - 9);
                    this.segments[2].setPosition(this.segments[3].getX() - 2, this.segments[3].getY() - 8);
                    this.segments[1].setPosition(this.segments[2].getX() - 6, this.segments[2].getY() - 7);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 30:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 2, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() + 2, this.segments[8].getY() - 6);
                    this.segments[6].setPosition(this.segments[7].getX() + 6, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 9, this.segments[6].getY() - 10);
                    this.segments[4].setPosition(this.segments[5].getX() + 5, this.segments[5].getY() - 9);
                    this.segments[3].setPosition(this.segments[4].getX() + 2, this.segments[4].getY() - 8);
                    this.segments[2].setPosition(this.segments[3].getX() - 3, this.segments[3].getY() - 7);
                    this.segments[1].setPosition(this.segments[2].getX() - 6, this.segments[2].getY() - 6);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 31:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 6, this.segments[9].getY() - 4);
                    this.segments[7].setPosition(this.segments[8].getX() - 2, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX() + 2, this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 7, this.segments[6].getY() - 9);
                    this.segments[4].setPosition(this.segments[5].getX() + 5, this.segments[5].getY() - 8);
                    this.segments[3].setPosition(this.segments[4].getX() + 1, this.segments[4].getY() - 8);
                    this.segments[2].setPosition(this.segments[3].getX() - 3, this.segments[3].getY() - 7);
                    this.segments[1].setPosition(this.segments[2].getX() - 7, this.segments[2].getY() - 7);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 6);
                    break;
                case 32:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 9, this.segments[9].getY() - 3);
                    this.segments[7].setPosition(this.segments[8].getX() - 7, this.segments[8].getY() - 6);
                    this.segments[6].setPosition(this.segments[7].getX() + 1, this.segments[7].getY() - 11);
                    this.segments[5].setPosition(this.segments[6].getX() + 7, this.segments[6].getY() - 11);
                    this.segments[4].setPosition(this.segments[5].getX() + 4, this.segments[5].getY() - 10);
                    this.segments[3].setPosition(this.segments[4].getX() - 1, this.segments[4].getY() - 9);
                    this.segments[2].setPosition(this.segments[3].getX() - 7, this.segments[3].getY() - 8);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 5);
                    this.segments[0].setPosition(this.segments[1].getX() - 20, this.segments[1].getY() - 4);
                    break;
                // Frames 33 and above land here. Every segment stays where the last call left it,
                // neither re-laid out nor shifted, even if this sprite has moved since then.
                default:
                    break;
            }
        }
        else
        {
            // move adds the offsets to each segment's current position, so repeated calls
            // accumulate. Shifting a chain that was never laid out moves it from wherever it
            // happened to be. This sprite itself is not moved here. The caller has to move it by
            // the same x and y, or segment 9 drifts off its attachment point until the next
            // positive frame re-pins it. Unlike the pose branch, the order of these ten calls does
            // not matter, because no segment reads another's position.
            this.segments[0].move(x, y);
            this.segments[1].move(x, y);
            this.segments[2].move(x, y);
            this.segments[3].move(x, y);
            this.segments[4].move(x, y);
            this.segments[5].move(x, y);
            this.segments[6].move(x, y);
            this.segments[7].move(x, y);
            this.segments[8].move(x, y);
            this.segments[9].move(x, y);
        }
    }
}
