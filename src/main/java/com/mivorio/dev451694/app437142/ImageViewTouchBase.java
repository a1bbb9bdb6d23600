/*
 * The displayed matrix is always baseMatrix followed by suppMatrix. The base fits the whole bitmap
 * centred in the view, and the supplementary matrix holds zoom and pan, so getScale reads the
 * user's zoom alone, with 1 meaning fitted. setImage waits for a non-zero width by storing a
 * DeferredRectRunnable that onLayout posts once. zoomTo and scrollBy bring the image back into
 * bounds with getCenter after each change, while panBy does not.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its bitmap to the view and then zooms and pans it with a matrix of its
 * own on top of the fit.
 */
public class ImageViewTouchBase extends ImageView {

    static final float MAX_ZOOM = 4.0F;

    final Handler handler = new Handler();

    /**
     * Fits the bitmap into the view.
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * The user's zoom and pan, applied after the fit.
     */
    private final Matrix suppMatrix = new Matrix();

    private final float[] matrixValues = new float[9];

    private Bitmap bitmap;

    private Runnable pendingImage;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws through setImageMatrix; other scale types
        // ignore that matrix.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted to the view, with the given zoom and pan on top (none when null).
     * Before the view has its size, the call is posted again once it is laid out; animate is
     * handed on to that call.
     */
    public void setImage(Bitmap bitmap, Matrix matrix, boolean animate) {
        // The fit needs the view's size, which is 0 before the first layout. A second call before
        // layout replaces the pending one, so only the last image is shown.
        if (getWidth() <= 0) {
            pendingImage = new DeferredRectRunnable(this, new PendingImage(bitmap, matrix), animate);
            return;
        }
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        // CENTER keeps the aspect ratio: a 2000x1000 bitmap in a 1000x1000 view is scaled by 0.5
        // to 1000x500 and moved down 250 pixels.
        baseMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        if (matrix != null) {
            suppMatrix.set(matrix);
        } else {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Posted rather than run inside layout; clearing the field makes the pending image run
        // only once.
        if (pendingImage != null && getWidth() > 0) {
            handler.post(pendingImage);
            pendingImage = null;
        }
    }

    private Matrix getImageViewMatrix() {
        Matrix display = new Matrix(baseMatrix);
        display.postConcat(suppMatrix);
        return display;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the x scale is read; zoom always scales both axes by the same factor, so x and y
        // stay equal.
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms to the scale around the given point of the view, then keeps the image in bounds.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        // A ratio, because postScale multiplies: at scale 2, a target of 3 posts 1.5.
        float delta = scale / getScale();
        // Scaling about the point keeps that point of the view fixed on screen.
        suppMatrix.postScale(delta, delta, centerX, centerY);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * Zooms to the scale over the duration, one step per post.
     */
    public void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
        float current = getScale();
        // A linear rate: going from 1 to 3 over 200 ms gives 0.01 per ms.
        float ratePerMs = (scale - current) / durationMs;
        handler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), current, ratePerMs, centerX, centerY));
    }

    /**
     * Moves the image by the offsets, with no bounds.
     */
    public void panBy(float dx, float dy) {
        // The offsets are in view pixels and are applied after the current zoom.
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Moves the image by the offsets, then brings it back within bounds.
     */
    public void scrollBy(float x, float y) {
        panBy(x, y);
        RectF center = getCenter();
        // The second pan applies the corrections from getCenter, leaving the image centred or
        // flush with the view's edges.
        panBy(center.left, center.top);
    }

    /**
     * The offsets (left, top) that centre the image on each axis where it is smaller than the
     * view, and otherwise close any gap between its edges and the view's.
     */
    public RectF getCenter() {
        if (bitmap == null) {
            // Without a bitmap there is nothing to correct, so both offsets are 0.
            return new RectF();
        }
        RectF rect = getBitmapRect();
        // Only left and top carry offsets; right and bottom stay 0.
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    /**
     * Whether the zoomed image reaches past the view's edge in that direction, so that a pager
     * leaves the drag to the image.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (bitmap == null) {
            return false;
        }
        RectF rect = getBitmapRect();
        // Rounded so that sub-pixel leftovers from matrix arithmetic do not count as scrollable. A
        // negative direction asks whether content is hidden past the left edge, a positive one
        // past the right.
        return direction < 0 ? Math.round(rect.left) < 0 : Math.round(rect.right) > getWidth();
    }

    private RectF getBitmapRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps the bitmap's own rectangle through the combined matrix to get its bounds in view
        // pixels.
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    private static float offset(float start, float end, int size) {
        // Smaller than the view: centre it. In a 1000 view, an image spanning 100 to 700 gets
        // (1000 - 600) / 2 - 100 = 100 and moves to 200 to 800.
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        // Larger than the view but leaving a gap at the start: an image starting at 50 moves by
        // -50.
        if (start > 0) {
            return -start;
        }
        // Gap at the end: an image spanning -500 to 900 in a 1000 view moves by 100.
        if (end < size) {
            return size - end;
        }
        // The image covers the view on both sides, so no correction is needed.
        return 0;
    }
}
