/*
 * Integer identifiers numbered 0 to 11 without gaps, one each for lock, background, button and
 * name entries. As interface constants they are compile-time values shared by any class that uses
 * them.
 */
package com.quararel.sportscenter.identifiers;

public interface TpAbstract {

	public static final int LOCKBACK_ID = 0;
	public static final int LOCKFRONT_ID = 1;
	public static final int ACHIEVEMENTS_BAR_ID = 2;
	public static final int BGGAMEOVERSTATSACH_ID = 3;
	public static final int BGGAMEPLAY_ID = 4;
	public static final int BTNACHIEVEMENTS_ID = 5;
	public static final int BTNCONTINUE_ID = 6;
	public static final int BTNMOREGAMES_ID = 7;
	public static final int BTNPLAY_ID = 8;
	public static final int BTNRATEUS_ID = 9;
	public static final int BTNSTATS_ID = 10;
	public static final int NAME_ID = 11;
	
	
}
