/*
 * Dialog for paying with a package coupon. The cashier types a coupon number, a search returns the
 * package, its item is matched against the order's not-yet-tendered items to fill the received
 * amount, and confirming on the number pad sends a sale request for one use. On success, the
 * amount, item code, package number and package go to the base class callback and the dialog
 * closes. One shared instance is reused through getInstance, which resets balance and check id on
 * every call, while show supplies the item list; packageInfo links the search and sale steps and
 * is cleared whenever a search fails or finds no match.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.api.E_PackageSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PackageIssueResponse;
import com.norretix.pos.models.api.PackageSaleInfo;
import com.norretix.pos.models.api.PackageSaleRequest;
import com.norretix.pos.models.api.PackageSearchRequest;
import com.norretix.pos.models.api.PackageSearchResponse;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;

import java.util.List;

public class TenderPackageCouponPayment extends BasePaymentFragment {

    private static final String TAG = TenderPackageCouponPayment.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile TenderPackageCouponPayment instance;

    @ViewById
    Button btnTenderPackageCouponSearch;

    @ViewById
    TextView tvTenderBalanceTxt, tvTenderBalance, tvTenderReceivedTxt, tvTenderReceived, tvPackageCouponNumber, tvPackageCouponNumberTxt, tvTenderPackageCouponItemName, tvTenderPackageCouponItemNameTxt,
            tvTenderPackageCouponRemainingCount, tvTenderPackageCouponRemainingCountTxt, tvTenderPackageCouponTitle;

    @ViewById
    View tenderPackageCouponNumberUnderline, tenderPackageCouponReceivedUnderline;

    @ViewById
    NumPadLayout numPadLayout;

    @Bean
    CommonUtil mCommonUtil;

    @Bean
    NetManager mNetMgr;

    @App
    DefaultApp mDefaultApp;

    Double mBalance;
    Double mReceived;
    String orderCheckId;

    private boolean isSwip;
    private List<OrderItem> nonTenderedPackageItems;

    private PackageSimple packageInfo;

    /**
     * Buffers characters typed on a hardware keyboard into tvPackageCouponNumber; emptied by Enter
     * and by a search that returns no packages.
     */
    private String inputString = "";

    ICallback<PackageSearchResponse> callback = new ICallback<PackageSearchResponse>() {
        @Override
        public void call(PackageSearchResponse result) throws Exception {
            setCardInfo(result);
        }
    };

    /**
     * On success, the amount paid is read back from the text of tvTenderReceived, which
     * setCardInfo filled, and parsed with currencyStringToDouble.
     */
    ICallback<PackageIssueResponse> saleCallback = new ICallback<PackageIssueResponse>() {
        @Override
        public void call(PackageIssueResponse result) throws Exception {
            if (result != null && E_ResponseCode.Success.getCode() == result.getResponseCode()) {
                Double payAmt = mCommonUtil.currencyStringToDouble(tvTenderReceived.getText()
                        .toString(), true);
                doPayment(payAmt);
                // Runs after doPayment, so the payment callback fires before the dialog closes.
                dismiss();
            } else {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                // A null response has no message, so a fixed text is shown instead.
                msgDialog.setMsgTxt(result != null ? result.getMessage() : "Sale Failed");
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        return rv;
    }

    @AfterViews
    public void init() {
        // Clears packageInfo first, so a coupon found during an earlier showing of the reused
        // instance cannot be sold again.
        initWidget();

        tvPackageCouponNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-up events count. Other keys append their Unicode character, and the
                // field shows the whole buffer. Enter empties the buffer but leaves the text on
                // screen. Example: keys 1, 2, Enter show "12" and leave the buffer empty.
                // Returning false lets normal key handling continue.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode != KeyEvent.KEYCODE_ENTER) {
                        inputString += String.valueOf((char) event.getUnicodeChar());
                        tvPackageCouponNumber.setText(inputString);
                    } else {
                        inputString = "";
                    }
                }
                return false;
            }
        });
        numPadLayout.setTargetView(tvPackageCouponNumber);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
        numPadLayout.setCurrencyMode(false);
        // Plain digits up to 20 characters, with no currency formatting.
        numPadLayout.setInputMaxLength(20);
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // A sale needs a package from a successful search with at least one remaining use.
                if (packageInfo == null) {
                    CToast.show(getActivity(), "Please enter Package Coupon", Toast.LENGTH_SHORT);
                    return;
                }
                if (packageInfo.getBalanceCount() < 1) {
                    CToast.show(getActivity(), "BalanceCount is 0", Toast.LENGTH_SHORT);
                    return;
                }
                reqPackageCouponSale(result);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * setCardInfo iterates this list, so the dialog must be opened through this overload with a
     * non-null list before any search.
     */
    public void show(FragmentManager manager, String tag, List<OrderItem> _nonTenderedPackageItems) {
        super.show(manager, tag);
        nonTenderedPackageItems = _nonTenderedPackageItems;
    }

    private void initWidget() {
        packageInfo = null;
        // Shows the balance given to getInstance, without a currency symbol.
        tvTenderBalance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
        tvTenderReceived.setText("");
    }

    public void doPayment(Double payAmt) {
        // Null or negative amounts are dropped silently, while zero passes. packageInfo must be
        // set, since its fields are read.
        if (payAmt != null && payAmt >= 0) {
            // Clears entries left from an earlier payment before the new ones are added.
            callbackParams.clear();
            callbackParams.put("payAmt", payAmt);
            callbackParams.put("ItemCode", packageInfo.getItemCode());
            callbackParams.put("PackageNo", packageInfo.getPackageNo());
            callbackParams.put("PackageInfo", packageInfo);
            doCallback();
        }
    }

    /**
     * Searches by package number using whatever text the coupon field holds now.
     */
    public void onClickBtnPackageCouponSearch(View v) {
        PackageSearchRequest req = new PackageSearchRequest();
        req.setPackageType(E_PackageSearchType.PackageNo);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        req.setSearchValue(tvPackageCouponNumber.getText()
                .toString());

        mNetMgr.reqPackageSearch(getActivity(), req, callback);
    }

    public void reqPackageCouponSale(Double received) {
        PackageSaleRequest reqPackageSale = new PackageSaleRequest();

        PackageSaleInfo saleinfo = new PackageSaleInfo();
        saleinfo.setPackageNo(packageInfo.getPackageNo());
        // Each sale uses one count of the package; check id comes from getInstance, store and POS
        // codes from Configs.
        saleinfo.setUseCount(1);
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setCheckNo(orderCheckId);
        reqPackageSale.setPackage(saleinfo);
        reqPackageSale.setStoreCode(Configs.getStoreCode());
        reqPackageSale.setPosID(Configs.getPosCode());
        mNetMgr.reqPackageSale(getActivity(), reqPackageSale, saleCallback);
    }

    public void setCardInfo(PackageSearchResponse res) {
        if (res == null) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt("Search Failed");
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog
                    .show(getFragmentManager(), "MSG_DIALOG");
            return;
        } else if (res.getResponseCode() != E_ResponseCode.Success.getCode()) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            packageInfo = null;
            msgDialog.setMsgTxt(res.getMessage());
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        } else {
            // An empty result clears every field and the key buffer without any message.
            if (res.getPackageList() == null || res.getPackageList().size() == 0) {
                packageInfo = null;
                tvPackageCouponNumber.setText("");
                tvTenderPackageCouponItemName.setText("");
                tvTenderPackageCouponRemainingCount.setText("");
                tvTenderReceived.setText("");
                inputString = "";
                return;
            } else {
                // Only the first package in the result is used.
                packageInfo = res.getPackageList().get(0);
                boolean isExist = false;
                // The first non-tendered item with the same item code sets the received amount to
                // its price plus its three taxes. Example: sprice 10.00, tax0 0.80, tax1 0, tax2 0
                // gives 10.80.
                for (OrderItem item : nonTenderedPackageItems) {
                    if (item.getItemCode().equals(packageInfo.getItemCode())) {
                        isExist = true;
                        double amount = item.getSprice() + item.getTax0() + item.getTax1() + item.getTax2();
                        tvTenderReceived.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));
                        break;
                    }
                }
                if (!isExist) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt("Not Ordered this PackageItem");
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    packageInfo = null;
                    tvTenderPackageCouponItemName.setText("");
                    tvTenderPackageCouponRemainingCount.setText("");
                    tvTenderReceived.setText("");
                    return;
                }

                int balanceCount = packageInfo.getBalanceCount();
                // Replaces the typed text with the package number the server returned.
                tvPackageCouponNumber.setText(packageInfo.getPackageNo());
                tvTenderPackageCouponItemName.setText(packageInfo.getItemName());
                tvTenderPackageCouponRemainingCount.setText(NumberConvertUtil
                        .convertIntToString(balanceCount));

                // Debug logging only; nothing below changes state.
                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
                Log.d(TAG, responseCode + "["
                        + responseCode.getCode() + "] : " + responseCode.name());

                Log.d(TAG, res.toString());
            }
        }
    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    /**
     * Builds the shared instance on first use only, so initPaymentFragment sees only the first
     * caller's context. Balance and check id are overwritten on every call, so they must be passed
     * fresh each time before the dialog is shown.
     */
    public static TenderPackageCouponPayment getInstance(Context context, Double _balance, String orderCheckId) {
        if (instance == null) {
            synchronized (TenderPackageCouponPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderPackageCouponPayment_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        }
        instance.mBalance = _balance;
        instance.orderCheckId = orderCheckId;
        return instance;
    }
}
