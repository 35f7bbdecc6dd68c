/*
 * Wraps a RecyclerView inflated from a shared layout and hands item work to a callback the caller
 * supplies. The inner adapter asks that callback to create and bind view holders and to choose
 * view types, while the item count comes from the inherited ObjectList, which init replaces with a
 * new empty list. A scroll listener works out the last visible position for linear, grid or
 * staggered layout managers and reports list-bottom and scroll events through the same callback.
 * No layout manager is set here; subclasses set one in their own init, which runs after this
 * constructor has created the list and the adapter.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norretix.pos.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RecyclerBaseViewEx extends BaseLayout {
    private final String TAG = RecyclerBaseViewEx.class.getSimpleName();
    protected ICallbackToAct _iCallbackToView = null;

    /**
     * The host supplies this callback through setCallBack. The adapter calls onCreateViewHolder
     * and onBindViewHolder on it without a null check, so it must be set before the list lays out
     * any items.
     */
    public interface ICallbackToAct {
        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onListViewBottom();

        void onScrolled();

        void onScrollStateChanged();

        int getItemViewType(int position);
    }


    private RecyclerAdapter _adapter = null;
    protected RecyclerView _listView = null;
    /**
     * Reused buffer for staggered-grid last positions. It is sized from the current span count
     * and reallocated when the span count changes.
     */
    protected int[] _into = null;

    public RecyclerBaseViewEx(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecyclerBaseViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerBaseViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerBaseViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by every constructor, so each one ends with the list inflated, the adapter attached
     * and ObjectList empty. A subclass's own private init does not replace this one and runs
     * afterwards.
     */
    private void init(Context context) {
        this.context = context;
        activity = getActivity(context);
        ObjectList = new ArrayList();
        LayoutInflater infService = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the layout params are generated from this view; the
        // view is then added explicitly on the next line.
        View v = infService.inflate(R.layout.view_common_recycler_view, this, false);
        addView(v);
        _adapter = new RecyclerAdapter();
        _listView = (RecyclerView) v.findViewById(R.id.recyclerView);
        _listView.setHasFixedSize(false);
        _listView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (_iCallbackToView != null) {
                            _iCallbackToView.onScrollStateChanged();
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        Log.d(TAG, "-------------------------------------onScrolled-------------------------------------");
                        // Index of the last item, which is -1 when the list is empty.
                        int itemTotalCount = recyclerView.getAdapter().getItemCount() - 1;
                        // Stays 0 for any other layout manager, so the bottom check below then
                        // matches only a list of exactly one item.
                        int lastVisibleItemPosition = 0;
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                            Log.d(TAG, "-------------------------------------list view LinearLayoutManager-------------------------------------");
                            lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            Log.d(TAG, "-------------------------------------list view GridLayoutManager-------------------------------------");
                            lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            Log.d(TAG, "-------------------------------------list view StaggeredGridLayoutManager-------------------------------------");
                            int spanCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                            // Reallocated when missing or when spanCount no longer matches its
                            // length.
                            if (_into == null || _into.length != spanCount) {
                                _into = new int[spanCount];
                            }
                            // Returns one last-visible position per span, and unlike the linear
                            // case, partly visible items count here. Sorting and taking the final
                            // element picks the largest: spans reporting 7, 9 and 8 sort to 7, 8,
                            // 9 and give 9.
                            int[] ItemPosition = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(_into);
                            Arrays.sort(ItemPosition);
                            int length = ItemPosition.length;
                            lastVisibleItemPosition = ItemPosition[length - 1];
                        }
                        // the last item is visible: the list has reached its bottom
                        if (lastVisibleItemPosition == itemTotalCount) {
                            // On an empty list itemTotalCount is -1, which also matches the
                            // NO_POSITION value of -1 that the linear managers report when no item
                            // is fully visible. This branch can therefore fire with nothing shown.
                            Log.d(TAG, "-------------------------------------list view bottom-------------------------------------");
                            if (_iCallbackToView != null) {
                                _iCallbackToView.onListViewBottom();
                            }
                        }
                        // Fires on every scroll event, after the bottom check, whether or not the
                        // bottom was reached.
                        if (_iCallbackToView != null) {
                            _iCallbackToView.onScrolled();
                        }
                    }
                }
        );
        _listView.setAdapter(_adapter);
    }

    /**
     * Replaces any earlier callback. Passing null stops the scroll notifications and view-type
     * lookups, but the adapter's create and bind calls then have no target.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        _iCallbackToView = iCallbackToAct;
    }

    public RecyclerAdapter getAdapter() {
        return _adapter;
    }

    /**
     * These notify methods forward to the inner adapter. Callers change ObjectList first, because
     * getItemCount reads it directly.
     */
    public void notifyDataSetChanged() {
        _adapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int pos) {
        _adapter.notifyItemChanged(pos);
    }

    public void notifyItemInserted(int pos) {
        _adapter.notifyItemInserted(pos);
    }

    public void notifyItemRemoved(int pos) {
        _adapter.notifyItemRemoved(pos);
    }

    public void setDivider(int resdId) {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(context.getDrawable(resdId));
        _listView.addItemDecoration(itemDecoration);
        setDivider(resdId, RecyclerView.HORIZONTAL);
    }

    /**
     * Each call adds one more decoration on top of any already registered, and the list draws all
     * of them.
     */
    public void setDivider(int resdId, int orientation) {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, orientation);
        ((DividerItemDecoration) itemDecoration).setDrawable(context.getDrawable(resdId));
        _listView.addItemDecoration(itemDecoration);
    }

    /**
     * With init true, every existing decoration is cleared before the new one is added, so only
     * this divider remains.
     */
    public void setDivider(int resdId, int orientation, boolean init) {
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, orientation);
        ((DividerItemDecoration) itemDecoration).setDrawable(context.getDrawable(resdId));
        if (init) {
            int size = _listView.getItemDecorationCount();
            // Removes from the highest index down so each removal leaves the lower indices
            // unchanged; removing upward would shift the remaining decorations to lower indices.
            for (int i = size - 1; i >= 0; i--) {
                _listView.removeItemDecorationAt(i);
            }
        }
        _listView.addItemDecoration(itemDecoration);
    }

    /**
     * Returns the same list the adapter counts, not a copy, so adding to it and then calling a
     * notify method updates what is shown.
     */
    public ArrayList getArrList() {
        return ObjectList;
    }

    public RecyclerView getRecyclerView() {
        return _listView;
    }

    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return _iCallbackToView.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            _iCallbackToView.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero, so an unset list shows no rows.
            return (ObjectList == null || ObjectList.isEmpty()) ? 0 : ObjectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Without a callback, every position gets the base adapter's default view type.
            if (_iCallbackToView != null) {
                return _iCallbackToView.getItemViewType(position);
            }
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // Derives the id from the element's hashCode, so equal elements share an id and a null
            // element throws NullPointerException.
            return ObjectList.get(position).hashCode();
        }
    }

}
