/*
 * Builds the achievements screen and records achievement unlocks. The constructor registers the
 * scene with the shared ApplicationController. It then creates the layers, loads achievement
 * titles and descriptions from a JSON raw resource into one scroll row each, and attaches
 * everything. Finally it shows each row's icon or lock according to flags read from GamePrefs. The
 * static setAchievementStatus takes a category code and a progress value, writes tier flags to
 * GamePrefs and plays a toast and sound; checkAchievementStatusForInitialization reads those flags
 * when the scene is constructed. Back navigation goes through the loading scene with a fade before
 * returning to the main menu.
 */
package com.quararel.sportscenter;

import CustomClasses.ClippingEntity;
import CustomClasses.CustomEntity;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;

import android.util.Log;

import com.google.gson.Gson;
import com.quararel.sportscenter.components.AchievementContainerComponentEntity;
import com.quararel.sportscenter.components.AchievementScrollContainerEntity;
import com.quararel.sportscenter.components.CustomAds;
import com.quararel.sportscenter.components.FileData;
import com.quararel.sportscenter.identifiers.TpAbstract;
import com.quararel.sportscenter.identifiers.TpAbstract2;
import com.quararel.sportscenter.identifiers.TpFastFoodGamePlay;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class SceneAchievements extends CustomScene {

	/**
	 * Used as both the log tag and the logged message in onBackPressed.
	 */
	private static String TAG = "SceneAchievements";
	/**
	 * Singleton looked up once per scene; it supplies textures, fonts, the engine, the other
	 * scenes and the getX and getY scale helpers used below.
	 */
	ApplicationController appController = ApplicationController.getInstance();

	AchievementScrollContainerEntity mScrollContainerEntity;
	/**
	 * One row per entry of the achievement file, in file order;
	 * checkAchievementStatusForInitialization depends on that order through fixed indexes.
	 */
	ArrayList<AchievementContainerComponentEntity> mListScrollContainerComponentEntities;

	ArrayList<String> mListAchievementTitle;
	/**
	 * Passed to the scroll container together with the rows; it holds a single value of 400.
	 */
	ArrayList<Float> mListPaddingSpaceX;
	/**
	 * First gap is 40 and each further row adds 100, so the list has one value per row whenever
	 * the file has at least one entry.
	 */
	ArrayList<Float> mListPaddingSpaceY;

	//Layer
	CustomEntity layerBg;
	/**
	 * Ad layer, attached last in attachLayers so it draws above the background and the scroll
	 * area.
	 */
	public CustomAds mLayerCustomAds;

	//LayerObjects
	private CustomSprite mBg, mLogo;


	/**
	 * Parsed JSON from the raw resource; the size of its mFileDataContainer list decides how many
	 * rows are built.
	 */
	FileData mAchievementData;

	public SceneAchievements(){

		// Registers this scene with the controller before anything is built. The calls that follow
		// must keep this order: rows are created before they are attached, sprites before they go
		// into layerBg, and the row list before its lock and icon visibility is set.
		appController.setSceneAchievements(this);

		initializeLayers();
		initializeLayersComponents();
		attachLayers();
		populateLayers();
		checkAchievementStatusForInitialization();

	}

	@Override
	public void onBackPressed() {

		Log.i(TAG,TAG);
		// Switches to the loading scene at once; the return to the main menu happens only after a
		// one second timer and a fade.
		appController.getGameEngine().setScene(appController.getSceneLoading());

		appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{							
				// Removes the timer from the loading scene so it does not stay registered after it
				// has fired.
				appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
				// Resets alpha to fully opaque so the fade always starts from 1, even if an
				// earlier fade left the loading scene transparent.
				appController.getSceneLoading().setAlpha(1);

				// The fade lasts FADEOUTTIME_LOADINGSCENE seconds, and the listener switches to
				// the main menu only when it ends.
				appController.getSceneLoading().registerEntityModifier(
					new FadeOutModifier(AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
						// Music changes only when the music preference is on: the gameplay track
						// is paused if it is still playing, then the main menu track resumes and
						// loops.
						appController.getGameEngine().setScene(appController.getSceneMainMenu());

						if (GamePrefs.isMusicOn()){
							if (appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].isPlaying())
								appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
							
							appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
							appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
						}

					}
					@Override
					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						// Main menu ads are set up again as soon as the fade starts, before that
						// scene is shown.
						appController.getSceneMainMenu().mLayerCustomAds.reinitializeAds();
					}}));
			}
		}));


	}

	@Override
	public void initializeLayers() {
		// Empty container that populateLayers later fills with the background and the logo.
		layerBg	= new CustomEntity();

		mLayerCustomAds = new CustomAds(this);
	}

	@Override
	public void initializeLayersComponents() {

		// Background sits at the origin and the logo at y 67; both come from the abstract texture
		// pack.
		mBg = new CustomSprite(0,0,appController.getTpTextureAbstract().get(TpAbstract.BGGAMEOVERSTATSACH_ID),appController.getActivityGameplay().getVertexBufferObjectManager());
		mLogo = new CustomSprite(0,67,appController.getTpTextureAbstract().get(TpAbstract.NAME_ID),appController.getActivityGameplay().getVertexBufferObjectManager());
		mLogo.setSize(mLogo.getWidth()*1.0f,mLogo.getHeight()*1.0f);

		// Must run before the loop below, which reads mAchievementData.
		populateAchievementDataFromFile();
		mListAchievementTitle = new ArrayList<>();
		mListScrollContainerComponentEntities = new ArrayList<>();
		// Builds one row per file entry: a bar sprite, a lock and an icon at the same x, plus
		// title and description texts from the entry. The lock and icon regions are deep copies,
		// so each row has its own region. The icon sits 5 units lower than the lock. Each text
		// holds at most 100 characters. Titles word-wrap at getX(400) and descriptions at
		// getX(360).
		for (int i=0;i<mAchievementData.mFileDataContainer.size();i++){

			mListScrollContainerComponentEntities.add(
					new AchievementContainerComponentEntity(
							new CustomSprite(-16, 70, appController.getTpTextureAbstract().get(TpAbstract.ACHIEVEMENTS_BAR_ID),appController.getActivityGameplay().getVertexBufferObjectManager()),
							new CustomSprite(390, 15, appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.LOCK_ID).deepCopy(),appController.getActivityGameplay().getVertexBufferObjectManager()),
							new CustomSprite(390,15+5,appController.getTpTextureAbstract2().get(TpAbstract2.ICONGAME_ID).deepCopy(),appController.getActivityGameplay().getVertexBufferObjectManager()),
							new Text(appController.getX(10),0, appController.getArrayFont()[3],
									mAchievementData.mFileDataContainer.get(i).mAchievementTitle, 100,
									new TextOptions(AutoWrap.WORDS, appController.getX(400), HorizontalAlign.LEFT), appController.getActivityGameplay().getVertexBufferObjectManager()),
							new Text(appController.getX(10),0, appController.getArrayFont()[3],
									mAchievementData.mFileDataContainer.get(i).mAchievementDescription, 100,
									new TextOptions(AutoWrap.WORDS, appController.getX(360), HorizontalAlign.LEFT), appController.getActivityGameplay().getVertexBufferObjectManager())

							)
					);
			

		}

		mListPaddingSpaceX = new ArrayList<>();
		// Only one horizontal spacing value is supplied.
		mListPaddingSpaceX.add(400f);


		mListPaddingSpaceY = new ArrayList<>();
		// For 22 entries this gives 40 followed by 21 values of 100, so 22 values in all; with no
		// entries it still holds the single 40.
		mListPaddingSpaceY.add(40f);
		for (int i=1;i<mListScrollContainerComponentEntities.size();i++)
			mListPaddingSpaceY.add(100f);


		mScrollContainerEntity = new AchievementScrollContainerEntity(appController, mListScrollContainerComponentEntities, mListPaddingSpaceX, mListPaddingSpaceY, true);


	}

	@Override
	public void attachLayers() {

		// Background layer is attached first so it draws beneath the scroll area and the ads.
		attachChild(layerBg);


		// The scroll container is placed inside a ClippingEntity at getX(0), getY(145), sized
		// getX(480) by getY(550). The float sizes are cast to int, which drops any fraction.
		ClippingEntity clippingEntity = new ClippingEntity(appController.getX(0), appController.getY(145),
				(int)appController.getX(480), (int)appController.getY(550));

		attachChild(clippingEntity);
		clippingEntity.attachChild(mScrollContainerEntity);
		attachChild(mLayerCustomAds);
	}

	@Override
	public void populateLayers() {

		// mBg is added before mLogo so the logo draws on top of the background.
		layerBg.attachChild(mBg);
		layerBg.attachChild(mLogo);
	

	}
	 public void populateAchievementDataFromFile(){
		 // Reads the raw resource achievementdata as text through the controller and maps it onto
		 // FileData with Gson; each mFileDataContainer entry carries mAchievementTitle and
		 // mAchievementDescription.
		 mAchievementData = new Gson().fromJson(appController.readFileFromRawFolder(R.raw.achievementdata,appController.getActivityGameplay()), FileData.class);
	 }
	 
	 
	 public void checkAchievementStatusForInitialization()
	 {
		 //initialize everything
		 for (int i=0;i<mListScrollContainerComponentEntities.size();i++){
				mListScrollContainerComponentEntities.get(i).mIcon.setVisible(false);
				mListScrollContainerComponentEntities.get(i).mLock.setVisible(false);
			 }
		 
		 // Indexes are fixed: 0 to 2 are COS tiers 1 to 3, 3 to 5 are TCS tiers 1 to 3, 6 to 10
		 // are TE tiers 1 to 5, 11 to 14 are EIAD tiers 1 to 4, 15 to 17 are CSIAD tiers 1 to 3,
		 // 18 to 20 are GDC tiers 1 to 3, and 21 is the app rating. The file must list at least 22
		 // entries in this order, or get throws IndexOutOfBoundsException.
		 if (GamePrefs.getAchTier1COS())
				mListScrollContainerComponentEntities.get(0).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(0).mLock.setVisible(true);
			if (GamePrefs.getAchTier2COS())
				mListScrollContainerComponentEntities.get(1).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(1).mLock.setVisible(true);
			if (GamePrefs.getAchTier3COS())
				mListScrollContainerComponentEntities.get(2).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(2).mLock.setVisible(true);
			
			
			if (GamePrefs.getAchTier1TCS())
				mListScrollContainerComponentEntities.get(3).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(3).mLock.setVisible(true);
			if (GamePrefs.getAchTier2TCS())
				mListScrollContainerComponentEntities.get(4).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(4).mLock.setVisible(true);
			if (GamePrefs.getAchTier3TCS())
				mListScrollContainerComponentEntities.get(5).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(5).mLock.setVisible(true);
			
			
			// TE has five tiers, so it spans rows 6 to 10 and shifts every later category by two.
			if (GamePrefs.getAchTier1TE())
				mListScrollContainerComponentEntities.get(6).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(6).mLock.setVisible(true);
			if (GamePrefs.getAchTier2TE())
				mListScrollContainerComponentEntities.get(7).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(7).mLock.setVisible(true);
			if (GamePrefs.getAchTier3TE())
				mListScrollContainerComponentEntities.get(8).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(8).mLock.setVisible(true);
			if (GamePrefs.getAchTier4TE())
				mListScrollContainerComponentEntities.get(9).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(9).mLock.setVisible(true);
			if (GamePrefs.getAchTier5TE())
				mListScrollContainerComponentEntities.get(10).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(10).mLock.setVisible(true);
			
			if (GamePrefs.getAchTier1EIAD())
				mListScrollContainerComponentEntities.get(11).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(11).mLock.setVisible(true);
			if (GamePrefs.getAchTier2EIAD())
				mListScrollContainerComponentEntities.get(12).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(12).mLock.setVisible(true);
			if (GamePrefs.getAchTier3EIAD())
				mListScrollContainerComponentEntities.get(13).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(13).mLock.setVisible(true);
			if (GamePrefs.getAchTier4EIAD())
				mListScrollContainerComponentEntities.get(14).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(14).mLock.setVisible(true);
			
			if (GamePrefs.getAchTier1CSIAD())
				mListScrollContainerComponentEntities.get(15).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(15).mLock.setVisible(true);
			if (GamePrefs.getAchTier2CSIAD())
				mListScrollContainerComponentEntities.get(16).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(16).mLock.setVisible(true);
			if (GamePrefs.getAchTier3CSIAD())
				mListScrollContainerComponentEntities.get(17).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(17).mLock.setVisible(true);
			
			
			if (GamePrefs.getAchTier1GDC())
				mListScrollContainerComponentEntities.get(18).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(18).mLock.setVisible(true);
			if (GamePrefs.getAchTier2GDC())
				mListScrollContainerComponentEntities.get(19).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(19).mLock.setVisible(true);
			if (GamePrefs.getAchTier3GDC())
				mListScrollContainerComponentEntities.get(20).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(20).mLock.setVisible(true);
			
			// Row 21 does not follow a tier flag; it reflects whether the app was rated, which
			// setAchievementStatus never sets.
			if (GamePrefs.isAppRated())
				mListScrollContainerComponentEntities.get(21).mIcon.setVisible(true);
			else
				mListScrollContainerComponentEntities.get(21).mLock.setVisible(true);
			
		 
		 
	 }
	 
	 

	 // Unlocks the highest reached tier not yet unlocked, together with all lower tiers
	 public static void setAchievementStatus(int achCode, float achRespectiveValue){
		 // An achCode with no matching case changes nothing. Within each case, tiers are tested
		 // from highest to lowest, and the break inside a matched branch leaves the whole switch.
		 // One call therefore gives at most one toast and sound, even when several thresholds are
		 // crossed at once.
		 switch (achCode){
		 
		 case AppConsts.ACH_ID_COS:
			// Example: tier 1 is already unlocked and the value is at or above TIER2 but below
			// TIER3. The first test fails, and the second sets tiers 2 and 1 and breaks. A repeat
			// call with the same value finds tiers 2 and 1 already set, so nothing fires again.
			if (achRespectiveValue>=AppConsts.ACHTITLE_COS_TIER3_VALUE && !GamePrefs.getAchTier3COS()){
					GamePrefs.setAchTier3COS(true);
					GamePrefs.setAchTier2COS(true);
					GamePrefs.setAchTier1COS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			// Reached only when the branch above did not match, either because the value is below
			// the tier 3 threshold or because tier 3 is already set.
			if (achRespectiveValue>=AppConsts.ACHTITLE_COS_TIER2_VALUE && !GamePrefs.getAchTier2COS()){
					GamePrefs.setAchTier2COS(true);
					GamePrefs.setAchTier1COS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			// The lowest tier has no break of its own; it falls through to the case's break below.
			if (achRespectiveValue>=AppConsts.ACHTITLE_COS_TIER1_VALUE && !GamePrefs.getAchTier1COS()){
					GamePrefs.setAchTier1COS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		 break;
		 

		 case AppConsts.ACH_ID_TCS:
			// Same highest-first pattern as COS, using the TCS thresholds and flags.
			if (achRespectiveValue>=AppConsts.ACHTITLE_TCS_TIER3_VALUE && !GamePrefs.getAchTier3TCS()){
					GamePrefs.setAchTier3TCS(true);
					GamePrefs.setAchTier2TCS(true);
					GamePrefs.setAchTier1TCS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TCS_TIER2_VALUE && !GamePrefs.getAchTier2TCS()){
					GamePrefs.setAchTier2TCS(true);
					GamePrefs.setAchTier1TCS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TCS_TIER1_VALUE && !GamePrefs.getAchTier1TCS()){
					GamePrefs.setAchTier1TCS(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		 break;
		 
		 case AppConsts.ACH_ID_TE:
			// TE checks five tiers. Each unlock also sets every lower tier, so a value past TIER5
			// sets all five flags in one call.
			if (achRespectiveValue>=AppConsts.ACHTITLE_TE_TIER5_VALUE && !GamePrefs.getAchTier5TE()){
					GamePrefs.setAchTier5TE(true);
					GamePrefs.setAchTier4TE(true);
					GamePrefs.setAchTier3TE(true);
					GamePrefs.setAchTier2TE(true);
					GamePrefs.setAchTier1TE(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TE_TIER4_VALUE && !GamePrefs.getAchTier4TE()){
					GamePrefs.setAchTier4TE(true);
					GamePrefs.setAchTier3TE(true);
					GamePrefs.setAchTier2TE(true);
					GamePrefs.setAchTier1TE(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TE_TIER3_VALUE && !GamePrefs.getAchTier3TE()){
					GamePrefs.setAchTier3TE(true);
					GamePrefs.setAchTier2TE(true);
					GamePrefs.setAchTier1TE(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TE_TIER2_VALUE && !GamePrefs.getAchTier2TE()){
					GamePrefs.setAchTier2TE(true);
					GamePrefs.setAchTier1TE(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_TE_TIER1_VALUE && !GamePrefs.getAchTier1TE()){
					GamePrefs.setAchTier1TE(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		 break;
		 
		 case AppConsts.ACH_ID_EIAD:
			// EIAD has four tiers, checked from TIER4 down.
			if (achRespectiveValue>=AppConsts.ACHTITLE_EIAD_TIER4_VALUE && !GamePrefs.getAchTier4EIAD()){
					GamePrefs.setAchTier4EIAD(true);
					GamePrefs.setAchTier3EIAD(true);
					GamePrefs.setAchTier2EIAD(true);
					GamePrefs.setAchTier1EIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_EIAD_TIER3_VALUE && !GamePrefs.getAchTier3EIAD()){
					GamePrefs.setAchTier3EIAD(true);
					GamePrefs.setAchTier2EIAD(true);
					GamePrefs.setAchTier1EIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_EIAD_TIER2_VALUE && !GamePrefs.getAchTier2EIAD()){
					GamePrefs.setAchTier2EIAD(true);
					GamePrefs.setAchTier1EIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_EIAD_TIER1_VALUE && !GamePrefs.getAchTier1EIAD()){
					GamePrefs.setAchTier1EIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		
		 break;
		 
		 case AppConsts.ACH_ID_CSIAD:
			// CSIAD follows the three-tier pattern of COS with its own thresholds.
			if (achRespectiveValue>=AppConsts.ACHTITLE_CSIAD_TIER3_VALUE && !GamePrefs.getAchTier3CSIAD()){
					GamePrefs.setAchTier3CSIAD(true);
					GamePrefs.setAchTier2CSIAD(true);
					GamePrefs.setAchTier1CSIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_CSIAD_TIER2_VALUE && !GamePrefs.getAchTier2CSIAD()){
					GamePrefs.setAchTier2CSIAD(true);
					GamePrefs.setAchTier1CSIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_CSIAD_TIER1_VALUE && !GamePrefs.getAchTier1CSIAD()){
					GamePrefs.setAchTier1CSIAD(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		 break;
		 
		 
		 case AppConsts.ACH_ID_GDC:
		
			// GDC is the last category and also uses three tiers; the rated-app row is not updated
			// anywhere in this method.
			if (achRespectiveValue>=AppConsts.ACHTITLE_GDC_TIER3_VALUE && !GamePrefs.getAchTier3GDC()){
					GamePrefs.setAchTier3GDC(true);
					GamePrefs.setAchTier2GDC(true);
					GamePrefs.setAchTier1GDC(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_GDC_TIER2_VALUE && !GamePrefs.getAchTier2GDC()){
					GamePrefs.setAchTier2GDC(true);
					GamePrefs.setAchTier1GDC(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
					break;
				}
			if (achRespectiveValue>=AppConsts.ACHTITLE_GDC_TIER1_VALUE && !GamePrefs.getAchTier1GDC()){
					GamePrefs.setAchTier1GDC(true);
					
					ApplicationController.getInstance().showToast("You are on a roll and have unlocked an achievement");
					ApplicationController.getInstance().playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				}
		 break;
		 
		 }
	 }
	 
	 

}
