/*
 * Places a list of achievement rows inside a transparent rectangle and lets the user drag this
 * entity, which carries the rectangle, along one axis. The rectangle registers itself as a touch
 * area on the achievements scene when it is attached and unregisters when it is detached, and it
 * passes each touch to a scroll detector and then a click detector. The scroll listener moves the
 * entity only while the move keeps it inside fixed bounds. A touchUp flag shared by both listeners
 * stops clicks from firing during a drag. doActionOnTouch is empty here, so a click does nothing
 * unless a subclass overrides it.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomEntity;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;

/**
 * This is blueprint class for the achievements scroll container (vertical or horizontal).
 */
public class AchievementScrollContainerEntity extends CustomEntity {

    private int mHashMapId;

    Rectangle scrollBox;
    String TAG = "AchievementScrollContainerEntity";
    private SurfaceScrollDetector mScrollDetector;
    private ClickDetector mClickDetector;
    float y;
    /**
     * Running total of the negated scroll distance applied, on whichever axis scrolls; it is
     * updated only when a move is accepted.
     */
    private float mCurrentX = 0;
    /**
     * False from scroll start until scroll finish; the click listener reads it to ignore clicks
     * made during a drag.
     */
    boolean touchUp = true;
    boolean isScrollVertical;
    float scrollBoxWidth;
    float scrollBoxHeight;
    private ApplicationController appController;


    /**
     * Custom Listener for handling click event.
     */
    ClickDetector.IClickDetectorListener iClickDetectorListener =
            new ClickDetector.IClickDetectorListener() {
                @Override
                public void onClick(ClickDetector pClickDetector, int pPointerID,
                                    float pSceneX, float pSceneY) {


                    // Only act when no scroll is in progress.
                    if (touchUp) doActionOnTouch();
                }
            };


    /**
     * Custom Listener for handling scroll event.
     */
    ScrollDetector.IScrollDetectorListener iScrollDetectorListener = new
            ScrollDetector.IScrollDetectorListener() {

                @Override
                public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
                    touchUp = false;
                }

                @Override
                public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
                    // A vertical move is dropped whole, not clamped, if the top would pass below
                    // appController.getY(0) or the bottom would rise above GAME_HEIGHT minus a
                    // scaled 290, so the box can stop a little short of either limit.
                    if (isScrollVertical) {
                        if (!(getY() + pDistanceY > appController.getY(0))) {
                            if (!(getY() + pDistanceY + scrollBox.getHeight() < AppConsts.GAME_HEIGHT - appController.getY(290))) {
                                setPosition(getX(), getY() + pDistanceY);
                                mCurrentX -= pDistanceY;
                            }
                        }
                    } else {
                        // Horizontally, x must stay at or below 0 and the right edge must stay at
                        // or past GAME_WIDTH. If the box is narrower than GAME_WIDTH, no move
                        // passes both checks and it stays where it is.
                        if (!(getX() + pDistanceX > 0)) {
                            if (!(getX() + pDistanceX + scrollBox.getWidth() < AppConsts.GAME_WIDTH)) {
                                setPosition(getX() + pDistanceX, getY());
                                mCurrentX -= pDistanceX;
                            }
                        }
                    }
                }

                @Override
                public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
                    touchUp = true;
                }
            };

    /**
     * Constructor
     */
    public AchievementScrollContainerEntity(final ApplicationController pAppController,
                                            ArrayList<AchievementContainerComponentEntity> pListObjects,
                                            ArrayList<Float> pListPaddingSpaceX,
                                            ArrayList<Float> pListPaddingSpaceY,
                                            boolean pIsScrollVertical) {

        appController = pAppController;
        isScrollVertical = pIsScrollVertical;


        // Block to calculate width and height of container based upon
        // the amount of padding values and number of elements to hold.
        scrollBoxWidth = 0;
        scrollBoxHeight = 0;

        // Element 0 is added once here and again by the loop. With padding [100, 100, 100] the
        // width comes to 400 unscaled units. The list must hold at least one entry.
        scrollBoxWidth = pListPaddingSpaceX.get(0);
        for (int i = 0; i < pListPaddingSpaceX.size(); i++)
            scrollBoxWidth += pListPaddingSpaceX.get(i);

        // Height is the first Y padding times 2.4 plus the second times the list size, e.g. [50,
        // 50, 50] gives 120 + 150 = 270. The list needs at least two entries.
        scrollBoxHeight = pListPaddingSpaceY.get(0) * 2.4f;
        scrollBoxHeight += pListPaddingSpaceY.get(1) * pListPaddingSpaceY.size();

        // Setup Container Rectangle
        scrollBox = new Rectangle(0, pAppController.getY(70f), pAppController.getX(scrollBoxWidth), pAppController.getY(scrollBoxHeight),
                pAppController.getActivityGameplay().getVertexBufferObjectManager()) {

            @Override
            public void onAttached() {
                pAppController.getSceneAchievements().registerTouchArea(this);
            }

            @Override
            public void onDetached() {
                pAppController.getSceneAchievements().unregisterTouchArea(this);
            }

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The scroll and click detectors get the touch events, and the touch is always
                // consumed.
                mScrollDetector.onTouchEvent(pSceneTouchEvent);
                mClickDetector.onTouchEvent(pSceneTouchEvent);
                return true;
            }
        };

        // These are assigned before attachChild below fires onAttached, which registers the touch
        // area whose handler uses them.
        mScrollDetector = new SurfaceScrollDetector(iScrollDetectorListener);
        mClickDetector = new ClickDetector(iClickDetectorListener);

        // Make the scroll box transparent.
        scrollBox.setColor(0, 1, 0, 0);
        attachChild(scrollBox);

        // If you need screen wise scaled values, use class variables of 'ApplicationController' class '.getX()' or '.getY()'.
        for (int i = 0; i < pListObjects.size(); i++) {

            // Rows are children of scrollBox, so they move with it when the entity is dragged.
            scrollBox.attachChild(pListObjects.get(i));

            if (isScrollVertical)
                pListObjects.get(i).setPosition(pAppController.getX(15), pAppController.getY(pListPaddingSpaceY.get(i) * i + pListPaddingSpaceY.get(0)));
            else
                pListObjects.get(i).setPosition(pAppController.getX(pListPaddingSpaceX.get(i) * i + pListPaddingSpaceX.get(0)), pAppController.getY(10));
        }
    }

    /**
     * Implement the events here.
     */
    public void doActionOnTouch() {
    }
}
