/*
 * Lists the saved stages, 1 to highestStage + 1, as a scrolling menu with six visible rows, a
 * highlight bar and blinking arrows. The key handlers only change selected, level and
 * scrollOffset. Each paint then moves listY and the shared GameState.highlightY 6 pixels toward
 * the positions those values imply, so one move plays out over several paints. reset reads
 * stageCount from GameState and puts the list and the highlight at their settled starting spots.
 * Confirming hands the selected index to GameFlags.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 게임 불러오기 화면 
 *
 */
public class LoadingScreen extends Screen 
{
    /**
     * Index of the chosen stage, 0 to stageCount - 1.
     */
    private int selected;
    /**
     * Highlighted row within the six visible rows, 0 to 5. onDown and onUp move it along with
     * selected.
     */
    private int level;
    /**
     * Index of the stage in the top visible row; onDown caps it at 5.
     */
    private int scrollOffset;
    /**
     * Drawn y of the list, which paintStages moves toward 86 - 18 * scrollOffset.
     */
    private int listY;
    private boolean redraw;
    private boolean animating;
    private int stageCount;
    
    public int barLeft;
    public int barRight;
    
    public int blinkPhase;     
    
    public LoadingScreen(int id, PageHost owner)
    {
        super(id, owner, false); 
    }

    public void reset()
    {
        this.blinkPhase = 0;
        this.selected = 0;
        this.scrollOffset = 0;
        this.level = 0;        
        this.redraw = true;
        this.animating = true;
        // highestStage -1 (nothing saved) gives 0 stages, so the list stays empty.
        this.stageCount = GameState.getInstance().highestStage + 1;
        
        GameState.getInstance().highlightY = 104 + (18 * (this.level - 1) - 4);
        
        // Starts at the settled spot for offset 0, 104 + 18 * (0 - 0 - 1) = 86, so the list does
        // not slide in.
        this.listY = 104 + (18 * (0 - this.scrollOffset - 1));
        
        // With level 0 this is 104 + (18 * -2 - 4) = 64, the same target paintProgressBar
        // computes, so the highlight starts on the first row.
        GameState.getInstance().highlightY = 104 + (18 * (this.level - 2) - 4);
        
        this.barLeft = 61;

    }

    public void onEnter()
    {        
    	// Flips blinkPhase between 0 and 1 on ticks that are multiples of 4; both arrows add it to
    	// their y, so they bob by one pixel.
    	if (GameFlags.getTicks() % 4 == 0)
        {
            this.blinkPhase = 1 - this.blinkPhase;
        }    	
    }

    public void paint(Graphics g)
    {	
        g.setClip(0, 0, 176, 208);
        g.drawImage(ResourceBank.instance.spriteImage02, 0, 0, 20);
        GameState.getInstance().textPainter.setFontSize(1);
        // The title uses size 1; paintStages switches the shared renderer to 0 for the list.
        GameState.getInstance().textPainter.drawText(g, "载入游戏", 88, 15, Graphics.TOP|Graphics.HCENTER);                
               
        if (GameState.getInstance().highestStage >= 0) // 저장된 데이터가 있음
        {
            // The bar is painted before the stage labels so the text lands on top of it. The lower
            // clip set next stays in force for the right icon, and both icons fit inside it.
            this.paintProgressBar(g);
            this.paintStages(g);     
            g.setClip(0, 188, 176, 20);
            g.drawRegion(ResourceBank.instance.spriteImage20,
               36, 0, 18, 15, 0, 12, 197, Graphics.HCENTER|Graphics.VCENTER);
        }
        
        g.drawRegion(ResourceBank.instance.spriteImage20,
                0, 0, 18, 15, 0, 164, 197, Graphics.HCENTER|Graphics.VCENTER);

    }
    
