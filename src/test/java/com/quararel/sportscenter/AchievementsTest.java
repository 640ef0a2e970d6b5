/*
 * Checks achievements both through play and by calling SceneAchievements.setAchievementStatus
 * directly. The first test earns a tier by serving an order, then goes from play to the menu and
 * into the achievement list to check its icon and lock, its scrolling and Back; the second checks
 * how one value unlocks tiers, toasts and sounds.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Achievements: the tier rules, the list with icon or lock, scrolling, Back. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest extends GameTestCase {

	@Test
	public void anOrderCompletedInPlayEarnsItsTierAndTheListShowsItsIcon() {
		// With 19 stored, the single order served below is the one that crosses into tier 1 of the
		// orders-completed achievement.
		prefs().edit().putInt(AppConsts.TOTAL_ORDERSCOMPLETED, 19).commit();
		launch();
		// Taken before play so that the count of 1 below shows the unlock played the sound exactly
		// once.
		Sound sound = app.getArraySound()[AppConsts.PLAY_SFX_ACHIEVEMENT];
		serveNextOrder(play());
		assertTrue(GamePrefs.getAchTier1COS());
		assertEquals("You are on a roll and have unlocked an achievement", ShadowToast.getTextOfLatestToast());
		assertEquals(1, sound.getPlayCount());

		pressBack();
		// Yes on the Return to Menu dialog goes through the loading scene, hence the wait before
		// the menu button is touched.
		answer(AlertDialog.BUTTON_POSITIVE);
		idle(2.2);
		touch(app.sceneMainMenu.mBtnAchievements, MotionEvent.ACTION_DOWN);
		idle(2.2);
		SceneAchievements achievements = app.sceneAchievements;
		assertSame(achievements, app.getGameEngine().getScene());
		assertTrue(achievements.mListScrollContainerComponentEntities.get(0).mIcon.isVisible());
		assertFalse(achievements.mListScrollContainerComponentEntities.get(0).mLock.isVisible());
		assertTrue(achievements.mListScrollContainerComponentEntities.get(1).mLock.isVisible());
		assertEquals(22, achievements.mListScrollContainerComponentEntities.size());

		// a drag down at the top stays put; a drag up moves the list up
		float x = AppConsts.GAME_WIDTH / 2;
		// The list starts at y 0; dragging down is expected to leave it there, while the drag up
		// by 0.3 of the screen only has to move it past 0.2.
		drag(x, AppConsts.GAME_HEIGHT * 0.5f, x, AppConsts.GAME_HEIGHT * 0.8f);
		assertEquals(0, achievements.mScrollContainerEntity.getY(), 0);
		drag(x, AppConsts.GAME_HEIGHT * 0.8f, x, AppConsts.GAME_HEIGHT * 0.5f);
		assertTrue(achievements.mScrollContainerEntity.getY() < -AppConsts.GAME_HEIGHT * 0.2f);

		pressBack();
		idle(2.2);
		assertSame(app.sceneMainMenu, app.getGameEngine().getScene());
		assertTrue(app.getArrayMusic()[0].isPlaying());
	}

	@Test
	public void aValueUnlocksItsHighestTierWithAllBelowOnceAndHeldTiersStayQuiet() {
		launch();
		Sound sound = app.getArraySound()[AppConsts.PLAY_SFX_ACHIEVEMENT];
		// 30000 reaches tiers 1 to 4 of that achievement at once, yet one toast and one sound
		// cover them all.
		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_TE, 30000);
		assertTrue(GamePrefs.getAchTier1TE() && GamePrefs.getAchTier2TE() && GamePrefs.getAchTier3TE() && GamePrefs.getAchTier4TE());
		assertFalse(GamePrefs.getAchTier5TE());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, sound.getPlayCount());

		// Repeating a held value, and giving 4, which is below the first tier, add no toast and no
		// sound.
		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_TE, 30000);
		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_GDC, 4);
		assertFalse(GamePrefs.getAchTier1GDC());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, sound.getPlayCount());

		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_TE, 100000);
		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_CSIAD, 10);
		assertTrue(GamePrefs.getAchTier5TE());
		assertTrue(GamePrefs.getAchTier1CSIAD() && GamePrefs.getAchTier2CSIAD());
		assertFalse(GamePrefs.getAchTier3CSIAD());
		// Two more toasts, one for each call that unlocked something, however many tiers it
		// reached.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(3, sound.getPlayCount());
	}
}
