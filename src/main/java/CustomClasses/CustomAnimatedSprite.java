package CustomClasses;

import com.quararel.sportscenter.ApplicationController;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animated sprite laid out in the 480x800 design, like CustomSprite: one tile of the region is
 * its design size.
 */
public class CustomAnimatedSprite extends AnimatedSprite {

	/**
	 * The region's width and height are one tile's, so a frame of the sheet fills the sprite.
	 */
	public CustomAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width is scaled with getX and height with getY, the same mapping as the position, so the
		// sprite keeps its design proportions on screen.
		super(ApplicationController.getInstance().getX(pX), ApplicationController.getInstance().getY(pY),
				ApplicationController.getInstance().getX(pTiledTextureRegion.getWidth()),
				ApplicationController.getInstance().getY(pTiledTextureRegion.getHeight()), pTiledTextureRegion,
				pVertexBufferObjectManager);
	}
}
