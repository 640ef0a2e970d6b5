/*
 * Builds the game's order-item and character sprite lists once, on the first getInstance call,
 * from the application controller's texture lists, with one pooled object per texture.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomItemData;

import android.util.Log;

import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.pools.PoolCharacter;
import com.quararel.sportscenter.pools.PoolOrderItems;

import java.util.ArrayList;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PoolManager {
	
	private static final String TAG = "PoolManager";
	
	public static PoolManager mPoolManager;

	/**
	 * Lazily creates the single instance; later calls return it unchanged.
	 */
	public static PoolManager getInstance() {
		if (mPoolManager == null) {
			mPoolManager = new PoolManager();
			Log.i(TAG, "if");
		} else
			Log.i(TAG, "else");
		return mPoolManager;
	}

	public ApplicationController appController = ApplicationController.getInstance();

	/**
	 * Initializers run in declaration order before the constructor, so appController is already
	 * set here and the gameplay activity must already exist.
	 */
	public VertexBufferObjectManager vertexBufferObjectManager = appController
			.getActivityGameplay().getVertexBufferObjectManager();

	public ArrayList<PoolOrderItems> mPoolOrderItems = new ArrayList<PoolOrderItems>();

	public ArrayList<PoolCharacter> mPoolCharacter;

	private PoolManager() {

		mPoolOrderItems = new ArrayList<PoolOrderItems>();

		mPoolCharacter = new ArrayList<PoolCharacter>();

		// PoolOrderItems
		for (int i = 0; i < appController.getTpTextureCategoryItems().size(); i++) {
			// Integer division groups items in fives: index 7 gets group 1, id 7. Size comes from
			// region i of texture pack 2.
			mPoolOrderItems.add(new PoolOrderItems(
					0,
					0,
					new CustomItemData(i / 5, i),
					appController.getTpTextureCategoryItems().get(i),
					appController.getArrayTexturePacks()[2]
							.getTexturePackTextureRegionLibrary().get(i)
							.getSourceWidth(),
					appController.getArrayTexturePacks()[2]
							.getTexturePackTextureRegionLibrary().get(i)
							.getSourceHeight(), 1, 1, vertexBufferObjectManager));

		}

		// PoolCharacter
		for (int i = 0; i < appController.getTpTextureCharacter().size(); i++) {
			// Every character starts at 75, 170, with its index as both data values.
			mPoolCharacter.add(new PoolCharacter(75, 170, new CustomItemData(i,
					i), appController.getTpTextureCharacter().get(i), 1, 1,
					vertexBufferObjectManager));

		}

	}

}
