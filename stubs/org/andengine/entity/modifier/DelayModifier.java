/* Stand-in for AndEngine (GLES2): waits its duration and changes nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends SpanEntityModifier {
	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, 0, 0, pListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
	}
}
