/*
 * Checks the activity's outside services and life cycle: ad and analytics setup, interstitial
 * placements, the banner's close button, music across pause and resume, and what destroy releases.
 * Each test calls launch, which clears the recorded fields these assertions read, so counts start
 * from that launch.
 */
package com.quararel.sportscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.google.analytics.tracking.android.EasyTracker;
import com.ironsource.mobilcore.MobileCore;
import com.pqsjeymw.tlosmluh285486.AdConfig;
import com.quararel.sportscenter.components.PoolManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads, analytics and the activity's life. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifeTest extends GameTestCase {

	@Test
	public void adNetworksStartOnlyWithANetwork() {
		launch();
		// With a network, launch sets the Chartboost delegate, makes the activity the ad listener
		// and creates mains.
		assertNotNull(Chartboost.delegate);
		assertSame(activity, AdConfig.adListener);
		assertNotNull(activity.mains);
		// Airpush has no ad, so MobileCore's interstitial stands in; MobileCore shows its stickee
		assertEquals(1, MobileCore.interstitialRequests);
		assertTrue(MobileCore.isStickeeShowing());
		assertEquals(MobileCore.EStickeezPosition.MIDDLE_LEFT, MobileCore.stickeezPosition);

		// The first activity is destroyed before the connection is taken away, so the second
		// launch sees no active network.
		controller.pause().stop().destroy();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launch();
		assertNull(Chartboost.delegate);
		assertNull(activity.mains);
		assertNull(MobileCore.listener);
		assertEquals(0, MobileCore.interstitialRequests);
		// Without any ad setup, Play must still reach the gameplay scene.
		play();
		assertSame(app.sceneGameplay, app.getGameEngine().getScene());
	}

	@Test
	public void placementsFallBackToTheInterstitialsThatCanShow() {
		launch();
		// Launch already made requests, so the counts below are taken relative to this one.
		int interstitials = MobileCore.interstitialRequests;
		// A DOWN touch on Stats alone asks for one interstitial.
		touch(app.sceneMainMenu.mBtnStats, MotionEvent.ACTION_DOWN);
		assertEquals(interstitials + 1, MobileCore.interstitialRequests);
		activity.adsAndNetworksInitialization(2);
		assertEquals(interstitials + 2, MobileCore.interstitialRequests);
		// Placement 3 asks for none, while placement 2 asked for one.
		activity.adsAndNetworksInitialization(3);
		assertEquals(interstitials + 2, MobileCore.interstitialRequests);
	}

	@Test
	public void theBannerCloseButtonHidesTheBannerForThirtySeconds() throws InterruptedException {
		launch();
		View container = activity.findViewById(R.id.layoutContainerAdMob);
		activity.findViewById(R.id.closeAd).performClick();
		assertEquals(View.INVISIBLE, container.getVisibility());
		// Real sleeps: 25 seconds after the click the banner must still be hidden.
		Thread.sleep(25000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, container.getVisibility());
		// Then up to 60 polls of 250 ms, running the main looper each time, so the banner must
		// show again between 25 and 40 seconds after the click.
		for (int i = 0; i < 60 && container.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(250);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.closeAd).getVisibility());
	}

	@Test
	public void scenesSendScreenViewsAndShowTheStickeeAndButtonsSendEvents() {
		launch();
		// Cleared so that the check below proves the stats scene showed the stickee itself.
		MobileCore.stickeeShowing = false;
		touch(app.sceneMainMenu.mBtnStats, MotionEvent.ACTION_DOWN);
		idle(2.2);
		Map<String, String> last = null;
		// Keeps the last screen-view hit, which must name the scene just shown.
		for (Map<String, String> hit : EasyTracker.getInstance(activity).hits)
			if ("appview".equals(hit.get("&t")))
				last = hit;
		assertEquals("SceneStats", last.get("&cd"));
		assertTrue(MobileCore.isStickeeShowing());
		assertEquals(AppConsts.GA_CATEGORY, event("mBtnStats").get("&ec"));
		assertEquals(AppConsts.GA_ACTION, event("mBtnStats").get("&ea"));
	}

	@Test
	public void musicFollowsPauseAndResumeAndDestroyUnloadsEverything() {
		launch();
		controller.pause();
		assertFalse(app.getArrayMusic()[0].isPlaying());
		controller.resume();
		assertTrue(app.getArrayMusic()[0].isPlaying());

		// In play track 1 plays, and resuming must not restart the menu's track 0.
		play();
		controller.pause();
		assertFalse(app.getArrayMusic()[1].isPlaying());
		controller.resume();
		assertTrue(app.getArrayMusic()[1].isPlaying());
		assertFalse(app.getArrayMusic()[0].isPlaying());

		// With music turned off, resume leaves the track silent.
		GamePrefs.setMusicOn(false);
		controller.pause();
		controller.resume();
		assertFalse(app.getArrayMusic()[1].isPlaying());

		controller.pause().stop().destroy();
		// Nulled so that the @After hook does not destroy the activity a second time.
		controller = null;
		assertNull(PoolManager.mPoolManager);
		for (int i = 0; i < app.getArrayBitmaps().length; i++)
			assertFalse(app.getArrayBitmaps()[i].isLoadedToHardware());
		for (int i = 0; i < app.getArrayTexturePacks().length; i++)
			assertFalse(app.getArrayTexturePacks()[i].getTexture().isLoadedToHardware());
	}
}
