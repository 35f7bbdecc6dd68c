/*
 * Lays out the new checks of one split page, placing a check panel in each checkviewStub_ slot of
 * its layout. drawCheckViews reads the checks from the page object given to newInstance, builds a
 * panel per check, and passes both listener kinds into each panel. Selection and closing are
 * reported through OnCheckViewClickListener, while item taps go from each panel straight to the
 * item listener.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.norretix.pos.R;

import org.androidannotations.annotations.EViewGroup;

import java.util.ArrayList;

@EViewGroup(R.layout.split_order_page_view)
public class OrderSplitPageView extends LinearLayout {

    private static final String TAG = "OrderSplitPageView";


    private Context mContext;
    /**
     * Set only by newInstance, so drawCheckViews needs a page created that way.
     */
    private OrderSplitFragment.OnePage mOnePage;
    private ArrayList<OrderSplitFragment.NewCheckItem> m_arr = new ArrayList<>(4);
    private OrderSplitNewCheckView.OnOrderItemClickListener orderItemClickListener;
    private OnCheckViewClickListener checkViewClickListener;

    public OrderSplitPageView(Context context) {
        super(context);
        mContext = context;
    }

    public OrderSplitPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OrderSplitPageView newInstance(Context context, OrderSplitFragment.OnePage onePage) {
        OrderSplitPageView orderSplitPageView = OrderSplitPageView_.build(context);
        orderSplitPageView.mOnePage = onePage;
        return orderSplitPageView;
    }

    public void setNewOrderItemClickListener(OrderSplitNewCheckView.OnOrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }
    public void setCheckViewClickListener(OnCheckViewClickListener checkViewClickListener) {
        this.checkViewClickListener = checkViewClickListener;
    }

    /**
     * Listeners are copied into each panel at this point, so they must be set on the page before
     * this call; setting them later leaves existing panels unchanged. Check i goes into slot
     * checkviewStub_i, and a check with no matching slot is skipped.
     */
    public void drawCheckViews() {//重绘所有增加的项目
        // Replaces the initial empty list with the page's own list.
        m_arr = mOnePage.getCheckItemlist();
        if (m_arr != null && m_arr.size() > 0) {
            for (int i = 0; i < m_arr.size(); i++) {
                OrderSplitFragment.NewCheckItem newCheckItem = m_arr.get(i);
                if (newCheckItem != null) {
                    String viewname = "checkviewStub_" + i;
                    int resourceID = getResources().getIdentifier(viewname, "id", "com.norretix.pos");// 根据界面ID获取资源ID
                    LinearLayout linearLayout = (LinearLayout) getRootView().findViewById(resourceID);// 根据资源ID获取界面
                    Log.d(TAG, "Init() count = " + i + "/" + resourceID);
                    if (linearLayout != null) {
                        // 界面存在才需要 将产品ITEM放入主畫面
                        final OrderSplitNewCheckView itemView = OrderSplitNewCheckView.newInstance(mContext, newCheckItem);
                        // A check marked checked has its flag cleared and is reported as clicked
                        // at once, before its panel is drawn, given listeners or added to the
                        // layout.
                        if(newCheckItem.isChecked()){
                            newCheckItem.setChecked(false);
                            if(checkViewClickListener!=null)
                                checkViewClickListener.callbackClick(itemView);
                        }
                        itemView.drawOrderItems();//绘制子类的按钮
                        itemView.setNewOrderItemClickListener(orderItemClickListener);//创建好的时候，直接先放注册进去监听就好了。
                        itemView.setCheckViewClickListener(checkViewClickListener);
                        // A tap on the panel itself is reported to the check listener.
                        itemView.setOnClickListener(new OnClickListener() {


                            @Override
                            public void onClick(View v) { //绑定事件：选中这个的时候 执行的动作
                                if(checkViewClickListener!=null){
                                    checkViewClickListener.callbackClick(itemView);
                                }
                            }
                        });

                        linearLayout.addView(itemView);
                        Log.d(TAG, "Init() resourceID found added View " + resourceID);
                    }
                }
            }
        }
    }


    /**
     * Implemented by the owner of the page: callbackClick for a panel tap or a check that starts
     * checked, and callbackCloseXClick for a panel's close mark.
     */
    public interface OnCheckViewClickListener {
        void callbackClick(OrderSplitNewCheckView checkView);

        void callbackCloseXClick(OrderSplitNewCheckView checkView);

    }
}
