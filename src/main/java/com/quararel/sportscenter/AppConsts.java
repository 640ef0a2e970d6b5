/*
 * Gathers the game's fixed values in one class of public static fields with no methods: package
 * names of related apps, screen and timing numbers, per-category income and unlock prices,
 * achievement thresholds and their identifiers, sound file names with the integer codes that pick
 * them, and string keys for settings and statistics. Nothing here computes anything; other code
 * reads these fields directly. Only the fields marked final are fixed. The rest can be reassigned
 * at runtime, and GAME_WIDTH and GAME_HEIGHT start at zero until some other code sets them.
 */
package com.quararel.sportscenter;

public class AppConsts
{
	
//------------------------External App Sponsored Pages---------------------------
	public static final String PACKAGENAME_SPORTSCENTER			= "com.quararel.sportscenter";
	
	/**
	 * Final String fields are compile-time constants, so Java copies their text into every class
	 * that reads them; after editing one, rebuild each class that uses it, not just this one.
	 */
	public static final String PACKAGENAME_CANDYSHOP				= "com.quararel.candyshop";
	public static final String PACKAGENAME_CAFEWORLD				= "com.quararel.cafeworld";
	public static final String PACKAGENAME_DENTISTOFFICE			= "com.quararel.dentistsoffice";
	public static final String PACKAGENAME_ALCHEMISTSHOP 			= "com.quararel.alchemistsshop";
	public static final String PACKAGENAME_FASHIONBOUTIQUE			= "com.quararel.fashionboutique";
	public static final String PACKAGENAME_BURGERTIMER 				= "com.quararel.burgertime";
	public static final String PACKAGENAME_MAGICSHOP	 			= "com.quararel.magicshop";
	public static final String PACKAGENAME_GUNSHOP 					= "com.quararel.gunshop";
	public static final String PACKAGENAME_4THJULY 					= "com.quararel.fourthofjulystory";
	public static final String PACKAGENAME_JEWELSSTORY				= "com.quararel.jewelsstory";
	public static final String PACKAGENAME_FLOWERSTORY 				= "com.quararel.flowerstory"; 
	public static final String PACKAGENAME_MUSICMANIA 				= "com.quararel.musicmania";
	public static final String PACKAGENAME_BAKERYWORLD 				= "com.quararel.bakeryworld";
	public static final String PACKAGENAME_SAMURAISTORY 			= "com.quararel.samuraistory"; 
	public static final String PACKAGENAME_TOYSTORY 				= "com.quararel.toystory"; 
	
	public static final String PUBLISHER_NAME						= "ICAW (I Can And Will)"; 
	
//	GAME PLAY
	public static float STANDARD_WIDTH 	    =	480f;
	/**
	 * Together with the width above, this gives a reference size of 480 by 800, a portrait aspect
	 * ratio of 0.6. These two are floats and not final, unlike the int GAME_WIDTH and GAME_HEIGHT
	 * at the end.
	 */
	public static float STANDARD_HEIGHT	    =	800f;
	
	//	CUSTOMER PATIENCE
	public static int CUSTOMER_PATIENCE_LIMIT = 12;
	public static int CUSTOMER_ARRIVAL_DIFFERENCE = 1;
	
	//	ITEM UNLOCKING CONDITIONS
	public static int ITEM_UNLOCK_TIER1 = 1;
	/**
	 * Tiers run from 1 through 5 with no gaps, starting with TIER1 above.
	 */
	public static int ITEM_UNLOCK_TIER2 = 2;
	public static int ITEM_UNLOCK_TIER3 = 3;
	public static int ITEM_UNLOCK_TIER4 = 4;
	public static int ITEM_UNLOCK_TIER5 = 5;
	
