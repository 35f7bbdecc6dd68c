/*
 * Holds a NumberPicker field in a LinearLayout; both constructors only pass their arguments on to
 * LinearLayout.
 */
package com.norretix.pos.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class NumberPickerDialogView extends LinearLayout {
	
	NumberPicker numberPicker;
	
	public NumberPickerDialogView(Context context) {
		super(context);
		
	}

	public NumberPickerDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	
}
