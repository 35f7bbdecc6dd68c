/*
 * Row view for the recalled-receipt list that shows one RecallSaleHListItemInfo and keeps a
 * checked flag for list selection. bind stores the item, fills the text fields, and sets a status
 * label and, for some statuses, the background color. setChecked updates the flag and then
 * recolors the row through toggleLayout, which reads the item that bind stored. The view fields
 * are only declared here; RecallSaleHItemView_ assigns them after inflation, and this must happen
 * before bind or setChecked is used.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.LanguageUtil;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
* 單據列表項目顯示View.
*/
		
public class RecallSaleHItemView extends LinearLayout implements Checkable {

	//缺省APP
	DefaultApp  _defaultApp;
	
	//Item DataView
	LinearLayout line;
	TextView recall_orderhlist_no;
	TextView recall_orderhlist_receiptnumber;
	TextView recall_orderhlist_employeename;
	TextView recall_orderhlist_datetime;
	TextView recall_orderhlist_tablename;
	TextView recall_orderhlist_partysize;
	TextView recall_orderhlist_discount;
	TextView recall_orderhlist_amount;
	TextView recall_orderhlist_status; //訂單狀態
	ImageView recall_listheader_sideview;
	
	/**
	 * Set by bind; toggleLayout reads its status, so setChecked needs bind to have run first.
	 */
	RecallSaleHListItemInfo mItemInfo;
	
	
	public RecallSaleHItemView(Context context) {
		super(context);
	}

	
    private boolean _checked = false;

    @Override
    public boolean isChecked() {
        return _checked;
    }

    @Override
    public void setChecked(boolean checked) {
        _checked = checked;
        this.toggleLayout();
    }

    @Override
    public void toggle() {
        // Only flips the flag; the row color changes only when setChecked calls toggleLayout.
        _checked = !_checked;
    }

    
    public void toggleLayout(){
    	
    	// A checked row is blue whatever its status; an unchecked row is orange when its status is
    	// V or VP (matched ignoring case) and transparent otherwise.
    	if(mItemInfo.getStatus().equalsIgnoreCase("V") ||
    		mItemInfo.getStatus().equalsIgnoreCase("VP")){
    		
	        if (_checked) {
	     	   	line.setBackgroundColor(getResources().getColor(R.color.blue));
	        } 
	        else {
	     	   	line.setBackgroundColor(getResources().getColor(R.color.orange));
	        }
    	}
    	else{
	        if (_checked) {
	     	   	line.setBackgroundColor(getResources().getColor(R.color.blue));
	        } 
	        else {
	     	   	line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	        }
    	}
    }
   
    public void bind(RecallSaleHListItemInfo item){
    	
    	mItemInfo = item;

    	recall_orderhlist_no.setText(item.getRowNo());
    	recall_orderhlist_receiptnumber.setText(item.getReceiptNumber());
    	recall_orderhlist_employeename.setText(item.getEmployeeName());
    	// The timestamp is shown with a four-digit year and a 24-hour clock, down to seconds.
    	recall_orderhlist_datetime.setText(DateFormatUtils.format(item.getDateTime(), "yyyy-MM-dd HH:mm:ss"));
    	recall_orderhlist_tablename.setText(item.getTableName());
    	recall_orderhlist_partysize.setText(item.getTablePartySize());
    	recall_orderhlist_discount.setText(item.getDiscount());
    	recall_orderhlist_amount.setText(item.getAmount());
    	
    	// V rows turn orange and unknown statuses turn transparent; R and VP rows keep the
    	// background they had. That matters for recycled rows: an unchecked VP row only turns
    	// orange once setChecked triggers toggleLayout.
    	if(item.getStatus().equalsIgnoreCase("V")){
    		recall_orderhlist_status.setText(LanguageUtil.getInstance().get(6286));
    		line.setBackgroundColor(getResources().getColor(R.color.orange));
    	}
    	else if(item.getStatus().equalsIgnoreCase("R")){
    		recall_orderhlist_status.setText(LanguageUtil.getInstance().get(6072));
    	}
    	else if(item.getStatus().equalsIgnoreCase("VP")){
    		recall_orderhlist_status.setText(LanguageUtil.getInstance().get(7426));
    	}
    	else{
    		recall_orderhlist_status.setText("");
    		line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    	}
    }

}
