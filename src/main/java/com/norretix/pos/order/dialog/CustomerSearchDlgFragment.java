/*
 * Runs a full-screen customer search dialog. The search text, or a card number from a Bluetooth
 * reader or a swipe seen by msrUtil on the search box, is sent through NetManager.reqCustomerList
 * together with the spinner's search type, and a successful reply fills the list with
 * CustomerSimple rows. A row tap stores the pick in selectedCustomerSimple. The select and edit
 * buttons then fetch full CustomerInfo through reqCustomerInfo, which either hands it to the
 * caller's callback and closes the dialog, or opens CustomerRegisterDlgFragment for editing. The
 * register and edit dialogs report a phone number back, and it is searched at once. View fields,
 * defaultApp and netMgr are filled by CustomerSearchDlgFragment_ before init runs. The card reader
 * is claimed in init and released in dismiss.
 */
package com.norretix.pos.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.CustomerInfoRequest;
import com.norretix.pos.models.api.CustomerInfoResponse;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.order.CustomerRegisterDlgFragment;
import com.norretix.pos.order.CustomerRegisterDlgFragment_;
import com.norretix.pos.order.CustomerSearchItemView;
import com.norretix.pos.order.CustomerSearchItemView_;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Obtain instances through newInstance so they are CustomerSearchDlgFragment_, which binds every
 * view and dependency used here. Nothing in this class assigns those fields itself.
 */
public class CustomerSearchDlgFragment extends CommonDialogFragment {

    private final String TAG = CustomerSearchDlgFragment.class.getSimpleName();

    LinearLayout customerSearchTitleLayout;
    LinearLayout searchBtnBg;
    Button upBtn;
    Button downBtn;
    TextView selectBtnText;
    TextView registerBtnText;
    TextView editBtnText;
    LinearLayout selectBtn;
    LinearLayout registerBtn;
    LinearLayout editBtn;
    ImageView searchBtn;
    TextView customerSearchTitleTv;
    TextView memberNameTv;
    TextView cardNumberTv;
    TextView emailTv;
    TextView mobileTv;

    Spinner spinner;
    EditText searchEt;
    ArrayAdapter<CharSequence> adspin;

    ListView listviewCustomer;

    CustomerSearchAdapter customerSearchAdapter;
    /**
     * Latest search result. onClickSearchBtn replaces it instead of clearing it, and
     * reloadCustomerList hands it to the adapter by reference.
     */
    List<CustomerSimple> list;

    CommonUtil commonUtil;

    DefaultApp defaultApp;

    NetManager netMgr;

    /**
     * Created once in init. It is registered with defaultApp again whenever a register or edit
     * dialog closes, so later reads again fill this dialog's search box.
     */
    private BluetoothHandler msrhandler;

    /**
     * Set only by a row tap. It is cleared in dismiss and when a new search result is loaded.
     */
    CustomerSimple selectedCustomerSimple;

    /**
     * The cast holds because FragmentBuilder_.build always creates a CustomerSearchDlgFragment_.
     */
    public static CustomerSearchDlgFragment newInstance() {
        CustomerSearchDlgFragment_ dlg = (CustomerSearchDlgFragment_) CustomerSearchDlgFragment_.builder().build();
        return dlg;
    }

