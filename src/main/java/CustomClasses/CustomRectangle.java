package CustomClasses;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A rectangle in screen units, as its callers give them.
 */
public class CustomRectangle extends Rectangle {

	/**
	 * Nothing goes through getX or getY here, unlike CustomSprite; callers pass screen units.
	 */
	public CustomRectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
