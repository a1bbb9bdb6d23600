/*
 * ImageViewTouch passes each span ratio with the focus point; a factor above 1 means the fingers
 * spread apart.
 */
package com.mivorio.dev451694.app437142;

/**
 * Receives each step of a pinch as a factor relative to the previous step.
 */
interface ScaleListener {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
