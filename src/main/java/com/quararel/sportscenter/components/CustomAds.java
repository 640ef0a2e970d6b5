/*
 * Builds a horizontal strip of promotional banners for a scene and rotates them on a timer. The
 * constructor reads the current date, creates the front layer, builds the banner sprites and the
 * rotation list, attaches the listed banners, and finally adds the layer to this entity. The
 * rotation list always starts with the publisher banner, mBannerIcaw. It is followed by each game
 * banner whose package is not installed and whose static tapped flag is still false. A repeating
 * 6-second timer slides the visible banner out to the left and the next listed one in from the
 * right. Tapping a game banner sets its flag, drops it from the list and slides the publisher
 * banner back in while the timer waits; reinitializeAds later rebuilds the list by the same rule.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.CustomTimeHandler;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MotionEvent;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.identifiers.TpAbstract2;

import java.util.ArrayList;
import java.util.Calendar;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

/**
 * A CustomEntity holding a single child layer, mLayerFront, that carries every banner. A banner at
 * x = 0 is in view, and one at -AppConsts.GAME_WIDTH is parked one full game width to the left.
 * The slides move banners between those positions and x = GAME_WIDTH on the right.
 */
public class CustomAds extends CustomEntity {
	/**
	 * Log tag shared by every Log.i call in this class.
	 */
	String TAG = "CustomAds";

	/**
	 * These flags are static, so they outlive any one CustomAds and are shared by all instances.
	 * Once a tap sets one, the constructor and reinitializeAds of every later instance leave that
	 * banner out of the rotation. The code here only ever sets them to true.
	 */
	public static boolean isBannerBurgerTimeTapped = false;
	public static boolean isBannerCafeWorldTapped = false;
	public static boolean isBannerCandyShopTapped = false;
	public static boolean isBannerGunShopTapped = false;
	public static boolean isBannerFashionBoutique = false;
	public static boolean isBannerJewelsStory = false;
	public static boolean isBannerFourthJuly = false;
	public static boolean isBannerMusicMania = false;
	public static boolean isBannerSamuraiStory = false;
	public static boolean isBannerSportsCenter = false;
	public static boolean isBannerToyStory = false;
	public static boolean isBannerFlowerStory = false;
	public static boolean isBannerMagicShop = false;
	public static boolean isBannerAlchemistShop = false;
	public static boolean isBannerBakeryWorld = false;
	public static boolean isBannerDentistOffice = false;
	int releaseDate = 2013516;

	/**
	 * Calendar fields captured once in the constructor. curHour holds the 12-hour clock value and
	 * curHourOfDay the 24-hour value.
	 */
	int curYear;
	int curMonth;
	int curDate;
	int curHourOfDay;
	int curHour;
	/**
	 * tempDate is the year, the zero-based month and the day of month, joined as decimal strings
	 * with no padding. todaysDate is that string parsed as an int.
	 */
	String tempDate;
	int todaysDate;

	/** Application controller and the scene that owns the banners */
	ApplicationController appController = ApplicationController.getInstance();
	/**
	 * Scene whose touch-area list each banner joins in onAttached and leaves in onDetached.
	 */
	CustomScene mParentScene;

	/**
	 * Container for all banner sprites, attached to this entity by attachLayers. Banners are
	 * children of this layer, never of this entity directly.
	 */
	CustomEntity mLayerFront;

	/**
	 * The game banners plus mBannerIcaw, the publisher banner. mBannerIcaw always sits at index 0
	 * of mListBanner and is the one shown whenever the rotation is reset.
	 */
	CustomSprite mBannerJewelsStory;
	CustomSprite mBannerIcaw;
	CustomSprite mBannerCandyShop;
	CustomSprite mBannerGunShop;
	CustomSprite mBannerMagicShop;
	CustomSprite mBannerAlchemistShop;
	CustomSprite mBannerBakeryWorld;
	CustomSprite mBannerDentistOffice;
	CustomSprite mBannerFashionBoutique;
	CustomSprite mBannerFourthJuly;
	CustomSprite mBannerFlowerStory;
	CustomSprite mBannerBurgerTimer;
	CustomSprite mBannerCafeWorld;
	CustomSprite mBannerSportsCenter;

