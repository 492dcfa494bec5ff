/*
 * Plays short sound effects through one SoundPool. Each loadSfx call appends the returned sound ID
 * to a static list. play looks a sound up by its position in that list and records the stream ID
 * it gets back. The silence and stop methods then walk those recorded streams. The constructor
 * calls initSounds, so the pool exists before any load or play.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public class SfxManager
{
	 Context context;
	 private SoundPool soundPool;//声明一个SoundPool
	 private int uMaxSfxNum = 0;
	 private static boolean 	bSlience=false;
	 private int streamVolume;
	 /**
	  * Static, so sounds loaded by every SfxManager instance share one index sequence for play.
	  */
	 private static ArrayList<Integer> SoundsList = new ArrayList<Integer>();
	 private static HashMap<String,Integer> SoundsMap = new HashMap<String,Integer>();
	 private ArrayList<Integer> StreamsList = new ArrayList<Integer>();
	public SfxManager(Context con)
	{
		context = con;
		uMaxSfxNum = 0;
		bSlience = false;
		initSounds();
	}
	
	public void initSounds() 
	{
       // Allows up to 100 streams at once, all on the music audio stream; the current music volume
       // is read once and kept in streamVolume.
       soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100); //创建SoundPool对象
       AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
       streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
   }
	
	public void loadSfx(int raw, int ID)
	{
		// The returned ID is stored at the next list position, so the first effect loaded is index
		// 0 for play.
		int uSoundID = soundPool.load(context, raw, ID); //加载音频文件到SoundPool中
		SoundsList.add(uSoundID);
		uMaxSfxNum++;
	}
	
	public void loadSfx(String path, int ID)
	{
		
		 int uSoundID = soundPool.load(path , ID);
	     SoundsList.add(uSoundID);
	     uMaxSfxNum++;
	}
	
	public void play(int sound, int uLoop) 
	{
       // sound is a load-order index, not a SoundPool ID: after two loads, play(1, 0) plays the
       // second effect once, while a uLoop of -1 repeats it until stopped.
       StreamsList.add(soundPool.play(SoundsList.get(sound), 50, 50, 0, uLoop, 1));
   }
	
	public void setAllSilence(boolean bAble)
	{
		bSlience = bAble;
		if(bAble)
		{
			// Loops over the stream IDs that play has started.
			for(int i=0;i<StreamsList.size();i++)
			{	
				setVolume(StreamsList.get(i), 0, 0);
			}
		}
		else
		{
			for(int i=0;i<StreamsList.size();i++)
			{	
				setVolume(StreamsList.get(i), 1, 1);
			}
		}
	}
	
	/**
	 * The parameter shadows the static bSlience, so this only changes one stream's volume and
	 * leaves the stored flag alone.
	 */
	public void setSilence(int ID,boolean bSlience)
	{
		if(bSlience)
		{
			soundPool.setVolume(ID, 0, 0);	
		}
		else
		{
			soundPool.setVolume(ID, 1, 1);
		}
	}
	
	
	public void setVolume(int ID, float fLeftVolume,float fRightVolume)
	{
		soundPool.setVolume(ID,fLeftVolume,fRightVolume);	
	}
	
	public void pause(int ID)
	{
		soundPool.pause(ID);
	}
	
	public void stop(int ID)
	{
		 soundPool.stop(ID);
	}
	
	
	public void stopAll()
	{
		 for(int i=0;i<StreamsList.size();i++)
		 {	
			stop(StreamsList.get(i));
		 }
	}
	
	
	public void release()
	{
		soundPool.release();
	}
	
}
