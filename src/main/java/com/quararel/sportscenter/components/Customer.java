/*
 * Drives one gameplay customer: its character sprite, its order shown in the scene's order box,
 * and its patience timer. Building it clears the order box's modifiers and runs attachComponents.
 * That step resets the item-category and scroll-list animations and attaches a pooled character
 * chosen by OrderManager. It then fetches the order ids, counts the unlocked ones, animates the
 * order box and lays out a pooled sprite for each id. Attaching starts a patience timer. When the
 * timer fires, the same reset runs, the customer removes itself and the served-order state is
 * cleared. If the day is over, removal also switches music and shows the game-over scene. Nearly
 * all state lives in the gameplay scene, so the scene's lists and layers must exist before a
 * customer is built.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomEntity;
import CustomClasses.CustomSprite;
import CustomClasses.CustomTimeHandler;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.GamePrefs;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

/**
 * This class controls the Customer.
 */
public class Customer extends CustomEntity {
    CustomerManager mCustomerManager;
    public ArrayList<Integer> mListOrderItemIds;
    /**
     * Created in onAttached, not in the constructor, so it is null until the customer is attached.
     */
    public CustomTimeHandler mTimeHandlerCustomerManager;
    ApplicationController appController;
    PoolManager mPoolManager;
    public CustomEntity entityCustomerCharacter, entityCustomerOrderBox;
    final String TAG = "Customer";
    /**
     * Counted once in attachComponents; a zero count turns on the scene's hand animation.
     */
    public int mNoOfUnlockedItemsInOrder = 0;

    /**
     * Constructor
     */
    public Customer(CustomerManager pCustomerManager) {
        mCustomerManager = pCustomerManager;

        appController = ApplicationController.getInstance();

        // Clears all entity modifiers
        // from order box before creating new customer.
        appController.getSceneGameplay().mOrderBox.clearEntityModifiers();

        // Runs after the order box modifiers are cleared, so the looping scale and rotation
        // modifiers it registers do not stack on a previous customer's.
        initializeComponents();
    }

