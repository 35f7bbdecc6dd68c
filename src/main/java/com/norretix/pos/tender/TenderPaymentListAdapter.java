/*
 * Shows the payments already taken on an order as list rows and starts a partial void when a row's
 * delete button is pressed. Loading a list wraps each OrderAC in a PaymentItemInfo flagged OLD.
 * getView reads those wrappers to draw each payment's label and amount, and its click handler
 * hands the chosen payment, plus any point payment directly above it, to IvyPaymentFactory. When
 * the void flow reports completion, the tender fragment reloads the list. getTotalReceived and
 * getOrderACListByType read the same wrapper list, so they reflect whatever setPaymentItems last
 * loaded.
 */
package com.norretix.pos.tender;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.tender.dialog.ivy.IVYCommonValue;
import com.norretix.pos.tender.dialog.ivy.IvyPayment;
import com.norretix.pos.tender.dialog.ivy.IvyPaymentFactory;
import com.norretix.pos.tender.dialog.ivy.OnFinalizeListener;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TenderPaymentListAdapter extends BaseAdapter {
    final String TAG = "TenderPaymentListAdapter";

    private LayoutInflater inflater;

    private BasBL _basBL;

    private int layoutId = R.layout.tender_payment_item;

    private DefaultApp _defaultApp;

    private DeviceController _deviceCtrl;

    private CommonUtil _commonUtil;

    private TenderBaseFragment _tenderBaseFragment;

    private Messenger _messenger;

    /**
     * Filled by initPaymentTypeBackground and keyed by payment section code; a put with a key
     * already present replaces the earlier drawable.
     */
    private HashMap<String, Drawable> _buttonBgMap;
    /**
     * The one list every method reads. setPaymentItems clears and refills it in place, so the list
     * object itself is never replaced.
     */
    private List<PaymentItemInfo> _paymentItemList = new ArrayList<>();

    private OrderACBL mOrderACBL;

    IvyPayment ivyPayment;
    DefaultActivity activity;

    /**
     * Holds the point payment found just above the clicked row for one click only; the handler
     * clears it right after building the point void so it does not carry into the next click.
     */
    OrderAC orderACPOINT;

    public TenderPaymentListAdapter(final Fragment fragment,
                                    final List<OrderAC> list) {

        // The fragment must already be attached, since getActivity() supplies the inflater,
        // application and activity. The casts below also require a DefaultActivity host, or they
        // throw ClassCastException.
        inflater = (LayoutInflater)fragment.getActivity().getSystemService(fragment.getActivity().LAYOUT_INFLATER_SERVICE);

        // This can run before the other fields are set because it touches only _paymentItemList,
        // which is created at declaration.
        setPaymentItems(list);

        _defaultApp = (DefaultApp) fragment.getActivity().getApplicationContext();
        _commonUtil = ((DefaultActivity)fragment.getActivity()).getCommonUtil();
        _deviceCtrl = DeviceController.getInstance();
        activity = (DefaultActivity) fragment.getActivity();

        // The fragment that reloads the list after a void comes from FragmentHelper, not from the
        // fragment passed in.
        _tenderBaseFragment = FragmentHelper.getInstance().getTenderBaseFragment();
        _basBL = _defaultApp.getBasBL();
        initPaymentTypeBackground();
    }

    @Override
    public int getCount() {
        return _paymentItemList.size();
    }

    @Override
    public PaymentItemInfo getItem(final int position) {
        return _paymentItemList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, final ViewGroup parent) {

        // Reuses the recycled row view when one is given. Only rows flagged NEW or OLD get their
        // label, amount and delete button set; a DEL row is returned as inflated or recycled.
        try{
            if (view == null) {
                view = inflater.inflate(layoutId, parent, false);
            }

            final PaymentItemInfo paymentItemInfo = _paymentItemList.get(pos);
            final OrderAC orderAC = paymentItemInfo.getOrderAC();
            int itemFlag = paymentItemInfo.getFlag();
            if (itemFlag == PaymentItemInfo.PAYMENTITEM_INFO_FLAG_NEW || itemFlag == PaymentItemInfo.PAYMENTITEM_INFO_FLAG_OLD) {
                // The label needs a non-null section because getPaymentName calls equals on it
                // directly.
                if (orderAC.getPaymentSection() != null) {
                    _basBL.getBasDByBasId(orderAC.getPaymentSection());
                    final TextView paymentTypeButton = (TextView) view.findViewById(R.id.tenderPaymentItemType);
                    paymentTypeButton.setText(getPaymentName(orderAC.getPaymentSection(), orderAC.getAppType())); // From tender change display button name based on ApplicationType
                }
                if (orderAC.getPayamt() != null) {
                    final TextView amtView = (TextView) view
                            .findViewById(R.id.tenderPaymentItemPayment);
                    // The amount is formatted by LanguageUtil's culture manager rather than by
                    // plain number formatting.
                    amtView.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderAC.getPayamt()));
                }
                final Button delBtnView = (Button) view.findViewById(R.id.tenderPaymentItemDelBtn);
                if (delBtnView != null) {
                    // Point payments (PY105) get no delete button of their own; they are voided
                    // along with the payment that follows them. A null payment section leaves
                    // the button visible, as the label step above also allows null.
                    delBtnView.setVisibility( "PY105".equalsIgnoreCase(orderAC.getPaymentSection()) ? Button.INVISIBLE : Button.VISIBLE );
                    delBtnView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                    // While IsBlockHomeKey is set, the click only shows message
                                    // 7917 and starts no void.
                                    if (IVYCommonValue.IsBlockHomeKey) {
                                        String message = LanguageUtil.getInstance().get(7917);
                                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                    } else {

                                        // Re-reads the row through the captured position at click
                                        // time, so it uses whatever item sits at pos when the
                                        // button is pressed.
                                        OrderAC orderAC = _paymentItemList.get(pos).getOrderAC();

                                        // A point payment directly before this one is voided together with it
                                        if(pos > 0){
                                            int idx = pos - 1 ;
                                            PaymentItemInfo prevAdapter = (PaymentItemInfo) _paymentItemList.get(idx);
                                            OrderAC prevOrderAC = prevAdapter.getOrderAC();

                                            if(prevOrderAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                                orderACPOINT = prevOrderAC;
                                            }
                                        }

                                        // The home key is blocked before the payment view is built
                                        // and shown.
                                        CommonUtil.BlockHomeKey();

                                        if (orderACPOINT != null) {
                                            // Point Partial Void
                                            ivyPayment = IvyPaymentFactory.createIvyPaymentForPointVoid(activity, orderAC, IvyPaymentFactory.ActionType.ACTION_PARTIAL_VOID, orderACPOINT);
                                            // Cleared at once so that a later click with no point
                                            // row above falls back to the plain partial void.
                                            orderACPOINT = null;
                                        } else {
                                            // 일반 Partial Void
                                            ivyPayment = IvyPaymentFactory.createIvyPayment(activity, orderAC, IvyPaymentFactory.ActionType.ACTION_PARTIAL_VOID);
                                        }


                                        // onEachFinalize only shows a toast; only onAllFinalize
                                        // reloads the list, through the tender fragment.
                                        ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                                            @Override
                                            public void onEachFinalize() {
                                                Toast.makeText(activity, "부분취소상태에요", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onAllFinalize() {
                                                _tenderBaseFragment.refreshPaymentList(true);
                                            }
                                        });

                                        ivyPayment.showPaymentView();

                                        // The tender fragment keeps a reference to the running
                                        // payment flow in its ivyPayment field.
                                        _tenderBaseFragment.ivyPayment = ivyPayment;

                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            return view;

        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public void setMessenger(final Messenger messenger) {
        this._messenger = messenger;
    }

    /**
     * A null list leaves the current items untouched. Otherwise each order becomes a new wrapper
     * flagged OLD, so earlier flags, including any set through setFlag, are lost.
     */
    public void setPaymentItems(final List<OrderAC> paymentOrderItems) {
        if (paymentOrderItems != null) {
            _paymentItemList.clear();
            for (final OrderAC orderAC : paymentOrderItems) {
                final PaymentItemInfo item = new PaymentItemInfo(orderAC, PaymentItemInfo.PAYMENTITEM_INFO_FLAG_OLD);
                _paymentItemList.add(item);
            }
        }
    }

    /**
     * Returns the orders whose wrapper flag equals type, in list order. For example, right after
     * setPaymentItems, type 0 (OLD) returns every order, and types 1 and 2 return empty lists.
     */
    public List<OrderAC> getOrderACListByType(int type) {
        List<OrderAC> orderACList = new ArrayList<>();
        for(PaymentItemInfo info : _paymentItemList) {
            if(info.getFlag() == type) {
                orderACList.add(info.getOrderAC());
            }
        }
        return orderACList;
    }

    /**
     * Adds up payamt over every wrapper, whatever its flag, through MonetaryCalculator instead of
     * plain double addition. For example, payments 10.10 and 5.25 give 15.35, and an empty list
     * gives 0.0.
     */
    public Double getTotalReceived() {

    	Double tempTotal =0.00;

        for (final PaymentItemInfo paymentItem : _paymentItemList) {

            final OrderAC orderAC = paymentItem.getOrderAC();
            MonetaryCalculator tmpy_calculator = new MonetaryCalculator(tempTotal);
            tempTotal = tmpy_calculator.add(orderAC.getPayamt()).getValue();
        }
        return tempTotal;
    }

    /**
     * Pairs one OrderAC with a state flag (OLD 0, NEW 1, DEL 2). The order reference is fixed at
     * construction; the flag can change through setFlag.
     */
    class PaymentItemInfo {

        public static final int PAYMENTITEM_INFO_FLAG_OLD = 0;
        public static final int PAYMENTITEM_INFO_FLAG_NEW = 1;
        public static final int PAYMENTITEM_INFO_FLAG_DEL = 2;

        private OrderAC _orderAC;
        private int _flag;

        public PaymentItemInfo(final OrderAC orderAC, final int flag) {
            _orderAC = orderAC;
            _flag = flag;
        }

        public OrderAC getOrderAC() {
            return _orderAC;
        }

        public int getFlag() {
            return _flag;
        }

        public void setFlag(final int flag) {
            _flag = flag;
        }

    }

    private void initPaymentTypeBackground() {
        // Built once per adapter from the application's resources, with one drawable per payment
        // section code.
        _buttonBgMap = new HashMap<String, Drawable>();

        // 현금
        Drawable selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_cash);
        _buttonBgMap.put("PY100", selectItemBg);

        // 카드
        selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_card);
        _buttonBgMap.put("PY101", selectItemBg);

        selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_endofday2);
        _buttonBgMap.put("PY102", selectItemBg);

        // 상품권
        selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_gift);
        _buttonBgMap.put("PY103", selectItemBg);

        // 사내채권
        selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_houseaccount);
        _buttonBgMap.put("PY104", selectItemBg);

        // 포인트
        selectItemBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_point);
        _buttonBgMap.put("PY105", selectItemBg);

        // 상품권
        Drawable backgrounds = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_gift);
        _buttonBgMap.put("PY103", backgrounds);

        //패키지
        Drawable packageBg = _defaultApp.getResources().getDrawable(R.drawable.icon_right_menu_package);
        _buttonBgMap.put("PY101", packageBg);
    }

    /**
     * From tender change display button name based on ApplicationType
     */
    public String getPaymentName(String paymentId, String appType) {

        // Unknown payment codes return this empty string rather than null.
        String s = "";

        // appType is passed through convertNullValue before the PY101 branch compares it as text.
        String type = NumberConvertUtil.convertNullValue(appType);

        // paymentId must not be null, because equals is called on it directly.
        if(paymentId.equals("PY100")) s = LanguageUtil.getInstance().get(1584);
        else if(paymentId.equals("PY101")) {
            // PY101 is the only code whose label depends on appType: "1" or "2" selects text 5198,
            // and any other value selects text 1642.
            if (type.equals("1") || type.equals("2")) s = LanguageUtil.getInstance().get(5198);
            else s = LanguageUtil.getInstance().get(1642);
        }
        else if(paymentId.equals("PY102")) s = LanguageUtil.getInstance().get(1586);
        else if(paymentId.equals("PY103")) s = LanguageUtil.getInstance().get(1735);
        else if(paymentId.equals("PY104")) s = LanguageUtil.getInstance().get(1644);
        else if(paymentId.equals("PY105")) s = LanguageUtil.getInstance().get(5308);
        else if(paymentId.equals("PY113")) s =  LanguageUtil.getInstance().get(6545);
        else if(paymentId.equals("PY114")) s =  LanguageUtil.getInstance().get(7323);
        else if(paymentId.equals("PY115")) s =  LanguageUtil.getInstance().get(7324);

        return s;
    }

}
