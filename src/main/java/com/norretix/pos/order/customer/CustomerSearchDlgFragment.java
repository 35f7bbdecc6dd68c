/*
 * Shows a full-screen dialog for finding customers through the network manager, listing the
 * results and handing a chosen customer's full record back through callback. init, run after views
 * are bound, sets up the list adapter, the localized labels and the search-type spinner.
 * onClickSearchBtn turns the spinner position into a search-type code, sends a search request and,
 * on success, replaces the list and refreshes the adapter. A row tap only records
 * selectedCustomerSimple; the select and edit buttons then fetch the detailed record via
 * reqCustomerInfo, which either passes it to the callback and closes the dialog or opens a
 * prefilled CustomerRegisterDlgFragment, whose returned string is searched again.
 */
package com.norretix.pos.order.customer;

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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.CustomerInfoRequest;
import com.norretix.pos.models.api.CustomerInfoResponse;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.customer_search_dlg_fragment_ivy) // usms 고객검색
public class CustomerSearchDlgFragment extends CommonDialogFragment {
    private final String TAG = CustomerSearchDlgFragment.class.getSimpleName();

    @ViewById TextView customerSearchTitleTv;
    @ViewById LinearLayout customerSearchTitleLayout;

    @ViewById Button downBtn;
    @ViewById Button upBtn;

    @ViewById Spinner spinner;
    @ViewById EditText searchEt;
    @ViewById ImageView searchBtn;

    @ViewById TextView memberNameTv; // multi lang
    @ViewById TextView cardNumberTv; // multi lang
    @ViewById TextView emailTv; // multi lang
    @ViewById TextView mobileTv; // multi lang

    @ViewById ListView listviewCustomer;

    @ViewById LinearLayout searchBtnBg;
    @ViewById TextView registerBtnText; // multi lang
    @ViewById TextView selectBtnText; // multi lang
    @ViewById TextView editBtnText; // multi lang
    @ViewById LinearLayout registerBtn;
    @ViewById LinearLayout selectBtn;
    @ViewById LinearLayout editBtn;

    @App DefaultApp defaultApp;
    @Bean NetManager netMgr;

    CommonUtil commonUtil;

    private OperationBL _operationBL;

    /**
     * Current search results; replaced wholesale by each search and handed to the adapter by
     * reference in reloadCustomerList.
     */
    List<CustomerSimple> list;
    /**
     * Row last tapped; cleared on a successful search and on dismiss, and required by the select
     * and edit buttons.
     */
    CustomerSimple selectedCustomerSimple;

    /**
     * Position last picked in the spinner, read by onClickSearchBtn; it starts at 0, the combined
     * search over all fields.
     */
    int spinPosition = 0;

    /**
     * String-array resource for the spinner entries; it keeps the default array unless init
     * switches it for ENG or CHS.
     */
    int textArrayResId = R.array.search_type_ivy;

    ArrayAdapter<CharSequence> spinnerAdapter; // eng, chs 언어 설정용

    /**
     * Receives the detailed customer record in reqCustomerInfoCallback; the caller sets it through
     * setCallback.
     */
    ICallback<CustomerInfo> callback;

    //region [UI 제어부분]

    public static CustomerSearchDlgFragment newInstance() {
        // Builds the subclass that binds views and click handlers; constructing this class
        // directly would leave that binding out.
        return CustomerSearchDlgFragment_.builder().build(); // generation class
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate() Invoked");
        // Full-screen theme without an action bar; setStyle has to run before the dialog is
        // created, hence its place in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // hide keyboard : 키보드 자동 나타남 해결
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @AfterViews
    public void init() {
        try {
            Log.d(TAG, "init Start");

            // Starts with an empty list so the list is non-null even before any search has run.
            list = new ArrayList<>();

            // 리스트뷰 표시
            customerSearchAdapter = new CustomerSearchAdapter(getActivity());
            // The adapter is created once per view here, and every later reload updates this same
            // instance.
            listviewCustomer.setAdapter(customerSearchAdapter);

            // 리스트뷰 선택시 이벤트 처리 set
            listviewCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // A tap only records the customer; nothing is fetched until the select or edit
                    // button is pressed.
                    selectedCustomerSimple = customerSearchAdapter.getItem(position);
                }
            });
            // Single choice mode keeps the tapped row shown as checked; onClickSearchBtn clears it
            // when the results are replaced.
            listviewCustomer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // 다국어 처리
            initLang();

