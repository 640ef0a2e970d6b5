package CustomClasses;

import com.quararel.sportscenter.ApplicationController;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite laid out in the 480x800 design: the constructors take design positions and sizes (the
 * region's size unless given) and place the sprite on the screen through ApplicationController.getX
 * and getY. The setters take screen units.
 */
public class CustomSprite extends Sprite {

	/**
	 * Null until setItemData is called.
	 */
	CustomItemData mItemData;

	public CustomSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The region's own size is the design size: a 100x50 region becomes getX(100) wide and
		// getY(50) high on screen.
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public CustomSprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width goes through getX and height through getY, as the position does.
		super(ApplicationController.getInstance().getX(pX), ApplicationController.getInstance().getY(pY),
				ApplicationController.getInstance().getX(pWidth), ApplicationController.getInstance().getY(pHeight),
				pTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * The region's size scaled by the two shares.
	 */
	public CustomSprite(float pX, float pY, ITextureRegion pTextureRegion, float pWidthPercent, float pHeightPercent,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// The shares apply before scaling: a 200-wide region at 0.5 gets getX(100) as its width.
		this(pX, pY, pTextureRegion.getWidth() * pWidthPercent, pTextureRegion.getHeight() * pHeightPercent, pTextureRegion,
				pVertexBufferObjectManager);
	}

	public CustomItemData getItemData() {
		return mItemData;
	}

	public void setItemData(CustomItemData pItemData) {
		mItemData = pItemData;
	}
}
