package com.mivorio.dev451694.app437142;

/**
 * Easing functions.
 */
public final class Easing {

	/**
	 * Eases out to the target value with a cubic function, starting from zero.
	 *
	 * @param t The current time.
	 * @param c The change value.
	 * @param d The total duration.
	 *
	 * @return The eased value.
	 */
	public static float easeOutCubic(float t, float c, float d) {
		// Example: t = d/2 gives -0.5, so c * 0.875; t = d gives c. d must not be zero.
		t = t / d - 1.0f;
		return c * (t * t * t + 1.0f);
	}
}
