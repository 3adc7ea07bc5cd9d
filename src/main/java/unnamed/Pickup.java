/*
 * Pickup sprites enter GameScene.stage when spawn is called, take a score value from their type
 * and then move once per update. Pattern 52 and 53 pickups bounce inside the visible area, which
 * is 176 wide and 208 tall and follows the camera along x, or along y in mode 7. After nine
 * bounces their lifetime is cut short. A pickup leaves the stage when lifetime reaches 4, or after
 * a three-frame explosion when lifetime is forced lower.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * Pickup sprite with 19x15 frames. Lifetime drops by one per update and ends the pickup at 4 or
 * below.
 */
public final class Pickup extends Sprite {
    public int type;
    /**
     * Counts down by one on each update. The value 4 means a plain removal, and values 1 to 3 are
     * explosion frames.
     */
    public int lifetime;
    public int scoreValue;
    // 敌机的飞行路线
    private int pattern;
    private int speedX;
    private int speedY;
    /**
     * Number of wall bounces so far. Nine ends the bouncing and cuts the lifetime.
     */
    private int totalBounces;
    /**
     * Last wall hit: 1 is left, 2 is right, 3 is top and 4 is bottom.
     */
    private int bounceSide;

    /**
     * Each frame is a 19x15 cell of spriteImage18. The sprite joins the stage only when spawn is
     * called.
     */
    public Pickup() {
        super(ResourceBank.instance.spriteImage18, 19, 15);
    }

    /**
     * Resets all motion state so a pooled pickup can be reused. speedY starts at 0, so any pattern
     * other than 52 and 53 moves only horizontally. A type below 4000 or past the last frame makes
     * setFrame throw IndexOutOfBoundsException. A type outside 4003 to 4011 keeps the scoreValue
     * from the object's previous use.
     */
    public void spawn(int type, int pattern, int speedX, int positionX, int positionY) {
        this.totalBounces = 0;
        this.bounceSide = 2;
        this.type = type;
        // At one tick per update, 1000 gives 995 moving updates before the update that reaches 4
        // removes the pickup.
        this.lifetime = 1000;
        this.pattern = pattern;
        this.speedX = speedX;
        this.speedY = 0;
        // The frame is type minus 4000, e.g. type 4003 shows frame 3.
        this.setFrame(type - 4000);
        this.setPosition(positionX, positionY);
        this.setVisible(true);

        // Inserted at index 0, so it is drawn above the rest of the stage.
        GameScene.stage.insert(this, 0);

        // 按类型设定得分
        switch (type) {
            case 4003:
                scoreValue = 10;
                break;
            case 4004:
                scoreValue = 10;
                break;
            case 4005:
                scoreValue = 10;
                break;
            case 4006:
                scoreValue = 20;
                break;
            case 4007:
            case 4008:
                scoreValue = 50;
                break;
            case 4009:
                scoreValue = 60;
                break;
            case 4010:
                scoreValue = 100;
                break;
            case 4011:
                scoreValue = 50;
                break;
            default:
                break;
        }

        // enemy pattern
        switch (pattern) {
            // Bouncing patterns start moving 3 px down (52) or up (53) per update and live up to
            // 8000 updates unless their bounces run out first.
            case 52:
                this.lifetime = 8000;
                this.speedY = 3;
                break;
            case 53:
                this.lifetime = 8000;
                this.speedY = -3;
                break;
        }
    }

    public void update() {
        lifetime--;
        // Lifetimes 3, 2 and 1 show frames 0, 1 and 2 as an explosion, and 0 removes it. Counting
        // down normally hits 4 first and vanishes with no explosion, so the explosion plays only
        // when lifetime is set to 4 or less from outside.
        if (lifetime < 4) {
            // Lifetime 3 gives frame 0, 2 gives frame 1 and 1 gives frame 2. The sprite does not
            // move during the explosion.
            if (lifetime > 0) {
                // 爆炸效果
                this.setFrame(3 - lifetime);
            } else {
                this.setVisible(false);
                GameScene.stage.remove(this);
            }
        } else if (lifetime == 4) {
            this.setVisible(false);
            GameScene.stage.remove(this);
        } else {
            // Only a lifetime above 4 moves the pickup, so a pickup that is removed or exploding
            // stays still.
            advance();
        }

    }

    /**
     * Patterns 1, 52, 53 and every other value all move by the current speeds. Only 52 and 53 also
     * check the walls.
     */
    private void advance() {
        switch (pattern) {
            case 1:
                this.move(speedX, speedY);
                break;
            case 52:
            case 53:
                // After 9 bounces lifetime becomes 10. That gives 5 more moving updates before
                // removal at 4.
                if (totalBounces < 9) {
                    // 反弹规律
                    if (GameFlags.getMode() != 7) {
                        // bounceSide stores the last wall hit, so a wall still overlapped cannot
                        // flip the speed twice. It starts at 2, the right wall.
                        if (this.getY() <= 0 && bounceSide != 3) {
                            bounceSide = 3;
                            speedY *= -1;
                            // A bounce tick moves twice: once here and again after the switch.
                            this.move(speedX, speedY);
                            totalBounces++;
                        } else if (this.getY() + this.getHeight() > 208 && bounceSide != 4) {
                            bounceSide = 4;
                            speedY *= -1;
                            this.move(speedX, speedY);
                            totalBounces++;
                        } else if (this.getX() <= GameState.getInstance().scrollX && bounceSide != 1) {
                            bounceSide = 1;
                            speedX *= -1;
                            this.move(speedX, speedY);
                            totalBounces++;
                        } else if (this.getX() + this.getWidth() > GameState.getInstance().scrollX + 176 && bounceSide != 2) {
                            bounceSide = 2;
                            speedX *= -1;
                            this.move(speedX, speedY);
                            totalBounces++;
                        }
                    } else {
                        // In mode 7 the camera offset runs along y: the top wall is at scrollX +
                        // 240, the bottom wall is 208 below it, and x is limited to 0 through 176.
                        if (this.getY() <= GameState.getInstance().scrollX + 240 && bounceSide != 3) {
                            bounceSide = 3;
                            // In mode 7, vertical bounces set fixed speeds of 3 down and 6 up
                            // instead of flipping.
                            speedY = 3;
                            this.move(speedX, speedY);
                            totalBounces++;
                        } else if (this.getY() + this.getHeight() > GameState.getInstance().scrollX + 208 + 240 && bounceSide != 4) {
                            bounceSide = 4;
                            speedY = -6;
                            this.move(speedX, speedY);
                            totalBounces++;
                        } else if (this.getX() <= 0 && bounceSide != 1) {
                            bounceSide = 1;
                            speedX *= -1;
                            // In mode 7, side bounces add PlayerShip.scrollY to the extra step.
                            this.move(speedX, speedY + PlayerShip.scrollY);
                            totalBounces++;
                        } else if (this.getX() + this.getWidth() > 176 && bounceSide != 2) {
                            bounceSide = 2;
                            speedX *= -1;
                            this.move(speedX, speedY + PlayerShip.scrollY);
                            totalBounces++;
                        }
                    }
                } else if (lifetime > 10) {
                    lifetime = 10;
                }
                // The normal step, made on every bouncing update. A bounce update also includes
                // the extra move above.
                this.move(this.speedX, this.speedY);
                break;
            default:
                this.move(speedX, speedY);
                break;
        }
    }
}
