package unnamed;

import javax.microedition.lcdui.game.Sprite;

/** Boss entity. */
public final class BossSprite extends Sprite {

    /**
     * Part sprites given FR_HIT must have at least seven frames, since Sprite.setFrame throws
     * IndexOutOfBoundsException for an index outside the frame sequence.
     */
    private static final int FR_HIT = 6;

    public int points;
    /**
     * Despite the name, takeHit and checkCollision switch on this as a kind code (8001 to 8012)
     * that picks the hit shapes. Damage is taken from health2.
     */
    public int health;
    public int health2;
    public int timer;
    public int frameIndex;
    public int counter;
    public int delay;
    public int phase;
    public boolean active;
    private Sprite frontSprite;
    private boolean active2;
    private Sprite backSprite;
    /**
     * Indices 0 to 9 are read without a length check, so patterns 1 to 5 and kind 8008 need at
     * least ten entries. Patterns 1 to 5 also need all ten to be non-null.
     */
    private Sprite[] segments;
    private int frontHealth;
    private int backHealth;
    private GameState anchor;
    private GameScene pool;
    private int pattern;
    private int countdown;
    public int slot;
    public int step = 1;
    public int tick;
    /**
     * Starts at 0, so the first even tick uses pose 0. After that it cycles 1 to 32 and never
     * returns to 0.
     */
    private int segmentIndex;

