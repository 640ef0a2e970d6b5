package com.quararel.sportscenter.components;

import CustomClasses.CustomItemData;
import CustomClasses.CustomSprite;

import android.util.Log;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * <p>This class is the sprite of a single order item, recycled to its pool when detached</p>
 */
public class OrderItems extends CustomSprite{

    private final String TAG="OrderItems";

    public OrderItems(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,CustomItemData pItemData) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        // Item data is needed later to find the pool this sprite goes back to.
        setItemData(pItemData);

    }



    public OrderItems(float pX, float pY, ITextureRegion pTextureRegion, float pPercentageOfWidth, float pPercentageofHeight, CustomItemData pCustomItemData, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pPercentageOfWidth, pPercentageofHeight, pVertexBufferObjectManager);
        setItemData(pCustomItemData);
    }

    // method to update sprites
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    // method to handle when a sprite attached to parent object
    @Override
    public void onAttached() {
        super.onAttached();
    }

    // method to recycle this object when it has been detached from its parent object
    @Override
    public void onDetached() {
        // Every detach returns this sprite to its pool, so it must not be reused after detaching
        // unless it is taken from the pool again.
        Log.v(TAG,"OrderItems object self recycled to pool.");
        removeItem();
        super.onDetached();
    }

    // method to recycle this object to the pool of its item id
    public void removeItem()
    {
        // The pool is chosen by the item id, so the item data must be set before detaching; the
        // constructors always set it.
        PoolManager.getInstance().mPoolOrderItems.get(getItemData().mId).recyclePoolItem(this);
    }
}
