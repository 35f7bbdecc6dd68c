/*
 * Lets the user change the unit price of one order item or of one of its set-menu entries.
 * setOrderItem stores the item and rebuilds orderItemList as the item followed by its set entries.
 * PriceChangeListAdapter shows that list, and its static selectedPosition marks which row the
 * number pad edits. When the pad's OK fires, the price goes to the selected row and, for a set
 * entry, to the matching entries of the stored item; the callback then receives the stored item.
 * While a discount is on the item, a message dialog appears instead of the change.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.order_right_contents_price_change)
public class ManualPriceChangeLayout extends RelativeLayout {
    private final String TAG = "ManualPriceChangeLayout";

    /**
     * Number pad that shows its entry in unitPrice and delivers the final value through its OK
     * callback.
     */
    @ViewById
    NumPadLayout numPadLayout;

    @ViewById
    ListView orderListView;

    PriceChangeListAdapter adapter;


    @ViewById
    TextView unitPrice_label;
    @ViewById
    TextView unitPrice;

    @ViewById
    TextView orderItemnameTitle;
    @ViewById
    TextView orderUnitPriceTitle;


    /**
     * Raw list shared by reference with the adapter. It holds the OrderItem at index 0 followed by
     * SetmenuOrderItem entries, so every read checks the element type before casting.
     */
    List orderItemList;

    CommonUtil commonUtil;
    DefaultApp defaultApp;

    /**
     * Item given to setOrderItem. Price edits are written back to it, and it is what the callback
     * receives.
     */
    private OrderItem orgOrderItem;

    private String busiSection;

    /**
     * Kept so the message dialog can reach the hosting DefaultActivity's FragmentManager.
     */
    Context _context;

    public ManualPriceChangeLayout(Context context) {
        super(context);
        _context = context;
    }

    public ManualPriceChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
    }



    /**
     * Runs once the child views are bound. It wires the pad and creates the adapter on the first
     * run only, then resets the pad and price text and applies the labels. Any exception is logged
     * rather than thrown.
     */
    @AfterViews
    public void init() {
        try {
            numPadLayout.setTargetView(unitPrice);
            // Before setOrderItem has been called, the pad keeps its own starting value.
            if (this.orgOrderItem != null) {
                numPadLayout.setNumPadValue(orgOrderItem.getPrice());
            }
            numPadLayout.setOkCallback(new ICallback<Double>() {
                @Override
                public void call(Double unitPrice) throws Exception {

                    // 할인이 적용된 상태에서는 단가 변경을 막는다.
                    if (orgOrderItem.getDiscountAmt() > 0
                        || orgOrderItem.getDiscountSection() != null) {
                        showMessageDialog();
                    } else {
                        // 금액을 바로 설정한다.
                        if (orderItemList.get(PriceChangeListAdapter.selectedPosition) instanceof OrderItem) {
                            OrderItem orderItem = (OrderItem) orderItemList.get(PriceChangeListAdapter.selectedPosition);
                            orderItem.setPrice(unitPrice);
                            orgOrderItem.setPrice(unitPrice);
                        } else if (orderItemList.get(PriceChangeListAdapter.selectedPosition) instanceof SetmenuOrderItem) {
                            SetmenuOrderItem orderItem = (SetmenuOrderItem) orderItemList.get(PriceChangeListAdapter.selectedPosition);
                            orderItem.setPrice(unitPrice);
                            // Set entries are matched by set item code. Every entry of the stored
                            // item with that code gets the new price; if two entries share a code,
                            // both change.
                            List<SetmenuOrderItem> setmenuOrderItemList = orgOrderItem.getSetmenuOrderItemList();
                            for(SetmenuOrderItem _setmenuOrderItem : setmenuOrderItemList) {
                                if (orderItem.getSetitemcode().equals(_setmenuOrderItem.getSetitemcode())) {
                                    _setmenuOrderItem.setPrice(unitPrice);
                                }
                            }
                        }
                        
                        // Redraws the rows so the list shows the new price.
                        adapter.notifyDataSetChanged();

                        if (callback != null) {
                            callback.call(orgOrderItem);
                        }
                    }
                }
            });


            // 메시지창은 그대로 Default Activity에 올려서 사용하도록 한다.
            numPadLayout.setShowMsgLayout(false);

            // The adapter and click listener are created only while the list view has no adapter.
            // A repeated init therefore keeps the existing list and handler.
            if (orderListView.getAdapter() == null) {
                orderItemList = new ArrayList();
                adapter = new PriceChangeListAdapter(getContext(), orderItemList);
                orderListView.setAdapter(adapter);
                orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int selectPosition, long l) {
                        // The selection lives in a static field of the adapter, so its value is
                        // shared with every PriceChangeListAdapter.
                        PriceChangeListAdapter.selectedPosition = selectPosition;
                        Log.d(TAG, "view.isSelected()" + view.isSelected()) ;
                        view.setSelected(true);

                        numPadLayout.setTargetView(unitPrice);

                        // Picking the main item calls setOrderItem, which rebuilds the list and
                        // sets selection back to row 0. Picking a set entry only shows its price.
                        if (orderItemList.get(selectPosition) instanceof OrderItem) {
                            OrderItem orderItem = (OrderItem) orderItemList.get(selectPosition);
                            unitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
                            setOrderItem(orderItem);
                        } else if (orderItemList.get(selectPosition) instanceof SetmenuOrderItem) {
                            SetmenuOrderItem orderItem = (SetmenuOrderItem) orderItemList.get(selectPosition);
                            unitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
                        }

                        // Invalidating makes the list rebuild its rows, so the row backgrounds
                        // follow the new selection.
                        adapter.notifyDataSetInvalidated();
                    }
                });

                // In one-color mode getView paints every row transparent, and each row's own
                // selector background shows the selected state.
                adapter.setSelectOneColor(true);
            }

            // A non-empty list zeroes the pad, clears the price text and selects row 0. An empty
            // list shows 0.00.
            if (orderItemList.size() > 0){
                // 이전에 포커싱 안된 영역에 대한 초기화
                numPadLayout.setTargetView(unitPrice);
                numPadLayout.setNumPadValue(0.00d);

                OrderItem orderItem = (OrderItem) orderItemList.get(0);
                unitPrice.setText("");
                PriceChangeListAdapter.selectedPosition = 0;
            } else {
                numPadLayout.setTargetView(unitPrice);
                numPadLayout.setNumPadValue(0.00d);
                unitPrice.setText("0.00");
            }

            initLang();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Shows a dialog with a fixed message and no cancel button; its OK button only dismisses it.
     */
    private void showMessageDialog() {
        MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();

        msgDlg.setMsgTxt("단가를 변경하기 전에 적용된 할인을 제거하세요.");
        // The title and button text come from LanguageUtil by numeric key.
        msgDlg.setTitleName(LanguageUtil.getInstance().get(6463));
        msgDlg.setCancelBtnVisibility(View.GONE);
        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));

        msgDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void arg) throws Exception {
                msgDlg.dismiss();
            }
        });

        // The dialog is attached to the activity's FragmentManager under a fixed tag.
        msgDlg.show(( (com.norretix.pos.DefaultActivity)_context).getFragmentManager(), "KEYCODE_FORWARD_DEL_DIALOG");
    }

    private void initLang() {
        new LangItem(unitPrice, -1);

        // The labels take their text from LanguageUtil keys, the same way the dialog does.
        LanguageUtil.getInstance().initViewLang(
            new LangItem(unitPrice_label, 1104),
            new LangItem(orderItemnameTitle, 1700),
            new LangItem(orderUnitPriceTitle, 1104)
        );
    }


    /**
     * Rebuilds the rows from orgOrderItem. For an item with two set entries, the list becomes
     * [item, set1, set2], row 0 is selected, and the pad and price text show the item's price.
     * With no item, the list is empty and 0.00 is shown. init must have created the list and
     * adapter first.
     */
    public void updateOrderItemList() {
        orderItemList.clear();
        if (orgOrderItem != null) {
            orderItemList.add(orgOrderItem);
            List<SetmenuOrderItem> _setmenuOrderItemList = orgOrderItem.getSetmenuOrderItemList();
            // The set list is read without a null check, so the item has to supply a list, which
            // may be empty.
            if (_setmenuOrderItemList.size() > 0) {
                for(SetmenuOrderItem _setmenuOrderItem : _setmenuOrderItemList) {
                    orderItemList.add(_setmenuOrderItem);
                }
            }
        }

        if (orderItemList.size() > 0){
            // 이전에 포커싱 안된 영역에 대한 초기화
            numPadLayout.setTargetView(unitPrice);
            numPadLayout.setNumPadValue(orgOrderItem.getPrice());

            OrderItem orderItem = (OrderItem) orderItemList.get(0);
            unitPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));
            PriceChangeListAdapter.selectedPosition = 0;
        } else {
            numPadLayout.setTargetView(unitPrice);
            numPadLayout.setNumPadValue(0.00d);

            unitPrice.setText("0.00");
        }

        adapter.notifyDataSetChanged();
    }


    public OrderItem getOrderItem() {
        return orgOrderItem;
    }

    /**
     * Assigning the item rebuilds the list at once, so this may only be called after init has run.
     */
    public void setOrderItem(OrderItem orderItem) {
        this.orgOrderItem = orderItem;
        updateOrderItemList();
    }

    public ICallback<OrderItem> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<OrderItem> callback) {
        this.callback = callback;
    }

    /**
     * Receives orgOrderItem after each accepted price change. When it is null, the change is
     * applied with no notification.
     */
    private ICallback<OrderItem> callback;

}
