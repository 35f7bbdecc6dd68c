/*
 * Wraps a ViewPager2 in a custom view and drives it with an internal RecyclerView adapter. The
 * item count comes from a shared list, while view types, holder creation and binding are all
 * delegated to an ICallbackToView. Callers fill the list from getArrList, register the callback
 * with setCallBack, then call notifyDataSetChanged so the pager re-reads the list. Page selections
 * go to the same callback. The callback must be set before the pager lays out any items, because
 * the adapter calls it without a null check.
 */
package com.norretix.pos.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norretix.pos.R;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPager2Ex extends BaseLayout {
    private Context mContext = null;
    private ICallbackToView _iCallbackToView = null;
    private ArrayList<Objects> _list = null;
    private RecyclerAdapter _adapter = null;
    private ViewPager2 _listView = null;

    public ViewPager2Ex(Context context) {
        super(context);
        Init(context);
    }

    public ViewPager2Ex(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context);
    }

    public ViewPager2Ex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init(context);
    }

    /**
     * All three constructors share this setup. It inflates with attachToRoot false and then adds
     * the view itself. The adapter is attached before _list exists, which works because
     * getItemCount treats a null list as empty.
     */
    private void Init(Context context)
    {
        this.context = context;
        this.activity = getActivity(this.context);
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_common_viewpager2_view, this, false);
        addView(v);

        _adapter = new RecyclerAdapter();
        _listView = v.findViewById(R.id.pager2);
        _listView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This is the only callback call with a null check, so page selection is ignored
                // while no callback is registered.
                if(_iCallbackToView != null)
                    _iCallbackToView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        _listView.setAdapter(_adapter);

        _list = new ArrayList<Objects>();
    }

    public void setCallBack(ICallbackToView iCallbackToView)
    {
        _iCallbackToView = iCallbackToView;
    }

    /**
     * Returns the live list, not a copy; changes to it show in the pager only after
     * notifyDataSetChanged.
     */
    public ArrayList getArrList ()
    {
        return _list;
    }

    public ViewPager2 getViewPager2 ()
    {
        return _listView;
    }

    public RecyclerAdapter getAdapter()
    {
        return _adapter;
    }

    public void notifyDataSetChanged()
    {
        _adapter.notifyDataSetChanged();
    }

    /**
     * The caller implements this to supply holders, bind them and pick a view type per position;
     * the adapter passes its arguments through unchanged.
     */
    public interface ICallbackToView {
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType);
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position);
        int getItemViewType(int position);
        void onPageSelected(int position);

    }

    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return _iCallbackToView.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the element's hashCode, so equal elements share an id.
            return Integer.valueOf(_list.get(position).hashCode());
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero pages.
            return (_list == null || _list.isEmpty()) ? 0 : _list.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return _iCallbackToView.onCreateViewHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            _iCallbackToView.onBindViewHolder(viewHolder, position);
        }
    }
}
