/*
 * Builds the game-over screen that shows the finished session's stats next to lifetime totals and
 * offers a way back into a fresh gameplay session. The constructor runs the CustomScene build
 * steps in order and then fills and animates the text. Both the continue button and the back key
 * first switch to the loading scene and wait one second on a timer. They then reset the gameplay
 * scene, its item probabilities and its ads, and restore gameplay music before showing gameplay.
 * All cross-scene state is reached through the ApplicationController singleton.
 */
package com.quararel.sportscenter;

import CustomClasses.CustomEntity;
import CustomClasses.CustomRectangle;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.quararel.sportscenter.components.CustomAds;
import com.quararel.sportscenter.components.OrderManager;
import com.quararel.sportscenter.identifiers.TpAbstract;
import com.quararel.sportscenter.identifiers.TpHeyzap;
import com.quararel.sportscenter.utility.Utility;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

@SuppressWarnings("deprecation")
public class SceneGameOver extends CustomScene 
{
	final String TAG = "SceneGameOver";
	/**
	 * Shared controller instance; every reach into the gameplay and loading scenes, music, fonts
	 * and textures goes through it.
	 */
	ApplicationController appController = ApplicationController.getInstance();
	
	CustomSprite mBg, mBtnContinue, mBtnAchievements;
	CustomRectangle mBgRect;
	CustomEntity mLayerBack, mLayerFront;
	/**
	 * Ads layer, attached last in attachLayers so it draws above both other layers.
	 */
	public CustomAds mLayerCustomAds;
	
	//text
	Text mTxtCurrentScore, mTxtTotalScore, mTxtCustomerServed, mTxtTotalDaysElapsed, mTxtOrderCompleted;
	/**
	 * Value texts beside each label, filled by updateText from the gameplay scene and GamePrefs.
	 */
	Text mTxtCurrentScoreValue, mTxtTotalScoreValue, mTxtCustomerServedValue, mTxtTotalDaysElapsedValue, mTxtOrderCompletedValue;
	
	/**
	 * Order matters: layers must exist before components are created and attached to them, and
	 * updateText runs last because it needs every Text built and reads the gameplay scene's
	 * counters.
	 */
	public SceneGameOver()
	{
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		updateText();
	}
	
