/*
 * Projectile sprite whose spawn methods set its damage, lifetime, frame and per-tick velocity from
 * a type code and a movement pattern code, then show it and insert it into GameScene.stage. update
 * must then run once per tick: it applies type-specific steering or animation, moves the sprite by
 * dx and dy, or along a fixed table angle for bullets from spawnHoming, and counts life down. Once
 * life reaches zero it hides the sprite and removes it from the stage. Many patterns add a scroll
 * value read from PlayerShip or GameScene at spawn time to their horizontal speed.
 */
package unnamed;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

public final class Bullet extends Sprite {
    /**
     * Picks the frame in the spawn methods and the per-tick behavior in update: 10 steers toward
     * an enemy, 3, 33, 333 and 334 turn right, and 17 loops its animation.
     */
    public int type;
    /**
     * Remaining updates; update moves first and decrements after, and removes the bullet once life
     * is zero or below, so a life of 8 gives exactly 8 moves.
     */
    public int life;

    private static final int[] pulseTable = new int[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1};


    /**
     * Movement code from spawnByPattern or spawnMoving; besides setting the spawn velocity, update
     * reads it each tick for codes 6, 7 and 21 to 26.
     */
    private int pattern;
    /**
     * Pixels moved per tick for non-homing bullets; types 10, 3, 33, 333 and 334 change them in
     * flight.
     */
    private int dx;
    private int dy;
    public int damage;

    /**
     * Set only by spawnHoming; update then moves along homingAngle at 5 pixels per tick instead of
     * by dx and dy.
     */
    private boolean homing;

    /**
     * Index 0 to 15 into cosTable and sinTable, chosen once by getHitSide at spawn.
     */
    private int homingAngle;

    /**
     * Scaled by 1000, one entry per 22.5-degree step; because moveAlongAngle negates the sin term,
     * index 0 moves straight up, 4 right, 8 down and 12 left.
     */
    private static final int[] cosTable = new int[]{0, 383, 707, 924, 1000, 924, 707, 383, 0, -383, -707, -924, -1000, -924, -707, -383};
    private static final int[] sinTable = new int[]{1000, 924, 707, 383, 0, -383, -707, -924, -1000, -924, -707, -383, 0, 383, 707, 924};
    /**
     * Position times 1000, so fractional movement from moveAlongAngle builds up across ticks
     * instead of being lost to whole pixels.
     */
    private int subX;
    private int subY;

    /**
     * Enemy a type 10 bullet steers toward; it is kept between updates and searched for again only
     * when null or hidden.
     */
    private Sprite target;
    /**
     * Life value at which patterns 6 and 7 reverse dy; only spawnTimed sets it.
     */
    public int turnTick;

    /**
     * Frames are 14 by 12 pixels of spriteImage13; spawnByPattern swaps in other images for types
     * 35, 36 and 1000 and above.
     */
    public Bullet() {
        super(ResourceBank.instance.spriteImage13, 14, 12);
    }

