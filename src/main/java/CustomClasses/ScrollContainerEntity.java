package CustomClasses;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;

/**
 * A scroll strip (vertical or horizontal), built like AchievementScrollContainerEntity: the entries
 * stand in order in scrollBox, spaced by the paddings, and the strip scrolls within its ends. The
 * entries handle their own taps and feed their touches to mClickDetector and mScrollDetector.
 */
public class ScrollContainerEntity extends CustomEntity {

	/**
	 * The entries are its only children, in list order, so entry i is child i.
	 */
	public Rectangle scrollBox;
	public ClickDetector mClickDetector;
	public SurfaceScrollDetector mScrollDetector;
	boolean isScrollVertical;
	ApplicationController appController;

	/**
	 * The moves apply to this container, not to scrollBox, which keeps its offset inside it.
	 */
	ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new ScrollDetector.IScrollDetectorListener() {

		@Override
		public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		}

		@Override
		public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
			// A move that would take an end of the strip past its bound is dropped, not clamped.
			if (isScrollVertical) {
				// The top may not come below getY(0), and the box's bottom, taken from this
				// entity's y, may not rise above GAME_HEIGHT less getY(290). A box shorter than
				// that window fails one test on every move, so it never scrolls.
				if (!(getY() + pDistanceY > appController.getY(0))
						&& !(getY() + pDistanceY + scrollBox.getHeight() < AppConsts.GAME_HEIGHT - appController.getY(290))) {
					setPosition(getX(), getY() + pDistanceY);
				}
			} else {
				// The left end stays at or left of 0 and the right end at or right of GAME_WIDTH.
				// A box narrower than the screen never scrolls.
				if (!(getX() + pDistanceX > 0) && !(getX() + pDistanceX + scrollBox.getWidth() < AppConsts.GAME_WIDTH)) {
					setPosition(getX() + pDistanceX, getY());
				}
			}
		}

		@Override
		public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		}
	};

	/**
	 * The parent scene is the scene whose touch areas the entries are.
	 */
	public ScrollContainerEntity(ApplicationController pAppController, CustomScene pParentScene,
			ArrayList<ScrollContainerComponentEntity> pListObjects, ArrayList<Float> pListPaddingSpaceX,
			ArrayList<Float> pListPaddingSpaceY, boolean pIsScrollVertical) {

		appController = pAppController;
		isScrollVertical = pIsScrollVertical;

		// The entries are placed as in AchievementScrollContainerEntity; the box reaches one first
		// padding past the farthest entry.
		float right = 0;
		// Both padding lists need element 0. The scroll direction's list needs one element per
		// entry. Entry i stands at its own padding times i plus the first padding, which is not a
		// running sum: with vertical paddings of 100, entries sit at design y 100, 200, 300.
		float bottom = 0;
		for (int i = 0; i < pListObjects.size(); i++) {
			if (isScrollVertical)
				pListObjects.get(i).setPosition(appController.getX(15),
						appController.getY(pListPaddingSpaceY.get(i) * i + pListPaddingSpaceY.get(0)));
			else
				pListObjects.get(i).setPosition(appController.getX(pListPaddingSpaceX.get(i) * i + pListPaddingSpaceX.get(0)),
						appController.getY(10));
			// These are screen units, taken from scrollBox's origin.
			right = Math.max(right, pListObjects.get(i).getX() + pListObjects.get(i).mComponentBackground.getWidth());
			bottom = Math.max(bottom, pListObjects.get(i).getY() + pListObjects.get(i).mComponentBackground.getHeight());
		}

		// The box sits getY(70) below the container's top. With a horizontal padding of 120 and
		// five entries of width w, the last entry is at getX(600), and the width is getX(600) + w
		// + getX(120).
		scrollBox = new Rectangle(0, appController.getY(70), right + appController.getX(pListPaddingSpaceX.get(0)),
				bottom + appController.getY(pListPaddingSpaceY.get(0)), appController.getActivityGameplay().getVertexBufferObjectManager());
		// transparent
		scrollBox.setColor(0, 1, 0, 0);
		attachChild(scrollBox);
		for (int i = 0; i < pListObjects.size(); i++)
			scrollBox.attachChild(pListObjects.get(i));

		mScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
		mClickDetector = new ClickDetector(new ClickDetector.IClickDetectorListener() {
			@Override
			public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
			}
		});
	}
}
