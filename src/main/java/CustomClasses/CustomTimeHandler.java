package CustomClasses;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * A timer of the game: once, or again and again when auto-reset.
 */
public class CustomTimeHandler extends TimerHandler {

	/**
	 * Fires once after pTimerSeconds.
	 */
	public CustomTimeHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pTimerCallback);
	}

	/**
	 * With auto-reset, the callback runs again every pTimerSeconds while the handler stays
	 * registered.
	 */
	public CustomTimeHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		super(pTimerSeconds, pAutoReset, pTimerCallback);
	}
}
