package CustomClasses;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

/**
 * A scene of the game: it builds its layers in four steps and handles the back key.
 */
public abstract class CustomScene extends Scene {

	public abstract void onBackPressed();

	public abstract void initializeLayers();

	public abstract void initializeLayersComponents();

	public abstract void populateLayers();

	public abstract void attachLayers();

	/**
	 * Puts the area at that place in the touch order; touches reach the areas from the last one to
	 * the first, so index 0 is reached last.
	 */
	public void registerTouchArea(ITouchArea pTouchArea, int pIndex) {
		// List insertion shifts the areas at and after pIndex up by one. An index above the list's
		// size throws IndexOutOfBoundsException.
		mTouchAreas.add(pIndex, pTouchArea);
	}
}
