package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class EnemySprite extends Sprite {
    public int timer;
    /**
     * Hit points, and also the death counter: positive means alive, and from 0 down to -4 it drives
     * the transition in update().
     */
    public int hp;
    public int type, pattern;
    public int deathFrame;
    private GameState gameState = GameState.getInstance();
    private GameScene manager = GameScene.getInstance();
    /**
     * First transition frame; update() advances it on each death tick.
     */
    private int animFrame;
    private int currentFrame;
    private int velocityX, velocityY;
    /**
     * The original _speed, kept for patterns 50 and 51 after velocityX changes.
     */
    private int startX;
    /**
     * Shots left in type 14's current burst.
     */
    public int burst;
    private int baseFrame, endFrame;
    public int scoreValue;
    /**
     * Volley size for types 103 to 111, copied from the pattern argument.
     */
    private int bulletCount;
     

    public EnemySprite() {
        super(ResourceBank.instance.spriteImage05, 40,35);
    }
    
        /**
         * Restores the default sheet and 40x35 frame size. Types 14, 15 and 18 replace the image,
         * and configure() for other types never sets it back, so a sprite reused after one of
         * those needs this first.
         */
        public void reset() {
      
        setImage(ResourceBank.instance.spriteImage05,40,35);
        setVisible(false);
    }
        
      /**
       * configure() assigns its own timer, so the caller's lifetime has to be written after it or
       * it would be overwritten.
       */
      public void spawn(int type, int p1, int p2, int p3, int timer) {
          this.configure(type ,p1 ,p2 , p3);  
          this.timer = timer;
}

    // places a squirmer (type 18) directly at the given position and layer
    public void spawnSquirmer(int _pattern, int _speed, int _x, int _y, int _layer) {
        this.type = 18;
        this.timer = 80;
        this.pattern = _pattern;
        this.velocityX = _speed;
        this.velocityY = PlayerShip.scrollY;
        this.startX = _speed;
        setPosition(_x, _y);
        setImage(ResourceBank.instance.spriteImage06,200,14);
        defineCollisionRectangle(0,1,200,14);
        this.hp=10000;
        baseFrame = 0;
        endFrame = 0;
        currentFrame=0;
        deathFrame = 0;
        animFrame = 0;
        setFrame(baseFrame);
        setVisible(true);
        GameScene.stage.insert(this, _layer);
    }
        
           
        

 /**
  * The timer defaults to 50 ticks unless the type or pattern below overrides it. startX keeps the
  * original _speed for patterns 50 and 51 even after velocityX is changed.
  */
 public void configure(int _type, int _pattern, int _speed, int _y) {
        this.timer = 50;
        this.type = _type;
        this.pattern = _pattern;
        this.velocityX = _speed;
        this.velocityY = PlayerShip.scrollY;
        this.startX = _speed;

        // configure each enemy type by its numeric ID
        switch (_type) {
            case 1: // purple
                defineCollisionRectangle(1,1,15,7);
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 2;
                baseFrame = 3;
                endFrame = 4;
                currentFrame=3;
                deathFrame = 5;        
                break;

            case 2: //cute red ship is now ID 2
                defineCollisionRectangle(1,1,13,11);
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 3;
                baseFrame = 6;
                endFrame = 7;
                currentFrame=6;
                deathFrame = 8;                   
                break;


            case 3: //cute orange ship is now ID 3
                defineCollisionRectangle(1,1,12,11);
                this.timer=180;
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 6;
                baseFrame = 9;
                endFrame = 10;
                currentFrame=9;
                deathFrame = 11;              
                break;

            case 4: // cute black/yellow ship (ID 4)
                defineCollisionRectangle(0,0,10,13);
                this.timer=180;
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 6;
                baseFrame = 12;
                endFrame = 13;
                currentFrame=12;
                deathFrame = 14;              
                break;		
                        
            case 5: //cute black/blue ship - fires at player (ID 5)
                this.timer=105; 
                defineCollisionRectangle(0,0,19,11);
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 4;
                baseFrame = 15;
                endFrame = 17;
                currentFrame=15;
                deathFrame = 18;              
                break;

            case 6: //cute black/red ship (ID 6)
                this.timer=105; 
                defineCollisionRectangle(0,0,12,10);    
                this.hp=10000;
                baseFrame = 23;
                endFrame = 24;
                currentFrame=23;
                deathFrame = 25;         
                break;		

            case 7: //squiggle snake (ID 7)
                this.timer=22;
                defineCollisionRectangle(1,1,38,12);    
                this.hp=10000;
                baseFrame = 29;
                endFrame = 29;
                currentFrame=29;
                deathFrame = 29;         
                this.animFrame = 0;
                break;  

            case 8: // strafing enemy - blue purple (ID 8)
                defineCollisionRectangle(7,1,20,16);
                this.scoreValue = 30;
                this.animFrame = 31;
                this.hp = 4;
                baseFrame = 38;
                endFrame = 39;
                currentFrame=38;
                deathFrame = 40;              
                break;	

            case 10: //cute quad (ID 10)
                defineCollisionRectangle(1,2,30,15);
                this.scoreValue = 20;
                this.animFrame = 31;
                this.hp = 5;
                baseFrame = 44;
                endFrame = 46;
                currentFrame=44;
                deathFrame = 47;
                break;

            case 11: //cute volcano bombers (ID 11)
                defineCollisionRectangle(0,4,40,16);
                this.scoreValue = 30;
                this.animFrame = 31;
                this.hp = 20;
                baseFrame = 52;
                endFrame = 54;
                currentFrame=52;
                deathFrame = 55;
                break;

            case 12: //cute skulls (ID 12)
                defineCollisionRectangle(1,2,27,20);
                this.scoreValue = 30;
                this.animFrame = 31;
                this.hp = 15;
                baseFrame = 56;
                endFrame = 60;
                currentFrame=56;
                deathFrame = 61; 
                break;

            case 13://bats (ID 13)
                defineCollisionRectangle(3,6,30,27);
                // Patterns 2, 5, 6 and 10 overwrite this velocityX again below, and startX still
                // holds _speed.
                this.velocityX = -3;
                this.scoreValue = 50;
                this.animFrame = 31;
                this.hp = 70;
                baseFrame = 62;
                endFrame = 65;
                currentFrame=62;
                deathFrame =66;
                break;

            case 14://cute exploding green boat
                setImage(ResourceBank.instance.spriteImage28,31,29);
                defineCollisionRectangle(0,0,31,29);
                this.scoreValue = 50;
                this.animFrame = 24;
                this.hp = 70;
                baseFrame = 0;
                endFrame = 1;
                currentFrame=0;
                deathFrame =3;
                // With this lifetime, pattern 55's "timer > 999960" test holds for exactly the
                // first 40 ticks (1000000 - 999960). Shorter-lived types never enter that branch.
                this.timer=1000000;
                break;

            case 15://ducking tentacle
                setImage(ResourceBank.instance.spriteImage42,16,16);
                defineCollisionRectangle(0,0,16,16);    
                this.timer=60;
                this.scoreValue = 5;
                this.animFrame =0;
                this.hp = 10;
                baseFrame = 0;
                endFrame = 0;
                currentFrame=0;
                deathFrame = 6;
                break;	

            case 16: // strafing enemy - blue orange (ID 16)
                defineCollisionRectangle(7,1,20,16);
                this.scoreValue = 30;
                this.animFrame = 31;
                this.hp = 4;
                baseFrame = 41;
                endFrame = 42;
                currentFrame=41;
                deathFrame = 43;              
                break;

            case 17: //cute quad (ID 17)
                defineCollisionRectangle(1,2,30,15);
                this.scoreValue = 20;
                this.animFrame = 31;
                this.hp = 5;
                baseFrame = 48;
                endFrame = 50;
                currentFrame=48;
                deathFrame = 51;
                break;

            case 18: //squiggle snake (ID 18)
                setImage(ResourceBank.instance.spriteImage06,200,14);
                defineCollisionRectangle(0,1,200,14);    
                this.hp=10000;
                this.animFrame = 0;
                baseFrame = 0;
                endFrame = 0;
                currentFrame=0;
                deathFrame = 0;         
                break;   
   

            case 51: //cute black/blue ship (ID 51) - for boss
                this.timer=105; 
                defineCollisionRectangle(0,0,19,11);
                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 4;
                baseFrame = 19;
                endFrame = 21;
                currentFrame=19;
                deathFrame = 22;   
                break;	
  
            case 61: //cute black/red ship (ID 61) - for boss
                this.timer=105; 
                defineCollisionRectangle(0,0,12,10);    
                this.hp=10000;
                baseFrame = 26;
                endFrame = 27;
                currentFrame=26;
                deathFrame = 28;         
                break;

            case 71: //squiggle snake (ID 71) - for boss
                this.timer=22;
                defineCollisionRectangle(1,1,38,12);    
                this.hp=10000;
                baseFrame = 30;
                endFrame = 30;
                currentFrame=30;
                deathFrame = 30;         
                this.animFrame = 0;
                break;

            // bulletCount reuses the pattern argument, so for these types _pattern is a count, not
            // a movement pattern. A value of 0 or less gives an empty volley.
            case 103: // red shield mine
            case 104: // red shield mine
            case 105: // red shield mine
            case 106: // red shield mine
            case 107: // red shield mine
            case 108: // red shield mine
            case 109: // red shield mine
            case 110: // red shield mine
            case 111: // red shield mine
                defineCollisionRectangle(1,2,16,24);
                this.timer=100;

                this.scoreValue = 10;
                this.animFrame = 0;
                this.hp = 6;
                this.bulletCount = _pattern; // number of bullets released in the volley
                baseFrame = 34;
                endFrame = 36;
                currentFrame=34;
                deathFrame = 37;
                break;        

            // Pips set no collision rectangle or deathFrame, so those stay as the sprite last had
            // them.
            case 1001: // shield pip
                this.timer=3;
                this.hp = 0;
                this.animFrame = 0;
                baseFrame = 0;
                endFrame = 2;
                currentFrame=0;
                break;	

            case 1002: // eye ball pip
                this.timer=3;
                this.hp = 0;
                this.animFrame = 31;
                baseFrame = 31;
                endFrame = 33;
                currentFrame=31;
                break;							
        }

        setFrame(baseFrame); // start at the first frame of that type

        setVisible(true);
        // Always added on layer 0; only spawnSquirmer() picks a layer.
        GameScene.stage.insert(this, 0);

        // Types of 100 and up skip the pattern table. They always start at the right edge with
        // velocity (_speed, PlayerShip.scrollY) as set above.
        if (_type<100) {
            switch (_pattern) {
                case 2: // enter from the left edge, moving right
                case 19:
                case 20:
                case 55:
                    // fire() treats scrollX to scrollX+176 as on screen. So -30 starts the sprite
                    // outside that band, and +176 starts it on the right limit.
                    setPosition(gameState.scrollX - 30, _y);
                    this.velocityX = -_speed;
                    break;
                case 5: // boss - fly down the screen from above
                    this.velocityX = 0;
                    this.velocityY = _speed;
                    setPosition(gameState.scrollX + 176, _y);
                    break;
                case 6: // boss - fly up the screen
                    this.velocityX = 0;
                    this.velocityY = -_speed;
                    setPosition(gameState.scrollX + 176, _y);
                    break;
                case 9: // enter from the right, drifting upward
                case 12:
                case 16:
                    setPosition(gameState.scrollX + 176, _y);
                    // The -3 is added to the scroll speed. Pattern 9 later flips the sign of the
                    // whole velocityY, scroll part included.
                    this.velocityY = -3 + PlayerShip.scrollY;
                    break;
                case 7: // elliptical strafe
                    setPosition(gameState.scrollX + 176, _y);
                    this.velocityY = -5 + PlayerShip.scrollY;
                    break;
                case 8: // elliptical strafe
                    setPosition(gameState.scrollX + 176, _y);
                    this.velocityY = 5 + PlayerShip.scrollY;
                    break;	
                case 11: // strafing attack
                case 15:
                    setPosition(gameState.scrollX + 176, _y);
                    this.velocityY = 3 + PlayerShip.scrollY;
                    break;
                case 10: // sinusoidal pitch effect intro from left
                    setPosition(gameState.scrollX - 30, _y);
                    this.velocityX = -_speed;
                    // Unlike the other patterns, velocityY here is a flat 3 with no scroll
                    // component.
                    this.velocityY = 3;
                    break;
                case 50: // boss - fly in effect followed by up/down backward flight, used at top of screen
                case 51: // boss - fly in effect followed by up/down backward flight, used at bottom of screen
                    this.velocityY = 0;
                    // Overrides any type timer, because the keyframes for 50 and 51 in moveByPattern() and
                    // animate() count down from 160.
                    this.timer = 160;
                    setPosition(gameState.scrollX + 176, _y);
                    break;
                case 99: // special case for pip enemy
                    // No setPosition here: the sprite stays wherever it last was, so the caller
                    // has to place it.
                    this.timer=100;  
                    break;	
                default: // default, used as positioning for all new enemies
                    setPosition(gameState.scrollX + 176, _y);
                    break;
            }
        } else {
            setPosition(gameState.scrollX + 176, _y);
        }
    }

    /**
     * Order per tick: animate() sees the timer before it is decremented, while moveByPattern() and fire()
     * see it after. A pattern 50 sprite spawned with timer 160 animates at 160 and moves at 159.
     */
    public void update() {
        animate(); // animate the sprites frames

        this.timer--;

        // An hp of 0 or less starts the death sequence. This class never lowers a positive
        // hp, so types given 10000 only get here if it is changed from outside.
        if ((this.hp<=0)) {
            if ((this.type == 14) || (this.type == 15)) { // e.g. big boat exploding
              // Types 14 and 15 skip the transition frames: they vanish at once and leave pips
              // behind, and their hp is not decremented.
              if (type==14) {
                // make this the end of boat explosion object
                this.timer=0;
                this.setVisible(false);
                GameScene.stage.remove(this);
                
                // configure() puts a type 1002 at the right edge because its type is 100 or more,
                // so each setPosition must come after it. The four offsets spread eyeball pips
                // over the boat's 31x29 area.
                int nextSpot2 = GameScene.getInstance().nextEnemySlot();
                GameScene.getInstance().enemies[nextSpot2].configure(1002,0,0,0);
                GameScene.getInstance().enemies[nextSpot2].setPosition(getX()+5, getY()); 
              
                  int nextSpot = GameScene.getInstance().nextEnemySlot();
                GameScene.getInstance().enemies[nextSpot].configure(1002,0,0,0);
                GameScene.getInstance().enemies[nextSpot].setPosition(getX()+30, getY()+15);             
                   int nextSpot3 = GameScene.getInstance().nextEnemySlot();
                GameScene.getInstance().enemies[nextSpot3].configure(1002,0,0,0);
                GameScene.getInstance().enemies[nextSpot3].setPosition(getX()+20, getY()+35);
                             int nextSpot4 = GameScene.getInstance().nextEnemySlot();
                GameScene.getInstance().enemies[nextSpot4].configure(1002,0,0,0);
                GameScene.getInstance().enemies[nextSpot4].setPosition(getX()+15, getY()+30); 
              }
            else {
                // make this the end of tentacle explosion object 
                this.timer=0;
                this.setVisible(false);
                GameScene.stage.remove(this);
                
                // The tentacle leaves a single shield pip (1001).
                int nextSpot2 = GameScene.getInstance().nextEnemySlot();
                GameScene.getInstance().enemies[nextSpot2].configure(1001,0,0,0);
                GameScene.getInstance().enemies[nextSpot2].setPosition(getX()+5, getY());  

                }
            }
            else {
                // Transition: hp goes from 0 to -4 over four updates, showing animFrame,
                // animFrame+1, +2 and +3 (31 to 34 for animFrame 31) before removal. This setFrame
                // overrides whatever animate() showed this tick.
                this.hp--;

                // perform transition animation
                setFrame(animFrame);
                animFrame++;

                // -2 is the second transition tick, so the volley comes out mid-explosion, as do
                // type 4's death bombs from the fire() call below.
                if (this.hp==-2) {
                    if (type>100) {
                        // fire a volley
                        fireVolley();
                    }  
                }

                if (this.hp<-3) {
                    // finish transition animation
                    this.setVisible(false);
                    GameScene.stage.remove(this);
                }
            }
        } else if ((this.timer <= 0)) {
            this.setVisible(false);
            GameScene.stage.remove(this);
        } else {
            this.moveByPattern();
        }



        // fire() does its own on-screen and timing checks, so it is called on every path.
        fire(); // fire at the player
    }

    private void animate() {
        switch (pattern) {
            // Timeline against a timer starting at 160. Above 110 the first two frames alternate
            // every 10 ticks. From 110 to 106 it shows baseFrame+3, from 105 to 86 baseFrame+2,
            // and from 85 to 81 baseFrame+3. From 80 to 41 it alternates again, then 40 to 11
            // repeats the +3/+2/+3 flashes, and at 10 or below it alternates. For type 13 (62..65)
            // that means 62/63, then 65 and 64. The sheet needs four frames from baseFrame.
            case 50: // runs forward and backward
            case 51: // runs forward and backward
                if (this.timer>110) { // non zero periodic frames
                    if (currentFrame > endFrame) {
                        currentFrame = baseFrame;
                    }
                    setFrame(currentFrame);
                    if (this.timer%10==0) {
                        currentFrame++;
                        // Wrapping at baseFrame+2 limits the cycle to two frames even when
                        // endFrame allows more.
                        if (currentFrame==baseFrame+2) {
                            currentFrame = baseFrame;
                        }
                    }
                } else if (this.timer>105) { // bang
                    setFrame  (baseFrame+3);
                } else  if (this.timer>85) { // quack
                    setFrame  (baseFrame+2);
                } else if (this.timer>80) { // bang
                    setFrame  (baseFrame+3);
                } else if (this.timer>40) { // non zero periodic frames
                    if (currentFrame > endFrame) {
                        currentFrame = baseFrame;
                    }
                    setFrame(currentFrame);
                    if (this.timer%10==0) {
                        currentFrame++;
                        if (currentFrame==baseFrame+2) {
                            currentFrame = baseFrame;
                        }
                    }
                } else if (this.timer>35) { // bang
                    setFrame  (baseFrame+3);
                } else  if (this.timer>15) { // quack
                    setFrame  (baseFrame+2);
                } else if (this.timer>10) { // bang
                    setFrame  (baseFrame+3);
                } else { // non zero periodic frames
                    if (currentFrame > endFrame) {
                        currentFrame = baseFrame;
                    }
                    setFrame(currentFrame);
                    if (this.timer%10==0) {
                        currentFrame++;
                        if (currentFrame==baseFrame+2) {
                            currentFrame = baseFrame;
                        }
                    }
                }
                break;	
            default: // usual frame cycling
                // Types 18 and 14 are animated only by the type switch below.
                if ((type==18) || (type==14)) {
                    // do nothing
                    break;
                }


                // Advances on even timer values and wraps once currentFrame passes endFrame. Type
                // 1 (frames 3..4) shows 3, 4, 3, 4, each held for two ticks.
                if (this.timer%2==0) {
                    if (currentFrame > endFrame) {
                        // jump to the first frame for that ship type
                        currentFrame = baseFrame;
                    }
                    setFrame(currentFrame);
                    currentFrame++;
                }

        }

        // special case check
        switch (type) {
            case 14:
                if (this.timer%2==0) {
                    // nextFrame() steps through the boat sheet's frame sequence and wraps at its
                    // end. While a burst runs, fire() may set frame 1 later in the same tick.
                    nextFrame();
                }
                break;
            case 15: // tentacle down/up
                // The timer starts at 60, so frame 1 shows for the first 15 ticks and then frame
                // 0. fire() shoots at timer 25, while frame 0 is up.
                if (this.timer>45) {
                    setFrame(1); // duck
                } else {
                    setFrame(0); // duck
                }
                break;  
            case 18: // speed change for squirmer
                // The squirmer's frame rate halves while a boss is active: one step every 14 ticks
                // instead of 7.
                if (!GameScene.getInstance().bossActive) {
                    if (this.timer%7==0) {
                        nextFrame();
                    }
                } else {
                    if (this.timer%14==0) {
                        nextFrame();
                    }
                }
                break;    
        }
    }

    /**
     * Only types below 100 use the pattern table. Types of 100 and above just move by their
     * velocity, apart from pattern 99's re-aiming. Patterns not listed leave the sprite still.
     */
    private void moveByPattern() {
        // alternate movement types can be combined with other patterns
        if (type<100) {
            switch (pattern) {
                case 0: // move at the current velocity
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 1: // move at the current velocity
                case 2:
                case 5:
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 6: // move at the current velocity
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 7: // elliptical strafe / move to start that motion 
                    // velocityX climbs by 1 per tick once the timer is under 30 and caps at 9,
                    // while velocityY stays at ±5 plus the scroll speed.
                    if ((this.velocityX<9) && (this.timer<30)) {
                        this.velocityX++;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 8: // elliptical strafe / move to start that motion 
                    if ((this.velocityX<9) && (this.timer<30)) {
                        this.velocityX++;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 9: // flat sine wave, vertical direction flips every 10 ticks
                case 10:
                    // Flips the whole velocityY, scroll part included. With scrollY s, pattern 9
                    // alternates between s-3 and 3-s.
                    if ((this.timer%10)==0) {
                        this.velocityY *= -1;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 11: // veer upward
                    // Steers by 1 per tick in the last 34 ticks, stopping at -9 for pattern 11 or
                    // +9 for pattern 12.
                    if ((this.velocityY>-9) && (this.timer<35)) {
                        this.velocityY--;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;

                case 12: // veer downward
                    if ((this.velocityY<9) && (this.timer<35)) {
                        this.velocityY++;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;	
                case 13: // jump up
                case 20:
                    // Set once at timer 40 and kept for the rest of the life.
                    if  (this.timer==40) {
                        this.velocityY=-8;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 14: // jump down
                case 19:
                    if  (this.timer==40) {
                        this.velocityY=8;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 15: // settle back to the scroll speed from below
                    // Steps velocityY by 1 toward PlayerShip.scrollY once the timer is under 35,
                    // stopping when they are equal.
                    if ((this.timer<35) && (this.velocityY>PlayerShip.scrollY)) {
                        this.velocityY--;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;		
                case 16: // settle back to the scroll speed from above
                    if ((this.timer<35) && (this.velocityY<PlayerShip.scrollY)) {
                        this.velocityY++;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;

                case 17: // accelerate upward near the end of life
                    // No cap: velocityY keeps growing by 1 on each of the last 19 ticks.
                    if ((this.timer<20)) {
                        this.velocityY--;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;		
                case 18: // accelerate downward near the end of life
                    if ((this.timer<20)) {
                        this.velocityY++;
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;	
                case 50: // up down weaving, high position
                    // Keyframes with the timer starting at 160. Until 150 the sprite moves at
                    // (startX, 0). From 150 to 141 it moves -3 vertically and from 140 to 131 +3,
                    // netting zero. From 130 to 111 it moves at 2-startX and from 110 to 81 at 1.
                    // The weave repeats from 80 to 41, and from 10 on it moves at 10 per tick.
                    // With startX 4 the horizontal steps are 4, then -2, then 1.
                    if (timer==150) {
                        velocityY=-3;
                        velocityX=+startX;
                    } else if (timer==140) {
                        velocityY=3;	
                    } else if (timer==130) {
                        velocityY=0;
                        velocityX=-startX+1+1;     	
                    } else if (timer==110) {
                        velocityY=0;
                        velocityX=1;  
                    } else if (timer==80) {
                        velocityY=-3;
                        velocityX=+startX;
                    } else if (timer==70) {
                        velocityY=3;	
                    } else if (timer==60) {
                        velocityY=0;
                        velocityX=-startX+1+1;     	
                    } else if (timer==40) {
                        velocityY=0;
                        velocityX=1;  
                    } else if (timer==10) {
                        velocityY=0;
                        velocityX=10;  
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 51: // up down weaving, low position
                    // Mirror of pattern 50, with the vertical weave starting at +3 and then -3.
                    if (timer==150) {
                        velocityY=3;
                        velocityX=+startX;
                    } else if (timer==140) {
                        velocityY=-3;	
                    } else if (timer==130) {
                        velocityY=0;
                        velocityX=-startX+1+1;     	
                    } else if (timer==110) {
                        velocityY=0;
                        velocityX=1;  
                    } else if (timer==80) {
                        velocityY=3;
                        velocityX=+startX;
                    } else if (timer==70) {
                        velocityY=-3;	
                    } else if (timer==60) {
                        velocityY=0;
                        velocityX=-startX+1+1;     	
                    } else if (timer==40) {
                        velocityY=0;
                        velocityX=1;  
                    } else if (timer==10) {
                        velocityY=0;
                        velocityX=10;  
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                case 54: // keep pace with the scroll for part of the lifetime
                    // Between timer 65 and 20 the sprite moves by PlayerShip.scrollX horizontally
                    // only, ignoring its own velocity.
                    if ((timer<=65) && (timer>=20))  {
                        // track the player speed during period 
                        this.move(PlayerShip.scrollX, 0);
                    } else {
                        this.move(velocityX, velocityY);
                    }
                    break;
                case 55: // horizontal back-and-forth
                    // Only reachable with type 14's 1000000-tick life, which gives a first 40
                    // ticks at plain velocityX.
                    if (timer>999960) {
                        this.move(velocityX, 0);	
                    } else {
                        // velocityX flips every 20 ticks, and only the negative leg gets the
                        // scroll offset added.
                        if (this.timer%20==0) {
                            this.velocityX *= -1;
                        }
                        if (velocityX < 0) {
                            // moving backwards, offset by the scroll speed
                            if (GameFlags.getMode() == 5) {
                                this.move(velocityX + (PlayerShip.scrollX + 2), 0);
                            } else {
                                this.move(velocityX + (PlayerShip.scrollX + 1), 0);
                            }
                        } else {
                            this.move(velocityX, 0);
                        }
                    }
                    break;	
                case 99: // special case for pip enemy
                    // fireAimed() replaces this sprite's velocityX and velocityY rather than
                    // launching a shot. Below timer 60 the pip re-aims every 10 ticks.
                    if ((timer < 60) && (timer%10==0)) {
                        this.fireAimed(3); // aimed burst
                    }
                    this.move(this.velocityX, this.velocityY);
                    break;
                default:

            }
        }  else {
            if (pattern == 99) { // for pip enemy
                if ((timer < 60) && (timer%10==0)) {
                    this.fireAimed(3); // aimed burst
                }
            }
                    this.move(this.velocityX, this.velocityY);
        }
    }

    private void fire() {
        int x = 0;
        int y = 0;

        // check we are on screen before firing
        if (
            (this.getX()<gameState.scrollX)
            || (this.getX()>gameState.scrollX+176)
            || (this.getY()<0)
            || (this.getY()>208)
        ) {
            return;
        }

        switch (type) {
            // these types can fire
            case 3: // eight-shot spread
                // Type 3's timer starts at 180, so this single ring fires on the 30th update, or
                // the 10th under patterns 50/51. The eight start points form a diamond around
                // (x-6, y), with the last argument running 11 to 18 in order around it.
                if (timer==150) {
                    x = this.getX()+12; // firing laterally offset
                    y = this.getY()+6; 	// firing vertical alignment
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-6,y-6,11);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-3,y-3,12);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x,y,13);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-3,y+3,14);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-6,y+6,15);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-9,y+3,16);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-12,y,17);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x-9,y-3,18);
                }
                break;
            case 4: // cute black and yellow ship - bombs on death
                // Matches the hp -2 transition tick in update().
                if ((hp) == -2) {
                    x = this.getX()+15; // firing laterally offset
                    y = this.getY()+10; 	// firing vertical alignment
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 21);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 22);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 23);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 24);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 25);
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(14, x, y, 26);
                }
                break;
            case 5: //cute black/blue ship - fires at player every 25 ticks
            case 51: //cute black/blue ship - fires at player every 25 ticks
                // With the default 105-tick life this fires at timer 100, 75, 50 and 25; the timer
                // > 0 test skips timer 0.
                if (timer>0) {
                    if (this.timer%25==0) {
                        fireAimedShot(14);
                    }
                }
                break;	
            case 6: //cute black/red ship
                int y2;
                int x2;
                // Type 6 lives 105 ticks, so this single shot goes out on its 25th update. Type 6
                // starts it 150 pixels above the enemy, type 61 at the enemy's own y.
                if (timer==80) {
                    x2=this.getX() + 8 - GameScene.getInstance().lastSpawnX; // center the shot
                    y2=this.getY() - 150;
                    manager.enemyShots[manager.advanceShotCursor()].spawnTimed(35,x2 ,y2,7,60); // sent from center of enemy
                }
                break;	
            case 61: //cute black/red ship
                if (timer==80) {
                    x2=this.getX() + 8 - GameScene.getInstance().lastSpawnX; // center the shot
                    y2=this.getY();
                    manager.enemyShots[manager.advanceShotCursor()].spawnTimed(35,x2 ,y2,6,60); // sent from center of enemy
                }
                break;		
            case 8: // strafing enemy - blue purple
            case 16: // strafing enemy - blue orange
                // Not gated on the timer, so types 8 and 16 fire every 7th tick for as long as
                // they are on screen.
                if (timer%7==0) {
                    manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(15, this.getX(), this.getY(), 2);
                }
                break;
            case 11:
                if (timer>0) {
                    if (this.timer%20==0) {
                        fireAimedShot(14);
                    }
                }
                break;
            case 12:
                if (timer%15==0) {
                    fireAimedShot(14);
                }
                break;
            case 13: // fires only in patterns 50/51
                switch (pattern) {
                    case 50:
                    case 51:
                        if (timer%30==0) {
                            manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(36, this.getX()+5, this.getY()+5, 3);
                        }
                        // extra shots in mode 4
                        if (GameFlags.getMode() == 4) {
                            if (timer%26==0) {
                                manager.enemyShots[manager.advanceShotCursor()].spawnByPattern(36, this.getX()+5, this.getY()+5, 3);
                            }
                        }
                        break;
                }
                break;
            case 14: // exploding boat - fires bursts of 3 shots
                // A new burst starts only when the previous one is spent, on a timer multiple of
                // 35. Its three shots go out on the next three timer multiples of 3, possibly in
                // the same tick, each showing frame 1.
                if (((burst)<=0)) {
                    if ((this.timer>0) && (this.timer%35==0)) {
                        burst=3;
                    }
                }

                if (((burst)>0)) {
                    if (this.timer%3==0) {
                        setFrame(1);
                        fireAimedShot(16);
                        burst--;
                    }
                }
                break;
            case 15: // tentacle
                // Type 15 lives 60 ticks, so this shot leaves on the 35th update.
                if (timer==25) {
                    fireAimedShot(14);
                }
                break;
        }
    }

    private void fireAimed(int speed) {
        int x = 0;
        int y = 0;

        switch (type) {
            case 5: //cute black/blue ship
            case 51: //cute black/blue ship
                x = this.getX() + 5; // firing laterally offset
                y = this.getY() + 5; 	// firing vertical alignment
                break;

            default:
                x = this.getX();
                y = this.getY();
                break;

        }
        // dx and dy run from the point (player x+17, player y+10) to this sprite, so the signs
        // chosen in setVelocity turn the sprite toward that point. Mode 2 caps each axis at speed.
        setVelocity(this.getX()- (GameScene.getInstance().player.getX() + 17), this.getY() - (GameScene.getInstance().player.getY() + 10), speed, 2);
    }

    private void fireAimedShot(int _shotType) {
        int shotX;
        int shotY;

        shotX=0;
        shotY=0;

        switch (type) {
            case 5: //cute black/blue ship
            case 51: //cute black/blue ship
                shotX=this.getX()+11;
                shotY=this.getY()+5;
                break;
            default: // by default, sent from the enemy position
                shotX=this.getX();
                shotY=this.getY();
                break;
        }
        // Types 5 and 51 shoot from offset (11, 5); every other type shoots from its top-left
        // corner.
        manager.enemyShots[manager.advanceShotCursor()].spawnHoming(_shotType,shotX,shotY,GameScene.getInstance().player);
    }

    /**
     * Only types 103 to 111 release pickups, each with its own first argument from 4003 to 4011.
     * Type 103 spaces pickups 10 pixels apart and the rest 5, so a type 104 with bulletCount 4
     * puts them at x+0, 5, 10 and 15, alternating 52 and 53. The shared pickupCursor wraps to 0 at
     * GameScene.pickupPoolSize, so a large volley reuses slots from the start.
     */
    private void fireVolley() {
        int bSpeed = -3; // bullet speed
        // any bullet type
        switch (type) {
            case 103:
                        for (int i=0; i < bulletCount; i++) {
          
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4003,52, bSpeed, this.getX()+i*10, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4003,53, bSpeed, this.getX()+i*10, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                          }
                        }
                break;
            case 104:
          for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4004,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4004,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
        }
                break;
            case 105:
                  for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4005,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4005,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
        }
                break;

            case 106:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4006,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4006,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;

            case 107:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4007,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4007,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;

            case 108:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4008,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4008,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;

            case 109:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4009,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4009,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;

            case 110:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4010,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4010,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;

            case 111:
                for (int i=0; i < bulletCount; i++) {
                if (i%2==0) {
                    manager.pickups[manager.pickupCursor].spawn(4011,52, bSpeed, this.getX()+i*5, this.getY());
                } else {
                    manager.pickups[manager.pickupCursor].spawn(4011,53, bSpeed, this.getX()+i*5, this.getY());
                }
                manager.pickupCursor++;
                if (manager.pickupCursor==GameScene.pickupPoolSize) {
                    manager.pickupCursor=0;
                }
            }
                break;							
        }
    }

        /**
         * Each axis gets -1 when its difference is zero or positive and +1 otherwise, and dx and
         * dy become magnitudes. Any mode other than 1 or 2 leaves just that unit step.
         */
        private void setVelocity(int dx, int dy, int limit, int mode) {
        if (dx >= 0) {
            velocityX = -1;
        } else {
            velocityX = 1;
            dx*=-1;
        }

        if (dy >= 0) {
            velocityY = -1;
        } else {
            velocityY = 1;
            dy*=-1;
        }

        if (mode == 1) { // normalize velocity vector while keeping directional information
            if (dx <= limit && dy <= limit) {
                velocityX = velocityX * dx + PlayerShip.scrollX;
                velocityY = velocityY * dy + PlayerShip.scrollY;
                return;
            } else {
                // Halves both axes together until both fit, keeping the rough ratio. With dx 40,
                // dy 12 and limit 3 this goes (20,6), (10,3), (5,1), (2,0), so the vertical step
                // can vanish. The scroll speed is then added back.
                while (dx > limit || dy > limit) {
                    dx = dx >> 1;
                    dy = dy >> 1;
                }
                velocityX *= dx;
                velocityX+=PlayerShip.scrollX;

                velocityY *= dy;
                velocityY+=PlayerShip.scrollY;
                return;
            }
        }

        if (mode == 2) { // square limit (limit is the max value of x or y, each halved separately)
            if (dx <= limit && dy <= limit) {
                velocityX = velocityX * dx + PlayerShip.scrollX;
                velocityY = velocityY * dy + PlayerShip.scrollY;
                return;
            } else {
                // Halves each axis on its own. With limit 3, dx 40 becomes 20, 10, 5, 2 and dy 12
                // becomes 6, 3, giving steps of 2 and 3 before the scroll speed is added.
                while (dx > limit) {
                    dx = dx >> 1;
                }
                while (dy > limit) {
                    dy = dy >> 1;
                }
                velocityX *= dx;
                velocityX+=PlayerShip.scrollX;
                velocityY *= dy;
                velocityY+=PlayerShip.scrollY;
                return;
            }
        }

        
    }
    
    
}