    /**
     * Each attach registers a new timer of AppConsts.CUSTOMER_PATIENCE_LIMIT. Running out of
     * patience is the path here that removes a customer.
     */
    @Override
    public void onAttached() {

        // Create new customer timer
        registerUpdateHandler(mTimeHandlerCustomerManager = new CustomTimeHandler(AppConsts.CUSTOMER_PATIENCE_LIMIT, new ITimerCallback() {
            // Runs the same animation reset as attachComponents, then removeCustomer, so no item
            // is left shaking or scaled after the customer leaves.
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                // Reset all the modifiers applied on those 4 items in the item category, if any.
                for (int i = 0; i < 4; i++) {

                    // The counts 4 and 5 match the reset in attachComponents and carry the same
                    // requirements on the scene's lists and layers.
                    appController.getSceneGameplay().mListMainItemCat.get(i).clearEntityModifiers();
                    appController.getSceneGameplay().mListMainItemCat.get(i).setScale(1f);
                    appController.getSceneGameplay().mListMainItemCat.get(i).setRotation(0f);


                    // Reset all shaking elements (not opaque elements)
                    for (int j = 0; j < 5; j++) {
                        ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.clearEntityModifiers();
                        ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setScale(1f);
                        ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setRotation(0f);
                    }
                }

                removeCustomer();
                // removeCustomer already clears this list; the line after it also empties the
                // served-elements layer, which removeCustomer does not touch.
                appController.getSceneGameplay().listServedOrderElements.clear();
                appController.getSceneGameplay().layerServedOrderElements.detachChildren();
            }
        }));
        super.onAttached();
    }

    @Override
    public void onDetached() {
        // Detaching the customer also drops the character holder and its contents from the scene
        // graph.
        detachChildren();
        super.onDetached();
    }

    public void initializeComponents() {

        mPoolManager = PoolManager.getInstance();
        mListOrderItemIds = new ArrayList<Integer>();

        entityCustomerCharacter = new CustomEntity();
        entityCustomerOrderBox = new CustomEntity();

        // attachComponents reads mPoolManager, so it must run after the assignments above.
        attachComponents();
    }


    public void attachComponents() {

        // Reset all the modifiers applied on those 4 items in the item category, if any.
        for (int i = 0; i < 4; i++) {

            // The fixed loop bounds mean mListMainItemCat needs at least 4 entries,
            // layerClippingEntity needs at least 4 ScrollContainerEntity children, and each
            // scrollBox needs at least 5 ScrollContainerComponentEntity children; otherwise the
            // index lookups or casts throw.
            appController.getSceneGameplay().mListMainItemCat.get(i).clearEntityModifiers();
            appController.getSceneGameplay().mListMainItemCat.get(i).setScale(1f);
            appController.getSceneGameplay().mListMainItemCat.get(i).setRotation(0f);


            // Reset all shaking elements (not opaque elements)
            for (int j = 0; j < 5; j++) {
                ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.clearEntityModifiers();
                ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setScale(1f);
                ((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground.setRotation(0f);
            }
        }


        attachChild(entityCustomerCharacter);
        // The character id comes from OrderManager, and the sprite is taken from the pool for that
        // id; Character hands itself back to that same pool when it is detached.
        entityCustomerCharacter.attachChild(mPoolManager.mPoolCharacter.get(OrderManager.getInstance().getCharacterId()).obtainPoolItem());

        // Get order list and count the unlocked items in it.
        mListOrderItemIds = OrderManager.getInstance().getOrderIds();
        // This replaces the empty list from initializeComponents with OrderManager's list. The
        // loop counts the ids GamePrefs reports as unlocked, e.g. order [3, 7, 9] with only 7
        // unlocked gives 1.
        for (int i = 0; i < mListOrderItemIds.size(); i++) {
            if (GamePrefs.isItemUnlocked(mListOrderItemIds.get(i))) {
                mNoOfUnlockedItemsInOrder++;
            }
        }

        // Scaling order box by scaling modifier.
        appController.getSceneGameplay().mOrderBox.registerEntityModifier(new ScaleModifier(2.0f, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
            // The order box is made visible only when its scale-in from 0 to 1 starts (duration
            // 2.0, EaseBackOut).
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                appController.getSceneGameplay().mOrderBox.setVisible(true);
            }

            // Once the scale-in ends, an endless loop runs scale 1 to 0.97 and back alongside
            // rotation 0 to 7 and back, each cycle lasting 3.0.
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Add rocking modifier
                appController.getSceneGameplay().mOrderBox.registerEntityModifier(new LoopEntityModifier(
                        new ParallelEntityModifier(
                                new SequenceEntityModifier(
                                        new ScaleModifier(1.5f, 1.0f, .97f),
                                        new ScaleModifier(1.5f, .97f, 1.0f)
                                ),
                                new SequenceEntityModifier(
                                        new RotationModifier(1.5f, 0.0f, 7.0f),
                                        new RotationModifier(1.5f, 7.0f, 0.0f))
                        )));
            }
        }, EaseBackOut.getInstance()));

        for (int i = 0; i < mListOrderItemIds.size(); i++) {
            // Each id takes a sprite from its own order-item pool; getLastChild then refers to
            // that sprite.
            appController.getSceneGameplay().mOrderBox.attachChild(mPoolManager.mPoolOrderItems.get(mListOrderItemIds.get(i)).obtainPoolItem());

            // Add sprite rocking modifier
            appController.getSceneGameplay().mOrderBox.getLastChild().registerEntityModifier(new LoopEntityModifier(
                    new ParallelEntityModifier(
                            new SequenceEntityModifier(
                                    new RotationModifier(2.0f, 0.0f, -10.0f),
                                    new RotationModifier(2.0f, -10.0f, 0.0f)
                            )
                    )));

            // A one-off elastic swing from a random angle back to 0 runs alongside the loop. The
            // cast truncates, so e.g. a random 0.374 gives -37, and the start stays between -99
            // and 0.
            appController.getSceneGameplay().mOrderBox.getLastChild().registerEntityModifier(new RotationModifier(.5f, (int) -(Math.random() * 100), 0f, EaseElasticOut.getInstance()));

            // Rescale selling item elements

            // If there's only 1 item in the order, the scaling stays default.
            if (mListOrderItemIds.size() == 1) {
                ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i))
                        .setSize(((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getWidth() * 1
                                , ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getHeight() * 1);
                appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition(appController.getX(80), appController.getY(60));
            }
            // Otherwise, if there are 2 items, the scaling stays default.
            else if (mListOrderItemIds.size() == 2) {
                ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i))
                        .setSize(((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getWidth() * 1
                                , ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getHeight() * 1);
                // Two items keep their size in a row at x 30 and 150 (30 + i * 120), y 55.
                appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition(appController.getX(30) + i * appController.getX(120), appController.getY(55));
            }
            // Otherwise, if there are 3 items, the scaling will be 0.7.
            else if (mListOrderItemIds.size() == 3) {
                ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i))
                        .setSize(((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getWidth() * 0.7f
                                , ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getHeight() * 0.7f);
                // Three items shrink to 70%, with the first two at x 50 and 150, y 35, and the
                // third below at (80, 110).
                if (i < 2)
                    appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition((appController.getX(50) + i * appController.getX(100)), appController.getY(35));
                else {
                    appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition(appController.getX(80), appController.getY(110));
                }
            }
            // Otherwise, if there are 4 items, the scaling will be 0.7.
            else if (mListOrderItemIds.size() == 4) {
                ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i))
                        .setSize(((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getWidth() * 0.7f
                                , ((CustomSprite) appController.getSceneGameplay().mOrderBox.getChildByIndex(i)).getHeight() * 0.7f);

                // Four items shrink to 70% in a 2 by 2 grid at x 50 or 150 and y 35 or 110; item 3
                // gets x 50 + 1 * 100 = 150. Orders of any other size keep their pooled size and
                // position.
                if (i < 2)
                    appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition((appController.getX(50) + i * appController.getX(100)), appController.getY(35));
                else {
                    appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setPosition((appController.getX(50) + (i - 2) * appController.getX(100)), appController.getY(110));
                }
            }
        }

        // Show hand animation when 0 unlocked items
        if (mNoOfUnlockedItemsInOrder == 0) {
            // Set only to true here; nothing in this class turns it off.
            appController.getSceneGameplay().showHandAnimation = true;
        }

    }

    private void removeCustomer() {
        // Clears the order ids and the served list, hides and then detaches every order-box
        // sprite, and detaches this customer, which fires onDetached.
        mListOrderItemIds.clear();
        appController.getSceneGameplay().listServedOrderElements.clear();
        for (int i = 0; i < appController.getSceneGameplay().mOrderBox.getChildCount(); i++) {
            appController.getSceneGameplay().mOrderBox.getChildByIndex(i).setVisible(false);
        }
        //Detach customer's order box.
        appController.getSceneGameplay().mOrderBox.detachChildren();

        detachSelf();

        // At day end, with music on, gameplay music is paused if playing and menu music resumes
        // looping. Then day-end prefs are saved, and the game-over text and ads are refreshed
        // before that scene is set as current.
        if (appController.getSceneGameplay().isDayOver) {
            if (GamePrefs.isMusicOn()) {
                if (appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].isPlaying())
                    appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
                appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
                appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
            }
            appController.getSceneGameplay().updateGamePrefsOnDayEnd();
            appController.getSceneGameOver().updateText();
            appController.getSceneGameOver().mLayerCustomAds.reinitializeAds();
            appController.getGameEngine().setScene(appController.getSceneGameOver());
        }
    }
}