	//	GAMEPLAY BUTTON ITEM CATEGORIES
	public static int ITEM_CATA = 0;
	/**
	 * Category codes start at 0 with ITEM_CATA above and run to 3, so each one is a valid index
	 * into the four-entry BASEITEMINCOME array below.
	 */
	public static int ITEM_CATB = 1;
	public static int ITEM_CATC = 2;
	public static int ITEM_CATD = 3;
	
	
	public static float BASEITEMINCOME_CATA = 15;
	public static float BASEITEMINCOME_CATB = 20;
	public static float BASEITEMINCOME_CATC = 10;
	public static float BASEITEMINCOME_CATD = 5;	
	/**
	 * Built once when the class loads, copying the four float values in category order; for
	 * ITEM_CATB, which is 1, BASEITEMINCOME[1] gives 20. Reassigning a BASEITEMINCOME_CAT field
	 * later does not change this array, and writing into the array does not change those fields.
	 */
	public static float[] BASEITEMINCOME = {BASEITEMINCOME_CATA,BASEITEMINCOME_CATB,BASEITEMINCOME_CATC,BASEITEMINCOME_CATD};
	
	//	COS
	public static int ACHTITLE_COS_TIER1_VALUE = 20;
	/**
	 * Within each achievement group the tier values rise from tier to tier, starting with TIER1
	 * above: COS goes 20, 50, 100 and TCS goes 25, 100, 250.
	 */
	public static int ACHTITLE_COS_TIER2_VALUE = 50;
	public static int ACHTITLE_COS_TIER3_VALUE = 100;
	
	//	Table Cycle Success
	public static int ACHTITLE_TCS_TIER1_VALUE = 25;
	public static int ACHTITLE_TCS_TIER2_VALUE = 100;
	public static int ACHTITLE_TCS_TIER3_VALUE = 250;
	
	//	Total Earnings
	public static int ACHTITLE_TE_TIER1_VALUE = 500;
	/**
	 * Five tiers, the widest spread in this class, from 500 up to 100000, which is still far below
	 * the int limit.
	 */
	public static int ACHTITLE_TE_TIER2_VALUE = 2500;
	public static int ACHTITLE_TE_TIER3_VALUE = 10000;
	public static int ACHTITLE_TE_TIER4_VALUE = 25000;
	public static int ACHTITLE_TE_TIER5_VALUE = 100000;
	
	//	Earned In A Day
	public static int ACHTITLE_EIAD_TIER1_VALUE = 300;
	/**
	 * Four tiers here, 300 through 2000, while the spawn and days groups below have three tiers
	 * each.
	 */
	public static int ACHTITLE_EIAD_TIER2_VALUE = 750;
	public static int ACHTITLE_EIAD_TIER3_VALUE = 1250;
	public static int ACHTITLE_EIAD_TIER4_VALUE = 2000;
	
	//	Cumulative Spawned In A Day
	public static int ACHTITLE_CSIAD_TIER1_VALUE = 7;
	public static int ACHTITLE_CSIAD_TIER2_VALUE = 10;
	public static int ACHTITLE_CSIAD_TIER3_VALUE = 15;
	
	//	Game Days Completed
	public static int ACHTITLE_GDC_TIER1_VALUE = 5;
	public static int ACHTITLE_GDC_TIER2_VALUE = 15;
	public static int ACHTITLE_GDC_TIER3_VALUE = 30;
	
	
	
	public static float BASE_GAMEDAYTIME = 60;		//how long the day is in game
	/**
	 * With the base of 60, a 0.05 step is 3, giving 63 after one increase or 57 after one
	 * decrease.
	 */
	public static float PRECENT_INCREMENT_BASE_GAMEDAYTIME = 0.05f; 	//the percentage the gameDayTime will be increased or decreased from the baseDayTime
	/**
	 * Like most String fields below, the value is the same text as the field name, so renaming a
	 * field in code leaves its string unchanged unless the literal is edited too.
	 */
	public static String DAY_CURRENT = "DAY_CURRENT";
	public static String DAY_CONSECUTIVECOUNT = "DAY_CONSECUTIVECOUNT";
	
