/*
 * A customer search panel. onClickBtnSearch sends a card-number search through NetManager, and the
 * response callback posts the result to infoHandler. infoHandler replaces the stored customers,
 * rebuilds the rows with first-letter headers through addIndexCustomerList and refreshes the
 * adapter. A card swipe from the Bluetooth reader fills the search box and starts the same search.
 * The chosen customer is passed to callback on a click or read through getSelectedCustomer. init
 * must run once the widgets and defaultApp are set and before any search result arrives, since it
 * creates the lists and the adapter.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.salon.ContentAdapter;
import com.norretix.pos.salon.CustomerHeader;
import com.norretix.pos.salon.CustomerRow;
import com.norretix.pos.salon.IndexableListView;
import com.norretix.pos.salon.NameAscCompare;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class CustomerSearchView
        extends LinearLayout
{
    final String TAG = "CustomerSearchView";
    /**
     * Receives the customer row the user taps; while it is null, taps are ignored.
     */
    private ICallback<CustomerSimple> callback;
    private static final int MSG_RECEIVED_CUSTOMER_SEARCH= 1;

    /**
     * Holds the raw search results, while listItems holds the displayed rows, a mix of
     * CustomerHeader and CustomerSimple objects.
     */
    private List<CustomerSimple> customerSimpleList;
    private List<CustomerRow> listItems;

    Button btnSearch;

    EditText etSearch;

    IndexableListView lvSearch;

    private Context context;
    private Activity activity;
    private ContentAdapter contentAdapter;

    DefaultApp defaultApp;

    NetManager netMgr;

    // 검색 응답을 받아 리스트를 갱신
    private Handler infoHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was created with no Looper argument, so this runs on the Looper of the
            // thread that built the view, not on whatever thread invokes the network callback.
            switch(msg.what) {
                case MSG_RECEIVED_CUSTOMER_SEARCH:
                    CustomerSearchResponse response = (CustomerSearchResponse) msg.obj;

                    // Both lists are cleared first, so a response with a null customer list
                    // empties the view instead of leaving the previous results.
                    customerSimpleList.clear();
                    listItems.clear();

                    if(response.getCustomerList() != null)
                    {
                        customerSimpleList.addAll(response.getCustomerList());
                        //고객 목록을 ListView 항목으로 추가합니다.
                        addIndexCustomerList();
                    }

                    // The adapter already holds this same listItems instance from init, and
                    // notifyDataSetChanged makes the list redraw from it.
                    contentAdapter.setRows(listItems);
                    contentAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    public CustomerSearchView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomerSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(){
        // The lists and the adapter are created here, and the response handler uses them, so a
        // search answered before init would find them null.
        listItems = new ArrayList<CustomerRow>();
        customerSimpleList = new ArrayList<CustomerSimple>();

        contentAdapter = new ContentAdapter(context, listItems);
        lvSearch.setAdapter(contentAdapter);

        //lvSearch 선택 모드
        lvSearch.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        etSearch.setText("");

        //MSR 연결
        msrhandler = new BluetoothHandler(context, new ICallback<Bundle>() {
            @Override
            public void call(Bundle param) throws Exception {
                etSearch.setText(
                        BluetoothHandler.getCardNo(param)
                );

                onClickBtnSearch();
            }
        });
        // Hands the swipe handler to the app so reader events reach this view.
        defaultApp.setBlueToothMSRStart(msrhandler);
    }

    public void listViewItemClicked(int position){
        // Header rows are not CustomerSimple, so tapping one does nothing; an exception thrown by
        // the callback is printed and not passed on.
        if(contentAdapter.getItem(position) instanceof CustomerSimple)
            try {
                if(callback != null)
                    callback.call((CustomerSimple) contentAdapter.getItem(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void onClickBtnSearch()
    {
        CustomerSearchRequest req = new CustomerSearchRequest();
        req.setCustomerType(DefaultActivity.customerType);
        // The search type is fixed to card number whatever the user typed.
        req.setSearchType(E_CustomerSearchType.CardNo.getCode());
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        // The box text is sent as is, without trimming; an empty box sends an empty search value.
        req.setSearchValue(etSearch.getText().toString());

        ICallback<CustomerSearchResponse> callback = new ICallback<CustomerSearchResponse>() {
            @Override
            public void call(CustomerSearchResponse param) throws Exception {
                E_ResponseCode code = E_ResponseCode.getFromInteger(param.getResponseCode());
                Log.d(TAG, code+"["+code.getCode()+"] : "+code.name());
                Log.d(TAG, param.toString());

                // The response is passed to infoHandler as msg.obj so the list update happens on
                // the handler's thread.
                Message msg = Message.obtain();
                msg.what = MSG_RECEIVED_CUSTOMER_SEARCH;
                msg.obj = param;
                infoHandler.sendMessage(msg);
            }
        };

        netMgr.reqCustomerList(activity, req, callback);
    }

    public ICallback<CustomerSimple> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<CustomerSimple> callback) {
        this.callback = callback;
    }

    //첫글자 기준 CustomerSimpleList 가공후 헤더가 포함된 리스트로 생성==========================================
    public void addIndexCustomerList() {
        // A first character that is a single digit 0 to 9 maps to the header "#"; letters keep
        // their case, so "a" and "A" give separate headers.
        Pattern ptn = Pattern.compile("[0-9]");
        String currentHeader = null;

        // Cleared again here, so a direct call does not append to the old rows.
        listItems.clear();

        // Sorts the stored result list in place, so its own order changes too.
        Collections.sort(customerSimpleList, new NameAscCompare());
        for (int i = 0; i < customerSimpleList.size(); ++i) {
            String name = customerSimpleList.get(i).getCustomerName();
            // Customers with a null or empty name get no row at all.
            if (name == null || name.length() == 0) continue;

            String header = name.substring(0, 1);
            if (ptn.matcher(header).matches()) header = "#";

            // A header is added whenever the first character differs from the previous row's, so
            // if the sorted order is 7Up, 9Lives, Ann, Bob the rows become #, 7Up, 9Lives, A, Ann,
            // B, Bob; grouping relies on the comparator keeping equal first characters together.
            if (!header.equals(currentHeader)) {
                listItems.add(new CustomerHeader(header));
                currentHeader = header;
            }

            // The row copies only the card number, customer code, name and mobile, so other fields
            // of the result, such as email, are not on the row objects.
            CustomerSimple simpleRow = new CustomerSimple();
            simpleRow.setCardNo(customerSimpleList.get(i).getCardNo());
            simpleRow.setCustomerCode(customerSimpleList.get(i).getCustomerCode());
            simpleRow.setCustomerName(customerSimpleList.get(i).getCustomerName());
            simpleRow.setMobile(customerSimpleList.get(i).getMobile());

            listItems.add(simpleRow);
        }
    }

    public CustomerSimple getSelectedCustomer()
    {
        // The result is null both when nothing is checked and when the checked row is a header.
        if(lvSearch.getCheckedItemPosition() != ListView.INVALID_POSITION)
        {
            if(contentAdapter.getItem(lvSearch.getCheckedItemPosition()) instanceof CustomerSimple)
            {
                return (CustomerSimple) contentAdapter.getItem(lvSearch.getCheckedItemPosition());
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Created in init and kept for the view's lifetime.
     */
    private BluetoothHandler msrhandler;
}
