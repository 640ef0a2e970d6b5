/*
 * Holds the game's shared state as a process-wide singleton. Android creates this Application
 * subclass, and onCreate stores it where getInstance can return it. Other code builds the engine,
 * camera, preferences, textures, fonts, audio and scenes and stores them through the setters, so
 * every screen reads the same objects. The scene getters are not plain accessors: each one also
 * shows the sticky ad unit if it is not already on screen and sends an analytics screen view. Most
 * helpers here (ads, dialogs, toasts, update-thread detaching, analytics) act through the stored
 * gameplay activity, so setActivityGameplay must run before any of them.
 */
package com.quararel.sportscenter;

import CustomClasses.ICustomMethodCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.ironsource.mobilcore.MobileCore;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class ApplicationController extends Application
{

	// =========================================================== Reference Variables
	Engine gameEngine;
	SmoothCamera gameCamera;
	SharedPreferences gamePref;
	ITexture textureFont, textureFont2, textureFont3;
	Font[] arrayFont;
	ITextureRegion textuerAbstract;
	ITiledTextureRegion  textureSound, textureMusic, textureCheerParticle;
	BitmapTextureAtlas atlasAbstract, atlasSound, atlasMusic, atlasBg, atlasCheerParticle;
	ITextureRegion  textureBg;
	Music[] arrayMusic;
	/**
	 * Indexed by the id that playSound and stopSound receive, so those ids must lie inside this
	 * array.
	 */
	Sound[] arraySound;
	/**
	 * Host activity for the ad calls, dialogs, toasts, analytics and detachSafely; each of those
	 * dereferences it, so calling them before setActivityGameplay throws a NullPointerException.
	 */
	ActivityGamePlay activityGameplay;
	// =========================================================== Scenes
	SceneLoading sceneLoading;
	SceneGamePlay sceneGameplay;
	SceneStats sceneStats;
	SceneMainMenu sceneMainMenu;
	SceneGameOver sceneGameOver;
	SceneAchievements sceneAchievements;

	// =========================================================== Texture Packs
	TexturePack[] arrayTexturePacks;

	// =========================================================== Texture Packs ArrayList
	ITexture[] arrayBitmaps;
	/**
	 * Regions cut from the loaded texture packs, grouped by use and stored here through the
	 * setters so that every scene reads the same lists.
	 */
	ArrayList<ITextureRegion> tpTextureCategoryItems, tpTextureTutorial, tpTextureCharacter, tpTextureGamePlay,
			tpTextureAbstract, tpTextureAbstract2, tpTextureHeyzap;

	// =========================================================== Variables
	private static ApplicationController appController;
	/**
	 * Created in onCreate and used only by formatFloat.
	 */
	DecimalFormat df;
	private String TAG = "ApplicationController";

	// =========================================================== Functions

	public static ApplicationController getInstance()
	{
		// Returns the instance stored in onCreate, so the result is null before Android has
		// created the Application.
		return appController;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Storing the singleton here makes it available before any activity starts, because
		// Android creates the Application object first.
		appController = this;
		df = new DecimalFormat("#.##");
		Debug.v("AppController", ".............AppController onCreate()............." );

	}

	public ArrayList<ITextureRegion> getTpTextureHeyzap()
	{
		return tpTextureHeyzap;
	}

	public void setTpTextureHeyzap( ArrayList<ITextureRegion> tpTextureHeyzap )
	{
		this.tpTextureHeyzap = tpTextureHeyzap;
	}

	public Engine getGameEngine()
	{
		return gameEngine;
	}

	public void setGameEngine( Engine gameEngine )
	{
		this.gameEngine = gameEngine;
	}

	public SmoothCamera getGameCamera()
	{
		return gameCamera;
	}

	public void setGameCamera( SmoothCamera gameCamera )
	{
		this.gameCamera = gameCamera;
	}

	public SharedPreferences getGamePref()
	{
		return gamePref;
	}

	public void setGamePref( SharedPreferences gamePref )
	{
		this.gamePref = gamePref;
	}

	public SceneLoading getSceneLoading()
	{
		return sceneLoading;
	}

	public void setSceneLoading( SceneLoading sceneLoading )
	{
		this.sceneLoading = sceneLoading;
	}

	/**
	 * Each call has side effects: it shows the sticky ad at middle left if none is showing and
	 * sends a "SceneGamePlay" screen view. Calling it only to read the field still counts as a
	 * view.
	 */
	public SceneGamePlay getSceneGameplay()
	{
		// ========== StickeezFront
		if( !MobileCore.isStickeeShowing() )
		{
			/* Set position to middle left */
			MobileCore.loadAdUnit( MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			// The unit is loaded before it is shown and then positioned; this branch is skipped
			// when an ad is already up, so repeated calls do not stack ads.
			MobileCore.showStickee( ApplicationController.getInstance().getActivityGameplay(),
					MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.setStickeezPosition( MobileCore.EStickeezPosition.MIDDLE_LEFT );

		}

		// =========== Generating Screen View
		getInstance().generateGAScreenView( "SceneGamePlay" );
		return sceneGameplay;
	}

	public void setSceneGameplay( SceneGamePlay sceneGameplay )
	{
		this.sceneGameplay = sceneGameplay;
	}

	/**
	 * Same ad check and screen-view hit as getSceneGameplay, logged under "SceneStats".
	 */
	public SceneStats getSceneStats()
	{
		// ========== StickeezFront
		if( !MobileCore.isStickeeShowing() )
		{
			/* Set position to middle left */
			MobileCore.loadAdUnit( MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.showStickee( ApplicationController.getInstance().getActivityGameplay(),
					MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.setStickeezPosition( MobileCore.EStickeezPosition.MIDDLE_LEFT );
		}       

		// =========== Generating Screen View
		getInstance().generateGAScreenView( "SceneStats" );

		return sceneStats;
	}

	public void setSceneStats( SceneStats sceneStats )
	{
		this.sceneStats = sceneStats;
	}

	/**
	 * Same ad check and screen-view hit as getSceneGameplay, logged under "SceneMainMenu".
	 */
	public SceneMainMenu getSceneMainMenu()
	{
		// ========== StickeezFront
		if( !MobileCore.isStickeeShowing() )
		{
			/* Set position to middle left */
			MobileCore.loadAdUnit( MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.showStickee( ApplicationController.getInstance().getActivityGameplay(),
					MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.setStickeezPosition( MobileCore.EStickeezPosition.MIDDLE_LEFT );
		}
		// =========== Generating Screen View
		getInstance().generateGAScreenView( "SceneMainMenu" );
		return sceneMainMenu;
	}

	public void setSceneMainMenu( SceneMainMenu sceneMainMenu )
	{
		this.sceneMainMenu = sceneMainMenu;
	}

	/**
	 * Same ad check and screen-view hit as getSceneGameplay, logged under "SceneGameOver".
	 */
	public SceneGameOver getSceneGameOver()
	{
		// ========== StickeezFront
		if( !MobileCore.isStickeeShowing() )
		{
			/* Set position to middle left */
			MobileCore.loadAdUnit( MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.showStickee( ApplicationController.getInstance().getActivityGameplay(),
					MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.setStickeezPosition( MobileCore.EStickeezPosition.MIDDLE_LEFT );
		}

		// =========== Generating Screen View
		getInstance().generateGAScreenView( "SceneGameOver" );
		return sceneGameOver;
	}

	/**
	 * Same ad check and screen-view hit as getSceneGameplay, logged under "SceneAchievements".
	 */
	public SceneAchievements getSceneAchievements()
	{
		// ========== StickeezFront
		if( !MobileCore.isStickeeShowing() )
		{
			/* Set position to middle left */
			MobileCore.loadAdUnit( MobileCore.AD_UNITS.STICKEEZ, MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.showStickee( ApplicationController.getInstance().getActivityGameplay(),
					MobileCore.AD_UNIT_TRIGGER.DEFAULT );
			MobileCore.setStickeezPosition( MobileCore.EStickeezPosition.MIDDLE_LEFT );
		}
		// =========== Generating Screen View
		getInstance().generateGAScreenView( "SceneAchievements" );
		return sceneAchievements;
	}

	public void setSceneAchievements( SceneAchievements sceneAchievements )
	{
		this.sceneAchievements = sceneAchievements;
	}

	public void setSceneGameOver( SceneGameOver sceneGameOver )
	{
		this.sceneGameOver = sceneGameOver;
	}

	public ActivityGamePlay getActivityGameplay()
	{
		return activityGameplay;
	}

	public void setActivityGameplay( ActivityGamePlay activityGameplay )
	{
		this.activityGameplay = activityGameplay;
	}

	public ArrayList<ITextureRegion> getTpTextureGamePlay()
	{
		return tpTextureGamePlay;
	}

	public void setTpTextureGamePlay( ArrayList<ITextureRegion> tpTextureGamePlay )
	{
		this.tpTextureGamePlay = tpTextureGamePlay;
	}

	public ArrayList<ITextureRegion> getTpTextureCategoryItems()
	{
		return tpTextureCategoryItems;
	}

	public void setTpTextureCategoryItems( ArrayList<ITextureRegion> textureCategoryItems )
	{
		this.tpTextureCategoryItems = textureCategoryItems;
	}

	public ArrayList<ITextureRegion> getTpTextureCharacter()
	{
		return tpTextureCharacter;
	}

	public void setTpTextureCharacter( ArrayList<ITextureRegion> tpTextureCharacter )
	{
		this.tpTextureCharacter = tpTextureCharacter;
	}

	public ArrayList<ITextureRegion> getTpTextureAbstract()
	{
		return tpTextureAbstract;
	}

	public void setTpTextureAbstract( ArrayList<ITextureRegion> tpTextureAbstract )
	{
		this.tpTextureAbstract = tpTextureAbstract;
	}

	public ArrayList<ITextureRegion> getTpTextureAbstract2()
	{
		return tpTextureAbstract2;
	}

	public void setTpTextureAbstract2( ArrayList<ITextureRegion> tpTextureAbstract2 )
	{
		this.tpTextureAbstract2 = tpTextureAbstract2;
	}

	public ArrayList<ITextureRegion> getTpTextureTutorial()
	{
		return tpTextureTutorial;
	}

	public void setTpTextureTutorial( ArrayList<ITextureRegion> tpTextureTutorial )
	{
		this.tpTextureTutorial = tpTextureTutorial;
	}

	public ITexture[] getArrayBitmaps()
	{
		return arrayBitmaps;
	}

	public void setArrayBitmaps( ITexture[] arrayBitmaps )
	{
		this.arrayBitmaps = arrayBitmaps;
	}

	public TexturePack[] getArrayTexturePacks()
	{
		return arrayTexturePacks;
	}

	public void setArrayTexturePacks( TexturePack[] arrayTexturePacks )
	{
		this.arrayTexturePacks = arrayTexturePacks;
	}

	public ITexture getTextureFont()
	{
		return textureFont;
	}

	public void setTextureFont( ITexture textureFont )
	{
		this.textureFont = textureFont;
	}

	public ITexture getTextureFont2()
	{
		return textureFont2;
	}

	public void setTextureFont2( ITexture textureFont2 )
	{
		this.textureFont2 = textureFont2;
	}

	public ITexture getTextureFont3()
	{
		return textureFont3;
	}

	public void setTextureFont3( ITexture textureFont3 )
	{
		this.textureFont3 = textureFont3;
	}

	public Font[] getArrayFont()
	{
		return arrayFont;
	}

	public void setArrayFont( Font[] arrayFont )
	{
		this.arrayFont = arrayFont;
	}

	public BitmapTextureAtlas getAtlasAbstract()
	{
		return atlasAbstract;
	}

	public void setAtlasAbstract( BitmapTextureAtlas atlasAbstract )
	{
		this.atlasAbstract = atlasAbstract;
	}

	public BitmapTextureAtlas getAtlasCheerParticle()
	{
		return atlasCheerParticle;
	}

	public void setAtlasCheerParticle( BitmapTextureAtlas atlasCheerParticle )
	{
		this.atlasCheerParticle = atlasCheerParticle;
	}

	public ITextureRegion getTextuerAbstract()
	{
		return textuerAbstract;
	}

	public void setTextuerAbstract( ITextureRegion textuerAbstract )
	{
		this.textuerAbstract = textuerAbstract;
	}

	public BitmapTextureAtlas getAtlasBg()
	{
		return atlasBg;
	}

	public void setAtlasBg( BitmapTextureAtlas atlasBg )
	{
		this.atlasBg = atlasBg;
	}

	public ITextureRegion getTextureBg()
	{
		return textureBg;
	}

	public void setTextureBg( ITextureRegion textureBg )
	{
		this.textureBg = textureBg;
	}

	public BitmapTextureAtlas getAtlasSound()
	{
		return atlasSound;
	}

	public void setAtlasSound( BitmapTextureAtlas atlasSound )
	{
		this.atlasSound = atlasSound;
	}

	public BitmapTextureAtlas getAtlasMusic()
	{
		return atlasMusic;
	}

	public void setAtlasMusic( BitmapTextureAtlas atlasMusic )
	{
		this.atlasMusic = atlasMusic;
	}

	public ITiledTextureRegion getTextureSound()
	{
		return textureSound;
	}

	public void setTextureSound( ITiledTextureRegion textureSound )
	{
		this.textureSound = textureSound;
	}

	public ITiledTextureRegion getTextureMusic()
	{
		return textureMusic;
	}

	public void setTextureMusic( ITiledTextureRegion textureMusic )
	{
		this.textureMusic = textureMusic;
	}

	public ITiledTextureRegion getTextureCheerParticle()
	{
		return textureCheerParticle;
	}

	public void setTextureCheerParticle( ITiledTextureRegion textureCheerParticle )
	{
		this.textureCheerParticle = textureCheerParticle;
	}

	public Music[] getArrayMusic()
	{
		return arrayMusic;
	}

	public void setArrayMusic( Music[] arrayMusic )
	{
		this.arrayMusic = arrayMusic;
	}

	public Sound[] getArraySound()
	{
		return arraySound;
	}

	public void setArraySound( Sound[] arraySound )
	{
		this.arraySound = arraySound;
	}

	public void playSound( int pId )
	{
		// Does nothing when the sound preference is off; otherwise pId indexes arraySound
		// directly, so an out-of-range id throws.
		if( GamePrefs.isSoundOn() ) getInstance().getArraySound()[pId].play();
	}

	public void stopSound( int pId )
	{
		// Also gated on the sound preference, so while sound is off a sound that is already
		// playing is not stopped here.
		if( GamePrefs.isSoundOn() ) getInstance().getArraySound()[pId].stop();
	}

	public float getY( float y )
	{
		// Maps a y position authored for the standard height to the actual game height by
		// proportion. For example, if the standard height were 800 and the game height 1280, y =
		// 400 gives 400 * 100 / 800 / 100 * 1280 = 640.
		return( ( ( y * 100 / AppConsts.STANDARD_HEIGHT ) / 100 ) * AppConsts.GAME_HEIGHT );
	}

	public float getX( float x )
	{
		// Same proportion on the horizontal axis: x / STANDARD_WIDTH * GAME_WIDTH. The * 100 and /
		// 100 cancel out.
		return( ( ( x * 100 / AppConsts.STANDARD_WIDTH ) / 100 ) * AppConsts.GAME_WIDTH );
	}

	public void detachSafely( final IEntity pEntity )
	{
		// Detaching runs on the engine's update thread so that the scene graph is not changed
		// while that thread is iterating it. The entity leaves the scene on a later update, not
		// before this method returns.
		getInstance().getActivityGameplay().runOnUpdateThread( new Runnable() {

			@Override
			public void run()
			{
				pEntity.detachSelf();
			}

		} ); // end run on update thread
	}

	// ========NETWORK
	public static boolean isNetworkConnected( Activity activity )
	{
		ConnectivityManager cm = (ConnectivityManager)activity.getSystemService( Context.CONNECTIVITY_SERVICE );
		// Returns true whenever the system reports an active network; the connection state of that
		// network is not checked.
		return cm.getActiveNetworkInfo() != null;
	}

	boolean writeToStorage( String pObject, String pFileName )
	{
		// Writes to the root of external storage, overwriting any existing file with that name. The
		// writer is closed either way, and false tells the caller that the write failed.
		File root = Environment.getExternalStorageDirectory();

		File gpxfile = new File( root, pFileName );
		try( BufferedWriter out = new BufferedWriter( new FileWriter( gpxfile ) ) )
		{
			out.write( pObject );
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Reads the raw resource one byte at a time into memory and returns it as a string decoded
	 * with the platform default charset. If an IOException occurs, the bytes read so far are still
	 * returned.
	 */
	public String readFileFromRawFolder( int pRawResourceId, Context pContext )
	{
		InputStream inputStream = pContext.getResources().openRawResource( pRawResourceId );

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int i;
		try
		{
			// read() returns -1 at end of stream, which ends the loop.
			i = inputStream.read();
			while ( i != -1 )
			{
				byteArrayOutputStream.write( i );
				i = inputStream.read();
			}
			
			Log.i(TAG, i+"" );
			inputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();
	}

	public void dynamicallyLoadTexture( Context pContext, BitmapTextureAtlas pBitmapTextureAtlas,
			ITextureRegion pTextureRegion, String pAssetName )
	{
		// Removing the old sources first leaves only the new asset in the atlas, at origin 0,0.
		pBitmapTextureAtlas.clearTextureAtlasSources();
		BitmapTextureAtlasTextureRegionFactory.createFromAsset( pBitmapTextureAtlas, pContext, pAssetName, 0, 0 );
		// Loading pushes the atlas to the GPU again, so it now shows the new image.
		pBitmapTextureAtlas.load();

	}

	public String getTimeInProperFormat( int pTimeInSeconds )
	{
		// Formats seconds as " mm:ss" with a leading space, zero-padding both parts to two digits.
		// Minutes are not wrapped into hours. For example, 5 gives " 00:05", 75 gives " 01:15",
		// 605 gives " 10:05" and 3600 gives " 60:00".
		return pTimeInSeconds < 60 ? ( pTimeInSeconds < 10 ? " 00:0" + pTimeInSeconds : " 00:" + pTimeInSeconds )
				: ( pTimeInSeconds / 60 < 10 ? ( pTimeInSeconds % 60 < 10 ? " 0" + pTimeInSeconds / 60 + ":0"
						+ pTimeInSeconds % 60 : ( " 0" + pTimeInSeconds / 60 + ":" + pTimeInSeconds % 60 ) )
						: ( pTimeInSeconds % 60 < 10 ? " " + pTimeInSeconds / 60 + ":0" + pTimeInSeconds % 60 : " "
								+ pTimeInSeconds / 60 + ":" + pTimeInSeconds % 60 ) );
	}

	// ========CustomDialogs
	/**
	 * With Two buttons
	 */
	public AlertDialog getAlertDialog( int dialogTitle, String dialogMessage, String positiveButtonTxt,
			String negativeButtonTxt, final ICustomMethodCallback pCustomMethodCallback )
	{
		// ====================Dialog Box
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getInstance().getActivityGameplay() );

		// set message..dialog box
		alertDialogBuilder.setTitle( dialogTitle );
		// Not cancelable, so the dialog closes only through a button. The positive button runs
		// customMethodCallback1 and the negative button runs customMethodCallback2. dialogTitle is
		// a string resource id, not text.
		alertDialogBuilder.setMessage( dialogMessage ).setCancelable( false ).setIcon( R.drawable.ic_launcher )
				.setPositiveButton( positiveButtonTxt, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id )
					{
						pCustomMethodCallback.customMethodCallback1();

					}
				} ).setNegativeButton( negativeButtonTxt, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id )
					{
						pCustomMethodCallback.customMethodCallback2();
					}
				} );

		// create alert dialog
		return alertDialogBuilder.create();

	}

	/**
	 * With Three buttons
	 */
	public AlertDialog getAlertDialog( int dialogTitle, String dialogMessage, String positiveButtonTxt,
			String negativeButtonTxt, String neutralButtonTxt, final ICustomMethodCallback pCustomMethodCallback )
	{
		// ====================Dialog Box
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( getInstance().getActivityGameplay() );

		// set message..dialog box
		alertDialogBuilder.setTitle( dialogTitle );
		// Same as the two-button version, plus a neutral button that runs customMethodCallback3.
		alertDialogBuilder.setMessage( dialogMessage ).setCancelable( false ).setIcon( R.drawable.ic_launcher )
				.setPositiveButton( positiveButtonTxt, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id )
					{
						pCustomMethodCallback.customMethodCallback1();

					}
				} ).setNegativeButton( negativeButtonTxt, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id )
					{
						pCustomMethodCallback.customMethodCallback2();
					}
				} ).setNeutralButton( neutralButtonTxt, new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int id )
					{
						pCustomMethodCallback.customMethodCallback3();
					}
				} );
		// create alert dialog
		return alertDialogBuilder.create();
	}

	// ========RateUs
	public void rateUs( Context pContext )
	{
		// The market: scheme opens this app's store listing in whatever app handles that URI.
		String url = "market://details?id=" + pContext.getPackageName();
		Intent i = new Intent( Intent.ACTION_VIEW );
		i.setData( Uri.parse( url ) );
		try
		{
			// If no app can handle the market URI, the exception is caught and printed, so the
			// game keeps running.
			pContext.startActivity( i );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// ========Game Page
	public void gamePage( Context pContext, String pPackageName )
	{
		// Same store-listing intent as rateUs, but for the package name the caller passes.
		String url = "market://details?id=" + pPackageName;
		Intent i = new Intent( Intent.ACTION_VIEW );
		i.setData( Uri.parse( url ) );
		try
		{
			pContext.startActivity( i );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// ========Publisher Page
	public void publisherPage( Context pContext )
	{
		// Opens a store search for all apps by the named publisher; failures are caught the same
		// way as in rateUs.
		String url = "market://search?q=pub:Sample Studio";
		Intent i = new Intent( Intent.ACTION_VIEW );
		i.setData( Uri.parse( url ) );
		try
		{
			pContext.startActivity( i );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// ========ShowToast on UiThread
	public void showToast( final String msg )
	{
		// Toasts must be shown from the UI thread, so the call is posted there; this lets
		// game-thread code call showToast directly.
		getInstance().getActivityGameplay().runOnUiThread( new Runnable() {
			public void run()
			{
				Toast.makeText( getApplicationContext(), msg, Toast.LENGTH_LONG ).show();
			}
		} );
	}

	// ========Entity Modifier
	public void registerTxtEntityModifier( IEntity pEntity )
	{
		// Clearing first stops an older modifier from fighting the new one over alpha or scale.
		pEntity.clearEntityModifiers();
		// Over one second the entity fades from invisible to opaque while growing from half size
		// to full size; the sequence wraps this single parallel step.
		pEntity.registerEntityModifier( new SequenceEntityModifier( new ParallelEntityModifier( new AlphaModifier(
				1.0f, 0.0f, 1.0f ), new ScaleModifier( 1.0f, 0.5f, 1.0f ) ) ) );
	}

	public void registerMoveXModifier( IEntity pEntity, float pFromX, float pToX, float pDuration )
	{
		pEntity.clearEntityModifiers();
		// Moves X from pFromX to pToX over pDuration seconds with an elastic ease-out, so the
		// entity overshoots and settles at pToX.
		pEntity.registerEntityModifier( new MoveXModifier( pDuration, pFromX, pToX, EaseElasticOut.getInstance() ) );
	}

	// ========================================= Number Formating

	public String formatFloat( float pValue )
	{
		// Because "#" drops trailing zeros, 3.14159 gives "3.14", 2.50 gives "2.5" and 2.0 gives
		// "2".
		return df.format( pValue ); // At most 2 digits after the decimal point
	}

	public boolean isPackageInstalled( String pTargetPackageName, List<ApplicationInfo> pListPackages )
	{
		// Linear scan with an exact name match; an empty list returns false.
		for (int i = 0; i < pListPackages.size(); i++)
		{
			if ( pListPackages.get( i ).packageName.equals( pTargetPackageName ) ) return true;
		}

		return false;
	}

	public void generateGAEvent( String pCategory, String pAction, String pLabel, Long pValue )
	{
		// Sends one analytics event through the tracker bound to the gameplay activity.
		EasyTracker.getInstance( getInstance().getActivityGameplay() ).send(
				MapBuilder.createEvent( pCategory, pAction, pLabel, pValue ).build() );
	}

	public void generateGAScreenView( String pScreenName )
	{
		// "&cd" is the screen name field
		EasyTracker.getInstance( getInstance().getActivityGameplay() ).set( "&cd", pScreenName );
		// The screen name is set before sending so that this app-view hit carries it. The name
		// stays on the tracker for later hits until another screen view replaces it.
		EasyTracker.getInstance( getInstance().getActivityGameplay() ).send(
				MapBuilder.createAppView().build() );
	}

	public void enableGATestLogging()
	{
		// Dry run stops hits from being sent to the analytics servers while the calls still run.
		GoogleAnalytics.getInstance( getInstance().getActivityGameplay() ).setDryRun( true );
		// Verbose logging prints each tracker action to the device log.
		GoogleAnalytics.getInstance( this ).getLogger().setLogLevel( Logger.LogLevel.VERBOSE );
	}

}
