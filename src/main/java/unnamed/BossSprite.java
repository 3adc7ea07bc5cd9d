/*
 * Runs one boss enemy of a shooting game, built on the MIDP game Sprite and the shared
 * LayerManager stage. setup loads the kind's image, health and timings, placeAt puts the boss on
 * the stage, and update is called once per frame. Each update first runs the death sequence if
 * health or timer has run out, then shows frameIndex, moves the sprite and, while health is above
 * 0, runs the kind's attack script. Each attack script and the movement method for the same kind
 * share pattern and countdown: the script loads countdown when it is spent, acts on chosen values
 * and moves to the next pattern at 0, and the movement reads the pair one tick later. Enemies,
 * shots, pickups and effects come from the GameScene pools, and other code applies bullets, player
 * contact and steady damage through takeHit, checkCollision and updateDamage.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One object can serve many fights, because setup may run again on it. On later calls it re-images
 * the part sprites it already built and keeps the segment array, so a reused object brings its
 * extra sprites from one boss to the next.
 */
public final class BossSprite extends Sprite {

    /**
     * Frame shown on the part sprites when a bullet strikes them in takeHit, on each updateDamage
     * call in mode 3, and on alternate ticks while kind 8007's parts flicker in its third pattern.
     */
    private static final int FR_HIT = 6;

    /**
     * Starting health for kinds 8001 to 8008. setup does not touch it for kinds 8010 to 8012, so
     * for those kinds it keeps whatever value the object held before.
     */
    public int maxLife;
    /**
     * The boss kind (8001 to 8012); takeHit and checkCollision switch on it to pick the hit
     * shapes. Damage is taken from health.
     */
    public int kind;
    /**
     * Hit points. update starts the death sequence once this is 0 or below. Kinds 8010 to 8012
     * start at Integer.MAX_VALUE and takeHit never lowers it for them, so only their timer can end
     * them. For kind 8004 takeHit, checkCollision and updateDamage overwrite it with frontHealth +
     * backHealth.
     */
    public int health;
    /**
     * Tick clock that advanceFrame steps once per update. Kinds 8001 to 8008 start at 1 and count
     * up, and their entry moves and first attacks wait for it to pass thresholds such as 35, 50 or
     * 70. Kinds 8010 to 8012 start at 75, 200 or 60 and count down, and reaching 0 starts their
     * death sequence. The death sequence times its steps against this value too.
     */
    public int timer;
    /**
     * Frame that advanceFrame applies at the start of every update. A setFrame call made later in
     * the same update, such as a hit flash or a firing pose, is shown for that frame only, because
     * the next update puts frameIndex back.
     */
    public int frameIndex;

    /**
     * Frame index shown as the hit flash by takeHit and updateDamage, as kind 8006's entry flash,
     * and as the second state of the blink in kinds 8010 to 8012.
     */
    public int counter;
    /**
     * Number of calls animateFlash waits between toggles. setup makes it 1 for kinds 8010 to 8012
     * and 0 for the others.
     */
    public int invincFrames;
    /**
     * Call counter for animateFlash. It is reset to 0 each time it equals invincFrames.
     */
    public int vibDuration;
    /**
     * Points value that setup sets for each kind. It is 0 for kinds 8010 to 8012.
     */
    public int scoreValue;
    /**
     * setup makes this true only for kinds 8010 to 8012. When it is true, takeHit leaves the frame
     * unchanged on a hit.
     */
    public boolean orientation;
    /**
     * Value of timer on the tick the death sequence started, and setup clears it. A value of 0 or
     * below means the sequence has not started. Effects are timed as offsets from it: for a kind
     * whose timer counts up, eventTick + 5 == timer holds five ticks after death.
     */
    private int eventTick;
    /**
     * When true, death plays the full sequence of explosions and debris and removes the boss after
     * a delay. When false, the boss is hidden and removed at once. placeAt also inserts kind
     * 8004's two part sprites into the stage only when this is true.
     */
    private boolean spawnedFromPool;

    /**
     * Extra sprite used by kinds 8004, 8006 and 8007. It is created on first use and only
     * re-imaged by later setup calls. setup leaves it hidden, and the attack scripts place it,
     * show it and insert it into the stage.
     */
    private Sprite frontSprite;
    /**
     * Whether the part sprites or segments can be struck. takeHit and checkCollision skip them
     * while this is false. The attack scripts switch it on and off within their patterns, setup
     * sets it only for kind 8008, and the death sequence clears it.
     */
    private boolean partsHittable;
    /**
     * Second part sprite, used by kinds 8004 and 8007. It is created, reused and hidden the same
     * way as frontSprite.
     */
    private Sprite backSprite;
    /**
     * Sub-sprites forming the chain; index 9 is attached to this sprite, index 0 is the far end
     *
     * Indices 0 to 9 are read without a length check, so patterns 1 to 5 and kind 8008 need at
     * least ten entries. Patterns 1 to 5 also need all ten to be non-null.
     */
    private Sprite[] segments;
    /**
     * Hit points of kind 8004's front part, starting at 2000. takeHit lowers it with no floor,
     * while updateDamage clamps it at 0.
     */
    private int frontHealth;
    /**
     * Hit points of kind 8004's back part, handled the same way as frontHealth. Together the two
     * start at the 4000 that setup gives health.
     */
    private int backHealth;

    /**
     * Sets how far debris may land from the boss during the death sequence. driftFactor >> 1, or
     * driftFactor itself for the fourth piece, bounds a random count of 10-pixel steps on x. It
     * must be at least 2 for any kind that reaches that code, or the modulus is by 0 and throws
     * ArithmeticException.
     */
    private int driftFactor;
    /**
     * Plays the same role as driftFactor for the y spread of debris, and has the same lower limit
     * of 2.
     */
    private int spinRate;
    private int burstDelay;

    /**
     * Shared game state whose scrollX offsets where the scripts place enemies and parts. setup
     * fetches it only while it is null, so setup must run before any script that reads scrollX.
     */
    private GameState anchor;
    /**
     * Scene singleton that owns the enemy, shot, pickup and effect arrays. nextEnemySlot and
     * advanceShotCursor hand out the next slot in its pools.
     */
    private GameScene pool;

    /**
     * Angle passed with the periodic enemy that kinds 8002 and 8005 add. It starts at 0, and each
     * use flips it, giving 60, then 120, then 60 and so on.
     */
    public int aimAngle;
    private int lastWeapon;

    /**
     * Index of the current step in the kind's attack script. Each script wraps it back to 0 after
     * its last step, and the same kind's movement method reads it.
     */
    private int pattern;
    /**
     * Ticks left in the current pattern; 0 or below makes the next firing call reload it.
     * countdown is decremented only inside a countdown > 0 check, so it stops at 0. On the next
     * tick the countdown <= 0 branch refills it.
     */
    private int countdown;

    /**
     * Enemy slot from the latest nextEnemySlot call whose enemy still needs a position or a
     * further setting.
     */
    public int slot;
    /**
     * Vertical step of +1 or -1 for the zigzag in kind 8002's pattern 1 and kind 8003's patterns 1
     * to 7. It flips whenever countdown is a multiple of 5, and setup does not reset it.
     */
    public int multiplier = 1;
    /**
     * Frame forced onto visible enemies during kind 8007's second pattern. setup starts it at 67,
     * and the script swaps it between 67 and 30 every 15 ticks.
     */
    public int frameValue;

    /**
     * Slots of the four enemies that the eight-argument placeQuad spawns, one per offset pair.
     */
    public int firstQuadSlot;
    public int secondQuadSlot;
    public int thirdQuadSlot;
    public int fourthQuadSlot;

    /**
     * Pose number that updateSegments passes to positionBoss on even ticks for kind 8008. placeAt
     * sets it to 0, then it runs from 1 to 32 and wraps back to 1.
     */
    private int segmentIndex;

    /**
     * Starts with a placeholder image. setup replaces it with the kind's own sheet and frame size,
     * so setup must run before the sprite is shown or its frames are used.
     */
    public BossSprite() {
        super(ResourceBank.instance.spriteImage19);
        this.pool = GameScene.getInstance();
    }

