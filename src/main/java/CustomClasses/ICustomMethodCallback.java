package CustomClasses;

/**
 * What a dialog's buttons do: 1 is the positive button, 2 the negative one and 3 the neutral one.
 */
public interface ICustomMethodCallback {
	/**
	 * Implementers must supply all three, even for buttons a dialog lacks.
	 */
	void customMethodCallback1();

	void customMethodCallback2();

	void customMethodCallback3();
}
