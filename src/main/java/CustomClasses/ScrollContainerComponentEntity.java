package CustomClasses;

/**
 * An entry of a scroll strip: its background is its child 0 and holds the foreground (the item
 * sprite) as its own child 0.
 */
public class ScrollContainerComponentEntity extends CustomEntity {

	public CustomSprite mComponentBackground;

	public ScrollContainerComponentEntity(CustomSprite pComponentBackground, CustomSprite pComponentForeground) {
		mComponentBackground = pComponentBackground;
		// The foreground is the background's child, so it moves with it and draws over it.
		mComponentBackground.attachChild(pComponentForeground);
		attachChild(mComponentBackground);
	}
}
