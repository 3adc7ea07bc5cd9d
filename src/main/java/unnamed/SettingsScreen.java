/*
 * Shows five setting rows, music, sound effects, vibration, auto-fire and difficulty, read from
 * GameFlags, and lets the player change them. selectedIndex picks the row and is moved by onRight
 * and onDown. onGameC, which onUp also reaches, changes the chosen row's flag, and paint redraws
 * every label from the flags each frame. drawOptions slides a highlight bar using
 * GameState.highlightY, which is shared state that reset() places directly on the selected row.
 * onSoftRight saves the options through GameStores before calling GameFlags.setLevel(1).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class SettingsScreen extends Screen {
   /**
    * Row index from 0 to 4, starting at 0 as the field default. onRight and onDown keep it within
    * that range.
    */
   private int selectedIndex;
   
   /**
    * barLeft and barRight hold the bar's left and right x. drawOptions sets them to 40 and 136 at
    * the end of every paint.
    */
   public int barLeft;
   public int barRight;

   public SettingsScreen(int screenId, PageHost screenManager) {
      super(screenId, screenManager, false);
   }

   public void reset() {
      this.barLeft = 0;
      // Puts the bar straight on the selected row so that drawOptions has nothing to slide. 104 +
      // (18 * (i - 2) - 4) equals 18 * i + 64, so row 0 gives 64 and row 4 gives 136, each 4 px
      // above its row's text y.
      GameState.getInstance().highlightY = 104 + (18 * (this.selectedIndex - 2) - 4);
   }

   public void onEnter() {
   }

   public void paint(Graphics g) {
      g.setClip(0, 0, 176, 208);
      g.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 20);

      GameState.getInstance().textPainter.setFontSize(1);
      GameState.getInstance().textPainter.drawText(g, "设置 ", 88, 15, 17);
      // drawOptions runs after the background and title but before the row labels, so the bar is
      // painted under the text. Its measureWidth calls run while the title's font size 1 is still
      // set.
      this.drawOptions(g);
      GameState.getInstance().textPainter.setFontSize(0);

      // The music row follows GameFlags.isMusicOn() and the sound-effects row follows isEffectsOn(),
      // the same flags onGameC toggles. Rows are 18 px apart, starting at y 68.
      if (GameFlags.isMusicOn()) {
         GameState.getInstance().textPainter.drawText(g, "音乐 开", 88, 68, 17);
      } else {
         GameState.getInstance().textPainter.drawText(g, "音乐 关", 88, 68, 17);
      }

      if (GameFlags.isEffectsOn()) {
         GameState.getInstance().textPainter.drawText(g, "声效 开", 88, 86, 17);
      } else {
         GameState.getInstance().textPainter.drawText(g, "声效 关", 88, 86, 17);
      }

      // The vibration and auto-fire rows follow the same on/off pattern at y 104 and 122.
      if (GameFlags.isVibrationOn()) {
         GameState.getInstance().textPainter.drawText(g, "震动 开", 88, 104, 17);
      } else {
         GameState.getInstance().textPainter.drawText(g, "震动 关", 88, 104, 17);
      }

      if (GameFlags.isAutoFire()) {
         GameState.getInstance().textPainter.drawText(g, "自动开枪 开", 88, 122, 17);
      } else {
         GameState.getInstance().textPainter.drawText(g, "自动开枪 关", 88, 122, 17);
      }

      // onGameC stores 0, 8 or 16 here. Only 0 and 16 have their own label, so 8, like any other
      // value, falls to the default label.
      switch (GameFlags.getDifficulty()) {
         case 0:
            GameState.getInstance().textPainter.drawText(g, "难度 简单", 88, 140, 17);
            break;
         case 16:
            GameState.getInstance().textPainter.drawText(g, "难度 困难", 88, 140, 17);
            break;
         default:
            GameState.getInstance().textPainter.drawText(g, "难度 普通", 88, 140, 17);
      }

      // Centres two 18x15 regions of spriteImage20, taken from x 36 and x 0, at the bottom-left
      // (12, 197) and bottom-right (164, 197) corners.
      g.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 12, 197, 3);
      g.drawRegion(ResourceBank.instance.spriteImage20, 0, 0, 18, 15, 0, 164, 197, 3);
   }

   /**
    * Animates and draws the highlight bar. highlightY serves as the bar's top y and moves 6 px per
    * paint toward the selected row. The ends move 4 px per paint only once highlightY equals
    * targetY.
    */
   private void drawOptions(Graphics g) {
      // halfWidth is half the selected row's current label width plus 10 px of padding. It depends
      // on the flag as well as the row, because the on and off labels are measured separately. It
      // stays 0 only if selectedIndex is outside 0 to 4.
      int halfWidth = 0;
      switch (this.selectedIndex) {
         case 0:
            if (GameFlags.isMusicOn()) {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("音乐 开") >> 1) + 10;
            } else {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("音乐 关") >> 1) + 10;
            }
            break;
         case 1:
            if (GameFlags.isEffectsOn()) {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("声效 开") >> 1) + 10;
            } else {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("声效 关") >> 1) + 10;
            }
            break;
         case 2:
            if (GameFlags.isVibrationOn()) {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("震动 开") >> 1) + 10;
            } else {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("震动 关") >> 1) + 10;
            }
            break;
         case 3:
            if (GameFlags.isAutoFire()) {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("自动开枪 开") >> 1) + 10;
            } else {
               halfWidth = (GameState.getInstance().textPainter.measureWidth("自动开枪 关") >> 1) + 10;
            }
            break;
         case 4:
            switch (GameFlags.getDifficulty()) {
               case 0:
                  halfWidth = (GameState.getInstance().textPainter.measureWidth("难度 简单") >> 1) + 10;
                  break;
               case 16:
                  halfWidth = (GameState.getInstance().textPainter.measureWidth("难度 困难") >> 1) + 10;
                  break;
               default:
                  halfWidth = (GameState.getInstance().textPainter.measureWidth("难度 普通") >> 1) + 10;
            }
      }

      // Slide the highlight bar toward the row of the selected option.
      int targetY = 104 + (18 * (this.selectedIndex - 2) - 4);
      // Example: a label 60 px wide gives halfWidth 40, so targetLeft is 49 and targetRight is 126
      // around the centre x 88.
      int targetLeft = 88 - (halfWidth - 1);
      int targetRight = 88 + (halfWidth - 2);
      // Vertical motion finishes first: the ends are adjusted only on paints where highlightY
      // already equals targetY.
      if (GameState.getInstance().highlightY == targetY) {
         // A barLeft of zero or less means reset() just ran, so the ends snap into place.
         if (this.barLeft <= 0 || this.barLeft == targetLeft) {
            this.barLeft = targetLeft;
            this.barRight = targetRight;
         } else if (this.barLeft < targetLeft) {
            this.barLeft += 4;
            this.barRight -= 4;
            if (this.barLeft >= targetLeft) {
               this.barLeft = targetLeft;
               this.barRight = targetRight;
            }
         } else if (this.barLeft > targetLeft) {
            this.barLeft -= 4;
            this.barRight += 4;
            if (this.barLeft <= targetLeft) {
               this.barLeft = targetLeft;
               this.barRight = targetRight;
            }
         }
      } else if (GameState.getInstance().highlightY > targetY) {
         GameState.getInstance().highlightY -= 6;
         if (GameState.getInstance().highlightY < targetY) {
            GameState.getInstance().highlightY = targetY;
         }
      } else if (GameState.getInstance().highlightY < targetY) {
         GameState.getInstance().highlightY += 6;
         if (GameState.getInstance().highlightY > targetY) {
            GameState.getInstance().highlightY = targetY;
         }
      }

      // The bar is drawn between x 40 and 136 whatever the animation computed, and these values
      // are written back to barLeft and barRight.
      int baseX = this.barLeft = 40;
      int baseY = this.barRight = 136;
      // setColor takes 0xRRGGBB values, here shades of green. Lines at offsets 7 and 8 are the
      // brightest, and 16 and 17 are the darkest. Together the lines fill every offset from
      // highlightY + 1 to + 17, giving a shaded bar 17 px tall.
      g.setColor(37888);
      g.drawLine(baseX, GameState.getInstance().highlightY + 1, baseY, GameState.getInstance().highlightY + 1);
      g.drawLine(baseX, GameState.getInstance().highlightY + 14, baseY, GameState.getInstance().highlightY + 14);
      g.drawLine(baseX, GameState.getInstance().highlightY + 15, baseY, GameState.getInstance().highlightY + 15);
      g.setColor(3197440);
      g.drawLine(baseX, GameState.getInstance().highlightY + 2, baseY, GameState.getInstance().highlightY + 2);
      g.drawLine(baseX, GameState.getInstance().highlightY + 3, baseY, GameState.getInstance().highlightY + 3);
      g.drawLine(baseX, GameState.getInstance().highlightY + 12, baseY, GameState.getInstance().highlightY + 12);
      g.drawLine(baseX, GameState.getInstance().highlightY + 13, baseY, GameState.getInstance().highlightY + 13);
      g.setColor(6340352);
      g.drawLine(baseX, GameState.getInstance().highlightY + 4, baseY, GameState.getInstance().highlightY + 4);
      g.drawLine(baseX, GameState.getInstance().highlightY + 5, baseY, GameState.getInstance().highlightY + 5);
      g.drawLine(baseX, GameState.getInstance().highlightY + 6, baseY, GameState.getInstance().highlightY + 6);
      g.drawLine(baseX, GameState.getInstance().highlightY + 9, baseY, GameState.getInstance().highlightY + 9);
      g.drawLine(baseX, GameState.getInstance().highlightY + 10, baseY, GameState.getInstance().highlightY + 10);
      g.drawLine(baseX, GameState.getInstance().highlightY + 11, baseY, GameState.getInstance().highlightY + 11);
      g.setColor(9496576);
      g.drawLine(baseX, GameState.getInstance().highlightY + 8, baseY, GameState.getInstance().highlightY + 8);
      g.drawLine(baseX, GameState.getInstance().highlightY + 7, baseY, GameState.getInstance().highlightY + 7);
      g.setColor(32000);
      g.drawLine(baseX, GameState.getInstance().highlightY + 16, baseY, GameState.getInstance().highlightY + 16);
      g.setColor(25344);
      g.drawLine(baseX, GameState.getInstance().highlightY + 17, baseY, GameState.getInstance().highlightY + 17);
      // For the end caps, spriteImage23 is anchored TOP|RIGHT (24) at baseX so it sits just left
      // of the bar. spriteImage24 is anchored TOP|LEFT (20) at baseY so it sits just right of the
      // bar. Both tops align with highlightY.
      g.drawImage(ResourceBank.instance.spriteImage23, baseX, GameState.getInstance().highlightY, 24);
      g.drawImage(ResourceBank.instance.spriteImage24, baseY, GameState.getInstance().highlightY, 20);
   }

   /**
    * Moves the selection one row up, to a lower index, and stops at row 0.
    */
   public void onRight() {
      if (this.selectedIndex > 0) {
         --this.selectedIndex;
      }
   }

   /**
    * Moves the selection one row down and stops at row 4, the difficulty row.
    */
   public void onDown() {
      if (this.selectedIndex < 4) {
         ++this.selectedIndex;
      }
   }

   public void onGameB() {
   }

   public void onLeft() {
   }

   public void onGameA() {
   }

   public void onFire() {
   }

   public void onSoftLeft() {
   }

   public void onNum0() {
   }

   public void onOtherKey() {
   }

   public void onGameC() {
      // The sound is chosen from the effects flag before the toggle below. So on row 1, switching
      // effects on makes no sound, while switching them off still plays it.
      if (GameFlags.isEffectsOn()) {
         SoundManager.instance.playSound(0);
      }

      switch (this.selectedIndex) {
         case 0:
            // Music and effects are never both switched on here: turning music on while effects
            // are on first turns effects off. Example: with music off and effects on, a press
            // turns effects off, turns music on and starts the menu track.
            if (!GameFlags.isMusicOn() && GameFlags.isEffectsOn()) {
               GameFlags.setEffectsOn(false);
            }

            GameFlags.setMusicOn(!GameFlags.isMusicOn());
            if (GameFlags.isMusicOn()) {
               SoundManager.instance.playMenuTrack();
            } else {
               SoundManager.instance.stopTracks();
            }
            break;
         case 1:
            // Mirrors the music row: turning effects on while music is on first turns music off
            // and stops its tracks.
            if (GameFlags.isMusicOn() && !GameFlags.isEffectsOn()) {
               GameFlags.setMusicOn(false);
               SoundManager.instance.stopTracks();
            }

            GameFlags.setEffectsOn(!GameFlags.isEffectsOn());
            break;
         case 2:
            GameFlags.setVibrationOn(!GameFlags.isVibrationOn());
            break;
         case 3:
            GameFlags.setAutoFire(!GameFlags.isAutoFire());
            break;
         case 4:
            // Cycles 0 to 8 to 16 and back to 0. Any other stored value also resets to 0.
            if (GameFlags.getDifficulty() == 0) {
               GameFlags.setDifficulty(8);
            } else if (GameFlags.getDifficulty() == 8) {
               GameFlags.setDifficulty(16);
            } else {
               GameFlags.setDifficulty(0);
            }
      }
   }

   public void onUp() {
      // This handler does not move the selection; it changes the selected row exactly as onGameC
      // does.
      this.onGameC();
   }
   public void onSoftRight() {
      try {
         // Options are saved before leaving. A failed save is only printed, and setLevel(1) still
         // runs afterwards.
         GameStores.getInstance().options.save();
      } catch (Exception e) {
         e.printStackTrace();
      }

      GameFlags.setLevel(1);
   }

   public void onClear() {
   }
}
