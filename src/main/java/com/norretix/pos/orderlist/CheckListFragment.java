/*
 * Shows open orders as pages of check tiles, lets the user filter, sort, search and page through
 * them, and acts on the selected check. init must run first. It builds a tile in each checkinfo_N
 * layout it finds and installs the section radio listener. refresh then resets every filter and
 * checks the search-all radio, whose listener calls drawOrderCheckList. That method builds a SQL
 * fragment from _whereCondition, _myorderCondition and _orderCondition, loads the OrderH list and
 * fills the tiles for the current page. Tapping a tile stores it in _currentSelectedCheckItem and
 * loads its items into the list view; the tender, order and cancel buttons all act on that
 * selection.
 */
package com.norretix.pos.orderlist;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.common.PopupSearchByCheckNo;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.check_list2)
public class CheckListFragment  extends Fragment {
    private static final String TAG = CheckListFragment.class.getSimpleName();
    /**
     * Page size and tile count: init looks up the layouts checkinfo_0 to checkinfo_14, and all
     * paging arithmetic uses this same value.
     */
    private static final int CHECK_ITEM_VIEW_COUNT = 15;
    /**
     * Shared instance made by getInstance; volatile so the double-checked lock there publishes a
     * fully built object.
     */
    private static volatile CheckListFragment instance = null;

    /**
     * Zero-based page number; the first check shown is at index offset * 15, so offset 2 starts at
     * index 30.
     */
    private int _checkItemViewListOffset = 0;
    /**
     * Checks from the last query or check-number search; drawOrderCheckList replaces it, the
     * search callback clears and refills it in place.
     */
    private List<OrderH> _orderHList;
    /**
     * Holds one tile per checkinfo layout that init found, in index order; tile i shows the check
     * at startItemIndex + i.
     */
    private List<CheckItemView> _checkItemViewList;
    private CheckOrderItemListAdapter _listAdapter;
    /**
     * Highlighted tile, or null. toggle flips the highlight, so every path that nulls this field
     * toggles the tile first, and the tile tap handler toggles it back on.
     */
    private CheckItemView _currentSelectedCheckItem;
    private OrderBL _orderBL;

    /**
     * Section filter written by the radio listener; drawOrderCheckList wraps it in its own
     * parentheses.
     */
    private String _whereCondition;
    /**
     * Column name placed after "order by", either _ID or TAB_CODE.
     */
    private String _orderCondition;
    /**
     * Either empty or an "and SERVING_EMP = ..." clause, appended inside the outer parentheses
     * after the section group.
     */
    private String _myorderCondition;

    /**
     * Section of the check whose items were last loaded by setOrderItemList; read by
     * onClickOrderBtn.
     */
    private String busiSection;

    @ViewById View check_topbar;
    @ViewById TextView check_title;
    @ViewById RadioGroup radio_group;
    @ViewById RadioButton radio_dinein;
    @ViewById RadioButton radio_quickserve;
    @ViewById RadioButton radio_searchall;

    @ViewById CheckBox check_myorder;
    @ViewById ToggleButton sortchcekno;
    @ViewById ToggleButton sorttablecode;

    @ViewById LinearLayout searchbycheckno_btn;
    @ViewById TextView searchbycheckno_btn_text;

    @ViewById View menuGrpMvLeftBg;
    @ViewById View menuGrpMvRightBg;
    @ViewById Button checkitemMvLeft;
    @ViewById Button checkitemMvRight;

    @ViewById TextView chek_QtyTitle;
    @ViewById TextView check_ItemnameTitle;
    @ViewById TextView check_PriceTitle;

    @ViewById ListView check_orderitem_ListView;

    @ViewById LinearLayout checkTenderBtn;
    @ViewById TextView checkTenderBtnText;

    @ViewById LinearLayout checkOrderBtn;
    @ViewById TextView checkOrderBtnText;

    @ViewById LinearLayout order_cancel_btn;
    @ViewById TextView order_cancel_btn_text;

