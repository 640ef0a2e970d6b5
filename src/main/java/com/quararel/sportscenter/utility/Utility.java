package com.quararel.sportscenter.utility;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

/**
 * The looping idle animations of buttons and hints. Each call gives a new modifier, since one
 * modifier runs on one entity.
 */
public class Utility {

	private static Utility mUtility;

	public static Utility getInstance() {
		if (mUtility == null)
			mUtility = new Utility();
		return mUtility;
	}

	/**
	 * Rocks to and fro about the rotation centre, without end.
	 */
	public IEntityModifier rotateModifier() {
		// 0.5 s out to 6 degrees, 1 s across to -6, then 0.5 s back to 0. Each 2 s cycle starts
		// and ends at 0, so the loop has no jump.
		return new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f, 0, 6),
				new RotationModifier(1, 6, -6), new RotationModifier(0.5f, -6, 0)));
	}

	/**
	 * Pulses from scale 1 up and back about the scale centre, without end.
	 */
	public IEntityModifier zoomInOutModifier() {
		// 0.6 s up to 1.1 and 0.6 s back. The 1.2 s cycle ends at scale 1, where the next one
		// begins.
		return new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6f, 1, 1.1f),
				new ScaleModifier(0.6f, 1.1f, 1)));
	}
}