    // Spawn a bullet whose damage, frame and direction come from its type
    public void spawnByType(int bulletType, int x, int y) {
        // By default a new created bullet is not homing
        homing = false;

        // Just use 8 as lifetime, change if it needed
        life = 8;
        type = bulletType;

        // Locate bullet to origin of parent
        setPosition(x, y);

        // Reset homing vector A and B, change if it needed
        dx = 0;
        dy = 0;

        pattern = 0;

        // Use bullet type to get damage, frame and direction

        switch (bulletType) {
            // update moves by dx and dy every tick. Type 0 goes 20 pixels right per tick for 8
            // ticks, 160 pixels in all. A type with no case keeps its old frame and damage, and dx
            // and dy stay 0.
            case 0:
                //蓝色压制
                damage = 2;
                setFrame(0);
                dx = 20;
                dy = 0;
                break;
            case 8:
                //蓝色右上
                damage = 2;
                // Types 8 and 9 drift 5 pixels up or down while moving 20 right each tick, so over
                // their 8 ticks they end 40 pixels off the straight line.
                setFrame(8);
                dx = 20;
                dy = -5;
                break;
            case 9:
                //蓝色右下
                damage = 2;
                setFrame(9);
                dx = 20;
                dy = 5;
                break;

            case 1:
                //蓝色集中
                damage = 4;
                setFrame(1);
                dx = 20;
                dy = 0;
                break;

            case 2:
                //蓝色散射
                damage = 4;
                setFrame(2);
                dx = 20;
                dy = 0;
                break;

            case 4:
                //改蓝色压制
                damage = 2;
                setFrame(4);
                dx = 20;
                dy = 0;
                break;
            case 5:
                //改蓝色集中
                damage = 3;
                setFrame(5);
                dx = 20;
                dy = 0;
                break;
            case 6:
                //改蓝色散射
                damage = 3;
                setFrame(6);
                dx = 20;
                dy = 0;
                break;

            case 7:
                //蓝色破坏
                damage = 5;
                setFrame(7);
                dx = 20;
                dy = 0;
                break;
            // The types drawn with frame 3 start moving 5 pixels per tick up (3, 333) or down (33,
            // 334) with a life of 20; update later bends them to the right.
            case 3:
                //蓝色追踪
                damage = 5;
                setFrame(3);
                dx = 0;
                dy = -5;
                life = 20;
                break;
            case 333:
                //上追踪
                damage = 10;
                setFrame(3);
                dx = 0;
                dy = -5;
                life = 20;
                break;
            case 33:
                //下追踪
                damage = 5;
                setFrame(3);
                dx = 0;
                dy = 5;
                life = 20;
                break;
            case 334:
                //下追踪
                damage = 10;
                setFrame(3);
                dx = 0;
                dy = 5;
                life = 20;
                break;
            case 77:
                //蓝色破坏
                damage = 6;
                setFrame(7);
                dx = 20;
                dy = 0;
                // dx ends at 20 × 126 = 2520 pixels per tick.
                dx *= 126;
                break;
        }

        // Reset to the full frame on each spawn, since other spawn paths give types 14 to 16 a 7
        // by 7 box that would otherwise remain.
        defineCollisionRectangle(0, 0, getWidth(), getHeight());

        // Set visible
        setVisible(true);

        // update removes the bullet from the stage when its life runs out, undoing this insert.
        GameScene.stage.insert(this, 2);
    }

    // Timed bullet: spawned by pattern, with its own lifetime
    public void spawnTimed(int type, int x, int y, int pattern, int life) {
        // By default a new created bullet is not homing
        this.homing = false;
        // movement comes from the pattern
        spawnByPattern(type, x, y, pattern);
        // over write life
        this.life = life;
        // The life and turnTick set here replace those from spawnByPattern, so only the pattern's
        // velocity and damage remain; with life 31, turnTick is 15, so a pattern 6 bullet climbs
        // for 16 ticks (life 31 to 16) and then descends.
        turnTick = (int)(life >> 1);
    }


    /**
     * Spawn bullet that moves by the given speed vector
     */
    public void spawnMoving(int bulletType, int x, int y, int speedX, int speedY, int tag) {
        // By default a new created bullet is not homing
        homing = false;

        // Damage and life are fixed whatever the type, and the caller's speed is used as given,
        // with no scroll added.
        damage = 5;
        life = 60;

        // Store bullet type for update
        type = bulletType;

        // Select desired animation frame
        setFrame(type);

        // Set tag for move pattern if needeed
        pattern = tag;

        // Locate bullet to origin of parent
        setPosition(x, y);

        // Just copy vector C to dx dy
        dx = speedX;
        dy = speedY;

        // Types 14, 15 and 16 collide only through a 7 by 7 square at the frame's top-left corner;
        // every other type uses the whole frame.
        if (type == 14 || type == 15 || type == 16) {
            defineCollisionRectangle(0, 0, 7, 7);
        } else {
            defineCollisionRectangle(0, 0, getWidth(), getHeight());
        }

        // Set visible
        setVisible(true);

        GameScene.stage.insert(this, 2);
    }