    @Bean CommonUtil _commonUtil;

    @Bean
    DefaultApp _defaultApp;

    @Click
    public void onClickExit(View v){
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    @Click
    public void onClickSearchByCheckNo(View v){
        // The popup is shared and set to order mode. Its callback gets the matching orders as
        // OrderH objects.
        PopupSearchByCheckNo searchCheckDlg = PopupSearchByCheckNo.getInstance();
        searchCheckDlg.setMode(PopupSearchByCheckNo.FINDMODE_ORDER);
        PopupSearchByCheckNo.DoCallback c = new PopupSearchByCheckNo.DoCallback() {
            @Override
            public void callback(List<Object> paramList) {
                // Non-empty results replace the shown list. An empty result reloads the full list
                // through refresh. A null result changes nothing.
                if (paramList != null && paramList.size() > 0) {
                    if (_currentSelectedCheckItem != null) {
                        _currentSelectedCheckItem.toggle();
                        _currentSelectedCheckItem = null;
                    }
                    clearCheckItemViews();
                    clearOrderItemList();
                    // Clears in place, so _orderHList must already have been set by an earlier
                    // drawOrderCheckList.
                    _orderHList.clear();

                    for (int i = 0; i < paramList.size(); i++) {
                        // Each result is cast to OrderH; any other element type throws
                        // ClassCastException here.
                        OrderH temp = (OrderH) paramList.get(i);
                        _orderHList.add(temp);
                    }

                    // The results are shown from the first page.
                    _checkItemViewListOffset = 0;
                    if (_orderHList != null && _orderHList.size() > 0
                            && _checkItemViewList != null) {
                        int i = 0;
                        // Pages hold CHECK_ITEM_VIEW_COUNT checks each. With 20 results the
                        // range is 0 to 15; the other 5 are on the next page.
                        int startItemIndex = _checkItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
                        int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT > _orderHList.size() ?
                                _orderHList.size() : startItemIndex + CHECK_ITEM_VIEW_COUNT;
                        Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
                        if (startItemIndex < endItemIndex) {
                            for (int j = startItemIndex; j < endItemIndex; j++) {
                                CheckItemView checkItemView = _checkItemViewList.get(i);
                                checkItemView.setCheckInfoByOrderH(_orderHList.get(j), _orderBL);
                                i++;
                            }
                        }
                    }
                } else if(paramList != null && paramList.size() == 0) {
                    refresh();
                }
            }
        };

        searchCheckDlg.setCallback(c);
        searchCheckDlg.show(getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
    }

    @Click
    public void onClickCheckMyOrder(View v){
        if(check_myorder.isChecked()) {
            // Keeps only checks whose SERVING_EMP equals the current employee code from Configs.
            _myorderCondition = " and SERVING_EMP = '" + Configs.getEmpCode() + "' ";
        }
        else {
            _myorderCondition = "";
        }

        // Any filter or sort change returns to page 0, since the old page may lie past the end of
        // the new list.
        _checkItemViewListOffset = 0;
        drawOrderCheckList();
    }

    @Click
    public void onClickSortCheckNo(View v){
        _orderCondition = "_ID";
        // The two sort toggles are kept as a pair, so exactly one shows as checked after either
        // click.
        sortchcekno.setChecked(true);
        sorttablecode.setChecked(false);
        _checkItemViewListOffset = 0;
        drawOrderCheckList();
    }

    @Click
    public void onClickSortTabCode(View v){
        _orderCondition = "TAB_CODE";
        sortchcekno.setChecked(false);
        sorttablecode.setChecked(true);
        _checkItemViewListOffset = 0;
        drawOrderCheckList();
    }

    @Click
    public void onClickMvLeft(View v){
        // Paging left stops at page 0.
        if(_checkItemViewListOffset > 0) {
            _checkItemViewListOffset--;
            drawOrderCheckList();
        }
    }

    @Click
    public void onClickMvRight(View v){
        if (_orderHList != null){
            // Moves right only if the next page starts inside the list. With 20 checks at offset
            // 0, 1*15 < 20 moves to offset 1; at offset 1, 2*15 < 20 fails, so the page stays.
            if((_checkItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT < _orderHList.size()) {
                _checkItemViewListOffset++;
                drawOrderCheckList();
            }
        }

        // TODO: 현재 Offset에 값에 따라 Left, Right의 Visibility처리가 필요함.

        if( _currentSelectedCheckItem != null ){
            _currentSelectedCheckItem.toggle();
            _currentSelectedCheckItem = null;
        }
        clearOrderItemList();
    }

    @Click
    public void onClickTenderBtn(View v){
        // Tender and order do nothing without a selected tile; cancel shows a message instead.
        if(_currentSelectedCheckItem == null) return;

        OrderH orderH = _currentSelectedCheckItem.getOrderH();
        if( orderH != null ){
            // The same fragment tag is stored on the app bean before both the tender and order
            // screens are shown.
            _defaultApp.setBeforeFragmentTag("tenderCheckListFragment");
            FragmentHelper.getInstance().showTenderBaseFragment(orderH);
        }
    }

    @Click
    public void onClickOrderBtn(View v){
        if(_currentSelectedCheckItem == null) return;

        final OrderH orderH = _currentSelectedCheckItem.getOrderH();
        if(orderH == null) return;

        _defaultApp.setBeforeFragmentTag("tenderCheckListFragment");
        // busiSection is set when a tile's items load; BS101 is used if it was never set or is
        // empty.
        String tempBusiSection = "BS101";
        if(busiSection != null && !busiSection.isEmpty()){
            tempBusiSection = busiSection;
        }
        // The order screen gets a bundle built from the check's table code, its _id and the
        // section.
        Bundle bundle = OrderUtil.makeRefreshBundle(orderH.getTabCode(),orderH.get_id(),tempBusiSection);
        FragmentHelper.getInstance().showOrderBaseFragment(true, bundle);

    }

    @Click
    public void onClickOrderCancelBtn(View v){
        if(_currentSelectedCheckItem == null)  {
            CommonDialog.showMessageOkDialog(getActivity(), LanguageUtil.getInstance().get(1822));
            return;
        }

        try {
            final OrderH orderH = _currentSelectedCheckItem.getOrderH();

            // Payments recorded against the selected order; a positive total blocks cancelling.
            List<OrderAC> orderACList = OrderACBL.getInstance().getOrderACbyOrderH(orderH);
            Log.d(TAG, "onClickOrderCancelBtn: orderACList = " + orderACList.size());

            if( orderACList != null && orderACList.size() > 0 ){
                // Sums every pay amount through double. For example, payments of 5.00 and -5.00
                // total 0 and allow the cancel, while a total of 5.00 shows message 6211 and
                // returns.
                BigDecimal paymentSum = BigDecimal.valueOf(0.0);
                for( int i = 0; i < orderACList.size(); i++ ){
                    OrderAC orderAC = orderACList.get(i);
                    paymentSum = paymentSum.add(BigDecimal.valueOf(orderAC.getPayamt().doubleValue()));
                    Log.d(TAG, "onClickOrderCancelBtn: paymentSum = " + paymentSum);
                }

                if( paymentSum.doubleValue() > 0.0 ){
                    CommonDialog.showMessageOkDialog(getActivity(), LanguageUtil.getInstance().get(6211));
                    return;
                }
            }

            // Deletion happens only in the OK callback of this confirm dialog; Cancel just
            // dismisses it.
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1125));
            msgDlg.setMsgTxt(LanguageUtil.getInstance().get(1741));
            msgDlg.setCancelBtnVisibility(View.VISIBLE);
            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(30581));
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(30582));
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    Log.d(TAG, "onClickOrderCancelBtn: 주문 취소 !");
                    // After deleting, refresh resets all filters and reloads, so the deleted check
                    // leaves the tiles before the dialog closes.
                    OrderBL.getInstance().deleteOrder(orderH.get_id());
                    refresh();
                    msgDlg.dismiss();
                }
            });

            msgDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    msgDlg.dismiss();
                }
            });
            msgDlg.show(getFragmentManager(), "MSG_ORDER_CANCEL");
        }catch(Exception e){
            // Any exception during the lookup or dialog setup is logged, and the tap then has no
            // effect.
            LogHelper.exception(e);
        }
    }

    /**
     * Needs the activity's view hierarchy, since it finds layouts through getActivity(). It must
     * run before refresh or any draw, because those read _orderBL and _checkItemViewList.
     */
    public void init(){

        _orderBL = OrderBL.getInstance();
        _checkItemViewList = new ArrayList<>();

        for(int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++){
            String llID = "checkinfo_" + i;
            // Resolves each layout id by its name at run time in the app's package resources; a
            // name with no id gives 0, and findViewById then returns null.
            int resourceID = getResources().getIdentifier(llID,"id","com.norretix.pos");
            final LinearLayout ll = (LinearLayout)getActivity().findViewById(resourceID);
            // Layouts that are not found get no tile, so the tile list can hold fewer than 15
            // entries.
            if(ll != null) {
                final CheckItemView itemView = CheckItemView_.build(getActivity());
                itemView.toggleLayout();
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Un-highlights the previous tile, then highlights this one and loads its
                        // items. Tapping the selected tile again toggles it off and back on, so it
                        // stays selected and its items reload.
                        if (_currentSelectedCheckItem != null) {
                            _currentSelectedCheckItem.toggle();
                            clearOrderItemList();
                        }

                        _currentSelectedCheckItem = itemView;
                        itemView.toggle();
                        setOrderItemList();
                    }
                });

                ll.addView(itemView);
                _checkItemViewList.add(itemView);
            }
        }

        initLang();

        // Maps each section radio to a BUSI_SECTION filter: dine-in gives BS101, quick serve gives
        // BS102 to BS104, and search all gives all four.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                switch (checkId) {
                    case R.id.radio_dinein:
                        _whereCondition = "BUSI_SECTION = 'BS101' ";
                        break;
                    case R.id.radio_quickserve:
                        _whereCondition = "BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
                        break;
                    case R.id.radio_searchall:
                        _whereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104'";
                        break;
                    // refresh's check(0) reaches the listener with id 0. It lands here and returns
                    // before any query runs.
                    default:
                        return;
                }
                // A new section filter starts at page 0 and reloads the tiles.
                _checkItemViewListOffset = 0;
                drawOrderCheckList();
            }
        });
    }

    /**
     * Resets to page 0, no employee filter, _ID sort and search-all sections, and clears the tiles
     * and items. The tiles reload through the radio listener.
     */
    public void refresh(){

        initLang();

        clearCheckItemViews();

        clearOrderItemList();

        _checkItemViewListOffset = 0;
        _myorderCondition = "";
        _orderCondition = "_ID";

        check_myorder.setChecked(false);
        sortchcekno.setChecked(true);
        sorttablecode.setChecked(false);

        // switch away first so checking "search all" always fires the listener
        radio_group.check(0);
        radio_group.check(R.id.radio_searchall);
        // Writes the same string the listener sets for search all, so the field holds it after
        // refresh whether or not the listener fired.
        _whereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104'";
    }

    /**
     * Builds an OrderCheck for the selected order and loads its current items. It records its
     * section and shows the items through a new adapter on each selection.
     */
    private void setOrderItemList(){
        try {
            if (_currentSelectedCheckItem == null) {
                clearOrderItemList();
                return;
            }

            OrderH orderH = _currentSelectedCheckItem.getOrderH();

            if (orderH != null) {
                OrderCheck orderCheck = new OrderCheck(orderH);
                orderCheck.setCurrentOrderItemList();
                busiSection = orderCheck.getBusiSection();
                // The adapter is given a new list that holds the OrderCheck items, not
                // OrderCheck's own list object.
                List<OrderItem> orderItemList = new ArrayList<>();
                orderItemList.addAll(orderCheck.getCurrentOrderItemList());
                _listAdapter = new CheckOrderItemListAdapter(getActivity());
                _listAdapter.setItems(orderItemList);
                check_orderitem_ListView.setAdapter(_listAdapter);
                _listAdapter.notifyDataSetChanged();
            }
        }catch(Exception e){
            LogHelper.exception(e);
        }
    }



    private void drawOrderCheckList(){
        try {
            // The result is appended to the query in getOrderListByConditions, so it starts with
            // "and". The section ORs are grouped in their own parentheses, so the employee filter
            // limits every section term.
            String whereConditionStr = "and" + " ((" + _whereCondition + ")" + _myorderCondition + ") " + "order by " + _orderCondition;

            // The selection is dropped before the tiles are refilled, since the tile may soon show
            // another check.
            if( _currentSelectedCheckItem != null ){
                _currentSelectedCheckItem.toggle();
                _currentSelectedCheckItem = null;
            }

            clearCheckItemViews();
            clearOrderItemList();
            // A null or empty result leaves every tile blank, as cleared just above.
            _orderHList = _orderBL.getOrderListByConditions(whereConditionStr);

            if (_orderHList != null && _orderHList.size() > 0
                    && _checkItemViewList != null) {
                int i = 0;
                // Offset 1 with 20 checks gives start 15 and end min(30, 20) = 20, so tiles 0 to 4
                // show checks 15 to 19.
                int startItemIndex = _checkItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
                int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT > _orderHList.size() ?
                        _orderHList.size() : startItemIndex + CHECK_ITEM_VIEW_COUNT;
                Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
                // An offset past the end makes start >= end, which leaves the page blank.
                if (startItemIndex < endItemIndex) {
                    for (int j = startItemIndex; j < endItemIndex; j++) {
                        CheckItemView checkItemView = _checkItemViewList.get(i);
                        checkItemView.setCheckInfoByOrderH(_orderHList.get(j), _orderBL);
                        i++;
                    }
                }
            }
        } catch (Exception e){
            LogHelper.exception(e);
        }
    }

    /**
     * Empties the adapter but keeps it attached to the list view. Before the first tile is
     * selected there is no adapter, and this does nothing.
     */
    private void clearOrderItemList(){
        if(_listAdapter != null) {
            _listAdapter.setItems(null);
            _listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the selection and blanks every tile by passing null in place of an order.
     */
    private void clearCheckItemViews(){
        if(_currentSelectedCheckItem != null){
            _currentSelectedCheckItem.toggle();
            _currentSelectedCheckItem = null;
        }

        if(_checkItemViewList != null){
            for(CheckItemView checkItemView : _checkItemViewList){
                checkItemView.setCheckInfoByOrderH(null);
            }
        }
    }

    /**
     * Sets each view's text from LanguageUtil using the numeric key paired with it; refresh calls
     * it, so the texts are read again on each refresh.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(check_title,6717),
                new LangItem(radio_searchall,1613),
                new LangItem(radio_dinein,1134),
                new LangItem(radio_quickserve,1135),
                new LangItem(check_myorder,1557),
                new LangItem(sortchcekno,1550),
                new LangItem(sorttablecode,1551),
                new LangItem(searchbycheckno_btn_text,1776),
                new LangItem(chek_QtyTitle,1344),
                new LangItem(check_ItemnameTitle,1700),
                new LangItem(check_PriceTitle,1218),
                new LangItem(checkTenderBtnText,1598),
                new LangItem(checkOrderBtnText,1740),
                new LangItem(order_cancel_btn_text, 30434)
        );
    }

    /**
     * Creates the generated CheckListFragment_ lazily and once. The second null check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static CheckListFragment getInstance(){
        if(instance == null){
            synchronized (CheckListFragment.class){
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = CheckListFragment_.builder().build();
                }
            }
        }
        return instance;
    }
}
