/*
 * Checks the end of a day and leaving play early. One test plays a day to the game-over scene,
 * checks its totals and continues into the next day; one backs out of play through the Return to
 * Menu dialog; one keeps pressing Back until the rating dialog appears and checks both of its
 * answers.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

/** The game-over screen and the next day; Back during play. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest extends GameTestCase {

	@Test
	public void gameOverShowsTheDayAndContinueStartsTheNextOne() {
		launch();
		playDay();
		SceneGameOver over = app.sceneGameOver;
		SceneGamePlay g = app.sceneGameplay;
		assertSame(over, app.getGameEngine().getScene());
		// The scene shows today's cash through the same formatFloat as the check, and counts of
		// one served, one completed and one day elapsed.
		assertEquals(app.formatFloat(g.mGameCash), over.mTxtCurrentScoreValue.getText().toString());
		assertEquals("1", over.mTxtCustomerServedValue.getText().toString());
		assertEquals("1", over.mTxtOrderCompletedValue.getText().toString());
		assertEquals(app.formatFloat(GamePrefs.getTotalEarnedCash()), over.mTxtTotalScoreValue.getText().toString());
		assertEquals("1", over.mTxtTotalDaysElapsedValue.getText().toString());

		// Continue acts on the UP that follows a DOWN, unlike the menu buttons, which these tests
		// trigger with a DOWN alone.
		touch(over.mBtnContinue, MotionEvent.ACTION_DOWN);
		touch(over.mBtnContinue, MotionEvent.ACTION_UP);
		assertNotNull(event("mBtnGamePlayOver"));
		assertSame(app.sceneLoading, app.getGameEngine().getScene());
		idle(1.2);
		assertSame(g, app.getGameEngine().getScene());
		// After the loading scene the same gameplay scene is reused with time, cash and orders
		// reset, and day 1 opens frozen on tutorial page C.
		assertEquals(0, g.mGameTime);
		assertEquals(0, g.mGameCash, 0);
		assertEquals(0, g.mGameTotalOrdersCompleted);
		assertTrue(g.mTutorialC.hasParent());
		assertTrue(g.isIgnoreUpdate());
		assertTrue(app.getArrayMusic()[1].isPlaying());
		assertFalse(app.getArrayMusic()[0].isPlaying());
	}

	@Test
	public void backDuringPlayFreezesTheDayAndReturnsToTheMenuWhenAsked() {
		// Starting on day 1 shows page C, which one tap dismisses.
		prefs().edit().putInt(AppConsts.DAY_CURRENT, 1).commit();
		launch();
		SceneGamePlay g = play();
		tap(g.mTutorialC);
		idle(1.2);
		waitForCustomer(g);
		// One item goes on the tray so that the checks after returning to the menu show the tray
		// and served items cleared.
		putOnTray(g, g.layerCustomerManager.getCurrentCustomer().mListOrderItemIds.get(0));
		pressBack();
		assertEquals("Return to Menu", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		int time = g.mGameTime;
		// While the dialog shows, the day's clock must not move; No resumes it.
		idle(2);
		assertEquals(time, g.mGameTime);
		answer(AlertDialog.BUTTON_NEGATIVE);
		idle(2);
		assertTrue(g.mGameTime > time);

		int interstitials = MobileCore.interstitialRequests;
		pressBack();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertSame(app.sceneLoading, app.getGameEngine().getScene());
		idle(2.2);
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertNull(g.layerCustomerManager.getCurrentCustomer());
		assertEquals(0, g.layerServedOrderElements.getChildCount());
		assertEquals(0, g.mOrderBox.getChildCount());
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertFalse(app.getArrayMusic()[1].isPlaying());
		// Going back to the menu asks for exactly one interstitial.
		assertEquals(interstitials + 1, MobileCore.interstitialRequests);

		// day 1 again: page C shows again and a tap takes it away
		play();
		assertTrue(g.isIgnoreUpdate());
		tap(g.mTutorialC);
		idle(1.2);
		assertFalse(g.mTutorialC.hasParent());
		assertFalse(g.isIgnoreUpdate());
	}

	@Test
	public void rateUsDuringPlayOpensTheStorePageOrGoesBackToTheMenu() {
		prefs().edit().putInt(AppConsts.DAY_CURRENT, 2).putInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATC, 2).commit();
		launch();
		play();
		askUntilRateUs();
		answer(AlertDialog.BUTTON_NEGATIVE);
		idle(2.2);
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertFalse(GamePrefs.isAppRated());

		play();
		askUntilRateUs();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Yes records the rating, removes the stats scene's rate button and starts the store
		// intent, and play goes on: updates are not frozen and the time text changes.
		assertTrue(GamePrefs.isAppRated());
		assertFalse(app.sceneStats.mBtnRateUs.hasParent());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.quararel.sportscenter", intent.getData().toString());
		assertFalse(app.sceneGameplay.isIgnoreUpdate());
		String time = app.sceneGameplay.mTxtDayTime.getText().toString();
		idle(2);
		assertNotEquals(time, app.sceneGameplay.mTxtDayTime.getText().toString());
	}

	/** Back again and again, answering No to "Return to Menu", until the dialog asks for a rating. */
	private void askUntilRateUs() {
		// At most 40 presses; if the rating dialog never comes, the caller's answer clicks
		// whichever dialog showed last.
		for (int i = 0; i < 40; i++) {
			pressBack();
			if ("Rate Us.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()))
				return;
			answer(AlertDialog.BUTTON_NEGATIVE);
		}
	}
}