    /**
     * Spawn bullet whose movement is set by its pattern.
     */
    public void spawnByPattern(int bulletType, int x, int y, int pattern) {
        // By default a new created bullet is not homing
        homing = false;
        // Just use 60 as lifetime, change if it needed
        damage = 5;
        // Defaults for every pattern; the fan and ring patterns below cut life to 40, and patterns
        // 11 to 18 also raise damage to 100.
        life = 60;
        // Store bullet type for update
        type = bulletType;

        // Set tag for move pattern if needeed
        this.pattern = pattern;
        // Locate bullet to origin of parent
        setPosition(x, y);
        // Reset homing vector A and B, change if it needed
        dx = 0;
        dy = 0;

        // type 35 uses its own image and is inserted below the top layer
        if (bulletType == 35) {

            // Type 35 uses spriteImage14 cut into 5 by 150 frames; only patterns 6 and 7 give it a
            // velocity, and any other pattern leaves it standing at its spawn point.
            setImage(ResourceBank.instance.spriteImage14, 5, 150);
            setFrame(0);

            switch (pattern) {
                case 6:
                    dx = GameScene.getInstance().scrollMode;
                    dy = -5;
                    break;
                case 7:
                    dx = GameScene.getInstance().scrollMode;
                    dy = 5;
                    break;
            }

            defineCollisionRectangle(0, 0, getWidth(), getHeight());

            // Set visible
            setVisible(true);
            // Unlike the other spawn paths, which use index 2, this inserts at the stage's last
            // index.
            GameScene.stage.insert(this, GameScene.stage.size() - 1);
        } else {


            // Using bullet type to determine animation frame.
            // Type 36 gets its image and frame from pattern 3.
            if (bulletType >= 1000) {
                // Types from 1000 up use spriteImage27 in 17 by 17 frames, showing frame type
                // minus 1000, so 1003 shows frame 3.
                setImage(ResourceBank.instance.spriteImage27, 17, 17);
                setFrame(bulletType - 1000);
            } else if (bulletType != 36) {
                setFrame(bulletType);
            }

            // By pattern flag we will change the move pattern other than follow clicent.
            switch (this.pattern) {
                //用于朝上或下的90度空间内的map跟随走角度调整
                case 1:
                    // Pattern 1 takes its x speed from GameScene.scrollMode, while pattern 2 takes
                    // it from PlayerShip.scrollX; both move 7 pixels vertically per tick.
                    dx = GameScene.getInstance().scrollMode;
                    dy = -7;
                    break;
                case 2:
                    dx = PlayerShip.scrollX;
                    dy = 7;
                    break;
                case 3:
                    //用于后坐力定位
                    if (bulletType == 36) {

                        // Type 36 switches to spriteImage26 in 19 by 6 frames and recoils 4 pixels
                        // left per tick instead of 7.
                        setImage(ResourceBank.instance.spriteImage26, 19, 6);
                        setFrame(0);
                        dx = -4;
                    }else
                        dx = -7;
                    dy = 0;
                    break;
                case 4:
                    dx = 7;
                    dy = 0;
                    break;

                case 6:
                    dx = GameScene.getInstance().scrollMode;
                    dy = -5;
                    break;
                case 7:
                    dx = GameScene.getInstance().scrollMode;
                    dy = 5;
                    break;


                //回旋晶体
                case 11:
                    // Eight directions going clockwise from straight up (11) to up-left (18): 6
                    // pixels per tick along the axes and 3 by 3 on the diagonals, each shifted by
                    // PlayerShip.scrollX.
                    damage = 100;
                    life = 40;
                    dx = PlayerShip.scrollX;
                    dy = -6;
                    break;
                case 12:
                    damage = 100;
                    life = 40;
                    dx = 3 + PlayerShip.scrollX;
                    dy = -3;
                    break;
                case 13:
                    damage = 100;
                    life = 40;
                    dx = 6 + PlayerShip.scrollX;
                    dy = 0;
                    break;
                case 14:
                    damage = 100;
                    life = 40;
                    dx = 3 + PlayerShip.scrollX;
                    dy = 3;
                    break;
                case 15:
                    damage = 100;
                    life = 40;
                    dx = PlayerShip.scrollX;
                    dy = 6;
                    break;
                case 16:
                    damage = 100;
                    life = 40;
                    dx = -3 + PlayerShip.scrollX;
                    dy = 3;
                    break;
                case 17:
                    damage = 100;
                    life = 40;
                    dx = -6 + PlayerShip.scrollX;
                    dy = 0;
                    break;
                case 18:
                    damage = 100;
                    life = 40;
                    dx = -3 + PlayerShip.scrollX;
                    dy = -3;
                    break;

                //从右向左的扇形散射
                case 21:
                    // Six shots moving 6 pixels left per tick, with vertical speeds from -5 to 5
                    // in steps of 2; update sets dy to 0 at life 25, so from a life of 60 they
                    // spread for 35 ticks and then fly level.
                    dx = -6;
                    dy = -5;
                    break;
                case 22:
                    dx = -6;
                    dy = -3;
                    break;
                case 23:
                    dx = -6;
                    dy = -1;
                    break;
                case 24:
                    dx = -6;
                    dy = 1;
                    break;
                case 25:
                    dx = -6;
                    dy = 3;
                    break;
                case 26:
                    dx = -6;
                    dy = 5;
                    break;

                //扇形散射
                case 111:
                    // Sixteen directions around a circle, clockwise from just right of straight up
                    // (111) to just left of it (182); each keeps |dx| + |dy| at 6 before
                    // PlayerShip.scrollX is added.
                    life = 40;
                    dx = 1 + PlayerShip.scrollX;
                    dy = -5;
                    break;
                case 112:
                    life = 40;
                    dx = 2 + PlayerShip.scrollX;
                    dy = -4;
                    break;
                case 121:
                    life = 40;
                    dx = 4 + PlayerShip.scrollX;
                    dy = -2;
                    break;
                case 122:
                    life = 40;
                    dx = 5 + PlayerShip.scrollX;
                    dy = -1;
                    break;

                case 131:
                    life = 40;
                    dx = 5 + PlayerShip.scrollX;
                    dy = 1;
                    break;
                case 132:
                    life = 40;
                    dx = 4 + PlayerShip.scrollX;
                    dy = 2;
                    break;
                case 141:
                    life = 40;
                    dx = 2 + PlayerShip.scrollX;
                    dy = 4;
                    break;
                case 142:
                    life = 40;
                    dx = 1 + PlayerShip.scrollX;
                    dy = 5;
                    break;

                case 151:
                    life = 40;
                    dx = -1 + PlayerShip.scrollX;
                    dy = 5;
                    break;
                case 152:
                    life = 40;
                    dx = -2 + PlayerShip.scrollX;
                    dy = 4;
                    break;
                case 161:
                    life = 40;
                    dx = -4 + PlayerShip.scrollX;
                    dy = 2;
                    break;
                case 162:
                    life = 40;
                    dx = -5 + PlayerShip.scrollX;
                    dy = 1;
                    break;

                case 171:
                    life = 40;
                    dx = -5 + PlayerShip.scrollX;
                    dy = -1;
                    break;
                case 172:
                    life = 40;
                    dx = -4 + PlayerShip.scrollX;
                    dy = -2;
                    break;

                case 181:
                    life = 40;
                    dx = -2 + PlayerShip.scrollX;
                    dy = -4;
                    break;
                case 182:
                    life = 40;
                    dx = -1 + PlayerShip.scrollX;
                    dy = -5;
                    break;

            }

            //追踪弹，直接初始化
            if (bulletType == 10) {
                // Type 10 replaces any velocity set by the pattern: it starts 10 right per tick
                // with a vertical speed of 3 times the pattern (pattern 1 gives 3 down), and from
                // life 34 update starts looking for a target.
                noTarget = false;
                damage = 100;
                //参考点定位于中心点
                defineReferencePixel(getWidth() >> 1, getHeight() >> 1);
                life = 40;
                dx = 10;
                dy = 3 * pattern;
            }


            if (type == 14 || type == 15 || type == 16) {
                defineCollisionRectangle(0, 0, 7, 7);
            } else {
                defineCollisionRectangle(0, 0, getWidth(), getHeight());
            }

            // Set visible
            setVisible(true);

            GameScene.stage.insert(this, 2);
        }

    }


