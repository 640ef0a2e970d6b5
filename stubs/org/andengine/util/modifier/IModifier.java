/* Stand-in for AndEngine (GLES2): a change over time applied to an item, with started and finished
 * callbacks. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier and returns the seconds it used of pSecondsElapsed. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	public static interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
