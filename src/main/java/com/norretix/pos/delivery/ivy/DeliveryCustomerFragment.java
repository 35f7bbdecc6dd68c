/*
 * Drives a screen that looks up delivery customers over a chosen number of months and drills into
 * their orders. The period buttons only record a month count in the shared months field, and the
 * search button then loads the customer list for that period. Tapping a customer fills the
 * sale-date list, the delivery list and the per-item totals from that customer's call number.
 * Tapping a sale date then loads that sale's items. Two toggle buttons switch between the amount
 * panels and the delivery panels, and paired up/down buttons scroll each list.
 */
package com.norretix.pos.delivery.ivy;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment(R.layout.delivery_customernumber_searsh)
public class DeliveryCustomerFragment  extends Fragment{
    final static String TAG = DeliveryCustomerFragment.class.getSimpleName();
    @Bean
    SecurityChecker securityChkr;
    @ViewById
    Button searchBtn;
    @ViewById
    Button search1;
    @ViewById
    Button search2;
    @ViewById
    Button search3;
    @ViewById
    Button search4;
    @ViewById
    Button search5;
    @ViewById
    Button search6;
    @ViewById
    Button searchAll;
    @ViewById
    Button numSearch;
    @ViewById
    ListView customerSearsh;
    DeliveryCustomerListAdapter deliveryCustomerListAdapter;
    /**
     * Holds the result of the latest customer search; it is replaced on each search and never
     * cleared here.
     */
    List<DeliveryBL.CustomerDeliveryInfo> customerDeliveryInfo = null;
    SalesDateListAdapter salesDateListAdapter;
    /**
     * Rebuilt on every customer tap, first by the row listener and then again by
     * deliveryInfomList, so both lists show the same customer's deliveries.
     */
    List<SaleDelivery> saleDeliveryList;
    /**
     * Tracks which period button is currently shown as selected, so that setSelectedBtn can
     * unselect it when another one is chosen.
     */
    Button searchBtn1 = null;
    List<SaleItem> itemList;
    SaleItemListAdapter itemListAdapter;
    DeliveryInfomAdapter deliveryInfomAdapter;
    List<DeliveryBL.DeliveryItemInfo> delivertIteminfo;
    TotalItemListAdapter totalItemListAdapter;
    @ViewById
    View delivery_info_title;
    @ViewById
    View delivery_sale_info_title;
    @ViewById
    View delivery_sale_item_info_title;
    @ViewById
    View delivery_item_info_title;
    @ViewById
    View searchbtnFm;
    @ViewById
    TextView saleItemInfo;
    @ViewById
    ToggleButton delivery_infomBtn;
    @ViewById
    ToggleButton amt_infomBtn;
    @ViewById
    View menuItemMvLeftBg;
    @ViewById
    View menuItemMvRightBg;
    @ViewById
    View deliveryItemMvLeftBg;
    @ViewById
    View deliveryItemMvRightBg;
    @ViewById
    LinearLayout amtinfomLayouy;
    @ViewById
    LinearLayout amtinfomItemLayouy;
    @ViewById
    LinearLayout deliveryInfomItemLayouy;
    @ViewById
    LinearLayout deliveryInfomLayouy;
    @ViewById
    View ItemMvLeftBg;
    @ViewById
    View ItemMvRightBg;
    @ViewById
    View saleItemMvLeftBg;
    @ViewById
    View saleItemMvRightBg;
    @ViewById
    ListView saleinfomList;
    @ViewById
    ListView itemListViwe;
    @ViewById
    ListView deliveryinfomList;
    @ViewById
    ListView toTalItemListViwe;
    @ViewById
    TextView saleInfoName;
    @ViewById
    TextView searchMonths;
    @ViewById
    TextView searchNumber;
    @ViewById
    TextView searchDeliveryCnt;
    @ViewById
    TextView searchAmt;
    @ViewById
    TextView searchRecently;
    @ViewById
    TextView deliverydate;
    @ViewById
    TextView deliveryInfoName;
    @ViewById
    TextView saleAmtName;
    @ViewById
    TextView menuName;
    @ViewById
    TextView ItemQty;
    @ViewById
    TextView ItemAmt;
    @ViewById
    TextView totalItemInfo;
    @ViewById
    TextView menuNameItem;
    @ViewById
    TextView DeliveryOrderCnt;
    @ViewById
    TextView deliveryNameinfo;
    @ViewById
    TextView deliveryDateName;
    @ViewById
    TextView deliveryOrderAddr;
    @ViewById
    View customer_title;
    @ViewById
    TextView delivery_customer_title;
    @ViewById
    View delivery_customer_titlebar;
    @ViewById
    TextView receiptNum;

