/*
 * Identifiers 0 to 2 for three tutorial entries, then 3 for the hand.
 */
package com.quararel.sportscenter.identifiers;

public interface TpTutorial {
	
	public static final int TUTORIALA_ID = 0;
	public static final int TUTORIALB_ID = 1;
	public static final int TUTORIALC_ID = 2;
	public static final int HAND_ID = 3;
	
	
}
