/*
 * Backs a list of payments already recorded on an order, wrapping each OrderAC in a
 * PaymentItemInfo row that carries a status flag. getView fills each row with the payment name and
 * formatted amount and wires a per-row button that starts a partial void through PaymentFactory.
 * When that void finishes, the complex base fragment obtained from FragmentHelper reloads its
 * payment list. getTotalReceived sums the amounts of all rows, and setPaymentItems replaces the
 * rows, marking each OLD.
 */
package com.norretix.pos.order.complex;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.payment.ActionType;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentFactory;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PaymentListAdapter extends BaseAdapter {

	/**
	 * Created once in the constructor, then cleared and refilled in place by setPaymentItems, so
	 * positions used by getView and the delete buttons index into this same list.
	 */
	private List<PaymentItemInfo> _paymentItemList;
	private LayoutInflater inflater;
	private static final String TAG = "PaymentListAdapter";
	private DefaultApp defaultApp;
	private DefaultActivity activity;
	private ComplexBaseFragment _tenderBaseFragment;
	private BasBL basBL;
	private Payment payment;
	
	public PaymentListAdapter( Fragment fragment, List<OrderAC> orderAcList){
		// The list must exist before setPaymentItems runs just below, since that method clears it
		// and appends to it.
		this._paymentItemList = new ArrayList<PaymentItemInfo>();
		this.inflater = (LayoutInflater)fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//-- 기존 아이템 LOAD
		setPaymentItems(orderAcList);
		defaultApp = (DefaultApp)fragment.getActivity().getApplicationContext();
		this.activity =  (DefaultActivity)fragment.getActivity();
		// The fragment is looked up once here, so void results always go to the complex base
		// fragment registered when this adapter was built.
		_tenderBaseFragment = FragmentHelper.getInstance().getComplexBaseFragment();

		basBL = defaultApp.getBasBL();
	}
	
	@Override
	public int getCount() {
		return _paymentItemList.size();
	}

	@Override
	public PaymentItemInfo getItem(int position) {
		
		return _paymentItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderAC orderAC;
		
		try{
			if(convertView == null)
				convertView = inflater.inflate(R.layout.tender_payment_item, parent,false);
			
			final int pos = position;
			PaymentItemInfo paymentItemInfo = _paymentItemList.get(position);
			orderAC = paymentItemInfo.getOrderAC();
			int flag = paymentItemInfo.getFlag();
			// Rows flagged DEL skip all binding and the view is returned unchanged.
			if(flag == PaymentItemInfo.PAYMENTITEM_INFO_FLAG_OLD || flag == PaymentItemInfo.PAYMENTITEM_INFO_FLAG_NEW){
				
				
				if( orderAC.getPaymentSection() != null){
					basBL.getBasDByBasId(orderAC.getPaymentSection());
					TextView paymentTypeView = (TextView)convertView.findViewById(R.id.tenderPaymentItemType);
					
					String paymentType = PaymentUtil.getPaymentName(orderAC,false);
					paymentTypeView.setText(paymentType);
				}
				
				if(orderAC.getPayamt() != null){
					TextView payment = (TextView)convertView.findViewById(R.id.tenderPaymentItemPayment);
					payment.setText(CultureManager.getInstance().currencyFormat(orderAC.getPayamt()));
				}
				
				// [기능]개별 결제 취소
				
				Button delBtn = (Button)convertView.findViewById(R.id.tenderPaymentItemDelBtn);
				
				if(delBtn != null){
					delBtn.setVisibility(View.VISIBLE);
					// A new listener is set on every bind, so a recycled row's button acts on the
					// row it now shows; the item is read again from the list by index at click
					// time.
					delBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							try{
								PaymentItemInfo paymentItemInfo = _paymentItemList.get(pos);
								OrderAC orderAC = paymentItemInfo.getOrderAC();
								
								payment = PaymentFactory.createPayment(activity,orderAC,ActionType.ACTION_PARTIAL_VOID);
								
								// onAllFinalize reloads the fragment's payment list with true once
								// the whole void flow completes, while onEachFinalize only shows a
								// short toast.
								payment.setOnFinalizeListener(new OnFinalizeListener(){

									@Override
									public void onEachFinalize() {
										
										Toast.makeText(activity, "부분취소상태에요", Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onAllFinalize() {
										_tenderBaseFragment.refreshPaymentList(true);
									}
									
								});
								
								payment.showPaymentView();
								// The fragment's payment field and this adapter's payment field
								// both point at the void that was just opened.
								_tenderBaseFragment.payment = payment;
							}catch(Exception e){
								
								LogHelper.exception(e);
							}
								
						}
					});
				}
				
			}
			
			return convertView;
		}catch(Exception e){
			LogHelper.exception(e);
		}
		// Reached only when binding throws; the exception is logged and null is handed back to the
		// list view.
		return null;
	}
	
	public void  setPaymentItems(List<OrderAC> orderAcList){
		// A null list is ignored and keeps the current rows, while an empty list clears them.
		if(orderAcList == null)
			return;
		this._paymentItemList.clear();
		for(OrderAC orderAC : orderAcList){
			PaymentItemInfo paymentItemInfo = new PaymentItemInfo(orderAC, PaymentItemInfo.PAYMENTITEM_INFO_FLAG_OLD);
			this._paymentItemList.add(paymentItemInfo);
		}
	}

	/**
	 * Starts from 0.0 and adds each row's payamt through a fresh MonetaryCalculator, counting
	 * every flag, DEL included. Rows of 10.0 and 5.5 give 15.5, and an empty list gives 0.0.
	 */
	public Double getTotalReceived(){
		OrderAC orderAC;
		Double totalReceived = 0.0;
		PaymentItemInfo paymentItemInfo;
		
		for ( Iterator iterator = _paymentItemList.iterator(); iterator.hasNext();){
			paymentItemInfo =(PaymentItemInfo) iterator.next();
			orderAC = paymentItemInfo.getOrderAC();
			totalReceived = new MonetaryCalculator(totalReceived).add(orderAC.getPayamt()).getValue();
		}
		return totalReceived;
	}
	/**
	 * Pairs an OrderAC with one of the three flag values; setPaymentItems creates rows as OLD, and
	 * the flag decides whether getView binds the row.
	 */
	class PaymentItemInfo{
		
		public static final int PAYMENTITEM_INFO_FLAG_OLD = 0;
		public static final int PAYMENTITEM_INFO_FLAG_NEW = 1;
		public static final int PAYMENTITEM_INFO_FLAG_DEL = 2;
		
		private OrderAC _orderAC;
		private int _flag;
		
		public PaymentItemInfo(OrderAC orderAC , int flag){
			_orderAC = orderAC;
			_flag = flag;
		}
		public OrderAC getOrderAC(){
			return _orderAC;
		}
		
		public int getFlag(){
			return _flag;
		}
		
		public void setFlag(int flag){
			_flag = flag;
		}
	}
}