	public static float PRECENT_BONUSTIP = 0.1f; //bonus tip percentage
	/**
	 * Stored as fractions, so 0.2 stands for twenty percent and 0.4 for forty, in the same form as
	 * the 0.1 above.
	 */
	public static float PERCENT_BASEITEMINCOME1 = 0.2f;
	public static float PERCENT_BASEITEMINCOME4 = 0.4f;
	
	public static int DAY_RENT = 20;
	
	//	statistics
	public static float FADEOUTTIME_LOADINGSCENE = 1;
	
	public static String SOUND_ON = "SOUND_ON";
	public static String MUSIC_ON = "MUSIC_ON";
	public static String TOTAL_EARNEDCASH = "TOTAL_EARNEDCASH";
	public static String TOTAL_EARNEDTIP = "TOTAL_EARNEDTIP";
	public static String TOTAL_ORDERSCOMPLETED = "TOTAL_ORDERSCOMPLETED";
	public static String TOTAL_ORDERSINCOMPLETE = "TOTAL_ORDERSINCOMPLETE";
	public static String TOTAL_CUSTOMERSLOST = "TOTAL_CUSTOMERSLOST";
	public static String TOTAL_GAMEPLAYTIME = "TOTAL_GAMEPLAYTIME";
	public static String HIGHEST_DAILYEARNEDCASH = "HIGHEST_DAILYEARNEDCASH";
	public static String HIGHEST_DAILYCUSTOMERSSERVED = "HIGHEST_DAILYCUSTOMERSSERVED";
	public static String HIGHEST_DAILYEARNEDTIP = "HIGHEST_DAILYEARNEDTIP";
	
	//------------------------------------SETTINGS-----------------------------------
	public static boolean DEFAULT_SOUNDON = true;
	public static boolean DEFAULT_MUSICON = true;
	//------------------------------------MUSIC SOUNDS FILES-------------------------
	public static String MUSIC_MAINMENU = "mfxMainMenu.ogg";
	/**
	 * The file names all carry the .ogg extension and are listed in the same order as the PLAY_
	 * codes that follow.
	 */
	public static String MUSIC_GAMEPLAY = "mfxGamePlay.ogg";
	public static String SFX_TAP = "sfxTap.ogg";
	public static String SFX_CLICK = "sfxClick.ogg";
	public static String SFX_SELECT = "sfxSelect.ogg";
	public static String SFX_CASH = "sfxCash.ogg";
	public static String SFX_ACHIEVEMNT = "sfxAchievement.ogg";
	
	/**
	 * These form two separate code sets. The music codes 0 and 1 and the sound-effect codes 0 to 4
	 * overlap in value, so a code means nothing without knowing which set it belongs to. Each set
	 * follows the order of the file names above.
	 */
	public static final int PLAY_MUSIC_MAINMENU = 0;
	public static final int PLAY_MUSIC_GAMEPLAY = 1;
	public static final int PLAY_SFX_TAP = 0;
	public static final int PLAY_SFX_CLICK = 1;
	public static final int PLAY_SFX_SELECT = 2;
	public static final int PLAY_SFX_CASH = 3;
	public static final int PLAY_SFX_ACHIEVEMENT = 4;
	
	
	
	
	//-------------------------GAME STATUS and DATA-----------------------------------
	public static String KEY_SHAREDPREF = "SportsCenter";
	
	
	
	
	
	//------------------ACHIEVEMENT IDs-------------------
	
	public static final int ACH_ID_COS = 0;
	/**
	 * Seven ids from 0 to 6, starting with ACH_ID_COS above. They follow the order of the
	 * threshold groups above (COS, TCS, TE, EIAD, CSIAD, GDC), with the rated flag last.
	 */
	public static final int ACH_ID_TCS = 1;
	public static final int ACH_ID_TE = 2;
	public static final int ACH_ID_EIAD = 3;
	public static final int ACH_ID_CSIAD = 4;
	public static final int ACH_ID_GDC = 5;
	public static final int ACH_ID_RATED = 6;





	
	//------------------------------------COS----------------------------------------
	