    //追踪子弹
    public void spawnHoming(int type, int x, int y, PlayerShip target) {
        // Bullet is now homing
        homing = true;

        // Just use 100 as lifetime, change if it needed
        life = 100;

        // Life 100 at 5 pixels per tick carries the bullet up to 500 pixels; the angle is taken
        // once from where target stands now, so the path is straight, and the target field is not
        // touched.
        this.type = type;

        // Now locate bullet to origin of parent
        dx = 0;
        dy = 0;
        this.setPosition(x, y);

        pattern = 0;

        // angle represent shooting direction
        homingAngle = getHitSide(target);

        // Using bullet type to determine animation frame

        this.setFrame(type);

        if (type == 14 || type == 15 || type == 16) {
            defineCollisionRectangle(0, 0, 7, 7);
        } else {
            defineCollisionRectangle(0, 0, getWidth(), getHeight());
        }


        // Set visible
        this.setVisible(true);
        GameScene.stage.insert(this, 2);
    }

    // Per-frame update
    public void update() {
        // check for alive
        if (life <= 0) {
            // Set in-visible
            setVisible(false);
            // Removal undoes the insert made by every spawn method.
            GameScene.stage.remove(this);
            homing = false;
        } else {
            switch (type) {

                case 10:
                    //追踪弹
                    if (life < 35 && !noTarget) {
                        // A search runs only when no visible target is held: the first loop takes
                        // the first visible enemy in enemies 0 to 19, and the second keeps the
                        // visible one nearest in x, so with the bullet at x 70 and enemies at 40
                        // and 90, the one at 90 wins. Both loops need at least 20 non-null
                        // entries.
                        if (target == null || !target.isVisible()) {

                            int posFirst = 0;
                            //找到第一个可视角色
                            for (posFirst = 0; posFirst < 20; posFirst++) {
                                if (GameScene.getInstance().enemies[posFirst].isVisible()) {
                                    target = GameScene.getInstance().enemies[posFirst];
                                    break;
                                }
                            }
                            //接着与其他做比较
                            for (; posFirst < 20; posFirst++) {
                                if (GameScene.getInstance().enemies[posFirst].isVisible() && Math.abs(this.getX() - GameScene.getInstance().enemies[posFirst].getX()) < Math.abs(this.getX() - target.getX()))
                                    target = GameScene.getInstance().enemies[posFirst];
                            }
                            // With nothing visible, the bullet flies straight right at 15 pixels
                            // per tick, and noTarget stops any further search.
                            if (target == null || !target.isVisible()) {
                                dx = 15;
                                dy = 0;
                                noTarget = true;
                            } else {
                                // Offsets of 5 aim at a point 5 pixels in from the target's
                                // top-left corner.
                                setVelocityToward(this.getX() - (target.getX() + 5), this.getY() - (target.getY() + 5), 15, 1);

                            }
                        }
                    }

                    // On each life that is a multiple of 4, the velocity is aimed again at a
                    // still-visible target, so the path bends after a moving enemy.
                    if (life % 4 == 0 && target != null && target.isVisible()) {
                        setVelocityToward(this.getX() - (target.getX() + 5), this.getY() - (target.getY() + 5), 15, 1);
                    }
                    nextFrame();
                    // Frames 10 to 13 loop: reaching 14 jumps back to 10.
                    if (this.getFrame() == 14) setFrame(10);
                    break;


                //怨灵炮反弹子弹
                case 3:
                case 33:
                case 333:
                case 334:
                    setFrame(3);
                    // With the life of 20 from spawnByType, the first 4 ticks move 5 pixels
                    // vertically; from life 16 to 8, dx grows by 3 each tick up to 27 with no
                    // vertical motion, and the last 7 ticks keep that speed.
                    if (life < 17 && life > 7) {
                        dx += 3;
                        dy = 0;
                    }
                    break;
                case 17:
                    //loop animation
                    nextFrame();
                    // nextFrame wraps past the last frame to 0, which is sent back to 17, so
                    // frames 17 to the end repeat.
                    if (this.getFrame() == 0)
                        setFrame(17);
                    break;
                default:
                    break;
            }


            // homing bullets move along their angle instead.
            if (!homing) {
                // If not homing bullet just move according to the form.
                switch (pattern) {
                    case 6: //回旋
                    case 7:
                        if (life == turnTick) dy *= -1;
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        // Checked before the move, so the tick at life 25 already flies level.
                        if (life == 25)
                            dy = 0;
                        break;
                }
                this.move(dx, dy);
            } else {
                moveAlongAngle(5, homingAngle);
            }


            // Reduce life by 1
            life--;

        }
    }

