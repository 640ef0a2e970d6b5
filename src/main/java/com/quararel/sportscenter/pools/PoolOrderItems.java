/*
 * Pools OrderItems entities that share one set of position, size percentages, item data and
 * texture, plus a width and height applied on each obtain. New items are built only when the pool
 * has no recycled one. Recycling resets, stops and hides an item. Obtaining resizes, shows and
 * wakes it again.
 */
package com.quararel.sportscenter.pools;

import CustomClasses.CustomItemData;

import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.components.OrderItems;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class PoolOrderItems extends GenericPool<OrderItems> {

	/**
	 * The fields set here are declared below the constructor, which Java allows, and this is the
	 * only place they are assigned.
	 */
	public PoolOrderItems(float pX, float pY, CustomItemData pCustomItemData, ITextureRegion pTextureRegion, float pWidth, float pHeight, float pWidthPercent, float pHeightPercent, VertexBufferObjectManager pVertexBufferObjectManager) {
		super();

		mX = pX;
		mY = pY;
		mCustomItemData = pCustomItemData;
		mTextureRegion = pTextureRegion;
		mWidth = pWidth;
		mHeight = pHeight;
		mWidthPercent = pWidthPercent;
		mHeightPercent = pHeightPercent;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	private float mX, mY, mWidth, mHeight;
	private float mWidthPercent, mHeightPercent;
	private CustomItemData mCustomItemData;
	private ITextureRegion mTextureRegion;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private final String TAG = "PoolItems";

	@Override
	protected OrderItems onAllocatePoolItem() {
		// Each item gets its own deepCopy of the texture region rather than sharing the pool's
		// region object.
		return new OrderItems(mX, mY, mTextureRegion.deepCopy(), mWidthPercent, mHeightPercent, mCustomItemData, mVertexBufferObjectManager);
	}

	@Override
	protected void onHandleRecycleItem(OrderItems pOrderItems) {
		pOrderItems.reset();
		pOrderItems.clearEntityModifiers();
		pOrderItems.setVisible(false);
		pOrderItems.setIgnoreUpdate(true);
		super.onHandleRecycleItem(pOrderItems);
	}

	@Override
	protected OrderItems onHandleAllocatePoolItem() {
		return super.onHandleAllocatePoolItem();
	}

	@Override
	protected void onHandleObtainItem(OrderItems pOrderItems) {
		// Width and height both go through ApplicationController.getX, so the size is set again
		// from mWidth and mHeight on every obtain.
		pOrderItems.setSize(ApplicationController.getInstance().getX(mWidth), ApplicationController.getInstance().getX(mHeight));
		pOrderItems.setVisible(true);
		pOrderItems.setScale(1f);
		// Turning updates back on lets the item run modifiers again after recycling set it to
		// ignore updates.
		pOrderItems.setIgnoreUpdate(false);
		setItemPosition(pOrderItems);
		super.onHandleObtainItem(pOrderItems);

	}

	public void setItemPosition(OrderItems pOrderItems) {

	}

}
