/*
 * Keeps the POS main screens as fragments stacked in one content frame and switches among them by
 * hiding every registered screen and showing the one requested, refreshing it with the caller's
 * data in the same transaction. A caller first gets the shared instance, then calls init with the
 * activity, then addFragmentAll once; only after that do the show methods work. Many show methods
 * first pass a function code to the activity's security checker and switch screens only in its
 * callback, after storing the verified employee code in Configs. Before login and before
 * cashier-in, the device clock is compared with an NTP time. Cashier-in/out, pay-in/out and
 * slip-choice dialogs are also opened from here. State is shared through public fields (the
 * current transaction and the active fragment), through Configs, and through static flags on
 * DashboardFragment and TableBaseFragment.
 */
package com.norretix.pos.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norretix.pos.Configs;
import com.norretix.pos.Constants;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.R;
import com.norretix.pos.api.SntpClient;
import com.norretix.pos.asp.ASPBaseFragment;
import com.norretix.pos.asp.CloudShopFragment;
import com.norretix.pos.cashier.CashierInPopupFragmentController;
import com.norretix.pos.cashier.CashierOutBaseFragment;
import com.norretix.pos.cashier.OpenCashDrawerPopupFragment;
import com.norretix.pos.cashinout.PayDlgFragment;
import com.norretix.pos.common.AlertPopupFragment;
import com.norretix.pos.common.AlertPopupFragment_;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.PasswordDlgFragment;
import com.norretix.pos.common.SimpleDlgFragment;
import com.norretix.pos.common.SimpleDlgFragment_;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dashboard.DashboardFragment;
import com.norretix.pos.delivery.ivy.DeliveryBaseFragment;
import com.norretix.pos.delivery.ivy.DeliveryCustomerFragment;
import com.norretix.pos.delivery.ivy.DeliveryOrderAddressFragment;
import com.norretix.pos.login.LoginActivity;
import com.norretix.pos.login.LoginDialogFragment;
import com.norretix.pos.models.api.OrderInfoRequest;
import com.norretix.pos.models.api.OrderInfoResponse;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.order.complex.ComplexBaseFragment;
import com.norretix.pos.order.customer.CustomerSearchDlgFragment;
import com.norretix.pos.order.dialog.CombineFragment;
import com.norretix.pos.order.split.OrderSplitFragment;
import com.norretix.pos.orderlist.CheckListFragment;
import com.norretix.pos.receiptmanagement.ReceiptManagementFragment;
import com.norretix.pos.report.ReportBaseFragment;
import com.norretix.pos.setting.SettingBaseFragment;
import com.norretix.pos.table.ChoiceDlgFragment;
import com.norretix.pos.table.ChoiceSlipItemView;
import com.norretix.pos.table.TableBaseFragment;
import com.norretix.pos.table.TableTotalguestDlgFragment;
import com.norretix.pos.table.reservation.ReservationSearchFragment;
import com.norretix.pos.tender.TenderBaseFragmentWithSaleData;
import com.norretix.pos.timecard.TimeCardDlgFragment;
import com.norretix.pos.tipadjustments.TipadjustmentBaseFragment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * There is one lazily created instance. Every method that reaches the FragmentManager, the
 * security checker or the app's data layer dereferences activity, so init must run first.
 */
public class FragmentHelper {
    private static final String TAG = "FragmentHelper";
    /**
     * Tags registered in addFragmentAll serve both as fragmentMap keys and as FragmentManager tags
     * of the added fragments. LOGIN_DLG_FRAGMENT, CHOICE_DLG_FRAGMENT and
     * TABLE_TOTALGUEST_DLG_FRAGMENT are instead tags given to dialog show calls. Registered values
     * must stay distinct, because a repeated key would overwrite a map entry and leave one screen
     * out of the hide/show cycle.
     */
    public static final String TABLE_TOTALGUEST_DLG_FRAGMENT = "tableTotalguestDlgFragment";
    public static final String DASHBOARD_FRAGMENT =
            "dashboardFragment";
    public static final String IVY_DELIVERY_INPUT_ADDRESS_FRAGMENT =
            "ivyDeliveryInputAddressFragment";
    public static final String TABLE_BASE_FRAGMENT =
            "tableBaseFragment";
    public static final String ORDER_BASE_FRAGMENT =
            "orderBaseFragment";
    public static final String TENDER_BASE_FRAGMENT =
            "tenderBaseFregment";
    public static final String TENDER_BASE_FRAGMENT_WITH_SALE_DATA =
            "tenderBaseFragmentWithSaleData";
    public static final String RECALL_BASE_FRAGMENT =
            "recallBaseFragment";
    public static final String TENDER_CHECKLIST_FRAGMENT =
            "tenderCheckListFragment";
    public static final String SETTING_BASE_FRAGMENT =
            "settingBaseFragment";
    public static final String CASHIEROUT_BASE_FRAGMENT =
            "cashieroutBaseFragment";
    public static final String TIP_ADJUSTMENT_BASE_FRAGMENT =
            "tipadjustmentBaseFragment";
    public static final String ORDER_SPLIT_FRAGMENT =
            "OrderSplitFragment";
    public static final String ORDER_COMBINE_FRAGMENT =
            "OrderCombineFragment";
    public static final String DELIVERY_BASE_FRAGMENT =
            "DeliveryBaseFragment";
    public static final String DELIVERY_ORDER_ADDRESS_FRAGMENT =
            "DeliveryOrderAddressFragment";
    public static final String DELIVERY_CUSTOMER_FRAGMENT =
            "DeliveryCustomerFragment";

    public static final String REPORT_BASE_FRAGMENT =
            "reportBaseFragment";
    public static final String PACKAGE_COUPON_BASE_FRAGMENT =
            "packageCouponBaseFragment";
    public static final String CLOUD_SHOP_FRAGMENT =
            "cloudShopFragment";

    public static final String ASP_BASE_FRAGMENT =
            "aspBaseFragment";
    public static final String TIMECARD_DLG_FRAGMENT =
            "timecardDlgFragment";

