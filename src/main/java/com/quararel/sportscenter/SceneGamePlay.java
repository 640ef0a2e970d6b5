/*
 * Runs one in-game day of an order-serving game as an AndEngine scene. CustomerManager supplies
 * customers with orders; the player taps unlocked items in four category strips to put them on a
 * tray, then swipes vertically over the counter to cash the tray in. The constructor builds, fills
 * and attaches the layers in a fixed order, then registers a once-per-second day clock. Touch
 * handlers and modifier listeners only set flags (isOrderCompleted, isDayOver, showHandAnimation),
 * and onManagedUpdate acts on them each frame. Item ids encode category and slot as category × 5 +
 * slot, and this one encoding indexes the object pool, the strips, the buttons and the price
 * tables.
 */
package com.quararel.sportscenter;

import CustomClasses.ClippingEntity;
import CustomClasses.CustomAnimatedSprite;
import CustomClasses.CustomEntity;
import CustomClasses.CustomItemData;
import CustomClasses.CustomRectangle;
import CustomClasses.CustomScene;
import CustomClasses.CustomSprite;
import CustomClasses.CustomTimeHandler;
import CustomClasses.ICustomMethodCallback;
import CustomClasses.ScrollContainerComponentEntity;
import CustomClasses.ScrollContainerEntity;

import android.app.AlertDialog;
import android.opengl.GLES20;
import android.util.Log;

import com.quararel.sportscenter.components.CustomAds;
import com.quararel.sportscenter.components.CustomerManager;
import com.quararel.sportscenter.components.OrderItems;
import com.quararel.sportscenter.components.PoolManager;
import com.quararel.sportscenter.identifiers.TpAbstract;
import com.quararel.sportscenter.identifiers.TpAbstract2;
import com.quararel.sportscenter.identifiers.TpFastFoodGamePlay;
import com.quararel.sportscenter.identifiers.TpTutorial;
import com.quararel.sportscenter.pools.PoolOrderItems;
import com.quararel.sportscenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularInOut;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The constructor calls the four CustomScene overrides in order: initializeLayers,
 * initializeLayersComponents, populateLayers, attachLayers. registerTouchArea and setIgnoreUpdate,
 * used by many inner classes below, are methods of the scene itself.
 */
public class SceneGamePlay extends CustomScene {

	final String TAG = "SceneGamePlay";

	/** ///////////////////////////// layers within SceneGamePlay */
	CustomerManager layerCustomerManager;
	/**
	 * The layers hold no logic of their own. The order in which attachLayers adds them to the
	 * scene sets which one is drawn over which.
	 */
	CustomEntity layerBgComponents;
	CustomEntity layerMainItems;
	CustomEntity layerSubItems;
	/**
	 * layerOrderBoxAndOrderElements holds mOrderBox. layerServedOrderElements holds the pooled
	 * tray sprites, one child per entry of listServedOrderElements, in the same tap order; the two
	 * are cleared together.
	 */
	public CustomEntity layerOrderBoxAndOrderElements;
	public CustomEntity layerServedOrderElements;
	/**
	 * Holds the four ScrollContainerEntity strips as children 0 to 3 in category order A to D.
	 * Many lines find a strip with getChildByIndex(id / 5), so that attach order must be kept.
	 */
	public ClippingEntity layerClippingEntity;
	public CustomEntity layerText;
	public CustomEntity layerParticleSystem;
	public CustomEntity layerTutorial;
	public CustomAds mLayerCustomAds;
	/**
	 * The outer layer is parked off-screen and scaled in by animateUnlockItemNotification. The Fg
	 * layer nested in the notification background carries the sprite of the item that was just
	 * unlocked.
	 */
	public CustomEntity layerItemUnlockNotification;
	public CustomEntity layerItemUnlockNotificationFg;

	/** container clipping entities */
	ScrollContainerEntity layerSubItemsCatA;
	/**
	 * One strip per category. The visible strip sits inside the clipping window, and
	 * entityModifierMainItems swaps strips in and out of view.
	 */
	ScrollContainerEntity layerSubItemsCatB;
	ScrollContainerEntity layerSubItemsCatC;
	ScrollContainerEntity layerSubItemsCatD;

	/** BackGround Components */
	CustomSprite mBgBack;
	CustomSprite mBgFront;
	CustomSprite mScoreBar;
	CustomSprite mSelfPromoBar;
	CustomSprite mSubItemBar;
	CustomSprite mAdBg;
	CustomSprite mDollarStack;
	/**
	 * Tutorial panels: A and B are attached on day 0 and C on day 1. Each one freezes scene
	 * updates while it waits for a tap.
	 */
	CustomSprite mTutorialA;
	CustomSprite mTutorialB;
	CustomSprite mTutorialC;
	/**
	 * Hand sprite that sweeps vertically to show the serve swipe. It stays hidden and frozen
	 * off-screen until showHandAnimation wakes it.
	 */
	public CustomSprite mTutorialHand;
	/**
	 * Set by an item tap once the tray holds as many items as the order has unlocked items.
	 * onManagedUpdate turns it into a visible hand once the customer has waited past 60% of the
	 * patience limit, and clears it.
	 */
	public boolean showHandAnimation = false;
	/**
	 * Guards tutorial taps: cleared when a one-second slide starts and set again when the slide
	 * finishes, so a second tap during the slide is ignored.
	 */
	boolean tempTutorialTouchEnabled = true;

	/** Main Items Components */
	CustomSprite mMainItemCatA;
	CustomSprite mMainItemCatB;
	CustomSprite mMainItemCatC;
	CustomSprite mMainItemCatD;
	/**
	 * Category buttons in order A to D, so get(id / 5) returns the button for an item's category.
	 * The highlight and reset loops index it with 0..3.
	 */
	public ArrayList<CustomSprite> mListMainItemCat;

	/** Unlock Item Notification Components */
	CustomSprite mUnlockItemNotificationBg;
	/**
	 * Animated sprite shown behind the unlock notification. It rests on tile 0 and plays only
	 * during the notification's hold delay.
	 */
	CustomAnimatedSprite mUnlockItemNotificationParticle;

	/** Abstract Items */
	public CustomSprite mOrderBox;
	Text mTxtCash;
	Text mTxtCashValue;
	Text mTxtDayTime;
	Text mTxtTip;
	/**
	 * Transparent touch area over the counter that detects the serve swipe.
	 */
	CustomRectangle mServe;
	CustomRectangle mPauseRect;
	/**
	 * Dollar particles attached to mDollarStack. Spawning is switched on only while the order box
	 * shrinks after a serve.
	 */
	SpriteParticleSystem particleSystemCash;

	/** containers listing */
	ArrayList<ScrollContainerComponentEntity> listScrollItemsCatA;
	ArrayList<ScrollContainerComponentEntity> listScrollItemsCatB;
	ArrayList<ScrollContainerComponentEntity> listScrollItemsCatC;
	ArrayList<ScrollContainerComponentEntity> listScrollItemsCatD;
	/**
	 * Spacing lists shared by all four strips: one vertical value of 50, and horizontally 25
	 * before the first slot and 120 before each later slot.
	 */
	ArrayList<Float> mListPaddingSpaceX;
	ArrayList<Float> mListPaddingSpaceY;
	/**
	 * Particles spawned per second (min and max) and the live particle cap, passed to
	 * particleSystemCash.
	 */
	private static final float RATE_MIN = 10;
	private static final float RATE_MAX = 20;
	private static final int PARTICLES_MAX = 30;

	/** score benchmarking */
	float mComleteOrderTip = 0;
	/**
	 * Stored earned cash, truncated to an int, plus this day's cash. Each unlockItems call
	 * recomputes it and compares it with the unlock prices.
	 */
	float tempTotalScore = 0;
	/**
	 * Scene coordinates of the last ACTION_DOWN on mServe. The next ACTION_UP measures the swipe
	 * against them.
	 */
	float tempX = 0;
	float tempY = 0;
	/**
	 * Dialog text chosen on each back press: a rating prompt or a return-to-menu prompt.
	 */
	String dialogMsg = "";

	/** application controller */
	ApplicationController appController = ApplicationController.getInstance();
	/**
	 * Built on the first back press and reused after that; later presses change only its message.
	 */
	AlertDialog alertDialog;

	/** animation flags */
	boolean islayerSubItemsModifierAnimationRunning = false;

	/** scene behavior */
	public boolean isOrderCompleted = false;
	/**
	 * Set once the day clock reaches BASE_GAMEDAYTIME. The move to the game-over scene still waits
	 * until no customer remains in the customer layer.
	 */
	public boolean isDayOver = false;
	/**
	 * True while the tray shrinks after a serve. While it is set, serve swipes, item taps and the
	 * hand prompt are held back.
	 */
	public boolean isLayerServedOrderElementsAnimationRunning = false;
	/**
	 * Chooses which path the dialog callbacks take; it is picked again on every back press.
	 */
	boolean showRateUs ;

	/** object pool */
	PoolManager mPoolManager = PoolManager.getInstance();

	/** variables */
	int mGameTime = 0;
	/**
	 * Totals for the current day. resetScene zeroes them and updateGamePrefsOnDayEnd writes them
	 * to GamePrefs.
	 */
	float mGameCash = 0;
	float mGameSingleItemTip = 0;
	float mGameTip = 0;
	int mGameTotalOrdersInComplete = 0;
	int mGameTotalCustomersLost = 0;
	int mGameTotalOrdersCompleted = 0;
	/**
	 * Ids on the tray in tap order. Its size picks the slot of each new tray sprite, and comparing
	 * it with the order size decides complete or incomplete.
	 */
	public ArrayList<Integer> listServedOrderElements = new ArrayList<Integer>();

	/**
	 * Day clock. It is registered on the scene as an update handler, so it stops whenever the
	 * scene ignores updates, as under a tutorial panel or the back dialog.
	 */
	CustomTimeHandler mCustomTimeHandler;

