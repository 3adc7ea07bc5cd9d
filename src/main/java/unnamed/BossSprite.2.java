package unnamed;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

/**
 * Boss driven by tick-counted attack patterns. pattern picks the attack and countdown holds its
 * remaining ticks. A firing method reloads countdown once it is 0 or below, acts on particular
 * countdown values, and moves to the next pattern when countdown reaches 0. The movement methods
 * read the same two fields, so their phase boundaries depend on the countdown lengths the firing
 * methods load.
 */
public final class BossSprite extends Sprite {
    public int frameValue;
    public int health;
    public int timer;
    /**
     * Sign of the vertical step in the zigzag moves. It is only ever negated, so it stays 1 or -1.
     */
    public int multiplier = 1;
    /**
     * Ticks left in the current pattern; 0 or below makes the next firing call reload it.
     */
    private int countdown;
    public int counter;
    public int slot;
    public int frameIndex;
    private int pattern;
    private GameState anchor;
    private GameScene pool;
    public int burstCount;

    private void fireVolleys() {
        // Nothing happens until timer passes 70; pattern and countdown keep their values until
        // then.
        if (timer > 70) {
            // 40 ticks for pattern 0, 50 for patterns 1 and 4, 70 for patterns 2 and 3.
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

            // Actions test countdown before it is decremented, so a pattern loaded with N acts on
            // values N down to 1 and lasts N ticks.
            if (countdown > 0) {
                switch (pattern) {
                    case 0:
                        switch (countdown) {
                            case 4:
                            case 8:
                            case 12:
                            case 16:
                            case 20:
                            case 24:
                            case 28:
                                // Two enemies per volley, each on its own slot. Seven volleys fire
                                // at countdown 28 down to 4, 4 ticks apart, after 12 quiet ticks
                                // (40 to 29).
                                this.pool.enemies[this.pool.nextEnemySlot()].spawn(1, 14, -5, 20);
                                this.pool.enemies[this.pool.nextEnemySlot()].spawn(1, 13, -5, 180);
                        }

                        --countdown;
                        break;
                    case 1:
                        switch (countdown) {
                            case 1:
                            case 10:
                            case 20:
                            case 30:
                            case 40:
                                // The slot is read once and kept so spawn and setPosition act on
                                // the same entry. Volleys come at countdown 40, 30, 20, 10 and 1.
                                this.slot = this.pool.nextEnemySlot();
                                this.pool.enemies[this.slot].spawn(10, 9, -5, 100);
                                this.pool.enemies[this.slot].setPosition(this.getX(), this.getY() + 35);
                        }

                        --countdown;
                        this.setFrame(0);
                        break;
                    case 2:
                        switch (countdown) {
                            case 10:
                            case 20:
                            case 30:
                            case 40:
                            case 50:
                                // Five spawns at countdown 50 down to 10; the first 20 of the 70
                                // ticks are quiet. Pattern 3 uses the same timing.
                                this.pool.enemies[this.pool.nextEnemySlot()].spawn(11, 7, -3, 180);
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
                                this.pool.enemies[this.pool.nextEnemySlot()].spawn(11, 8, -3, 15);
                        }

                        --countdown;
                        break;
                    case 4:
                        switch (countdown) {
                            case 5:
                            case 10:
                            case 15:
                                // Three forwards, all in the pattern's last 15 ticks.
                                EventRelay.forward(14, this.getX() + 30, this.getY() + 10);
                        }

                        --countdown;
                        this.setFrame(0);
                }

                // pattern finished: advance to the next one, wrapping around
                if (countdown == 0) {
                    // Frame 1 shows between patterns; patterns 1 and 4 force frame 0 on every tick
                    // they run.
                    this.setFrame(1);
                    ++pattern;
                    // Five patterns here. fireBarrage wraps the same pattern field at 3 and
                    // fireWaves at 9.
                    if (pattern >= 5) {
                        pattern = 0;
                    }
                }
            }
        }
    }

