/*
 * Voids every non-cancelled payment of one sale in order, showing each payment in a list as it is
 * marked voided. init loads the payments for the header given through setSaleH, so setSaleH must
 * run first, and then starts doVoidAllSaleAC, which handles the payment at saleACOffset. Payment
 * types handled locally are marked voided and the walk continues by recursion. Gift card, point
 * card and package payments send a refund request and return, and their callbacks resume the walk
 * through doVoidNextPaymentOnUI only on success. Once the offset passes the last payment, a
 * confirmation dialog runs doCallback and closes the fragment.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardSaleInfo;
import com.norretix.pos.models.api.GiftCardSaleRequest;
import com.norretix.pos.models.api.PackageIssueResponse;
import com.norretix.pos.models.api.PackageSaleInfo;
import com.norretix.pos.models.api.PackageSaleRequest;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.cancel.PaymentCancelListAdapter;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * 付款取消
 *
 */
@Deprecated
@EFragment(R.layout.usa_dialog_tender_cancel_payment)
public class TenderPaymentCancel extends BasePaymentFragment {
    final static String TAG = "TenderPaymentCancel";
    @ViewById
    ListView saleac_listview;

    @ViewById
    View tender_void_title;
    /**
     * Filled in init with the sale's non-cancelled payments; it is the list the adapter displays
     * and the one saleACOffset indexes.
     */
    private List<SaleAC> saleACList;
    private SaleH saleH;
    PaymentCancelListAdapter cancelListAdapter;
    /**
     * Index of the payment being handled; it is advanced only after that payment is finished, so
     * while a refund is in flight it still points at the refunded payment.
     */
    private int saleACOffset = 0;
    private ProgressDialog progressDialog;
    @Bean
    NetManager mNetMgr;
    /**
     * Set and cleared only by _connection's callbacks; _bound tells onDismiss whether there is a
     * binding to release.
     */
    Messenger _service = null;
    boolean _bound;

    @Bean
    CommonUtil _commonUtil;

    /**
     * Assigned in init from getActivity and reused in onDismiss to unbind.
     */
    Context _context;