	@Override
	public void onBackPressed() 
	{
		// The loading scene covers the screen while the gameplay scene is reset behind it.
		appController.getGameEngine().setScene(appController.getSceneLoading());
		
		// One-second timer on the loading scene; it unregisters itself in the callback so it fires
		// once and does not stay attached to the shared loading scene.
		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
				// Alpha is forced back to 1 because an earlier fade leaves the loading scene
				// transparent, and the fade must start from fully opaque.
				appController.getSceneLoading().setAlpha(1f);
				appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifier.IEntityModifierListener() 
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						// The reset runs when the fade starts, while the loading scene still hides
						// gameplay.
						appController.getSceneGameplay().resetScene();
						OrderManager.getInstance().setItemsProbArray();	
						appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
					{
						//sound and music
						if(GamePrefs.isMusicOn())
						{
							// Main menu music is paused only if it is playing, then gameplay music
							// resumes and loops; nothing changes when music is off in GamePrefs.
							if(appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].isPlaying())
								appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].pause();
							
							appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].resume();
							appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].setLooping(true);
						}
										
						
						//switch to gameplay and reset item animations
						appController.getGameEngine().setScene(appController.getSceneGameplay());
						
						// Four category items, each with five scroll-box children, are cleared of
						// running modifiers and set back to scale 1 and rotation 0 so an
						// interrupted animation does not leave them enlarged or tilted. The list
						// needs at least four entries and each box at least five children.
						for (int i = 0; i < 4; i++) 
						{
							appController.getSceneGameplay().mListMainItemCat.get(i).clearEntityModifiers();
							appController.getSceneGameplay().mListMainItemCat.get(i).setScale(1f);
							appController.getSceneGameplay().mListMainItemCat.get(i).setRotation(0f);
							for (int j = 0; j < 5; j++) 
							{
								((ScrollContainerComponentEntity)((ScrollContainerEntity)appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.clearEntityModifiers();
								((ScrollContainerComponentEntity)((ScrollContainerEntity)appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setScale(1f);
								((ScrollContainerComponentEntity)((ScrollContainerEntity)appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setRotation(0f);
							}
						}
					}
				})); 
			}
		}));
	}

	@Override
	public void initializeLayers() 
	{
		mLayerFront = new CustomEntity();
		mLayerBack = new CustomEntity();
		
		// The ads component is given this scene.
		mLayerCustomAds = new CustomAds(this);	 	//ads
	}

	@Override
	public void initializeLayersComponents() 
	{
		mBg = new CustomSprite
			(0,
			 0,
			 appController.getTpTextureAbstract().get(TpAbstract.BGGAMEOVERSTATSACH_ID),
			 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		// Full-screen rectangle over the background sprite; colour (1, 1, 1, 0.5) lays a
		// half-transparent white wash over it.
		mBgRect = new CustomRectangle
			(0, 
			 0, 
			 AppConsts.GAME_WIDTH, 
			 AppConsts.GAME_HEIGHT, 
			 appController.getActivityGameplay().getVertexBufferObjectManager());
		mBgRect.setColor(1, 1, 1, .5f);
		
		// Continue button placed at (250, 515).
		mBtnContinue = new CustomSprite
			(250, 
			 515, 
			 appController.getTpTextureAbstract().get(TpAbstract.BTNCONTINUE_ID), 
			 appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() 
			{
				// The touch area is registered on attach and removed on detach, so the button
				// takes touches only while it is in the scene.
				registerTouchArea(this);
				// The zoom modifier from Utility is registered again on every attach.
				mBtnContinue.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				super.onAttached();
			}
			
			@Override
			public void onDetached()
			{
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(org.andengine.input.touch.TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// Down only plays the click sound; the scene change happens on up.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Analytics event sent before leaving the screen.
					appController.generateGAEvent(AppConsts.GA_CATEGORY, AppConsts.GA_ACTION,  "mBtnGamePlayOver", null);
					appController.getGameEngine().setScene(appController.getSceneLoading());
					// Unlike the back key, this path has no fade: after one second it resets
					// gameplay and switches scenes in a single callback. It does not clear item
					// animations.
					appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
					{
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) 
						{
							appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
							//sound and music
							if(GamePrefs.isMusicOn())
							{
								if(appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].isPlaying())
									appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].pause();
								
								appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].resume();
								appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].setLooping(true);
							}
							
							//reset gameplay and switch to it
							appController.getSceneLoading().setAlpha(1f);
							appController.getSceneGameplay().resetScene();
							OrderManager.getInstance().setItemsProbArray();
							appController.getSceneGameplay().mLayerCustomAds.reinitializeAds();
							appController.getGameEngine().setScene(appController.getSceneGameplay());
						}
					})); 
				}
				
				// The super result is returned for every action, including the ones handled above.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			};
		};
		
		mBtnAchievements = new CustomSprite
			(130, 
			 575, 
			 appController.getTpTextureHeyzap().get(TpHeyzap.HEYZAPACHIEVEMENTS_ID), 
			 appController.getActivityGameplay().getVertexBufferObjectManager())
		{
			@Override
			public void onAttached() 
			{
				registerTouchArea(this);
				mBtnAchievements.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
				super.onAttached();
			}
			
			@Override
			public void onDetached()
			{
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Only the click sound is handled here.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}; 
		// Size and x are set after construction in scaled units, which replaces the x of 130 given
		// to the constructor. With 105 scaled units the button's left edge sits 10 scaled units
		// right of the screen centre.
		mBtnAchievements.setSize(appController.getX(105), appController.getY(105));
		mBtnAchievements.setX((AppConsts.GAME_WIDTH/2) + appController.getX(10));
		
		// Labels share font 1 and a scaled x of 30, with rows 70 scaled units apart from y 120 to
		// y 400. updateText then moves them along x.
		mTxtCurrentScore = new Text
			(appController.getX(30),
			 appController.getY(120),
			 appController.getArrayFont()[1],
			 "Current Score : ", 
			 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtCustomerServed = new Text
				(appController.getX(30),
				 appController.getY(190),
				 appController.getArrayFont()[1],
				 "Customers Served : ", 
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtOrderCompleted = new Text
				(appController.getX(30),
				 appController.getY(260),
				 appController.getArrayFont()[1],
				 "Orders Completed : ", 
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtTotalScore = new Text
				(appController.getX(30),
				 appController.getY(330),
				 appController.getArrayFont()[1],
				 "Total Score : ", 
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtTotalDaysElapsed = new Text
				(appController.getX(30),
				 appController.getY(400),
				 appController.getArrayFont()[1],
				 "Day : ", 
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		// Value texts start empty, so the 50 passed here sets how many characters later setText
		// calls can show.
		mTxtCurrentScoreValue = new Text
				(appController.getX(330),
				 appController.getY(120),
				 appController.getArrayFont()[1],
				 "",
				 50,
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtCustomerServedValue = new Text
				(appController.getX(330),
				 appController.getY(190),
				 appController.getArrayFont()[1],
				 "",
				 50,
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtOrderCompletedValue = new Text
				(appController.getX(330),
				 appController.getY(260),
				 appController.getArrayFont()[1],
				 "",
				 50,
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtTotalScoreValue = new Text
				(appController.getX(330),
				 appController.getY(330),
				 appController.getArrayFont()[1],
				 "",
				 50,
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
		mTxtTotalDaysElapsedValue = new Text
				(appController.getX(330),
				 appController.getY(400),
				 appController.getArrayFont()[1],
				 "",
				 50,
				 appController.getActivityGameplay().getVertexBufferObjectManager());
		
	}

	@Override
	public void populateLayers()
	{
		// mBg is attached before mBgRect so the white wash draws on top of it.
		mLayerBack.attachChild(mBg);
		mLayerBack.attachChild(mBgRect);
		
		mLayerFront.attachChild(mBtnContinue);
		mLayerFront.attachChild(mTxtCurrentScore);
		mLayerFront.attachChild(mTxtCustomerServed);
		mLayerFront.attachChild(mTxtOrderCompleted);
		mLayerFront.attachChild(mTxtTotalScore);
		mLayerFront.attachChild(mTxtTotalDaysElapsed);
		
		mLayerFront.attachChild(mTxtCurrentScoreValue);
		mLayerFront.attachChild(mTxtCustomerServedValue);
		mLayerFront.attachChild(mTxtOrderCompletedValue);
		mLayerFront.attachChild(mTxtTotalScoreValue);
		mLayerFront.attachChild(mTxtTotalDaysElapsedValue);
	}

	@Override
	public void attachLayers() 
	{
		// Attach order sets draw order: back layer, then front layer, then ads.
		attachChild(mLayerBack);
		attachChild(mLayerFront);
		attachChild(mLayerCustomAds);
	}
	
	/**
	 * Updates the achievement status with the current day, writes the stats, and starts the
	 * slide-in modifiers. "Customers Served" is completed plus incomplete orders, so 7 completed
	 * and 3 incomplete show 10 customers and 7 orders. Current score comes from the gameplay
	 * scene's cash, while total score and day come from GamePrefs.
	 */
	public void updateText()
	{
		//achievement
		SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_GDC, GamePrefs.getDayCurrent());
		
		//text
		mTxtCurrentScoreValue.setText("" + appController.formatFloat(appController.getSceneGameplay().mGameCash));
		mTxtCustomerServedValue.setText("" + (appController.getSceneGameplay().mGameTotalOrdersCompleted + appController.getSceneGameplay().mGameTotalOrdersInComplete));
		mTxtOrderCompletedValue.setText("" + appController.getSceneGameplay().mGameTotalOrdersCompleted);
		mTxtTotalScoreValue.setText("" + appController.formatFloat(GamePrefs.getTotalEarnedCash()));
		mTxtTotalDaysElapsedValue.setText("" + GamePrefs.getDayCurrent());
		
		// Every label gets the same x pair, -getX(400) and getX(50). The last argument rises by
		// 0.5 per row from 1 to 3, so the rows arrive one after another from top to bottom.
		appController.registerMoveXModifier(mTxtCurrentScore, -appController.getX(400), appController.getX(50), 1);
		appController.registerMoveXModifier(mTxtCustomerServed, -appController.getX(400), appController.getX(50), 1.5f);
		appController.registerMoveXModifier(mTxtOrderCompleted, -appController.getX(400), appController.getX(50), 2);
		appController.registerMoveXModifier(mTxtTotalScore, -appController.getX(400), appController.getX(50), 2.5f);
		appController.registerMoveXModifier(mTxtTotalDaysElapsed, -appController.getX(400), appController.getX(50), 3);
		
		// Values use getX(500) and getX(350) with the same per-row steps, coming in from the right
		// to line up with their labels. These x values differ from the constructor's x of 330.
		appController.registerMoveXModifier(mTxtCurrentScoreValue, appController.getX(500), appController.getX(350), 1);
		appController.registerMoveXModifier(mTxtCustomerServedValue, appController.getX(500), appController.getX(350), 1.5f);
		appController.registerMoveXModifier(mTxtOrderCompletedValue, appController.getX(500), appController.getX(350), 2);
		appController.registerMoveXModifier(mTxtTotalScoreValue, appController.getX(500), appController.getX(350), 2.5f);
		appController.registerMoveXModifier(mTxtTotalDaysElapsedValue, appController.getX(500), appController.getX(350), 3);
	}

}
