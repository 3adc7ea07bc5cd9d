/*
 * Shows the main menu: the labels of MenuText.menuLabels in a list clipped to y 122 to 190, a
 * highlight bar on the selected label, and bobbing scroll arrows. onUp and onDown move step (the
 * selected label, 0 to 5) together with rank (the bar's row on screen) and offset (the list
 * scroll). drawList slides listY, and drawHighlight slides the shared GameState.highlightY, 6
 * pixels per frame toward positions derived from these. onGameC maps step to a page id set as the
 * GameFlags level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * This class represents the main menu of the game. Handles menu navigation and rendering.
 */
public class ScrollMenuScreen extends Screen {

	/*
	 * Used to track which menu option is selected
	 */
	private int step;
	/*
	 * Row of the highlight bar within the visible part of the list
	 */
	private int rank;
	/*
	 * Scroll offset for menu animation
	 */
	private int offset;
	/*
	 * Current y of the scrolling list
	 */
	private int listY = 122;
	/*
	 * Menu panel animation state
	 */
	private boolean dirty;
	/**
	 * Set true on each navigation and on reset; drawList clears it once listY sits on its target.
	 */
	private boolean animating;
	/*
	 * Highlight line left edge
	 */
	public int barLeft;
	/*
	 * Highlight line right edge
	 */
	public int barRight;
	/*
	 * Scroll arrow bobbing animation
	 */
	public int bobPhase;

	public ScrollMenuScreen(int id, PageHost screen) {
		super(id, screen, false);
	}

	/**
	 * Places the bar on the current row straight away so it does not slide in: rank 0 gives
	 * highlightY 118 and rank 2 gives 154. barLeft 0 makes the next drawHighlight snap its edges.
	 */
	public void reset() {
		if (GameFlags.isMusicOn())
			SoundManager.instance.playMenuTrack();
		bobPhase = 0;
		dirty = true;
		animating = true;
		GameState.getInstance().highlightY = 104 + (18 * (rank + 1) - 4);
		barLeft = 0;
	}

	public void onEnter() {
		// Flips bobPhase every fourth tick, so the scroll arrows move up and down by one pixel.
		if (GameFlags.getTicks() % 4 == 0) {
			bobPhase = 1 - bobPhase;
		}
	}