	/**
	 * Components are built before the layer methods that attach them. mServe is created after the
	 * layers and attached after them, so it lies above every layer. The particle system comes last
	 * because its emitter position is read from mDollarStack, which initializeBgComponents
	 * creates.
	 */
	public SceneGamePlay() {
		initializeLayers();
		initializeLayersComponents();
		populateLayers();
		attachLayers();
		
		// Each tick adds one to mGameTime until it reaches BASE_GAMEDAYTIME and shows the time
		// left. For example, with a day length of 60 and mGameTime now 15, the label shows the
		// formatted value of 45.
		mCustomTimeHandler = new CustomTimeHandler(1, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// increment the time manager
				if (mGameTime < AppConsts.BASE_GAMEDAYTIME) {
					mGameTime++;
					mTxtDayTime.setText("Time : "
							+  appController.getTimeInProperFormat((int)AppConsts.BASE_GAMEDAYTIME - mGameTime));
				}
				else {
					// Once the limit is reached, the isDayOver check stores the play time on the
					// first tick past the end only, not on every later tick.
					if(mGameTime>=AppConsts.BASE_GAMEDAYTIME  && isDayOver!=true){
						GamePrefs.setTotalGamePlayTime(mGameTime);
						isDayOver = true;
					}
				}
			}
		});
		
		// Registering here ties the clock to this scene's update pass, so it runs only while this
		// scene is current and not ignoring updates.
		registerUpdateHandler(mCustomTimeHandler);
		
		//////////////////////////////////Initializing Serve Components AND Overriding Methods////////////////////
		mServe = new CustomRectangle(
				appController.getX(0),
				appController.getY(130),
				AppConsts.GAME_WIDTH,
				appController.getY(375),
				appController.getActivityGameplay().getVertexBufferObjectManager()) {
			
			// Registration follows attachment, so the area takes touches only while it is on the
			// scene; onDetached removes it again.
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			// The gesture is read across two events: DOWN stores the start point and UP compares
			// against it. A serve needs a current customer, no tray animation, an angle above 30
			// degrees from horizontal, and vertical travel above 5% of GAME_HEIGHT. For example,
			// 100 across and 80 vertical gives atan2(80,100) ≈ 38.7 degrees and passes the angle
			// test; 100 across and 40 vertical gives about 21.8 degrees and is ignored.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& isLayerServedOrderElementsAnimationRunning != true) {
					tempX = pSceneTouchEvent.getX();
					tempY = pSceneTouchEvent.getY();
				}

				// a mostly vertical swipe serves the order
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& isLayerServedOrderElementsAnimationRunning != true
						&& layerCustomerManager.getCurrentCustomer() != null 
						&&  	Math.toDegrees(
								Math.atan2(
										Math.abs(tempY - pSceneTouchEvent.getY()),Math.abs((tempX - pSceneTouchEvent.getX())))    )     >30  
						&&    	     Math.abs(tempY - pSceneTouchEvent.getY())  >  AppConsts.GAME_HEIGHT*.05f    ) {

					appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CLICK);
					
					// Restarts at zero for each swipe, so the tip label shows only this order's
					// tips.
					mComleteOrderTip = 0;

					// A non-empty tray is cashed in. The order box shrinks, the customer slides
					// off to the left or right at random (each with its own easing) over 2 seconds
					// from x 75, the tray shrinks, and the cash and tips are added. An empty tray
					// takes the else branch and counts as a lost customer.
					if (layerServedOrderElements
							.getChildCount() > 0) {
						mTutorialHand.setVisible(false);
						// Clearing first leaves the one-second shrink to zero as the only modifier
						// acting on the box.
						mOrderBox.clearEntityModifiers();
						mOrderBox
								.registerEntityModifier(new ScaleModifier(
										1, 1, 0,
										new IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												// Dollar particles spawn for as long as the box
												// shrinks, with the cash sound at the start. The
												// tray's finish listener also switches spawning off.
												particleSystemCash
														.setParticlesSpawnEnabled(true);
												appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_CASH);
												
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												particleSystemCash
														.setParticlesSpawnEnabled(false);
											}
										}, EaseBackIn.getInstance()));

						// move the customer off the screen
						if (Math.random() > 0.5)
							layerCustomerManager
									.getCurrentCustomer()
									.registerEntityModifier(
											new MoveXModifier(
													2,
													ApplicationController.getInstance().getX(75),
													-AppConsts.GAME_WIDTH,
													EaseCircularOut
															.getInstance()));
						else
							layerCustomerManager
									.getCurrentCustomer()
									.registerEntityModifier(
											new MoveXModifier(
													2,
													ApplicationController.getInstance().getX(75),
													AppConsts.GAME_WIDTH,
													EaseStrongOut
															.getInstance()));

						// shrink the served items away
						layerServedOrderElements
								.registerEntityModifier(new SequenceEntityModifier(
										new ScaleModifier(
												2,
												1,
												0,
												new IEntityModifierListener() {

													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														// The scale center is set when the shrink starts, so
														// the tray collapses toward (GAME_WIDTH / 2, y 480).
														// The running flag blocks swipes and item taps until
														// the shrink ends.
														layerServedOrderElements
																.setScaleCenter(
																		AppConsts.GAME_WIDTH / 2,
																		appController
																				.getY(480));
														isLayerServedOrderElementsAnimationRunning = true;
													}

													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														// Cleanup is handed to the next onManagedUpdate
														// pass, which detaches the customer, empties the
														// tray, hides the order box and restores the tray
														// scale that this shrink left at 0.
														isOrderCompleted = true;
														isLayerServedOrderElementsAnimationRunning = false;
														particleSystemCash
																.setParticlesSpawnEnabled(false);
													}
												},
												EaseElasticInOut.getInstance())));
						// updating the cash and tip values
						for (int i = 0; i < listServedOrderElements.size(); i++) {
							// For each served id, the category is id / 5 and the level is id −
							// category × 5 + 1. For example, id 13 gives category 2 and level 4,
							// so income is getItemWorth(BASEITEMINCOME[2], 4). The tip comes from
							// getBonusTip with that worth and how long this customer's timer has
							// run. The tip is added to cash, to this order's tip and to the day's
							// tip.
							mGameCash = mGameCash
									+ GamePrefs
											.getItemWorth(
													AppConsts.BASEITEMINCOME[listServedOrderElements
															.get(i) / 5],
													listServedOrderElements
															.get(i)
															- (listServedOrderElements
																	.get(i) / 5 * 5)
															+ 1);
							mGameSingleItemTip = GamePrefs
									.getBonusTip(GamePrefs
											.getItemWorth(
													AppConsts.BASEITEMINCOME[listServedOrderElements
															.get(i) / 5],
													listServedOrderElements
															.get(i)
															- (listServedOrderElements
																	.get(i) / 5 * 5)
															+ 1),
											layerCustomerManager
													.getCurrentCustomer().mTimeHandlerCustomerManager
													.getTimerSecondsElapsed());
							mGameCash = mGameCash + mGameSingleItemTip;
							mComleteOrderTip = mComleteOrderTip
									+ mGameSingleItemTip;
							mGameTip = mGameTip + mGameSingleItemTip;
							// The cash texts are reset and their effect re-registered for every
							// item. The label ends showing the cash after the last item.
							mTxtCashValue.reset();
							mTxtTip.reset();
							mTxtTip.clearEntityModifiers();
							appController.registerTxtEntityModifier(mTxtCash);
							appController
									.registerTxtEntityModifier(mTxtCashValue);
							mTxtCashValue.setText(" $"
									+ appController.formatFloat(mGameCash));

						}
						// The tip label rises from y 400 to y 100 while fading to transparent,
						// both over 2 seconds.
						mTxtTip.setText("Tip : $"
								+ appController
										.formatFloat(mComleteOrderTip));
						mTxtTip.registerEntityModifier(new ParallelEntityModifier(
								
								new MoveYModifier(
										2,
										appController.getY(400),
										appController.getY(100),
										new IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}
										}) ,
										new AlphaModifier(2,
										1,
										0,
										new IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}
										})));

						// An item tap adds only ids that are in the order and not yet on the tray.
						// So equal sizes mean every ordered item was served, and the order counts
						// as completed; otherwise it counts as incomplete.
						if (listServedOrderElements.size() == layerCustomerManager
								.getCurrentCustomer().mListOrderItemIds.size())
							mGameTotalOrdersCompleted++;
						else
							mGameTotalOrdersInComplete++;

						// Called after this order's cash was added, so these earnings already
						// count toward the unlock thresholds.
						unlockItems();
					} else {
						Log.i(TAG, "OrderCompleted.....onManageUpdate");
						Log.i(TAG, "OrderCompleted.....Zero");
						// Empty-tray swipe: the flag lets onManagedUpdate remove the customer on
						// the next pass, and the customer is counted as lost.
						isOrderCompleted = true;
						mGameTotalCustomersLost++;
					}
					// Clears the missing-item highlights set by onManagedUpdate from all 4 buttons
					// and all 5 slots of each strip. The loops rely on exactly four strips of five
					// slots.
					for (int i = 0; i < 4; i++) {
						mListMainItemCat.get(i).clearEntityModifiers();
						mListMainItemCat.get(i).setScale(1);
						mListMainItemCat.get(i).setRotation(0);
						for (int j = 0; j < 5; j++) {
							((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground
									.clearEntityModifiers();
							((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground
									.setScale(1);
							((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity.getChildByIndex(i)).scrollBox.getChildByIndex(j)).mComponentBackground
									.setRotation(0);
						}
					}
					// setting the achievement status
					SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_COS,
							mGameTotalOrdersCompleted
									+ GamePrefs.getTotalOrdersCompleted());
					// Achievement values join this day's counters to the totals stored in
					// GamePrefs. ACH_ID_COS and ACH_ID_TCS count completed orders (TCS adds
					// incomplete ones too), ACH_ID_TE adds day cash to stored earned cash, and
					// ACH_ID_EIAD and ACH_ID_CSIAD use this day's values alone.
					SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_TCS,
							mGameTotalOrdersCompleted
									+ mGameTotalOrdersInComplete
									+ GamePrefs.getTotalOrdersCompleted()
									+ GamePrefs.getTotalOrdersIncomplete());
					SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_TE, mGameCash
							+ GamePrefs.getTotalEarnedCash());
					SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_EIAD, mGameCash);
					SceneAchievements.setAchievementStatus(AppConsts.ACH_ID_CSIAD,
							mGameTotalOrdersCompleted + mGameTotalOrdersInComplete);

				}
				// The swipe logic never claims the event itself; the result comes from the
				// superclass.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};	
		// Alpha 0 makes the serve area invisible while it still receives touches.
		mServe.setColor(new Color(0.8f,0.5f,0.2f,0));
		
		// Attached after all layers, so it is the top child of the scene.
		attachChild(mServe);

		mPauseRect = new CustomRectangle(
				appController.getX(20),
				appController.getY(310),
				appController.getX(100),
				appController.getY(100),
				appController.getActivityGameplay().getVertexBufferObjectManager()
				) {
			
			@Override
			public void onAttached() {
				registerTouchArea(this);
				super.onAttached();
			}
			
			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						 ) {		
					if (((SpriteParticleSystem)layerParticleSystem.getLastChild()).isParticlesSpawnEnabled()!=true){
						((SpriteParticleSystem)layerParticleSystem.getLastChild()).setParticlesSpawnEnabled(true);
					}else
						((SpriteParticleSystem)layerParticleSystem.getLastChild()).setParticlesSpawnEnabled(false);
					
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
			}
		};
		mPauseRect.setColor(new Color(0.5f,0,.2f,.5f));
	
		// Point emitter at mDollarStack's position plus an offset. It spawns 10 to 20 particles
		// per second with at most 30 alive, using the single-dollar texture region.
		particleSystemCash = new SpriteParticleSystem(
				new PointParticleEmitter(
						mDollarStack.getX() + appController.getX(190),
						mDollarStack.getY() +appController.getY(360)
						), RATE_MIN, RATE_MAX, PARTICLES_MAX,
				appController.getTpTextureAbstract2().get(TpAbstract2.DOLLARSINGLE_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		// Each particle gets a negative acceleration on both axes and expires after 1 second.
		particleSystemCash.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				-appController.getX(290), -appController.getY(650)));
		particleSystemCash
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						1));
		// Scale runs from getX(0.85) to getX(1.35) over 0 to 2 seconds. Since particles expire at
		// 1 second, they reach only about the middle of that range.
		particleSystemCash.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2, appController.getX(0.85f),appController.getX(1.35f) ));
		// Spawning starts off; the order-box shrink listener switches it on and off.
		particleSystemCash.setParticlesSpawnEnabled(false);
		mDollarStack.attachChild(particleSystemCash);
	}

	/**
	 * Freezes scene updates, which also stops the day clock, then shows a two-button dialog. The
	 * callbacks turn updates back on. In rating mode, callback 1 records the app as rated and
	 * opens the rating flow, and callback 2 returns to the menu. In menu mode, callback 1 returns
	 * to the menu, and callback 2 only closes the dialog so play resumes.
	 */
	@Override
	public void onBackPressed() {
		setIgnoreUpdate(true);
		// The dialog and its callbacks are built once; the message check below runs on every
		// press.
		if (alertDialog == null) {
			setIgnoreUpdate(true);
			alertDialog = appController.getAlertDialog(R.string.app_name, dialogMsg, "Yes", "No",
					new ICustomMethodCallback() {

						@Override
						public void customMethodCallback1() {
							// Rating path: updates resume, a 'GameplayRateUs' event is reported
							// through generateGAEvent, the app is marked rated, the stats scene's
							// rate button is detached, and the rating flow opens.
							if (showRateUs) {
								setIgnoreUpdate(false);
								appController.generateGAEvent(AppConsts.GA_CATEGORY,
										AppConsts.GA_ACTION, "GameplayRateUs", null);
								GamePrefs.setAppRated(true);
								appController.getSceneStats().mBtnRateUs.detachSelf();
								appController.rateUs(appController.getActivityGameplay());
							} else {
								setIgnoreUpdate(false);
								// Return to menu: the loading scene is shown, and a one-second
								// timer on it unregisters itself so it fires once, then fades the
								// loading scene out. When the fade starts the order is cleared;
								// when it ends the main menu becomes the scene and, if music is
								// on, gameplay music pauses and menu music resumes, looping.
								appController.getGameEngine().setScene(appController.getSceneLoading());
								appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
										appController.getSceneLoading().setAlpha(1);
										appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(
												AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifierListener() {

													@Override
													public void onModifierStarted(IModifier<IEntity> pModifier,
															IEntity pItem) {
														appController.getSceneMainMenu().mLayerCustomAds.reinitializeAds();
														// clear the order in progress
														if (layerCustomerManager.getCurrentCustomer() != null) {
															isOrderCompleted = false;
															layerCustomerManager.getCurrentCustomer().detachSelf();
															listServedOrderElements.clear();
															for (int i = 0; i < mOrderBox.getChildCount(); i++)
																mOrderBox.getChildByIndex(i).setVisible(false);
															mOrderBox.setVisible(false);
															mOrderBox.detachChildren();
															layerServedOrderElements.detachChildren();
															layerServedOrderElements.setScale(1);
														}
													}

													@Override
													public void onModifierFinished(IModifier<IEntity> pModifier,
															IEntity pItem) {
														appController.getGameEngine().setScene(appController.getSceneMainMenu());
														appController.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.CBMAINMENU);
														if (GamePrefs.isMusicOn()) {
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
														}
													}
												}));
									}
								}));
							}
							// cancel is wrapped so a failure is only printed and does not break
							// the engine callback.
							try {
								alertDialog.cancel();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void customMethodCallback2() {
							// Updates resume on this button in both modes. In rating mode it
							// leaves for the menu with the same steps as callback 1's menu path;
							// otherwise it only closes the dialog.
							setIgnoreUpdate(false);
							if (showRateUs) {
								setIgnoreUpdate(false);
								appController.getGameEngine().setScene(appController.getSceneLoading());
								appController.getSceneLoading().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										appController.getSceneLoading().unregisterUpdateHandler(pTimerHandler);
										appController.getSceneLoading().setAlpha(1);
										appController.getSceneLoading().registerEntityModifier(new FadeOutModifier(
												AppConsts.FADEOUTTIME_LOADINGSCENE, new IEntityModifierListener() {

													@Override
													public void onModifierStarted(IModifier<IEntity> pModifier,
															IEntity pItem) {
														appController.getSceneMainMenu().mLayerCustomAds.reinitializeAds();
														// clear the order in progress
														if (layerCustomerManager.getCurrentCustomer() != null) {
															isOrderCompleted = false;
															layerCustomerManager.getCurrentCustomer().detachSelf();
															listServedOrderElements.clear();
															for (int i = 0; i < mOrderBox.getChildCount(); i++)
																mOrderBox.getChildByIndex(i).setVisible(false);
															mOrderBox.setVisible(false);
															mOrderBox.detachChildren();
															layerServedOrderElements.detachChildren();
															layerServedOrderElements.setScale(1);
														}
													}

													@Override
													public void onModifierFinished(IModifier<IEntity> pModifier,
															IEntity pItem) {
														appController.getGameEngine().setScene(appController.getSceneMainMenu());
														appController.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.CBMAINMENU);
														if (GamePrefs.isMusicOn()) {
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
															appController.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].setLooping(true);
														}
													}
												}));
									}
								}));
							}
							try {
								alertDialog.cancel();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void customMethodCallback3() {
						}
					});
		}
		// Math.random() > 0.3 passes on about 70% of presses. Rating mode also needs the app not
		// yet rated and at least 2 items unlocked in category C.
		if (Math.random() > 0.3f && !GamePrefs.isAppRated() && GamePrefs.getTotalItemsUnlockedCatC() >= 2) {
			showRateUs = true;
			dialogMsg = "Rate Us.";
		} else {
			showRateUs = false;
			dialogMsg = "Return to Menu";
		}
		// Set after the choice above, so the reused dialog shows the message for this press.
		alertDialog.setMessage(dialogMsg);
		// Android views may be shown only on the UI thread, so show is posted to the activity
		// instead of being called here.
		appController.getActivityGameplay().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				alertDialog.show();
			}
		});
	}
	
	/** managed update handler */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		/** clean up after a finished order */
		if (isOrderCompleted) {
			// Cleanup after a served or lost order, driven by the flag that the swipe handler or
			// tray listener set. Doing it on the update pass keeps detaching out of the touch and
			// modifier callbacks. The hand prompt is cancelled for the next customer.
			Log.i(TAG, "OrderCompleted.....onManageUpdate");
			isOrderCompleted = false;
			showHandAnimation = false;
			mTutorialHand.setVisible(false);
			// The customer may already be gone, so it is detached only when present.
			if (layerCustomerManager.getCurrentCustomer() != null) {
				layerCustomerManager.getCurrentCustomer().detachSelf();
				}
			listServedOrderElements.clear();
			// Order-box children are hidden before they are detached, and the tray gets back the
			// scale of 1 that its shrink took to 0.
			for (int i = 0; i < mOrderBox.getChildCount(); i++)
				mOrderBox.getChildByIndex(i).setVisible(false);
			mOrderBox.setVisible(false);
			mOrderBox.detachChildren();
			layerServedOrderElements.detachChildren();
			layerServedOrderElements.setScale(1);
		}

		// The day ends only when the clock has run out and the customer layer is empty. If music
		// is on, gameplay music is paused when playing and menu music resumes, looping. Day totals
		// are saved, the game-over text and ads are refreshed, and the game-over scene is set.
		// This scene then stops updating, so the block does not run again until it is current once
		// more.
		if (isDayOver && layerCustomerManager.mCustomerEntity.getChildCount() == 0) {
			if (GamePrefs.isMusicOn()) {
				// pause the game music
				if(appController
						.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].isPlaying())
					appController
							.getArrayMusic()[AppConsts.PLAY_MUSIC_GAMEPLAY].pause();
				// play the main menu music
				appController
						.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU].resume();
				appController
						.getArrayMusic()[AppConsts.PLAY_MUSIC_MAINMENU]
						.setLooping(true);
			}
			
			appController.getSceneGameplay().updateGamePrefsOnDayEnd();
			appController.getSceneGameOver().updateText();
			appController.getSceneGameOver()
					.mLayerCustomAds.reinitializeAds();
			appController.getGameEngine().setScene(
					appController.getSceneGameOver());
		}
		
		/** highlighting the missing items if the user is in some trouble */
		if(layerCustomerManager!=null &&
				layerCustomerManager.getCurrentCustomer()!=null && 
				layerCustomerManager.getCurrentCustomer().mTimeHandlerCustomerManager.getTimerSecondsElapsed()>AppConsts.CUSTOMER_PATIENCE_LIMIT*0.6
				&& layerCustomerManager.getCurrentCustomer().mTimeHandlerCustomerManager.getTimerSecondsElapsed()<AppConsts.CUSTOMER_PATIENCE_LIMIT*0.85
				){
			// Highlighting runs while the customer has waited between 60% and 85% of
			// CUSTOMER_PATIENCE_LIMIT; for a limit of 20 that is from 12 to 17 seconds. An ordered
			// item qualifies if it is unlocked and not on the tray, and only while none of the
			// four buttons has a modifier. Registering on one button makes that check fail for the
			// rest of this loop and for later frames, so at most one item is marked at a time.
			for (int i = 0; i < layerCustomerManager.getCurrentCustomer().mListOrderItemIds.size(); i++) {
				if (listServedOrderElements
						.contains(layerCustomerManager.getCurrentCustomer().mListOrderItemIds
								.get(i)) != true && GamePrefs.isItemUnlocked(layerCustomerManager.getCurrentCustomer().mListOrderItemIds.get(i))==true && mMainItemCatA.getEntityModifierCount()==0&& mMainItemCatB.getEntityModifierCount()==0&& mMainItemCatC.getEntityModifierCount()==0 && mMainItemCatD.getEntityModifierCount()==0) {
						// The highlight zooms and rotates both the category button (id / 5) and
						// the item's slot background (id % 5) in that category's strip. The slot's
						// rotation center is set to its middle before its rotation is registered,
						// so it turns in place.
						mListMainItemCat
						.get( layerCustomerManager.getCurrentCustomer().mListOrderItemIds
								.get(i)/5)
						.registerEntityModifier(Utility.getInstance().zoomInOutModifier());

						((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
								.getChildByIndex(layerCustomerManager
										.getCurrentCustomer().mListOrderItemIds
										.get(i) / 5)).scrollBox
								.getChildByIndex(layerCustomerManager
										.getCurrentCustomer().mListOrderItemIds
										.get(i) % 5)).mComponentBackground
						.registerEntityModifier(Utility.getInstance().zoomInOutModifier());
						
						mListMainItemCat
						.get( layerCustomerManager.getCurrentCustomer().mListOrderItemIds
								.get(i)/5)
						.registerEntityModifier(Utility.getInstance().rotateModifier());
						
							((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
									.getChildByIndex(layerCustomerManager
											.getCurrentCustomer().mListOrderItemIds
											.get(i) / 5)).scrollBox
									.getChildByIndex(layerCustomerManager
											.getCurrentCustomer().mListOrderItemIds
											.get(i) % 5)).mComponentBackground
											.setRotationCenterX(
													((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
															.getChildByIndex(layerCustomerManager
																	.getCurrentCustomer().mListOrderItemIds
																	.get(i) / 5)).scrollBox
															.getChildByIndex(layerCustomerManager
																	.getCurrentCustomer().mListOrderItemIds
																	.get(i) % 5)).mComponentBackground.getWidth()/2);
											((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
													.getChildByIndex(layerCustomerManager
															.getCurrentCustomer().mListOrderItemIds
															.get(i) / 5)).scrollBox
													.getChildByIndex(layerCustomerManager
															.getCurrentCustomer().mListOrderItemIds
															.get(i) % 5)).mComponentBackground
													.setRotationCenterY(
															((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
																	.getChildByIndex(layerCustomerManager
																			.getCurrentCustomer().mListOrderItemIds
																			.get(i) / 5)).scrollBox
																	.getChildByIndex(layerCustomerManager
																			.getCurrentCustomer().mListOrderItemIds
																			.get(i) % 5)).mComponentBackground.getHeight()/2);
						
						((ScrollContainerComponentEntity) ((ScrollContainerEntity) layerClippingEntity
								.getChildByIndex(layerCustomerManager
										.getCurrentCustomer().mListOrderItemIds
										.get(i) / 5)).scrollBox
								.getChildByIndex(layerCustomerManager
										.getCurrentCustomer().mListOrderItemIds
										.get(i) % 5)).mComponentBackground
						.registerEntityModifier(Utility.getInstance().rotateModifier());
						
				}
			}
		}
		
		// Shows the hand once the tray holds every unlocked ordered item and the wait has passed
		// 60% of patience, but not during the tray shrink. The flag is cleared first, so each
		// setting gives one showing.
		if(layerCustomerManager!=null &&
				layerCustomerManager.getCurrentCustomer()!=null && 
				layerCustomerManager.getCurrentCustomer().mTimeHandlerCustomerManager.getTimerSecondsElapsed()>AppConsts.CUSTOMER_PATIENCE_LIMIT*0.6
				&& showHandAnimation
				&& !isLayerServedOrderElementsAnimationRunning){
			showHandAnimation = false;
			// call the hand tutorial
			showHandAnimation();
		}
		
		// The superclass call comes after the flag checks, so this frame's handlers, modifiers and
		// children run on the state they left behind.
		super.onManagedUpdate(pSecondsElapsed);
	}

	// ///////////////////// LAYER	INITIALIZATION
	@Override
	public void initializeLayers() {
		// layerClippingEntity is not created here: subItemsContainerInitialization builds it
		// during initializeLayersComponents. mLayerCustomAds takes this scene as its argument.
		layerCustomerManager = new CustomerManager();
		layerBgComponents = new CustomEntity();
		layerMainItems = new CustomEntity();
		layerSubItems = new CustomEntity();
		layerOrderBoxAndOrderElements = new CustomEntity();
		layerServedOrderElements = new CustomEntity();
		layerText = new CustomEntity();
		layerParticleSystem = new CustomEntity();
		layerTutorial = new CustomEntity();
		mLayerCustomAds = new CustomAds(this);
		layerItemUnlockNotification = new CustomEntity();
	}

	// ///////////////////// LAYER CREATING LAYER COMPONENTS INSTANCES
	@Override
	public void initializeLayersComponents() {
		// initializeBgComponents must come first, because initializeMainItems positions the
		// buttons from mBgFront. abstractInitialization attaches texts to layerText, which
		// initializeLayers created, and then builds the strips.
		initializeBgComponents();
		initializeMainItems();
		abstractInitialization();
		initializeUnlockItemNotificationComponents();
	}

	// ///////////////////// LAYER POPULATION
	@Override
	public void populateLayers() {
		// In the same layer, mSelfPromoBar is attached before mBgFront, so the front background is
		// drawn over it where they overlap.
		layerBgComponents.attachChild(mSelfPromoBar);
		layerBgComponents.attachChild(mBgFront);
		layerMainItems.attachChild(mMainItemCatA);
		layerMainItems.attachChild(mMainItemCatB);
		layerMainItems.attachChild(mMainItemCatC);
		layerMainItems.attachChild(mMainItemCatD);
		layerSubItems.attachChild(layerClippingEntity);
		layerOrderBoxAndOrderElements.attachChild(mOrderBox);
		
		// Day 0 gets panels A then B, and day 1 gets C. The hand is attached last on every day, so
		// it is drawn above any panel.
		if(GamePrefs.getDayCurrent()==0){
			layerTutorial.attachChild(mTutorialA);
			layerTutorial.attachChild(mTutorialB);
		}
		if(GamePrefs.getDayCurrent()==1){
					layerTutorial.attachChild(mTutorialC);
		}
		layerTutorial.attachChild(mTutorialHand);
		
	}

	// ///////////////////// LAYER FORMATION
	@Override
	public void attachLayers() {
		// Attach order sets draw order from back to front: back image, customers, particle layer,
		// front background, buttons, strips, order box, tray, texts, tutorial, ads, and the unlock
		// notification on top. Customers are drawn after mBgBack but before the front layers.
		attachChild(mBgBack);
		attachChild(layerCustomerManager);
		attachChild(layerParticleSystem);
		attachChild(layerBgComponents);
		attachChild(layerMainItems);
		attachChild(layerSubItems);
		attachChild(layerOrderBoxAndOrderElements);
		attachChild(layerServedOrderElements);
		attachChild(layerText);
		attachChild(layerTutorial);
		attachChild(mLayerCustomAds);
		attachChild(layerItemUnlockNotification);
	}

	// ///////////////////////////////////////
	public void initializeBgComponents() {
		// Sprites are created at placeholder positions; most get their final size and position at
		// the end of this method.
		mSelfPromoBar = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SELFPROMOBAR_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		mScoreBar = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SCOREBAR_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		mDollarStack = new CustomSprite(
				5,
				0,
				appController.getTpTextureAbstract2().get(TpAbstract2.DOLLARSTACK_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		mBgFront = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.GAMEPLAYBG_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		// The back image keeps its constructor position of (85, 125) and is not moved again here.
		mBgBack = new CustomSprite(
				85,
				125,
				appController.getTpTextureAbstract().get(TpAbstract.BGGAMEPLAY_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		mSubItemBar = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBAR_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());

		mAdBg = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.ADBG_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		
		// Panel A freezes scene updates when attached, so the day does not run while it is shown.
		// A tap (ACTION_UP) resumes updates so the slides can play: A moves off to the left and B
		// comes in from the right, both over 1 second. When B arrives, A is detached and updates
		// freeze again, so B waits for its own tap.
		mTutorialA = new CustomSprite(
				0,
				70,
				appController.getTpTextureTutorial().get(TpTutorial.TUTORIALA_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()){

			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				
				// Freezing here makes the clock and the customer flow wait until the player
				// dismisses the tutorial.
				SceneGamePlay.this.setIgnoreUpdate(true);
				
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && tempTutorialTouchEnabled) {
					
					SceneGamePlay.this.setIgnoreUpdate(false);
					
					tempTutorialTouchEnabled = false;
					registerEntityModifier(new MoveXModifier(1,0, -AppConsts.GAME_WIDTH));
					mTutorialB.registerEntityModifier(new MoveXModifier(1, AppConsts.GAME_WIDTH,0,
							new IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,
										IEntity pItem) {
									// The day clock restarts when B starts sliding in.
									mGameTime = 0;
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									appController.detachSafely(mTutorialA);
									tempTutorialTouchEnabled = true;
									SceneGamePlay.this.setIgnoreUpdate(true);

									
								}
							}));

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		mTutorialB = new CustomSprite(
				0,
				70,
				appController.getTpTextureTutorial().get(TpTutorial.TUTORIALB_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()){

			@Override
			public void onAttached() {
				
				// When attached, B moves itself one screen width to the right, so it waits
				// off-screen until A's tap slides it in.
				mTutorialB.setX(AppConsts.GAME_WIDTH);
				registerTouchArea(this,0);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// A tap on B resumes updates, slides B off to the left in 1 second, restarts the
				// clock as the slide begins and detaches B at the end. Updates stay on afterwards,
				// so play starts.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && tempTutorialTouchEnabled) {
					
					SceneGamePlay.this.setIgnoreUpdate(false);
					
					tempTutorialTouchEnabled = false;
					
					registerEntityModifier(new MoveXModifier(1, 0,-AppConsts.GAME_WIDTH,
							new IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,
										IEntity pItem) {
									mGameTime = 0;
									
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									appController.detachSafely(mTutorialB);
									tempTutorialTouchEnabled = true;
									
								}
							}));

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		// Day-1 panel: freezes updates when attached; on a tap it resumes them, slides off to the
		// left, restarts the clock and detaches itself.
		mTutorialC = new CustomSprite(
				0,
				70,
				appController.getTpTextureTutorial().get(TpTutorial.TUTORIALC_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()){

			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				
				SceneGamePlay.this.setIgnoreUpdate(true);
				
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea(this);
				super.onDetached();
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && tempTutorialTouchEnabled) {
					
					SceneGamePlay.this.setIgnoreUpdate(false);
					
					tempTutorialTouchEnabled = false;
					
					registerEntityModifier(new MoveXModifier(1, 0,-AppConsts.GAME_WIDTH,
							new IEntityModifierListener() {
								
								@Override
								
								public void onModifierStarted(IModifier<IEntity> pModifier,
										IEntity pItem) {
									mGameTime = 0;
									
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,
										IEntity pItem) {
									appController.detachSafely(mTutorialC);
									tempTutorialTouchEnabled = true;
									
								}
							}));

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		// All panels are stretched to the full game width.
		mTutorialA.setWidth(AppConsts.GAME_WIDTH);
		mTutorialB.setWidth(AppConsts.GAME_WIDTH);
		mTutorialC.setWidth(AppConsts.GAME_WIDTH);
		
		
		// The hand is shrunk to 70% and loops two vertical sweeps from y 450 to y 120, each 2
		// seconds long. When the second sweep ends, the hand is hidden, frozen and parked at x
		// −300. The loop waits there until showHandAnimation turns updates back on, so each
		// showing gives two sweeps.
		mTutorialHand = new CustomSprite(
				0,
				0,
				appController.getTpTextureTutorial().get(TpTutorial.HAND_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mTutorialHand.setSize(mTutorialHand.getWidth()*.7f, mTutorialHand.getHeight()*.7f);
		
		mTutorialHand.setX(appController.getX(240));
		mTutorialHand.setY(appController.getY(450));
		mTutorialHand.registerEntityModifier(
						new LoopEntityModifier(
						new SequenceEntityModifier(new MoveYModifier(2, appController.getY(450), appController.getY(120),
						new IEntityModifierListener() {				
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
							}		
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
							}
						} , EaseCircularInOut.getInstance()),
				new MoveYModifier(2, appController.getY(450), appController.getY(120),
						new IEntityModifierListener() {				
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
							}		
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								mTutorialHand.setVisible(false);
								mTutorialHand.setIgnoreUpdate(true);
								mTutorialHand.setX(-appController.getX(300));
							}
						} , EaseCircularInOut.getInstance()))
				));
		// Starts hidden, frozen and off-screen.
		mTutorialHand.setIgnoreUpdate(true);
		mTutorialHand.setVisible(false);
		mTutorialHand.setX(-appController.getX(300));
		
		
		// / setting the position for background Components
		mBgFront.setSize(appController.getX(480), appController.getY(666));
		mSubItemBar.setSize(appController.getX(458),appController.getY(110));
		mSelfPromoBar.setPosition(appController.getX(0), appController.getY(0));
		// The front background starts right below the promo bar.
		mBgFront.setPosition(appController.getX(0), mSelfPromoBar.getY()+mSelfPromoBar.getHeight());
		mScoreBar.setPosition(appController.getX(0), 0);
		
		// Sub-item bar at 10.5 across and 40 below the front background's vertical middle.
		mSubItemBar.setPosition(appController.getX(10.5f), mBgFront.getY()
				+ mBgFront.getHeight() / 2 + appController.getY(40));
		// Ad background placed so its bottom sits 5 above the bottom of the front background.
		mAdBg.setPosition(appController.getX(0), mBgFront.getY()
				+ mBgFront.getHeight() - mAdBg.getHeight()-appController.getY(5));

		// / attaching the background components
		mScoreBar.attachChild(mDollarStack);
		// The dollar stack is nested in the score bar, which is nested in the front background, so
		// their positions are relative to these parents.
		mBgFront.attachChild(mScoreBar);
		mBgFront.attachChild(mSubItemBar);
		mBgFront.attachChild(mAdBg);
	}

	// ///////////////////////////////////////////
	public void initializeMainItems() {

		// Category button A. DOWN returns true so the button holds the gesture and receives the
		// UP. On UP it plays the tap sound, shrinks itself to 0.8 and puts the others back to 1.
		// If its strip is not already showing and no strip swap is running, it swaps the visible
		// strip out for this one.
		mMainItemCatA = new CustomSprite(0, 0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.MAINITEMCATA_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				super.onAttached();
			}

			@Override
			public void onDetached() {
				unregisterTouchArea( this);
				super.onDetached();
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
					
					return true;
				}
				else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {
					playSound(AppConsts.PLAY_SFX_TAP);
					mMainItemCatA.setScale(0.8f);
					mMainItemCatB.setScale(1);
					mMainItemCatC.setScale(1);
					mMainItemCatD.setScale(1);
					if (layerSubItemsCatA.scrollBox.isVisible() != true
							&& islayerSubItemsModifierAnimationRunning != true) {
						// Finds the strip that is now visible and swaps it with A's strip; the
						// method returns after the first match.
						for (int i = 0; i < layerClippingEntity.getChildCount(); i++) {
							if (((ScrollContainerEntity) layerClippingEntity
									.getChildByIndex(i)).scrollBox.isVisible()==true) {
								entityModifierMainItems(((ScrollContainerEntity) layerClippingEntity
										.getChildByIndex(i)).scrollBox,
										((layerSubItemsCatA.scrollBox)));
								return true;	
							}
						}
						

					}
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,pTouchAreaLocalY);
			}
		};

		mMainItemCatB = new CustomSprite(0, 0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.MAINITEMCATB_ID),
				appController.getActivityGameplay()
						.getVertexBufferObjectManager()) {

			// Adds a lock sprite while stored earned cash is below the category price and the
			// category is not marked unlocked. Any child makes the touch checks below fail;
			// unlockItems detaches it.
			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				// lock sign until the category is unlocked
				if (GamePrefs.getTotalEarnedCash() < AppConsts.UNLOCK_PRICE_CATB
						&& GamePrefs.isUnlockedCatB() != true)
					attachChild(new CustomSprite(
							26,
							12,
									appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.LOCK_ID),
							appController.getActivityGameplay()
									.getVertexBufferObjectManager()));
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea( this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Locked button (child count above 0): DOWN and UP both fall through to the
				// superclass, so the tap does nothing. Unlocked, it acts like button A.
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && mMainItemCatB.getChildCount() == 0) {
					return true;
				}
				else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP && mMainItemCatB.getChildCount() == 0) {	
					playSound(AppConsts.PLAY_SFX_TAP);
					mMainItemCatA.setScale(1);
					mMainItemCatB.setScale(0.8f);
					mMainItemCatC.setScale(1);
					mMainItemCatD.setScale(1);
					
					if (layerSubItemsCatB.scrollBox.isVisible() != true
							&& islayerSubItemsModifierAnimationRunning != true) {
							for (int i = 0; i < layerClippingEntity.getChildCount(); i++) {
										if (((ScrollContainerEntity) layerClippingEntity
												.getChildByIndex(i)).scrollBox.isVisible()==true) {
											entityModifierMainItems(((ScrollContainerEntity) layerClippingEntity
													.getChildByIndex(i)).scrollBox,
													((layerSubItemsCatB.scrollBox)));
											return true;	
										}
									}		

					}
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mMainItemCatC = new CustomSprite(0, 0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.MAINITEMCATC_ID),
				appController.getActivityGameplay()
						.getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				// lock sign until the category is unlocked
				if (GamePrefs.getTotalEarnedCash() < AppConsts.UNLOCK_PRICE_CATC
						&& GamePrefs.isUnlockedCatC() != true)
					attachChild(new CustomSprite(
							26,
							12,
									appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.LOCK_ID),
							appController.getActivityGameplay()
									.getVertexBufferObjectManager()));
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea( this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && mMainItemCatC.getChildCount() == 0) {
					return true;
				}
				else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP && mMainItemCatC.getChildCount() == 0) {
					playSound(AppConsts.PLAY_SFX_TAP);		
					mMainItemCatA.setScale(1);
					mMainItemCatB.setScale(1);
					mMainItemCatC.setScale(0.8f);
					mMainItemCatD.setScale(1);
					
					if (layerSubItemsCatC.scrollBox.isVisible() != true
							&& islayerSubItemsModifierAnimationRunning != true) {
							for (int i = 0; i < layerClippingEntity.getChildCount(); i++) {
										if (((ScrollContainerEntity) layerClippingEntity
												.getChildByIndex(i)).scrollBox.isVisible()==true) {
											entityModifierMainItems(((ScrollContainerEntity) layerClippingEntity
													.getChildByIndex(i)).scrollBox,
													((layerSubItemsCatC.scrollBox)));
											return true;	
										}
									}		

					}
					return true;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		// Category D adds no lock, so it takes taps like button A.
		mMainItemCatD = new CustomSprite(0, 0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.MAINITEMCATD_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager()) {

			@Override
			public void onAttached() {
				registerTouchArea(this,0);
				
				super.onAttached();
			}
			@Override
			public void onDetached() {
				unregisterTouchArea( this);
				super.onDetached();
			}
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
					return true;
				}
				else if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP) {
					playSound(AppConsts.PLAY_SFX_TAP);
					mMainItemCatA.setScale(1);
					mMainItemCatB.setScale(1);
					mMainItemCatC.setScale(1);
					mMainItemCatD.setScale(0.8f);
					
					if (layerSubItemsCatD.scrollBox.isVisible() != true
							&& islayerSubItemsModifierAnimationRunning != true) {
							for (int i = 0; i < layerClippingEntity.getChildCount(); i++) {
										if (((ScrollContainerEntity) layerClippingEntity
												.getChildByIndex(i)).scrollBox.isVisible()==true) {
											entityModifierMainItems(((ScrollContainerEntity) layerClippingEntity
													.getChildByIndex(i)).scrollBox,
													((layerSubItemsCatD.scrollBox)));
											return true;	
										}
									}		
					}
					return true;
				}
					
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		// Sizes are set to 95% × 83%, the rotation center is taken from that size, and then both
		// sides shrink by 0.94. For example, a 100 × 100 region becomes 95 × 83 with its center at
		// (47.5, 41.5), then 89.3 × 78.02.
		mMainItemCatA.setSize(mMainItemCatA.getWidth()*.95f, mMainItemCatA.getHeight()*.83f);
		mMainItemCatB.setSize(mMainItemCatB.getWidth()*.95f, mMainItemCatB.getHeight()*.83f);
		mMainItemCatC.setSize(mMainItemCatC.getWidth()*.95f, mMainItemCatC.getHeight()*.83f);
		mMainItemCatD.setSize(mMainItemCatD.getWidth()*.95f, mMainItemCatD.getHeight()*.83f);
		
		mMainItemCatA.setRotationCenter(mMainItemCatA.getWidth()/2, mMainItemCatA.getHeight()/2);
		mMainItemCatB.setRotationCenter(mMainItemCatB.getWidth()/2, mMainItemCatB.getHeight()/2);
		mMainItemCatC.setRotationCenter(mMainItemCatC.getWidth()/2, mMainItemCatC.getHeight()/2);
		mMainItemCatD.setRotationCenter(mMainItemCatD.getWidth()/2, mMainItemCatD.getHeight()/2);
		
		
		mMainItemCatA.setWidth(mMainItemCatA.getWidth()*.94f);
		mMainItemCatB.setWidth(mMainItemCatB.getWidth()*.94f);
		mMainItemCatC.setWidth(mMainItemCatC.getWidth()*.94f);
		mMainItemCatD.setWidth(mMainItemCatD.getWidth()*.94f);
		mMainItemCatA.setHeight(mMainItemCatA.getHeight()*.94f);
		mMainItemCatB.setHeight(mMainItemCatB.getHeight()*.94f);
		mMainItemCatC.setHeight(mMainItemCatC.getHeight()*.94f);
		mMainItemCatD.setHeight(mMainItemCatD.getHeight()*.94f);

		// A starts at x 30, and each later button starts 10 right of the previous one's right
		// edge. All bottoms sit 25 above the front background's bottom.
		mMainItemCatA.setPosition(
				appController.getX(30),
				(mBgFront.getY() + mBgFront.getHeight())
						- mMainItemCatA.getHeight() - appController.getY(25));
		mMainItemCatB
				.setPosition(
						(mMainItemCatA.getX() + mMainItemCatA.getWidth())
								+ appController.getX(10),
						(mBgFront.getY() + mBgFront.getHeight())
								- mMainItemCatB.getHeight() - appController.getY(25));
		mMainItemCatC
				.setPosition(
						(mMainItemCatB.getX() + mMainItemCatB.getWidth())
								+ appController.getX(10),
						(mBgFront.getY() + mBgFront.getHeight())
								- mMainItemCatC.getHeight() - appController.getY(25));
		mMainItemCatD
				.setPosition(
						(mMainItemCatC.getX() + mMainItemCatC.getWidth())
								+ appController.getX(10),
						(mBgFront.getY() + mBgFront.getHeight())
								- mMainItemCatD.getHeight() - appController.getY(25));
		// List order A to D equals category index, as id / 5 lookups expect.
		mListMainItemCat = new ArrayList<CustomSprite>();
		mListMainItemCat.add(mMainItemCatA);
		mListMainItemCat.add(mMainItemCatB);
		mListMainItemCat.add(mMainItemCatC);
		mListMainItemCat.add(mMainItemCatD);
	}