	public static String ACHTITLE_COS_TIER1 = "ACHTITLE_COS_TIER1";
	public static String ACHTITLE_COS_TIER2 = "ACHTITLE_COS_TIER2";
	public static String ACHTITLE_COS_TIER3 = "ACHTITLE_COS_TIER3";
	
	//------------------------------------TABLE CYCLE SUCCESS----------------------------------------
	
	public static String ACHTITLE_TCS_TIER1 = "ACHTITLE_TCS_TIER1";
	public static String ACHTITLE_TCS_TIER2 = "ACHTITLE_TCS_TIER2";
	public static String ACHTITLE_TCS_TIER3 = "ACHTITLE_TCS_TIER3";
	
	//------------------------------------TOTAL EARNINGS----------------------------------------
	
	public static String ACHTITLE_TE_TIER1 = "ACHTITLE_TE_TIER1";
	public static String ACHTITLE_TE_TIER2 = "ACHTITLE_TE_TIER2";
	public static String ACHTITLE_TE_TIER3 = "ACHTITLE_TE_TIER3";
	public static String ACHTITLE_TE_TIER4 = "ACHTITLE_TE_TIER4";
	public static String ACHTITLE_TE_TIER5 = "ACHTITLE_TE_TIER5";
	
	//------------------------------------EARNED IN A DAY----------------------------------------
	
	public static String ACHTITLE_EIAD_TIER1 = "ACHTITLE_EIAD_TIER1";
	public static String ACHTITLE_EIAD_TIER2 = "ACHTITLE_EIAD_TIER2";
	public static String ACHTITLE_EIAD_TIER3 = "ACHTITLE_EIAD_TIER3";
	public static String ACHTITLE_EIAD_TIER4 = "ACHTITLE_EIAD_TIER4";
	
	//------------------------------------CUMMULATIVE SPAWNED IN A DAY----------------------------------------
	
	public static String ACHTITLE_CSIAD_TIER1 = "ACHTITLE_CSIAD_TIER1";
	public static String ACHTITLE_CSIAD_TIER2 = "ACHTITLE_CSIAD_TIER2";
	public static String ACHTITLE_CSIAD_TIER3 = "ACHTITLE_CSIAD_TIER3";
	
	//------------------------------------GAME DAYS COMPLETED----------------------------------------
	
	public static String ACHTITLE_GDC_TIER1 = "ACHTITLE_GDC_TIER1";
	public static String ACHTITLE_GDC_TIER2 = "ACHTITLE_GDC_TIER2";
	public static String ACHTITLE_GDC_TIER3 = "ACHTITLE_GDC_TIER3";
		
	//------------------------------------AppRated----------------------------------------
	public static String ACH_IS_APP_RATED = "ACH_IS_APP_RATED";
	/**
	 * Default value paired with the ACH_IS_APP_RATED key on the line above.
	 */
	public static boolean DEFAULT_ACH_IS_APP_RATED = false;
	
	
	
//------------------------------------HEYZAP VARIABLES----------------------------------------	
	
	public static final String HEYZAP_CHECKIN_TEXT 	= "Just Started My Own Sports Center...";
	public static final String HEYZAP_LEADERBOARD_ID	= "YOUR_HEYZAP_LEADERBOARD_ID";
	
	public static final int AppID = 0; //######## Put your own App Id here
	public static final String ApiKey = "YOUR_API_KEY";//######## Put your own Api Key here
	
	
	
//------------------------------------UNLOCK CAT AND ITEMS----------------------------------------
	
	
	public static String TOTAL_UNLOCKED_CAT = "TOTAL_UNLOCKED_CAT";
	/**
	 * The value 4 matches the four category codes 0 to 3. All four DEFAULT_UNLOCKED flags below
	 * are true, so every category counts as unlocked by default.
	 */
	public static int DEFAULT_TOTAL_UNLOCKED_CAT = 4;
	
