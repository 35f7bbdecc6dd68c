/*
 * Serves the receipt-management screen as one shared access point. It lists sale headers for a
 * date in several sort orders, and for one sale it returns the items, payments and refunds. It
 * also gathers the table data for a list row. Most of this is delegated to the sale and table
 * business singletons. getInstance must run before any other call, because it is the only path
 * here that calls initController to fill those fields. cancelSale sends a sale either to the void
 * path or to the refund tender screen.
 */
package com.norretix.pos.receiptmanagement;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class ReceiptManagementController extends Fragment{
    private static final String TAG = "ReceiptManagementContro";

    /**
     * One instance is shared by every caller; volatile works together with the double-checked
     * locking in getInstance.
     */
    private volatile static ReceiptManagementController instance = null;
        DefaultApp defaultApp;

    private DefaultActivity defaultActivity;

    private SaleBL saleBL;
    private TableBL tableBL;
    private CustomerBL customerBL;

    /**
     * cancelType is compared with these codes case-insensitively, so "v" and "r" also match.
     */
    public static final String VOID = "V";
    public static final String REFUND = "R";



    protected void initController(Context context) {
        Log.d(TAG, "initialize");

        // The context must be a DefaultActivity, or this cast throws ClassCastException; the
        // application object is taken from that activity.
        defaultActivity = (DefaultActivity)context;
        defaultApp = (DefaultApp)defaultActivity.getApplication();

        saleBL = SaleBL.getInstance();
        tableBL = TableBL.getInstance();
        customerBL = CustomerBL.getInstance();
    }

    /**
     * The item list is filled by setCurrentSaleItemList before it is read, on a SaleCheck built
     * just for this call.
     */
    public List<SaleItem> getSaleItemList(SaleH saleH) throws Exception {
        SaleCheck saleCheck = new SaleCheck(saleH);
        saleCheck.setCurrentSaleItemList();
        return saleCheck.getCurrentSaleItemList();
    }

    public List<SaleAC> getSaleACList(SaleH saleH) throws Exception {
        return saleBL.getSaleACList(saleH);
    }

    /**
     * Refunds are looked up by the sale's header date and sale number, not by the SaleH object
     * itself.
     */
    public List<SaleAcRefund> getSaleACRefundList(SaleH saleH) throws Exception {
        return saleBL.getSaleAcRefundList(saleH.getHdate(), saleH.getSalenum());
    }

    public List<SaleH> getSaleHListWithDate(String date) throws Exception{
        return saleBL.getSaleHList(date);
    }

    public List<SaleH> getSaleHListWithDateAsc(String date) throws Exception{return saleBL.getSaleHListAsc(date);}
    public List<SaleH> getSaleHListWithDateDesc(String date) throws Exception{return saleBL.getSaleHListDesc(date);}

    public List<SaleH>  getSaleHListWithReceiptAsc(String date) throws Exception {return saleBL.getSaleHListReceiptAsc(date);}
    public List<SaleH>  getSaleHListWithReceiptDesc(String date) throws Exception {return saleBL.getSaleHListReceiptDesc(date);}

    public SaleHListItemInfo getSaleHListItemInfo(SaleH saleH, Integer idx) throws Exception{
        SaleHListItemInfo saleHListItemInfo  = new SaleHListItemInfo();
        // The table and its info are both looked up by the sale's tab code and passed, with the
        // row index, into the new item info.
        Tab tab = tableBL.getTabByTabCode(saleH.getTabCode());
        TabInfo tabInfo = tableBL.getTabInfoByTabCode(saleH.getTabCode());
        saleHListItemInfo.setSaleItemInfo(saleH, tab, tabInfo, idx);
        return saleHListItemInfo;
    }

    public void cancelSale(String cancelType, SaleH saleH) {
        try{

            // When either argument is null, or the type matches neither code, nothing happens.
            if(cancelType != null && saleH != null){
                if(cancelType.equalsIgnoreCase(VOID)) {
                    saleBL.doVoid(saleH);
                } else if(cancelType.equalsIgnoreCase(REFUND)) {
                    // A refund is not booked here; the tender screen is opened with the sale's
                    // data.
                    FragmentHelper.getInstance().showTenderBaseFragmentWithSaleData(saleH);
                }
            }
        } catch (Exception e) {
            // Any exception from the void or the screen change is logged and swallowed, so the
            // caller never sees a failure.
            LogHelper.exception(e);
        }
    }

    /**
     * Only the context from the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static ReceiptManagementController getInstance(Context context) {
        if(instance == null) {
            synchronized (ReceiptManagementController.class) {
                if(instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new ReceiptManagementController();
                    // initController runs inside the lock, so only the call that creates the
                    // instance runs it.
                    ReceiptManagementController.instance.initController(context);
                }
            }
        }
        return instance;
    }
}