	/**
	 * Current rotation order. Index 0 is always mBannerIcaw, so the list is never empty and
	 * populateLayers can read get(0) safely. Only banners in this list are moved by the timer or
	 * parked by a tap. A banner removed from it stays a child of mLayerFront and keeps its touch
	 * registration.
	 */
	ArrayList<CustomSprite> mListBanner;
	/**
	 * Repeating rotation timer. The tap handlers and reinitializeAds call reset() so the next
	 * rotation comes a full interval after the publisher banner is back in place.
	 */
	CustomTimeHandler mTimeHandler;

	/**
	 * Every sprite is built from appController's texture map and the gameplay activity's vertex
	 * buffer manager, so both must be ready before a CustomAds is created.
	 */
	public CustomAds(CustomScene pParentScene) {
		super();
		mParentScene = pParentScene;

		// Calendar.getInstance uses the device's default time zone and locale, so the captured
		// fields are local time.
		Calendar date = Calendar.getInstance();
		curYear = date.get(Calendar.YEAR);
		curMonth = date.get(Calendar.MONTH);
		curDate = date.get(Calendar.DATE);
		curHourOfDay = date.get(Calendar.HOUR_OF_DAY);
		curHour = date.get(Calendar.HOUR);
		// Calendar.MONTH is zero-based. For example, MONTH 4 and DATE 16 give the tail "416" after
		// the year digits.
		tempDate = String.valueOf(curYear) + String.valueOf(curMonth) + String.valueOf(curDate);
		Log.i(TAG, "Date ::: " + tempDate);

		// At most four year digits plus two and two gives eight digits, well under
		// Integer.MAX_VALUE, so parseInt cannot overflow here.
		todaysDate = Integer.parseInt(tempDate);

		Log.i(TAG, "curMonth : " + curMonth);
		Log.i(TAG, "curDate : " + curDate);
		Log.i(TAG, "curHourOfDay : " + curHourOfDay);

		// The order matters. populateLayers needs both mLayerFront from initializeLayers and
		// mListBanner from initializeLayersComponents. attachLayers then runs last, once the layer
		// is filled.
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
	}

	/**
	 * Creates the empty layer only. Banners are attached to it later by populateLayers and
	 * reinitializeAds.
	 */
	public void initializeLayers() {
		mLayerFront = new CustomEntity();
	}

	/**
	 * True while a tap's reset slide is running. The timer callback ignores its tick while this is
	 * set, and the publisher banner's slide-in listener clears it.
	 */
	boolean pauseAnimation;

	/**
	 * Builds every banner with its touch behaviour, sets their heights, fills the initial rotation
	 * list and registers the rotation timer. The tap handlers read mListBanner and mTimeHandler,
	 * which are assigned further down. They can only run once populateLayers has attached the
	 * sprites, and by then both fields are set.
	 */
	public void initializeLayersComponents() {
		pauseAnimation = false;
		// Publisher banner. A tap plays the tap sound and calls appController.publisherPage.
		// Unlike the game banners, it leaves the list, the flags and pauseAnimation untouched.
		mBannerIcaw = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERICAW_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			// Registering on attach and unregistering on detach ties touch handling to membership
			// in the entity tree, so a banner that was never attached to mLayerFront cannot be
			// tapped.
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN acts, so one press triggers once even though move and up events
				// reach this handler too.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.playSound(AppConsts.PLAY_SFX_TAP);
					appController.publisherPage(appController.getActivityGameplay());
				}

				// The return value comes from the superclass for every action, so the ACTION_DOWN
				// branch by itself does not mark the touch as handled.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Game banner. A tap passes its package string to appController.gamePage, marks the banner
		// tapped, and resets the strip to the publisher banner.
		mBannerMagicShop = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERMAGICSHOP_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.magicshop");
					// Setting this static flag is what keeps the banner out of the list when
					// reinitializeAds or a later instance rebuilds it.
					isBannerMagicShop = true;
					// Stops every listed banner mid-slide and parks it hidden one width to the
					// left, including this banner and mBannerIcaw, so nothing is left half in view
					// when the reset slide starts.
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					// Blocks the timer until the slide below finishes; otherwise a tick could
					// start moving banners in the middle of the reset.
					pauseAnimation = true;

