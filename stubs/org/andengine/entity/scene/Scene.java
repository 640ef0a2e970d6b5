/* Stand-in for AndEngine (GLES2): the root of an entity tree, with its touch areas in order. A
 * touch goes to the areas from the last registered to the first: to each that is visible with all
 * its parents and whose rectangle on the screen holds the point, until one answers true. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	protected final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (this.mTouchAreas.contains(touchArea) && isVisibleWithParents(touchArea)
					&& touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isVisibleWithParents(final ITouchArea pTouchArea) {
		if (pTouchArea instanceof IEntity) {
			for (IEntity entity = (IEntity) pTouchArea; entity != null; entity = entity.getParent()) {
				if (!entity.isVisible()) {
					return false;
				}
			}
		}
		return true;
	}
}
