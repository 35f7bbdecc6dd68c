/*
 * Shows a dialog form that registers a customer, or edits one when editCustomerInfo is set before
 * the views bind. After the views bind, init loads the group, employee and job spinners through
 * onBound, applies translated labels, and in edit mode fills the fields from the given record. The
 * OK button copies the form into a CustomerInfo and sends it through NetManager inside a
 * CustomerSaveRequest. On success the response goes through customerInfoHandler, which shows a
 * toast, passes the saved first name to the callback registered with setCallback, and dismisses
 * the dialog. On failure the server message is shown in a message dialog and the form stays open.
 */
package com.norretix.pos.order.customer;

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
import android.view.Window;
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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CustomerGrp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.CustomerInfoResponse;
import com.norretix.pos.models.api.CustomerSaveRequest;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

/**
 * Customer Register Dialog
 * <p>
 * customer관련 정보를 입력하는 dialog
 * </p>
 */
@EFragment(R.layout.customer_register_dlg)
public class CustomerRegisterDlgFragment extends CommonDialogFragment {
    private static final String TAG = CustomerRegisterDlgFragment.class.getSimpleName();

    /**
     * The only what code that customerInfoHandler acts on; any other message it receives is
     * ignored.
     */
    private static final int MSG_RECEIVED_SAVE_CUSTOMER_INFO = 1;

    @ViewById
    LinearLayout llCustomerTitle;
    @ViewById
    Spinner jobTitle;
    @ViewById
    EditText nickName;
    @ViewById
    EditText mName;
    @ViewById
    Spinner group;
    @ViewById
    EditText lName;
    @ViewById
    Spinner employee;
    @ViewById
    EditText fName;
    @ViewById
    EditText cardNum;
    @ViewById
    RadioGroup sexRg;
    @ViewById
    RadioButton sexR1;
    @ViewById
    RadioButton sexR2;
    @ViewById
    TextView birthdayTxt;
    @ViewById
    TextView birthday;
    @ViewById
    Button birthdayBtn;
    @ViewById
    TextView anniversaryTxt;
    @ViewById
    TextView anniversary;
    @ViewById
    Button anniversaryBtn;
    @ViewById
    EditText etAddress;
    @ViewById
    EditText etCity;
    @ViewById
    EditText etState;
    @ViewById
    EditText etZipcode;
    @ViewById
    EditText phoneNumber;
    @ViewById
    EditText mobile;
    @ViewById
    EditText email;
    @ViewById
    EditText memo;
    @ViewById
    Button clearBtn;
    @ViewById
    Button okBtn;
    @ViewById
    EditText totalPoint;
    @ViewById
    EditText redeemPoint;
    @ViewById
    EditText remainPoint;
    //lang_sn 설정
    @ViewById
    TextView groupTxt, cardNumTxt, sexTxt,
            remainPointTxt, totalPointTxt, redeemPointTxt, nickNameTxt,
            mNameTxt, lNameTxt, fNameTxt, phoneNumberTxt, mobileTxt,
            emailTxt, jobTitleTxt, memoTxt, employeeTxt,
            tvTitle, tvState, tvCity, tvAaddress, tvZipCode;

    /**
     * Keeps init from running more than once while the dialog is shown. onDismiss resets it, so
     * the next showing rebuilds the spinners and fills the form again.
     */
    private int initCounter = 0;

    /**
     * Null means register mode. Otherwise the fields are prefilled from this record and the card
     * number is locked. It is read only in init, so it must be set before the views bind.
     */
    CustomerInfo editCustomerInfo;
    public void setEditCustomerInfo(CustomerInfo editCustomerInfo) {
        this.editCustomerInfo = editCustomerInfo;
    }