    public static final String LOGIN_DLG_FRAGMENT =
            "loginDlgFragment";

    public static final String CASH_DLG_FRAGMENT =
            "cashDlgFragment";

    public static final String PASSWORD_DLG_FRAGMENT =
            "passwordDlgFragment";
    public static final String CHOICE_DLG_FRAGMENT =
            "choiceDlgFragment";
    public static final String RESERVATION_SEARCH_FRAGMENT =
            "ReservationSearchFragment";
    /**
     * Host activity set by init; it supplies the FragmentManager, securityChecker and defaultApp
     * used throughout.
     */
    private DefaultActivity activity;
    /**
     * Fragment picked by the latest showFragmentByTag call; it is set before the caller commits
     * the transaction that actually shows it.
     */
    public Fragment activeFragment;
    /**
     * Transaction being built by the latest screen switch. Each show method stores a fresh one
     * here, passes it to showFragmentByTag and commits it at the end. addAllFragmentsOnActivity
     * reads this field directly, so it must be assigned before that call.
     */
    public FragmentTransaction ft;

    /**
     * The screen fields assigned in addFragmentAll are the same objects held as values of
     * fragmentMap. The show methods refresh them through these fields, while showFragmentByTag
     * switches them by tag.
     */
    public TableBaseFragment tableBaseFragment;
    public OrderBaseFragment orderBaseFragment;
    public RetailOrderBaseFragment retailOrderBaseFragment;
    public CombineFragment orderCombineFragment;
    public OrderSplitFragment ordersplitFragment;
    public ComplexBaseFragment complexBaseFragment;
    public ReceiptManagementFragment recallBaseFragment;
    public TenderBaseFragmentWithSaleData tenderBaseFragmentWithSaleData;
    public CheckListFragment tenderCheckListFragment;
    public DashboardFragment dashboardFragment;
    public SettingBaseFragment settingBaseFragment;
    public CashierOutBaseFragment cashierOutBaseFragment;
    public TipadjustmentBaseFragment tipadjustmentBaseFragment;
    public CustomerSearchDlgFragment customerSearchFragment;
    public ReservationSearchFragment reservationSearchFragment;
    public ChoiceDlgFragment choiceDlgFragment;
    public DeliveryBaseFragment deliveryBaseFragment;
    public DeliveryOrderAddressFragment deliveryOrderAddressFragment;
    public DeliveryCustomerFragment deliveryCustomerFragment;
    public ReportBaseFragment reportBaseFragment;
    public ASPBaseFragment aspBaseFragment;
    public CloudShopFragment cloudShopFragment;
    public TimeCardDlgFragment timecardDlgFragment;
    public PayDlgFragment payDlgFragment;
    public PasswordDlgFragment passwordDlgFragment;

    /**
     * Tag-to-screen registry rebuilt by addFragmentAll. As a HashMap, its iteration order, and so
     * the order in which fragments are added and hidden, is not defined; that does no harm, since
     * each switch hides all of them and then shows one.
     */
    private final Map<String, Fragment> fragmentMap = new HashMap<>();

    /**
     * Creates the helper on the first call and returns that same object afterwards; the instance
     * holds no activity until init is called.
     */
    public static FragmentHelper getInstance() {
        if (instance == null) {
            synchronized (FragmentHelper.class) {
                instance = new FragmentHelper();
            }
        }
        return instance;
    }

    private static FragmentHelper instance;

    /**
     * Must run before addFragmentAll and any show method. Calling it again with another activity
     * makes later calls use that activity, while screens already created stay where they were
     * added.
     */
    public void init(DefaultActivity activity) {
        this.activity = activity;
    }

    private FragmentManager getFragmentManager() {
        return activity.getFragmentManager();
    }

