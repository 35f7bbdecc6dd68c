/*
 * Shows a dialog for entering the tip on a sale, in one of three modes picked by the fragment tag
 * it is shown with. getInstance keeps one dialog and hands it the sale; init then reads the tag,
 * fills in the sale details and a server, and wires the number pad. Confirming the pad opens a
 * summary dialog whose OK and Cancel buttons both save through adjustTip, differing only in
 * whether a slip prints. adjustTip writes the mode's payment codes, saves, prints or opens the
 * cash drawer, reports through the optional callback and closes the dialog on success.
 */
package com.norretix.pos.tipadjustments;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;
import java.util.Map;


@EFragment(R.layout.dlg_tip_adjustment)
public class TipAdjustmentsDialog extends CommonDialogFragment {
    private static final String TAG = "TenderCashPayment";
    /**
     * These three strings are compared with the fragment tag, so the dialog must be shown with one
     * of them as its tag to select a mode.
     */
    public static String TIP_MODE_CASH = "Cash";
    public static String TIP_MODE_CARD = "Credit Card";
    public static String TIP_MODE_OFFLINE = "Offline C.C";
    /**
     * Set from getTag in init and read again by adjustTip and printTipAdjust.
     */
    private String TIP_MODE;
    @ViewById
    LinearLayout tip_adjusttitleFrm;

    @ViewById
    TextView tip_adjust_title;

    @ViewById
    ImageView tip_adjust_icon;

    /**
     *  다이얼로그를 구성하는 라벨들
     * */
    @ViewById
    TextView tip_server_label, tip_gratuity_label, tip_total_charge_label, tip_receipt_no_label, tip_date_time_label,
    tip_troutd_label, tip_pre_grqtuity_label, tip_old_gratuity_label;

    @ViewById
    Button tip_btn_select_employee;

    /**
     *  TIP을 입력 할 수 있는 TextView
     * */
    @ViewById
    TextView tip_gratuity_balance;

    /**
     *  판매정보를 표시하는 값들
     * */
    @ViewById
    TextView tip_server, tip_total_charge, tip_receipt_no, tip_date_time,
            tip_troutd, tip_pre_grqtuity, tip_old_gratuity;

    @ViewById
    NumPadLayout numPadLayout;

    /**
     * 판매정보를 담고 있는 객체
     * */
    private SaleAC mSaleAc;
    /**
     * 하나의 인스턴스만 사용하기 위한 싱글톤
     * */
    private volatile static TipAdjustmentsDialog instance;
    /**
     * Shared calculator; makeContentsView resets it with setValue before each sum.
     */
    MonetaryCalculator monCalc = new MonetaryCalculator();
    private SaleBL saleBL;
    /**
     *  프린트를 위한 데이터 바인딩용 객체
     * */
    @Bean
    PrintDataBind printDataBind;
    /**
     * 기기 컨트롤러용 객체
     * */
    DeviceController deviceController;

    /**
     * 프린트 여부 저장용 변수
     * */
    private boolean isPrint;

    @App
    DefaultApp mDefaultApp;
    
    /**
     * TIP설정 완료 콜백 함수
     * */
    public interface TipAdjustCallback {
        void callback(boolean success);
    }

    /**
     * Optional; when it is null the save outcome is only logged.
     */
    private TipAdjustCallback tipAdjustCallback;

    /**
     * 선택한 직원의 정보를 가지는 변수
     * */
    private Emp mSelectedEmp;

    /**
     * 프로그레스 다이얼로그 인스턴스
     */
    private ProgressDialog progressDialog;

    @Bean
    CommonUtil commonUtil;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * _bound is raised and cleared by _connection, and onStop unbinds only while it is true.
     */
    boolean _bound;
    Context _context;

