/*
 * A pooled sprite for a customer character that carries item data and goes back to the pool for
 * its own id when it is detached. The two constructors differ only in how they size the sprite,
 * with explicit width and height or with width and height percentages given to CustomSprite.
 * Because detaching recycles the sprite, one obtained from the pool is returned as soon as its
 * parent drops it.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomItemData;
import CustomClasses.CustomSprite;

import android.util.Log;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class controls the Character.
 */
public class Character extends CustomSprite {
    private final String TAG = "Character";

    // ===========================================================
    // Constructors
    // ===========================================================

    public Character(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pCharacterTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, CustomItemData pItemData) {
        super(pX, pY, pWidth, pHeight, pCharacterTextureRegion, pVertexBufferObjectManager);
        // removeItem finds the pool through getItemData().mId, so item data must be set for
        // recycling to work.
        setItemData(pItemData);
    }


    public Character(final float pX, final float pY, CustomItemData pCustomItemData, final float widthPercent, final float heightPercent, final ITextureRegion pCharacterTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pCharacterTextureRegion, widthPercent, heightPercent, pVertexBufferObjectManager);
        setItemData(pCustomItemData);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Adds nothing to the parent update; it is only a place for per-frame character logic.
        super.onManagedUpdate(pSecondsElapsed);
    }


    @Override
    public void onDetached() {
        Log.v(TAG, "Character object self recycled to pool.");
        // Recycles before the parent's detach handling runs.
        removeItem();
        super.onDetached();
    }

    public void removeItem() {
        // Gets the pool for this character's id from PoolManager and gives this instance back to
        // it. This call needs non-null item data.
        PoolManager.getInstance().mPoolCharacter.get(getItemData().mId).recyclePoolItem(this);
    }

}
