/* Stand-in for AndEngine (GLES2): a click is a down and an up close in time and place. */
package org.andengine.input.touch.detector;

import android.os.SystemClock;

import org.andengine.input.touch.TouchEvent;

/**
 * The 200 ms limit is fixed here, where AndEngine's ClickDetector lets it be set.
 */
public class ClickDetector {
	static final long CLICK_MAXIMUM_MILLISECONDS = 200;
	static final float CLICK_MAXIMUM_DISTANCE = 10;

	private final IClickDetectorListener mClickDetectorListener;
	private long mDownTime = -1;
	private float mDownX, mDownY;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.mDownTime = SystemClock.uptimeMillis();
			this.mDownX = pSceneTouchEvent.getX();
			this.mDownY = pSceneTouchEvent.getY();
			return true;
		case TouchEvent.ACTION_UP:
			final boolean click = this.mDownTime >= 0 && SystemClock.uptimeMillis() - this.mDownTime <= CLICK_MAXIMUM_MILLISECONDS
					&& Math.abs(pSceneTouchEvent.getX() - this.mDownX) <= CLICK_MAXIMUM_DISTANCE
					&& Math.abs(pSceneTouchEvent.getY() - this.mDownY) <= CLICK_MAXIMUM_DISTANCE;
			this.mDownTime = -1;
			if (click) {
				this.mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY());
			}
			return click;
		default:
			return false;
		}
	}

	public static interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
