/*
 * Builds a statistics screen and plays its entry animation and its exit back to the main menu. The
 * constructor runs four build steps in a fixed order and then fills the values. A back layer holds
 * the background under a half-transparent white overlay. A front layer holds the logo, the rate
 * button (only when the app is not yet marked rated), five labels and five ticker values. The ads
 * layer goes on top. updateText slides the labels and values into place and reads every figure
 * from GamePrefs. Back presses pass through the loading scene, fade it out, then switch to the
 * main menu and its music.
 */
package com.quararel.sportscenter;

import CustomClasses.CustomEntity;
import CustomClasses.CustomRectangle;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ICustomMethodCallback;

import android.app.AlertDialog;
import android.opengl.GLES20;
import android.util.Log;

import com.quararel.sportscenter.components.CustomAds;
import com.quararel.sportscenter.identifiers.TpAbstract;
import com.quararel.sportscenter.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class SceneStats extends CustomScene {
	/**
	 * Tag for the log call in onBackPressed.
	 */
	final String TAG = "SceneStats";

	/**
	 * Fetched first in the constructor, because every build step reads textures, fonts and the
	 * engine through it.
	 */
	ApplicationController appController;

	// layer
	CustomEntity mLayerBack;
	CustomEntity mLayerFront;
	/**
	 * Public so other code can reach a scene's ads layer, as onBackPressed does with the main
	 * menu's own field.
	 */
	public CustomAds mLayerCustomAds;

	// bg
	CustomSprite mBg;
	/**
	 * A full-screen white rectangle at half alpha, drawn over mBg to lighten it.
	 */
	CustomRectangle mBgRect;
	CustomSprite mAbsLogo;

	// btns
	CustomSprite mBtnRateUs;

	// txt
	Text mTxtHighScore;
	Text mTxtTotalScore;
	Text mTxtCustomerServed;
	Text mTxtOrderCompleted;
	Text mTxtItemsUnclocked;
	/**
	 * These value fields are typed Text but built as TickerText, so updateText can reset them and
	 * make their characters reveal again.
	 */
	Text mTxtHighScoreValue;
	Text mTxtTotalScoreValue;
	Text mTxtCustomerServedValue;
	Text mTxtOrderCompletedValue;
	Text mTxtItemsUnclockedValue;

	// alertdialog
	AlertDialog alertDialog;

	/**
	 * The order matters: components must exist before populateLayers attaches them, and the layers
	 * must be filled before attachLayers adds them to the scene.
	 */
	public SceneStats() {
		appController = ApplicationController.getInstance();
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();

		// Also public, so the screen can be refreshed with current stats without being rebuilt.
		updateText();
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG, "SceneStats");

		appController.getGameEngine().setScene(appController.getSceneLoading());
		// A one-second timer on the loading scene, which unregisters itself on its first tick so
		// it fires only once.
		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
				// Alpha is set back to 1 so the fade always starts fully opaque, even if an
				// earlier fade left the loading scene transparent.
				appController.getSceneLoading().setAlpha(1.0f);
				appController.getSceneLoading().registerEntityModifier(
						new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
								// The main menu's ads are reinitialised as the fade begins, so
								// they are ready by the time that scene is shown.
								appController.getSceneMainMenu().mLayerCustomAds.reinitializeAds();
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
								// Only when the fade finishes is the main menu set as the scene,
								// so the loading screen covers the switch.
								appController.getGameEngine().setScene(appController.getSceneMainMenu());

								// adjust music
								if (GamePrefs.isMusicOn()) {
									if (appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].isPlaying()) {
										appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
									}
									appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
									appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
								}

							}
						}));
			}
		}));
	}

	@Override
	public void initializeLayers() {
		mLayerFront = new CustomEntity();
		mLayerBack = new CustomEntity();
		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {
		// bg
		mBg = new CustomSprite(0, 0, appController.getTpTextureAbstract().get(TpAbstract.BGGAMEOVERSTATSACH_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mBgRect = new CustomRectangle(0, 0, AppConsts.GAME_WIDTH, AppConsts.GAME_HEIGHT,
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mBgRect.setColor(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), 0.5f);
		mAbsLogo = new CustomSprite(0, 67, appController.getTpTextureAbstract().get(TpAbstract.NAME_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mAbsLogo.setSize(mAbsLogo.getWidth() * 1.0f, mAbsLogo.getHeight() * 1.0f);

		// btns
		mBtnRateUs = new CustomSprite(130, 650, appController.getTpTextureAbstract().get(TpAbstract.BTNRATEUS_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()) {
			@Override
			public void onAttached() {
				// The touch area is registered on attach and removed on detach. The zoom modifier
				// is added on each attach.
				registerTouchArea(this);
				mBtnRateUs.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				// On press the button plays the tap sound, logs an analytics event and builds the
				// dialog on the Android UI thread, which dialogs require. Returning true consumes
				// the touch.
				case TouchEvent.ACTION_DOWN:

					// tap sound
					appController.getArraySound()[AppConsts.PLAY_SFX_TAP].play();
					appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "RateUsIngame", null);

					appController.getActivityGameplay().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							alertDialog = appController.getAlertDialog(R.string.app_name, "Rate Us.", "Yes", "No",
									new ICustomMethodCallback() {

										@Override
										public void customMethodCallback3() {
										}

										@Override
										public void customMethodCallback2() {
											// The "No" choice only closes the dialog. Any
											// exception from cancel is printed and not rethrown.
											try {
												alertDialog.cancel();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}

										// The "Yes" choice stores the rated flag and has the engine
										// detach the button on its next update, so it goes now and,
										// because of the check in populateLayers, is not attached
										// when the scene is built again.
										@Override
										public void customMethodCallback1() {
											// mark app as rated
											GamePrefs.setAppRated(true);

											// detach btn
											appController.detachSafely(mBtnRateUs);

											// trigger rate
											appController.rateUs(appController.getActivityGameplay());
											try {
												alertDialog.cancel();
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									});

							alertDialog.show();
						}
					});

					return true;

				// Release and every other action go to the default handling.
				case TouchEvent.ACTION_UP:
				default:
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}

			}
		};
		// Centres the button horizontally. For example, with a width of 480 and a 220-wide button,
		// x = 240 - 110 = 130.
		mBtnRateUs.setX(AppConsts.GAME_WIDTH / 2 - mBtnRateUs.getWidth() / 2);

		// texts
		mTxtHighScore = new Text(appController.getX(30), appController.getY(300), appController.getArrayFont()[1], "High Score : ",
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtTotalScore = new Text(appController.getX(30), appController.getY(380), appController.getArrayFont()[1],
				"Total Score : ", appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtCustomerServed = new Text(appController.getX(30), appController.getY(460), appController.getArrayFont()[1],
				"Customers Served : ", appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtOrderCompleted = new Text(appController.getX(30), appController.getY(540), appController.getArrayFont()[1],
				"Orders Completed : ", appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtItemsUnclocked = new Text(appController.getX(30), appController.getY(620), appController.getArrayFont()[1],
				"Items Unlocked : ", appController.getActivityGameplay().getVertexBufferObjectManager());

		// The 19-space placeholder sets how many characters this text can later hold. The options
		// set centre alignment and a reveal rate of 20 characters per second.
		mTxtHighScoreValue = new TickerText(appController.getX(330), appController.getY(300), appController.getArrayFont()[1],
				"                   ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		mTxtTotalScoreValue = new TickerText(appController.getX(330), appController.getY(380), appController.getArrayFont()[1],
				"                   ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		mTxtCustomerServedValue = new TickerText(appController.getX(330), appController.getY(460), appController.getArrayFont()[1],
				"                   ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		mTxtOrderCompletedValue = new TickerText(appController.getX(330), appController.getY(540), appController.getArrayFont()[1],
				"                   ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		mTxtItemsUnclockedValue = new TickerText(appController.getX(330), appController.getY(620), appController.getArrayFont()[1],
				"                   ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		// Standard alpha blending, so the ticker glyphs draw with their transparency.
		mTxtHighScoreValue.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtTotalScoreValue.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtCustomerServedValue.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtOrderCompletedValue.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtItemsUnclockedValue.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void populateLayers() {

		// Back
		mLayerBack.attachChild(mBg);
		// Attached after mBg so the translucent overlay is drawn on top of it.
		mLayerBack.attachChild(mBgRect);

		// Front
		mLayerFront.attachChild(mAbsLogo);
		// if not yet rated
		if (!GamePrefs.isAppRated()) {
			mLayerFront.attachChild(mBtnRateUs);
		}

		mLayerFront.attachChild(mTxtHighScore);
		mLayerFront.attachChild(mTxtTotalScore);
		mLayerFront.attachChild(mTxtCustomerServed);
		mLayerFront.attachChild(mTxtOrderCompleted);
		mLayerFront.attachChild(mTxtItemsUnclocked);
		// The values are attached after the labels, so they draw above them where they overlap.
		mLayerFront.attachChild(mTxtHighScoreValue);
		mLayerFront.attachChild(mTxtTotalScoreValue);
		mLayerFront.attachChild(mTxtCustomerServedValue);
		mLayerFront.attachChild(mTxtOrderCompletedValue);
		mLayerFront.attachChild(mTxtItemsUnclockedValue);
	}

	@Override
	public void attachLayers() {
		// CustomScene Layer (Main)
		attachChild(mLayerBack);

		// CustomScene Layer (Main)
		attachChild(mLayerFront);

		attachChild(mLayerCustomAds);
	}

	public void updateText() {
		// reset the texts
		mTxtHighScoreValue.reset();
		mTxtTotalScoreValue.reset();
		mTxtCustomerServedValue.reset();
		mTxtOrderCompletedValue.reset();
		mTxtItemsUnclockedValue.reset();

		// Each label slides from -getX(400), off the left edge, to getX(30), the x it was built
		// at. The last argument rises by 0.5 per row, from 1.0 to 3.0.
		appController.registerMoveXModifier(mTxtHighScore, -appController.getX(400), appController.getX(30), 1.0f);
		appController.registerMoveXModifier(mTxtTotalScore, -appController.getX(400), appController.getX(30), 1.5f);
		appController.registerMoveXModifier(mTxtCustomerServed, -appController.getX(400), appController.getX(30), 2.0f);
		appController.registerMoveXModifier(mTxtOrderCompleted, -appController.getX(400), appController.getX(30), 2.5f);
		appController.registerMoveXModifier(mTxtItemsUnclocked, -appController.getX(400), appController.getX(30), 3.0f);

		// The values mirror the labels, sliding in from getX(500) on the right to their built x of
		// getX(330), with the same per-row timings.
		appController.registerMoveXModifier(mTxtHighScoreValue, appController.getX(500), appController.getX(330), 1.0f);
		appController.registerMoveXModifier(mTxtTotalScoreValue, appController.getX(500), appController.getX(330), 1.5f);
		appController.registerMoveXModifier(mTxtCustomerServedValue, appController.getX(500), appController.getX(330), 2.0f);
		appController.registerMoveXModifier(mTxtOrderCompletedValue, appController.getX(500), appController.getX(330), 2.5f);
		appController.registerMoveXModifier(mTxtItemsUnclockedValue, appController.getX(500), appController.getX(330), 3.0f);

		mTxtHighScoreValue.setText("" + appController.formatFloat(GamePrefs.getHighestDailyEarnedCash()));
		mTxtTotalScoreValue.setText("" + appController.formatFloat(GamePrefs.getTotalEarnedCash()));
		// Customers served is the sum of completed and incomplete orders, so 12 completed and 3
		// incomplete show 15.
		mTxtCustomerServedValue.setText("" + (GamePrefs.getTotalOrdersCompleted() + GamePrefs.getTotalOrdersIncomplete()));
		mTxtOrderCompletedValue.setText("" + GamePrefs.getTotalOrdersCompleted());
		// Java adds left to right, so numeric counts of 3, 2, 4 and 1 sum to 10 before "/20" is
		// appended, giving "10/20".
		mTxtItemsUnclockedValue
				.setText(GamePrefs.getTotalItemsUnlockedCatA() + GamePrefs.getTotalItemsUnlockedCatB() + GamePrefs.getTotalItemsUnlockedCatC()
						+ GamePrefs.getTotalItemsUnlockedCatD() + "/20");
	}
}