    // set when a type 10 bullet found no visible target
    private boolean noTarget;


    /**
     * Turns a vector from the target to this bullet into a velocity toward the target by flipping
     * each sign; mode 1 halves both parts together until neither exceeds totalSpeed, keeping their
     * rough ratio, while mode 2 halves each part on its own, and PlayerShip scroll is then added.
     * Example: bullet at (100, 50), aim point (25, 85) gives 75 and -35; halving gives 37, 17,
     * then 18, 8, then 9, 4, so dx = -9 + scrollX and dy = 4 + scrollY.
     */
    private void setVelocityToward(int dxCurrent, int dyCurrent, int totalSpeed, int direction) {
        //保存方向
        if (dxCurrent >= 0) {
            dx = -1;
        } else {
            dx = 1;
            dxCurrent *= -1;
        }
        if (dyCurrent >= 0) {
            dy = -1;
        } else {
            dy = 1;
            dyCurrent *= -1;
        }

        switch (direction) {
            //初始目标为全面追逐
            case 1:
                // Distances already within totalSpeed become the speed unchanged, so the bullet
                // covers them in one tick apart from scroll.
                if (dxCurrent <= totalSpeed && dyCurrent <= totalSpeed) {
                    dx = dx * dxCurrent + PlayerShip.scrollX;
                    dy = dy * dyCurrent + PlayerShip.scrollY;
                    break;
                }
                while (dxCurrent > totalSpeed || dyCurrent > totalSpeed) {
                    dxCurrent >>= 1;
                    dyCurrent >>= 1;
                }
                dx *= dxCurrent;
                dx += PlayerShip.scrollX;
                dy *= dyCurrent;
                dy += PlayerShip.scrollY;
                break;
            case 2:
                if (dxCurrent <= totalSpeed && dyCurrent <= totalSpeed) {
                    dx = dx * dxCurrent + PlayerShip.scrollX;
                    dy = dy * dyCurrent + PlayerShip.scrollY;
                    break;
                }
                while (dxCurrent > totalSpeed) dxCurrent >>= 1;
                while (dyCurrent > totalSpeed) dyCurrent >>= 1;
                dx *= dxCurrent;
                dx += PlayerShip.scrollX;
                dy *= dyCurrent;
                dy += PlayerShip.scrollY;
                break;
        }
    }


