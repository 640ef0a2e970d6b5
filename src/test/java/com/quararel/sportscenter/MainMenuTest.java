/*
 * Drives the main menu through the GameTestCase helpers and checks the sounds played, intents
 * started, analytics events, scene switches and music tracks. The first test shows that More Games
 * acts only on ACTION_UP, while Play reacts on ACTION_DOWN and goes through the loading scene to
 * gameplay, switching music from track 0 to track 1. The second test turns both toggles off,
 * destroys and relaunches the activity, and finds them still off. It then checks that Back opens
 * an exit dialog that finishes the activity only on its positive button.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;

import com.ironsource.mobilcore.MobileCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu's buttons, toggles and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameTestCase {

	@Test
	public void buttonsScaleInThenMoreGamesOpensThePublisherAndPlayStartsTheGame() {
		launch();
		SceneMainMenu menu = app.sceneMainMenu;
		// By the time launch returns, the scale-in has reached at least full size, and each of the
		// three buttons still carries two entity modifiers.
		assertTrue(menu.mBtnMoreGames.getScaleX() >= 1f);
		assertEquals(2, menu.mBtnStats.getEntityModifierCount());
		assertEquals(2, menu.mBtnAchievements.getEntityModifierCount());
		assertEquals(2, menu.mBtnMoreGames.getEntityModifierCount());

		// The click count is read first, so the checks below compare deltas and don't depend on
		// sounds played during launch.
		int clicks = app.getArraySound()[AppConsts.PLAY_SFX_CLICK].getPlayCount();
		touch(menu.mBtnMoreGames, MotionEvent.ACTION_DOWN);
		assertEquals(clicks + 1, app.getArraySound()[AppConsts.PLAY_SFX_CLICK].getPlayCount());
		// ACTION_DOWN only plays the click, so no activity has been started yet.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		touch(menu.mBtnMoreGames, MotionEvent.ACTION_UP);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Sample Studio", intent.getData().toString());

		// MobileCore counts showInterstitial calls; Play asks for exactly one on ACTION_DOWN.
		int interstitials = MobileCore.interstitialRequests;
		touch(menu.mBtnPlay, MotionEvent.ACTION_DOWN);
		assertEquals(interstitials + 1, MobileCore.interstitialRequests);
		// clicks + 2 is one click from More Games and one from Play.
		assertEquals(clicks + 2, app.getArraySound()[AppConsts.PLAY_SFX_CLICK].getPlayCount());
		assertEquals("UX", event("BtnPlay").get("&ec"));
		assertEquals("touch", event("BtnPlay").get("&ea"));
		// Play shows the loading scene first; only after idle(3.5) does gameplay show, with its
		// clock at the value asserted below.
		assertSame(app.sceneLoading, app.getGameEngine().getScene());
		idle(3.5);
		assertSame(app.sceneGameplay, app.getGameEngine().getScene());
		assertEquals("Time : 01:00", app.sceneGameplay.mTxtDayTime.getText().toString());
		assertFalse(app.getArrayMusic()[0].isPlaying());
		assertTrue(app.getArrayMusic()[1].isPlaying());
		assertTrue(app.getArrayMusic()[1].isLooping());
	}

	@Test
	public void togglesKeepTheirStateAcrossLaunchesAndTheExitDialogAsksFirst() {
		launch();
		touch(app.sceneMainMenu.mBtnSound, MotionEvent.ACTION_DOWN);
		touch(app.sceneMainMenu.mBtnMusic, MotionEvent.ACTION_DOWN);
		assertFalse(GamePrefs.isSoundOn());
		assertFalse(GamePrefs.isMusicOn());
		assertFalse(app.getArrayMusic()[0].isPlaying());

		// The activity is destroyed and relaunched, so the toggle states below must come from
		// GamePrefs, not from the old scene.
		controller.pause().stop().destroy();
		launch();
		SceneMainMenu menu = app.sceneMainMenu;
		// Tile index 1 is what an off toggle shows. An off toggle carries no entity modifier, and
		// turning it on adds one.
		assertEquals(1, menu.mBtnSound.getCurrentTileIndex());
		assertEquals(1, menu.mBtnMusic.getCurrentTileIndex());
		assertEquals(0, menu.mBtnSound.getEntityModifierCount());
		assertEquals(0, menu.mBtnMusic.getEntityModifierCount());
		assertFalse(app.getArrayMusic()[0].isPlaying());

		int clicks = app.getArraySound()[AppConsts.PLAY_SFX_CLICK].getPlayCount();
		touch(menu.mBtnSound, MotionEvent.ACTION_DOWN);
		assertTrue(GamePrefs.isSoundOn());
		assertEquals(0, menu.mBtnSound.getCurrentTileIndex());
		assertEquals(1, menu.mBtnSound.getEntityModifierCount());
		assertEquals(clicks + 1, app.getArraySound()[AppConsts.PLAY_SFX_CLICK].getPlayCount());
		touch(menu.mBtnMusic, MotionEvent.ACTION_DOWN);
		assertTrue(GamePrefs.isMusicOn());
		assertEquals(0, menu.mBtnMusic.getCurrentTileIndex());
		assertEquals(1, menu.mBtnMusic.getEntityModifierCount());
		// Turning music back on restarts menu track 0 at once.
		assertTrue(app.getArrayMusic()[0].isPlaying());

		// Back doesn't exit directly; it shows a confirm dialog titled with the app name.
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		// The negative button only closes the dialog. A second Back opens it again, and its
		// positive button finishes the activity.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		pressBack();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