    /**
     *  스테이지 목록을 스크롤 형태로 그림
     */
    private void paintStages(Graphics g)
    { 
        GameState.getInstance().textPainter.setFontSize(0);
        int oldOffset = this.scrollOffset;
        
        g.setClip(0, 49, 176, 20);
        
        //위쪽 방향 아이콘
        if (this.scrollOffset > 0)
        {
            g.setClip(0, 57, 176, 12);
            g.drawRegion(ResourceBank.instance.spriteImage19,
                0, 0, 9, 7, 0, 88, 61 - this.blinkPhase, Graphics.HCENTER|Graphics.VCENTER);        	
        }
        
        // Target list y is 86 - 18 * scrollOffset. listY steps 6 pixels per paint and is clamped
        // so it never overshoots, so one 18-pixel row takes three paints; for example, offset 1
        // moves 86 to 80, 74, then 68.
        int dstListY = 104 + (18 * (0 - this.scrollOffset - 1));
        
        if (this.listY == dstListY)
        {
            this.animating = false;
        }
        
        if (this.listY > dstListY)
        {
            this.listY -= 6;
            
            if (this.listY < dstListY)
            {
                this.listY = dstListY;
            }
        }
        
        if (this.listY < dstListY)
        {
            this.listY += 6;
            
            if (this.listY > dstListY)
            {
                this.listY = dstListY;
            }
        }
        
        // The clip from y 68 to 172 holds six 18-pixel rows. Stage i is drawn at listY + 18 * (i -
        // 1), so with listY 86 stage 1 sits at 68 and stage 7 at 176, outside the clip.
        g.setClip(0, 68, 176, 104);
        
        for (int i = 0; i < this.stageCount; ++i)
        {
        	GameState.getInstance().textPainter.drawText(g, "阶段 " + (i + 1), 88, this.listY + (18 * (i - 1)), Graphics.TOP|Graphics.HCENTER);
        }        
        
        //아래쪽 방향 아이콘
        if (oldOffset + 6 < this.stageCount)
        {
            // Shown only while stages remain below the visible six; for example, 8 stages at
            // offset 0 (6 < 8) but not at offset 2 (8 < 8 fails).
            g.setClip(0, 169, 176, 12);
            g.drawRegion(ResourceBank.instance.spriteImage19,
                0, 7, 9, 7, 0, 88, 176 + this.blinkPhase, Graphics.HCENTER|Graphics.VCENTER);
        }
    }
    
    private void paintProgressBar(Graphics g)
    {
    	int curHalfWidth = 28;
        // This equals 64 + 18 * level, 4 pixels above the settled text of the highlighted row at
        // 68 + 18 * level.
        int toY = 104 + (18 * (this.level - 2) - 4);
        int toLeft = 88 - (curHalfWidth - 1);
        int toRight = 88 + (curHalfWidth - 2);    
        
        // Until highlightY reaches toY it moves 6 pixels per paint toward it without overshooting.
        // After that, barLeft steps 4 pixels toward toLeft (61), and animating is cleared once
        // barLeft gets there.
        if (GameState.getInstance().highlightY == toY)
        {            
            if (this.barLeft > 0 && this.barLeft != toLeft)
            {
                if (this.barLeft < toLeft)
                {
                    this.barLeft += 4;
                    this.barRight -= 4;
                    
                    if (this.barLeft >= toLeft)
                    {
                        this.barLeft = toLeft;
                        this.barRight = toRight;
                        this.animating = false;
                    }                    
                }
                else if (this.barLeft > toLeft)
                {
                    this.barLeft -= 4;
                    this.barRight += 4;
                    
                    if (this.barLeft <= toLeft)
                    {
                        this.barLeft = toLeft;
                        this.barRight = toRight;
                        this.animating = false;
                    }       
                }                
            }
            else
            {
                this.barLeft = toLeft;
                this.barRight = toRight;
                this.animating = false;
            }            
        }
        else
        {
            if (GameState.getInstance().highlightY > toY)
            {                
                GameState.getInstance().highlightY -= 6;
                
                if (GameState.getInstance().highlightY < toY)
                {
                    GameState.getInstance().highlightY = toY;
                }
            }
            else if (GameState.getInstance().highlightY < toY)
            {
                GameState.getInstance().highlightY += 6;
                
                if (GameState.getInstance().highlightY > toY)
                {
                    GameState.getInstance().highlightY = toY;
                }        
            }
        }
        
        int centerY = GameState.getInstance().highlightY;
        
        // These fixed ends replace whatever the steps above set, so the bar is drawn from x 40 to
        // 136 on every paint.
        this.barRight = 136;
        this.barLeft = 40;               

        // Rows 1 to 17 below highlightY form the bar; the colour values rise toward rows 7 and 8,
        // and rows 16 and 17 add two darker greens underneath.
        g.setColor(0x9400);
        g.drawLine(this.barLeft, centerY + 1, this.barRight, centerY + 1);
        g.drawLine(this.barLeft, centerY + 14, this.barRight, centerY + 14);
        g.drawLine(this.barLeft, centerY + 15, this.barRight, centerY + 15);
        
        g.setColor(0x30CA00);
        g.drawLine(this.barLeft, centerY + 2, this.barRight, centerY + 2);
        g.drawLine(this.barLeft, centerY + 3, this.barRight, centerY + 3); 
        g.drawLine(this.barLeft, centerY + 12, this.barRight, centerY + 12);
        g.drawLine(this.barLeft, centerY + 13, this.barRight, centerY + 13);
        
        g.setColor(0x60BF00);
        g.drawLine(this.barLeft, centerY + 4, this.barRight, centerY + 4);
        g.drawLine(this.barLeft, centerY + 5, this.barRight, centerY + 5);
        g.drawLine(this.barLeft, centerY + 6, this.barRight, centerY + 6);
        g.drawLine(this.barLeft, centerY + 9, this.barRight, centerY + 9);
        g.drawLine(this.barLeft, centerY + 10, this.barRight, centerY + 10);        
        g.drawLine(this.barLeft, centerY + 11, this.barRight, centerY + 11);        
        
        g.setColor(0x90E800);
        g.drawLine(this.barLeft, centerY + 8, this.barRight, centerY + 8);
        g.drawLine(this.barLeft, centerY + 7, this.barRight, centerY + 7);
        
        g.setColor(0x7D00);
        g.drawLine(this.barLeft, centerY + 16, this.barRight, centerY + 16);
        g.setColor(0x6300);
        g.drawLine(this.barLeft, centerY + 17, this.barRight, centerY + 17);
        
        // TOP|RIGHT at barLeft puts one cap just left of the bar, and TOP|LEFT at barRight puts
        // the other just right of it.
        g.drawImage(ResourceBank.instance.spriteImage23, this.barLeft, centerY, Graphics.TOP|Graphics.RIGHT);
        g.drawImage(ResourceBank.instance.spriteImage24, this.barRight, centerY, Graphics.TOP|Graphics.LEFT);   
    }

