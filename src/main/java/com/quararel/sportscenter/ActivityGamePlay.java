/*
 * Creates the game's AndEngine activity. It sizes the camera to the screen and builds every
 * texture atlas, texture pack, font, music track and sound, storing each in the shared
 * ApplicationController so scenes can reach them. Loading runs through two update handlers on the
 * loading scene: the first waits for the loading background to reach the GPU, shows it and queues
 * the other atlases; the second counts atlases and then texture packs as each is uploaded, then
 * fades out, builds the other scenes and switches to the main menu. Around this it pauses and
 * resumes music, forwards back presses to the current CustomScene and drives several ad SDKs. A
 * missing Chartboost interstitial falls back to an AdMob interstitial, and a missing AdMob one
 * falls back to MobileCore.
 */
package com.quararel.sportscenter;

import CustomClasses.CustomScene;
import com.quararel.sportscenter.components.PoolManager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.pqsjeymw.tlosmluh285486.AdConfig;
import com.pqsjeymw.tlosmluh285486.AdListener;
import com.pqsjeymw.tlosmluh285486.Main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Implements the imported AdListener so the displayAirpushAd SDK reports its events here; most
 * callbacks only log, but noAdListener switches to the MobileCore interstitial.
 */
public class ActivityGamePlay extends LayoutGameActivity implements AdListener{

	private final String TAG = ActivityGamePlay.class.getSimpleName();

	/**
	 * Assigned in onCreateEngineOptions, which AndEngine calls before the resource and scene
	 * callbacks; every later callback that reads appController relies on that order.
	 */
	ApplicationController appController;

	DisplayMetrics displayMetrics;
	
	/**
	 * Holds only loading_bg.png in a 480x800 atlas. It is loaded on its own, before the other
	 * atlases, so the loading scene has something to draw while the rest upload.
	 */
	BitmapTextureAtlas loading_atlas_bg;
	ITextureRegion loading_texture_bg;
	/**
	 * Parent of the banner and its close button; hidden and shown again by the close-button timer.
	 */
	LinearLayout layoutContainerAdMob;

	/************** PRIVATE PROPERTIES*********************/
	
	// Texture Atlas Loading Index
	int indexTextureAtlas;
	// TexturePack Loading Index
	int indexTexturePacks;
	
	/** Ads and Analytics*/
	private AdView _ad;
	/**
	 * Hides the banner container for thirty seconds when tapped.
	 */
	private ImageView btnCloseAd;

	/**
	 * Created once in RequestAdmobInterstitial from onCreate and reloaded by its own listener
	 * after each close, so displayInterstitial usually finds one ready.
	 */
	private InterstitialAd admobInterstitial;	
	private com.google.android.gms.ads.AdListener interListner;
	
		
	/** CHARTBOOST **/
	static final int AD_CHARTBOOSTID = 1;
	
	/**
	 * Selects an empty case in adsAndNetworksInitialization, so requesting it does nothing.
	 */
	static final int AD_TAPJOY = 5;
	
	/**
	 * CBENDLOOP, CBMAINMENU and STATIC make adsAndNetworksInitialization show a cached Chartboost
	 * interstitial for the "GameLoopEnd", "MainMenu" and "Static" locations, which are cached when
	 * the main menu first appears.
	 */
	static final int CBENDLOOP = 2;
	static final int CBMAINMENU = 4;
	static final int STATIC = 3;
	
	/** AIRPUSH **/
	public Main mains;
	/**
	 * Makes adsAndNetworksInitialization configure the SDK behind Main and start a smartwall
	 * interstitial; the Main instance is kept in mains for displayAirpushAd.
	 */
	static final int AD_Airpush = 10;
	/** MOBILECORE **/
	static final int MC = 11;
	
	/**CHARTBOOST**/
	Chartboost adChartboost;

	/**************ON_CREATE_ENGINE_OPTIONS*********************/
	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// The real pixel size becomes the game size, so scene coordinates map one to one onto
		// screen pixels; a 720x1280 screen gives a 720x1280 camera and resolution policy.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		AppConsts.GAME_WIDTH = displayMetrics.widthPixels;
		AppConsts.GAME_HEIGHT = displayMetrics.heightPixels;

		appController = ApplicationController.getInstance();
		appController.setActivityGameplay(this);
		GamePrefs.InitializePrefs(this);

		// The camera is kept in the controller so scenes can reach it; it starts at the origin and
		// covers the whole game area.
		appController.setGameCamera (new SmoothCamera(0, 0, AppConsts.GAME_WIDTH,
				AppConsts.GAME_HEIGHT, 0, 0, 1.0f));

