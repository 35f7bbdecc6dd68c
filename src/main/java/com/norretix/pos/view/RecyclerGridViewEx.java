package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical grid whose span size lookup gives every position one span, so each row holds
 * _spanCount items.
 */
public class RecyclerGridViewEx extends RecyclerBaseViewEx {
    private int DEFAULTSPANCOUNT = 3;
    protected GridLayoutManager _layoutManager = null;
    private int _spanCount = 3;

    public RecyclerGridViewEx(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerGridViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        _layoutManager = new GridLayoutManager(this.context, DEFAULTSPANCOUNT);
        _layoutManager.setOrientation(RecyclerView.VERTICAL);
        _layoutManager.setSmoothScrollbarEnabled(true);
        _listView.setLayoutManager(_layoutManager);
        _listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each item takes one span, so a row holds as many items as the span count.
        _layoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                }
        );
    }

    public void setOrientation(int orientation) {
        _layoutManager.setOrientation(orientation);
    }

    /**
     * Updates both the stored value and the manager, so each row then holds count items.
     */
    public void spanCount(int count) {
        _spanCount = count;
        ((GridLayoutManager) _listView.getLayoutManager()).setSpanCount(count);
    }
}
