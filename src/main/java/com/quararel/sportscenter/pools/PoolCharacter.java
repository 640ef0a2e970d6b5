/*
 * Keeps a reusable supply of Character entities, each built from the one set of position, size
 * percentages, item data and texture given to the constructor. GenericPool calls
 * onAllocatePoolItem only when no recycled Character is free. Recycling stops, resets and hides a
 * Character. Obtaining wakes it and slides it in from a randomly chosen side to
 * ApplicationController.getX(50).
 */
package com.quararel.sportscenter.pools;

import CustomClasses.CustomItemData;

import com.quararel.sportscenter.AppConsts;
import com.quararel.sportscenter.ApplicationController;
import com.quararel.sportscenter.components.Character;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularInOut;

public class PoolCharacter extends GenericPool<Character> {

	/**
	 * Stored once and passed unchanged to every Character the pool creates.
	 */
	private float mX, mY, mWidthPercent, mHeightPercent;
	private CustomItemData mCustomItemData;
	private ITextureRegion mCharacterTextureRegion;
	private VertexBufferObjectManager mVertexBufferObjectManager;

	public PoolCharacter(float pX, float pY, CustomItemData pCustomItemData, ITextureRegion pCharacterTextureRegion, float pWidthPercent, float pHeightPercent, VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
		mX = pX;
		mY = pY;
		mCustomItemData = pCustomItemData;
		mCharacterTextureRegion = pCharacterTextureRegion;
		mWidthPercent = pWidthPercent;
		mHeightPercent = pHeightPercent;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	protected Character onAllocatePoolItem() {
		// Each new Character gets its own deepCopy of the texture region, so no two pooled
		// entities share one region object.
		return new Character(mX, mY, mCustomItemData, mWidthPercent, mHeightPercent, mCharacterTextureRegion.deepCopy(), mVertexBufferObjectManager);
	}

	@Override
	protected void onHandleRecycleItem(Character pCharacter) {
		// Clearing modifiers first keeps a slide-in still running from the last obtain from moving
		// the entity while it sits in the pool.
		pCharacter.clearEntityModifiers();
		pCharacter.reset();
		pCharacter.setVisible(false);
		// While hidden and ignoring updates, a pooled Character is neither drawn nor ticked until
		// onHandleObtainItem turns both back on.
		pCharacter.setIgnoreUpdate(true);
		super.onHandleRecycleItem(pCharacter);
	}

	@Override
	protected Character onHandleAllocatePoolItem() {
		return super.onHandleAllocatePoolItem();
	}

	@Override
	protected void onHandleObtainItem(Character pCharacter) {
		pCharacter.setIgnoreUpdate(false);
		pCharacter.setVisible(true);
		// Scale goes back to 1 so a scale left over from the last use does not carry over.
		pCharacter.setScale(1f);
		// Show characters coming from sides
		if (Math.random() > 0.5) {
			// Over one second with circular ease, X goes from -AppConsts.GAME_WIDTH, a full game
			// width to the left, to getX(50), and the listener then snaps it exactly onto that
			// target.
			pCharacter.registerEntityModifier(new MoveXModifier(1, -AppConsts.GAME_WIDTH, ApplicationController.getInstance().getX(50),
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
							pEntity.setX(ApplicationController.getInstance().getX(50));
						}

						@Override
						public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pEntity) {

						}
					}, EaseCircularInOut.getInstance()));

		} else {
			// The same one-second move, but starting a full game width to the right.
			pCharacter.registerEntityModifier(new MoveXModifier(1, AppConsts.GAME_WIDTH, ApplicationController.getInstance().getX(50),
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pEntity) {
							pEntity.setX(ApplicationController.getInstance().getX(50));
						}

						@Override
						public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pEntity) {

						}
					}, EaseCircularInOut.getInstance()));
		}

		super.onHandleObtainItem(pCharacter);
	}

}
