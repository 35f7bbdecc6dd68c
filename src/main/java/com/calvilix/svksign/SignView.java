/*
 * Records finger strokes as a list of vertices and draws them on a white background. Touch events
 * and the touchPoint methods append vertices. A vertex flagged Draw is joined by a line to the one
 * before it, and one that starts a stroke is not. cleanView and newImage empty the list, and
 * getSignCount reports its size. checkbitmap passes a string to the native chkSign call and
 * redraws when that returns 1.
 */
package com.calvilix.svksign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SignView extends View {
    final static String TAG = "SignView-Calvilix";
    /**
     * Shared by touch input, the touchPoint methods and onDraw; every constructor creates it, so
     * it is not null after construction.
     */
    private ArrayList<Vertex> mArrayVertex = null;
    Canvas mCanvas;

    public SignView(Context context) {
        super(context);
        mArrayVertex = new ArrayList<Vertex>();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArrayVertex = new ArrayList<Vertex>();
    }

    public SignView(Context context, AttributeSet aset, int defStyle) {
        super(context, aset, defStyle);
        mArrayVertex = new ArrayList<Vertex>();
    }

    /**
     * Repaints the whole list on each call. Every vertex becomes a dot, and a line is added from
     * the previous vertex when the current one has Draw set. Example: DOWN(10,10), MOVE(20,20),
     * UP(30,30), DOWN(50,50) gives lines (10,10)-(20,20) and (20,20)-(30,30), and a lone dot at
     * (50,50).
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawColor(Color.WHITE);
        int count = mArrayVertex.size();
        for (int i = 0; i < count; i++) {
            paint.setStrokeWidth(2);
            canvas.drawPoint(mArrayVertex.get(i).x, mArrayVertex.get(i).y, paint);
            paint.setStrokeWidth(2);
            // The i > 0 check skips the first vertex, which has no predecessor to join.
            if (i > 0 && mArrayVertex.get(i).Draw) {
                canvas.drawLine(mArrayVertex.get(i - 1).x, mArrayVertex.get(i - 1).y,
                        mArrayVertex.get(i).x, mArrayVertex.get(i).y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN lets the view receive the following MOVE and UP events.
        // No invalidate here, so the dot first shows at the next redraw.
        if(event.getAction() == MotionEvent.ACTION_DOWN) { // starts a new stroke, not joined to the previous point
            mArrayVertex.add(new Vertex(event.getX(), event.getY(), false));
            return true;
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            mArrayVertex.add(new Vertex(event.getX(), event.getY(), true));
            invalidate();
            return true;
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            mArrayVertex.add(new Vertex(event.getX(), event.getY(), true));
            invalidate();
            return true;
        }
        // Any other action is not consumed and adds no vertex.
        return false;
    }

    /**
     * Clears the vertices and redraws, exactly as cleanView does.
     */
    public void newImage(int width, int height) {
        cleanView();
    }

    public void cleanView() {
        mArrayVertex.clear();
        invalidate();
    }

    public int getSignCount() {
        return mArrayVertex.size();
    }

    public class Vertex {
        float x;
        float y;
        boolean Draw;

        Vertex(float x, float y, boolean draw) {
            this.x = x;
            this.y = y;
            Draw = draw;
        }
    }

    public void checkbitmap(String msgWrite) {
        int bitmapsize;

        NdkClass ndkClass = new NdkClass();
        bitmapsize = msgWrite.length();
        // chkSign receives the string and its character count. The view redraws only when the
        // native result is 1; any other result changes nothing.
        if (ndkClass.chkSign(msgWrite,bitmapsize) == 1) {
            invalidate();
        }
    }
    public void touchPoint(int x, int y) {
        Log.d(TAG, "x==>" + x + "|y===>" + y);
        // Draw is false, so this point starts a new stroke. Both coordinates are doubled, e.g.
        // (15,40) is stored as (30,80).
        mArrayVertex.add(new Vertex(x*2,y*2,false));
        invalidate();
    }

    // Adds a point joined to the previous one; coordinates are scaled by 2.
    public void touchPoint(int x, int y, int _x, int _y) {
        // Draw is true, so onDraw joins this vertex to the previous one with a line.
        mArrayVertex.add(new Vertex(_x*2,_y*2,true));
        invalidate();
    }
}