	public void paint(Graphics g) {
		// The clip is reset to the full 176 by 208 screen because each draw helper narrows it; the
		// bar is drawn before the list so the labels lie on top of it.
		g.setClip(0, 0, 176, 208);
		g.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 20);
		g.drawRegion(ResourceBank.sharedImage, 124, 0, 172, 141, 0, 1, 0, 20);
		drawHighlight(g);
		drawList(g);
		drawFooter(g);
	}

	private void drawList(Graphics g) {
		GameState.getInstance().textPainter.setFontSize(0);
		int scroll = offset;

		// The up arrow appears only after the list has scrolled, in a 12-pixel strip above the
		// list.
		if (offset > 0) {
			g.setClip(0, 111, 176, 12);
			g.drawRegion(ResourceBank.instance.spriteImage19, 0, 0, 9, 7, 0, 88,
					(114 - bobPhase), 3);
		}
		final int topVisible = 0;
		final int bottomVisible = topVisible + 1;
		// Example: offset 0 gives target 122, the starting listY, so the list stays still; offset
		// 2 gives 86, and the list slides up 6 pixels a frame.
		int targetY = 104 + (18 * (bottomVisible - scroll));

		if (listY == targetY) {
			animating = false;
		}

		if (listY > targetY) {
			listY -= (6);
			if (listY < targetY) {
				listY = targetY;
			}
		}
		if (listY < targetY) {
			listY += (6);
			if (listY > targetY) {
				listY = targetY;
			}
		}

		int y = listY;

		// Each label is drawn 18 pixels below the previous one, and only those inside the 68-pixel
		// window show.
		g.setClip(0, 122, 176, 68);

		for (int i = 0; i < MenuText.menuLabels.length; i++) {
			GameState.getInstance().textPainter.drawText(g, MenuText.menuLabels[i], 88, y + 18 * i, 17);
		}

		// The down arrow appears while a label lies beyond the four rows starting at offset.
		if ((scroll + 4) < MenuText.menuLabels.length) {
			g.setClip(0, 187, 176, 12);
			g.drawRegion(ResourceBank.instance.spriteImage19, 0, 7, 9, 7, 0, 88, (194 + bobPhase), 3);
		}
	}

	private void drawHighlight(Graphics g) {
		int width = (GameState.getInstance().textPainter.measureWidth(MenuText.menuLabels[step]) >> 1) + 10;
		// Example: rank 1 gives y 136 and rank 3 gives 172.
		int deltaY = 104 + (18 * (rank + 1) - 4);

		int leftEdge = 88 - (width - 1);
		int rightEdge = 88 + (width - 2);

		// highlightY holds the bar's current y. The edges only animate once the bar has stopped
		// moving vertically.
		if (GameState.getInstance().highlightY == deltaY) {
			// The edges step 4 pixels a frame toward the label's width, and dirty is cleared once
			// they settle.
			if (barLeft > 0 && barLeft != leftEdge) {
				if (barLeft < leftEdge) {
					barLeft += 4;
					barRight -= 4;

					if (barLeft >= leftEdge) {
						barLeft = leftEdge;
						barRight = rightEdge;
						dirty = false;
					}
				} else if (barLeft > leftEdge) {
					barLeft -= 4;
					barRight += 4;
					if (barLeft <= leftEdge) {
						barLeft = leftEdge;
						barRight = rightEdge;
						dirty = false;
					}
				}
			} else {
				barLeft = leftEdge;
				barRight = rightEdge;
				dirty = false;
			}
		} else if (GameState.getInstance().highlightY > deltaY) {
			GameState.getInstance().highlightY -= 6;
			if (GameState.getInstance().highlightY < deltaY) {
				GameState.getInstance().highlightY = deltaY;
			}
		} else if (GameState.getInstance().highlightY < deltaY) {
			GameState.getInstance().highlightY += 6;
			if (GameState.getInstance().highlightY > deltaY) {
				GameState.getInstance().highlightY = deltaY;
			}
		}

		deltaY = GameState.getInstance().highlightY;
		// The bar is drawn from x 40 to 136 at highlightY, clipped to y 118 to 190.
		barRight = 176 - 40;
		barLeft = 40;

		g.setClip(0, 118, 176, 72);
		g.setColor(37888);

		g.drawLine(barLeft, deltaY + 1, barRight, deltaY + 1);
		g.drawLine(barLeft, deltaY + 14, barRight, deltaY + 14);
		g.drawLine(barLeft, deltaY + 15, barRight, deltaY + 15);

		g.setColor(3197440);
		g.drawLine(barLeft, deltaY + 2, barRight, deltaY + 2);
		g.drawLine(barLeft, deltaY + 3, barRight, deltaY + 3);
		g.drawLine(barLeft, deltaY + 12, barRight, deltaY + 12);
		g.drawLine(barLeft, deltaY + 13, barRight, deltaY + 13);

		g.setColor(6340352);
		g.drawLine(barLeft, deltaY + 4, barRight, deltaY + 4);
		g.drawLine(barLeft, deltaY + 5, barRight, deltaY + 5);
		g.drawLine(barLeft, deltaY + 6, barRight, deltaY + 6);

		g.drawLine(barLeft, deltaY + 9, barRight, deltaY + 9);
		g.drawLine(barLeft, deltaY + 10, barRight, deltaY + 10);
		g.drawLine(barLeft, deltaY + 11, barRight, deltaY + 11);

		g.setColor(9496576);
		g.drawLine(barLeft, deltaY + 8, barRight, deltaY + 8);
		g.drawLine(barLeft, deltaY + 7, barRight, deltaY + 7);

		g.setColor(32000);

		g.drawLine(barLeft, deltaY + 16, barRight, deltaY + 16);

		g.setColor(25344);
		g.drawLine(barLeft, deltaY + 17, barRight, deltaY + 17);
		g.drawImage(ResourceBank.instance.spriteImage23, barLeft, deltaY, 24);
		g.drawImage(ResourceBank.instance.spriteImage24, barRight, deltaY, 20);
	}

	private void drawFooter(Graphics g) {
		g.setClip(0, 188, 176, 20);
		// Soft-key icons centred at x 12 and 164, y 197; the right one uses the cell at x 18,
		// where the pause menu uses x 0.
		g.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 176 - 164, 197, 3);
		g.drawRegion(ResourceBank.instance.spriteImage20, 18, 0, 18, 15, 0, 176 - 12, 197, 3);

	}

	public void onUp() {
		if (step > 0) {
			step--;
			dirty = true;
			animating = true;

			if (rank > 0) {
				rank--;
			}

			if (step < offset) {
				offset--;
				if (offset < 0) {
					offset = 0;
				}
			}
		}
		// Row 1 is never left selected: moving up from 2 lands on 1, which is then sent to 0 with
		// rank and offset reset.
		if (step == 1) {
			step = 0;
			rank = 0;
			offset = 0;
		}
	}

	public void onDown() {
		// step stops at 5 and rank at 3, and offset grows once step passes the four visible rows;
		// for example, step 4 with offset 0 makes offset 1.
		if (step < 5) {
			step++;
			dirty = true;
			animating = true;

			if (rank < 3) {
				rank++;
			}

			if (step > offset + 3) {
				offset++;
				if (offset > 3) {
					offset = 3;
				}
			}
		}
		// Moving down from 0 lands on 1, which is sent on to 2 with rank 2.
		if (step == 1) {
			step = 2;
			rank = 2;
			offset = 0;
		}
	}

	public void onRight() {
	}

	public void onLeft() {
	}

	public void onGameA() {
	}

	public void onFire() {
	}

	public void onSoftLeft() {
	}

	public void onGameB() {
	}

	public void onNum0() {
	}

	public void onGameC() {
		if (GameFlags.isEffectsOn()) {
			SoundManager.instance.playSound(0);
		}

		// Level numbers are page ids from ScreenFactory: 6 is character select (after mode 5 is
		// set), 7 loading, 5 help, 4 ranking, 3 settings and 2 about.
		switch (step) {
		case 0: {
			GameFlags.clearStarted();
			GameFlags.setMode(5);
			GameFlags.setLevel(6);
			break;
		}
		case 1: {
			GameFlags.clearStarted();
			GameFlags.setLevel(7);
			break;
		}
		case 2: {
			GameFlags.setLevel(5);
			break;
		}
		case 3: {
			GameFlags.setLevel(4);
			break;
		}
		case 4: {
			GameFlags.setLevel(3);
			break;
		}
		case 5: {
			GameFlags.setLevel(2);
			break;
		}
		}
	}

	public void onOtherKey() {
		onGameC();
	}

	public void onSoftRight() {
		// The right soft key ends the GameView run loop, which exits the midlet.
		GameFlags.setRunning(false);
	}

	public void onClear() {
	}
}