public void abstractInitialization() {
		
		// The order box is 15% larger than its region and hidden at start; onManagedUpdate hides
		// it again after each order.
		mOrderBox = new CustomSprite(
				230,
				130,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.ORDERBOX_ID),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mOrderBox.setVisible(false);
		
		mOrderBox.setSize(mOrderBox.getWidth()+(mOrderBox.getWidth()*.15f), mOrderBox.getHeight()+(mOrderBox.getHeight()*.15f));

		// The ticker texts start with runs of spaces, which reserve the character capacity the
		// label can later show. Time and tip get an explicit capacity of 50.
		mTxtCash = new TickerText(appController.getX(20), appController.getY(90), appController.getArrayFont()[1],
				"       ", new TickerText.TickerTextOptions(
						HorizontalAlign.CENTER, 20),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtCashValue = new TickerText(appController.getX(100), appController.getY(90), appController.getArrayFont()[1],
				"                 ", new TickerText.TickerTextOptions(
						HorizontalAlign.CENTER, 20),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		mTxtDayTime = new Text(appController.getX(300), appController.getY(90), appController.getArrayFont()[1],
				"Time : ", 50, appController.getActivityGameplay()
						.getVertexBufferObjectManager());
		mTxtTip = new Text(appController.getX(10), appController.getY(500), appController.getArrayFont()[1], "", 50,
				appController.getActivityGameplay().getVertexBufferObjectManager());
	
		// Alpha blending lets these labels fade through their modifiers.
		mTxtCash.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtCashValue.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mTxtTip.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// attaching the texts
		layerText.attachChild(mTxtCash);
		layerText.attachChild(mTxtCashValue);
		layerText.attachChild(mTxtDayTime);
		layerText.attachChild(mTxtTip);
		
		// The strips are built last, after the texts.
		subItemsContainerInitialization();
	}

	// /////////////////////////////////////////////////// SUB ITEMS CONTAINER
	// INITIALIZATION

	public void subItemsContainerInitialization() {
		
		
		// Clipping window at (5, 258), 460 wide and 100 high; strip content outside it is not
		// drawn.
		layerClippingEntity = new ClippingEntity(appController.getX(5),
				appController.getY(258), (int) appController.getX(460),
				(int) appController.getY(100));

		// initializing the containers
		listScrollItemsCatA = new ArrayList<ScrollContainerComponentEntity>();
		listScrollItemsCatB = new ArrayList<ScrollContainerComponentEntity>();
		listScrollItemsCatC = new ArrayList<ScrollContainerComponentEntity>();
		listScrollItemsCatD = new ArrayList<ScrollContainerComponentEntity>();

		// Each category gets 5 slots backed by its 5 pool entries, so category c uses subList(5c,
		// 5c + 5) in order A to D. The unlocked counts from GamePrefs decide which slots get lock
		// overlays.
		populateListsScroll(5, AppConsts.ITEM_CATA, GamePrefs.getTotalItemsUnlockedCatA(),
				listScrollItemsCatA,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID),
				mPoolManager.mPoolOrderItems.subList(0, 5));
		populateListsScroll(5, AppConsts.ITEM_CATB, GamePrefs.getTotalItemsUnlockedCatB(),
				listScrollItemsCatB,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID),
				mPoolManager.mPoolOrderItems.subList(5, 10));
		populateListsScroll(5, AppConsts.ITEM_CATC, GamePrefs.getTotalItemsUnlockedCatC(),
				listScrollItemsCatC,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID),
				mPoolManager.mPoolOrderItems.subList(10, 15) );
		populateListsScroll(5, AppConsts.ITEM_CATD, GamePrefs.getTotalItemsUnlockedCatD(),
				listScrollItemsCatD,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID),
				mPoolManager.mPoolOrderItems.subList(15,20) );
		
		// The X list is one longer than the strip has gaps: 25, then 120 for each slot after the
		// first, so 5 entries for 5 slots.
		mListPaddingSpaceY = new ArrayList<Float>();
		mListPaddingSpaceY.add(50f);
		mListPaddingSpaceX = new ArrayList<Float>();
		mListPaddingSpaceX.add(25f);
		for (int index = 1; index < listScrollItemsCatA.size(); index++) {
			mListPaddingSpaceX.add(120f);
		}

		// All four strips share the same padding lists and this scene.
		layerSubItemsCatA = new ScrollContainerEntity(
				ApplicationController.getInstance(), this, listScrollItemsCatA,
				mListPaddingSpaceX, mListPaddingSpaceY,false);
		layerSubItemsCatB = new ScrollContainerEntity(
				ApplicationController.getInstance(), this, listScrollItemsCatB,
				mListPaddingSpaceX, mListPaddingSpaceY,false);
		layerSubItemsCatC = new ScrollContainerEntity(
				ApplicationController.getInstance(), this, listScrollItemsCatC,
				mListPaddingSpaceX, mListPaddingSpaceY,false);
		layerSubItemsCatD = new ScrollContainerEntity(
				ApplicationController.getInstance(), this, listScrollItemsCatD,
				mListPaddingSpaceX, mListPaddingSpaceY,false);
		
		
		
		// Strip A starts visible at y 250 inside the window. The others are hidden at y 500 until
		// entityModifierMainItems brings one in.
		layerSubItemsCatA.scrollBox.setY(appController
				.getY(250));
		layerSubItemsCatB.scrollBox.setY(appController.getY(500));
		layerSubItemsCatC.scrollBox.setY(appController.getY(500));
		layerSubItemsCatD.scrollBox.setY(appController.getY(500));
		layerSubItemsCatA.scrollBox.setVisible(true);
		layerSubItemsCatB.scrollBox.setVisible(false);
		layerSubItemsCatC.scrollBox.setVisible(false);
		layerSubItemsCatD.scrollBox.setVisible(false);
		
		// attaching the strip in the container strip
		layerClippingEntity.attachChild(layerSubItemsCatA);
		layerClippingEntity.attachChild(layerSubItemsCatB);
		layerClippingEntity.attachChild(layerSubItemsCatC);
		layerClippingEntity.attachChild(layerSubItemsCatD);
	}

	public void initializeUnlockItemNotificationComponents() {
		// Notification pieces, all inside the outer layer. The background's children are, by
		// index: 0 the Fg layer, 1 the banner, 2 the lock back, 3 the lock front.
		// animateUnlockItemNotification addresses index 2 directly, so this attach order must be
		// kept.
		mUnlockItemNotificationParticle = new CustomAnimatedSprite(0,0, appController.getTextureCheerParticle(), appController.getActivityGameplay().getVertexBufferObjectManager());
		mUnlockItemNotificationParticle.setCurrentTileIndex(0);
		mUnlockItemNotificationBg = new CustomSprite(
				0,
				0,
				appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID).deepCopy(),
				appController.getActivityGameplay().getVertexBufferObjectManager());
		// The background is centered on the particle sprite, x = (particle width − background
		// width) / 2. For example, 200 and 100 give 50; y works the same way.
		mUnlockItemNotificationBg.setPosition(mUnlockItemNotificationParticle.getX()+(mUnlockItemNotificationParticle.getWidth()-mUnlockItemNotificationBg.getWidth())/2, mUnlockItemNotificationParticle.getY()+(mUnlockItemNotificationParticle.getHeight()-mUnlockItemNotificationBg.getHeight())/2);
		// The scale center is the particle sprite's middle, so the notification grows from its
		// center.
		layerItemUnlockNotification.setScaleCenter(mUnlockItemNotificationParticle.getX()+mUnlockItemNotificationParticle.getWidth()/2, mUnlockItemNotificationParticle.getY()+mUnlockItemNotificationParticle.getHeight()/2);
		// layer holding the sprite of the unlocked item inside the bg
		layerItemUnlockNotificationFg = new CustomEntity();
		mUnlockItemNotificationBg.attachChild(layerItemUnlockNotificationFg);
		
		// Banner from a copy of the slot background, 1.25 times as wide and 0.4 times as tall. Its
		// x of −12.5% of the background width lets the extra quarter of width hang evenly past
		// both sides, and it sits 67% of the way down.
		mUnlockItemNotificationBg.attachChild(new CustomSprite(0, 0, appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.SUBITEMBG_ID).deepCopy(), appController.getActivityGameplay().getVertexBufferObjectManager()));
		((CustomSprite)mUnlockItemNotificationBg.getLastChild()).setWidth(((CustomSprite)mUnlockItemNotificationBg.getLastChild()).getWidth()*1.25f);
		((CustomSprite)mUnlockItemNotificationBg.getLastChild()).setHeight(((CustomSprite)mUnlockItemNotificationBg.getLastChild()).getHeight()*.4f);
		mUnlockItemNotificationBg.getLastChild().setX(-mUnlockItemNotificationBg.getWidth()*0.125f);
		mUnlockItemNotificationBg.getLastChild().setY(mUnlockItemNotificationBg.getHeight()*.67f);
		// Banner label.
		mUnlockItemNotificationBg.getLastChild().attachChild(new Text(appController.getX(3+15), appController.getY(8), appController.getArrayFont()[2], "Unlocked!", appController.getActivityGameplay().getVertexBufferObjectManager()));
		
 		mUnlockItemNotificationBg.attachChild(new CustomSprite(0, 0, appController.getTpTextureAbstract().get(TpAbstract.LOCKBACK_ID), appController.getActivityGameplay().getVertexBufferObjectManager()));
		// Lock back and lock front both sit at 55% of the background width, at y −37 and y −50.
		mUnlockItemNotificationBg.getLastChild().setPosition(mUnlockItemNotificationBg.getWidth()-mUnlockItemNotificationBg.getWidth()*0.45f,-appController.getY(37));
		
		mUnlockItemNotificationBg.attachChild(new CustomSprite(0, 0, appController.getTpTextureAbstract().get(TpAbstract.LOCKFRONT_ID), appController.getActivityGameplay().getVertexBufferObjectManager()));
		mUnlockItemNotificationBg.getLastChild().setPosition(mUnlockItemNotificationBg.getWidth()-mUnlockItemNotificationBg.getWidth()*0.45f,-appController.getY(50));
	
		layerItemUnlockNotification.attachChild(mUnlockItemNotificationParticle);
		layerItemUnlockNotification.attachChild(mUnlockItemNotificationBg);
		// positioning it outside the frame
		layerItemUnlockNotification.setPosition(-appController.getX(300), appController.getY(160)-0*appController.getY(10));
	}

	/**
	 * The lock back is reset to y −37 on each call. The layer then moves on-screen to x −65 and
	 * scales from 0 to 1 over 2 seconds with a bounce.
	 */
	public void animateUnlockItemNotification() {
		mUnlockItemNotificationBg.getChildByIndex(2).setY(-appController.getY(37));
		layerItemUnlockNotification.registerEntityModifier(new ScaleModifier(2, 0, 1, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				layerItemUnlockNotification.setPosition(-appController.getX(65), appController.getY(160)-0*appController.getY(10));
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								
				// After the scale-in, the lock back rises to the lock front's y of −50 over 1
				// second.
				mUnlockItemNotificationBg.getChildByIndex(2).registerEntityModifier(new MoveYModifier(1,-appController.getY(37),-appController.getY(50), new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
				}));
				
				
				// Then a 2.5-second hold plays the particle sprite (70 ms frames, loop count 2)
				// and hides it afterwards, on tile 0. Next the layer slides back to x −300 over 2
				// seconds with EaseElasticIn. Its start x is read when the scale-in finishes,
				// which is the −65 set at the start.
				layerItemUnlockNotification.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(2.5f, new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						mUnlockItemNotificationParticle.setVisible(true);
						mUnlockItemNotificationParticle.animate(70, 2);
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						mUnlockItemNotificationParticle.setVisible(false);
						mUnlockItemNotificationParticle.setCurrentTileIndex(0);
					}
				}),
						new MoveXModifier(2, layerItemUnlockNotification.getX(), -appController.getX(300), new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// When the slide-out ends, the last unlocked-item sprite in the Fg layer
						// is detached; an empty layer is left alone.
						if(layerItemUnlockNotificationFg.getChildCount()>0)
							appController.detachSafely(layerItemUnlockNotificationFg.getLastChild());				
					}
				},EaseElasticIn.getInstance())));
				
				
			}
		}, EaseBounceOut.getInstance()));
		
	}

	// //////////////////////////////////////////////// LAYER	COMPONENTS
	// FUNCTIONALITY

	public void populateListsScroll(int pNoOfItemsToAdd, final int pMainItemId, int noOfItemsUnlockedInThisCategory,
			ArrayList<ScrollContainerComponentEntity> pListScroll, ITextureRegion pTextureBg, List<PoolOrderItems> pTextureFg) {
		// Builds one slot per index i: a touchable background holding one pooled item sprite, with
		// id pMainItemId × 5 + i. After any lock overlays are added, the item sprite is cut to
		// half size and centered in its background. For example, a background 100 wide holding an
		// item of 80 gives 40, placed at x = (100 − 40) / 2 = 30.
		for (int i = 0; i < pNoOfItemsToAdd; i++) {
			pListScroll
					.add(new ScrollContainerComponentEntity(new CustomSprite(
							0,
							0,
							pTextureBg,
							appController.getActivityGameplay()
									.getVertexBufferObjectManager()) {

						@Override
						public void onAttached() {
							registerTouchArea(this);
							super.onAttached();
						}

						@Override
						public void onDetached() {
							unregisterTouchArea( this);
							super.onDetached();
						}

						// Each event is first passed, three getParent steps up, to the owning
						// ScrollContainerEntity's click and scroll detectors, so a drag starting
						// on a slot still scrolls the strip. The handler always returns true.
						@Override
						public boolean onAreaTouched(
								TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							
							((ScrollContainerEntity) getParent()
									.getParent().getParent()).mClickDetector
									.onTouchEvent(pSceneTouchEvent);
							((ScrollContainerEntity) getParent()
									.getParent().getParent()).mScrollDetector
									.onTouchEvent(pSceneTouchEvent);						
								// Only DOWN can add an item, and not while the tray is shrinking;
								// the select sound plays for any such DOWN.
								if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN && isLayerServedOrderElementsAnimationRunning!=true) {
								
								appController.getSceneGameplay().playSound(AppConsts.PLAY_SFX_SELECT);
								
								// An item is added when a customer is present, the background has
								// only its item sprite (a locked slot also carries overlays), the
								// id is in the order, and it is not yet on the tray.
								if (layerCustomerManager.getCurrentCustomer() != null 
										&&	getChildCount() == 1
										&& layerCustomerManager.getCurrentCustomer().mListOrderItemIds
												.contains(getItemData().mId)
										&& listServedOrderElements
												.contains(getItemData().mId) != true) {
										
									// Any highlight from onManagedUpdate is cleared once the
									// player acts.
									for (int i = 0; i < 4; i++) {
										appController
												.getSceneGameplay().mListMainItemCat.get(i)
												.clearEntityModifiers();
										appController
												.getSceneGameplay().mListMainItemCat
												.get(i)
												.setScale(1);
										appController
												.getSceneGameplay().mListMainItemCat
												.get(i)
												.setRotation(0);
											for (int j = 0; j < 5; j++) {
												((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity
														.getChildByIndex(i)).scrollBox
														.getChildByIndex(j)).mComponentBackground
														.clearEntityModifiers();
												((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity
														.getChildByIndex(i)).scrollBox
														.getChildByIndex(j)).mComponentBackground
														.setScale(1);
												((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController.getSceneGameplay().layerClippingEntity
														.getChildByIndex(i)).scrollBox
														.getChildByIndex(j)).mComponentBackground
														.setRotation(0);
											}
										}
										// A pooled sprite for this id goes on the tray and the id
										// is recorded in the same order. The sprite starts at
										// scale 0, pops in over 1.3 seconds, and turns from a
										// random angle between 0 and −99 back to 0 over 1 second.
										// It is then sized to 80%.
										layerServedOrderElements
												.attachChild(mPoolManager.mPoolOrderItems
														.get(getItemData().mId)
														.obtainPoolItem());
										listServedOrderElements
												.add(getItemData().mId);
										layerServedOrderElements
												.getLastChild().setScale(0);
										layerServedOrderElements.getLastChild().registerEntityModifier(
												new ParallelEntityModifier(
												new ScaleModifier(1.3f, 0, 1, EaseElasticOut.getInstance()), 
												new RotationModifier(1, (int)-(Math.random()*100),0, EaseElasticOut.getInstance())
														));
										
										((CustomSprite) layerServedOrderElements
												.getChildByIndex(listServedOrderElements
														.size() - 1))
												.setSize(0.80f
														* ((CustomSprite) layerServedOrderElements
																.getChildByIndex(listServedOrderElements
																		.size() - 1))
																.getWidth(),
														((CustomSprite) layerServedOrderElements
																.getChildByIndex(listServedOrderElements
																		.size() - 1))
																.getHeight()
																* 0.80f);
										
										// Once the tray holds every unlocked item of the order,
										// the hand prompt is armed.
										if(listServedOrderElements.size()==layerCustomerManager.getCurrentCustomer().mNoOfUnlockedItemsInOrder)
											showHandAnimation = true;
										
										// Tray slot by count: the 1st goes to x 130, the 2nd to
										// 250, the 3rd to 10, the 4th to 370. Each is placed with
										// its bottom at y 500, so an item 60 high gets y = 500 −
										// 60 = 440 in getY units.
										if (listServedOrderElements.size() == 1) {
												
	
											layerServedOrderElements
													.getChildByIndex(listServedOrderElements
															.size() - 1)
													.setPosition(
															appController
																	.getX(130),
															appController.getY(500)
																	- ((CustomSprite) layerServedOrderElements
																			.getChildByIndex(listServedOrderElements
																					.size() - 1))
																	.getHeight());
											return true;
										} else if (listServedOrderElements
												.size() == 2) {
											layerServedOrderElements
													.getChildByIndex(listServedOrderElements
															.size() - 1)
													.setPosition(
															appController
																	.getX(250),
															appController.getY(500)
																	- ((CustomSprite) layerServedOrderElements
																			.getChildByIndex(listServedOrderElements
																					.size() - 1))
																	.getHeight());
											return true;
										} else if (listServedOrderElements
												.size() == 3) {
											layerServedOrderElements
													.getChildByIndex(listServedOrderElements
															.size() - 1)
													.setPosition(
															appController
																	.getX(10),
															appController
																	.getY(500)
																	- ((CustomSprite) layerServedOrderElements
																			.getChildByIndex(listServedOrderElements
																					.size() - 1))
																	.getHeight());
											return true;
										} else if (listServedOrderElements
												.size() == 4) {
											layerServedOrderElements
													.getChildByIndex(listServedOrderElements
															.size() - 1)
													.setPosition(
														appController
																	.getX(370),
															appController
																	.getY(500)
																	- ((CustomSprite) layerServedOrderElements
																			.getChildByIndex(listServedOrderElements
																					.size() - 1))
																	.getHeight());
										}
										return true;
									}
								}
						
						
						return true;
						}
					}, pTextureFg.get(i).obtainPoolItem()));
			
			// locked item: lock sign, price tag, dollar icon and price text
			if(i>noOfItemsUnlockedInThisCategory-1){
				// Slot i is locked when i ≥ the unlocked count. For example, with 2 unlocked,
				// slots 2, 3 and 4 are locked. Its overlays raise the background's child count
				// above 1, which the tap check rejects. First comes the lock, at half size, 3/4 of
				// the way across and 5 above the top.
				pListScroll
				.get(i).mComponentBackground.attachChild(new CustomSprite(pListScroll.get(i).getChildByIndex(0).getX(),pListScroll.get(i).getChildByIndex(0).getY(),appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.LOCK_ID), appController.getActivityGameplay().getVertexBufferObjectManager()));
				
				((CustomSprite)pListScroll.get(i).mComponentBackground.getLastChild()).setSize(	(((CustomSprite)pListScroll.get(i).mComponentBackground.getLastChild()).getWidth()*0.5f), (((CustomSprite)pListScroll.get(i).mComponentBackground.getLastChild()).getHeight()*.5f)		);
				
				pListScroll.get(i).mComponentBackground.getLastChild().setPosition(pListScroll.get(i).mComponentBackground.getWidth()-pListScroll.get(i).mComponentBackground.getWidth()/4, -appController.getY(5));
				
				// Price tag from a copy of the price region, 12.5% left of the background and 67%
				// down, matching the notification banner.
				pListScroll.get(i).mComponentBackground.attachChild(new CustomSprite(-pListScroll.get(i).mComponentBackground.getWidth()*0.125f,pListScroll.get(i).mComponentBackground.getHeight()*.5f, 
						appController.getTpTextureGamePlay().get(TpFastFoodGamePlay.PRICEBG_ID).deepCopy(), appController.getActivityGameplay().getVertexBufferObjectManager()));
				pListScroll.get(i).mComponentBackground.getLastChild().setX(-pListScroll.get(i).mComponentBackground.getWidth()*0.125f);
				pListScroll.get(i).mComponentBackground.getLastChild().setY(pListScroll.get(i).mComponentBackground.getHeight()*.67f);
				
				// Half-size dollar icon just left of the background and 70% down.
				pListScroll.get(i).mComponentBackground.attachChild(new CustomSprite(0,0, appController.getTpTextureAbstract2().get(TpAbstract2.DOLLARSTACK_ID), appController.getActivityGameplay().getVertexBufferObjectManager()));
				((CustomSprite) pListScroll.get(i).mComponentBackground.getLastChild()).setSize(.5f*((CustomSprite) pListScroll.get(i).mComponentBackground.getLastChild()).getWidth(), .5f*((CustomSprite) pListScroll.get(i).mComponentBackground.getLastChild()).getHeight());
				pListScroll.get(i).mComponentBackground.getLastChild().setPosition(-appController.getX(5),pListScroll.get(i).mComponentBackground.getHeight()*.7f);
				// The placeholder string sets the Text's capacity, since an AndEngine Text built
				// without a length keeps its first string's length as its limit. Prices set below
				// must fit in those 6 characters. The label sits 75% down.
				pListScroll.get(i).mComponentBackground.attachChild(new Text(0, 0, appController.getArrayFont()[2], " $4897", appController.getActivityGameplay().getVertexBufferObjectManager()));
				pListScroll.get(i).mComponentBackground.getLastChild().setX(((Text) pListScroll.get(i).mComponentBackground.getLastChild()).getWidth()-appController.getX(11));
				pListScroll.get(i).mComponentBackground.getLastChild().setY((pListScroll.get(i).mComponentBackground.getHeight()*0.75f));
				
				// Slot i shows index i − 1 of its category's price table, the same entry
				// unlockItems checks before unlocking slot i. For example, slot 3 shows
				// UNLOCK_PRICEITEMS_CATx[2].
				if(pMainItemId == AppConsts.ITEM_CATA) {
					((Text) pListScroll.get(i).mComponentBackground.getLastChild()).setText(" $"+AppConsts.UNLOCK_PRICEITEMS_CATA[i-1]);
				}
				else if(pMainItemId == AppConsts.ITEM_CATB) {
					((Text) pListScroll.get(i).mComponentBackground.getLastChild()).setText(" $"+AppConsts.UNLOCK_PRICEITEMS_CATB[i-1]);
				}
				else if(pMainItemId == AppConsts.ITEM_CATC) {
					((Text) pListScroll.get(i).mComponentBackground.getLastChild()).setText(" $"+AppConsts.UNLOCK_PRICEITEMS_CATC[i-1]);
				}	
				else if(pMainItemId == AppConsts.ITEM_CATD) {
					((Text) pListScroll.get(i).mComponentBackground.getLastChild()).setText(" $"+AppConsts.UNLOCK_PRICEITEMS_CATD[i-1]);
				}
			}
			
			// assigning the item id
			((CustomSprite) pListScroll.get(i).getChildByIndex(0))
					.setItemData(new CustomItemData(pMainItemId, pMainItemId*5 + i));
			((CustomSprite) pListScroll.get(i)
					.getChildByIndex(0).getChildByIndex(0)).setSize(0.50f
					* ((CustomSprite) pListScroll.get(i)
							.getChildByIndex(0).getChildByIndex(0))
							.getWidth(),
					((CustomSprite) pListScroll.get(i)
							.getChildByIndex(0).getChildByIndex(0)).getHeight()
							* 0.50f);
			// centering the item inside its background
			((CustomSprite) pListScroll.get(i)
					.getChildByIndex(0).getChildByIndex(0))
					.setPosition(
							(((CustomSprite) pListScroll.get(i)
									.getChildByIndex(0)).getWidth() - ((CustomSprite) pListScroll
									.get(i).getChildByIndex(0)
									.getChildByIndex(0)).getWidth()) / 2,
							(((CustomSprite) pListScroll.get(i)
									.getChildByIndex(0)).getHeight() - ((CustomSprite) pListScroll
									.get(i).getChildByIndex(0)
									.getChildByIndex(0)).getHeight()) / 2);
		}
	}

	/**
	 * Swaps strips over 0.4 seconds. The visible strip moves from y 250 to 500, then is hidden and
	 * parked at y 800. The target strip is shown at once and moves from 125 (500/4) to 250
	 * (500/2). The flag, set when the outgoing move starts and cleared when it finishes, makes the
	 * button handlers refuse another swap in the meantime.
	 */
	public void entityModifierMainItems(Rectangle pScrollRectToFront,
			Rectangle pScrollRectToBack) {

		// Clearing first stops any earlier swap still in progress on either strip before the new
		// moves start.
		pScrollRectToFront.clearEntityModifiers();
		pScrollRectToBack.clearEntityModifiers();
		// animation of the visible strip from 250 to 500
		pScrollRectToFront.registerEntityModifier(new MoveYModifier(.4f,
				appController.getY(250), appController.getY(500),

				new IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						islayerSubItemsModifierAnimationRunning = true;
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						pItem.setVisible(false);
						pItem.setPosition(appController.getX(0), appController.getY(800));
					
						islayerSubItemsModifierAnimationRunning = false;
					}
				}));

		pScrollRectToBack.registerEntityModifier(new MoveYModifier(.4f,
				appController.getY(500 / 4),
				appController.getY(500 / 2), new IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						pItem.setVisible(true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
				}));

	}

	// //////////////////////////////////////////////// RESET THE SCENE FOR
	// GAMEPLAY SCENE
	public void resetScene() {
		
		// Returning on day 1 shows tutorial C again if it was removed, back on the screen it slid off.
		if(GamePrefs.getDayCurrent()==1 && mTutorialC.hasParent()!=true) {
			// C is put back at x 0, since its earlier slide left it at −GAME_WIDTH.
			mTutorialC.setX(0);
			layerTutorial.attachChild(mTutorialC);
		}
		
		// Clears every button and slot highlight, assuming four strips of five slots as elsewhere.
		for (int i = 0; i < 4; i++) {
			appController.getSceneGameplay().mListMainItemCat.get(i)
					.clearEntityModifiers();
			appController.getSceneGameplay().mListMainItemCat.get(i).setScale(1);
			appController.getSceneGameplay().mListMainItemCat.get(i).setRotation(0);
			for (int j = 0; j < 5; j++) {
				((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController
						.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox
						.getChildByIndex(j)).mComponentBackground
						.clearEntityModifiers();
				((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController
						.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox
						.getChildByIndex(j)).mComponentBackground
						.setScale(1);
				((ScrollContainerComponentEntity) ((ScrollContainerEntity) appController
						.getSceneGameplay().layerClippingEntity.getChildByIndex(i)).scrollBox
						.getChildByIndex(j)).mComponentBackground
						.setRotation(0);
			}
		}
		
		// The hand goes back off-screen and hidden.
		mTutorialHand.setVisible(false);
		mTutorialHand.setX(-appController.getX(300));
		
		// Day counters start again from zero, and clearing isDayOver keeps onManagedUpdate from
		// ending the new day at once.
		mGameTime = 0;
		mGameCash = 0;
		mGameSingleItemTip = 0;
		mGameTip = 0;
		mGameTotalOrdersInComplete = 0;
		mGameTotalCustomersLost = 0;
		mGameTotalOrdersCompleted = 0;
		
		isDayOver = false;
		mTxtCashValue.reset();
		mTxtCashValue.setText(" ");
		mTxtDayTime.setText("Time : 01:00");
	}

	// ///////////////////////////////////////////////////USEFULL METHODS
	// FOR UPDATING GAMEPREFS
	public void updateGamePrefsOnDayEnd() {
		// Writes the day's totals through the GamePrefs setters. The daily records compare this
		// day's cash, tip and customers served (completed + incomplete, lost customers excluded)
		// against the stored highs and replace only higher values.
		GamePrefs.setTotalEarnedCash(mGameCash);
		GamePrefs.setTotalEarnedTip(mGameTip);
		GamePrefs.setTotalGamePlayTime(mGameTime);
		GamePrefs.setDayCurrent(1);
		GamePrefs.setTotalCustomersLost(mGameTotalCustomersLost);
		GamePrefs.setTotalOrdersIncomplete(mGameTotalOrdersInComplete);
		GamePrefs.setTotalOrdersCompleted(mGameTotalOrdersCompleted);

		if (mGameCash > GamePrefs.getHighestDailyEarnedCash())
			GamePrefs.setHighestDailyEarnedCash(mGameCash);
		if (mGameTip > GamePrefs.getHighestDailyEarnedTip())
			GamePrefs.setHighestDailyEarnedTip(mGameTip);
		if ((mGameTotalOrdersCompleted+mGameTotalOrdersInComplete) > GamePrefs
				.getHighestDailyCustomersServed())
			GamePrefs.setHighestDailyCustomersServed(mGameTotalOrdersCompleted+mGameTotalOrdersInComplete);

		// After saving, the gameplay activity's ads initialization runs with CBENDLOOP.
		if (GamePrefs.getDayCurrent() % 1 == 0 && GamePrefs.getDayCurrent()!=0) {
			appController
					.getActivityGameplay().adsAndNetworksInitialization(ActivityGamePlay.CBENDLOOP);			
		}
	}

	
	/**
	 * The total is stored earned cash plus this day's cash, so unlocks can happen in the middle of
	 * a day.
	 */
	public void unlockItems() {
		tempTotalScore = (int) GamePrefs.getTotalEarnedCash() + mGameCash;

		// Categories B and C unlock when the total passes their price. Detaching the lock sprite
		// leaves the button with no children, which its touch checks require.
		if (tempTotalScore > AppConsts.UNLOCK_PRICE_CATB
				&& GamePrefs.isUnlockedCatB() != true) {
			GamePrefs.setUnlockedCatB(true);
			mMainItemCatB.detachChildren();
			GamePrefs.setTotalUnlockedCat(1);
		}
		if (tempTotalScore > AppConsts.UNLOCK_PRICE_CATC
				&& GamePrefs.isUnlockedCatC() != true) {
			GamePrefs.setUnlockedCatC(true);
			mMainItemCatC.detachChildren();
			GamePrefs.setTotalUnlockedCat(1);
		}

		// One index i walks all four price tables, which must be at least as long as the A table.
		// The count check ties price[i] to slot i + 1: with 1 item unlocked, i = 0 matches, so
		// price[0] gates slot 1, pool id category × 5 + 1.
		for (int i = 0; i < AppConsts.UNLOCK_PRICEITEMS_CATA.length; i++) {
			if (tempTotalScore > AppConsts.UNLOCK_PRICEITEMS_CATA[i]
					&& GamePrefs.getTotalItemsUnlockedCatA() == i + 1) {
				GamePrefs.setTotalItemsUnlockedCatA(1);
				// A pooled sprite of the new item is shown in the notification, 50% wide and 60%
				// tall, centered in its background, with the achievement sound.
				layerItemUnlockNotificationFg.attachChild(PoolManager.getInstance().mPoolOrderItems.get(AppConsts.ITEM_CATA*5 + i + 1).obtainPoolItem());
				
				((OrderItems)layerItemUnlockNotificationFg.getLastChild()).setSize(((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth()*.5f, ((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight()*.6f);
				layerItemUnlockNotificationFg.getLastChild().setPosition((mUnlockItemNotificationBg.getWidth()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth())/2, (mUnlockItemNotificationBg.getHeight()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight())/2);
				animateUnlockItemNotification();// animate it
				
				playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);

				// Passes the slot's overlay children from index 1 upward to detachSafely, keeping
				// index 0, the item sprite.
				for (int j = 1; j < listScrollItemsCatA.get(i + 1).mComponentBackground.getChildCount(); j++) {
					appController.detachSafely(listScrollItemsCatA.get(i + 1).mComponentBackground.getChildByIndex(j));
					
				}
			}
			
			if (tempTotalScore > AppConsts.UNLOCK_PRICEITEMS_CATB[i]
					&& GamePrefs.getTotalItemsUnlockedCatB() == i + 1) {
				GamePrefs.setTotalItemsUnlockedCatB(1);
				layerItemUnlockNotificationFg.attachChild(PoolManager.getInstance().mPoolOrderItems.get(AppConsts.ITEM_CATB*5 + i + 1).obtainPoolItem());
				
				((OrderItems)layerItemUnlockNotificationFg.getLastChild()).setSize(((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth()*.5f, ((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight()*.6f);
				layerItemUnlockNotificationFg.getLastChild().setPosition((mUnlockItemNotificationBg.getWidth()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth())/2, (mUnlockItemNotificationBg.getHeight()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight())/2);
				animateUnlockItemNotification();// animate it
				playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				

				for (int j = 1; j < listScrollItemsCatB.get(i + 1).mComponentBackground.getChildCount(); j++)
					appController.detachSafely(listScrollItemsCatB.get(i + 1).mComponentBackground.getChildByIndex(j));
			}
			if (tempTotalScore > AppConsts.UNLOCK_PRICEITEMS_CATC[i]
					&& GamePrefs.getTotalItemsUnlockedCatC() == i + 1) {
				GamePrefs.setTotalItemsUnlockedCatC(1);
				layerItemUnlockNotificationFg.attachChild(PoolManager.getInstance().mPoolOrderItems.get(AppConsts.ITEM_CATC*5 + i + 1).obtainPoolItem());
				
				((OrderItems)layerItemUnlockNotificationFg.getLastChild()).setSize(((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth()*.5f, ((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight()*.6f);
				layerItemUnlockNotificationFg.getLastChild().setPosition((mUnlockItemNotificationBg.getWidth()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth())/2, (mUnlockItemNotificationBg.getHeight()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight())/2);
				animateUnlockItemNotification();// animate it
				playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				
				
				for (int j = 1; j < listScrollItemsCatC.get(i + 1).mComponentBackground.getChildCount(); j++)
					appController.detachSafely(listScrollItemsCatC.get(i + 1).mComponentBackground.getChildByIndex(j));
			}
			if (tempTotalScore > AppConsts.UNLOCK_PRICEITEMS_CATD[i]
					&& GamePrefs.getTotalItemsUnlockedCatD() == i + 1) {
				GamePrefs.setTotalItemsUnlockedCatD(1);
				layerItemUnlockNotificationFg.attachChild(PoolManager.getInstance().mPoolOrderItems.get(AppConsts.ITEM_CATD*5 + i + 1).obtainPoolItem());

				
				((OrderItems)layerItemUnlockNotificationFg.getLastChild()).setSize(((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth()*0.5f, ((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight()*.6f);
				layerItemUnlockNotificationFg.getLastChild().setPosition((mUnlockItemNotificationBg.getWidth()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getWidth())/2, (mUnlockItemNotificationBg.getHeight()-((OrderItems)layerItemUnlockNotificationFg.getLastChild()).getHeight())/2);
				animateUnlockItemNotification();// animate it
				playSound(AppConsts.PLAY_SFX_ACHIEVEMENT);
				
				for (int j = 1; j < listScrollItemsCatD.get(i + 1).mComponentBackground.getChildCount(); j++)
					appController.detachSafely(listScrollItemsCatD.get(i + 1).mComponentBackground.getChildByIndex(j));
			}
		}
	}
	
	/**
	 * Shows the hand at x 240 and turns its updates back on, so its sweep loop resumes until the
	 * second sweep hides it again.
	 */
	public void showHandAnimation(){
		mTutorialHand.setVisible(true);
		mTutorialHand.setIgnoreUpdate(false);
		mTutorialHand.setX(appController.getX(240));
	}
	
	
	/**
	 * Plays the sound at index pId only when sound is on in GamePrefs.
	 */
	public void playSound(int pId){
		if(GamePrefs.isSoundOn())
			appController.getArraySound()[pId].play();
	}
	
}
