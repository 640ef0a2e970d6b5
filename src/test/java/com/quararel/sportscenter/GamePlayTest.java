/*
 * Checks a day of play from the first tutorial page to the game-over scene, the patience hints,
 * and the rules behind orders, item worth, tips and unlocking. Most tests drive the game through
 * GameTestCase's taps, drags and swipes; the order and worth tests call OrderManager and GamePrefs
 * directly.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quararel.sportscenter.components.Customer;
import com.quararel.sportscenter.components.OrderManager;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A day of play, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest extends GameTestCase {

	@Test
	public void aDayServesAnOrderLosesACustomerAndEndsInTheGameOverScene() {
		launch();
		SceneGamePlay g = play();
		assertSame(g, app.getGameEngine().getScene());
		assertTrue(app.getArrayMusic()[1].isPlaying());

		// day 0: page A, then page B, each waiting frozen for a tap
		assertTrue(g.isIgnoreUpdate());
		tap(g.mTutorialA);
		idle(1.2);
		assertFalse(g.mTutorialA.hasParent());
		assertTrue(g.isIgnoreUpdate());
		// serveNextOrder first taps away the waiting page B, which must be gone afterwards.
		Customer customer = serveNextOrder(g);
		assertFalse(g.mTutorialB.hasParent());
		float worth = 0;
		// An item's worth comes from its category's base income at id / 5 and its tier id % 5 + 1:
		// id 7 is category 1 at tier 3.
		for (int id : customer.mListOrderItemIds)
			worth += GamePrefs.getItemWorth(AppConsts.BASEITEMINCOME[id / 5], id % 5 + 1);
		// Cash must exceed the items' worth, the tip adding to it, yet stay within 12% above it.
		assertTrue(g.mGameCash > worth && g.mGameCash <= worth * 1.12f);
		assertEquals(1, g.mGameTotalOrdersCompleted);
		assertTrue(g.mTxtTip.getText().toString().startsWith("Tip : $"));
		float tips = g.mComleteOrderTip;
		assertTrue(g.mGameTime > 0);
		assertEquals("Time : " + app.getTimeInProperFormat(60 - g.mGameTime), g.mTxtDayTime.getText().toString());

		// the next customer is swiped at with an empty tray
		idle(3.5);
		assertNotNull(g.layerCustomerManager.getCurrentCustomer());
		// A swipe with nothing on the tray counts the customer as lost.
		swipe(g);
		assertEquals(1, g.mGameTotalCustomersLost);
		idle(3.5);
		serveNextOrder(g);
		tips += g.mComleteOrderTip;

		// 75 seconds runs past the end of the day, which saves today's totals; the highest daily
		// figures match today's on this first day played.
		idle(75);
		assertSame(app.sceneGameOver, app.getGameEngine().getScene());
		assertEquals(1, GamePrefs.getDayCurrent());
		assertEquals(g.mGameCash, GamePrefs.getTotalEarnedCash(), 0.001f);
		assertEquals(g.mGameCash, GamePrefs.getHighestDailyEarnedCash(), 0.001f);
		assertEquals(2, GamePrefs.getTotalOrdersCompleted());
		assertEquals(tips, GamePrefs.getTotalEarnedTip(), 0.001f);
		assertEquals(tips, GamePrefs.getHighestDailyEarnedTip(), 0.001f);
		assertEquals(1, GamePrefs.getTotalCustomersLost());
		assertTrue(app.getArrayMusic()[0].isPlaying());
		assertFalse(app.getArrayMusic()[1].isPlaying());
	}

	@Test
	public void pastSixtyPercentOfPatienceAMissingItemIsHintedAndAFullTrayShowsTheHand() {
		launch();
		SceneGamePlay g = play();
		dismissTutorial(g);
		Customer customer = waitForCustomer(g);
		// Waits until 65% of the patience limit has elapsed, past the 60% point where hints start.
		idle(AppConsts.CUSTOMER_PATIENCE_LIMIT * 0.65f - customer.mTimeHandlerCustomerManager.getTimerSecondsElapsed());
		int first = customer.mListOrderItemIds.get(0);
		// The missing first item is hinted with two modifiers on its category button and two on
		// its strip entry.
		assertEquals(2, g.mListMainItemCat.get(first / 5).getEntityModifierCount());
		assertEquals(2, entry(g, first).mComponentBackground.getEntityModifierCount());
		assertFalse(g.mTutorialHand.isVisible());

		int selects = app.getArraySound()[AppConsts.PLAY_SFX_SELECT].getPlayCount();
		for (int id : customer.mListOrderItemIds)
			putOnTray(g, id);
		assertEquals(selects + customer.mListOrderItemIds.size(), app.getArraySound()[AppConsts.PLAY_SFX_SELECT].getPlayCount());
		idle(0.1);
		assertTrue(g.mTutorialHand.isVisible());
	}

	@Test
	public void ordersHoldOneToFourDifferentItemsAndOnlyUnlockedOnesOnDayZero() {
		launch();
		OrderManager orders = OrderManager.getInstance();
		int previousCharacter = -1;
		for (int i = 0; i < 200; i++) {
			ArrayList<Integer> ids = orders.getOrderIds();
			// On day 0 an order holds one or two items, none repeated and all unlocked, and the
			// same character never comes twice running.
			assertTrue(ids.size() >= 1 && ids.size() <= 2);
			assertEquals(ids.size(), new HashSet<Integer>(ids).size());
			for (int id : ids)
				assertTrue(GamePrefs.isItemUnlocked(id));
			int character = orders.getCharacterId();
			assertTrue(character != previousCharacter);
			previousCharacter = character;
		}
		// Day 6 is written after launch and the next calls are expected to follow it, giving every
		// size from 1 to 4 and ids from 0 to 19.
		prefs().edit().putInt(AppConsts.DAY_CURRENT, 6).commit();
		HashSet<Integer> sizes = new HashSet<Integer>();
		for (int i = 0; i < 200; i++) {
			ArrayList<Integer> ids = orders.getOrderIds();
			sizes.add(ids.size());
			assertEquals(ids.size(), new HashSet<Integer>(ids).size());
			for (int id : ids)
				assertTrue(id >= 0 && id < 20);
		}
		assertEquals(new HashSet<Integer>(java.util.Arrays.asList(1, 2, 3, 4)), sizes);
	}

	@Test
	public void itemWorthGrowsByTierAndTheTipShrinksWithWaiting() {
		// Fixed points of the worth and tip rules: a tip of 1.8 on a worth of 18 after a wait of
		// 2, and none at the patience limit.
		assertEquals(18, GamePrefs.getItemWorth(15, 1));
		assertEquals(34, GamePrefs.getItemWorth(20, 2));
		assertEquals(6, GamePrefs.getItemWorth(5, 1));
		assertEquals(1.8f, GamePrefs.getBonusTip(18, 2), 0.0001f);
		assertEquals(0f, GamePrefs.getBonusTip(18, AppConsts.CUSTOMER_PATIENCE_LIMIT), 0.0001f);
	}

	@Test
	public void storedAndTodaysCashUnlockCategoriesAndItemsPastTheirPrices() {
		prefs().edit().putBoolean(AppConsts.UNLOCKED_CATB, false).putInt(AppConsts.TOTAL_UNLOCKED_CAT, 3)
				.putFloat(AppConsts.TOTAL_EARNEDCASH, 240).putInt(AppConsts.DAY_CURRENT, 2).commit();
		launch();
		SceneGamePlay g = play();
		assertEquals(1, g.mMainItemCatB.getChildCount());
		tap(g.mMainItemCatB);
		idle(0.6);
		// entry(g, 5) is strip 5 / 5 = 1, entry 5 % 5 = 0; its parent is that strip's scrollBox,
		// hidden while category B is locked.
		assertFalse(entry(g, 5).getParent().isVisible());

		// 20 of today's cash unlocks two items of category D: entry 16 keeps only its foreground,
		// while entry 17, strip 3 entry 2, still has five children, and one notification shows.
		g.mGameCash = 20;
		g.unlockItems();
		idle(0.1);
		assertEquals(2, GamePrefs.getTotalItemsUnlockedCatD());
		assertEquals(1, entry(g, 16).mComponentBackground.getChildCount());
		assertEquals(5, entry(g, 17).mComponentBackground.getChildCount());
		assertEquals(1, g.layerItemUnlockNotificationFg.getChildCount());
		assertEquals(1, g.mMainItemCatB.getChildCount());

		// 700 unlocks category B, clearing its button's child and showing its strip, and raises
		// the item counts of A, C and D.
		g.mGameCash = 700;
		g.unlockItems();
		idle(0.1);
		assertTrue(GamePrefs.isUnlockedCatB());
		assertEquals(4, GamePrefs.getTotalUnlockedCat());
		assertEquals(0, g.mMainItemCatB.getChildCount());
		assertEquals(2, GamePrefs.getTotalItemsUnlockedCatC());
		assertEquals(4, GamePrefs.getTotalItemsUnlockedCatD());
		assertEquals(1, GamePrefs.getTotalItemsUnlockedCatA());
		tap(g.mMainItemCatB);
		idle(0.6);
		assertTrue(entry(g, 5).getParent().isVisible());
	}
}