					// Runs after the loop, so this banner has already been hidden and parked.
					// ArrayList.remove returns false and changes nothing if the banner is no
					// longer listed.
					mListBanner.remove(mBannerMagicShop);
					// Slides the publisher banner from x = GAME_WIDTH to 0 over 2 seconds. The
					// start value overrides the -GAME_WIDTH parking set by the loop above, so it
					// enters from the right.
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											// Visibility comes back when the slide begins, because
											// the loop above hid this banner.
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											// Resuming and resetting the timer together means the
											// next rotation starts one full interval after the
											// publisher banner settles at x = 0.
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same reset flow as the other game banners, keyed to its own package string and
		// isBannerAlchemistShop.
		mBannerAlchemistShop = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERALCHEMISTSSHOP_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.alchemistsshop");
					isBannerAlchemistShop = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					// The list shrinks by one here. If only mBannerIcaw is left, the timer's size
					// check stops all further rotation.
					mListBanner.remove(mBannerAlchemistShop);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow; isBannerBakeryWorld is the flag checked for this banner when the list is
		// rebuilt.
		mBannerBakeryWorld = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERBAKERYWORLD_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.bakeryworld");
					isBannerBakeryWorld = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerBakeryWorld);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow; the flag set here is isBannerDentistOffice.
		mBannerDentistOffice = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERDENTISTSOFFICE_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.dentistsoffice");
					isBannerDentistOffice = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerDentistOffice);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow, keyed to isBannerSportsCenter.
		mBannerSportsCenter = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERSPORTSCENTER_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.sportscenter");
					isBannerSportsCenter = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerSportsCenter);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow with isBannerFourthJuly as its flag. Its texture id and package string do
		// not follow the field name, so match them by this block when tracing it.
		mBannerFourthJuly = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNER4THJULY_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.fourthofjulystory");
					isBannerFourthJuly = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerFourthJuly);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow with isBannerFlowerStory as its flag, although its texture id is
		// BANNERFLOWERSHOP_ID.
		mBannerFlowerStory = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERFLOWERSHOP_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.flowerstory");
					isBannerFlowerStory = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerFlowerStory);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow, keyed to isBannerFashionBoutique.
		mBannerFashionBoutique = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERFASHIONBOUTIQUE_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.fashionboutique");
					isBannerFashionBoutique = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerFashionBoutique);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow. This banner, along with the candy, burger and cafe banners, uses the
		// flags whose names end in Tapped.
		mBannerGunShop = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERGUNSHOP_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.gunshop");
					isBannerGunShopTapped = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerGunShop);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow, keyed to isBannerCandyShopTapped.
		mBannerCandyShop = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERCANDYSHOP_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.candyshop");
					isBannerCandyShopTapped = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerCandyShop);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow, keyed to isBannerJewelsStory.
		mBannerJewelsStory = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERJEWELSTORY_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.jewelsstory");
					isBannerJewelsStory = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerJewelsStory);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow.
		mBannerBurgerTimer = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERBURGERTIME_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Here the flag is set before gamePage rather than after it; both still happen
					// in the same ACTION_DOWN, before the list is changed.
					isBannerBurgerTimeTapped = true;
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.burgertime");
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerBurgerTimer);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Same tap flow, keyed to isBannerCafeWorldTapped.
		mBannerCafeWorld = new CustomSprite(0, 0, appController.getTpTextureAbstract2().get(TpAbstract2.BANNERCAFEWORLD_ID), appController.getActivityGameplay()
				.getVertexBufferObjectManager()) {
			public void onAttached() {
				mParentScene.registerTouchArea(this);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				mParentScene.unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					appController.gamePage(appController.getActivityGameplay(), "com.quararel.cafeworld");
					isBannerCafeWorldTapped = true;
					for (int i = 0; i < mListBanner.size(); i++) {
						mListBanner.get(i).clearEntityModifiers();
						mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
						mListBanner.get(i).setVisible(false);
					}
					pauseAnimation = true;

					mListBanner.remove(mBannerCafeWorld);
					mBannerIcaw
							.registerEntityModifier(new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(true);
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pauseAnimation = false;
											mTimeHandler.reset();
										}
									}));
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Each height is derived from mBannerBurgerTimer's current height plus
		// appController.getY(3). Because the next line enlarges mBannerBurgerTimer itself, the
		// order of these lines changes the heights that follow.
		mBannerIcaw.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerBurgerTimer.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerCafeWorld.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerCandyShop.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerGunShop.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerFashionBoutique.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerJewelsStory.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerFourthJuly.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerMagicShop.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerAlchemistShop.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerBakeryWorld.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));
		mBannerDentistOffice.setHeight(mBannerBurgerTimer.getHeight() + appController.getY(3));

		// Initial rotation: mBannerIcaw first, then the game banners in this fixed order.
		// reinitializeAds repeats the same order and rule, so the two lists must be edited
		// together.
		mListBanner = new ArrayList<CustomSprite>();
		mListBanner.add(mBannerIcaw);
		// A game banner joins only if its package is absent from the installed-application list
		// and its static tapped flag is false. Each check asks the package manager for the list
		// again.
		if (!appController.isPackageInstalled("com.quararel.magicshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerMagicShop) {
			mListBanner.add(mBannerMagicShop);
		}

		if (!appController.isPackageInstalled("com.quararel.alchemistsshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerAlchemistShop) {
			mListBanner.add(mBannerAlchemistShop);
		}
		if (!appController.isPackageInstalled("com.quararel.bakeryworld", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerBakeryWorld) {
			mListBanner.add(mBannerBakeryWorld);
		}
		if (!appController.isPackageInstalled("com.quararel.dentistsoffice", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerDentistOffice) {
			mListBanner.add(mBannerDentistOffice);
		}
		if (!appController.isPackageInstalled("com.quararel.sportscenter", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerSportsCenter) {
			mListBanner.add(mBannerSportsCenter);
		}

		if (!appController.isPackageInstalled("com.quararel.fourthofjulystory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFourthJuly) {
			mListBanner.add(mBannerFourthJuly);
		}
		if (!appController.isPackageInstalled("com.quararel.samuraistory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))) {

		}
		if (!appController.isPackageInstalled("com.quararel.flowerstory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFlowerStory) {
			mListBanner.add(mBannerFlowerStory);
		}

		if (!appController.isPackageInstalled("com.quararel.musicmania", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))) {

		}
		if (!appController.isPackageInstalled("com.quararel.fashionboutique", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFashionBoutique) {
			mListBanner.add(mBannerFashionBoutique);
		}
		if (!appController.isPackageInstalled("com.quararel.gunshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerGunShopTapped) {
			mListBanner.add(mBannerGunShop);
		}
		if (!appController.isPackageInstalled("com.quararel.candyshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerCandyShopTapped) {
			mListBanner.add(mBannerCandyShop);
		}
		if (!appController.isPackageInstalled("com.quararel.jewelsstory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerJewelsStory) {
			mListBanner.add(mBannerJewelsStory);
		}
		if (!appController.isPackageInstalled("com.quararel.burgertime", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerBurgerTimeTapped) {
			mListBanner.add(mBannerBurgerTimer);
		}
		if (!appController.isPackageInstalled("com.quararel.cafeworld", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerCafeWorldTapped) {
			mListBanner.add(mBannerCafeWorld);
		}

		// Every 6 seconds slide the visible banner out and the next one in
		registerUpdateHandler(mTimeHandler = new CustomTimeHandler(6, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Rotation needs at least two banners; with only the publisher banner listed, it
				// stays where it is. Ticks are also skipped while a tap reset is running.
				if (mListBanner.size() > 1 && !pauseAnimation) {
					for (int i = 0; i < mListBanner.size(); i++) {
						if (mListBanner.get(i).isVisible()) {
							Log.i(TAG, "i : " + i);
							// The outgoing banner slides from 0 to -GAME_WIDTH over 2 seconds,
							// inside the 6-second interval, and is hidden when it arrives.
							mListBanner.get(i).registerEntityModifier(
									new MoveXModifier(2, 0, -AppConsts.GAME_WIDTH, new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}

										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											pItem.setVisible(false);
										}
									}));
							// (i + 1) % size wraps to the front. For example, with four banners
							// and index 3 visible, index 0, the publisher banner, comes in next
							// from x = GAME_WIDTH.
							mListBanner
									.get((i + 1) % mListBanner.size())
									.registerEntityModifier(
											new MoveXModifier(2, AppConsts.GAME_WIDTH, 0,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
															// The incoming banner becomes visible in
															// onModifierStarted, which the engine calls on the
															// modifier's first update rather than when it is
															// registered. The scan above therefore does not pick
															// it up as visible in the same pass.
															pItem.setVisible(true);
														}

														@Override
														public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
														}
													}));
						}
					}
				}
			}
		}));

		appController.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
	}

	/**
	 * Every listed banner is attached hidden and parked off-screen, and then only index 0, the
	 * publisher banner, is shown at x = 0. Banners left out of the list here are attached by
	 * reinitializeAds once they join the rotation.
	 */
	public void populateLayers() {
		for (int i = 0; i < mListBanner.size(); i++) {
			mListBanner.get(i).setVisible(false);
			mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
			// Attaching fires the sprite's onAttached, which registers it as a touch area of
			// mParentScene.
			mLayerFront.attachChild(mListBanner.get(i));
		}
		// mBannerIcaw was added first, so index 0 is always the publisher banner and the strip
		// opens on it.
		mListBanner.get(0).setVisible(true);
		mListBanner.get(0).setX(0);

	}

	/**
	 * Rebuilds the rotation from the current install state and the static tapped flags. It stops
	 * all motion, parks every listed banner off-screen, shows the publisher banner at x = 0 and
	 * restarts the 6-second timer. A listed banner that populateLayers left out is attached here.
	 */
	public void reinitializeAds() {
		// Clearing drops banners from the rotation but leaves them attached to mLayerFront.
		mListBanner.clear();
		mListBanner.add(mBannerIcaw);
		// Same membership rule and order as the constructor, so packages installed and banners
		// tapped since then are reflected in the new list.
		if (!appController.isPackageInstalled("com.quararel.magicshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerMagicShop) {
			mListBanner.add(mBannerMagicShop);
		}
		if (!appController.isPackageInstalled("com.quararel.alchemistsshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerAlchemistShop) {
			mListBanner.add(mBannerAlchemistShop);
		}
		if (!appController.isPackageInstalled("com.quararel.bakeryworld", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerBakeryWorld) {
			mListBanner.add(mBannerBakeryWorld);
		}
		if (!appController.isPackageInstalled("com.quararel.dentistsoffice", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerDentistOffice) {
			mListBanner.add(mBannerDentistOffice);
		}
		if (!appController.isPackageInstalled("com.quararel.sportscenter", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerSportsCenter) {
			mListBanner.add(mBannerSportsCenter);
		}

		if (!appController.isPackageInstalled("com.quararel.fourthofjulystory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFourthJuly) {
			mListBanner.add(mBannerFourthJuly);
		}
		if (!appController.isPackageInstalled("com.quararel.samuraistory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))) {

		}
		if (!appController.isPackageInstalled("com.quararel.flowerstory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFlowerStory) {
			mListBanner.add(mBannerFlowerStory);
		}

		if (!appController.isPackageInstalled("com.quararel.musicmania", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))) {

		}
		if (!appController.isPackageInstalled("com.quararel.fashionboutique", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerFashionBoutique) {
			mListBanner.add(mBannerFashionBoutique);
		}
		if (!appController.isPackageInstalled("com.quararel.gunshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerGunShopTapped) {
			mListBanner.add(mBannerGunShop);
		}
		if (!appController.isPackageInstalled("com.quararel.candyshop", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerCandyShopTapped) {
			mListBanner.add(mBannerCandyShop);
		}
		if (!appController.isPackageInstalled("com.quararel.jewelsstory", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerJewelsStory) {
			mListBanner.add(mBannerJewelsStory);
		}
		if (!appController.isPackageInstalled("com.quararel.burgertime", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerBurgerTimeTapped) {
			mListBanner.add(mBannerBurgerTimer);
		}
		if (!appController.isPackageInstalled("com.quararel.cafeworld", appController.getPackageManager().getInstalledApplications(
				PackageManager.GET_META_DATA))
				&& !isBannerCafeWorldTapped) {
			mListBanner.add(mBannerCafeWorld);
		}

		for (int i = 0; i < mListBanner.size(); i++) {
			// The hasParent check avoids a second attachChild, which the engine rejects for an
			// entity that already has a parent.
			if (!mListBanner.get(i).hasParent())
				mLayerFront.attachChild(mListBanner.get(i));
			// Cancels any slide in progress, so no pending listener changes this banner's
			// visibility or position after the reset below.
			mListBanner.get(i).clearEntityModifiers();
			mListBanner.get(i).setVisible(false);
			mListBanner.get(i).setX(-AppConsts.GAME_WIDTH);
		}

		// mBannerIcaw is always in the list, so it was just parked with the others before being
		// shown here at x = 0.
		mBannerIcaw.setVisible(true);
		mBannerIcaw.setX(0);
		// Restarts the countdown so the first rotation after the rebuild comes a full interval
		// later.
		mTimeHandler.reset();
	}

	/**
	 * Attaches the filled layer to this entity, so the banners appear wherever this entity is
	 * placed in the scene.
	 */
	public void attachLayers() {
		attachChild(mLayerFront);
	}

}