    /** Recompute position & sprite-part pose based on phase + countdown. */
    private void updateSegments() {

        int dy = 0;
        int dx = 0;


        // The entry drift stops at timer 45, but updateStage only starts above 45. At exactly 45
        // the boss follows countdown, which is still untouched.
        if (this.timer < 45) {
            dy=-2;
            dx = -3;
        } else {

            if (this.countdown > 0) {

                switch (this.pattern) {

                case 0:
                    // Each band covers about 20 countdown steps. Horizontal moves roughly cancel
                    // (-2 then +2 for about 40 steps each), while vertical adds up to about 2*20 -
                    // 6*40 + 2*20 = -160. The final else cannot run, because countdown > 0 here.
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

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Segments move by the same (0,-2) as the boss body, so they keep their
                    // offsets from it during patterns 1 to 5.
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
                dy = -2;
                dx = 0;
            }
        }

        this.move(dx, dy);  

        // every other tick advance the pose sequence, otherwise reset to the base pose
        if (this.timer % 2 == 0) {
            this.applyPose(dx,dy, this.segmentIndex);
            this.segmentIndex++;
            if (this.segmentIndex >= 33) {
                this.segmentIndex = 1;
            }
        } else {
            this.applyPose(dx,dy,0);
        }



    }




    /** Drive current phase countdown + spawn enemy waves. */
    private void updateStage() {
        if (this.timer > 45) {

            // The countdown reloads only once it is at or below 0. A pattern outside 0 to 10
            // leaves it unchanged. A negative countdown never reloads, never decrements and never
            // advances the pattern.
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
                if (this.countdown % 5 == 0) {
                    this.frameIndex++;
                    if (this.frameIndex >= 5) {
                        this.frameIndex = 0;
                    }
                }

                // Pattern 0 also checks after its decrement, so frameIndex steps on two ticks in a
                // row out of every five. Example: 81 goes to 80 (step), then 80 (step) goes to 79.
                switch (this.pattern) {
                case 0:
                    this.countdown--;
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

                    // 60 is the first value after the reload. From 59 down to 16, except 50,
                    // frameIndex is pinned to 1, which overrides the advance above. Only at 15 and
                    // below does the cycle show.
                    if (this.countdown == 60) { 
                        segments[0].setFrame(1);
                    } else {
                        if (this.countdown == 50) {
                            EffectFactory.spawn(17, this.segments[0].getX() + 2, this.segments[0].getY() + 2); 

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
                    // The countdown runs freely down to 7, then drops only on ticks where timer %
                    // 4 == 0. That gives 7 spawn pairs (countdown 7 to 1), and the phase length
                    // depends on timer moving.
                    if (this.countdown < 8) {
                        if (this.timer % 4 == 0) {
                            // spawn wave off the sides
                            this.slot = this.pool.nextEnemySlot();
                            // Both enemies share x 176. Their y values are anchor.offset + 260 and
                            // anchor.offset + 420.
                            this.pool.enemies[this.slot].configure(1, 14, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(1, 13, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 7:

                    if (this.countdown < 6) {
                        // Same scheme as pattern 6 with a threshold of 6 and timer % 10, giving 5
                        // spawn pairs.
                        if (this.timer % 10 == 0) {
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(10, 15, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(10, 16, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 8:
                    // Threshold 4 with timer % 10 gives 3 spawn pairs.
                    if (this.countdown < 4) {
                        if (this.timer % 10 == 0) {			

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(11, 1, -5, 20 );
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + 20);

                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].configure(11, 1, -5, 20 * 9);
                            this.pool.enemies[this.slot].setPosition(176, this.anchor.offset + 240 + (20 * 9));


                            this.countdown--;
                        }
                    } else {
                        this.countdown--;
                    }
                    break;
                case 9:
                    // Fires once per pass, on the tick the countdown equals 50. It spawns two rows
                    // of four at x 30 to 120, at y anchor.offset + 255 and + 425.
                    if (this.countdown == 50) {
                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(30, this.anchor.offset + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(60, this.anchor.offset + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(90, this.anchor.offset + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(120, this.anchor.offset + 240 + 15);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(30, this.anchor.offset + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(60, this.anchor.offset + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(90, this.anchor.offset + 240 + 185);

                        this.slot = this.pool.nextEnemySlot();
                        this.pool.enemies[this.slot].configure(2, 99, 0, 67 );
                        this.pool.enemies[this.slot].setPosition(120, this.anchor.offset + 240 + 185);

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
            if (this.countdown == 0) {
                // The wrap happens before the value can reach 10, so this cycle runs patterns 0 to
                // 9 and never enters case 10 by itself.
                this.pattern++;
                if (this.pattern >= 10) {
                    this.pattern = 0;
                }
            }
        }
    }




    /** Apply damage to all boss parts; returns true on any contact. */
    public boolean takeHit(Bullet bullet) {
        // bullet.speed is the damage dealt. life = -1 marks the bullet as used up. Kinds not
        // listed here, such as 8009, let bullets pass.
        switch (this.health) {
        case 8001:
        case 8002:
        case 8003:
        case 8005:
            if (bullet.collidesWith(this, true)) {

                bullet.life = -1;

                this.health2 -= bullet.speed;

                if (this.active) {
                } else {
                    this.setFrame(this.counter);
                }

                return true;
            }
            break;
        case 8004:
            boolean damaged = false;
            // Parts are skipped when null, invisible or at zero health, or while active2 is false.
            if (this.frontSprite != null && this.frontSprite.isVisible()) {
                if (this.frontHealth > 0) {
                    if (this.active2) {
                        // check collision
                        if (bullet.collidesWith(this.frontSprite, false)) {
                            bullet.life = -1;
                            this.frontHealth -= bullet.speed;
                            if (this.active) {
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
                    if (this.active2) {
                        // check collision
                        if (bullet.collidesWith(this.backSprite, false)) {
                            // A bullet already marked here can still damage the back part, so one
                            // bullet overlapping both parts damages each.
                            bullet.life = -1;
                            this.backHealth -= bullet.speed;
                            if (this.active) {
                            } else {
                                this.backSprite.setFrame(FR_HIT);
                            } 
                            damaged = true;
                        }
                    }

                }

            }
            // Recomputed on every call, even when nothing was hit, so health2 for kind 8004 always
            // reflects the two part values.
            this.health2 = this.backHealth + this.frontHealth;
            return damaged;
        case 8006:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health2 -= bullet.speed;
                if (this.active) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            }
            break;        
        case 8007:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health2 -= bullet.speed;
                if (this.active) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            }
            break;        
        
        case 8008:
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                this.health2 -= bullet.speed;
                if (this.active) {
                } else {
                    this.setFrame(this.counter);
                }
                return true;
            } else {
                // Segments only soak up bullets. They return true without lowering any health.
                for (int si = 0; si < 10; si++) {
                    if (this.segments[si] != null) {
                        if (this.segments[si].isVisible() && this.active2) {
                            if (bullet.collidesWith(this.segments[si], true)) {
                                bullet.life = -1;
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
            // These kinds absorb bullets but never lose health here.
            if (bullet.collidesWith(this, true)) {
                bullet.life = -1;
                return true;
            }
            break;        
        default:
            break;
        }
        return false;
    }

    public boolean checkCollision(Player2 plr) {
        switch (this.health) {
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
            // Unlike takeHit, nothing is null-checked here. Kind 8004 needs both frontSprite and
            // backSprite, and kinds 8006 and 8007 need the parts they test.
            if (this.frontSprite.isVisible()) {
                // check collision
                if (this.active2) {
                    // Player contact ignores part health, so a visible part at 0 still collides.
                    if (plr.collidesWith(this.frontSprite, false)) {
                        damage = true;
                    }
                }
            }
            if (this.backSprite.isVisible()) {
                // check collision
                if (this.active2) {
                    if (plr.collidesWith(this.backSprite, false)) {
                        damage = true;
                    }
                }
            }
            this.health2 = this.backHealth + this.frontHealth;
            return damage;
        case 8006:
            if (plr.collidesWith(this, true)) {
                return true;
            }

            // Here the front part uses pixel-level collision, while kind 8004 uses bounding boxes.
            if (this.frontSprite.isVisible() && this.active2) {
                if (plr.collidesWith(this.frontSprite, true)) {
                    return true;
                }
            }
            
            
            break;        
        case 8007:
            if (plr.collidesWith(this, true)) {
                return true;
            }

            if (this.frontSprite.isVisible() && this.active2) {
                if (plr.collidesWith(this.frontSprite, true)) {
                    return true;
                }
            }
            
            if (this.backSprite.isVisible() && this.active2) {
                if (plr.collidesWith(this.backSprite, true)) {
                    return true;
                }
            }            
            break;  
            
            
        case 8008:
            if (plr.collidesWith(this, true)) {
                return true;
            }  else {
                for (int si = 0; si < 10; si++) {
                    if (this.segments[si] != null) {
                        if (this.segments[si].isVisible() && this.active2) {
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
    
    

    public void updateDamage() {
        if (GameFlags.getMode() != 3) {
            if (this.isVisible()) {
                if (this.health2  > 0) {
                    // Not clamped, so the value can go negative. Example: 50 becomes -30.
                    this.health2 -= 80;

                    this.setFrame(this.counter);
                }
            }
        } else {
            if (this.isVisible()) {
                if (this.health2  > 0) {

                    // The 40 goes to each part while both are alive, and otherwise to the
                    // survivor. Both parts are clamped at 0. Example: front 30 and back 100 become
                    // 0 and 60, so health2 is 60.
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

            // Runs even when the boss is invisible, keeping health2 equal to the sum of the parts.
            this.health2 = this.backHealth + this.frontHealth;

        }

    }


    /**
     * Toggles once every delay + 1 calls. phase must start at or below delay with delay >= 0, or
     * the equality is never met and phase keeps growing.
     */
    private void animateFlash() {
        if (this.phase == this.delay) {
            this.phase = 0;

            if (this.timer > 50) {
                // Above 50 and from 1 to 25, frameIndex alternates between 0 and counter. From 26
                // to 50 it alternates between 0 and 1, and only on calls where timer % 3 == 0. If
                // counter is 0, the frame stays at 0.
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
            this.phase++;
        }
    }
    
    
    


    private void spawnWave() {

        // Both this toggle and the one below run on the same call.
        if (this.timer % 3 == 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = 1;
            } else {
                this.frameIndex = 0;
            }
        }

        // On ticks where timer % 3 == 0 the two toggles cancel out from 0 or counter. Example: 0
        // goes to 1 and then back to 0.
        if (this.timer > 170) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }

        } else if (this.timer == 170) {
            // side waves
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            // In these waves anchor.offset shifts x, while updateStage adds it to y.
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 20, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 50, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 80, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 110, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 6, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 140, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 0, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 30, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 60, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 90, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 5, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 120, 185);

        } else if (this.timer == 120) {
            // side waves
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            // A left column at x + 5 and a right column at x + 156, each five enemies tall from
            // about y 25 to 173.
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 5, 25);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 5, 57);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 5, 88);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 5, 121);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 2, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 5, 151);


            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 156, 46);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 156, 78);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 156, 110);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 156, 142);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 1, -3, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 156, 173);



        } else if (this.timer == 70) {
            // top row
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 30, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 60, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 90, 15);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 120, 15);

            // bottom row
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 30, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 60, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 90, 185);

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(2, 99, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 120, 185);

        } else if (this.timer < 30 && this.timer > 0) {

            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }
        }
    }

    
    
    private void spawnSideWave() {

        if (this.timer % 3 == 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = 1;
            } else {
                this.frameIndex = 0;
            }
        }

        // The same cancelling double toggle as spawnWave applies above 30.
        if (this.timer > 30) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }

        } else if (this.timer == 30) {
            // top row
            this.slot = this.pool.nextEnemySlot();
            // Eight enemies outline three sides of a box: x 20 to 80 along the top, down x + 80 to
            // y 131, and back along y 131.
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 20, 36);
            // Assigned after spawnByPattern, so this 99 holds whatever that call set.
            this.pool.enemies[this.slot].dy = 99;


            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 50, 36);
            this.pool.enemies[this.slot].dy = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 80, 36);
            this.pool.enemies[this.slot].dy = 99;


            // second line 
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 80, 67);
            this.pool.enemies[this.slot].dy = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 80, 100);
            this.pool.enemies[this.slot].dy = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 80, 131);
            this.pool.enemies[this.slot].dy = 99;

            // bottom row
            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 50, 131);
            this.pool.enemies[this.slot].dy = 99;

            this.slot = this.pool.nextEnemySlot();
            this.pool.enemies[this.slot].configure(110, 1, 1, 67 );
            this.pool.enemies[this.slot].setPosition(this.anchor.offset + 20, 131);
            this.pool.enemies[this.slot].dy = 99;

        } else if (this.timer > 0) {
            if (this.frameIndex == 0) {
                this.frameIndex = this.counter;
            } else {
                this.frameIndex = 0;
            }
        }  
    }

}
