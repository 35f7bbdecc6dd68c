/*
 * Shows a dialog form for registering a new customer, or editing one when a CustomerInfo has been
 * set, and sends the result to the server. init runs onBound to fill the group, employee and job
 * spinners. It then routes card reads from the Bluetooth reader and the MSRUtilForGiftCard
 * listener into the card number field, applies language labels, and in edit mode prefills the
 * form. onClickOkBtn copies the form into a CustomerInfo, and saveCustomerInfo wraps it in a
 * CustomerSaveRequest for NetManager. A successful response goes through customerInfoHandler,
 * which shows a toast, passes the first name to the callback and dismisses; onDismiss stops the
 * Bluetooth reader and lets init run again.
 */
package com.norretix.pos.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.CustomerBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CustomerGrp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.CustomerInfoResponse;
import com.norretix.pos.models.api.CustomerSaveRequest;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CustomerRegisterDlgFragment extends CommonDialogFragment {
    private static final String TAG = "CustomerRegisterDlgFragment";
    CustomerBL customerBL;
    LinearLayout llCustomerTitle;        //여백
    Spinner group;                     //고객그룹
    Spinner employee;                     // 관리 직원
    EditText fName;
    EditText lName;
    EditText mName;
    EditText nickName;
    Spinner jobTitle;
    EditText cardNum;
    EditText email;
    TextView birthday;
    TextView anniversary;
    EditText memo;
    EditText phoneNumber;
    EditText mobile;
    EditText etAddress; //거리
    EditText etCity;
    EditText etState;
    EditText etZipcode;
    EditText totalPoint;                   // 총 포인트
    EditText redeemPoint;                   // 상환 포인트
    EditText remainPoint;                   // 잔여 포인트
    Button okBtn;
    Button clearBtn;
    RadioGroup sexRg;
    RadioButton sexR1, sexR2;
    Button birthdayBtn;
    Button anniversaryBtn;
    TextView tvTitle, groupTxt, cardNumTxt, sexTxt, tvZipCode, phoneNumberTxt, mobileTxt, fNameTxt;
    TextView emailTxt, birthdayTxt, memoTxt, tvCity, tvState, tvAaddress, tvAddress;
    TextView anniversaryTxt, employeeTxt;
    SpinnerCustomerGrpAdapter spinnerCustomerGrpAdapter;
    SpinnerEmpAdapter spinnerEmpAdapter;
    MSRUtilForGiftCard msrUtil;

    TextView mNameTxt, lNameTxt, nickNameTxt, jobTitleTxt, remainPointTxt, totalPointTxt, redeemPointTxt;
    /**
     * Guards init so its setup runs once per showing; the first init sets it to 1, and onDismiss
     * puts it back to 0.
     */
    private int initCounter = 0;

    CommonUtil commonUtil;
    /**
     * Created in init and registered with DefaultApp through setBlueToothMSRStart; onDismiss ends
     * it through setBlueToothMSREnd.
     */
    private BluetoothHandler msrhandler;

    DefaultApp defaultApp;

    SpinnerJobAdapter spinnerJobAdapter;

    NetManager netMgr;
    DateFormat df;
    /**
     * Receives the saved customer's first name after a successful save; when it is null the
     * handler only shows the toast and dismisses.
     */
    private ICallback<String> callback;

    /**
     * Message code that carries a successful save response into customerInfoHandler.
     */
    private static final int MSG_RECEIVED_SAVE_CUSTOMER_INFO = 0x01;
    /**
     * When non-null, init opens the dialog in edit mode: the card number is locked, the clear
     * button is hidden and fields are prefilled from this object. It must be set through
     * setEditCustomerInfo before init runs.
     */
    CustomerInfo editCustomerInfo;
    private List<CustomerGrp> customerGrpList;

    public void setCallback(ICallback<String> callback) {
        this.callback = callback;
    }

    public void init() {
        df = DateFormat.getDateInstance();
        setTheme();
        Log.d(TAG, "init() ::::::::: ");

        // Only initialize once until the dialog is dismissed
        if (this.initCounter > 0) {
            return;
        } else {
            this.initCounter++;
            try {
                // onBound builds the spinner adapters that the edit-mode prefill below depends on.
                // If it throws, init stops here with no card reader, language labels or prefill,
                // while initCounter stays at 1 until the dialog is dismissed.
                onBound();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // Each card read by the Bluetooth reader replaces the whole text of the card number field.
        msrhandler = new BluetoothHandler(getActivity(), new ICallback<Bundle>() {
            @Override
            public void call(Bundle result) throws Exception {
                String strCardNo = BluetoothHandler.getCardNo(result);
                cardNum.setText(strCardNo);
            }
        });
        defaultApp.setBlueToothMSRStart(msrhandler);

        msrUtil = new MSRUtilForGiftCard(cardNum);
        // After a swipe the cursor moves to the end of the card field, the field takes focus, and
        // the reader state is reset through initialMSRstat.
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {

            @Override
            public void onCardSwipReaded(String cardData) {

                cardNum.setSelection(cardNum.length()); //커서를 마지막으로
                cardNum.requestFocus();
                cardNum.requestFocusFromTouch();
                msrUtil.initialMSRstat();
            }
        });

        initLang();

        // Runs only on the first init of a showing, after the adapters exist, so the group spinner
        // can be positioned by code.
        if (editCustomerInfo != null) {
            cardNum.setEnabled(false);
            clearBtn.setVisibility(View.GONE);
            // Starts at 1 to skip the General placeholder at position 0. The first group whose
            // code equals the customer's code is selected, and both codes must be non-null to
            // match. If none matches, the spinner keeps its current position.
            for (int i = 1; i < spinnerCustomerGrpAdapter.getCount(); i++) {
                if (spinnerCustomerGrpAdapter.getItem(i).getCustomerGrpCode() != null && editCustomerInfo.getGroupCode() != null
                        && spinnerCustomerGrpAdapter.getItem(i).getCustomerGrpCode().equals(editCustomerInfo.getGroupCode())) {
                    group.setSelection(i);
                    break;
                }
            }
            lName.setText(editCustomerInfo.getLastName());
            fName.setText(editCustomerInfo.getFirstName());
            cardNum.setText(editCustomerInfo.getCardNo());
            // Only the value W checks the second radio button; any other or empty value leaves the
            // layout's default check as it is.
            if (!StringUtils.isEmpty(editCustomerInfo.getSex()) && editCustomerInfo.getSex().equals("W")) {
                RadioButton rd;
                rd = (RadioButton) sexRg.findViewById(R.id.sexR2);
                rd.setChecked(true);
            }
            etAddress.setText(editCustomerInfo.getAddress());
            etCity.setText(editCustomerInfo.getCity());
            etState.setText(editCustomerInfo.getState());
            etZipcode.setText(editCustomerInfo.getZipCode());
            phoneNumber.setText(editCustomerInfo.getPhone());
            mobile.setText(editCustomerInfo.getMobile());
            email.setText(editCustomerInfo.getEmail());
            birthday.setText(editCustomerInfo.getBirthday());
            memo.setText(editCustomerInfo.getMemo());
            // Points are shown as Double.toString output, so 150 appears as 150.0, which
            // onClickOkBtn parses back to the same value.
            totalPoint.setText(Double.toString(editCustomerInfo.getPoint()));
        }
    }

    private void initLang() {
        // Binds each listed view to a language text id so LanguageUtil can set its label. Views
        // not listed here, such as mNameTxt or anniversaryTxt, get no text from this call.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tvTitle, 5163),
                new LangItem(groupTxt, 1055),
                new LangItem(cardNumTxt, 1270),
                new LangItem(sexTxt, 1946),
                new LangItem(tvZipCode, 6050),
                new LangItem(phoneNumberTxt, 1267),
                new LangItem(mobileTxt, 1475),
                new LangItem(emailTxt, 1269),
                new LangItem(birthdayTxt, 1272),
                new LangItem(memoTxt, 1146),
                new LangItem(clearBtn, 5845),
                new LangItem(okBtn, 5110),
                new LangItem(sexR1, 1948),
                new LangItem(sexR2, 1947),
                new LangItem(fNameTxt, 1649),
                new LangItem(tvCity, 1263),
                new LangItem(tvAaddress, 5146)
        );
    }

    /**
     * Loads the group, employee and job lists and wires each spinner to its adapter. Each listener
     * copies the chosen row into that adapter's selectedItem and clears it when nothing is
     * selected. Exceptions from the list queries propagate to init, which catches them.
     */
    public void onBound() throws Exception {
        // The group adapter keeps its own list with General first, so spinner positions are one
        // higher than positions in the loaded group list.
        spinnerCustomerGrpAdapter = new SpinnerCustomerGrpAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, defaultApp.customerBL.getCustomerGrpAll());
        spinnerCustomerGrpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        group.setAdapter(spinnerCustomerGrpAdapter);
        group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 here is the General placeholder, not a loaded group.
                spinnerCustomerGrpAdapter.selectedItem = spinnerCustomerGrpAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerCustomerGrpAdapter.selectedItem = null;
            }
        });

        spinnerEmpAdapter   = new SpinnerEmpAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, defaultApp.employeeBL.getEmpListAll());
        spinnerEmpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        employee.setAdapter(spinnerEmpAdapter);
        employee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerEmpAdapter.selectedItem = spinnerEmpAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerEmpAdapter.selectedItem = null;
            }
        });

        // Loads the full group list again into customerGrpList, separate from the adapter's
        // filtered copy.
        customerGrpList = defaultApp.customerBL.getCustomerGrpAll();

        spinnerJobAdapter = new SpinnerJobAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, defaultApp.basBL.getJobList());
        spinnerJobAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        jobTitle.setAdapter(spinnerJobAdapter);
        jobTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerJobAdapter.selectedItem = spinnerJobAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerJobAdapter.selectedItem = null;
            }
        });
    }

    /**
     * Opens a date picker starting on today's date. On confirm, the chosen date is written to the
     * birthday field in the device's short date format, so the text depends on the locale.
     * onClickOkBtn sends that text as the birthday unchanged.
     */
    public void onClickBirthdayBtn() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed to set without
                // adjustment.
                c.set(year, monthOfYear, dayOfMonth);
                //자신이 원하는 포맷으로 텍스트뷰에 표시..
                birthday.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(c.getTime()));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                dateSetListener,
                year,
                month,
                day);
        dialog.show();
    }

    /**
     * Works like onClickBirthdayBtn, but the chosen date goes into the anniversary field.
     */
    public void onClickAnniversaryBtn() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(year, monthOfYear, dayOfMonth);
                //자신이 원하는 포맷으로 텍스트뷰에 표시..
                anniversary.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(c.getTime()));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                dateSetListener,
                year,
                month,
                day);
        dialog.show();
    }

    /**
     * Builds a CustomerInfo from the form and hands it to saveCustomerInfo. Any exception, such as
     * a NumberFormatException from a non-numeric total point, is only logged, so nothing is saved
     * and the user sees no message.
     */
    public void onClickOkBtn() {
        try {
            // 그룹
            CustomerGrp customerGrp = (CustomerGrp)group.getSelectedItem();
            String lastName = lName.getText().toString();
            String middleName = mName.getText().toString();
            String firstName = fName.getText().toString();
            String cardNo = cardNum.getText().toString();
            // Any state other than sexR1 being checked, including no button checked, is sent as W.
            String sex = sexRg.getCheckedRadioButtonId() == R.id.sexR1 ? "M" : "W";
            String check1 = etAddress.getText().toString();
            String check2 = etCity.getText().toString();
            String check3 = etState.getText().toString();
            String check4 = etZipcode.getText().toString();
            String check5 = phoneNumber.getText().toString();
            String check6 = mobile.getText().toString();
            String check7 = email.getText().toString();
            String check8 = nickName.getText().toString();
            String check9 = birthday.getText().toString();
            String check10 = anniversary.getText().toString();
            String check11 = memo.getText().toString();
            String check12 = totalPoint.getText().toString();
            String check14 = redeemPoint.getText().toString();
            String check15 = remainPoint.getText().toString();
            CustomerInfo customerInfo = new CustomerInfo();
            // When "General" is selected, the placeholder is passed to getCustomerGrpCode just
            // like a real group.
            if(customerGrp != null)
                customerInfo.setGroupCode(customerGrp.getCustomerGrpCode());
            // The registering employee comes from Configs, not from the employee spinner.
            customerInfo.setRegEmpCode(Configs.getEmpCode());
            customerInfo.setFirstName(firstName);
            customerInfo.setLastName(lastName);
            customerInfo.setCardNo(cardNo);
            customerInfo.setSex(sex);
            customerInfo.setAddress(check1);
            customerInfo.setCity(check2);
            customerInfo.setState(check3);
            customerInfo.setZipCode(check4);
            customerInfo.setPhone(check5);
            customerInfo.setMobile(check6);
            customerInfo.setEmail(check7);
            customerInfo.setBirthday(check9);
            // An empty total point becomes 0. Otherwise the text is parsed as a double, so 150.0
            // gives 150.0 while 1,500 throws and aborts the save.
            if (StringUtils.isEmpty(check12)) {
                customerInfo.setPoint(Double.parseDouble("0"));
            }else {
                customerInfo.setPoint(Double.parseDouble(check12));
            }
            customerInfo.setMemo(check11);

            saveCustomerInfo(customerInfo);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Adds the customer type plus the POS and store codes from Configs to the customer, then posts
     * the request through NetManager. The outcome arrives in the callback below.
     */
    private void saveCustomerInfo(CustomerInfo customerInfo){
        final CustomerSaveRequest customerSaveRequest = new CustomerSaveRequest();
        customerSaveRequest.setCustomerType(DefaultActivity.customerType);
        customerSaveRequest.setPosID(Configs.getPosCode());
        customerSaveRequest.setStoreCode(Configs.getStoreCode());
        customerSaveRequest.setCustomerInfo(customerInfo);

        ICallback<CustomerInfoResponse> cb = new ICallback<CustomerInfoResponse>() {
            @Override
            public void call(final CustomerInfoResponse result) throws Exception {
                // The integer code is mapped to E_ResponseCode; only Success continues the save
                // flow, and every other code shows the server's message.
                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(result.getResponseCode());
                Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                Log.d(TAG, result.toString());
                if (responseCode == E_ResponseCode.Success) {
                    // The CustomerInfo returned by the server, not the one built from the form,
                    // goes to customerInfoHandler. Its handling therefore runs on the Looper the
                    // handler was created with.
                    Message message = Message.obtain();
                    message.what = MSG_RECEIVED_SAVE_CUSTOMER_INFO;
                    message.obj = result.getCustomerInfo();
                    customerInfoHandler.sendMessage(message);
                } else {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    final String resMsg = result.getMessage();
                    // A null or empty message shows an empty dialog. Otherwise every literal null
                    // substring is removed, so "Card null in use" becomes "Card  in use".
                    if ((resMsg==null)||(resMsg.isEmpty())) {
                        msgDialog.setMsgTxt("");
                    } else {
                        msgDialog.setMsgTxt((resMsg.contains("null"))?resMsg.replace("null","").intern():resMsg);
                    }
                    // OK only closes the message; the register dialog stays open with its input so
                    // the user can change it and try again.
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                }
            }
        };
        netMgr.reqSaveCustomerInfo(getActivity(), customerSaveRequest, cb);
    }

    /**
     * Created with the no-argument Handler constructor, so it delivers on the Looper of the thread
     * that created the fragment. On success it shows a toast and passes the first name to callback
     * only when both exist. It dismisses the dialog even if the callback throws.
     */
    private Handler customerInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECEIVED_SAVE_CUSTOMER_INFO: {
                    CustomerInfo customerInfo = (CustomerInfo)msg.obj;
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(1000), 0);
                    if(callback != null && !StringUtils.isEmpty(customerInfo.getFirstName())) {
                        try {
                            callback.call(customerInfo.getFirstName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dismiss();
                    break;
                }
            }
        }
    };

    /**
     * Empties every text field, including ones the save does not send. The group spinner goes back
     * to the General placeholder and the employee spinner to its first employee.
     */
    public void onClickClearBtn() {
        try {
            lName.setText(null);
            mName.setText(null);
            fName.setText(null);
            cardNum.setText(null);
            etAddress.setText(null);
            etCity.setText(null);
            etState.setText(null);
            etZipcode.setText(null);
            phoneNumber.setText(null);
            mobile.setText(null);
            email.setText(null);
            nickName.setText(null);
            birthday.setText(null);
            anniversary.setText(null);
            memo.setText(null);
            totalPoint.setText(null);
            redeemPoint.setText(null);
            remainPoint.setText(null);
            group.setSelection(0);
            employee.setSelection(0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClickExitBtn() {
        try {
            // Dismissing triggers onDismiss, which stops the Bluetooth reader and resets the init
            // guard.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(dialog.getWindow().FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(TAG, "onDismiss() ::::::::: ");
        initCounter = 0;
        defaultApp.setBlueToothMSREnd();
        super.onDismiss(dialog);
    }

    /**
     * Empty hook that init calls at the start of every call, before the once-only guard.
     */
    public void setTheme(){
    }
    public void setEditCustomerInfo(CustomerInfo editCustomerInfo) {
        this.editCustomerInfo = editCustomerInfo;
    }

    /**
     * Group rows for the spinner: a new CustomerGrp named General at position 0, then each group
     * whose getHide is false, in load order. For loaded groups A (shown) and B (hidden), getCount
     * is 2 and position 1 is A. getCount and getItem read this list, not the one given to the
     * superclass.
     */
    public class SpinnerCustomerGrpAdapter extends ArrayAdapter<CustomerGrp> {
        /**
         * Set by the group spinner listener in onBound.
         */
        CustomerGrp selectedItem;
        List<CustomerGrp> items = new ArrayList<>();
        Context     context;

        public SpinnerCustomerGrpAdapter(Context context, int resource, List<CustomerGrp> items) {
            super(context, resource, items);
            // 고객 그룹 스피너 첫번째 아이템 General을 추가 하기 위함.
            CustomerGrp cgrp = new CustomerGrp();
            cgrp.setName("General");
            this.items.add(cgrp);

            for (CustomerGrp grp : items) {
                if (!grp.getHide()) {
                    this.items.add(grp);
                }
            }

            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CustomerGrp getItem(int position) {
            return items.get(position);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(items.get(position).getName());

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(items.get(position).getName());
            text.setTextSize(14);
            text.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }



    /**
     * Employee rows; items is the list passed in, so positions match the loaded employee list and
     * there is no placeholder row.
     */
    public class SpinnerEmpAdapter extends ArrayAdapter<Emp> {
        /**
         * Set by the employee spinner listener in onBound.
         */
        Emp selectedItem;
        List<Emp> items = new ArrayList<>();
        Context     context;

        public SpinnerEmpAdapter(Context context, int resource, List<Emp> items) {
            super(context, resource, items);

            this.items = items;

            this.context = context;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            // Shows getName0 followed directly by getName1 with no separator, a null part counting
            // as empty, so AB and CD show as ABCD.
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            // 성 이름
            text.setText(StringUtils.defaultString(items.get(position).getName0()).
                    concat(StringUtils.defaultString( items.get(position).getName1())));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            // Uses the same label as the drop-down row, at size 14 and right aligned for the
            // closed spinner.
            text.setText(StringUtils.defaultString(items.get(position).getName0()).
                    concat(StringUtils.defaultString( items.get(position).getName1())));
            text.setTextSize(14);
            text.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }

    /***** 직함 구현 *****/
    public class SpinnerJobAdapter extends ArrayAdapter<BasD> {
        /**
         * Set by the job spinner listener in onBound.
         */
        BasD selectedItem;
        List<BasD> items = new ArrayList<>();

        Context     context;

        public SpinnerJobAdapter(Context context, int resource, List<BasD> items) {
            super(context, resource, items);

            this.items = items;

            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(StringUtils.defaultString(items.get(position).getName()));

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(android.R.id.text1);
            text.setText(StringUtils.defaultString(items.get(position).getName()));
            text.setTextSize(14);
            text.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }

}
