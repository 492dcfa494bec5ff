/*
 * Checks that SfxManager plays the effect loaded at a given index, and that muting and stopping
 * reach a stream it started. The second test installs RecordingSoundPool as the SoundPool shadow
 * so it can see the volume and stop calls.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SfxManagerTest {
	/** Records the stream IDs that are silenced and stopped; play gives stream ID 1. */
	@Implements(SoundPool.class)
	public static class RecordingSoundPool extends ShadowSoundPool {
		static final List<Integer> silenced = new ArrayList<Integer>();
		static final List<Integer> stopped = new ArrayList<Integer>();

		@Implementation
		protected void _setVolume(int streamID, float leftVolume, float rightVolume) {
			// Only a call that sets both channels to zero counts as silencing.
			if (leftVolume == 0 && rightVolume == 0) silenced.add(streamID);
		}

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	@Test
	public void playsEffectsByLoadOrder() {
		SfxManager sfx = new SfxManager(RuntimeEnvironment.getApplication());
		sfx.loadSfx("/sfx/cast.ogg", 1);
		sfx.loadSfx("/sfx/catch.ogg", 1);
		// The pool is read by reflection, so this test breaks if SfxManager's field is renamed
		// from soundPool.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sfx, "soundPool"));

		// Index 1 is the second path loaded, because indexes count from 0 in load order.
		sfx.play(1, 0);

		assertTrue(pool.wasPathPlayed("/sfx/catch.ogg"));
		assertFalse(pool.wasPathPlayed("/sfx/cast.ogg"));
		// With two effects loaded, index 2 is past the end and throws.
		assertThrows(IndexOutOfBoundsException.class, () -> sfx.play(2, 0));
	}

	@Test
	@Config(shadows = RecordingSoundPool.class)
	public void muteAndStopAllReachPlayingStreams() {
		SfxManager sfx = new SfxManager(RuntimeEnvironment.getApplication());
		sfx.loadSfx("/sfx/reel.ogg", 1);
		sfx.play(0, -1);

		sfx.setAllSilence(true);
		sfx.stopAll();

		// Each list holds exactly one entry, so each call reached the playing stream once.
		assertEquals(Arrays.asList(1), RecordingSoundPool.silenced);
		assertEquals(Arrays.asList(1), RecordingSoundPool.stopped);
	}
}
