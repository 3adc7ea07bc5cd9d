/*
 * Draws a fixed help page on a 176x208 canvas: a background image, a title, and a two-column table
 * that pairs action labels with the key that triggers each one. The screen holds no state of its
 * own, so reset and onEnter have nothing to prepare and every paint produces the same picture. The
 * one input effect is the GameFlags.setLevel(1) call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Static key-binding table. Only onSoftRight reacts to input.
 */
public class HelpScreen extends Screen {
   public HelpScreen(int screenId, PageHost screenManager) {
      super(screenId, screenManager, false);
   }

   public void reset() {
   }

   public void onEnter() {
   }

   public void paint(Graphics g) {
      // Clips to the full 176x208 screen so that a smaller clip left by earlier drawing cannot cut
      // off part of the page.
      g.setClip(0, 0, 176, 208);
      g.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 20);

      GameState.getInstance().textPainter.setFontSize(1);
      // The title uses font size 1, centred at x 88 (anchor 17 is TOP|HCENTER), and the size goes
      // back to 0 for the table.
      GameState.getInstance().textPainter.drawText(g, "帮助", 88, 15, 17);
      GameState.getInstance().textPainter.setFontSize(0);

      GameState.getInstance().textPainter.drawText(g, "功能键", 35, 50, 20);
      // Labels are left-aligned at x 35 (anchor 20, TOP|LEFT) and key names are right-aligned at x
      // 141 (anchor 24, TOP|RIGHT). Rows step 18 px from y 68, except the last one at 174, which
      // is 16 px below 158.
      GameState.getInstance().textPainter.drawText(g, "按键", 141, 50, 24);
      GameState.getInstance().textPainter.drawText(g, "-------------------", 30, 56, 20);
      GameState.getInstance().textPainter.drawText(g, "上", 35, 68, 20);
      GameState.getInstance().textPainter.drawText(g, "下", 35, 86, 20);
      GameState.getInstance().textPainter.drawText(g, "后退", 35, 104, 20);
      GameState.getInstance().textPainter.drawText(g, "前进", 35, 122, 20);
      GameState.getInstance().textPainter.drawText(g, "火炮", 35, 140, 20);
      GameState.getInstance().textPainter.drawText(g, "炸弹", 35, 158, 20);
      GameState.getInstance().textPainter.drawText(g, "暂停", 35, 174, 20);
      GameState.getInstance().textPainter.drawText(g, "2", 141, 68, 24);
      GameState.getInstance().textPainter.drawText(g, "8", 141, 86, 24);
      GameState.getInstance().textPainter.drawText(g, "4", 141, 104, 24);
      GameState.getInstance().textPainter.drawText(g, "6", 141, 122, 24);
      GameState.getInstance().textPainter.drawText(g, "5", 141, 140, 24);
      GameState.getInstance().textPainter.drawText(g, "7", 141, 158, 24);
      GameState.getInstance().textPainter.drawText(g, "右软", 141, 174, 24);
      // Centres an 18x15 region taken from x 0 of spriteImage20 at (164, 197), the bottom-right
      // corner (anchor 3 is HCENTER|VCENTER, transform 0 is none).
      g.drawRegion(ResourceBank.instance.spriteImage20, 0, 0, 18, 15, 0, 164, 197, 3);
   }

   public void onRight() {
   }

   public void onDown() {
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
   }

   public void onUp() {
   }
   public void onSoftRight() {
      GameFlags.setLevel(1);
   }

   public void onClear() {
   }
}
