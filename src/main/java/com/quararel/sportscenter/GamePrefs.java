/*
 * Keeps the game's persistent settings, running totals, unlock state and achievement flags in one
 * Android SharedPreferences file, and also computes a few values derived from them. Everything is
 * static, so InitializePrefs must run once before any other call; until then both the prefs and
 * editor fields are null and every getter or setter throws a NullPointerException. The
 * increment-style setters read the current value through their matching getter and write back the
 * sum, so each setter/getter pair shares one key. The item and category helpers route a numeric id
 * to the per-category methods for categories A to D, and the formula methods combine stored counts
 * with constants from AppConsts.
 */
package com.quararel.sportscenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Static holder with no instances in use; all state lives in the three static fields set by
 * InitializePrefs.
 */
public class GamePrefs {
	/**
	 * Log tag used by getGameDayTime and getBonusTip.
	 */
	static final String TAG = "GamePrefs";
	
	/**
	 * Read side of the preferences file; null until InitializePrefs runs.
	 */
	static SharedPreferences myPrefsState;	
	/**
	 * One editor shared by every setter; each setter commits right after its put, so edits are not
	 * left pending.
	 */
	static SharedPreferences.Editor myprefsStateEdit;

	static Context myCxt;

	/**
	 * Mode 0 is Context.MODE_PRIVATE. Calling this again replaces the prefs, the editor and the
	 * stored context.
	 */
	public static void InitializePrefs(Context cxt) {
		myPrefsState = cxt.getSharedPreferences(AppConsts.KEY_SHAREDPREF, 0);	
		myprefsStateEdit = myPrefsState.edit();
		myCxt = cxt;
	}
	
	/**
	 * Returns true while myPrefsState has not been set by InitializePrefs; callers can use it to
	 * decide whether to initialize first.
	 */
	public static boolean isNull() {
		if(myPrefsState == null || myPrefsState == null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Falls back to AppConsts.DEFAULT_MUSICON when the key has never been written.
	 */
	public static boolean isMusicOn() {
		return myPrefsState.getBoolean(AppConsts.MUSIC_ON, AppConsts.DEFAULT_MUSICON);
	}
	
	/**
	 * commit() writes synchronously and returns a success flag, which is ignored here and in every
	 * other setter.
	 */
	public static void setMusicOn(boolean state) {
		myprefsStateEdit.putBoolean(AppConsts.MUSIC_ON, state).commit();
	}	
	
	public static boolean isSoundOn() {
		return myPrefsState.getBoolean(AppConsts.SOUND_ON, AppConsts.DEFAULT_SOUNDON);
	}
	
	public static void setSoundOn(boolean state) {
		myprefsStateEdit.putBoolean(AppConsts.SOUND_ON, state).commit();
	}
	
	/**
	 * Despite the name this adds rather than assigns: with 4 stored, setDayCurrent(1) stores 5,
	 * and a negative argument decrements.
	 */
	public static void setDayCurrent(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.DAY_CURRENT, getDayCurrent() + pIncrement).commit();
	}
	
	public static int getDayCurrent() {
		return myPrefsState.getInt(AppConsts.DAY_CURRENT, 0);
	}
	
	/**
	 * Adds pIncrement to the stored streak count; getGameDayTime reads this value.
	 */
	public static void setDayConsecutiveCount(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.DAY_CONSECUTIVECOUNT, getDayConsecutiveCount() + pIncrement).commit();
	}
	
	public static int getDayConsecutiveCount() {
		return myPrefsState.getInt(AppConsts.DAY_CONSECUTIVECOUNT, 0);
	}
	
	/**
	 * Adds to the running float total, for example 12.5 stored plus 3.25 gives 15.75.
	 */
	public static void setTotalEarnedCash(float pIncrement) {
		myprefsStateEdit.putFloat(AppConsts.TOTAL_EARNEDCASH, getTotalEarnedCash() + pIncrement).commit();
	}
	