    @App
    DefaultApp _defaultApp;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // unbindService throws IllegalArgumentException for a connection that is not registered,
        // so the flag guards the call and is reset afterwards to prevent a second unbind.
        if (_bound) {
            _context.unbindService(_connection);
            _bound = false;
        }
    }

    /**
     * Status变更为Void
     */
    ICallback<GiftCardIssueResponse> refundCallback = new ICallback<GiftCardIssueResponse>() {
        // Runs when the gift card refund answers; the payment refunded is the one at saleACOffset.
        @Override
        public void call(GiftCardIssueResponse result) throws Exception {
            if (E_ResponseCode.Success.getCode() == result.getResponseCode()){
                SaleAC saleAC = saleACList.get(saleACOffset);
                // The returned amount balance goes to data0 and the point balance to data1, but
                // only when the payment carries detail info.
                if (saleAC.getSaleACDetailInfo() != null) {
                    saleAC.getSaleACDetailNonDB().setData0(result.getGiftCard().getAmountBalance().toString());
                    saleAC.getSaleACDetailNonDB().setData1(result.getGiftCard().getPointBalance().toString());
                }
                doVoidNextPaymentOnUI();
            } else {
                // On failure the message is shown and the walk stops: the offset is not advanced,
                // later payments stay unvoided and the completion dialog does not appear.
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder()
                   .build();
                msgDialog.setMsgTxt(result.getMessage());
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

    /**
     * Status变更为Void
     */
    ICallback<PointCardIssueResponse> pointRefundCallback = new ICallback<PointCardIssueResponse>() {
        @Override
        public void call(PointCardIssueResponse result) throws Exception {
            // Same flow as refundCallback, but for a point card, with the flexgift balance stored
            // in data0.
            if (E_ResponseCode.Success.getCode() == result.getResponseCode()){
                SaleAC saleAC = saleACList.get(saleACOffset);
                if (saleAC.getSaleACDetailInfo() != null) {
                    saleAC.getSaleACDetailNonDB().setData0(result.getPointCard().getFlexgiftBalance().toString());
                    saleAC.getSaleACDetailNonDB().setData1(result.getPointCard().getPointBalance().toString());
                }
                doVoidNextPaymentOnUI();
            } else {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder()
                        .build();
                msgDialog.setMsgTxt(result.getMessage());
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

    /**
     * Android re-creates fragments through a public no-argument constructor.
     */
    public TenderPaymentCancel() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @AfterViews
    public void init() {
        // The assignment stores the activity in _context while passing it on, so onDismiss can
        // unbind later.
        initPaymentFragment(_context = getActivity());
        try {
            initLang();
            // Loaded only when no list exists yet, using the header's date and sale number; saleH
            // must already be set.
            if (saleACList == null) {
                saleACList = _defaultApp.saleBL.getSaleACListWithoutCanceled(saleH.getHdate(), saleH.getSalenum());
            }
            cancelListAdapter = new PaymentCancelListAdapter(getActivity(), saleACList);
            saleac_listview.setAdapter(cancelListAdapter);
            // Starts the void walk at saleACOffset, which is 0 on first creation.
            doVoidAllSaleAC();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void initLang(){
        // Binds the title view's text to a language entry.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_void_title,5373)
        );
    }

    public void doVoidAllSaleAC() {
        // True once every payment is handled. With an empty list, 0 > -1 holds, so the completion
        // dialog shows at once.
        if (saleACOffset > saleACList.size() - 1) {
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder()
                    .build();
            msgDlg.setMsgTxt(LanguageUtil.getInstance().get(5363));
            // OK and exit do the same thing: notify the caller, close this fragment, then close
            // the message dialog.
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    doCallback();
                    dismiss();
                    msgDlg.dismiss();
                }
            });
            msgDlg.setCallbackExit(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    doCallback();
                    dismiss();
                    msgDlg.dismiss();
                }
            });
            msgDlg.show(getFragmentManager(), "VOID_SUCCESSFUL_CONFIRM_DLG");
            return;
        }
        // A section/appType pair that matches no branch below is neither voided nor sent anywhere;
        // it is only skipped. For example, PY102 with appType "1" reaches the advance step still
        // unvoided.
        SaleAC saleAC = saleACList.get(saleACOffset);

        String paymentSection = saleAC.getPaymentSection();
        String appType = saleAC.getAppType();
        // Example: PY100 with appType "3" is marked voided locally with no network call, then
        // falls through to the advance step.
        if (paymentSection.equals("PY100") && appType.equals("3")) {
            saleAC.setIsVoided(true);
        } else if (paymentSection.equals("PY101") && appType.equals("1")) {
            // not voided here; processing stops at this payment
            return;
        } else if (paymentSection.equals("PY111") && appType.equals("1")) {
            // not voided here; processing stops at this payment
            return;
        } else if (paymentSection.equals("PY101") && appType.equals("3")) {
            saleAC.setIsVoided(true);
        } else if (paymentSection.equals("PY102")  && appType.equals("3")) {
            saleAC.setIsVoided(true);
        } else if (paymentSection.equals("PY103") ) {
            // Gift Card refund
            GiftCardSaleRequest reqGiftCardSale = new GiftCardSaleRequest();
            GiftCardSaleInfo saleinfo = new GiftCardSaleInfo();
            saleinfo.setCardNo(saleAC.getIdstr());
            // The refund asks for the full paid amount on the card recorded in the payment, tagged
            // with the sale's check link.
            saleinfo.setAmount(saleAC.getPayamt());
            saleinfo.setEmployeeCode(Configs.getEmpCode());
            saleinfo.setCheckNo(saleH.getCheckLink());
            reqGiftCardSale.setGiftCard(saleinfo);
            reqGiftCardSale.setGiftCardType(DefaultActivity.giftCardType);
            reqGiftCardSale.setStoreCode(Configs.getStoreCode());
            reqGiftCardSale.setPosID(Configs.getPosCode());
            mNetMgr.reqGiftCardRefund(getActivity(), reqGiftCardSale, refundCallback);
            // Returning here leaves the offset in place; refundCallback advances it once the
            // server confirms.
            return;
        } else if (paymentSection.equals("PY104")  && appType.equals("3")) {
            saleAC.setIsVoided(true);
        } else if (paymentSection.equals("PY105") ) {
            // Point Card refund
            PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
            PointCardSaleInfo saleinfo = new PointCardSaleInfo();
            saleinfo.setCardNo(saleAC.getIdstr());
            saleinfo.setAmount(saleAC.getPayamt());
            saleinfo.setEmployeeCode(Configs.getEmpCode());
            saleinfo.setCheckNo(saleH.getCheckLink());
            reqPointCardSale.setPointCard(saleinfo);
            reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
            reqPointCardSale.setStoreCode(Configs.getStoreCode());
            reqPointCardSale.setPosID(Configs.getPosCode());
            mNetMgr.reqPointCardRefund(getActivity(), reqPointCardSale, pointRefundCallback);
            return;
        } else if (paymentSection.equals("PY113") && appType.equals("1")) {
            // Package refund
            PackageSaleRequest reqPackageSale = new PackageSaleRequest();
            PackageSaleInfo saleinfo = new PackageSaleInfo();
            saleinfo.setPackageNo(saleAC.getIdstr());
            // Each package payment asks the server to return a use count of 1.
            saleinfo.setUseCount(1);
            saleinfo.setEmployeeCode(Configs.getEmpCode());
            reqPackageSale.setPackage(saleinfo);
            reqPackageSale.setStoreCode(Configs.getStoreCode());
            reqPackageSale.setPosID(Configs.getPosCode());
            mNetMgr.reqPackageRefund(getActivity(), reqPackageSale, new ICallback<PackageIssueResponse>() {
                @Override
                public void call(PackageIssueResponse result) throws Exception {
                    // A null response counts as a failure and shows an empty message.
                    if (result != null && E_ResponseCode.Success.getCode().intValue() == result.getResponseCode()){
                        doVoidNextPaymentOnUI();
                    } else {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder()
                                .build();
                        msgDialog.setMsgTxt(result != null ? result.getMessage() : "");
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    }
                }
            });
            // The anonymous callback above resumes the walk, so nothing advances here.
            return;
        }

        // move on to the next payment
        saleACOffset++;
        // Invalidating the adapter redraws the list so the voided state just set becomes visible.
        cancelListAdapter.notifyDataSetInvalidated();
        // Recursion handles the next payment synchronously, so a run of locally voided payments
        // nests one call per payment until a network request or the end of the list.
        doVoidAllSaleAC();
    }

    /**
     * AndroidAnnotations posts this call to the UI thread before starting the walk.
     */
    @UiThread
    public void runVoidAll(){
        doVoidAllSaleAC();
    }

    @UiThread
    public void doVoidNextPaymentOnUI() {
        SaleAC saleAC = saleACList.get(saleACOffset);
        // The payment is marked before the offset moves, because get uses the current offset to
        // find the refunded payment.
        saleAC.setIsVoided(true);
        cancelListAdapter.notifyDataSetInvalidated();
        saleACOffset++;
        doVoidAllSaleAC();
    }

    /**
     * Keeps _service and _bound in step with the service's connection state.
     */
    private ServiceConnection _connection = new ServiceConnection() {

        public void onServiceDisconnected(ComponentName className) {

            _service = null;
            _bound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            _service = new Messenger(service);
            _bound = true;
        }
    };
    public SaleH getSaleH() {
        return saleH;
    }

    /**
     * Must be called before the views are ready, because init reads the header's date, sale number
     * and, for refunds, its check link.
     */
    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }
}