    /**
     * Hides this sprite, both part sprites and every segment, skipping any that are null. It does
     * not take them off the stage, so update follows it with a remove of this sprite.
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

    /**
     * Resets the script state and loads the kind's image, frame size, health and timings. A kind
     * with no case, such as 8009, gets only the reset fields and keeps its previous image. An
     * exception thrown while loading is printed and swallowed, which can leave the fields for that
     * kind only partly set.
     */
    public void setup(int bossType, boolean pooled) {
        if (anchor == null)
            anchor = GameState.getInstance();

        // Clearing eventTick lets the death sequence start once again on a reused object. Without
        // it, a reused boss would skip the sequence's first step.
        eventTick = 0;
        pattern = 0;
        // With countdown at 0, the first attack call loads the length of pattern 0.
        countdown = 0;
        partsHittable = false;
        spawnedFromPool = pooled;
        // Every switch in this class dispatches on kind; health carries the hit points.
        this.kind = bossType;
        burstDelay = 0;

        Image realSprite;
        try {
            switch (bossType) {
                case 8001:
                    realSprite = ResourceBank.instance.spriteImage33;
                    // Kind 8001: a 154 by 83 frame grid. It starts on frame 1, the same frame its
                    // script shows at each pattern change. driftFactor 15 and spinRate 8 let
                    // debris land up to 60 pixels right and 30 down.
                    this.setImage(realSprite, 154, 83);
                    this.maxLife = health = 2500;
                    // For kinds 8001 to 8008, timer starts at 1 and advanceFrame raises it once
                    // per update.
                    this.timer = 1;
                    this.frameIndex = 1;
                    counter = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1000;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 15;
                    spinRate = 8;

                    break;

                case 8002:
                    realSprite = ResourceBank.instance.spriteImage36;
                    // Kind 8002: debris spread 5 and 5. Since 5 >> 1 is 2, the first three debris
                    // pieces land 0 or 10 pixels from the corner on each axis.
                    this.setImage(realSprite, 52, 53);
                    this.maxLife = health = 3000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1100;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 5;
                    spinRate = 5;

                    break;

                case 8003:
                    realSprite = ResourceBank.instance.spriteImage38;
                    // Kind 8003: 47 by 75 frames. driftFactor 4 gives x steps of 0 or 10 pixels,
                    // and spinRate 8 gives y steps of 0 to 30 pixels.
                    this.setImage(realSprite, 47, 75);
                    this.maxLife = health = 3500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 2;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1200;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 4;
                    spinRate = 8;

                    break;

                case 8004:
                    realSprite = ResourceBank.instance.spriteImage41;
                    this.setImage(realSprite, 176, 160);
                    // Kind 8004 needs both part sprites, each with 16 by 16 frames. They are built
                    // on the first 8004 setup and only re-imaged after that.
                    if (frontSprite != null) {
                        frontSprite.setImage(ResourceBank.instance.spriteImage42, 16, 16);
                    } else
                        frontSprite = new Sprite(ResourceBank.instance.spriteImage42, 16, 16);
                    if (backSprite != null) {
                        backSprite.setImage(ResourceBank.instance.spriteImage42, 16, 16);
                    } else
                        backSprite = new Sprite(ResourceBank.instance.spriteImage42, 16, 16);
                    // Both parts stay hidden until updatePieces shows them when timer reaches 37.
                    frontSprite.setVisible(false);
                    backSprite.setVisible(false);
                    // The two parts take this kind's damage. Their 2000 + 2000 matches the 4000
                    // given to health, and the collision methods keep health equal to their sum.
                    frontHealth = 2000;
                    backHealth = 2000;
                    this.maxLife = health = 4000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    // counter 6 is the frame takeHit and updateDamage show on the body when it is
                    // hit.
                    counter = 6;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1300;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 17;
                    spinRate = 15;

                    break;

                case 8005:
                    realSprite = ResourceBank.instance.spriteImage46;
                    // Kind 8005: 62 by 68 frames. driftFactor 6 and spinRate 6 give debris steps
                    // of 0 to 20 pixels on each axis.
                    this.setImage(realSprite, 62, 68);
                    this.maxLife = health = 4500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 3;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1400;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;

                    break;

                case 8006:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    // Kind 8006's front sprite uses the boss's own sheet and its 69 by 68 frames.
                    if (frontSprite != null) {
                        frontSprite.setImage(ResourceBank.instance.spriteImage49, 69, 68);
                    } else {
                        frontSprite = new Sprite(ResourceBank.instance.spriteImage49, 69, 68);
                    }
                    // Stays hidden until updateAttack inserts it into the stage and shows it in
                    // patterns 0 and 1.
                    frontSprite.setVisible(false);
                    this.maxLife = health = 5000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 3;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1500;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;
                    burstDelay = 6;
                    break;

                case 8007:
                    realSprite = ResourceBank.instance.spriteImage53;
                    // A frame height equal to the whole image height slices the sheet into a
                    // single row of frames 48 pixels wide.
                    this.setImage(realSprite, 48,
                            ResourceBank.instance.spriteImage53.getHeight());
                    // Both part sprites use the same sheet as the boss, cut into 48 by 53 frames.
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
                    // Starting value for the frame toggle that runAttackCycle forces onto visible
                    // enemies.
                    frameValue = 67;
                    this.maxLife = health = 5500;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 6;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1600;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 4;
                    spinRate = 5;

                    break;

                case 8008:
                    // Segments can be struck for this kind from the start. takeHit lets them
                    // absorb bullets without lowering health.
                    partsHittable = true;
                    realSprite = ResourceBank.instance.spriteImage57;
                    this.setImage(realSprite, 69, 68);
                    // The ten segments are built once, on the first 8008 setup, and the same array
                    // is kept for later setups.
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
                    // Each insert at index 2 pushes the layers inserted earlier deeper. After all
                    // ten calls, segments[0] sits at index 2 and segments[9] at index 11. In a
                    // LayerManager a lower index is drawn nearer the viewer, so segment 0 is drawn
                    // over the rest of the chain. Insert needs the stage to hold at least two
                    // layers already.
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
                    // Kind 8008: 6000 health and debris spread 6 and 6, so debris steps run from 0
                    // to 20 pixels.
                    this.maxLife = health = 6000;
                    this.timer = 1;
                    this.frameIndex = 0;
                    counter = 5;
                    invincFrames = 0;
                    vibDuration = 0;
                    scoreValue = 1700;
                    orientation = false;
                    lastWeapon = 0;
                    driftFactor = 6;
                    spinRate = 6;
                    break;
                case 8010:
                    // Kinds 8010 to 8012 share one sheet and frame size and differ only in where
                    // timer starts. setup does not set their maxLife, driftFactor or spinRate, so
                    // those keep the values the object held before.
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    this.health = Integer.MAX_VALUE;
                    // For these kinds advanceFrame counts timer down, and animateFlash bases its
                    // blink speed on it.
                    this.timer = 75;
                    this.frameIndex = 0;
                    counter = 3;
                    // With invincFrames at 1, animateFlash toggles on every second call.
                    invincFrames = 1;
                    vibDuration = 0;
                    scoreValue = 0;
                    // When orientation is true, takeHit does not set the hit frame. These kinds
                    // take no damage in takeHit anyway.
                    orientation = true;
                    break;

                case 8011:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    this.health = Integer.MAX_VALUE;
                    // 200 ticks leave room for spawnWave's waves at 170, 120 and 70.
                    this.timer = 200;
                    this.frameIndex = 0;
                    counter = 3;
                    invincFrames = 1;
                    vibDuration = 0;
                    scoreValue = 0;
                    orientation = true;
                    break;

                case 8012:
                    realSprite = ResourceBank.instance.spriteImage49;
                    this.setImage(realSprite, 69, 68);
                    this.health = Integer.MAX_VALUE;
                    // Kind 8012 runs for 60 ticks, and spawnSideWave places its formation at 30.
                    this.timer = 60;
                    this.frameIndex = 0;
                    counter = 3;
                    invincFrames = 1;
                    vibDuration = 0;
                    scoreValue = 0;
                    orientation = true;
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Puts the boss on the stage at layer index 3, so the stage must already hold at least three
     * layers, then positions it and makes it visible. It must follow setup. For kind 8008 it uses
     * the segments that setup built and inserted. For a pooled kind 8004 it inserts the two part
     * sprites at index 0, in front of every other layer.
     */
    public void placeAt(int posX, int posY) {
        GameScene.stage.insert(this, 3);
        setPosition(posX, posY);
        setVisible(true);
        if (this.spawnedFromPool) {
            if (frontSprite != null) {
                frontSprite.setVisible(false); // keep the front part hidden
            }
            if (this.kind == 8004) {
                // Inserting frontSprite and then backSprite at index 0 leaves backSprite
                // frontmost, with frontSprite directly behind it.
                GameScene.stage.insert(frontSprite, 0);
                GameScene.stage.insert(backSprite, 0);
            }
        }
        if (this.kind == 8008) {
            // With segmentIndex at 0, the first even tick of updateSegments shifts the chain
            // rather than posing it. Poses 1 to 32 follow.
            segmentIndex = 0;
            // Segment 0, the far end of the chain, gets frame 0 and the others get frame 2.
            // updateStage later switches segment 0 to frame 1 and back around the shot it fires
            // from there.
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
        if (timer <= 0 || health <= 0) {
            // Death handling runs on every update while the condition holds, and frame advance and
            // movement still follow it. Pooled bosses play explosions and debris and remove
            // themselves after a delay. Any other boss disappears at once.
            if (spawnedFromPool) {
                // One-time start of the sequence. eventTick records the current timer so that
                // later steps can be timed as timer minus eventTick. For kinds 8001 to 8008, timer
                // is at least 1 here, so this branch runs only once per death.
                if (eventTick <= 0) {
                    eventTick = timer;
                    // Parts and segments can no longer be struck once the boss is dying.
                    partsHittable = false;
                    // Slots 0 to 19 are scanned, so the enemy pool must hold at least 20. Every
                    // enemy whose kind lies outside 103 to 111 gets hp 0, and those nine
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
                            pool.enemies[i].hp = 0;
                    }
                    // Part sprites and segments that are still showing are hidden and taken off
                    // the stage when the sequence starts.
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
                // Explosion schedule for each kind. Each test starts one effect through the
                // five-argument placeQuad when timer has moved the given number of ticks past
                // eventTick, placed at the boss corner plus an offset. Kinds 8001, 8003, 8004,
                // 8005 and 8007 fire the first effect on the starting tick itself, while kind 8002
                // begins five ticks later.
                switch (kind) {
                    case 8001:
                        // Example: if kind 8001 dies at timer 300, effects fire at timer 300, 305,
                        // 310 and 315, up to 40 pixels right and 20 down from the corner.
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
                        // Kind 8004's frame is 176 by 160, so its blasts start 100 pixels inside
                        // the frame on both axes.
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

                    // Kind 8006 spawns six enemies instead of blasts: three near y 35 to 50 and
                    // three near y 135 to 150, spread from scrollX + 100 to scrollX + 150. They
                    // are created after the sweep above on the same tick, and type 110 is one of
                    // the types the sweep spares anyway.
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

                // From 101 ticks after death the boss is hidden and taken off the stage, and this
                // is repeated on every later tick.
                if (eventTick + 100 < timer) {
                    setVisible(false);
                    GameScene.stage.remove(this); // remove from the stage
                }

                // Debris appears until 114 ticks after death, so it keeps coming for a few ticks
                // after the boss is removed. Offsets come from the clock: with driftFactor 15 and
                // spinRate 8, the first piece lands (rand >> 1) % 7 steps of 10 to the right, 0 to
                // 60 pixels, and (rand >> 2) % 4 steps down, 0 to 30 pixels.
                if (eventTick + 115 > timer) {
                    // Math.abs keeps the remainders from going negative for every clock value
                    // except Integer.MIN_VALUE, which it returns unchanged.
                    int rand = Math.abs((int) System.currentTimeMillis());
                    int dx, dy;
                    dx = ((rand >> 1) % (driftFactor >> 1)) * 10;
                    dy = ((rand >> 2) % (spinRate >> 1)) * 10;
                    int sl = pool.nextEnemySlot();
                    pool.enemies[sl].configure(1002, 0, 0, 0);
                    pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    // A second piece comes on even timer values and a third on multiples of 3. A
                    // fourth comes on multiples of 4 and uses the full driftFactor and spinRate as
                    // moduli. Each piece takes different bits of the same clock value, so they
                    // scatter apart.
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
                        // With the full moduli, kind 8004's driftFactor 17 lets this piece land up
                        // to 160 pixels right.
                        dx = ((rand >> 15) % (driftFactor)) * 10;
                        dy = ((rand >> 16) % (spinRate)) * 10;
                        sl = pool.nextEnemySlot();
                        pool.enemies[sl].configure(1001, 0, 0, 0);
                        pool.enemies[sl].setPosition(getX() + dx, getY() + dy);
                    }
                }
            } else {
                // A non-pooled boss is hidden and removed on every tick the condition holds, with
                // no effects.
                hideAll(); // remove from the stage, with the parts
                GameScene.stage.remove(this);
            }
        }

        // Frames and movement continue during the death sequence; only attacks stop once health
        // is 0 or below.
        advanceFrame(); // next frame
        moveSprite(); // movement
        if (health > 0) {
            attack(); // attack pattern
            // Every 250 game ticks, counted by GameFlags rather than by this boss's timer, kinds
            // 8002 and 8005 add one enemy of type 103 that takes the current aimAngle. The first
            // one can come at any point in the fight.
            if (GameFlags.getTicks() % 250 == 0)
                switch (kind) { // shoot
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
     * Starts one effect in the pickup ring at the given position. The first argument selects what
     * spawn creates, the last sets its frame, and -3 is passed as spawn's third argument every
     * time. The callers pass full coordinates such as getX() + 10. lastWeapon becomes 4011
     * whatever is passed.
     */
    private void placeQuad(int pattern, int xOffset, int yOffset, int frame) {
        this.lastWeapon = 4011;
        GameScene.getInstance().pickups[GameScene.getInstance().pickupCursor].spawn(pattern, frame, -3, xOffset,
                yOffset);
        // pickups is used as a ring: the cursor wraps to 0 at pickupPoolSize, so a new pickup
        // overwrites the oldest slot.
        GameScene.getInstance().pickupCursor++;
        if (GameScene.getInstance().pickupCursor == GameScene.pickupPoolSize)
            GameScene.getInstance().pickupCursor = 0;
    }

    /**
     * Steps timer according to kind, up for 8001 to 8008 and down for 8010 to 8012, then shows
     * frameIndex. For a kind with no case, such as 8009, timer stays where it is.
     */
    private void advanceFrame() {
        switch (kind) {
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 8005:
            case 8006:
            case 8007:
            case 8008:
                this.timer++;
                break;
            case 8010:
            case 8011:
            case 8012:
                this.timer--;
                break;
        }
        // Because this runs every tick, it undoes any frame set directly during the previous
        // update.
        this.setFrame(frameIndex);
    }

    /**
     * While health is above 0, picks the kind's movement method. After death most kinds drift
     * right at a fixed step, kind 8008 rises 2 pixels a tick, and kinds 8003 and 8004 stay where
     * they died. Kinds 8010 to 8012 keep health at Integer.MAX_VALUE, so they always take the
     * first branch.
     */
    private void moveSprite() {
        if (health > 0)
            switch (kind) { // movement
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
                    // Kinds 8010 to 8012 slide right one pixel on every tick.
                    this.move(1, 0);
                    break;
            }
        else {
            switch (kind) { // drift away after defeat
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
        // One script per kind. Each runs only while health is above 0 and shares pattern and
        // countdown with the same kind's movement method.
        switch (kind) {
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

    /**
     * Movement for kind 8001. It slides left one pixel a tick until timer reaches 65, then follows
     * the pattern that fireVolleys left on the previous tick. Patterns 2 and 3 end at their
     * starting height: pattern 2 sees countdown 69 down to 1, so the ten ticks at 60 to 69 rise 20
     * pixels and the ten at 5 to 14 fall 20. Pattern 3 mirrors this.
     */
    private void moveWave() {
        if (this.timer < 65)
            this.move(-1, 0);
        else
            switch (pattern) {
                // fireVolleys loads pattern and countdown. Mode 1 stays flat for 0 to 9, goes up
                // 2 per tick for 10 to 19, down for 20 to 39, and up again from 40. x always
                // advances 1, and y grows downward.
                case 1: // wavy pattern
                    if (countdown >= 40)
                        this.move(1, -2);
                    else if (countdown >= 20)
                        this.move(1, 2);
                    else if (countdown >= 10)
                        this.move(1, -2);
                    else
                        this.move(1, 0);
                    break;

                case 2: // alternate up/down
                    if (countdown >= 60)
                        this.move(1, -2);
                    else if (countdown >= 15)
                        this.move(1, 0);
                    else if (countdown >= 5)
                        this.move(1, 2);
                    else
                        this.move(1, 0);
                    break;

                case 3: // alternate down/up
                    if (countdown >= 60)
                        this.move(1, 2);
                    else if (countdown >= 15)
                        this.move(1, 0);
                    else if (countdown >= 5)
                        this.move(1, -2);
                    else
                        this.move(1, 0);
                    break;
                // Patterns 0 and 4 move right one pixel a tick. So do the ticks between timer 65
                // and 70, because fireVolleys has not started and pattern is still 0.
                default:
                    this.move(1, 0);
                    break;
            }
    }

    /**
     * Attack script for kind 8001, active once timer passes 70. Five patterns of 40, 50, 70, 70
     * and 50 ticks run in turn, a 280-tick cycle. Each call loads countdown when it is spent, acts
     * on the current value, then decrements it. So a pattern's first tick sees its full length,
     * and the tick that reaches 0 moves to the next pattern.
     */
    private void fireVolleys() {
        if (timer > 70) {
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 40;
                        break;
                    case 1:
                        countdown = 50;
                        break;
                    case 2:
                        countdown = 70;
                        break;
                    case 3:
                        countdown = 70;
                        break;
                    case 4:
                        countdown = 50;
                        break;
                }
            }

            if (countdown > 0) {
                switch (pattern) {
                    case 0:
                        // Pattern 0 spawns a pair of enemies on every countdown value divisible by
                        // 4 from 28 down to 4, seven pairs in all. All the grouped labels share
                        // one body.
                        switch (countdown) {
                            case 4:
                            case 8:
                            case 12:
                            case 16:
                            case 20:
                            case 24:
                            case 28:
                                this.pool.enemies[this.pool.nextEnemySlot()].configure(1, 14, -5, 20);
                                this.pool.enemies[this.pool.nextEnemySlot()].configure(1, 13, -5, 180);
                        }

                        --countdown;
                        break;
                    case 1:
                        // Pattern 1 places one enemy 35 pixels below the boss corner at countdown
                        // 40, 30, 20, 10 and 1.
                        switch (countdown) {
                            case 1:
                            case 10:
                            case 20:
                            case 30:
                            case 40:
                                this.slot = this.pool.nextEnemySlot();
                                this.pool.enemies[this.slot].configure(10, 9, -5, 100);
                                this.pool.enemies[this.slot].setPosition(this.getX(), this.getY() + 35);
                        }

                        --countdown;
                        this.setFrame(0);
                        break;
                    case 2:
                        // Patterns 2 and 3 each spawn five enemies, every 10 ticks from 50 down to
                        // 10. They differ only in the second and fourth values passed to
                        // configure.
                        switch (countdown) {
                            case 10:
                            case 20:
                            case 30:
                            case 40:
                            case 50:
                                this.pool.enemies[this.pool.nextEnemySlot()].configure(11, 7, -3, 180);
                        }

                        --countdown;
                        break;
                    case 3:
                        switch (countdown) {
                            case 10:
                            case 20:
                            case 30:
                            case 40:
                            case 50:
                                this.pool.enemies[this.pool.nextEnemySlot()].configure(11, 8, -3, 15);
                        }

                        --countdown;
                        break;
                    case 4:
                        // Pattern 4 aims three shots at the player, at countdown 15, 10 and 5,
                        // from 30 pixels right of and 10 pixels below the boss corner.
                        switch (countdown) {
                            case 5:
                            case 10:
                            case 15:
                                EventRelay.fireAtPlayer(14, this.getX() + 30, this.getY() + 10);
                        }

                        --countdown;
                        this.setFrame(0);
                }

                // pattern finished: advance to the next one, wrapping around
                if (countdown == 0) {
                    // Frame 1 shows for this tick only, because advanceFrame puts frameIndex back
                    // on the next update.
                    this.setFrame(1);
                    ++pattern;
                    if (pattern >= 5) {
                        pattern = 0;
                    }
                }
            }
        }
    }

    /**
     * Movement for kind 8002. It slides left until timer 52, then follows fireBarrage's pattern
     * one tick behind. In pattern 0 it sees countdown 164 down to 1: it moves right for 22 ticks,
     * up 3 pixels a tick for 36, and down-left for 34. It does not move at exactly 72, then moves
     * down-right, and finally settles at y 120 while moving right.
     */
    private void updateMovement() {
        if (timer < 52) {
            this.move(-1, 0);
        } else if (pattern == 0) {
            if (countdown != 0) {
                if (countdown > 142) {
                    this.move(1, 0);
                } else if (countdown > 106) {
                    this.move(0, -3);
                    this.setFrame(0);
                } else if (countdown > 72) {
                    this.move(-1, 3);
                    this.setFrame(1);
                } else if (countdown < 72 && countdown >= 35) {
                    this.move(2, 1);
                    this.setFrame(1);
                } else if (countdown < 35 && countdown > 0) {
                    // Settles on y 120. At y 118 the boss jumps 2 down to 120, and at y 125 it
                    // rises 1 to 124. Once at 120 it stays level while moving 3 right.
                    if (this.getY() - 1 < 120) {
                        this.move(3, 120 - this.getY());
                    } else {
                        this.move(3, -1);
                    }

                    this.setFrame(0);
                }
            } else {
                this.move(1, 0);
            }
        } else if (pattern == 1) {
            // Pattern 1 zigzags. multiplier flips each time countdown is a multiple of 5, so the
            // boss moves five pixels one way and five back while moving one pixel right each tick.
            if (countdown % 5 == 0) {
                multiplier *= -1;
            }

            this.move(1, multiplier);
        } else {
            this.move(1, 0);
        }

    }

    /**
     * Attack script for kind 8002, active once timer passes 52. Pattern 0 lasts 165 ticks, pattern
     * 1 100 and pattern 2 105, a 370-tick cycle. As in fireVolleys, countdown is loaded when
     * spent, tested, then decremented, and reaching 0 moves to the next pattern.
     */
    private void fireBarrage() {
        if (timer > 52) {
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 165;
                        break;
                    case 1:
                        countdown = 100;
                        break;
                    case 2:
                        countdown = 105;
                }
            }

            if (countdown > 0) {
                switch (pattern) {
                    case 0:
                        // Aimed shots fire at countdown 165, 150 and so on down to 15, eleven in
                        // all.
                        if (countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(16, this.getX() + 10, this.getY() + 35);
                        }

                        --countdown;
                        break;
                    case 1:
                        // Six five-shot fans fire at countdown 75, 60, 45, 30, 15 and 1. Three fan
                        // shapes repeat in order: 75 and 30 match, 60 and 15 match, 45 and 1
                        // match. Each shot advances the shot cursor, so a fan uses five
                        // consecutive enemyShots entries.
                        switch (countdown) {
                            case 1:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -2, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -3, 0, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -4, 2, 0);
                                break;
                            case 15:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -4, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -3, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -4, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -5, 0, 0);
                                break;
                            case 30:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -4, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -5, 0, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -3, 2, 0);
                                break;
                            case 45:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -2, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -3, 0, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -4, 2, 0);
                                break;
                            case 60:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -4, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -3, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -4, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -5, 0, 0);
                                break;
                            case 75:
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -3, -2, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 30, -4, -1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 35, -5, 0, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnMoving(14, this.getX() + 10, this.getY() + 45, -3, 2, 0);
                        }

                        --countdown;
                        // Frame 1 shows for countdown 11 to 89, counted after the decrement, one
                        // tick at a time over frameIndex.
                        if (countdown < 90 && countdown > 10) {
                            this.setFrame(1);
                        }
                        break;
                    case 2:
                        // In pattern 2, from countdown 104 down to 76, each even value places an
                        // effect from the hitEffects ring 30 pixels left of the boss, fifteen in
                        // all. effectCount wraps at the array length, so the oldest effects are
                        // reused.
                        if (countdown > 75) {
                            if (countdown % 2 == 0) {
                                GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount].setPosition(this.getX() - 30, this.getY() + 10);
                                // Each effect is inserted at stage index 2.
                                GameScene.stage.insert(GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount], 2);
                                GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount].setVisible(true);
                                GameScene.getInstance().effectCount = (GameScene.getInstance().effectCount + 1) % GameScene.getInstance().hitEffects.length;
                            }
                        } else if (countdown == 75) {
                            // 1-based position of this sprite in the layer stack, 0 if not found
                            int layerIndex = 0;

                            for(int index = 0; index < GameScene.stage.size(); ++index) {
                                if (GameScene.stage.get(index) == this) {
                                    layerIndex = index + 1;
                                    break;
                                }
                            }

                            // At countdown 75 one enemy is started through spawnSquirmer, 35
                            // pixels left of and 20 pixels below the boss corner. It receives the
                            // layer position just found.
                            this.pool.enemies[this.pool.nextEnemySlot()].spawnSquirmer(54, -9, this.getX() - 35, this.getY() + 20, layerIndex);
                        }

                        --countdown;
                }

                // At the end of a pattern the frame returns to 0 and the script moves to the next
                // pattern, wrapping after pattern 2.
                if (countdown == 0) {
                    this.setFrame(0);
                    ++pattern;
                    if (pattern >= 3) {
                        pattern = 0;
                    }
                }
            }
        }
    }

    /**
     * Movement for kind 8003. It moves two pixels left a tick until timer 50, then follows
     * fireWaves's pattern. Pattern 0 traces a closed loop: it sees countdown 80 down to 1, with 20
     * ticks each of up 5, (-6, 5), up 5 and (6, 5). The net change is 0 on both axes.
     */
    private void swayMovement() {
        if (timer < 50) {
            this.move(-2, 0);
        } else {
            switch (pattern) {
                case 0:
                    if (countdown > 0) {
                        if (countdown > 60) {
                            this.move(0, -5);
                        } else if (countdown > 40) {
                            this.move(-6, 5);
                        } else if (countdown > 20) {
                            this.move(0, -5);
                        } else if (countdown > 0) {
                            this.move(6, 5);
                        }
                    } else {
                        this.move(0, 0);
                    }
                    break;
                // Pattern 8 lunges up-left for the ten ticks at countdown 41 to 50 and comes back
                // down-right for the ten at 1 to 10, ending where it began. In between it holds
                // still.
                case 8:
                    if (countdown > 0) {
                        if (countdown > 40) {
                            this.move(-6, -5);
                        } else if (countdown < 11) {
                            this.move(6, 5);
                        }
                    }
                    break;
                // Patterns 1 to 7 bob up and down through the shared multiplier, five pixels each
                // way, with no sideways motion.
                default:
                    if (countdown % 5 == 0) {
                        multiplier *= -1;
                    }

                    this.move(0, multiplier);
            }
        }

    }

    /**
     * Attack script for kind 8003, active once timer passes 50. Nine patterns run in turn: 81
     * ticks for pattern 0, 150 each for patterns 1 to 7 and 51 for pattern 8, 1182 ticks per
     * cycle. frameIndex is reset to 0 on every call and set to 1 while a pattern is winding up or
     * firing.
     */
    private void fireWaves() {
        this.frameIndex = 0;
        if (this.timer > 50) {
            if (this.countdown <= 0) {
                switch(pattern) {
                    case 0:
                        this.countdown = 81;
                        break;
                    case 1:
                        this.countdown = 150;
                        break;
                    case 2:
                        this.countdown = 150;
                        break;
                    case 3:
                        this.countdown = 150;
                        break;
                    case 4:
                        this.countdown = 150;
                        break;
                    case 5:
                        this.countdown = 150;
                        break;
                    case 6:
                        this.countdown = 150;
                        break;
                    case 7:
                        this.countdown = 150;
                        break;
                    case 8:
                        this.countdown = 51;
                }
            }

            if (this.countdown > 0) {
                switch(this.pattern) {
                    case 0:
                        // Pattern 0 decrements before it tests, unlike the other patterns. Its
                        // aimed pairs come at 75, 60, 45, 30, 15 and 0, six pairs, the last on the
                        // tick that ends the pattern.
                        --this.countdown;
                        this.frameIndex = 1;
                        if (this.countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.fireAtPlayer(14, this.getX() + 12, this.getY() + 15);
                        }
                        break;
                    case 1:
                        // Patterns 1 to 7 hold frame 1 for their first 30 ticks and spawn their
                        // enemies when countdown reaches 120.
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Five enemies in a row at y 20, from scrollX + 10 to scrollX + 130 in
                            // steps of 30.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 2:
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // The same row at y 177 with a different enemy type.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 177);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 3:
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Both rows at once, ten enemies.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 177);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 4:
                        // Patterns 4 to 7 also fire an aimed pair every 15 ticks, tested before
                        // the decrement: at 150, 135 and so on down to 15, ten pairs per pattern.
                        if (this.countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.fireAtPlayer(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Three enemies at y 20, at scrollX + 10, + 70 and + 130.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 5:
                        if (this.countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.fireAtPlayer(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Three enemies at scrollX + 10, + 40 and + 70.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 6:
                        if (this.countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.fireAtPlayer(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Three enemies at scrollX + 70, + 100 and + 130.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 7:
                        if (this.countdown % 15 == 0) {
                            EventRelay.fireAtPlayer(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.fireAtPlayer(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // All five positions of the row, from + 10 to + 130.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 8:
                        // On the 26th of 51 ticks, eight shots leave one point with
                        // spawnByPattern patterns 11 to 18. They take eight consecutive
                        // enemyShots entries.
                        if (this.countdown == 25) {
                            int shotX = this.getX() + 15;
                            int shotY = this.getY() + 10;
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 11);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 12);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 13);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 14);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 15);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 16);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 17);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(15, shotX, shotY, 18);
                            this.frameIndex = 1;
                        }

                        --this.countdown;
                }

                // At the end of a pattern frameIndex returns to 0 and the script moves to the next
                // pattern, wrapping after pattern 8.
                if (this.countdown == 0) {
                    this.frameIndex = 0;
                    ++this.pattern;
                    if (this.pattern >= 9) {
                        this.pattern = 0;
                    }
                }
            }
        }

    }

    /** Moves the sprite left during the first intro phase (timer < 37). */
    private void scrollLeft() {
        // After timer 37 the boss does not move while alive. This keeps the part positions that
        // updatePieces sets lined up with it.
        if (timer < 37) {
            this.move(-4, 0);
        }
    }

    /** Spawns four enemies configured (15, 0, 0, 20) at the given offsets and records their slots. */
    private void placeQuad(int ax, int ay, int bx, int by, int cx, int cy, int dx, int dy) {
        // Each offset pair is added to the boss's top-left corner.
        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + ax, this.getY() + ay);
        // After a call, firstQuadSlot to fourthQuadSlot hold the four enemy slot indices in call
        // order, and slot equals the last one.
        firstQuadSlot = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + bx, this.getY() + by);
        secondQuadSlot = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + cx, this.getY() + cy);
        thirdQuadSlot = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + dx, this.getY() + dy);
        fourthQuadSlot = slot;
    }

    /**
     * Cycles the front/back sprites through ten position patterns, spawning four enemies
     * at the start of each, and after the first 15 ticks of a pattern sets their frames
     * from `frontHealth`/`backHealth`. Both sprites are shown when the timer reaches 37.
     */
    private void updatePieces() {
        // Each pattern lasts 61 ticks, so ten patterns make a 610-tick cycle. Part positions are
        // offsets from the point (getX() + 124, getY() + 71) inside the 176 by 160 frame, and they
        // are set only when a pattern loads.
        if (timer > 37) {
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 61;
                        // Example: for a boss at (0, 0), pattern 0 puts the front part at (89, 53)
                        // and the back part at (71, 89).
                        frontSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 - 18);
                        backSprite.setPosition(this.getX() + 124 - 53, this.getY() + 71 + 18);
                        break;
                    case 1:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 - 36);
                        backSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 + 35);
                        break;
                    case 2:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 18, this.getY() + 71 - 18);
                        backSprite.setPosition(this.getX() + 124 - 18, this.getY() + 71 + 18);
                        break;
                    case 3:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 - 18);
                        backSprite.setPosition(this.getX() + 124 - 18, this.getY() + 71 + 0);
                        break;
                    case 4:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 + 18, this.getY() + 71 - 18);
                        backSprite.setPosition(this.getX() + 124 + 18, this.getY() + 71 + 18);
                        break;
                    case 5:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 + 18, this.getY() + 71 - 54);
                        backSprite.setPosition(this.getX() + 124 + 18, this.getY() + 71 + 53);
                        break;
                    case 6:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 - 18);
                        backSprite.setPosition(this.getX() + 124 - 35, this.getY() + 71 + 18);
                        break;
                    case 7:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 18, this.getY() + 71 - 36);
                        backSprite.setPosition(this.getX() + 124 - 18, this.getY() + 71 + 35);
                        break;
                    case 8:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124 - 53, this.getY() + 71 - 0);
                        backSprite.setPosition(this.getX() + 124 + 18, this.getY() + 71 + 0);
                        break;
                    case 9:
                        countdown = 61;
                        frontSprite.setPosition(this.getX() + 124, this.getY() + 71 - 54);
                        backSprite.setPosition(this.getX() + 124, this.getY() + 71 + 53);
                        break;
                }
            }

            if (countdown > 0) {
                switch (pattern) {
                    case 0:
                        // countdown is 61 on the loading tick and is tested before the decrement,
                        // so the four enemies appear on the second tick of each pattern.
                        if (countdown == 60) {
                            placeQuad(124 - 107, 71 - 54, 124 + 18, 71 - 54, 124 - 107, 71 + 53, 124 + 18, 71 + 53);
                        }
                        break;
                    case 1:
                        if (countdown == 60) {
                            placeQuad(124 - 107, 71 - 54, 124 - 53, 71 - 18, 124 - 53, 71 + 0, 124 - 107, 71 + 53);
                        }
                        break;
                    case 2:
                        if (countdown == 60) {
                            placeQuad(124 - 71, 71 - 54, 124 - 35, 71 - 18, 124 - 35, 71 + 18, 124 - 71, 71 + 53);
                        }
                        break;
                    case 3:
                        if (countdown == 60) {
                            placeQuad(124 + 18, 71 - 54, 124 - 71, 71 - 18, 124 - 89, 71 + 0, 124 + 18, 71 + 53);
                        }
                        break;
                    case 4:
                        if (countdown == 60) {
                            placeQuad(124 + 18, 71 - 36, 124, 71 - 18, 124, 71 + 18, 124 + 18, 71 + 35);
                        }
                        break;
                    case 5:
                        if (countdown == 60) {
                            placeQuad(124 - 71, 71 - 18, 124 - 35, 71 - 18, 124 - 71, 71 + 18, 124 - 35, 71 + 18);
                        }
                        break;
                    case 6:
                        if (countdown == 60) {
                            placeQuad(124 - 18, 71 - 36, 124 - 107, 71 + 0, 124 - 18, 71 + 0, 124 - 18, 71 + 35);
                        }
                        break;
                    case 7:
                        if (countdown == 60) {
                            placeQuad(124 - 18, 71 - 54, 124 - 18, 71 - 18, 124 - 18, 71 + 18, 124 - 18, 71 + 53);
                        }
                        break;
                    case 8:
                        if (countdown == 60) {
                            placeQuad(124 - 89, 71 - 36, 124 - 71, 71 - 18, 124 - 71, 71 + 18, 124 - 89, 71 + 35);
                        }
                        break;
                    case 9:
                        if (countdown == 60) {
                            placeQuad(124 - 18, 71 - 54, 124 - 107, 71 + 0, 124 + 18, 71 + 0, 124 - 18, 71 + 53);
                        }
                        break;
                }

                // Countdown 61 to 46 gives 16 ticks with both sprites on frame 1 and partsHittable
                // false. Ticks 45 to 1 show the health frames with partsHittable true.
                if (countdown > 45) {
                    partsHittable = false;
                    frontSprite.setFrame(1);
                    backSprite.setFrame(1);
                } else {
                    partsHittable = true;
                    // Each part's frame comes from its remaining health: above 1500 frame 2, above
                    // 1000 frame 3, above 500 frame 4, above 0 frame 5, otherwise frame 1.
                    // Example: frontHealth 1200 shows frame 3.
                    if (frontHealth > 1500) {
                        frontSprite.setFrame(2);
                    } else if (frontHealth > 1000) {
                        frontSprite.setFrame(3);
                    } else if (frontHealth > 500) {
                        frontSprite.setFrame(4);
                    } else if (frontHealth > 0) {
                        frontSprite.setFrame(5);
                    } else {
                        frontSprite.setFrame(1);
                    }

                    if (backHealth > 1500) {
                        backSprite.setFrame(2);
                    } else if (backHealth > 1000) {
                        backSprite.setFrame(3);
                    } else if (backHealth > 500) {
                        backSprite.setFrame(4);
                    } else if (backHealth > 0) {
                        backSprite.setFrame(5);
                    } else {
                        backSprite.setFrame(1);
                    }
                }

                countdown--;
            }

            // At 0 the script moves to the next layout, wrapping after layout 9.
            if (countdown == 0) {
                pattern++;
                if (pattern >= 10) {
                    pattern = 0;
                }
            }
        } else if (timer == 37) {
            // The parts are shown exactly at timer 37, the tick before the first pattern loads.
            // Only placeAt inserts them into the stage, for pooled bosses.
            frontSprite.setVisible(true);
            backSprite.setVisible(true);
        }
    }

    /**
     * Moves left during the intro; patterns 3 and 4 lunge left and then spring back right;
     * otherwise creeps slowly right.
     */
    private void drift() {
        // Patterns 3 and 4 end up moving exactly as far as the plain creep. Pattern 3 sees
        // countdown 0 and then 60 down to 1, so 15 ticks at -7, 15 at +9 and 31 at +1 add to +61
        // over 61 ticks. Pattern 4 gives -50 + 70 + 61 = +81 over 81 ticks.
        if (timer < 40) {
            this.move(-1, 0);
        } else if (pattern == 3) {
            if (countdown > 45) {
                this.move(-7, 0);
            } else if (countdown < 15) {
                this.move(9, 0);
            } else {
                this.move(1, 0);
            }
        } else if (pattern == 4) {
            if (countdown > 70) {
                this.move(-5, 0);
            } else if (countdown < 10) {
                this.move(7, 0);
            } else {
                this.move(1, 0);
            }
        } else {
            this.move(1, 0);
        }
    }

    /**
     * Attack script for kind 8005, active once timer passes 40. Patterns 0 to 2 last 40 ticks
     * each, pattern 3 lasts 61 and pattern 4 lasts 81, a 262-tick cycle. As elsewhere, countdown
     * is loaded when spent, tested, then decremented.
     */
    private void fireShots() {
        if (timer > 40) {
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 40;
                        break;
                    case 1:
                        countdown = 40;
                        break;
                    case 2:
                        countdown = 40;
                        break;
                    case 3:
                        countdown = 61;
                        break;
                    case 4:
                        countdown = 81;
                        break;
                }
            }

            if (countdown > 0) {
                switch (pattern) {
                    case 0:
                    case 1:
                    case 2:
                        // Each of patterns 0 to 2 fires three aimed shots, at 15, 10 and 5. The
                        // frame 2 set here lasts one tick.
                        if (countdown == 15 || countdown == 10 || countdown == 5) {
                            EventRelay.fireAtPlayer(17, this.getX(), this.getY() + 15);
                            this.setFrame(2);
                        }
                        countdown--;
                        // Every fourth value after the decrement steps frameIndex through 0, 1 and
                        // 2.
                        if (countdown % 4 == 0) {
                            frameIndex++;
                            if (frameIndex >= 3) {
                                frameIndex = 0;
                            }
                        }
                        break;

                    case 3:
                        // Tested before the decrement from 61, so enemies appear at 60, 45, 30 and
                        // 15, four per pattern.
                        if (countdown % 15 == 0) {
                            pool.enemies[pool.nextEnemySlot()].configure(16, 1, -7, 15);
                        }
                        frameIndex = 0;
                        countdown--;
                        break;
                    case 4: {
                        // frameIndex alternates 0 and 1 every four ticks. After a volley it is 2
                        // until the next step wraps it to 0.
                        if (countdown % 4 == 0) {
                            frameIndex++;
                            if (frameIndex >= 2) {
                                frameIndex = 0;
                            }
                        }
                        // Two 13-shot volleys fire, at countdown 60 and 30. Starting at the boss
                        // corner (x, y), the shots run right along the top to x + 50, then down
                        // that side to y + 40. The last three start at x - 5 and x - 10, from y +
                        // 30 up to y + 10. Each shot gets its own spawnByPattern code.
                        if (countdown == 30) {
                            int spawnX = this.getX();
                            int spawnY = this.getY();
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 18);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 181);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 182);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY + 5, 11);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 111);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 112);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 12);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 121);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 122);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX - 5, spawnY, 13);
                            spawnY -= 10;
                            spawnX -= 60;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX + 5, spawnY, 17);
                            spawnY -= 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 171);
                            spawnY -= 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 172);
                            frameIndex = 2;
                        }
                        // This volley is the same as the one at 30; the two differ only in the
                        // countdown that triggers them.
                        if (countdown == 60) {
                            int spawnX = this.getX();
                            int spawnY = this.getY();
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 18);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 181);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 182);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY + 5, 11);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 111);
                            spawnX += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 112);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 12);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 121);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 122);
                            spawnY += 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX - 5, spawnY, 13);
                            spawnY -= 10;
                            spawnX -= 60;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX + 5, spawnY, 17);
                            spawnY -= 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 171);
                            spawnY -= 10;
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(14, spawnX, spawnY, 172);
                            frameIndex = 2;
                        }
                        countdown--;
                        break;
                    }
                }
                // At the end of a pattern the script moves to the next one, wrapping after pattern
                // 4. The frame is not reset here.
                if (countdown == 0) {
                    pattern++;
                    if (pattern >= 5) {
                        pattern = 0;
                    }
                }
            }
        }
    }

    /**
     * Moves the sprite, and in patterns 0 and 1 the front sprite too, by a scripted
     * `(dx, dy)` step per tick of the current pattern.
     */
    private void movePattern() {
        // Pattern 0 moves the boss and the front sprite through the same steps in swapped order,
        // 30 ticks per step. Over the countdown it sees, 190 down to 1, both move 380 pixels right
        // with no net change in y. The front sprite is moved even while it is hidden.
        if (timer < 40) {
            this.move(2, 0);
        } else if (countdown > 0) {
            switch (pattern) {
                case 0:
                    if (countdown > 160) {
                        this.move(2, 0);
                        frontSprite.move(2, 0);
                    } else if (countdown > 130) {
                        this.move(0, 2);
                        frontSprite.move(4, -2);
                    } else if (countdown > 100) {
                        this.move(0, -2);
                        frontSprite.move(4, 2);
                    } else if (countdown > 70) {
                        this.move(4, -2);
                        frontSprite.move(0, 2);
                    } else if (countdown > 40) {
                        this.move(4, 2);
                        frontSprite.move(0, -2);
                    } else {
                        this.move(2, 0);
                        frontSprite.move(2, 0);
                    }
                    break;
                case 1:
                    // Pattern 1 lasts 250 ticks. The boss first backs off one pixel a tick on its
                    // own. Then it repeats pattern 0 with the boss and front sprite roles swapped.
                    // It ends with a dash of five pixels a tick.
                    if (countdown > 215) {
                        this.move(-1, 0);
                    } else if (countdown > 185) {
                        this.move(2, 0);
                        frontSprite.move(2, 0);
                    } else if (countdown > 155) {
                        frontSprite.move(0, 2);
                        this.move(4, -2);
                    } else if (countdown > 125) {
                        frontSprite.move(0, -2);
                        this.move(4, 2);
                    } else if (countdown > 95) {
                        frontSprite.move(4, -2);
                        this.move(0, 2);
                    } else if (countdown > 65) {
                        frontSprite.move(4, 2);
                        this.move(0, -2);
                    } else if (countdown > 35) {
                        this.move(2, 0);
                        frontSprite.move(2, 0);
                    } else {
                        if (countdown > 1) {
                            this.move(5, 0);
                        } else {
                            this.move(2, 0);
                        }
                    }
                    break;
                case 5:
                    // Pattern 5 lasts 121 ticks and ends at its starting height, because the 16
                    // ticks rising 3 and the 16 ticks lowering 3 cancel out.
                    if (countdown > 101) {
                        // move forward
                        this.move(2, 0);
                    } else if (countdown > 85) {
                        // raise up
                        this.move(2, -3);
                    } else if (countdown > 55) {
                        // move to the left
                        this.move(-3, 0);
                    } else if (countdown > 25) {
                        // move to the right
                        this.move(7, 0);
                    } else if (countdown > 9) {
                        // lower down
                        this.move(2, 3);
                    } else {
                        this.move(2, 0);
                    }
                    break;
                // Patterns 2 to 4, and the ticks when countdown is 0 between patterns, move two
                // pixels right.
                default:
                    this.move(2, 0);
                    break;
            }
        } else {
            this.move(2, 0);
        }
    }

    /**
     * Attack script for kind 8006, active once timer passes 40. Six patterns of 191, 250, 135,
     * 135, 31 and 121 ticks run in turn, an 863-tick cycle. Before that, each even timer value
     * flashes the counter frame for one tick.
     */
    private void updateAttack() {
        if (timer > 40) {
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 191;
                        break;
                    case 1:
                        countdown = 250;
                        break;
                    case 2:
                        countdown = 135;
                        break;
                    case 3:
                        countdown = 135;
                        break;
                    case 4:
                        countdown = 31;
                        break;
                    case 5:
                        countdown = 121;
                        break;
                }
            }

            if (countdown > 0) {
                // On every fifth countdown value, frameIndex flips between 0 and 1 and the front
                // sprite gets the same frame.
                if (countdown % 5 == 0) {
                    frameIndex++;
                    if (frameIndex >= 2) {
                        frameIndex = 0;
                    }
                    frontSprite.setFrame(frameIndex);
                }

                switch (pattern) {
                    case 0:
                        // Pairs of enemies appear at countdown 150, 100 and 50.
                        if (countdown % 50 == 0) {

                            pool.enemies[pool.nextEnemySlot()].configure(5, 0, -1, 16);
                            pool.enemies[pool.nextEnemySlot()].configure(51, 0, -1, 182);
                        }
                        // At 190, the second tick of the pattern, the front sprite goes to the top
                        // of the stage at scrollX + 5, level with the boss. It flickers until 166,
                        // can be struck from 165, flickers again below 25 and leaves the stage at
                        // 1.
                        if (countdown == 190) {
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.scrollX + 5, this.getY());
                        } else if (countdown > 165) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                        } else if (countdown == 165) {
                            partsHittable = true;
                        } else if (countdown < 25) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                            if (countdown == 1) {
                                partsHittable = false;
                                frontSprite.setVisible(false);
                                GameScene.stage.remove(frontSprite);
                            }
                        }
                        countdown--;
                        break;
                    case 1:
                        // Pattern 1 does the same with the sprite at scrollX + 106. It is inserted
                        // at 216, can be struck from 190 and is removed at 31, leaving 30 ticks
                        // without it.
                        if (countdown == 216) {
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.scrollX + 106, this.getY());
                        } else if (countdown > 190) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                        } else if (countdown == 190) {
                            partsHittable = true;
                            frontSprite.setFrame(0);
                        } else if (countdown < 55) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                            if (countdown == 31) {
                                partsHittable = false;
                                frontSprite.setVisible(false);
                                GameScene.stage.remove(frontSprite);
                            }
                        }
                        countdown--;
                        break;
                    case 2:
                        // Patterns 2 and 3 drop a column of four enemies at countdown 105, 55
                        // pixels right of the boss, at y 25, 67, 131 and 163.
                        if (countdown <= 105) {
                            if (countdown == 105) {
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(4, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 25);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(4, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 25 + 42);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(4, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 163 - 32);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(4, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 163);
                            } else if (countdown > 0) {
                            }
                        }
                        countdown--;
                        break;
                    case 3:
                        if (countdown <= 105) {
                            if (countdown == 105) {
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(3, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 25);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(3, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 25 + 42);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(3, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 163 - 32);
                                slot = pool.nextEnemySlot();
                                pool.enemies[slot].configure(3, 1, 0, 25);
                                pool.enemies[slot].setPosition(this.getX() + 55, 163);
                            } else if (countdown > 0) {
                            }
                        }
                        countdown--;
                        break;
                    case 4:
                        // Pattern 4 places the same column on its last tick, countdown 1.
                        if (countdown <= 1 && countdown == 1) {
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(10, 9, -1, 25);
                            pool.enemies[slot].setPosition(this.getX() + 55, 25);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(10, 9, -1, 25);
                            pool.enemies[slot].setPosition(this.getX() + 55, 25 + 42);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(10, 9, -1, 25);
                            pool.enemies[slot].setPosition(this.getX() + 55, 163 - 32);
                            slot = pool.nextEnemySlot();
                            pool.enemies[slot].configure(10, 9, -1, 25);
                            pool.enemies[slot].setPosition(this.getX() + 55, 163);
                        }
                        countdown--;
                        break;
                    case 5:
                        // Pattern 5 fires ten shots, every six ticks from 82 down to 28, from 30
                        // pixels right of and 45 pixels below the boss corner.
                        if (countdown == 28 || countdown == 34 || countdown == 40 || countdown == 46 || countdown == 52
                                || countdown == 58 || countdown == 64 || countdown == 70 || countdown == 76
                                || countdown == 82) {
                            pool.enemyShots[pool.advanceShotCursor()].spawnByPattern(15, this.getX() + 30, this.getY() + 45, 2);
                            frameIndex = 2;
                        }
                        countdown--;
                        break;
                }
            }

            // At 0 the script moves to the next pattern, wrapping after pattern 5.
            if (countdown == 0) {
                pattern++;
                if (pattern >= 6) {
                    pattern = 0;
                }
            }
        } else {
            // Entry flash: on each even timer value the counter frame shows for that tick.
            if (timer % 2 == 0) {
                this.setFrame(counter);
            }
        }
    }
    
    /**
     * Movement for kind 8007. It moves two pixels left a tick until timer 35, then follows
     * runAttackCycle's pattern. Pattern 0 sees countdown 79 down to 1 and ends at its starting
     * height. After 19 ticks creeping right, it makes 15 ticks each of (-3, 4), (-3, -4), (5, -4)
     * and (5, 4), a net 79 pixels right.
     */
    private void updatePosition() {
        if(this.timer < 35) {
            this.move(-2, 0);
        }else if(this.countdown > 0) {
            switch(this.pattern) {
            case 0:
                if(this.countdown > 60) {
                    this.move(1, 0);
                }else if(this.countdown > 45) {
                    this.move(-3, 4);
                }else if(this.countdown > 30) {
                    this.move(-3, -4);
                }else if(this.countdown > 15) {
                    this.move(5, -4);
                }else if(this.countdown > 0) {
                    this.move(5, 4);
                    break;
                }break;
            case 1:
                // Pattern 1 bobs the boss by 7 pixels a tick: 10 ticks up, 20 down and 10 up,
                // ending level. Each visible enemy in slots 0 to 19 gets the same vertical step,
                // so the enemies travel with the boss.
                if(this.countdown <= 70 && this.countdown > 60) {
                    this.move(1, -7);
                    for(int i = 0;i < 20;i++) {
                        if(this.pool.enemies[i].isVisible()) {
                            this.pool.enemies[i].move(0, -7);
                        }
                    }
                }else if(this.countdown <= 60 && this.countdown > 40) {
                    this.move(1, 7);
                    for(int i = 0;i < 20;i++) {
                        if(this.pool.enemies[i].isVisible()) {
                            this.pool.enemies[i].move(0, 7);
                        }
                    }
                }else if(this.countdown <= 40 && this.countdown > 30) {
                    this.move(1, -7);
                    for(int i = 0;i < 20;i++) {
                        if(this.pool.enemies[i].isVisible()) {
                            this.pool.enemies[i].move(0, -7);
                        }
                    }
                }else {
                    this.move(1, 0);
                }
                break;
            case 2:
                // Pattern 2 carries both parts along with the boss. For the 11 ticks at countdown
                // 60 to 70 it spreads them 6 pixels right and 5 pixels apart vertically each tick
                // while the boss backs off 4. The parts are moved even before runAttackCycle shows
                // them.
                if(this.countdown > 70) {
                    this.move(1, 0);
                    frontSprite.move(1, 0);
                    backSprite.move(1, 0);
                }else if(this.countdown >= 60) {
                    this.move(-4, 0);
                    frontSprite.move(6, 5);
                    backSprite.move(6, -5);
                }else if(this.countdown > 20) {
                    this.move(1, 0);
                }else if(this.countdown >= 10) {
                    this.move(6, 0);
                }else {
                    this.move(1, 0);
                }
            }
        }else {
            this.move(1, 0);
        }
    }
    
    /**
     * Attack script for kind 8007, active once timer passes 35. Patterns of 80, 110 and 185 ticks
     * run in turn, 375 ticks per cycle.
     */
    private void runAttackCycle() {
        if(this.timer > 35) {
            if(this.countdown <= 0) {
                switch(this.pattern) {
                case 0:
                    this.countdown = 80;
                    break;
                case 1:
                    this.countdown = 110;
                    break;
                case 2:
                    this.countdown = 185;
                    break;
                }
            }
            if(this.countdown > 0) {
                switch(this.pattern) {
                case 0:
                    // Pattern 0 spawns a pair of enemies every eight ticks, ten pairs in all,
                    // while frameIndex cycles through 1, 2 and 3 every three ticks.
                    if(this.countdown % 8 == 0) {
                        this.pool.enemies[this.pool.nextEnemySlot()].configure(1, 14, -5, 15);
                        this.pool.enemies[this.pool.nextEnemySlot()].configure(1, 13, -5, 185);
                    }
                    if(this.countdown % 3 == 0) {
                        this.frameIndex++;
                        if(this.frameIndex >= 4)
                            this.frameIndex = 1;
                    }
                    this.countdown--;
                    break;
                case 1:
                    // Pattern 1 winds up through frames 2, 3 and 4 from 110 to 91, launches at 90,
                    // then sprays one enemy every three ticks until 31. It winds down through
                    // frames 4, 3, 2 and 1 at 20, 15, 10 and 5.
                    if(this.countdown > 90) {
                        if(this.countdown > 105)
                            this.frameIndex = 2;
                        else if(this.countdown > 100)
                            this.frameIndex = 3;
                        else if(this.countdown > 95)
                            this.frameIndex = 4;
                    }else if(countdown == 90) {
                        frameIndex = 5;
                        slot = this.pool.nextEnemySlot();
                        // Two enemies start from the same point, 15 pixels left of and 22 pixels
                        // below the boss corner, one through spawn and one through configure.
                        this.pool.enemies[slot].spawn(71, 0, 1, 0, 60);
                        this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                        slot = this.pool.nextEnemySlot();
                        this.pool.enemies[slot].configure(7, 1, -9, 0);
                        this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                    }else if(countdown > 30) {
                        if(countdown % 3 == 0) {
                            slot = this.pool.nextEnemySlot();
                            this.pool.enemies[slot].configure(71, 1, -9, 0);
                            this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                        }
                        if(countdown % 15 == 0) {
                            if(frameValue == 67) {
                                frameValue = 30;
                            }else {
                                frameValue = 67;
                            }
                        }
                        // On every tick of this stretch, each visible enemy in slots 0 to 19 is
                        // set to frameValue, except enemies on frame 29 and those of type 1002.
                        // frameValue flips between 67 and 30 every 15 ticks.
                        for(int i = 0;i < 20;i++) {
                            if(this.pool.enemies[i].isVisible() && this.pool.enemies[i].getFrame() != 29 && this.pool.enemies[i].type != 1002)
                                this.pool.enemies[i].setFrame(frameValue);
                        }
                    }else {
                        switch(countdown) {
                        case 5:
                            this.frameIndex = 1;
                            break;
                        case 10:
                            this.frameIndex = 2;
                            break;
                        case 15:
                            this.frameIndex = 3;
                            break;
                        case 20:
                            this.frameIndex = 4;
                        }
                    }
                    countdown--;
                    break;
                case 2:
                    // In pattern 2, every third tick both parts alternate between frames 0 and 1.
                    if(this.countdown % 3 == 0) {
                        this.frameIndex++;
                        if(this.frameIndex >= 2)
                            this.frameIndex = 0;
                        frontSprite.setFrame(frameIndex);
                        backSprite.setFrame(frameIndex);
                    }
                    if(this.countdown <= 165)
                        if(this.countdown == 165) {
                            // At 165 both parts go to the top of the stage at scrollX + 18, 55
                            // pixels above and below the boss. They flicker until 136 and can be
                            // struck from 120 down to 61.
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.scrollX + 18, this.getY() - 55);
                            GameScene.stage.insert(backSprite, 0);
                            backSprite.setVisible(true);
                            backSprite.setPosition(anchor.scrollX + 18, this.getY() + 55);
                        }else if(this.countdown > 135) {
                            if(countdown % 2 == 0) {
                                frontSprite.setFrame(FR_HIT);
                                backSprite.setFrame(FR_HIT);
                            }else {
                                frontSprite.setFrame(0);
                                backSprite.setFrame(0);
                            }
                        }else if(this.countdown == 120) {
                            partsHittable = true;
                            // Eight shots fire from points around the 48 by 53 frame, with codes
                            // 11 to 18 in clockwise order from the top. The same ring fires from
                            // the front part at 100, from the back part at 80 and from the boss
                            // again at 40.
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 23, getY() - 4, 11);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 45, getY() + 4, 12);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 50, getY() + 26, 13);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 45, getY() + 49, 14);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 23, getY() + 55, 15);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 4, getY() + 49, 16);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() - 4, getY() + 26, 17);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 4, getY() + 4, 18);
                        }else if(this.countdown == 100) {
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 23, frontSprite.getY() - 4, 11);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 45, frontSprite.getY() + 4, 12);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 50, frontSprite.getY() + 26, 13);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 45, frontSprite.getY() + 49, 14);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 23, frontSprite.getY() + 55, 15);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 4, frontSprite.getY() + 49, 16);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() - 4, frontSprite.getY() + 26, 17);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, frontSprite.getX() + 4, frontSprite.getY() + 4, 18);
                        }else if(this.countdown == 80) {
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 23, backSprite.getY() - 4, 11);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 45, backSprite.getY() + 4, 12);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 50, backSprite.getY() + 26, 13);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 45, backSprite.getY() + 49, 14);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 23, backSprite.getY() + 55, 15);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 4, backSprite.getY() + 49, 16);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() - 4, backSprite.getY() + 26, 17);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, backSprite.getX() + 4, backSprite.getY() + 4, 18);
                        }else if(this.countdown == 60) {
                            // At 60 both parts can no longer be struck and leave the stage.
                            partsHittable = false;
                            frontSprite.setVisible(false);
                            GameScene.stage.remove(frontSprite);
                            backSprite.setVisible(false);
                            GameScene.stage.remove(backSprite);
                        }else if(this.countdown == 40) {
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 23, getY() - 4, 11);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 45, getY() + 4, 12);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 50, getY() + 26, 13);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 45, getY() + 49, 14);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 23, getY() + 55, 15);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 4, getY() + 49, 16);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() - 4, getY() + 26, 17);
                            this.pool.enemyShots[this.pool.advanceShotCursor()].spawnByPattern(14, getX() + 4, getY() + 4, 18);
                        }
                    this.countdown--;
                    break;
                }
            }
            if(this.countdown == 0) {
                this.pattern++;
                if(this.pattern >= 3)
                    this.pattern = 0;
            }
        }
    }

    /**
     * Lays out the chain of segments for a given pose, or shifts all segments when no pose is given
     * @param x Horizontal offset applied to every segment when frame is not positive
     * @param y Vertical offset applied to every segment when frame is not positive
     * @param frame The pose (1 to 32) to lay the segments out in
     */
    private void positionBoss(final int x, final int y, final int frame)
    {
        // Each pose anchors segments[9] 15 pixels right of and 35 pixels below the boss corner and
        // places each lower index relative to the one above it, so the chain is filled in from 9
        // down to 0. Example for pose 1 with the boss at (100, 50): segments[9] at (115, 85),
        // segments[8] at (105, 82), down to segments[1] at (86, 21) and segments[0] at (66, 19).
        if (frame > 0)
        {
            switch (frame)
            {
                // In pose 1 every link sits higher than the one before, so the whole chain rises
                // from the anchor.
                case 1:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
                    this.segments[8].setPosition(this.segments[9].getX() - 10, this.segments[9].getY() - 3);
                    this.segments[7].setPosition(this.segments[8].getX() - 8, this.segments[8].getY() - 7);
                    this.segments[6].setPosition(this.segments[7].getX(), this.segments[7].getY() - 10);
                    this.segments[5].setPosition(this.segments[6].getX() + 7, this.segments[6].getY() - 11);
                    this.segments[4].setPosition(this.segments[5].getX() + 4, this.segments[5].getY() - 11);
                    this.segments[3].setPosition(this.segments[4].getX() - 4, this.segments[4].getY() - 10);
                    this.segments[2].setPosition(this.segments[3].getX() - 8, this.segments[3].getY() - 8);
                    this.segments[1].setPosition(this.segments[2].getX() - 10, this.segments[2].getY() - 4);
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
                // In poses 2 to 7 the rise gets shorter and the far links start to drop again. By
                // pose 7 the last five links each sit lower than the one before.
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
                // In poses 9 to 11 every link steps down from the one before, so the chain hangs
                // below the anchor.
                case 9:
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
                    // In poses 13 and 15, segments[0] sits 25 pixels left of segments[1]. In every
                    // other pose it sits 20 pixels left.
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
                    this.segments[0].setPosition(this.segments[1].getX() - 25, this.segments[1].getY() - 5);
                    break;
                // In poses 16 to 19 the links mostly step left with small vertical changes, so the
                // chain trails out behind the boss.
                case 16:
                    this.segments[9].setPosition(this.getX() + 15, this.getY() + 35);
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
                // Pose 24 is nearly vertical. With the boss at (100, 50), the links climb from
                // (115, 85) through x 116 to 118 up to segments[1] at (116, 18), and segments[0]
                // lands at (96, 9).
                case 24:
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
                // In poses 27 and 28, each link after the anchor sits higher than the one before
                // and is never further left.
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
                // Pose numbers outside 1 to 32 leave the segments where they are.
                default:
                    break;
            }
        }
        else
        {
            // When frame is 0 or below, all ten segments shift by the same step the boss just
            // took, so the current pose is kept.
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

    /** Recompute position & sprite-part pose based on phase + countdown. */
    private void updateSegments() {

        int dy = 0;
        int dx = 0;


        // During entry the boss moves up-left by (-3, -2) each tick until timer 45.
        if (this.timer < 45) {
            dy=-2;
            dx = -3;
        } else {

            if (this.countdown > 0) {

                switch (this.pattern) {

                // Pattern 0 lasts 81 ticks, and this method sees countdown 80 down to 1. Twenty
                // ticks each of (-2, 2), (-2, -6), (2, -6) and (2, 2) give a net change of 0 on x
                // and 160 pixels up.
                case 0:
                    if (countdown > 60) {
                        dx = -2;
                        dy = +2;
                    } else if (countdown > 40) {
                        dx = -2;
                        dy = -6;
                    } else if (countdown > 20) {
                        dx = +2;
                        dy = -6;
                    } else if (countdown > 0) {
                        dx = +2;
                        dy = +2;
                    } else {
                        dy = -2;
                        dx = 0;
                    }
                    break;

                // Patterns 1 to 5 also move every segment 2 pixels up, on top of the chain's own
                // step. The even-tick pose resets the chain, so after an odd tick the chain rides
                // 2 pixels higher than its pose.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    segments[0].move(0,-2);
                    segments[1].move(0,-2);
                    segments[2].move(0,-2);
                    segments[3].move(0,-2);
                    segments[4].move(0,-2);

                    segments[5].move(0,-2);
                    segments[6].move(0,-2);
                    segments[7].move(0,-2);
                    segments[8].move(0,-2);
                    segments[9].move(0,-2);

                    dy = -2;
                    dx = 0;
                    break;

                case 6:
                case 7:
                    dy = -2;
                    dx = 0;
                    break;
                    
                case 8:
                    dy = -2;
                    dx = 0;
                    break;    
                    
                case 9:
                    
                    dy = -2;
                    dx = 0;
                    break;  
                default:
                    break;
                }
            } else {
                // With countdown spent, and in patterns 6 to 9, the boss rises 2 pixels a tick.
                dy = -2;
                dx = 0;
            }
        }

        this.move(dx, dy);  

        // every other tick advance the pose sequence, otherwise reset to the base pose
        if (this.timer % 2 == 0) {
            // On even ticks the pose is rebuilt from the boss's new position. The first even tick
            // after placeAt passes segmentIndex 0, which only shifts the chain. After that, poses
            // run from 1 to 32 and start again, one pose per two ticks, 64 ticks per sweep.
            this.positionBoss(dx,dy, this.segmentIndex);
            this.segmentIndex++;
            if (this.segmentIndex >= 33) {
                this.segmentIndex = 1;
            }
        } else {
            // On odd ticks the chain moves with the boss by the step it just took.
            this.positionBoss(dx,dy,0);
        }



    }




    /** Drive current phase countdown + spawn enemy waves. */
    private void updateStage() {
        // Active once timer passes 45. Ten patterns run in turn: pattern 0 lasts 81 ticks,
        // patterns 1 to 5 60 each, then 27, 25, 81 and 81. Patterns 6 to 8 wait on the timer for
        // their last few steps, so their length varies.
        if (this.timer > 45) {

            if (this.countdown <= 0) {
                switch (this.pattern) {

                case 0:
                    this.countdown = 27 * 3;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.countdown = 20 * 3;
                    break;
                case 6:
                    this.countdown = 9 * 3;
                    break;
                case 7:
                    this.countdown = 25;
                    break;
                case 8:
                    this.countdown = 27 * 3;
                    break;
                case 9:
                    this.countdown = 27 * 3;
                    break;
                case 10:
                    this.countdown = 310;
                    break;
                default:
                    break;
                }
            }
            if (this.countdown > 0) {
                // On every countdown value divisible by 5, tested before any decrement, frameIndex
                // advances through 0 to 4.
                if (this.countdown % 5 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex >= 5) {
                        this.frameIndex = 0;
                    }
                }

                switch (this.pattern) {
                case 0:
                    this.countdown--;
                    // Pattern 0 tests again after its decrement, so the frame advances on
                    // pre-decrement values ending in 0, 1, 5 and 6, twice in every five ticks.
                    if (this.countdown % 5 == 0) {
                        this.frameIndex++;
                        if (this.frameIndex >= 5) {
                            this.frameIndex = 0;
                        }
                    }
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:

                    // Patterns 1 to 5 each fire once from segments[0]. At 60 it shows frame 1. At
                    // 50 it fires an aimed shot from 2 pixels inside its corner and returns to
                    // frame 0. frameIndex is held at 1 from 59 down to 16, except at 50,
                    // overriding the cycle above, and cycles freely below 16.
                    if (this.countdown == 60) { 
                        segments[0].setFrame(1);
                    } else {
                        if (this.countdown == 50) {
                            EventRelay.fireAtPlayer(17, this.segments[0].getX() + 2, this.segments[0].getY() + 2); 

                            segments[0].setFrame(0);
                        } else {
                            if (this.countdown < 50 && this.countdown >= 40) {
                                this.frameIndex = 1;
                            } else {
                                if (this.countdown > 15) {
                                    this.frameIndex = 1;
                                }
                            }
                        }
                    }
                    this.countdown--;

                    break;
                case 6:
                    // Pattern 6 counts down normally from 27 to 7. After that it steps only on
                    // ticks where timer is a multiple of 4, spawning a pair each time: seven
                    // pairs, the last bringing countdown to 0.
                    if (this.countdown < 8) {
                        if (this.timer % 4 == 0) {
                            // spawn wave off the sides
                            this.slot = this.pool.nextEnemySlot();
                            // Both enemies share x 176. Their y values are anchor.scrollX + 260 and
                            // anchor.scrollX + 420.
                            this.pool.enemies[this.slot].configure(1, 14, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(1, 13, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 7:

                    // Pattern 7 counts down normally from 25 to 6, then spawns five pairs, one on
                    // each tick where timer is a multiple of 10.
                    if (this.countdown < 6) {
                        if (this.timer % 10 == 0) {
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(10, 15, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(10, 16, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 8:
                    // Pattern 8 counts down normally from 81 to 4, then spawns three pairs on
                    // multiples of 10.
                    if (this.countdown < 4) {
                        if (this.timer % 10 == 0) {			

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(11, 1, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(11, 1, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.scrollX + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 9:
                    // Fires once per pass, on the tick the countdown equals 50. It spawns two rows
                    // of four at x 30 to 120, at y anchor.scrollX + 255 and + 425.
                    if (this.countdown == 50) {
                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(30, this.anchor.scrollX + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(60, this.anchor.scrollX + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(90, this.anchor.scrollX + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(120, this.anchor.scrollX + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(30, this.anchor.scrollX + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(60, this.anchor.scrollX + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(90, this.anchor.scrollX + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(120, this.anchor.scrollX + 240 + 185);

                    }
                    this.countdown--;

                    break;
                case 10:

                    this.countdown--;
                    break;
                default:
                    break;
                }
            }
            // At 0 the script moves to the next pattern, wrapping after pattern 9.
            if (this.countdown == 0) {
                this.pattern++;
                if (this.pattern >= 10) {
                    this.pattern = 0;
                }
            }
        }
    }




    /** Apply damage to all boss parts; returns true on any contact. */
    public boolean takeHit(Bullet bullet) {
        // life = -1 marks the bullet as used up. Kinds not listed here, such as 8009, let bullets
        // pass.
        switch (this.kind) {
        // The body of these kinds is tested with pixel-level collision. A hit uses up the bullet,
        // subtracts its damage from health and shows the counter frame for one tick.
        case 8001:
        case 8002:
        case 8003:
        case 8005:
            if (bullet.collidesWith(this, true)) {

                bullet.life = -1;

                this.health -= bullet.damage;

                // setup leaves orientation false for kinds 8001 to 8008, so this branch sets the
                // hit frame for them.
                if (this.orientation) {
                } else {
                    this.setFrame(this.counter);
                }

                return true;
            }
            break;
        // Kind 8004 ignores its main body, and only the two parts can be struck, tested by
        // bounding box. Each part is checked separately, so a bullet that overlaps both damages
        // both in one call.
        case 8004:
            boolean damaged = false;
            // Parts are skipped when null, invisible or at zero health, or while partsHittable is false.
            if (this.frontSprite != null && this.frontSprite.isVisible()) {
                if (this.frontHealth > 0) {
                    if (this.partsHittable) {
                        // check collision
                        if (bullet.collidesWith(this.frontSprite, false)) {
                            bullet.life = -1;
                            this.frontHealth -= bullet.damage;
                            if (this.orientation) {
                            } else {
                                this.frontSprite.setFrame(FR_HIT);
                            } 
                            damaged = true;
                        }
                    }

                }
            }

            if (this.backSprite != null && this.backSprite.isVisible()) {
                if (this.backHealth > 0) {
                    if (this.partsHittable) {
                        // check collision
                        if (bullet.collidesWith(this.backSprite, false)) {
                            bullet.life = -1;
                            this.backHealth -= bullet.damage;
                            if (this.orientation) {
                            } else {
                                this.backSprite.setFrame(FR_HIT);
                            } 
                            damaged = true;
                        }
                    }

                }

            }
            // Recomputed on every call, even when nothing was hit, so health for kind 8004 always
            // reflects the two part values.
            this.health = this.backHealth + this.frontHealth;
            return damaged;
        case 8006:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health -= bullet.damage;
                if (this.orientation) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            }
            break;        
        case 8007:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health -= bullet.damage;
                if (this.orientation) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            }
            break;        
        
        // Kind 8008: a hit on the body costs health. Otherwise the first visible segment the
        // bullet touches absorbs it, with no damage, while partsHittable is true.
        case 8008:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health -= bullet.damage;
                if (this.orientation) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            } else {
                for (int si = 0; si < 10; si++) {
                    if (this.segments[si] != null) {
                        if (this.segments[si].isVisible() && this.partsHittable) {
                            if (bullet.collidesWith(this.segments[si], true)) {
                                bullet.life = -1;
                                return true;
                            }
                        }
                    }
                }
            }
            break;    
        // Kinds 8010 to 8012 absorb any bullet that touches them but lose no health.
        case 8010:
        case 8011:
        case 8012:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                return true;
            }
            break;        
        default:
            break;
        }
        // Reached when nothing was touched, or when the kind has no case. The bullet is then left
        // unchanged.
        return false;
    }

    /**
     * Tells whether the player ship touches the boss. It changes no health, except that kind 8004
     * re-sums its parts. Main bodies use pixel-level tests, while kind 8004 tests only its parts
     * by bounding box. Kinds 8004, 8006 and 8007 read their part sprites without null checks, so
     * setup must already have run for that kind.
     */
    public boolean checkCollision(PlayerShip plr) {
        switch (this.kind) {
        case 8001:
        case 8002:
        case 8003:
        case 8005:
            if (plr.collidesWith(this, true)) {
                return true;
            }
            break;
        case 8004:

            boolean damage = false;
            if (this.frontSprite.isVisible()) {
                // check collision
                if (this.partsHittable) {
                    if (plr.collidesWith(this.frontSprite, false)) {
                        damage = true;
                    }
                }
            }
            if (this.backSprite.isVisible()) {
                // check collision
                if (this.partsHittable) {
                    if (plr.collidesWith(this.backSprite, false)) {
                        damage = true;
                    }
                }
            }
            // The same sum as in takeHit, which keeps health current even when the player touched
            // nothing.
            this.health = this.backHealth + this.frontHealth;
            return damage;
        case 8006:
            if (plr.collidesWith(this, true)) {
                return true;
            }

            // The front sprite counts only while visible and while partsHittable is on.
            if (this.frontSprite.isVisible() && this.partsHittable) {
                if (plr.collidesWith(this.frontSprite, true)) {
                    return true;
                }
            }
            
            
            break;        
        case 8007:
            if (plr.collidesWith(this, true)) {
                return true;
            }

            if (this.frontSprite.isVisible() && this.partsHittable) {
                if (plr.collidesWith(this.frontSprite, true)) {
                    return true;
                }
            }
            
            if (this.backSprite.isVisible() && this.partsHittable) {
                if (plr.collidesWith(this.backSprite, true)) {
                    return true;
                }
            }            
            break;  
            
            
        case 8008:
            if (plr.collidesWith(this, true)) {
                return true;
            }  else {
                // Segments count only while visible and while partsHittable is on. All ten indices
                // are read, so the segments array must hold at least ten entries.
                for (int si = 0; si < 10; si++) {
                    if (this.segments[si] != null) {
                        if (this.segments[si].isVisible() && this.partsHittable) {
                            if (plr.collidesWith(this.segments[si], true)) {
                                return true;
                            }
                        }
                    }
                }
            }
            
            break;  
        case 8010:
        case 8011:
        case 8012:
            if (plr.collidesWith(this, true)) {
                return true;
            }
            break;           
            
        default:
            break;
        }
        return false;
    }
    
    

    /**
     * Applies steady damage from outside this class. Outside mode 3, a visible boss with health
     * left loses 80 per call and shows the counter frame for one tick. Example: health 100 becomes
     * 20, then -60 on the next call, which starts the death sequence.
     */
    public void updateDamage() {
        if (GameFlags.getMode() != 3) {
            if (this.isVisible()) {
                if (this.health  > 0) {
                    this.health -= 80;

                    this.setFrame(this.counter);
                }
            }
        } else {
            // In mode 3 the damage goes to frontHealth and backHealth, and health is then replaced
            // by their sum. This branch sets frames on both part sprites, so they must exist
            // whenever the boss is visible with health above 0 in this mode.
            if (this.isVisible()) {
                if (this.health  > 0) {

                    // The 40 goes to each part while both are alive, and otherwise to the
                    // survivor. Both parts are clamped at 0. Example: front 30 and back 100 become
                    // 0 and 60, so health is 60.
                    if (this.frontHealth > 0 && this.backHealth > 0) {
                        this.frontHealth -= 40;
                        this.backHealth -= 40;

                        if (this.frontHealth < 0) {
                            this.frontHealth = 0;
                        }

                        if (this.backHealth < 0) {
                            this.backHealth = 0;
                        }
                        this.frontSprite.setFrame(FR_HIT);
                        this.backSprite.setFrame(FR_HIT);
                    } else {
                        if (this.frontHealth > 0) {
                            this.frontHealth -= 40;
                            if (this.frontHealth < 0) {
                                this.frontHealth = 0;
                            }
                            this.frontSprite.setFrame(FR_HIT);
                        } else {
                            this.backHealth -= 40;
                            if (this.backHealth < 0) {
                                this.backHealth = 0;
                            }
                            this.backSprite.setFrame(FR_HIT);
                        }
                    }
                    
                }
            }

            // Runs even when the boss is invisible, keeping health equal to the sum of the parts.
            this.health = this.backHealth + this.frontHealth;

        }

    }


    /**
     * Toggles once every invincFrames + 1 calls. vibDuration must start at or below invincFrames
     * with invincFrames >= 0, or the equality is never met and vibDuration keeps growing.
     */
    private void animateFlash() {
        // With invincFrames 1, the frame flips on every second call. Above timer 50 it blinks
        // between 0 and counter. From 50 down to 26 it blinks between 0 and 1, and only when timer
        // is also a multiple of 3. From 25 down to 1 it blinks between 0 and counter again.
        if (this.vibDuration == this.invincFrames) {
            this.vibDuration = 0;

            if (this.timer > 50) {
                if (this.frameIndex == 0) {
                    this.frameIndex = this.counter;
                } else {
                    this.frameIndex = 0;
                }
            } else if (this.timer > 25) {
                if (this.timer % 3 == 0) {
                    if (this.frameIndex == 0) {
                        this.frameIndex = 1;
                    } else {
                        this.frameIndex = 0;
                    }
                }                    

            } else if (this.timer > 0) {
                if (this.frameIndex == 0) {
                    this.frameIndex = this.counter;
                } else {
                    this.frameIndex = 0;
                }
            }


        } else {
            this.vibDuration++;
        }
    }
    
    
    


    /**
     * Script for kind 8011 as timer counts down from 200. On timer values divisible by 3,
     * frameIndex flips between 0 and 1. Above 170 and below 30 it also flips between 0 and counter
     * on every tick, so the sprite blinks. Three waves of enemies come at timer 170, 120 and 70.
     */
    private void spawnWave() {

        if (this.timer % 3 == 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = 1;
            } else {
                this.frameIndex = 0;
            }
        }

        if (this.timer > 170) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }

        } else if (this.timer == 170) {
            // side waves
            this.slot = this.pool.nextEnemySlot();
            // At timer 170: a top row of five at y 15, from scrollX + 20 to + 140, and a bottom
            // row of five at y 185, from scrollX + 0 to + 120. The second configure value differs
            // between the two rows.
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            // In these waves anchor.scrollX shifts x, while updateStage adds it to y.
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 20, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 50, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 80, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 110, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 140, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 0, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 30, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 60, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 90, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 120, 185);

        } else if (this.timer == 120) {
            // side waves
            this.slot = this.pool.nextEnemySlot();
            // At timer 120: a column of five at scrollX + 5, from y 25 to 151, and a column at
            // scrollX + 156, from y 46 to 173. The columns are staggered by about 21 pixels, and
            // each uses its own second configure value.
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 5, 25);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 5, 57);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 5, 88);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 5, 121);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 5, 151);


            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 156, 46);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 156, 78);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 156, 110);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 156, 142);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 156, 173);



        } else if (this.timer == 70) {
            // top row
            this.slot = this.pool.nextEnemySlot();
            // At timer 70: rows of four at y 15 and y 185, from scrollX + 30 to + 120.
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 30, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 60, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 90, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 120, 15);

            // bottom row
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 30, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 60, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 90, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 120, 185);

        } else if (this.timer < 30 && this.timer > 0) {

            // In the final 29 ticks the sprite blinks between 0 and counter on every tick.
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }
        }
    }

    
    
    /**
     * Script for kind 8012 as timer counts down from 60. It blinks the same way as spawnWave and
     * places one formation at timer 30. It keeps blinking until timer reaches 0 and the death
     * sequence starts.
     */
    private void spawnSideWave() {

        if (this.timer % 3 == 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = 1;
            } else {
                this.frameIndex = 0;
            }
        }

        if (this.timer > 30) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }

        } else if (this.timer == 30) {
            // top row
            this.slot = this.pool.nextEnemySlot();
            // Eight enemies form three sides of a square, open toward smaller x: a top row at y 36
            // (x + 20, + 50, + 80), a column at x + 80 (y 67, 100, 131) and a bottom row at y 131
            // (x + 50, + 20), all offset by scrollX. Type 110 is one of the types the death sweep
            // in update spares.
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 20, 36);
            // Assigned after configure, so this 99 replaces the pattern that call set.
            this.pool.enemies[this.slot].pattern = 99;


            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 50, 36);
            this.pool.enemies[this.slot].pattern = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 80, 36);
            this.pool.enemies[this.slot].pattern = 99;


            // second line 
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 80, 67);
            this.pool.enemies[this.slot].pattern = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 80, 100);
            this.pool.enemies[this.slot].pattern = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 80, 131);
            this.pool.enemies[this.slot].pattern = 99;

            // bottom row
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 50, 131);
            this.pool.enemies[this.slot].pattern = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 20, 131);
            this.pool.enemies[this.slot].pattern = 99;

        } else if (this.timer > 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }
        }  
    }

}
