/*
 * Runs the in-game page. Each frame, onEnter either advances the mode once a stage result has been
 * shown for 50 ticks or updates the GameScene singleton. paint draws either that scene or, while
 * GameFlags reports paused, a seven-row menu. The selected row drives both drawHighlight's bar
 * position and onGameC's action, so both must follow the row order painted from y 96 to 192. The
 * bar's y lives in GameState.highlightY, which ScrollMenuScreen also moves, so each screen sets it
 * when it takes over. Toggled settings are written through an OptionsState created on the first
 * pause.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * This class represents the in-game screen with its pause menu.
 * It renders the running game, manages pause menu navigation, and toggles
 * options like music, sound, vibration and auto-fire.
 */
public class OptionsScreen extends Screen {

	/**
	 * GameScene instance (singleton)
	 */
	private GameScene stage = GameScene.getInstance();
	/**
	 * Highlight line left edge
	 */
	public int highlightLeft;
	/**
	 * Highlight line right edge
	 */
	public int highlightRight;
	/**
	 * Whether the level was advanced this frame
	 */
	public boolean levelAdvanced;
	
	/**
	 * Pause menu row, kept in 0..6 by onUp and onDown: resume, menu, music, effects, vibration,
	 * auto-fire, exit.
	 */
	private int selected;
	
	/**
	 * Options state manager
	 */
	private OptionsState optionsStore;

	public OptionsScreen(int id, PageHost screen) {
		
		super(id, screen, true);
	}

	/**
	 * advanceLevel calls this again for each new mode. The player is created once per new
	 * ship. A running scene is kept and only its flag is cleared, so the stage is not reloaded.
	 */
	public void reset() {
		
		// The game track starts on every reset, including each mode change made by advanceLevel.
		if (GameFlags.isMusicOn())
			SoundManager.instance.playGameTrack();
		
		if (GameState.getInstance().newShipPending) {
			
			stage.initPlayer();
			
			GameState.getInstance().newShipPending = false;
		}

		if (!stage.running)
			stage.loadStage();
		else
			stage.running = false;

		highlightLeft = 0;
		GameFlags.clearActionFlags();

		levelAdvanced = false;
	}

	public void onEnter() {

		// A frame that advanced the mode neither updates nor paints the scene, and while paused
		// the scene stays frozen.
		levelAdvanced = advanceLevel();

		if (levelAdvanced || GameFlags.isPaused())
			return;

		stage.update();
	}

	private boolean advanceLevel() {
		
		// Fires only on the single tick exactly 50 after resultTime while stageState is 3; every
		// other tick returns false.
		if (GameScene.getInstance().stageState != 3) return false;
		
		if (GameScene.getInstance().resultTime + 50 != GameFlags.getTicks()) return false; 

		if (GameFlags.isEffectsOn())
			SoundManager.instance.playSound(0);

		// Example: mode 3 becomes 4, while mode 7 wraps to 0 and marks the scene cleared, after
		// which onSoftRight ignores input.
		if (GameFlags.getMode() >= 7) {
			
			stage.cleared = true;
			
			GameFlags.setMode(0);
			
		} else {
			
			GameFlags.setMode(GameFlags.getMode() + 1);
		}
		
		// Level 8 is this page's id in ScreenFactory; ticks are reset and stepped back once before
		// reset reloads the stage.
		GameFlags.setLevel(8);
		GameFlags.resetTicks();
		
		GameFlags.decrementTicks();

		reset();
		
		return true;
	}

	public void openOptions() {

		if (GameFlags.isPaused()) {

			// Created once, on the first pause; if open or load throws, the error is printed and
			// the object is kept, so later pauses do not try again.
			if (optionsStore == null) {
				
				optionsStore = new OptionsState();

				try {
					
					optionsStore.open();
					optionsStore.load();
					
				} catch (Exception e) {
					
					e.printStackTrace();
				}
			}

			active = false;
			
			selected = 0;
			
			// Snaps the bar to row 0 (y 92) so it does not slide in from wherever another screen
			// left it.
			GameState.getInstance().highlightY = (96 + 16 * selected - 4);

		} else {

			active = true;
		}
	}

