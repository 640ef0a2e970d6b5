package com.quararel.sportscenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Map;
import java.util.TreeSet;

import CustomClasses.CustomSprite;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.chartboost.sdk.Chartboost;
import com.google.analytics.tracking.android.EasyTracker;
import com.ironsource.mobilcore.MobileCore;
import com.quararel.sportscenter.components.Customer;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launches the game as Android would and plays it the way a player does: the engine's frames pass
 * on Robolectric's clock and touches go to the render surface view. */
public abstract class GameTestCase {
	protected ActivityController<ActivityGamePlay> controller;
	protected ActivityGamePlay activity;
	protected ApplicationController app;

	/** Starts the activity, as in a new process for the stand-ins' state, and lets the loading scene
	 * fade into the main menu. */
	protected void launch() {
		// These static fields outlive an activity, so they are reset to make each launch start as
		// in a new process.
		EasyTracker.getInstance(null).hits.clear();
		MobileCore.listener = null;
		MobileCore.stickeeShowing = false;
		MobileCore.interstitialRequests = 0;
		Chartboost.delegate = null;
		// setup runs the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(ActivityGamePlay.class).setup();
		activity = controller.get();
		app = ApplicationController.getInstance();
		idle(3);
	}

	@After
	public void finishActivity() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	protected static SharedPreferences prefs() {
		// Values written here before launch are the state the game starts from.
		return RuntimeEnvironment.getApplication().getSharedPreferences(AppConsts.KEY_SHAREDPREF, 0);
	}

