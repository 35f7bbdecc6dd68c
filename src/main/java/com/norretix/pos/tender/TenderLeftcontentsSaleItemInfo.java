/*
 * Shows the items of an earlier sale on the tender screen and lets the cashier mark how much of
 * each line to return, keeping a running refund total. init() must run first: it creates the
 * shared item list, binds it to the ListView adapter and fetches SaleBL, and refresh() and the
 * button handlers rely on all of these. refresh(SaleH) loads a sale through SaleBL and nets cancel
 * lines into the lines they cancel, while refresh(List) shows a list it is given. Row clicks and
 * barcode search set the selected position, and the quantity handlers write negative return
 * quantities onto the selected SaleItem. updateOrderInfo() then turns those quantities into
 * prorated subtotal, tax and total labels and passes the total to the registered callback.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.order.complex.SaleListAdapter;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.order_leftcontents_order_item_info)
public class TenderLeftcontentsSaleItemInfo extends LinearLayout {
    private final static String TAG = "TenderLeftcontentsSaleItemInfo";
    /**
     * Single shared view handed out by getInstance; volatile so that a reference published under
     * the lock is seen by other threads without locking.
     */
    private static volatile TenderLeftcontentsSaleItemInfo instance;

    @Bean
    DefaultApp _defaultApp;
    @Bean
    CommonUtil _commonUtil;
    @Pref
    MyPrefs_ myPrefs;

    @ViewById
    Button btnQty;
    @ViewById
    Button btnVoidLine;
    @ViewById
    Button btnVoidAll;
    @ViewById
    Button btnQtyPlus;
    @ViewById
    Button btnQtyMinus;

    @ViewById
    Button tender_subTotal_btn;
    @ViewById
    Button tender_tax_btn;
    @ViewById
    Button tender_totalDue_btn;
    @ViewById
    Button tender_totalDue_label_btn;

    @ViewById
    View tender_TitleFrm;
    @ViewById
    View tender_ItemnameTitle;
    @ViewById
    View tender_UnitPriceTitle;
    @ViewById
    protected TextView tender_returnQtyTitle;
    @ViewById
    protected TextView tender_PriceTitle;
    @ViewById
    View tender_QtyTitle;

    @ViewById
    View tender_totalDueFrm;
    @ViewById
    ListView tender_ListView;

    /**
     * Built from _oldSaleH by initOrderInfo; while it is null, getTotalDue reports 0.0.
     */
    private SaleCheck _saleCheck;
    private TenderBaseFragmentWithSaleData _parentView;
    private DefaultActivity _defaultActivity;

    /**
     * _saleItems is the same list object the adapter was constructed with, so code clears and
     * refills it in place rather than assigning a new list, which the adapter would never see.
     */
    private SaleListAdapter _tender_saleListAdapter;
    private List<SaleItem> _saleItems;
    /**
     * Index into _saleItems of the row to act on, or -1 for none; set by row clicks and barcode
     * search, and reset to -1 on every reload so an index into a previous list is not reused.
     */
    private int selectedOrderItemPosition = -1;

    private SaleBL _saleBL;
    /**
     * Kept in a field so the dialog's callback can dismiss it after applying the quantity.
     */
    private RetailChangeQtyDlgFragment changeQtyDlg;
    /**
     * Sale whose items are offered for return; init() reloads whatever was last passed to
     * refresh(SaleH).
     */
    private SaleH _oldSaleH;

    /**
     * Receives the un-negated sum of prorated amounts and taxes after every recalculation.
     */
    private ICallback<Double> totalDueCallback;

    /**
     * The cast means the view can only be created with a DefaultActivity context; any other
     * context throws ClassCastException.
     */
    public TenderLeftcontentsSaleItemInfo(Context context) {
        super(context);
        _defaultActivity = (DefaultActivity) context;
    }

    public TenderLeftcontentsSaleItemInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        _defaultActivity = (DefaultActivity) context;
    }

    /**
     * Can be called repeatedly: the list, adapter, click listener and SaleBL are created only on
     * the first call, and later calls just empty the list and reload it.
     */
    public void init() {
        try {
            _parentView = FragmentHelper.getInstance().getTenderBaseFragmentWithSaleData();
            selectedOrderItemPosition = -1;
            if (_saleItems == null) {
                _saleItems = new ArrayList<>();
            } else {
                _saleItems.clear();
            }

            if (_tender_saleListAdapter == null) {
                _tender_saleListAdapter = new SaleListAdapter(_defaultActivity, _saleItems);
                tender_ListView.setAdapter(_tender_saleListAdapter);
                tender_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adaptor, View view, int position, long id) {
                        // Only records the index; the checked look of the row is left to the
                        // ListView.
                        selectedOrderItemPosition = position;
                    }
                });
            } else {
                _tender_saleListAdapter.notifyDataSetChanged();
            }

            if (_saleBL == null) {
                _saleBL = SaleBL.getInstance();
            }

            initLang();
            initOrderInfo();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Replaces the sale being returned and reloads its rows; the labels are reset to zero and are
     * not recomputed until a quantity action runs.
     */
    public void refresh(SaleH oldSaleH) {
        try {
            selectedOrderItemPosition = -1;
            _oldSaleH = oldSaleH;
            initLang();
            initOrderInfo();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Shows a caller-supplied list and, unlike refresh(SaleH), recomputes totals at once, so
     * return quantities already set on those items show immediately. A null or empty list keeps
     * the current rows.
     */
    public void refresh(List<SaleItem> refundItemList) {
        try {
            selectedOrderItemPosition = -1;
            initLang();
            initOrderInfo(refundItemList);
            updateOrderInfo();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void setCallback(ICallback<Double> totalDueCallback) {
        this.totalDueCallback = totalDueCallback;
    }

    /**
     * Only rows with a negative return quantity count. A full return uses ramt and the three taxes
     * as stored, and a partial one prorates them by returnQty/qty: ramt 30, qty 3, returnQty -2
     * gives 30 / 3 * 2 = 20. The labels show the sums negated, so a subtotal of 20 with tax of 2
     * reads -20, -2 and -22, while the callback gets 22.
     */
    private void updateOrderInfo() {
        try {
            MonetaryCalculator totalDue = new MonetaryCalculator(0.0);
            MonetaryCalculator subTotal = new MonetaryCalculator(0.0);
            MonetaryCalculator totalTax = new MonetaryCalculator(0.0);
            for (SaleItem orderItem : _saleItems) {
                // !(x >= 0) keeps only negative values, so rows whose return quantity is null or
                // zero are skipped.
                if (orderItem.getReturnQty() != null && !(orderItem.getReturnQty() >= 0)) {
                    // An exact match of quantities takes the stored amounts directly and avoids
                    // the divide-and-multiply below.
                    if (orderItem.getQty() == Math.abs(orderItem.getReturnQty())) {
                        subTotal.add(orderItem.getRamt());
                        totalTax.add(orderItem.getTax0()).add(orderItem.getTax1()).add(orderItem.getTax2());
                    } else {
                        if (orderItem.getReturnQty() < 0) {
                            Double itemPrice = new MonetaryCalculator(orderItem.getRamt()).divide(orderItem.getQty()).multiply(Math.abs(orderItem.getReturnQty())).getValue();
                            Double tax0 = new MonetaryCalculator(orderItem.getTax0()).divide(orderItem.getQty()).multiply(Math.abs(orderItem.getReturnQty())).getValue();
                            Double tax1 = new MonetaryCalculator(orderItem.getTax1()).divide(orderItem.getQty()).multiply(Math.abs(orderItem.getReturnQty())).getValue();
                            Double tax2 = new MonetaryCalculator(orderItem.getTax2()).divide(orderItem.getQty()).multiply(Math.abs(orderItem.getReturnQty())).getValue();

                            subTotal.add(itemPrice);
                            totalTax.add(tax0).add(tax1).add(tax2);
                        }
                    }
                }
            }

            // Subtotal and tax stay positive here and are negated only when formatted for the
            // labels.
            totalDue.add(subTotal.getValue()).add(totalTax.getValue());

            tender_totalDue_btn.setText(CultureManager.getInstance().currencyFormat(totalDue.getValue() * -1));
            tender_subTotal_btn.setText(CultureManager.getInstance().currencyFormat(subTotal.getValue() * -1));
            tender_tax_btn.setText(CultureManager.getInstance().currencyFormat(totalTax.getValue() * -1));
            if (totalDueCallback != null) totalDueCallback.call(totalDue.getValue());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * With a sale loaded, takes its current item list, or its new item list when the current one
     * is empty. Each negative-quantity line is folded into the earlier line whose sno equals its
     * cancelSno: an equal magnitude drops that line, otherwise the quantity, amounts, discounts
     * and taxes are added to it. For example, qty 3 with amt 30 followed by a cancel of qty -1
     * with amt -10 leaves one row with qty 2 and amt 20.
     */
    private void initOrderInfo() throws Exception {
        Double totalDueAmt = 0.0;
        Double subTotalAmt = 0.0;
        Double totalTaxAmt = 0.0;

        if (_oldSaleH != null) {
            _saleCheck = null;
            _saleCheck = _saleBL.getSaleCheckBySaleH(_oldSaleH);
            _saleItems.clear();
            if(_saleCheck.getCurrentSaleItemList().size() > 0){
                _saleItems.addAll(_saleCheck.getCurrentSaleItemList());
            } else {
                _saleItems.addAll(_saleCheck.getNewSaleItemList());
            }
            // 리턴 상품을 정리한다.
            List<SaleItem> tempList = new ArrayList<>();
            for(SaleItem item : _saleItems){
                // Zero and positive quantities become rows, and negative ones are treated only as
                // cancels. A cancel whose target comes later in the list, or is absent, matches
                // nothing and is dropped.
                if(item.getQty() < 0){
                    int cancelSno = item.getCancelSno();
                    Double cancelQty = item.getQty();
                    for(int i = 0;i<tempList.size();i++){
                        SaleItem temp = tempList.get(i);
                        if(cancelSno == temp.getSno()){
                            if(temp.getQty() == Math.abs(cancelQty)) {
                                tempList.remove(i);
                            }else{
                                // These setters change the SaleItem objects themselves, the same
                                // objects the SaleCheck list returned.
                                temp.setQty(temp.getQty() + cancelQty);
                                temp.setAmt(temp.getAmt() + item.getAmt());
                                temp.setDiscountAmt(temp.getDiscountAmt() + item.getDiscountAmt());
                                // orderDiscount is summed only when the kept line has one.
                                if(temp.getOrderDiscount() != null){
                                    temp.setOrderDiscount(temp.getOrderDiscount() + item.getOrderDiscount());
                                }
                                temp.setRamt(temp.getRamt() + item.getRamt());
                                temp.setSprice(temp.getSprice() + item.getSprice());
                                temp.setTax0(temp.getTax0() + item.getTax0());
                                temp.setTax1(temp.getTax1() + item.getTax1());
                                temp.setTax2(temp.getTax2() + item.getTax2());
                            }
                        }
                    }

                }else{
                    tempList.add(item);
                }
            }

            _saleItems.clear();
            _saleItems.addAll(tempList);
            _tender_saleListAdapter.notifyDataSetChanged();
        }

        // The three totals are still 0.0 here, so loading a sale shows zero until a return
        // quantity is set.
        tender_totalDue_btn.setText(CultureManager.getInstance().currencyFormat(totalDueAmt));
        tender_subTotal_btn.setText(CultureManager.getInstance().currencyFormat(subTotalAmt));
        tender_tax_btn.setText(CultureManager.getInstance().currencyFormat(totalTaxAmt));
    }

    /**
     * Loads the given items as rows and zeroes the labels; refresh(List) then calls
     * updateOrderInfo, which overwrites them.
     */
    private void initOrderInfo(List<SaleItem> refundItemList) throws Exception {

        if (refundItemList != null && refundItemList.size() > 0) {
            _saleItems.clear();
            _saleItems.addAll(refundItemList);
            _tender_saleListAdapter.notifyDataSetChanged();
        }

        tender_totalDue_btn.setText(CultureManager.getInstance().currencyFormat(0.0));
        tender_subTotal_btn.setText(CultureManager.getInstance().currencyFormat(0.0));
        tender_tax_btn.setText(CultureManager.getInstance().currencyFormat(0.0));
    }

    /**
     * Builds a new SaleItem field by field from an OrderItem; SaleItem fields not set here, such
     * as the return quantity, keep their defaults.
     */
    public SaleItem copyOrderItemToSaleItem(OrderItem orderItem) {
        SaleItem saleItem = new SaleItem();
        saleItem.set_id(orderItem.get_id());
        saleItem.setHdate(orderItem.getHdate());
        saleItem.setPosCode(orderItem.getPosCode());
        saleItem.setSno(orderItem.getSno());
        saleItem.setSetitemSno(orderItem.getSetitemSno());
        saleItem.setItemCode(orderItem.getItemCode());
        saleItem.setSetItemCode(orderItem.getSetitemcode());
        saleItem.setTabCode(orderItem.getTabCode());
        saleItem.setQty(orderItem.getQty());
        saleItem.setPrice(orderItem.getPrice());
        saleItem.setSetItemAddPrice(orderItem.getSetitemAddPrice());
        saleItem.setModifierAddPrice(orderItem.getModifierAddPrice());
        saleItem.setAmt(orderItem.getAmt());
        saleItem.setTax0(orderItem.getTax0());
        saleItem.setTax1(orderItem.getTax1());
        saleItem.setTax2(orderItem.getTax2());
        saleItem.setDiscountSection(orderItem.getDiscountSection());
        saleItem.setDiscountType(orderItem.getDiscountType());
        saleItem.setDiscountAmt(orderItem.getDiscountAmt());
        saleItem.setOrderDiscount(orderItem.getOrderDiscount());
        saleItem.setRamt(orderItem.getRamt());
        saleItem.setPrice(orderItem.getPrice());
        saleItem.setCancelSno(orderItem.getCancelSno());
        saleItem.setCancelReason(orderItem.getCancelReason());
        saleItem.setCancelEmp(orderItem.getCancelEmp());
        saleItem.setModDate(orderItem.getModDate());
        saleItem.setModEmp(orderItem.getModEmp());
        saleItem.setOpenItemName(orderItem.getOpenItemName());
        saleItem.setCouponNo(orderItem.getCouponNo());
        saleItem.setItemPosCode(orderItem.getItemPosCode());
        return saleItem;
    }

    /**
     * Taken from the loaded SaleCheck, not from the return quantities; 0.0 before any sale is
     * loaded.
     */
    public Double getTotalDue() throws Exception {
        if (_saleCheck != null) {
            return _saleCheck.getTotalDue();
        }
        return 0.0;
    }

    /**
     * Hands each title view and its text id to LanguageUtil.initViewLang.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(tender_QtyTitle, 1344),
                new LangItem(tender_ItemnameTitle, 5011),
                new LangItem(tender_UnitPriceTitle, 1104),
                new LangItem(tender_PriceTitle, 1218),
                new LangItem(tender_totalDueFrm, 5251)
        );
    }

    /**
     * Marks every row as fully returned by setting returnQty to -qty, needs no selection, and
     * recomputes, so updateOrderInfo takes each row's full ramt and taxes.
     */
    public void onClickBtnVoidAll() {

        for (SaleItem saleItem : _saleItems) {
            saleItem.setReturnQty(saleItem.getQty() * -1);
        }

        _tender_saleListAdapter.notifyDataSetChanged();
        updateOrderInfo();
    }

    /**
     * Opens the quantity dialog for the selected row and refuses weight items. The entered value
     * is capped at the sold quantity and then negated: with 3 sold, entering 5 stores -3, entering
     * 2 stores -2, and entering 0 stores 0, which drops the row from the totals.
     */
    public void onClickBtnQty() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();
            } else {
                Item item = ItemBL.getInstance().getItemByCode(_saleItems.get(selectedOrderItemPosition).getItemCode());
                if (item.getWeightFlag()) {
                    showToastWeightItem();
                    return;
                }
                changeQtyDlg = RetailChangeQtyDlgFragment_.builder().build();
                changeQtyDlg.setOrgQty(0.0);
                changeQtyDlg.show(_defaultActivity.getFragmentManager(), "CHANGE_QTY_TAG");
                changeQtyDlg.setCallback(new ICallback<Double>() {
                    @Override
                    public void call(Double qty) throws Exception {
                        // selectedOrderItemPosition is read when the callback runs, not when the
                        // dialog opened.
                        if (_saleItems.get(selectedOrderItemPosition).getQty() < Math.abs(qty)) {
                            qty = _saleItems.get(selectedOrderItemPosition).getQty();
                        }

                        // 리턴 수량을 마이너<->플러스 수정
                        qty = qty != 0 ? (qty * -1) : qty;
                        _saleItems.get(selectedOrderItemPosition).setReturnQty(qty);
                        _tender_saleListAdapter.notifyDataSetChanged();
                        updateOrderInfo();
                        changeQtyDlg.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void onClickBtnVoidLine() {
        if (selectedOrderItemPosition < 0) {
            showToastSelectItem();
        } else {
            // Full return of the selected row, as void all does for every row.
            _saleItems.get(selectedOrderItemPosition).setReturnQty(_saleItems.get(selectedOrderItemPosition).getQty() * -1);
            _tender_saleListAdapter.notifyDataSetChanged();
            updateOrderInfo();
        }
    }

    /**
     * Each press adds one unit to the return by lowering returnQty by 1, and a null return
     * quantity counts as 0. With 2.5 sold the sequence is 0, -1, -2, -2.5, and the next press
     * stops at the check below.
     */
    public void onClickBtnQtyPlus() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();
            } else {
                Item item = ItemBL.getInstance().getItemByCode(_saleItems.get(selectedOrderItemPosition).getItemCode());
                if (item.getWeightFlag()) {
                    showToastWeightItem();
                    return;
                }

                Double returnQty = _saleItems.get(selectedOrderItemPosition).getReturnQty() == null ? 0 : _saleItems.get(selectedOrderItemPosition).getReturnQty();
                // The last step is capped at the sold qty, so a fractional qty is returned in full
                // and never exceeded.
                Double soldQty = _saleItems.get(selectedOrderItemPosition).getQty();
                if (soldQty <= Math.abs(returnQty)) {
                    return;
                } else {
                    // Math.max picks the less negative of the two values, which applies the cap.
                    _saleItems.get(selectedOrderItemPosition).setReturnQty(Math.max(returnQty + -1, soldQty * -1));
                }
                _tender_saleListAdapter.notifyDataSetChanged();
                updateOrderInfo();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void showToastWeightItem() {
        // Fixed English text, not looked up through LanguageUtil as the select-item message is.
        final String lang = "Weight Item Qty cannot be changed.";
        CToast.show(_defaultActivity, lang, Toast.LENGTH_SHORT);

    }

    /**
     * Each press takes one unit off the return by adding 1 to returnQty, e.g. -2, -1, 0; at 0, or
     * with no return quantity, it does nothing.
     */
    public void onClickBtnQtyMinus() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();
            } else {
                Item item = ItemBL.getInstance().getItemByCode(_saleItems.get(selectedOrderItemPosition).getItemCode());
                if (item.getWeightFlag()) {
                    showToastWeightItem();
                    return;
                }

                Double returnQty = _saleItems.get(selectedOrderItemPosition).getReturnQty() == null ? 0 : _saleItems.get(selectedOrderItemPosition).getReturnQty();
                if (returnQty == 0) {
                    return;
                } else {
                    // returnQty - -1 is returnQty + 1.
                    _saleItems.get(selectedOrderItemPosition).setReturnQty(returnQty - -1);
                }
                _tender_saleListAdapter.notifyDataSetChanged();
                updateOrderInfo();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void showToastSelectItem() {
        // Localized text with every occurrence of "order " removed, since String.replace replaces
        // all matches.
        String lang = LanguageUtil.getInstance().get(6468);
        if (lang.contains("order "))
            lang = lang.replace("order ", "");
        CToast.show(_defaultActivity, lang, Toast.LENGTH_SHORT);
    }

    /**
     * Scans rows in order and acts on the first whose catalog item has exactly this barcode: it
     * checks and selects that row, adds one unit to its return through onClickBtnQtyPlus, and
     * returns the item's memo0 or, when that is empty, a "[name] has been added." message. The
     * message is returned even when onClickBtnQtyPlus changed nothing, for example for a weight
     * item or a fully returned row. Null means no match or an exception.
     */
    public String searchItemByBarcode(String barcode) {
        try {
            for (int i = 0; i < _saleItems.size(); i++) {
                SaleItem saleItem = _saleItems.get(i);
                // One catalog lookup per row until a match, so the cost grows with the number of
                // rows.
                Item searchItem = ItemBL.getInstance().getItemByCode(saleItem.getItemCode());
                String saleItemBarcode = searchItem != null ? searchItem.getBarcode() : null;
                if (searchItem != null && saleItemBarcode != null && saleItemBarcode.equals(barcode)) {
                    // Checking the row here keeps the list highlight in step with
                    // selectedOrderItemPosition, which a tap would otherwise set through the click
                    // listener.
                    tender_ListView.setItemChecked(i, true);
                    selectedOrderItemPosition = i;
                    _tender_saleListAdapter.notifyDataSetChanged();
                    onClickBtnQtyPlus();
                    return (searchItem.getMemo0() != null && searchItem.getMemo0().length() > 0) ? searchItem.getMemo0() : String.format("[%s] has been added.", searchItem.getName0());
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return null;
    }

    /**
     * One view per process, built again whenever a call passes a context other than the one it
     * was built with; the constructor casts that context to DefaultActivity.
     */
    public static TenderLeftcontentsSaleItemInfo getInstance(Context context) {
        // The outer check skips the lock once a view for this context exists; the inner check
        // stops two threads that both passed it from each building a view. Contexts are compared
        // by reference.
        if (instance == null || instance.getContext() != context) {
            synchronized (TenderLeftcontentsSaleItemInfo.class) {
                if (instance == null || instance.getContext() != context) {
                    Log.d(TAG, "create new instance");
                    // The generated subclass's build() creates the view and runs the
                    // AndroidAnnotations injection.
                    instance = TenderLeftcontentsSaleItemInfo_.build(context);
                }
            }
        }

        return instance;
    }
}
