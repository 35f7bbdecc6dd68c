/*
 * Lays out one page of the split screen, placing a new-check card for each NewCheckItem of a
 * OnePage into containers named checkviewStub_0, checkviewStub_1 and so on. Both listeners should
 * be set before drawCheckViews, because each card copies them when it is drawn. Card and close
 * taps then reach OnCheckViewClickListener, and item taps reach OnOrderItemClickListener. A check
 * already marked selected is selected again through the listener while the page is drawn.
 */
package com.norretix.pos.order.split;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;

import java.util.ArrayList;

@EViewGroup
public class OrderSplitPageView extends LinearLayout {

    private static final String TAG="OrderSplitPageView";

    private Context mContext;
    /**
     * Replaced by the page's own list on every drawCheckViews.
     */
    private ArrayList<OrderSplitFragment.NewCheckItem> m_arr = new ArrayList<>(4);
    private OrderSplitFragment.OnePage mOnePage;
    private OnCheckViewClickListener checkViewClickListener;
    private OrderSplitNewCheckView.OnOrderItemClickListener orderItemClickListener;
    public OrderSplitPageView(Context context) {
        super(context);
        mContext = context;
    }

    public OrderSplitPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OrderSplitPageView newInstance(Context act, OrderSplitFragment.OnePage onepage) {
        OrderSplitPageView newInstance = OrderSplitPageView_.build(act);
        newInstance.mOnePage = onepage;
        return newInstance;
    }

    public void setNewOrderItemClickListener(OrderSplitNewCheckView.OnOrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public void setCheckViewClickListener(OnCheckViewClickListener v) {
        this.checkViewClickListener = v;
    }


    public void drawCheckViews() {
        m_arr = mOnePage.getCheckItemlist();
        if (m_arr != null && m_arr.size() > 0) {
            for (int i = 0; i < m_arr.size(); i++) {
                OrderSplitFragment.NewCheckItem newCheckItem = m_arr.get(i);
                // A null entry leaves its container empty while later checks keep their places,
                // since the container name follows the list index.
                if (newCheckItem != null) {
                    String llID = "checkviewStub_" + i;
                    int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");
                    // Containers are searched from the root view, so they can sit anywhere in the
                    // window's layout.
                    LinearLayout ll = (LinearLayout) this.getRootView().findViewById(resourceID);
                    if (ll != null) {
                        final OrderSplitNewCheckView itemView = OrderSplitNewCheckView.newInstance(mContext,newCheckItem);
                        // Clear the flag first so the click callback selects the new view again
                        if (newCheckItem.isChecked()) {
                            newCheckItem.setChecked(false);
                            if(checkViewClickListener!=null) {
                                checkViewClickListener.callbackClick(itemView);
                            }
                        }
                        // The card is drawn before its listeners are attached; item taps read the
                        // listener field only when they happen.
                        itemView.drawOrderItems();
                        itemView.setNewOrderItemClickListener(this.orderItemClickListener);
                        itemView.setCheckViewClickListener(this.checkViewClickListener);
                        // A tap on the card itself makes the same callbackClick call used for
                        // re-selection above.
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (OrderSplitPageView.this.checkViewClickListener != null) {
                                    checkViewClickListener.callbackClick(itemView);
                                }
                            }
                        });
                        ll.addView(itemView);
                    }
                }
            }
        }
    }


    /**
     * Receives whole-card events: callbackClick when a card is selected, callbackCloseXClick when
     * its close button is tapped.
     */
    public interface OnCheckViewClickListener {
        void callbackClick(OrderSplitNewCheckView v);
        void callbackCloseXClick(OrderSplitNewCheckView v);

    }
}
