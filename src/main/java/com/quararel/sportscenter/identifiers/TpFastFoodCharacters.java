/*
 * Seven customer character identifiers, 0 to 6, each one less than the number in its name, so
 * CUSTOMERCHARACTER7 is 6.
 */
package com.quararel.sportscenter.identifiers;

public interface TpFastFoodCharacters {

	public static final int CUSTOMERCHARACTER1_ID = 0;
	public static final int CUSTOMERCHARACTER2_ID = 1;
	public static final int CUSTOMERCHARACTER3_ID = 2;
	public static final int CUSTOMERCHARACTER4_ID = 3;
	public static final int CUSTOMERCHARACTER5_ID = 4;
	public static final int CUSTOMERCHARACTER6_ID = 5;
	public static final int CUSTOMERCHARACTER7_ID = 6;

}
