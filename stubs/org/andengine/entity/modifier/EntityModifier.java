/* Stand-in for AndEngine (GLES2): the base of the entity modifiers. The listener hears "started" on
 * the first update and "finished" on the update that ends the modifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	private boolean mStarted;
	protected boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pListener) {
		this.mListener = pListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onStarted(pItem);
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onStep(pSecondsElapsed, pItem);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	protected void onStarted(final IEntity pItem) {
	}

	/** Advances by at most pSecondsElapsed, sets mFinished at the end, and returns the seconds used. */
	protected abstract float onStep(float pSecondsElapsed, IEntity pItem);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}
}
