/*
 * Keeps one point-of-sale order in memory (its header, its saved lines, the lines added since
 * loading and its whole-order discounts) and both edits and prices it. The editing methods change
 * the line lists and at most fields of the edited line. calcOrder then runs three steps:
 * calcOrderSum for line amounts, item discounts, tax bases, the order discount and header taxes;
 * calcOrderItem to split header tax and order discount over the lines; and calcDebtItem. Most
 * total getters only read header fields, so they are current only after calcOrder. Tax settings
 * CF101 to CF103 are loaded once, on construction.
 */
package com.norretix.pos.order;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretix.pos.Configs;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.HdateMaster;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SetitemAddprice;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderCheck {
    private final String TAG = "OrderCheck";
    /**
     * Business section code of the order, copied from the header by the OrderH constructor and
     * kept in step by setBusiSection; addSetitemToOrderItem uses it to choose set add prices.
     */
    private String busiSection;
    /**
     * Date and number the order is filed under; null until the OrderH constructor or
     * addHdateToOrder sets it, and while null, new lines are created without hdate and hno.
     */
    private HdateMaster hdateMaster;

    private BasBL _basBL;
    private CustomerBL _customerBL;
    private ItemBL itemBL;

    /**
     * Header holding the order-wide figures; calcOrderSum writes amounts, taxes and the discount
     * total into it, and the total getters read them back.
     */
    private OrderH orderH;
    /**
     * Rebuilt by arrangeOrderItemList from the stored rows; getAllOrderItemList puts these lines
     * ahead of the new ones.
     */
    private List<OrderItem> currOrderItemList;  // 原訂單
    /**
     * The set, modifier and quantity editors look lines up only here, so they accept only lines
     * added in this session; the kitchen memo methods search both lists.
     */
    private List<OrderItem> newOrderItemList;   // 新單點
    /**
     * Kitchen memos removed by a cancel in addKitchenmemoToOrderItem, collected for the caller
     * through getOrderKitchenMemoList; arrangeOrderItemList empties it.
     */
    private List<OrderKitchenmemo> orderKitchenMemoList;
    /**
     * Only the first entry's amount is used when spreading and subtracting the whole-order
     * discount, while calcOrderDiscount updates every entry; the OrderH constructor replaces this
     * with the header's own list, so both then share one list.
     */
    private List<OrderDiscount> orderDiscounts;
    /**
     * Keyed CF101, CF102 and CF103 for tax0, tax1 and tax2; calcTax reads the rate from data2, the
     * tip flag from data7 and the tax type from data8, and several methods take CF101's data8 as
     * the order's tax type.
     */
    private Map<String, BasD> taxinfoMap;

    /**
     * These flags are only stored and read back through their accessors; none of the calculations
     * here consult them.
     */
    private boolean isFireOrder = false;
    private boolean isRushOrder = false;
    private boolean isKitchenPrint = true;
    private boolean isOrderCheck = true;
    private boolean isDuplicate = false;
    private boolean isVoided = false;
    private int appointmentIdx = -1;

    /**
     * Stays null until setPrintHoldItem is called, so callers of isPrintHoldItem can tell "never
     * set" from false.
     */
    private Boolean isPrintHoldItem = null;
    
    // 部分付款相關
    private boolean isPartialPayment = false;
    /**
     * Like isPartialPayment, only stored and returned by its accessors; the totals and balance
     * here do not use it.
     */
    private double partialPaymentAmount = 0;
    
    /**
     * Builds an empty order for one customer, with the current employee as both order and serving
     * employee, and fetches the three tax settings; any exception is logged rather than thrown,
     * which leaves the fields after the failing step unset.
     */
    public OrderCheck(){
        try {
            orderH = new OrderH();
            orderH.setCustomercnt(1);
            orderH.setOrderEmp(Configs.getEmpCode());
            orderH.setServingEmp(Configs.getEmpCode());

            this.currOrderItemList = new ArrayList<>();
            this.newOrderItemList = new ArrayList<>();
            orderKitchenMemoList = new ArrayList<>();
            orderDiscounts = new ArrayList<>();

            _basBL = BasBL.getInstance();
            _customerBL= CustomerBL.getInstance();
            itemBL = ItemBL.getInstance();

            taxinfoMap = new HashMap<>();
            taxinfoMap.put("CF101", _basBL.getBasDByBasId("CF101"));
            taxinfoMap.put("CF102", _basBL.getBasDByBasId("CF102"));
            taxinfoMap.put("CF103", _basBL.getBasDByBasId("CF103"));
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Wraps a saved header: the default constructor runs first for the lists, services and tax
     * settings, then the header, its business section and its discount list are adopted, and the
     * cloud customer linked to it is attached if one exists.
     */
    public OrderCheck(OrderH _orderH) {
        this();
        this.hdateMaster = new HdateMaster(_orderH.get_id(), _orderH.getHdate(), _orderH.getHno());
        this.orderH = _orderH;
        this.busiSection = this.orderH.getBusiSection();
        this.orderDiscounts = orderH.getOrderDiscounts();

        try{
            // The link code is hdate followed by hno and then posCode, so hdate H, hno N and POS P
            // give "HNP"; a failed lookup is only logged and the order keeps no customer.
            final CloudCustomerTemp selectedOrderCustomer = _customerBL.getCloudCustomerTempByLinkCode(orderH.getHdate().concat(orderH.getHno() + orderH.getPosCode()), "0");
            if (selectedOrderCustomer != null){
                this.orderH.setSelectedOrderCustomer(selectedOrderCustomer);
                this.orderH.setCustomerCode(selectedOrderCustomer.getCustomerCode());
                this.orderH.setCustomerCardnum(selectedOrderCustomer.getCardNo());
                this.orderH.setCustomerName(selectedOrderCustomer.getCustomerName());
            }
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    // 將 Order 賦予HDate
    public void addHdateToOrder(HdateMaster _hdateMaster) throws Exception {
        // Stamps the date, number and this POS code onto the header, gives it a fresh id and
        // modification time, and then does the same for every whole-order discount; lines already
        // added keep their hdate, and only lines added afterwards copy it from hdateMaster.
        hdateMaster = _hdateMaster;
        orderH.setHdate(_hdateMaster.getHdate());
        orderH.setHno(hdateMaster.getHno());
        orderH.setPosCode(Configs.getPosCode());
        orderH.createId();
        orderH.setModDate(new Date());

        Integer orderDCIdx = 0;
        for (final OrderDiscount orderDiscount : this.orderDiscounts) {
            orderDiscount.setHdate(this.hdateMaster.getHdate());
            orderDiscount.setHno(this.hdateMaster.getHno());
            orderDiscount.setPosCode(this.orderH.getPosCode());
            orderDiscount.setSno(orderDCIdx);
            orderDiscount.createId();
        }
    }

    // 更新 orderItem 內容
    public OrderItem updateOrderItem(OrderItem _orderItem) throws Exception{
        // Finds the first line, saved or new, with the same item code and sno, copies the discount
        // fields, unit price and set component list onto it and returns it, or null when none
        // matches; amounts are not recomputed, so calcOrder has to follow.
        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for(OrderItem oi: allOrderItemList){
            if(oi.getItemCode().equals(_orderItem.getItemCode()) && oi.getSno() ==_orderItem.getSno()){
                oi.setDcName(_orderItem.getDcName());
                oi.setDiscountSection(_orderItem.getDiscountSection());
                oi.setDiscountType(_orderItem.getDiscountType());
                oi.setDiscountAmt(_orderItem.getDiscountAmt());

                oi.setPrice(_orderItem.getPrice());
                oi.setSetmenuOrderItemList(_orderItem.getSetmenuOrderItemList());
                return oi;
            }
        }
        return null;
    }

    // 將 OrderItem 加入Order
    public OrderItem addOrderItem(Item _item) throws Exception {
        // Amount starts as qty × price, for example 2 × 4.5 = 9, and calcOrderSum below sets it
        // again the same way.
        Double qty = _item.getQty();
        Double price = _item.getPrice();
        Double amt = new MonetaryCalculator(qty).multiply(price).getValue();
        OrderItem newOrderItem = null;
        boolean isNeedNewItem = false;
		
        boolean isUseQtyAdd = _basBL.isItemAddQty();
		
        if(isUseQtyAdd) {
            // With the store's add-quantity setting on, the first new line with the same item code
            // absorbs the quantity whenever the incoming item's subprocess type is "X"; the method
            // then returns null instead of the merged line, and saved lines are never merged into.
            for(OrderItem orderItem: newOrderItemList) {
                if(orderItem.getItemCode().equals(_item.getItemCode()) && _item.getSubprocessType().equals("X")) {
                    isNeedNewItem = false;
                    Double oldQty = orderItem.getQty();
                    Double newQty = oldQty + qty;
                    orderItem.setQty(newQty);
                    // Recomputes the merged line's amt from its new quantity, so qty 2 plus 1 at
                    // price 4 becomes 3 × 4 = 12.
                    this.calcOrderSum(orderItem);
                    return newOrderItem;
                }
            }
        }
		
        if(!isNeedNewItem) {
            newOrderItem = new OrderItem();
            if (this.hdateMaster != null) {
                newOrderItem.setHdate(this.hdateMaster.getHdate());
                newOrderItem.setHno(this.hdateMaster.getHno());
            }

            // A non-empty open-price name replaces the catalog name as the line name and is also
            // kept on its own as openItemName.
            String orderItemName = _item.getName0();
            if(!_item.getOpenPriceItemName().equals("")){
                orderItemName = _item.getOpenPriceItemName();
            }
            newOrderItem.setItemName(orderItemName);
            newOrderItem.setOpenItemName(_item.getOpenPriceItemName());

            newOrderItem.setItemCode(_item.getItemCode());
            newOrderItem.setQty(qty);
            newOrderItem.setPrice(price);
            newOrderItem.setSeatNo(_item.getSeatNo());
            newOrderItem.setAmt(amt);
            newOrderItem.setApplyTax0(_item.getApplyTax0());
            newOrderItem.setApplyTax1(_item.getApplyTax1());
            newOrderItem.setApplyTax2(_item.getApplyTax2());

            int newOrderItemCnt = newOrderItemList.size();
            int currOrderItemCnt = currOrderItemList.size();
            // Sno is the number of saved plus new lines before this one, so with 2 saved lines and
            // 1 new line the next line gets 3, its index in getAllOrderItemList; an empty order
            // gives 0.
            int newSno = 1;

            if (newOrderItemCnt == 0 && currOrderItemCnt == 0) {
                newSno = 0;
            } else {
                newSno = newOrderItemCnt + currOrderItemCnt;
            }

            newOrderItem.setSno(newSno);

            // Added before calcOrderSum, which returns the same object it was given, so the
            // returned line is the one now held in the list.
            newOrderItemList.add(newOrderItem);

            newOrderItem = calcOrderSum(newOrderItem);
				
        }

        return newOrderItem;
    }

    // 從現有的OrderItem加入新的OrderItem
    public OrderItem addNewOrderItemByCurrentOrderItem(OrderItem originOrderItem, Double qty) throws Exception {
    	//使用GSON使現有的OrderItem深拷貝至新的OrderItem
    	Gson gson = new Gson();
    	// The JSON round trip builds fresh nested objects for every field Gson serializes (set
    	// components, modifiers, discounts), so editing the copy leaves the original untouched.
    	String json = gson.toJson(originOrderItem);
    	// Logs the whole serialized line at debug level on every copy.
    	Log.d(TAG, "addNewOrderItemByCurrentOrderItem: json = " + json);
    	Type type = new TypeToken<OrderItem>(){}.getType();
    	OrderItem newOrderItem = gson.fromJson(json, type);

    	newOrderItem.setQty(qty);
    	// The copy takes the next free sno, the count of all lines before it is added.
    	newOrderItem.setSno(newOrderItemList.size() + currOrderItemList.size());

        // The copied discount is rechecked for the copy's own quantity; when it now exceeds the
        // copy's undiscounted value, every discount field is cleared rather than carried over.
        boolean isDiscountable = isItemDiscountable(newOrderItem);
        if(!isDiscountable){
            newOrderItem.setDiscountAmt(0d);
            newOrderItem.setDcName("");
            newOrderItem.setDiscountType(null);
            newOrderItem.setDiscountSection(null);
        }

        // Takes the order's current hdate and hno when the order has them; otherwise the copied
        // values stay.
        if (this.hdateMaster != null) {
            newOrderItem.setHdate(this.hdateMaster.getHdate());
            newOrderItem.setHno(this.hdateMaster.getHno());
        }

        // A negative quantity makes the copy a reversal of the original: cancelSno records the
        // original's sno, which haveCanceledOrderItem later looks for.
        if(qty < 0){
            newOrderItem.setCancelSno(originOrderItem.getSno());
        }
        // Only the new-line list grows; the original line, saved or new, stays in place unchanged.
        newOrderItemList.add(newOrderItem);
        
        return calcOrderSum(newOrderItem);
    }

    // 將SetitemMember加入OrderItem
    public OrderItem addSetitemToOrderItem(OrderItem orderItem, SetitemMember setitemMember) throws Exception {
        // The line has to be in newOrderItemList, matched by equals; for any other line indexOf
        // gives -1 and get throws IndexOutOfBoundsException.
        int orderItemIdx = newOrderItemList.indexOf(orderItem);
        final OrderItem newOrderItem = newOrderItemList.get(orderItemIdx);

        final String localAddOnCode = "BS100";
        // The dining section that sets prices: BS103 and BS104 use the BS102 prices, every other
        // section uses its own code, and the BS100 price is the fallback.
        String localDiningCode = "BS102";
        if (busiSection.equals("BS103") || busiSection.equals("BS104")) {
            localDiningCode = "BS102";
        } else {
            localDiningCode = this.busiSection;
        }

        Double addPrice = 0d;
        Double localAddOnPrice = 0d;

        List<SetitemAddprice> setitemAddPrices = setitemMember.getSetitemAddprices();
        // If a section appears more than once among the add prices, its last entry wins.
        for(SetitemAddprice addPriceItem : setitemAddPrices) {
            if (addPriceItem.getBusiSection().equals(localAddOnCode)){
                localAddOnPrice = addPriceItem.getAddPrice();
            }
            if (addPriceItem.getBusiSection().equals(localDiningCode)) {
                addPrice = addPriceItem.getAddPrice();
            }
        }

        // A null or zero section price falls back to the BS100 price, with null read as 0; for
        // example, section BS104 with BS102 at 0 and BS100 at 5 charges 5.
        if (NumberConvertUtil.convertNullValue(addPrice) == 0) {
            addPrice = NumberConvertUtil.convertNullValue(localAddOnPrice);
        }

        // The line's running set add price moves by this member's price, up when chosen and down
        // when cancelled, so a cancel undoes an add exactly only under the same business section.
        MonetaryCalculator newSetitemAddPrice = new MonetaryCalculator(newOrderItem.getSetitemAddPrice());
                                              
        if (setitemMember.isCanceled()) {
            newSetitemAddPrice.subtract(addPrice);
        } else {
            newSetitemAddPrice.add(addPrice);
        }

        newOrderItem.setSetitemAddPrice(newSetitemAddPrice.getValue());
        // The next component number is the current count plus one, so components are numbered from
        // 1.
        int setmenuOrderItemSno = newOrderItem.getSetmenuOrderItemList().size() + 1;

        if (setitemMember.isCanceled()) {
            List<SetmenuOrderItem> setmenuOrderItemList = newOrderItem.getSetmenuOrderItemList();
            // A cancel removes only the first component with the same set level and subitem code,
            // and the loop stops right away, so the for-each never continues over the changed
            // list.
            for (SetmenuOrderItem soItem: setmenuOrderItemList) {
                if (soItem.getSetlevel() == setitemMember.getSetlevel() && soItem.getSetitemcode().equals(setitemMember.getSubitemCode())) {
                    setmenuOrderItemList.remove(soItem);
                    newOrderItem.setSetmenuOrderItemList(setmenuOrderItemList);
                    break;
                }
            }
        } else {
            // 新增主套餐品元件資料
            SetmenuOrderItem newSetmenuOrderItem = new SetmenuOrderItem();
            // The component takes keys, item code and quantity from the parent line, and its price
            // is the add price chosen above, not the member item's own price.
            newSetmenuOrderItem.setHdate(orderItem.getHdate());
            newSetmenuOrderItem.setHno(orderItem.getHno());
            newSetmenuOrderItem.setSno(orderItem.getSno());
            newSetmenuOrderItem.setSetitemSno(setmenuOrderItemSno);
            newSetmenuOrderItem.setPosCode(orderItem.getPosCode());
            newSetmenuOrderItem.setItemCode(orderItem.getItemCode());
            newSetmenuOrderItem.setSetitemcode(setitemMember.getSubitemCode());
            newSetmenuOrderItem.setItemName(setitemMember.getItem().getName0());         
            newSetmenuOrderItem.setQty(orderItem.getQty());
            newSetmenuOrderItem.setPrice(addPrice);
            newSetmenuOrderItem.setModDate(orderItem.getModDate());
            newSetmenuOrderItem.setModEmp(orderItem.getModEmp());
            newSetmenuOrderItem.setSetlevel(setitemMember.getSetlevel());

            newOrderItem.addSetmenuOrderItem(newSetmenuOrderItem);
        }

        return newOrderItem;
    }

    /**
     * Adds, replaces or removes a modifier on a new line, keyed by group code plus entity code;
     * the line must be in newOrderItemList, or get throws IndexOutOfBoundsException.
     */
    public OrderItem addModifierItemToOrderItem(final OrderItem orderItem, ModifierAddpriceBase _modifierAddpriceBase) throws Exception {
        //修改成可變更Modifier, 若有相同ModifierGrpCode和相同ModifierEntityCode的Modifier, 則會將現有的Modifier變更為現行點選的Modifier
        int orderItemIdx = newOrderItemList.indexOf(orderItem);
        OrderItem newOrderItem = newOrderItemList.get(orderItemIdx);

        // Set when an existing modifier with the same keys was updated in place, so that no second
        // entry is appended.
        boolean isNewModifier = false;
        final List<OrderModifier> orderModifierList = newOrderItem.getModifiermenuOrderItemList();

        // A cancel removes only the first modifier with the same group and entity codes; if none
        // matches, the line is left as it was.
        if(_modifierAddpriceBase.isCanceled()) {
            for (OrderModifier _orderModifier : orderModifierList) {
                if (_orderModifier.getModifierGrpCode().equals(_modifierAddpriceBase.getModifierGrpCode())
                        && _orderModifier.getModifierEntityCode().equals(_modifierAddpriceBase.getModifierEntityCode())) {
                    orderModifierList.remove(_orderModifier);
                    newOrderItem.setModifiermenuOrderItemList(orderModifierList);
                    break;
                }
            }
        }else {
            // Picking the same group and entity again overwrites the section and add price instead
            // of adding a duplicate entry.
            for (OrderModifier _orderModifier : orderModifierList) {
                if (_orderModifier.getModifierGrpCode().equals(_modifierAddpriceBase.getModifierGrpCode())
                        && _orderModifier.getModifierEntityCode().equals(_modifierAddpriceBase.getModifierEntityCode())) {
                    _orderModifier.setAddSection(_modifierAddpriceBase.getAddSection());
                    _orderModifier.setAddPrice(_modifierAddpriceBase.getAddPrice());
                    isNewModifier = true;
                    break;
                }
            }

            if (!isNewModifier) {
                OrderModifier _orderModifier = new OrderModifier();
                _orderModifier.setName(_modifierAddpriceBase.getEntityName());
                _orderModifier.setModifierGrpCode(_modifierAddpriceBase.getModifierGrpCode());
                _orderModifier.setModifierEntityCode(_modifierAddpriceBase.getModifierEntityCode());
                _orderModifier.setAddSection(_modifierAddpriceBase.getAddSection());
                _orderModifier.setAddPrice(_modifierAddpriceBase.getAddPrice());

                newOrderItem.addModifiermenuOrderItem(_orderModifier);
            }
        }

        // Totals the add prices in the list fetched at the start; calcOrderSum later recomputes
        // this total from the line's current modifier list.
        MonetaryCalculator newModifierAddPrice = new MonetaryCalculator();
        for(OrderModifier om: orderModifierList){
            newModifierAddPrice.add(om.getAddPrice());
        }
        newOrderItem.setModifierAddPrice(newModifierAddPrice.getValue());

        return newOrderItem;
    }

    // 將 Kitchenmemo加入OrderItem
    public OrderItem addKitchenmemoToOrderItem(final OrderItem orderItem, final Kitchenmemo kitchenmemo) throws Exception {
        // Adds or cancels a kitchen memo on any line, saved or new, matched by item code, sno and
        // id; returns the matched line, or null when no line matches.
        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for (OrderItem _orderItem: allOrderItemList) {
            if (_orderItem.getItemCode().equals(orderItem.getItemCode()) && _orderItem.getSno() ==orderItem.getSno()) {
                // Id rule: when both ids are set they must be equal; a given line without an id
                // matches only targets without one; a given line with an id also matches a target
                // that has none.
                if ((orderItem.get_id() != null && _orderItem.get_id() != null ? _orderItem.get_id().equals(orderItem.get_id()) : !(orderItem.get_id() == null && _orderItem.get_id() != null))) {
                    List<OrderKitchenmemo> orderKitchenmemoList = _orderItem.getOrderKitchenmemoList();

                    // A cancel removes the first memo with the same group and code, records it in
                    // orderKitchenMemoList, and returns the line even when nothing matched.
                    if (kitchenmemo.isCanceled()) {
                        for (OrderKitchenmemo _orderKitchenmemo: orderKitchenmemoList) {
                            if (_orderKitchenmemo.getKitchenmemoGrpCode().equals(kitchenmemo.getKitchenmemoGrpCode()) && _orderKitchenmemo.getKitchenmemoCode().equals(kitchenmemo.getKitchenmemoCode())) {
                                orderKitchenmemoList.remove(_orderKitchenmemo);
                                this.orderKitchenMemoList.add(_orderKitchenmemo);
                                _orderItem.setOrderKitchenmemoList(orderKitchenmemoList);
                                break;
                            }
                        }
                        return _orderItem;
                    }

                    final OrderKitchenmemo orderKitchenmemo = new OrderKitchenmemo();
                    orderKitchenmemo.setHdate(orderItem.getHdate());
                    orderKitchenmemo.setHno(orderItem.getHno());
                    orderKitchenmemo.setSno(orderItem.getSno());
                    orderKitchenmemo.setSetitemSno(orderItem.getSetitemSno());
                    // Tno is the memo count before adding, so a line's memos are numbered from 0.
                    orderKitchenmemo.setTno(orderKitchenmemoList.size());
                    orderKitchenmemo.setKitchenmemoGrpCode(kitchenmemo.getKitchenmemoGrpCode());
                    orderKitchenmemo.setKitchenmemoCode(kitchenmemo.getKitchenmemoCode());
                    // The memo's display name is stored as its note.
                    orderKitchenmemo.setNote(kitchenmemo.getName());
                    _orderItem.addOrderKitchenmemo(orderKitchenmemo);

                    return _orderItem;
                }
            }
        }
        return null;
    }

    // 刪除 KitchenMemo
    public OrderItem removeServiceKitchenMemo(final OrderItem orderItem) throws Exception {
        // Removes every memo with group KG999 and code KM998 from the first line matched by the
        // same item code, sno and id rule as addKitchenmemoToOrderItem; the iterator allows
        // several removals in one pass, and the line is returned, or null when none matches.
        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for (OrderItem _orderItem: allOrderItemList) {
            if (_orderItem.getItemCode().equals(orderItem.getItemCode()) && _orderItem.getSno() ==orderItem.getSno()) {
                if ((orderItem.get_id() != null && _orderItem.get_id() != null ? _orderItem.get_id().equals(orderItem.get_id()) : !(orderItem.get_id() == null && _orderItem.get_id() != null))) {
                    List<OrderKitchenmemo> orderKitchenmemoList = _orderItem.getOrderKitchenmemoList();

                    Iterator iterator = orderKitchenmemoList.iterator();
                    while (iterator.hasNext()) {
                        OrderKitchenmemo orderKitchenmemo = (OrderKitchenmemo) iterator.next();
                        if (orderKitchenmemo.getKitchenmemoGrpCode().equals("KG999") && orderKitchenmemo.getKitchenmemoCode().equals("KM998")) {
                            iterator.remove();
                        }
                    }

                    return _orderItem;
                }
            }
        }
        return null;
    }
    
    // 修改 Qty
    public OrderItem changeQtyOrderItem(OrderItem orderItem, Double newQty) throws Exception {
        // For a new line found by equals, 0 deletes it, 1 on a line already at qty 1 appends a
        // separate copy of qty 1, and any other value sets the quantity in place; the first and
        // last cases return null. Any other line, such as a saved one, gets a copy at the given
        // quantity, where a negative quantity makes a reversal line. Amounts are not recomputed
        // here.
        int orderItemIdx = newOrderItemList.indexOf(orderItem);
        OrderItem newOrderItem = null;

        if(orderItemIdx > -1){
            if(newQty == 0){ //刪除OrderItem
                newOrderItemList.remove(orderItem);
            } else if(newQty == 1 && newQty.equals(orderItem.getQty())) { //數量為1 且與原數量相同
                newOrderItem = addNewOrderItemByCurrentOrderItem(orderItem, newQty);
            } else {
                OrderItem changedOrderItem = newOrderItemList.get(orderItemIdx);
                changedOrderItem.setQty(newQty);
            }
        }else {
            newOrderItem = addNewOrderItemByCurrentOrderItem(orderItem, newQty);
        }

        return newOrderItem;
    }
    
    // 設定 現有 OrderItem
    public void setCurrentOrderItemList() throws Exception {
        // Reloads the header's stored lines and rebuilds currOrderItemList from them; totals are
        // not recomputed, so calcOrder must follow before amounts are read.
        orderH.resetOrderItems();
        List<OrderItem> _orderItems = orderH.getOrderItems();

        arrangeOrderItemList(_orderItems);
    }

    // 整理所有的OrderItemList
    public void arrangeOrderItemList(List<OrderItem> currentOrderItemList) throws Exception {
        // Rebuilds currOrderItemList from stored rows in their given order: a row with setitemSno
        // 0 starts a top line, and later rows whose set item code differs from the top's are
        // copied into that top's component list instead of becoming lines. Every row gets its tax
        // flags from the item master, is marked as ordered and has its modifiers, kitchen memos,
        // commissions and package reloaded.
        currOrderItemList.clear();
        // Memos cancelled earlier belong to the lines being replaced, so they are dropped together
        // with them.
        orderKitchenMemoList.clear();

        OrderItem setitemOrderitemTop = null;

        for(OrderItem oi: currentOrderItemList){
            oi.refresh();

            Item _item = oi.getItem();
            oi.setApplyTax0(_item.getApplyTax0());
            oi.setApplyTax1(_item.getApplyTax1());
            oi.setApplyTax2(_item.getApplyTax2());
            oi.setisOrderedItem(true);

            // Component rows rely on coming after their top row; a component row before any top
            // row is neither listed nor attached, because setitemOrderitemTop is still null.
            if (oi.getSetitemSno() == 0) {
                setitemOrderitemTop = oi;
                // The top's component list is reset before its component rows are attached to it.
                setitemOrderitemTop.setSetmenuOrderItemList(null);
                currOrderItemList.add(setitemOrderitemTop);
            }

            if (setitemOrderitemTop != null && !StringUtils.isEmpty(oi.getSetitemcode())) {
                // This check also keeps a top row with a set item code from being attached to
                // itself; a top with code S followed by rows S, A and B attaches only A and B.
                if (!oi.getSetitemcode().equals(setitemOrderitemTop.getSetitemcode())) {
                    SetmenuOrderItem setmenuOrderItem = new SetmenuOrderItem();
                    setmenuOrderItem.set_id(oi.get_id());
                    setmenuOrderItem.setHdate(oi.getHdate());
                    setmenuOrderItem.setHno(oi.getHno());
                    setmenuOrderItem.setSno(oi.getSno());
                    setmenuOrderItem.setSetitemSno(oi.getSetitemSno());
                    setmenuOrderItem.setPosCode(oi.getPosCode());
                    setmenuOrderItem.setItemCode(oi.getItemCode());
                    setmenuOrderItem.setSetitemcode(oi.getSetitemcode());
                    setmenuOrderItem.setQty(oi.getQty());
                    setmenuOrderItem.setPrice(oi.getPrice());

                    // The component carries the row's money, tax, discount and cancel fields so
                    // that figures shown for it match the stored row.
                    setmenuOrderItem.setSetitemAddPrice(oi.getSetitemAddPrice());
                    setmenuOrderItem.setModifierAddPrice(oi.getModifierAddPrice());
                    setmenuOrderItem.setAmt(oi.getAmt());
                    setmenuOrderItem.setTax0(oi.getTax0());
                    setmenuOrderItem.setTax1(oi.getTax1());
                    setmenuOrderItem.setTax2(oi.getTax2());

                    setmenuOrderItem.setDiscountSection(oi.getDiscountSection());
                    setmenuOrderItem.setDiscountType(oi.getDiscountType());
                    setmenuOrderItem.setDiscountAmt(oi.getDiscountAmt());
                    setmenuOrderItem.setOrderDiscount(oi.getOrderDiscount());

                    setmenuOrderItem.setHoldtime(oi.getHoldtime());
                    setmenuOrderItem.setCancelSno(oi.getCancelSno());
                    setmenuOrderItem.setCancelReason(oi.getCancelReason());
                    setmenuOrderItem.setCancelEmp(oi.getCancelEmp());
                    setmenuOrderItem.setModDate(oi.getModDate());
                    setmenuOrderItem.setModEmp(oi.getModEmp());

                    setmenuOrderItem.setItemName(oi.getSetitemName());

                    setitemOrderitemTop.addSetmenuOrderItem(setmenuOrderItem);
                }
            }
            
            // Each reset is followed by the matching getter, and the result is copied into the
            // working list that the edit and calculation methods use.
            oi.resetOrderModifiers();
            List<OrderModifier> orderModifierList = oi.getOrderModifiers();
            oi.setModifiermenuOrderItemList(orderModifierList);

            oi.resetOrderKitchenmemos();
            List<OrderKitchenmemo> _orderKitchenmemoList = oi.getOrderKitchenmemos();
            oi.setOrderKitchenmemoList(_orderKitchenmemoList);

            oi.resetOrderItemCommissions();
            List<OrderItemCommission> _orderItemCommissionList = oi.getOrderItemCommissions();
            oi.setOrderItemCommissionList(_orderItemCommissionList);

            // OrderItemList 中, 將OrderItemPackageInfo.isDelete設為false
            OrderItemPackage orderItemPackage = oi.getOrderItemPackageInfo();
            // A package on the line is refreshed, marked not deleted and set as the line's used
            // package; a line without one gets a null used package.
            if(orderItemPackage != null){
                orderItemPackage.refresh();
                orderItemPackage.setIsDelete(false);
            }
            oi.setUsedOrderItemPackage(orderItemPackage);
            
            //TabName
            if(!StringUtils.isEmpty(oi.getTabCode())){
                oi.setTabName(oi.getTabInfo().getName());
            }
        }
    }

    //=======================================================================================
    //
    //                                       計算區
    //
    //=======================================================================================
    //是否可折扣
    public boolean isItemDiscountable(OrderItem orderItem) throws Exception{
        // Compares the discount against the undiscounted price. A per-unit discount (type other
        // than "1") is checked against one unit's price, and a whole-line discount (type "1")
        // against price times qty, both without sign, so a void line (negative qty) keeps its
        // discount. Example: unit 10 with 2 add-on, qty 3, type "1", gives 36.
        final Double originSprice = new MonetaryCalculator(orderItem.getPrice())
                .add(orderItem.getSetitemAddPrice()).add(orderItem.getModifierAddPrice()).getValue();
        // With isCalcSingle true, a per-unit percentage discount comes back for one unit, matching
        // the one-unit price it is compared with below.
        final Double discountAmt = calcItemDiscount(orderItem, true);

        if (orderItem.getDiscountType() != null && orderItem.getDiscountType().equals("1")) {
            return Math.abs(new MonetaryCalculator(originSprice).multiply(orderItem.getQty()).getValue()) >= Math.abs(discountAmt);
        }

        // In the per-unit case the signed values are compared, so a unit price of 10 against a
        // discount of 12 returns false.
        return originSprice >= discountAmt;
    }

    /**
     * True when any line, saved or new, carries this line's sno as its cancelSno, such as a
     * reversal made by addNewOrderItemByCurrentOrderItem; the loop stops at the first hit.
     */
    public boolean haveCanceledOrderItem(final OrderItem orderItem) throws Exception {
        long canceledOrderItemAmt = 0;
        final List<OrderItem> allOrderItems = this.getAllOrderItemList();
        for (OrderItem _orderItem: allOrderItems) {
            if (_orderItem.getCancelSno() != null && _orderItem.getCancelSno().equals(orderItem.getSno())) {
                canceledOrderItemAmt++;
                break;
            }
        }

        return canceledOrderItemAmt > 0;
    }

    /**
     * Second step of calcOrder, relying on the header taxes and tax bases from calcOrderSum: it
     * splits each header tax over the lines in proportion to sprice, adjusts the shares to add up
     * to the header tax, then spreads the first whole-order discount over eligible lines and
     * stores each line's net amount in ramt.
     */
    private void calcOrderItem() throws Exception {
        // 計算稅的部份
        BasD TaxInfo1 = taxinfoMap.get("CF101");
        // CF101's tax type, data8 defaulting to "0", decides whether line prices include tax; with
        // "2", tax is taken out of sprice before the discount shares and ramt are figured.
        String taxType1 = (TaxInfo1.getData8() == null ? "0" : TaxInfo1.getData8());
        MonetaryCalculator orderItemtax0Sum = new MonetaryCalculator(0d);
        MonetaryCalculator orderItemtax1Sum = new MonetaryCalculator(0d);
        MonetaryCalculator orderItemtax2Sum = new MonetaryCalculator(0d);

        List<OrderItem> allOrderItemList = getAllOrderItemList();

        // Shares use each line's sprice even when the header base was built from undiscounted
        // amounts or reduced by the order discount, so they need not add up to the header tax;
        // correctionOrderItemTax then closes the gap.
        for (OrderItem _orderItem: allOrderItemList) {
            Double orderItemAmt = _orderItem.getSprice();
            Double tax0Value = 0d;
            Double tax1Value = 0d;
            Double tax2Value = 0d;
            
            // tax0計算稅的部份
            if("1".equals(_orderItem.getApplyTax0()) ) {
                tax0Value = calcOrderItemTax("CF101", orderItemAmt);
                orderItemtax0Sum.add(tax0Value);
            }

            if("1".equals(_orderItem.getApplyTax1())) {
                tax1Value = calcOrderItemTax("CF102", orderItemAmt);
                orderItemtax1Sum.add(tax1Value);
            }

            if("1".equals(_orderItem.getApplyTax2())) {
                tax2Value = calcOrderItemTax("CF103", orderItemAmt);
                orderItemtax2Sum.add(tax2Value);
            }

            // A line that does not take a tax gets 0 for it, overwriting any earlier value.
            _orderItem.setTax0(tax0Value);
            _orderItem.setTax1(tax1Value);
            _orderItem.setTax2(tax2Value);
        }

        Map<String, Double> orderItemTaxAmtMap = new HashMap<>();
        orderItemTaxAmtMap.put("CF101", orderItemtax0Sum.getValue());
        orderItemTaxAmtMap.put("CF102", orderItemtax1Sum.getValue());
        orderItemTaxAmtMap.put("CF103", orderItemtax2Sum.getValue());

        correctionOrderItemTax(orderItemTaxAmtMap);

        // 所有品項皆有品項折扣時, 清除整單折扣
        int menuDiscountCnt = 0;
        for (OrderItem orderItem: allOrderItemList) {
            if (orderItem.getDiscountAmt() > 0) {
                menuDiscountCnt++;
            }
        }

        if (menuDiscountCnt == allOrderItemList.size()) {
            orderDiscounts.clear();
        }

        //是否有整單折扣
        try {
            // Only the first entry counts, and only while its amount is positive; otherwise every
            // line gets 0 order discount and ramt equal to its sprice, tax-excluded under type 2.
            if (orderDiscounts != null && orderDiscounts.size() > 0 && orderDiscounts.get(0).getAmt() > 0) {
                // orderAmt covers every line, eligible or not, so the eligible shares add up to
                // less than the discount when ineligible lines exist; the remainder goes to the
                // largest eligible line below.
                Double orderAmt = getOrderAmount();
                OrderDiscount orderDiscount = orderDiscounts.get(0);

                //整張單的折扣金額
                MonetaryCalculator reMainDCAmt = new MonetaryCalculator(orderDiscount.getAmt());
                MonetaryCalculator orderItemAmt;

                // 找出分攤折扣金額最大的品項
                OrderItem bigSpriceItem = null;

                // Eligible lines have the item's discount flag on and no positive item discount,
                // the same test calcOrderItemAmountForOrderDiscount uses for its base.
                for (OrderItem oi : allOrderItemList) {
                    Item item =  itemBL.getItem(oi.getItemCode());
                    boolean isItemDiscountEnable = item.getApplyDiscountFlag();

                    if(isItemDiscountEnable && oi.getDiscountAmt() <= 0){
                        double tax = oi.getTax0() + oi.getTax1() + oi.getTax2();
                        // The largest eligible line is chosen by sprice, with the first one
                        // winning ties.
                        if (bigSpriceItem != null) {
                            if (oi.getSprice() > bigSpriceItem.getSprice()) {
                                bigSpriceItem = oi;
                            }
                        } else {
                            bigSpriceItem = oi;
                        }

                        double sPrice = oi.getSprice();
                        if (taxType1.equals("2")) { // 稅體系, [含小計] [轉出]
                            sPrice = new MonetaryCalculator(sPrice).subtract(tax).getValue();
                        }
                        orderItemAmt = new MonetaryCalculator(sPrice);
                        MonetaryCalculator itemoDisc = new MonetaryCalculator(sPrice);
                        // Share = sprice / order amount × discount; with a discount of 10, an
                        // order amount of 30 and lines of 10 and 20, the shares are 10/30 × 10 and
                        // 20/30 × 10, about 3.33 and 6.67.
                        itemoDisc = itemoDisc.divide(orderAmt);
                        itemoDisc = itemoDisc.multiply(orderDiscount.getAmt());
                        oi.setOrderDiscount(itemoDisc.getValue());
                        oi.setRamt(orderItemAmt.subtract(itemoDisc.getValue()).getValue());
                        reMainDCAmt.subtract(itemoDisc.getValue());
                    }else{
                        double tax = oi.getTax0() + oi.getTax1() + oi.getTax2();
                        double sPrice = oi.getSprice();
                        if(taxType1.equals("2")){ // 稅體系, [含小計] [轉出]
                            sPrice = new MonetaryCalculator(sPrice).subtract(tax).getValue();
                        }

                        orderItemAmt = new MonetaryCalculator(sPrice);
                        oi.setOrderDiscount(0d);
                        oi.setRamt(orderItemAmt.getValue());
                    }
                }

                //餘額合併到金額最大的品項
                if (reMainDCAmt.getValue() > 0) {
                    double tax = bigSpriceItem.getTax0() + bigSpriceItem.getTax1() + bigSpriceItem.getTax2();

                    MonetaryCalculator bigItemoDisc = new MonetaryCalculator(bigSpriceItem.getOrderDiscount());
                    bigSpriceItem.setOrderDiscount(bigItemoDisc.add(reMainDCAmt.getValue()).getValue());

                    double sPrice = bigSpriceItem.getSprice();
                    if (taxType1.equals("2")) { // 稅體系, [含小計] [轉出]
                        sPrice = new MonetaryCalculator(sPrice).subtract(tax).getValue();
                    }

                    orderItemAmt = new MonetaryCalculator(sPrice);
                    bigSpriceItem.setRamt(orderItemAmt.subtract(bigSpriceItem.getOrderDiscount()).getValue());
                }
            } else {
                for (OrderItem oi: allOrderItemList) {
                    double tax = oi.getTax0() + oi.getTax1() + oi.getTax2();
                    double sPrice = oi.getSprice();
                    if (taxType1.equals("2")) { // 稅體系, [含小計] [轉出]
                        sPrice = new MonetaryCalculator(sPrice).subtract(tax).getValue();
                    }

                    MonetaryCalculator orderItemAmt = new MonetaryCalculator(sPrice);
                    oi.setOrderDiscount(0d);
                    oi.setRamt(orderItemAmt.getValue());
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Last step of calcOrder: totals sprice, all three taxes and the item discount of lines with
     * item code 100000 or 099997 into the header's debt fields; debtDiscount also adds the
     * header's whole-order discount total, so it must run after calcOrderSum has set that.
     */
    private void calcDebtItem() throws Exception {
        List<OrderItem> allOrderItemList = getAllOrderItemList();

        MonetaryCalculator debt = new MonetaryCalculator();
        MonetaryCalculator debtTax = new MonetaryCalculator();
        MonetaryCalculator debtDiscount = new MonetaryCalculator();

        for (OrderItem orderItem: allOrderItemList) {
            if (orderItem.getItemCode().equals("100000") || orderItem.getItemCode().equals("099997")) {
                debt.add(orderItem.getSprice());
                debtTax.add(orderItem.getTax0()).add(orderItem.getTax1()).add(orderItem.getTax2());
                debtDiscount.add(orderItem.getDiscountAmt());
            }
        }

        orderH.setDebt(debt.getValue());
        orderH.setDebtTax(debtTax.getValue());
        orderH.setDebtDiscount(debtDiscount.add(orderH.getDiscountTamt()).getValue());
    }

    // 計算稅金
    public Double calcTax(String taxCode, Double calcAmt, boolean isPretip) throws Exception {
        // Rate is data2 as a percent, turned into a fraction with 8 decimals. Type "1" adds tax on
        // top, so 110 at 10 gives 11; type "2" takes it out of a tax-included amount, so 110 at 10
        // gives 110 − 110/1.1 = 10; type "0" or any other gives 0. A null or zero amount, a
        // tax-free order or a zero rate also give 0.
        Double result = 0d;

        if(calcAmt == null || calcAmt.equals(result)) {
            return result;
        }

        MonetaryCalculator taxValueCal = new MonetaryCalculator(result);
        BasD TaxInfo = this.taxinfoMap.get(taxCode);
        Double tax = Double.parseDouble(TaxInfo.getData2());
        String applyTipTax = TaxInfo.getData7();
        applyTipTax = applyTipTax == null ? "0" : applyTipTax;

        String taxType = TaxInfo.getData8();
        taxType = (taxType == null ? "0" : taxType);

        // For a pretip the setting's data7 must be something other than "0", or the tip goes
        // untaxed.
        if (isPretip) {
            if(applyTipTax.equals("0")) {
                return result;
            }
        }

        // A null no-tax flag on the header counts as taxable.
        boolean isTaxFree = (this.orderH.getNotaxFlag() == null ? false : this.orderH.getNotaxFlag());
        if (isTaxFree) {
            return taxValueCal.getValue();
        } else {
            if(tax != 0) {
                tax = new MonetaryCalculator(tax).divide(Double.valueOf(100)).getValueWithScale(8, MonetaryCalculator.DEFAULT_ROUNDING_MODE);

                if (!taxType.equals("0")) {
                    if (taxType.equals("1")) {          		
                        taxValueCal = new MonetaryCalculator(calcAmt);
                        taxValueCal = taxValueCal.multiply(tax);
                    } else if (taxType.equals("2")) { // [含小計] [轉出]
                        final MonetaryCalculator subAmt = new MonetaryCalculator(calcAmt);
                        Double subAmount = new MonetaryCalculator(calcAmt).divide(tax + 1).getValue();
                        taxValueCal = subAmt.subtract(subAmount);

                    }
                }
            }
        }

        result = taxValueCal.getValue();

        return result;
    }

    // 計算品項折扣
    public Double calcItemDiscount(final OrderItem orderItem, final boolean isCalcSingle) throws Exception {
        // Returns 0 when the line is null, its item has discounts turned off, it has no discount
        // section, the section's setting is missing, or the setting's unit type in data3 is empty;
        // a discount type other than "0" or "1" also yields 0.
        Double itemDiscAmt = 0d;

        if (orderItem == null) {
            Log.d(TAG, "calcItemDiscount: orderItem null");
            return  itemDiscAmt;
        }

        Item item = itemBL.getItem(orderItem.getItemCode());
        boolean isItemDiscountEnable = item.getApplyDiscountFlag();
        if (!isItemDiscountEnable) {
            Log.d(TAG, "calcItemDiscount: getApplyDiscountFlag == false");
            return  itemDiscAmt;
        }

        if (orderItem.getDiscountSection() == null) {
            Log.d(TAG, "calcItemDiscount: getDiscountSection == null");
            return itemDiscAmt;
        }

        BasD basDUnit;
        // DT999 is handled without a lookup, as a 100 percent setting.
        if (orderItem.getDiscountSection().equals("DT999")) {
            basDUnit = new BasD();
            basDUnit.setData1("100");
            basDUnit.setData3("0");
        } else {
            basDUnit = _basBL.getBasDByBasId(orderItem.getDiscountSection());
        }

        if (basDUnit == null) {
            Log.d(TAG, "calcItemDiscount: dcUnit == null");
            return itemDiscAmt;
        }

        String basDCashUnitType = basDUnit.getData3();
        if (StringUtils.isEmpty(basDCashUnitType)) {
            Log.d(TAG, "calcItemDiscount: dcType isEmpty");
            return itemDiscAmt;
        }

        MonetaryCalculator orderItemAmt = new MonetaryCalculator();
        // Unit type 0 is a percentage from data1 rounded to 2 decimals, so "20" gives 0.2.
        // Discount type 0 applies it to one unit's price with set and modifier add prices, then
        // multiplies by qty unless isCalcSingle; type 1 applies it to the whole line. Price 10,
        // add prices 2, qty 3 at 20% give 2.4 per unit and 7.2 for the line either way.
        if (basDCashUnitType.equals("0")) {
            Log.d(TAG, "calcItemDiscount: dcType = 0");

            //1-1、取OrderItem對應的設定值 20 => .2
            Double discRate =  Double.parseDouble(basDUnit.getData1());
            discRate = orderItemAmt.setValue(discRate).multiply(0.01).getValueWithScale(2, RoundingMode.HALF_UP);

            //1-2、取OrderItem算出折扣 .2*x
            if (orderItem.getDiscountType().equals("0")) {
                itemDiscAmt = orderItemAmt.setValue(orderItem.getPrice()).add(orderItem.getSetitemAddPrice()).add(orderItem.getModifierAddPrice()).multiply(discRate).getValue();
                if (!isCalcSingle) {
                    itemDiscAmt = orderItemAmt.setValue(itemDiscAmt).multiply(orderItem.getQty()).getValue();
                }
            }  else if (orderItem.getDiscountType().equals("1")) {
                Double originSprice = orderItemAmt.setValue(orderItem.getPrice()).add(orderItem.getSetitemAddPrice()).add(orderItem.getModifierAddPrice()).multiply(orderItem.getQty()).getValue();
                itemDiscAmt = orderItemAmt.setValue(originSprice).multiply(discRate).getValue();
            }
        } else if (basDCashUnitType.equals("1")) {
            Log.d(TAG, "calcItemDiscount: dcType = 1");
            //2-1、取OrderItem對應的設定值 20
            Double discRate = Double.parseDouble(basDUnit.getData2());

            //2-2、計算折扣正負號
            Double makeFlag = 1d ;
            if(orderItem.getQty() < 0) {
               makeFlag = -1d;
            }
            //2-3、取OrderItem算出折扣 20 * x * (+/-1)
            if(orderItem.getDiscountType().equals("0")) {
                itemDiscAmt = orderItemAmt.setValue(discRate).multiply(orderItem.getQty()).getValue();
            } else if(orderItem.getDiscountType().equals("1")) {
                itemDiscAmt = orderItemAmt.setValue(discRate).multiply(makeFlag).getValue();
            }
            // Capped at the line's stored amt, which calcOrderSum sets just before calling; amount
            // 5 under type 1 on a line of price 2 and qty 2 (amt 4) gives 4.
            if(Math.abs(orderItem.getAmt()) < Math.abs(itemDiscAmt)) {
                itemDiscAmt = orderItem.getAmt();
            }
        }

        return itemDiscAmt;
    }

    // 計算整單Order的計算折扣 (排除有品項折扣與不能打折的品項)
    public Double calcOrderItemAmountForOrderDiscount(){
        // Base for percentage whole-order discounts: the summed sprice of lines whose item allows
        // discounts and that carry no positive item discount; a failure is logged and the partial
        // sum is returned.
        MonetaryCalculator allOItemAmount = new MonetaryCalculator();
        try {
            List<OrderItem> allOrderItemList = getAllOrderItemList();
            for(OrderItem orderItem: allOrderItemList){
                Item item = itemBL.getItem(orderItem.getItemCode());
                boolean isItemDiscountEnabled = item.getApplyDiscountFlag();
                if(isItemDiscountEnabled && orderItem.getDiscountAmt() <= 0){
                	  allOItemAmount.add(orderItem.getSprice());
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return allOItemAmount.getValue();
    }

    // 檢查是否有可整單折扣的品項
    public boolean isPossibleOrderDiscount(){
        // True when at least one line has no positive item discount, and false for an empty order;
        // unlike the discount base, the item's discount flag is not checked.
        boolean isPossibleOrderDiscount = false;
        try {
            List<OrderItem> allOrderItemList = getAllOrderItemList();
            int menuDiscountCnt = 0;
            for (OrderItem orderItem: allOrderItemList) {
                if (orderItem.getDiscountAmt() > 0) {
                    menuDiscountCnt++;
                }
            }

            if (allOrderItemList.size() > menuDiscountCnt) {
                isPossibleOrderDiscount = true;
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        return isPossibleOrderDiscount;
    }

    // 計算整單Order的折扣金額
    public Double calcOrderDiscount() throws Exception {
        // Computes each whole-order discount entry and writes the amount back into it; it reads
        // the header sprice, so calcOrderSum calls it only after setting that.
        MonetaryCalculator dcTamt = new MonetaryCalculator();
        MonetaryCalculator tmpCalc = new MonetaryCalculator();
        Double dblDcTamt = 0d;

        for (OrderDiscount od: orderDiscounts) {
            String discountSection = od.getDiscountSection();
            Double discRate = od.getDiscountRate();
            // 是否為手動折扣
            discountSection = (discountSection == null ? "DT100" : discountSection);

            Double orderAmountItemWithoutItemDC = calcOrderItemAmountForOrderDiscount();

            //dcUnit折扣unit
            if (discountSection.equals("DT100")) {
                if (discRate > 0) {
                    dcTamt.add(tmpCalc.setValue(orderAmountItemWithoutItemDC).multiply(discRate).multiply(0.01).getValue());
                } else {
                    dcTamt.add(od.getAmt());
                }
            } else {
                // Other sections read their setting: type 0 is a percent of the base taken from
                // data1, type 1 a fixed amount from data2, and an empty type adds nothing.
                BasD dcUnit = _basBL.getBasDByBasId(discountSection);
                String dcType = dcUnit.getData3();
                if (!StringUtils.isEmpty(dcType)) {
                    //折扣百分比
                    if (dcType.equals("0")) {
                        Double unitDiscRate = Double.parseDouble(dcUnit.getData1());
                        dcTamt.add(tmpCalc.setValue(orderAmountItemWithoutItemDC).multiply(unitDiscRate).multiply(0.01).getValue());
                    } else if (dcType.equals("1")) {
                        Double unitDiscRate = Double.parseDouble(dcUnit.getData2());
                        dcTamt.add(unitDiscRate);
                    }
                }
            }

            // dcTamt accumulates across entries, so each entry is given the running total so far
            // and the method returns the last entry's value.
            dblDcTamt = dcTamt.getValue();

            // 折扣金額不可超過訂單金額
            BasD taxInfo1 = taxinfoMap.get("CF101");
            String taxType1 = "0";
            if (taxInfo1.getData8() != null) {
                taxType1 = taxInfo1.getData8();
            }

            // The total is capped at the order amount, which is the header sprice under type 2 and
            // getOrderAmount otherwise, where that method also returns the header sprice; a fixed
            // 250 on an order of 200 stores 200.
            if (taxType1.equals("2")) {
                dblDcTamt = (orderH.getSprice() < dblDcTamt) ? orderH.getSprice() : dblDcTamt;
            } else {
                dblDcTamt = (getOrderAmount() < dblDcTamt) ? getOrderAmount() : dblDcTamt;
            }

            od.setAmt(dblDcTamt);
        }
        return dblDcTamt;
    }

    // 計算OrderItem稅金
    public Double calcOrderItemTax(String taxCode, Double oiAmt) throws Exception {
        // The line's share of a header tax in proportion to its amount: oiAmt / tax base × header
        // tax, so a header tax of 10 on a base of 200 gives a line of 50 a share of 2.5. A zero
        // base, or an unknown code that leaves the base at 0, returns 0 instead of dividing.
        Double result = 0d;

        Double tax = 0d;
        Double taxAmt = 0d;
        switch(taxCode) {
            case "CF101":
                tax = orderH.getTax0();
                taxAmt = orderH.getTax0Amt();
                break;
            case "CF102":
                tax = orderH.getTax1();
                taxAmt = orderH.getTax1Amt();
                break;
            case "CF103":
                tax = orderH.getTax2();
                taxAmt = orderH.getTax2Amt();
                break;
        }

        if(taxAmt.equals(result)) {
            return result;
        }

        MonetaryCalculator oiAmtCal = new MonetaryCalculator(oiAmt);
        result = oiAmtCal.divide(taxAmt).multiply(tax).getValue();
        return result;
    }

    // 更正品項稅金
    public void correctionOrderItemTax(Map<String, Double> orderItemTaxAmtMap) throws Exception {
        // Runs only when any of the three line-tax totals differs from its header tax;
        // correctionStep then spreads each gap from the first line on, touching only lines that
        // take that tax, until every gap reaches 0.
        Double tax0 = orderH.getTax0();
        Double tax1 = orderH.getTax1();
        Double tax2 = orderH.getTax2();

        // cashunit 最小
        BasD basDCashUnit = _basBL.getCashUnitList().get(0);
        Double minCashUnit = Double.parseDouble(basDCashUnit.getData1());

        // Every line counts toward the divisor, including lines that do not take a given tax.
        Integer totalOrderItemCnt = currOrderItemList.size() + newOrderItemList.size();

        if (!tax0.equals(orderItemTaxAmtMap.get("CF101")) || !tax1.equals(orderItemTaxAmtMap.get("CF102")) || !tax2.equals(orderItemTaxAmtMap.get("CF103"))) {
            List<OrderItem> allOrderItemList = getAllOrderItemList();

            Double tax0Correction = new MonetaryCalculator(tax0).subtract(orderItemTaxAmtMap.get("CF101")).getValue();
            Double tax1Correction = new MonetaryCalculator(tax1).subtract(orderItemTaxAmtMap.get("CF102")).getValue();
            Double tax2Correction = new MonetaryCalculator(tax2).subtract(orderItemTaxAmtMap.get("CF103")).getValue();

            // Per-line correction = difference / line count, cut down to cents. Each carrying line
            // also takes one extra smallest cash unit, never more than what remains, so the
            // difference is used up within a few lines. Example: 0.05 over 3 lines with a 0.01
            // unit gives 0.02, 0.02 and then the remaining 0.01.
            Double tax0CorrectionPerItem = new MonetaryCalculator(tax0Correction).divide(totalOrderItemCnt.doubleValue()).getValueWithScale(2, RoundingMode.DOWN);
            Double tax1CorrectionPerItem = new MonetaryCalculator(tax1Correction).divide(totalOrderItemCnt.doubleValue()).getValueWithScale(2, RoundingMode.DOWN);
            Double tax2CorrectionPerItem = new MonetaryCalculator(tax2Correction).divide(totalOrderItemCnt.doubleValue()).getValueWithScale(2, RoundingMode.DOWN);

            for (OrderItem orderItem: allOrderItemList) {
                // Ends early once all three gaps are used up; each step is capped at what remains,
                // so the last step on a gap subtracts all of it.
                if (tax0Correction.equals(0d) && tax1Correction.equals(0d) && tax2Correction.equals(0d)) {
                    break;
                }
                Double orderItemTax0 = orderItem.getTax0();
                Double orderItemTax1 = orderItem.getTax1();
                Double orderItemTax2 = orderItem.getTax2();

                // tax0計算稅的部份
                if("1".equals(orderItem.getApplyTax0()) && !tax0Correction.equals(0d)) {
                    Double tax0Step = correctionStep(tax0CorrectionPerItem, tax0Correction, minCashUnit);
                    orderItemTax0 = new MonetaryCalculator(orderItemTax0).add(tax0Step).getValue();
                    tax0Correction = new MonetaryCalculator(tax0Correction).subtract(tax0Step).getValue();

                    orderItem.setTax0(orderItemTax0);
                }

                if("1".equals(orderItem.getApplyTax1()) && !tax1Correction.equals(0d)) {
                    Double tax1Step = correctionStep(tax1CorrectionPerItem, tax1Correction, minCashUnit);
                    orderItemTax1 = new MonetaryCalculator(orderItemTax1).add(tax1Step).getValue();
                    tax1Correction = new MonetaryCalculator(tax1Correction).subtract(tax1Step).getValue();

                    orderItem.setTax1(orderItemTax1);
                }

                if("1".equals(orderItem.getApplyTax2()) && !tax2Correction.equals(0d)) {
                    Double tax2Step = correctionStep(tax2CorrectionPerItem, tax2Correction, minCashUnit);
                    orderItemTax2 = new MonetaryCalculator(orderItemTax2).add(tax2Step).getValue();
                    tax2Correction = new MonetaryCalculator(tax2Correction).subtract(tax2Step).getValue();
                    
                    orderItem.setTax2(orderItemTax2);
                }

                // sPrice = amt - discountAmt
                orderItem.setSprice(new MonetaryCalculator(orderItem.getAmt()).subtract(orderItem.getDiscountAmt()).getValue());
            }
        }
    }

    // Share plus one smallest cash unit toward the remaining difference, never beyond it.
    private Double correctionStep(Double perItem, Double remaining, Double minCashUnit) {
        MonetaryCalculator step = new MonetaryCalculator(perItem);
        // A negative gap steps down instead: a share of 0.00 with 0.03 still to give back and a
        // unit of 0.01 gives −0.01.
        if (remaining >= 0) {
            step.add(minCashUnit);
        } else {
            step.subtract(minCashUnit);
        }
        Double value = step.getValue();
        if (Math.abs(value) > Math.abs(remaining)) {
            value = remaining;
        }
        return value;
    }

    // 計算OrderItem總計
    private OrderItem calcOrderSum(OrderItem orderItem) throws Exception {
        // Quick per-line update used while editing: amt is qty × price only, without set or
        // modifier add prices, which calcOrderSum() folds in later; the discount name is filled
        // from the section's setting when a section is set but no name is.
        Double _qty = orderItem.getQty();
        Double _price = orderItem.getPrice();

        Double item_amt = new MonetaryCalculator(_qty).multiply(_price).getValue();
        orderItem.setAmt(item_amt);

        if (orderItem.getDiscountSection() != null && orderItem.getDcName() == null) {
            BasD basDUnit = _basBL.getBasDByBasId(orderItem.getDiscountSection());
            String basDCUName = basDUnit.getName();
            orderItem.setDcName(basDCUName);
        }
        return orderItem;
    }

    //計算訂單總合並回寫到orderH
    private Double calcOrderSum() throws Exception {
        // First step of calcOrder: for each line it totals the component and modifier add prices,
        // sets amt = (price + add prices) × qty, the item discount and sprice = amt − discount,
        // and adds the line to the bases of the taxes it takes; it then writes the header totals,
        // the order discount, the three taxes, the pretip taxes and tamt.
        BasD taxInfo1 = taxinfoMap.get("CF101");
        String TaxType1 = "0";
        if (taxInfo1.getData8() != null) {
            TaxType1 = taxInfo1.getData8();
        }
        //取得折扣的方式
        final BasD taxOption = _basBL.getBasDByBasId("CF109");
        // CF109 data1 picks the tax base: "0" or unset taxes the discounted sprice and later also
        // removes the whole-order discount, anything else taxes the undiscounted amt.
        String tmpTaxOption = taxOption.getData1();
        tmpTaxOption = (tmpTaxOption == null ? "0" : tmpTaxOption);

        MonetaryCalculator order_amt = new MonetaryCalculator();    // 訂單金額
        MonetaryCalculator order_sprice = new MonetaryCalculator(); // 訂單未稅
        MonetaryCalculator order_tax0amt = new MonetaryCalculator();
        MonetaryCalculator order_tax1amt = new MonetaryCalculator();
        MonetaryCalculator order_tax2amt = new MonetaryCalculator();

        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for (OrderItem oi: allOrderItemList) {
            Double itemDiscAmt = 0d;
            Double qty = oi.getQty();
            Double price = oi.getPrice();
            // With price 10, components 1 and 2, a modifier of 0.5 and qty 2, amt is (10 + 3 +
            // 0.5) × 2 = 27; a 10% per-unit discount gives 2.7 and sprice 24.3.
            Double amt = new MonetaryCalculator(price).getValue(); //原價
            Double sprice = 0d;

            MonetaryCalculator setitemAddprice = new MonetaryCalculator();
            MonetaryCalculator modifierAddprice = new MonetaryCalculator();
            List<SetmenuOrderItem> setmenuOrderItemList = oi.getSetmenuOrderItemList();
            for(SetmenuOrderItem soi : setmenuOrderItemList) {
                setitemAddprice.add(soi.getPrice());
            }
            oi.setSetitemAddPrice(setitemAddprice.getValue());

            List<OrderModifier> orderModifierList = oi.getModifiermenuOrderItemList();
            for(OrderModifier om : orderModifierList) {
                Double addPrice = om.getAddPrice();
                modifierAddprice.add(addPrice);
            }
            oi.setModifierAddPrice(modifierAddprice.getValue());

            amt = new MonetaryCalculator(amt).add(oi.getSetitemAddPrice()).add(oi.getModifierAddPrice()).multiply(qty).getValue();
            oi.setAmt(amt);

            itemDiscAmt = calcItemDiscount(oi, false);
            oi.setDiscountAmt(itemDiscAmt);
            sprice = new MonetaryCalculator(amt).subtract(oi.getDiscountAmt()).getValue();
            oi.setSprice(sprice);

            // 依據品項適用的稅種
            if("1".equals(oi.getApplyTax0()) && oi.getApplyTax0() != null) {
                if(tmpTaxOption.equals("0")) {
                    order_tax0amt.add(sprice);
                } else {
                    order_tax0amt.add(amt);
                }
            }

            if("1".equals(oi.getApplyTax1()) && oi.getApplyTax1() != null) {
                if(tmpTaxOption.equals("0")) {
                    order_tax1amt.add(sprice);
                } else {
                    order_tax1amt.add(amt);
                }
            }

            if("1".equals(oi.getApplyTax2()) && oi.getApplyTax2() != null) {
                if(tmpTaxOption.equals("0")) {
                    order_tax2amt.add(sprice);
                } else {
                    order_tax2amt.add(amt);
                }
            }

            // 金額加總
            order_amt.add(sprice);
            // 未稅加總
            order_sprice.add(sprice);
        }

        orderH.setAmt(order_amt.getValue());
        orderH.setSprice(order_sprice.getValue());
        orderH.setTax0Amt(order_tax0amt.getValue());
        orderH.setTax1Amt(order_tax1amt.getValue());
        orderH.setTax2Amt(order_tax2amt.getValue());

        //setDiscTamt并產生折扣記錄
        Double calDisTamt = calcOrderDiscount();
        orderH.setDiscountTamt(calDisTamt);

        MonetaryCalculator amountForTax0 = new MonetaryCalculator(order_tax0amt.getValue());
        MonetaryCalculator amountForTax1 = new MonetaryCalculator(order_tax1amt.getValue());
        MonetaryCalculator amountForTax2 = new MonetaryCalculator(order_tax2amt.getValue());

        // With option "0" the whole-order discount comes off each tax base, floored at 0, so a
        // base of 100 with a discount of 120 is taxed on 0.
        if(tmpTaxOption.equals("0")) {
            amountForTax0.subtract(this.getOrderDiscount());
            amountForTax1.subtract(this.getOrderDiscount());
            amountForTax2.subtract(this.getOrderDiscount());
            
            if (amountForTax0.getValue() < 0) {
                amountForTax0.setValue(0d);
            }           	
            
            if (amountForTax1.getValue() < 0) {
                amountForTax1.setValue(0d);
            }
            
            if (amountForTax2.getValue() < 0) {
                amountForTax2.setValue(0d);
            }
        }

        orderH.setTax0(calcTax("CF101", amountForTax0.getValue(), false));
        orderH.setTax1(calcTax("CF102", amountForTax1.getValue(), false));
        orderH.setTax2(calcTax("CF103", amountForTax2.getValue(), false));
      
        // Under tax type 2 prices already contain tax, so only tax0 is taken out of the header
        // amt.
        if (TaxType1.equals("2")) {
            Double sAmt = order_amt.subtract(orderH.getTax0()).getValue();
            orderH.setAmt(sAmt);
        }

        // ================================pretip========================================
        orderH.setPretipTax0(calcTax("CF101", orderH.getPretip(), true));
        orderH.setPretipTax1(calcTax("CF102", orderH.getPretip(), true));
        orderH.setPretipTax2(calcTax("CF103", orderH.getPretip(), true));

        // tamt comes last because getTotalAmount reads the header discount and the taxes just set.
        orderH.setTamt(getTotalAmount());

        return order_amt.getValue();
    }

    //計算整體訂單
    public void calcOrder() throws Exception{
        // Order matters: calcOrderSum sets line amounts, the header bases and the taxes that
        // calcOrderItem splits over lines, and calcDebtItem reads the line taxes and header
        // discount both leave behind; editing methods do not call this, while the list setters and
        // setPretip do.
        Log.d(TAG, "calcOrder: !!");
        calcOrderSum();
        calcOrderItem();
        calcDebtItem();
    }

    // 原始訂單金額
    public Double getOrderAmount() throws Exception {
        // Header sprice, 0 when null; under CF101 tax type 2 the header taxes come out because
        // prices include them, so a sprice of 110 with tax 10 gives 100.
        Double orderAmount = orderH.getSprice();
        orderAmount = (orderAmount == null ? 0 : orderAmount);

        BasD TaxInfo1 = taxinfoMap.get("CF101");
        String TaxType1 = "0";
        if (TaxInfo1.getData8() == null) {
            TaxType1 = "0";
        } else {
            TaxType1 = TaxInfo1.getData8();
        }

        if (TaxType1.equals("2")) { // 稅體系, [含小計] [轉出]
            orderAmount = new MonetaryCalculator(orderAmount).subtract(getTotalTax()).getValue();
        }

        return orderAmount;
    }

    // 訂單折扣(品項+整單)
    public Double getTotalDiscount() throws Exception
    {
        // The whole-order discount total stored by calcOrderSum, 0 when null; item discounts are
        // already taken out of sprice.
        Double result = orderH.getDiscountTamt();
        result = (result == null ? 0 : result);
        return result;
    }

    public Double getOrderDiscount() throws Exception
    {
        // The first entry's amount when positive, else 0; the other entries are ignored.
        Double discTamt = 0d;

        if (this.orderDiscounts != null && this.orderDiscounts.size() > 0) {
            if (this.orderDiscounts.get(0).getAmt() > 0) {
                discTamt = this.orderDiscounts.get(0).getAmt();
            }
        }

        return (discTamt != null ? discTamt : 0);
    }

    // 計算訂單折扣(品項 + 整單)
    public Double getTotalItemDiscount(){
        // Sum of every line's item discount plus the header's whole-order discount, with null
        // values skipped.
        Double discTamt = 0d;

        MonetaryCalculator disCalc = new MonetaryCalculator();
        disCalc.setValue(discTamt);
        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for(OrderItem oItem: allOrderItemList){
            if (oItem.getDiscountAmt() != null) {
                disCalc.add(oItem.getDiscountAmt());
            }
        }

        discTamt = orderH.getDiscountTamt();
        if (discTamt != null) {
            disCalc.add(discTamt);
        }

        return disCalc.getValue();
    }

    //訂單附加費
    public Double getTotalSurcharge() throws Exception
    {
        // Read from the header as stored; nothing in this class computes it.
        Double result = orderH.getChargeTamt();
        result = (result == null ? 0 : result);
        return result;
    }

    //訂單附加稅
    public Double getTotalSurchargeTax() throws Exception {
        Double result = orderH.getChargeTax();
        result = (result == null ? 0 : result);

        return result;
    }

    // 訂單總金額(原始金額，非含稅)
    public Double getTotal() throws Exception {
        // Same value as getOrderAmount, before any discount and without tax.
        return new MonetaryCalculator(getOrderAmount()).getValue();
    }

    // 訂單總金額(折扣後，非含稅)
    public Double getSubTotal() throws Exception {
        // Order amount less the whole-order discount, so 100 with 10 off gives 90.
        return new MonetaryCalculator(getOrderAmount()).subtract(getTotalDiscount()).getValue();
    }

    // 訂單總稅金
    public Double getTotalTax() throws Exception {
        // Adds the three header taxes set by calcOrderSum, starting from 0.
        return new MonetaryCalculator(Double.valueOf(0)).add(orderH.getTax0()).add(orderH.getTax1()).add(orderH.getTax2()).getValue();
    }

    // get totalNoTax
    public Double getTotalNoTax() throws Exception {
        // Sums sprice over lines whose tax0 flag is "0"; an empty order gives 0.
        List<OrderItem> allOrderItemList = getAllOrderItemList();

        if (allOrderItemList == null || allOrderItemList.isEmpty()) {
            return 0d;
        }

        MonetaryCalculator totalNoTax = new MonetaryCalculator(0d);

        for(OrderItem oItem: allOrderItemList){
            if(oItem.getApplyTax0().equals("0")) {
                totalNoTax.add(oItem.getSprice());
            }
        }

        return totalNoTax.getValue();
    }

    // 訂單總金額(折扣後，含稅)
    public Double getTotalAmount() {
        // Subtotal plus header taxes, so a subtotal of 90 with tax 9 gives 99; a failure is logged
        // and 0 returned.
        Double totalAmount = 0d;
        try {
            totalAmount = new MonetaryCalculator(getSubTotal()).add(getTotalTax()).getValue();
        } catch (Exception e) {
            Log.e(TAG,  e.toString());
        }
        return totalAmount;
    }

    // 訂單總金額(未折扣，含稅)
    public Double getTotalAmountBeforeDiscount() {
        Double amt = 0d;
        try {
            // Same as getTotalAmount but without taking off the whole-order discount.
            amt = new MonetaryCalculator(getTotal()).add(getTotalTax()).getValue();
        } catch (Exception e) {
            Log.e(TAG,  e.toString());
        }
        return amt;
    }

    //小費
    public Double getPretip() throws Exception {
        Double result = orderH.getPretip();
        result = (result == null ? 0 : result);
        return result;
    }

    //小費稅金
    public Double getPretipTax() throws Exception {
        // Adds the three pretip taxes that calcOrderSum stored on the header.
        return new MonetaryCalculator(orderH.getPretipTax0()).add(orderH.getPretipTax1()).add(orderH.getPretipTax2()).getValue();
    }

    //需支付總金額 (折扣後，含小費稅)
    public Double getTotalDue() throws Exception {
        // Amount due: total with tax plus tip and tip tax, for example 99 + 10 + 1 = 110.
        return new MonetaryCalculator(getTotalAmount()).add(getPretip()).add(getPretipTax()).getValue();
    }

    //顧客已支付金額
    public Double getTotalReceived() throws Exception {
        // The stored payments are reloaded first. In sections PY101, PY100, PY115 and PY114, a
        // payment with app type "2" always counts negative whatever its sign, so 20 and −20 both
        // subtract 20; other payments add their signed amount. Any failure returns 0.
        MonetaryCalculator totalReceived = new MonetaryCalculator();
        try {
            orderH.resetOrderACs();
            List<OrderAC> orderACList = orderH.getOrderACs();
            for(OrderAC _orderAC : orderACList) {
                if(_orderAC.getPaymentSection().equalsIgnoreCase("PY101") 
                		|| _orderAC.getPaymentSection().equalsIgnoreCase("PY100")
						|| _orderAC.getPaymentSection().equalsIgnoreCase("PY115")
						|| _orderAC.getPaymentSection().equalsIgnoreCase("PY114")) {
                    if(_orderAC.getAppType().equalsIgnoreCase("2")) {
                        totalReceived.add(Math.abs(_orderAC.getPayamt()) * -1);
                    } else {
                        totalReceived.add(_orderAC.getPayamt());
                    }
                } else {
                    totalReceived.add(_orderAC.getPayamt());
                }
            }
        } catch (Exception e) {
            totalReceived.setValue(0d);
        }
        
        return totalReceived.getValue();
    }

    //balance
    public Double getBalance() {
        Double result = 0d;
        try {
            // Due minus received, so a positive result is the amount still to collect; a failure
            // is logged and 0 returned.
            MonetaryCalculator tmpBalance = new MonetaryCalculator(getTotalDue()).subtract(getTotalReceived());
            result = tmpBalance.getValue();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return result;
    }

    public boolean hasPayments() {
        int orderACSize = 0;
        try {
            // Queries the stored payments by the header's hdate and hno rather than the header's
            // cached list; a failure is logged and counts as no payments.
            List<OrderAC> orderACList = OrderBL.getInstance().getOrderACList(orderH.getHdate(),orderH.getHno());
            if (orderACList != null) {
                orderACSize = orderACList.size();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        
        return (orderACSize > 0);
    }

    //整合所有點單
    public List<OrderItem> getAllOrderItemList(){
        // A new list on each call, saved lines first and then new ones; adding to or removing from
        // it leaves the fields alone, but the lines are shared, so changes to them do not.
        List<OrderItem> allOrderItemList = new ArrayList<>();
        allOrderItemList.addAll(currOrderItemList);
        allOrderItemList.addAll(newOrderItemList);
        return allOrderItemList;
    }


    //=========================================================================
    //
    //                          Setter and Getter
    //
    //=========================================================================
    public OrderH getOrderH() {
        return orderH;
    }

    /**
     * Replaces only the header; busiSection, hdateMaster and orderDiscounts keep their earlier
     * values.
     */
    public void setOrderH(OrderH orderH) {
        this.orderH = orderH;
    }

    public List<OrderItem> getCurrentOrderItemList() {
        return currOrderItemList;
    }

    /**
     * Takes the given list as it is, without arrangeOrderItemList, and recalculates the whole
     * order.
     */
    public void setCurrentOrderItem(List<OrderItem> currOrderItem) throws Exception{
        this.currOrderItemList = currOrderItem;
        calcOrder();
    }

    public List<OrderItem> getNewOrderItemList() {
        return newOrderItemList;
    }

    public void setNewOrderItem(List<OrderItem> newOrderItem) throws Exception{
        // Replaces the new lines with the given list as it is and recalculates the whole order.
        this.newOrderItemList = newOrderItem;
        calcOrder();
    }

    public String getBusiSection() {
        return busiSection;
    }

    public void setBusiSection(String busiSection) {
        this.busiSection = busiSection;
        // Keeps the header's business section in step with the field read by
        // addSetitemToOrderItem.
        this.orderH.setBusiSection(busiSection);
    }

    public List<OrderDiscount> getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscount(OrderDiscount orderDiscount) throws Exception {
        // With exactly one entry, that entry is replaced; with none or several, the new one is
        // appended.
        if (orderDiscounts.size() == 1) {
            orderDiscounts.set(0, orderDiscount);
        } else {
            orderDiscounts.add(orderDiscount);
        }
    }

    public void setPretip(Double pretip) throws Exception {
        // Recalculates so the pretip taxes and tamt follow the new tip.
        this.orderH.setPretip(pretip);
        calcOrder();
    }

    public boolean isFireOrder() {
        return isFireOrder;
    }

    public void setFireOrder(boolean isFireOrder) {
        this.isFireOrder = isFireOrder;
    }

    public boolean isRushOrder() {
        return isRushOrder;
    }

    public void setRushOrder(boolean isRushOrder) {
        this.isRushOrder = isRushOrder;
    }

    public boolean isKitchenPrint() {
        return isKitchenPrint;
    }

    public void setKitchenPrint(boolean isKitchenPrint) {
        this.isKitchenPrint = isKitchenPrint;
    }

    public boolean isOrderCheck() {
        return isOrderCheck;
    }

    public void setOrderCheck(boolean isOrderCheck) {
        this.isOrderCheck = isOrderCheck;
    }

    public boolean isDuplicate(){
        return this.isDuplicate;
    }

    public void setDuplicate(boolean duplicate){
        isDuplicate = duplicate;
    }

    public boolean isGiftCardIssueSale() {
        // True as soon as any line has item code 100000; lines with a null item code are skipped.
        boolean isAGiftCardSale = false;
        List<OrderItem> allOrderItemList = getAllOrderItemList();
        for (OrderItem orderItem: allOrderItemList) {
            if (orderItem.getItemCode() != null && orderItem.getItemCode().equals("100000")) {
                isAGiftCardSale = true;
                break;
            }
        }

        return isAGiftCardSale;
    }

    public boolean isVoided() {
        return isVoided;
    }

    public void setVoided(boolean voided) {
        isVoided = voided;
    }

    public Boolean isPrintHoldItem() {
        return isPrintHoldItem;
    }

    /**
     * Takes a primitive, so once called, isPrintHoldItem never returns null again.
     */
    public void setPrintHoldItem(boolean printHoldItem) {
        isPrintHoldItem = printHoldItem;
    }

    public void setIsPartialPayment(boolean value) {
        this.isPartialPayment = value;
    }
    
    public boolean getIsPartialPayment() {
        return this.isPartialPayment;
    }
    
    public void setPartialPaymentAmount(double value) {
    	this.partialPaymentAmount = value;
    }
    
    public double getPartialPaymentAmount() {
    	return this.partialPaymentAmount;
    }

	public List<OrderKitchenmemo> getOrderKitchenMemoList() {
		// Live list of memos removed by cancels since the last arrangeOrderItemList.
		return this.orderKitchenMemoList;
	}

    /**
     * Sets the package coupon used by the line equal to theOrderItem, saved or new; null when the
     * order has no such line.
     */
    public OrderItem addOrderItemPackageToOrderItem(OrderItem theOrderItem, OrderItemPackage theOrderItemPackage) throws Exception {
        List<OrderItem> allOrderItems = getAllOrderItemList();
        // Lookup uses equals; the line found in the order is the one changed and returned.
        int orderItemIdx = allOrderItems.indexOf(theOrderItem);
        if (orderItemIdx > -1) {
            OrderItem theOrderItemData = allOrderItems.get(orderItemIdx);
            theOrderItemData.setUsedOrderItemPackage(theOrderItemPackage);
            return theOrderItemData;
        }
        return null;
    }
}