	public static float getTotalEarnedCash() {
		return myPrefsState.getFloat(AppConsts.TOTAL_EARNEDCASH, 0f);
	}
	
	/**
	 * Overwrites the stored value with no comparison, so the caller must check that pValue beats
	 * getHighestDailyEarnedCash before calling.
	 */
	public static void setHighestDailyEarnedCash(float pValue) {
		myprefsStateEdit.putFloat(AppConsts.HIGHEST_DAILYEARNEDCASH, pValue).commit();
	}
	
	public static float getHighestDailyEarnedCash() {
		return myPrefsState.getFloat(AppConsts.HIGHEST_DAILYEARNEDCASH, 0f);
	}
	
	/**
	 * Overwrites like the other "highest" setters; the caller decides whether the new value is a
	 * record.
	 */
	public static void setHighestDailyEarnedTip(float pValue) {
		myprefsStateEdit.putFloat(AppConsts.HIGHEST_DAILYEARNEDTIP, pValue).commit();
	}
	
	public static float getHighestDailyEarnedTip() {
		return myPrefsState.getFloat(AppConsts.HIGHEST_DAILYEARNEDTIP, 0f);
	}
	
	/**
	 * Stored as a float even though it is a customer count; the getter returns the same float.
	 */
	public static void setHighestDailyCustomersServed(float pValue) {
		myprefsStateEdit.putFloat(AppConsts.HIGHEST_DAILYCUSTOMERSSERVED, pValue).commit();
	}
	
	public static float getHighestDailyCustomersServed() {
		return myPrefsState.getFloat(AppConsts.HIGHEST_DAILYCUSTOMERSSERVED, 0f);
	}
	
	/**
	 * Adds to the running tip total in the same read-then-write way as setTotalEarnedCash.
	 */
	public static void setTotalEarnedTip(float pIncrement) {
		myprefsStateEdit.putFloat(AppConsts.TOTAL_EARNEDTIP, getTotalEarnedTip() + pIncrement).commit();
	}
	
	public static float getTotalEarnedTip() {
		return myPrefsState.getFloat(AppConsts.TOTAL_EARNEDTIP, 0f);
	}
	
