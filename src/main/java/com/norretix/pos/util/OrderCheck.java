/*
 * Holds one point-of-sale order while it is being edited and keeps its money figures in step. The
 * pieces are a header (OrderH), the lines already on the order (currOrderItems), the lines added
 * in this session (newOrderItems) and the order-level discounts. Editing methods add, copy,
 * re-quantify or decorate lines with set items, modifiers, kitchen memos and packages, and most of
 * them end with recalcOrder. recalcOrder runs calcOrderSum, which prices every line and writes
 * header totals and taxes; then calcOrderItem, which spreads header taxes and the first order
 * discount back onto lines; then calcDebtItem. The getters near the end derive subtotal, total,
 * amount due, received and balance from header fields those passes wrote.
 */
package com.norretix.pos.util;

import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.CustomerBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.HdateMaster;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SetitemAddprice;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.order.SetmenuOrderItem;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderCheck {

	private final String TAG = OrderCheck.class.getSimpleName();

	private boolean isFireOrder = false;
	// 急單
	private boolean isRushOrder = false;
	// 廚房出單
	private boolean isKitchenPrint = true;
	// 結帳出單
	private boolean isOrderCheck = true;
	// 補印單
	private boolean isDuplicate = false;
	// 作廢單
	private boolean isVoided = false;
	// 預約狀態
	private int appointmentIdx = -1;
	/**
	 * Three-state flag: null until setPrinHoldItem is called, and isPrinHoldItem returns it as is,
	 * so callers must handle null.
	 */
	private Boolean isPrinHoldItem = null;

	private boolean isPartialPayment;
	private double partialPaymentAmount;
	
	/**
	 * Order header; calcOrderSum writes its amount, tax base, tax, discount and total fields, and
	 * the getters below read them back.
	 */
	private OrderH orderH;
	/**
	 * Filled by arrangeOrderItemList from the stored order; nearly every calculation walks this
	 * list followed by newOrderItems, so their combined order decides which line receives tax
	 * corrections first.
	 */
	private List<OrderItem> currOrderItems; // 已送出的品項
	private List<OrderItem> newOrderItems; // 新增的品項
	/**
	 * Kitchen memos cancelled through addKitchenmemoToOrderItem are collected here and returned by
	 * getRemoveOrderItems; arrangeOrderItemList clears it.
	 */
	private List<OrderKitchenmemo> removeOrderItems;
	/**
	 * Only the first entry's amt feeds getOrderDiscount and the per-line split in calcOrderItem,
	 * while calcOrderDiscount rewrites the amt of every entry.
	 */
	private List<OrderDiscount> orderDiscounts; // 訂單折扣
	private BasBL _basBL;
	private CustomerBL _customerBL;
	private ItemBL itemBL;
	/**
	 * Tax configuration rows keyed CF101, CF102 and CF103, paired with the header's tax0, tax1 and
	 * tax2. data2 holds the rate in percent, data7 the method and data8 whether prices include
	 * tax. CF101's data8 value "2" switches the whole class to tax-inclusive handling.
	 */
	private Map<String, BasD> taxinfoMap;
	/**
	 * Business section used to pick set-item surcharges; setBusiSection keeps it and the header's
	 * copy equal.
	 */
	private String busiSection;

	/**
	 * Null until loaded from an existing order or set by addHdateToOrder; while it is null, new
	 * lines get no hdate or hno.
	 */
	private HdateMaster hdateMaster;

	/**
	 * Builds an empty order with one customer and the configured employee as both order and
	 * serving employee, and loads the three tax configuration rows once. Any exception is printed
	 * and swallowed, so a failed lookup leaves the fields assigned after it unset, and the object
	 * is still returned.
	 */
	public OrderCheck() {
		try {
			orderH = new OrderH();
			orderH.setCustomercnt(1);
			orderH.setOrderEmp(Configs.getEmpCode());
			orderH.setServingEmp(Configs.getEmpCode());

			currOrderItems = new ArrayList<>();
			newOrderItems = new ArrayList<>();
			removeOrderItems = new ArrayList<>();
			orderDiscounts = new ArrayList<>();

			_basBL = BasBL.getInstance();
			_customerBL = CustomerBL.getInstance();
			itemBL = ItemBL.getInstance();

			if (this.taxinfoMap == null) {
				this.taxinfoMap = new HashMap<>();
				this.taxinfoMap.put("CF101", _basBL.getBasDByBasId("CF101"));
				this.taxinfoMap.put("CF102", _basBL.getBasDByBasId("CF102"));
				this.taxinfoMap.put("CF103", _basBL.getBasDByBasId("CF103"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 從已存在的訂單內容中新增OrderCheck物件
	 *
	 * @param orderH - 訂單表頭主檔POJO
	 */
	public OrderCheck(OrderH orderH) {

		// Chaining to the default constructor sets up the lists, singletons and tax map. The
		// header it created is then replaced by the given one, and orderDiscounts is taken from
		// that header's getOrderDiscounts.
		this();

		hdateMaster = new HdateMaster(orderH.get_id(), orderH.getHdate(), orderH.getHno());

		this.orderH = orderH;

		this.busiSection = orderH.getBusiSection();

		this.orderDiscounts = orderH.getOrderDiscounts();
		try {
			// The customer link code is built from the header's hdate followed by hno and posCode;
			// a failed lookup is printed and leaves the order without a customer from this step.
			this.orderH.setSelectedOrderCustomer(_customerBL.getCloudCustomerTempByLinkCode(orderH.getHdate().concat((orderH.getHno() + orderH.getPosCode())), "0"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Gives a new order its business-date keys: hdate and hno come from the given master and
	 * posCode from Configs. createId runs only after all three are set, so it must stay after
	 * them. Every discount already attached is stamped with the same hdate, hno and posCode before
	 * its own createId.
	 */
	public void addHdateToOrder(HdateMaster hdateMasterDao) throws Exception {
		this.hdateMaster = hdateMasterDao;
		this.orderH.setHdate(this.hdateMaster.getHdate());
		this.orderH.setHno(this.hdateMaster.getHno());
		this.orderH.setPosCode(Configs.getPosCode());
		this.orderH.createId();

		this.orderH.setModDate(new Date());

		Integer orderDiscountSno = 0;
		for (OrderDiscount oid : this.orderDiscounts) {
			oid.setHdate(this.hdateMaster.getHdate());
			oid.setHno(this.hdateMaster.getHno());
			oid.setPosCode(this.orderH.getPosCode());
			oid.setSno(orderDiscountSno);
			oid.createId();
		}
	}

	/**
	 * 更新品項主檔
	 *
	 * @param updateOrderItem - 更新後的品項
	 * @return OrderItem
	 * @throws Exception
	 */
	public OrderItem updateOrderItem(OrderItem updateOrderItem) throws Exception {
		// Finds the line, sent or new, with the same item code and sno. It overwrites that line's
		// discount fields, price and set-menu list from the given copy, recalculates the whole
		// order once and returns the matched line. When nothing matches it returns null without
		// recalculating.
		OrderItem thisOrderItem = null;

		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		for (OrderItem orderItem : allOrderItems) {
			if (orderItem.getItemCode().equals(updateOrderItem.getItemCode()) && orderItem.getSno() == updateOrderItem.getSno()) {
				thisOrderItem = orderItem;
				thisOrderItem.setDcName(updateOrderItem.getDcName());
				thisOrderItem.setDiscountSection(updateOrderItem.getDiscountSection());
				thisOrderItem.setDiscountType(updateOrderItem.getDiscountType());
				thisOrderItem.setDiscountAmt(updateOrderItem.getDiscountAmt());
				thisOrderItem.setPrice(updateOrderItem.getPrice());
				thisOrderItem.setSetmenuOrderItemList(updateOrderItem.getSetmenuOrderItemList());
				recalcOrder();
				break;
			}
		}

		return thisOrderItem;
	}

	/**
	 * 新增品項進order
	 *
	 * @param item - item品項
	 * @return 返回該OrderItem
	 * @throws Exception
	 */
	public OrderItem addOrderItem(Item item) throws Exception {

		// The new line's total is qty times price, for example 2 at 3.5 gives 7.0; calcOrderSum
		// later overwrites amt the same way, so this value only fills the line until then.
		Double qty = item.getQty();
		Double itemPrice = item.getPrice();
		Double totalPrice = new MonetaryCalculator(qty).multiply(itemPrice).getValue();

		// When the quantity-accumulate setting is on and the incoming item's subprocessType is
		// "X", an unsent line with the same item code absorbs the quantity instead of a new line
		// being made. Only newOrderItems is searched. The method then returns null, so callers
		// must treat null as merged.
		if (_basBL.isItemAddQty()) {
			// 数量累加逻辑，使用队列中已存在的订单项目
			for (OrderItem orderItem : this.newOrderItems) {
				if (orderItem.getItemCode().equals(item.getItemCode()) && item.getSubprocessType().equals("X")) {
					Double count = orderItem.getQty() + qty;
					
					orderItem.setQty(count);
					calcOrderSum(orderItem);
					return null;
				}
			}
		}

		OrderItem orderItem = new OrderItem();
		if (this.hdateMaster != null) {
			orderItem.setHdate(this.hdateMaster.getHdate());
			orderItem.setHno(this.hdateMaster.getHno());
		}
		// A non-empty open-price name wins over name0 as the display name; getOpenPriceItemName
		// must not return null here.
		orderItem.setItemName(!item.getOpenPriceItemName().equals("")?item.getOpenPriceItemName():item.getName0());
		orderItem.setOpenItemName(item.getOpenPriceItemName());
		orderItem.setItemCode(item.getItemCode());
		orderItem.setQty(qty);
		orderItem.setPrice(itemPrice);
		orderItem.setSeatNo(item.getSeatNo());
		orderItem.setAmt(totalPrice);

		orderItem.setApplyTax0(item.getApplyTax0());
		orderItem.setApplyTax1(item.getApplyTax1());
		orderItem.setApplyTax2(item.getApplyTax2());

		// 設定orderItem的sno
		Integer newItemsSize = this.newOrderItems.size();
		// The sequence number is the count of sent plus new lines, so with 3 sent and 2 new the
		// line gets sno 5 and the first line of an empty order gets 0.
		Integer currentItemsSize = this.currOrderItems.size();
		if (newItemsSize == 0 && currentItemsSize == 0) {
			orderItem.setSno(0);
		} else {
			orderItem.setSno(newItemsSize + currentItemsSize);
		}

		// The line joins newOrderItems before calcOrderSum, so recalcOrder includes it in the
		// totals.
		this.newOrderItems.add(orderItem);

		// 分析品項金額
		return calcOrderSum(orderItem);

	}

	/**
	 * 以目前品項複製新增一筆品項
	 *
	 * @param updateOrderItem
	 * @param qty
	 * @throws Exception
	 */
	public OrderItem addNewOrderItemByCurrentOrderItem(OrderItem updateOrderItem, Double qty) throws Exception {
		OrderItem thisOrderItem = new OrderItem();
		thisOrderItem = updateOrderItem.copy();
		thisOrderItem.setQty(qty);

		// 檢查品項是否可以打折 不可折的狀況不能有折扣

		if (!this.isItemDiscountable(thisOrderItem)) {
			// isItemDiscountable is checked with the new quantity; if the copied discount would
			// exceed the line's price, the discount is cleared entirely rather than capped.
			thisOrderItem.setDiscountAmt(0d);
			thisOrderItem.setDcName("");
			thisOrderItem.setDiscountType(null);
			thisOrderItem.setDiscountSection(null);
		}

		if (this.hdateMaster != null) {
			thisOrderItem.setHdate(this.hdateMaster.getHdate());
			thisOrderItem.setHno(this.hdateMaster.getHno());
		}

		// A negative quantity marks the copy as cancelling the source line by storing the source's
		// sno in cancelSno, which haveCanceledOrderItem later counts.
		if(qty < 0){
			thisOrderItem.setCancelSno(updateOrderItem.getSno());
		}

		this.newOrderItems.add(thisOrderItem);

		// 分析品項金額
		return calcOrderSum(thisOrderItem);

	}

	/**
	 * 移除目前訂單中品項
	 *
	 * @param theOrderItem - 測試目標品項
	 * @return true-成功 false-失敗
	 * @throws Exception
	 */
	public boolean removeCurrentOrderItem(OrderItem theOrderItem) throws Exception {
		// Removes only from the sent lines, matching by equals; unsent lines are untouched. The
		// order is recalculated even when nothing was removed, and the return value tells whether
		// something was.
		boolean result = this.currOrderItems.remove(theOrderItem);

		// 重新計算帳單
		recalcOrder();

		return result;
	}

	/**
	 * 新增品項附加品訂單
	 *
	 * @param theOrderItem - 測試目標品項
	 * @param subitemInfo  - 附加品資料
	 * @return OrderItem
	 * @throws Exception
	 */
	public OrderItem addSetitemToOrderItem(OrderItem theOrderItem, SetitemMember subitemInfo) throws Exception {

		// theOrderItem must be in newOrderItems, because indexOf returns -1 otherwise and get(-1)
		// throws.
		int orderItemIdx = this.newOrderItems.indexOf(theOrderItem);
		OrderItem theOrderItemData = this.newOrderItems.get(orderItemIdx);

		// 依營業分區來設定附加品費用, BS103跟BS104都對應到BS102
		String busySection = this.busiSection;
		// busiSection must be set, by the OrderH constructor or setBusiSection, or this comparison
		// throws.
		if (this.busiSection.equals("BS103") || this.busiSection.equals("BS104")) {
			busySection = "BS102";
		}

		Double addPrice = 0d, allVersionAddPrice = 0d;
		
		SetitemAddprice setitemAddprice = null;
		// Each surcharge row is checked against both keys, so the last matching row wins for each.
		// Example: rows BS100=10 and BS102=15 with section BS104 give 15. Without the BS102 row,
		// or with it at zero, the BS100 value 10 is used.
		for (Iterator<SetitemAddprice> it = subitemInfo.getSetitemAddprices().iterator(); it.hasNext(); ) {
			setitemAddprice = it.next();
			
			// 先拿出全版別的對應值，如果沒辦法對應營業分區再拿出
			if (setitemAddprice.getBusiSection().equals("BS100")) {
				allVersionAddPrice = setitemAddprice.getAddPrice();
			}
			
			if (setitemAddprice.getBusiSection().equals(busySection)) {
				addPrice = setitemAddprice.getAddPrice();
			}
		}
		
		if (NumberConvertUtil.convertNullValue(addPrice) == 0d) {
			addPrice = NumberConvertUtil.convertNullValue(allVersionAddPrice);
		}

		// 設定品項附加品金額,若取消要減回去
		MonetaryCalculator calculator = new MonetaryCalculator(theOrderItemData.getSetitemAddPrice());
		// Cancelling subtracts the same surcharge that adding added. calcOrderSum rebuilds
		// setitemAddPrice from the set-menu prices during recalcOrder, so the value set here lasts
		// only until then.
		if (subitemInfo.isCanceled()) {
			calculator.subtract(addPrice);
		} else {
			calculator.add(addPrice);
		}
		theOrderItemData.setSetitemAddPrice(calculator.getValue());

		// 產生子品項序號
		int setItemSno = theOrderItemData.getSetmenuOrderItemList().size() + 1;

		List<SetmenuOrderItem> setmenuOrderItemList = new ArrayList<SetmenuOrderItem>();
		// On cancel, the first entry with the same set level and sub-item code is removed. The
		// loop breaks right after the removal, so the for-each never continues over the changed
		// list.
		if (subitemInfo.isCanceled()) {
			// 取出oldSetItem
			setmenuOrderItemList = theOrderItemData.getSetmenuOrderItemList();

			for (SetmenuOrderItem somi : setmenuOrderItemList) {
				if (somi.getSetlevel() == subitemInfo.getSetlevel() && somi.getSetitemcode().equals(subitemInfo.getSubitemCode())) {
					setmenuOrderItemList.remove(somi);
					theOrderItemData.setSetmenuOrderItemList(setmenuOrderItemList);
					break;
				}
			}

		} else {
			// New sub-items are numbered one past the current list size, so the first is 1 and 0
			// stays for the parent line as arrangeOrderItemList expects. The sub-item takes its
			// keys, quantity and edit stamps from the parent and its price from the resolved
			// surcharge.
			SetmenuOrderItem smo = new SetmenuOrderItem();
			smo.setHdate(theOrderItem.getHdate());
			smo.setHno(theOrderItem.getHno());
			smo.setSno(theOrderItem.getSno());
			smo.setSetitemSno(setItemSno);
			smo.setPosCode(theOrderItem.getPosCode());
			smo.setItemCode(theOrderItem.getItemCode());
			smo.setSetitemcode(subitemInfo.getSubitemCode());
			smo.setItemName(subitemInfo.getItem().getName0());
			smo.setQty(theOrderItem.getQty());
			smo.setPrice(addPrice);
			smo.setModDate(theOrderItem.getModDate());
			smo.setModEmp(theOrderItem.getModEmp());
			smo.setSetlevel(subitemInfo.getSetlevel());

			theOrderItemData.addSetmenuOrderItem(smo);
		}

		// 品項分析
		recalcOrder();

		return theOrderItemData;
	}

	/**
	 * 新增修飾品訊息至訂單品項
	 *
	 * @param theOrderItem         - 測試目標品項
	 * @param modifierAddpriceBase - 修飾品
	 * @return OrderItem
	 * @throws Exception
	 */
	public OrderItem addModifierItemToOrderItem(OrderItem theOrderItem, ModifierAddpriceBase modifierAddpriceBase) throws Exception {
		// Like addSetitemToOrderItem, theOrderItem must be in newOrderItems or get(-1) throws.
		int orderItemIdx = this.newOrderItems.indexOf(theOrderItem);
		OrderItem theOrderItemData = this.newOrderItems.get(orderItemIdx);

		// 取出修飾品
		List<OrderModifier> orderModifiers = theOrderItemData.getModifiermenuOrderItemList();

		// 若取消則移除該修飾品
		if (modifierAddpriceBase.isCanceled()) {

			// 取出oldModifier
			for (OrderModifier om : orderModifiers) {
				// A modifier is identified by group code plus entity code; the first match is
				// removed and the loop breaks at once.
				if (om.getModifierGrpCode().equals(modifierAddpriceBase.getModifierGrpCode()) && om.getModifierEntityCode().equals(modifierAddpriceBase.getModifierEntityCode())) {
					orderModifiers.remove(om);
					theOrderItemData.setModifiermenuOrderItemList(orderModifiers);
					break;
				}
			}
		} else {
			boolean isFind = false;
			for (OrderModifier om : orderModifiers) {
				// An existing modifier with the same codes is updated in place, so this method
				// keeps at most one entry per code pair on a line.
				if (om.getModifierGrpCode().equals(modifierAddpriceBase.getModifierGrpCode()) && om.getModifierEntityCode().equals(modifierAddpriceBase.getModifierEntityCode())) {
					// 同一個修飾品,取代掉
					om.setAddSection(modifierAddpriceBase.getAddSection());
					om.setAddPrice(modifierAddpriceBase.getAddPrice());
					isFind = true;
					break;
				}
			}

			if (!isFind) {
				// 沒有找到則新增
				OrderModifier newOrderModifier = new OrderModifier();
				newOrderModifier.setName(modifierAddpriceBase.getEntityName());
				newOrderModifier.setModifierGrpCode(modifierAddpriceBase.getModifierGrpCode());
				newOrderModifier.setModifierEntityCode(modifierAddpriceBase.getModifierEntityCode());
				newOrderModifier.setAddSection(modifierAddpriceBase.getAddSection());
				newOrderModifier.setAddPrice(modifierAddpriceBase.getAddPrice());

				theOrderItemData.addModifiermenuOrderItem(newOrderModifier);
			}
		}

		// 重算所有修飾品金額
		MonetaryCalculator calculator = new MonetaryCalculator();
		// The sum covers the list fetched at the start; calcOrderSum recomputes modifierAddPrice
		// from getModifiermenuOrderItemList during recalcOrder as well.
		for (OrderModifier om : orderModifiers) {
			calculator.add(om.getAddPrice());
		}
		theOrderItemData.setModifierAddPrice(calculator.getValue());

		// 品項分析
		recalcOrder();

		return theOrderItemData;
	}

	/**
	 * 新增廚房備註內容至訂單品項
	 *
	 * @param theOrderItem 品項
	 * @param theKmemo     廚房備註
	 * @return OrderItem
	 * @throws Exception
	 */
	public OrderItem addKitchenmemoToOrderItem(OrderItem theOrderItem, Kitchenmemo theKmemo) throws Exception {
		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		// Searches sent lines first, then new ones, and acts on the first line with the same item
		// code whose id also matches. Ids match when both are equal, when both are null, or when
		// only the stored line lacks one; a null id on theOrderItem never matches a stored id. No
		// recalculation follows.
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		for (OrderItem orderItem : allOrderItems) {
			boolean itemIdEquals = false;
			if (theOrderItem.get_id() != null && orderItem.get_id() != null) {
				itemIdEquals = orderItem.get_id().equals(theOrderItem.get_id());
			} else if (theOrderItem.get_id() == null && orderItem.get_id() == null) {
				itemIdEquals = true;
			} else if (theOrderItem.get_id() == null && orderItem.get_id() != null) {
				itemIdEquals = false;
			} else if (theOrderItem.get_id() != null && orderItem.get_id() == null) {
				itemIdEquals = true;
			}
			if (orderItem.getItemCode().equals(theOrderItem.getItemCode()) && itemIdEquals) {
				List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();

				// A cancelled memo is removed by group and code from the matched line and kept in
				// removeOrderItems, which getRemoveOrderItems returns.
				if (theKmemo.isCanceled()) {
					for (OrderKitchenmemo kmemo : orderKitchenmemoList) {
						if (kmemo.getKitchenmemoGrpCode().equals(theKmemo.getKitchenmemoGrpCode()) && kmemo.getKitchenmemoCode().equals(theKmemo.getKitchenmemoCode())) {
							orderKitchenmemoList.remove(kmemo);
							removeOrderItems.add(kmemo);
							orderItem.setOrderKitchenmemoList(orderKitchenmemoList);
							break;
						}
					}
				} else {
					OrderKitchenmemo orderKitchenmemo = new OrderKitchenmemo();
					orderKitchenmemo.setHdate(theOrderItem.getHdate());
					orderKitchenmemo.setHno(theOrderItem.getHno());
					orderKitchenmemo.setSno(theOrderItem.getSno());
					orderKitchenmemo.setSetitemSno(theOrderItem.getSetitemSno());
					// tno is the memo count before adding, so memos added to a line without
					// removals are numbered 0, 1, 2 in order.
					orderKitchenmemo.setTno(orderKitchenmemoList.size());
					orderKitchenmemo.setKitchenmemoGrpCode(theKmemo.getKitchenmemoGrpCode());
					orderKitchenmemo.setKitchenmemoCode(theKmemo.getKitchenmemoCode());
					orderKitchenmemo.setNote(theKmemo.getName());
					orderItem.addOrderKitchenmemo(orderKitchenmemo);
				}

				return orderItem;
			}
		}

		// null means no line matched.
		return null;
	}

	/**
	 * 檢查品項是否尚未有同群組的kitchenmemo
	 *
	 * @param theOrderItem - 品項
	 * @param theKmemo     - 廚房備註
	 * @return true-尚未有同群組的kitchenmemo
	 * @throws Exception
	 */
	public boolean isKitchenmemo(OrderItem theOrderItem, Kitchenmemo theKmemo) throws Exception {
		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		// Returns false as soon as a matching line, found with the same item code and id rule as
		// addKitchenmemoToOrderItem, already has a memo in the same group. It returns true when
		// none do, including when no line matches.
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		for (OrderItem orderItem : allOrderItems) {
			boolean itemIdEquals = false;
			if (theOrderItem.get_id() != null && orderItem.get_id() != null) {
				itemIdEquals = orderItem.get_id().equals(theOrderItem.get_id());
			} else if (theOrderItem.get_id() == null && orderItem.get_id() == null) {
				itemIdEquals = true;
			} else if (theOrderItem.get_id() == null && orderItem.get_id() != null) {
				itemIdEquals = false;
			} else if (theOrderItem.get_id() != null && orderItem.get_id() == null) {
				itemIdEquals = true;
			}
			if (orderItem.getItemCode().equals(theOrderItem.getItemCode()) && itemIdEquals) {
				List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
				for (OrderKitchenmemo orderKitchenmemo : orderKitchenmemoList) {
					if (orderKitchenmemo.getKitchenmemoGrpCode().equals(theKmemo.getKitchenmemoGrpCode())) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * 新增OrderItemPackage至訂單品項
	 *
	 * @param theOrderItem        - 品項
	 * @param theOrderItemPackage - OrderItemPackage內容
	 * @throws Exception
	 */
	public OrderItem addOrderItemPackageToOrderItem(OrderItem theOrderItem, OrderItemPackage theOrderItemPackage) throws Exception {
		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		// Lookup is by equals over sent, then new, lines. The package is attached without
		// recalculating, and null is returned when the line is absent.
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);
		int orderItemIdx = allOrderItems.indexOf(theOrderItem);
		if (orderItemIdx > -1) {
			OrderItem theOrderItemData = allOrderItems.get(orderItemIdx);
			theOrderItemData.setUsedOrderItemPackage(theOrderItemPackage);
			return theOrderItemData;
		}
		return null;
	}

	/**
	 * Four cases. An unsent line set to 0 is dropped and null returned. An unsent line whose
	 * quantity is 1 and is asked for 1 again gets a duplicate line of 1, which is returned. Any
	 * other quantity on an unsent line is written in place and null returned. A line not in
	 * newOrderItems, such as a sent one, gets a new copy with the requested quantity, and negative
	 * values become cancellations. Every path ends with recalcOrder.
	 */
	public OrderItem changeQtyOrderItem(OrderItem updateOrderItem, Double qty) throws Exception {

		OrderItem returnNewOItem;

		int orderItemIdx = this.newOrderItems.indexOf(updateOrderItem);
		if (orderItemIdx > -1) {
			// qty is unboxed here, so a null qty throws.
			if (qty == 0d) {
				// 刪除項目
				this.newOrderItems.remove(updateOrderItem);
				returnNewOItem = null;
			} else {
				// 修改商品數量
				if (qty == 1 && qty.equals(updateOrderItem.getQty())) {
					// 數量為1且未變更時 另新增一筆品項
					returnNewOItem = addNewOrderItemByCurrentOrderItem(updateOrderItem, qty);
				} else {
					// 正常類修改數量
					OrderItem orderItem = this.newOrderItems.get(orderItemIdx);
					orderItem.setQty(qty);
					returnNewOItem = null;
				}
			}
		} else {
			// 不在新增品項中 以新品項加入
			returnNewOItem = addNewOrderItemByCurrentOrderItem(updateOrderItem, qty);
		}

		// 重新計算帳單
		recalcOrder();

		return returnNewOItem;
	}

	/**
	 * 設定目前訂單中品項
	 *
	 * @throws Exception
	 */
	public void setCurrentOrderItemList() throws Exception {
		// Rebuilds currOrderItems from the header's lines after resetOrderItems has run on the
		// header.
		orderH.resetOrderItems();

		arrangeOrderItemList(orderH.getOrderItems());
	}

	/**
	 * refresh order item's details
	 *
	 * @param orderItems
	 * @throws Exception
	 */
	public void arrangeOrderItemList(List<OrderItem> orderItems) throws Exception {
		// Both lists are cleared first, so the call replaces the sent lines rather than extending
		// them and drops pending removed memos. Rows must arrive with each parent before its
		// sub-items. A row with setitemSno 0 becomes the current parent and is added to
		// currOrderItems; later rows are folded into that parent's set-menu list and are not added
		// themselves.
		currOrderItems.clear();
		removeOrderItems.clear();
		OrderItem setParent = null;

		for (OrderItem orderItem : orderItems) {
			orderItem.refresh();

			Item item = orderItem.getItem();
			// Tax flags come from the item master, not the stored row, so a master change affects
			// existing lines on the next recalculation.
			orderItem.setApplyTax0(item.getApplyTax0());
			orderItem.setApplyTax1(item.getApplyTax1());
			orderItem.setApplyTax2(item.getApplyTax2());

			// 標記為已經銷售之品項
			orderItem.setisOrderedItem(true);

			// The parent's set-menu list is cleared so repeated calls do not stack sub-items on
			// it.
			if (orderItem.getSetitemSno() == 0) {
				orderItem.setSetmenuOrderItemList(null);
				setParent = orderItem;
				this.currOrderItems.add(orderItem);
			}

			// 依setitemcode 組成套餐品項
			if (setParent != null && !StringUtils.isEmpty(orderItem.getSetitemcode()) && !orderItem.getSetitemcode().equals(setParent.getSetitemcode())) {
				// A row becomes a sub-item of the last parent only when it has a set-item code
				// different from that parent's. The parent row itself is skipped, because its code
				// is either empty or equal to itself, and rows before any parent are ignored here.
				// Example: a parent with code A followed by rows with codes B and C gains two
				// sub-items.
				SetmenuOrderItem somi = new SetmenuOrderItem();
				somi.set_id(orderItem.get_id());
				somi.setHdate(orderItem.getHdate());
				somi.setHno(orderItem.getHno());
				somi.setSno(orderItem.getSno());
				somi.setSetitemSno(orderItem.getSetitemSno());
				somi.setPosCode(orderItem.getPosCode());
				somi.setItemCode(orderItem.getItemCode());
				somi.setSetitemcode(orderItem.getSetitemcode());
				somi.setQty(orderItem.getQty());
				somi.setPrice(orderItem.getPrice());
				somi.setSetitemAddPrice(orderItem.getSetitemAddPrice());
				somi.setModifierAddPrice(orderItem.getModifierAddPrice());
				somi.setAmt(orderItem.getAmt());
				somi.setTax0(orderItem.getTax0());
				somi.setTax1(orderItem.getTax1());
				somi.setTax2(orderItem.getTax2());
				somi.setDiscountSection(orderItem.getDiscountSection());
				somi.setDiscountType(orderItem.getDiscountType());
				somi.setDiscountAmt(orderItem.getDiscountAmt());
				somi.setOrderDiscount(orderItem.getOrderDiscount());
				somi.setHoldtime(orderItem.getHoldtime());
				somi.setCancelSno(orderItem.getCancelSno());
				somi.setCancelReason(orderItem.getCancelReason());
				somi.setCancelEmp(orderItem.getCancelEmp());
				somi.setModDate(orderItem.getModDate());
				somi.setModEmp(orderItem.getModEmp());
				somi.setItemName(orderItem.getSetitemName());
				setParent.addSetmenuOrderItem(somi);
			}

			// 刷新modifier
			orderItem.resetOrderModifiers();
			orderItem.setModifiermenuOrderItemList(orderItem.getOrderModifiers());
			// 刷新kitchen memo
			orderItem.resetOrderKitchenmemos();
			orderItem.setOrderKitchenmemoList(orderItem.getOrderKitchenmemos());

			// 刷新order item commission
			orderItem.resetOrderItemCommissions();
			orderItem.setOrderItemCommissionList(orderItem.getOrderItemCommissions());

			// 刷新usedItemPackage
			OrderItemPackage orderItemPackage = orderItem.getOrderItemPackageInfo();
			// A package found on the line is refreshed and marked not deleted; with none, the
			// line's used package is set to null.
			if (orderItemPackage != null) {
				orderItemPackage.refresh();

				// 設定為未刪除
				orderItemPackage.setIsDelete(false);
			}

			orderItem.setUsedOrderItemPackage(orderItemPackage);

			// 桌区
			if (!StringUtils.isEmpty(orderItem.getTabCode())) {
				// The tab name is looked up only when a tab code is present.
				orderItem.setTabName(orderItem.getTabInfo().getName());
			}
		}
	}

	/**
	 * 確認品項是否可折扣
	 *
	 * @param theOrderItem
	 * @return
	 * @throws Exception
	 */
	public boolean isItemDiscountable(OrderItem theOrderItem) throws Exception {
		// Compares one unit's price plus its set-item and modifier surcharges with
		// calcItemDiscount in single mode. For discount type "1", which discounts the whole
		// quantity, the price is first multiplied by qty so both sides cover the same amount.
		// Example: unit 55, qty 2, type "1", 10 percent compares 110 with 11 and returns true.
		MonetaryCalculator calculator = new MonetaryCalculator(theOrderItem.getPrice());

		// 單品金額加上附加品與修飾品金額
		Double itemPrice = calculator.add(theOrderItem.getSetitemAddPrice()).add(theOrderItem.getModifierAddPrice()).getValue();
		// 依單品折扣金額 來判斷數量是否也影響折扣
		Double allItemDisAmt = calcItemDiscount(theOrderItem, true);

		if (theOrderItem.getDiscountType() != null && (theOrderItem.getDiscountType().equals("1"))) {
			itemPrice = new MonetaryCalculator(itemPrice).multiply(theOrderItem.getQty()).getValue();
		}

		// 單品金額與折扣金額
		if (itemPrice >= allItemDisAmt) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 確認是否有取消此品項的紀錄
	 *
	 * @param theOrderItem
	 * @return
	 * @throws Exception
	 */
	public boolean haveCanceledOrderItem(OrderItem theOrderItem) throws Exception {
		// Counts lines, sent or new, whose cancelSno equals the given line's sno; any such
		// reversal line makes the result true.
		long qty = 0;
		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		// 依目前order item sno 找出計算的明細
		for (OrderItem orderItem : allOrderItems) {
			if (orderItem.getCancelSno() != null) {
				// 有cancelSno的話表示有做過修改
				if (orderItem.getCancelSno().equals(theOrderItem.getSno())) {
					qty++;
				}
			}
		}
		return qty > 0;
	}

	/**
	 * 依訂單稅額比例計算各品項稅額，並分攤訂單折扣至品項
	 *
	 * @throws Exception
	 */
	public void calcOrderItem() throws Exception {
		// Relies on calcOrderSum having just run, because it reads the header's tax and tax-base
		// fields and each line's sprice. Line taxes come from calcOrderItemTax and are then
		// corrected to add up to the header tax. Each line then gets its share of the first order
		// discount and its ramt: the net price minus tax (for tax-inclusive prices) and minus that
		// share.
		BasD basd = this.taxinfoMap.get("CF101");
		// CF101's data8 decides for the whole order whether prices include tax ("2"); a null value
		// counts as "0".
		String taxBase = basd.getData8() == null ? "0" : basd.getData8();
		Double tax0D, tax1D, tax2D;

		MonetaryCalculator tax0SumC = new MonetaryCalculator(0d), tax1SumC = new MonetaryCalculator(0d), tax2SumC = new MonetaryCalculator(0d);

		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		// 依目前order item sno 找出計算的明細
		for (OrderItem orderItem : allOrderItems) {
			tax0D = tax1D = tax2D = 0d;

			// 取品項折扣後的零售金額SPrice 做計算
			Double sprice = orderItem.getSprice();

			// Only the flag value "1" enables a tax. Tax ids and header fields pair up as CF101
			// with tax0, CF102 with tax1 and CF103 with tax2.
			if ("1".equals(orderItem.getApplyTax0())) {
				tax0D = calcOrderItemTax("CF101", sprice);
				tax0SumC.add(tax0D);
			}
			if ("1".equals(orderItem.getApplyTax1())) {
				tax1D = calcOrderItemTax("CF102", sprice);
				tax1SumC.add(tax1D);
			}
			if ("1".equals(orderItem.getApplyTax2())) {
				tax2D = calcOrderItemTax("CF103", sprice);
				tax2SumC.add(tax2D);
			}

			orderItem.setTax0(tax0D);
			orderItem.setTax1(tax1D);
			orderItem.setTax2(tax2D);
		}

		// 修正品項稅額加總 避免與訂單稅額不一致
		Map<String, Double> itemTotalMap = new HashMap<>();
		itemTotalMap.put("CF101", tax0SumC.getValue());
		itemTotalMap.put("CF102", tax1SumC.getValue());
		itemTotalMap.put("CF103", tax2SumC.getValue());
		correctionOrderItemTax(itemTotalMap);
		
		// 依第一筆訂單折扣金額分攤至品項
		try {			
			// Only the first discount, and only with a positive amt, is split; other entries in
			// orderDiscounts take no part in this allocation.
			if(orderDiscounts != null && orderDiscounts.size() > 0 && this.orderDiscounts.get(0).getAmt() > 0){
				// orderAmt is the header's sprice, less all tax when prices include tax. With two
				// lines of 60 and 40 and a discount of 10, the shares are 60/100*10 = 6 and
				// 40/100*10 = 4, leaving ramt 54 and 36.
				Double orderAmt = this.getOrderAmount();
				OrderDiscount orderDiscount = this.orderDiscounts.get(0);
				
				MonetaryCalculator orderDiscountCalculator = new MonetaryCalculator(orderDiscount.getAmt());
				
				OrderItem biggestOrderItem = null;
				
				for (OrderItem orderItem : allOrderItems) {
					// Lines whose item master has the discount flag off take no share and keep
					// their full net price as ramt.
					Item item = itemBL.getItem(orderItem.getItemCode());
					
					// 品項可折扣則依金額比例分攤訂單折扣
					if(item.getApplyDiscountFlag()){
						double itemTax = orderItem.getTax0() + orderItem.getTax1() + orderItem.getTax2();

						// 拿出最大筆的品項
						if(biggestOrderItem == null || orderItem.getSprice() > biggestOrderItem.getSprice())
							biggestOrderItem = orderItem;

						// 取品項折扣後的零售金額SPrice 做計算
						double price =  orderItem.getSprice();
						// 判斷是否為含稅價
						if(taxBase.equals("2"))
							price = new MonetaryCalculator(price).subtract(itemTax).getValue();
						
						// 分攤的折扣金額
						MonetaryCalculator priceWithTax = new MonetaryCalculator(price);
						// 無折扣金額
						MonetaryCalculator priceWitOhtTax = new MonetaryCalculator(price);
						
						// 品項金額佔訂單金額之比例 * 訂單折扣
						priceWithTax.divide(orderAmt).multiply(orderDiscount.getAmt()).getValue();
						
						// The chained divide and multiply change priceWithTax itself, so it now
						// holds the share; priceWitOhtTax still holds the net price and becomes
						// ramt once the share is taken off.
						orderItem.setOrderDiscount(priceWithTax.getValue());
						orderItem.setRamt(priceWitOhtTax.subtract(priceWithTax.getValue()).getValue());
						
						// What remains after all shares is the leftover handed to the largest line
						// below.
						orderDiscountCalculator.subtract(priceWithTax.getValue());
						
						continue;
					}
					
					// 品項不可折扣則把價金填入折後價
					double itemTax = orderItem.getTax0() + orderItem.getTax1() + orderItem.getTax2();
					// 取品項折扣後的零售金額SPrice 做計算
					double price =  orderItem.getSprice();
					// 判斷是否為含稅價
					if(taxBase.equals("2"))
						price = new MonetaryCalculator(price).subtract(itemTax).getValue();
					
					MonetaryCalculator priceWitOhtTax = new MonetaryCalculator(price);
					orderItem.setOrderDiscount(0d);
					orderItem.setRamt(priceWitOhtTax.getValue());
				}
				
				// 未分攤完的折扣金額加到最大筆的品項
				if(orderDiscountCalculator.getValue() > 0){
					// A positive leftover goes to the discountable line with the largest sprice,
					// and that line's ramt is recomputed as its net price minus its whole order
					// discount.
					double itemTax = biggestOrderItem.getTax0() + biggestOrderItem.getTax1() + biggestOrderItem.getTax2();

					biggestOrderItem.setOrderDiscount(new MonetaryCalculator(biggestOrderItem.getOrderDiscount()).add(orderDiscountCalculator.getValue()).getValue());
					
					// 取品項折扣後的零售金額SPrice 做計算
					double price =  biggestOrderItem.getSprice();
					// 判斷是否為含稅價
					if(taxBase.equals("2")){
						// 單品的零售價要扣除稅
						price = new MonetaryCalculator(price).subtract(itemTax).getValue();
					}
					
					MonetaryCalculator priceWitOhtTax = new MonetaryCalculator(price);
					
					// 商品折扣後的RAmt最後金額
					biggestOrderItem.setRamt(priceWitOhtTax.subtract(biggestOrderItem.getOrderDiscount()).getValue());
				}
						
			}else{
				// 無訂單折扣
				for (OrderItem orderItem : allOrderItems) {
					
					// Without an order discount, each line's ramt is just its net price and its
					// order discount is zero.
					double itemTax = orderItem.getTax0() + orderItem.getTax1() + orderItem.getTax2();
					// 取品項折扣後的零售金額SPrice 做計算
					double price =  orderItem.getSprice();
					// 判斷是否為含稅價
					if(taxBase.equals("2")){
						price = new MonetaryCalculator(price).subtract(itemTax).getValue();
					}
					MonetaryCalculator calculator = new MonetaryCalculator(price);
					
					orderItem.setOrderDiscount(0d);
					orderItem.setRamt(calculator.getValue());
				}
			}
		} catch (Exception e) {
			// Failures in the allocation are printed and swallowed, so lines handled before the
			// failure keep new values and the rest keep old ones.
			e.printStackTrace();
		}
	}
	
	/**
	 * 計算debt金額 品項代碼100000與099997列入計算
	 *
	 * @throws Exception
	 */
	public void calcDebtItem() throws Exception {
		// Runs last in recalcOrder because it reads the line taxes that calcOrderItem has just
		// corrected.
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);
		
		MonetaryCalculator debtCalculator = new MonetaryCalculator();
		MonetaryCalculator taxCalculator = new MonetaryCalculator();
		MonetaryCalculator discountCalculator = new MonetaryCalculator();
		
		for (OrderItem orderItem : allOrderItems) {
			// Only the two listed item codes are summed; their sprice, three taxes and item
			// discounts go to the header's debt fields.
			if(orderItem.getItemCode().equals("100000") || orderItem.getItemCode().equals("099997") ){
				debtCalculator.add(orderItem.getSprice());
				taxCalculator.add(orderItem.getTax0())
							 .add(orderItem.getTax1())
							 .add(orderItem.getTax2());
				
				discountCalculator.add(orderItem.getDiscountAmt());
			}
		}
		
		this.orderH.setDebt(debtCalculator.getValue());
		this.orderH.setDebtTax(taxCalculator.getValue());
		// The debt discount also includes the header's whole order discount total.
		this.orderH.setDebtDiscount(discountCalculator.add(this.orderH.getDiscountTamt()).getValue());
	}

	/**
	 * 計算稅額
	 *
	 * @param taxId   - 稅編
	 * @param amt     - 金額
	 * @param pretipt - 是否為小費
	 * @return 稅值
	 * @throws Exception
	 */
	public Double calcTax(String taxId, Double amt, boolean pretipt) throws Exception {

		// A null or zero amount gives 0 without reading the tax configuration.
		if (amt == null || amt.equals(0.0)) {
			return 0D;
		}
		MonetaryCalculator tax = new MonetaryCalculator(0.0);

		BasD bas = taxinfoMap.get(taxId);

		// data2 must parse as a number, and a taxId missing from taxinfoMap throws here.
		Double tax_rate = Double.parseDouble(bas.getData2());// 稅率
		String tax_pricetype = bas.getData7() != null ? bas.getData7():"0";// 算法
		String tax_for = bas.getData8() != null ? bas.getData8():"0";// 內含外含 priceType

		// For tips, a method value of "0" means no tax; any other method taxes the tip like a
		// sale.
		if (pretipt && tax_pricetype.equals("0")) {
			// 小費不計稅
			return 0d;

		}

		// There is no tax when the header's notaxFlag is true or the rate is zero; a null flag
		// counts as taxable.
		if ((orderH.getNotaxFlag() == null ? true : !orderH.getNotaxFlag()) && tax_rate != 0) {
			// The percent rate becomes a fraction at eight decimals, so 5 becomes 0.05. With tax
			// added on top ("1"), 100 gives 5. With tax included ("2"), 105 gives 105 - 105/1.05 =
			// 5. Any other inclusion value, including "0", leaves the tax at 0.
			Double rate = new MonetaryCalculator(tax_rate).divide(100.0).getValueWithScale(8, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
			if (!tax_for.equals("0")) {

				// 外加
				if (tax_for.equals("1")) {
					tax.setValue(new MonetaryCalculator(amt).multiply(rate).getValue());
				} else if (tax_for.equals("2")) {
					// 內含
					tax.setValue(new MonetaryCalculator(amt).subtract(new MonetaryCalculator(amt).divide(rate + 1).getValue()).getValue());
				}
			}
		} else {
			// 免稅
			tax.setValue(0d);
		}
		return tax.getValue();
	}

	/**
	 * 計算品項折扣
	 *
	 * @param orderItem - 訂單品項
	 * @param isSinlge  - 是否只計算單件
	 * @return 折扣金額
	 * @throws Exception
	 */
	// 依單品來計算折扣
	public Double calcItemDiscount(OrderItem orderItem, boolean isSinlge) throws Exception {

		// Returns 0 unless the item master allows discounts and the line's discount section has a
		// configuration row. data3 of that row picks percent ("0", rate in data1) or amount ("1",
		// value in data2), and the line's discountType picks per unit ("0") or per line ("1").
		// Example: 10 percent on a unit of 50 with surcharge 5 and qty 2 gives 5.5 per unit, or 11
		// when isSinlge is false; per line gives 110*0.1 = 11.
		MonetaryCalculator dc = new MonetaryCalculator();
		Double resultDisAmt = 0d;

		Item item = itemBL.getItem(orderItem.getItemCode());
		if (item.getApplyDiscountFlag() && orderItem.getDiscountSection() != null) {
			BasD basD = _basBL.getBasDByBasId(orderItem.getDiscountSection());
			if (basD != null) {
				String dc_type = basD.getData3();
				Double percentOrAmt = 0d;

				if (!StringUtils.isEmpty(dc_type) && orderItem != null) {

					// 百分比折扣
					if (dc_type.equals("0")) {
						// The rate is rounded half up to two decimals after scaling, so 12.5
						// percent becomes 0.13.
						percentOrAmt = dc.setValue(Double.parseDouble(basD.getData1())).multiply(0.01).getValueWithScale(2, RoundingMode.HALF_UP);
						if (orderItem.getDiscountType().equals("0")) {
							// 依單品計算
							resultDisAmt = dc.setValue(orderItem.getPrice()).add(orderItem.getSetitemAddPrice())
									.add(orderItem.getModifierAddPrice())
									.multiply(percentOrAmt).getValue();
							if (!isSinlge) {
								resultDisAmt = dc.setValue(resultDisAmt).multiply(orderItem.getQty()).getValue();
								Log.d(TAG, "dc * qty ::: " + resultDisAmt);
							}

						} else if (orderItem.getDiscountType().equals("1")) {
							// 依總數量計算
							resultDisAmt = dc.setValue(dc.setValue(orderItem.getPrice())
									.add(orderItem.getSetitemAddPrice())
									.add(orderItem.getModifierAddPrice())
									.multiply(orderItem.getQty()).getValue())
									.multiply(percentOrAmt).getValue();

						}
					} else if (dc_type.equals("1")) {
						// 金額折扣
						percentOrAmt = Double.parseDouble(basD.getData2());
						// chg flips the sign for negative quantities. An amount of 3 on qty -2
						// gives 3*-2*-1 = 6 per unit, and -3 per line.
						double chg = 1;
						if (orderItem.getQty() < 0) {
							chg = -1;
						}
						// Amount discounts ignore isSinlge: per unit always multiplies by qty.
						if (orderItem.getDiscountType().equals("0")) {
							// 依單品計算
							resultDisAmt = dc.setValue(percentOrAmt).multiply(orderItem.getQty()).multiply(chg).getValue();
						} else if (orderItem.getDiscountType().equals("1")) {
							// 依總數量計算
							resultDisAmt = dc.setValue(percentOrAmt).multiply(chg).getValue();

						}
						// An amount discount larger than the line's amt is reduced to amt; percent
						// discounts are not capped here.
						if (orderItem.getAmt() < resultDisAmt)
							resultDisAmt = orderItem.getAmt();
					}
				}
			}
		}

		return resultDisAmt;
	}

	/**
	 * 計算購物車金額，供整筆訂單折扣使用
	 *
	 * @return 購物車金額
	 */
	public Double calcOrderAmountForOrderDiscount() {
		// Sum of every line's discounted price, whether the item allows discounts or not.
		List<OrderItem> orderItems = new ArrayList<>();
		orderItems.addAll(currOrderItems);
		orderItems.addAll(newOrderItems);

		MonetaryCalculator calculator = new MonetaryCalculator();

		for (OrderItem orderItem : orderItems) {
			calculator.add(orderItem.getSprice());
		}

		return calculator.getValue();
	}

	/**
	 * 計算品項金額，供整筆訂單折扣使用
	 *
	 * @return 品項金額
	 */
	public Double calcOrderItemAmountForOrderDiscount() {
		// Sum of sprice over lines whose item master allows discounts; a lookup failure is printed
		// and the partial sum reached so far is returned.
		MonetaryCalculator calculator = new MonetaryCalculator();

		try {
			List<OrderItem> orderItems = new ArrayList<>();
			orderItems.addAll(currOrderItems);
			orderItems.addAll(newOrderItems);

			for (OrderItem orderItem : orderItems) {
				Item item = itemBL.getItem(orderItem.getItemCode());

				// 品項可折扣才列入計算
				if (item.getApplyDiscountFlag()) {
					calculator.add(orderItem.getSprice());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calculator.getValue();
	}

	/**
	 * 計算訂單折扣總計
	 *
	 * @return 折扣總計
	 * @throws Exception
	 */
	public Double calcOrderDiscount() throws Exception {
		// Recomputes the amt of every order discount and returns the last value written. dc keeps
		// adding across entries, so each entry stores the running total capped at the order
		// amount: with two entries of 10 and 5, the second stores 15. With no entries the result
		// is 0. Percentages apply to the discountable total from
		// calcOrderItemAmountForOrderDiscount.
		MonetaryCalculator dc = new MonetaryCalculator();
		MonetaryCalculator temp = new MonetaryCalculator();
		Double itemsAmt = 0d;
		Double orderDisAmt = 0d;

		for (OrderDiscount orderDiscount : orderDiscounts) {
			String disType = orderDiscount.getDiscountSection();
			Double disRate = orderDiscount.getDiscountRate();
			// A null section is handled as DT100. Its own discountRate is a percent when positive,
			// for example rate 10 on a discountable total of 100 adds 10; otherwise the discount's
			// stored amt is reused as a fixed amount.
			if (disType == null)
				disType = "DT100";
					
			itemsAmt = calcOrderItemAmountForOrderDiscount();
			// 判斷是現金折扣或是百分比
			if (disType.equals("DT100")) {
				if(disRate > 0){
					Double dcOrderDiscount = temp.setValue(itemsAmt).multiply(disRate).multiply(0.01).getValue();
					dc.add(dcOrderDiscount);
				}else{
					dc.add(orderDiscount.getAmt());
				}
			} else {
				
				// Other sections are configuration rows: data3 "0" takes a percent from data1, "1"
				// a fixed amount from data2, and an empty data3 adds nothing.
				BasD basD = _basBL.getBasDByBasId(disType);
				String disPType = basD.getData3();
				if (!StringUtils.isEmpty(disPType)) {

					if (disPType.equals("0")) {
						Double percentage = Double.parseDouble(basD.getData1());
						Double dcOrderDiscount = temp.setValue(itemsAmt).multiply(percentage).multiply(0.01).getValue();
						dc.add(dcOrderDiscount);
					} else if (disPType.equals("1")) {
						dc.add(Double.parseDouble(basD.getData2()));
					}
				}
			}
			
			orderDisAmt = dc.getValue();
			
			BasD basd = this.taxinfoMap.get("CF101");
			String taxBase = basd.getData8() == null ? "0" : basd.getData8();
			
			
			// 折扣金額不得超出訂單金額
			if(taxBase.equals("2")){
				// With tax-inclusive prices the cap is the header's sprice, otherwise
				// getOrderAmount. Both read header values, so calcOrderSum sets the header sprice
				// before calling this method.
				if(this.orderH.getSprice() < orderDisAmt){
					orderDisAmt = this.orderH.getSprice();
				}
	
			}else{
				if (this.getOrderAmount() < orderDisAmt) {
					orderDisAmt = this.getOrderAmount();
				}
			}
			
			orderDiscount.setAmt(orderDisAmt);

		}
		return orderDisAmt;
	}

	/**
	 * 計算單一品項的訂單折扣，目前固定回傳0
	 *
	 * @param orderItem - 訂單品項
	 * @return 0
	 */
	public Double calcItemOrderDiscount(OrderItem orderItem) {
		return 0d;
	}

	/**
	 * 依訂單稅額比例計算品項稅額
	 *
	 * @param taxId
	 * @param amt   金額
	 * @return double 稅金
	 * @throws Exception
	 */
	public Double calcOrderItemTax(String taxId, Double amt) throws Exception {

		// Gives a line the share of the header tax proportional to its amount in the tax base, so
		// a line of 60 in a base of 100 with header tax 4.5 gets 2.7. A zero base, or a taxId
		// other than the three known ones, gives 0.
		Double orderTax = 0d;
		Double orderTamt = 0d;
		if (taxId.equals("CF101")) {
			orderTax = orderH.getTax0();
			orderTamt = orderH.getTax0Amt();
		} else if (taxId.equals("CF102")) {
			orderTax = orderH.getTax1();
			orderTamt = orderH.getTax1Amt();
		} else if (taxId.equals("CF103")) {
			orderTax = orderH.getTax2();
			orderTamt = orderH.getTax2Amt();
		}

		if (orderTamt.equals(0d))
			return 0d;

		return new MonetaryCalculator(amt).divide(orderTamt).multiply(orderTax).getValue();
	}

	/**
	 * 修正品項稅額加總 避免與訂單稅額不一致
	 *
	 * @param itemTotalMap Map<String, Double>
	 * @throws Exception
	 */
	public void correctionOrderItemTax(Map<String, Double> itemTotalMap) throws Exception {

		// Makes the line taxes add up to the header taxes after proportional rounding. For each
		// tax, the gap between the header and the line total is split evenly over all lines and
		// rounded down to cents. Each line carrying that tax gets the even part plus or minus one
		// rounding unit, the sign following whether the remaining gap is still non-negative. A tax
		// whose gap reaches exactly zero stops being adjusted, and the loop ends when all three
		// have.
		Double orderTax0 = orderH.getTax0();
		Double orderTax1 = orderH.getTax1();
		Double orderTax2 = orderH.getTax2();

		// The rounding unit is data1 of the first cash-unit configuration row, so that list must
		// not be empty.
		Double roundingUnit = Double.parseDouble(((BasD) _basBL.getCashUnitList().get(0)).getData1());

		// 品項總數
		Integer total = currOrderItems.size() + newOrderItems.size();

		// 稅額一致則不需修正
		if (orderTax0.equals(itemTotalMap.get("CF101")) && orderTax1.equals(itemTotalMap.get("CF102")) && orderTax2.equals(itemTotalMap.get("CF103"))) {
			return;
		}

		// 修正前與修正後的差額
		Double correctTax0 = new MonetaryCalculator(orderTax0).subtract(itemTotalMap.get("CF101")).getValue();
		Double correctTax1 = new MonetaryCalculator(orderTax1).subtract(itemTotalMap.get("CF102")).getValue();
		Double correctTax2 = new MonetaryCalculator(orderTax2).subtract(itemTotalMap.get("CF103")).getValue();

		// 平均分攤到品項上
		Double averageTax0 = new MonetaryCalculator(correctTax0).divide(total.doubleValue()).getValueWithScale(2, RoundingMode.DOWN); // 捨進位到小數下2位 ex 11.46666 --> 11.46
		Double averageTax1 = new MonetaryCalculator(correctTax1).divide(total.doubleValue()).getValueWithScale(2, RoundingMode.DOWN); // 捨進位到小數下2位 ex 11.46666 --> 11.46
		Double averageTax2 = new MonetaryCalculator(correctTax2).divide(total.doubleValue()).getValueWithScale(2, RoundingMode.DOWN); // 捨進位到小數下2位 ex 11.46666 --> 11.46

		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		// Lines are visited sent first, then new, so earlier lines take the adjustment first. Each
		// visited line also has its sprice reset to amt minus discountAmt.
		for (OrderItem orderItem : allOrderItems) {
			if (correctTax0.equals(0d) && correctTax1.equals(0d) && correctTax2.equals(0d)) {
				break;
			}

			Double tax0 = orderItem.getTax0();
			Double tax1 = orderItem.getTax1();
			Double tax2 = orderItem.getTax2();

			if ("1".equals(orderItem.getApplyTax0()) && !correctTax0.equals(0d)) {
				// 如果差額大於0則還沒分完，小於0代表前一個商品分到多了要再把錢挪回來
				if (correctTax0 >= 0) {
					tax0 = new MonetaryCalculator(tax0).add(averageTax0).add(roundingUnit).getValue();
					correctTax0 = new MonetaryCalculator(correctTax0).subtract(averageTax0).subtract(roundingUnit).getValue();
				} else {
					tax0 = new MonetaryCalculator(tax0).add(averageTax0).subtract(roundingUnit).getValue();
					correctTax0 = new MonetaryCalculator(correctTax0).subtract(averageTax0).add(roundingUnit).getValue();
				}
				orderItem.setTax0(tax0);
			}

			if ("1".equals(orderItem.getApplyTax1()) && !correctTax1.equals(0d)) {
				// 如果差額大於0則還沒分完，小於0代表前一個商品分到多了要再把錢挪回來
				if (correctTax1 >= 0) {
					tax1 = new MonetaryCalculator(tax1).add(averageTax1).add(roundingUnit).getValue();
					correctTax1 = new MonetaryCalculator(correctTax1).subtract(averageTax1).subtract(roundingUnit).getValue();
				} else {
					tax1 = new MonetaryCalculator(tax1).add(averageTax1).subtract(roundingUnit).getValue();
					correctTax1 = new MonetaryCalculator(correctTax1).subtract(averageTax1).add(roundingUnit).getValue();
				}
				orderItem.setTax1(tax1);
			}

			if ("1".equals(orderItem.getApplyTax2()) && !correctTax2.equals(0d)) {
				// 如果差額大於0則還沒分完，小於0代表前一個商品分到多了要再把錢挪回來
				if (correctTax2 >= 0) {
					tax2 = new MonetaryCalculator(tax2).add(averageTax2).add(roundingUnit).getValue();
					correctTax2 = new MonetaryCalculator(correctTax2).subtract(averageTax2).subtract(roundingUnit).getValue();
				} else {
					tax2 = new MonetaryCalculator(tax2).add(averageTax2).subtract(roundingUnit).getValue();
					correctTax2 = new MonetaryCalculator(correctTax2).subtract(averageTax2).add(roundingUnit).getValue();
				}
				orderItem.setTax2(tax2);
			}

			// 重設sprice
			orderItem.setSprice(new MonetaryCalculator(orderItem.getAmt()).subtract(orderItem.getDiscountAmt()).getValue());
		}
	}

	/**
	 * 計算order item金額
	 *
	 * @return OrderItem
	 * @throws Exception
	 */
	public OrderItem calcOrderSum(OrderItem newOrderItem) throws Exception {

		// Prices one line as qty times price only and fills a missing discount name from its
		// section's configuration row. It then recalculates the whole order, where calcOrderSum()
		// replaces amt with a figure that includes surcharges.
		Double qty = newOrderItem.getQty();
		Double price;
		price = newOrderItem.getPrice();

		// 計算品項金額
		newOrderItem.setAmt(new MonetaryCalculator(qty).multiply(price).getValue());

		// 有折扣但沒有折扣名稱時補上
		if (newOrderItem.getDiscountSection() != null && newOrderItem.getDcName() == null) {
			// The discount section must have a configuration row, because getName is called on it
			// directly.
			newOrderItem.setDcName(_basBL.getBasDByBasId(newOrderItem.getDiscountSection()).getName());
		}

		// 重新計算帳單
		recalcOrder();

		return newOrderItem;
	}

	/**
	 * 計算{@link OrderH}單頭金額
	 *
	 * @throws Exception
	 */
	public Double calcOrderSum() throws Exception {

		// CF109: 0 以折扣後金額計算稅基並扣除訂單折扣, 其他以折扣前金額計算稅基
		BasD basD = _basBL.getBasDByBasId("CF109");
		// CF109's data1 picks the tax base. "0", which a null also becomes, taxes each line's
		// discounted sprice and then takes the first order discount off the base. Any other value
		// taxes the undiscounted amt and leaves the order discount out of the base.
		String autoCorrectStr = basD.getData1();
		if (autoCorrectStr == null) {
			autoCorrectStr = "0";
		}

		MonetaryCalculator tempAmt = new MonetaryCalculator();
		MonetaryCalculator tempSprice = new MonetaryCalculator();
		MonetaryCalculator tempTax0Amt = new MonetaryCalculator();
		MonetaryCalculator tempTax1Amt = new MonetaryCalculator();
		MonetaryCalculator tempTax2Amt = new MonetaryCalculator();

		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		// Each line is rebuilt from scratch: surcharges from its set-menu and modifier prices, amt
		// = (price + set-item + modifier) * qty, item discount from calcItemDiscount, and sprice =
		// amt - discount. Example: price 50, surcharges 5 and 0, qty 2, 10 percent per line gives
		// amt 110, discount 11 and sprice 99.
		for (OrderItem orderItem : allOrderItems) {
			Double orderItemSPrice;

			// 單件數量
			Double qty = orderItem.getQty();
			// 基準單品價格
			Double itemPrice = new MonetaryCalculator(orderItem.getPrice()).getValue();

			// 1.附加品計算
			MonetaryCalculator tempSubtiemAmt = new MonetaryCalculator();
			// 加總附加品的金額
			for (SetmenuOrderItem setmenuOrderItem : orderItem.getSetmenuOrderItemList()) {
				tempSubtiemAmt.add(setmenuOrderItem.getPrice());
			}

			// 重設子品項加總
			orderItem.setSetitemAddPrice(tempSubtiemAmt.getValue());

			// 2.修飾品計算
			MonetaryCalculator tempModiiferAmt = new MonetaryCalculator();
			// 加總修飾品的金額
			for (OrderModifier modifierOrderItem : orderItem.getModifiermenuOrderItemList()) {
				tempModiiferAmt.add(modifierOrderItem.getAddPrice());
			}

			// 重設修飾品加總
			orderItem.setModifierAddPrice(tempModiiferAmt.getValue());

			// (單價 + 附加品 + 修飾品) * 數量
			orderItem.setAmt(new MonetaryCalculator(itemPrice).add(orderItem.getSetitemAddPrice())
					.add(orderItem.getModifierAddPrice()).multiply(qty).getValue());
			
			// 計算品項折扣
			Double discountAmt = calcItemDiscount(orderItem, false);
			orderItem.setDiscountAmt(discountAmt);

			// 折扣後金額
			orderItemSPrice = new MonetaryCalculator(orderItem.getAmt()).subtract(orderItem.getDiscountAmt()).getValue();
			orderItem.setSprice(orderItemSPrice);

			// Only lines with the flag "1" add to each tax base.
			if ("1".equals(orderItem.getApplyTax0()) && orderItem.getApplyTax0() != null) {
				if (autoCorrectStr.equals("0")) {
					tempTax0Amt.add(orderItemSPrice);
				} else {
					tempTax0Amt.add(orderItem.getAmt());
				}
			}

			if ("1".equals(orderItem.getApplyTax1()) && orderItem.getApplyTax1() != null) {
				if (autoCorrectStr.equals("0")) {
					tempTax1Amt.add(orderItemSPrice);
				} else {
					tempTax1Amt.add(orderItem.getAmt());
				}
			}

			if ("1".equals(orderItem.getApplyTax2()) && orderItem.getApplyTax2() != null) {
				if (autoCorrectStr.equals("0")) {
					tempTax2Amt.add(orderItemSPrice);
				} else {
					tempTax2Amt.add(orderItem.getAmt());
				}
			}

			// Header amt and sprice both start as the sum of line sprices; amt changes below only
			// for tax-inclusive pricing.
			tempAmt.add(orderItemSPrice);
			tempSprice.add(orderItemSPrice);
		}
		this.orderH.setAmt(tempAmt.getValue());
		this.orderH.setSprice(tempSprice.getValue());

		// 稅基
		this.orderH.setTax0Amt(tempTax0Amt.getValue());
		this.orderH.setTax1Amt(tempTax1Amt.getValue());
		this.orderH.setTax2Amt(tempTax2Amt.getValue());

		// 訂單折扣金額計算
		this.orderH.setDiscountTamt(calcOrderDiscount());

		// calcOrderDiscount above runs after the header sprice is set, because it caps against it.
		// At that point getOrderAmount inside it still reads the header taxes from the previous
		// pass.
		MonetaryCalculator tax0 = new MonetaryCalculator(tempTax0Amt.getValue());
		MonetaryCalculator tax1 = new MonetaryCalculator(tempTax1Amt.getValue());
		MonetaryCalculator tax2 = new MonetaryCalculator(tempTax2Amt.getValue());

		// 稅基扣除訂單折扣
		if (autoCorrectStr.equals("0")) {
			// In mode "0" each base loses the first order discount and is clamped at zero. A base
			// of 100 with discount 10 gives 90, and at 5 percent added on top, a tax of 4.5.
			tax0.subtract(getOrderDiscount());
			tax1.subtract(getOrderDiscount());
			tax2.subtract(getOrderDiscount());

			if (tax0.getValue() < 0) {
				tax0.setValue(0d);
			}
			if (tax1.getValue() < 0) {
				tax1.setValue(0d);
			}
			if (tax2.getValue() < 0) {
				tax2.setValue(0d);
			}
		}

		this.orderH.setTax0(calcTax("CF101", tax0.getValue(), false));
		this.orderH.setTax1(calcTax("CF102", tax1.getValue(), false));
		this.orderH.setTax2(calcTax("CF103", tax2.getValue(), false));

		// 含稅價時金額扣除稅額
		basD = this.taxinfoMap.get("CF101");
		String taxBase = basD.getData8() == null ? "0" : basD.getData8();
		// With tax-inclusive prices, only tax0 is taken off the header amt.
		if (taxBase.equals("2")) {
			this.orderH.setAmt(tempAmt.subtract(this.orderH.getTax0()).getValue());
		}
		
		// 小費稅額設定
		this.orderH.setPretipTax0(calcTax("CF101", this.orderH.getPretip(), true));
		this.orderH.setPretipTax1(calcTax("CF102", this.orderH.getPretip(), true));
		this.orderH.setPretipTax2(calcTax("CF103", this.orderH.getPretip(), true));
		
		// Tamt is subtotal plus total tax, and the method returns the header amt. For the example
		// above that is 100 - 10 + 4.5 = 94.5 stored, with 100 returned.
		this.orderH.setTamt(getTotalAmount());

		return tempAmt.getValue();
	}

	/**
	 * The three passes must run in this order: calcOrderItem reads the header taxes and line
	 * prices written by calcOrderSum, and calcDebtItem reads the line taxes that calcOrderItem
	 * sets.
	 */
	public void recalcOrder() throws Exception {
		calcOrderSum();
		calcOrderItem();
		calcDebtItem();
	}

	/** ----- 計算金額 ----- */
	/** 取得訂單金額(含稅價時扣除稅額) */
	public Double getOrderAmount() throws Exception {
		// Header sprice, with null read as 0, minus all three header taxes when CF101 says prices
		// include tax; 105 with 5 tax gives 100.
		Double amt = orderH.getSprice();
		amt = amt == null ? 0d : amt.doubleValue();

		BasD basd = this.taxinfoMap.get("CF101");
		String taxBase = basd.getData8() == null ? "0" : basd.getData8();
		if (taxBase.equals("2")) {
			return new MonetaryCalculator(amt).subtract(this.getTotalTax()).getValue();
		}else{
			return amt;
		}
	}

	/** 訂單折扣總額 */
	public Double getTotalDiscount() throws Exception {
		Double total = orderH.getDiscountTamt();
		total = total == null ? 0d : total.doubleValue();
		return total;
	}

	/** 訂單統一折扣 */
	public Double getOrderDiscount() throws Exception {
		// Only the first discount counts, and only when its amt is positive; otherwise the result
		// is 0.
		Double total =  0d;
		if(orderDiscounts != null && orderDiscounts.size() > 0 && this.orderDiscounts.get(0).getAmt() > 0){
			total =  this.orderDiscounts.get(0).getAmt();
		}else{
			total =  0d;
		}
	
		return total != null ? total : 0d;
	}

	/** 品項折扣總金額 */
	public Double getTotalItemDiscount() {
		// Adds every line's item discount and the header's order discount total, skipping nulls.
		Double total = 0d;
		MonetaryCalculator mc = new MonetaryCalculator();
		mc.setValue(total);

		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		for (OrderItem orderItem : allOrderItems) {
			if (orderItem.getDiscountAmt() != null)
				mc.add(orderItem.getDiscountAmt());
		}

		// 訂單折扣金額一起加上去
		Double tempOrderDiscountTotal = this.orderH.getDiscountTamt();
		if (tempOrderDiscountTotal != null) {
			mc.add(tempOrderDiscountTotal);
		}

		return mc.getValue();
	}

	/** 取得服務費金額 */
	public Double getTotalSurcharge() throws Exception {
		Double total =  this.orderH.getChargeTamt();
		total = total == null ? 0d : total.doubleValue();
		return total;
	}

	/** 取得服務費稅額 */
	public Double getTotalSurchargeTax() throws Exception {
		Double total = this.orderH.getChargeTax();
		total = total == null ? 0d : total.doubleValue();
		return total;
	}

	/** 取得小計(訂單金額-訂單折扣總額) */
	public Double getSubTotal() throws Exception {
		// An order amount of 100 and a discount total of 10 give 90.
		return new MonetaryCalculator(getOrderAmount()).subtract(getTotalDiscount()).getValue();
	}

	/** 取得總稅額 */
	public Double getTotalTax() throws Exception {

		MonetaryCalculator calculator = new MonetaryCalculator(Double.valueOf(0));
		calculator.add(orderH.getTax0());
		calculator.add(orderH.getTax1());
		calculator.add(orderH.getTax2());
		return calculator.getValue();
	}

	/** 訂單總金額(包含訂單折扣,不包含小費) */
	public Double getTotalAmount() {
		try {
			return new MonetaryCalculator(getSubTotal()).add(getTotalTax()).getValue();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			return 0d;
		}
	}

	/** 取得小費 */
	public Double getPretip() throws Exception {
		Double total = orderH.getPretip();
		total = total == null ? 0d : total.doubleValue();
		return total;
	}

	/** 取得小費稅額 */
	public Double getPretipTax() throws Exception {
		return new MonetaryCalculator(orderH.getPretipTax0()).add(orderH.getPretipTax1()).add(orderH.getPretipTax2()).getValue();
	}

	/** 應收金額 = 訂單總金額 + 小費 + 小費稅額 */
	public Double getTotalDue() throws Exception {
		// A total of 94.5, a tip of 5 and a tip tax of 0 give 99.5.
		return new MonetaryCalculator(getTotalAmount()).add(getPretip()).add(getPretipTax()).getValue();
	}

	/** 已收金額 */
	public Double getTotalReceived() throws Exception {
		// Reloads the header's payments and adds each payamt. For sections PY101, PY100, PY115 and
		// PY114 with appType "2", the absolute value is subtracted whatever its stored sign. Any
		// failure makes the result 0 rather than a partial sum.
		MonetaryCalculator totalReceived = new MonetaryCalculator();

		try {
			this.orderH.resetOrderACs();
			for (OrderAC ac : this.orderH.getOrderACs()) {
				if ((ac.getPaymentSection().equalsIgnoreCase("PY101") || ac.getPaymentSection().equalsIgnoreCase("PY100") || ac.getPaymentSection().equalsIgnoreCase("PY115") || ac.getPaymentSection().equalsIgnoreCase("PY114"))
						&& ac.getAppType().equalsIgnoreCase("2")) {
					totalReceived.add(Math.abs(ac.getPayamt()) * -1);
				} else {
					totalReceived.add(ac.getPayamt());
				}
			}
		} catch (Exception e) {
			totalReceived.setValue(0d);
		}

		return totalReceived.getValue();
	}

	/** 餘額 = 應收金額 - 已收金額 */
	public Double getBalance() {
		try {
			return new MonetaryCalculator(getTotalDue()).subtract(getTotalReceived()).getValue();
		} catch (Exception e) {
			return 0d;
		}
	}

	/**
	 * Asks the order store for payments by hdate and hno; a failed lookup counts as no payments.
	 */
	public boolean hasPayments() {
		List<OrderAC> paymentList = null;
		try {
			paymentList = OrderBL.getInstance().getOrderACList(this.orderH.getHdate(), this.orderH.getHno());
		} catch (Exception e) {
			paymentList = null;
		}

		int totalPayments = paymentList != null ? paymentList.size() : 0;

		return totalPayments > 0 ? true : false;
	}
	
	/** ----- Getter & Setter ----- */

	public OrderH getOrderH() {
		return orderH;
	}

	public void setOrderH(OrderH orderH) {
		this.orderH = orderH;
	}

	public List<OrderItem> getCurrentOrderItemList() {
		return this.currOrderItems;
	}

	/**
	 * Replacing either line list triggers a full recalculation, so the new list must already hold
	 * loaded lines.
	 */
	public void setCurrentOrderItem(List<OrderItem> currentOrderItems) throws Exception {
		this.currOrderItems = currentOrderItems;

		recalcOrder();
	}

	public List<OrderItem> getNewOrderItemList() {
		return this.newOrderItems;
	}

	public void setNewOrderItem(List<OrderItem> newOrderItems) throws Exception {

		this.newOrderItems = newOrderItems;

		recalcOrder();
	}
	
	public String getBusiSection() {
		return busiSection;
	}

	public void setBusiSection(String busiSection) {
		this.busiSection = busiSection;
		this.orderH.setBusiSection(busiSection);
	}

	public List<OrderDiscount> getOrderDiscounts() {
		return orderDiscounts;
	}

	/**
	 * 設定訂單折扣，已有一筆時取代
	 *
	 * @param orderDiscount
	 * @throws Exception
	 */
	public void setOrderDiscount(OrderDiscount orderDiscount) throws Exception {
		// With exactly one discount, that entry is replaced; with none or several, the new one is
		// appended. A recalculation follows.
		if (orderDiscounts.size() == 1) {
			orderDiscounts.set(0, orderDiscount);
		} else {
			this.orderDiscounts.add(orderDiscount);
			
		}

		recalcOrder();
	}

	/**
	 * 加入訂單折扣
	 *
	 * @param orderDiscount
	 * @throws Exception
	 */
	public void addOrderDiscount(OrderDiscount orderDiscount) throws Exception {

		// Appends without a size check. Only the first entry drives getOrderDiscount and the line
		// split, though calcOrderDiscount adds every entry into its running total.
		this.orderDiscounts.add(orderDiscount);
		recalcOrder();
	}

	/**
	 * 移除訂單折扣
	 *
	 * @param orderDiscount
	 * @throws Exception
	 */
	public void removeOrderDiscount(OrderDiscount orderDiscount) throws Exception {

		// Unlike adding, removal does not recalculate, so header totals keep the removed discount
		// until the next recalcOrder.
		this.orderDiscounts.remove(orderDiscount);
	}

	/**
	 * 設置小費
	 *
	 * @param pretip
	 * @throws Exception
	 */
	public void setPretip(Double pretip) throws Exception {
		// Stores the tip and recalculates, so the tip taxes and totals follow it.
		this.orderH.setPretip(pretip);
		recalcOrder();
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

	public boolean isDuplicate() {
		return isDuplicate;
	}

	public void setDuplicate(boolean isDuplicate) {
		this.isDuplicate = isDuplicate;
	}

	/**
	 * True when any sent or new line has item code "100000", one of the two codes calcDebtItem
	 * sums.
	 */
	public boolean isGiftCardIssueSale() {

		// 把已送出品項跟新增品項都找出來
		List<OrderItem> allOrderItems = new ArrayList<>();
		allOrderItems.addAll(currOrderItems);
		allOrderItems.addAll(newOrderItems);

		for (OrderItem orderItem : allOrderItems) {
			if (orderItem.getItemCode() != null) {
				if (orderItem.getItemCode().equals("100000")) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean isVoided() {
		return isVoided;
	}

	public void setVoided(boolean isVoided) {
		this.isVoided = isVoided;
	}

	public int getAppointmentIdx() {
		return appointmentIdx;
	}

	public void setAppointmentIdx(int appointmentIdx) {
		this.appointmentIdx = appointmentIdx;
	}

	public Boolean isPrinHoldItem() {
		return isPrinHoldItem;
	}

	public void setPrinHoldItem(boolean isPrinHoldItems) {
		this.isPrinHoldItem = isPrinHoldItems;
	}

	public void setIsPartialPayment(boolean isPartialPayment) {
		this.isPartialPayment = isPartialPayment;
	}

	public boolean getIsPartialPayment() {
		return this.isPartialPayment;
	}

	public void setPartialPaymentAmount(double partialPaymentAmount) {
		this.partialPaymentAmount = partialPaymentAmount;
	}

	public double getPartialPaymentAmount() {
		return this.partialPaymentAmount;
	}

	/**
	 * Returns the field itself, which arrangeOrderItemList clears.
	 */
	public List<OrderKitchenmemo> getRemoveOrderItems() {
		return removeOrderItems;
	}
}