    /**
     * Scales the table entries by speed: speed 5 at index 2 asks for 3535 thousandths of a pixel
     * right and 3535 up per tick.
     */
    public void moveAlongAngle(int speed, int angle) {
        stepPosition(speed * cosTable[angle], -speed * sinTable[angle]);
    }

    /**
     * Internal function for simulate movement by set position.
     */
    private void stepPosition(int dx, int dy) {
        // A gap of more than one pixel between the subpixel position and the sprite means
        // something else moved it, so the fraction is dropped and tracking restarts from the real
        // pixel. Example: from (10, 20) with dx 3535 and dy -3535, the sprite goes to (13, 16)
        // with subX 13535 and subY 16465, and the next step lands at (17, 12).
        int currentX = getX();
        int currentY = getY();

        int diffX = Math.abs(subX - (currentX * 1000));
        int diffY = Math.abs(subY - (currentY * 1000));
        // If position has been changed
        if (diffX > 1000 || diffY > 1000) {
            // copy current position to subpixel
            subX = currentX * 1000;
            subY = currentY * 1000;
        }
        subX += dx;
        subY += dy;
        this.setPosition(subX / 1000, subY / 1000);
    }


    /**
     * Picks the angle table index (0-15) pointing from this bullet toward the target.
     */
    private int getHitSide(PlayerShip target) {
        // Targets within 6 pixels of the same row or column get an axis index; otherwise the
        // quadrant picks its diagonal when the two distances differ by at most 6 (5 up-right), or
        // else the step on the side of the larger distance. The four quadrant tests cover every
        // remaining position, so -1 is never returned. Example: bullet center (50, 50), target
        // center (20, 40): the distances 30 and 10 differ by 20, horizontal dominates, so the
        // result is 13, moving left and a little up.
        int side = -1;

        if (target.getCenterY() <= (getCenterY() + 6) && target.getCenterY() >= (getCenterY() - 6)) {
            if (target.getX() < this.getX()) {
                side = 12;
            } else {
                side = 4;
            }
        } else if (target.getCenterX() >= (getCenterX() - 6) && target.getCenterX() <= (getCenterX() + 6)) {
            if (target.getY() > this.getY()) {
                side = 8;
            } else {
                side = 0;
            }
        } else if (target.getCenterX() <= getCenterX() && target.getCenterY() <= getCenterY()) {
            if ((getCornerOffset(target)) <= 6) {
                side = 14;
            } else if (Math.abs(target.getCenterX() - getCenterX()) > Math.abs(target.getCenterY() - getCenterY())) {
                side = 13;
            } else {
                side = 15;
            }
        } else if (target.getCenterX() <= getCenterX() && target.getCenterY() >= getCenterY()) {
            if ((getCornerOffset(target)) <= 6) {
                side = 10;
            } else if (Math.abs(target.getCenterX() - getCenterX()) > Math.abs(target.getCenterY() - getCenterY())) {
                side = 11;
            } else {
                side = 9;
            }
        } else if (target.getCenterX() >= getCenterX() && target.getCenterY() >= getCenterY()) {
            if ((getCornerOffset(target)) <= 6) {
                side = 6;
            } else if (Math.abs(target.getCenterX() - getCenterX()) > Math.abs(target.getCenterY() - getCenterY())) {
                side = 5;
            } else {
                side = 7;
            }
        } else if (target.getCenterX() >= getCenterX() && target.getCenterY() <= getCenterY()) {
            if ((getCornerOffset(target)) <= 5) {
                side = 2;
            } else if (Math.abs(target.getCenterX() - getCenterX()) > Math.abs(target.getCenterY() - getCenterY())) {
                side = 3;
            } else {
                side = 1;
            }
        }
        return side;
    }

    /**
     * Near zero when the target lies close to a 45-degree diagonal from the bullet's center.
     */
    private int getCornerOffset(PlayerShip target) {
        return Math.abs(Math.abs(target.getCenterX() - getCenterX()) - Math.abs(target.getCenterY() - getCenterY()));
    }

    public int getCenterX() {
        return getX() + getWidth() / 2;
    }

    public int getCenterY() {
        return getY() + getHeight() / 2;
    }
}
