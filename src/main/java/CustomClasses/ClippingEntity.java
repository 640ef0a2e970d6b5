package CustomClasses;

import org.andengine.entity.Entity;

/**
 * An entity at its place whose children show only within its clip size (the item strips and the
 * achievement list).
 */
public class ClippingEntity extends Entity {

	/**
	 * The clip size is kept as given, with no getX or getY scaling, unlike the position-taking
	 * sprites.
	 */
	int mClippingWidth;
	int mClippingHeight;

	public ClippingEntity(float pX, float pY, int pClippingWidth, int pClippingHeight) {
		super(pX, pY);
		mClippingWidth = pClippingWidth;
		mClippingHeight = pClippingHeight;
	}
}