    /**
     * Builds every main screen, some via newInstance and others via getInstance, registers each
     * under its tag, and adds them all to the content frame in one transaction. A second call
     * clears the registry before refilling it, so only the newest set is hidden and shown
     * afterwards.
     */
    public void addFragmentAll() {
        Log.i(TAG, "addFragmentAll() start... ");
        // create instances
        dashboardFragment = DashboardFragment.newInstance();
        tableBaseFragment = TableBaseFragment.newInstance();
        orderBaseFragment = OrderBaseFragment.newInstance();
        recallBaseFragment = ReceiptManagementFragment.getInstance();
        complexBaseFragment = ComplexBaseFragment.getInstance();
        tenderBaseFragmentWithSaleData = TenderBaseFragmentWithSaleData
                .getInstance();
        tenderCheckListFragment = CheckListFragment.getInstance();
        settingBaseFragment = SettingBaseFragment.getInstance();
        cashierOutBaseFragment = CashierOutBaseFragment.getInstance();
        tipadjustmentBaseFragment = TipadjustmentBaseFragment.getInstance();
        ordersplitFragment = OrderSplitFragment.getInstance();
        orderCombineFragment = CombineFragment.getInstance();
        customerSearchFragment = CustomerSearchDlgFragment.newInstance();
        reservationSearchFragment = ReservationSearchFragment.newInstance();
        reportBaseFragment = ReportBaseFragment.getInstance();
        aspBaseFragment = ASPBaseFragment.getInstance();
        cloudShopFragment = CloudShopFragment.getInstance();
        deliveryBaseFragment = DeliveryBaseFragment.newInstance();
        deliveryOrderAddressFragment = DeliveryOrderAddressFragment.getInstance();
        deliveryCustomerFragment = DeliveryCustomerFragment.newInstance();

        if (fragmentMap != null) {
            fragmentMap.clear();
        }
        // Every tag later passed to showFragmentByTag must be registered here; a switch to an
        // unregistered tag finds no fragment to show.
        fragmentMap.put(DASHBOARD_FRAGMENT, dashboardFragment);
        fragmentMap.put(TABLE_BASE_FRAGMENT, tableBaseFragment);
        fragmentMap.put(ORDER_BASE_FRAGMENT, orderBaseFragment);
        fragmentMap.put(RECALL_BASE_FRAGMENT, recallBaseFragment);
        // TENDER_BASE_FRAGMENT is bound to complexBaseFragment, the screen that
        // showTenderBaseFragment refreshes with an order header.
        fragmentMap.put(TENDER_BASE_FRAGMENT, complexBaseFragment);
        fragmentMap.put(TENDER_BASE_FRAGMENT_WITH_SALE_DATA,
                tenderBaseFragmentWithSaleData);
        fragmentMap.put(TENDER_CHECKLIST_FRAGMENT, tenderCheckListFragment);
        fragmentMap.put(SETTING_BASE_FRAGMENT, settingBaseFragment);
        fragmentMap.put(CASHIEROUT_BASE_FRAGMENT, cashierOutBaseFragment);
        fragmentMap.put(TIP_ADJUSTMENT_BASE_FRAGMENT, tipadjustmentBaseFragment);
        fragmentMap.put(ORDER_SPLIT_FRAGMENT, ordersplitFragment);
        fragmentMap.put(ORDER_COMBINE_FRAGMENT, orderCombineFragment);
        fragmentMap.put(DELIVERY_BASE_FRAGMENT, deliveryBaseFragment);
        fragmentMap.put(DELIVERY_ORDER_ADDRESS_FRAGMENT, deliveryOrderAddressFragment);
        fragmentMap.put(DELIVERY_CUSTOMER_FRAGMENT, deliveryCustomerFragment);
        fragmentMap.put(RESERVATION_SEARCH_FRAGMENT, reservationSearchFragment);
        fragmentMap.put(REPORT_BASE_FRAGMENT, reportBaseFragment);
        fragmentMap.put(ASP_BASE_FRAGMENT, aspBaseFragment);
        fragmentMap.put(CLOUD_SHOP_FRAGMENT, cloudShopFragment);

        // add to fragmentMap and add on View
        ft = getFragmentManager().beginTransaction();
        // Adds each registered fragment to R.id.contentsFrame through the ft field just begun,
        // using its map key as the fragment tag. All of them start in the same container, and
        // later switches only hide and show them.
        addAllFragmentsOnActivity();
        ft.commit();
        Log.i(TAG, "addFragmentAll() finish. - Pos Initial Finished ########################");
    }

