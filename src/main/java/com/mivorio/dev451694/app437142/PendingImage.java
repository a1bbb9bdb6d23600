/*
 * An immutable pair of a bitmap and an optional matrix, held by DeferredRectRunnable until
 * setImage can run; a null matrix means no zoom or pan.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image and its matrix, kept until the view has its size.
 */
final class PendingImage {
    final Bitmap bitmap;
    private final Matrix matrix;

    PendingImage(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }

    Matrix getMatrix() {
        return matrix;
    }
}
