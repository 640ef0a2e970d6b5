/*
 * Fourteen gameplay image identifiers, 0 to 13, in alphabetical order of their names: backgrounds,
 * lock, four main item categories A to D, order box, price, score, promo, slider shade and
 * sub-item entries.
 */
package com.quararel.sportscenter.identifiers;

public interface TpFastFoodGamePlay {
	
	public static final int ADBG_ID = 0;
	public static final int GAMEPLAYBG_ID = 1;
	public static final int LOCK_ID = 2;
	public static final int MAINITEMCATA_ID = 3;
	public static final int MAINITEMCATB_ID = 4;
	public static final int MAINITEMCATC_ID = 5;
	public static final int MAINITEMCATD_ID = 6;
	public static final int ORDERBOX_ID = 7;
	public static final int PRICEBG_ID = 8;
	public static final int SCOREBAR_ID = 9;
	public static final int SELFPROMOBAR_ID = 10;
	public static final int SLIDERSHADE_ID = 11;
	public static final int SUBITEMBAR_ID = 12;
	public static final int SUBITEMBG_ID = 13;

}