    /**
     * Receives the chosen customer's full info. onClickEditBtn does nothing while this is null, so
     * set it before the dialog is shown.
     */
    ICallback<CustomerInfo> callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() Invoked");
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        int style = 0; // STYLE_NORMAL
        int theme = android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen;
        setStyle(style, theme);
    }

    /**
     * Watches searchEt for card swipes. After each search its state is reset both when the reply
     * arrives and 3000 ms later.
     */
    MSRUtilForGiftCard msrUtil;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the dialog opens.
        this.getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActivityUtil.getInstance().printActivityName(TAG);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Called only after the views are bound, so searchEt, spinner and listviewCustomer are present
     * here. It creates an empty adapter, loads the labels, picks the spinner's label array by
     * language, and then wires the card readers and the spinner.
     */
    public void init() {
        try {
            Log.d(TAG, "init Start");

            list = new ArrayList<CustomerSimple>();

            customerSearchAdapter = new CustomerSearchAdapter(getActivity());
            listviewCustomer.setAdapter(customerSearchAdapter);

            listviewCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the adapter's current list, which after a reload is the same
                    // object as list.
                    selectedCustomerSimple = customerSearchAdapter.getItem(position);
                }
            });
            listviewCustomer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Language
            initLang();


            // Theme
            setTheme();

            // ENG and CHS each select their own label array, and any other value keeps the default
            // search_type_ivy. A null language makes equals throw, and the catch below then ends
            // init.
            _operationBL = OperationBL.getInstance();
            String lang = _operationBL.getLanguage();
            if (lang.equals("ENG")) {
                textArrayResId = R.array.search_type_ivyEng;
            } else if (lang.equals("CHS")) {
                textArrayResId = R.array.search_type_ivyChs;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Returning here skips all the setup below, so msrhandler, msrUtil and adspin stay
            // null.
            return;
        }


        // Bluetooth reader path: the card number taken from the track data replaces the search
        // text, and a search starts straight away.
        msrhandler = new BluetoothHandler(getActivity(), new ICallback<Bundle>() {
            @Override
            public void call(Bundle data) throws Exception {
                String strTrackData = BluetoothHandler.getCardNo(data);
                searchEt.setText(strTrackData);
                onClickSearchBtn();
            }
        });
        // Claims the reader for this dialog. dismiss releases it through setBlueToothMSREnd.
        defaultApp.setBlueToothMSRStart(msrhandler);
        msrUtil = new MSRUtilForGiftCard(searchEt);
        // Swipe path through the search box itself: the listener ignores cardNo and searches
        // whatever searchEt holds. It then moves the cursor to the end and keeps focus on the box.
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {
            @Override
            public void onCardSwipReaded(String cardNo) {
                onClickSearchBtn();
                searchEt.setSelection(searchEt.length());
                searchEt.requestFocus();
                searchEt.requestFocusFromTouch();
            }
        });

        spinner.setPrompt("시/도 를 선택하세요.");

        // The label array's entries must follow the order onClickSearchBtn maps: position 0 is all
        // fields, then name, mobile and card number.
        adspin = ArrayAdapter.createFromResource(getActivity().getApplicationContext(), textArrayResId, R.layout.spinner_item);
        adspin.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner.setAdapter(adspin);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is only recorded here. The next search reads it, so changing the
                // spinner does not start a search by itself.
                spinPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stays 0, the combined name, mobile and card search, until the spinner reports a selection.
     */
    int spinPosition = 0;

    private OperationBL _operationBL;

    public void setTheme() {
    }

    /**
     * Default label array, replaced in init only for ENG or CHS. The choice is made before
     * createFromResource reads it.
     */
    int textArrayResId = R.array.search_type_ivy;

    /**
     * 다국어 적용
     */
    private void initLang() {
        // Each LangItem pairs a label view with a numeric text key, and LanguageUtil fills in the
        // text.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(customerSearchTitleTv, 1720)
                , new LangItem(registerBtnText, 1660)
                , new LangItem(selectBtnText, 1125)
                , new LangItem(editBtnText, 1007)
                , new LangItem(memberNameTv, 1608)
                , new LangItem(cardNumberTv, 1270)
                , new LangItem(emailTv, 1269)
                , new LangItem(mobileTv, 1475)
        );
    }

    /**
     * 회원 정보 조회
     * @param customerSimple
     * @param isSelect
     */
    public void reqCustomerInfo(CustomerSimple customerSimple, final boolean isSelect) {
        // Asks for the full details of one listed customer, identified by its customer code and
        // card number plus this store and POS. On Success, isSelect sends the result to the caller
        // when true or to the edit dialog when false. Any other response code is only logged, and
        // nothing changes on screen.
        CustomerInfoRequest request = new CustomerInfoRequest();
        request.setCustomerType(DefaultActivity.customerType);
        request.setStoreCode(Configs.getStoreCode());
        request.setPosID(Configs.getPosCode());
        request.setCustomerCode(customerSimple.getCustomerCode());
        request.setCardNo(customerSimple.getCardNo());

        netMgr.reqCustomerInfo(this.getActivity(), request, new ICallback<CustomerInfoResponse>() {
            @Override
            public void call(CustomerInfoResponse response) throws Exception {
                E_ResponseCode code = E_ResponseCode.getFromInteger(response.getResponseCode());
                Log.d(TAG, code + "[" + code.getCode() + "] : " + code.name());
                Log.d(TAG, response.toString());
                if (code.equals(E_ResponseCode.Success)) {
                    if (isSelect) {
                        // 선택 callback
                        reqCustomerInfoCallback(response.getCustomerInfo());
                    } else {
                        // 수정창
                        customerEdit(response.getCustomerInfo());
                    }
                }
            }
        });

    }

    /**
     * 검색한 회원 정보 선택 callback
     * @param customerInfo
     */
    public void reqCustomerInfoCallback (CustomerInfo customerInfo) {
        // The caller's callback runs before dismiss. If it throws, the exception is printed and
        // the dialog stays open.
        try {
            callback.call(customerInfo);
            dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 회원정보 수정창
     * @param customerInfo
     */
    public void customerEdit (CustomerInfo customerInfo) {
        // Opens the register dialog in edit mode with the fetched info. A non-empty phone reported
        // back becomes the new search and runs at once, and closing the dialog gives the card
        // reader back to this dialog's handler.
        CustomerRegisterDlgFragment customerRegisterDlgFragment = CustomerRegisterDlgFragment_.builder().build();
        customerRegisterDlgFragment.setEditCustomerInfo(customerInfo);
        customerRegisterDlgFragment.setCallback(new ICallback<String>() {
            @Override
            public void call(String customerPhone) throws Exception {
                if (!StringUtils.isEmpty(customerPhone)) {
                    searchEt.setText(customerPhone);
                    onClickSearchBtn();
                }
            }
        });
        customerRegisterDlgFragment.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(Void param) throws Exception {
                defaultApp.setBlueToothMSRStart(msrhandler);
            }
        });
        customerRegisterDlgFragment.show(getFragmentManager(), "CustomerRegisterDlgFragment");

    }

    /**
     * 고객 리스트 갱신
     */
    public void reloadCustomerList() {
        // The adapter keeps this exact list object, not a copy, and this call then redraws the
        // rows from it.
        customerSearchAdapter.setItems(list);
        customerSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Shows CustomerSimple rows through CustomerSearchItemView. A null list is treated as zero
     * rows.
     */
    public class CustomerSearchAdapter extends BaseAdapter {

        static final String TAG = "CustomerSearchAdapter";

        List<CustomerSimple> _customerList;

        Context _context;

        public CustomerSearchAdapter(Context context) {
            _context = context;
            _customerList = new ArrayList<CustomerSimple>();
        }

        public CustomerSearchAdapter(Context context, List<CustomerSimple> customerSimpleList) {
            _context = context;
            _customerList = customerSimpleList;
        }

        /**
         * Only swaps the reference. The rows change on screen after notifyDataSetChanged, as
         * reloadCustomerList does.
         */
        public void setItems(List<CustomerSimple> customerSimpleList) {
            _customerList = customerSimpleList;
        }

        public void addItem(CustomerSimple accessGroup) {
            _customerList.add(accessGroup);
        }

        @Override
        public int getCount() {
            return (_customerList != null) ? _customerList.size() : 0;
        }

        @Override
        public CustomerSimple getItem(int position) {
            // With a null list this returns null instead of throwing. A position past the end
            // still throws.
            return  (_customerList != null) ? _customerList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions only, so they no longer match once the list is replaced.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                CustomerSearchItemView customerSearchItemView;
                // Reuses a recycled row when one is given. The cast expects every row of this list
                // to come from CustomerSearchItemView_.build.
                if (convertView == null) {
                    customerSearchItemView = CustomerSearchItemView_.build(_context);
                } else {
                    customerSearchItemView = (CustomerSearchItemView) convertView;
                }
                customerSearchItemView.init(_customerList.get(position));

                return customerSearchItemView;
            } catch (Exception ex) {
                // Any failure while binding a row is logged, and null is returned for that row.
                Log.e(TAG, ex.toString());
                ex.printStackTrace();
                return null;
            }
        }
    }

    public void onClickRegisterBtn() {
        // Same flow as customerEdit but with no customer info set on the dialog. A phone reported
        // back is put in the search box and searched at once.
        CustomerRegisterDlgFragment customerRegisterDlgFragment = CustomerRegisterDlgFragment_.builder().build();
        customerRegisterDlgFragment.setCallback(new ICallback<String>() {
            @Override
            public void call(String customerPhone) throws Exception {
                if (!StringUtils.isEmpty(customerPhone)) {
                    searchEt.setText(customerPhone);
                    onClickSearchBtn();
                }
            }
        });
        customerRegisterDlgFragment.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(Void param) throws Exception {
                defaultApp.setBlueToothMSRStart(msrhandler);
            }
        });
        customerRegisterDlgFragment.show(getFragmentManager(), "CustomerRegisterDlgFragment");
    }

    /**
     * 회원 선택 클릭.
     */
    public void onClickEditBtn() {
        // Wired to selectBtn. With a row chosen and a callback set, it fetches that customer with
        // isSelect true, which ends in the callback and dismiss. Otherwise it does nothing.
        if (selectedCustomerSimple!= null && callback != null) {
            try {
                reqCustomerInfo(selectedCustomerSimple, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 회원 수정 클릭.
     */
    public void onClickSelectBtn() {
        // Wired to editBtn. It fetches the chosen customer with isSelect false, which opens the
        // edit dialog, and it does not need a callback.
        if (selectedCustomerSimple!= null) {
            try {
                reqCustomerInfo(selectedCustomerSimple, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // The selection is cleared first. The card reader is released only after the dialog itself
        // has been dismissed.
        selectedCustomerSimple = null;
        super.dismiss();
        defaultApp.setBlueToothMSREnd();
    }

    public void onExitBtn() {
        dismiss();
    }

    /**
     * 고객정보 검색
     * E_CustomerSearchType 에 따라 조회한다.
     */
    public void onClickSearchBtn() {
        // Runs from the search button, from both card-reader paths, and when register or edit
        // returns a phone. The host must be a DefaultActivity; otherwise the cast throws, the
        // catch logs it, and no request is sent.
        try {
            ((DefaultActivity) getActivity()).hideSoftKeyboard(searchEt);
            final String keyword = searchEt.getText().toString().trim();

            // list becomes a new empty list before the request. The adapter still holds the
            // previous rows until a successful reply reloads them, so on failure the old rows stay
            // visible.
            list = new ArrayList<CustomerSimple>();

            int searchType = E_CustomerSearchType.None.getCode();
            // Position 0 ORs the CustomerName, Mobile and CardNo codes into one value. Positions 1
            // to 3 each pick a single field, and any other position leaves None.
            if (spinPosition == 0) {
                searchType = E_CustomerSearchType.CustomerName.getCode() | E_CustomerSearchType.Mobile.getCode() | E_CustomerSearchType.CardNo.getCode();
            } else if (spinPosition == 1) {
                searchType = E_CustomerSearchType.CustomerName.getCode();
            } else if (spinPosition == 2) {
                searchType = E_CustomerSearchType.Mobile.getCode();
            } else if (spinPosition == 3) {
                searchType = E_CustomerSearchType.CardNo.getCode();
            }

            CustomerSearchRequest request = new CustomerSearchRequest();
            request.setCustomerType(DefaultActivity.customerType);
            request.setSearchType(searchType);
            request.setPosID(Configs.getPosCode());
            request.setStoreCode(Configs.getStoreCode());
            request.setSearchValue(keyword);

            netMgr.reqCustomerList(this.getActivity(), request, new ICallback<CustomerSearchResponse>() {
                @Override
                public void call(CustomerSearchResponse response) throws Exception {
                    E_ResponseCode code = E_ResponseCode.getFromInteger(response.getResponseCode());
                    if (code.equals(E_ResponseCode.Success)) {
                        list = response.getCustomerList();
                        // Selection and checked state are cleared because positions in the new
                        // result no longer match the old rows.
                        selectedCustomerSimple = null;
                        listviewCustomer.clearChoices();
                        reloadCustomerList();
                    }
                    // The reader state is reset whatever the response code.
                    msrUtil.initialMSRstat();
                }
            });
            // Posted on the search button, so the reader state is reset 3000 ms later even if no
            // reply arrives. It also runs when the reply has already reset it.
            searchBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    msrUtil.initialMSRstat();
                }
            }, 3000);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            ex.printStackTrace();
        }
    }

    public ICallback<CustomerInfo> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<CustomerInfo> callback) {
        this.callback = callback;
    }

}
