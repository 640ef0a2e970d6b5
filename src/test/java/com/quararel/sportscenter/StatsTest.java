/*
 * Opens the stats scene from the main menu and checks its records after play, and the Rate Us
 * flow. openStats touches the Stats button, expects the loading scene, and after idle(2.2) expects
 * the stats scene, so callers must call launch first. The first test plays one day, continues from
 * game over, answers a Back dialog positively and waits before reading the totals. The second test
 * rates the app and checks that the Rate Us button is gone, also after a relaunch.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stats screen: records and totals, Rate Us, Back. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest extends GameTestCase {

	private SceneStats openStats() {
		touch(app.sceneMainMenu.mBtnStats, MotionEvent.ACTION_DOWN);
		assertSame(app.sceneLoading, app.getGameEngine().getScene());
		idle(2.2);
		assertSame(app.sceneStats, app.getGameEngine().getScene());
		return app.sceneStats;
	}

	@Test
	public void statsShowThePlayedDaysRecordsAndTotalsThenBackGoesToTheMenu() {
		launch();
		playDay();
		// Only one day is played, so both the high score and the total score must equal this day's
		// cash.
		float dayCash = app.sceneGameplay.mGameCash;
		touch(app.sceneGameOver.mBtnContinue, MotionEvent.ACTION_UP);
		idle(1.2);
		pressBack();
		answer(AlertDialog.BUTTON_POSITIVE);
		idle(2.2);

		SceneStats stats = openStats();
		assertNotNull(event("mBtnStats"));
		assertEquals(app.formatFloat(dayCash), stats.mTxtHighScoreValue.getText().toString());
		assertEquals(app.formatFloat(dayCash), stats.mTxtTotalScoreValue.getText().toString());
		assertEquals("1", stats.mTxtCustomerServedValue.getText().toString());
		assertEquals("1", stats.mTxtOrderCompletedValue.getText().toString());
		assertEquals("4/20", stats.mTxtItemsUnclockedValue.getText().toString());
		// After idle(3), the label and its value have settled at app.getX(30) and app.getX(330),
		// within 0.01.
		idle(3);
		assertEquals(app.getX(30), stats.mTxtItemsUnclocked.getX(), 0.01f);
		assertEquals(app.getX(330), stats.mTxtItemsUnclockedValue.getX(), 0.01f);

		// Back on the stats scene returns to the main menu through the same loading delay, and the
		// menu music plays again.
		pressBack();
		idle(2.2);
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertTrue(app.getArrayMusic()[0].isPlaying());
	}

	@Test
	public void rateUsYesRecordsTheRatingAndOpensTheStorePageForGood() {
		launch();
		SceneStats stats = openStats();
		// Rate Us plays the tap sound, not the click sound, and logs a RateUsIngame event.
		int taps = app.getArraySound()[AppConsts.PLAY_SFX_TAP].getPlayCount();
		touch(stats.mBtnRateUs, MotionEvent.ACTION_DOWN);
		assertEquals(taps + 1, app.getArraySound()[AppConsts.PLAY_SFX_TAP].getPlayCount());
		assertNotNull(event("RateUsIngame"));
		assertEquals("Rate Us.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(GamePrefs.isAppRated());
		// The button is detached only after idle(0.1), not as soon as the answer is given.
		idle(0.1);
		assertFalse(stats.mBtnRateUs.hasParent());
		assertEquals("market://details?id=com.quararel.sportscenter",
				shadowOf(activity).getNextStartedActivity().getData().toString());

		// After a relaunch, the rated flag is read back, and the new stats scene has no Rate Us
		// button attached.
		controller.pause().stop().destroy();
		launch();
		assertFalse(app.sceneStats.mBtnRateUs.hasParent());
	}
}
