/*
 * Button-like TextView for one modifier add-price entry. init sets the view id from the entry's
 * two codes, looks up the label through defaultApp.basBL using the add-section code, and applies a
 * selector background, centred 10sp text and a 50dp height. defaultApp and commonUtil must be set
 * before init runs. Any exception in init is printed and swallowed, leaving the view only partly
 * set up.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.util.CommonUtil;

public class ModifierAddpriceBaseView extends TextView {
	final String TAG = ModifierAddpriceBaseView.class.getSimpleName();
	
	DefaultApp defaultApp;
	CommonUtil commonUtil;	

	ToggleButton setitemMemberTglBtn;
	
	private ModifierAddpriceBase modifierAddpriceBase;
	
	public ModifierAddpriceBaseView(Context context) {
		super(context);
	}

	public ModifierAddpriceBaseView(Context context, AttributeSet attrs){
		super(context, attrs);
	}	
	
	
	public void init(ModifierAddpriceBase modifierAddpriceBase) {
		// With codes such as BS01 and MA02, the prefixes are stripped and the rest joined into
		// 0102, which parses as 102. A remainder that is not a valid int makes parseInt throw, so
		// every later step is skipped.
		try{
			// view id is built from the numeric parts of the business section and add section codes
			this.setId(Integer.parseInt(modifierAddpriceBase.getBusiSection().replace("BS", "").concat(modifierAddpriceBase.getAddSection().replace("MA", ""))));
			// The entry is stored only after the id is set, so a failed parse leaves the previous
			// entry in place.
			this.modifierAddpriceBase = modifierAddpriceBase;
			
			
			// If the lookup returns null, getName throws and styling is skipped; the catch below
			// absorbs it.
			this.setText(defaultApp.basBL.getBasDByBasId(modifierAddpriceBase.getAddSection()).getName());
			this.setBackgroundResource(R.drawable.selector_item_btn);			
				
			this.setGravity(Gravity.CENTER);
			this.setTextSize(10);
			this.setHeight(commonUtil.convertDpToPixel(50));
			this.setTextColor(getResources().getColorStateList(R.drawable.selector_item_btn_text_color));
			
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public ModifierAddpriceBase getModifierAddpriceBase(){
		return this.modifierAddpriceBase;
	}
}
