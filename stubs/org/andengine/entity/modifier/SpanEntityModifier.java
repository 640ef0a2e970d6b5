/* Stand-in for AndEngine (GLES2): a modifier that moves a value from one end to the other over its
 * duration, shaped by an ease function; at the end the entity holds the end value. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SpanEntityModifier extends EntityModifier {
	private final float mDuration, mFrom, mTo;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected SpanEntityModifier(final float pDuration, final float pFrom, final float pTo,
			final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pListener);
		this.mDuration = pDuration;
		this.mFrom = pFrom;
		this.mTo = pTo;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	protected void onStarted(final IEntity pItem) {
		this.onSetValue(pItem, this.mFrom);
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		if (this.mSecondsElapsed >= this.mDuration) {
			this.onSetValue(pItem, this.mTo);
			this.mFinished = true;
		} else {
			this.onSetValue(pItem, this.mFrom + (this.mTo - this.mFrom)
					* this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