            // multi lang spinner_item setting 용
            _operationBL = OperationBL.getInstance();
            String language = _operationBL.getLanguage();
            // Any other language keeps the default array; a null language would throw here, and
            // the catch below then returns before the spinner is set up.
            if (language.equals("ENG")) {
                textArrayResId = R.array.search_type_ivyEng;
            } else if (language.equals("CHS")) {
                textArrayResId = R.array.search_type_ivyChs;
            }

        } catch (Exception e) {
            // Any failure above is logged and init returns early, leaving the spinner without an
            // adapter and spinPosition at 0.
            LogHelper.exception(e);
            return;
        }

        // Create an ArrayAdapter using the string array and a default spinner layout
        spinnerAdapter = ArrayAdapter.createFromResource(
                getActivity().getApplicationContext(),
                textArrayResId,
                R.layout.spinner_item);

        // The spinner uses one layout for its closed view and another for its dropdown rows.
        spinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(spinnerAdapter);

        // Initialize spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored; the search itself runs when the search button is
                // pressed.
                spinPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 상세 고객 정보 요청
    public void reqCustomerInfo(CustomerSimple customerSimple, final boolean isSelect) {
        // 네트워크 처리
        CustomerInfoRequest req = new CustomerInfoRequest();
        // The request names the store and POS from Configs and the customer by both code and card
        // number taken from the summary row.
        req.setCustomerType(DefaultActivity.customerType);
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        req.setCustomerCode(customerSimple.getCustomerCode());
        req.setCardNo(customerSimple.getCardNo());
        // The response arrives through the callback; for any non-success code nothing happens, so
        // the dialog stays open and unchanged.
        netMgr.reqCustomerInfo(getActivity(), req, new ICallback<CustomerInfoResponse>() {
            @Override
            public void call(CustomerInfoResponse res) throws Exception {
                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                Log.d(TAG, res.toString());
                if (responseCode.equals(E_ResponseCode.Success)) {
                    // With isSelect true the record goes to the caller and this dialog closes;
                    // with false the register dialog opens prefilled for editing.
                    if (isSelect) {
                        // 선택을 위한 상세 고객정보 받기
                        reqCustomerInfoCallback(res.getCustomerInfo());
                    } else {
                        // 수정을 위한 상세 고객정보 받기
                        customerEdit(res.getCustomerInfo());
                    }
                }

            }
        });
    }

    public void reqCustomerInfoCallback(CustomerInfo customerInfo) {
        try {
            // If the callback throws, dismiss is skipped and the dialog stays open; the exception
            // is only logged.
            callback.call(customerInfo);
            dismiss();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void customerEdit(CustomerInfo customerInfo) {
        CustomerRegisterDlgFragment dlg = CustomerRegisterDlgFragment_
                .builder()
                .build();
        // Prefills the register dialog with the fetched record before it is shown.
        dlg.setEditCustomerInfo(customerInfo);
        dlg.setCallback(new ICallback<String>() {
            @Override
            public void call(String result) throws Exception {
                // 고객 정보 등록 후 콜백 처리
                if (!StringUtils.isEmpty(result)) {
                    // A non-empty result string from the register dialog becomes the new search
                    // text and triggers a fresh search, so the saved customer appears in the list.
                    searchEt.setText(result);
                    onClickSearchBtn(); // 조회 버튼 클릭
                }
            }
        });
        dlg.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {

            }
        });
        dlg.show(getFragmentManager(), "CustomerRegisterDlgFragment");
    }

    public void reloadCustomerList() {
        // adapter에 결과 아이템들 세팅후 UI 새로고침
        customerSearchAdapter.setItems(list);
        customerSearchAdapter.notifyDataSetChanged();
    }

    @Click(R.id.registerBtn)
    public void onClickRegisterBtn() {
        // Same flow as customerEdit but without prefilled data, so the register dialog opens
        // empty.
        CustomerRegisterDlgFragment dlg = CustomerRegisterDlgFragment_
                .builder()
                .build();
        dlg.setCallback(new ICallback<String>() {
            @Override
            public void call(String result) throws Exception {
                // 고객 정보 등록 후 콜백 처리
                if (!StringUtils.isEmpty(result)) {
                    searchEt.setText(result);
                    onClickSearchBtn(); // 조회 버튼 클릭
                }
            }
        });
        dlg.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {

            }
        });
        dlg.show(getFragmentManager(), "CustomerRegisterDlgFragment");
    }

    @Click(R.id.editBtn)
    public void onClickEditBtn() {
        // Does nothing unless a row has been tapped and a callback is set; the flag true routes
        // the fetched record to reqCustomerInfoCallback.
        if (selectedCustomerSimple != null && callback != null) {
            try {
                reqCustomerInfo(selectedCustomerSimple, true);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    @Click(R.id.selectBtn)
    public void onClickSelectBtn() {
        // Needs only a tapped row; the flag false routes the fetched record to customerEdit.
        if (selectedCustomerSimple != null) {
            try {
                reqCustomerInfo(selectedCustomerSimple, false);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    @Override
    public void dismiss() {
        // Clearing the selection before closing keeps a later button press from acting on a stale
        // row.
        selectedCustomerSimple = null;
        super.dismiss();
    }

    @Click(R.id.exitBtn)
    public void onExitBtn() {
        dismiss();
    }

    @Click(R.id.searchBtn)
    public void onClickSearchBtn() {
        try {
            // Hides the keyboard first; the text is trimmed, so surrounding spaces never reach the
            // request.
            CommonUtil2.hideKeyboard(getActivity(), searchEt);
            String searchTxt = searchEt.getText().toString().trim();
            // 1.초기화
            list = new ArrayList<>();
            // Starts at the None code, which stays in place for any spinner position above 3.
            int searchType = E_CustomerSearchType.None.getCode();

            if (spinPosition == 0) { // all
                // Position 0 ORs the name, mobile and card-number codes into one value so a single
                // request covers all three fields; positions 1 to 3 each pick one code.
                searchType = E_CustomerSearchType.CustomerName.getCode() | E_CustomerSearchType.Mobile.getCode() | E_CustomerSearchType.CardNo.getCode();
            } else if (spinPosition == 1) { // 이름
                searchType = E_CustomerSearchType.CustomerName.getCode();
            } else if (spinPosition == 2) { // 휴대폰번호
                searchType = E_CustomerSearchType.Mobile.getCode();
            } else if (spinPosition == 3) { // 회원카드번호
                searchType = E_CustomerSearchType.CardNo.getCode();
            }
            // 네트워크 처리
            CustomerSearchRequest req = new CustomerSearchRequest();
            req.setCustomerType(DefaultActivity.customerType);
            req.setSearchType(searchType);
            req.setPosID(Configs.getPosCode());
            req.setStoreCode(Configs.getStoreCode());
            req.setSearchValue(searchTxt);
            netMgr.reqCustomerList(getActivity(), req, new ICallback<CustomerSearchResponse>() {
                @Override
                public void call(CustomerSearchResponse res) throws Exception {
                    E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                    if (responseCode.equals(E_ResponseCode.Success)) {
                        // On success the results replace the list, and both the stored selection
                        // and the checked row are cleared, since positions now refer to new items.
                        list = res.getCustomerList();
                        selectedCustomerSimple = null;
                        listviewCustomer.clearChoices();

                        // 결과 아이템들 초기화 및 추가
                        reloadCustomerList();

                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request are logged; list is already reset, but
            // the screen keeps showing the old rows.
            Log.e(TAG, e.toString());
            LogHelper.exception(e);
        }
    }

    private void initLang() {
        // Each LangItem pairs a label view with a numeric text key that LanguageUtil resolves for
        // the current language.
        LanguageUtil.getInstance().initViewLang(

                new LangItem(customerSearchTitleTv, 1720),
                // 1) 고객 검색
                new LangItem(registerBtnText, 1660),
                // 4) 고객등록
                new LangItem(selectBtnText, 1125),
                // 5) 선택
                new LangItem(editBtnText, 1007),
                // 6) 수정
                new LangItem(memberNameTv, 1608),
                // 7) 회원명
                new LangItem(cardNumberTv, 1270),
                // 8) 카드번호
                new LangItem(emailTv, 1269),
                // 9) 이메일
                new LangItem(mobileTv, 1475)
                // 10) 핸드폰
        );

    }


    //endregion

    //region [멤버변수 getter&setter]
    // 콜백 객체
    public ICallback<CustomerInfo> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<CustomerInfo> callback) {
        // Must be set before the edit button can act, since onClickEditBtn checks it for null.
        this.callback = callback;
    }
    //endregion

    //region [BaseAdapter]
    CustomerSearchAdapter customerSearchAdapter; // Adapter 변수

    /**
     * Adapter over CustomerSimple rows; each row is a CustomerSearchItemView filled from one list
     * entry.
     */
    public class CustomerSearchAdapter extends BaseAdapter {
        final static String TAG = "CustomerSearchAdapter";

        Context _context; // 상위 view 의 context랑 따름
        List<CustomerSimple> _customerList;

        public CustomerSearchAdapter(Context context) {
            this._context = context;

            // 초기화
            this._customerList = new ArrayList<>();
        }

        public CustomerSearchAdapter(Context context, List<CustomerSimple> items) {
            _context = context;
            _customerList = items;
        }

        public void setItems(List<CustomerSimple> customers) {
            // Stores the given list by reference; a null list makes getCount return 0.
            this._customerList = customers;
        }

        public void addItem(CustomerSimple customer) {
            // Adds to whatever list is currently held, which after setItems is the caller's own
            // list object.
            this._customerList.add(customer);
        }

        @Override
        public int getCount() {
            // Null-safe, so a search response without a list shows no rows instead of failing.
            return (_customerList != null) ? _customerList.size() : 0;
        }

        @Override
        public CustomerSimple getItem(int idx) {
            // Only the null-list case is guarded; an index outside the list still throws.
            return (_customerList != null) ? _customerList.get(idx) : null;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id only identifies a row until the next reload.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomerSearchItemView customerSearchItemView;
            try {
                // Reuses the recycled row view when the list offers one, otherwise builds a new
                // one, then refills it for this position.
                if (convertView == null) {

                    customerSearchItemView = CustomerSearchItemView_.build(_context);
                } else {
                    customerSearchItemView = (CustomerSearchItemView) convertView;
                }
                customerSearchItemView.init(_customerList.get(position));
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                LogHelper.exception(e);
                // On any failure the exception is logged and null is returned for this row.
                return null;
            }
            return customerSearchItemView;
        }
    }
    //endregion
}
