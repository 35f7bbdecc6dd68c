/*
 * Configures the shared recycler list with a linear layout manager that starts vertical and not
 * reversed, and lets callers switch it between vertical and horizontal.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEx extends RecyclerBaseViewEx {
    protected LinearLayoutManager _layoutManager = null;

    public RecyclerViewEx(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Runs after the base constructor has created _listView, so the manager can be attached at
        // once.
        _layoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
        _layoutManager.setOrientation(RecyclerView.VERTICAL);
        _layoutManager.setSmoothScrollbarEnabled(true);
        _listView.setLayoutManager(_layoutManager);
    }

    public void setHorizontal(Boolean horizontal) {
        // The Boolean is unboxed here, so passing null throws NullPointerException; false selects
        // vertical and true selects horizontal.
        if (!horizontal) {
            _layoutManager.setOrientation(RecyclerView.VERTICAL);
        } else {
            _layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
    }

    public int getOrientation() {
        // Returns RecyclerView.VERTICAL or RecyclerView.HORIZONTAL, the values that init and
        // setHorizontal assign.
        return _layoutManager.getOrientation();
    }
}
