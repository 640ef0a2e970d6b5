/* Stand-in for AndEngine (GLES2): turns a drag into a scroll: started once the finger has moved past
 * a few pixels, then each move's distance, then finished when it lifts. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/**
 * The 10-pixel trigger distance is fixed, and touches from every pointer are handled alike.
 * AndEngine lets the distance be set and follows only the pointer that went down.
 */
public class ScrollDetector {
	static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mTriggering;
	private float mLastX, mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = this.getX(pSceneTouchEvent);
		final float y = this.getY(pSceneTouchEvent);
		final float distanceX = x - this.mLastX;
		final float distanceY = y - this.mLastY;
		final int pointerID = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.mLastX = x;
			this.mLastY = y;
			this.mTriggering = false;
			return true;
		case TouchEvent.ACTION_MOVE:
			if (!this.mTriggering) {
				if (Math.abs(distanceX) <= TRIGGER_SCROLL_MINIMUM_DISTANCE && Math.abs(distanceY) <= TRIGGER_SCROLL_MINIMUM_DISTANCE) {
					return true;
				}
				this.mTriggering = true;
				this.mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			}
			this.mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
			this.mLastX = x;
			this.mLastY = y;
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (this.mTriggering) {
				this.mTriggering = false;
				this.mScrollDetectorListener.onScrollFinished(this, pointerID, distanceX, distanceY);
			}
			return true;
		default:
			return false;
		}
	}

	public static interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
