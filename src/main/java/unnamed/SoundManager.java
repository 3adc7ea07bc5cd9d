/*
 * Owns the game's seven MMAPI players and lets only one play at a time, because every start first
 * goes through stopAllPlayers, which halts and rewinds anything running. loadPlayers must run
 * first: it creates the array and prefetches five clips, and loadTracks then adds the two music
 * tracks. currentTrack remembers which track was last requested, so resumeTrack can restart it
 * after an effect or sound has stopped it. A single instance is shared through the static instance
 * field.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

// extends Object
public class SoundManager
{

	/**
	 * Used only by vibrate to reach the Display.
	 */
	private MIDlet midlet;
	/**
	 * Slots 0-4 are filled by loadPlayers and slots 5-6 by loadTracks. They stay null until
	 * then.
	 */
	private Player[] players;
	/**
	 * -1 until a track is requested, then 1 for the menu track or 2 for the game track; stopping
	 * playback never resets it.
	 */
	private int currentTrack;
	public static SoundManager instance;

	private SoundManager(MIDlet midlet)
	{
		this.midlet = midlet;
		currentTrack = -1;
	}

	public static SoundManager getInstance(MIDlet midlet)
	{
		// The midlet argument matters only on the first call; later calls return the existing
		// instance unchanged.
		if(instance == null)
			instance = new SoundManager(midlet);
		return instance;
	}

	public void loadPlayers() throws Exception
	
	{	
		// Level 12 on the VolumeControl 0 to 100 scale, applied to each of the five effect clips.
		byte tempSoundVolume = 12;
		// Sized for all seven slots so loadTracks can fill 5 and 6 later. Calling loadPlayers
		// again replaces the array and drops any tracks already loaded.
		players = new Player[7];
			
			//wav 
			InputStream isHitWav = getClass().getResourceAsStream("/s/6.wav");
			players[0] = Manager.createPlayer(isHitWav, "audio/x-wav");
			players[0].prefetch();
			((VolumeControl) (players[0]).getControl("VolumeControl")).setLevel(tempSoundVolume);
			
			InputStream isFireWav = getClass().getResourceAsStream("/s/7.wav");
			players[1] = Manager.createPlayer(isFireWav, "audio/x-wav");
			players[1].prefetch();
			((VolumeControl) (players[1]).getControl("VolumeControl")).setLevel(tempSoundVolume);
			
			InputStream isFlameWav = getClass().getResourceAsStream("/s/8.wav");
			players[2] = Manager.createPlayer(isFlameWav, "audio/x-wav");
			players[2].prefetch();
			((VolumeControl) (players[2]).getControl("VolumeControl")).setLevel(tempSoundVolume);

			InputStream isMagicMid = getClass().getResourceAsStream("/s/3.mid");
			players[3] = Manager.createPlayer(isMagicMid, "audio/midi");
			players[3].prefetch();
			((VolumeControl) (players[3]).getControl("VolumeControl")).setLevel(tempSoundVolume);
			
			InputStream isPullMid = getClass().getResourceAsStream("/s/4.mid");
			players[4] = Manager.createPlayer(isPullMid, "audio/midi");
			players[4].prefetch();
			((VolumeControl) (players[4]).getControl("VolumeControl")).setLevel(tempSoundVolume);

		// Streams are closed only after all five players are prefetched. Any exception goes to the
		// caller and leaves the remaining slots null.
		isHitWav.close();
		isFireWav.close();
		isFlameWav.close();
		isMagicMid.close();
		isPullMid.close();
		isMagicMid = null;
		isHitWav = null;
	}

	public void loadTracks()
	{
		// Writes into the array created by loadPlayers, so it must be called after it. Failures
		// are printed, not thrown.
		try
		{
			InputStream isMenuMid = getClass().getResourceAsStream("/s/1.mid");
			players[5] = Manager.createPlayer(isMenuMid, "audio/midi");
			players[5].prefetch();
			((VolumeControl) (players[5]).getControl("VolumeControl")).setLevel(12);
			InputStream isGameMid = getClass().getResourceAsStream("/s/2.mid");
			players[6] = Manager.createPlayer(isGameMid, "audio/midi");
			players[6].prefetch();
			((VolumeControl) (players[6]).getControl("VolumeControl")).setLevel(12);
			isMenuMid.close();
			isGameMid.close();
			isGameMid = null;
			isMenuMid = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	synchronized public void playMenuTrack()
	{
		// Returns early while the menu track is already playing, so repeated calls do not restart
		// it from the beginning.
		if((currentTrack == 1) && (players[5] != null) && (players[5].getState() == Player.STARTED))
			return;

		try
		{
			this.stopAllPlayers();
			// A loop count of -1 loops without end; 1 plays the track once.
			if(GameFlags.isMusicLoop())
				players[5].setLoopCount(-1);
			else
				players[5].setLoopCount(1);

			players[5].start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Set even if starting threw, so resumeTrack will try this track again.
		currentTrack = 1;
	}

	synchronized public void playGameTrack()
	{
		if((currentTrack == 2) && (players[6] != null) && (players[6].getState() == Player.STARTED))
			return;

		try
		{
			this.stopAllPlayers();
			if(GameFlags.isMusicLoop())
				players[6].setLoopCount(-1);
			else
				players[6].setLoopCount(1);

			players[6].start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		currentTrack = 2;
	}

	synchronized public void playEffectOne()
	{
		try
		{
			// Stops everything, including music, before playing clip 3 once. currentTrack is kept,
			// so resumeTrack can bring the music back afterwards.
			this.stopAllPlayers();
			players[3].setLoopCount(1);
			players[3].start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void playEffectTwo()
	{
		try
		{
			this.stopAllPlayers();
			players[4].setLoopCount(1);
			players[4].start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stops and rewinds only the two music players, leaving effects running and currentTrack
	 * unchanged.
	 */
	public void stopTracks()
	{
		try
		{
			if((players[6] != null) && (players[6].getState() == Player.STARTED))
			{
				players[6].stop();
				players[6].setMediaTime(0);
			}
			if((players[5] != null) && (players[5].getState() == Player.STARTED))
			{
				players[5].stop();
				players[5].setMediaTime(0);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void stopAll()
	{
		this.stopAllPlayers();
	}

	public void resumeTrack()
	{
		// Restarts the remembered track from the start, since stopAllPlayers rewinds players. Does
		// nothing while currentTrack is -1.
		if(currentTrack == 1)
			this.playMenuTrack();
		else if(currentTrack == 2)
			this.playGameTrack();
	}

	public void playSound(int index)
	{
		try
		{
			// Effects 3 and 4 take priority: while either is playing, every sound request is
			// dropped. Any index other than 2 cuts off whatever is playing, music included.
			if((players[3].getState() == Player.STARTED) || (players[4].getState() == Player.STARTED))
			{
				return;
			}
			if(index != 2)
			{
				this.stopAllPlayers();
				players[index].start();
				return;
			}
			// sound 2 only plays while no other sound or track is running
			if((players[0].getState() == Player.STARTED) || (players[1].getState() == Player.STARTED) || ((players[5] != null) && (players[5].getState() == Player.STARTED)) || ((players[6] != null) && (players[6].getState() == Player.STARTED)))
				return;

			this.stopAllPlayers();
			players[index].start();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void stopAllPlayers()
	{

		// Each running player is stopped and set back to media time 0, so its next start plays
		// from the beginning.
		try
		{
			// The null checks let this run before loadTracks has filled slots 5-6.
			if((players[0] != null) && (players[0].getState() == Player.STARTED))
			{
				players[0].stop();
				players[0].setMediaTime(0);
			}
			if((players[1] != null) && (players[1].getState() == Player.STARTED))
			{
				players[1].stop();
				players[1].setMediaTime(0);
			}
			if((players[2] != null) && (players[2].getState() == Player.STARTED))
			{
				players[2].stop();
				players[2].setMediaTime(0);
			}
			if((players[3] != null) && (players[3].getState() == Player.STARTED))
			{
				players[3].stop();
				players[3].setMediaTime(0);
			}
			if((players[4] != null) && (players[4].getState() == Player.STARTED))
			{
				players[4].stop();
				players[4].setMediaTime(0);
			}
			if((players[5] != null) && (players[5].getState() == Player.STARTED))
			{
				players[5].stop();
				players[5].setMediaTime(0);
			}
			if((players[6] != null) && (players[6].getState() == Player.STARTED))
			{
				players[6].stop();
				players[6].setMediaTime(0);
			}
		}		
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void vibrate() 
		{
			// Vibrates for 1000 milliseconds.
			Display.getDisplay(midlet).vibrate(1000);
		}
	
	
}