    public void onStop(){
        super.onStop();
        if (_bound) {
            _context.unbindService(_connection);
            _bound = false;
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before content is attached, which is why this runs
        // in onCreateView. Touches outside the dialog do not close it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Log.d("Tip", " onCreateView() ");

        return null;
    }

    /**
     * Only stores the sale. The views are filled from it in init, so a call made after init leaves
     * the displayed values unchanged until the views are set up again.
     */
    public void setData(SaleAC saleAc) {
        mSaleAc = saleAc;
    }

    @AfterViews
    public void init() {
        // _context is captured first because the pad callback and makeContentsView use it for the
        // toast and for inflation.
        _context = getActivity();

        Log.d("Tip", " void init() ");
        saleBL = SaleBL.getInstance();
        deviceController = DeviceController.getInstance();
        numPadLayout.setShowMsgLayout(false);
        // The pad accepts up to 10 characters in currency mode and writes into
        // tip_gratuity_balance. Its OK key hands the entered amount to okCallBack.
        numPadLayout.setInputMaxLength(10);
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setOkCallback(okCallBack);
        numPadLayout.setTargetView(tip_gratuity_balance);

        // Any tag other than Cash or Credit Card gets the offline title and icon.
        TIP_MODE = getTag();
        if(TIP_MODE.equals(TIP_MODE_CASH)){
            tip_adjust_title.setText(LanguageUtil.getInstance().get(1584));
            tip_adjust_icon.setImageResource(R.drawable.icon_title_cash);
        }else if(TIP_MODE.equals(TIP_MODE_CARD)){
            tip_adjust_title.setText(LanguageUtil.getInstance().get(1460));
            tip_adjust_icon.setImageResource(R.drawable.icon_title_card);
        }else {
            tip_adjust_title.setText(LanguageUtil.getInstance().get(1642));
            tip_adjust_icon.setImageResource(R.drawable.icon_title_offlinecc);
        }

        setTextSaleDatas();

        initLang();
    }

    /**
     * Sale AC 클래스에서 Field에 성되어 있는 값들을 Set 한다.
     */
    private void setTextSaleDatas() {
        // Without a sale nothing is filled in and mSelectedEmp keeps its earlier value.
        if (mSaleAc == null) {
            return;
        }
        Emp tipEmp = null;
        // The employee is looked up in this order: the employee on an existing tip with a positive
        // amount; else the first commission row for the sale's hdate and salenum; else the
        // employee for the configured code. If a lookup throws, the exception is logged, the
        // server is left blank and mSelectedEmp becomes null.
        if (mSaleAc.getSaleTip() != null && mSaleAc.getSaleTip().getPayamt() > 0) {
            tipEmp = mSaleAc.getSaleTip().getTipEmpInfo();
        } else {
            try {
                List<SaleItemCommission> salItemComList = saleBL.getSaleItemCommisions(mSaleAc.getHdate(), mSaleAc.getSalenum());
                if (salItemComList != null && salItemComList.size() > 0) {
                    tipEmp = salItemComList.get(0).getEmp();
                } else {
                    tipEmp = EmployeeBL.getInstance().getEmpByEmpCode(Configs.getEmpCode());
                }
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        mSelectedEmp = tipEmp;
        tip_server.setText(tipEmp != null ? tipEmp.getName0() : "");
        // The check's number, as the list and the printed slip show it (hdate then hno).
        String checkLink = mSaleAc.getSaleH().getCheckLink();
        // The link is split after its eighth character, so a 12-character link such as
        // ABCDEFGH1234 shows as ABCDEFGH_1234.
        tip_receipt_no.setText(checkLink.substring(0, 8) + "_" + checkLink.substring(8));
        if (mSaleAc.getModDate() != null) {
            tip_date_time.setText(DateFormat.format("MM/dd/yyyy", mSaleAc.getModDate()));
        } else {
            tip_date_time.setText("");
        }
        tip_troutd.setText(mSaleAc.getAppNum());
        tip_pre_grqtuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mSaleAc.getPretip()));
        // With no tip record, the previous gratuity shows as a formatted 0.0.
        Double sumTip = (mSaleAc.getSaleTip() != null) ? mSaleAc.getSaleTip().getPayamt() : 0.0;
        tip_old_gratuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumTip));
        tip_total_charge.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mSaleAc.getPayamt()));
    }

    @Click
    public void onClickExitBtn(View v) {
        dismiss();
    }

    @Click
    public void onClickSelectEmployee(View v) {
        SelectEmployeeDlgFragment dialog = new SelectEmployeeDlgFragment_();
        // Picking nothing closes the picker and keeps the current employee.
        dialog.setCallback(new ICallback<Emp>() {
            @Override
            public void call(Emp value) throws Exception {
                if (value != null) {
                    mSelectedEmp = value;
                    tip_server.setText(mSelectedEmp.getName0());
                }
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "SelectEmployeeDlgFragment");
    }

    private void initLang() {
        // The gratuity label and the previous-gratuity label both use text 1657.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tip_server_label, 1009),
                new LangItem(tip_gratuity_label, 1657),
                new LangItem(tip_btn_select_employee, 1559),

                new LangItem(tip_total_charge_label, 1652),
                new LangItem(tip_receipt_no_label, 1653),
                new LangItem(tip_date_time_label, 1654),

                new LangItem(tip_troutd_label, 5246),
                new LangItem(tip_pre_grqtuity_label, 1656),
                new LangItem(tip_old_gratuity_label, 1657)
        );
    }

    /**
     * Lists the sale total, the pre-gratuity, the new gratuity and the amount due for the confirm
     * dialog. The pre-gratuity is shown but not added into the amount due.
     */
    private ViewGroup makeContentsView(){
        LayoutInflater inflater = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.message_dlg_print_recepipt_content_view, null);

        TextView tv_subTotal = (TextView)rootView.findViewById(R.id.tv_subTotal);
        tv_subTotal.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mSaleAc.getPayamt()));

        TextView tv_preGratuity = (TextView)rootView.findViewById(R.id.tv_preGratuity);
        tv_preGratuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mSaleAc.getPretip()));

        // The pad's value, which okCallBack keeps before this runs.
        double dGratuity = gratuity;
        TextView tv_Gratuity = (TextView)rootView.findViewById(R.id.tv_Gratuity);
        tv_Gratuity.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dGratuity));

        TextView tv_AmountDue = (TextView)rootView.findViewById(R.id.tv_AmountDue);
        // The amount due is the sale amount plus the new gratuity; for example, 20.00 and 3.50
        // give 23.50.
        tv_AmountDue.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(
                monCalc.setValue(mSaleAc.getPayamt()).add(dGratuity).getValue()));
        return rootView;
    }

    /**
     * Holds the last amount confirmed on the pad. adjustTip and printing read this value, not the
     * text view.
     */
    private Double gratuity = 0D;

    ICallback<Double> okCallBack = new ICallback<Double>() {
        @Override
        public void call(Double value) throws Exception {
            String tv_gratuity_str = tip_gratuity_balance.getText().toString();
            // An empty entry shows a toast and stops here, so no confirm dialog opens and gratuity
            // keeps its earlier value.
            if( tv_gratuity_str == null || tv_gratuity_str.length() <= 0 ) {
                CToast.show(_context, LanguageUtil.getInstance().get(5178), 0);
                return;
            }
            gratuity = value;

            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            msgDlg.setTitleName(LanguageUtil.getInstance().get(5465));
            msgDlg.setContnetsView(makeContentsView());
            msgDlg.setCancelBtnVisibility(View.VISIBLE); // 취소
            msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
            msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
            // Both buttons go on to save the tip. OK also asks for a printed slip and Cancel does
            // not.
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void value) throws Exception {
                    isPrint = true;
                    msgDlg.dismiss();
                    adjustTip();
                }
            });
            msgDlg.setCallbackCancel(new ICallback<Void>() {
                @Override
                public void call(Void value) throws Exception {
                    isPrint = false;
                    msgDlg.dismiss();
                    adjustTip();
                }
            });
        }
    };

    protected void adjustTip() {
        try {
            // Each mode sets the tip's payment section and app type on the sale before its save
            // call.
            if(TIP_MODE.equals(TIP_MODE_CASH)){
                mSaleAc.setSaleTipPaymentSection("PY100");
                mSaleAc.setSaleTipAppType("3");
                SaleTip tip = mSaleAc.getSaleTip();
                // In cash mode, a tip that reads PY101 with app type 1 ends the method here:
                // nothing is saved, printed or reported, and the dialog stays open.
                if( tip != null && tip.getPaymentSection().equals("PY101") && tip.getAppType().equals("1") ) {
                    return;
                }

                // mSelectedEmp may be null when no employee resolved; the resulting exception is
                // logged, the callback reports failure and the dialog stays open.
                saleBL.updateSaleTip(mSaleAc, gratuity, mSelectedEmp.getEmpCode());
            }else if(TIP_MODE.equals(TIP_MODE_CARD)){
                mSaleAc.setSaleTipPaymentSection("PY101");
                mSaleAc.setSaleTipAppType("1");
                saleBL.updateSaleTip(mSaleAc, gratuity, mSelectedEmp.getEmpCode());
            }else if(TIP_MODE.equals(TIP_MODE_OFFLINE)){
                mSaleAc.setSaleTipPaymentSection("PY101");
                mSaleAc.setSaleTipAppType("3");
                saleBL.updateSaleTip(mSaleAc, gratuity, mSelectedEmp.getEmpCode());
            }

            // A tag matching none of the three modes skips every save branch and still reaches
            // this call. Print failures are caught inside printTipAdjust, so they never turn a
            // successful save into a reported failure.
            printTipAdjust();
        } catch (Exception e) {
            LogHelper.exception(e);
            if (tipAdjustCallback != null)
                tipAdjustCallback.callback(false);
            return;
        }


        // Reached only when the save above succeeded.
        if (tipAdjustCallback != null)
            tipAdjustCallback.callback(true);

        // The callback hears the result before the dialog closes.
        dismiss();
    }

    private void printTipAdjust() {
        try {
            // The slip is queued under the tipadjustment_customer template together with the mode
            // and the confirmed gratuity.
            if (isPrint) { //프린트를 해야 한다.
                SaleCheck saleCheck = new SaleCheck(mSaleAc.getSaleH());
                Map bindDataMap = printDataBind.createBindDataForTip(saleCheck, mSaleAc, TIP_MODE, gratuity);
                deviceController.getPrintManager().addPrintData("tipadjustment_customer", bindDataMap);
            }

            // The cash drawer opens in cash mode whether or not a slip was printed.
            if (TIP_MODE.equals(TIP_MODE_CASH)) {
                deviceController.openCashBox();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setCallback(TipAdjustCallback tipCallback) {
        tipAdjustCallback = tipCallback;
    }

    /**
     * Double-checked locking creates the dialog once, with the no-title style. Every later call
     * reuses that same object and only swaps in the new sale, so fields such as the callback and
     * gratuity carry over between uses.
     */
    public static TipAdjustmentsDialog getInstance(Context context, SaleAC saleAc) {
        if (instance == null) {
            synchronized (TipAdjustmentsDialog.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TipAdjustmentsDialog_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.setData(saleAc);
                }

            }
        } else {
            instance.setData(saleAc);
        }

        return instance;
    }

    Messenger _service = null;
    /** Defines callbacks for service binding */
    private ServiceConnection _connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name){
            // A lost connection clears both the messenger and the bound flag, so onStop will not
            // try to unbind.
            _service = null;
            _bound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service){
            // Wraps the binder for messaging and marks the service as bound.
            _service = new Messenger(service);
            _bound = true;
        }
    };

}
