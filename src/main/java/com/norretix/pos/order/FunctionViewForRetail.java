/*
 * A retail order-screen function button that places itself on a grid and shows either a plain
 * button or a toggle button, with an icon and a localized label. Both constructors call the
 * no-argument init(), which builds a table from function code to toggle flag and icon. A caller
 * then sets the static grid unit and correction fields and calls init(BtnLoc). That call sets the
 * view id, size and translation from the button's column and row, writes the label, and decides
 * which of the two inner buttons is visible. The widget fields are bound after layout inflation,
 * so init(BtnLoc) must run after that point.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.util.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.function_button_view_for_retail)
public class FunctionViewForRetail extends RelativeLayout{
	
	@App
	DefaultApp defaultApp;
	
	@ViewById(R.id.funcBtn)
	Button funcBtn;
	
	@ViewById(R.id.funcToggleBtn)
	ToggleButton funcToggleBtn;
	
	@ViewById(R.id.btnIcon)
	ImageView btnIcon;
	
	final String TAG = FunctionViewForRetail.class.getSimpleName();
	
	/**
	 * Pixel size of one grid cell, shared by every instance; it is -1 until a caller sets it, and
	 * init(BtnLoc) multiplies it by the grid coordinates, so it must be set first.
	 */
	public static int FUNCTION_HEIGHT_UNIT = -1;
	public static int FUNCTION_WIDTH_UNIT = -1;
	/**
	 * How many trailing columns or rows get one extra pixel; either value only takes effect when
	 * it is greater than 1.
	 */
	public static int FUNCTION_CORRECTION_X = 0;
	public static int FUNCTION_CORRECTION_Y = 0;
	
	/**
	 * Limit on the label's byte length, not its character count; past it the icon is hidden.
	 */
	private final int MAX_BUTTON_NAME_LENGTH = 20;
	
	/**
	 * Grid size in cells, used only together with the correction counts to find the trailing
	 * columns and rows.
	 */
	public static int FUNCTION_COLS = 2;
	public static int FUNCTION_ROWS = 2;
	
	private BtnLoc btnLoc;
	
	public FunctionViewForRetail(Context context) {
		super(context);
		init();
	}
	
	public FunctionViewForRetail(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	/**
	 * Per-function display data: whether the function is shown as a toggle, and the icon resource
	 * to draw, with -1 meaning no icon.
	 */
	private class FunctionBtnData {
		
		private boolean		isToggleButton = false;
		
		private int			iconId = -1;

		public FunctionBtnData(boolean isToggleButton, int iconId){
			
			this.isToggleButton = isToggleButton;
			this.iconId = iconId;
		}
		
		public boolean isToggleButton() {
			return isToggleButton;
		}

		public void setToggleButton(boolean isToggleButton) {
			this.isToggleButton = isToggleButton;
		}

		public int getIconId() {
			return iconId;
		}

		public void setIconId(int iconId) {
			this.iconId = iconId;
		}
	}
	
	/**
	 * Keyed by the full function code, for example "FL130"; init(BtnLoc) expects its location's
	 * code to be one of these keys.
	 */
	private Map<String, FunctionBtnData> funcBtnData;
	
	/**
	 * Runs from both constructors, so the table exists before init(BtnLoc) is called; codes
	 * "FL130", "FL137" and "FL138" are the only toggles.
	 */
	public void init(){
		funcBtnData = new HashMap<String, FunctionBtnData>();
		
		funcBtnData.put("FL103", new FunctionBtnData(false, R.drawable.icon_order_tender));
		
		funcBtnData.put("FL128", new FunctionBtnData(false, R.drawable.icon_order_split));
		funcBtnData.put("FL129", new FunctionBtnData(false, R.drawable.icon_order_combine));
		funcBtnData.put("FL130", new FunctionBtnData(true, R.drawable.icon_order_discount));
		
		funcBtnData.put("FL133", new FunctionBtnData(false, R.drawable.icon_order_itemsearch));
		funcBtnData.put("FL134", new FunctionBtnData(false, R.drawable.icon_order_newcheck));
		funcBtnData.put("FL135", new FunctionBtnData(false, R.drawable.icon_order_lastreceipt));
		funcBtnData.put("FL137", new FunctionBtnData(true, R.drawable.icon_order_notax));
		funcBtnData.put("FL138", new FunctionBtnData(true, R.drawable.icon_order_rushorder));
		funcBtnData.put("FL143", new FunctionBtnData(false, R.drawable.icon_order_fire));
		funcBtnData.put("FL144", new FunctionBtnData(false, R.drawable.icon_order_orderhistory));
		
		funcBtnData.put("FL145", new FunctionBtnData(false, R.drawable.icon_order_holdmenusearch));
		
		funcBtnData.put("FL146", new FunctionBtnData(false, R.drawable.icon_order_kitchen_memo));
		funcBtnData.put("FL147", new FunctionBtnData(false, R.drawable.icon_order_inputcustomer));
		funcBtnData.put("FL148", new FunctionBtnData(false, R.drawable.icon_order_holdorder));
		funcBtnData.put("FL149", new FunctionBtnData(false, R.drawable.icon_order_holdordersearch));
		funcBtnData.put("FL173", new FunctionBtnData(false, R.drawable.icon_order_cashdrawer));
	}
	
	/**
	 * 초 기값 설정.
	 * @param btnLoc
	 */
	public void init(BtnLoc btnLoc){
		
		final FunctionViewForRetail functionView = this;
		
		if(btnLoc != null) {
			// Builds a numeric id by dropping "FL" and "BS" and joining the remaining digits, for
			// example "FL130" with "BS01" gives "13001", which becomes 13001; Integer.parseInt
			// throws NumberFormatException if any non-digit is left.
			int viewId = Integer.parseInt(btnLoc.getFuncCode().replace("FL", "").concat(btnLoc.getBusiSection().replace("BS", "")));
			functionView.setId(viewId);
		}
		// Stored before the null check, so passing null clears the previous location and leaves
		// size and position unchanged.
		this.btnLoc = btnLoc;
		if(btnLoc == null) {
			return;
		}
		
		// Width is one unit wide at every column; only the height shrinks from row to row.
		int widthBase = FUNCTION_WIDTH_UNIT;
		int heightBase = FUNCTION_HEIGHT_UNIT;
		widthBase 				= widthBase   * 1;
		// Each row further down gets a button 3 px shorter.
		heightBase 				= heightBase  * 1 - btnLoc.getLocy()*3;
		int marginLeftBase 		= 0;
		int marginTopBase 		= 0;
		
		int ccx = 0;
		int ccy = 0;
		
		// ccx becomes 1 only for the last FUNCTION_CORRECTION_X columns; for example, with 5
		// columns and a correction of 2, columns 3 and 4 get one extra pixel of width.
		if(this.btnLoc.getLocx() >= (FUNCTION_COLS - FUNCTION_CORRECTION_X) 
				&& this.btnLoc.getLocx() < FUNCTION_COLS
				&& FUNCTION_CORRECTION_X > 1) {
			ccx = 1;
		}
		
		if(this.btnLoc.getLocy() >= (FUNCTION_ROWS - FUNCTION_CORRECTION_Y) 
				&& this.btnLoc.getLocy() < FUNCTION_ROWS
				&& FUNCTION_CORRECTION_Y > 1) {
			ccy = 1;
		}
		
		// Each row's top is offset by 3 px per row on top of the unit, so with a unit of 100 the
		// button in row 2 starts at 206 and is 94 tall.
		marginLeftBase 		= marginLeftBase +   FUNCTION_WIDTH_UNIT  * this.btnLoc.getLocx();
		marginTopBase 		= marginTopBase  +   FUNCTION_HEIGHT_UNIT * this.btnLoc.getLocy() + 3 * this.btnLoc.getLocy();
		
		// Inside the corrected band, each column moves right by the number of widened columns
		// before it, so the 1 px wider buttons do not overlap; with 5 columns and a correction of
		// 2, column 3 stays put and column 4 moves 1 px.
		if(ccx > 0 && this.btnLoc.getLocx() > (FUNCTION_COLS - FUNCTION_CORRECTION_X)) {
			marginLeftBase = marginLeftBase + (this.btnLoc.getLocx() - (FUNCTION_COLS - FUNCTION_CORRECTION_X));
		}
		
		if(ccy > 0 && this.btnLoc.getLocy() > (FUNCTION_ROWS - FUNCTION_CORRECTION_Y)) {
			marginTopBase = marginTopBase + (this.btnLoc.getLocy() - (FUNCTION_ROWS - FUNCTION_CORRECTION_Y));
		}
		
		
		/**
		 * 버튼의 위치 지정	
		 */
		functionView.setLayoutParams(new LayoutParams(widthBase + ccx, heightBase + ccy));
		// Position is applied as a translation from the parent's origin rather than as layout
		// margins.
		functionView.setTranslationX(marginLeftBase);
		functionView.setTranslationY(marginTopBase);
		FunctionBtnData btnData = this.funcBtnData.get(btnLoc.getFuncCode());
		
		BasD basD = this.btnLoc.getBasD();
		// The label, and with it the icon, is set only when a language code is present; without
		// one the layout's default text and background remain.
		if(!StringUtils.isEmpty(basD.getLangCode())) {
			Integer langCode = Integer.parseInt(basD.getLangCode());
			String buttonName = LanguageUtil.getInstance().get(langCode);
			
			// Two specific language codes get a replacement label in place of their own lookup.
			if("5462".equalsIgnoreCase(basD.getLangCode()))
				buttonName = LanguageUtil.getInstance().get(5532);
			else if("1612".equalsIgnoreCase(basD.getLangCode()))
				buttonName = "Transaction D/C";
			
			funcBtn.setText(buttonName);
			
			funcToggleBtn.setText(buttonName);
			funcToggleBtn.setTextOn(buttonName);
			funcToggleBtn.setTextOff(buttonName);
			
			// getBytes uses the platform default charset (UTF-8 on Android), so a non-ASCII
			// character counts as more than one toward the limit of 20.
			if(buttonName != null && buttonName.getBytes().length > MAX_BUTTON_NAME_LENGTH) {	//한 버튼당 너무 긴 이름은 아이콘을 안보이게 함
				btnIcon.setVisibility(View.INVISIBLE);
			} else {				
				if(btnData.getIconId() != -1) {
					btnIcon.setBackgroundResource(btnData.getIconId());
				}
			}
		}
		
		// Exactly one of the two inner buttons is visible; both already carry the same label.
		if(btnData.isToggleButton) {
			funcToggleBtn.setVisibility(View.VISIBLE);
			funcBtn.setVisibility(View.INVISIBLE);
		}
		else{
			funcToggleBtn.setVisibility(View.INVISIBLE);
			funcBtn.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Only the toggle button holds checked state; the plain button is not affected.
	 */
	public void setChecked(boolean checked) {
		funcToggleBtn.setChecked(checked);
	}
	
	public boolean getChecked() {
		return funcToggleBtn.isChecked();
	}
	
	/**
	 * Overrides View.setOnClickListener so the listener goes to both inner buttons rather than to
	 * this container, and whichever one is visible reports the click; the view passed to the
	 * listener is therefore the inner button.
	 */
	public void setOnClickListener(OnClickListener listner) {
		funcBtn.setOnClickListener(listner);
		funcToggleBtn.setOnClickListener(listner);
	}
}
