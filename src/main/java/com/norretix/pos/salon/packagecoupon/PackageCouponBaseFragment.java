/*
 * Runs a package coupon sale screen. The operator types or swipes a package number, and the server
 * search fills the item, customer and count fields. A one-line OrderCheck is then built from the
 * package coupon item, priced from the chosen item. Picking cash, card or check first issues the
 * package on the server, or charges it if it is already Actived, then saves the order and opens a
 * payment controller. While isTenderStarted is set, the item, customer, count and discount
 * controls are blocked, and exit, a tap on the number field or a swipe asks to cancel the charge.
 * Cancelling sends the negated charge and deletes the saved order. refresh must run before each
 * use: it binds the payment factory, loads the coupon item, resets the shared fields packageInfo,
 * selectedCustomer, orderCheck and amount, and registers the Bluetooth reader.
 */
package com.norretix.pos.salon.packagecoupon;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.models.api.E_PackageSearchType;
import com.norretix.pos.models.api.E_PackageStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PackageIssueInfo;
import com.norretix.pos.models.api.PackageIssueResponse;
import com.norretix.pos.models.api.PackageRequest;
import com.norretix.pos.models.api.PackageSaleInfo;
import com.norretix.pos.models.api.PackageSaleRequest;
import com.norretix.pos.models.api.PackageSearchRequest;
import com.norretix.pos.models.api.PackageSearchResponse;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment_;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.salon.searchview.CustomerSearchViewDlgFragment;
import com.norretix.pos.salon.searchview.CustomerSearchViewDlgFragment_;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.Map;

@EFragment(R.layout.fragment_package_coupon)
public class PackageCouponBaseFragment extends Fragment {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PackageCouponBaseFragment singleton;
    private static final String TAG = PackageCouponBaseFragment.class.getSimpleName();

    /**
     * Fixed prompts shown in a MessageDlgFragment when a guard or a validation step in check stops
     * an action.
     */
    private static final String strToastPleaseInputItem = "Input Item";
    private static final String strToastPleaseInputPackageNo = "Input Package No";
    private static final String strToastPleaseInputCharge = "Input Charge Amount";
    private static final String strToastPleaseInputCount = "Input Count";
    private static final String strToastPleaseInputCustomer = "Input Customer";
    private static final String strToastCannotChangeInCharge = "Not Chanage in Charging";
    private static final String strToastCannotChangeInActivedPackage = "Not Chanage Actived Package";



    /**
     * Passed to every OrderCheck that newOrderCheck builds.
     */
    private String busiSection = "BS102";
    /**
     * This class never assigns it, so every OrderH built here gets a null tab code.
     */
    private String tabCode = null;

    /**
     * Injected after the layout is inflated, so these views are usable only from init onward, not
     * in the constructor.
     */
    @ViewById(R.id.tvMenubtnLabel) TextView tvMenubtnLabel;
    @ViewById(R.id.tvTitle) TextView tvTitle;
    @ViewById(R.id.tvItem) TextView tvItem;
    @ViewById(R.id.tvCustomer) TextView tvCustomer;
    @ViewById(R.id.tvCount) TextView tvCount;
    @ViewById(R.id.tvAmount) TextView tvAmount;
    @ViewById(R.id.tvTax) TextView tvTax;
    @ViewById(R.id.tvPackageNo) TextView tvPackageNo;
    @ViewById(R.id.tvPaymentAmount) TextView tvPaymentAmount;
    @ViewById(R.id.numPadLayout) NumPadLayout numPadLayout;
    @ViewById(R.id.llTitle) LinearLayout llTitle;

    /**
     * Label views; initLang sets their text from LanguageUtil.
     */
    @ViewById(R.id.tvItemTxt) TextView tvItemTxt;
    @ViewById(R.id.tvCustomerTxt) TextView tvCustomerTxt;
    @ViewById(R.id.tvAmountTxt) TextView tvAmountTxt;
    @ViewById(R.id.tvTaxTxt) TextView tvTaxTxt;
    @ViewById(R.id.tvPaymentAmountTxt) TextView tvPaymentAmountTxt;
    @ViewById(R.id.tvCountTxt) TextView tvCountTxt;
    @ViewById(R.id.tvPackageNoTxt) TextView tvPackageNoTxt;

    /**
     * Tender buttons route to check with different payment codes. btnDisposal is hidden by
     * initCardInfo and shown only for an Actived package found by a search.
     */
    @ViewById(R.id.btnCash) Button btnCash;
    @ViewById(R.id.btnCard) Button btnCard;
    @ViewById(R.id.btnCheck) Button btnCheck;
    @ViewById(R.id.btnDisposal) Button btnDisposal;


    /**
     * Bound to this fragment in refresh. paymentCtrl holds the controller made by the latest
     * tender and receives forwarded activity results.
     */
    @Bean
    PaymentControllerFactory paymentCtrlFactory;
    private PaymentBaseController paymentCtrl;

    @Bean CommonUtil commonUtil;
    @Bean PrintDataBind printDataBind;

    @Bean
    NetManager netMgr;
    /**
     * Recreated on every refresh and registered with the app. onActivityResult registers it again.
     */
    private BluetoothHandler msrhandler;
    @App
    DefaultApp _defaultApp;