    /**
     * Month count used by every period-based query here; searchAll, init-time state and refresh
     * leave it at 0, and numeric period buttons set it to their label value.
     */
    int months = 0;

    @App
    DefaultApp defaultApp;
    @Bean
    CommonUtil commonUtil;
    /**
     * The generated builder is used so the returned instance is the annotated subclass with its
     * injections in place.
     */
    public static DeliveryCustomerFragment newInstance () {
        DeliveryCustomerFragment f = DeliveryCustomerFragment_.builder().build();
        return f;
    }
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(searchAll,1613),
                new LangItem(numSearch,1724),
                new LangItem(delivery_infomBtn,5530),
                new LangItem(amt_infomBtn,6999),
                new LangItem(delivery_customer_title,7871),
                new LangItem(searchMonths,5030),
                new LangItem(searchNumber,7290),
                new LangItem(searchDeliveryCnt,6134),
                new LangItem(searchAmt,5907),
                new LangItem(searchRecently,7868),
                new LangItem(saleInfoName,6999),
                new LangItem(deliverydate,1774),
                new LangItem(deliveryInfoName,5530),
                new LangItem(saleAmtName,5294),
                new LangItem(menuName,1013),
                new LangItem(ItemQty,1344),
                new LangItem(ItemAmt,1523),
                new LangItem(totalItemInfo,7916),
                new LangItem(menuNameItem,1013),
                new LangItem(DeliveryOrderCnt,5498),
                new LangItem(deliveryNameinfo,5530),
                new LangItem(deliveryDateName,5847),
                new LangItem(deliveryOrderAddr,7556),
                new LangItem(receiptNum,1653)

        );
    }
    /**
     * Runs once the views are bound. Listeners are attached first, so later taps find handlers,
     * and the amount panel is shown by default. The lists start empty until a search is run.
     */
    @AfterViews
    public void init() {
        initlistViews();
        itemListViwe();
        initLang();
        initButton();
        onClickAmtInfom();
        customerSearsh.setAdapter(null);
        saleinfomList.setAdapter(null);
        itemListViwe.setAdapter(null);
        deliveryinfomList.setAdapter(null);
    }
    /**
     * Resets the period selection to the "all" button and unselects whatever button was selected
     * before.
     */
    public void initButton() {
        if(searchBtn1 != null) {
            searchBtn1.setSelected(false);
        }
        searchBtn1 = searchAll;
        searchBtn1.setSelected(true);
    }
    /**
     * When the tapped button is already the selected one, it stays selected and the method returns
     * early. Otherwise the old button is unselected and the new one becomes selected. For example,
     * tapping the "3" button while "all" is selected unselects "all" and selects "3".
     */
    public void setSelectedBtn(Button btn) {
        if(searchBtn1 != null) {
            if (searchBtn1 != btn) {
                searchBtn1.setSelected(false);
            } else {
                if (searchBtn1 == btn) {
                    searchBtn1.setSelected(true);
                    return;
                }
            }
        }
        searchBtn1 = btn;
        searchBtn1.setSelected(true);
    }

    @Click
    public void onClickSearch(View view) {
        try {
            // This local variable shadows the field of the same name; the selection state changes
            // only through setSelectedBtn.
            final Button searchBtn1 = (Button) view;
            // Parse or lookup failures inside searchbtn, such as a period button whose label is
            // not a number, end up logged here instead of propagating to the click dispatcher.
            searchbtn(searchBtn1);
        } catch(Exception e) {
            LogHelper.exception(e);
        }

    }
    /**
     * Shows the amount header and item panels and hides the delivery ones. The two toggles are set
     * by hand so that exactly one of them appears checked.
     */
    @Click
    public void onClickAmtInfom() {
        delivery_infomBtn.setChecked(false);
        amt_infomBtn.setChecked(true);
        amtinfomLayouy.setVisibility(View.VISIBLE);
        amtinfomItemLayouy.setVisibility(View.VISIBLE);
        deliveryInfomLayouy.setVisibility(View.GONE);
        deliveryInfomItemLayouy.setVisibility(View.GONE);
    }
    @Click
    public void onClickDeliveryInfom() {
        delivery_infomBtn.setChecked(true);
        amt_infomBtn.setChecked(false);
        amtinfomLayouy.setVisibility(View.GONE);
        amtinfomItemLayouy.setVisibility(View.GONE);
        deliveryInfomLayouy.setVisibility(View.VISIBLE);
        deliveryInfomItemLayouy.setVisibility(View.VISIBLE);
    }
    // The button's tag selects the action; "search" buttons carry the month count as their text.
    public void searchbtn(Button searchBtn) {
        String searchTag = (String)searchBtn.getTag();
        if(searchTag != null && searchTag.equalsIgnoreCase("search")) {
            // A period button labelled "6" sets months to 6. Nothing is queried yet; the search
            // button uses this value later.
            months = Integer.parseInt(searchBtn.getText().toString());
            this.setSelectedBtn(searchBtn);
        }
        else if(searchTag != null && searchTag.equalsIgnoreCase("searchAll")){
            this.setSelectedBtn(searchBtn);
            months = 0;
        }
        else if(searchTag != null && searchTag.equalsIgnoreCase("searchBtn")){
            // Clears every result list first, so that a failed query leaves the lists empty rather
            // than showing data from the previous customer.
            customerSearsh.setAdapter(null);
            saleinfomList.setAdapter(null);
            itemListViwe.setAdapter(null);
            deliveryinfomList.setAdapter(null);
            toTalItemListViwe.setAdapter(null);
            try {
                // Passes an empty string as the second argument, while the number-search dialog
                // passes its entered value there instead.
                customerDeliveryInfo = defaultApp.deliveryBL.getDeliveryCustomerInfoForPeriod(months,"");
                deliveryCustomerListAdapter = new DeliveryCustomerListAdapter(this.getActivity(), customerDeliveryInfo);
                customerSearsh.setAdapter(deliveryCustomerListAdapter);
                // The adapter gets a reference back to this fragment so its rows can call into it.
                deliveryCustomerListAdapter.setDeliveryCustmorFragment(this);
            }
            catch (Exception e){
                LogHelper.exception(e);
            }
        }else if(searchTag != null && searchTag.equalsIgnoreCase("numSearch")){
            final AddressNumberSearch addressNumberSearch = AddressNumberSearch_.builder().build();
            addressNumberSearch.setFragment(this);
            // The dialog receives the current period so its own search can use the same month
            // count.
            addressNumberSearch.setmonths(months);
            addressNumberSearch.show(getFragmentManager(), "AddressNumberSearch");
            addressNumberSearch.setCallback(new ICallback<String>() {
                @Override
                public void call(String result) throws Exception {
                    // When the dialog returns no result, the list is re-pointed at whichever
                    // customer adapter already exists. That is the previous search, or none if no
                    // search has run yet.
                    if ( result != null ) {
                            customerDeliveryInfo = defaultApp.deliveryBL.getDeliveryCustomerInfoForPeriod(months,result);
                            deliveryCustomerListAdapter = new DeliveryCustomerListAdapter(DeliveryCustomerFragment.this.getActivity(), customerDeliveryInfo);
                    }
                    customerSearsh.setAdapter(deliveryCustomerListAdapter);
                }
            });

        }
    }
    @Click
    public void onClickExitBtn() {
        Bundle args = new Bundle();
        String busiSection = "BS105";
        args.putString("busiSection", busiSection);
        FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
    }
    /**
     * Resets the screen to its initial state. It reattaches listeners, reapplies labels, reselects
     * "all", returns months to 0 and empties the lists.
     */
    public void refresh(Bundle args) {
        initlistViews();
        itemListViwe();
        initLang();
        initButton();
        onClickAmtInfom();
        months = 0;
        customerSearsh.setAdapter(null);
        saleinfomList.setAdapter(null);
        itemListViwe.setAdapter(null);
        deliveryinfomList.setAdapter(null);
    }
    /**
     * Looks up the tapped customer by list position, then loads that customer's per-item totals
     * for the current months value. It depends on deliveryCustomerListAdapter matching the list
     * that was tapped.
     */
    public void totalItemListView(int position) {
        DeliveryBL.CustomerDeliveryInfo customerDelivery = deliveryCustomerListAdapter.getItem(position);
        try {
            delivertIteminfo = this.defaultApp.deliveryBL.getDeliveryItemInfoForPeriod(months,customerDelivery.getmCallNumber());
            totalItemListAdapter = new TotalItemListAdapter(this.getActivity(), delivertIteminfo);
            toTalItemListViwe.setAdapter(totalItemListAdapter);
        }catch(Exception e) {
            LogHelper.exception(e);
        }
    }
    /**
     * Attaches the sale-date row listener. It reads from salesDateListAdapter, which is set only
     * after a customer is tapped, so rows exist only once that adapter is in place.
     */
    public void itemListViwe() {
        saleinfomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaleDelivery delivery = salesDateListAdapter.getItem(position);
                view.setSelected(true);
                try{
                    // The sale header is fetched by the delivery's date and sale number, and its
                    // items are then read from that header.
                    SaleH saleh = defaultApp.saleBL.getSaleH(delivery.getHdate(), delivery.getSalenum());
                    itemList = defaultApp.saleBL.getSaleItemList(saleh);
                    itemListAdapter = new SaleItemListAdapter(DeliveryCustomerFragment.this.getActivity(),itemList);
                    itemListViwe.setAdapter(itemListAdapter);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }

            }
        });
    }
    /**
     * Fills the delivery detail list for the customer at the given position with that customer's
     * deliveries by call number.
     */
    public void deliveryInfomList(int position) {
        DeliveryBL.CustomerDeliveryInfo customerDelivery = deliveryCustomerListAdapter.getItem(position);
        try {
            saleDeliveryList = defaultApp.deliveryBL.getSaleDeliveryList(customerDelivery.getmCallNumber());
            deliveryInfomAdapter = new DeliveryInfomAdapter(this.getActivity(), saleDeliveryList);
            deliveryinfomList.setAdapter(deliveryInfomAdapter);
        }catch (Exception e) {
            LogHelper.exception(e);
        }
    }
    public void initlistViews() {
        customerSearsh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the app's DAO session before the customer's records are read again for
                // the lookups below.
                defaultApp.getDaoSession().clear();
                DeliveryBL.CustomerDeliveryInfo customerDelivery = deliveryCustomerListAdapter.getItem(position);
                view.setSelected(true);
                try{
                    saleDeliveryList = defaultApp.deliveryBL.getSaleDeliveryList(customerDelivery.getmCallNumber());
                    salesDateListAdapter = new SalesDateListAdapter(DeliveryCustomerFragment.this.getActivity(),saleDeliveryList);
                    saleinfomList.setAdapter(salesDateListAdapter);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
                // These two run after the sale-date list is built and each has its own error
                // handling, so a failure above does not stop the delivery list or totals from
                // loading.
                deliveryInfomList(position);
                totalItemListView(position);
                // Empties the item list because no sale is selected yet for the newly tapped
                // customer.
                itemListViwe.setAdapter(null);
            }
        });
    }

    @Click
    public void onClickListUPItem() {
        // Scrolls up by one row from the first visible row, stopping at the top. If the first
        // visible row is 5, it scrolls to 4; if it is 0, it stays at 0.
        int pos = customerSearsh.getFirstVisiblePosition();
        if ( pos != 0 ) pos--;
        customerSearsh.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickListDownItem() {
        // Scrolls to one row past the last visible row. If the last visible row is 9, it scrolls
        // to 10, which brings the next row into view.
        int pos = customerSearsh.getLastVisiblePosition();
        pos++;
        customerSearsh.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickSaleUpBtn() {
        // Applies the same one-row-up step as the customer list to the delivery detail list.
        int pos = deliveryinfomList.getFirstVisiblePosition();
        if ( pos != 0 ) pos--;
        deliveryinfomList.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickSaleDownBtn() {
        // Applies the same one-row-down step to the delivery detail list.
        int pos = deliveryinfomList.getLastVisiblePosition();
        pos++;
        deliveryinfomList.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickSaleUp() {
        // Applies the one-row-up step to the sale-date list.
        int pos = saleinfomList.getFirstVisiblePosition();
        if ( pos != 0 ) pos--;
        saleinfomList.smoothScrollToPosition(pos);
    }

    @Click
    public void onClickSaleDown() {
        // Applies the one-row-down step to the sale-date list.
        int pos = saleinfomList.getLastVisiblePosition();
        pos++;
        saleinfomList.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickitemListDown() {
        // Applies the one-row-down step to the sale item list.
        int pos = itemListViwe.getLastVisiblePosition();
        pos++;
        itemListViwe.smoothScrollToPosition(pos);
    }

    @Click
    public void onClickitemListUp() {

        // Applies the one-row-up step to the sale item list.
        int pos = itemListViwe.getFirstVisiblePosition();
        if ( pos != 0 ) pos--;
        itemListViwe.smoothScrollToPosition(pos);
    }
    @Click
    public void onClickTotalitemListDown() {
        // Applies the one-row-down step to the per-item totals list.
        int pos = toTalItemListViwe.getLastVisiblePosition();
        pos++;
        toTalItemListViwe.smoothScrollToPosition(pos);
    }

    @Click
    public void onClickTotalitemListUp() {

        // Applies the one-row-up step to the per-item totals list.
        int pos = toTalItemListViwe.getFirstVisiblePosition();
        if ( pos != 0 ) pos--;
        toTalItemListViwe.smoothScrollToPosition(pos);
    }
}
