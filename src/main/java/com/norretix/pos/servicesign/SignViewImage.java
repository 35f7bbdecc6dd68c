/*
 * Holds the signature in an off-screen bitmap drawn at twice the pad's coordinates, and shows that
 * bitmap stretched over the view. Pad input comes in through the touchPoint methods, which draw
 * onto mCanvas and remember the last point so the next one can be joined to it. newImage starts
 * over with a white image and clears that memory. Callers read the result from the public mBitmap.
 */
package com.norretix.pos.servicesign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The signature as the serial sign pad draws it, for every VAN but DAOUDATA (which uses the Calvilix SignView). The
 * pad reports points in its own 128x64 grid; they are drawn doubled into mBitmap (256x128 after newImage(256, 128)),
 * which SignDialogFragment turns into the VAN's sign data, and the view shows mBitmap scaled to its size.
 */
public class SignViewImage extends View {

    /**
     * Factor from pad coordinates to bitmap pixels: pad point (10, 5) lands on pixel (20, 10).
     */
    private static final int SCALE = 2;

    public Bitmap mBitmap;
    private Canvas mCanvas;
    private final Paint mPaint = new Paint();
    private final Rect mDest = new Rect();
    /**
     * Last drawn point in bitmap pixels; -1 means no point has been drawn since newImage.
     */
    private int lastX = -1;
    private int lastY = -1;

    public SignViewImage(Context context) {
        super(context);
        init();
    }

    public SignViewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignViewImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Anti-aliasing is off, so the strokes are drawn as solid black pixels on the white image.
        mPaint.setAntiAlias(false);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(2);
        newImage(256, 128);
    }

    /** A new, white image of the given size; the signature so far is dropped. */
    public void newImage(int width, int height) {
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is transparent, so it is filled with white to give the signature
        // a solid background.
        mBitmap.eraseColor(Color.WHITE);
        mCanvas = new Canvas(mBitmap);
        lastX = -1;
        lastY = -1;
        invalidate();
    }

    /** A pen-down point: starts a new stroke. */
    public void touchPoint(int x, int y) {
        lastX = x * SCALE;
        lastY = y * SCALE;
        mCanvas.drawPoint(lastX, lastY, mPaint);
        invalidate();
    }

    /** A stroke segment from one pad point to the next. */
    public void touchPoint(int sourceX, int sourceY, int destX, int destY) {
        mCanvas.drawLine(sourceX * SCALE, sourceY * SCALE, destX * SCALE, destY * SCALE, mPaint);
        lastX = destX * SCALE;
        lastY = destY * SCALE;
        invalidate();
    }

    /** The Initech pad sends the points of a stroke one by one: each is joined to the previous one. */
    public void touchPointInitech(int x, int y) {
        int px = x * SCALE;
        int py = y * SCALE;
        // Until a point has been drawn since newImage there is nothing to join to, so a single dot
        // is drawn.
        if (lastX < 0) {
            mCanvas.drawPoint(px, py, mPaint);
        } else {
            mCanvas.drawLine(lastX, lastY, px, py, mPaint);
        }
        lastX = px;
        lastY = py;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (mBitmap != null) {
            // The whole view is the target, so the bitmap is stretched to the view's size without
            // keeping its 2:1 shape.
            mDest.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, null, mDest, null);
        }
    }
}
