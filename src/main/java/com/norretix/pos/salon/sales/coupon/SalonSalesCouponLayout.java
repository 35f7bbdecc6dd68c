/*
 * Shows the coupons and packages already applied to an order check and lets the cashier look up
 * more, either by a typed number or by the selected customer. refresh gathers coupons from order
 * items and order discounts, plus packages from order items, into usedCouponList, and
 * reloadCouponUsedList then rebuilds one row view per entry. search sends a request through
 * netManager. A single hit goes straight to applyCouponItem, several hits open a picker dialog,
 * and failures show a message dialog. applyCouponItem checks use counts and the date window before
 * handing the entry to selectItemClickCallback, while each row's cancel button hands its entry to
 * cancelCallback. The generated subclass sets the services and views and calls init, which must
 * happen before refresh.
 */
package com.norretix.pos.salon.sales.coupon;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.models.api.CommonCouponSearchRequest;
import com.norretix.pos.models.api.CommonCouponSearchResponse;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.E_CouponTargetItem;
import com.norretix.pos.models.api.E_CouponType;
import com.norretix.pos.models.api.E_DiscountType;
import com.norretix.pos.models.api.E_PackageSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SalonSalesCouponLayout extends LinearLayout {

	/**
	 * Dialogs are shown by casting this context to Activity, so the layout must be created with an
	 * Activity context.
	 */
	Context ctx;
	final String TAG = "SalonSalesCouponLayout";
	LinearLayout llUsedCoupon;
	Button customerCouponSearchBtn;
	Button swipBtn;
	EditText etCardNo;

	DefaultApp defaultApp;
	CommonUtil commonUtil;
	NetManager netManager;

	/**
	 * Only backClickCallBack is null-checked before use. The other two are called directly, so
	 * they must be set before a coupon is applied or a row's cancel button is clicked; otherwise
	 * the call throws and the exception is only logged.
	 */
	ICallback<Void> backClickCallBack;
	ICallback<BaseCouponSimple> selectItemClickCallback;

	ICallback<BaseCouponSimple> cancelCallback;

	/**
	 * Set together through setCustomer. The customer search prefers the code and falls back to the
	 * card number.
	 */
	private String customerCode;
	private String customerCardNo;

	/**
	 * Mixes PackageSimple and CouponSimple entries. It is created in init, cleared by every
	 * refresh, and returned as the same instance by getUsedCouponList.
	 */
	private ArrayList<BaseCouponSimple> usedCouponList;

	public SalonSalesCouponLayout(Context context) {
		super(context);
		ctx = context;
	}

	public SalonSalesCouponLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
	}
	
	/**
	 * Must run before refresh or reloadCouponUsedList, since both use the list without a null
	 * check.
	 */
	public void init(){
		usedCouponList = new ArrayList<BaseCouponSimple>();
	}
	
	/**
	 * Entries are added in a fixed order: item coupons and item packages in one pass, then
	 * packages converted, then order-discount coupons. The display always follows, even after a
	 * failure.
	 */
	public void refresh(OrderCheck orderCheck) {
		//1. get coupon package list	
		//2. fill package grid
		
		usedCouponList.clear();
		
		List<OrderItemPackage> orderItemPackageList = new ArrayList<OrderItemPackage>();
		
		List<OrderItem> orderItems = new ArrayList<OrderItem>();
		// Current items come before new items, which fixes the row order on screen.
		orderItems.addAll(orderCheck.getCurrentOrderItemList());
		orderItems.addAll(orderCheck.getNewOrderItemList());
		
		
		
		try {
			// An item can add both a coupon and a package. Packages are collected first and
			// converted after the loop.
			for(OrderItem orderItem: orderItems)
			{
				//쿠폰
				if(!StringUtils.isEmpty(orderItem.getCouponNo()))
				{
					// The coupon number of each item that has one is resolved into full coupon
					// details for display.
					CouponSimple couponSimple = defaultApp.itemBL.getCouponSimpleByCouponNo(orderItem.getCouponNo());
					usedCouponList.add(couponSimple);					
				}
					
				//패키지
				if(orderItem.getUsedOrderItemPackage() != null 
					&& !orderItem.getUsedOrderItemPackage().getIsDelete())
					orderItemPackageList.add(orderItem.getUsedOrderItemPackage());				
			}
			
			//패키지
			for(OrderItemPackage orderItemPackage : orderItemPackageList){				
				// Copies the order's package record into a PackageSimple so it renders and behaves
				// like a package returned by search.
				PackageSimple packageSimple =  new PackageSimple();
				packageSimple.setSno(orderItemPackage.getSno());
				packageSimple.setPackageNo(orderItemPackage.getPackageNo());
				packageSimple.setStatus(orderItemPackage.getStatus());
				packageSimple.setItemCode(orderItemPackage.getItemCode());
				packageSimple.setItemName(orderItemPackage.getItemName());
				packageSimple.setTotalCount(orderItemPackage.getTotalCount());
				packageSimple.setUseCount(orderItemPackage.getUseCount());
				packageSimple.setBalanceCount(orderItemPackage.getBalanceCount());
				packageSimple.setCustomerCode(orderItemPackage.getCustomerCode());
				packageSimple.setCustomerName(orderItemPackage.getCustomerName());
				packageSimple.setExpireDate(orderItemPackage.getExpireDate());
				packageSimple.setNote(orderItemPackage.getNote());
				packageSimple.setIssueDate(orderItemPackage.getIssueDate());
				
				usedCouponList.add(packageSimple);
			}
			
			// Every order discount adds one entry, looked up by its coupon number.
			for(OrderDiscount orderDiscount:orderCheck.getOrderDiscounts())
			{
				CouponSimple couponSimple = defaultApp.itemBL.getCouponSimpleByCouponNo(orderDiscount.getCouponNo());
				usedCouponList.add(couponSimple);
			}
			
			
		} catch (Exception e) {
			// An exception stops the remaining collection, but the entries added so far are still
			// displayed below.
			LogHelper.exception(e);			
		}
		
		reloadCouponUsedList();
		// Clears the number field so the next entry starts empty.
		etCardNo.setText("");
		
		initLang();
	}

	public void initLang() {
	}
	
	/**
	 * The null check covers calls made before the views are bound.
	 */
	public void requestFocusOnCouponNoEt() {
		if (etCardNo != null) {
			etCardNo.setText("");
			etCardNo.requestFocus();
			etCardNo.requestFocusFromTouch();
		}
	}

	/**
	 * Any search type other than PackageNo or CustomerCode is treated as a card number. Each
	 * branch fills the coupon field and the package field with the same text, so one request can
	 * match either kind.
	 */
	public void search(E_PackageSearchType searchType, String searchText) {
		
		CommonCouponSearchRequest req = new CommonCouponSearchRequest();
		
		req.setStoreCode(Configs.getStoreCode());
		req.setPosID(Configs.getPosCode());
		
		if(searchType == E_PackageSearchType.PackageNo)
		{
			req.setCouponNo(searchText);
			req.setPackageNo(searchText);
		}
		else if(searchType == E_PackageSearchType.CustomerCode)
		{
			req.setCouponCustomerCode(searchText);
			req.setPackageCustomerCode(searchText);
		}
		else
		{
			req.setCouponCustomerCardNo(searchText);	
			req.setPackageCustomerCardNo(searchText);
		}
		
		
		
		netManager.reqCommonCouponSearch(ctx, req, new ICallback<CommonCouponSearchResponse>() {
			
			@Override
			public void call(CommonCouponSearchResponse result) throws Exception {
				
				// A null response is treated as a failed request.
				if (result == null) {
					final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
					msgDialog.setMsgTxt("Search Failed");
					msgDialog.setCallbackOk(new ICallback<Void>() {

						@Override
						public void call(Void result) throws Exception {
							msgDialog.dismiss();
						}
					});
					msgDialog.show(((Activity) ctx).getFragmentManager(), "MSG_DIALOG");
					return;
				}

				E_ResponseCode responseCode = E_ResponseCode.getFromInteger(result.getResponseCode());

				if (responseCode == E_ResponseCode.Success) {
					// Sums both lists, treating a missing list as empty. A successful search with
					// zero results shows nothing.
					int searchResultCount = 0;
					if (result.getPackageList() != null)
						searchResultCount += result.getPackageList().size();

					if (result.getCouponList() != null)
						searchResultCount += result.getCouponList().size();

					if (searchResultCount == 1) {
						// With exactly one hit the package list is checked first. For example,
						// packages of size 0 and coupons of size 1 apply that single coupon.
						if(result.getPackageList() != null && result.getPackageList().size() > 0){
							applyCouponItem(result.getPackageList().get(0));
						}else{
							applyCouponItem(result.getCouponList().get(0));
						}
					} else if (searchResultCount > 1) {
						// For several hits the chosen entry also goes through applyCouponItem, so
						// it receives the same count and date checks.
						final CouponSearchListDlgFragment dialog = CouponSearchListDlgFragment_.builder().build();
						
						dialog.setSelectedCallBack(new ICallback<BaseCouponSimple>() {
							
							@Override
							public void call(BaseCouponSimple result) throws Exception {
								applyCouponItem(result);
							}
						});

						// set dialog items
						dialog.setPacakgeList(result.getPackageList());
						dialog.setCouponList(result.getCouponList());

						dialog.show(((Activity) ctx).getFragmentManager(), "couponSearchListDlgFragment");
					}
				} else {
					// For a non-success code, the server's own message is shown.
					final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
					
					msgDialog.setMsgTxt(result.getMessage());
					msgDialog.setCallbackOk(new ICallback<Void>() {

						@Override
						public void call(Void result) throws Exception {
							msgDialog.dismiss();
						}
					});

					msgDialog.show(((Activity) ctx).getFragmentManager(), "MSG_DIALOG");

				}
			}
		});		
	}
	
	/**
	 * Anything that is not a PackageSimple is cast to CouponSimple. Any exception, including from
	 * the callback, is logged and nothing is applied.
	 */
	public void applyCouponItem(BaseCouponSimple couponSimple) {
		try{
			if(couponSimple instanceof PackageSimple){
				PackageSimple packageSimple = (PackageSimple)couponSimple;
				Date endDate = packageSimple.getExpireDate();

				// the expire date stays valid until the end of that day
				Date endDateTmp = null;
				if (endDate != null) {
					// The clone keeps the package's own date unchanged. Adding one day makes the
					// expiry day itself still usable: an expiry of 03/10 00:00 gives a cutoff of
					// 03/11 00:00, so 03/10 18:00 passes.
					endDateTmp = (Date) endDate.clone();
			        Calendar endCal = Calendar.getInstance();        
			        endCal.setTime(endDateTmp);
			        endCal.add(Calendar.DAY_OF_YEAR, 1);		
			        endDateTmp.setTime(endCal.getTimeInMillis());
				}
				
				Date now = new Date();
	
				// The count check runs before the date check. For example, total 5 and used 5 is
				// rejected.
				if(packageSimple.getUseCount() >= packageSimple.getTotalCount()){
					CToast.show(this.getContext(), "Exceeded maximum use count.", Toast.LENGTH_SHORT);	
					return;
				}
				if(endDateTmp != null && now.compareTo(endDateTmp) > 0){
					CToast.show(this.getContext(), "Coupon period has expired.", Toast.LENGTH_SHORT);
					return;
				}
				
			}else{
				CouponSimple coupon = (CouponSimple)couponSimple;
				
				Date startDate = coupon.getStartDate();
				Date endDate = coupon.getEndDate();
				// the end date stays valid until the end of that day
				Date endDateTmp = null;
				if(endDate != null){
					endDateTmp = (Date) endDate.clone();
			        Calendar endCal = Calendar.getInstance();        
			        endCal.setTime(endDateTmp);
			        endCal.add(Calendar.DAY_OF_YEAR, 1);		
			        endDateTmp.setTime(endCal.getTimeInMillis());
				}
				Date now = new Date();
	
				if(coupon.getUseCount() >= coupon.getTotalCount()){
					CToast.show(this.getContext(), "Exceeded maximum use count.", Toast.LENGTH_SHORT);	
					return;
				}
				
				// A start date still in the future is rejected, with the same message as an
				// expired coupon.
				if(startDate != null && now.compareTo(startDate) < 0){
					CToast.show(this.getContext(), "Coupon period has expired.", Toast.LENGTH_SHORT);
					return;
				}
				
				if(endDateTmp != null && now.compareTo(endDateTmp) > 0){
					CToast.show(this.getContext(), "Coupon period has expired.", Toast.LENGTH_SHORT);
					return;
				}
			}
			
			// Reached only when every check passes.
			selectItemClickCallback.call(couponSimple);
			
		}catch(Exception e)
		{
			LogHelper.exception(e);
		}
	}

	/**
	 * Rows are rebuilt from scratch each time. A failure on one entry skips only that row.
	 */
	public void reloadCouponUsedList() {		
		llUsedCoupon.removeAllViews();

		for (BaseCouponSimple couponSimple : usedCouponList) {
			try
			{
				CouponUsedItemView salesItemView = CouponUsedItemView_.build(this.getContext());
				
				String no;
				String itemName;			
				String issueDate;
				String expiredDate;
				String customerName;
				String available;
				String used;
				String remaining;			
				
				// Used for both the issue date and the expiry date.
				String formatStr = "MM/dd/yyyy";
				
				if(couponSimple instanceof PackageSimple){
					final PackageSimple simple = (PackageSimple)couponSimple;
					
					no = simple.getPackageNo();				
					itemName = simple.getItemName();
					issueDate = DateFormat.format(formatStr, simple.getIssueDate()).toString();
					// A null expiry date is displayed as "Unlimited" rather than formatted.
					expiredDate = simple.getExpireDate() == null ? "Unlimited" : DateFormat.format(formatStr, simple.getExpireDate()).toString();
					customerName = simple.getCustomerName();
					available = NumberConvertUtil.convertIntToString(simple.getTotalCount());
					used = NumberConvertUtil.convertIntToString(simple.getUseCount());
					// Remaining is total minus used, so 10 total and 3 used shows 7.
					remaining = NumberConvertUtil.convertIntToString(simple.getTotalCount() - simple.getUseCount());
					
					// The click only passes this entry to cancelCallback. The list and rows are
					// not changed here.
					salesItemView.itemCancelBtn.setOnClickListener(new OnClickListener() {								
						@Override
						public void onClick(View v) {
							try {
								cancelCallback.call(simple);
							} catch (Exception e) {
								LogHelper.exception(e);
							}
						}
					});						
					
				
				
				}else{
					final CouponSimple simple = (CouponSimple)couponSimple;
					
					no = simple.getCouponNo();
					// Coupons carry no item name, so this is replaced by a bracketed label derived
					// from the coupon type.
					itemName = "";
					issueDate = DateFormat.format(formatStr, simple.getIssueDate()).toString();					
					expiredDate = simple.getEndDate() == null ? "Unlimited" : DateFormat.format(formatStr, simple.getEndDate()).toString();
					customerName = simple.getCustomerName();
					available = NumberConvertUtil.convertIntToString(simple.getTotalCount());
					used = NumberConvertUtil.convertIntToString(simple.getUseCount());
					remaining = NumberConvertUtil.convertIntToString(simple.getTotalCount() - simple.getUseCount());	
					
					salesItemView.itemCancelBtn.setOnClickListener(new OnClickListener() {								
						@Override
						public void onClick(View v) {
							try {
								cancelCallback.call(simple);
							} catch (Exception e) {
								LogHelper.exception(e);
							}
						}
					});						
										
					// Order coupons show "[Bill]". Specify coupons show a label based on the
					// target item. Other types keep the empty name.
					E_CouponType couponType = E_CouponType.getFromInteger(simple.getType());
					
					switch (couponType) {
					case Order:
						itemName = "[Bill]";
						break;
					case Specify:
						
						E_CouponTargetItem targetItem = E_CouponTargetItem.getFromInteger(simple.getTargetItem());
						
						switch (targetItem) {
						case Item:
							itemName = "[Item]";
							break;
						case MenuCategory:
							itemName = "[Category]";
						break;
						}
						break;
						
					default:
						break;
					}
					// Exactly one of the rate or amount panels is made visible: a rate as the
					// value plus "%", an amount in currency format.
					if (simple.getDiscountType() == E_DiscountType.Rate.getCode()) {
						salesItemView.llRate.setVisibility(View.VISIBLE);
						salesItemView.tvRate.setText(simple.getDiscountValue() + "%");
					}
					else if (simple.getDiscountType() == E_DiscountType.Amount.getCode()) {
						salesItemView.llValue.setVisibility(View.VISIBLE);
						salesItemView.tvValue.setText(CultureManager.getInstance().currencyFormat(simple.getDiscountValue()));
					}
					
				}
				
				salesItemView.tvNo.setText(no);
				salesItemView.tvItemName.setText(itemName);
				salesItemView.tvIssueDate.setText(issueDate);
				salesItemView.tvExpiredDate.setText(expiredDate);
				salesItemView.tvCustomer.setText(customerName);
				salesItemView.tvAvailable.setText(available);
				salesItemView.tvUsed.setText(used);
				salesItemView.tvRemaining.setText(remaining);
				
				// Attaches the entry to its row view.
				salesItemView.setCouponSimple(couponSimple);
				
				llUsedCoupon.addView(salesItemView);	
				
			}catch(Exception e)
			{
				LogHelper.exception(e);
			}
		}
	}

	public void onClickBtnBack() {
		if (backClickCallBack != null) {
			try {
				backClickCallBack.call(null);
			} catch (Exception e) {
				LogHelper.exception(e);
			}
		}
	}
	
	/**
	 * A customer code takes precedence over a card number. With neither, a dialog asks for a
	 * customer to be selected.
	 */
	public void onClickBtnCustomerCouponSearch() {
		
		if(!StringUtils.isEmpty(customerCode))
		{			
			search(E_PackageSearchType.CustomerCode, customerCode);
		}
		else if(!StringUtils.isEmpty(customerCardNo))
		{			
			search(E_PackageSearchType.CustomerCardNo, customerCardNo);			
		}
		else
		{
			final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();					
			msgDialog.setMsgTxt("A customer needs to be selected");					
			msgDialog.setCallbackOk(new ICallback<Void>() {

				@Override
				public void call(Void result) throws Exception {
					msgDialog.dismiss();
				}
			});					
			msgDialog.show(((Activity) ctx).getFragmentManager(), "MSG_DIALOG");
		}
	}

	public void onClickBtnSwip() {
		// The typed text is sent as both a coupon number and a package number.
		search(E_PackageSearchType.PackageNo, etCardNo.getText().toString());
	}

	public ArrayList<BaseCouponSimple> getUsedCouponList() {
		return usedCouponList;
	}

	/**
	 * Replaces the list instance. The next refresh clears and refills this new list.
	 */
	public void setUsedCouponList(ArrayList<BaseCouponSimple> usedCouponList) {
		this.usedCouponList = usedCouponList;
	}
	
	public void setCustomer(String customerCode, String customerCardNo) {
		this.customerCode = customerCode;
		this.customerCardNo = customerCardNo;
	}
	
	public void setBackClickCallBack(ICallback<Void> callback) {
		backClickCallBack = callback;
	}
	
	public void setSelectItemClickCallback(ICallback<BaseCouponSimple> callback) {
		selectItemClickCallback = callback;
	}

	public void setCancelCallback(
			ICallback<BaseCouponSimple> callback) {
		cancelCallback = callback;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
}
