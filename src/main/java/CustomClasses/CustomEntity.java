package CustomClasses;

import org.andengine.entity.Entity;

/**
 * A layer of a scene.
 */
public class CustomEntity extends Entity {
}
