/*
 * Receives each two-finger move; returning true makes that move the new baseline.
 */
package com.mivorio.dev451694.app437142;

public interface GestureListener {
	boolean onGesture(TwoFingerGestureDetector detector);
}
