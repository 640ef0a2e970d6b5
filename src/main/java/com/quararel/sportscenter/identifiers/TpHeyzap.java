/*
 * Three identifiers, 0 to 2, for achievements, check-in and leaderboard entries.
 */
package com.quararel.sportscenter.identifiers;

public interface TpHeyzap {

	public static final int HEYZAPACHIEVEMENTS_ID = 0;
	public static final int HEYZAPCHECKIN_ID = 1;
	public static final int HEYZAPLEADERBOARD_ID = 2;

}