	public static String UNLOCKED_CATA = "UNLOCKED_CATA";
	public static String UNLOCKED_CATB = "UNLOCKED_CATB";
	public static String UNLOCKED_CATC = "UNLOCKED_CATC";
	public static String UNLOCKED_CATD = "UNLOCKED_CATD";
	
	public static boolean DEFAULT_UNLOCKED_CATA = true;
	public static boolean DEFAULT_UNLOCKED_CATB = true;
	public static boolean DEFAULT_UNLOCKED_CATC = true;
	public static boolean DEFAULT_UNLOCKED_CATD = true;
	
	public static String TOTAL_ITEMSUNLOCKED_CATA = "TOTAL_ITEMSUNLOCKED_CATA";
	/**
	 * Each category's item count starts at 1, and each category follows the same key-and-default
	 * pairing.
	 */
	public static int DEFAULT_TOTAL_ITEMSUNLOCKED_CATA = 1;
	
	public static String TOTAL_ITEMSUNLOCKED_CATB = "TOTAL_ITEMSUNLOCKED_CATB";
	public static int DEFAULT_TOTAL_ITEMSUNLOCKED_CATB = 1;
	
	public static String TOTAL_ITEMSUNLOCKED_CATC = "TOTAL_ITEMSUNLOCKED_CATC";
	public static int DEFAULT_TOTAL_ITEMSUNLOCKED_CATC = 1;
	
	public static String TOTAL_ITEMSUNLOCKED_CATD = "TOTAL_ITEMSUNLOCKED_CATD";
	public static int DEFAULT_TOTAL_ITEMSUNLOCKED_CATD = 1;
		
//	category unlock prices
	public static int UNLOCK_PRICE_CATB = 800;
	/**
	 * Only categories B and C have an unlock price, and C's 400 is half of B's 800 above.
	 */
	public static int UNLOCK_PRICE_CATC = 400;

	
	/**
	 * Each of the four price arrays has four entries in ascending order, so index 0 is the
	 * cheapest. For category A, the step from index 0 to index 1 is 1450.
	 */
	public static int[] UNLOCK_PRICEITEMS_CATA = {1800,3250,5150,6720};
	public static int[] UNLOCK_PRICEITEMS_CATB = {2400,7650,8740,9999};	
	public static int[] UNLOCK_PRICEITEMS_CATC = {560,1260,4500,5800};
	public static int[] UNLOCK_PRICEITEMS_CATD = {250,375,840,3825};
	
	public static String GA_CATEGORY = "UX";
	public static String GA_ACTION = "touch";

	
	//------------------------------------ADS----------------------------------------
	public static boolean ADS_ENABLED = true;
	public static String FLURRY_KEY = "YOUR_FLURRY_KEY";
	
	
	public static String ADS_CHARBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	public static String ADS_CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	
	public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	
	public static final String ADS_KIIP_APP_KEY = "YOUR_KIIP_APP_KEY";
	public static final String ADS_KIIP_APP_SECRET = "YOUR_KIIP_APP_SECRET";
	
	
	public static String ADS_TAPJOY_APPID = "YOUR_TAPJOY_APP_ID";
	public static String ADS_TAPJOY_KEY = "YOUR_TAPJOY_KEY";
	
	
	public static boolean ADS_TESTMODE_AIRPUSH = false;

	public static final String ADS_APPFLOOD_KEY = "YOUR_APPFLOOD_KEY";
	public static final String ADS_APPFLOOD_SECRET_KEY = "YOUR_APPFLOOD_SECRET_KEY";
	
	public static String MOBILECORE_DEVHASH = "YOUR_MOBILECORE_DEVHASH";


	/**
	 * Not final and with no initializer, so Java gives both fields 0 until other code assigns
	 * them. Any read before that assignment yields a zero size.
	 */
	public static int GAME_WIDTH ;
	public static int GAME_HEIGHT ;
	
}
