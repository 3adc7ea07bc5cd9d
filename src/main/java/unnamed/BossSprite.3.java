package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class BossSprite extends Sprite {
    public boolean active;
    public int timer;
    public int counter;
    public int frameIndex;

    /**
     * pattern and countdown are shared by updatePieces, fireShots, updateAttack, drift and
     * movePattern. Each method refills countdown from its own table and wraps pattern at its own
     * limit (10, 5 or 6). Two of them driving one instance would decrement countdown twice per
     * tick and mix their tables.
     */
    private int pattern;
    /**
     * countdown is decremented only inside a countdown > 0 check, so it stops at 0. On the next
     * tick the countdown <= 0 branch refills it.
     */
    private int countdown;

    public int aimAngle;

    public int slot;
    public int counter2;
    public int bulletCount;
    public int bulletTimer;
    public int bulletWidth;

    public int multiplier = 1;

    private Sprite frontSprite;
    private Sprite backSprite;
    private int backHealth;
    private int frontHealth;
    private boolean active2;
    private int delay2;

    private GameScene pool;
    private GameState anchor;

    /** Moves the sprite left during the first intro phase (timer < 37). */
    private void scrollLeft() {
        if (timer < 37) {
            this.move(-4, 0);
        }
    }

    /** Spawns four enemies configured (15, 0, 0, 20) at the given offsets and records their slots. */
    private void placeQuad(int ax, int ay, int bx, int by, int cx, int cy, int dx, int dy) {
        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + ax, this.getY() + ay);
        // After a call, counter2, bulletCount, bulletTimer and bulletWidth hold the four enemy
        // slot indices in call order, and slot equals the last one.
        counter2 = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + bx, this.getY() + by);
        bulletCount = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + cx, this.getY() + cy);
        bulletTimer = slot;

        slot = pool.nextEnemySlot();
        pool.enemies[slot].configure(15, 0, 0, 20);
        pool.enemies[slot].setPosition(this.getX() + dx, this.getY() + dy);
        bulletWidth = slot;
    }

    /**
     * Cycles the front/back sprites through ten position patterns, spawning four enemies
     * at the start of each, and after the first 15 ticks of a pattern sets their frames
     * from `frontHealth`/`backHealth`. Both sprites are shown when the timer reaches 37.
     */
    private void updatePieces() {
        if (timer > 37) {
            // countdown <= 0 marks the start of a pattern: both sprites jump to the pattern's
            // layout and a 61-tick cycle begins.
            if (countdown <= 0) {
                switch (pattern) {
                    case 0:
                        countdown = 61;
                        // Offsets are measured from the point (124, 71) relative to this sprite,
                        // in steps of about 18 px (18, 35/36, 53/54). For example, case 0 puts the
                        // front sprite at (x + 89, y + 53).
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
                        // countdown is 61 on a pattern's first tick and reaches 60 only on the
                        // second tick, after the decrement below. The quad therefore spawns once
                        // per pattern, one tick after the layout jump.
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

                // Countdown 61 to 46 gives 16 ticks with both sprites on frame 1 and active2
                // false. Ticks 45 to 1 show the health frames with active2 true.
                if (countdown > 45) {
                    active2 = false;
                    frontSprite.setFrame(1);
                    backSprite.setFrame(1);
                } else {
                    active2 = true;
                    // Frames step down every 500 health. Above 1500 gives frame 2, 1001 to 1500
                    // frame 3, 501 to 1000 frame 4 and 1 to 500 frame 5. Zero or negative falls
                    // back to frame 1.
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

            // This is checked after the decrement, so the last tick of a pattern also advances it.
            // The next tick then enters the countdown <= 0 branch with the new pattern, and each
            // of the 10 patterns lasts 61 ticks.
            if (countdown == 0) {
                pattern++;
                if (pattern >= 10) {
                    pattern = 0;
                }
            }
        } else if (timer == 37) {
            frontSprite.setVisible(true);
            backSprite.setVisible(true);
        }
    }

    /**
     * Moves left during the intro; patterns 3 and 4 lunge left and then spring back right;
     * otherwise creeps slowly right.
     */
    private void drift() {
        if (timer < 40) {
            this.move(-1, 0);
        } else if (pattern == 3) {
            if (countdown > 45) {
                // The lunge and return speeds differ, so the net shift depends on band lengths.
                // For countdown 61 down to 1 it is 16 × -7 + 31 × 1 + 14 × 9 = +45 px.
                this.move(-7, 0);
            } else if (countdown < 15) {
                this.move(9, 0);
            } else {
                this.move(1, 0);
            }
        } else if (pattern == 4) {
            // For countdown 81 down to 1 the net shift is 11 × -5 + 61 × 1 + 9 × 7 = +69 px.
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
     * After the intro (timer above 40) this cycles five patterns. Patterns 0 to 2 run 40 ticks
     * with three flashes, 3 runs 61 ticks spawning enemies, and 4 runs 81 ticks firing two 13-shot
     * volleys.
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
                        // These checks run before the decrement, so in a 40-tick pattern the
                        // flashes fall on ticks 26, 31 and 36.
                        if (countdown == 15 || countdown == 10 || countdown == 5) {
                            Effects.spawnEffect(17, this.getX(), this.getY() + 15);
                            this.setFrame(2);
                        }
                        countdown--;
                        // frameIndex cycles 0, 1, 2 every fourth tick; this method stores it
                        // without applying it to a sprite.
                        if (countdown % 4 == 0) {
                            frameIndex++;
                            if (frameIndex >= 3) {
                                frameIndex = 0;
                            }
                        }
                        break;

                    case 3:
                        // Counting down from 61, the multiples of 15 are 60, 45, 30 and 15, so
                        // four enemies spawn per pattern.
                        if (countdown % 15 == 0) {
                            pool.enemies[pool.nextEnemySlot()].configure(16, 1, -7, 15);
                        }
                        frameIndex = 0;
                        countdown--;
                        break;
                    case 4: {
                        // frameIndex cycles 0, 1 here. A volley sets it to 2, and the next
                        // multiple of 4 wraps it back to 0 because the check is >= 2.
                        if (countdown % 4 == 0) {
                            frameIndex++;
                            if (frameIndex >= 2) {
                                frameIndex = 0;
                            }
                        }
                        // With countdown loaded at 81, the volleys fall on tick 22 (countdown 60)
                        // and tick 52 (countdown 30).
                        if (countdown == 30) {
                            // The 13 shots trace a box around the sprite origin. The top edge runs
                            // x + 0 to x + 50, with the fourth shot lowered by 5. The right edge
                            // runs y + 10 to y + 30 at x + 50, with a corner at (x + 45, y + 40).
                            // The left edge is at x - 10, from y + 30 up to y + 10, with the first
                            // of those at x - 5.
                            int spawnX = this.getX();
                            int spawnY = this.getY();
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 18);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 181);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 182);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY + 5, 11);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 111);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 112);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 12);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 121);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 122);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX - 5, spawnY, 13);
                            spawnY -= 10;
                            spawnX -= 60;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX + 5, spawnY, 17);
                            spawnY -= 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 171);
                            spawnY -= 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 172);
                            frameIndex = 2;
                        }
                        // This is the same volley as at countdown 30; keep both blocks alike when
                        // changing either.
                        if (countdown == 60) {
                            int spawnX = this.getX();
                            int spawnY = this.getY();
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 18);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 181);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 182);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY + 5, 11);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 111);
                            spawnX += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 112);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 12);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 121);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 122);
                            spawnY += 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX - 5, spawnY, 13);
                            spawnY -= 10;
                            spawnX -= 60;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX + 5, spawnY, 17);
                            spawnY -= 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 171);
                            spawnY -= 10;
                            pool.playerShots[pool.advanceShotCursor()].configure(14, spawnX, spawnY, 172);
                            frameIndex = 2;
                        }
                        countdown--;
                        break;
                    }
                }
                // This sits inside the countdown > 0 block, so it runs right after the decrement
                // that reaches 0.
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
        if (timer < 40) {
            this.move(2, 0);
        } else if (countdown > 0) {
            switch (pattern) {
                case 0:
                    // The first band lasts 31 ticks and the others 30. In the four middle bands
                    // the sprite and frontSprite take turns moving diagonally, so both gain 240 px
                    // in x and 0 in y, and the front keeps its offset from the boss.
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
                    // Above 215 only the boss moves, 1 px back per tick, which matches
                    // updateAttack adding frontSprite at countdown 216. The four swap bands again
                    // give both sprites 240 px in x and 0 in y.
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
                    // The raise band (101 to 86) and the lower band (25 to 10) each last 16 ticks
                    // at 3 px, so the vertical moves cancel.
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
                default:
                    this.move(2, 0);
                    break;
            }
        } else {
            this.move(2, 0);
        }
    }

    /**
     * After the intro this cycles six patterns lasting 191, 250, 135, 135, 31 and 121 ticks;
     * pattern wraps after 5. While timer is 40 or less, the sprite frame is set from counter every
     * other tick.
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
                // Every fifth tick frontSprite alternates between frames 0 and 1. In blink bands
                // the setFrame calls below override that frame in the same tick.
                if (countdown % 5 == 0) {
                    frameIndex++;
                    if (frameIndex >= 2) {
                        frameIndex = 0;
                    }
                    frontSprite.setFrame(frameIndex);
                }

                switch (pattern) {
                    case 0:
                        // Counting down from 191, the multiples of 50 are 150, 100 and 50, so
                        // three pairs spawn.
                        if (countdown % 50 == 0) {

                            pool.enemies[pool.nextEnemySlot()].configure(5, 0, -1, 16);
                            pool.enemies[pool.nextEnemySlot()].configure(51, 0, -1, 182);
                        }
                        // frontSprite is added to the stage at 190 and removed at 1 within this
                        // pattern; pattern 1 pairs 216 with 31. Keep each add paired with a remove
                        // inside the same pattern.
                        if (countdown == 190) {
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.x + 5, this.getY());
                        } else if (countdown > 165) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                        } else if (countdown == 165) {
                            active2 = true;
                        } else if (countdown < 25) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                            if (countdown == 1) {
                                active2 = false;
                                frontSprite.setVisible(false);
                                GameScene.stage.remove(frontSprite);
                            }
                        }
                        countdown--;
                        break;
                    case 1:
                        if (countdown == 216) {
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.x + 106, this.getY());
                        } else if (countdown > 190) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                        } else if (countdown == 190) {
                            active2 = true;
                            frontSprite.setFrame(0);
                        } else if (countdown < 55) {
                            if (countdown % 2 == 0) {
                                frontSprite.setFrame(3);
                            } else {
                                frontSprite.setFrame(0);
                            }
                            if (countdown == 31) {
                                active2 = false;
                                frontSprite.setVisible(false);
                                GameScene.stage.remove(frontSprite);
                            }
                        }
                        countdown--;
                        break;
                    case 2:
                        // The y values 25, 67, 131 and 163 are absolute; only x follows the
                        // sprite, at getX() + 55.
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
                        // This fires only at countdown 1, the last tick of the 31-tick pattern.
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
                        // This gives ten shots, one every six ticks from countdown 82 down to 28.
                        if (countdown == 28 || countdown == 34 || countdown == 40 || countdown == 46 || countdown == 52
                                || countdown == 58 || countdown == 64 || countdown == 70 || countdown == 76
                                || countdown == 82) {
                            pool.playerShots[pool.advanceShotCursor()].configure(15, this.getX() + 30, this.getY() + 45, 2);
                            frameIndex = 2;
                        }
                        countdown--;
                        break;
                }
            }

            if (countdown == 0) {
                pattern++;
                if (pattern >= 6) {
                    pattern = 0;
                }
            }
        } else {
            if (timer % 2 == 0) {
                this.setFrame(counter);
            }
        }
    }
}
