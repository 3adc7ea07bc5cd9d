/*
 * Runs a startup sequence keyed on the shared tick counter in GameFlags. For each tick, onEnter
 * loads a few images, sounds or subsystems, and paint draws the matching frame: a logo for ticks 0
 * to 5, a typed-out story at tick 7, a loading bar for ticks 11 to 45, and a title frame once tick
 * 49 sets introMode. The story case of paint steps the tick back on every frame until the text is
 * finished or key 0 is pressed, so loading resumes only after it. Images are stored in the
 * ResourceBank instance, which tick 1 creates before any later tick writes to it. Once introMode
 * is set, every key handler reaches exitIntro, which sets up the scene extras and sets level 1.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IntroScreen extends Screen {
   /**
    * Width in pixels of the loading bar's fill. Ticks 11 to 39 add 4 each (29 × 4 = 116) and ticks
    * 40 to 45 add 3 each (6 × 3 = 18). The total of 134 exactly fills the inside of the 136-pixel
    * white box drawn at x 20, because the fill starts at x 21.
    */
   private int frameCount;
   /**
    * Set at tick 6 and cleared by the story teardown in paint. Between those points onNum0 reads
    * it.
    */
   private boolean storyDone;
   /**
    * Whether the skip hint is drawn on the current story frame. It starts true at tick 6 and flips
    * each time blinkCounter reaches 7.
    */
   private boolean skipHintVisible;
   /**
    * Set when the last story character has been typed, or by onNum0. The next tick-7 paint then
    * frees the story data instead of drawing it.
    */
   private boolean textDone;
   /**
    * Counts story frames up to 7. At 7 it flips skipHintVisible and restarts at 0.
    */
   private byte blinkCounter;
   /**
    * Index of the next character to take from storyLines[lineIndex]. It equals that line's length
    * for one pass before lineIndex moves on.
    */
   private byte charIndex;
   /**
    * Line currently being typed. Lines with lower indexes are drawn above it at 15-pixel steps.
    */
   private byte lineIndex;
   /**
    * Small proportional font set on the Graphics during the story. It is nulled together with the
    * story data when the text is done.
    */
   private Font hintFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   /**
    * Skip hint drawn near the bottom of the screen during the story. It tells the player that key
    * 0 skips, which onNum0 handles.
    */
   private String skipHint = "按 0 键跳过";
   /**
    * The six lines typed out one character per frame at tick 7. They are created at tick 6 and
    * nulled at teardown.
    */
   private StringBuffer[] storyLines;
   /**
    * Holds, for each story line at the same index, the characters typed so far. It has 15 entries,
    * but the typing loop touches only indexes 0 to storyLines.length - 1.
    */
   private StringBuffer[] shownLines;
   /**
    * False during loading and the story. Tick 49 sets it, which switches paint to the title frame
    * and lets exitIntro act on key presses.
    */
   private boolean introMode = false;
   /**
    * Toggled on title frames where getElapsed() is a multiple of 3. While it is true, the second
    * menu strip is drawn.
    */
   private boolean markerBlink;

   public IntroScreen(int id, PageHost manager) {
      super(id, manager, false);
   }

   public void reset() {
   }

   /**
    * Performs the loading step for the current tick. Most ticks load one or two images, so the
    * work is spread over many calls. An exception from any case ends in the catch below. Errors
    * inside loadTileSet1 and loadTileSet2 are caught there and never reach it.
    */
   public void onEnter() {
      try {
         switch(GameFlags.getTicks()) {
         case 0:
            // Tick 0 writes a static field of ResourceBank, so it does not need the instance that
            // tick 1 creates.
            ResourceBank.sharedImage = Image.createImage("/i/i.png");
            break;
         case 1:
            // This must run before any line that uses ResourceBank.instance, because every later
            // case writes into that instance. The story at tick 7 draws spriteImage02, which is
            // loaded on the next line.
            ResourceBank.getInstance();
            ResourceBank.instance.spriteImage02 = Image.createImage("/i/4.png");
            break;
         case 2:
            SoundManager.instance.loadPlayers();
            // spriteImage01 holds the strips drawn by the loading frames from tick 11 and by the
            // title frame.
            ResourceBank.instance.spriteImage01 = Image.createImage("/i/g.png");
            break;
         case 3:
            ResourceBank.instance.spriteImage43 = Image.createImage("/i/s5/1.png");
            break;
         case 4:
            ResourceBank.instance.spriteImage44 = Image.createImage("/i/s5/2.png");
            break;
         case 5:
            ResourceBank.instance.spriteImage45 = Image.createImage("/i/s5/3.png");
            break;
         case 6:
            ResourceBank.instance.spriteImage46 = Image.createImage("/i/s5/b.png");
            break;
         case 7:
         // Tick 7 loads nothing because it is the tick paint holds while the story types out. Tick
         // 48 and ticks above 50 also land here and do nothing.
         default:
            break;
         case 8:
            ResourceBank.instance.spriteImage23 = Image.createImage("/i/jl.png");
            ResourceBank.instance.spriteImage24 = Image.createImage("/i/jr.png");
            ResourceBank.instance.spriteImage27 = Image.createImage("/i/a.png");
            GameStores.getInstance();
            break;
         case 9:
            // loadTileSet1 catches its own errors, so the three images below still load if it
            // fails.
            this.loadTileSet1();
            ResourceBank.instance.spriteImage30 = Image.createImage("/i/s1/2.png");
            ResourceBank.instance.spriteImage31 = Image.createImage("/i/s1/3.png");
            ResourceBank.instance.spriteImage32 = Image.createImage("/i/s1/4.png");
            ResourceBank.instance.spriteImage33 = Image.createImage("/i/s1/b.png");
            break;
         case 10:
            this.loadTileSet2();
            ResourceBank.instance.spriteImage35 = Image.createImage("/i/s2/2.png");
            ResourceBank.instance.spriteImage36 = Image.createImage("/i/s2/b.png");
            break;
         case 11:
            ResourceBank.instance.spriteImage37 = Image.createImage("/i/s3/2.png");
            // Tick 11 is the first tick paint draws the bar for. From here on, each loading tick
            // also widens the bar's fill.
            this.frameCount += 4;
            break;
         case 12:
            ResourceBank.instance.spriteImage38 = Image.createImage("/i/s3/b.png");
            this.frameCount += 4;
            break;
         case 13:
            ResourceBank.instance.spriteImage39 = Image.createImage("/i/s4/1.png");
            this.frameCount += 4;
            break;
         case 14:
            ResourceBank.instance.spriteImage40 = Image.createImage("/i/s4/2.png");
            this.frameCount += 4;
            break;
         case 15:
            ResourceBank.instance.spriteImage42 = Image.createImage("/i/s4/9.png");
            ResourceBank.instance.spriteImage47 = Image.createImage("/i/s6/1.png");
            this.frameCount += 4;
            break;
         case 16:
            ResourceBank.instance.spriteImage41 = Image.createImage("/i/s4/b.png");
            ResourceBank.instance.spriteImage48 = Image.createImage("/i/s6/2.png");
            this.frameCount += 4;
            break;
         case 17:
            ResourceBank.instance.spriteImage54 = Image.createImage("/i/s8/1.png");
            this.frameCount += 4;
            break;
         case 18:
            ResourceBank.instance.spriteImage55 = Image.createImage("/i/s8/2.png");
            ResourceBank.instance.spriteImage49 = Image.createImage("/i/s6/b.png");
            this.frameCount += 4;
            break;
         case 19:
            ResourceBank.instance.spriteImage56 = Image.createImage("/i/s8/7.png");
            ResourceBank.instance.spriteImage50 = Image.createImage("/i/s7/1.png");
            this.frameCount += 4;
            break;
         case 20:
            ResourceBank.instance.spriteImage57 = Image.createImage("/i/s8/b.png");
            ResourceBank.instance.spriteImage51 = Image.createImage("/i/s7/2.png");
            this.frameCount += 4;
            break;
         case 21:
            ResourceBank.instance.spriteImage21 = Image.createImage("/i/l.png");
            ResourceBank.instance.spriteImage52 = Image.createImage("/i/s7/3.png");
            this.frameCount += 4;
            break;
         case 22:
            ResourceBank.instance.spriteImage25 = Image.createImage("/i/d.png");
            this.frameCount += 4;
            break;
         case 23:
            ResourceBank.instance.spriteImage20 = Image.createImage("/i/k.png");
            this.frameCount += 4;
            break;
         case 24:
            ResourceBank.instance.spriteImage05 = Image.createImage("/i/2.png");
            this.frameCount += 4;
            break;
         case 25:
            ResourceBank.instance.spriteImage26 = Image.createImage("/i/e13m.png");
            this.frameCount += 4;
            break;
         case 26:
            ResourceBank.instance.spriteImage28 = Image.createImage("/i/3.png");
            this.frameCount += 4;
            break;
         case 27:
            ResourceBank.instance.spriteImage03 = Image.createImage("/i/1.png");
            this.frameCount += 4;
            break;
         case 28:
            ResourceBank.instance.spriteImage04 = Image.createImage("/i/3.png");
            this.frameCount += 4;
            break;
         case 29:
            ResourceBank.instance.spriteImage06 = Image.createImage("/i/2l.png");
            this.frameCount += 4;
            break;
         case 30:
            ResourceBank.instance.spriteImage07 = Image.createImage("/i/5.png");
            this.frameCount += 4;
            break;
         case 31:
            ResourceBank.instance.spriteImage08 = Image.createImage("/i/6.png");
            this.frameCount += 4;
            break;
         case 32:
            ResourceBank.instance.spriteImage09 = Image.createImage("/i/7.png");
            this.frameCount += 4;
            break;
         case 33:
            ResourceBank.instance.spriteImage10 = Image.createImage("/i/8.png");
            this.frameCount += 4;
            break;
         case 34:
            ResourceBank.instance.spriteImage11 = Image.createImage("/i/9.png");
            this.frameCount += 4;
            break;
         case 35:
            ResourceBank.instance.spriteImage12 = Image.createImage("/i/a.png");
            this.frameCount += 4;
            break;
         case 36:
            ResourceBank.instance.spriteImage14 = Image.createImage("/i/ml.png");
            this.frameCount += 4;
            break;
         case 37:
            ResourceBank.instance.spriteImage15 = Image.createImage("/i/c.png");
            this.frameCount += 4;
            break;
         case 38:
            // A blank mutable image the size of the 176 by 208 area that paint clips to, not
            // loaded from a resource.
            ResourceBank.instance.spriteImage16 = Image.createImage(176, 208);
            this.frameCount += 4;
            break;
         case 39:
            ResourceBank.instance.spriteImage17 = Image.createImage("/i/e.png");
            this.frameCount += 4;
            break;
         case 40:
            ResourceBank.instance.spriteImage18 = Image.createImage("/i/f.png");
            // The last six loading ticks add 3 instead of 4, which brings the total to exactly
            // 134.
            this.frameCount += 3;
            break;
         case 41:
            ResourceBank.instance.spriteImage19 = Image.createImage("/i/h.png");
            this.frameCount += 3;
            break;
         case 42:
            ResourceBank.instance.spriteImage53 = Image.createImage("/i/s7/b.png");
            this.frameCount += 3;
            break;
         case 43:
            ResourceBank.instance.spriteImage22 = Image.createImage("/i/m.png");
            this.frameCount += 3;
            break;
         case 44:
            ResourceBank.instance.spriteImage13 = Image.createImage("/i/b.png");
            this.frameCount += 3;
            break;
         case 45:
            this.canvas.createPage(8);
            // This is the last addition. From tick 45 on, frameCount stays at 134.
            this.frameCount += 3;
            break;
         case 46:
            break;
         case 47:
            // The music tracks are loaded, and the menu track started, only when the music or
            // effects flag is set. Otherwise this tick does nothing.
            if (GameFlags.isMusicOn() || GameFlags.isEffectsOn()) {
               SoundManager.instance.loadTracks();
               SoundManager.instance.playMenuTrack();
            }
            break;
         case 49:
            // From this tick on, paint skips its tick switch and draws the title frame, and
            // exitIntro starts acting on keys.
            this.introMode = true;
            break;
         case 50:
            // This tick comes after introMode is already true. A key handled between ticks 49 and
            // 50 therefore reaches initExtras in exitIntro before initPools has run here.
            GameScene.getInstance().initPools();
         }
      } catch (Exception e) {
         // Any failing tick marks the screen initialized and clears the running flag. The
         // exception itself is dropped, and the cases after the failing line in that tick do not
         // run.
         this.markInitialized();
         GameFlags.setRunning(false);
      }

   }

   /**
    * Before introMode, draws the frame for the current tick: logo, story, plain background, or
    * background with a loading strip and bar. After introMode, draws the title frame instead. Both
    * paths finish with the same label drawn on top.
    */
   public void paint(Graphics graphics) {
      if (!this.introMode) {
         switch(GameFlags.getTicks()) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
            // This is the full frame size used throughout this class. 16777215 on the next line is
            // 0xFFFFFF, white.
            graphics.setClip(0, 0, 176, 208);
            graphics.setColor(16777215);

            try {
               // The logo is loaded again on every paint during ticks 0 to 5 and is not kept.
               // Anchor 20 is TOP | LEFT, so its top-left corner sits at (0, 15). A load error is
               // ignored, and that frame simply lacks the logo.
               graphics.drawImage(Image.createImage("/B_logo.png"), 0, 15, 20);
            } catch (Exception e) {
            }
            break;
         case 6:
            // The story frames run with frameDelay 50, and the teardown sets it back to 0. Tick 6
            // also resets every typing field, so a second pass through tick 6 would start the
            // story over.
            GameFlags.frameDelay = 50;
            this.textDone = false;
            this.skipHintVisible = true;
            this.charIndex = 0;
            this.lineIndex = 0;
            // storyDone is true while the story is on screen, not after it. onNum0 reads it to
            // choose between finishing the text and calling exitIntro.
            this.storyDone = true;
            this.storyLines = new StringBuffer[]{new StringBuffer("大家联合起来从黑暗力量中"), new StringBuffer("拯救了地球，但是黑暗势力"), new StringBuffer("打算用从一个未知星球得到"), new StringBuffer("的舰队重新攻打地球，战神"), new StringBuffer("舰队立即开始阻击黑暗力量"), new StringBuffer("希望他们能再一次拯救地球")};
            this.shownLines = new StringBuffer[]{new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer(), new StringBuffer()};
            break;
         case 7:
            // While the text is unfinished, each paint types one more character and then calls
            // decrementTicks, so case 7 runs again. Once textDone is true, this block is skipped
            // and the teardown below runs without stepping back, which lets the tick move on.
            if (!this.textDone) {
               graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0);
               graphics.setFont(this.hintFont);
               GameState.getInstance().textPainter.setFontSize(0);

               try {
                  for(int i = 0; i <= this.lineIndex; ++i) {
                     // This is checked first. On the final line, once every character is out, the
                     // line is drawn in full one more time and textDone is set, so lineIndex is
                     // never advanced past the last index.
                     if (i == this.storyLines.length - 1 && this.charIndex >= this.storyLines[i].length()) {
                        GameState.getInstance().textPainter.drawText(graphics, this.shownLines[i].toString(), 10, 89, 0);
                        this.textDone = true;
                     } else if (i < this.lineIndex) {
                        int y = 104 - 15 * (this.lineIndex - i + 1);
                        if (y >= 10) {
                           GameState.getInstance().textPainter.drawText(graphics, this.shownLines[i].toString(), 10, y, 0);
                        }
                     } else if (i == this.lineIndex) {
                        // On a completed line, this pass only moves to the next line. The loop
                        // bound reads the new lineIndex, so the same pass types the next line's
                        // first character. The line just finished is not drawn on that frame
                        // because its index has already been passed.
                        if (this.charIndex >= this.storyLines[i].length()) {
                           this.charIndex = 0;
                           ++this.lineIndex;
                        } else {
                           this.shownLines[i].append(this.storyLines[i].charAt(this.charIndex));
                           GameState.getInstance().textPainter.drawText(graphics, this.shownLines[i].toString(), 10, 89, 0);
                           ++this.charIndex;
                        }
                     }
                  }
               } catch (Exception e) {
                  // An exception in the typing loop is printed. The frame then continues with the
                  // hint and the tick step.
                  e.printStackTrace();
               }

               // blinkCounter is raised once per frame. On reaching 7 it flips the hint and
               // restarts at 0, and the increment below starts the next count. The hint therefore
               // shows for about 7 frames and hides for 7.
               if (this.blinkCounter == 7) {
                  this.skipHintVisible = !this.skipHintVisible;
                  this.blinkCounter = 0;
               }

               if (this.skipHintVisible) {
                  GameState.getInstance().textPainter.drawText(graphics, this.skipHint, 88, 188, 17);
               }

               ++this.blinkCounter;
               GameFlags.decrementTicks();
               break;
            }

            // Teardown. Clearing storyDone sends onNum0 to exitIntro again. The buffers, font and
            // hint are released, so case 7's drawing branch must not run again unless tick 6
            // rebuilds them.
            this.storyDone = false;
            this.storyLines = null;
            this.shownLines = null;
            this.hintFont = null;
            this.skipHint = null;
            GameFlags.frameDelay = 0;
            break;
         case 8:
         case 9:
         case 10:
            // Ticks 8 to 10 show only the background loaded at tick 1.
            graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0);
            break;
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 34:
         case 35:
         case 36:
         case 37:
         case 38:
         case 39:
         case 40:
         case 41:
         case 42:
         case 43:
         case 44:
         case 45:
            graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0);
            // Draws a 48 by 9 strip from x 413 of spriteImage01 with anchor 3 (HCENTER | VCENTER),
            // centred at (88, 99) just above the bar.
            graphics.drawRegion(ResourceBank.instance.spriteImage01, 413, 0, 48, 9, 0, 88, 99, 3);
            graphics.setColor(16777215);
            // The bar is a white 136 by 10 box. The fill is 8 pixels high and one pixel inside the
            // box. After tick 20's onEnter, ticks 11 to 20 have added 10 × 4 = 40, so the fill
            // covers x 21 to 60.
            graphics.fillRect(20, 104, 136, 10);
            graphics.setColor(11311770);
            graphics.fillRect(21, 105, this.frameCount, 8);
         // Cases 11 to 45 fall through into this empty case. Case 46 and any tick without a case
         // draw nothing in the switch, only the final label.
         case 46:
         }
      } else {
         // Title frame, drawn on every paint once introMode is true, whatever the tick is.
         graphics.setClip(0, 0, 176, 208);
         graphics.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 0);
         // Anchor 20 (TOP | LEFT) puts this region's corner at (1, 0). The next region uses anchor
         // 33 (HCENTER | BOTTOM), so it is centred horizontally with its bottom on the frame's
         // bottom edge at y 208.
         graphics.drawRegion(ResourceBank.sharedImage, 124, 0, 172, 141, 0, 1, 0, 20);
         graphics.drawRegion(ResourceBank.sharedImage, 0, 50, 99, 97, 0, 88, 208, 33);
         // Menu strips are centred at x 88, the middle of the 176-pixel width. The first sits at y
         // 198, and the blinking one just above it at y 188.
         graphics.drawRegion(ResourceBank.instance.spriteImage01, 0, 0, 143, 9, 0, 88, 198, 3);
         if (GameFlags.getElapsed() % 3 == 0) {
            this.markerBlink = !this.markerBlink;
         }

         if (this.markerBlink) {
            graphics.drawRegion(ResourceBank.instance.spriteImage01, 143, 0, 74, 9, 0, 88, 188, 3);
         }

         // The title frames use frameDelay 70, compared with 50 for the story and 0 after
         // teardown.
         GameFlags.frameDelay = 70;
      }

      // Drawn last on every paint in both modes, so the label sits above the logo, story, loading
      // frame or title.
      GameState.getInstance().textPainter.setFontSize(0);
      GameState.getInstance().textPainter.drawText(graphics, "试玩版", 130, 180, 0);
   }

   /**
    * Does nothing until tick 49 sets introMode, so keys pressed during loading or the story are
    * ignored, except onNum0 while the story is showing. If initExtras throws, the error is
    * printed and setLevel(1) still runs.
    */
   private void exitIntro() {
      if (this.introMode) {
         try {
            // A failure here is printed and does not stop the level change below.
            GameScene.getInstance().initExtras();
         } catch (Exception e) {
            e.printStackTrace();
         }

         GameFlags.setLevel(1);
      }
   }

   /**
    * Every handler except onNum0 only forwards to exitIntro, so any of these keys ends the title
    * screen once introMode is set.
    */
   public void onUp() {
      this.exitIntro();
   }

   public void onDown() {
      this.exitIntro();
   }

   public void onRight() {
      this.exitIntro();
   }

   public void onLeft() {
      this.exitIntro();
   }

   public void onGameA() {
      this.exitIntro();
   }

   public void onFire() {
      this.exitIntro();
   }

   public void onSoftLeft() {
      this.exitIntro();
   }

   public void onGameB() {
      this.exitIntro();
   }

   public void onNum0() {
      // The flag is checked, not the tick. Setting textDone takes effect on the next tick-7 paint,
      // which frees the story instead of typing. Before tick 6 and after teardown, key 0 behaves
      // like every other key.
      if (this.storyDone) {
         this.textDone = true;
      } else {
         this.exitIntro();
      }

   }

   public void onGameC() {
      this.exitIntro();
   }

   public void onOtherKey() {
      this.exitIntro();
   }

   public void onSoftRight() {
      this.exitIntro();
   }

   public void onClear() {
      this.exitIntro();
   }

   /**
    * Builds spriteImage34 as a 384 by 216 grid of 24-pixel tiles, 16 columns by 9 rows. Each
    * destination cell is filled with one tile copied from /i/s2/1.png, and source tiles are taken
    * from the columns at x 0, 24 and 48. Cells are filled column by column, top to bottom, with no
    * transform and anchor 0. For example, the fifth call puts the tile at (48, 96) into cell (0,
    * 96). The method always returns 0, and its caller ignores the value.
    */
   private int loadTileSet2() {
      try {
         // The source sheet is only a local variable. It is not kept after the copies.
         Image image1 = Image.createImage("/i/s2/1.png");
         ResourceBank.instance.spriteImage34 = Image.createImage(384, 216);
         Graphics graphics = ResourceBank.instance.spriteImage34.getGraphics();
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 0, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 0, 24, 0);
         graphics.drawRegion(image1, 0, 48, 24, 24, 0, 0, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 0, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 0, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 0, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 0, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 0, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 0, 192, 0);
         graphics.drawRegion(image1, 24, 0, 24, 24, 0, 24, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 24, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 24, 48, 0);
         graphics.drawRegion(image1, 24, 72, 24, 24, 0, 24, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 24, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 24, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 24, 144, 0);
         graphics.drawRegion(image1, 24, 168, 24, 24, 0, 24, 168, 0);
         graphics.drawRegion(image1, 24, 192, 24, 24, 0, 24, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 48, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 48, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 48, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 48, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 48, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 48, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 48, 144, 0);
         graphics.drawRegion(image1, 48, 168, 24, 24, 0, 48, 168, 0);
         graphics.drawRegion(image1, 48, 192, 24, 24, 0, 48, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 72, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 72, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 72, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 72, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 72, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 72, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 72, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 72, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 72, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 96, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 96, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 96, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 96, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 96, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 96, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 96, 144, 0);
         graphics.drawRegion(image1, 24, 168, 24, 24, 0, 96, 168, 0);
         graphics.drawRegion(image1, 24, 192, 24, 24, 0, 96, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 120, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 120, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 120, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 120, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 120, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 120, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 120, 144, 0);
         graphics.drawRegion(image1, 48, 168, 24, 24, 0, 120, 168, 0);
         graphics.drawRegion(image1, 48, 192, 24, 24, 0, 120, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 144, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 144, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 144, 48, 0);
         graphics.drawRegion(image1, 24, 72, 24, 24, 0, 144, 72, 0);
         graphics.drawRegion(image1, 24, 96, 24, 24, 0, 144, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 144, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 144, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 144, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 144, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 168, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 168, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 168, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 168, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 168, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 168, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 168, 144, 0);
         graphics.drawRegion(image1, 24, 168, 24, 24, 0, 168, 168, 0);
         graphics.drawRegion(image1, 24, 192, 24, 24, 0, 168, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 192, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 192, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 192, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 192, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 192, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 192, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 192, 144, 0);
         graphics.drawRegion(image1, 48, 168, 24, 24, 0, 192, 168, 0);
         graphics.drawRegion(image1, 48, 192, 24, 24, 0, 192, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 216, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 216, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 216, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 216, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 216, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 216, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 216, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 216, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 216, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 240, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 240, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 240, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 240, 72, 0);
         graphics.drawRegion(image1, 0, 96, 24, 24, 0, 240, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 240, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 240, 144, 0);
         graphics.drawRegion(image1, 24, 168, 24, 24, 0, 240, 168, 0);
         graphics.drawRegion(image1, 24, 192, 24, 24, 0, 240, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 264, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 264, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 264, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 264, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 264, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 264, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 264, 144, 0);
         graphics.drawRegion(image1, 48, 168, 24, 24, 0, 264, 168, 0);
         graphics.drawRegion(image1, 48, 192, 24, 24, 0, 264, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 288, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 288, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 288, 48, 0);
         graphics.drawRegion(image1, 24, 72, 24, 24, 0, 288, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 288, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 288, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 288, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 288, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 288, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 312, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 312, 24, 0);
         graphics.drawRegion(image1, 48, 48, 24, 24, 0, 312, 48, 0);
         graphics.drawRegion(image1, 48, 72, 24, 24, 0, 312, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 312, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 312, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 312, 144, 0);
         graphics.drawRegion(image1, 24, 168, 24, 24, 0, 312, 168, 0);
         graphics.drawRegion(image1, 24, 192, 24, 24, 0, 312, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 336, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 336, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 336, 48, 0);
         graphics.drawRegion(image1, 24, 72, 24, 24, 0, 336, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 336, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 336, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 336, 144, 0);
         graphics.drawRegion(image1, 48, 168, 24, 24, 0, 336, 168, 0);
         graphics.drawRegion(image1, 48, 192, 24, 24, 0, 336, 192, 0);
         graphics.drawRegion(image1, 0, 0, 24, 24, 0, 360, 0, 0);
         graphics.drawRegion(image1, 0, 24, 24, 24, 0, 360, 24, 0);
         graphics.drawRegion(image1, 24, 48, 24, 24, 0, 360, 48, 0);
         graphics.drawRegion(image1, 0, 72, 24, 24, 0, 360, 72, 0);
         graphics.drawRegion(image1, 48, 96, 24, 24, 0, 360, 96, 0);
         graphics.drawRegion(image1, 0, 120, 24, 24, 0, 360, 120, 0);
         graphics.drawRegion(image1, 0, 144, 24, 24, 0, 360, 144, 0);
         graphics.drawRegion(image1, 0, 168, 24, 24, 0, 360, 168, 0);
         graphics.drawRegion(image1, 0, 192, 24, 24, 0, 360, 192, 0);
      } catch (Exception e) {
         // If the source fails to load, spriteImage34 keeps whatever value it had. A failure
         // during the copies leaves it only partly drawn.
         e.printStackTrace();
      }

      return 0;
   }

   /**
    * Builds spriteImage29 as a 384 by 168 grid of 24-pixel tiles, 16 columns by 7 rows, from
    * /i/s1/1.png. It copies column by column, top to bottom, with no transform. For example, the
    * sixth call puts the tile at (24, 96) into cell (0, 120). The method always returns 0, which
    * its caller ignores.
    */
   private int loadTileSet1() {
      try {
         // Only the 3 source columns at x 0, 24 and 48 are read. The last destination column
         // starts at x 360, and 360 + 24 reaches the image's 384-pixel width.
         Image tileSet = Image.createImage("/i/s1/1.png");
         ResourceBank.instance.spriteImage29 = Image.createImage(384, 168);
         Graphics tileGraphics = ResourceBank.instance.spriteImage29.getGraphics();
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 0, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 0, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 0, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 0, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 0, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 96, 24, 24, 0, 0, 120, 0);
         tileGraphics.drawRegion(tileSet, 0, 144, 24, 24, 0, 0, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 24, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 24, 24, 0);
         tileGraphics.drawRegion(tileSet, 24, 48, 24, 24, 0, 24, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 24, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 24, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 96, 24, 24, 0, 24, 120, 0);
         tileGraphics.drawRegion(tileSet, 24, 144, 24, 24, 0, 24, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 48, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 48, 24, 0);
         tileGraphics.drawRegion(tileSet, 48, 48, 24, 24, 0, 48, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 48, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 48, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 24, 24, 24, 0, 48, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 144, 24, 24, 0, 48, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 72, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 72, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 72, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 72, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 72, 96, 0);
         tileGraphics.drawRegion(tileSet, 48, 24, 24, 24, 0, 72, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 0, 24, 24, 0, 72, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 96, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 96, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 96, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 96, 72, 0);
         tileGraphics.drawRegion(tileSet, 48, 96, 24, 24, 0, 96, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 96, 24, 24, 0, 96, 120, 0);
         tileGraphics.drawRegion(tileSet, 0, 144, 24, 24, 0, 96, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 120, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 120, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 120, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 120, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 120, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 72, 24, 24, 0, 120, 120, 0);
         tileGraphics.drawRegion(tileSet, 24, 144, 24, 24, 0, 120, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 144, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 144, 24, 0);
         tileGraphics.drawRegion(tileSet, 24, 48, 24, 24, 0, 144, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 144, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 144, 96, 0);
         tileGraphics.drawRegion(tileSet, 48, 72, 24, 24, 0, 144, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 144, 24, 24, 0, 144, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 168, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 168, 24, 0);
         tileGraphics.drawRegion(tileSet, 48, 48, 24, 24, 0, 168, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 168, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 168, 96, 0);
         tileGraphics.drawRegion(tileSet, 0, 120, 24, 24, 0, 168, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 0, 24, 24, 0, 168, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 192, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 192, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 192, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 192, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 192, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 120, 24, 24, 0, 192, 120, 0);
         tileGraphics.drawRegion(tileSet, 0, 144, 24, 24, 0, 192, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 216, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 216, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 216, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 216, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 216, 96, 0);
         tileGraphics.drawRegion(tileSet, 48, 120, 24, 24, 0, 216, 120, 0);
         tileGraphics.drawRegion(tileSet, 24, 144, 24, 24, 0, 216, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 240, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 240, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 240, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 240, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 240, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 0, 24, 24, 0, 240, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 144, 24, 24, 0, 240, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 264, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 264, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 264, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 264, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 264, 96, 0);
         tileGraphics.drawRegion(tileSet, 0, 120, 24, 24, 0, 264, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 0, 24, 24, 0, 264, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 288, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 288, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 288, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 288, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 288, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 96, 24, 24, 0, 288, 120, 0);
         tileGraphics.drawRegion(tileSet, 0, 144, 24, 24, 0, 288, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 312, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 312, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 312, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 312, 72, 0);
         tileGraphics.drawRegion(tileSet, 48, 96, 24, 24, 0, 312, 96, 0);
         tileGraphics.drawRegion(tileSet, 48, 120, 24, 24, 0, 312, 120, 0);
         tileGraphics.drawRegion(tileSet, 24, 144, 24, 24, 0, 312, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 336, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 336, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 336, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 336, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 336, 96, 0);
         tileGraphics.drawRegion(tileSet, 24, 0, 24, 24, 0, 336, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 144, 24, 24, 0, 336, 144, 0);
         tileGraphics.drawRegion(tileSet, 0, 0, 24, 24, 0, 360, 0, 0);
         tileGraphics.drawRegion(tileSet, 0, 24, 24, 24, 0, 360, 24, 0);
         tileGraphics.drawRegion(tileSet, 0, 48, 24, 24, 0, 360, 48, 0);
         tileGraphics.drawRegion(tileSet, 0, 72, 24, 24, 0, 360, 72, 0);
         tileGraphics.drawRegion(tileSet, 0, 96, 24, 24, 0, 360, 96, 0);
         tileGraphics.drawRegion(tileSet, 0, 120, 24, 24, 0, 360, 120, 0);
         tileGraphics.drawRegion(tileSet, 48, 0, 24, 24, 0, 360, 144, 0);
      } catch (Exception e) {
         // If the source fails to load, spriteImage29 keeps its earlier value. A failed copy
         // leaves it only partly drawn, and the calling tick in onEnter still continues.
         e.printStackTrace();
      }

      return 0;
   }
}
