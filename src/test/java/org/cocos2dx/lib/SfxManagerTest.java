package org.cocos2dx.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SfxManagerTest {
	@Test
	public void playsEffectsByLoadOrder() {
		SfxManager sfx = new SfxManager(RuntimeEnvironment.getApplication());
		sfx.loadSfx("/sfx/cast.ogg", 1);
		sfx.loadSfx("/sfx/catch.ogg", 1);
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sfx, "soundPool"));

		sfx.play(1, 0);

		assertTrue(pool.wasPathPlayed("/sfx/catch.ogg"));
		assertFalse(pool.wasPathPlayed("/sfx/cast.ogg"));
		assertThrows(IndexOutOfBoundsException.class, () -> sfx.play(2, 0));
	}
}
