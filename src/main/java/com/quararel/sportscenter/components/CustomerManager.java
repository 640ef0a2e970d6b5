/*
 * Keeps at most one customer in the gameplay scene at a time when spawned by its timer. A timer
 * callback attaches a new Customer only when the customer container is empty, the day is not over
 * and no served-order animation is running. getCurrentCustomer reads the last child of that
 * container.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomEntity;
import CustomClasses.CustomTimeHandler;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * <p>This class manages customers and their arrival rate in scene</p>
 */
public class CustomerManager extends CustomEntity{

    private final String TAG="CustomerManager";
    ApplicationController appController;
    public CustomEntity mCustomerEntity;
    public  CustomTimeHandler mCustomerTimeHandler;

    public CustomerManager()
    {
        initializeComponents();
    }

    public void initializeComponents()
    {
        // Cached here because the timer callback reads the gameplay scene's flags through it on
        // every tick.
        appController=ApplicationController.getInstance();
        mCustomerEntity=new CustomEntity();
        attachChild(mCustomerEntity);
        // customer arrival timer handler
        mCustomerTimeHandler=new CustomTimeHandler(
                AppConsts.CUSTOMER_ARRIVAL_DIFFERENCE,true,new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        // An empty container is the only timer-driven spawn condition, so the next
                        // customer waits until the current one is detached.
                        if(mCustomerEntity.getChildCount()==0
                                && !appController.getSceneGameplay().isDayOver
                                && !appController.getSceneGameplay().isLayerServedOrderElementsAnimationRunning){
                                createAndAttachCustomer();
                        }
                    }
                });
        // register timer handler to update thread handlers
        registerUpdateHandler(mCustomerTimeHandler);
    }

    public Customer getCurrentCustomer()
    {
        // Returns null when no customer is attached; the cast assumes only Customer objects are
        // added to this container, as createAndAttachCustomer does.
        return mCustomerEntity.getChildCount()>0?(Customer)mCustomerEntity.getLastChild():null;
    }

    public void createAndAttachCustomer()
    {
        // hide the tutorial hand and bring in a new customer
        appController.getSceneGameplay().mTutorialHand.setVisible(false);
        // Moves the tutorial hand to a negative x as well as hiding it.
        appController.getSceneGameplay().mTutorialHand.setX(-appController.getX(300));

        // The new customer gets this manager as its owner.
        mCustomerEntity.attachChild(new Customer(this));
    }
}
