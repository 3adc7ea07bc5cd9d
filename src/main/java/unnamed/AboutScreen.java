/*
 * A static about screen: it draws a background, a title and one of two text pages. onEnter flips
 * between the pages using the GameFlags elapsed counter, and paint draws whichever page is
 * selected. The only key it reacts to is GameC, which passes level 1 to GameFlags; every other key
 * handler is empty.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// extends Screen
public class AboutScreen extends Screen
{
	/**
	 * Selects the page paint draws: true gives the first block of lines and false the second.
	 * reset clears it, so the screen always opens on the second block.
	 */
	private boolean blink;
	
	public AboutScreen(int id, PageHost screenManager)
	{
		super(id, screenManager , false);
	}
	
	public void reset() 
	{
		blink = false;
	}

	// switches between the two info pages every 100 frames
	public void onEnter()
	{		
		// Flips only when the counter is an exact multiple of 100, such as 0, 100 or 200, so
		// onEnter must run on those exact ticks; a skipped tick leaves the page unchanged for
		// another 100.
		if(GameFlags.getElapsed() % 100 == 0)
		{
			blink = !blink;
		}
	}

	public void paint(Graphics g)
	{        
		// Clips to the full 176x208 area. Anchor 20 is TOP|LEFT and 17 is TOP|HCENTER, so every
		// text line below is centred on x 88, half the width.
		g.setClip(0, 0, 176, 208); 	
		
		g.drawImage(ResourceBank.instance.spriteImage02, 0, 0,20);
		GameState.getInstance().textPainter.setFontSize(1);
		GameState.getInstance().textPainter.drawText(g, "\u5173\u4e8e",88, 15, 17);
		GameState.getInstance().textPainter.setFontSize(0);

		if(blink)
		{
			GameState.getInstance().textPainter.drawText(g, "\u6218\u795e\u4e4b\u7834\u788e\u865a\u7a7a" , 88, 50, 17);
			GameState.getInstance().textPainter.drawText(g, "\u793a\u4f8b\u6e38\u620f\u516c\u53f8\u4ee3\u7406\u53d1\u884c", 88, 76, 17);
			GameState.getInstance().textPainter.drawText(g, "\u5ba2\u670d\u7535\u8bdd", 88, 94, 17);
			GameState.getInstance().textPainter.drawText(g, "010-00000000", 88, 112, 17);
			GameState.getInstance().textPainter.drawText(g, "13800000000", 88, 138, 17);
			GameState.getInstance().textPainter.drawText(g, "\u5ba2\u670dEmail", 88, 174, 17);
		}
		else
		{		
			GameState.getInstance().textPainter.drawText(g, "support@publisher.example", 88, 68, 17);
			GameState.getInstance().textPainter.drawText(g, "WAP\u7f51\u7ad9", 88, 86, 17);
			GameState.getInstance().textPainter.drawText(g, "wap.publisher.example", 88, 122, 17);
			GameState.getInstance().textPainter.drawText(g, "\u7f51\u5740\uff1awww.publisher.example", 88, 140, 17);
		}

		// Copies the 18x15 frame at source 0,0 of spriteImage20 with no transform and centres it
		// (anchor 3, HCENTER|VCENTER) at 164,197, near the bottom-right corner.
		g.drawRegion(ResourceBank.instance.spriteImage20, 0, 0, 18, 15, 0, 164, 197, 3);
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