	/**
	 * Adds to the stored count of incomplete orders.
	 */
	public static void setTotalOrdersIncomplete(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ORDERSINCOMPLETE, getTotalOrdersIncomplete() + pIncrement).commit();
	}
	
	public static int getTotalOrdersIncomplete() {
		return myPrefsState.getInt(AppConsts.TOTAL_ORDERSINCOMPLETE, 0);
	}
	
	/**
	 * Adds to the stored count of lost customers.
	 */
	public static void setTotalCustomersLost(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_CUSTOMERSLOST, getTotalCustomersLost() + pIncrement).commit();
	}
	
	public static int getTotalCustomersLost() {
		return myPrefsState.getInt(AppConsts.TOTAL_CUSTOMERSLOST, 0);
	}
	
	/**
	 * Adds to the stored count of completed orders.
	 */
	public static void setTotalOrdersCompleted(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ORDERSCOMPLETED, getTotalOrdersCompleted() + pIncrement).commit();
	}
	
	public static int getTotalOrdersCompleted() {		
		return myPrefsState.getInt(AppConsts.TOTAL_ORDERSCOMPLETED, 0);
	}
	
	/**
	 * The int argument is promoted to float before the add, so the key holds a float: 12.5 stored
	 * plus 3 gives 15.5.
	 */
	public static void setTotalGamePlayTime(int pIncrement) {
		myprefsStateEdit.putFloat(AppConsts.TOTAL_GAMEPLAYTIME, pIncrement + getTotalGamePlayTime()).commit();
	}
	
	public static float getTotalGamePlayTime() {
		return myPrefsState.getFloat(AppConsts.TOTAL_GAMEPLAYTIME, 0f);
	}
	
	/**
	 * Adds to the unlocked-category count; the default comes from
	 * AppConsts.DEFAULT_TOTAL_UNLOCKED_CAT.
	 */
	public static void setTotalUnlockedCat(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_UNLOCKED_CAT, getTotalUnlockedCat() + pIncrement).commit();
	}
	
	public static int getTotalUnlockedCat() {
		return myPrefsState.getInt(AppConsts.TOTAL_UNLOCKED_CAT, AppConsts.DEFAULT_TOTAL_UNLOCKED_CAT);
	}
	
	/**
	 * Plain assignment; isCategoryUnlocked(0) reads this flag.
	 */
	public static void setUnlockedCatA(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.UNLOCKED_CATA, pStatus).commit();
	}
	
	public static boolean isUnlockedCatA() {		
		return myPrefsState.getBoolean(AppConsts.UNLOCKED_CATA, AppConsts.DEFAULT_UNLOCKED_CATA);
	}
	
	public static void setUnlockedCatB(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.UNLOCKED_CATB, pStatus).commit();
	}
	
	public static boolean isUnlockedCatB() {		
		return myPrefsState.getBoolean(AppConsts.UNLOCKED_CATB, AppConsts.DEFAULT_UNLOCKED_CATB);
	}
	
	public static void setUnlockedCatC(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.UNLOCKED_CATC, pStatus).commit();
	}
	
	public static boolean isUnlockedCatC() {		
		return myPrefsState.getBoolean(AppConsts.UNLOCKED_CATC, AppConsts.DEFAULT_UNLOCKED_CATC);
	}
	
	public static void setUnlockedCatD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.UNLOCKED_CATD, pStatus).commit();
	}
	
	public static boolean isUnlockedCatD() {		
		return myPrefsState.getBoolean(AppConsts.UNLOCKED_CATD, AppConsts.DEFAULT_UNLOCKED_CATD);
	}
	
	/**
	 * Adds to category A's unlocked-item count, which isItemUnlocked uses for ids 0 to 4.
	 */
	public static void setTotalItemsUnlockedCatA(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATA, getTotalItemsUnlockedCatA() + pIncrement).commit();
	}
	
	public static int getTotalItemsUnlockedCatA() {
		return myPrefsState.getInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATA, AppConsts.DEFAULT_TOTAL_ITEMSUNLOCKED_CATA);
	}
	
	/**
	 * Adds to category B's count, used for item ids 5 to 9.
	 */
	public static void setTotalItemsUnlockedCatB(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATB, getTotalItemsUnlockedCatB() + pIncrement).commit();
	}
	
	public static int getTotalItemsUnlockedCatB() {
		return myPrefsState.getInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATB, AppConsts.DEFAULT_TOTAL_ITEMSUNLOCKED_CATB);
	}
	
	/**
	 * Adds to category C's count, used for item ids 10 to 14.
	 */
	public static void setTotalItemsUnlockedCatC(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATC, getTotalItemsUnlockedCatC() + pIncrement).commit();
	}
	
	public static int getTotalItemsUnlockedCatC() {
		return myPrefsState.getInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATC, AppConsts.DEFAULT_TOTAL_ITEMSUNLOCKED_CATC);
	}
	
	/**
	 * Adds to category D's count, used for item ids 15 to 19.
	 */
	public static void setTotalItemsUnlockedCatD(int pIncrement) {
		myprefsStateEdit.putInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATD, getTotalItemsUnlockedCatD() + pIncrement).commit();
	}
	
	public static int getTotalItemsUnlockedCatD() {
		return myPrefsState.getInt(AppConsts.TOTAL_ITEMSUNLOCKED_CATD, AppConsts.DEFAULT_TOTAL_ITEMSUNLOCKED_CATD);
	}
	
	/**
	 * Achievement flags from here on are plain boolean assignments, and each getter defaults to
	 * false when unset.
	 */
	public static void setAchTier1COS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_COS_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1COS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_COS_TIER1, false);
	}
	
	public static void setAchTier2COS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_COS_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2COS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_COS_TIER2, false);
	}
	
	public static void setAchTier3COS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_COS_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3COS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_COS_TIER3, false);
	}
	
	public static void setAchTier1TCS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TCS_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1TCS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TCS_TIER1, false);
	}
	
	public static void setAchTier2TCS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TCS_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2TCS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TCS_TIER2, false);
	}
	
	public static void setAchTier3TCS(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TCS_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3TCS() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TCS_TIER3, false);
	}
	
	/**
	 * This group has five tiers where the groups before it have three.
	 */
	public static void setAchTier1TE(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TE_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1TE() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TE_TIER1, false);
	}
	
	public static void setAchTier2TE(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TE_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2TE() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TE_TIER2, false);
	}
	
	public static void setAchTier3TE(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TE_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3TE() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TE_TIER3, false);
	}
	
	public static void setAchTier4TE(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TE_TIER4, pStatus).commit();
	}
	
	public static boolean getAchTier4TE() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TE_TIER4, false);
	}
	
	public static void setAchTier5TE(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_TE_TIER5, pStatus).commit();
	}
	
	public static boolean getAchTier5TE() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_TE_TIER5, false);
	}
	
	/**
	 * This group has four tiers.
	 */
	public static void setAchTier1EIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_EIAD_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1EIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_EIAD_TIER1, false);
	}
	
	public static void setAchTier2EIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_EIAD_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2EIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_EIAD_TIER2, false);
	}
	
	public static void setAchTier3EIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_EIAD_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3EIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_EIAD_TIER3, false);
	}
	
	public static void setAchTier4EIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_EIAD_TIER4, pStatus).commit();
	}
	
	public static boolean getAchTier4EIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_EIAD_TIER4, false);
	}
	
	public static void setAchTier1CSIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_CSIAD_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1CSIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_CSIAD_TIER1, false);
	}
	
	public static void setAchTier2CSIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_CSIAD_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2CSIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_CSIAD_TIER2, false);
	}
	
	public static void setAchTier3CSIAD(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_CSIAD_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3CSIAD() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_CSIAD_TIER3, false);
	}
	
	public static void setAchTier1GDC(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_GDC_TIER1, pStatus).commit();
	}
	
	public static boolean getAchTier1GDC() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_GDC_TIER1, false);
	}
	
	public static void setAchTier2GDC(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_GDC_TIER2, pStatus).commit();
	}
	
	public static boolean getAchTier2GDC() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_GDC_TIER2, false);
	}
	
	public static void setAchTier3GDC(boolean pStatus) {
		myprefsStateEdit.putBoolean(AppConsts.ACHTITLE_GDC_TIER3, pStatus).commit();
	}
	
	public static boolean getAchTier3GDC() {		
		return myPrefsState.getBoolean(AppConsts.ACHTITLE_GDC_TIER3, false);
	}
	
	/**
	 * Unlike the achievement flags, the getter's default comes from
	 * AppConsts.DEFAULT_ACH_IS_APP_RATED.
	 */
	public static void setAppRated(boolean pAppRated) {
		myprefsStateEdit.putBoolean(AppConsts.ACH_IS_APP_RATED, pAppRated).commit();
	}
	
	public static boolean isAppRated() {
		return myPrefsState.getBoolean(AppConsts.ACH_IS_APP_RATED, AppConsts.DEFAULT_ACH_IS_APP_RATED);
	}
	
	/**
	 * Maps ids 0 to 3 onto categories A to D; any other id leaves the -1 sentinel, so callers get
	 * a negative count for an unknown category.
	 */
	public static int getTotalItemsUnlockedInAnyCat(int pCatId) {
		int lTotalUnlocked = -1;
		switch(pCatId) {
			case 0 : { lTotalUnlocked = getTotalItemsUnlockedCatA(); break; }
			case 1 : { lTotalUnlocked = getTotalItemsUnlockedCatB(); break; }
			case 2 : { lTotalUnlocked = getTotalItemsUnlockedCatC(); break; }
			case 3 : { lTotalUnlocked = getTotalItemsUnlockedCatD(); break; }
		}
		return lTotalUnlocked;
	}
	
	/**
	 * Ids outside 0 to 3 return false.
	 */
	public static boolean isCategoryUnlocked(int pCatId) {
		boolean lIsUnlocked = false;
		switch(pCatId) {
			case 0 : { lIsUnlocked = isUnlockedCatA(); break; }
			case 1 : { lIsUnlocked = isUnlockedCatB(); break; }
			case 2 : { lIsUnlocked = isUnlockedCatC(); break; }
			case 3 : { lIsUnlocked = isUnlockedCatD(); break; }
		}
		return lIsUnlocked;
	}
	
	/**
	 * Items are grouped five per category, so integer division gives the category: item 7 falls in
	 * category 1 (B).
	 */
	public static boolean isItemUnlocked(int pItemId) {
		int lCatId = pItemId / 5;
		//number of items unlocked depending on category
		int lTotalUnlocked = getTotalItemsUnlockedInAnyCat(lCatId);
		// First item id of that category, for example 5 for category 1.
		int lRange = lCatId * 5;
		
		// True when the item's position inside its category is below the unlocked count. With 3
		// items unlocked in B, item 7 gives 7 <= 5+3-1 = 7, true, while item 8 gives false. For
		// item 20 the category is 4, the count is -1, and 20 <= 18 is false.
		if (pItemId <= (lRange + lTotalUnlocked - 1))
				return true;
		return false;
	}
	
	/**
	 * Day length grows linearly with the streak, as base * (1 + percent * streak). With a base of
	 * 100, a percent of 0.1 and a streak of 3 this gives 130.
	 */
	public static float getGameDayTime() {
		
		// The logged value is computed the same way as the return value, so the stored streak is
		// read twice.
		Log.i(TAG, "getGameDayTime() : " + (AppConsts.BASE_GAMEDAYTIME + (AppConsts.PRECENT_INCREMENT_BASE_GAMEDAYTIME 
				* getDayConsecutiveCount() * AppConsts.BASE_GAMEDAYTIME)));
		
		return (AppConsts.BASE_GAMEDAYTIME + (AppConsts.PRECENT_INCREMENT_BASE_GAMEDAYTIME 
				* getDayConsecutiveCount() * AppConsts.BASE_GAMEDAYTIME));
	}
	
	/**
	 * The tip is the seconds left before the patience limit times the order value, over 100. With
	 * a limit of 30, 10 seconds elapsed and an order of 50 this gives 20*50/100 = 10. Once elapsed
	 * time passes the limit, the result is negative.
	 */
	public static float getBonusTip(float pOrderValue, float pElapsedCustomerTimeInSeconds) {
		Log.i(TAG, "getBonusTip() : " + ((AppConsts.CUSTOMER_PATIENCE_LIMIT-pElapsedCustomerTimeInSeconds)*pOrderValue/100));
		
		return ((AppConsts.CUSTOMER_PATIENCE_LIMIT-pElapsedCustomerTimeInSeconds)*pOrderValue/100);
	}
	
	//each tier adds the base value plus a growing share of the previous worth
	public static int getItemWorth(float pBaseValue, float pTier) {
		// Tier 0 or below skips the loop and returns the base value truncated to int.
		float worth = pBaseValue;
		// The loop runs for i = 1 while i < 1 + pTier, so a fractional tier rounds up: tier 2.5
		// runs three times. With a base of 10, PERCENT_BASEITEMINCOME1 of 0.5 and
		// PERCENT_BASEITEMINCOME4 of 0.1, tier 2 goes 10+0.5*10 = 15, then 10+0.6*15 = 19.
		for(int i = 1; i < 1 + pTier; i++)
			worth = pBaseValue + (AppConsts.PERCENT_BASEITEMINCOME1 +
					(i-1)* AppConsts.PERCENT_BASEITEMINCOME4)*worth;
		
		// The cast truncates toward zero, so 19.9 becomes 19.
		return (int)worth;
	}
	
}