    public void onFire()
    {
    }
  
    public void onUp()
    {
        // Moving above the top visible row scrolls up one; for example, selected 2 at offset 2
        // becomes selected 1 at offset 1.
        if (this.selected > 0)
        {
    		this.selected -= 1;
            this.redraw = true;
            this.animating = true;
    		
            if (this.level > 0)
            {
                this.level -= 1;
            }
            
            if (this.selected < this.scrollOffset)
            {
                this.scrollOffset -= 1;
                
                if (this.scrollOffset < 0)
                {
                    this.scrollOffset = 0;
                }
            }    	
        }   
    }
  
    public void onDown()
    {        
        // Moving past the sixth visible row scrolls down one; for example, selected 5 to 6 at
        // offset 0 gives offset 1 while level stays 5.
        if (this.selected < this.stageCount - 1)
        {
    		this.selected += 1;
            this.redraw = true;
            this.animating = true;
            
            if (this.level < 5)
            {
	    		this.level += 1;
            }
            
            if (this.selected > this.scrollOffset + 5)
        	{
                this.scrollOffset += 1;
                
                if (this.scrollOffset > 5)
                {
                    this.scrollOffset = 5;
                }
            }    	
    	}    	    	
    }
  
    public void onRight()
    { 
    	
    }
    
    public void onLeft()
    {
        
    }
 
    public void onGameA()
    {
  
    }
    
    public void onSoftLeft()
    {
        
    }

    public void onGameB()
    {
        
    }
    
    public void onNum0()
    {
        
    }
   
    public void onGameC()
    {
    	// Does nothing without saved data; otherwise it passes the 0-based selected index to
    	// GameFlags.setMode and then calls GameFlags.setLevel(6).
    	if (GameState.getInstance().highestStage >= 0) // 저장된 데이터가 있음
        {   
            // The sound plays only while GameFlags.isEffectsOn() is set.
            if (GameFlags.isEffectsOn())
        	{
                SoundManager.instance.playSound(0);
        	}
        	
            GameFlags.setMode(this.selected);
            GameFlags.setLevel(6);
        }
    }    

    public void onOtherKey()
    {
    	// Any other key acts as onGameC.
    	this.onGameC(); // onSoftLeft와 동일
    }
    
    public void onSoftRight()
    {              
    	// Runs whether or not data is saved.
    	GameFlags.setLevel(1);
    }
  
    public void onClear()
    {
              
    }         
}