    private void updateMovement() {
        // Walk in 1 pixel left per tick while timer is below 52; fireBarrage starts acting at 53.
        if (timer < 52) {
            this.move(-1, 0);
        } else if (pattern == 0) {
            if (countdown != 0) {
                // Phases are sized against countdowns up to 165, the value fireBarrage loads for
                // pattern 0. Over 165 down to 1 that gives 23 ticks right, 36 up, 34 down-left, 37
                // right-down and 34 in the last leg.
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
                    if (this.getY() - 1 < 120) {
                        this.move(3, this.getY() - 120);
                    } else {
                        this.move(3, -1);
                    }

                    this.setFrame(0);
                }
            } else {
                this.move(1, 0);
            }
        } else if (pattern == 1) {
            // Direction flips whenever countdown is a multiple of 5, so y zigzags in 5-tick legs
            // of ±1 while x gains 1 per tick.
            if (countdown % 5 == 0) {
                multiplier *= -1;
            }

            this.move(1, multiplier);
        } else {
            this.move(1, 0);
        }

    }

    private void fireBarrage() {
        if (timer > 52) {
            // 165 ticks for pattern 0, 100 for pattern 1, 105 for pattern 2.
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
                        // Eleven forwards, at countdown 165, 150 and so on down to 15.
                        if (countdown % 15 == 0) {
                            EventRelay.forward(16, this.getX() + 10, this.getY() + 35);
                        }

                        --countdown;
                        break;
                    case 1:
                        // Six five-shot fans fire at countdown 75, 60, 45, 30, 15 and 1. Three fan
                        // shapes repeat in order: 75 and 30 match, 60 and 15 match, 45 and 1
                        // match. Each shot advances the shot cursor, so a fan uses five
                        // consecutive playerShots entries.
                        switch (countdown) {
                            case 1:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -2, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -3, 0, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -4, 2, 0);
                                break;
                            case 15:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -4, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -3, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -4, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -5, 0, 0);
                                break;
                            case 30:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -4, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -5, 0, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -3, 2, 0);
                                break;
                            case 45:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -2, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -3, 0, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -4, 2, 0);
                                break;
                            case 60:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -4, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -3, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -4, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -5, 0, 0);
                                break;
                            case 75:
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -3, -2, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 30, -4, -1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 35, -5, 0, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 40, -4, 1, 0);
                                GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].fire(14, this.getX() + 10, this.getY() + 45, -3, 2, 0);
                        }

                        --countdown;
                        // Frame 1 while countdown, after the decrement, is 11 to 89.
                        if (countdown < 90 && countdown > 10) {
                            this.setFrame(1);
                        }
                        break;
                    case 2:
                        // Even countdowns 104 down to 76 place 15 effects per run. Each takes the
                        // next hitEffects entry at effectCount and is inserted at layer index 2.
                        if (countdown > 75) {
                            if (countdown % 2 == 0) {
                                GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount].setPosition(this.getX() - 30, this.getY() + 10);
                                GameScene.stage.insert(GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount], 2);
                                GameScene.getInstance().hitEffects[GameScene.getInstance().effectCount].setVisible(true);
                                ++GameScene.getInstance().effectCount;
                            }
                        } else if (countdown == 75) {
                            // 1-based position of this sprite in the layer stack, 0 if not found
                            int layerIndex = 0;

                            // A LayerManager holds a layer at most once, so the first match is the
                            // only one. index + 1 is the slot just behind this sprite, since lower
                            // indices draw on top.
                            for(int index = 0; index < GameScene.stage.size(); ++index) {
                                if (GameScene.stage.getLayerAt(index) == this) {
                                    layerIndex = index + 1;
                                    break;
                                }
                            }

                            this.pool.enemies[this.pool.nextEnemySlot()].spawnAt(54, -9, this.getX() - 35, this.getY() + 20, layerIndex);
                        }

                        --countdown;
                }

                // Frame 0 between patterns; three patterns here, wrapping back to 0.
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

    private void swayMovement() {
        // Walk in 2 pixels left per tick while timer is below 50; fireWaves starts acting at 51.
        if (timer < 50) {
            this.move(-2, 0);
        } else {
            switch (pattern) {
                case 0:
                    if (countdown > 0) {
                        // Suppose this sees countdown 80 down to 1, which is what is left after
                        // fireWaves loads 81 and decrements in the same tick. Then the four
                        // 20-tick legs (0,-5), (-6,5), (0,-5) and (6,5) sum to (0,0), and the boss
                        // ends where it started. Seeing 81 as well leaves it 5 pixels higher.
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
                case 8:
                    if (countdown > 0) {
                        // fireWaves loads 51 for pattern 8. Over countdown 50 down to 1, the ten
                        // ticks above 40 give (-60,-50) and the ten ticks below 11 give (60,50),
                        // so they cancel. The boss stays still for countdown 11 to 40, which
                        // includes the shot at 25.
                        if (countdown > 40) {
                            this.move(-6, -5);
                        } else if (countdown < 11) {
                            this.move(6, 5);
                        }
                    }
                    break;
                default:
                    // Patterns 1 to 7 use the same ±1 vertical zigzag as updateMovement's pattern
                    // 1, flipping on multiples of 5.
                    if (countdown % 5 == 0) {
                        multiplier *= -1;
                    }

                    this.move(0, multiplier);
            }
        }

    }

    private void fireWaves() {
        // Reset on every call, so frameIndex is 1 only on ticks where a branch sets it. That
        // covers all of pattern 0, the first 30 ticks (150 to 121) of patterns 1 to 7, and the
        // firing tick of pattern 8.
        this.frameIndex = 0;
        if (this.timer > 50) {
            // 81 ticks for pattern 0, 150 for patterns 1 to 7, 51 for pattern 8.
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
                        // Unlike every other case here, this decrements before testing. Forwards
                        // therefore happen at 75, 60, 45, 30, 15 and 0: six pairs, the last on the
                        // same tick the pattern ends.
                        --this.countdown;
                        this.frameIndex = 1;
                        if (this.countdown % 15 == 0) {
                            EventRelay.forward(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.forward(14, this.getX() + 12, this.getY() + 15);
                        }
                        break;
                    case 1:
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // One tick at countdown 120 spawns a row of five. x is measured from
                            // anchor.scrollX at 10 to 130 in steps of 30, and y is 20. slot is
                            // read once per enemy so spawn and setPosition hit the same entry.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 2:
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Same five x positions as pattern 1, but at y 177.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 177);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 3:
                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Both rows at once: ten enemies in a single tick.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(5, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 177);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(51, 0, 0, 177);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 177);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 4:
                        // Patterns 4 to 7 add two forwards every 15 ticks, tested before the
                        // decrement. That gives countdown 150 down to 15, ten pairs.
                        if (this.countdown % 15 == 0) {
                            EventRelay.forward(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.forward(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            // Pattern 4 uses x offsets 10, 70 and 130; pattern 5 uses 10, 40 and
                            // 70; pattern 6 uses 70, 100 and 130; pattern 7 uses all five.
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 5:
                        if (this.countdown % 15 == 0) {
                            EventRelay.forward(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.forward(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 6:
                        if (this.countdown % 15 == 0) {
                            EventRelay.forward(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.forward(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 7:
                        if (this.countdown % 15 == 0) {
                            EventRelay.forward(15, this.getX() + 10, this.getY() + 25);
                            EventRelay.forward(14, this.getX() + 12, this.getY() + 15);
                        }

                        if (this.countdown > 120) {
                            this.frameIndex = 1;
                        } else if (this.countdown == 120) {
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 10, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 40, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 70, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 100, 20);
                            this.slot = this.pool.nextEnemySlot();
                            this.pool.enemies[this.slot].spawn(6, 0, 0, 20);
                            this.pool.enemies[this.slot].setPosition(this.anchor.scrollX + 130, 20);
                        } else if (this.countdown < 30) {
                        }

                        --this.countdown;
                        break;
                    case 8:
                        // On the 26th of 51 ticks, eight shots leave one point with
                        // fireInDirection arguments 11 to 18. They take eight consecutive
                        // playerShots entries.
                        if (this.countdown == 25) {
                            int shotX = this.getX() + 15;
                            int shotY = this.getY() + 10;
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 11);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 12);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 13);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 14);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 15);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 16);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 17);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fireInDirection(15, shotX, shotY, 18);
                            this.frameIndex = 1;
                        }

                        --this.countdown;
                }

                if (this.countdown == 0) {
                    this.frameIndex = 0;
                    ++this.pattern;
                    // Nine patterns here; after the last, pattern 0 starts again on the next call.
                    if (this.pattern >= 9) {
                        this.pattern = 0;
                    }
                }
            }
        }

    }
}
