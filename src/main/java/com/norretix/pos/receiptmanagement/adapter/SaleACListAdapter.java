/*
 * Backs a list of the payment records of a sale. Each row shows the name PaymentUtil gives the
 * payment and its amount formatted by CultureManager. For the listed payment sections with app
 * type "2", the amount is forced negative. Rows are inflated from recall_saleaclist_item and
 * reused when the list passes back a convertView.
 */
package com.norretix.pos.receiptmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class SaleACListAdapter extends BaseAdapter {

	private final static String TAG = "SaleACListAdapter";

	private LayoutInflater inflater;

	private int layoutId;
	
	/**
	 * Assigned only through setSaleACList, which ignores null, so the constructor must receive a
	 * non-null list or getCount will throw.
	 */
	private List<SaleAC> saleACList;

	private DefaultApp defaultApp;
	private SaleBL saleBL;
	
	/**
	 * Constructor
	 */
	public SaleACListAdapter(Context context, List<SaleAC> saleACList) {

		this.layoutId = R.layout.recall_saleaclist_item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		setSaleACList(saleACList);
		
		defaultApp = (DefaultApp) context.getApplicationContext();
		saleBL = SaleBL.getInstance();
		
	}

	public int getCount() {
		return saleACList.size();
	}

	public SaleAC getItem(int position) {
		return saleACList.get(position);
	}

	public long getItemId(int position) {
		// Rows have no stable ids; the id is simply the position.
		return position;
	}

	/**
	 * Any exception while binding is logged and the row view is returned as far as it was bound.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		
		
			String paymentName;
			Double payment;
	
			try {
				// Reuses a recycled row, so both text fields are overwritten for every non-null
				// payment.
				if (convertView == null) {
					view = inflater.inflate(layoutId, parent, false);
				} else {
					view = convertView;
				}
				
				SaleAC saleAC = getItem(position);
				
				if (saleAC != null) {

					TextView paymentMethod = (TextView) view.findViewById(R.id.recall_orderaclist_paymentmethod);
					TextView paymentAmount = (TextView) view.findViewById(R.id.recall_orderaclist_paymentamount);
	
					paymentName = PaymentUtil.getPaymentName(saleAC, true);
					paymentMethod.setText(paymentName);
					
					payment = saleAC.getPayamt();
					
					// Cancelled payments of these types are shown as negative amounts
					if((saleAC.getPaymentSection().equalsIgnoreCase("PY101") ||
						saleAC.getPaymentSection().equalsIgnoreCase("PY100") ||
						saleAC.getPaymentSection().equalsIgnoreCase("PY115") || 
						saleAC.getPaymentSection().equalsIgnoreCase("PY122") ||
						saleAC.getPaymentSection().equalsIgnoreCase("PY136") || 
						saleAC.getPaymentSection().equalsIgnoreCase("PY150") ||
						saleAC.getPaymentSection().equalsIgnoreCase("PY200") ||
						saleAC.getPaymentSection().equalsIgnoreCase("PY114")
						)&&saleAC.getAppType().equalsIgnoreCase("2")){
						
						// Taking the absolute value first makes the result negative whatever the
						// stored sign, for example 12.5 and -12.5 both show as -12.5.
						payment = Math.abs(payment)*(-1.0);
					}
					
					paymentAmount.setText(CultureManager.getInstance().currencyFormat(payment));
				}
			} catch (Exception e) {
				// A null payment section or app type ends up here as a NullPointerException.
				LogHelper.exception(e);
			
				// view is still null only if the first inflate threw, so inflation is tried once
				// more.
				if (view == null) {
					view = inflater.inflate(layoutId, parent, false);
				}
				return view;
			} 
			
		return view;
	}

	/**
	 * Set method
	 */
	public void setSaleACList(List<SaleAC> saleACList) {
		// A null argument keeps the current list. This method does not notify the list, so callers
		// must call notifyDataSetChanged themselves.
		if (saleACList != null) {
			this.saleACList = saleACList;
		}
	}
	
	/**
	 * Get method
	 */
	public List<SaleAC> getSaleACList() {
		return saleACList;
	}
	
}
