/*
 * Shows the ranking table. reset reloads the stored ranking through GameStores and picks the
 * corner icon frame. paint draws a title, three column headers and seven rows read from
 * GameState.ranking. Drawing happens only on the first tick or when GameState is marked dirty, so
 * otherwise the screen keeps its last image. GameC passes level 1 to GameFlags and the other keys
 * do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// extends Screen
public class RankingScreen extends Screen
{
	/**
	 * Source x of the 18x15 frame taken from spriteImage20 for the corner icon: 0 when arriving
	 * from screen index 1, and 72 from anywhere else.
	 */
	private int cursorFrame;

	public RankingScreen(int id, PageHost screenManager)
	{
		super(id, screenManager, false);
	}

	public void reset()
	{
		// A failed load is only printed; paint still draws from GameState.ranking either way.
		try
		{
			GameStores.getInstance().ranking.load();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		if(canvas.getPreviousIndex() == 1)
			cursorFrame = 0;
		else
			cursorFrame = 72;
	}

	public void onEnter()
	{}

	public void paint(Graphics g)
	{
		if((GameFlags.getElapsed() == 0) || (GameState.getInstance().dirty))
		{
			g.setClip(0, 0, 176, 208);
			g.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 20);
			GameState.getInstance().textPainter.setFontSize(1);
			GameState.getInstance().textPainter.drawText(g, "\u6392\u884c\u699c",88, 15, 17);
			GameState.getInstance().textPainter.setFontSize(0);

			GameState.getInstance().textPainter.drawText(g, "\u519b\u8854",20, 50, 20);
			GameState.getInstance().textPainter.drawText(g, "\u59d3\u540d",58, 50, 20);
			GameState.getInstance().textPainter.drawText(g, "\u5f97\u5206",156, 50, 24);

			// Rows sit 18 pixels apart, from y 68 (i = 0 gives 104 + (-2)*18) to y 176 (i = 6), so
			// ranking must hold at least seven entries. The rank is left-anchored at x 27, the
			// name centred on x 70 and the score right-anchored on x 156.
			for(int i = 0; i < 7; i++)
			{
				GameState.getInstance().textPainter.drawText(g, Integer.toString(i + 1), 27, 104 + ((i - 2) * 18), 20);
				GameState.getInstance().textPainter.drawText(g, GameState.getInstance().ranking[i].name, 70, 104 + ((i - 2) * 18), 17);
				GameState.getInstance().textPainter.drawText(g, Integer.toString(GameState.getInstance().ranking[i].score), 156, 104 + ((i - 2) * 18), 24);
			}

			g.drawRegion(ResourceBank.instance.spriteImage20, cursorFrame, 0, 18, 15, 0, 164, 197, 3);
		}
	}

	public void onUp()
	{}

	public void onDown()
	{}

	public void onRight()
	{}

	public void onLeft()
	{}

	public void onGameA()
	{}

	public void onSoftRight()
	{}

	public void onFire()
	{}

	public void onClear()
	{}

	public void onSoftLeft()
	{}

	public void onGameB()
	{}

	public void onNum0()
	{}

	public void onGameC()
	{
		GameFlags.setLevel(1);
	}

	public void onOtherKey()
	{}
}