	protected static void idle(double pSeconds) {
		// Advances Robolectric's clock and runs every main-looper task that falls due: 2.2 gives
		// 2200 ms. Fractions of a millisecond are cut off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** The centre of the shape on the screen. */
	protected static float[] centre(IEntity pEntity) {
		RectangularShape shape = (RectangularShape) pEntity;
		// The conversion applies the entity's transforms, so a scaled or rotated button still gets
		// its true centre.
		return shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
	}

	protected void touchAt(float pX, float pY, int pAction) {
		// A point off the screen fails the test instead of being sent.
		assertTrue("a player can only touch the screen", pX >= 0 && pX < AppConsts.GAME_WIDTH && pY >= 0 && pY < AppConsts.GAME_HEIGHT);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		activity.findViewById(R.id.xmllayoutRenderSurfaceView).dispatchTouchEvent(event);
		// MotionEvents are pooled, so each is recycled once dispatched.
		event.recycle();
	}

	protected void touch(IEntity pEntity, int pAction) {
		float[] point = centre(pEntity);
		touchAt(point[0], point[1], pAction);
	}

	protected void tap(IEntity pEntity) {
		// Down and up only, with no move between.
		touch(pEntity, MotionEvent.ACTION_DOWN);
		touch(pEntity, MotionEvent.ACTION_UP);
	}

	/** The analytics event sent with that label (category and action in it), or null. */
	protected Map<String, String> event(String pLabel) {
		// Returns the first hit with that label, even if the same label was sent again later.
		for (Map<String, String> hit : EasyTracker.getInstance(activity).hits)
			if ("event".equals(hit.get("&t")) && pLabel.equals(hit.get("&el")))
				return hit;
		return null;
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Clicks a button of the dialog that shows last. */
	protected static void answer(int pWhichButton) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Throws if no dialog has shown yet.
		dialog.getButton(pWhichButton).performClick();
		// idle(0) runs what the click posted without moving the clock.
		idle(0);
	}

	/** The menu's Play, then the loading scene's timer and fade. */
	protected SceneGamePlay play() {
		touch(app.sceneMainMenu.mBtnPlay, MotionEvent.ACTION_DOWN);
		// 3.5 s covers the loading scene's timer and fade.
		idle(3.5);
		return app.sceneGameplay;
	}

	protected Customer waitForCustomer(SceneGamePlay pGamePlay) {
		// Up to 20 x 0.25 s = 5 s, returning null if no customer came.
		for (int i = 0; i < 20 && pGamePlay.layerCustomerManager.getCurrentCustomer() == null; i++)
			idle(0.25);
		return pGamePlay.layerCustomerManager.getCurrentCustomer();
	}

	protected static ScrollContainerComponentEntity entry(SceneGamePlay pGamePlay, int pItemId) {
		// Five items per category: item 17 is strip 3, entry 2.
		return (ScrollContainerComponentEntity) ((ScrollContainerEntity) pGamePlay.layerClippingEntity.getChildByIndex(pItemId / 5)).scrollBox
				.getChildByIndex(pItemId % 5);
	}

	/** The item's category button, then its entry in the strip; an entry past the screen's edge is
	 * first brought in by dragging the strip from an entry that isn't wanted now. */
	protected void putOnTray(SceneGamePlay pGamePlay, int pItemId) {
		tap(pGamePlay.mListMainItemCat.get(pItemId / 5));
		idle(0.6);
		// An entry whose centre is at or past the right edge cannot be touched.
		if (centre(entry(pGamePlay, pItemId).mComponentBackground)[0] >= AppConsts.GAME_WIDTH) {
			// Starts at the category's fourth entry and steps back past items still wanted, since
			// the drag's down would put its entry on the tray. For item 4, with item 3 wanted and
			// unserved, the drag starts on entry 2.
			int from = pItemId / 5 * 5 + 3;
			while (pGamePlay.layerCustomerManager.getCurrentCustomer().mListOrderItemIds.contains(from)
					&& !pGamePlay.listServedOrderElements.contains(from))
				from--;
			float[] start = centre(entry(pGamePlay, from).mComponentBackground);
			drag(start[0], start[1], start[0] - AppConsts.GAME_WIDTH * 0.3f, start[1]);
		}
		touch(entry(pGamePlay, pItemId).mComponentBackground, MotionEvent.ACTION_DOWN);
	}

	/** Down, ten moves, up. */
	protected void drag(float pFromX, float pFromY, float pToX, float pToY) {
		touchAt(pFromX, pFromY, MotionEvent.ACTION_DOWN);
		// Ten even steps: from y 400 to 640 moves 24 per step.
		for (int i = 1; i <= 10; i++)
			touchAt(pFromX + (pToX - pFromX) * i / 10, pFromY + (pToY - pFromY) * i / 10, MotionEvent.ACTION_MOVE);
		touchAt(pToX, pToY, MotionEvent.ACTION_UP);
	}

	/** An upward swipe over the serve area. */
	protected void swipe(SceneGamePlay pGamePlay) {
		float[] point = centre(pGamePlay.mServe);
		// From 0.15 of the screen height below the serve area's centre to 0.15 above it.
		touchAt(point[0], point[1] + AppConsts.GAME_HEIGHT * 0.15f, MotionEvent.ACTION_DOWN);
		touchAt(point[0], point[1] - AppConsts.GAME_HEIGHT * 0.15f, MotionEvent.ACTION_UP);
	}

	/** Taps away the tutorial pages that wait. */
	protected void dismissTutorial(SceneGamePlay pGamePlay) {
		for (CustomSprite page : new CustomSprite[] { pGamePlay.mTutorialA, pGamePlay.mTutorialB, pGamePlay.mTutorialC }) {
			// Only pages still attached are tapped, and 1.2 s lets each go.
			if (page.hasParent()) {
				tap(page);
				idle(1.2);
			}
		}
	}

	/** Serves the next customer's whole order, after the tutorial. */
	protected Customer serveNextOrder(SceneGamePlay pGamePlay) {
		dismissTutorial(pGamePlay);
		Customer customer = waitForCustomer(pGamePlay);
		// Items go on once each, in ascending id order.
		for (int id : new TreeSet<Integer>(customer.mListOrderItemIds))
			putOnTray(pGamePlay, id);
		// Swiping the full tray serves the order.
		swipe(pGamePlay);
		return customer;
	}

	/** Plays the day to its end, serving one order. */
	protected void playDay() {
		SceneGamePlay gamePlay = play();
		serveNextOrder(gamePlay);
		// 75 s outruns the 60 s day, so game over shows.
		idle(75);
	}
}