	public void paint(Graphics g) {

		if (levelAdvanced)
			return;

		if (!GameFlags.isPaused()) {

			stage.paint(g); // paint the running game

		} else if (GameFlags.isPaused()) {

			// Anchor 20 is top-left; each label uses 17, top and horizontal centre, at x 88, with
			// rows 16 pixels apart starting at y 96.
			g.drawImage(ResourceBank.instance.spriteImage10, 0, 88, 20);
			drawHighlight(g);

			GameState.getInstance().textPainter.setFontSize(0);
			GameState.getInstance().textPainter.drawText(g, "恢复", 88, 96, 17);
			GameState.getInstance().textPainter.drawText(g, "菜单", 88, 112, 17);

			if (GameFlags.isMusicOn()) {
				GameState.getInstance().textPainter.drawText(g, "音乐 开", 88, 128, 17);
			} else {
				GameState.getInstance().textPainter.drawText(g, "音乐 关", 88, 128, 17);
			}

			if (GameFlags.isEffectsOn())
				GameState.getInstance().textPainter.drawText(g, "声效 开", 88, 144, 17);
			else
				GameState.getInstance().textPainter.drawText(g, "声效 关", 88, 144, 17);

			if (GameFlags.isVibrationOn())
				GameState.getInstance().textPainter.drawText(g, "震动 开", 88, 160, 17);
			else
				GameState.getInstance().textPainter.drawText(g, "震动 关", 88, 160, 17);

			if (GameFlags.isAutoFire())
				GameState.getInstance().textPainter.drawText(g, "自动开枪 开", 88, 176, 17);
			else
				GameState.getInstance().textPainter.drawText(g, "自动开枪 关", 88, 176, 17);

			GameState.getInstance().textPainter.drawText(g, "退出", 88, 192, 17);


			// Soft-key icons, centred with anchor 3 at x 12 and 164, y 197, are cut from 18 by 15
			// cells of spriteImage20.
			g.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 176 - 164, 197, 3);
			g.drawRegion(ResourceBank.instance.spriteImage20, 0, 0, 18, 15, 0, 176 - 12, 197, 3); 
		}
	}

	private void drawHighlight(Graphics g) {
		int width = 0;

		// The width is half the selected label's pixel width plus 10. Example: a 40-pixel label
		// gives 30, so leftEdge is 88-29=59 and rightEdge is 88+28=116.
		switch (selected) {
		case 0:
			width = (GameState.getInstance().textPainter.measureWidth("恢复") >> 1) + 10;
			break;

		case 1:
			width = (GameState.getInstance().textPainter.measureWidth("菜单") >> 1) + 10;
			break;

		case 2: {
			if (GameFlags.isMusicOn()) {

				width = (GameState.getInstance().textPainter.measureWidth("音乐 开") >> 1) + 10;
			} else {
				
				width = (GameState.getInstance().textPainter.measureWidth("音乐 关") >> 1) + 10;
			}
			break;

		}
		case 3: {
			if (GameFlags.isEffectsOn()) {

				width = (GameState.getInstance().textPainter.measureWidth("声效 开") >> 1) + 10;
				
			} else {

				width = (GameState.getInstance().textPainter.measureWidth("声效 关") >> 1) + 10;
			}
			break;
		}
		case 4: {
			if (GameFlags.isVibrationOn()) {

				width = (GameState.getInstance().textPainter.measureWidth("震动 开") >> 1) + 10;
			} else {

				width = (GameState.getInstance().textPainter.measureWidth("震动 关") >> 1) + 10;
			}
			break;
		}
		case 5: {
			if (GameFlags.isAutoFire()) {

				width = (GameState.getInstance().textPainter.measureWidth("自动开枪 开") >> 1) + 10;
			} else {

				width = (GameState.getInstance().textPainter.measureWidth("自动开枪 关") >> 1) + 10;
			}
			break;
		}
		case 6: {

			width = (GameState.getInstance().textPainter.measureWidth("退出") >> 1) + 10;
			break;
		}
		}

		// Row 0 gives 92 and row 6 gives 188. highlightY then moves 6 pixels per frame toward this
		// value.
		int deltaY = 96 + 16 * selected - 4;
		int leftEdge = 88 - (width - 1);
		int rightEdge = 88 + (width - 2);

		// Edges only change once highlightY has reached the target row; they close in 10 pixels a
		// frame and open out 5 a frame, clamped at the target.
		if (GameState.getInstance().highlightY == deltaY) {

			if (highlightLeft > 0 && highlightLeft != leftEdge) {

				if (highlightLeft < leftEdge) {

					highlightLeft += 10;
					highlightRight -= 10;

					if (highlightLeft >= leftEdge) {
						
						highlightLeft = leftEdge;
						highlightRight = rightEdge;
					}
				} else if (highlightLeft > leftEdge) {

					highlightLeft -= 5;
					highlightRight += 5;

					if (highlightLeft <= leftEdge) {
						
						highlightLeft = leftEdge;
						highlightRight = rightEdge;
					}
				}
				
			} else {
				
				highlightLeft = leftEdge;
				highlightRight = rightEdge;
			}
			
		} else if (GameState.getInstance().highlightY > deltaY) {
			
			// Example: moving from row 0 (92) to row 1 (108) takes three frames: 98, 104, then
			// clamped to 108.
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
		// The lines and caps are drawn from x 40 to 136 at the current highlightY.
		highlightRight = 176 - 40;
		highlightLeft = 40;
		
		// An 18-pixel band of one-pixel lines, coloured symmetrically around rows 7 and 8, with
		// two more lines at 16 and 17 underneath.
		g.setColor(37888);

		g.drawLine(highlightLeft, deltaY + 1, highlightRight, deltaY + 1);
		g.drawLine(highlightLeft, deltaY + 14, highlightRight, deltaY + 14);
		g.drawLine(highlightLeft, deltaY + 15, highlightRight, deltaY + 15);

		g.setColor(3197440);
		
		g.drawLine(highlightLeft, deltaY + 2, highlightRight, deltaY + 2);
		g.drawLine(highlightLeft, deltaY + 3, highlightRight, deltaY + 3);
		g.drawLine(highlightLeft, deltaY + 12, highlightRight, deltaY + 12);
		g.drawLine(highlightLeft, deltaY + 13, highlightRight, deltaY + 13);
		 
		g.setColor(6340352);

		g.drawLine(highlightLeft, deltaY + 4, highlightRight, deltaY + 4);
		g.drawLine(highlightLeft, deltaY + 5, highlightRight, deltaY + 5);
		g.drawLine(highlightLeft, deltaY + 6, highlightRight, deltaY + 6);
		g.drawLine(highlightLeft, deltaY + 9, highlightRight, deltaY + 9);
		g.drawLine(highlightLeft, deltaY + 10, highlightRight, deltaY + 10);
		g.drawLine(highlightLeft, deltaY + 11, highlightRight, deltaY + 11);

		g.setColor(9496576);

		g.drawLine(highlightLeft, deltaY + 8, highlightRight, deltaY + 8);
		g.drawLine(highlightLeft, deltaY + 7, highlightRight, deltaY + 7);

		g.setColor(32000);
		
		g.drawLine(highlightLeft, deltaY + 16, highlightRight, deltaY + 16);

		g.setColor(25344);
		
		g.drawLine(highlightLeft, deltaY + 17, highlightRight, deltaY + 17);

		// Anchor 24 (top-right) puts the left cap just outside x 40, and anchor 20 puts the right
		// cap just outside 136.
		g.drawImage(ResourceBank.instance.spriteImage23, highlightLeft, deltaY, 24);
		
		g.drawImage(ResourceBank.instance.spriteImage24, highlightRight, deltaY, 20);
	}

	public void onUp() {

		// The row changes only while paused; drawHighlight then slides the bar toward the new row.
		if (GameFlags.isPaused()) {

			if (selected > 0)
				selected--;
		}
	}

	public void onDown() {

		if (GameFlags.isPaused()) {

			if (selected < 6)
				selected++;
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

		if (GameFlags.isPaused()) {

			switch (selected) {

				case 0:
					
					// Resume: toggles pause and sets active from the paused flag.
					canvas.requestPauseToggle();
	
					if (GameFlags.isPaused())
						active = false;
					else
						active = true;
					
					break;
	
				case 1: {
					
					// This runs only while paused, so the flip clears pause before switching to
					// level 1, the main menu page in ScreenFactory.
					GameFlags.setPaused(!GameFlags.isPaused());
	
					if (GameFlags.isPaused()) {

						active = false;
						
					} else {
						
						active = true;
					}
					
					GameFlags.setLevel(1);
				} break;
	
				case 2: {
					
					// Turning music on also turns effects off. Example: music off and effects on
					// end as music on and effects off.
					if(!GameFlags.isMusicOn()&&GameFlags.isEffectsOn()){
						GameFlags.setEffectsOn(false);	
					}	
					
					GameFlags.setMusicOn(!GameFlags.isMusicOn());
					
					if(GameFlags.isMusicOn()){
						SoundManager.instance.playGameTrack();
					}else{
						SoundManager.instance.stopTracks();
					}
	
					// A failed save is printed, and the toggle still stays in effect for this
					// session.
					try {
						
						optionsStore.save();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}
	
					break;
				}
	
				case 3: {
					
					// Turning effects on also turns music off and stops its tracks; turning
					// effects off leaves music as it is.
					if(GameFlags.isMusicOn()&&!GameFlags.isEffectsOn()){
						GameFlags.setMusicOn(false);
						SoundManager.instance.stopTracks();	
					}	
					
					GameFlags.setEffectsOn(!GameFlags.isEffectsOn());
	
					try {
						
						optionsStore.save();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}
	
					break;
				}
	
				case 4:
					
					GameFlags.setVibrationOn(!GameFlags.isVibrationOn());
					
					try {
						
						optionsStore.save();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					
					break;
					
				case 5:
					
					GameFlags.setAutoFire(!GameFlags.isAutoFire());
					
					try {
						
						optionsStore.save();
						
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					
					break;
					
				case 6:
					
					// Ends the GameView run loop, which releases resources and exits the midlet.
					GameFlags.setRunning(false);
				break;
			}
			
		} else if (GameScene.getInstance().stageState == 1) {

			// Outside the pause menu, a select press while stageState is 1 restarts the stage.
			markInitialized();
			stage.resetStage();
		}
	}

	public void onOtherKey() {
		
		// Any unmapped key acts like select.
		onGameC();
	}

	public void onSoftRight() {

		if (GameScene.getInstance().cleared)
			return;

		if (GameScene.getInstance().stageState == 1 || stage.player.dead) {

			// A score equal to the last ranking entry still qualifies for level 9, the name-entry
			// page; a lower score returns to level 1, the main menu.
			if (stage.player.score >= GameState.getInstance().ranking[GameState.getInstance().ranking.length - 1].score) {
				
				GameFlags.setLevel(9);
				
			} else {
				
				GameFlags.setLevel(1);
			}
			
			if (GameFlags.isMusicOn())
				SoundManager.instance.playMenuTrack();

		} else {

			// During play the right soft key toggles pause.
			canvas.requestPauseToggle();
		}
	}

	public void onClear() {
	}
}
