/*
 * Dialog for adding a waiting customer, or for editing an existing wait entry, by name and phone.
 * After its views are bound, init() runs onBound once; in mode 1 this loads the entry for _id and
 * fills the two fields. The OK handler validates both fields, then either updates that loaded
 * entry or creates a new one through tableBL.makeWait. It closes the dialog only on success.
 */
package com.norretix.pos.table.reservation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.DateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class WaitRegDlgFragment extends CommonDialogFragment
{
	private static final String TAG = WaitRegDlgFragment.class.getSimpleName();
	
	/**
	 * Only the value 1 is tested, so any other value takes the new-entry path.
	 */
	int mode;//0 new  1 update
	String _id;
	
	Reservation reservation; 
	
	DefaultApp defaultApp;
	
	TextView	titleTxt;
	TextView	cNameTxt;
	TextView	cPhoneTxt;
	Button		okBtn;
	Button		clearBtn;
	Button		exitBtn;
	EditText	cName;
	EditText	cPhone;
		
	Spinner		dateHour;
	Spinner		dateMinute;
	
	@Override 
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{	
	    Dialog dialog = super.onCreateDialog(savedInstanceState);
	    
	    // Window features must be requested before content is set on the dialog, and that happens
	    // after this method returns.
	    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    return dialog;
	}
	
	private int initCounter = 0;
	DateFormat df = null; 
	
	public void init() 
	{	
		df = DateFormat.getDateInstance();
		
		// initCounter lets onBound run only on the first call; later calls only renew df.
		if(initCounter > 0) return;
		
		initCounter++;
		
		try
		{
			onBound();
		}
		catch (Exception err)
		{
			// Failures while loading are logged, not rethrown, and leave the fields as they were.
			LogHelper.exception(err);
		}		
	}
	
	public void onBound() throws Exception
	{
		if ( mode == 1)
			reservation = defaultApp.tableBL.getReservation(_id);
		
		if (mode == 1)
		{
			LanguageUtil.getInstance().initViewLang(new LangItem(titleTxt, 1637));
			
			cName.setText(StringUtils.defaultString(reservation.getCustomerName(), ""));
			cPhone.setText(StringUtils.defaultString(reservation.getCallnum(), ""));			
		}
		else
		{
			LanguageUtil.getInstance().initViewLang(new LangItem(titleTxt, 1637));

		}
			
	}
	
	public void onClickOkBtn()
	{	
		try
		{
			// Example: an empty name shows the text for 1827 and returns before the phone is
			// checked, so the dialog stays open.
			if (cName.getText() == null || cName.getText().length() == 0)
			{
				CToast.show(getActivity(), LanguageUtil.getInstance().get(1827), Toast.LENGTH_SHORT);
				return;
			}
			
			if (cPhone.getText() == null || cPhone.getText().length() == 0)
			{
				CToast.show(getActivity(), LanguageUtil.getInstance().get(1828), Toast.LENGTH_SHORT);

				return;
			}
			
			if (mode == 1)
			{
				reservation.setCustomerName(cName.getText().toString());
				reservation.setCallnum(cPhone.getText().toString());
				reservation.setModDate(new Date());
				
				reservation.update();
				
				dismiss();
					
				CToast.show(getActivity(), LanguageUtil.getInstance().get(6433), Toast.LENGTH_SHORT);
			}
			else
			{
			
				// Only a non-null result closes the dialog and shows the confirmation; a null
				// result leaves it open with no message.
				Reservation ret = defaultApp.tableBL.makeWait("1", cName.getText().toString(), cPhone.getText().toString());
				if ( ret != null)
				{
					
					dismiss();
					
					CToast.show(getActivity(), LanguageUtil.getInstance().get(6433), Toast.LENGTH_SHORT);
				}
			}
		}
		catch(Exception err)
		{
			LogHelper.exception(err);
		}		
	}
	
	
	public void onClickClearBtn()
	{
		cName.setText(null);
		cPhone.setText(null);		
	}
	
	public void onClickExitBtn()
	{
		dismiss();		
	}
	
}
