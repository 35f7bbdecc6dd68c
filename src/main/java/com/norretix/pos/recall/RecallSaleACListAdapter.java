/*
 * List adapter that shows each SaleAC payment line of a recalled sale as a payment-method label
 * and a currency-formatted amount. The constructor stores the list through setSaleACList and gets
 * the inflater, the application object and the SaleBL instance. getView recycles row views and
 * looks up the label with getPaymentName. For PY115 it swaps in a short name built from detail
 * data, and for four sections with app type "2" it forces the amount to be negative.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.tender.dialog.ivy.IVYCommonValue;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.List;

public class RecallSaleACListAdapter extends BaseAdapter {

	//于此注入 inflater
    private LayoutInflater inflater;
    //注入缺省APP
    private DefaultApp  _defaultApp;
    //注入 SaleBL
    private SaleBL _saleBL;	
    // 公用Log Tag
	final String TAG="RecallSaleACListAdapter";
	
	// RecallSaleACList
	private List<SaleAC> _saleACList;
	
	//定义 Layout Id
	private int layoutId = R.layout.recall_saleaclist_item;

	
	/**
	 * The constructor takes the list through setSaleACList, so a null list is not stored.
	 */
	public RecallSaleACListAdapter(Context context,
			List<SaleAC> saleACList) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        setSaleACList(saleACList);
        //注入缺省APP
        _defaultApp = (DefaultApp) context.getApplicationContext(); 
        // 注入 SaleBL
        _saleBL = SaleBL.getInstance();
	}

	@Override
	public int getCount() {
		return _saleACList.size();
	}

	@Override
	public SaleAC getItem(int position) {
		return _saleACList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position also serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// An exception while binding a row is printed, and the method then returns null for that
		// row.
		try{

		
        // A recycled row view is reused, and only its text is rewritten.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }

        SaleAC item = getItem(position);
        if(item != null){
        	
        	// Init TextView
        	TextView recall_orderaclist_paymentmethod = (TextView)convertView.findViewById(R.id.recall_orderaclist_paymentmethod);
        	TextView recall_orderaclist_paymentamount = (TextView)convertView.findViewById(R.id.recall_orderaclist_paymentamount);
        	
        	// Each section starts with the label from getPaymentName; only PY115 is overridden
        	// below.
        	String payName = getPaymentName(item.getPaymentSection());
        	if ("PY115".equals(item.getPaymentSection())) {
        	    payName = LanguageUtil.getInstance().get(7324); // default payment display name
        	    // A line without an _id takes Data8 from the non-DB detail, and one with an _id
        	    // takes it from the stored detail info. Data8 is converted to an int to pick the
        	    // short name, and if that detail object is null the default label stays.
        	    if (CommonUtil.stringIsNullOrEmpty(item.get_id())) {
        	        // no _id: take detail data from the non-DB detail
        	        if (item.getSaleACDetailNonDB() != null) {
                        payName = IVYCommonValue.getSimplePaymentName(NumberConvertUtil.convertStringToInt(item.getSaleACDetailNonDB().getData8()));
        	        }
        	    } else {
        	        // has _id: take detail data from the stored detail info
        	        if (item.getSaleACDetailInfo() != null) {
                        payName = IVYCommonValue.getSimplePaymentName(NumberConvertUtil.convertStringToInt(item.getSaleACDetailInfo().getData8()));
        	        }
        	    }
        	}
        	
    		// PaymentMethod
    		recall_orderaclist_paymentmethod.setText(payName);
        	
        	// PaymentAmount
        	Double payAmt = item.getPayamt();
            // Example: with app type "2", a PY100 amount of 12.5 or of -12.5 is shown as -12.5,
            // while a PY102 amount keeps its own sign.
            if((item.getPaymentSection().equalsIgnoreCase("PY101") ||
			    item.getPaymentSection().equalsIgnoreCase("PY100") ||
			    item.getPaymentSection().equalsIgnoreCase("PY115") ||
			    item.getPaymentSection().equalsIgnoreCase("PY114")) &&
			    item.getAppType().equalsIgnoreCase("2")){
			
			payAmt = Math.abs(payAmt) * -1D;
			// 取得負回去的值
			
			}
            
    		recall_orderaclist_paymentamount.setText(
    				LanguageUtil.getInstance().cultureMng.currencyFormat(payAmt));
    		
        }

        return convertView;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	

	/**
	* 设置RecallSaleACList.
	*
	*/
	public void setSaleACList(List<SaleAC> saleACList) {
		
		// A null argument is ignored, and the previous list stays in place.
		if(saleACList != null)
			_saleACList = saleACList;
	}
	
	/**
	* 取得RecallSaleACList.
	*
	*/
	public List<SaleAC> getSaleACList() {
		return _saleACList;
	}
	
	/**
	 * Maps a payment section code to its display text; payCode must not be null because equals is
	 * called on it. Codes not listed here, such as PY106, return an empty string.
	 */
	public String getPaymentName(String payCode) {
		String name = "";
		if (payCode.equals("PY100")) {
			name = LanguageUtil.getInstance().get(1584);
		} else if (payCode.equals("PY101")) {
			name = LanguageUtil.getInstance().get(5198);
		} else if (payCode.equals("PY102")) {
			name = LanguageUtil.getInstance().get(1586);
		} else if (payCode.equals("PY103")) {
			name = LanguageUtil.getInstance().get(1735);
		} else if (payCode.equals("PY104")) {
			name = LanguageUtil.getInstance().get(1644);
		} else if (payCode.equals("PY105")) {
			name = LanguageUtil.getInstance().get(5308);
		} else if (payCode.equals("PY113")) {
			name = LanguageUtil.getInstance().get(6545);
		} else if (payCode.equals("PY114")) {
			name = LanguageUtil.getInstance().get(7323);
		} else if (payCode.equals("PY115")) {
			name = LanguageUtil.getInstance().get(7324);
		}
		return name;
	}

}
