/*
 * Configures the shared recycler list as a horizontally scrolling staggered grid that starts with
 * three spans; in this orientation the spans are rows.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerSGridViewEx extends RecyclerBaseViewEx {
    private int DEFAULTSPANCOUNT = 3;
    protected StaggeredGridLayoutManager _layoutManager = null;
    private int _spanCount = 0;

    public RecyclerSGridViewEx(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerSGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerSGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerSGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        _layoutManager = new StaggeredGridLayoutManager(DEFAULTSPANCOUNT, RecyclerView.HORIZONTAL);
        _layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Runs after the base constructor, so _listView already exists and takes this manager at
        // once.
        _listView.setLayoutManager(_layoutManager);
        _listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Changes how many rows the horizontal grid lays out. The base scroll listener sees that the
     * span count no longer matches its buffer and reallocates the buffer on the next scroll.
     */
    public void spanCount(int count) {
        _spanCount = count;
        ((StaggeredGridLayoutManager) _listView.getLayoutManager()).setSpanCount(count);
    }


}