    @Bean
    DefaultApp defaultApp;
    @Bean
    CustomerBL customerBL;
    @Bean
    NetManager netMgr;
    @Bean
    CommonUtil commonUtil;
    DateFormat df;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is requested right after the base class builds the dialog, because a
        // window feature must be requested before any content is set on it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(TAG, "onDismiss() ::::::::: ");
        // Without this reset the guard in init would skip all setup when the same fragment
        // instance is shown again.
        initCounter = 0;
        super.onDismiss(dialog);
    }

    @AfterViews
    public void init() {
        df = DateFormat.getDateInstance();

        // Only the first call per showing gets past this line; later calls return without touching
        // the form.
        if (initCounter > 0) return;
        initCounter++;

        try {
            // If any spinner fails to load, the exception is logged and init stops here, so labels
            // and the edit prefill are skipped as well.
            onBound();
        } catch (Exception e) {
            LogHelper.exception(e);
            return;
        }

        initLang();

        // Edit mode: the card number cannot be changed and the clear button is hidden.
        if (editCustomerInfo != null) {
            cardNum.setEnabled(false);
            clearBtn.setVisibility(View.GONE);
            // The search starts at 1 because index 0 is the synthetic "General" entry, which
            // carries no group code. If no code matches, the spinner stays on "General".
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
            // Only "W" checks the second radio button. Any other value, or none, leaves the radio
            // group in its layout default.
            if (!StringUtils.isEmpty(editCustomerInfo.getSex()) && editCustomerInfo.getSex().equals("W")) {
                ((RadioButton) sexRg.findViewById(R.id.sexR2)).setChecked(true);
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
            // The point value is shown through Double.toString, so 150 appears as "150.0". That
            // text parses back to the same number in onClickOkBtn.
            totalPoint.setText(Double.toString(editCustomerInfo.getPoint()));
        }
    }

    /**
     * 입력 Form Label Language init
     */
    private void initLang() {

        // Each LangItem pairs a label, button or radio button with a numeric text id that
        // LanguageUtil uses to set its text for the current language.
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
     * Built in onBound; each adapter also holds the item most recently reported by its spinner's
     * selection listener.
     */
    SpinnerEmpAdapter spinnerEmpAdapter;
    SpinnerJobAdapter spinnerJobAdapter;
    SpinnerCustomerGrpAdapter spinnerCustomerGrpAdapter;
    private List<CustomerGrp> customerGrpList;

    /**
     * Builds the three spinner adapters from customerBL, employeeBL and basBL data, and records
     * each selection in the adapter's selectedItem. It must run before the edit prefill in init,
     * which searches the group adapter. The layout ids passed here do not decide how rows look,
     * because each adapter's getView and getDropDownView inflate their own layouts.
     */
    public void onBound() throws Exception {

        /**
         * Group(고객Group) spinner
         */
        spinnerCustomerGrpAdapter = new SpinnerCustomerGrpAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, defaultApp.customerBL.getCustomerGrpAll());
        spinnerCustomerGrpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        group.setAdapter(spinnerCustomerGrpAdapter);
        // The selection listeners only keep selectedItem in step with the spinner; no other shown
        // method reads it.
        group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                spinnerCustomerGrpAdapter.selectedItem = spinnerCustomerGrpAdapter.getItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerCustomerGrpAdapter.selectedItem = null;
            }
        });

        /**
         * Employee(직원) spinner
         */
        spinnerEmpAdapter = new SpinnerEmpAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                defaultApp.employeeBL.getEmpListAll());
        spinnerEmpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        employee.setAdapter(spinnerEmpAdapter);
        employee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                spinnerEmpAdapter.selectedItem = spinnerEmpAdapter.getItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerEmpAdapter.selectedItem = null;
            }
        });

        customerGrpList = defaultApp.customerBL.getCustomerGrpAll();

        /**
         * Job(직업) spinner
         */
        spinnerJobAdapter = new SpinnerJobAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                defaultApp.basBL.getJobList());
        spinnerJobAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        jobTitle.setAdapter(spinnerJobAdapter);
        jobTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                spinnerJobAdapter.selectedItem = spinnerJobAdapter.getItem(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerJobAdapter.selectedItem = null;
            }
        });
    }

    /**
     * Receives the saved customer's first name after a successful save. It is called only when
     * that name is non-empty.
     */
    private ICallback<String> callback;

    public void setCallback(ICallback<String> callback) {
        this.callback = callback;
    }

    /**
     * Dialog의 생일(birthday) Button click
     */
    @Click(R.id.birthdayBtn)
    public void onClickBirthdayBtn() {
        // 현재 날짜의 정보를 얻어오기 위해 Calendar 인스턴스를 가져온다
        final Calendar cal = Calendar.getInstance();
        // The picker opens on today's date; the Calendar is used only to read those three values.
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                // DatePicker months are zero-based, the same as Calendar's, so the values are
                // passed through unchanged. The label then shows the date in the device's locale
                // date format.
                cal.set(year, month, day);

                birthday.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(cal.getTime()));
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * 기념일(anniversary) Button click 처리
     */
    @Click(R.id.anniversaryBtn)
    public void onClickAnniversaryBtn() {
        final Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);

                anniversary.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(cal.getTime()));
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * 확인(OK) Button click
     */
    @Click(R.id.okBtn)
    public void onClickOkBtn() {
        try {
            // getSelectedItem returns the adapter's overridden getItem at the selected position,
            // so position 0 yields the synthetic "General" group.
            CustomerGrp _group = (CustomerGrp) group.getSelectedItem();
            String _lName = lName.getText().toString();
            String _mName = mName.getText().toString();
            String _fName = fName.getText().toString();
            String _cardNum = cardNum.getText().toString();

            String _sex;
            // Any state other than the first radio button being checked, including no check at
            // all, is sent as "W".
            if (sexRg.getCheckedRadioButtonId() == R.id.sexR1) {
                _sex = "M";
            } else {
                _sex = "W";
            }
            String _address = etAddress.getText().toString();
            String _city = etCity.getText().toString();
            String _state = etState.getText().toString();
            String _zipCode = etZipcode.getText().toString();
            String _phoneNumber = phoneNumber.getText().toString();
            String _mobile = mobile.getText().toString();
            String _email = email.getText().toString();
            String _nickName = nickName.getText().toString();
            String _birthday = birthday.getText().toString();
            String _anniversary = anniversary.getText().toString();
            String _memo = memo.getText().toString();
            String _totalPoint = totalPoint.getText().toString();
            String _redeemPoint = redeemPoint.getText().toString();
            String _remainPoint = remainPoint.getText().toString();

            CustomerInfo customerInfo = new CustomerInfo();
            // With a null selection the group code is left unset. For the synthetic "General"
            // entry, the group code is read from a group built with only a name.
            if (_group != null) {
                customerInfo.setGroupCode(_group.getCustomerGrpCode());
            }
            // The registering employee comes from Configs, not from the employee spinner.
            customerInfo.setRegEmpCode(Configs.getEmpCode());
            customerInfo.setFirstName(_fName);
            customerInfo.setLastName(_lName);
            customerInfo.setCardNo(_cardNum);
            customerInfo.setSex(_sex);
            customerInfo.setAddress(_address);
            customerInfo.setCity(_city);
            customerInfo.setState(_state);
            customerInfo.setZipCode(_zipCode);
            customerInfo.setPhone(_phoneNumber);
            customerInfo.setMobile(_mobile);
            customerInfo.setEmail(_email);
            customerInfo.setBirthday(_birthday);
            // An empty field is sent as 0. Non-numeric text such as "12a" throws
            // NumberFormatException, which the catch below logs, so nothing is sent.
            if (StringUtils.isEmpty(_totalPoint)) {
                customerInfo.setPoint(Double.parseDouble("0"));
            } else {
                customerInfo.setPoint(Double.parseDouble(_totalPoint));
            }
            customerInfo.setMemo(_memo);

            // Only the fields set above are sent. Middle name, nickname, anniversary, redeem and
            // remain points, and the job and employee spinners are read but not copied into the
            // request.
            saveCustomerInfo(customerInfo);
        } catch (Exception e) {
            // Any failure while reading the form or starting the request is only logged; the
            // dialog stays open and the user gets no message.
            Log.e(TAG, e.toString());
            LogHelper.exception(e);
        }
    }

    /**
     * Wraps the customer in a request tagged with DefaultActivity.customerType and the POS and
     * store codes from Configs, then hands it to NetManager together with a callback for the
     * response.
     */
    private void saveCustomerInfo(CustomerInfo customerInfo) {
        CustomerSaveRequest req = new CustomerSaveRequest();
        req.setCustomerType(DefaultActivity.customerType);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        req.setCustomerInfo(customerInfo);

        ICallback<CustomerInfoResponse> callback = new ICallback<CustomerInfoResponse>() {
            @Override
            public void call(CustomerInfoResponse res) throws Exception {
                // The integer response code from the server is mapped to E_ResponseCode, and only
                // Success is treated as a completed save.
                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                Log.d(TAG, res.toString());

                if (responseCode == E_ResponseCode.Success) {
                    // Success is not handled directly in this callback: the saved record is posted
                    // to customerInfoHandler, and the toast, the callback and the dismiss run when
                    // it handles the message.
                    Message msg = Message.obtain();
                    msg.what = MSG_RECEIVED_SAVE_CUSTOMER_INFO;
                    msg.obj = res.getCustomerInfo();
                    customerInfoHandler.sendMessage(msg);
                } else {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    String msg = res.getMessage();
                    if (msg != null && !msg.isEmpty()) {

                        // Every "null" substring is removed from the server text, so "Card null
                        // exists" is shown as "Card  exists". A missing or empty message gives an
                        // empty dialog text.
                        if (msg.contains("null")) {
                            msg = msg.replace("null", "").intern();
                        }
                        msgDialog.setMsgTxt(msg);

                    } else {msgDialog.setMsgTxt("");}

                    // The OK button of the error dialog only closes that dialog; the registration
                    // form stays open for correction.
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
        // The request is only started here. The outcome reaches the code solely through the
        // callback above.
        netMgr.reqSaveCustomerInfo(getActivity(), req, callback);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs this fragment, and handleMessage runs there.
     */
    private Handler customerInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECEIVED_SAVE_CUSTOMER_INFO) {
                CustomerInfo customerInfo = (CustomerInfo) msg.obj;
                // The toast text comes from LanguageUtil by numeric id, and the last argument is
                // passed straight to CToast.show.
                CToast.show(getActivity(), LanguageUtil.getInstance().get(1000), 0);

                // The returned record, not the form input, supplies the name passed on. An empty
                // name skips the callback, but the dialog is still dismissed.
                if (callback != null && !StringUtils.isEmpty(customerInfo.getFirstName())) {
                    try {
                        callback.call(customerInfo.getFirstName());
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }

                dismiss();
            }
        }
    };

    /**
     * Clear Button click
     */
    @Click(R.id.clearBtn)
    public void onClickClearBtn() {
        try {
            // setText(null) shows an empty field, so each field reads back as "" and the points
            // parse as 0 on the next OK.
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

            // Position 0 is "General" for groups and the first employee in the list. The job
            // spinner keeps its current selection.
            group.setSelection(0);
            employee.setSelection(0);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Exit buttion click
     */
    @Click(R.id.exitBtn)
    public void onClickExitBtn() {
        try {
            // Closing this way also runs onDismiss, which resets initCounter for the next showing.
            dismiss();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * spinner - CustomerGrp
     */
    public class SpinnerCustomerGrpAdapter extends ArrayAdapter<CustomerGrp> {
        /**
         * Rows come from items, a copy built in the constructor, rather than from the list passed
         * to the ArrayAdapter constructor. getCount and getItem are overridden so the spinner sees
         * only this copy.
         */
        Context context;
        List<CustomerGrp> items = new ArrayList<CustomerGrp>();
        CustomerGrp selectedItem;

        public SpinnerCustomerGrpAdapter(Context context, int textViewResourceId, List<CustomerGrp> objects) {
            super(context, textViewResourceId, objects);

            // The synthetic first entry has a name but no code, so choosing it leaves the group
            // code unset on save.
            CustomerGrp temp = new CustomerGrp();
            temp.setName("General");
            items.add(temp);

            // Groups flagged hidden are left out, so spinner positions match this filtered list
            // and not the source list. For example, source [A, hidden B, C] becomes [General, A,
            // C], and C sits at position 2.
            for (CustomerGrp grp : objects)
                if (!grp.getHide()) items.add(grp);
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
            // A recycled row view is reused as-is; only its text is replaced.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(items.get(position).getName());
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(items.get(position).getName());
            // The closed spinner shows the chosen name right-aligned at size 14, while dropdown
            // rows keep the layout's default style.
            tv.setTextSize(14);
            tv.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }

    /**
     * spinner - Employee
     */
    public class SpinnerEmpAdapter extends ArrayAdapter<Emp> {
        Context context;
        List<Emp> items = new ArrayList<Emp>();
        Emp selectedItem;

        public SpinnerEmpAdapter(Context context, int textViewResourceId, List<Emp> objects) {
            super(context, textViewResourceId, objects);
            // The field's initial empty list is replaced by the caller's list, so the base adapter
            // and these rows share the same data and the default getCount and getItem agree with
            // it.
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            // A missing part becomes "", and the two parts are joined with no separator: name0
            // "Kim" and name1 "Min" show as "KimMin".
            tv.setText(StringUtils.defaultString(items.get(position).getName0())
                    .concat(StringUtils.defaultString(items.get(position).getName1())));
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(StringUtils.defaultString(items.get(position).getName0())
                    .concat(StringUtils.defaultString(items.get(position).getName1())));
            tv.setTextSize(14);
            tv.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }

    /**
     * spinner - Job
     */
    public class SpinnerJobAdapter extends ArrayAdapter<BasD> {
        Context context;
        List<BasD> items = new ArrayList<BasD>();
        BasD selectedItem;

        public SpinnerJobAdapter(Context context, int textViewResourceId, List<BasD> objects) {
            super(context, textViewResourceId, objects);
            // Like the employee adapter, it uses the caller's job list directly and adds no
            // synthetic entry, so position 0 is the first job.
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            // A job with no name shows an empty row instead of the text "null".
            tv.setText(StringUtils.defaultString(items.get(position).getName()));
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(StringUtils.defaultString(items.get(position).getName()));
            tv.setTextSize(14);
            tv.setGravity(Gravity.RIGHT);

            return convertView;
        }
    }
}