		// True requests fullscreen; the ratio policy uses the same width and height as the camera,
		// so no letterboxing is added.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(AppConsts.GAME_WIDTH, AppConsts.GAME_HEIGHT),
				appController.getGameCamera());
		// The engine's music and sound managers are only made available when requested here, and
		// the MusicFactory and SoundFactory calls in onCreateResources depend on them.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	/**************ON_CREATE_RESOURCES*********************/

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {

		// Base paths are prefixed to every asset name below, so "bg.png" is read from gfx/bg.png
		// and the sound constants from mfx/.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("font/");

		appController.setGameEngine(this.mEngine);

		// Both counters start at zero; the second update handler in onCreateScene advances them
		// one texture at a time as uploads finish.
		indexTextureAtlas = 0;
		indexTexturePacks = 0;

		// Only this atlas is queued for upload now. The atlases created next are uploaded later by
		// loadTextureAtlasResources, once the loading background is on screen.
		loading_atlas_bg = new BitmapTextureAtlas(getTextureManager(), 480,
				800, TextureOptions.DEFAULT);
		appController.getActivityGameplay().getTextureManager()
		.loadTexture(loading_atlas_bg);

		// These atlases are created but not loaded; regions are placed in them below and their
		// upload waits for loadTextureAtlasResources.
		appController.setAtlasAbstract(new BitmapTextureAtlas(getTextureManager(), 1024,
				1024, TextureOptions.DEFAULT));
		appController.setAtlasCheerParticle(new BitmapTextureAtlas(getTextureManager(), 1024,
				768, TextureOptions.DEFAULT));
		appController.setAtlasBg(new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.DEFAULT));
		appController.setAtlasSound(new BitmapTextureAtlas(getTextureManager(), 275, 175,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA));
		appController.setAtlasMusic(new BitmapTextureAtlas(getTextureManager(), 275, 175,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA));

		appController.setTextureFont(new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.DEFAULT));
		appController.setTextureFont2(new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
				TextureOptions.DEFAULT));
		appController.setTextureFont3(new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.DEFAULT));

		// The second update handler walks this array in index order and waits for each entry to be
		// uploaded, so every atlas that must be loaded before the menu appears belongs here. With
		// eight entries, atlas counting takes at least eight frames.
		appController.setArrayBitmaps(new ITexture[] {
				appController.getTextureFont(),
				appController.getTextureFont2(),
				appController.getTextureFont3(),
				appController.getAtlasAbstract(),
				appController.getAtlasCheerParticle(),
				appController.getAtlasBg(),
				appController.getAtlasSound(),
				appController.getAtlasMusic() });

		// Each region starts at the atlas origin, so each of these atlases holds a single image.
		loading_texture_bg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(loading_atlas_bg, this, "loading_bg.png",
						0, 0);

		appController.setTextureBg(BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				appController.getAtlasBg(), this, "bg.png", 0, 0));
		// Tiled regions split the image into columns by rows: 2 by 1 gives two frames side by side
		// for the sound and music buttons, and 4 by 3 gives twelve cheer-particle frames.
		appController.setTextureSound(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(appController.getAtlasSound(), this,
						"btnSounds.png", 0, 0, 2, 1));
		appController.setTextureMusic(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(appController.getAtlasMusic(), this,
						"btnMusic.png", 0, 0, 2, 1));
		appController.setTextureCheerParticle(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(appController.getAtlasCheerParticle(), this,
						"cheerParticle.png", 0, 0, 4, 3));

		/* Texture Packs */

		try {

			// Seven packs in a fixed order. populateTextureRegionContainers reads them by index 0
			// to 6, so inserting or reordering a pack means changing that method too. Parsing
			// creates each pack's texture, but uploading waits for loadTexturePackerResources.
			appController.setArrayTexturePacks(new TexturePack[] {
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(),"TpAbstract.xml"),
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpFastFoodGamePlay.xml"),
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpFastFoodCategoryItems.xml"),
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpFastFoodCharacters.xml"),
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpAbstract2.xml") ,
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpTutorial.xml"),
					new TexturePackLoader(getTextureManager(), "gfx/").loadFromAsset(getAssets(), "TpHeyzap.xml")
			});

		} catch (final TexturePackParseException e) {
			// A parse failure is only printed, and loading continues with whatever pack array the
			// controller already holds.
			e.printStackTrace();
		}

		// The seven region lists must exist before populateTextureRegionContainers appends to
		// them; each one starts empty.
		appController.setTpTextureGamePlay(new ArrayList<ITextureRegion>());
		appController.setTpTextureCategoryItems(new ArrayList<ITextureRegion>());
		appController.setTpTextureCharacter(new ArrayList<ITextureRegion>());
		appController.setTpTextureAbstract(new ArrayList<ITextureRegion>());
		appController.setTpTextureAbstract2(new ArrayList<ITextureRegion>());
		appController.setTpTextureTutorial(new ArrayList<ITextureRegion>());
		appController.setTpTextureHeyzap(new ArrayList<ITextureRegion>());
		populateTextureRegionContainers();

		// The first font gets its own 512x512 texture from FontFactory.create. The other three use
		// the font atlases from arrayBitmaps, with sizes passed through appController.getX. Fonts
		// are uploaded by their own load calls in loadTextureAtlasResources.
		Typeface font_bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
		appController.setArrayFont(new Font[] {
				FontFactory.create(getFontManager(), getTextureManager(), 512,
						512, font_bold, 32, true, Color.WHITE),

				FontFactory
				.createFromAsset(
						getFontManager(),
						appController.getTextureFont(),getAssets(), "BADABB_.TTF",
						                  appController.getX(32), true, Color.BLACK),

				FontFactory
				.createFromAsset(getFontManager(),appController.getTextureFont2(),
						getAssets(), "BADABB_.TTF",
										  appController.getX(20), true, Color.BLACK),

				FontFactory
				.createFromAsset(getFontManager(), appController.getTextureFont3(),
						getAssets(), "BADABB_.TTF", appController.getX(25),
						true, Color.BLACK),
		});

		try {
			// Tracks are read elsewhere through AppConsts.PLAY_MUSIC_MAINMENU and
			// PLAY_MUSIC_GAMEPLAY, so their positions in this array must agree with those index
			// constants.
			appController.setArrayMusic(new Music[] {
					MusicFactory.createMusicFromAsset(
							appController.getGameEngine().getMusicManager(),
							getApplicationContext(),
							AppConsts.MUSIC_MAINMENU),
					MusicFactory.createMusicFromAsset(
							appController.getGameEngine().getMusicManager(),
							getApplicationContext(),
							AppConsts.MUSIC_GAMEPLAY) });
		} catch (final IllegalStateException e2) {
			// Failures are only logged. The later music calls in the fade listener, onPauseGame
			// and onResumeGame are each wrapped in try/catch.
			Debug.e("IllegalStateException", "MusicFactory :: error :: " + e2);
			e2.printStackTrace();
		} catch (final IOException e2) {
			Debug.e("IOException", "MusicFactory :: error :: " + e2);
			e2.printStackTrace();
		}
		try {
			// Five sound effects in a fixed order; callers elsewhere pick a sound by its position
			// in this array.
			appController.setArraySound(new Sound[] {
					SoundFactory.createSoundFromAsset(appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_TAP),
					SoundFactory.createSoundFromAsset(appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_CLICK),
					SoundFactory.createSoundFromAsset(appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_SELECT),
					SoundFactory.createSoundFromAsset(appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_CASH),
					SoundFactory.createSoundFromAsset(appController
							.getGameEngine().getSoundManager(), this,
							AppConsts.SFX_ACHIEVEMNT) });

		} catch (final IllegalStateException e2) {
			Debug.e("IllegalStateException", "SoundFactory :: error :: " + e2);
			e2.printStackTrace();
		} catch (final IOException e2) {
			Debug.e("IOException", "SoundFactory :: error :: " + e2);
			e2.printStackTrace();
		}
		// Tells AndEngine resources are ready, after which it calls onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**************ON_CREATE_SCENE*********************/
	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {

		appController.setSceneLoading(new SceneLoading());

		// First handler: runs every frame until the loading background atlas is on the GPU.
		// Uploads happen on the GL thread during a later frame, so this is polled rather than
		// checked once.
		this.appController.getSceneLoading().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (loading_atlas_bg.isLoadedToHardware()) {

					{
						// Stretches the 480x800 image to the full game size, whatever the screen
						// resolution.
						appController.getSceneLoading().loadingBackground = new Sprite(
								0, 0, AppConsts.GAME_WIDTH,
								AppConsts.GAME_HEIGHT, appController
								.getActivityGameplay().loading_texture_bg,
								appController.getActivityGameplay()
								.getVertexBufferObjectManager());

						appController.getSceneLoading().attachChild(
								appController.getSceneLoading().loadingBackground);
						// Unregistering itself inside onUpdate makes the block run exactly once.
						appController.getSceneLoading().unregisterUpdateHandler(this);
						// Queues the remaining atlases and fonts. Until this runs, the second
						// handler's atlas check never passes, because none of those textures has
						// been uploaded.
						loadTextureAtlasResources();
					}
				}
			}

			@Override
			public void reset() {
			}
		});

		// Second handler: each frame it moves the atlas counter past at most one uploaded atlas,
		// and the pack counter past at most one uploaded pack.
		this.appController.getSceneLoading().registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (indexTextureAtlas < appController.getArrayBitmaps().length
						&& appController.getArrayBitmaps()[indexTextureAtlas]
								.isLoadedToHardware()) {
					Debug.w("RscLdTextureAtlas", ""
							+ indexTextureAtlas);
					indexTextureAtlas++;
					// Packs are queued only when the last atlas has been counted. With eight
					// atlases that happens when the counter reaches 8; before that, the pack check
					// below normally stays false.
					if (indexTextureAtlas == appController.getArrayBitmaps().length) {
						loadTexturePackerResources();
					}
				}
				if (indexTexturePacks < appController.getArrayTexturePacks().length
						&& appController.getArrayTexturePacks()[indexTexturePacks]
								.getTexture().isLoadedToHardware()) {

					Debug.w("RscLdTexturePack", ""
							+ indexTexturePacks);
					indexTexturePacks++;
				}

				// Once all seven packs are counted, loading is over. The handler removes itself so
				// the fade is registered only once.
				if (indexTexturePacks == appController.getArrayTexturePacks().length) {
					Debug.w("RscLdTextureAtlasEnd", ""
							+ indexTextureAtlas);
					Debug.w("RscLdTexturePackEnd", ""
							+ indexTexturePacks);
					appController.getSceneLoading().unregisterUpdateHandler(this);

					/* here the loading is done */
					appController.getSceneLoading().registerEntityModifier(
							new FadeOutModifier(
									AppConsts.FADEOUTTIME_LOADINGSCENE,
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

											// The other scenes are built when the fade starts, by
											// which time every atlas in arrayBitmaps and every
											// pack has been uploaded.
											appController.setSceneMainMenu(new SceneMainMenu());

											appController.setSceneStats(new SceneStats());
											appController.setSceneGameplay(new SceneGamePlay());
											appController.setSceneGameOver(new SceneGameOver());
											appController.setSceneAchievements(new SceneAchievements());
										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// At the end of the fade the main menu replaces the
											// loading scene. The three Chartboost locations are
											// then cached under the same names that
											// adsAndNetworksInitialization later checks with
											// hasInterstitial.
											appController.getGameEngine().setScene(appController.getSceneMainMenu());
											Chartboost.cacheInterstitial("Static");
											Chartboost.cacheInterstitial("GameLoopEnd");  
											Chartboost.cacheInterstitial("MainMenu");
											try{
												// Music starts only if the player's preference is
												// on; the main menu track loops until onPauseGame or
												// a scene change stops it.
												if (GamePrefs.isMusicOn()) {
													appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].play();
													appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
												}
											}catch(Exception e){
												e.printStackTrace();
											}
										}
									}));
				}
			}

			@Override
			public void reset() {
			}
		});
		// The loading scene is the engine's first scene, so both handlers above run on its
		// updates.
		pOnCreateSceneCallback.onCreateSceneFinished(appController.getSceneLoading());
	}

	/**************ON_POPULATE_SCENE*********************/
	
	@Override
	public void onPopulateScene(
			Scene pScene,
			org.andengine.ui.IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing to add here; the loading scene fills itself through the update handlers
		// registered in onCreateScene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is forwarded to the current scene, which must be a CustomScene or the cast throws.
		// Returning true consumes the key, so the activity is not finished by default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((CustomScene) this.mEngine.getScene()).onBackPressed();
			Chartboost.onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public synchronized void onPauseGame() {
		try{
			// Pauses whichever of the two tracks is playing before the engine pauses. An unset
			// music array only ends up in the catch.
			if (appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].isPlaying()) {
				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].pause();
			}
			if (appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].isPlaying()) {
				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The engine is paused only after the music, so no track keeps playing in the background.
		super.onPauseGame();
	}

	@Override
	public synchronized void onResumeGame() {
		try{
			// The main menu track resumes when the current scene is none of achievements, game
			// over, gameplay or stats, which covers the main menu and loading scenes. Any of those
			// four resumes the gameplay track instead. For example, resuming while SceneStats is
			// shown restarts the gameplay track.
			if(GamePrefs.isMusicOn() && appController.getGameEngine().getScene() != appController.getSceneAchievements() && appController.getGameEngine().getScene() != appController.getSceneGameOver()
					&& appController.getGameEngine().getScene() != appController.getSceneGameplay() && appController.getGameEngine().getScene() != appController.getSceneStats()){

				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].play();
				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
			}

			else if (GamePrefs.isMusicOn()){
				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].play();
				appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].setLooping(true);
			}
		}catch(Exception e){
			}
		super.onResumeGame();
	}

	@Override
	public void onDestroyResources() throws Exception {

		// Clears the static PoolManager reference when the engine drops its resources.
		PoolManager.mPoolManager = null;
		
		try {
			// Atlases and fonts are unloaded before the packs. A failure is only printed, so
			// super.onDestroyResources still runs.
			unloadTextureAtlasResources();
			unloadTexturePackerResources();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroyResources();

	}

	@Override
	protected int getLayoutID() {
		// The layout holds both the render surface and the AdMob views looked up in
		// getRenderSurfaceViewID.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {	
		
		// LayoutGameActivity calls this after setting the content view from getLayoutID, which is
		// why findViewById can find the ad views here. The banner setup runs as a side step before
		// returning the surface id.
		_ad = (AdView) this.findViewById(R.id.viewAdMob);
		_ad.setBackgroundColor(Color.TRANSPARENT);
		_ad.setVisibility(View.VISIBLE);
		_ad.setAdListener(new com.google.android.gms.ads.AdListener() {
		});
		
		_ad.loadAd(new AdRequest.Builder().build());
	
		layoutContainerAdMob = (LinearLayout) this
				.findViewById(R.id.layoutContainerAdMob);

		btnCloseAd = (ImageView) this.findViewById(R.id.closeAd);
		btnCloseAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap hides the whole banner container. A TimerTask fires after 30L * 1000L =
				// 30000 ms and hops back to the UI thread, because views may only be changed
				// there. Each tap creates a new Timer.
				layoutContainerAdMob.setVisibility(View.INVISIBLE);
				TimerTask ad = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								layoutContainerAdMob.setVisibility(View.VISIBLE);
								btnCloseAd.setVisibility(View.VISIBLE);
								
							}
						});
					}
				};
				new Timer().schedule(ad, 30L * 1000L);
			}
		});
		
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}
	
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		// super.onCreate builds the engine and content view. The AdMob interstitial is then
		// requested, and the ad networks are started last, as the method's own note asks.
		super.onCreate(pSavedInstanceState);
		/**
		 * onCreate Interstitial
		 */
		RequestAdmobInterstitial();
		onCreateAbstractInitializations(pSavedInstanceState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Analytics and Chartboost are told of the stop, pairing with the start calls in onStart.
		EasyTracker.getInstance(this).activityStop(this);
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}
		
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
		Chartboost.onStart(this);

	}
	
	void loadTextureAtlasResources() {
		// Queues every atlas in arrayBitmaps, last index first, with the engine's texture manager,
		// then loads each font. Upload order on the GL thread does not change the counting in
		// onCreateScene, which checks atlases strictly by index.
		for (int i = appController.getArrayBitmaps().length - 1; i >= 0; i--) {
			appController.getGameEngine().getTextureManager()
			.loadTexture(appController.getArrayBitmaps()[i]);
		}
		for (int i1 = appController.getArrayFont().length - 1; i1 >= 0; i1--) {
			appController.getArrayFont()[i1].load();
		}
	}

	void loadTexturePackerResources() {
		// Called only when the atlas counter reaches the end of arrayBitmaps; queues each pack's
		// texture for upload.
		for (int i = appController.getArrayTexturePacks().length - 1; i >= 0; i--) {
			appController.getArrayTexturePacks()[i].loadTexture();
		}
	}

	void unloadTextureAtlasResources() {

		// Fonts are unloaded before the atlases three of them draw into.
		for (int i1 = appController.getArrayFont().length - 1; i1 >= 0; i1--) {
			appController.getArrayFont()[i1].unload();
		}

		for (int i = appController.getArrayBitmaps().length - 1; i >= 0; i--) {
			appController.getGameEngine().getTextureManager()
			.unloadTexture(appController.getArrayBitmaps()[i]);
		}
	}

	void unloadTexturePackerResources() {
		for (int i = appController.getArrayTexturePacks().length - 1; i >= 0; i--) {
			appController.getArrayTexturePacks()[i].unloadTexture();
		}
	}

	/**
	 * Copies each pack's regions into its list in ID order, 0 up to the pack's ID count minus one,
	 * so a list position equals the region ID. A pack with three regions yields get(0), get(1),
	 * get(2). Pack 0 feeds Abstract, 1 GamePlay, 2 CategoryItems, 3 Character, 4 Abstract2, 5
	 * Tutorial and 6 Heyzap.
	 */
	void populateTextureRegionContainers() {

		// Logs the region counts of packs 1 and 2 only.
		Debug.v(TAG,
				"1 : "
						+ appController.getArrayTexturePacks()[1]
								.getTexturePackTextureRegionLibrary()
								.getIDMapping().size());

		Debug.v(TAG,
				"2 : "
						+ appController.getArrayTexturePacks()[2]
								.getTexturePackTextureRegionLibrary()
								.getIDMapping().size());

		for (int i = 0; i < appController.getArrayTexturePacks()[0]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {
			appController.getTpTextureAbstract().add(
					appController.getArrayTexturePacks()[0]
							.getTexturePackTextureRegionLibrary().get(i));
		}

		for (int i = 0; i < appController.getArrayTexturePacks()[1]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {
			appController.getTpTextureGamePlay().add(
					appController.getArrayTexturePacks()[1]
							.getTexturePackTextureRegionLibrary().get(i));
		}

		for (int i = 0; i < appController.getArrayTexturePacks()[2]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {

			appController.getTpTextureCategoryItems().add(
					appController.getArrayTexturePacks()[2]
							.getTexturePackTextureRegionLibrary().get(i));
		}

		for (int i = 0; i < appController.getArrayTexturePacks()[3]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {

			appController.getTpTextureCharacter().add(
					appController.getArrayTexturePacks()[3]
							.getTexturePackTextureRegionLibrary().get(i));
		}

		for (int i = 0; i < appController.getArrayTexturePacks()[4]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {

			appController.getTpTextureAbstract2().add(
					appController.getArrayTexturePacks()[4]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		
		for (int i = 0; i < appController.getArrayTexturePacks()[5]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {

			appController.getTpTextureTutorial().add(
					appController.getArrayTexturePacks()[5]
							.getTexturePackTextureRegionLibrary().get(i));
		}
		for (int i = 0; i < appController.getArrayTexturePacks()[6]
				.getTexturePackTextureRegionLibrary().getIDMapping()
				.size(); i++) {

			appController.getTpTextureHeyzap().add(
					appController.getArrayTexturePacks()[6]
							.getTexturePackTextureRegionLibrary().get(i));
		}

	}
	
	/**
	 * Ad networks: Chartboost, Airpush, MobileCore
	 * 
	 */
	
	void adsAndNetworksInitialization(int adID) {

		// Codes AD_CHARTBOOSTID, AD_Airpush and MC start an SDK. CBMAINMENU, CBENDLOOP and STATIC
		// show an interstitial, falling back to another network when none is cached.
		switch (adID) {
		
		case AD_CHARTBOOSTID:
			// Chartboost is started only with a network connection. The delegate is set before
			// onCreate so the callbacks in cbDelegate are in place when Chartboost begins.
			if (ApplicationController.isNetworkConnected(this)) {
				try {
					Chartboost.startWithAppId(this, AppConsts.ADS_CHARBOOST_APPID,
							AppConsts.ADS_CHARTBOOST_APPSIGNATURE);
					Chartboost.setLoggingLevel(CBLogging.Level.ALL);
					Chartboost.setDelegate(cbDelegate);
					Chartboost.onCreate(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
			
		case CBMAINMENU:
			// The main-menu and game-loop-end locations fall back to displayInterstitial, which
			// itself falls back to MobileCore if AdMob has nothing loaded.
			if (Chartboost.hasInterstitial("MainMenu")) {
				Log.d(TAG, "show CB Main Menu");
				Chartboost.showInterstitial("MainMenu");
			} else {
				Log.d(TAG, "Failed to show CB Main Menu");
				displayInterstitial();
			}
			break;
		case CBENDLOOP:
			if (Chartboost.hasInterstitial("GameLoopEnd")) {
				Log.d(TAG, "show CB Game Loop End");
				Chartboost.showInterstitial("GameLoopEnd");
			} else {
				Log.d(TAG, "Failed to show CB Game Loop End");
				displayInterstitial();
			}
			break;
		case STATIC:
			// The static location falls back to displayAirpushAd rather than to AdMob.
			if (Chartboost.hasInterstitial("Static")) {
				Log.d(TAG, "show CB Static");
				Chartboost.showInterstitial("Static");
			} else {
				Log.d(TAG, "Failed to show CB Static");
				displayAirpushAd();
			}
			break;
		case AD_Airpush:
			
			// Configures the SDK with this activity as its listener, then starts a smartwall
			// interstitial. mains is kept so displayAirpushAd can later show the cached ad.
			if (ApplicationController.isNetworkConnected(this)) {
				try {
					AdConfig.setAppId(0);
				    AdConfig.setApiKey("YOUR_AIRPUSH_API_KEY");
				    AdConfig.setAdListener(this);
					AdConfig.setCachingEnabled(true);
					AdConfig.setPlacementId(0);
					mains = new Main(this);
					mains.startInterstitialAd(AdConfig.AdType.smartwall);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case MC:
			
			if (ApplicationController.isNetworkConnected(this)) {
				try {
					// The listener is set before init so it sees the init results. Each unit is
					// loaded after its init succeeds, and the stickee is shown at middle left once
					// ready.
					MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
						@Override
						public void onAdUnitEvent(
								MobileCore.AD_UNITS adUnitType,
								EVENT_TYPE eventType,
								MobileCore.AD_UNIT_TRIGGER... adUnitTrigger) {
							
							if (adUnitType == MobileCore.AD_UNITS.STICKEEZ	&& eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED) {
									MobileCore.loadAdUnit(MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT);}
								
							if (adUnitType == MobileCore.AD_UNITS.INTERSTITIAL && eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED) {	
									MobileCore.loadAdUnit(MobileCore.AD_UNITS.INTERSTITIAL,MobileCore.AD_UNIT_TRIGGER.DEFAULT);}
							
							if(adUnitType == MobileCore.AD_UNITS.STICKEEZ && EVENT_TYPE.AD_UNIT_READY == eventType) {
									MobileCore.showStickee(ActivityGamePlay.this, MobileCore.AD_UNIT_TRIGGER.DEFAULT);
									MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_LEFT);
								}
							
						}
					});
					// Initialises MobileCore for both the stickee and interstitial units.
					MobileCore.init(this, AppConsts.MOBILECORE_DEVHASH, MobileCore.LOG_TYPE.DEBUG,	MobileCore.AD_UNITS.STICKEEZ,	MobileCore.AD_UNITS.INTERSTITIAL);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Nothing is set up for this code.
		case AD_TAPJOY:
			
			break;
		default:
			break;
		}
	}

	/**
	 * onCreateAbstractInitializations() will do all the initializations required
	 * in framework activity.Put this statements in last line of onCreate method
	 * 
	 */
	public void onCreateAbstractInitializations(Bundle savedInstanceState) {
			// With ads disabled, no SDK is started. Show requests later still reach
			// adsAndNetworksInitialization, but the admobInterstitial created in onCreate is
			// always set up.
			if (AppConsts.ADS_ENABLED) {
			adsAndNetworksInitialization(AD_TAPJOY);
			adsAndNetworksInitialization(AD_CHARTBOOSTID);
			adsAndNetworksInitialization(AD_Airpush);
			adsAndNetworksInitialization(MC);
		}
	}
	
	/**
	 * Forwards to the current CustomScene without calling super, so the default back action of
	 * finishing the activity never runs.
	 */
	@Override
	public void onBackPressed() {
		((CustomScene) this.mEngine.getScene()).onBackPressed();
		
	}
	
	/**
	 * ADMOB	* ADMOB	* ADMOB
	 */
	private AdRequest createAdRequest() {
		// Builds a fresh, empty request for each load.
		return new AdRequest.Builder().build();
			
	}
		
	public void RequestAdmobInterstitial() {
		    Log.i("AdMob", "function called");
		
				// The listener reloads after every close, so one interstitial object is reused
				// across the whole activity.
				admobInterstitial = new InterstitialAd(this); 
				Log.i("AdMob", "new");
				admobInterstitial.setAdUnitId(AppConsts.ADMOB_INTERSTITIAL);
				admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			
		
			@Override 
			public void onAdOpened() {
				Log.i("AdMob", "Opened");
			}
      
           
		   @Override
		   public void onAdClosed() {
			   Log.i("AdMob", "Closed");
			 
			   // Load the next interstitial.		   
			   admobInterstitial.loadAd(createAdRequest());
		   }
		 });
		 // First load; it completes asynchronously, and displayInterstitial checks isLoaded before
		 // showing.
		 admobInterstitial.loadAd(createAdRequest());
		}
	
	public void displayInterstitial() {
		// Posted to the UI thread because AdMob interstitials must be shown from it, while callers
		// may run on the game's update thread.
		appController.getActivityGameplay().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A loaded ad is shown; otherwise the MobileCore interstitial is used instead.
				if (admobInterstitial.isLoaded()) {	
					admobInterstitial.show();
					Log.d(TAG, "showing Admob int");
				} else if (!admobInterstitial.isLoaded()) {
					Log.d(TAG, "Failed to show Admob Int");
					displayMobileCoreInterstitial();
				} else {
					Log.d(TAG, "Trying to Load Admob int");
					admobInterstitial.loadAd(createAdRequest());

				}

			}
	
		});
	
}
	/**
	 * MOBILECORE MOBILECORE
	 */
	public void displayMobileCoreInterstitial() {
		// Shows the MobileCore interstitial, then replaces the event listener. This drops the
		// stickee handling set up by the MC case, and reloads the interstitial after it is
		// dismissed or after any unit's init fails.
		MobileCore.showInterstitial(this, MobileCore.AD_UNIT_TRIGGER.DEFAULT, null);	
		Log.d(TAG, "showing MC Int");	
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
	        @Override
	        public void onAdUnitEvent (MobileCore.AD_UNITS adUnitType, EVENT_TYPE eventType, MobileCore.AD_UNIT_TRIGGER... adUnitTrigger) {

	            if ( (adUnitType == MobileCore.AD_UNITS.INTERSTITIAL && eventType == EVENT_TYPE.AD_UNIT_DISMISSED )|| eventType == EVENT_TYPE.AD_UNIT_INIT_FAILED) {
	              MobileCore.loadAdUnit( MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
	              Log.d(TAG, "Loading MC Int");  
	            }
	        }
	    });
}
	
	/**
	 * AIRPUSH
	 */
	
	private void displayAirpushAd() {
		try {
			// Reads mains through the controller's activity field. If the AD_Airpush case never
			// ran, for example with no network, the failure is caught and printed.
			appController.activityGameplay.mains.showCachedAd(AdConfig.AdType.smartwall);
			
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void noAdListener() {
		Log.d(TAG, "no Airpush found");
		displayMobileCoreInterstitial();
	}

	@Override
	public void onAdCached(AdConfig.AdType arg0) {
		// This and the listener callbacks that follow only log the SDK event.
		Log.d(TAG, "Aipush Cahched");
	}

	@Override
	public void onAdClickedListener() {
		Log.d(TAG, "Aipush Clicked");
	}

	@Override
	public void onAdClosed() {
		Log.d(TAG, "Aipush Closed");
	}

	@Override
	public void onAdError(String arg0) {
		Log.d(TAG, "Aipush Ad Error");
		
	}

	@Override
	public void onAdExpandedListner() {
		Log.d(TAG, "Aipush Expanded");
	}

	@Override
	public void onAdLoadedListener() {
		Log.d(TAG, "Aipush Loaded");
	}

	@Override
	public void onAdLoadingListener() {
		Log.d(TAG, "Aipush Loading");
	}

	@Override
	public void onAdShowing() {
		Log.d(TAG, "Aipush Showing");
	}

	@Override
	public void onCloseListener() {
		Log.d(TAG, "Aipush Closing Listener");
	}

	@Override
	public void onIntegrationError(String arg0) {
		Log.d(TAG, "Aipush Integration Error");
	}

	/**
	 * CHARTBOOST
	 * CHARTBOOST 
	 */
	
	private ChartboostDelegate cbDelegate = new ChartboostDelegate() {

		/*
		 * Chartboost delegate methods: they log each event and allow every
		 * request and display.
		 */

		public boolean shouldRequestInterstitial(String location) {
			// Each delegate callback replaces a null location with the text "null" before logging.
			Log.i(TAG,
					"SHOULD REQUEST INTERSTITIAL '"
							+ (location != null ? location : "null"));
			return true;
		}

		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG,
					"SHOULD DISPLAY INTERSTITIAL '"
							+ (location != null ? location : "null"));
			return true;
		}

		public void didCacheInterstitial(String location) {
			Log.i(TAG,
					"DID CACHE INTERSTITIAL '"
							+ (location != null ? location : "null"));

		}

		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			// error.name() is read directly, so the SDK must pass a non-null error here and in the
			// other failure callbacks.
			Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '"
					+ (location != null ? location : "null") + " Error: "
					+ error.name());
		}

		/*
		 * didDismissInterstitial
		 * 
		 * Caches the next interstitial for the same location.
		 */
		public void didDismissInterstitial(String location) {
			Log.i(TAG,
					"DID DISMISS INTERSTITIAL: "
							+ (location != null ? location : "null"));
			Chartboost.cacheInterstitial(location);
		}

		public void didCloseInterstitial(String location) {
			Log.i(TAG,
					"DID CLOSE INTERSTITIAL: "
							+ (location != null ? location : "null"));
		}

		public void didClickInterstitial(String location) {
			Log.i(TAG,
					"DID CLICK INTERSTITIAL: "
							+ (location != null ? location : "null"));
		}

		public void didDisplayInterstitial(String location) {
			Log.i(TAG,
					"DID DISPLAY INTERSTITIAL: "
							+ (location != null ? location : "null"));
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i(TAG,
					"SHOULD REQUEST MORE APPS: "
							+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.i(TAG,
					"SHOULD DISPLAY MORE APPS: "
							+ (location != null ? location : "null"));
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG, "DID FAIL TO LOAD MOREAPPS "
					+ (location != null ? location : "null") + " Error: "
					+ error.name());
		}

		@Override
		public void didCacheMoreApps(String location) {
			Log.i(TAG,
					"DID CACHE MORE APPS: "
							+ (location != null ? location : "null"));
		}

		@Override
		public void didDismissMoreApps(String location) {
			Log.i(TAG,
					"DID DISMISS MORE APPS "
							+ (location != null ? location : "null"));
		}

		@Override
		public void didCloseMoreApps(String location) {
			Log.i(TAG,
					"DID CLOSE MORE APPS: "
							+ (location != null ? location : "null"));
		}

		@Override
		public void didClickMoreApps(String location) {
			Log.i(TAG,
					"DID CLICK MORE APPS: "
							+ (location != null ? location : "null"));
		}

		@Override
		public void didDisplayMoreApps(String location) {
			Log.i(TAG,
					"DID DISPLAY MORE APPS: "
							+ (location != null ? location : "null"));
		}

		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
			Log.i(TAG, "DID FAILED TO RECORD CLICK "
					+ (uri != null ? uri : "null") + ", error: " + error.name());
		}

		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"SHOULD DISPLAY REWARDED VIDEO: '%s'",
					location != null ? location : "null"));
			return true;
		}

		public void didCacheRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"DID CACHE REWARDED VIDEO: '%s'",
					location != null ? location : "null"));
		}

		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG, String.format(
					"DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
					(location != null ? location : "null"), error.name()));
		}

		public void didDismissRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"DID DISMISS REWARDED VIDEO '%s'",
					location != null ? location : "null"));
		}

		public void didCloseRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"DID CLOSE REWARDED VIDEO '%s'",
					location != null ? location : "null"));
		}

		public void didClickRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"DID CLICK REWARDED VIDEO '%s'",
					location != null ? location : "null"));
		}

		// The reward amount is only logged; nothing in this activity grants it.
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
					location != null ? location : "null", reward));
		}

		// Unlike the other callbacks, this one and willDisplayVideo log the location as given,
		// without the null substitution.
		public void didDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format(
					"DID DISPLAY REWARDED VIDEO '%s' FOR REWARD",
					location));
		}

		public void willDisplayVideo(String location) {
			Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s",
					location));
		}

	};

}
