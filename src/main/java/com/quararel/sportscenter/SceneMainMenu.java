/*
 * Builds the main menu scene from a background layer, a front layer of buttons and an ads layer,
 * set up by the constructor in a fixed order. Each button registers itself as a touch area when
 * attached and unregisters when detached, so it only takes touches while it is in the scene. Play,
 * stats and achievements all follow one path: show the loading scene, wait one second, then fade
 * it out while the target scene is prepared, and switch to the target when the fade ends. Sound
 * and music buttons flip their GamePrefs flags and swap tile and animation, and back press shows
 * an exit dialog built once and reused.
 */
package com.quararel.sportscenter;

import CustomClasses.CustomAnimatedSprite;
import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ICustomMethodCallback;

import android.app.AlertDialog;

import com.quararel.sportscenter.components.CustomAds;
import com.quararel.sportscenter.components.PoolManager;
import com.quararel.sportscenter.identifiers.TpAbstract;
import com.quararel.sportscenter.utility.Utility;
import com.pqsjeymw.tlosmluh285486.AdConfig;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class SceneMainMenu extends CustomScene
{
	final String TAG = "SceneMainMenu";
	/**
	 * Shared controller that supplies the engine, scenes, textures, music and activity; it is set
	 * first in the constructor because every later step reads it.
	 */
	ApplicationController appController;

	CustomEntity mLayerFront;
	CustomEntity mLayerBack;
	CustomAds mLayerCustomAds;

	CustomSprite mBtnPlay;
	CustomSprite mBtnStats;
	CustomSprite mBtnAchievements;
	CustomSprite mBtnMoreGames;
	CustomAnimatedSprite mBtnSound;
	CustomAnimatedSprite mBtnMusic;
	CustomSprite mBgBack;

	/**
	 * Null until the first back press sets it; the dialog's text comes from setMessage, not from
	 * the value passed when the dialog is built.
	 */
	String dialogMsg;

	/**
	 * Built lazily on the first back press and kept, so later presses only reset its message and
	 * show it again.
	 */
	AlertDialog alertDialog;

	public SceneMainMenu()
	{
		appController = ApplicationController.getInstance();
		// Order matters: populateLayers needs both the layers and the buttons, and animate needs
		// the zero scale that populateLayers gives three of the buttons.
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		animate();
	}

	@Override
	public void onBackPressed() {
		// Only the first call builds the dialog; the callbacks below close over this field, which
		// holds the dialog by the time any of them runs.
		if (alertDialog == null) {
			alertDialog = appController.getAlertDialog(
					R.string.app_name,
					dialogMsg,
					"Yes",
					"No", new ICustomMethodCallback() {
						@Override
						public void customMethodCallback3() {
						}

						@Override
						public void customMethodCallback2() {
							// cancel is wrapped so that an exception from the dialog is only
							// printed.
							try {
								alertDialog.cancel();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void customMethodCallback1() {
							// The static pool field outlives the activity, so it is cleared here
							// before the gameplay activity finishes; whatever reads it next sees
							// null.
							PoolManager.mPoolManager = null;

							appController.getActivityGameplay().finish();
							// finish has already been called, so a failure in cancel is printed
							// and the exit still goes ahead.
							try {
								alertDialog.cancel();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}

		// The message is reset on every back press, including the first, when it replaces the null
		// passed to getAlertDialog.
		dialogMsg = "Are you sure you want to exit?";
		alertDialog.setMessage(dialogMsg);
		// Android dialogs must be shown on the UI thread, so show is posted there instead of being
		// called directly.
		appController.getActivityGameplay().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				alertDialog.show();
			}
		});
	}

	@Override
	public void initializeLayers() 
	{
		mLayerFront = new CustomEntity();
		// The ads layer gets this scene as its argument.
		mLayerCustomAds = new CustomAds(this);
		mLayerBack = new CustomEntity();
	}

	@Override
	public void initializeLayersComponents() {
		mBgBack = new CustomSprite(0, 0, appController.getTextureBg(), appController.getActivityGameplay().getVertexBufferObjectManager());
		// Centres the rotation point, although no modifier is registered on the background here.
		mBgBack.setRotationCenter(mBgBack.getWidth()/2, mBgBack.getHeight()/2);
		// Play button at (320, 310); like the other buttons, it overrides attach, detach and touch
		// handling in an anonymous subclass.
		mBtnPlay = new CustomSprite(320,310,appController.getTpTextureAbstract().get(TpAbstract.BTNPLAY_ID), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				// Uses the field instead of this; that works only because the sprite is attached
				// in populateLayers, after this field has been assigned.
				mBtnPlay.setRotationCenter(mBtnPlay.getWidth()/2,mBtnPlay.getHeight()/2);
        		mBtnPlay.registerEntityModifier(Utility.getInstance().rotateModifier());
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	// All of the button's work happens on ACTION_DOWN, so it fires as soon as a finger
		    	// lands, not on release.
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
		    		// The ad call is skipped when mains is null; the network setup on the next
		    		// line runs either way.
		    		if(appController.activityGameplay.mains != null)
		    			appController.activityGameplay.mains.startInterstitialAd(AdConfig.AdType.smartwall);
					appController.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.STATIC);
		    		appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    		appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "BtnPlay", null);
		    		// The loading scene is shown at once and covers the wait below.
		    		appController.getGameEngine().setScene(appController.getSceneLoading());
		    		// One-second timer on the loading scene; the handler unregisters itself, so it
		    		// fires only once per press.
		    		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
		
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							// A finished FadeOutModifier leaves alpha at 0, so alpha is set back
							// to 1 before each new fade.
							appController.getSceneLoading().setAlpha(1f);
							// This fade lasts FADEOUTTIME_LOADINGSCENE plus one second, one second
							// longer than the stats and achievements fades.
							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE + 1f, new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									// Gameplay is reset and its ads rebuilt as the fade starts,
									// while the loading scene still covers the screen.
									appController.getSceneGameplay().resetScene();
									appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									appController.getGameEngine().setScene(appController.getSceneGameplay());
									// Menu music is paused and gameplay music resumed and looped
									// only when the music preference is on.
									if(GamePrefs.isMusicOn())
									{
										appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].pause();
										appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].resume();
										appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].setLooping(true);
									}
								}
							}));
						}
					}));
		    	}
		    	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		
		    	}
		    	
	    		// The press is handled above, but the return value still comes from the
	    		// superclass.
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		// Stats button at (320, 445); it starts at scale 0 and grows in animate.
		mBtnStats = new CustomSprite(320,445,appController.getTpTextureAbstract().get(TpAbstract.BTNSTATS_ID), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
					// Passes CBMAINMENU where the play button passes STATIC.
					appController.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.CBMAINMENU);
		    		appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    		appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION, "mBtnStats", null);
		    		appController.getGameEngine().setScene(appController.getSceneLoading());
		    		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
		
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							appController.getSceneLoading().setAlpha(1f);
							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE , new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									// The stats text is refreshed before the scene is shown, so it
									// reflects the latest values.
									appController.getSceneStats().updateText();
									appController.getSceneStats().mLayerCustomAds.reinitializeAds();
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									appController.getGameEngine().setScene(appController.getSceneStats());
								}
							}));
						}
					}));
		    	}
		    	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		
		    	}
		    	
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		
		// Achievements button at (10, 310); unlike play and stats, it plays the click before the
		// network call and sends no event.
		mBtnAchievements = new CustomSprite(10,310,appController.getTpTextureAbstract().get(TpAbstract.BTNACHIEVEMENTS_ID), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
		    		// The click sound comes first here, then the network setup.
		    		appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    		appController.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.CBMAINMENU);
		    		appController.getGameEngine().setScene(appController.getSceneLoading());
		    		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
		
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							appController.getSceneLoading().setAlpha(1f);
							appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE , new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									// The achievement state is checked while the fade runs, before
									// the scene is set.
									appController.getSceneAchievements().checkAchievementStatusForInitialization();
									appController.getSceneAchievements().mLayerCustomAds.reinitializeAds();
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									appController.getGameEngine().setScene(appController.getSceneAchievements());
								}
							}));
						}
					}));
		    	}
		    	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		
		    	}
		    	
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		// More games button at (10, 445).
		mBtnMoreGames = new CustomSprite(10,445,appController.getTpTextureAbstract().get(TpAbstract.BTNMOREGAMES_ID), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
		    		// Only the click sound plays on press; the publisher page opens on release
		    		// below.
		    		appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    	}
		    	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		appController.publisherPage(appController.getActivityGameplay());
		    	}
		    	
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		
		// Sound toggle at (5, 615); tile 0 is shown while sound is on and tile 1 while it is off.
		mBtnSound = new CustomAnimatedSprite(5,615,appController.getTextureSound(), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				// The spin starts only if sound is on when the button is attached.
				if(GamePrefs.isSoundOn())
				{
				mBtnSound.setRotationCenter(mBtnSound.getWidth()/2,mBtnSound.getHeight()/2);
        		mBtnSound.registerEntityModifier(Utility.getInstance().rotateModifier());
				}
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
		    		// Each press flips the sound flag and sets tile and spin to match.
		    		if(GamePrefs.isSoundOn())
		    		{
		    			mBtnSound.setCurrentTileIndex(1);
		    			GamePrefs.setSoundOn(false);
		    			mBtnSound.clearEntityModifiers();
		    			// Clearing the modifiers stops the spin at any angle, so rotation is reset
		    			// to 0 to leave the icon upright.
		    			mBtnSound.setRotation(0);
		    			appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    		}
		    		else
		    		{
		    			mBtnSound.setCurrentTileIndex(0);
		    			GamePrefs.setSoundOn(true);
		    			mBtnSound.setRotationCenter(mBtnSound.getWidth()/2,mBtnSound.getHeight()/2);
		        		mBtnSound.registerEntityModifier(Utility.getInstance().rotateModifier());
		        		// The click sound call comes after the flag is set back on.
		        		appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
		    		}

		    	}
		    	
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		
		    	}
		    	
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		
		// Initial tile chosen from the saved preference: false gives 1, true gives 0.
		if(!GamePrefs.isSoundOn())
  			mBtnSound.setCurrentTileIndex(1);
  		else
  			mBtnSound.setCurrentTileIndex(0);
		
		// Music toggle at (120, 615); it pulses with a zoom modifier while music is on.
		mBtnMusic = new CustomAnimatedSprite(120,615,appController.getTextureMusic(), appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() {
				registerTouchArea(this);
				if(GamePrefs.isMusicOn())
	       			mBtnMusic.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		    {
		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		    	{
		    		if(GamePrefs.isMusicOn())
		    		{
		    			mBtnMusic.setCurrentTileIndex(1);
		    			GamePrefs.setMusicOn(false);
		    			mBtnMusic.clearEntityModifiers();
		    			// The pulse can stop at any scale, so scale is reset to 1 after clearing
		    			// it.
		    			mBtnMusic.setScale(1f);
		    			// Music calls are wrapped so that an exception from the music array is
		    			// only printed and the toggle still completes.
		    			try{
		    				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].pause();
		    			}catch (Exception e) {
		    				e.printStackTrace();
		    			}

		    		}
		    		else
		    		{
		    			mBtnMusic.setCurrentTileIndex(0);
		    			GamePrefs.setMusicOn(true);
		       			mBtnMusic.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
		       			try{
							// Restarts menu music and keeps it looping.
							appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].play();
		    				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
		    			}catch (Exception e) {
							e.printStackTrace();
						}
		    		}
		    			    	
		    	}

		    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		    	{
		    		
		    	}
		    	
	    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    	}
		};
		
		// The tile matches the saved music preference, as for the sound button.
		if(!GamePrefs.isMusicOn())
  			mBtnMusic.setCurrentTileIndex(1);
  		else
  			mBtnMusic.setCurrentTileIndex(0);
	}

	@Override
	public void populateLayers() {
		
		mLayerBack.attachChild(mBgBack);
		
		mLayerFront.attachChild(mBtnPlay);
		// Scale 0 hides the button until animate grows it; play, sound and music are attached at
		// full size.
		mBtnStats.setScale(0);
		mLayerFront.attachChild(mBtnStats);
		mBtnAchievements.setScale(0);
		mLayerFront.attachChild(mBtnAchievements);
		mBtnMoreGames.setScale(0);
		mLayerFront.attachChild(mBtnMoreGames);
		mLayerFront.attachChild(mBtnSound);
		mLayerFront.attachChild(mBtnMusic);
		
	}

	@Override
	public void attachLayers() 
	{
		// Later children are drawn on top, so the ads layer covers the buttons, which cover the
		// background.
		attachChild(mLayerBack);
		attachChild(mLayerFront);
		attachChild(mLayerCustomAds);
	}

	public void animate()
	{
		// Chained grow-in: stats scales from 0 to 1 in 0.5 s, its finish starts achievements, and
		// that finish starts more games, so all three are shown after about 1.5 s.
		mBtnStats.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// The scale centre is set at the start so the button grows from its middle, not
				// from its corner.
				mBtnStats.setScaleCenter(mBtnStats.getWidth()/2, mBtnStats.getHeight()/2);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        		// After growing, each button gets both a spin and a zoom pulse, which run at the
        		// same time.
        		mBtnStats.setRotationCenter(mBtnStats.getWidth()/2,mBtnStats.getHeight()/2);
        		mBtnStats.registerEntityModifier(Utility.getInstance().rotateModifier());
        		mBtnStats.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				mBtnAchievements.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						mBtnAchievements.setScaleCenter(mBtnAchievements.getWidth()/2, mBtnAchievements.getHeight()/2);
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		        		mBtnAchievements.setRotationCenter(mBtnAchievements.getWidth()/2,mBtnAchievements.getHeight()/2);
		        		mBtnAchievements.registerEntityModifier(Utility.getInstance().rotateModifier());
		        		mBtnAchievements.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
						// The scale centre is set before the modifier is registered, because this
						// modifier's start callback is empty.
						mBtnMoreGames.setScaleCenter(mBtnMoreGames.getWidth()/2, mBtnMoreGames.getHeight()/2);
						mBtnMoreGames.registerEntityModifier(new ScaleModifier(0.5f, 0, 1, new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				        		// Last link in the chain; nothing starts after more games finishes
				        		// growing.
				        		mBtnMoreGames.setRotationCenter(mBtnMoreGames.getWidth()/2,mBtnMoreGames.getHeight()/2);
				        		mBtnMoreGames.registerEntityModifier(Utility.getInstance().rotateModifier());
				        		mBtnMoreGames.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
							}
						}));
					}
				}));
			}
		}));
	}

}
