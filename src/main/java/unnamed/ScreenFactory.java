/*
 * Builds pages for the PageHost on demand: initialize fills only slot 0 with the intro page, and
 * createPage fills ids 1 to 9 with one page each, passing the id and this host.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScreenFactory extends PageHost {

	public ScreenFactory(int count, Graphics g) {
		
		super(count, g);
	}

	public void initialize() {
		
		pages[0] = new IntroScreen(0, this);
	}

	/**
	 * Ids outside 1..9 leave the slot unchanged, and each call replaces any page already in that
	 * slot.
	 */
	public void createPage(int id) {
		
		switch (id) {
		
			case 1: {
				
				pages[id] = new ScrollMenuScreen(id, this);
			} break;
			
			case 2: {
				
				pages[id] = new AboutScreen(id, this);
			} break;
			
			case 3:
				
				pages[id] = new SettingsScreen(id, this);
				break;
				
			case 4:
				
				pages[id] = new RankingScreen(id, this);
				break;
				
			case 5:
				
				pages[id] = new HelpScreen(id, this);
				break;
			case 6:
			     pages[id] = new CharacterSelectPage(id, this);
			     break;
			case 7:
			     pages[id] = new LoadingScreen(id, this);
			     break;
			case 8:
			     pages[id] = new OptionsScreen(id, this);
			    break;
			case 9:
			     pages[id] = new RankNameInputPage(id, this);
			    break;
				 
		}
	}
}
