package com.quararel.sportscenter;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsMainMenuWithMusic() {
		ActivityGamePlay activity = Robolectric.setupActivity(ActivityGamePlay.class);
		ApplicationController app = ApplicationController.getInstance();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("scene: " + app.getGameEngine().getScene());
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertTrue(app.getArrayMusic()[0].isPlaying());
	}
}
