/*
 * The player's ship turns input and scrolling into one move per tick, fires from its own 16-slot
 * bullet ring and shows an aura sprite on GameScene.stage. Nearly all of its state sits in the
 * flags bit field: weapon level, fire modes, invulnerability, aura, hit-box variant and style.
 * placeAtStart, resetWeapons, hitTimer and the update timers set and clear these bits. When a life
 * is lost, the ship returns to the start position with weapons reset and a short invulnerable
 * drift inward. A bomb damages the shared enemy, shot, obstacle and boss pools held by GameScene.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * Player ship sprite (42x29 frames) with its own 16-slot bullet ring and an aura sprite. Its state
 * is the bit field flags. Bits 0x1..0x10 are the weapon level, 0x20 and 0x40 are alternate fire
 * modes, 0x1000 is invulnerability, 0x2000 is the aura, and 0x4000/0x8000 are the style.
 */
public final class PlayerShip
extends Sprite {
    public boolean dead;
    /**
     * Pixels added to dx or dy for each held direction: 5 for style 0 and 6 otherwise.
     */
    private int moveStep;
    public int flags;
    /**
     * Latches the bomb button so that holding it down fires only one bomb.
     */
    private int fireHeld;
    /**
     * Per-tick velocity, rebuilt in update and applied by the single move at its end.
     */
    private int dx;
    private int dy;
    /**
     * Logical frame index, before the +21 offset for style 0x4000.
     */
    private int frame;
    /**
     * Toggled by fire to gate the main shots to every second call, and forced to 1 by manual fire.
     */
    private int altFire;
    /**
     * Countdown shared by the alternate fire modes, the side shots and the first-press check for
     * manual fire.
     */
    private int fireDelay;
    /**
     * Static, so shared by every instance. Each tick adds them to the ship's own motion so it
     * keeps pace with scrolling.
     */
    public static int scrollX;
    public static int scrollY;
    /**
     * Only camera.scrollX is read. It is the world offset of the visible area, on x normally and
     * on y in mode 7.
     */
    private GameState camera = GameState.getInstance();
    /**
     * Aura sprite made of 37x21 frames. Only update adds it to the stage or removes it, based on
     * the flags.
     */
    private Sprite aura;
    /**
     * Fixed ring of 16. nextBulletIndex hands out slots in turn whether or not they are still
     * visible.
     */
    public Bullet[] bullets = new Bullet[16];
    /**
     * Index of the slot used last. nextBulletIndex advances it before use.
     */
    public int bulletIndex = 0;
    /**
     * Counts down in update. While bit 0x1000 is set it drives blinking, the inward drift and the
     * bomb lock.
     */
    public int invulnTimer;
    public int hitTimer;
    public int lives;
    public int bombs;
    public int score;
    public int combo;
    public int hits;
    /**
     * Shared origin for the eight-shot burst, set just before the burst spawns.
     */
    private int shotX;
    private int shotY;

    /**
     * All 16 bullets and the aura are built once here and reused. n chooses the style through
     * init.
     */
    public PlayerShip(int n, boolean bl) {
        super(ResourceBank.instance.spriteImage37, 42, 29);
        try {
            for (int i = 0; i < 16; ++i) {
                this.bullets[i] = new Bullet();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // The aura starts hidden and is not on the stage.
        this.aura = new Sprite(ResourceBank.instance.spriteImage17, 37, 21);
        this.init(n, bl);
    }

    /**
     * flags is only ORed with 0x101 here, so every bit except the style bits carries over from
     * before.
     */
    public void init(int n, boolean bl) {
        // The style is set first, so only the style bits are cleared. Weapon and mode bits from a
        // previous use survive.
        this.setStyle(n);
        // Bits 0x1 and 0x100 are ORed in: the lowest weapon level is always present after init.
        this.flags |= 0x101;
        this.bulletIndex = 0;
        this.aura.setVisible(false);
        // getDifficulty returns flags & 0x18, so it is 0, 8, 16 or 24. Levels other than 0 and 8
        // keep their current bombs.
        if (GameFlags.getDifficulty() == 0) {
            this.lives = 5;
            this.bombs = 3;
        } else if (GameFlags.getDifficulty() == 8) {
            this.lives = 3;
            this.bombs = 1;
        } else {
            this.lives = 3;
        }
        this.score = 0;
        this.combo = 0;
        this.hits = 0;
        this.altFire = 0;
        this.fireDelay = 0;
        this.fireHeld = 0;
    }

    /**
     * -49153 is ~0xC000, so exactly one style bit ends up set: 0x8000 with step 5 for style 0,
     * 0x4000 with step 6 otherwise.
     */
    private void setStyle(int n) {
        if (n == 0) {
            this.flags &= -49153;
            this.flags |= 32768;
            // A higher step means the 0x4000 style moves faster: 6 px against 5 px per held
            // direction.
            this.moveStep = 5;
        } else {
            this.flags &= -49153;
            this.flags |= 16384;
            this.moveStep = 6;
        }
    }

    /**
     * With 0x400 both styles share the narrow 3x15 box. Call this again whenever 0x400 or the
     * style bits change.
     */
    private void updateCollision() {
        if ((this.flags & 32768) != 0) {
            if ((this.flags & 0x400) != 0) {
                this.defineCollisionRectangle(14, 5, 3, 15);
            } else {
                // These offsets lie inside the 42x29 frame, so the box covers only the ship's body
                // and not the whole sprite.
                this.defineCollisionRectangle(18, 8, 10, 10);
            }
        } else if ((this.flags & 0x400) != 0) {
            this.defineCollisionRectangle(14, 5, 3, 15);
        } else {
            this.defineCollisionRectangle(15, 8, 10, 9);
        }
    }

    /**
     * Keeps lives, score and counters. The hit box is rebuilt because placeAtStart and
     * resetWeapons clear 0x400.
     */
    public void respawn() {
        this.setVisible(true);
        this.dead = false;
        // Both calls clear 0x400, so updateCollision has to come after them to pick the normal
        // box.
        this.placeAtStart();
        this.resetWeapons();
        this.updateCollision();
    }

    /**
     * Mode 7 swaps axes: the camera offset moves to y, plus 240. Clearing 0x2ee0 and setting
     * 0x1101 starts the ship invulnerable for 30 ticks.
     */
    public void placeAtStart() {
        this.frame = 2;
        if (GameFlags.getMode() != 7) {
            // The ship starts 50 px left of the camera edge, off screen, at y 95. The drift in
            // update then carries it in while invulnTimer is above 10.
            this.setPosition(this.camera.scrollX - 50, 95);
        } else {
            this.setPosition(-50, this.camera.scrollX + 95 + 240);
        }
        // Clears the aura, both alternate fire modes and bits 0x80, 0x200, 0x400 and 0x800, and
        // sets bits 0x1, 0x100 and 0x1000. Weapon bits 0x2 to 0x10 stay until resetWeapons.
        this.flags &= ~0x2ee0;
        this.flags |= 4353;
        this.invulnTimer = 30;
    }

    /**
     * 0x2efe also clears weapon bits 0x2..0x10, so only level 0x1 remains. Bombs are refilled for
     * difficulties 0 and 8 only.
     */
    public void resetWeapons() {
        // Invulnerability is set again here with the same 30 ticks, so calling this after
        // placeAtStart keeps the timer at 30.
        this.flags &= ~0x2efe;
        this.flags |= 4353;
        this.invulnTimer = 30;
        if (GameFlags.getDifficulty() == 0) {
            this.bombs = 3;
        } else if (GameFlags.getDifficulty() == 8) {
            this.bombs = 1;
        }
    }

    /**
     * Like respawn, but it also resets lives, score and counters, and does not rebuild the hit
     * box.
     */
    public void restart() {
        this.setVisible(true);
        this.dead = false;
        this.placeAtStart();
        this.resetWeapons();
        // Difficulties 16 and 24 keep their current bomb count, the same as in init.
        if (GameFlags.getDifficulty() == 0) {
            this.lives = 5;
            this.bombs = 3;
        } else if (GameFlags.getDifficulty() == 8) {
            this.lives = 3;
            this.bombs = 1;
        } else {
            this.lives = 3;
        }
        this.score = 0;
        this.combo = 0;
        this.hits = 0;
        this.fireHeld = 0;
        this.altFire = 0;
        this.fireDelay = 0;
    }

    /**
     * Runs once per tick in this order: firing and bullets, animation frame, velocity from scroll
     * and input, timers, then a single move(dx, dy).
     */
    public void update() {
        // In stageState 3 the ship accelerates away: dx grows by one each tick, or dy shrinks by
        // one in mode 7. In stageState 4 it is pinned in place.
        if (GameScene.getInstance().stageState != 3) {
            if (GameScene.getInstance().stageState != 4) {
                // In mode 3 the ship fires only while a boss is active.
                if (GameFlags.getMode() != 3 || GameScene.getInstance().bossActive) {
                    // On auto fire, fire runs every tick. For manual fire, see the trace on the
                    // first-press branch below.
                    if (GameFlags.isAutoFire()) {
                        this.fire();
                    } else if (GameFlags.isFirePressed()) {
                        // fireDelay is 0 on the first tick of a press. Forcing altFire and
                        // fireDelay to 1 afterwards makes the next call fire nothing and bring
                        // fireDelay back to 0. With 0x8000 at level 0x4, held manual fire
                        // therefore shoots the main and side shots together every second tick.
                        if (this.fireDelay == 0) {
                            if (GameFlags.isEffectsOn()) {
                                SoundManager.instance.playSound(2);
                            }
                            this.fire();
                            this.altFire = 1;
                            this.fireDelay = 1;
                        } else {
                            this.fire();
                        }
                    }
                }
                // Only visible slots are updated. Hidden ones wait until nextBulletIndex hands
                // them out again.
                for (int i = 0; i < 16; ++i) {
                    if (!this.bullets[i].isVisible()) continue;
                    this.bullets[i].update();
                }
                if ((this.flags & 0x800) == 0) {
                    if ((this.flags & 0x400) != 0) {
                        // Each pair of frames alternates every tick. A later held input replaces
                        // the earlier pair, so fire wins over down.
                        this.frame = this.frame == 14 ? 15 : 14;
                        if (GameFlags.isUpPressed()) {
                            this.frame = this.frame == 16 ? 17 : 16;
                        }
                        if (GameFlags.isDownPressed()) {
                            this.frame = this.frame == 18 ? 19 : 18;
                        }
                    } else {
                        if ((this.flags & 0x200) != 0) {
                            // Under 0x200 the frame flips between 0 and 1 while hitTimer is above
                            // 30, then between 0 and 2.
                            this.frame = this.frame == 0 ? (this.hitTimer > 30 ? 1 : 2) : 0;
                        } else {
                            this.frame = this.frame == 2 ? 3 : 2;
                            if (GameFlags.isUpPressed()) {
                                this.frame = this.frame == 5 ? 6 : 5;
                            }
                            if (GameFlags.isDownPressed()) {
                                this.frame = this.frame == 8 ? 9 : 8;
                            }
                        }
                        // Blinks while invulnerable: every even invulnTimer shows frame 11, or
                        // frame 20 with 0x400.
                        if ((this.flags & 0x1000) != 0 && this.invulnTimer % 2 == 0) {
                            if ((this.flags & 0x400) != 0) {
                                this.frame = 20;
                            } else {
                                this.frame = 11;
                            }
                        }
                    }
                    // Bombs are allowed once fewer than 20 invulnerable ticks remain. fireHeld
                    // clears only after the request flag drops, so each press gives one bomb.
                    if ((this.flags & 0x1000) == 0 || (this.flags & 0x1000) != 0 && this.invulnTimer < 20) {
                        // Bombs can be used only in stageState 0, on top of the invulnerability
                        // check.
                        if (GameScene.getInstance().stageState == 0) {
                            if (GameFlags.isGameAPressed() && this.fireHeld <= 0 && this.bombs > 0) {
                                this.fireHeld = 1;
                                this.useBomb();
                            }
                            if (!GameFlags.isGameAPressed()) {
                                this.fireHeld = 0;
                            }
                        }
                    }
                } else if (this.frame < 12) {
                    this.frame = 13;
                } else if (this.frame == 13) {
                    this.frame = 12;
                } else {
                    this.frame = 20;
                    this.flags &= -2049;
                    this.flags |= 1024;
                    this.updateCollision();
                }
                // Velocity starts at the scroll speed and input adds moveStep on top.
                this.dx = scrollX;
                this.dy = scrollY;
                // Drift example: scrollX 1 gives 4, and scrollX 2 gives 8, clamped to 5. Zero or
                // negative gives 3. This applies only while invulnTimer > 10 and 0x80 is clear.
                if ((this.flags & 0x1000) != 0 && (this.flags & 0x80) == 0 && this.invulnTimer > 10) {
                    // Right after (re)spawning the ship drifts in on its own
                    if (GameFlags.getMode() != 7) {
                        this.dx = scrollX << 2;
                        if (this.dx <= 0) {
                            this.dx = 3;
                        } else if (this.dx > 5) {
                            this.dx = 5;
                        }
                    } else {
                        this.dx = 3;
                    }
                } else {
                    if (GameFlags.isLeftPressed()) {
                        if (GameFlags.getMode() != 7) {
                            // The left edge is 10 px behind the camera. Hitting it snaps the ship
                            // there and zeroes dx, which also drops the scroll motion for this
                            // tick.
                            if (this.getX() - this.moveStep <= this.camera.scrollX - 10) {
                                this.setPosition(this.camera.scrollX - 10, this.getY());
                                this.dx = 0;
                            } else {
                                this.dx -= this.moveStep;
                            }
                        } else if (this.getX() - this.moveStep <= -10) {
                            this.setPosition(-10, this.getY());
                            this.dx = 0;
                        } else {
                            this.dx -= this.moveStep;
                        }
                    }
                    // Left and right are tested separately. Holding both cancels moveStep and
                    // leaves dx at the scroll speed, unless an edge snap set it to 0.
                    if (GameFlags.isRightPressed()) {
                        if (GameFlags.getMode() != 7) {
                            // The right edge is camera + 176, and the whole width must stay
                            // inside.
                            if (this.getX() + this.getWidth() + this.moveStep > this.camera.scrollX + 176) {
                                this.setPosition(this.camera.scrollX + 176 - this.getWidth(), this.getY());
                                this.dx = 0;
                            } else {
                                this.dx += this.moveStep;
                            }
                        } else if (this.getX() + this.getWidth() + this.moveStep > 176) {
                            this.setPosition(176 - this.getWidth(), this.getY());
                            this.dx = 0;
                        } else {
                            this.dx += this.moveStep;
                        }
                    }
                    // The isUpPressed input lowers y and isDownPressed raises it. y stays within
                    // 0..208 minus the height, shifted by camera.scrollX + 240 in mode 7.
                    if (GameFlags.isUpPressed()) {
                        if (GameFlags.getMode() != 7) {
                            if (this.getY() - this.moveStep < 0) {
                                this.setPosition(this.getX(), 0);
                                this.dy = 0;
                            } else {
                                this.dy -= this.moveStep;
                            }
                        } else if (this.getY() - this.moveStep < this.camera.scrollX + 240) {
                            this.setPosition(this.getX(), this.camera.scrollX + 240);
                            this.dy = 0;
                        } else {
                            this.dy -= this.moveStep;
                        }
                    }
                    if (GameFlags.isDownPressed()) {
                        if (GameFlags.getMode() != 7) {
                            if (this.getY() + this.getHeight() + this.moveStep > 208) {
                                this.setPosition(this.getX(), 208 - this.getHeight());
                                this.dy = 0;
                            } else {
                                this.dy += this.moveStep;
                            }
                        } else if (this.getY() + this.getHeight() + this.moveStep > this.camera.scrollX + 208 + 240) {
                            this.setPosition(this.getX(), this.camera.scrollX + 208 + 240 - this.getHeight());
                            this.dy = 0;
                        } else {
                            this.dy += this.moveStep;
                        }
                    }
                }
                // Style 0x4000 uses a second frame set 21 further on; for example, frame 2 becomes
                // 23.
                if ((this.flags & 0x4000) != 0) {
                    // setFrame receives the offset index, so frame 20 with style 0x4000 selects
                    // frame 41 of the sheet.
                    this.setFrame(this.frame + 21);
                } else {
                    this.setFrame(this.frame);
                }
                // invulnTimer reaching 0 drops 0x1000.
                if (this.invulnTimer > 0) {
                    this.invulnTimer--;
                    if (this.invulnTimer == 0) {
                        this.flags &= ~0x1000;
                    }
                }
                if (this.hitTimer > 0) {
                    this.hitTimer--;
                    if (this.hitTimer == 0) {
                        // When hitTimer runs out, 0xee0 is cleared, 0x100 is restored and the hit
                        // box is rebuilt.
                        this.flags &= ~0xee0;
                        this.flags |= 256;
                        this.updateCollision();
                    }
                }
                // The aura is removed under 0x200 or 0x400 and otherwise follows 0x2000. The
                // visibility checks keep stage inserts and removes paired.
                if ((this.flags & 0x200) != 0 || (this.flags & 0x400) != 0) {
                    if (this.aura.isVisible()) {
                        this.aura.setVisible(false);
                        GameScene.stage.remove(this.aura);
                    }
                } else if ((this.flags & 0x2000) != 0 && !this.aura.isVisible()) {
                    this.aura.setPosition(this.getX() + 5, this.getY() + 2);
                    this.aura.setVisible(true);
                    GameScene.stage.insert(this.aura, 0);
                } else if ((this.flags & 0x2000) == 0 && this.aura.isVisible()) {
                    this.aura.setVisible(false);
                    GameScene.stage.remove(this.aura);
                }
            } else {
                // The test is an equality, so the bullets are hidden on exactly one tick, 201
                // ticks after the state began.
                if (GameScene.getInstance().stateStartTime + 201 == GameFlags.getTicks()) {
                    this.hideBullets();
                }
                // The spot is 10 px inside the camera edge. The move at the end still adds scrollX
                // and scrollY to it.
                if (GameFlags.getMode() != 7) {
                    this.setPosition(this.camera.scrollX + 10, 95);
                } else {
                    this.setPosition(10, this.camera.scrollX + 240 + 95);
                }
                this.dx = scrollX;
                this.dy = scrollY;
            }
        } else if (GameFlags.getMode() != 7) {
            // dx is not reset here, so it grows from the last tick's value. Starting at 2, the
            // ship moves 3, 4 and then 5 px on the next ticks.
            ++this.dx;
            this.dy = 0;
        } else {
            this.dx = 0;
            --this.dy;
        }
        // All the branches above only set dx and dy. This is the single place where the ship
        // moves.
        this.move(this.dx, this.dy);
        // Placed after move so the aura matches the new position.
        if ((this.flags & 0x2000) != 0 && this.aura.isVisible()) {
            this.aura.setPosition(this.getX() + 5, this.getY() + 2);
            this.aura.nextFrame();
        }
    }

    /**
     * Each visible enemy with hp left loses 80, except types 6, 61, 7 and 71. For example,
     * 100 becomes 20 and survives, while 50 becomes -30, is clamped to 0 and awards scoreValue.
     * Survivors also get deathFrame. Needs at least 20 enemies, 50 enemyShots and 42 obstacles.
     */
    private void useBomb() {
        // The caller checks that bombs is above 0 before calling, so the count never goes below 0
        // from here.
        --this.bombs;
        GameScene.getInstance().flashPhase = 1;
        EnemySprite enemy = null;
        for (int i = 0; i < 20; ++i) {
            enemy = GameScene.getInstance().enemies[i];
            // Enemies already at hp 0 are skipped, so one bomb cannot score the same enemy twice.
            if (!enemy.isVisible() || enemy.hp <= 0 || enemy.type == 6 || enemy.type == 61 || enemy.type == 7 || enemy.type == 71) continue;
            enemy.hp -= 80;
            if (enemy.hp <= 0) {
                enemy.hp = 0;
                this.score += enemy.scoreValue;
                // dropMeter goes down by the same score the bomb awards, for enemies here and for
                // obstacles below.
                GameScene.getInstance().dropMeter -= enemy.scoreValue;
                GameScene.getInstance().dropPickup(enemy.getX(), enemy.getY());
            }
            enemy.setFrame(enemy.deathFrame);
        }
        for (int i = 0; i < 50; ++i) {
            // Shots of type 35 are left alone.
            if (!GameScene.getInstance().enemyShots[i].isVisible() || GameScene.getInstance().enemyShots[i].type == 35) continue;
            // The shots are not hidden here. Only their life is set to 0.
            GameScene.getInstance().enemyShots[i].life = 0;
        }
        // Only in mode 2 are obstacles cleared, each scoring its damage value.
        if (GameFlags.getMode() == 2) {
            Missile obstacle = null;
            for (int i = 0; i < 42; ++i) {
                obstacle = GameScene.getInstance().obstacles[i];
                if (!obstacle.isVisible()) continue;
                obstacle.hp = 0;
                this.score += obstacle.damage;
                GameScene.getInstance().dropMeter -= obstacle.damage;
                GameScene.getInstance().dropPickup(obstacle.getX(), obstacle.getY());
            }
        }
        if (GameScene.getInstance().bossActive) {
            // The bomb takes nothing off boss.health in this method. The check below reads health
            // after updateDamage.
            GameScene.getInstance().boss.updateDamage();
            // A boss at zero health moves the stage to state 2 and stamps the tick.
            if (GameScene.getInstance().boss.health <= 0) {
                GameScene.getInstance().boss.health = 0;
                this.score += GameScene.getInstance().boss.scoreValue;
                GameScene.getInstance().stageState = 2;
                GameScene.getInstance().stateStartTime = GameFlags.getTicks();
            }
        }
    }

    /**
     * Each call adds the next weapon bit until 0x10 is set: 0x1, 0x3, 0x7, 0xF, 0x1F. With no low
     * bits set, nothing changes.
     */
    public void levelUp() {
        System.out.println("leveup");
        // Weapon bits accumulate, so one more shift fills the next level. For example, 0x7 | (0x7
        // << 1) = 0xF.
        if ((this.flags & 0x10) == 0) {
            this.flags |= (this.flags & 0xF) << 1;
            System.out.println("attr_1  " + this.flags);
        }
        System.out.println("attr_2  " + this.flags);
    }

    /**
     * Spawns enemy kind 1002 at the ship. Pickup 4003 is dropped only if a weapon bit above 0x1 is
     * set. The reset afterwards drops the level back to 0x1.
     */
    public void loseLife() {
        if (GameFlags.isVibrationOn()) {
            SoundManager.instance.vibrate();
        }
        // The slot returned by nextEnemySlot is configured as kind 1002 at the ship's current
        // position.
        int n = GameScene.getInstance().nextEnemySlot();
        GameScene.getInstance().enemies[n].configure(1002, 0, 0, 0);
        GameScene.getInstance().enemies[n].setPosition(this.getX(), this.getY());
        this.aura.setVisible(false);
        --this.lives;
        // 0x1E covers weapon bits 0x2 to 0x10, so a ship at the lowest level drops nothing.
        if ((this.flags & 0x1E) != 0) {
            // Pattern 53 with Pickup.spawn's -3 speedX makes the pickup start moving up and left
            // and bounce for up to nine walls.
            this.spawnPickup(4003, this.getX(), this.getY(), 53);
        }
        // Lives are only decremented here. Nothing is checked when they reach 0.
        this.placeAtStart();
        this.resetWeapons();
    }

    /**
     * Writes into GameScene's shared pickup ring and advances its cursor, wrapping at pickupPoolSize.
     */
    private void spawnPickup(int kindId, int x, int y, int angle) {
        // The angle argument becomes the pickup's pattern. The slot at the cursor is overwritten
        // whether or not its pickup is still visible.
        GameScene.getInstance().pickups[GameScene.getInstance().pickupCursor].spawn(kindId, angle, -3, x, y);
        ++GameScene.getInstance().pickupCursor;
        // When the cursor is at pickupPoolSize - 1, this spawn uses that slot and the next one
        // wraps to 0.
        if (GameScene.getInstance().pickupCursor == GameScene.pickupPoolSize) {
            GameScene.getInstance().pickupCursor = 0;
        }
    }

    /**
     * Leaves bulletIndex unchanged, so the ring keeps cycling from where it was.
     */
    public void hideBullets() {
        for (int i = 0; i < 16; ++i) {
            if (!this.bullets[i].isVisible()) continue;
            // Each bullet is also removed from the stage, not only hidden.
            GameScene.stage.remove(this.bullets[i]);
            this.bullets[i].setVisible(false);
        }
    }

    /**
     * Score is left untouched.
     */
    public void clearCounters() {
        this.lives = 0;
        this.bombs = 0;
        this.combo = 0;
        this.hits = 0;
    }

    /**
     * Nothing fires while 0x200 is set. 0x40 takes priority over 0x20, and both take priority over
     * the weapon level.
     */
    private void fire() {
        // Bit 0x200 stops all firing, including fireDelay counting and the shot sound.
        if ((this.flags & 0x200) == 0) {
            if ((this.flags & 0x40) != 0) {
                // Two pattern-10 shots, directions -1 and 1, once every 10 calls.
                if (this.fireDelay == 0) {
                    this.bullets[this.nextBulletIndex()].spawnByPattern(10, this.getX() + 20, this.getY() + 8, -1);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(10, this.getX() + 20, this.getY() + 8, 1);
                    // fireDelay is set to 10 and then decremented to 9 in the same call, so the
                    // next pair fires on the tenth call.
                    this.fireDelay = 10;
                }
                if (this.fireDelay > 0) {
                    --this.fireDelay;
                }
            } else if ((this.flags & 0x20) != 0) {
                // fireDelay cycles 20 down to 0, so this eight-way burst fires once every 20
                // calls, first 10 calls in. It fills 8 of the 16 slots.
                if (this.fireDelay == 10) {
                    this.shotX = this.getX() + 15;
                    this.shotY = this.getY() + 10;
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1002, this.shotX, this.shotY, 11);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1003, this.shotX, this.shotY, 12);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1004, this.shotX, this.shotY, 13);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1005, this.shotX, this.shotY, 14);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1006, this.shotX, this.shotY, 15);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1007, this.shotX, this.shotY, 16);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1000, this.shotX, this.shotY, 17);
                    this.bullets[this.nextBulletIndex()].spawnByPattern(1001, this.shotX, this.shotY, 18);
                }
                if (this.fireDelay == 0) {
                    this.fireDelay = 20;
                }
                if (this.fireDelay > 0) {
                    --this.fireDelay;
                }
            } else {
                // Style 0x8000: the main shot fires every other call. The side pair fires every
                // 10, 6 or 3 calls at levels 0x4, 0x8 and 0x10.
                if ((this.flags & 0x8000) != 0) {
                    // Weapon bits accumulate (0x7 means level 0x4), so testing the highest bit
                    // first picks the current level.
                    if ((this.flags & 0x10) != 0) {
                        if (this.altFire == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(2, this.getX() + 20, this.getY() + 8);
                        }
                        if (this.fireDelay == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(333, this.getX() + 15, this.getY() + 10);
                            this.bullets[this.nextBulletIndex()].spawnByType(334, this.getX() + 15, this.getY() + 10);
                            // A delay of 3, decremented in this same call, gives a side pair on
                            // every third call at level 0x10.
                            this.fireDelay = 3;
                        }
                    } else if ((this.flags & 8) != 0) {
                        if (this.altFire == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(2, this.getX() + 20, this.getY() + 8);
                        }
                        if (this.fireDelay == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(3, this.getX() + 15, this.getY() + 10);
                            this.bullets[this.nextBulletIndex()].spawnByType(33, this.getX() + 15, this.getY() + 10);
                            this.fireDelay = 6;
                        }
                    } else if ((this.flags & 4) != 0) {
                        if (this.altFire == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(1, this.getX() + 20, this.getY() + 8);
                        }
                        if (this.fireDelay == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(33, this.getX() + 15, this.getY() + 10);
                            this.bullets[this.nextBulletIndex()].spawnByType(3, this.getX() + 15, this.getY() + 10);
                            this.fireDelay = 10;
                        }
                    } else if ((this.flags & 2) != 0) {
                        if (this.altFire == 0) {
                            this.bullets[this.nextBulletIndex()].spawnByType(1, this.getX() + 20, this.getY() + 8);
                        }
                    } else if ((this.flags & 1) != 0 && this.altFire == 0) {
                        this.bullets[this.nextBulletIndex()].spawnByType(0, this.getX() + 20, this.getY() + 8);
                    }
                } else if ((this.flags & 0x10) != 0) {
                    if (this.altFire == 0) {
                        this.bullets[this.nextBulletIndex()].spawnByType(7, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(8, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(9, this.getX() + 20, this.getY() + 13);
                    }
                } else if ((this.flags & 8) != 0) {
                    if (this.altFire == 0) {
                        this.bullets[this.nextBulletIndex()].spawnByType(6, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(8, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(9, this.getX() + 20, this.getY() + 13);
                    }
                } else if ((this.flags & 4) != 0) {
                    if (this.altFire == 0) {
                        this.bullets[this.nextBulletIndex()].spawnByType(5, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(8, this.getX() + 20, this.getY() + 8);
                        this.bullets[this.nextBulletIndex()].spawnByType(9, this.getX() + 20, this.getY() + 13);
                    }
                } else if ((this.flags & 2) != 0) {
                    if (this.altFire == 0) {
                        this.bullets[this.nextBulletIndex()].spawnByType(5, this.getX() + 20, this.getY() + 8);
                    }
                } else if ((this.flags & 1) != 0 && this.altFire == 0) {
                    this.bullets[this.nextBulletIndex()].spawnByType(4, this.getX() + 20, this.getY() + 8);
                }
                // altFire toggles every call, so gated shots fire every second call and the sound
                // plays on the calls in between.
                this.altFire = 1 - this.altFire;
                // For style 0x4000 this countdown only affects the manual-fire first-press check
                // in update.
                if (this.fireDelay > 0) {
                    --this.fireDelay;
                }
                if (this.altFire == 0 && GameFlags.isEffectsOn()) {
                    SoundManager.instance.playSound(2);
                }
            }
        }
    }

    /**
     * Pre-increment: after a reset to 0, the first slot used is 1. A slot last used by a pattern
     * shot (type 1000 or more) gets the 14x12 image back before reuse.
     */
    private int nextBulletIndex() {
        ++this.bulletIndex;
        if (this.bulletIndex == 16) {
            this.bulletIndex = 0;
        }
        // Regular shot types are below 1000 and keep their image. Pattern shots get the 14x12
        // image back so they can be reused.
        if (this.bullets[this.bulletIndex].type >= 1000) {
            this.bullets[this.bulletIndex].setImage(ResourceBank.instance.spriteImage13, 14, 12);
        }
        return this.bulletIndex;
    }

    /**
     * Integer division: the 42 px frame width gives x + 21, and getCenterY uses 29 / 2 = 14.
     */
    public int getCenterX() {
        return this.getX() + this.getWidth() / 2;
    }

    public int getCenterY() {
        return this.getY() + this.getHeight() / 2;
    }
}
