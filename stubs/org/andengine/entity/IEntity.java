/* Stand-in for AndEngine (GLES2): a node of the entity tree. Nothing is drawn. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	IEntity getParent();

	void setParent(IEntity pEntity);

	boolean hasParent();

	void attachChild(IEntity pEntity);

	boolean detachSelf();

	boolean detachChild(IEntity pEntity);

	void detachChildren();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	IEntity getLastChild();

	void onAttached();

	void onDetached();

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