    /**
     * Created in init around tvPackageNo. Its state is reset after each key, search and delayed
     * timer.
     */
    MSRUtilForGiftCard msrUtil;


    private ItemBL itemBL;
    private OrderBL orderBL;
    private DeviceController _deviceCtrl;
    /**
     * Loaded in refresh. newOrderCheck copies its code and names onto the order line, while price
     * and tax flags come from the chosen item.
     */
    private Item packageCouponItem;
    private ItemSearchViewDlgFragment itemSearchViewDlg;
    private CustomerSearchViewDlgFragment customerSearchViewDlg;
    private DiscountOrderDlgFragment discountOrderDlg;

    private OrderCheck orderCheck;
    /**
     * Current package. initCardInfo replaces it with a blank None package. A search sets it to the
     * first result, or to null until setCardInfo creates a blank one for a number that was not
     * found.
     */
    private PackageSimple packageInfo;
    /**
     * check requires it. It is set from the customer dialog, rebuilt from a found package, and
     * cleared by refresh and by a refused package.
     */
    private CustomerSimple selectedCustomer;
    /**
     * True while the numpad writes to tvPackageNo. The numpad OK key searches only in this mode,
     * so in count mode OK does nothing here.
     */
    private boolean isPackageNo = true;
    private String searchTxt = "Search";


    /**
     * Parsed from tvAmount when the first tender starts. cancelCharge sends it again with the sign
     * flipped.
     */
    private double amount;
    /**
     * Set by showTenderPaymnetDialog. It is cleared by refresh and by the EXIT branch of
     * cancelCharge.
     */
    private boolean isTenderStarted = false;
    /**
     * Highlights the field the numpad currently writes to. Every other field is reset to the
     * not-set color.
     */
    private int NUMPAD_SET_COLOR = Color.CYAN;
    private int NUMPAD_NOT_SET_COLOR = Color.WHITE;
    /**
     * Selects what cancelCharge does once the reversal succeeds: leave the screen, start over, or
     * start over and search a swiped number.
     */
    private int EXIT  = 0;
    private int INIT = 1;
    private int CARD_SWIP =2 ;
    /**
     * Set from the reloaded order after each partial payment and reset to zero by refresh.
     */
    private double balance;

    public PackageCouponBaseFragment() {}

