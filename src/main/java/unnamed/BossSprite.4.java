package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class BossSprite extends Sprite {
    private GameState anchor;
    private GameScene pool;
    private int pattern;
    public int counter;
    private int countdown;
    public int timer;
    public int slot;
    public int multiplier = 1;
    public int frameIndex;
    public int frameValue;
    private boolean active;
    private Sprite frontSprite;
    private Sprite backSprite;
    private int gridHeight;
    
    private void updatePosition() {
        // Below timer 35 the boss slides in 2 a tick. Otherwise it follows the current pattern, or
        // drifts right by 1 when no cycle is running.
        if(this.timer < 35) {
            this.move(-2, 0);
        }else if(this.countdown > 0) {
            switch(this.pattern) {
            case 0:
                // Over the 80 ticks of pattern 0, x changes by 20 - 45 - 45 + 75 + 75 = 80 and y
                // by 60 - 60 - 60 + 60 = 0. The boss ends where a drift of 1 a tick would leave
                // it, so keep the segment lengths paired if you retime them.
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
                // Visible pool enemies get the same vertical moves as the boss, so its shots keep
                // formation. Net y over ticks 70 to 31 is -70 + 140 - 70 = 0.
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
     * This acts only when timer exceeds 35. When countdown runs out it reloads for the current
     * pattern, runs one tick, and moves to the next pattern once the count reaches 0.
     */
    private void runAttackCycle() {
        if(this.timer > 35) {
            // Pattern lengths are 80, 110 and 185 ticks, and updatePosition's thresholds are tied
            // to them.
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
                    // From 80 down to 8 this fires 10 pairs, 20 shots, at y 15 and 185.
                    if(this.countdown % 8 == 0) {
                        this.pool.enemies[this.pool.nextEnemySlot()].launch(1, 14, -5, 15);
                        this.pool.enemies[this.pool.nextEnemySlot()].launch(1, 13, -5, 185);
                    }
                    if(this.countdown % 3 == 0) {
                        this.frameIndex++;
                        if(this.frameIndex >= 4)
                            this.frameIndex = 1;
                    }
                    this.countdown--;
                    break;
                case 1:
                    if(this.countdown > 90) {
                        if(this.countdown > 105)
                            this.frameIndex = 2;
                        if(this.countdown > 100)
                            this.frameIndex = 3;
                        if(this.countdown > 95)
                            this.frameIndex = 4;
                    }else if(countdown == 90) {
                        frameIndex = 5;
                        slot = this.pool.nextEnemySlot();
                        this.pool.enemies[slot].spawn(71, 0, 1, 0, 60);
                        this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                        slot = this.pool.nextEnemySlot();
                        this.pool.enemies[slot].launch(7, 1, -9, 0);
                        this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                    }else if(countdown > 30) {
                        if(countdown % 3 == 0) {
                            slot = this.pool.nextEnemySlot();
                            this.pool.enemies[slot].launch(71, 1, -9, 0);
                            this.pool.enemies[slot].setPosition(this.getX() - 15, this.getY() + 22);
                        }
                        // With a reload of 110 this toggles at 75, 60 and 45. That is an odd
                        // count, so the value carried into the next cycle alternates between runs.
                        if(countdown % 15 == 0) {
                            if(frameValue == 67) {
                                frameValue = 30;
                            }else {
                                frameValue = 67;
                            }
                        }
                        for(int i = 0;i < 20;i++) {
                            // Enemies already on frame 29 or of kind 1002 keep their own frame.
                            // The loops here assume the pool has at least 20 enemies.
                            if(this.pool.enemies[i].isVisible() && this.pool.enemies[i].getFrame() != 29 && this.pool.enemies[i].type != 1002)
                                this.pool.enemies[i].setFrame(frameValue);
                        }
                    }else {
                        // From 20 to 5 the frame steps back 4, 3, 2, 1 every 5 ticks.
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
                    // From 164 down to 136 the blink below overwrites this frame each tick.
                    if(this.countdown % 3 == 0) {
                        this.frameIndex++;
                        if(this.frameIndex >= 2)
                            this.frameIndex = 0;
                        frontSprite.setFrame(frameIndex);
                        backSprite.setFrame(frameIndex);
                    }
                    if(this.countdown <= 165)
                        if(this.countdown == 165) {
                            GameScene.stage.insert(frontSprite, 0);
                            frontSprite.setVisible(true);
                            frontSprite.setPosition(anchor.scrollX + 18, this.getY() - 55);
                            GameScene.stage.insert(backSprite, 0);
                            backSprite.setVisible(true);
                            backSprite.setPosition(anchor.scrollX + 18, this.getY() + 55);
                        }else if(this.countdown > 135) {
                            if(countdown % 2 == 0) {
                                frontSprite.setFrame(6);
                                backSprite.setFrame(6);
                            }else {
                                frontSprite.setFrame(0);
                                backSprite.setFrame(0);
                            }
                        }else if(this.countdown == 120) {
                            active = true;
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 23, getY() - 4, 11);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 45, getY() + 4, 12);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 50, getY() + 26, 13);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 45, getY() + 49, 14);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 23, getY() + 55, 15);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 4, getY() + 49, 16);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() - 4, getY() + 26, 17);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 4, getY() + 4, 18);
                        }else if(this.countdown == 100) {
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 23, frontSprite.getY() - 4, 11);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 45, frontSprite.getY() + 4, 12);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 50, frontSprite.getY() + 26, 13);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 45, frontSprite.getY() + 49, 14);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 23, frontSprite.getY() + 55, 15);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 4, frontSprite.getY() + 49, 16);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() - 4, frontSprite.getY() + 26, 17);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, frontSprite.getX() + 4, frontSprite.getY() + 4, 18);
                        }else if(this.countdown == 80) {
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 23, backSprite.getY() - 4, 11);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 45, backSprite.getY() + 4, 12);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 50, backSprite.getY() + 26, 13);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 45, backSprite.getY() + 49, 14);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 23, backSprite.getY() + 55, 15);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 4, backSprite.getY() + 49, 16);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() - 4, backSprite.getY() + 26, 17);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, backSprite.getX() + 4, backSprite.getY() + 4, 18);
                        }else if(this.countdown == 60) {
                            active = false;
                            frontSprite.setVisible(false);
                            GameScene.stage.remove(frontSprite);
                            backSprite.setVisible(false);
                            GameScene.stage.remove(backSprite);
                        }else if(this.countdown == 40) {
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 23, getY() - 4, 11);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 45, getY() + 4, 12);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 50, getY() + 26, 13);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 45, getY() + 49, 14);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 23, getY() + 55, 15);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 4, getY() + 49, 16);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() - 4, getY() + 26, 17);
                            this.pool.playerShots[this.pool.advanceShotCursor()].fire(14, getX() + 4, getY() + 4, 18);
                        }
                    this.countdown--;
                    break;
                }
            }
            if(this.countdown == 0) {
                // Patterns cycle 0, 1, 2, 0.
                this.pattern++;
                if(this.pattern >= 3)
                    this.pattern = 0;
            }
        }
    }
}
