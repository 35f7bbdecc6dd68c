/*
 * Turns POS domain objects into flat maps of print bindings. Keys that start with "@" hold display
 * strings, and keys such as "itemlist", "orderaclist", "unitlist" or "daylist" hold lists that a
 * template repeats row by row. Builders cover order and delivery tickets, sale, single-payment,
 * refund, void, refund-void and tip-adjust receipts, clock and break slips, schedules, cash
 * counts, cashier-out reports, cash in/out slips and waiting tickets. Sale-side rows are copied
 * into OrderItem and OrderAC objects, so item and payment lists hold the same types as on the
 * order side. Shared helpers add the store header, the table label and the discount label, and
 * applySumQtyReceipt can later merge repeated plain item lines in a finished map.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.EmpBreak;
import com.norretix.pos.dao.EmpWork;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.OrderSign;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleDiscount;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.models.api.PointCardTransactionResponseInfo;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.report.CashierOutReport;
import com.norretix.pos.models.report.CashierOutReportByActualBalance;
import com.norretix.pos.models.report.CashierOutReportByBalanceDifference;
import com.norretix.pos.models.report.CashierOutReportByBeginBalance;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.models.report.CashierOutReportByGiftCardSummary;
import com.norretix.pos.models.report.CashierOutReportByOtherActivity;
import com.norretix.pos.models.report.CashierOutReportByPaymentSection;
import com.norretix.pos.models.sale.SetmenuSaleItem;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.timecard.RowItem;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DateUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Each builder allocates a new HashMap, fills it and returns it, so maps from separate calls are
 * independent. Lists placed in those maps can still be the caller's own objects. Most amounts are
 * formatted with LanguageUtil's cultureManager.currencyFormatWithoutSymbol, and most timestamps
 * with datetimeToLocaleFormatString using 2 for both style arguments, so receipts share one
 * formatting path. Several builders also change their inputs: order item quantities, the order
 * header's modification date, or the list passed in.
 */
public class PrintDataBind {

	private static final String TAG = "PrintDataBind";
	
    private Context context;

    /**
     * Read by the card-number overload of makePointData for customerBL, and by the PY103/PY105
     * branches of the single-payment and tip builders for basBL. Nothing in this class assigns it,
     * so it must be non-null before those paths run, or they throw NullPointerException.
     */
    DefaultApp defaultApp;

    MyPrefs_ myPrefs;
    
    public void setContext(Context context){
    	this.context = context;
    }

    /**
     * Builds the order or kitchen ticket for an open OrderCheck and returns null only when the
     * check itself is null. It is not read-only. In voided mode it empties the check's new-item
     * list and rewrites the quantities of the check's current items. In every mode it resets the
     * header's payment list, reloads payments from OrderBL, and overwrites the header's
     * modification date with the current time. A caller that reuses the same OrderCheck afterwards
     * sees these changes.
     */
    public Map<String, Object> createBindData(OrderCheck orderCheck) throws Exception {
        if(orderCheck == null)
            return null;

        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();

        // The hold flag is a Boolean, so the key is added only when it is set. The template can
        // therefore tell "unknown" (key absent) from true or false. The delivery builder below
        // puts the value unconditionally, null included.
        if(orderCheck.isPrintHoldItem() != null)
            bindData.put("printHoldTimeItem", orderCheck.isPrintHoldItem());

        //KitchenName
        String kitchenname = LanguageUtil.getInstance().get(1445);
        // In voided mode the localized void label is appended in parentheses to the kitchen label.
        // The template gets one combined string instead of a separate flag.
        if(orderCheck.isVoided())
            kitchenname += String.format("(%s)", LanguageUtil.getInstance().get(6459));

        // makeCompanyInfoData fills and returns the same map instance, so assigning its result
        // back to bindData keeps the same reference. The store header keys are added after the
        // kitchen and rush keys.
        bindData.put("@kitchenname", kitchenname);
        //Rush Order
        bindData.put("@rushorder", orderCheck.isRushOrder() ? "Rush Order" : "");
        //Company Info
        bindData = makeCompanyInfoData(bindData);
        //Duplicate
        bindData.put("@duplicate", orderCheck.isDuplicate() ? "Duplicate" : "");
       
        //Receipt Number
        String receiptNumber = orderCheck.getOrderH().getHdate() + "_" + orderCheck.getOrderH().getHno();
        // The receipt number joins the header's hdate and hno with an underscore; for example,
        // hdate X and hno 15 give "X_15". The same string also becomes the check number two keys
        // later, so both fields always print the same value on order tickets.
        bindData.put("@receiptnumber", receiptNumber);
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber", receiptNumber);
        //Receipt Name
        bindData.put("@receiptname", LanguageUtil.getInstance().get(1443));

        // The table label depends on the business section first and the tab second (see
        // makeTableNameData). getBusiSection must therefore be non-null, because the helper calls
        // equals on it.
        bindData = makeTableNameData(orderCheck.getBusiSection(), orderCheck.getOrderH().getTab(), bindData);

        //servername
        bindData.put("@servername", orderCheck.getOrderH().getServingEmpInfo().getName0());

        // Collects the rows printed under "itemlist". In the non-voided path these are copies, so
        // later template changes do not reach the check. In the voided path the check's own items
        // are changed first and then copied.
        List<OrderItem> orderItemList = new ArrayList<>();
        
        // Taken from the size of the current item list before either branch runs. The voided
        // branch clears only the new-item list, so this flag reflects the check as it was passed
        // in.
        Boolean isNewOrder = orderCheck.getCurrentOrderItemList().size() == 0;
        //Voided라면 Current OrderItem을 원복시키고 cancelSno에 해당되는 Current OrderItem의 Qty를 VoidQty로 넣는다.
        if(orderCheck.isVoided()) {
            // The check's new-item list is replaced by an empty list on the OrderCheck itself, not
            // only for printing. Items added but not yet sent are dropped from the check when a
            // voided ticket is built.
            orderCheck.setNewOrderItem(new ArrayList<OrderItem>());
            for (OrderItem orderItem : orderCheck.getCurrentOrderItemList()) {
                // This changes the live OrderItem held by the check, not a copy. The ordered flag
                // stays false after the ticket is built.
                orderItem.setisOrderedItem(false);
                // Only positive-quantity lines are treated as originals. The nested loop adds the
                // quantity of every line whose cancelSno points at this line's sno, so partial
                // cancellations are netted out before printing.
                if (orderItem.getQty() > 0) {
                	double orgQty = orderItem.getQty();
                	for (OrderItem cancelItem : orderCheck.getCurrentOrderItemList()) {
                		if (cancelItem.getCancelSno() != null
                				&& cancelItem.getCancelSno().intValue() == orderItem.getSno()) {
                			// Example: an original line sno 3 with qty 2 and a cancel line with
                			// cancelSno 3 and qty -1 give orgQty = 2 + (-1) = 1. Two cancel lines
                			// of -1 each give 0, and the line is left out of the ticket.
                			orgQty += cancelItem.getQty();
                		}
                	}
                	// Lines fully cancelled (net 0) or over-cancelled (net below 0) are skipped. A
                	// surviving line gets the negated net quantity at scale 2; for example, a net
                	// of 1 becomes -1.00. The quantity is written onto the check's own item before
                	// it is copied, so both carry the negative value.
                	if (orgQty > 0) {
                		orderItem.setQty(new MonetaryCalculator(orgQty).multiply(-1.0).getValueWithScale(2));
                		// The copy is taken after setQty, so the printed row and the check's item
                		// agree on the negative quantity. Set and modifier details travel only as
                		// far as OrderItem.copy carries them.
                		orderItemList.add(orderItem.copy());
                	}
                }
            }
        }else{
        	// Current (already ordered) items come first, then new items, and this order is the
        	// print order. The ordered flag is set on each copy from its source explicitly.
        	for(OrderItem orderItem:orderCheck.getCurrentOrderItemList()){
        		OrderItem cItem = orderItem.copy();
        		cItem.setisOrderedItem(orderItem.isOrderedItem());
                orderItemList.add(cItem);
            }
	        // New items are appended after current ones with their own ordered flag, so the
	        // template can tell which rows are being sent now.
	        for(OrderItem orderItem:orderCheck.getNewOrderItemList()){
	        	OrderItem cItem = orderItem.copy();
	    		cItem.setisOrderedItem(orderItem.isOrderedItem());
	            orderItemList.add(cItem);
	        }
        }
        

        // Passed as a Boolean object so the template can read it as a row flag. It is true only
        // when the check had no current items.
        bindData.put("isNewOrder", isNewOrder);
        // The list holds copies in the non-voided path. In the voided path it holds only the
        // negated net lines.
        bindData.put("itemlist",orderItemList);

        // The header's in-memory payment list is reset before payments are read. The printed
        // payments come from OrderBL's stored rows for this hdate and hno, not from any unsaved
        // payment in memory.
        orderCheck.getOrderH().resetOrderACs();
        List<OrderAC> orderACList = OrderBL.getInstance().getOrderACList(orderCheck.getOrderH().getHdate(), orderCheck.getOrderH().getHno());
        bindData.put("orderaclist",orderACList);

        //Total
        bindData.put("@orderamount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalDue()));
        //Sub Total
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getOrderAmount() - orderCheck.getTotalDiscount() ));

