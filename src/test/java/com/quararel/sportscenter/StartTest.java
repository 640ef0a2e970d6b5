/*
 * Checks the state right after launch: the main menu is the engine's scene, every bitmap and
 * texture pack is loaded to hardware, and the other scenes already exist. Menu track 0 plays and
 * loops, while gameplay track 1 stays silent. A second test stores MUSIC_ON as false before launch
 * and expects the menu with neither track playing.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: launch, loading, then the main menu with its music. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestCase {

	@Test
	public void launchLoadsEverythingAndShowsTheMainMenuWithItsMusic() {
		launch();
		// Prints the shown scene's class name, so a failing assertSame below can be traced from
		// the test output.
		System.out.println("The engine shows " + app.getGameEngine().getScene().getClass().getSimpleName());
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		for (int i = 0; i < app.getArrayBitmaps().length; i++)
			assertTrue(app.getArrayBitmaps()[i].isLoadedToHardware());
		for (int i = 0; i < app.getArrayTexturePacks().length; i++)
			assertTrue(app.getArrayTexturePacks()[i].getTexture().isLoadedToHardware());
		assertNotNull(app.sceneStats);
		assertNotNull(app.sceneGameplay);
		assertNotNull(app.sceneGameOver);
		assertNotNull(app.sceneAchievements);
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertTrue(app.getArrayMusic()[0].isLooping());
		assertFalse(app.getArrayMusic()[1].isPlaying());
	}

	@Test
	public void withMusicOffTheMenuShowsAndNoTrackPlays() {
		// commit writes synchronously, so the setting is stored before launch runs.
		prefs().edit().putBoolean(AppConsts.MUSIC_ON, false).commit();
		launch();
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertFalse(app.getArrayMusic()[0].isPlaying());
		assertFalse(app.getArrayMusic()[1].isPlaying());
	}
}
