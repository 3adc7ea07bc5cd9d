package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BossSprite extends Sprite {
    public int maxLife;
    public int health;
    public int health2;
    public int timer;
    public int frameIndex;
    public int vibIntensity;
    public int invincFrames;
    public int vibDuration;
    public int reloadMax;
    public boolean orientation;
    private int eventTick;
    /**
     * This flag decides whether death plays explosions and debris before removal, and whether
     * placeAt layers the 8004 parts.
     */
    private boolean spawnedFromPool;
    private Sprite frontSprite;
    private boolean isSegmented;
    private Sprite backSprite;
    private Sprite[] segments;
    private int frontHealth;
    private int backHealth;
    private int driftFactor;
    private int spinRate;
    private int burstDelay;
    private GameState anchor;
    private GameScene pool;
    public int aimAngle;
    private int lastWeapon;
    private int moveMode;
    private int moveTimer;
    public int slot;
    public int orbitScale = 1;
    public int boomboomSpacing;
    public int phaseTimer;
    public int phaseStep;
    public int shotTimer;
    public int shotStep;
    private int vibDirection;

    /**
     * The spriteImage19 image serves only until setup calls setImage.
     */
    public BossSprite() {
        super(ResourceBank.instance.spriteImage19);
        this.pool = GameScene.getInstance();
    }

    /**
     * Only visibility changes; every part stays in the LayerManager.
     */
    public void hideAll() {
        this.setVisible(false);
        if (frontSprite != null) {
            frontSprite.setVisible(false);
        }
        if (backSprite != null) {
            backSprite.setVisible(false);
        }
        if (segments != null) {
            for (int i = 0; i < segments.length; i++) {
                if (segments[i] != null) {
                    segments[i].setVisible(false);
                }
            }
        }
    }

    public void setup(int bossType, boolean pooled) {
        // anchor is fetched on the first setup and kept.
        if (anchor == null)
            anchor = GameState.getInstance();

        eventTick = 0;
        moveMode = 0;
        moveTimer = 0;
        isSegmented = false;
        spawnedFromPool = pooled;
        // health holds the boss type code, not hit points, and every switch in this class
        // dispatches on it. health2 carries the hit points.
        this.health = bossType;
        burstDelay = 0;

        Image realSprite;
        // Sprite.setImage throws IllegalArgumentException when the frame size does not divide the
        // image. The catch prints it, and setup returns with only the fields set before the throw.
        try {
            // A code with no case here keeps the image and stats from the previous call.
            switch (bossType) {
                case 8001:
                    realSprite = ResourceBank.instance.spriteImage33;
                    this.setImage(realSprite, 154, 83);
                    this.maxLife = health2 = 2500;
                    this.timer = 1;
                    this.frameIndex = 1;
                    vibIntensity = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1000;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 15;
                    spinRate = 8;

                    break;

                case 8002:
                    realSprite = ResourceBank.instance.spriteImage36;
                    this.setImage(realSprite, 52, 53);
                    this.maxLife = health2 = 3000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1100;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 5;
                    spinRate = 5;

                    break;

                case 8003:
                    realSprite = ResourceBank.instance.spriteImage38;
                    this.setImage(realSprite, 47, 75);
                    this.maxLife = health2 = 3500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1200;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 4;
                    spinRate = 8;

                    break;

                case 8004:
                    realSprite = ResourceBank.instance.spriteImage41;
                    this.setImage(realSprite, 176, 160);
                    // The part sprites are created once and rebound with setImage on later calls,
                    // so a reused boss allocates no new ones. Both start hidden.
                    if (frontSprite != null) {
                        frontSprite.setImage(ResourceBank.instance.spriteImage42, 16, 16);
                    } else
                        frontSprite = new Sprite(ResourceBank.instance.spriteImage42, 16, 16);
                    if (backSprite != null) {
                        backSprite.setImage(ResourceBank.instance.spriteImage42, 16, 16);
                    } else
                        backSprite = new Sprite(ResourceBank.instance.spriteImage42, 16, 16);
                    frontSprite.setVisible(false);
                    backSprite.setVisible(false);
                    // The two parts at 2000 each add up to the 4000 of maxLife.
                    frontHealth = 2000;
                    backHealth = 2000;
                    this.maxLife = health2 = 4000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 6;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1300;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 17;
                    spinRate = 15;

                    break;

                case 8005:
                    realSprite = ResourceBank.instance.spriteImage46;
                    this.setImage(realSprite, 62, 68);
                    this.maxLife = health2 = 4500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 3;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1400;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;

                    break;

                case 8006:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    if (frontSprite != null) {
                        frontSprite.setImage(ResourceBank.instance.spriteImage49, 69, 68);
                    } else {
                        frontSprite = new Sprite(ResourceBank.instance.spriteImage49, 69, 68);
                    }
                    frontSprite.setVisible(false);
                    this.maxLife = health2 = 5000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 3;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1500;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;
                    burstDelay = 6;
                    break;

                case 8007:
                    realSprite = ResourceBank.instance.spriteImage53;
                    // Frames are 48 wide and span the full image height, so the sheet must be a
                    // single row of 48-pixel frames.
                    this.setImage(realSprite, 48,
                            ResourceBank.instance.spriteImage53.getHeight());
                    if (frontSprite != null)
                        frontSprite.setImage(realSprite, 48, 53);
                    else
                        frontSprite = new Sprite(realSprite, 48, 53);
                    if (backSprite != null)
                        backSprite.setImage(realSprite, 48, 53);
                    else
                        backSprite = new Sprite(realSprite, 48, 53);
                    frontSprite.setVisible(false);
                    backSprite.setVisible(false);
                    boomboomSpacing = 67;
                    this.maxLife = health2 = 5500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 6;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1600;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 4;
                    spinRate = 5;

                    break;

                case 8008:
                    isSegmented = true;
                    realSprite = ResourceBank.instance.spriteImage57;
                    this.setImage(realSprite, 69, 68);
                    if (segments == null) {
                        segments = (new Sprite[] {
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14),
                                new Sprite(ResourceBank.instance.spriteImage56, 29, 14)
                        });
                    }
                    // LayerManager.insertLayer removes a layer that is already present before
                    // inserting it, so a repeated setup(8008) does not duplicate segments.
                    // Inserting 9 down to 0 at index 2 leaves segments[0] at index 2 and
                    // segments[9] at index 11. Lower indices paint on top, so each segment covers
                    // the one after it. The stage must already hold at least two layers.
                    GameScene.stage.insert(segments[9], 2);
                    GameScene.stage.insert(segments[8], 2);
                    GameScene.stage.insert(segments[7], 2);
                    GameScene.stage.insert(segments[6], 2);
                    GameScene.stage.insert(segments[5], 2);
                    GameScene.stage.insert(segments[4], 2);
                    GameScene.stage.insert(segments[3], 2);
                    GameScene.stage.insert(segments[2], 2);
                    GameScene.stage.insert(segments[1], 2);
                    GameScene.stage.insert(segments[0], 2);
                    this.maxLife = health2 = 6000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    vibIntensity = 5;
                    invincFrames = 0;
                    vibDuration = 0;
                    reloadMax = 1700;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;
                    break;
                case 8010:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    // Timed types 8010 to 8012 start at Integer.MAX_VALUE hit points. They end
                    // when timer, counting down in advanceFrame, reaches 0, here after 75 ticks.
                    // They leave maxLife, lastWeapon, driftFactor and spinRate as a previous setup
                    // left them.
                    this.health2 = Integer.MAX_VALUE;
                    this.timer = 75;
                    this.frameIndex = 0;
                    vibIntensity = 3;
                    invincFrames = 1;
                    vibDuration = 0;
                    reloadMax = 0;
                    orientation = true;
                    break;

                case 8011:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    this.health2 = Integer.MAX_VALUE;
                    this.timer = 200;
                    this.frameIndex = 0;
                    vibIntensity = 3;
                    invincFrames = 1;
                    vibDuration = 0;
                    reloadMax = 0;
                    orientation = true;
                    break;

                case 8012:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    this.health2 = Integer.MAX_VALUE;
                    this.timer = 60;
                    this.frameIndex = 0;
                    vibIntensity = 3;
                    invincFrames = 1;
                    vibDuration = 0;
                    reloadMax = 0;
                    orientation = true;
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public void placeAt(int posX, int posY) {
        // Index 3 needs at least three layers already on the stage. LayerManager moves this sprite
        // if it is already present.
        GameScene.stage.insert(this, 3);
        setPosition(posX, posY);
        setVisible(true);
        if (this.spawnedFromPool) {
            if (frontSprite != null) {
                frontSprite.setVisible(false); // keep the front part hidden
            }
            // Only a pooled 8004 puts its parts on the stage, at index 0 so they paint above
            // everything. backSprite goes in second and ends up on top. Both parts must exist, so
            // setup(8004) has to run first.
            if (this.health == 8004) {
                GameScene.stage.insert(frontSprite, 0);
                GameScene.stage.insert(backSprite, 0);
            }
        }
        // setup(8008) must run before this, or segments is null. Segment 0 shows frame 0 and the
        // rest show frame 2, so the sheet needs at least three frames.
        if (this.health == 8008) {
            vibDirection = 0;
            segments[0].setFrame(0);
            segments[1].setFrame(2);
            segments[2].setFrame(2);
            segments[3].setFrame(2);
            segments[4].setFrame(2);
            segments[5].setFrame(2);
            segments[6].setFrame(2);
            segments[7].setFrame(2);
            segments[8].setFrame(2);
            segments[9].setFrame(2);
            segments[0].setVisible(true);
            segments[1].setVisible(true);
            segments[2].setVisible(true);
            segments[3].setVisible(true);
            segments[4].setVisible(true);
            segments[5].setVisible(true);
            segments[6].setVisible(true);
            segments[7].setVisible(true);
            segments[8].setVisible(true);
            segments[9].setVisible(true);
        }
    }

    // Per-frame update: death sequence, movement and attacks
    public void update() {

        // Trigger explosion + delay removal
        if (timer <= 0 || health2 <= 0) {
            if (spawnedFromPool) {
                // eventTick at 0 means the death has not been handled yet, and setup clears it so
                // a reused sprite starts fresh. On the first death tick it stores the current
                // timer. For 8001 to 8008 timer keeps rising every tick, so timer minus eventTick
                // then counts ticks since death.
                if (eventTick <= 0) {
                    eventTick = timer;
                    isSegmented = false;
                    // Slots 0 to 19 are scanned, so the enemy pool must hold at least 20. Every
                    // enemy whose kind lies outside 103 to 111 gets deathTick 0, and those nine
                    // kinds are left as they are.
                    for (int i = 0; i < 20; i++) {
                        if (pool.enemies[i].type != 110
                                && pool.enemies[i].type != 105
                                && pool.enemies[i].type != 104
                                && pool.enemies[i].type != 107

                                && pool.enemies[i].type != 108
                                && pool.enemies[i].type != 103
                                && pool.enemies[i].type != 106

                                && pool.enemies[i].type != 111
                                && pool.enemies[i].type != 109)
                            pool.enemies[i].cooldown = 0;
                    }
                    // Parts are removed from the stage only if visible; a hidden part stays in the
                    // LayerManager.
                    if (frontSprite != null && frontSprite.isVisible()) {
                        frontSprite.setVisible(false);
                        GameScene.stage.remove(frontSprite);
                    }
                    if (backSprite != null && backSprite.isVisible()) {
                        backSprite.setVisible(false);
                        GameScene.stage.remove(backSprite);
                    }
                    if (this.segments != null && this.segments.length > 0) {
                        for (int i = 0; i < this.segments.length; i++) {
                            if (this.segments[i] != null && this.segments[i].isVisible()) {
                                this.segments[i].setVisible(false);
                                GameScene.stage.remove(segments[i]);
                            }
                        }
                    }

                }
                switch (health) {
                    case 8001:
                        // Bursts fire at 0, 5, 10 and 15 ticks after death. With death at timer
                        // 300 that is timer 300, 305, 310 and 315. The other cases follow the same
                        // scheme with their own spacing.
                        if (eventTick == timer)
                            placeQuad(4011, getX(), getY(), 53);
                        else if (eventTick + 5 == timer)
                            placeQuad(4011, getX() + 10, getY() + 20, 52);
                        else if (eventTick + 10 == timer)
                            placeQuad(4011, getX() + 20, getY() + 10, 53);
                        else if (eventTick + 15 == timer)
                            placeQuad(4011, getX() + 40, getY() + 15, 52);

                        break;

                    case 8002:
                        if (eventTick + 5 == timer)
                            placeQuad(4011, getX() + 10, getY() + 20, 52);
                        else if (eventTick + 10 == timer)
                            placeQuad(4011, getX() + 20, getY() + 10, 53);
                        else if (eventTick + 15 == timer)
                            placeQuad(4011, getX() + 40, getY() + 15, 52);
                        else if (eventTick + 20 == timer)
                            placeQuad(4003, getX() + 30, getY() + 30, 53);

                        break;

                    case 8003:
                        if (eventTick == timer) // start explosion
                            placeQuad(4004, getX(), getY(), 53);
                        else if (eventTick + 5 == timer)
                            placeQuad(4011, getX() + 10, getY() + 20, 52);
                        else if (eventTick + 10 == timer)
                            placeQuad(4011, getX() + 20, getY() + 10, 53);
                        else if (eventTick + 15 == timer)
                            placeQuad(4003, getX() + 40, getY() + 15, 52);
                        else if (eventTick + 20 == timer)
                            placeQuad(4011, getX() + 30, getY() + 30, 53);
                        else if (eventTick + 25 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        else if (eventTick + 30 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);

                        break;

                    case 8004:
                        // The 176 by 160 frame is large, so the bursts start 100 pixels in from
                        // its corner.
                        if (eventTick == timer) // start explosion
                            placeQuad(4010, getX() + 100, getY() + 100, 53);
                        else if (eventTick + 5 == timer)
                            placeQuad(4010, getX() + 110, getY() + 120, 52);
                        else if (eventTick + 10 == timer)
                            placeQuad(4010, getX() + 120, getY() + 110, 53);
                        else if (eventTick + 15 == timer)
                            placeQuad(4011, getX() + 140, getY() + 115, 52);
                        break;

                    case 8005:
                        if (eventTick == timer) // start explosion
                            placeQuad(4010, getX(), getY(), 53);
                        else if (eventTick + 4 == timer)
                            placeQuad(4011, getX() + 10, getY() + 20, 52);
                        else if (eventTick + 8 == timer)
                            placeQuad(4004, getX() + 20, getY() + 10, 53);
                        else if (eventTick + 12 == timer)
                            placeQuad(4003, getX() + 40, getY() + 15, 52);
                        else if (eventTick + 16 == timer)
                            placeQuad(4011, getX() + 30, getY() + 30, 53);
                        else if (eventTick + 20 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        else if (eventTick + 24 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        else if (eventTick + 28 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        break;

                    // These six spawn after the clearing loop, on the first death tick only. Kind
                    // 110 is among the spared kinds, so the loop would not touch them anyway. They
                    // form two groups at scrollX + 100, 125 and 150, one near y 35 to 50 and one
                    // near y 135 to 150.
                    case 8006:
                        if (eventTick == timer) {
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 100, 50);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 125, 35);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 150, 50);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 100, 150);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 125, 135);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(110, 1, -1, 67);
                            pool.enemies[slot].setPosition(anchor.scrollX + 150, 150);
                        }
                        break;

                    case 8007:
                        if (eventTick == timer) // start explosion
                            placeQuad(4010, getX(), getY(), 53);
                        else if (eventTick + 4 == timer)
                            placeQuad(4004, getX() + 10, getY() + 20, 52);
                        else if (eventTick + 8 == timer)
                            placeQuad(4011, getX() + 20, getY() + 10, 53);
                        else if (eventTick + 12 == timer)
                            placeQuad(4011, getX() + 40, getY() + 15, 52);
                        else if (eventTick + 16 == timer)
                            placeQuad(4011, getX() + 30, getY() + 30, 53);
                        else if (eventTick + 20 == timer)
                            placeQuad(4003, getX() + 25, getY() + 25, 53);
                        else if (eventTick + 24 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        else if (eventTick + 28 == timer)
                            placeQuad(4011, getX() + 25, getY() + 25, 53);
                        break;
                }

                // This runs on every tick after tick 100. removeLayer ignores a layer that is no
                // longer in the manager, so repeating it changes nothing.
                if (eventTick + 100 < timer) {
                    setVisible(false);
                    GameScene.stage.remove(this); // remove from the stage
                }

                // Debris spawns while fewer than 115 ticks have passed since death, that is ticks
                // 0 to 114. It keeps going 14 ticks after the boss itself is removed at tick 101.
                if (eventTick + 115 > timer) {
                    int rand = Math.abs((int) System.currentTimeMillis());
                    int dx, dy;
                    // driftFactor and spinRate must be at least 2 here, because halving 0 or 1
                    // gives a zero divisor and an ArithmeticException. For 8001 (15, 8) dx is 0 to
                    // 60 and dy is 0 to 30, in steps of 10. The modulo-4 branch below uses the
                    // full values, so dx reaches 140 and dy reaches 70. Each branch shifts rand by
                    // a different amount, so one clock reading yields several offsets.
                    dx = ((rand >> 1) % (driftFactor >> 1)) * 10;
                    dy = ((rand >> 2) % (spinRate >> 1)) * 10;
                    int sl = pool.nextEnemySlot();
                    pool.enemies[sl].configure(1002, 0, 0, 0);
                    pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    if (timer % 2 == 0) {
                        dx = ((rand >> 7) % (driftFactor >> 1)) * 10;
                        dy = ((rand >> 8) % (spinRate >> 1)) * 10;
                        sl = pool.nextEnemySlot();
                        pool.enemies[sl].configure(1001, 0, 0, 0);
                        pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    }
                    if (timer % 3 == 0) {
                        dx = ((rand >> 9) % (driftFactor >> 1)) * 10;
                        dy = ((rand >> 10) % (spinRate >> 1)) * 10;
                        sl = pool.nextEnemySlot();
                        pool.enemies[sl].configure(1001, 0, 0, 0);
                        pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    }
                    if (timer % 4 == 0) {
                        dx = ((rand >> 15) % (driftFactor)) * 10;
                        dy = ((rand >> 16) % (spinRate)) * 10;
                        sl = pool.nextEnemySlot();
                        pool.enemies[sl].configure(1001, 0, 0, 0);
                        pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    }
                }
            } else {
                // Without the pooled flag the boss vanishes on the tick it dies, with no
                // explosions or debris.
                setVisible(false); // remove from the stage
                GameScene.stage.remove(this);
            }
        }

        // Frames and movement continue during the death sequence; only attacks stop once health2
        // is 0 or below.
        advanceFrame(); // next frame
        moveSprite(); // movement
        if (health2 > 0) {
            attack(); // attack pattern
            // Every 250 ticks, types 8002 and 8005 fire a kind-103 enemy, alternating the angle
            // between 60 and 120. setup does not reset aimAngle, so the alternation carries over
            // from the previous boss. A fresh object fires its first shot at 60.
            if (GameFlags.getTicks() % 250 == 0)
                switch (health) { // shoot
                    case 8002:
                    case 8005:
                        if (aimAngle != 60)
                            aimAngle = 60;
                        else
                            aimAngle = 120;
                        pool.enemies[pool.nextEnemySlot()].configure(103, 1, -1,
                                aimAngle);
                        break;
                }

        }

    }

    /**
     * Callers pass absolute positions in xOffset and yOffset. lastWeapon becomes 4011 whatever
     * pattern is fired.
     */
    private void placeQuad(int pattern, int xOffset, int yOffset, int frame) {
        this.lastWeapon = 4011;
        GameScene.getInstance().bullets[GameScene.getInstance().bulletCursor].spawn(pattern, frame, -3, xOffset,
                yOffset);
        // bullets is used as a ring: the cursor wraps to 0 at shotPoolSize, so a new shot
        // overwrites the oldest slot.
        GameScene.getInstance().bulletCursor++;
        if (GameScene.getInstance().bulletCursor == GameScene.shotPoolSize)
            GameScene.getInstance().bulletCursor = 0;
    }

    private void advanceFrame() {
        switch (health) {
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8005:
            case 8006:
            case 8007:
            case 8008:
                // For 8001 to 8008 timer counts ticks up from 1. For 8010 to 8012 it counts down
                // to the expiry checked at the top of update. Unlisted types keep timer unchanged.
                this.timer++;
                break;
            case 8010:
            case 8011:
            case 8012:
                this.timer--;
                break;
        }
        // frameIndex must be below the frame count or setFrame throws IndexOutOfBoundsException.
        // 8001 uses frame 1, so its sheet needs at least two frames.
        this.setFrame(frameIndex);
    }

    private void moveSprite() {
        if (health2 > 0)
            switch (health) { // movement
                case 8001:
                    moveWave();
                    break;
                case 8002:
                    updateMovement();
                    break;
                case 8003:
                    swayMovement();
                    break;
                case 8004:
                    scrollLeft();
                    break;
                case 8005:
                    drift();
                    break;
                case 8006:
                    movePattern();
                    break;
                case 8007:
                    updatePosition();
                    break;
                case 8008:
                    updateSegments();
                    break;
                case 8010:
                case 8011:
                case 8012:
                    this.move(1, 0);
                    break;
            }
        else {
            // After defeat, 8003 and 8004 have no case and stay where they are. 8008 rises 2
            // pixels per tick, and the others move right.
            switch (health) { // drift away after defeat
                case 8001:
                    this.move(1, 0);
                    break;
                case 8002:
                    this.move(1, 0);
                    break;
                case 8005:
                    this.move(1, 0);
                    break;
                case 8006:
                    this.move(2, 0);
                    break;
                case 8007:
                    this.move(1, 0);
                    break;
                case 8008:
                    this.move(0, -2);
                    break;
            }
        }
    }

    // Attack pattern per boss type
    private void attack() {
        switch (health) {
            case 8001:
                fireVolleys();
                break;
            case 8002:
                fireBarrage();
                break;
            case 8003:
                fireWaves();
                break;
            case 8004:
                updatePieces();
                break;
            case 8005:
                fireShots();
                break;
            case 8006:
                updateAttack();
                break;
            case 8007:
                runAttackCycle();
                break;
            case 8008:
                updateStage();
                break;
            case 8010:
                animateFlash();
                break;
            case 8011:
                spawnWave();
                break;
            case 8012:
                spawnSideWave();
                break;
        }

    }

    private void moveWave() {
        // timer starts at 1 and is raised before moving. The boss therefore slides left one pixel
        // per tick for timer 2 to 64, 63 pixels in all.
        if (this.timer < 65)
            this.move(-1, 0);
        else
            switch (moveMode) {
                // moveTimer and moveMode are only read here. Mode 1 stays flat for 0 to 9, goes up
                // 2 per tick for 10 to 19, down for 20 to 39, and up again from 40. x always
                // advances 1, and y grows downward.
                case 1: // wavy pattern
                    if (moveTimer >= 40)
                        this.move(1, -2);
                    else if (moveTimer >= 20)
                        this.move(1, 2);
                    else if (moveTimer >= 10)
                        this.move(1, -2);
                    else
                        this.move(1, 0);
                    break;

                // Modes 2 and 3 mirror each other. Each makes a 10-tick vertical move at 5 to 14,
                // stays flat until 59, then moves the opposite way from 60.
                case 2: // alternate up/down
                    if (moveTimer >= 60)
                        this.move(1, -2);
                    else if (moveTimer >= 15)
                        this.move(1, 0);
                    else if (moveTimer >= 5)
                        this.move(1, 2);
                    else
                        this.move(1, 0);
                    break;

                case 3: // alternate down/up
                    if (moveTimer >= 60)
                        this.move(1, 2);
                    else if (moveTimer >= 15)
                        this.move(1, 0);
                    else if (moveTimer >= 5)
                        this.move(1, -2);
                    else
                        this.move(1, 0);
                    break;
                default:
                    this.move(1, 0);
                    break;
            }
    }
}