        // Tax is the check's total tax, formatted like the other amounts. The subtotal on the
        // previous key is the order amount minus the total discount, not including tax.
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalTax()));

        //pretip
        Double pretip = orderCheck.getOrderH().getPretip();
        // A stored pretip of exactly zero is treated like a missing one, so "@pretip" is left out
        // of the map instead of printing 0.00. For example, 0.0 adds no key, while 2.5 adds "2.50"
        // (or the culture's equivalent).
        pretip = pretip != null && pretip.compareTo(0.0) == 0 ? null : pretip;
        if(pretip != null) {
            // Only non-zero header pretips reach the template. "@tip" below is filled from the
            // check's own getPretip and is written even when that is zero.
            bindData.put("@pretip", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pretip));
        }
        //tip
        bindData.put("@tip",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getPretip()));
        //Amount Due
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalAmount()));
        // "@total" is the header's sprice, while "@amountdue" just above is the check's total
        // amount. The two can differ, and templates choose which to print.
        bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getOrderH().getSprice()));
        //Total Discount
        if(orderCheck.getTotalItemDiscount() > 0) {
            // The discount keys appear only when the item discount total is positive. A check
            // whose only discounts are at the order level gets no "@totaldiscount", "@dcamt" or
            // "@dctype".
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalItemDiscount()));

            List<OrderDiscount> orDiscounList = orderCheck.getOrderH().getOrderDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                // "@dcamt" shows the whole check discount negated. For example, a total discount
                // of 5 prints as -5.00. It is added only when the header has at least one
                // OrderDiscount row.
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(orderCheck.getTotalDiscount()).multiply(-1.0).getValue()));
                // Only the first header discount decides the label, even when several discounts
                // exist. makeDCType needs its section to exist in BasBL, or the lookup result is
                // dereferenced while null.
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

        }

        // The charge string is formatted first and then replaced by null when the amount due is
        // zero or negative. The key is still present, but with a null value.
        String charge = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalDue());
        if(orderCheck.getTotalDue() <= 0)
            charge = null;
        bindData.put("@charge",charge);

        // The remaining balance is put as returned by getBalance, without currency formatting,
        // unlike most amounts here.
        bindData.put("@remainingbalance", orderCheck.getBalance());

        //Order Time
        String orderTime = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(orderCheck.getOrderH().getModDate(), 2, 2).toString();
        // The order time is read from the header's modification date before the next step
        // overwrites it with now. Swapping the two steps would make "@ordertime" and
        // "@paymenttime" identical.
        bindData.put("@ordertime", orderTime);

        //Payment Time
        orderCheck.getOrderH().setModDate(new Date());
        // The header's modification date was just set to the current time, so the payment time is
        // "now". The header keeps that new date after this method returns.
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(orderCheck.getOrderH().getModDate(), 2, 2).toString());

        //Employee Name
        String fireEmpName = null;
        // The serving employee's name is looked up only when the employee code is non-empty.
        // Otherwise "@employeename" becomes an empty string, while "@servername" above reads
        // getServingEmpInfo with no such check.
        if(!StringUtils.isEmpty(orderCheck.getOrderH().getServingEmp())) {
        	fireEmpName = orderCheck.getOrderH().getServingEmpInfo().getName0();
        }
        // Turns a null name into an empty string so the template never receives null for this key.
        fireEmpName = fireEmpName != null ? fireEmpName : "";
        bindData.put("@employeename", fireEmpName);

        //Fire Time
        bindData.put("@firetime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());


        // These three fixed English lines are the card agreement text. The refund, void and
        // refund-void builders put the same three keys, so templates find them in each of those
        // maps.
        bindData.put("@agreementtext1", "I agree to pay above total amount");
        bindData.put("@agreementtext2", "according to card issuer agreement.");
        bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");


        // The footer comes from data20 of the CF121 setting. This builder adds the key only when
        // that row exists, while most other builders call getData20 without a null check.
        BasD basD = _basBL.getBasDByBasId("CF121");
        if(basD!=null) bindData.put("@footer",basD.getData20());
        return bindData;
    }

    /**
     * Same ticket as createBindData(OrderCheck), plus the delivery address block and a payment
     * line taken from the first header payment. There is no null guard: both orderCheck and
     * orderDelivery must be non-null. The same side effects on the check apply, namely clearing
     * new items in voided mode, the payment reset and the overwritten modification date.
     */
    public Map<String, Object> createBindDataDelivery(OrderCheck orderCheck, OrderDelivery orderDelivery) throws Exception {


        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();

        // Unlike the plain order ticket, the hold flag is put even when it is null.
        bindData.put("printHoldTimeItem", orderCheck.isPrintHoldItem());

        //KitchenName
        String kitchenname = LanguageUtil.getInstance().get(1445);
        if(orderCheck.isVoided())
            kitchenname += String.format("(%s)", LanguageUtil.getInstance().get(6459));

        bindData.put("@kitchenname", kitchenname);
        //Rush Order
        bindData.put("@rushorder", orderCheck.isRushOrder() ? "Rush Order" : "");
        //Company Info
        bindData = makeCompanyInfoData(bindData);
        //Duplicate
        bindData.put("@duplicate", orderCheck.isDuplicate() ? "Duplicate" : "");
       
        //Receipt Number
        String receiptNumber = orderCheck.getOrderH().getHdate() + "_" + orderCheck.getOrderH().getHno();
        bindData.put("@receiptnumber", receiptNumber);
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber", receiptNumber);
        //Receipt Name
        bindData.put("@receiptname", LanguageUtil.getInstance().get(1443));

        bindData = makeTableNameData(orderCheck.getBusiSection(), orderCheck.getOrderH().getTab(), bindData);
        
        // Address and phone come from the OrderDelivery record. The phone passes through
        // CommonUtil.makePhoneNumber before it is stored.
        String addressName = orderDelivery.getDeliveryAddress(); // 주소
        String addressNumber = orderDelivery.getCallnumber(); // 전화번호
        // The separator is a fixed run of dashes. Templates that print "@deliveryLine1" rely on it
        // being present only when one of the two payment branches below matched.
        bindData.put("@deliveryLine", "--------------------------------------------------------");
        bindData.put("@addressNeme", addressName);
        bindData.put("@addressNumber", CommonUtil.makePhoneNumber(addressNumber));
        bindData.put("@delivery", "배달지 정보");
        //Payment information
        if(orderCheck.getOrderH().getOrderACs().size()>0){
        	OrderAC orderac = orderCheck.getOrderH().getOrderACs().get(0);
        	// The payment section of the first payment must be non-null, because equals is called
        	// on it directly. A null element is tolerated by the orderac != null check.
        	if(orderac != null &&  orderac.getPaymentSection().equals("PY101")){	
        		Log.d("ordercheck", "ordercheck");
                // For a PY101 first payment, the card-specific keys are set and the card name
                // comes from the payment's card company name. The printed amount is the check's
                // total amount, not the payment's own payamt.
                bindData.put("@cardOffline", "** 수기신용카드결제 **");
                bindData.put("@cardofflineN", "수동");
                bindData.put("@cardName", orderac.getCardCompanyName());
                bindData.put("@amountcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalAmount())); // 잔액;
                bindData.put("@deliveryLine1", "--------------------------------------------------------");
        	}
        	// For a PY100 first payment, only the cash amount and the second separator are set,
        	// again from the check's total amount. Any other section leaves all these keys absent.
        	if(orderac != null &&  orderac.getPaymentSection().equals("PY100")){	
                bindData.put("@amountcash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalAmount())); // 잔액;
                bindData.put("@deliveryLine1", "--------------------------------------------------------");
        	}
        }
        //servername
        bindData.put("@servername", orderCheck.getOrderH().getServingEmpInfo().getName0());

        // From here on the logic is the same as in createBindData(OrderCheck): voided netting,
        // copying of current and new items, payment reload and the totals.
        List<OrderItem> orderItemList = new ArrayList<>();
        
        Boolean isNewOrder = orderCheck.getCurrentOrderItemList().size() == 0;
        //Voided라면 Current OrderItem을 원복시키고 cancelSno에 해당되는 Current OrderItem의 Qty를 VoidQty로 넣는다.
        if(orderCheck.isVoided()) {
            orderCheck.setNewOrderItem(new ArrayList<OrderItem>());
            for (OrderItem orderItem : orderCheck.getCurrentOrderItemList()) {
                orderItem.setisOrderedItem(false);
                if (orderItem.getQty() > 0) {
                	double orgQty = orderItem.getQty();
                	for (OrderItem cancelItem : orderCheck.getCurrentOrderItemList()) {
                		if (cancelItem.getCancelSno() != null
                				&& cancelItem.getCancelSno().intValue() == orderItem.getSno()) {
                			orgQty += cancelItem.getQty();
                		}
                	}
                	if (orgQty > 0) {
                		orderItem.setQty(new MonetaryCalculator(orgQty).multiply(-1.0).getValueWithScale(2));
                		orderItemList.add(orderItem.copy());
                	}
                }
            }
        }else{
        	for(OrderItem orderItem:orderCheck.getCurrentOrderItemList()){
        		OrderItem cItem = orderItem.copy();
        		cItem.setisOrderedItem(orderItem.isOrderedItem());
                orderItemList.add(cItem);
            }
	        for(OrderItem orderItem:orderCheck.getNewOrderItemList()){
	        	OrderItem cItem = orderItem.copy();
	    		cItem.setisOrderedItem(orderItem.isOrderedItem());
	            orderItemList.add(cItem);
	        }
        }
        

        bindData.put("isNewOrder", isNewOrder);
        bindData.put("itemlist",orderItemList);

        // This reset and reload happen after the first payment was already read above, so the
        // delivery block and "orderaclist" can come from different sources.
        orderCheck.getOrderH().resetOrderACs();
        List<OrderAC> orderACList = OrderBL.getInstance().getOrderACList(orderCheck.getOrderH().getHdate(), orderCheck.getOrderH().getHno());
        bindData.put("orderaclist",orderACList);

        //Total
        bindData.put("@orderamount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalDue()));
        //Sub Total
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getOrderAmount() - orderCheck.getTotalDiscount() ));

        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalTax()));

        //pretip
        Double pretip = orderCheck.getOrderH().getPretip();
        pretip = pretip != null && pretip.compareTo(0.0) == 0 ? null : pretip;
        if(pretip != null) {
            bindData.put("@pretip", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pretip));
        }
        //tip
        bindData.put("@tip",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getPretip()));
        //Amount Due
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalAmount()));
        bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getOrderH().getSprice()));
        //Total Discount
        if(orderCheck.getTotalItemDiscount() > 0) {
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalItemDiscount()));

            List<OrderDiscount> orDiscounList = orderCheck.getOrderH().getOrderDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(orderCheck.getTotalDiscount()).multiply(-1.0).getValue()));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

        }

        String charge = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalDue());
        if(orderCheck.getTotalDue() <= 0)
            charge = null;
        bindData.put("@charge",charge);

        bindData.put("@remainingbalance", orderCheck.getBalance());

        //Order Time
        String orderTime = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(orderCheck.getOrderH().getModDate(), 2, 2).toString();
        bindData.put("@ordertime", orderTime);

        //Payment Time
        orderCheck.getOrderH().setModDate(new Date());
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(orderCheck.getOrderH().getModDate(), 2, 2).toString());

        //Employee Name
        String fireEmpName = null;
        if(!StringUtils.isEmpty(orderCheck.getOrderH().getServingEmp())) {
        	fireEmpName = orderCheck.getOrderH().getServingEmpInfo().getName0();
        }
        fireEmpName = fireEmpName != null ? fireEmpName : "";
        bindData.put("@employeename", fireEmpName);

        //Fire Time
        bindData.put("@firetime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());


        bindData.put("@agreementtext1", "I agree to pay above total amount");
        bindData.put("@agreementtext2", "according to card issuer agreement.");
        bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");


        // The footer is guarded against a missing CF121 row here as well.
        BasD basD = _basBL.getBasDByBasId("CF121");
        if(basD!=null) bindData.put("@footer",basD.getData20());
        return bindData;
    }

    /**
     * Adds the store header keys from the CF100 BasD row. That row must exist, because its getters
     * are called without a null check. The CF116 row used for the company number must also exist.
     * Returns the same map it received.
     */
    private Map<String, Object> makeCompanyInfoData(Map<String, Object> bindData) throws Exception{

        // A single lookup supplies name, address parts, master and phone. Only "@companynumber"
        // reads a different settings row.
        BasD storeInfo = BasBL.getInstance().getBasDByBasId("CF100");
        //Company Name
        bindData.put("@companyname", storeInfo.getData1());
        //Company Address

        String address0 = storeInfo.getData4();
        // Joins three address parts with spaces. String.format prints a null argument as the text
        // "null", which the replace call below strips. Example: parts null, "Main St", null give
        // "null Main St null", then " Main St ".
        String address1 = String.format("%s %s %s", storeInfo.getData11(), storeInfo.getData12(), storeInfo.getData5());
        String address2 = storeInfo.getData6();
        String address3 = storeInfo.getData8();

        // Each remaining part becomes an empty string when it is null or empty, so concat never
        // sees null.
        address0 = StringUtils.isEmpty(address0)?"":address0;
        address1 = address1.replace("null","");
        address1 = StringUtils.isEmpty(address1)?"":address1;
        address2 = StringUtils.isEmpty(address2)?"":address2;
        address3 = StringUtils.isEmpty(address3)?"":address3;

        // The address is always four lines joined by newlines, even when some parts are empty. A
        // store with only a street line still prints three blank lines under it.
        String address = address0.concat("\n").concat(address1).concat("\n").concat(address2).concat("\n").concat(address3);
        bindData.put("@companyaddress", address);
        //Company Number

        bindData.put("@companynumber", StringUtils.defaultString(BasBL.getInstance().getBasDByBasId("CF116").getData7(), ""));
        bindData.put("@companymaster", StringUtils.defaultString(storeInfo.getData3(), ""));
        // "@companyphone" reads data6, which is also the third line of "@companyaddress" above.
        // Changing one source field affects both keys.
        bindData.put("@companyphone", StringUtils.defaultString(storeInfo.getData6(), ""));
        // The combined address joins data4 and data11 with one space. A missing part leaves only
        // the other part plus that space.
        bindData.put("@companyaddress_kor", StringUtils.defaultString(storeInfo.getData4(), "") + " " + StringUtils.defaultString(storeInfo.getData11(), ""));
        return bindData;
    }
    
	/**
	 * Chooses the table label by precedence: BS102 or BS103 first, then BS104, then the tab's own
	 * name when a tab exists, then BS105, and otherwise the default label. A tab name therefore
	 * wins over BS105 but not over the first three sections. busiSection must be non-null.
	 */
	private Map<String, Object> makeTableNameData(
			String busiSection,
			Tab tab,
			Map<String, Object> bindData) {

        String tableName = LanguageUtil.getInstance().get(1390);
        if(busiSection.equals("BS102")
                || busiSection.equals("BS103") ){
            tableName = LanguageUtil.getInstance().get(5452);
        }else if( busiSection.equals("BS104") ){
            tableName = LanguageUtil.getInstance().get(5451);
        }else if( tab != null ){
            // Reached only when the section is none of BS102, BS103 or BS104. A null tab falls
            // through to the BS105 check and then to the default label set at the top.
            tableName = tab.getName();
        }else if( busiSection.equals("BS105") ){
            tableName = LanguageUtil.getInstance().get(1137);
        }

        bindData.put("@tablename", tableName);
        return bindData;
	}
	
	public Map<String, Object> makePointData(PointCardTransactionResponseInfo pointCard, Map<String, Object> bindData) throws Exception{
		CloudCustomerTemp ct = defaultApp.customerBL.getCloudCustomerTempByCardNo(pointCard.getCardNo());
    	return makePointData(ct, pointCard, bindData, true);
	}

	public Map<String, Object> makePointData(CloudCustomerTemp ct, PointCardTransactionResponseInfo pointCard, Map<String, Object> bindData, boolean isPointAdd) throws Exception{
		
		if (ct != null){
			//고객카드번호
			String cardNo = ct.getCardNo();
			//customer info
	    	String customerCardNumber = "*"+cardNo.substring(1,cardNo.length()-1)+"*";
			String customername = CommonUtil.maskName(ct.getCustomerName());
			String customerphone = CommonUtil.phoneMasking(ct.getMobileNum());
			String customertel = CommonUtil.phoneMasking(ct.getPhoneNum());
			// The card number keeps its middle and has its first and last characters replaced by
			// "*"; for example, "1234567890" becomes "*23456789*". A card number shorter than two
			// characters makes the substring call throw.
			bindData.put("@customercard", customerCardNumber);
			bindData.put("@customername", customername);
			// The masked mobile number is preferred. When masking yields an empty string, the
			// masked landline is used instead.
			bindData.put("@customerphone", customerphone.isEmpty() ? customertel : customerphone); 
		}
		if( pointCard!=null ){
			// The gift balance and point balance are always written for a non-null response. The
			// changed points are written only when isPointAdd is true, so a balance-only slip does
			// not show an added amount.
			bindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pointCard.getFlexgiftBalance()));
			if(isPointAdd){
				bindData.put("@addedpoint", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pointCard.getChangePoint()));
			}
			bindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pointCard.getPointBalance()));
			
		}
		
    	return bindData;
	}	
    
    /**
     * normal sale print
     */
    public Map<String, Object> createBindData(SaleCheck saleCheck) throws Exception {


        // Builds the full sale receipt from a closed SaleCheck. Items and payments are copied into
        // OrderItem and OrderAC objects so the template sees the same types as on order tickets.
        // The header's sale payment list is reset and reread, but no item on the check is changed.
        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        

        bindData = makeCompanyInfoData(bindData);


        // Prints the localized duplicate label (language key 5309) for reprints. Other sale
        // builders use key 6287 or a plain English word.
        bindData.put("@duplicate", saleCheck.isDuplicate() ? LanguageUtil.getInstance().get(5309) : "");
        
        // hdate, hno and the receipt number stay empty strings when the sale has no check link. In
        // that case every copied item and payment gets empty hdate and hno.
        String hdate = "";
        String hno = "";
        String receiptNumber = "";  
        
        if(saleCheck.getSaleH().getCheckLink() != null){
          // The first eight characters of the check link become hdate and the rest become hno; for
          // example, an 11-character link splits 8 + 3 and prints as "first8_last3". A link
          // shorter than eight characters makes substring throw.
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
          
        }
 
        //Receipt Number
        bindData.put("@receiptnumber", receiptNumber);

        
        //StationID
        String stationId = Configs.getPosCode();
        // The station id is the configured POS code of this terminal, not the POS code stored on
        // the sale rows.
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber",receiptNumber);
        //Receipt Name
        bindData.put("@receiptname", LanguageUtil.getInstance().get(1443));

        // Uses the same table label rules as order tickets, with the sale check's business section
        // and the sale header's tab.
        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);
        
        // The sale header's serving employee info must be non-null, because its name is read
        // directly.
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());
        
        // Each SaleItem becomes a new OrderItem, with hdate and hno taken from the check link
        // instead of the sale row. Amounts and quantities are copied with their signs unchanged.
        List<OrderItem> orderItemList = new ArrayList<>();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();

        for(SaleItem saleItem : saleItemList){
        	OrderItem orderItem = new OrderItem();
        	orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            orderItem.setQty(saleItem.getQty());
            orderItem.setPrice(saleItem.getPrice());
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(saleItem.getAmt());
            orderItem.setTax0(saleItem.getTax0());
            orderItem.setTax1(saleItem.getTax1());
            orderItem.setTax2(saleItem.getTax2());
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(saleItem.getDiscountAmt());
            orderItem.setOrderDiscount(saleItem.getOrderDiscount());
            orderItem.setSprice(saleItem.getSprice());
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            // getSetmenuSaleItemList must return a list (possibly empty), because the enhanced for
            // loop throws on null. Each child becomes a SetmenuOrderItem attached to its parent
            // row.
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            // Modifiers are copied the same way. Each OrderModifier is given the daoSession held
            // by BasBL before its fields are set, and its hno comes from the check link.
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            // A gift-card record on the sale item is copied field by field, so the template can
            // print card number, balances, approval number and status on the item row.
            SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
            if(saleFlexgift != null){
            	OrderFlexgift orderFlexgift = new OrderFlexgift();
            	orderFlexgift.setHdate(saleFlexgift.getHdate());
            	orderFlexgift.setHno(hno);
            	orderFlexgift.setSno(saleFlexgift.getSno());
            	orderFlexgift.setSetitemSno(saleFlexgift.getSetitemSno());
            	orderFlexgift.setCardnum(saleFlexgift.getCardnum());
            	orderFlexgift.setAmountBalance(saleFlexgift.getAmountBalance());
            	orderFlexgift.setAppno(saleFlexgift.getAppno());
            	orderFlexgift.setExtData(saleFlexgift.getExtData());
            	orderFlexgift.setPointBalance(saleFlexgift.getPointBalance());
            	orderFlexgift.setChangePoint(saleFlexgift.getChangePoint());
            	orderFlexgift.setRefNo(saleFlexgift.getRefNo());
            	orderFlexgift.setAccessCode(saleFlexgift.getAccessCode());
            	orderFlexgift.setStatus(saleFlexgift.getStatus());
            	orderItem.setOrderFlexgiftInfo(orderFlexgift);
            }
            
            // Commissions are attached only when the sale item has a non-null commission list.
            // Otherwise the OrderItem keeps whatever commission list it starts with, and the empty
            // list created here is dropped.
            List<SaleItemCommission> salecommissionList = saleItem.getSaleItemCommissions();
            List<OrderItemCommission> ordercommissionList = new ArrayList<OrderItemCommission>();
            if(salecommissionList != null){
            	for (SaleItemCommission salecommission : salecommissionList){
            		OrderItemCommission orderitemcomission = new OrderItemCommission();
	            	orderitemcomission.setHdate(salecommission.getHdate());
	            	orderitemcomission.setSno(salecommission.getSno());
	            	orderitemcomission.setCommissionAmount(salecommission.getCommissionAmount());
	            	orderitemcomission.setCommissionChargeAmount(salecommission.getCommissionChargeAmount());
	            	orderitemcomission.setCommissionRate(salecommission.getCommissionRate());
	            	orderitemcomission.setCommissionType(salecommission.getCommissionType());
	            	orderitemcomission.setEmpCode(salecommission.getEmpCode());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSeq(salecommission.getSeq());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSetitemSno(salecommission.getSetitemSno());
	            	
	            	ordercommissionList.add(orderitemcomission);
            	}
            	orderItem.setOrderItemCommissionList(ordercommissionList);
            }
            
            orderItemList.add(orderItem);
        }
        
        bindData.put("itemlist",orderItemList);

        // The sale header's payment cache is reset before getSaleACs is read, so the printed
        // payments reflect the header after that reset.
        saleCheck.getSaleH().resetSaleACs();
        
        List<OrderAC> orderACList = new ArrayList<>();
        List<SaleAC> saleACList = saleCheck.getSaleH().getSaleACs();

        // Each SaleAC becomes an OrderAC with hno from the check link. The payment fields, cancel
        // links and modification info are copied as they are.
        for(SaleAC saleAC :saleACList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAC.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAC.getSno());
        	orderAC.setPosCode(saleAC.getPosCode());
        	orderAC.setCashdrawSection(saleAC.getCashdrawSection());
        	orderAC.setPaymentSection(saleAC.getPaymentSection());
        	orderAC.setIdtype(saleAC.getIdtype());
        	orderAC.setIdstr(saleAC.getIdstr());
        	orderAC.setAppType(saleAC.getAppType());
        	orderAC.setAppNum(saleAC.getAppNum());
        	orderAC.setAppDate(saleAC.getAppDate());
        	orderAC.setPayamt(saleAC.getPayamt());
        	orderAC.setExpdate(saleAC.getExpdate());
        	orderAC.setInmm(saleAC.getInmm());
        	orderAC.setCardname(saleAC.getCardname());
        	orderAC.setCardCompanySection(saleAC.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAC.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAC.getCardCompanyNo());
        	orderAC.setInCode(saleAC.getInCode());
        	orderAC.setInName(saleAC.getInName());
        	orderAC.setCardswip(saleAC.getCardswip());
        	orderAC.setPretip(saleAC.getPretip());
        	
        	orderAC.setCancelSno(saleAC.getCancelSno());
        	orderAC.setCancelEmp(saleAC.getCancelEmp());
        	orderAC.setModDate(saleAC.getModDate());
        	orderAC.setModEmp(saleAC.getModEmp());

    		// For PY101, PY100, PY115 and PY114 payments with approval type "2", the printed
    		// amount is forced negative whatever its stored sign: 15.0 and -15.0 both become
    		// -15.0. The payment section and approval type must be non-null for these calls.
    		if((orderAC.getPaymentSection().equalsIgnoreCase("PY101")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY100")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY115")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY114"))) {
    			if (orderAC.getAppType().equalsIgnoreCase("2")) {
    				orderAC.setPayamt(Math.abs(saleAC.getPayamt()) * -1);
    			}
    		}
        	
        	// When the sale payment has a stored detail row, an OrderACDetail is built. Its key
        	// fields are copied from the OrderAC first, then createId runs, and then setDataAll
        	// copies the remaining values from the sale detail.
        	if (saleAC.getSaleACDetailInfo() != null){
        		SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		
        		orderACDetail.setDataAll(saleACDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	}
        	orderACList.add(orderAC);
        }

        // "orderaclist" holds the converted payments in the header's order, including cancelled
        // rows, because no filter is applied.
        bindData.put("orderaclist", orderACList);
        
        //Total
        bindData.put("@orderamount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
        //SubTotal
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleAmount() - saleCheck.getTotalDiscount()));
        //Total
        bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleH().getSprice()));
        
        // Both customer keys are set to empty strings so templates that reference them print
        // nothing instead of a raw placeholder.
        bindData.put("@customerphone", "");
        bindData.put("@customeraddress", "");
        
        // As on order tickets, a zero pretip leaves "@pretip" out of the map entirely.
        Double pretip = saleCheck.getSaleH().getPretip();
        pretip = pretip != null && pretip.compareTo(0.0) == 0 ? null : pretip;
        if(pretip != null) {
        	bindData.put("@pretip", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pretip));
        }
        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalTax()));
        //AmountDue
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
       
        // The discount keys are written only when the item discount total is positive. "@dcamt"
        // shows the full check discount negated, and the label is taken from the first sale
        // discount.
        if(saleCheck.getTotalItemDiscount() > 0) {
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalItemDiscount()));
           

            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(saleCheck.getTotalDiscount()).multiply(-1.0).getValue()));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

            
        }
       
        // A zero or negative amount due becomes a null charge, so the template can hide the charge
        // line.
        String charge = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue());
        if(saleCheck.getTotalDue() <= 0)
            charge = null;
        bindData.put("@charge",charge); //Charge
        // The remaining balance is stored as returned, not formatted as currency.
        bindData.put("@remainingbalance", saleCheck.getBalance()); // 잔액
        //*Payement Time
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString()); //Payment Time
        //*Date
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString());
        //Customer Name
         if(!StringUtils.isEmpty(saleCheck.getSaleH().getCustomerCode())) {
             // A sale linked to a customer code gets an empty "@customername". A sale without one
             // leaves the key absent.
             bindData.put("@customername","");
         }

         // The CF121 row must exist here, because getData20 is called on the lookup result without
         // a check.
         bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());
        return bindData;
    }
    
    
    public Map<String, Object> createBindData(SaleCheck saleCheck,SaleAC saleAc) throws Exception {


        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        

        bindData = makeCompanyInfoData(bindData);


        // This variant uses language key 6287 for the duplicate label instead of 5309.
        bindData.put("@duplicate", saleCheck.isDuplicate() ? LanguageUtil.getInstance().get(6287) : "");
        
        String hdate = "";
        String hno = "";
        String receiptNumber = "";  
        
        if(saleCheck.getSaleH().getCheckLink() != null){
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
          
        }
 
        //Receipt Number
        bindData.put("@receiptnumber", receiptNumber);
        
        // Only PY103 and PY105 payments add "@corporateid" and "@branchid", read from data11 and
        // data12 of CF130 through defaultApp.basBL. defaultApp and that settings row must both be
        // non-null on this path.
        if("PY103".equals(saleAc.getPaymentSection())||"PY105".equals(saleAc.getPaymentSection()))
        {
            BasD basD = defaultApp.basBL.getBasDByBasId("CF130");
            String corporateid = basD.getData11();
            String branchid = basD.getData12();
            bindData.put("@corporateid", corporateid);
            bindData.put("@branchid", branchid);
        }
        
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber",receiptNumber);
        //Receipt Name
        bindData.put("@receiptname", LanguageUtil.getInstance().get(1443));

        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);
        
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());
        
        List<OrderItem> orderItemList = new ArrayList<>();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();

        for(SaleItem saleItem : saleItemList){
        	OrderItem orderItem = new OrderItem();
        	orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            orderItem.setQty(saleItem.getQty());
            orderItem.setPrice(saleItem.getPrice());
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(saleItem.getAmt());
            orderItem.setTax0(saleItem.getTax0());
            orderItem.setTax1(saleItem.getTax1());
            orderItem.setTax2(saleItem.getTax2());
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(saleItem.getDiscountAmt());
            orderItem.setOrderDiscount(saleItem.getOrderDiscount());
            orderItem.setSprice(saleItem.getSprice());
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
            if(saleFlexgift != null){
            	OrderFlexgift orderFlexgift = new OrderFlexgift();
            	orderFlexgift.setHdate(saleFlexgift.getHdate());
            	orderFlexgift.setHno(hno);
            	orderFlexgift.setSno(saleFlexgift.getSno());
            	orderFlexgift.setSetitemSno(saleFlexgift.getSetitemSno());
            	orderFlexgift.setCardnum(saleFlexgift.getCardnum());
            	orderFlexgift.setAmountBalance(saleFlexgift.getAmountBalance());
            	orderFlexgift.setAppno(saleFlexgift.getAppno());
            	orderFlexgift.setExtData(saleFlexgift.getExtData());
            	orderFlexgift.setPointBalance(saleFlexgift.getPointBalance());
            	orderFlexgift.setChangePoint(saleFlexgift.getChangePoint());
            	orderFlexgift.setRefNo(saleFlexgift.getRefNo());
            	orderFlexgift.setAccessCode(saleFlexgift.getAccessCode());
            	orderFlexgift.setStatus(saleFlexgift.getStatus());
            	orderItem.setOrderFlexgiftInfo(orderFlexgift);
            }
            
            List<SaleItemCommission> salecommissionList = saleItem.getSaleItemCommissions();
            List<OrderItemCommission> ordercommissionList = new ArrayList<OrderItemCommission>();
            if(salecommissionList != null){
            	for (SaleItemCommission salecommission : salecommissionList){
            		OrderItemCommission orderitemcomission = new OrderItemCommission();
	            	orderitemcomission.setHdate(salecommission.getHdate());
	            	orderitemcomission.setSno(salecommission.getSno());
	            	orderitemcomission.setCommissionAmount(salecommission.getCommissionAmount());
	            	orderitemcomission.setCommissionChargeAmount(salecommission.getCommissionChargeAmount());
	            	orderitemcomission.setCommissionRate(salecommission.getCommissionRate());
	            	orderitemcomission.setCommissionType(salecommission.getCommissionType());
	            	orderitemcomission.setEmpCode(salecommission.getEmpCode());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSeq(salecommission.getSeq());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSetitemSno(salecommission.getSetitemSno());
	            	
	            	ordercommissionList.add(orderitemcomission);
            	}
            	orderItem.setOrderItemCommissionList(ordercommissionList);
            }
            
            orderItemList.add(orderItem);
        }
        
        bindData.put("itemlist",orderItemList);

        // The header's payment cache is reset even though only the given payment is printed, so
        // the check's header loses any cached payment list as a side effect.
        saleCheck.getSaleH().resetSaleACs();
        
        List<OrderAC> orderACList = new ArrayList<>();
        List<SaleAC> saleACList =new ArrayList<>();
        
        // Wrapping the single payment in a list lets the same conversion loop and the same
        // "orderaclist" key serve the one-payment receipt.
        saleACList.add(saleAc);

        for(SaleAC saleAC :saleACList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAC.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAC.getSno());
        	orderAC.setPosCode(saleAC.getPosCode());
        	orderAC.setCashdrawSection(saleAC.getCashdrawSection());
        	orderAC.setPaymentSection(saleAC.getPaymentSection());
        	orderAC.setIdtype(saleAC.getIdtype());
        	orderAC.setIdstr(saleAC.getIdstr());
        	orderAC.setAppType(saleAC.getAppType());
        	orderAC.setAppNum(saleAC.getAppNum());
        	orderAC.setAppDate(saleAC.getAppDate());
        	orderAC.setPayamt(saleAC.getPayamt());
        	orderAC.setExpdate(saleAC.getExpdate());
        	orderAC.setInmm(saleAC.getInmm());
        	orderAC.setCardname(saleAC.getCardname());
        	orderAC.setCardCompanySection(saleAC.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAC.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAC.getCardCompanyNo());
        	orderAC.setInCode(saleAC.getInCode());
        	orderAC.setInName(saleAC.getInName());
        	orderAC.setCardswip(saleAC.getCardswip());
        	orderAC.setPretip(saleAC.getPretip());
        	
        	orderAC.setCancelSno(saleAC.getCancelSno());
        	orderAC.setCancelEmp(saleAC.getCancelEmp());
        	orderAC.setModDate(saleAC.getModDate());
        	orderAC.setModEmp(saleAC.getModEmp());

    		// The same sign rule as the full sale receipt: an approval type "2" payment in these
    		// four sections prints a negative amount.
    		if((orderAC.getPaymentSection().equalsIgnoreCase("PY101")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY100")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY115")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY114"))) {
    			if (orderAC.getAppType().equalsIgnoreCase("2")) {
    				orderAC.setPayamt(Math.abs(saleAC.getPayamt()) * -1);
    			}
    		}
        	
        	// Only the stored detail row is consulted here. A detail held only in memory
        	// (getSaleACDetailNonDB) is not printed by this variant.
        	if (saleAC.getSaleACDetailInfo() != null){
        		SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		
        		orderACDetail.setDataAll(saleACDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	}
        	orderACList.add(orderAC);
        }

        bindData.put("orderaclist", orderACList);
        
        //Total
        bindData.put("@orderamount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
        //SubTotal
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleAmount() - saleCheck.getTotalDiscount()));
        //Total
        bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleH().getSprice()));
        
        Double pretip = saleCheck.getSaleH().getPretip();
        pretip = pretip != null && pretip.compareTo(0.0) == 0 ? null : pretip;
        if(pretip != null) {
        	bindData.put("@pretip", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(pretip));
        }
        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalTax()));
        //AmountDue
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
       
        if(saleCheck.getTotalItemDiscount() > 0) {
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalItemDiscount()));
           

            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(saleCheck.getTotalDiscount()).multiply(-1.0).getValue()));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

            
        }
       
        String charge = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue());
        if(saleCheck.getTotalDue() <= 0)
            charge = null;
        bindData.put("@charge",charge); //Charge
        bindData.put("@remainingbalance", saleCheck.getBalance()); // 잔액
        //*Payement Time
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString()); //Payment Time
        //*Date
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString());

        bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());
        return bindData;
    }

    /**
     * Builds a refund receipt covering only the returned quantities. It walks the sale items,
     * keeps returned lines and the set children that follow them, and prorates each kept line's
     * money by the returned share. It also sums subtotal, tax and discount itself instead of using
     * the check's totals. Payments come from the check's new (refund) payments. The printed item
     * values are negated, except orderDiscount.
     */
    public Map<String, Object> createBindDataForRefund(SaleCheck saleCheck) throws Exception {

        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        
        bindData = makeCompanyInfoData(bindData);

        //Receipt
        bindData.put("@duplicate", saleCheck.isDuplicate() ? "Duplicate" : "");

        // The receipt name is first set from language key 6072. A later put of "@receiptname" in
        // this method decides the final value, because a HashMap keeps the last value per key.
        bindData.put("@receiptname", LanguageUtil.getInstance().get(6072));

        String hdate = "";
        String hno = "";
        String receiptNumber = "";
         
        if(saleCheck.getSaleH().getCheckLink() != null){
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
        } 
         
        //Receipt Number
        bindData.put("@receiptname", "Refund");
        bindData.put("@receiptnumber", receiptNumber);
        bindData.put("@checknumber", receiptNumber);
        bindData.put("@stationid", Configs.getPosCode());
        
        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);      	
         
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());
         
        //Item
        List<OrderItem> orderItemList = new ArrayList<>();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        // These three sums are built from the prorated per-line values below and feed the
        // subtotal, tax and amount-due keys at the end.
        Double totalDiscount = 0.0;
        Double totalSprice = 0.0;
        Double totalTax = 0.0;
        
        Double sprice, tax0, tax1, tax2, amt, discountAmt, orderDiscount;
        sprice = tax0 = tax1 = tax2 = amt = discountAmt = orderDiscount = 0.0;
        
        // Holds the salenum of the last kept line, so that set children without their own return
        // quantity can be tied to the returned parent just before them.
        String beforeSaleNum = null;
        for(SaleItem saleItem:saleItemList){
        	
            // items without a return qty are only kept as set menu children of the previous returned item
            if(saleItem.getReturnQty() == null || !(saleItem.getReturnQty() < 0)) {
                // Example: rows A (salenum S, returnQty -1, setitemSno 0), B (S, null, 1), C (S,
                // null, 2) and D (S, null, 0). A is kept and sets beforeSaleNum to S, B and C are
                // kept as its children, and D is skipped because its setitemSno is 0. A returnQty
                // of 0 counts as not returned.
                if(beforeSaleNum == null || !beforeSaleNum.equals(saleItem.getSalenum()) || saleItem.getSetitemSno() <= 0){
                    continue;
                }
            }
            // The per-line values are reset before each kept line, so nothing from a previous line
            // leaks into the sums.
            sprice = tax0 = tax1 = tax2 = amt = discountAmt = orderDiscount = 0.0;
            // A set-menu child kept without a return qty is returned in full, as the refund sale
            // reverses it (SaleBL.copySaleItemEntityForVoid).
            double returnQty = saleItem.getReturnQty() != null ? saleItem.getReturnQty() : -saleItem.getQty();
            
        	// A line whose whole quantity is returned uses its stored values. A partial return
        	// prorates them. Example: qty 2 with returnQty -2 takes amt, sprice and taxes as
        	// stored, while qty 4 with returnQty -1 takes a quarter of each.
        	if((saleItem.getQty() == Math.abs(returnQty))){
        		
        		amt = saleItem.getAmt();
        		sprice = saleItem.getSprice();
        		// On a full return, a null or negative tax, item discount or order discount counts
        		// as 0, so only positive stored values enter the sums.
        		tax0 = saleItem.getTax0() != null && saleItem.getTax0() > 0 ? saleItem.getTax0() : 0.0;
                tax1 = saleItem.getTax1() != null && saleItem.getTax1() > 0 ? saleItem.getTax1() : 0.0;
                tax2 = saleItem.getTax2() != null && saleItem.getTax2() > 0 ? saleItem.getTax2() : 0.0;
                discountAmt = saleItem.getDiscountAmt() != null && saleItem.getDiscountAmt() > 0 ? saleItem.getDiscountAmt() : 0.0;
                orderDiscount = saleItem.getOrderDiscount() != null && saleItem.getOrderDiscount() > 0 ? saleItem.getOrderDiscount() : 0.0;
        	}else{
        		
        		// Each value is divided by the sold quantity and multiplied by the returned
        		// quantity. Example: amt 40, qty 4 and returnQty -1 give 40 / 4 × 1 = 10. The tax
        		// and discount getters are passed straight into MonetaryCalculator on this path.
        		amt = new MonetaryCalculator(saleItem.getAmt()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
        		sprice = new MonetaryCalculator(saleItem.getSprice()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
        		tax0 = new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
                tax1 = new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
                tax2 = new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
                discountAmt = new MonetaryCalculator(saleItem.getDiscountAmt()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
                orderDiscount = new MonetaryCalculator(saleItem.getOrderDiscount()).divide(saleItem.getQty()).multiply(Math.abs(returnQty)).getValue();
        	}
        		
        	// The order discount, sprice and the three taxes are accumulated as positive values.
        	// They are negated only when the totals are formatted at the end.
        	totalDiscount += orderDiscount;
        	totalSprice += sprice;
        	totalTax += tax0 + tax1 +tax2;
        	
            OrderItem orderItem = new OrderItem();
            	
            orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            // The printed quantity is the return quantity (negative, or the negated sold quantity
            // for kept children). Price, amount, taxes, item discount and sprice are negated. The
            // order discount stays positive, matching how it is summed into totalDiscount.
            orderItem.setQty(returnQty);
            orderItem.setPrice(saleItem.getPrice() * -1.0);
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(amt * -1.0);
            orderItem.setTax0(tax0 * -1.0);
            orderItem.setTax1(tax1 * -1.0);
            orderItem.setTax2(tax2 * -1.0);
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(discountAmt * -1.0);
            orderItem.setOrderDiscount(orderDiscount);
            orderItem.setSprice(sprice * -1.0);
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            // Set-menu children of a refunded line are copied with their original sale values.
            // They are neither prorated nor negated.
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            // Modifiers of the refunded line are copied unchanged and bound to BasBL's daoSession,
            // the same as on the sale receipt.
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
            if(saleFlexgift != null){
            	OrderFlexgift orderFlexgift = new OrderFlexgift();
            	orderFlexgift.setHdate(saleFlexgift.getHdate());
            	orderFlexgift.setHno(hno);
            	orderFlexgift.setSno(saleFlexgift.getSno());
            	orderFlexgift.setSetitemSno(saleFlexgift.getSetitemSno());
            	orderFlexgift.setCardnum(saleFlexgift.getCardnum());
            	orderFlexgift.setAmountBalance(saleFlexgift.getAmountBalance());
            	orderFlexgift.setAppno(saleFlexgift.getAppno());
            	orderFlexgift.setExtData(saleFlexgift.getExtData());
            	orderFlexgift.setPointBalance(saleFlexgift.getPointBalance());
            	orderFlexgift.setChangePoint(saleFlexgift.getChangePoint());
            	orderFlexgift.setRefNo(saleFlexgift.getRefNo());
            	orderFlexgift.setAccessCode(saleFlexgift.getAccessCode());
            	orderFlexgift.setStatus(saleFlexgift.getStatus());
            	orderItem.setOrderFlexgiftInfo(orderFlexgift);
            }
            
            // Commission rows are copied without prorating, so a partial return still shows the
            // full commission values of the original line.
            List<SaleItemCommission> salecommissionList = saleItem.getSaleItemCommissions();
            List<OrderItemCommission> ordercommissionList = new ArrayList<OrderItemCommission>();
            if(salecommissionList != null){
            	for (SaleItemCommission salecommission : salecommissionList){
            		OrderItemCommission orderitemcomission = new OrderItemCommission();
	            	orderitemcomission.setHdate(salecommission.getHdate());
	            	orderitemcomission.setSno(salecommission.getSno());
	            	orderitemcomission.setCommissionAmount(salecommission.getCommissionAmount());
	            	orderitemcomission.setCommissionChargeAmount(salecommission.getCommissionChargeAmount());
	            	orderitemcomission.setCommissionRate(salecommission.getCommissionRate());
	            	orderitemcomission.setCommissionType(salecommission.getCommissionType());
	            	orderitemcomission.setEmpCode(salecommission.getEmpCode());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSeq(salecommission.getSeq());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSetitemSno(salecommission.getSetitemSno());
	            	
	            	ordercommissionList.add(orderitemcomission);
            	}
            	orderItem.setOrderItemCommissionList(ordercommissionList);
            }
            
            orderItemList.add(orderItem);
            // Updated only after a line is kept. Skipped rows never change which parent the
            // following children are compared against.
            beforeSaleNum = saleItem.getSalenum();
        }
        bindData.put("itemlist",orderItemList);
	
        
        //SaleAC
        List<OrderAC> orderACList = new ArrayList<>();
        // Payments printed on a refund are the check's new payments, the ones created for this
        // refund, not the original sale payments.
        List<SaleAC> saleACList = saleCheck.getNewSaleACs();

        for(SaleAC saleAC :saleACList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAC.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAC.getSno());
        	orderAC.setPosCode(saleAC.getPosCode());
        	orderAC.setCashdrawSection(saleAC.getCashdrawSection());
        	orderAC.setPaymentSection(saleAC.getPaymentSection());
        	orderAC.setIdtype(saleAC.getIdtype());
        	orderAC.setIdstr(saleAC.getIdstr());
        	orderAC.setAppType(saleAC.getAppType());
        	orderAC.setAppNum(saleAC.getAppNum());
        	orderAC.setAppDate(saleAC.getAppDate());
        	orderAC.setPayamt(saleAC.getPayamt());
        	orderAC.setExpdate(saleAC.getExpdate());
        	orderAC.setInmm(saleAC.getInmm());
        	orderAC.setCardname(saleAC.getCardname());
        	orderAC.setCardCompanySection(saleAC.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAC.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAC.getCardCompanyNo());
        	orderAC.setInCode(saleAC.getInCode());
        	orderAC.setInName(saleAC.getInName());
        	orderAC.setCardswip(saleAC.getCardswip());
        	orderAC.setPretip(saleAC.getPretip());
        	
        	orderAC.setCancelSno(saleAC.getCancelSno());
        	orderAC.setCancelEmp(saleAC.getCancelEmp());
        	orderAC.setModDate(saleAC.getModDate());
        	orderAC.setModEmp(saleAC.getModEmp());

    		// The approval type "2" rule negates these sections' amounts here as on sale receipts.
    		// Other sections keep the sign of the refund payment.
    		if((orderAC.getPaymentSection().equalsIgnoreCase("PY101")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY100")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY115")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY114"))) {
    			if (orderAC.getAppType().equalsIgnoreCase("2")) {
    				orderAC.setPayamt(Math.abs(saleAC.getPayamt()) * -1);
    			}
    		}
        	
        	// Refund payments use their in-memory detail (getSaleACDetailNonDB). A payment with
        	// only a stored detail row gets no OrderACDetail on this receipt.
        	if (saleAC.getSaleACDetailNonDB() != null){
        		SaleACDetail saleACDetail = saleAC.getSaleACDetailNonDB();
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		
        		orderACDetail.setDataAll(saleACDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	}
        	orderACList.add(orderAC);
        }

        bindData.put("orderaclist", orderACList);
        
       
      //Discount
        if(saleCheck.getTotalItemDiscount() > 0) {
            // When the check has an item discount, this block writes the check-level discount
            // keys. "@totaldiscount" is the negated item discount, and "@dcamt" is the check's
            // total discount as a positive value.
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalItemDiscount() * -1.0d));

            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDiscount()));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

            
        }
        
        // When the prorated order discounts sum above zero, this block overwrites the discount
        // keys from the check block above. The last put wins, so totals for the returned lines
        // take precedence. The subtotal, tax and amount due below come from the summed lines:
        // sprice 20, discount 2 and tax 1.8 give an amount due of (20 - 2 + 1.8) × -1 = -19.80.
        if(totalDiscount > 0) {
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalDiscount * -1.0d));

            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalDiscount));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

            
        }
        //SubTotal
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSprice * -1.0d ));

        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalTax * -1.0d));
        //Amount Due
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((totalSprice - totalDiscount + totalTax) * -1.0d));

        //*Date
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());
        // The refund receipt dates itself with the current time (the "@datetime" key just above),
        // not the sale's registration date.
        bindData.put("@agreementtext1", "I agree to pay above total amount");
        bindData.put("@agreementtext2", "according to card issuer agreement.");
        bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");


        // The CF121 settings row must exist, because its data20 is read without a null check.
        bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());

        return bindData;

    }

    public Map<String, Object> createBindDataForVoid(SaleCheck saleCheck, List<SaleAC> newSaleACList) throws Exception {

        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        
        bindData = makeCompanyInfoData(bindData);

        //Receipt
        bindData.put("@duplicate", saleCheck.isDuplicate() ? LanguageUtil.getInstance().get(5309) : " ");

        //Payment Time
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());

        // The receipt name comes from language key 6286, and the duplicate label from key 5309, or
        // a single space when the check is not a duplicate.
        bindData.put("@receiptname", LanguageUtil.getInstance().get(6286));
        
        String hdate = "";
        String hno = "";
        String receiptNumber = "";  
        
        if(saleCheck.getSaleH().getCheckLink() != null){
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
          
        } 
         
        bindData.put("@receiptnumber", receiptNumber);
        
        //kitchenname
        String kitchenname = LanguageUtil.getInstance().get(1445);
        // The kitchen label gets the localized text for key 1766 in parentheses. The order
        // ticket's void path uses key 6459 instead.
        kitchenname += String.format("(%s)", LanguageUtil.getInstance().get(1766));
        bindData.put("@kitchenname", kitchenname);
        // Rush is forced to an empty string, so a void ticket never prints the rush marker.
        bindData.put("@rushorder", "");
        String orderTime = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString();
        bindData.put("@ordertime", orderTime);
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber",receiptNumber);
        //*TableName
        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);
        //*ServerName
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());

        List<OrderItem> orderItemList = new ArrayList<>();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        
        // Item rows are copied with their stored signs. No quantity or amount is negated here,
        // unlike the order void path.
        for(SaleItem saleItem : saleItemList){
        	OrderItem orderItem = new OrderItem();
        	orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            orderItem.setQty(saleItem.getQty());
            orderItem.setPrice(saleItem.getPrice());
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(saleItem.getAmt());
            orderItem.setTax0(saleItem.getTax0());
            orderItem.setTax1(saleItem.getTax1());
            orderItem.setTax2(saleItem.getTax2());
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(saleItem.getDiscountAmt());
            orderItem.setOrderDiscount(saleItem.getOrderDiscount());
            orderItem.setSprice(saleItem.getSprice());
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            
            SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
            if(saleFlexgift != null){
            	OrderFlexgift orderFlexgift = new OrderFlexgift();
            	orderFlexgift.setHdate(saleFlexgift.getHdate());
            	orderFlexgift.setHno(hno);
            	orderFlexgift.setSno(saleFlexgift.getSno());
            	orderFlexgift.setSetitemSno(saleFlexgift.getSetitemSno());
            	orderFlexgift.setCardnum(saleFlexgift.getCardnum());
            	orderFlexgift.setAmountBalance(saleFlexgift.getAmountBalance());
            	orderFlexgift.setAppno(saleFlexgift.getAppno());
            	orderFlexgift.setExtData(saleFlexgift.getExtData());
            	orderFlexgift.setPointBalance(saleFlexgift.getPointBalance());
            	orderFlexgift.setChangePoint(saleFlexgift.getChangePoint());
            	orderFlexgift.setRefNo(saleFlexgift.getRefNo());
            	orderFlexgift.setAccessCode(saleFlexgift.getAccessCode());
            	orderFlexgift.setStatus(saleFlexgift.getStatus());
            	orderItem.setOrderFlexgiftInfo(orderFlexgift);
            }
            
            List<SaleItemCommission> salecommissionList = saleItem.getSaleItemCommissions();
            List<OrderItemCommission> ordercommissionList = new ArrayList<OrderItemCommission>();
            if(salecommissionList != null){
            	for (SaleItemCommission salecommission : salecommissionList){
            		OrderItemCommission orderitemcomission = new OrderItemCommission();
	            	orderitemcomission.setHdate(salecommission.getHdate());
	            	orderitemcomission.setSno(salecommission.getSno());
	            	orderitemcomission.setCommissionAmount(salecommission.getCommissionAmount());
	            	orderitemcomission.setCommissionChargeAmount(salecommission.getCommissionChargeAmount());
	            	orderitemcomission.setCommissionRate(salecommission.getCommissionRate());
	            	orderitemcomission.setCommissionType(salecommission.getCommissionType());
	            	orderitemcomission.setEmpCode(salecommission.getEmpCode());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSeq(salecommission.getSeq());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSetitemSno(salecommission.getSetitemSno());
	            	
	            	ordercommissionList.add(orderitemcomission);
            	}
            	orderItem.setOrderItemCommissionList(ordercommissionList);
            }
            orderItemList.add(orderItem);
        }
        
        bindData.put("itemlist",orderItemList);
        Log.d("devuser", "bindDataSize=>" + orderItemList.size());
        Log.d("devuser", "bindData=>" + orderItemList.toString());

        List<OrderAC> orderACList = new ArrayList<>();
        // The caller's list is iterated directly, so it must be non-null. An empty list leaves
        // "orderaclist" empty and "receivedPayAmt" absent.
        List<SaleAC> saleACList =  newSaleACList;
        
        for(SaleAC saleAC :saleACList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAC.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAC.getSno());
        	orderAC.setPosCode(saleAC.getPosCode());
        	orderAC.setCashdrawSection(saleAC.getCashdrawSection());
        	orderAC.setPaymentSection(saleAC.getPaymentSection());
        	orderAC.setIdtype(saleAC.getIdtype());
        	orderAC.setIdstr(saleAC.getIdstr());
        	orderAC.setAppType(saleAC.getAppType());
        	orderAC.setAppNum(saleAC.getAppNum());
        	orderAC.setAppDate(saleAC.getAppDate());
        	orderAC.setPayamt(saleAC.getPayamt());
        	orderAC.setExpdate(saleAC.getExpdate());
        	orderAC.setInmm(saleAC.getInmm());
        	orderAC.setCardname(saleAC.getCardname());
        	orderAC.setCardCompanySection(saleAC.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAC.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAC.getCardCompanyNo());
        	orderAC.setInCode(saleAC.getInCode());
        	orderAC.setInName(saleAC.getInName());
        	orderAC.setCardswip(saleAC.getCardswip());
        	orderAC.setPretip(saleAC.getPretip());
        	
        	orderAC.setCancelSno(saleAC.getCancelSno());
        	orderAC.setCancelEmp(saleAC.getCancelEmp());
        	orderAC.setModDate(saleAC.getModDate());
        	orderAC.setModEmp(saleAC.getModEmp());

    		// Approval type "2" payments in PY101, PY100, PY115 and PY114 print negative amounts.
    		// PY105 payments are negated whatever their approval type; for example, 30.0 prints as
    		// -30.0.
    		if((orderAC.getPaymentSection().equalsIgnoreCase("PY101")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY100")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY115")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY114"))) {
    			if (orderAC.getAppType().equalsIgnoreCase("2")) {
    				orderAC.setPayamt(Math.abs(saleAC.getPayamt()) * -1);
    			}
    		}else if(orderAC.getPaymentSection().equalsIgnoreCase("PY105")){
    			orderAC.setPayamt(Math.abs(saleAC.getPayamt()) * -1);
    		}
        	// The in-memory detail is preferred and the stored detail is the fallback, so a void
        	// just created in memory still prints its card detail.
        	SaleACDetail saleACDetail = saleAC.getSaleACDetailNonDB();
            if (saleACDetail == null) {
                saleACDetail = saleAC.getSaleACDetailInfo();
            }
            if (saleACDetail != null){
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		
        		orderACDetail.setDataAll(saleACDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	}
            // The signature follows the same preference. When one exists, an OrderSign is keyed
            // like the payment, given an id, and receives both the signature data and the image.
            SaleSign saleSign = saleAC.getSaleSignNonDB();
            if (saleSign == null) {
                saleSign = saleAC.getSaleSignInfo();
            }
            if (saleSign != null) {
                OrderSign orderSign = new OrderSign();
                orderSign.setHdate(orderAC.getHdate());
                orderSign.setHno(orderAC.getHno());
                orderSign.setPosCode(orderAC.getPosCode());
                orderSign.setSno(orderAC.getSno());
                orderSign.createId();

                orderSign.setSign(saleSign.getSign());
                orderSign.setSignImage(saleSign.getSignImage());

                orderAC.setOrderSignInfo(orderSign);
            }
        	orderACList.add(orderAC);
        }

        // "receivedPayAmt" is set only when the last payment in the list is cash (PY100), carrying
        // that payment's possibly negated amount. The key is absent otherwise.
        if(orderACList.size() > 0 && orderACList.get(orderACList.size() - 1).getPaymentSection().equals("PY100")){
            bindData.put("receivedPayAmt", orderACList.get(orderACList.size() - 1).getPayamt());
        }
        bindData.put("orderaclist", orderACList);

        //Total
        bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleH().getSprice()));
        // A null or zero item discount writes no discount keys. A negative total is flipped to
        // positive, so -4.0 and 4.0 both print 4.00.
        Double totalDisc = saleCheck.getTotalItemDiscount();
        if(totalDisc != null && totalDisc.doubleValue() != 0){
            totalDisc = totalDisc < 0 ? totalDisc * -1 : totalDisc;
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalDisc));
            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if(orDiscounList != null && orDiscounList.size() > 0) {

                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();

                // Here "@dcamt" is the check's total discount as stored, not negated, unlike the
                // sale receipt where it is multiplied by -1.
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(saleCheck.getTotalDiscount()).getValue()));
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

        }
        //SubTotal
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleAmount() - saleCheck.getTotalDiscount()));
        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalTax()));
        //Amount Due
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
        //*Date
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString());
        bindData.put("@agreementtext1", "I agree to pay above total amount");
        bindData.put("@agreementtext2", "according to card issuer agreement.");
        bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");
        

        // CF121 must exist, because data20 is read without a null check.
        bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());
        return bindData;
    }
    
    
    
    /**
     * Builds the receipt for voiding a refund. It uses the same item copy and totals as the sale
     * void, but the payments come from SaleAcRefund rows. Refund-payment signatures are not looked
     * up, and PY105 gets no extra negation. The duplicate label uses key 6287 and the receipt name
     * key 6286.
     */
    public Map<String, Object> createBindDataForRefundVoid(SaleCheck saleCheck, List<SaleAcRefund> newSaleAcRefundList) throws Exception {

        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        
        bindData = makeCompanyInfoData(bindData);

        //Receipt
        bindData.put("@duplicate", saleCheck.isDuplicate() ? LanguageUtil.getInstance().get(6287) : "");

        //Payment Time
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());

        bindData.put("@receiptname", LanguageUtil.getInstance().get(6286));
        
        String hdate = "";
        String hno = "";
        String receiptNumber = "";  
        
        if(saleCheck.getSaleH().getCheckLink() != null){
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
          
        } 
         
        bindData.put("@receiptnumber", receiptNumber);
           
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        //Check Number
        bindData.put("@checknumber",receiptNumber);
        //*TableName
        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);
        //*ServerName
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());

        List<OrderItem> orderItemList = new ArrayList<>();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        
        for(SaleItem saleItem : saleItemList){
        	OrderItem orderItem = new OrderItem();
        	orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            orderItem.setQty(saleItem.getQty());
            orderItem.setPrice(saleItem.getPrice());
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(saleItem.getAmt());
            orderItem.setTax0(saleItem.getTax0());
            orderItem.setTax1(saleItem.getTax1());
            orderItem.setTax2(saleItem.getTax2());
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(saleItem.getDiscountAmt());
            orderItem.setOrderDiscount(saleItem.getOrderDiscount());
            orderItem.setSprice(saleItem.getSprice());
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            
            SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
            if(saleFlexgift != null){
            	OrderFlexgift orderFlexgift = new OrderFlexgift();
            	orderFlexgift.setHdate(saleFlexgift.getHdate());
            	orderFlexgift.setHno(hno);
            	orderFlexgift.setSno(saleFlexgift.getSno());
            	orderFlexgift.setSetitemSno(saleFlexgift.getSetitemSno());
            	orderFlexgift.setCardnum(saleFlexgift.getCardnum());
            	orderFlexgift.setAmountBalance(saleFlexgift.getAmountBalance());
            	orderFlexgift.setAppno(saleFlexgift.getAppno());
            	orderFlexgift.setExtData(saleFlexgift.getExtData());
            	orderFlexgift.setPointBalance(saleFlexgift.getPointBalance());
            	orderFlexgift.setChangePoint(saleFlexgift.getChangePoint());
            	orderFlexgift.setRefNo(saleFlexgift.getRefNo());
            	orderFlexgift.setAccessCode(saleFlexgift.getAccessCode());
            	orderFlexgift.setStatus(saleFlexgift.getStatus());
            	orderItem.setOrderFlexgiftInfo(orderFlexgift);
            }
            
            List<SaleItemCommission> salecommissionList = saleItem.getSaleItemCommissions();
            List<OrderItemCommission> ordercommissionList = new ArrayList<OrderItemCommission>();
            if(salecommissionList != null){
            	for (SaleItemCommission salecommission : salecommissionList){
            		OrderItemCommission orderitemcomission = new OrderItemCommission();
	            	orderitemcomission.setHdate(salecommission.getHdate());
	            	orderitemcomission.setSno(salecommission.getSno());
	            	orderitemcomission.setCommissionAmount(salecommission.getCommissionAmount());
	            	orderitemcomission.setCommissionChargeAmount(salecommission.getCommissionChargeAmount());
	            	orderitemcomission.setCommissionRate(salecommission.getCommissionRate());
	            	orderitemcomission.setCommissionType(salecommission.getCommissionType());
	            	orderitemcomission.setEmpCode(salecommission.getEmpCode());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSeq(salecommission.getSeq());
	            	orderitemcomission.setEmpInfo(salecommission.getEmp());
	            	orderitemcomission.setSetitemSno(salecommission.getSetitemSno());
	            	
	            	ordercommissionList.add(orderitemcomission);
            	}
            	orderItem.setOrderItemCommissionList(ordercommissionList);
            }
            orderItemList.add(orderItem);
        }
        
        bindData.put("itemlist",orderItemList);
        Log.d("devuser", "bindDataSize=>" + orderItemList.size());
        Log.d("devuser", "bindData=>" + orderItemList.toString());

        List<OrderAC> orderACList = new ArrayList<>();
        List<SaleAcRefund> saleAcRefundList =  newSaleAcRefundList;
        
        // Each SaleAcRefund is mapped to an OrderAC with the same field set as sale payments, with
        // hno taken from the check link.
        for(SaleAcRefund saleAcRefund :saleAcRefundList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAcRefund.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAcRefund.getSno());
        	orderAC.setPosCode(saleAcRefund.getPosCode());
        	orderAC.setCashdrawSection(saleAcRefund.getCashdrawSection());
        	orderAC.setPaymentSection(saleAcRefund.getPaymentSection());
        	orderAC.setIdtype(saleAcRefund.getIdtype());
        	orderAC.setIdstr(saleAcRefund.getIdstr());
        	orderAC.setAppType(saleAcRefund.getAppType());
        	orderAC.setAppNum(saleAcRefund.getAppNum());
        	orderAC.setAppDate(saleAcRefund.getAppDate());
        	orderAC.setPayamt(saleAcRefund.getPayamt());
        	orderAC.setExpdate(saleAcRefund.getExpdate());
        	orderAC.setInmm(saleAcRefund.getInmm());
        	orderAC.setCardname(saleAcRefund.getCardname());
        	orderAC.setCardCompanySection(saleAcRefund.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAcRefund.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAcRefund.getCardCompanyNo());
        	orderAC.setInCode(saleAcRefund.getInCode());
        	orderAC.setInName(saleAcRefund.getInName());
        	orderAC.setCardswip(saleAcRefund.getCardswip());
        	orderAC.setPretip(saleAcRefund.getPretip());
        	
        	orderAC.setCancelSno(saleAcRefund.getCancelSno());
        	orderAC.setCancelEmp(saleAcRefund.getCancelEmp());
        	orderAC.setModDate(saleAcRefund.getModDate());
        	orderAC.setModEmp(saleAcRefund.getModEmp());

    		// Only the approval type "2" rule for the four sections applies here. PY105 refund
    		// payments keep their stored sign.
    		if((orderAC.getPaymentSection().equalsIgnoreCase("PY101")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY100")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY115")) ||
					(orderAC.getPaymentSection().equalsIgnoreCase("PY114"))) {
    			if (orderAC.getAppType().equalsIgnoreCase("2")) {
    				orderAC.setPayamt(Math.abs(saleAcRefund.getPayamt()) * -1);
    			}
    		}

        	// The in-memory refund detail is preferred over the stored one. The OrderACDetail
        	// receives the refund detail through its setDataAll overload for SaleAcRefundDetail.
        	SaleAcRefundDetail saleAcRefundDetail = saleAcRefund.getSaleAcRefundDetailNonDB();
            if (saleAcRefundDetail == null) {
            	saleAcRefundDetail = saleAcRefund.getSaleAcRefundDetailInfo();
            }
            if (saleAcRefundDetail != null){
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		orderACDetail.setDataAll(saleAcRefundDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	} 
            
        	orderACList.add(orderAC);
        }

        // As in the sale void, the cash amount is exposed only when the last refund payment is
        // PY100.
        if(orderACList.size() > 0 && orderACList.get(orderACList.size() - 1).getPaymentSection().equals("PY100")){
            bindData.put("receivedPayAmt", orderACList.get(orderACList.size() - 1).getPayamt());
        }
        bindData.put("orderaclist", orderACList);

        // The discount keys follow the sale void exactly: the absolute item discount, then the
        // first sale discount's label and the total discount without negation.
        Double totalDisc = saleCheck.getTotalItemDiscount();
        if(totalDisc != null && totalDisc.doubleValue() != 0){
            totalDisc = totalDisc < 0 ? totalDisc * -1 : totalDisc;
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalDisc));
            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if(orDiscounList != null && orDiscounList.size() > 0) {

                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();

                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(saleCheck.getTotalDiscount()).getValue()));
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }

        }
        //SubTotal
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleAmount() - saleCheck.getTotalDiscount()));
        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalTax()));
        //Amount Due
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalDue()));
        //*Date
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString());
        bindData.put("@agreementtext1", "I agree to pay above total amount");
        bindData.put("@agreementtext2", "according to card issuer agreement.");
        bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");
        

        bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());
        return bindData;
    }

	/**
	 * Merges repeated plain item lines in a finished map's "itemlist" into the first line with the
	 * same item code. A plain line has no set parent, no discount and no modifier, set-menu or
	 * kitchen-memo entries. The OrderItem objects are changed in place: the surviving line gains
	 * the others' qty, amt and ramt, and absorbed lines are flagged isSumQty and dropped. A null
	 * map, a missing key or a null list returns the map unchanged.
	 */
	public Map<String, Object> applySumQtyReceipt(
			Map<String, Object> bindDataMap) {
		if(bindDataMap == null)
			return bindDataMap;
		try{
			Object obj = bindDataMap.get("itemlist");
			if(obj == null)
				return bindDataMap;
			// The cast is unchecked. A list holding anything but OrderItem fails inside the loop,
			// where the catch below logs it.
			List<OrderItem> orderList = (List<OrderItem>)obj;
			if(orderList == null)
				return bindDataMap;
			List<OrderItem> nOrderList = new ArrayList<OrderItem>();
			for(OrderItem item:orderList){
				// A line already absorbed by an earlier line is left out of the new list.
				if(item.getIsSumQty())
					continue;
				// Set children, discounted lines and lines with modifiers, set-menu children or
				// kitchen memos are kept as separate rows and never absorb others, so their own
				// details stay on their own line.
				if(item.getSetitemSno() > 0){
					nOrderList.add(item);
					continue;
				}
				if(NumberConvertUtil.convertNullValue(item.getDiscountAmt()) != 0){
					nOrderList.add(item);
					continue;
				}
				if(item.getModifiermenuOrderItemList() != null && item.getModifiermenuOrderItemList().size() > 0){
					nOrderList.add(item);
					continue;
				}
				if(item.getSetmenuOrderItemList() != null && item.getSetmenuOrderItemList().size() > 0){
					nOrderList.add(item);
					continue;
				}
				if(item.getOrderKitchenmemoList() != null && item.getOrderKitchenmemoList().size() > 0){
					nOrderList.add(item);
					continue;
				}
				// Only lines with a higher sno are candidates, so each group collapses into its
				// lowest-sno line and a pair is never merged twice. Candidates must be plain by
				// the same rules.
				for(OrderItem targetItem:orderList){
					if(item.getSno() >= targetItem.getSno())
						continue;
					if(targetItem.getSetitemSno() > 0)
						continue;
					if(NumberConvertUtil.convertNullValue(targetItem.getDiscountAmt()) != 0)
						continue;
					if(targetItem.getModifiermenuOrderItemList() != null && targetItem.getModifiermenuOrderItemList().size() > 0)
						continue;
					if(targetItem.getSetmenuOrderItemList() != null && targetItem.getSetmenuOrderItemList().size() > 0)
						continue;
					if(targetItem.getOrderKitchenmemoList() != null && targetItem.getOrderKitchenmemoList().size() > 0)
						continue;
					
					// Example: sno 1 (code X, qty 1, amt 5) and sno 3 (code X, qty 2, amt 10) make
					// sno 1 print qty 3 and amt 15, while sno 3 is flagged and dropped. Values are
					// passed through NumberConvertUtil.convertNullValue before adding.
					if(item.getItemCode().equals(targetItem.getItemCode())){
						item.setQty(NumberConvertUtil.convertNullValue(item.getQty())+NumberConvertUtil.convertNullValue(targetItem.getQty()));
						item.setAmt(NumberConvertUtil.convertNullValue(item.getAmt())+NumberConvertUtil.convertNullValue(targetItem.getAmt()));
						item.setRamt(NumberConvertUtil.convertNullValue(item.getRamt())+NumberConvertUtil.convertNullValue(targetItem.getRamt()));
						
						targetItem.setIsSumQty(true);
					}
				}
				nOrderList.add(item);
			}
			// The map is updated only after the whole list is processed. If an exception occurs
			// first, the old list stays in the map, but lines already merged keep their changed
			// values and flags.
			bindDataMap.put("itemlist", nOrderList);
		} catch (Exception e) {
			// Failures are logged and swallowed, so callers always get the map back and printing
			// continues.
			LogHelper.exception(e);
		}
		return bindDataMap;
	}

    /**
     * Returns the discount label for the first discount of a check. The section's BasD row must
     * exist, because its name is read before any branch, even for DT100.
     */
    private String makeDCType(String discSection, Double discountRate) throws Exception{
        BasD basd = BasBL.getInstance().getBasDByBasId(discSection);
        // Only the first space-separated word of the section's name is examined. For example, a
        // name "15% Off" gives "15%".
        String dctype = basd.getName().split(" ")[0];
        String result;

        // For DT100 with a positive rate, the rate is printed with at most two decimals: 12.5
        // gives "12.5" and 10.0 gives "10", wrapped in the percent label. A null or zero rate
        // falls back to the flat label.
        if("DT100".equals(discSection)){

            if(discountRate != null && discountRate > 0){
                DecimalFormat df = new DecimalFormat("#####0.##");
                String number = df.format(discountRate);
                result = "할인(".concat(number).concat("%) :");

            }else
                result = "현금  할인 :";

        }else if (dctype.contains("%")){
            // Other sections get the percent label when the first word of their name contains "%",
            // using that word as shown. Names without "%" get the flat label.
            result = "할인(".concat(dctype).concat(") :");
        }else {
            result = "현금  할인 :";
        }

        return result;

    }

    /**
     * Builds the void receipt for one payment of an open order. The payment printed is the cancel
     * record returned by OrderACBL.getCancelAC for the given payment. The check's own current
     * items are changed: positive quantities and their amounts are negated in place, and its
     * new-item list is replaced by an empty one. Subtotal, tax and amount due are the check's
     * totals negated.
     */
    public Map<String, Object> createBindDataForVoid(OrderCheck orderCheck, OrderAC orderAC) throws Exception {
         Map<String, Object> bindData = new HashMap<>();
         BasBL _basBL = BasBL.getInstance();
         _basBL.getBasDByBasId("CF100");
        
         bindData = makeCompanyInfoData(bindData);        
         bindData.put("@paymenttime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());
         
         String hdate = orderCheck.getOrderH().getHdate();
         String hno = orderCheck.getOrderH().getHno();		
 		 String receiptNumber = hdate+"_"+hno;
 		 bindData.put("@receiptnumber", receiptNumber);
         //StationID
         String stationId = Configs.getPosCode();
         bindData.put("@stationid", stationId);
         
         // The localized receipt name from key 5373 is put first and then replaced by "Void" on
         // the next line, because the map keeps the last value.
         bindData.put("@receiptname", LanguageUtil.getInstance().get(5373));
         bindData.put("@receiptname", "Void");
         bindData = makeTableNameData(orderCheck.getBusiSection(), orderCheck.getOrderH().getTab(), bindData);
         bindData.put("@servername", orderCheck.getOrderH().getServingEmpInfo().getName0());
 		

         List<OrderAC> cancelAcList = new ArrayList<>();
         // Only the cancel record is printed, wrapped in a one-element list, not the original
         // payment.
         OrderAC cancelAc = 	OrderACBL.getInstance().getCancelAC(orderAC);
         cancelAcList.add(cancelAc);

         List<OrderItem> orderItemList = new ArrayList<>();
         List<OrderItem> newOrderItemList = new ArrayList<>();

         // The check's new-item list becomes the empty list created above, so unsent items are
         // dropped from the check itself.
         orderCheck.setNewOrderItem(newOrderItemList);
         for(OrderItem orderItem:orderCheck.getCurrentOrderItemList()){
             orderItem.setisOrderedItem(false);
             // Positive lines are negated in place. For example, qty 2 and amt 20 become -2.00 and
             // -20.0. Lines already at zero or below are added as they are. The items placed in
             // "itemlist" are the check's own objects, not copies.
             if(orderItem.getQty() > 0){
                 orderItem.setQty(new MonetaryCalculator(orderItem.getQty()).multiply(-1.0).getValueWithScale(2));
                 orderItem.setAmt(orderItem.getAmt() * -1.0);
             }
             orderItemList.add(orderItem);
         }

         bindData.put("itemlist",orderItemList);
         bindData.put("@total",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getOrderH().getSprice()));
       
         bindData.put("orderaclist",cancelAcList);
         
 		//SubTotal
         bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((orderCheck.getOrderAmount() - orderCheck.getTotalDiscount()) * -1.0 ));
         
         //Tax
         bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalTax() * -1.0));

         //Amount Due
         bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCheck.getTotalDue() * -1.0));
         
         //*Date
         bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(orderCheck.getOrderH().getModDate(), 2, 2).toString());
        
         bindData.put("@agreementtext1", "I agree to pay above total amount");
         bindData.put("@agreementtext2", "according to card issuer agreement.");
         bindData.put("@agreementtext3", "(Merchant agreement if credit voucher)");
         
         bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());


         return bindData;
     }

	/**
	 * Builds a clock-in or clock-out slip. The flag chooses the fixed label, the memo (start or
	 * end) and the time (actual start or end). empWork and its employee must be non-null, and the
	 * chosen time must be set for the formatter.
	 */
	public Map<String, Object> createBindData(EmpWork empWork,
			boolean isClockIn) throws Exception {
		Map<String, Object> bindData = new HashMap<>(); 
		Integer dateType = 2;
		if (isClockIn){
			bindData.put("@timetype", "Clock In");
	   		bindData.put("@employeename", empWork.getEmp().getName0());
	   		// The memo is concatenated as is, so a missing memo prints as " Memo : null".
	   		bindData.put("@memo", " Memo : " + empWork.getStartMemo());
	   		bindData.put("@timedate",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(empWork.getRWorkStart(), dateType, dateType).toString()); 
		} else {
			bindData.put("@timetype", "Clock Out");
			bindData.put("@employeename", empWork.getEmp().getName0());
	   		bindData.put("@memo", " Memo : " + empWork.getEndMemo());
	   		bindData.put("@timedate",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(empWork.getRWorkEnd(), dateType, dateType).toString());
		}
		return bindData;
	}

	/**
	 * Builds a break-in or break-out slip. The employee name comes from the current work record,
	 * while the memo and time come from the break record selected by the flag.
	 */
	public Map<String, Object> createBindData(EmpWork currentEmpWork,
			EmpBreak empBreak, boolean isBreakIn) throws Exception {
		Map<String, Object> bindData = new HashMap<>(); 
		Integer dateType = 2;
		if (isBreakIn){
			bindData.put("@timetype", "BreakIn");
	   		bindData.put("@employeename", currentEmpWork.getEmp().getName0());
	   		bindData.put("@memo", " Memo : " + empBreak.getStartMemo());
	   		bindData.put("@timedate",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(empBreak.getRBreakStart(), dateType, dateType).toString()); 
		} else {
			bindData.put("@timetype", "BreakOut");
			bindData.put("@employeename", currentEmpWork.getEmp().getName0());
	   		bindData.put("@memo", " Memo : " + empBreak.getEndMemo());
	   		bindData.put("@timedate",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(empBreak.getRBreakEnd(), dateType, dateType).toString());
		}
		return bindData;
	}

	/**
	 * Builds an employee schedule or working-hours slip from ready-made day rows and minute
	 * totals. The flag chooses the title, and it also decides whether the date range is printed:
	 * schedules get null start and end dates.
	 */
	public Map<String, Object> createBindData(boolean isEmpSchhedule, Emp emp, List<RowItem> rowItemData, 
			int tempWorkTime, int tempBreakTime, String startDate, String endDate) throws Exception {
		Map<String, Object> bindData = new HashMap<>(); 

        bindData.put("@employeename", emp.getName0());
        bindData.put("@jobgroup", emp.getEmpGrp().getName());
        //Receipt Name	
        if( isEmpSchhedule ){ 
        	bindData.put("@receiptname", "Employee Schedule");
        } else {
        	bindData.put("@receiptname", "Working Hours");
        }
        // Storing null instead of leaving the key out lets the template see the key with no value
        // for schedule slips.
        bindData.put("@startingdate", isEmpSchhedule ? null : startDate);
        bindData.put("@endingdate", isEmpSchhedule ? null : endDate);
        if( rowItemData!=null ){
        	bindData.put("daylist", rowItemData);
        }
        // Minute totals are converted by DateUtil.convertFromMinsToTimeType. The overtime and
        // double-time keys are put with null values.
        bindData.put("@normalhours", DateUtil.convertFromMinsToTimeType(tempWorkTime));
        bindData.put("@breakhours", DateUtil.convertFromMinsToTimeType(tempBreakTime));
        bindData.put("@overtimehours", null);
        bindData.put("@doubletimehours", null);
        // The total is work minus break minutes; for example, 480 - 30 = 450 minutes, then
        // converted like the other totals.
        bindData.put("@total", DateUtil.convertFromMinsToTimeType(tempWorkTime - tempBreakTime));
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());
        bindData.put("@footer",BasBL.getInstance().getBasDByBasId("CF121").getData20());
		return bindData;
	}

	/**
	 * Builds an appointment schedule slip. The rows go under "appointmentlist" instead of
	 * "daylist", and the hour keys are all null.
	 */
	public Map<String, Object> createBindData(Emp emp,
			List<RowItem> rowItemData, int tempWorkTime, int tempBreakTime,
			String startDate, String endDate) throws Exception {
		
		Map<String, Object> bindData = new HashMap<>(); 

        bindData.put("@employeename", emp.getName0());
        bindData.put("@jobgroup", emp.getEmpGrp().getName());
        bindData.put("@receiptname", "Appointment Schedule");
        bindData.put("@startingdate", startDate);
        bindData.put("@endingdate", endDate);
        if( rowItemData!=null ){
        	bindData.put("appointmentlist", rowItemData);
        }
        bindData.put("@normalhours", null);
        bindData.put("@breakhours", null);
        bindData.put("@overtimehours", null);
        bindData.put("@doubletimehours", null);
        // Unlike the work slip, the total is the raw tempWorkTime number as text, with no
        // minute-to-time conversion.
        bindData.put("@total", String.valueOf(tempWorkTime));
        bindData.put("@datetime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());
        bindData.put("@footer",BasBL.getInstance().getBasDByBasId("CF121").getData20());
		return bindData;
	}
	
    /**
     * Builds a cash-count slip. The first entry of unitList is removed and bound as "userInput",
     * and the rest go under "unitlist". The caller's list is shortened by one, and an empty list
     * makes remove(0) throw IndexOutOfBoundsException.
     */
    public Map<String, Object> createBindData(List<String> unitList, Double totalamt) throws Exception {
    	Map<String, Object> bindData = new HashMap<String, Object>();
    	    	
        // The cashier line joins the logged-in employee's name and the name of the configured cash
        // drawer section. Both lookups must return a row.
        String empName = EmployeeBL.getInstance().getEmpByEmpCode(Configs.getEmpCode()).getName0();
        String cashdraw = BasBL.getInstance().getBasDByBasId(Configs.getCashDrawSection()).getName();
        bindData.put("@cashierinfo", empName + " / " + cashdraw);
        Integer longDate = 2;
    	bindData.put("@time",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), longDate, longDate).toString());
        
    	String userInput = unitList.remove(0);
    	bindData.put("userInput", userInput);
    	
    	bindData.put("unitlist", unitList);
    	
    	List<BasD> cashUnitList = BasBL.getInstance().getCashUnitList();
    	// The list from BasBL.getCashUnitList is reversed in place before it is bound, so the
    	// template prints the units in the opposite of the stored order.
    	Collections.reverse(cashUnitList);
    	bindData.put("cashUnitList", cashUnitList);
    	
    	bindData.put("@totalamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalamt));
    	return bindData;
    }

    /**
     * Copies a precomputed cashier-out report into print keys. The sections are payment totals by
     * tender, other cash activity, estimated and actual register balances, the difference, and a
     * gift card summary. Every section object, and every count it exposes, must be non-null,
     * because they are dereferenced and converted with toString directly. isEndOfDay changes only
     * the title.
     */
    public Map<String, Object> createBindData(CashierOutReport cashieroutReportData, boolean isEndOfDay) throws Exception {
        Map<String, Object> bindData = new HashMap<String, Object>();
        List<CashierOutReportByCashiersInfo> cashierInfoList = cashieroutReportData.getCashierOutReportByCashiersInfoList();
        CashierOutReportByPaymentSection paymentSection = cashieroutReportData.getCashierOutReportByPaymentSection();
        CashierOutReportByOtherActivity otherActivity = cashieroutReportData.getCashierOutReportByOtherActivity();
        CashierOutReportByBeginBalance beginBalance = cashieroutReportData.getCashierOutReportByBeginBalance();
        CashierOutReportByActualBalance actualBalance = cashieroutReportData.getCashierOutReportByActualBalance();
        CashierOutReportByBalanceDifference balanceDifference = cashieroutReportData.getCashierOutReportByBalanceDifference();
        CashierOutReportByGiftCardSummary giftcardSummary = cashieroutReportData.getCashierOutReportByGiftCardSummary();
        
        //EOD의 경우 Daily Cashier Out Report 표시
        if(isEndOfDay){
        	// End-of-day reports and ordinary cashier-outs share one template. They differ only in
        	// this title string.
        	bindData.put("@cashierOutTitle", "DailyCashierOut Report");
        }
        //일반 Cashierout의 경우 Cashier Out Report 표시
        else{
        	bindData.put("@cashierOutTitle", "Cashier Out Report");
        }

        bindData.put("cashierinfolist", cashierInfoList);
        // The tendered amount and "@payunittotal" further down both come from get_Asum.
        bindData.put("@tenderedfromsales", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Asum()));
        bindData.put("@abctotal", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Aabcd_total()));

        bindData.put("@cashunit", "a. ".concat(LanguageUtil.getInstance().get(1584))); //현금
        // Counts are put as plain numbers converted with toString, without currency formatting.
        bindData.put("@cashcnt",  paymentSection.get_Aa_cash_cnt().toString());
        bindData.put("@cash_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Aa_cash()));

        bindData.put("@checkunit", "b. ".concat(LanguageUtil.getInstance().get(1586))); //수표
        bindData.put("@checkcnt", paymentSection.get_Ab_check_cnt().toString());
        bindData.put("@check_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ab_check()));
        // 카드 전체
        bindData.put("@cardunit", "c. ".concat(LanguageUtil.getInstance().get(5198))); //카드
        bindData.put("@cardcnt", paymentSection.get_Ac_card_cnt().toString());
        bindData.put("@card_amouont", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ac_card())); 
        // SubTotal c1
        bindData.put("@credit_cardunit", "  c-1. ".concat("Credit Card")); //카드
        bindData.put("@credit_cardcnt", paymentSection.get_Aca_card_cnt().toString());
        bindData.put("@credit_card_amouont", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Aca_card()));
        // SubTotal c2
        bindData.put("@offline_cardunit", "  c-2. ".concat("Offline C.C.")); //카드
        bindData.put("@offline_cardcnt", paymentSection.get_Acb_offline_card_cnt().toString());
        bindData.put("@offline_card_amouont", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Acb_offline_card())); 

        bindData.put("@debitunit", "d. ".concat(LanguageUtil.getInstance().get(6370))); // 체크카드
        bindData.put("@debitcnt", paymentSection.get_Ad_debit_cnt().toString());
        bindData.put("@debit_amouont", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ad_debit())); 
        
        bindData.put("@giftunit", "e. ".concat(LanguageUtil.getInstance().get(1735))); // 상품권
        bindData.put("@giftcnt", paymentSection.get_Ae_giftcard_cnt().toString());
        bindData.put("@gift_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ae_giftcard()));

        bindData.put("@houseunit", "f. ".concat(LanguageUtil.getInstance().get(1644))); // 외상전표
        bindData.put("@housecnt", paymentSection.get_Af_houseaccount_cnt().toString());
        bindData.put("@house_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Af_houseaccount()));
        bindData.put("@pointunit", "g. ".concat(LanguageUtil.getInstance().get(5308)));
        bindData.put("@pointcnt", paymentSection.get_Ag_point_cnt().toString());
        bindData.put("@point_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ag_point()));
        
        //userInput
        List<BtnLoc> btnLocList = BasBL.getInstance().getPaymentTypeBtnList();
        // The three optional payment lines are shown only when a payment button with function code
        // FL187, FL188 or FL189 exists in BasBL's payment button list. Matching ignores case.
        boolean isUserPayment1 = false;
        boolean isUserPayment2 = false;
        boolean isUserPayment3 = false;
        for(BtnLoc btnLoc:btnLocList){
        	if("FL187".equalsIgnoreCase(btnLoc.getFuncCode())){
        		isUserPayment1 = true;
        	}
        	if("FL188".equalsIgnoreCase(btnLoc.getFuncCode())){
        		isUserPayment2 = true;
        	}
        	if("FL189".equalsIgnoreCase(btnLoc.getFuncCode())){
        		isUserPayment3 = true;
        	}
        }
        if(isUserPayment1){
        	String userPaymentName;
        	// The name set in userInputLang wins. An empty or missing one falls back to the
        	// default language text for the same key.
        	if(StringUtils.isEmpty((LanguageUtil.getInstance().userInputLang.get(7135)))){
    			userPaymentName = LanguageUtil.getInstance().get(7135);
    		} else {
    			userPaymentName = LanguageUtil.getInstance().userInputLang.get(7135);
    		}
        	bindData.put("@userpayment1unit", "h. ".concat(userPaymentName));
        	bindData.put("@userpayment1cnt", paymentSection.get_Ah_usrepayment1_cnt().toString());
        	bindData.put("@userpayment1_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ah_userpayment1()));
        }
        if(isUserPayment2){
        	String userPaymentName;
        	if(StringUtils.isEmpty((LanguageUtil.getInstance().userInputLang.get(7136)))){
    			userPaymentName = LanguageUtil.getInstance().get(7136);
    		} else {
    			userPaymentName = LanguageUtil.getInstance().userInputLang.get(7136);
    		}
        	
        	// Letters are assigned in order over the buttons present. With all three, the labels
        	// are h, i and j. With only FL188 and FL189, the second line gets "h." and the third
        	// "i.", so the list stays gapless.
        	if(isUserPayment1){
    			bindData.put("@userpayment2unit", "i. ".concat(userPaymentName));
        	}else{
        		bindData.put("@userpayment2unit", "h. ".concat(userPaymentName));
        	}
        	
        	bindData.put("@userpayment2cnt", paymentSection.get_Ah_usrepayment2_cnt().toString());
        	bindData.put("@userpayment2_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ah_userpayment2()));
        }
        if(isUserPayment3){
        	String userPaymentName;
        	if(StringUtils.isEmpty((LanguageUtil.getInstance().userInputLang.get(7137)))){
    			userPaymentName = LanguageUtil.getInstance().get(7137);
    		} else {
    			userPaymentName = LanguageUtil.getInstance().userInputLang.get(7137);
    		}
        	
        	// The third line's letter counts how many of the first two lines are shown: none gives
        	// h, one gives i, both give j.
        	if(isUserPayment1){
        		if(isUserPayment2){
        			bindData.put("@userpayment3unit", "j. ".concat(userPaymentName));
        		}else{
        			bindData.put("@userpayment3unit", "i. ".concat(userPaymentName));
        		}
        	}else{
        		if(isUserPayment2){
        			bindData.put("@userpayment3unit", "i. ".concat(userPaymentName));
        		}else{
        			bindData.put("@userpayment3unit", "h. ".concat(userPaymentName));
        		}
        	}
        	
        	bindData.put("@userpayment3cnt", paymentSection.get_Ah_usrepayment3_cnt().toString());
        	bindData.put("@userpayment3_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ah_userpayment3()));
        }
        
        bindData.put("@payunittotal", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Asum())); 
        //Sales Data
        bindData.put("@itemsalesamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_itemSalesAmount())); // 판매금액
        bindData.put("@itemdiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_itemDiscount())); // 메뉴할인
        bindData.put("@tax1",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_tax1()));
        bindData.put("@tax2",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_tax2()));
        bindData.put("@tax3",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_tax3()));
        bindData.put("@discount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_discount())); // 전체 할인금액
        bindData.put("@gratuity",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_gratuity()));
        bindData.put("@tiptax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_A_tiptax()));

        // Other Activity
        bindData.put("@otheractivity", (""));
        bindData.put("@cashin", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_cashInSum())); // CASH IN
        bindData.put("@cashout", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_cashOutSum())); //CASH OUT
        bindData.put("@refundcash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_refundCashSum())); //환불-Cash
        bindData.put("@refundcreditcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_refundCardSum())); //환불-Card
        bindData.put("@refundgiftcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_refundFlexGiftCardSum())); //환불-상품권
        bindData.put("@housecash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_houseAccountCashSum())); //외상전표결재-현금
        bindData.put("@housecheck", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_houseAccountCheckSum())); //외상전표정산-수표
        bindData.put("@housecard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_houseAccountCardSum())); //외상전표결재-카드
        bindData.put("@othercash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_Ba_cashSum())); //기타활동-Cash
        bindData.put("@othercheck", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_Bb_checkSum())); //기타활동-Check
        bindData.put("@othercreditcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_Bc_cardSum())); //기타활동-Card
        bindData.put("@otherdebit", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_Bd_debitSum())); //기타활동-Debit
        bindData.put("@othertotal", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(otherActivity.get_B_total())); //합계

        //Estimated Balance In Register
        bindData.put("@beginningbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_C_beginningBalance())); //Beginning balance
        bindData.put("@estimatedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_D_EstimatedAmountInRegister())); // Estimated balance in register
        bindData.put("@estimatedbalancecash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_Da_cash())); //Cash
        bindData.put("@estimatedbalancecheck", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_Db_check())); //Check
        bindData.put("@estimatedbalancecard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_Dc_card())); //Card 
        bindData.put("@estimatedbalancedebit", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_Dd_debit())); //Debit
        bindData.put("@e1cash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_De1_cash()));
        bindData.put("@e2check", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_De2_check()));
        bindData.put("@e3card", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_De3_card()));
        bindData.put("@estimatedbalancetotal", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(beginBalance.get_D_total())); 
 
        //Actual Amount In Register
        bindData.put("@actualamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_E_actualAmountInRegister()));
        bindData.put("unitrowlist", actualBalance.getCashierOutUnitRowList());
        
        bindData.put("@actualtotalcash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_Ea_totalCash()));
        bindData.put("@actualtotalcheck", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_Eb_totalCheck()));
        bindData.put("@actualtotalcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_Ec_totalCard()));
        bindData.put("@actualtotaldebit", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_Ed_totalDebit()));
        bindData.put("@actualtotal", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(actualBalance.get_E_total()));

        //Balance difference
        bindData.put("@balancediffrence", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_F_balanceDifference())); //Balance difference 
        bindData.put("@balancedifferencecash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_Fa_cashDifference()));
        bindData.put("@balancedifferencecheck", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_Fb_checkDifference() ));
        bindData.put("@balancedifferencecard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_Fc_cardDifference()));
        bindData.put("@balancedifferencedebit", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_Fd_debitDifference()));
        bindData.put("@space", (" "));
        // Only a positive total difference prints "Over". Zero and negative totals both print
        // "Short", and the amount key carries the signed value.
        if(balanceDifference.get_F_total() > 0) {
            bindData.put("@shtovr", "Over");
        }
        else {
            bindData.put("@shtovr", "Short");
        }
        bindData.put("@shtovramt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balanceDifference.get_F_total()));
        
        // Gift Card Summary
        bindData.put("@giftcardactivation", "- Gift Card Activation");
        // Gift card counts are turned into strings by concatenating with "", so a null count
        // prints as "null".
        bindData.put("@giftcardactivationcnt", "" + giftcardSummary.getHGiftCardActivationCnt());
        bindData.put("@giftcardactivationamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(giftcardSummary.getHGiftCardActivation()));
        bindData.put("@giftcardrecharge", "- Gift Card Recharge");
        bindData.put("@giftcardrechargecnt", "" + giftcardSummary.getHGiftCardRechargeCnt());
        bindData.put("@giftcardrechargeamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(giftcardSummary.getHGiftCardRecharge()));
        bindData.put("@giftcarddisposal", "- Gift Card Disposal");
        bindData.put("@giftcarddisposalcnt", "" + giftcardSummary.getHGiftCardDisposalCnt());
        bindData.put("@giftcarddisposalamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(giftcardSummary.getHGiftCardDisposal()));
        bindData.put("@giftcardsales", "- Gift Card Sales");
        // The gift card sales line reuses the gift card tender count and amount from the payment
        // section, so it always matches line e of the tender list.
        bindData.put("@giftcardsalescnt", paymentSection.get_Ae_giftcard_cnt().toString());
        bindData.put("@giftcardsalesamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(paymentSection.get_Ae_giftcard()));

        return bindData;
	}
	
	/**
	 * Builds a cash in or cash out slip from values the caller has already prepared. The amount is
	 * put as given, without currency formatting, and the employee is the currently configured one.
	 */
	public Map<String, Object> createBindData(String payMode, String pagDlgSelectedItemName, String amount, String memo) throws Exception {
		Map<String, Object> bindData = new HashMap<>();
		
		String empName = EmployeeBL.getInstance().getEmpByEmpCode(Configs.getEmpCode()).getName0();
		bindData.put("@paytype", payMode);
		bindData.put("@employeename", empName);
		bindData.put("@paytypename", pagDlgSelectedItemName);
		bindData.put("@memo", "Memo : " + memo);
		bindData.put("@currencyvalue", amount);
		bindData.put("@date", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new java.util.Date(), 2, 2).toString());
		return bindData;
	}

	/**
	 * Builds a waiting ticket with the store header plus the reservation's number, memo and
	 * customer name.
	 */
	public Map<String, Object> createBindData(Reservation ret) throws Exception {
		Map<String, Object> bindData = new HashMap<>();
		
		bindData = makeCompanyInfoData(bindData);
		
		bindData.put("@waitno", ret.getHno());
		bindData.put("@waitmemo", ret.getMemo());
		bindData.put("@person", ret.getCustomerName());
		// The modification date is put as the raw object, not formatted, so the template decides
		// how it appears.
		bindData.put("@waitdate", ret.getModDate());

		return bindData;
	}	
	
	/**
	 * Builds a tip-adjust receipt. The sale items are reloaded on the check, the payments are read
	 * fresh from SaleBL without cancelled rows, and the amount due includes the header's total
	 * tip. Items carry set-menu children and modifiers but no gift-card or commission details. The
	 * gratuity argument is not read; the printed tip comes from the sale header.
	 */
	public Map<String, Object> createBindDataForTip(SaleCheck saleCheck, SaleAC saleac, String gratuityType, Double gratuity) throws Exception {
        Map<String, Object> bindData = new HashMap<>();
        BasBL _basBL = BasBL.getInstance();
        
        bindData = makeCompanyInfoData(bindData);

        String hdate = "";
        String hno = "";
        String receiptNumber = "";  
        
        if(saleCheck.getSaleH().getCheckLink() != null){
          hdate = saleCheck.getSaleH().getCheckLink().substring(0,8);     
          hno = saleCheck.getSaleH().getCheckLink().substring(8);
          receiptNumber = hdate + "_" + hno; 
          
        } 
         
        bindData.put("@receiptnumber", receiptNumber);
        
        //StationID
        String stationId = Configs.getPosCode();
        bindData.put("@stationid", stationId);
        
        // As on the single-payment receipt, PY103 and PY105 add corporate and branch ids from
        // CF130 through defaultApp.basBL.
        if("PY103".equals(saleac.getPaymentSection())||"PY105".equals(saleac.getPaymentSection()))
        {
            BasD basD = defaultApp.basBL.getBasDByBasId("CF130");
            String corporateid = basD.getData11();
            String branchid = basD.getData12();
            bindData.put("@corporateid", corporateid);
            bindData.put("@branchid", branchid);
        }
        //Check Number
        bindData.put("@checknumber",receiptNumber);
        //Receipt Name
        bindData.put("@receiptname", "Tip Adjust");

        bindData = makeTableNameData(saleCheck.getBusiSection(),saleCheck.getSaleH().getTab(), bindData);
        
        bindData.put("@servername", saleCheck.getSaleH().getServingEmpInfo().getName0());
        
        List<OrderItem> orderItemList = new ArrayList<>();
        // The check's current sale items are rebuilt before reading, so the printed rows reflect
        // whatever setCurrentSaleItemList loads.
        saleCheck.setCurrentSaleItemList();
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        
        for(SaleItem saleItem : saleItemList){
        	OrderItem orderItem = new OrderItem();
        	orderItem.setHdate(hdate);
            orderItem.setHno(hno);
            orderItem.setPosCode(saleItem.getPosCode());
            orderItem.setSno(saleItem.getSno());
            orderItem.setSetitemSno(saleItem.getSetitemSno());
            orderItem.setItemCode(saleItem.getItemCode());
            orderItem.setItemName(saleItem.getItemName());
            orderItem.setSetitemcode(saleItem.getSetItemCode()); 
            orderItem.setQty(saleItem.getQty());
            orderItem.setPrice(saleItem.getPrice());
            orderItem.setSetitemAddPrice(saleItem.getSetItemAddPrice());
            orderItem.setModifierAddPrice(saleItem.getModifierAddPrice());
            orderItem.setAmt(saleItem.getAmt());
            orderItem.setTax0(saleItem.getTax0());
            orderItem.setTax1(saleItem.getTax1());
            orderItem.setTax2(saleItem.getTax2());
            orderItem.setDcName(saleItem.getDcName());
            orderItem.setDiscountSection(saleItem.getDiscountSection());
            orderItem.setDiscountType(saleItem.getDiscountType());
            orderItem.setDiscountAmt(saleItem.getDiscountAmt());
            orderItem.setOrderDiscount(saleItem.getOrderDiscount());
            orderItem.setSprice(saleItem.getSprice());
            orderItem.setCancelSno(saleItem.getCancelSno());
            orderItem.setCancelReason(saleItem.getCancelReason());
            orderItem.setCancelEmp(saleItem.getCancelEmp());
            orderItem.setModDate(saleItem.getModDate());
            orderItem.setModEmp(saleItem.getModEmp());
            
            List<SetmenuSaleItem> setmenuSaleItemList = saleItem.getSetmenuSaleItemList();
            for(SetmenuSaleItem setmenuSaleItem : setmenuSaleItemList){
            	SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
            	setmenuOrderItem.setHdate(hdate);
                setmenuOrderItem.setHdate(hno);
                setmenuOrderItem.setSno(setmenuSaleItem.getSno());
                setmenuOrderItem.setSetitemSno(setmenuSaleItem.getSetitemSno());
                setmenuOrderItem.setPosCode(setmenuSaleItem.getPosCode());
                setmenuOrderItem.setItemCode(setmenuSaleItem.getItemCode());
                setmenuOrderItem.setItemName(setmenuSaleItem.getItemName());
                setmenuOrderItem.setSetitemcode(setmenuSaleItem.getSetItemCode()); 
                setmenuOrderItem.setQty(setmenuSaleItem.getQty());
                setmenuOrderItem.setPrice(setmenuSaleItem.getPrice());
                setmenuOrderItem.setSetitemAddPrice(setmenuSaleItem.getSetItemAddPrice());
                setmenuOrderItem.setModifierAddPrice(setmenuSaleItem.getModifierAddPrice());
                setmenuOrderItem.setAmt(setmenuSaleItem.getAmt());
                setmenuOrderItem.setTax0(setmenuSaleItem.getTax0());
                setmenuOrderItem.setTax1(setmenuSaleItem.getTax1());
                setmenuOrderItem.setTax2(setmenuSaleItem.getTax2());
                setmenuOrderItem.setDiscountSection(setmenuSaleItem.getDiscountSection());
                setmenuOrderItem.setDiscountType(setmenuSaleItem.getDiscountType());
                setmenuOrderItem.setDiscountAmt(setmenuSaleItem.getDiscountAmt());
                setmenuOrderItem.setOrderDiscount(setmenuSaleItem.getOrderDiscount());
                setmenuOrderItem.setCancelSno(setmenuSaleItem.getCancelSno());
                setmenuOrderItem.setCancelReason(setmenuSaleItem.getCancelReason());
                setmenuOrderItem.setCancelEmp(setmenuSaleItem.getCancelEmp());
                
                orderItem.addSetmenuOrderItem(setmenuOrderItem);
            }
            
            List<SaleModifier> saleModifierList = saleItem.getSaleModifiers();
            for(SaleModifier saleModifier : saleModifierList){
            	OrderModifier orderModifier = new OrderModifier();
            	orderModifier.__setDaoSession(_basBL.daoSession);
            	orderModifier.setHdate(saleModifier.getHdate());
                orderModifier.setHno(hno);
                orderModifier.setSno(saleModifier.getSno());
                orderModifier.setSetitemSno(saleModifier.getSetitemSno());
                orderModifier.setTno(saleModifier.getTno());
                orderModifier.setName(saleModifier.getName());
                orderModifier.setModifierGrpCode(saleModifier.getModifierGrpCode());
                orderModifier.setModifierEntityCode(saleModifier.getModifierEntityCode());
                orderModifier.setAddSection(saleModifier.getAddSection());
                orderModifier.setAddPrice(saleModifier.getAddPrice());
                
                orderItem.addModifiermenuOrderItem(orderModifier);
            }
            
            orderItemList.add(orderItem);
        }
        
        bindData.put("itemlist",orderItemList);

        saleCheck.getSaleH().resetSaleACs();
        
        List<OrderAC> orderACList = new ArrayList<>();
        List<SaleAC> saleACList =new ArrayList<>();
        
        // Payments are queried by the header's hdate and salenum with cancelled rows excluded, so
        // voided payments do not appear on a tip receipt.
        saleACList.addAll(SaleBL.getInstance().getSaleACListWithoutCanceled(saleCheck.getSaleH().getHdate(), saleCheck.getSaleH().getSalenum()));

        for(SaleAC saleAC :saleACList){
        	OrderAC orderAC = new OrderAC();
        	
        	orderAC.setHdate(saleAC.getHdate());
        	orderAC.setHno(hno);
        	orderAC.setSno(saleAC.getSno());
        	orderAC.setPosCode(saleAC.getPosCode());
        	orderAC.setCashdrawSection(saleAC.getCashdrawSection());
        	orderAC.setPaymentSection(saleAC.getPaymentSection());
        	orderAC.setIdtype(saleAC.getIdtype());
        	orderAC.setIdstr(saleAC.getIdstr());
        	orderAC.setAppType(saleAC.getAppType());
        	orderAC.setAppNum(saleAC.getAppNum());
        	orderAC.setAppDate(saleAC.getAppDate());
        	orderAC.setPayamt(saleAC.getPayamt());
        	orderAC.setExpdate(saleAC.getExpdate());
        	orderAC.setInmm(saleAC.getInmm());
        	orderAC.setCardname(saleAC.getCardname());
        	orderAC.setCardCompanySection(saleAC.getCardCompanySection());
        	orderAC.setCardCompanyName(saleAC.getCardCompanyName());
        	orderAC.setCardCompanyNo(saleAC.getCardCompanyNo());
        	orderAC.setInCode(saleAC.getInCode());
        	orderAC.setInName(saleAC.getInName());
        	orderAC.setCardswip(saleAC.getCardswip());
        	orderAC.setPretip(saleAC.getPretip());
        	
        	orderAC.setCancelSno(saleAC.getCancelSno());
        	orderAC.setCancelEmp(saleAC.getCancelEmp());
        	orderAC.setModDate(saleAC.getModDate());
        	orderAC.setModEmp(saleAC.getModEmp());

        	if (saleAC.getSaleACDetailInfo() != null){
        		SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();
        		OrderACDetail orderACDetail = new OrderACDetail();
        		
        		orderACDetail.setHdate(orderAC.getHdate());
        		orderACDetail.setHno(orderAC.getHno());
        		orderACDetail.setPosCode(orderAC.getPosCode());
        		orderACDetail.setSno(orderAC.getSno());
        		orderACDetail.createId();
        		
        		orderACDetail.setDataAll(saleACDetail);

        		orderAC.setOrderACDetailInfo(orderACDetail);
        	}
        	orderACList.add(orderAC);
        }

        // The template receives the raw SaleAC list under "saleACList". No "orderaclist" key is
        // set by this builder.
        bindData.put("saleACList", saleACList);
        
        // The subtotal here is the sale amount without subtracting discounts, unlike the other
        // sale receipts.
        bindData.put("@subtotal",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleAmount()));
        
        //Discount
        if(saleCheck.getTotalItemDiscount() > 0) {
            bindData.put("@totaldiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalItemDiscount()));
            List<SaleDiscount> orDiscounList = saleCheck.getSaleH().getSaleDiscounts();
            if (orDiscounList != null && orDiscounList.size() > 0){
                // "@dcamt" is the item discount negated; for example, 6 prints as -6.00. It is
                // added only when the header has at least one SaleDiscount.
                bindData.put("@dcamt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(saleCheck.getTotalItemDiscount()).multiply(-1.0).getValue()));
                String DiscountSect = orDiscounList.get(0).getDiscountSection();
                Double DiscountRate = orDiscounList.get(0).getDiscountRate();
                bindData.put("@dctype", makeDCType(DiscountSect, DiscountRate));
            }
        }

        //Tax
        bindData.put("@tax",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalTax()));
        //gratuitytype
        bindData.put("@gratuitytype",gratuityType + ") :");
        // "@gratuitytype" is the given type followed by ") :", so the template supplies whatever
        // comes before it. The gratuity amount printed is the header's total tip.
        bindData.put("@gratuity",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getSaleH().getTipTamt()));
        // A null tip counts as 0. For example, a total amount of 50 and a tip of 7.5 give an
        // amount due of 57.5, while "@totalamount" stays at 50.
        Double totalTip = 0.0;
        if (saleCheck.getSaleH().getTipTamt()!=null) {
        	totalTip = saleCheck.getSaleH().getTipTamt();
        }
        bindData.put("@amountdue",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalAmount()+totalTip));
        bindData.put("@totalamount",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleCheck.getTotalAmount()));
        //*Payement Time
        bindData.put("@paymenttime",LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(saleCheck.getSaleH().getRegDate(), 2, 2).toString()); //Payment Time

        bindData.put("@footer",_basBL.getBasDByBasId("CF121").getData20());
        return bindData;
	}

}
