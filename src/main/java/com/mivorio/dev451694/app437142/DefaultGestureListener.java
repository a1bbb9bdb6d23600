package com.mivorio.dev451694.app437142;

/**
 * Default gesture listener. Always returns true.
 * 
 */
public class DefaultGestureListener implements GestureListener {

	/**
	 * Ctor.
	 */
    public DefaultGestureListener() {
		super();
	}

	@Override
	public boolean onGesture(TwoFingerGestureDetector detector) {
		// Returns true for every gesture without reading the detector.
		return true;
	}
}