    /**
     * Runs once the views are injected. It wires the numpad callbacks, sets the numpad to
     * 16-character non-currency entry, builds the item and customer dialogs, creates the MSR
     * helper and gives tvPackageNo focus.
     */
    @AfterViews
    public void init() {
        orderBL = OrderBL.getInstance();
        itemBL = ItemBL.getInstance();
        _deviceCtrl = DeviceController.getInstance();

        // The OK key acts only in package-number mode. An empty field shows a prompt. Otherwise
        // the card fields are cleared and the typed number is searched.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double input) throws Exception {
                if (isPackageNo) {
                    if (CommonUtil.stringIsNullOrEmpty(tvPackageNo.getText().toString())) {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(strToastPleaseInputPackageNo);
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    } else {
                        initCardInfo();
                        searchPackage();
                    }
                }
            }
        });

        // Resets the MSR state on every numpad key. initNumPadTarget sets the input callback to
        // null and onClickTvCount replaces it, so this one applies only until one of those runs.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double input) throws Exception {
                msrUtil.initialMSRstat();
            }
        });

        numPadLayout.setCurrencyMode(false);
        numPadLayout.setInputMaxLength(16);
        numPadLayout.setShowMsgLayout(false);

        customerSearchViewDlg = CustomerSearchViewDlgFragment_.builder().build();
        itemSearchViewDlg = ItemSearchViewDlgFragment_.builder().build();
        itemSearchViewDlg.setIsPackageItem(true);

        // The helper writes into tvPackageNo. After a swipe during tendering, the operator is
        // asked to cancel the charge, and the swiped number is searched only after the reversal.
        // Otherwise the card fields are reset and the number is searched at once.
        msrUtil = new MSRUtilForGiftCard(tvPackageNo);
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {
            @Override
            public void onCardSwipReaded(String cardNo) {
                Log.d(TAG, "msr : callback cardNo = " + cardNo);
                if (isTenderStarted) {
                    cancelCharge(CARD_SWIP, cardNo);
                } else {
                    initCardInfo();
                    searchPackage();
                }
            }
        });
        // Handles keyboard-style input. Delete drops the last character, and any other key is
        // appended only if its keyword parses as an integer.
        msrUtil.setOnKeyInputEventListener(new MSRUtilForGiftCard.OnKeyInputEventListener() {
            @Override
            public void onKeyInputEvent(KeyEvent keyEvent, String keyWord) {
                msrUtil.initialMSRstat();
                String packageNo = tvPackageNo.getText().toString();

                if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL){
                    int idx;
                    // Length 0 or 1 gives idx 0 and an empty field. Length 5, such as "12345",
                    // gives substring(0, 4), which is "1234".
                    if(packageNo.length() - 1 <= 0){
                        idx = 0;
                    }
                    else{
                        idx = packageNo.length() - 1;
                    }

                    if (idx >= 0) {
                        packageNo = packageNo.substring(0, idx);
                        tvPackageNo.setText(packageNo);
                    }
                }
                else{
                    try {
                        // Integer.parseInt drops leading zeros, so keyword "07" appends "7". "12"
                        // with keyword "3" becomes "123". Keys that do not parse throw and are
                        // ignored by the empty catch, leaving the field unchanged.
                        packageNo += Integer.parseInt(keyWord);
                        tvPackageNo.setText(packageNo);
                    }catch(Exception e){

                    }

                }

                Log.d(TAG, "msr : onKeyInputEvent keyWord = " + keyWord);
            }
        });

        tvPackageNo.setFocusable(true);
        tvPackageNo.requestFocus();
        // A touch runs onClickTvCardNo. Returning false leaves the event unconsumed, so the view's
        // normal click handling, and with it the @Click binding, can run as well.
        tvPackageNo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                onClickTvCardNo();
                return false;
            }
        });

    }

    /**
     * During tendering a charge has already been accepted by the server, so leaving goes through
     * the cancel confirmation. Otherwise the screen closes directly.
     */
    @Click(R.id.btnExit)
    public void onClickExitBtn() {
        if (isTenderStarted) {
            cancelCharge(EXIT, "");
        } else {
            back();
        }
    }

    /**
     * Stops the Bluetooth reader before switching screens. If the previous fragment tag is
     * "tableBaseFragment", the table screen is shown and the tag is cleared so a later exit goes
     * to the dashboard.
     */
    private void back(){
        _defaultApp.setBlueToothMSREnd();
        if (_defaultApp.getBeforeFragmentTag().equals("tableBaseFragment")) {
            FragmentHelper.getInstance().showTableBaseFragment(false);
            _defaultApp.setBeforeFragmentTag("");
        }
        else {
            FragmentHelper.getInstance().showDashboardFragment(true);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityUtil.getInstance().printActivityName(TAG);
    }

    /**
     * Resets the screen each time it is shown. initLang runs before onClickTvCardNo so that the
     * numpad OK label uses the translated searchTxt.
     */
    public void refresh() {
        paymentCtrlFactory.init(this);

        initLang();
        setTheme();

        // Must be cleared before onClickTvCardNo runs below. Otherwise that call would open the
        // cancel dialog instead of clearing the package field.
        isTenderStarted = false;
        amount = 0;
        balance = 0;

        orderCheck = null;
        selectedCustomer = null;
        try {
            // On failure the exception is only printed and packageCouponItem keeps whatever value
            // it had.
            packageCouponItem = itemBL.getPackageCouponItem();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Since isTenderStarted is false here, this clears tvPackageNo, puts the numpad on it and
        // calls initCardInfo, which gives packageInfo a blank None package.
        onClickTvCardNo();

        // A Bluetooth swipe follows the same rule as the MSR listener. Outside tendering it sets
        // up package-number mode as onClickTvCardNo does, but fills the field with the swiped
        // number instead of clearing it, then searches.
        msrhandler = new BluetoothHandler(getActivity(),new ICallback<Bundle>() {
            @Override
            public void call(Bundle msg) throws Exception {
                if (isTenderStarted) {
                    cancelCharge(CARD_SWIP, BluetoothHandler.getCardNo(msg));
                } else {

                    numPadLayout.setTargetView(tvPackageNo);
                    numPadLayout.setCurrencyMode(false);
                    numPadLayout.setInputMaxLength(16);
                    numPadLayout.setOKText(searchTxt);
                    isPackageNo = true;

                    initNumPadTarget();
                    tvPackageNo.setText(BluetoothHandler.getCardNo(msg));
                    tvPackageNo.setBackgroundColor(NUMPAD_SET_COLOR);

                    initCardInfo();
                    searchPackage();


                }
            }
        });
        _defaultApp.setBlueToothMSRStart(msrhandler);
    }

    /**
     * Runs on the UI thread through the generated subclass, whichever thread calls it.
     */
    @UiThread
    public void setTheme(){
        commonUtil.setTopTitleThemeExecute(llTitle, tvMenubtnLabel);
    }

    /**
     * Most labels come from LanguageUtil by numeric key. The title and the package number label
     * use fixed English text. searchTxt becomes the numpad OK label in package-number mode.
     */
    private void initLang() {

        LanguageUtil.getInstance().initViewLang(
                new LangItem(btnCash, 1584),
                new LangItem(btnCard, 5198),
                new LangItem(btnCheck, 1586),
                new LangItem(tvItemTxt, 5209),
                new LangItem(tvCustomerTxt, 5210),
                new LangItem(tvCountTxt, 1102),
                new LangItem(tvAmountTxt, 1523),
                new LangItem(tvTaxTxt, 5041),
                new LangItem(tvPaymentAmountTxt, 5340));

        tvTitle.setText("Package");
        tvPackageNoTxt.setText("Package No");
        btnDisposal.setText(LanguageUtil.getInstance().get(5908));
        searchTxt = LanguageUtil.getInstance().get(5007);
    }

    /**
     * Starts a new package number entry. During tendering it asks to cancel instead, and the INIT
     * branch of cancelCharge then calls refresh, which ends up back here.
     */
    @Click({R.id.tvPackageNo})
    public void onClickTvCardNo() {
        if (isTenderStarted) {
            cancelCharge(INIT, "");
        } else {
            numPadLayout.setTargetView(tvPackageNo);
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(16);
            numPadLayout.setOKText(searchTxt);
            isPackageNo = true;

            // Clears every highlight and the input callback first, so only the package field is
            // highlighted and no count recalculation fires while a number is typed.
            initNumPadTarget();

            tvPackageNo.setText("");
            tvPackageNo.setBackgroundColor(NUMPAD_SET_COLOR);

            // Resets packageInfo to a blank None package. Any earlier item choice is dropped,
            // while selectedCustomer is left as it was.
            initCardInfo();
        }
    }

    /**
     * Blocked while tendering and for Actived packages. An issued package keeps its item, so only
     * a new package can pick one.
     */
    @Click({R.id.tvItem, R.id.tv_search_barcode_item})
    public void onClickTvItem() {

        if (isTenderStarted() || isActivatedCheck())
            return;

        itemSearchViewDlg.show(getFragmentManager(), "ITEM_SEARCHVIEW_TAG");
        // The choice stores the item code on packageInfo and rebuilds the whole order through
        // newOrderCheck. A null result from the dialog changes nothing.
        itemSearchViewDlg.setCallback(new ICallback<ItemSimple>() {
            @Override
            public void call(ItemSimple item) throws Exception {
                if (item != null) {
                    tvItem.setText(item.itemName);
                    packageInfo.setItemCode(item.itemCode);
                    newOrderCheck();
                }
            }
        });
    }

    /**
     * Same guards as the item picker. The chosen customer fills selectedCustomer, which check
     * requires and reqPackageMake sends as the holder.
     */
    @Click({R.id.tvCustomer, R.id.tv_search_barcode_customer})
    public void onClickTvCustomer() {

        if (isTenderStarted() || isActivatedCheck())
            return;

        customerSearchViewDlg.show(getFragmentManager(), "CUSTOMER_SEARCHVIEW_TAG");
        customerSearchViewDlg.setCallback(new ICallback<CustomerSimple>() {
            @Override
            public void call(CustomerSimple customer) throws Exception {
                if (customer != null) {
                    tvCustomer.setText(customer.getCustomerName());
                    packageInfo.setCustomerCode(customer.getCustomerCode());
                    selectedCustomer = customer;
                }
            }
        }, true);
    }

    /**
     * Switches the numpad to the count field with up to 10 characters and no OK label. Every key
     * then recalculates the order through countChange. Unlike item and customer, it is not blocked
     * for Actived packages.
     */
    @Click({R.id.tvCount})
    public void onClickTvCount() {

        if (isTenderStarted())
            return;


        numPadLayout.setTargetView(tvCount);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setInputMaxLength(10);
        numPadLayout.setOKText("");
        // False so that the numpad OK callback set in init no longer triggers a package search.
        isPackageNo = false;

        initNumPadTarget();

        tvCount.setBackgroundColor(NUMPAD_SET_COLOR);

        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double value) throws Exception {

                Log.i(TAG, value + "");
                countChange();

            }
        });

    }

    /**
     * Needs an item code. The dialog gets the order line amount the discount applies to and the
     * first existing discount, if any. When a discount is returned, it is stored on the order and
     * the amount and tax labels are redrawn.
     */
    @Click({R.id.btnDiscount})
    public void onClickBtnDiscount() {


        if (isTenderStarted())
            return;

        if (packageInfo != null && !CommonUtil.stringIsNullOrEmpty(packageInfo.getItemCode())) {
            try {
                Double targetAmount = orderCheck.calcOrderItemAmountForOrderDiscount();
                discountOrderDlg = DiscountOrderDlgFragment_.builder().build();

                // An empty discount list passes null. Only the first entry is offered for editing.
                OrderDiscount discountInfo = (orderCheck.getOrderDiscounts().size() == 0) ? null : orderCheck.getOrderDiscounts().get(0);

                discountOrderDlg.setDCInfo(targetAmount, discountInfo);
                discountOrderDlg.show(getFragmentManager(), "DISCOUNT_TAG");

                discountOrderDlg.setCallback(new ICallback<OrderDiscount>() {
                    @Override
                    public void call(OrderDiscount dc) throws Exception {
                        if (dc != null) {
                            orderCheck.setOrderDiscount(dc);
                            setAmount();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a fresh one-line order. It is called after a search and after an item pick, and does
     * nothing without an item code. An empty count becomes "1", so with count 2 the line has qty
     * 2.0 at the chosen item's price. setAmount then shows the totals held in the OrderH.
     */
    public void newOrderCheck(){
        if (packageInfo != null && !CommonUtil.stringIsNullOrEmpty(packageInfo.getItemCode())) {
            try {
                Item confItem = itemBL.getItemByCode(packageInfo.getItemCode());
                Item item = new Item();
                item.setItemCode(packageCouponItem.getItemCode());
                item.setName0(packageCouponItem.getName0());
                item.setName1(packageCouponItem.getName1());
                item.setPrice(confItem.getPrice());
                item.setAddQtyFlag(confItem.getAddQtyFlag());
                item.setSubprocessType(confItem.getSubprocessType());
                item.setSeatNo(confItem.getSeatNo());
                item.setApplyTax0(confItem.getApplyTax0());
                item.setApplyTax1(confItem.getApplyTax1());
                item.setApplyTax2(confItem.getApplyTax2());

                if (CommonUtil.stringIsNullOrEmpty(tvCount.getText().toString())) {
                    tvCount.setText("1");
                }

                // Parsed as a double here. reqPackageMake later parses the same text with
                // Integer.parseInt, so a value like "2.5" works here but fails when the request is
                // built.
                double count = Double.parseDouble(tvCount.getText().toString());
                item.setQty(count);

                // The old orderCheck is replaced only once the item lookup and count parse have
                // succeeded. An earlier exception leaves the previous order in place.
                orderCheck = new OrderCheck();
                OrderH orderH = new OrderH();
                orderH.setTabCode(tabCode);
                orderH.setCustomercnt(1);
                orderH.setOrderEmp(Configs.getEmpCode());
                orderH.setServingEmp(Configs.getEmpCode());

                orderCheck.setOrderH(orderH);
                orderCheck.setBusiSection(busiSection);
                orderCheck.addOrderItem(item);
                setAmount();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on every numpad key in count mode. It changes the quantity of the first new order line
     * and calls calcOrder. For example, text "3" sets qty 3.0 before the labels are redrawn.
     */
    private void countChange() {
        if (packageInfo != null && !CommonUtil.stringIsNullOrEmpty(packageInfo.getItemCode())) {
            try {

                if (CommonUtil.stringIsNullOrEmpty(tvCount.getText().toString())) {
                    tvCount.setText("1");
                }

                double count = Double.parseDouble(tvCount.getText().toString());
                OrderItem orderItem = orderCheck.getNewOrderItemList().get(0);
                orderItem.setQty(count);

                orderCheck.calcOrder();
                setAmount();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The local amount shadows the field, so the field read by check and cancelCharge is not
     * changed here. Tax is the sum of the three tax slots in the OrderH, and both values are
     * formatted without a currency symbol.
     */
    public void setAmount(){
            double amount = orderCheck.getOrderH().getTamt();
            double tax = orderCheck.getOrderH().getTax0() + orderCheck.getOrderH().getTax1() + orderCheck.getOrderH().getTax2();

            tvAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(amount));
            tvTax.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tax));

    }

    /**
     * Clears the numpad input callback and resets all three field highlights. The caller then
     * highlights its own target.
     */
    private void initNumPadTarget() {
        numPadLayout.setInputCallback(null);
        tvPackageNo.setBackgroundColor(NUMPAD_NOT_SET_COLOR);
        tvCount.setBackgroundColor(NUMPAD_NOT_SET_COLOR);
        tvAmount.setBackgroundColor(NUMPAD_NOT_SET_COLOR);
    }

    /**
     * Each tender button passes a fixed payment section and app type code through check to the
     * payment controller factory.
     */
    @Click(R.id.btnCash)
    public void onClickBtnCash() {
        check("PY100", "3");
    }

    @Click(R.id.btnCard)
    public void onClickBtnCard() {
        check("PY101", "1");
    }

    @Click(R.id.btnCheck)
    public void onClickBtnCheck() {
        check("PY102", "3");
    }

    /**
     * Checks run in this order: cashier in, item, customer, then count and amount for the first
     * tender only. The first tender contacts the server before the payment view opens. Later
     * presses during tendering go straight to the payment view for further payments.
     */
    private void check(final String paymentSection, final String appType) {

        try {
            if (!commonUtil.checkCashierIn()) {
                return;
            }

            if (CommonUtil.stringIsNullOrEmpty(packageInfo.getItemCode())) {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(strToastPleaseInputItem);
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                return;
            }

            if (selectedCustomer == null) {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(strToastPleaseInputCustomer);
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                return;
            }

            if (!isTenderStarted && CommonUtil.stringIsNullOrEmpty(tvCount.getText().toString())) {

                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(strToastPleaseInputCount);
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");


                return;
            }

            if (!isTenderStarted && CommonUtil.stringIsNullOrEmpty(tvAmount.getText().toString())) {


                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(strToastPleaseInputCharge);
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");



                return;
            }

            if (!isTenderStarted) {
                // Commas are stripped before parsing, so "1,250.00" becomes 1250.0. The stored
                // value is later negated by cancelCharge.
                amount = Double.parseDouble(tvAmount.getText().toString().replace(",", ""));
                ICallback<Void> responseCallback = new ICallback<Void>() {
                    @Override
                    public void call(Void body) throws Exception {
                        showTenderPaymnetDialog(paymentSection, appType);
                    }
                };

                // An Actived package is charged. Any other status, including the blank None
                // package made for an unknown number, is issued. The payment view opens only from
                // the server success callback.
                if (isActived()) {
                    reqPackageCharge(amount, responseCallback);
                } else {
                    reqPackageIssue(amount, responseCallback);
                }
            } else {
                showTenderPaymnetDialog(paymentSection, appType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The package number is taken from the field. An empty number makes reqPackageMake ask the
     * server to generate one. On code 1 the returned number is written back to packageInfo and the
     * field before the callback runs. Any other result shows the server message, or "Issue Failed"
     * when there is no body.
     */
    public void reqPackageIssue(final double amount, final ICallback<Void> issueCallback) {

        packageInfo.setPackageNo(tvPackageNo.getText().toString());

        PackageRequest request = reqPackageMake(amount);
        ICallback<PackageIssueResponse> responseCallback = new ICallback<PackageIssueResponse>() {
            @Override
            public void call(PackageIssueResponse body) throws Exception {
                if (body != null) {
                    E_ResponseCode code = E_ResponseCode.getFromInteger(body.getResponseCode());
                    Log.d(TAG, code + "[" + code.getCode() + "] : " + code.name());
                    Log.d(TAG, body.toString());
                }
                // Response code 1 is treated as success here, and in the charge, add and search
                // handlers.
                if (body != null && body.getResponseCode() == 1) {
                    if (issueCallback != null) {

                        if (body.getPackage() != null) {
                            packageInfo.setPackageNo(body.getPackage().getPackageNo());
                            setPackageNo();
                        }

                        issueCallback.call(null);
                    }
                } else {


                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(body != null ? body.getMessage() : "Issue Failed");
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");

                }
            }
        };

        netMgr.reqPackageIssue(getActivity(), request, responseCallback);
    }

    /**
     * Shows the package number held by packageInfo. The overload taking a string writes the given
     * text instead.
     */
    public void setPackageNo() {
        tvPackageNo.setText(packageInfo.getPackageNo());
    }

    /**
     * Registers the Bluetooth reader again when the fragment gets a result from another activity,
     * then forwards the result to the current payment controller, if one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        _defaultApp.setBlueToothMSRStart(msrhandler);
        if (paymentCtrl != null)
            paymentCtrl.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same request as an issue. check passes the tender amount, and cancelCharge passes
     * the negated amount to reverse it. On success the callback runs and the method returns. A
     * success with a null callback does nothing.
     */
    public void reqPackageCharge(final double amount, final ICallback<Void> issueCallback) {

        PackageRequest request = reqPackageMake(amount);
        ICallback<PackageIssueResponse> responseCallback = new ICallback<PackageIssueResponse>() {
            @Override
            public void call(PackageIssueResponse body) throws Exception {
                if (body != null) {
                    E_ResponseCode code = E_ResponseCode.getFromInteger(body.getResponseCode());
                    Log.d(TAG, code + "[" + code.getCode() + "] : " + code.name());
                    Log.d(TAG, body.toString());
                }
                if (body != null && body.getResponseCode() == 1) {
                    if (issueCallback != null) {
                        issueCallback.call(null);
                        return;
                    }
                }

                // This is the exact complement of the success test, so a failure always shows a
                // message: the server text, or "Charge Failed" when there is no body.
                if (body == null || body.getResponseCode() != 1) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(body != null ? body.getMessage() : "Charge Failed");
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                }
            }
        };

        netMgr.reqPackageCharge(getActivity(), request, responseCallback);
    }

    /**
     * Sends a sale request carrying the package number and the count from tvCount as the use
     * count. On failure it shows the server text, or "Cancel Failed" when there is no body.
     */
    public void reqPackageAdd(double amount, final ICallback<Void> issueCallback) {

        PackageSaleRequest request = reqPackageSaleMake(amount);
        ICallback<PackageIssueResponse> responseCallback = new ICallback<PackageIssueResponse>() {
            @Override
            public void call(PackageIssueResponse body) throws Exception {
                if (body != null) {
                    E_ResponseCode code = E_ResponseCode.getFromInteger(body.getResponseCode());
                    Log.d(TAG, code + "[" + code.getCode() + "] : " + code.name());
                    Log.d(TAG, body.toString());
                }
                if (body != null && body.getResponseCode() == 1) {
                    if (issueCallback != null) {
                        issueCallback.call(null);
                        return;
                    }
                }

                if (body == null || body.getResponseCode() != 1) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(body != null ? body.getMessage() : "Cancel Failed");
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                }
            }
        };

        netMgr.reqPackageAdd(getActivity(), request, responseCallback);
    }

    /**
     * Builds the issue or charge request from the current screen. The count comes from tvCount as
     * an integer, and its sign follows the amount: amount -100 with count "5" sends -5, so a
     * reversal undoes both. An empty count text makes parseInt throw to the caller.
     */
    public PackageRequest reqPackageMake(double amount) {
        PackageRequest request = new PackageRequest();

        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());

        PackageIssueInfo info = new PackageIssueInfo();
        info.setPackageNo(packageInfo.getPackageNo());
        // An empty package number sets the auto-generate flag.
        if (CommonUtil.stringIsNullOrEmpty(info.getPackageNo()))
            info.setIsAutoGen(true);

        info.setPayedAmount(amount);
        int count = Integer.parseInt(tvCount.getText().toString());

        if (amount < 0)
            count *= -1;

        info.setAvailableCount(count);

        DefaultActivity activity = (DefaultActivity) getActivity();
        info.setEmployeeCode(Configs.getEmpCode());
        // The holder fields are read from selectedCustomer. For a found package, setCardInfo sets
        // only its code and name.
        info.setHolderCustomerCode(selectedCustomer.getCustomerCode());
        info.setHolderCustomerCardNo(selectedCustomer.getCardNo());
        info.setHolderCustomerFirstName(selectedCustomer.getFirstName());
        info.setHolderCustomerLastName(selectedCustomer.getLastName());
        info.setHolderCustomerMobile(selectedCustomer.getMobile());
        info.setItemCode(packageInfo.getItemCode());

        request.setPackage(info);

        return request;
    }

    /**
     * Carries only the package number, the integer count and the employee code, besides the store
     * and POS codes.
     */
    public PackageSaleRequest reqPackageSaleMake(double amount) {
        PackageSaleRequest request = new PackageSaleRequest();

        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());

        PackageSaleInfo info = new PackageSaleInfo();
        info.setPackageNo(packageInfo.getPackageNo());
        int count = Integer.parseInt(tvCount.getText().toString());
        info.setUseCount(count);

        DefaultActivity activity = (DefaultActivity) getActivity();
        info.setEmployeeCode(Configs.getEmpCode());

        request.setPackage(info);

        return request;
    }

    /**
     * Saves the order, marks tendering as started and opens the payment view for the chosen
     * section and app type. The finalize callback leaves the screen. The partial callback reloads
     * the saved order and shows the total received so far.
     */
    public void showTenderPaymnetDialog(String paymentSection, String appType) {

        if (packageInfo != null) {

            if (orderCheck != null || CommonUtil.stringIsNullOrEmpty(orderCheck.getOrderH().get_id()))
                submitOrder();

            if (orderCheck != null) {

                // Set before the payment view opens, so exit, field taps and swipes from now on go
                // through cancelCharge.
                isTenderStarted = true;

                paymentCtrl = paymentCtrlFactory.createPaymentController(paymentSection, appType, PaymentControllerFactory.ACTION_SALE);
                paymentCtrl.showPaymentView(orderCheck);

                paymentCtrl.setFinalizeCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        back();
                    }
                });

                paymentCtrl.setPartialCallback(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        // Reloaded by the OrderH id assigned when the order was saved, so the
                        // payments recorded by the controller are included in the balance and in
                        // the total received.
                        orderCheck = orderBL.getOrderByOrderHId(orderCheck.getOrderH().get_id());
                        balance = orderCheck.getBalance();

                        tvPaymentAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderCheck.getTotalReceived()));
                    }
                });
            }
        }
    }

    /**
     * Sends the typed number as a package-number search. The response callback runs later, so the
     * delayed MSR reset below is scheduled whatever the outcome.
     */
    public void searchPackage() {

        PackageSearchRequest request = new PackageSearchRequest();

        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());
        request.setSearchValue(tvPackageNo.getText().toString());
        request.setPackageType(E_PackageSearchType.PackageNo);

        ICallback<PackageSearchResponse> responseCallback = new ICallback<PackageSearchResponse>() {
            @Override
            public void call(PackageSearchResponse body) throws Exception {

                if (body != null) {
                    E_ResponseCode code = E_ResponseCode.getFromInteger(body.getResponseCode());
                    Log.d(TAG, code + "[" + code.getCode() + "] : " + code.name());
                    Log.d(TAG, body.toString());
                }
                // Cleared before the list is read, so a package from an earlier search cannot
                // survive an empty or failed response.
                packageInfo = null;
                if (body != null && body.getPackageList() != null && body.getPackageList().size() > 0) {
                    packageInfo = body.getPackageList().get(0);
                }

                setCardInfo(body);
                // Rebuilds the order only if packageInfo has an item code. A found package
                // normally has one; a blank one does not.
                newOrderCheck();

                msrUtil.initialMSRstat();
            }
        };

        netMgr.reqPackageSearch(getActivity(), request, responseCallback);


        // Reset the MSR input state after a delay.
        tvPackageNo.postDelayed(new Runnable() {
            @Override
            public void run() {
                msrUtil.initialMSRstat();
            }
        }, 3000);
    }

    /**
     * Covers four cases. A null body resets the fields and shows "Search Failed". A non-1 code
     * shows the server message and resets. An empty result starts a new package with the typed
     * number. A found package is refused if it is disposed or used up, otherwise it fills the
     * fields.
     */
    public void setCardInfo(PackageSearchResponse body) {

        if (body == null) {
            initCardInfo();




            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt("Search Failed");
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");

        } else if (body.getResponseCode() != 1) {

            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(body.getMessage());
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");

            initCardInfo();
        } else {
            // No package matched. A blank None package keeping the typed number is created, so the
            // tender will issue it as new.
            if (packageInfo == null) {
                tvItem.setText("");
                tvCustomer.setText("");
                tvCount.setText("");

                packageInfo = new PackageSimple();
                packageInfo.setPackageNo(tvPackageNo.getText().toString());
                packageInfo.setStatus(E_PackageStatus.None.getCode());
            } else {

                E_PackageStatus status = E_PackageStatus.getFromInteger(packageInfo.getStatus());
                switch (status) {
                    // Disposed or fully used packages are refused. initCardInfo replaces
                    // packageInfo with a blank None package, the customer is cleared, and the
                    // block below is skipped.
                    case Disposal:
                    case UseDone: {
                        initCardInfo();
                        tvItem.setText("");
                        tvCustomer.setText("");
                        tvCount.setText("");

                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt("Disposal or UseDone Package");
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                        selectedCustomer = null;
                        return;
                    }
                }

                if (packageInfo != null) {
                    tvItem.setText(packageInfo.getItemName());
                    tvCustomer.setText(packageInfo.getCustomerName());
                    // The count field shows the remaining balance count, so balance 4 shows "4".
                    // onClickTvCount then moves the numpad to that field.
                    tvCount.setText(Integer.toString(packageInfo.getBalanceCount()));

                    // A new customer object is built holding only the package's customer code and
                    // name, which satisfies the customer check in check.
                    selectedCustomer = new CustomerSimple();
                    selectedCustomer.setCustomerCode(packageInfo.getCustomerCode());
                    selectedCustomer.setCustomerName(packageInfo.getCustomerName());
                    onClickTvCount();
                }

                // Only a found Actived package shows the disposal button. Every other path hides
                // it through initCardInfo.
                if (status == E_PackageStatus.Actived) {
                    btnDisposal.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Clears the item, customer, count, amount and tax fields and hides the disposal button. It
     * leaves tvPackageNo and selectedCustomer untouched. The blank None package makes isActived
     * false, so item and customer can be picked again.
     */
    private void initCardInfo() {
        tvItem.setText("");
        tvCustomer.setText("");
        tvCount.setText("");
        tvAmount.setText("");
        tvTax.setText("");
        btnDisposal.setVisibility(View.INVISIBLE);

        packageInfo = new PackageSimple();
        packageInfo.setStatus(E_PackageStatus.None.getCode());
    }

    /**
     * Saves the order through OrderBL. If it has new lines, it queues a kitchen print and an order
     * check print as the OrderCheck flags allow. The order check copy gets "printHoldTimeItem" set
     * to null first. Any exception is printed and gives false.
     */
    private boolean submitOrder() {
        boolean ret = false;
        try {


            OrderCheck savedCheck = orderBL.saveOrder(orderCheck, false);

            if (orderCheck.getNewOrderItemList().size() > 0) {

                savedCheck.setPrintHoldItem(false);
                Map<String, Object> mapData = printDataBind.createBindData(savedCheck);

                if (orderCheck.isKitchenPrint())
                    _deviceCtrl.getPrintManager().addPrintData(getActivity(), "Kitchen", mapData);
                if (orderCheck.isOrderCheck()) {
                    mapData.put("printHoldTimeItem", null);
                    _deviceCtrl.getPrintManager().addPrintData(getActivity(), "OrderCheck", mapData);
                }
            }
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Asks for confirmation. Only the OK path is handled here: it sends the negated charge and
     * acts on type only after the server succeeds.
     */
    private void cancelCharge(final int type, final String cardNo) {



        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
        msgDialog.setMsgTxt("Charge Cancel ?? ");
        msgDialog.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
                msgDialog.dismiss();
                // Cancelling a charge already accepted by the server sends the same amount negated
                // through the charge request, which also negates the count. The local order is
                // deleted only after the server answers with code 1, so a failed reversal leaves
                // the saved order in place.
                reqPackageCharge(amount * -1, new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        // Removes the order that submitOrder saved when tendering began, using the
                        // same OrderH id.
                        orderBL.deleteOrder(orderCheck.getOrderH().get_id());

                        if (type == EXIT) {
                            isTenderStarted = false;
                            back();
                        } else if (type == INIT) {
                            refresh();
                        } else if (type == CARD_SWIP) {
                            // refresh empties tvPackageNo, so the swiped number must be written
                            // after it and before the search.
                            refresh();
                            setPackageNo(cardNo);
                            searchPackage();
                        }

                    }
                });
            }
        });
        msgDialog.show(getFragmentManager(), "MSG_DIALOG");




    }

    public void setPackageNo(String cardNo) {
        tvPackageNo.setText(cardNo);
    }

    /**
     * Shares its name with the field. It returns the flag and, when the flag is set, also shows
     * the cannot-change message, which is why callers use it as a guard.
     */
    private boolean isTenderStarted() {
        if (isTenderStarted) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(strToastCannotChangeInCharge);
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
        }

        return isTenderStarted;
    }

    /**
     * Null or any status other than Actived gives false.
     */
    private boolean isActived() {
        if (packageInfo == null) {
            return false;
        } else if (E_PackageStatus.getFromInteger(packageInfo.getStatus()) == E_PackageStatus.Actived){
            return true;
        } else {
            return false;
        }


    }

    @Click({R.id.btnDisposal})
    public void onClickBtnDisposal() {

    }

    /**
     * Guard for item and customer changes. It shows a message and returns true only for an Actived
     * package.
     */
    private boolean isActivatedCheck() {
        if (isActived()) {

            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(strToastCannotChangeInActivedPackage);
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    msgDialog.dismiss();
                }
            });
            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            return true;
        }

        return false;
    }



    /**
     * Double-checked locking builds the generated fragment once. Every later call returns that
     * same fragment, so its state carries over between showings until refresh resets it.
     */
    public static PackageCouponBaseFragment getInstance(){
        if(singleton == null){
            synchronized (PackageCouponBaseFragment.class){
                if(singleton ==null){
                    Log.d(TAG, "create new instance");
                    singleton = PackageCouponBaseFragment_.builder().build();
                }
            }

        }
        return singleton;
    }
}
