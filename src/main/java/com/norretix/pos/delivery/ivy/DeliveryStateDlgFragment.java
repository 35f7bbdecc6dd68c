/*
 * Shows a delivery's phone number and address and lets the user change its state among four steps,
 * 0 to 3, one for each button. Clicking a step button only changes the pending deliveryState and
 * the button enabling; nothing is written until onClickSaveBtn. Saving compares the pending state
 * with oldDeliveryState, the value loaded by init. A move back first asks for confirmation through
 * DeliveryStateSaveDlgFragment, which answers through the static IsSaveChoiceDialog flag. A move
 * to 3 finalizes the order into a sale and stores state "4", and any other forward move is saved
 * directly. setDelivery must come before init.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.Date;

public class DeliveryStateDlgFragment extends CommonDialogFragment {

    private final String TAG = DeliveryStateDlgFragment.class.getSimpleName();

    TextView addrNnmber;
    TextView deliveryaddr;
    TextView deliveryStateName;
    TextView addrNumName;
    TextView deliveryaddressName;
    Button orderAcceptbtn;
    Button deliveryStartBtn;
    Button deliveryEndBtn;
    Button deliveryComplete;
    Button saveBtn;
    Button deliveryStateExitBtn;
    View delivery_statu_titlebar;

    private OrderDelivery orderDelivery;

    DeliveryListAdapter parentAdapter;
    DefaultApp defaultApp;
    CommonUtil commonUtil;
    DeliveryBaseFragment deliveryBaseFragment;
    /**
     * Shared with the confirmation dialog, which sets it to false when the user answers yes. The
     * dismiss listener below reads it and sets it back to true, so true is the resting value.
     */
    public static boolean IsSaveChoiceDialog = true;
    /**
     * Kept as a field so the anonymous dismiss listener can still read it after onClickSaveBtn has
     * returned.
     */
    int newState = 0;

    /**
     * The pending state, changed by the four step buttons. oldDeliveryState keeps the loaded
     * value, which is used to choose the save path and to restore the state after a failed
     * finalize.
     */
    private String deliveryState;
    private String oldDeliveryState;

    public void setDelivery(OrderDelivery orderDelivery, DeliveryBaseFragment deliveryBaseFragment) {

        this.orderDelivery = orderDelivery;
        this.deliveryBaseFragment = deliveryBaseFragment;
    }

    public void init() {
        orderDelivetyDate();
        deliveryState();
        initLang();
    }


    public void orderDelivetyDate() {
        if (orderDelivery != null) {
            String addrNum = orderDelivery.getCallnumber();
            String deliveryaddrs = orderDelivery.getDeliveryAddress();
            addrNnmber.setText(CommonUtil.makePhoneNumber(addrNum));
            deliveryaddr.setText(deliveryaddrs);
        }
    }

    public void deliveryState() {
        // All four buttons are enabled first, then the one for the current state is disabled. For
        // a state outside "0" to "3", such as "4", all four stay enabled.
        orderAcceptbtn.setEnabled(true);
        deliveryStartBtn.setEnabled(true);
        deliveryEndBtn.setEnabled(true);
        deliveryComplete.setEnabled(true);
        if (orderDelivery != null) {
            deliveryState = orderDelivery.getDeliveryState();
            oldDeliveryState = orderDelivery.getDeliveryState();
            if (deliveryState.equals("0")) {
                orderAcceptbtn.setEnabled(false);
                orderAcceptbtn.setText(LanguageUtil.getInstance().get(7272));
            } else if (deliveryState.equals("1")) {
                deliveryStartBtn.setEnabled(false);
                deliveryStartBtn.setText(LanguageUtil.getInstance().get(7500));
            } else if (deliveryState.equals("2")) {
                deliveryEndBtn.setEnabled(false);
                deliveryEndBtn.setText(LanguageUtil.getInstance().get(5502));
            } else if (deliveryState.equals("3")) {
                deliveryComplete.setEnabled(false);
                deliveryComplete.setText(LanguageUtil.getInstance().get(1137) + LanguageUtil.getInstance().get(7761));
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    public void onClickSaveBtn() {
        // Both states must be numeric strings, or parseInt throws. For example, old "2" and
        // pending "0" take the confirmation branch. Old "1" and pending "3" finalize. Old "4" and
        // pending "3" also take the confirmation branch, because 4 > 3, so no finalize happens.
        newState = Integer.parseInt(deliveryState);
        int oldState = Integer.parseInt(oldDeliveryState);
        if (oldState > newState) {
            // Going back to an earlier state needs confirmation first
            DeliveryStateSaveDlgFragment deliveryStateSaveDlgFragment = DeliveryStateSaveDlgFragment_.builder().build();
            deliveryStateSaveDlgFragment.show(getFragmentManager(), "deliveryStateSaveDlgFragment");
            deliveryStateSaveDlgFragment.setOnDismissListener(new ICallback<Void>() {
                @Override
                public void call(Void arg) throws Exception {
                    // This runs on every dismiss of the confirmation dialog. Only a yes answer
                    // applies the change; after no or exit, this dialog stays open and nothing is
                    // saved.
                    if (!IsSaveChoiceDialog) {
                        dismiss();
                        // Going back to step 0 stamps the accept time again with the current time.
                        if (newState == 0) {
                            Date now = new Date();
                            orderDelivery.setAcceptDatetime(now);
                        }
                        orderDelivery.setDeliveryState(String.valueOf(newState));
                        defaultApp.deliveryBL.saveOrderDelivery(orderDelivery, null);
                        deliveryBaseFragment.refreshListAdapter();
                        IsSaveChoiceDialog = true;
                    }

                }
            });
        } else if (newState == 3) {
            Date now = new Date();
            OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
            try {
                // The order is finalized by its header date, number and POS code. The sale
                // returned is saved together with the delivery, which is then stored as "4" and
                // not "3".
                SaleH saleH = finalizerBL.OrderFinalize(orderDelivery.getOrderH().getHdate(),
                        orderDelivery.getOrderH().getHno(), orderDelivery.getOrderH().getPosCode(),
                        false, false);

                orderDelivery.setDeliveryState("4");
                orderDelivery.setFinishDatetime(now);
                defaultApp.deliveryBL.saveOrderDelivery(orderDelivery, saleH);
                dismiss();
                if (deliveryBaseFragment != null) {
                    deliveryBaseFragment.refreshListAdapter();
                }
            } catch (Exception e) {
                // Keep the dialog open and the previous state so the user can see it was not saved.
                orderDelivery.setDeliveryState(oldDeliveryState);
                LogHelper.exception(e);
            }

        } else if (oldState == newState) {
            dismiss();
        } else {
            // Covers forward moves other than to 3, for example 0 to 2. A failed save is only
            // logged, and by then the dialog is already dismissed.
            try {
                dismiss();
                orderDelivery.setDeliveryState(String.valueOf(newState));
                defaultApp.deliveryBL.saveOrderDelivery(orderDelivery, null);
                if (deliveryBaseFragment != null) {
                    deliveryBaseFragment.refreshListAdapter();
                }

            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }


    public void onClickExitBtn() {
        dismiss();
    }

    public void initLang() {
        // This text is built from two language entries joined together, so it cannot go through
        // initViewLang like the other buttons.
        deliveryComplete.setText(LanguageUtil.getInstance().get(1137) + LanguageUtil.getInstance().get(7761));

        LanguageUtil.getInstance().initViewLang(
                new LangItem(deliveryStateName, 7910),
                new LangItem(saveBtn, 1237),
                new LangItem(orderAcceptbtn, 7272),
                new LangItem(deliveryStartBtn, 7500),
                new LangItem(deliveryEndBtn, 5502),
                new LangItem(addrNumName, 7290),
                new LangItem(deliveryaddressName, 7291)

        );


    }

    public void onClickDeliveryStartBtn() {

        // Each step handler returns if its state is already pending. Otherwise it disables its own
        // button, enables the other three and records the pending state.
        if (deliveryState.equals("1")) {
            return;
        }
        deliveryStartBtn.setEnabled(false);
        orderAcceptbtn.setEnabled(true);
        deliveryEndBtn.setEnabled(true);
        deliveryComplete.setEnabled(true);
        deliveryState = "1";
    }

    public void onClickDeliveryEndBtn() {
        if (deliveryState.equals("2")) {
            return;
        }
        deliveryEndBtn.setEnabled(false);
        deliveryStartBtn.setEnabled(true);
        orderAcceptbtn.setEnabled(true);
        deliveryComplete.setEnabled(true);
        deliveryState = "2";
    }

    public void onClickDeliveryComplete() {

        if (deliveryState.equals("3")) {
            return;
        }
        deliveryComplete.setEnabled(false);
        deliveryEndBtn.setEnabled(true);
        deliveryStartBtn.setEnabled(true);
        orderAcceptbtn.setEnabled(true);
        deliveryState = "3";

    }

    public void onClickOrderAcceptBtn() {
        if (deliveryState.equals("0")) {
            return;
        }
        orderAcceptbtn.setEnabled(false);
        deliveryComplete.setEnabled(true);
        deliveryEndBtn.setEnabled(true);
        deliveryStartBtn.setEnabled(true);
        deliveryState = "0";

    }

}
