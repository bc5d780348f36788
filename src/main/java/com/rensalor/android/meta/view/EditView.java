/*
 * Draws three bitmaps in order: the background stretched over the view, the face through
 * faceMatrix, and the mask stretched on top. setLayers sizes the view and places a new face.
 * onTouchEvent changes faceMatrix by the difference from the last event, which remember stores as
 * a focus point and, with two fingers, their distance. The getters return the live layers and
 * matrix.
 */
package com.rensalor.android.meta.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The edit canvas: the filter's background, the cut-out face over it and the filter's mask on
 * top. One finger moves the face and two fingers scale it; the face's placement is its matrix, in
 * view pixels.
 */
public class EditView extends View {
    private Bitmap bgBitmap;
    private Bitmap faceBitmap;
    private Bitmap maskBitmap;
    private final Matrix faceMatrix = new Matrix();
    private final Rect bounds = new Rect();
    private float lastX;
    private float lastY;
    private float lastSpan;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    public Bitmap getFaceBitmap() {
        return faceBitmap;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public Matrix getFaceMatrix() {
        return faceMatrix;
    }

    /**
     * Shows a filter's layers at 3:4 across the width of the parent. A new face is fitted to half
     * the view's width at its centre; the same face keeps where the user put it.
     */
    public void setLayers(Bitmap bg, Bitmap face, Bitmap mask) {
        int width = ((View) getParent()).getWidth();
        // Before the parent has been laid out, its width is 0, so the screen width stands in.
        if (width == 0) width = getResources().getDisplayMetrics().widthPixels;
        // A 1080 px width gives a 1440 px height.
        int height = width * 4 / 3;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        // Faces are compared by reference, so passing the same face again keeps the user's move
        // and scale.
        if (face != faceBitmap) {
            float scale = width / 2f / face.getWidth();
            faceMatrix.setScale(scale, scale);
            // Centres the scaled face: with a width of 1080 and a face 400 px wide and 600 px
            // high, the scale is 1.35 and the offset is (270, 315).
            faceMatrix.postTranslate((width - face.getWidth() * scale) / 2, (height - face.getHeight() * scale) / 2);
        }
        bgBitmap = bg;
        faceBitmap = face;
        maskBitmap = mask;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        if (bgBitmap != null) canvas.drawBitmap(bgBitmap, null, bounds, null);
        if (faceBitmap != null) canvas.drawBitmap(faceBitmap, faceMatrix, null);
        if (maskBitmap != null) canvas.drawBitmap(maskBitmap, null, bounds, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no face there is no gesture; returning false leaves the touch to other views.
        if (faceBitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            // A finger going down or up restarts the reference values, so the next move is
            // measured from this event.
            case MotionEvent.ACTION_POINTER_UP:
                remember(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A pinch needs two fingers in the last event too (lastSpan > 0); a span of 300
                // after 200 scales by 1.5 about the midpoint.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float scale = span(event) / lastSpan;
                    faceMatrix.postScale(scale, scale, focusX(event), focusY(event));
                } else {
                    faceMatrix.postTranslate(focusX(event) - lastX, focusY(event) - lastY);
                }
                remember(event);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void remember(MotionEvent event) {
        lastX = focusX(event);
        lastY = focusY(event);
        // 0 marks one finger, which blocks a pinch until two fingers have been remembered.
        lastSpan = event.getPointerCount() > 1 ? span(event) : 0;
    }

    private static float focusX(MotionEvent event) {
        // Only pointers 0 and 1 count, so a third finger is ignored.
        return event.getPointerCount() > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
    }

    private static float focusY(MotionEvent event) {
        return event.getPointerCount() > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
