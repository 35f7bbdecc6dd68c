/*
 * Feeds a ListView with the payments recorded on a sale, one row per SaleAC, each showing the
 * payment type's name and the amount with its sign flipped. Callers load rows with setPaymentItems
 * or addPaymentItem and read the sum of all rows from getTotalReceived.
 */
package com.norretix.pos.tender;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.tender.dialog.us.TenderPaymentCancelController;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.ArrayList;
import java.util.List;

public class TenderPaymentListAdapterWithSaleData extends BaseAdapter {

    /**
     * Owned by the adapter; setPaymentItems copies into it, so later changes to the caller's list
     * are not seen. Neither setter calls notifyDataSetChanged, so the caller must do so for the
     * list to redraw.
     */
    private List<SaleAC> _saleACList;
    private DefaultApp _defaultApp;
    private BasBL _basBL;
    private LayoutInflater inflater;
	private TenderPaymentCancelController _paymentCancelCtrl;
    private int layoutId;
	final String TAG = "TenderPaymentListAdapterWithSaleData";
    public TenderPaymentListAdapterWithSaleData(Fragment fragment, List<SaleAC> saleACList) {
        _saleACList = new ArrayList<>();
        layoutId = R.layout.tender_payment_refund_item;
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _defaultApp = (DefaultApp) fragment.getActivity().getApplicationContext();
        _basBL = _defaultApp.getBasBL();
        _paymentCancelCtrl = TenderPaymentCancelController.getInstance(fragment);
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
        // The position serves as the id, so ids shift whenever rows are added or replaced.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Recycled rows are reused, and a row is inflated only when none is offered.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
            }

            final SaleAC saleAC = _saleACList.get(position);

            if (saleAC.getPaymentSection() != null) {
            	// The payment section holds a BasD id, and that BasD's name is shown as the type.
            	final BasD basD = _basBL.getBasDByBasId(saleAC.getPaymentSection());
                TextView paymentType = (TextView) convertView.findViewById(R.id.tenderPaymentItemType);
                // When no BasD matches the id the type is shown empty.
                paymentType.setText(basD != null ? basD.getName() : "");
            }
            if (saleAC.getPayamt() != null) {
                TextView payment = (TextView) convertView.findViewById(R.id.tenderPaymentItemPayment);
                // The amount is negated for display: a payamt of -25.5 shows as 25.5 in the
                // current currency format.
                payment.setText(CultureManager
                    .getInstance()
                    .currencyFormat(saleAC.getPayamt() * -1.0));
            }

            return convertView;
        } catch (Exception e) {
            LogHelper.exception(e);
            // The row view is returned as far as it was filled.
            return convertView;
        }
    }

    public void addPaymentItem(SaleAC saleAC){
    	// A null payment is ignored rather than added as an empty row.
    	if (saleAC != null)
    		_saleACList.add(saleAC);
    }

    public void setPaymentItems(List<SaleAC> saleACList){
    	// A null list leaves the current rows in place instead of clearing them.
    	if (saleACList != null) {
	    	_saleACList.clear();
	    	_saleACList.addAll(saleACList);
    	}
    }

    public Double getTotalReceived(){
    	Double ret = 0d;
    	for (SaleAC e : _saleACList) {
    		// Summed through MonetaryCalculator and negated at the end: payamts of -20 and -5.5
    		// sum to -25.5, and 25.5 is returned.
    		ret = new MonetaryCalculator(ret).add(e.getPayamt()).getValue();
    	}
		return new MonetaryCalculator(ret).multiply(-1.0).getValue();
    }
}
