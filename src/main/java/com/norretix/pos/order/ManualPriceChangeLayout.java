/*
 * Lets the user change the unit price of an order item, or of one of its set-menu components, with
 * a numeric pad. setOrderItem stores the item and rebuilds the row list with the parent item first
 * and then each set-menu component. updateOrderItemList clears a list that only init creates, so
 * init must run before setOrderItem. Tapping a row selects it and shows its price. OK on the pad
 * writes the entered value into the selected row and into the stored item, then passes the stored
 * item to the callback; a discounted item gets a message dialog instead.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.order_right_contents_price_change)
public class ManualPriceChangeLayout extends RelativeLayout {
	private final String TAG = "ManualPriceChangeLayout";
	@ViewById NumPadLayout numPadLayout;
	@ViewById ListView orderListView;
	@ViewById TextView unitPrice_label;

	@ViewById TextView unitPrice;
	@ViewById TextView orderItemnameTitle;
	@ViewById TextView orderUnitPriceTitle;
	
	PriceChangeListAdapter priceChangeListAdapter;
	@App DefaultApp defaultApp;
	@Bean CommonUtil commonUtil;
	
	/**
	 * The item being edited; after updateOrderItemList, row 0 of the list is this same object.
	 */
	private OrderItem orgOrderItem;
	/**
	 * Raw list holding one OrderItem at index 0 followed by SetmenuOrderItem entries; its indexes
	 * match adapter rows and selectedPosition.
	 */
	List orderItemList;
	private ICallback<OrderItem> callback;
	private String busiSection;
	Context _context;

	public ManualPriceChangeLayout(Context context) {
		super(context);
		_context = context;
	}
	public ManualPriceChangeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
	}

	@AfterViews
	public void init() {
		Log.d(TAG, "----init()");
		try {
			numPadLayout.setTargetView(unitPrice);
			if(orgOrderItem != null){
				// Pre-fills the pad when an item was set before the views were bound.
				numPadLayout.setNumPadValue(orgOrderItem.getPrice());
			}
			numPadLayout.setOkCallback(new ICallback<Double>() {
				@Override
				public void call(Double d) throws Exception {
					// Either condition blocks the change: a zero discount amount with a non-null
					// discount section still shows the dialog and leaves every price untouched.
					if(orgOrderItem.getDiscountAmt() > 0 ||
							orgOrderItem.getDiscountSection() != null){
						showMessageDialog();
					}else{
						if (orderItemList.get(priceChangeListAdapter.selectedPosition) instanceof OrderItem) {
							((OrderItem) orderItemList.get(priceChangeListAdapter.selectedPosition)).setPrice(d);
							// The stored item is updated too, so the callback receives the new
							// price whichever object the row holds.
							orgOrderItem.setPrice(d);
						} else if (orderItemList.get(priceChangeListAdapter.selectedPosition) instanceof  SetmenuOrderItem){
							SetmenuOrderItem selectedSetItem = ((SetmenuOrderItem) orderItemList.get(priceChangeListAdapter.selectedPosition));
							selectedSetItem.setPrice(d);
							// Components are matched by set item code, so every component sharing
							// the selected code gets the new price.
							for(SetmenuOrderItem targetSetItem : orgOrderItem.getSetmenuOrderItemList()) {
								if(selectedSetItem.getSetitemcode().equals(targetSetItem.getSetitemcode())){
									targetSetItem.setPrice(d);
								}
							}
						}

						priceChangeListAdapter.notifyDataSetChanged();
						// The callback is optional; without one the change stays local to this
						// view.
						if(callback != null){
							callback.call(orgOrderItem);
						}
					}
				}
			});
			numPadLayout.setShowMsgLayout(false);

			// The adapter and click listener are created only once, so a repeated init keeps the
			// existing list.
			if(orderListView.getAdapter() == null){
				orderItemList = new ArrayList();
				priceChangeListAdapter = new PriceChangeListAdapter(getContext(), orderItemList);
				orderListView.setAdapter(priceChangeListAdapter);
				orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            @Override
		            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		            	// selectedPosition decides which row a later OK writes to.
		            	priceChangeListAdapter.selectedPosition = position;
		        		Log.d(TAG, "view.isSelected()"+v.isSelected()); 
		        		v.setSelected(true);
		        		numPadLayout.setTargetView(unitPrice);

		        		if (orderItemList.get(position) instanceof OrderItem) {
							OrderItem orderItem = (OrderItem) orderItemList.get(position);
							unitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getPrice()));
		        			// Re-selecting the parent rebuilds the list and resets selection to
		        			// row 0, which is the parent row.
		        			setOrderItem(orderItem);
						} else if (orderItemList.get(position) instanceof SetmenuOrderItem) {
							SetmenuOrderItem setItem = (SetmenuOrderItem) orderItemList.get(position);
							unitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(setItem.getPrice()));
						}

		        		// Invalidation redraws every row so that only the new selection is
		        		// highlighted.
		        		priceChangeListAdapter.notifyDataSetInvalidated();
		            }
		        });
				priceChangeListAdapter.setSelectOneColor(true);
			}


			// At this point row 0 is selected, but the price field stays blank and the pad reads
			// zero until an item is set.
			if(orderItemList.size() > 0){
				numPadLayout.setTargetView(unitPrice);
				numPadLayout.setNumPadValue(0.0);

				OrderItem orderItem =  (OrderItem)orderItemList.get(0);
				unitPrice.setText("");
				priceChangeListAdapter.selectedPosition = 0;
			}else{
				numPadLayout.setTargetView(unitPrice);
				numPadLayout.setNumPadValue(0.0);
				unitPrice.setText("0.00");
			}
			initLang();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a dialog with only an OK button that just closes it; _context must be a
	 * DefaultActivity, or the cast throws.
	 */
	private void showMessageDialog() {
		final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
		msgDlg.setMsgTxt("단가를 변경하기 전에 적용된 할인을 제거하세요.");
		msgDlg.setTitleName(LanguageUtil.getInstance().get(6463));
		msgDlg.setCancelBtnVisibility(View.GONE);
		msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
		msgDlg.setCallbackOk(new ICallback<Void>() {
			@Override
			public void call(Void v) throws Exception {
				msgDlg.dismiss();
			}
		});
		msgDlg.show(((DefaultActivity) _context).getFragmentManager(),  "KEYCODE_FORWARD_DEL_DIALOG");
	}


	private void initLang() {
		new LangItem(unitPrice, -1);
		LanguageUtil.getInstance().initViewLang(
				new LangItem(unitPrice_label, 1104),

				new LangItem(orderItemnameTitle, 1700),
				new LangItem(orderUnitPriceTitle, 1104)

		);
	}

	/**
	 * Example: an item with two set components gives rows [item, comp1, comp2], selects row 0, and
	 * shows the item's price without a currency symbol. With no stored item the list is empty and
	 * the field shows 0.00.
	 */
	public void updateOrderItemList() {
		orderItemList.clear();
		if(orgOrderItem != null) {
			orderItemList.add(orgOrderItem);
			List<SetmenuOrderItem> setmenuOrderItemList = orgOrderItem.getSetmenuOrderItemList();
			// The set-menu list must be non-null whenever a stored item exists.
			if (setmenuOrderItemList.size() > 0) {
				for(SetmenuOrderItem setmenuOrderItem : setmenuOrderItemList) {
					orderItemList.add(setmenuOrderItem);
				}
			}
		}

		if(orderItemList.size() > 0){

			numPadLayout.setTargetView(unitPrice);
			numPadLayout.setNumPadValue(orgOrderItem.getPrice());

			OrderItem orderItem =  (OrderItem)orderItemList.get(0);
			unitPrice.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getPrice()));
			priceChangeListAdapter.selectedPosition = 0;
		}else{
			numPadLayout.setTargetView(unitPrice);
			numPadLayout.setNumPadValue(0.0);
			unitPrice.setText("0.00");
		}
		priceChangeListAdapter.notifyDataSetChanged();
	}

	public OrderItem getOrderItem() {
		return orgOrderItem;
	}

	public void setOrderItem(OrderItem orderItem) {
		this.orgOrderItem = orderItem;
		updateOrderItemList();
	}

	public ICallback<OrderItem> getCallback() {
		return callback;
	}

	/**
	 * The callback receives the stored item after each accepted price change.
	 */
	public void setCallback(ICallback<OrderItem> callback) {
		this.callback = callback;
	}
}