    /**
     * Shows the dashboard, refreshing it before the commit when asked. It then clears the static
     * disableButton flag, which the security-gated methods set to true after opening their
     * screens.
     */
    public void  showDashboardFragment(boolean isRefresh) {
        // Every plain show method follows this pattern: begin a transaction, store it in ft, hide
        // all screens and show the target, optionally refresh the target, then commit.
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), DASHBOARD_FRAGMENT);
        if (isRefresh) {
            // refresh dashboardFragment
            dashboardFragment.refresh();
        }
        ft.commit();
        DashboardFragment.disableButton = false;
    }

    public void showTableBaseFragment(boolean isRefresh) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), TABLE_BASE_FRAGMENT);
        if (isRefresh) {
            // refresh tableFragment
            tableBaseFragment.refresh();
        }
        ft.commit();
    }

    /**
     * args is read only when isRefresh is true, and then goes to orderBaseFragment.refresh. With
     * isRefresh false the screen is shown with its previous contents.
     */
    public void showOrderBaseFragment(boolean isRefresh, Bundle args) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), ORDER_BASE_FRAGMENT);
        if (isRefresh) {
            // refresh orderBaseFragment
            orderBaseFragment.refresh(args);
        }
        ft.commit();
    }
    /**
     * Same rule as showOrderBaseFragment: args reaches the delivery screen's refresh only when
     * isRefresh is true, and the two delivery show methods below follow it too.
     */
    public void showDeliveryBaseFragment(boolean isRefresh,Bundle args){
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), DELIVERY_BASE_FRAGMENT);
        if (isRefresh) {
            // refresh DeliveryFragment
            deliveryBaseFragment.refresh(args);
        }
        ft.commit();
    }
    public void showDeliveryOrderAddressFragment(boolean isRefresh,Bundle args){
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), DELIVERY_ORDER_ADDRESS_FRAGMENT);
        if (isRefresh) {
            // refresh DeliveryOrderAddressFragment
            deliveryOrderAddressFragment.refresh(args);
        }
        ft.commit();
    }
    public void showDeliveryCustomerFragment(boolean isRefresh,Bundle args){
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), DELIVERY_CUSTOMER_FRAGMENT);
        if (isRefresh) {
            // refresh DeliveryCustomerFragment
            deliveryCustomerFragment.refresh(args);
        }
        ft.commit();
    }

    /**
     * Unlike the other show methods, this one always refreshes the recall screen; isRefresh is
     * handed to that screen's refresh method, which decides what to reload.
     */
    public void showRecallBaseFragment(boolean isRefresh) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), RECALL_BASE_FRAGMENT);
        recallBaseFragment.refresh(isRefresh);
        ft.commit();
    }

    /**
     * A null orderH only switches to the tender screen, which keeps whatever order it last showed;
     * a non-null one is loaded through complexBaseFragment.refresh.
     */
    public void showTenderBaseFragment(final OrderH orderH) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), TENDER_BASE_FRAGMENT);
        if (orderH != null) {
            complexBaseFragment.refresh(orderH);
        }
        ft.commit();
    }

    /**
     * Same null rule as showTenderBaseFragment, applied to a sale header on the sale-data tender
     * screen.
     */
    public void showTenderBaseFragmentWithSaleData(SaleH saleH) {
        showFragmentByTag(
                ft = getFragmentManager().beginTransaction(),
                TENDER_BASE_FRAGMENT_WITH_SALE_DATA);
        if (saleH != null) {
            tenderBaseFragmentWithSaleData.refresh(saleH);
        }
        ft.commit();
    }


    /**
     * Reuses the sale-data tender screen without a sale header, always refreshing it from the
     * given item list and the refund-without-receipt flag.
     */
    public void showTenderBaseFragmentWithNoSaleData(List<OrderItem> orderItemList, boolean isRefundWithoutReceipt) {
        showFragmentByTag(
                ft = getFragmentManager().beginTransaction(),
                TENDER_BASE_FRAGMENT_WITH_SALE_DATA);
        tenderBaseFragmentWithSaleData.refreshWithNoSaleData(orderItemList, isRefundWithoutReceipt);
        ft.commit();

    }

    /**
     * Always refreshes the check list and has no security check, unlike
     * showTenderCheckListFragmentByPass.
     */
    public void showTenderCheckListFragment() {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), TENDER_CHECKLIST_FRAGMENT);
        tenderCheckListFragment.refresh();
        ft.commit();
    }

    /**
     * Switches to reservation search without any refresh.
     */
    public void showReservationSearchFragment() {
        showFragmentByTag(
                ft = getFragmentManager().beginTransaction(), RESERVATION_SEARCH_FRAGMENT);
        ft.commit();
    }

    /**
     * Called by showCashierOutFragment once the employee's cashier-in record is confirmed;
     * refreshes the cashier-out screen before the commit.
     */
    public void showCashierOutBaseFragment() {
        showFragmentByTag(
                ft = getFragmentManager().beginTransaction(), CASHIEROUT_BASE_FRAGMENT);
        cashierOutBaseFragment.refresh();
        ft.commit();
    }

    /**
     * Security-gated switch. The screen changes only inside the checker's callback, after the
     * employee code it returns is stored in Configs. The dashboard's static disableButton flag is
     * then raised.
     */
    public void showReportBaseFragment() {
        try {
            String funcCode = "FL174";
            // The try only covers what checkSecurityCode throws while this method runs; a callback
            // the checker invokes later runs outside it.
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());

                showFragmentByTag(
                        ft = getFragmentManager().beginTransaction(), REPORT_BASE_FRAGMENT);
                reportBaseFragment.refresh();
                ft.commit();
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Same gated pattern as showReportBaseFragment, with its own function code, for the settings
     * screen.
     */
    public void showSettingBaseFragment() {
        try {
            String funcCode = "FL158";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());

                showFragmentByTag(
                        ft = getFragmentManager().beginTransaction(), SETTING_BASE_FRAGMENT);
                settingBaseFragment.refresh();
                ft.commit();
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Gated counterpart of showTenderCheckListFragment, using function code FL103.
     */
    public void showTenderCheckListFragmentByPass() {
        try {
            String funcCode = "FL103";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                showFragmentByTag(
                        ft = getFragmentManager().beginTransaction(), TENDER_CHECKLIST_FRAGMENT);
                tenderCheckListFragment.refresh();
                ft.commit();
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Same gated pattern for the tip-adjustment screen.
     */
    public void showTipadjustmentBaseFragment() {
        try {
            String funcCode = "FL108";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                showFragmentByTag(
                        ft = getFragmentManager().beginTransaction(), TIP_ADJUSTMENT_BASE_FRAGMENT);
                tipadjustmentBaseFragment.refresh();
                ft.commit();
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Gated like the screen switches, but opens the cash drawer popup as a dialog instead of
     * switching screens. activeFragment and disableButton are left as they were.
     */
    public void showCashDrawerFragment() {
        try {
            String funcCode = "FL112";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                OpenCashDrawerPopupFragment cashDrawerDlg =
                        OpenCashDrawerPopupFragment.getInstance(activity);
                cashDrawerDlg.show(getFragmentManager(), "OpenCashDrawer_TAG");
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Gated entry to the recall screen: once the check passes it calls showRecallBaseFragment with
     * a full refresh.
     */
    public void showRecallFragmentWithPassworeDlg() {
        try {
            String funcCode = "FL102";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                showRecallBaseFragment(true);
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * mode must be non-null, since equals is called on it before the try block.
     */
    public void showPayDlgFragment(final String mode) {
        String popupTitle;
        String funcCode;
        popupTitle = LanguageUtil.getInstance().get(1510);

        // "1" selects function code FL106; any other value, for example "2", selects FL107. mode
        // itself reaches PayDlgFragment unchanged, together with the employee code just verified.
        if (mode.equals("1")) {
            popupTitle = LanguageUtil.getInstance().get(1510);
            funcCode = "FL106";
        } else {
            popupTitle = LanguageUtil.getInstance().get(1511);
            funcCode = "FL107";
        }
        try {
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                PayDlgFragment payDlg = PayDlgFragment.getInstance(mode, Configs.getEmpCode());
                payDlg.show(getFragmentManager(), "PAYINOUT_TAG");
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /* 시스템 타임이 올바른지 검사 */
    public void checkLocalSystemTime() {
        // Delegates to checkSystemTimeReset, which ends either at the login activity or in the
        // clock warning popup.
        checkSystemTimeReset();
    }

    /**
     * Asks the NTP pool host for the time and, if that attempt fails, asks once more, so at most
     * two requests are made. The result of whichever attempt ends the sequence decides what
     * handleSystemTimeReset does.
     */
    public void checkSystemTimeReset() {
        final SntpClient sntpClient = new SntpClient();
        sntpClient.requestTime("us.pool.ntp.org", 5000, isTransactionSuccess1 -> {
            if (isTransactionSuccess1) {
                handleSystemTimeReset(true, sntpClient);
            } else {
                sntpClient.requestTime("us.pool.ntp.org", 5000, isTransactionSuccess2 -> handleSystemTimeReset(isTransactionSuccess2, sntpClient));
            }
        });
    }

    /**
     * Decides whether the device clock can be trusted. With a server time, the clock is wrong when
     * it differs by more than 1000*60*5 = 300000 ms, that is five minutes. For example, a device
     * six minutes ahead gives a gap of 360000 and shows the warning, while a gap of 240000 goes
     * straight to login. Without a server time, only a year below the hard-coded threshold counts
     * as wrong.
     */
    private void handleSystemTimeReset(boolean isSuccess, SntpClient sntpClient) {
        boolean isRightTime = true;
        if (isSuccess) {
            long ntpServerTime = sntpClient.getNtpTime();
            long systemTime = Calendar.getInstance().getTimeInMillis();
            long timeGap = ntpServerTime - systemTime;
            // Taking the absolute value makes a clock running behind count the same as one running
            // ahead.
            timeGap = Math.abs(timeGap);
            if (timeGap > 1000 * 60 * 5) {
                isRightTime = false;
                showTimeServerErrorPopup();
            }
            Log.d("SntpClient", "timeGap = " + timeGap + "\n" + "systemTime = " + new Date(systemTime) + "\n" + "ntpServerTime = " + new Date(ntpServerTime));
        } else {
            if (Calendar.getInstance().get(Calendar.YEAR) < 2016) {
                isRightTime = false;
                showTimeServerErrorPopup();
            }
            Log.d("SntpClient", "sntpClient Failed");
        }
        // When the time is judged wrong, login is not started here. The warning popup's OK button
        // starts it instead, and its cancel button ends the process.
        if (isRightTime) {
            goLoginActivity();
        }
    }

    /* 서버와 시간간의 동기화 오류 발생시 띄우는 팝업 */
    public void showTimeServerErrorPopup() {
        Log.i(TAG, "서버와 시간 동기화 오류 팝업");

        // Current device time in the default locale, on a 12-hour clock with an AM/PM marker. It
        // is appended to the message so the user can compare it with the real time before
        // continuing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd a h:mm:ss ", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        String currentTime = "\n\n  현재시간 ( " + date + " )";
        final SimpleDlgFragment msgDlg = SimpleDlgFragment_.builder().build();
        msgDlg.setTitleName("Alert");
        msgDlg.setMsgTxt(" 서버와의 시간동기화에 실패하였습니다. \n 만일 서버와의 시간오차가 있으면 향후 판매되는 데이타에도 악영향을 줄 수 있습니다. \n 반드시 아래의 현재 시간을 확인후 진행해주시기 바랍니다. \n 계속 진행하시겠습니까? " + currentTime);
        msgDlg.setCancelBtnVisibility(View.VISIBLE);
        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(8256, "예"));
        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(8896, "아니오"));
        // The dialog is not cancelable and has no exit button, so the user must choose OK
        // (continue to login) or cancel (kill the process).
        msgDlg.setCancelable(false);
        msgDlg.setHideExitBtn();
        msgDlg.setCallbackOk(voidResult -> {
            msgDlg.dismiss();
            goLoginActivity();
        });
        msgDlg.setCallbackCancel(voidResult -> {
            msgDlg.dismiss();
            ActivityUtil.killMyProcess(activity);
        });
        msgDlg.show(getFragmentManager(), "MSG_EXIT_DLG_TAG");
    }

    /**
     * Starts login for a result, with Constants.ACTIVITY_LOGIN as the request code, so the host
     * activity receives the outcome in onActivityResult.
     */
    private void goLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, Constants.ACTIVITY_LOGIN);
    }

    /* 시스템 타임이 올바른지 검사 */
    public void checkSystemTimeResetNew(final ICallback<Boolean> callback) {
        // Same two-attempt NTP sequence as checkSystemTimeReset, but the verdict goes back through
        // callback instead of opening login.
        Log.d(TAG, "Function : checkSystemTimeReset");
        final SntpClient sntpClient = new SntpClient();
        sntpClient.requestTime("us.pool.ntp.org", 5000, new ICallback<Boolean>() {
            @Override
            public void call(Boolean result) throws Exception {
                if (!result) {
                    sntpClient.requestTime("us.pool.ntp.org", 5000, new ICallback<Boolean>() {
                        @Override
                        public void call(Boolean result) throws Exception {
                            handleSystemTimeResetNew(result, sntpClient, callback);
                        }
                    });
                } else {
                    handleSystemTimeResetNew(true, sntpClient, callback);
                }
            }
        });
    }

    /**
     * Applies the same five-minute and year rules as handleSystemTimeReset, with the meaning
     * inverted: the callback receives true when the time is wrong. The error dialog is shown
     * before the callback runs, and any exception from the callback is logged rather than thrown.
     */
    private void handleSystemTimeResetNew(boolean isSuccess, SntpClient sntpClient,
                                          ICallback<Boolean> callback) {
        boolean isWrongTime = false;
        if (isSuccess) {
            long ntpServerTime = sntpClient.getNtpTime();
            long systemTime = Calendar.getInstance().getTimeInMillis();
            long timeGap = ntpServerTime - systemTime;
            timeGap = Math.abs(timeGap);
            if (timeGap > 1000 * 60 * 5) {
                isWrongTime = true;
                showTimeServerErrorAlertDialogNew();
            }
            Log.d("SntpClient", "timeGap = " + timeGap + "\n" + "systemTime = " + new Date(systemTime).toString() + "\n" + "ntpServerTime = " + new Date(ntpServerTime).toString());
        } else {
            if (Calendar.getInstance().get(Calendar.YEAR) < 2016) {
                isWrongTime = true;
                showTimeServerErrorAlertDialogNew();
            }
            Log.d("SntpClient", "sntpClient Failed");
        }
        // callback is called exactly once, whichever branch ran. In showCashierInDlgFragment a
        // true result stops the password dialog from opening.
        try {
            callback.call(isWrongTime);
        } catch (Exception e) {
            Log.e(TAG, "handleSystemTimeResetNew callback exception", e);
        }
    }

    /* 서버와 시간간의 동기화 오류일 경우 팝업 */
    public void showTimeServerErrorAlertDialogNew() {
        // SimpleDateFormat without a locale argument uses the default locale, matching
        // showTimeServerErrorPopup.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd a h:mm:ss ");
        String date = sdf.format(new Date());
        String now = "\n\n  현재시간 ( " + date + " )";

        final SimpleDlgFragment msgDlg = SimpleDlgFragment_.builder().build();
        msgDlg.setTitleName("Alert");
        msgDlg.setMsgTxt(" 서버와의 시간동기화에 실패하였습니다. \n 인터넷 연결상태를 확인해주세요. \n POS를 종료합니다." + now);
        // Only an OK button is offered, and it kills the process; unlike showTimeServerErrorPopup,
        // there is no way to continue.
        msgDlg.setCancelBtnVisibility(View.GONE);
        msgDlg.setOkBtnTxt("확인");
        msgDlg.setCancelable(false);
        msgDlg.setHideExitBtn();
        msgDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(final Void result) throws Exception {
                msgDlg.dismiss();
                ActivityUtil.killMyProcess(activity);
            }
        });
        msgDlg.show(getFragmentManager(), "MSG_EXIT_DLG_TAG");
    }


    /**
     * Cashier-in is refused when someone at this POS is already cashiered in and either cashier
     * auto-login is on or staff bank is off. For example, with one cashier in, staff bank on and
     * auto-login off, the flow continues; with nobody cashiered in it always continues. Passing
     * the check leads to the clock check, then the password dialog, then the cashier controller.
     */
    public void showCashierInDlgFragment(ICallback<Boolean> cashierInOutCallback) {
        try{
            final boolean useStaffBank = activity.defaultApp.basBL.getUseStaffBankFlag();
            // True when the cashier-in list for the configured POS code has at least one entry.
            boolean isCashierIn = activity.defaultApp.cashierBL.getCashierInList(Configs.getPosCode()).size() > 0;
            boolean useCashierAutoLogin = false;
            Pos pos = activity.defaultApp.basBL.getPosById(Configs.getPosCode());
            // A null auto-login setting is treated as off.
            if(pos.getUseCashierAutologin() != null){
                useCashierAutoLogin = pos.getUseCashierAutologin().booleanValue();
            }

            if(useCashierAutoLogin && isCashierIn){
                String msg = LanguageUtil.getInstance().get(5380);
                CommonDialog.showErrorDialog(getFragmentManager(), "",
                        msg);
            } else if(!useStaffBank && isCashierIn){
                String msg = LanguageUtil.getInstance().get(5380);
                CommonDialog.showErrorDialog(getFragmentManager(), "",
                        msg);
            } else {
                checkSystemTimeResetNew(new ICallback<Boolean>() {
                    @Override
                    public void call(Boolean result) throws Exception {
                        // true means the clock was judged wrong. The error dialog is already
                        // showing and will end the process, so no password is asked for.
                        if (result) {
                            return;
                        }

                        // 패스워드 팝업 처리
                        final PasswordDlgFragment passwordDlg = PasswordDlgFragment
                                .getInstance(LanguageUtil.getInstance().get(1347));
                        // After the password is accepted, the employee code is stored and the
                        // controller receives the caller's callback. The returned employee's staff
                        // bank flag then chooses the next dialog.
                        passwordDlg.setCallback(new ICallback<Emp>(){
                            @Override
                            public void call(final Emp result) throws Exception {
                                Configs.setEmpCode(result.getEmpCode());
                                CashierInPopupFragmentController controller = CashierInPopupFragmentController.getInstance(activity);
                                controller.setCashierInOutCallback(cashierInOutCallback);
                                // A null staff bank flag on the employee counts as false.
                                final boolean staffBankFlag = result.getStaffBankFlag() == null ? false : result.getStaffBankFlag();
                                // staffBank가 설정된 사원이고, 레지스터의 사용기능에 staffBank사용이 설정된 경우 CashierType Popup을 보여준다.
                                if (staffBankFlag && useStaffBank) {
                                    controller.showCashierTypeDlg();
                                }
                                else {
                                    // Unless both flags are set, the employee goes straight to the
                                    // cash drawer dialog.
                                    controller.showCashdrawDlg(true);
                                }
                                // The password dialog is dismissed only after the controller has
                                // been told which dialog to show.
                                passwordDlg.dismiss();
                            }
                        });
                        passwordDlg.show(getFragmentManager(), "PASSWORDDLG_TAG");
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Cashier-out is refused only when staff bank is off and nobody at this POS is cashiered in.
     * Otherwise a password dialog in cashier-out mode picks the employee whose cashier-in record
     * is looked up.
     */
    public void showCashierOutFragment() {
        try {
            // 현재 StaffBank 사용 이거나 캐셔친사람이 있을 경우에만 캐셔 아웃이 가능하다.
            final boolean useStaffBank = activity.defaultApp.basBL.getUseStaffBankFlag();
            boolean isCashierIn = activity.defaultApp.cashierBL.getCashierInList(Configs.getPosCode()).size() > 0;
            if(!useStaffBank && !isCashierIn){
                String msg = LanguageUtil.getInstance().get(5245);
                CommonDialog.showErrorDialog(getFragmentManager(), "",
                        msg);
            }
            else {
                // 패스워드 팝업 처리
                final PasswordDlgFragment passwordDlg = PasswordDlgFragment
                        .getInstance(LanguageUtil.getInstance().get(1348));
                // Marks the password dialog as used for cashier-out before it is shown.
                passwordDlg.setIsCashierOut(true);
                passwordDlg.setCallback(new ICallback<Emp>() {
                    @Override
                    public void call(final Emp result) throws Exception {
                        Configs.setEmpCode(result.getEmpCode());

                        // Looks up the cashier-in record for this POS and the employee just
                        // verified; null means that employee has not cashiered in here.
                        CashierBank cashierBank = activity.defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
                        if (cashierBank != null) {
                            // The drawer section is set for this employee before the cashier-out
                            // screen is shown.
                            setEmpCashdrawSection();
                            showCashierOutBaseFragment();
                        }
                        else {
                            String msg = LanguageUtil.getInstance().get(5693);
                            CommonDialog.showErrorDialog(getFragmentManager(), "",
                                    msg);
                        }
                        // The password dialog is dismissed in both branches, after either the
                        // error dialog or the screen switch.
                        passwordDlg.dismiss();
                    }
                });
                passwordDlg.show(getFragmentManager(), "PASSWORDDLG_TAG");
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
    /**
     * Chooses the drawer section stored in Configs. If the current employee is cashiered in here
     * with a staff bank flag of TRUE, that employee's own record supplies the section. Otherwise
     * the first entry of the POS's cashier-in list supplies it. With an empty list, the section
     * already in Configs stays as it is.
     */
    public void setEmpCashdrawSection(){
        CashierBank staffBank = activity.defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        // A null or false staff bank flag falls through to the POS-wide list.
        if(staffBank != null && Boolean.TRUE.equals(staffBank.getEmp().getStaffBankFlag())) {
            setCashdrawSection(staffBank.getCashdrawSection());
        } else {
            List<CashierBank> cashierBankList = activity.defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
            if(cashierBankList.size() > 0 ){
                CashierBank cashierBank = cashierBankList.get(0); // 가장 먼저 캐셔인한 레코드를 가져온다.
                setCashdrawSection(cashierBank.getCashdrawSection());
            }
        }
    }
    /**
     * Writes the section to Configs, where later code reads it back through getCashDrawSection.
     */
    public void setCashdrawSection(String cashdrawSection){
        Configs.setCashDrawSection(cashdrawSection);
        Log.d(TAG, "CASHDRAW_SECTION = " + Configs.getCashDrawSection());
    }
    /**
     * Receives the result of the order-detail download that showChoiceDlgFragment starts in PK101
     * mode.
     */
    ICallback<OrderInfoResponse> onDownloadListener = new ICallback<OrderInfoResponse>(){

        @Override
        public void call(OrderInfoResponse result) throws Exception {
            // Result code "0" opens the downloaded order. Any other code is parsed as an integer
            // and used as a LanguageUtil text key for an alert popup, so such codes must be
            // numeric.
            if ("0".equals(result.getResultCode())) {
                moveOrderFragment(result);
            } else {
                String notiText = LanguageUtil.getInstance().get(Integer.parseInt(result.getResultCode()));
                AlertPopupFragment alertpop = AlertPopupFragment_.builder()
                        .titleCode(6463)
                        .defaultText(notiText)
                        .build();
                alertpop.show(
                        getFragmentManager(), "AlertPopupFragment");
            }
        }
    };


    /**
     * Opens the order screen for the downloaded order, using a refresh bundle built from its tab
     * code and id, then closes the slip-choice dialog. In this file it is reached only through
     * onDownloadListener, after showChoiceDlgFragment has set choiceFragment.
     */
    public void moveOrderFragment(OrderInfoResponse result){
        Bundle args = OrderUtil.makeRefreshBundle(
                result.getOrderH().getTabCode(),
                result.getOrderH().get_id(),
                "BS101");
        // Goes through getInstance, which returns the same object as this.
        FragmentHelper.getInstance().showOrderBaseFragment(true, args);
        FragmentHelper.getInstance().choiceFragment.dismiss();

    }

    /**
     * Gated entry to the table screen. setEmpCashdrawSection runs between storing the employee
     * code and the switch, so the drawer section follows the employee who passed the check.
     */
    public void showTableBaseFragmentWithPasswordDlg(final boolean isRefresh) {
        try {
            String funcCode = "FL100";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                setEmpCashdrawSection();
                getInstance().showTableBaseFragment(isRefresh);
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Same gated pattern as showTableBaseFragmentWithPasswordDlg, forwarding isRefresh and args to
     * showOrderBaseFragment.
     */
    public void showOrderBaseFragmentWithPasswordDlg(final boolean isRefresh, final Bundle args) {
        try {
            String funcCode = "FL101";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                setEmpCashdrawSection();
                getInstance().showOrderBaseFragment(isRefresh, args);
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Same gated pattern for the delivery base screen, with function code FL220.
     */
    public void showDeliveryBaseFragmentWithPasswordDlg(final boolean isRefresh, final Bundle args) {
        try {
            String funcCode = "FL220";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                setEmpCashdrawSection();
                getInstance().showDeliveryBaseFragment(isRefresh, args);
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * This shows the delivery order-address page, behind function code FL172.
     */
    public void showDeliveryOrderAddressFragmentWithPasswordDlg(final boolean isRefresh, final Bundle args) {
        // The check, employee code, drawer section and disableButton steps match the other order
        // and delivery entries; only the target screen and function code differ.
        try {
            String funcCode = "FL172";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());
                setEmpCashdrawSection();
                getInstance().showDeliveryOrderAddressFragment(isRefresh, args);
                DashboardFragment.disableButton = true;
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Gated switch to the ASP screen, refreshing it before the commit.
     */
    public void showASPBaseFragment() {
        try {
            String funcCode = "FL159";
            activity.securityChecker.checkSecurityCode(funcCode, result -> {
                Configs.setEmpCode(result.getEmpCode());

                showFragmentByTag(ft = getFragmentManager().beginTransaction(), ASP_BASE_FRAGMENT);
                aspBaseFragment.refresh();
                ft.commit();
                DashboardFragment.disableButton = true;
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
    /**
     * Not gated, unlike showASPBaseFragment; any exception thrown while switching or refreshing is
     * logged instead of reaching the caller.
     */
    public void showCloudShopFragment() {
        try {
            showFragmentByTag(ft = getFragmentManager().beginTransaction(), CLOUD_SHOP_FRAGMENT);
            cloudShopFragment.refresh();
            ft.commit();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    // Show Specific Fragment based on tag
    private void showFragmentByTag(FragmentTransaction ft, String fragmentTag) {
        // The app's DAO session is cleared on every switch, before any fragment is hidden or
        // shown.
        activity.defaultApp.getDaoSession().clear();
        // Hides every registered fragment, the target included. The show call below, in the same
        // transaction, leaves the target visible, so no record of the previous screen is needed.
        for (String key : fragmentMap.keySet()) {
            ft.hide(fragmentMap.get(key));
        }
        // The tag must be one registered in addFragmentAll; the fragment found is also remembered
        // as activeFragment.
        ft.show(activeFragment = fragmentMap.get(fragmentTag));
    }

    /**
     * Reads the ft field rather than taking a parameter, so addFragmentAll assigns it first.
     */
    private void addAllFragmentsOnActivity() {
        for (String key : fragmentMap.keySet()) {
            ft.add(R.id.contentsFrame, fragmentMap.get(key), key);
        }
    }

    /**
     * Refreshes the split screen from the caller's bundle before the commit.
     */
    public void showOrderSplitFragment(Bundle bundle) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), ORDER_SPLIT_FRAGMENT);
        ordersplitFragment.refresh(bundle);
        ft.commit();
    }

    /**
     * Refreshes the combine screen from the caller's bundle before the commit.
     */
    public void showCombineFragment(Bundle bundle) {
        showFragmentByTag(ft = getFragmentManager().beginTransaction(), ORDER_COMBINE_FRAGMENT);
        orderCombineFragment.refresh(bundle);
        ft.commit();
    }

    /********** Fragment Methods **********/
    public TableBaseFragment getTableBaseFragment() {
        return tableBaseFragment;
    }

    public OrderBaseFragment getOrderBaseFragment() {
        return orderBaseFragment;
    }

    public DashboardFragment getDashboardFragment() {
        return dashboardFragment;
    }

    public ComplexBaseFragment getComplexBaseFragment() {
        return complexBaseFragment;
    }

    public TenderBaseFragmentWithSaleData getTenderBaseFragmentWithSaleData() {
        return tenderBaseFragmentWithSaleData;
    }

    public ReceiptManagementFragment getRecallBaseFragment() {
        return recallBaseFragment;
    }

    public CheckListFragment getTenderCheckListFragment() {
        return tenderCheckListFragment;
    }

    /**
     * Most recent slip-choice dialog, replaced each time showChoiceDlgFragment runs;
     * moveOrderFragment dismisses it through this field.
     */
    public ChoiceDlgFragment choiceFragment = null;
    /**
     * Opens a single-choice dialog of slips for tab and raises
     * TableBaseFragment.IsShowChoiceDialog until the dialog is dismissed. In PK101 POS mode the
     * selected slip's order is downloaded and then opened by onDownloadListener. In any other mode
     * it is opened at once from local data.
     */
    public void showChoiceDlgFragment(final Tab tab){
        TableBaseFragment.IsShowChoiceDialog = true;
        choiceFragment = ChoiceDlgFragment.newInstance(activity, tab, ChoiceDlgFragment.SINGLE_CHOICE_MODE);
        choiceFragment.setShowsDialog(true);

        choiceFragment.setOnClickSelectBtnListener(new ChoiceDlgFragment.OnClickInterface() {
            @Override
            public void onClickSelectBtn() {
                if("PK101".equals(Configs.getPosMode())) {
                    List<ChoiceSlipItemView> list = choiceFragment.getSelectedSplitItemViewList();
                    // A null or empty selection does nothing in this branch; only the first
                    // selected slip is used.
                    if (list != null && !list.isEmpty()) {
                        ChoiceSlipItemView choiceSlipItemView = list.get(0);
                        OrderH orderH = choiceSlipItemView.getOrderH();
                        // The request identifies the order by its date, number and POS code,
                        // together with the employee code from Configs.
                        OrderInfoRequest req = new OrderInfoRequest();
                        req.setHdate(orderH.getHdate());
                        req.setHno(orderH.getHno());
                        req.setPosCode(orderH.getPosCode());
                        req.setEmpCode(Configs.getEmpCode());
                        activity.defaultApp.netManager.downLoadOrderDetailData(
                                activity, req, onDownloadListener);
                    }
                } else {
                    // only the first selected slip is opened
                    List<ChoiceSlipItemView> list = choiceFragment.getSelectedSplitItemViewList();
                    // An empty selection leaves the dialog open and changes nothing.
                    for (ChoiceSlipItemView choiceSlipItemView : list) {
                        Bundle args = OrderUtil.makeRefreshBundle(
                                choiceSlipItemView.getOrderH().getTab().getTabCode(),
                                choiceSlipItemView.getOrderH().get_id(),
                                "BS101");
                        // The order screen is switched and committed before the dialog is
                        // dismissed.
                        showOrderBaseFragment(true, args);
                        choiceFragment.dismiss();
                        break;
                    }
                }
            }
        });

        choiceFragment.show(getFragmentManager(), CHOICE_DLG_FRAGMENT);
        // The dismiss listener is set after show(), and it lowers the flag raised at the start of
        // this method.
        choiceFragment.setOnDismissListener(new ICallback<Void>() {
            @Override
            public void call(final Void result) throws Exception {
                TableBaseFragment.IsShowChoiceDialog = false;
            }
        });
    }

    /**
     * Creates and shows a new login dialog on each call, tagged LOGIN_DLG_FRAGMENT.
     */
    public void showLoginDlgFragment(){
        final LoginDialogFragment loginDlgFragment = LoginDialogFragment.newInstance(activity);
        loginDlgFragment.setShowsDialog(true);
        loginDlgFragment.show(getFragmentManager(), LOGIN_DLG_FRAGMENT);
    }

    /**
     * Creates and shows a new total-guest dialog on each call. There is no screen switch, so
     * activeFragment stays unchanged.
     */
    public void showTableTotalguestDlgFragment(){
        final TableTotalguestDlgFragment fragment = TableTotalguestDlgFragment.newInstance(activity);
        fragment.setShowsDialog(true);
        fragment.show(getFragmentManager(), TABLE_TOTALGUEST_DLG_FRAGMENT);
    }
}
