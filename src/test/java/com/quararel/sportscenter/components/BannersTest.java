/*
 * Checks the banner rotation of CustomAds, the main menu's child at index 2, against the packages
 * the package manager reports as installed. The rotation starts with mBannerIcaw and shows one
 * banner at a time. A game installed before launch is left out of the list. A tapped banner opens
 * its store page and leaves the list, and reinitializeAds rebuilds the list from the packages
 * installed at that moment. forgetTheTaps clears the static flag CustomAds.isBannerMagicShop after
 * each test, because static state outlives the test instance.
 */
package com.quararel.sportscenter.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.GameTestCase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cross-promotion banners on the main menu. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest extends GameTestCase {

	@After
	public void forgetTheTaps() {
		CustomAds.isBannerMagicShop = false;
	}

	@Test
	public void bannersRotateAndATappedGameBannerOpensItsPageAndLeavesTheRotation() {
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		PackageInfo cafeWorld = new PackageInfo();
		cafeWorld.packageName = "com.quararel.cafeworld";
		// Installed before launch, so the first build of the list already leaves the cafe world
		// banner out.
		shadowOf(packages).installPackage(cafeWorld);
		launch();
		CustomAds ads = (CustomAds) app.getSceneMainMenu().getChildByIndex(2);
		assertSame(ads.mBannerIcaw, ads.mListBanner.get(0));
		assertSame(ads.mBannerMagicShop, ads.mListBanner.get(1));
		assertFalse(ads.mListBanner.contains(ads.mBannerSportsCenter));
		assertTrue(ads.mBannerIcaw.isVisible());
		assertFalse(ads.mBannerMagicShop.isVisible());

		// idle(6 + 2.1) covers one switch: afterwards only the second banner is visible, resting
		// at x 0.
		idle(6 + 2.1);
		assertFalse(ads.mBannerIcaw.isVisible());
		assertTrue(ads.mBannerMagicShop.isVisible());
		assertEquals(0, ads.mBannerMagicShop.getX(), 0);

		touch(ads.mBannerMagicShop, MotionEvent.ACTION_DOWN);
		assertEquals("market://details?id=com.quararel.magicshop",
				shadowOf(activity).getNextStartedActivity().getData().toString());
		// A tapped banner is hidden and removed from the list at once; after idle(2.1) the
		// rotation falls back to mBannerIcaw.
		assertFalse(ads.mListBanner.contains(ads.mBannerMagicShop));
		assertFalse(ads.mBannerMagicShop.isVisible());
		idle(2.1);
		assertTrue(ads.mBannerIcaw.isVisible());
		assertEquals(0, ads.mBannerIcaw.getX(), 0);
		// One more cycle skips the removed banner and shows mBannerAlchemistShop next.
		idle(6 + 2.1);
		assertTrue(ads.mBannerAlchemistShop.isVisible());
		assertFalse(ads.mBannerMagicShop.isVisible());

		int taps = app.getArraySound()[AppConsts.PLAY_SFX_TAP].getPlayCount();
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.quararel.gunshop";
		// Installing the gun shop after launch takes effect only when reinitializeAds runs. That
		// call leaves its banner out and restarts the rotation at mBannerIcaw.
		shadowOf(activity.getPackageManager()).installPackage(installed);
		ads.reinitializeAds();
		assertFalse(ads.mListBanner.contains(ads.mBannerGunShop));
		assertFalse(ads.mBannerAlchemistShop.isVisible());
		assertTrue(ads.mBannerIcaw.isVisible());
		// mBannerIcaw opens the same publisher search page as More Games, not one game's details
		// page, and plays the tap sound.
		touch(ads.mBannerIcaw, MotionEvent.ACTION_DOWN);
		assertEquals(taps + 1, app.getArraySound()[AppConsts.PLAY_SFX_TAP].getPlayCount());
		assertEquals("market://search?q=pub:Sample Studio", shadowOf(activity).getNextStartedActivity().getData().toString());

		// a game removed since the start joins the rotation on the strip
		shadowOf(packages).deletePackage("com.quararel.cafeworld");
		ads.reinitializeAds();
		assertTrue(ads.mListBanner.contains(ads.mBannerCafeWorld));
		assertTrue(ads.mBannerCafeWorld.hasParent());
	}
}
