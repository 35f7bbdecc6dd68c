/*
 * Runs the delivery order screen: refresh loads order deliveries and employees into a
 * DeliveryListAdapter, and the button handlers act on the row the adapter reports through
 * setOrderDelivery. Every action handler other than exit and the scroll buttons first passes a
 * code to securityChkr.checkSecurityCode and does its work inside the callback, often copying the
 * resulting employee code into Configs. The actions reprint kitchen tickets, print customer
 * receipts, open the order screen for changes, open the cash drawer and show the collection,
 * address and customer screens. refresh must run before any handler that uses deliveryListAdapter,
 * and onClickExitBtn drops the adapter so the next refresh builds a new one. Navigation back to
 * the right screen depends on the before-fragment tag stored in defaultApp.
 */
package com.norretix.pos.delivery.ivy;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.receiptmanagement.ReceiptManagementFragment;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeliveryBaseFragment extends Fragment {
    private static final String TAG = DeliveryBaseFragment.class.getSimpleName();
    /**
     * Holds the shared instance created lazily by getInstance; volatile so a fully built instance
     * is seen by other threads after the locked creation.
     */
    private static volatile DeliveryBaseFragment instance;

    DefaultApp defaultApp;
    PrintDataBind printDataBind;
    CommonUtil _commonUtil;
    SecurityChecker securityChkr;

    TextView waitName;
    TextView delivery_title;
    View delivery_titlebar;
    TextView numberName;
    TextView orderName;
    TextView listName;
    Button deliveryorderBtn;
    Button deliverymodifyBtn;
    Button reception_del_btn;
    Button all_reception_del_btn;
    Button deliveryReceiptBtn;
    Button lastReceiptBtn;
    Button cashdrow_btn;
    Button collection_btn;
    Button delivery_inform_btn;
    Button delivery_customer_btn;

    ListView deliveryListView;

    DeliveryBaseFragment _deliveryBaseFragment;

    DeliveryStateDlgFragment deliveryStateDlgFragment;
    Fragment fragment;
    Button listUp;
    Button listDown;

    /**
     * Null until the first refresh creates it, and set back to null by onClickExitBtn; reset,
     * refreshListAdapter and the print and modify handlers dereference it.
     */
    private DeliveryListAdapter deliveryListAdapter = null;

    View deliveryItemMvLeftBg;
    View deliveryItemMvRightBg;
    View menuItemMvUpBg;
    View menuItemMvDownBg;

    DefaultActivity activity;
    List<OrderDelivery> orderDeliveryList = null;
    OrderDelivery orderDelivery = null;
    SaleDelivery saleDelivery = null;
    List<OrderItem> orderItems;
    private DeviceController deviceController;
    private OrderBL orderBL;
    public DeliveryBL deliveryBL;
    private EmployeeBL employeeBL;

    /**
     * Sets the view texts first, then fetches the singletons used by the handlers; deliveryBL is
     * not assigned here, and refresh reads defaultApp.deliveryBL instead.
     */
    public void init() {
        initLang();
        deviceController = DeviceController.getInstance();
        orderBL = OrderBL.getInstance();
        employeeBL = EmployeeBL.getInstance();
        orderItems = new ArrayList<>();
    }

    /**
     * Binds each view to a numeric key so LanguageUtil can set its text; it runs again in refresh
     * when the adapter is first created.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(waitName, 1637),
                new LangItem(delivery_title, 7276),
                new LangItem(numberName, 7290),
                new LangItem(orderName, 7302),
                new LangItem(listName, 1261),
                new LangItem(deliveryorderBtn, 1740),
                new LangItem(deliverymodifyBtn, 1007),
                new LangItem(reception_del_btn, 7913),
                new LangItem(all_reception_del_btn, 7914),
                new LangItem(deliveryReceiptBtn, 7620),
                new LangItem(lastReceiptBtn, 7680),
                new LangItem(cashdrow_btn, 5130),
                new LangItem(collection_btn, 7915),
                new LangItem(delivery_inform_btn, 5530),
                new LangItem(delivery_customer_btn, 7871)
        );
    }

    /**
     * Builds a new fragment on every call, unlike getInstance, which reuses one instance.
     */
    public static DeliveryBaseFragment newInstance() {
        DeliveryBaseFragment f = DeliveryBaseFragment_.builder().build();

        return f;
    }

    /**
     * Clearing the DAO session before the dialog opens stops it from reusing entities already
     * cached in the session; any exception from the security check is only logged.
     */
    public void onClickDeliveryInform() {
        try {
            securityChkr.checkSecurityCode("FL218", result -> {
                defaultApp.getDaoSession().clear();
                DeliveryAddressDlgFragment addressDialog = DeliveryAddressDlgFragment_.builder().build();
                addressDialog.show(getActivity().getFragmentManager(), "DeliveryAddressDlgFragment");
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * The before-fragment tag is cleared in both branches so a stale value cannot redirect a later
     * exit.
     */
    public void onClickExitBtn() {
        deliveryListAdapter = null;
        if (defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment")) {
            FragmentHelper.getInstance().showTenderCheckListFragment();
            defaultApp.setBeforeFragmentTag("");
        } else {
            FragmentHelper.getInstance().showDashboardFragment(true);
            defaultApp.setBeforeFragmentTag("");
        }

    }


    /**
     * The spinner is hidden in finally, so it is turned off on the no-selection path and after any
     * caught exception.
     */
    public void onClickLastReceoptBtn() {
        try {
            defaultApp.progressSpinner(getActivity(), true);
            // Returns the selected row's OrderDelivery, or null when nothing is selected; this
            // throws if refresh has not yet created the adapter.
            orderDelivery = deliveryListAdapter.setOrderDelivery();

            if (orderDelivery != null) {
                // Re-sends the selected order to the kitchen printer
                securityChkr.checkSecurityCode("FL220", result -> {
                    Log.d(TAG,"ICallbackICallback null???????????????");

                    Configs.setEmpCode(result.getEmpCode());

                    OrderCheck orderCheck = orderBL.getOrderByOrderHId(
                            orderDelivery.getOrderH().get_id()
                    );

                    // Every current item gets setisOrderedItem(false) before the print data is
                    // built from the same OrderCheck.
                    List<OrderItem> newOrderItem = orderCheck.getCurrentOrderItemList();
                    if (newOrderItem.size() > 0) {
                        for (OrderItem item : newOrderItem) {
                            item.setisOrderedItem(false);
                        }
                    }

                    // The bind map is extended with every ItemPrinter row under "itemPrinterList",
                    // next to the order data.
                    Map<String, Object> bindDataMap = printDataBind.createBindData(orderCheck);
                    List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();
                    bindDataMap.put("itemPrinterList", itemPrinterList);
                    List<OrderItem> newOrderItemList = orderCheck.getCurrentOrderItemList();
                    // A "Kitchen" print job is queued only when OrderUtil.isKitchenPrinter accepts
                    // the current item list; otherwise nothing is printed.
                    if (OrderUtil.isKitchenPrinter(newOrderItemList)) {
                        deviceController.getPrintManager().addPrintData(getActivity(), "Kitchen", bindDataMap);
                    }
                });
            } else {
                // With nothing selected, a fixed-text message dialog is shown, and its OK callback
                // only dismisses it.
                MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();

                confirmDlg.setMsgTxt("출력할 주문건을 선택해주세요");
                confirmDlg.show(getFragmentManager(), "conFirmDlg");

                confirmDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        confirmDlg.dismiss();

                    }
                });
            }


        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(getActivity(), false);
        }
    }

    /**
     * After the check passes, the address/number dialog opens, the tag routes the later return to
     * the order screen, and reset clears the list selection.
     */
    public void orderClick() {
        try {
            securityChkr.checkSecurityCode("FL162", result -> {
                AddressNumberDlgFragment addressNumberDlgFragment = AddressNumberDlgFragment_.builder().build();
                addressNumberDlgFragment.show(getFragmentManager(), "AddressNumberDlgFragment");
                defaultApp.setBeforeFragmentTag("orderBaseFragment");
                reset();
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * The employee code from the check is stored before the drawer opens.
     */
    public void onClickCashdrow() {
        try {
            securityChkr.checkSecurityCode("FL148", result -> {
                Configs.setEmpCode(result.getEmpCode());
                deviceController.openCashBox();
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * The selection is checked before the security check so an empty selection shows the message
     * straight away; the message text comes from LanguageUtil.
     */
    public void onClickModifyBtn() {
        orderDelivery = deliveryListAdapter.setOrderDelivery();

        if (orderDelivery == null) {
            MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();

            String msg = LanguageUtil.getInstance().get(7992);
            confirmDlg.setMsgTxt(msg);
            confirmDlg.show(getFragmentManager(), "conFirmDlg");

            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    confirmDlg.dismiss();
                }
            });
        } else {
            try {
                securityChkr.checkSecurityCode("FL220", result -> {
                    // orderDelivery is a field, so it is checked again inside the callback, where
                    // it is read again.
                    if (orderDelivery != null) {
                        // The employee code is taken from the delivery record, not from the
                        // security check result.
                        Configs.setEmpCode(orderDelivery.getDeliveryEmp());
                        defaultApp.setBeforeFragmentTag("orderBaseFragment");

                        // Opens the order screen on this order's header id, call number and
                        // delivery address, passing "BS105" and the remaining fixed arguments to
                        // OrderUtil.makeRefreshBundle.
                        Bundle args = OrderUtil.makeRefreshBundle("", orderDelivery.getOrderH().get_id(), "BS105", orderDelivery.getCallnumber(), orderDelivery.getDeliveryAddress(), 1, false);
                        FragmentHelper.getInstance().showOrderBaseFragment(true, args);
                        reset();

                    }
                });
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * Same flow as the kitchen reprint, but prints a customer receipt through receipPrint, and
     * only when an OrderCheck exists for the selected header id.
     */
    public void onClickDeliveryReceipBtn() {
        try {
            defaultApp.progressSpinner(getActivity(), true);
            orderDelivery = deliveryListAdapter.setOrderDelivery();

            if (orderDelivery != null) {
                securityChkr.checkSecurityCode("FL220", result -> {
                    Configs.setEmpCode(result.getEmpCode());
                    if (orderDelivery != null) {
                        OrderBL orderBL = OrderBL.getInstance();
                        OrderCheck ordercheck = orderBL.getOrderByOrderHId(orderDelivery.getOrderH().get_id());
                        if (ordercheck != null) {
                            receipPrint(ordercheck, orderDelivery);

                        }
                    }
                });
            } else {
                MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();

                confirmDlg.setMsgTxt("출력할 주문건을 선택해주세요");
                confirmDlg.show(getFragmentManager(), "conFirmDlg");

                confirmDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        confirmDlg.dismiss();

                    }
                });
            }


        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(getActivity(), false);
        }
    }


    /**
     * Clears the DAO session and sets the return tag to the dashboard before the collection dialog
     * opens.
     */
    public void onClickcollectionBtn() {
        try {
            securityChkr.checkSecurityCode("FL220", result -> {
                defaultApp.getDaoSession().clear();
                defaultApp.setBeforeFragmentTag("dashboardFragment");

                CollectionDlgFragment collectionDlgFragment = CollectionDlgFragment_.builder().build();
                collectionDlgFragment.show(getFragmentManager(), "CollectionDlgFragment");
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Opens the delivery customer screen with busiSection "BS105" and sets the return tag to this
     * fragment.
     */
    public void onClickDelivery_customer() {
        try {
            securityChkr.checkSecurityCode("FL220", result -> {

                defaultApp.setBeforeFragmentTag("DeliveryBaseFragment");
                Bundle args = new Bundle();
                args.putString("busiSection", "BS105");
                FragmentHelper.getInstance().showDeliveryCustomerFragment(true, args);
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Clears the adapter's selection; the adapter must exist.
     */
    public void reset() {
        deliveryListAdapter.setSelectedBtn(null);
    }

    /**
     * The copy count comes from OperationBL as a string; if it is not a number, the exception is
     * caught and logged and nothing prints. One "eachtender_customer" job is queued per copy, so a
     * count of 2 queues two identical jobs, and an order with no current items prints nothing.
     */
    protected void receipPrint(OrderCheck orderCheck, OrderDelivery orderDelivery) {
        boolean isNoPrint = false;
        try {
            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
            if (orderCheck.getCurrentOrderItemList().size() > 0) {
                orderCheck.setPrintHoldItem(false);
                Map<String, Object> bindDataMap = printDataBind.createBindDataDelivery(orderCheck, orderDelivery);
                if (isNoPrint == false) {
                    for (int i = 0; i < customerReceiptCount; i++) {
                        deviceController.getPrintManager().addPrintData(getActivity(), "eachtender_customer", bindDataMap);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * On the first call the adapter is created, the view texts are applied again and the adapter
     * is attached to the list; later calls swap in the reloaded list and notify it. Either way,
     * the adapter is linked back to this fragment.
     */
    public void refresh(Bundle args) {
        try {
            List<Emp> empList = employeeBL.getEmpListAll();
            orderDeliveryList = defaultApp.deliveryBL.getOrderDelivery();

            if (deliveryListAdapter == null) {

                deliveryListAdapter = new DeliveryListAdapter(getActivity(), orderDeliveryList, empList);
                initLang();
                deliveryListView.setAdapter(deliveryListAdapter);
            } else {
                deliveryListAdapter.setDeliveryList(orderDeliveryList);
                deliveryListAdapter.notifyDataSetChanged();
            }
            deliveryListAdapter.setDeliveryBaseFragment(this);

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * Reloads only the delivery list; if refresh has not yet created the adapter, the resulting
     * exception is caught and logged.
     */
    public void refreshListAdapter() {
        try {
            orderDeliveryList = defaultApp.deliveryBL.getOrderDelivery();

            deliveryListAdapter.setDeliveryList(orderDeliveryList);
            deliveryListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Scrolls up by one row without going below 0: first visible 3 scrolls to 2, and first visible
     * 0 stays at 0.
     */
    public void onClickListUPItem() {
        int pos = deliveryListView.getFirstVisiblePosition();
        if (pos != 0) {
            pos = pos - 1;
        }
        deliveryListView.smoothScrollToPosition(pos);
    }

    /**
     * Scrolls down by one row: last visible 7 scrolls to 8; the position is not capped at the list
     * size.
     */
    public void onClickListDownItem() {
        int pos = deliveryListView.getLastVisiblePosition();
        pos = pos + 1;
        deliveryListView.smoothScrollToPosition(pos);
    }

    /**
     * Double-checked lazy creation: the null check is repeated inside the lock on
     * ReceiptManagementFragment.class so only one instance is built, and later calls return it
     * without locking.
     */
    public static DeliveryBaseFragment getInstance() {
        if (instance == null) {
            synchronized (ReceiptManagementFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = DeliveryBaseFragment_.builder().build();
                }
            }
        }
        return instance;
    }

}
