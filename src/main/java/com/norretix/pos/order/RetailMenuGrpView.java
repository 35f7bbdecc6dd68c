/*
 * Tile for one menu group on a grid. It is sized from the unit sizes and grid dimensions on
 * ManualFunctionsLayout and placed by translation from the group's column and row. init gives the
 * inner toggle button the group id as its view id, sets the group name as its text in every state
 * and applies the selector colours. clearBtnState turns the tile into a blank, disabled filler.
 * Clicks and the checked state are passed through to the inner button.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.R;
import com.norretix.pos.dao.MenuGrp;

public class RetailMenuGrpView extends RelativeLayout {
	final String TAG = "MenuGrpView";
	ToggleButton menuGrpBtn;
	LinearLayout menuGrpBtnBg;

	private MenuGrp menuGrp; 

	public RetailMenuGrpView(Context context) {
		super(context);
	}

	public RetailMenuGrpView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MenuGrp getItemGrp() {
		return menuGrp;
	}
	
	public void init(MenuGrp menuGrp) {
		// click 이벤트를 위해서 id를 할당해 놓음.
		if(menuGrp != null) {
			// The group id string is parsed to an int so that a click listener can identify the
			// group from the button's id; a non-numeric id throws NumberFormatException.
			this.menuGrpBtn.setId(Integer.parseInt(menuGrp.get_id()));
		}
		this.menuGrp = menuGrp;
		
		int vWidth = ManualFunctionsLayout.MENU_GRP_WIDTH_UNIT * 1;
		int vHeight = ManualFunctionsLayout.MENU_GRP_HEIGHT_UNIT * 1;
		int xUnit = ManualFunctionsLayout.MENU_GRP_WIDTH_UNIT;
		int yUnit = ManualFunctionsLayout.MENU_GRP_HEIGHT_UNIT;
		
		int gCorrectionX = 0;
		int gCorrectionY = 0;
		
		// Only tiles in the last column or the last row gain the extra width or height given by
		// the correction constants.
		if (this.menuGrp.getLocx() == ManualFunctionsLayout.MENU_GRP_COLS - 1)
			gCorrectionX = ManualFunctionsLayout.MENU_GRP_CORRECTION_X;

		if (this.menuGrp.getLocy() == ManualFunctionsLayout.MENU_GRP_ROWS - 1)
			gCorrectionY = ManualFunctionsLayout.MENU_GRP_CORRECTION_Y;

		// Example: with a width unit of 100, locx 3 gives an xPos of 300 before any correction.
		int xPos = xUnit * this.menuGrp.getLocx();
		int yPos = yUnit * this.menuGrp.getLocy();

		// Example: if MENU_GRP_COLS is 5 and MENU_GRP_CORRECTION_X is 2, the last column (locx 4)
		// exceeds 3, so xPos becomes 400 + 4 - 3 = 401 and the width becomes 102.
		if (gCorrectionX > 0
				&& this.menuGrp.getLocx() > (ManualFunctionsLayout.MENU_GRP_COLS - ManualFunctionsLayout.MENU_GRP_CORRECTION_X))
			xPos = xPos
					+ this.menuGrp.getLocx()
					- (ManualFunctionsLayout.MENU_GRP_COLS - ManualFunctionsLayout.MENU_GRP_CORRECTION_X);

		if (gCorrectionY > 0
				&& this.menuGrp.getLocy() > (ManualFunctionsLayout.MENU_GRP_ROWS - ManualFunctionsLayout.MENU_GRP_CORRECTION_Y))
			yPos = yPos
					+ this.menuGrp.getLocy()
					- (ManualFunctionsLayout.MENU_GRP_ROWS - ManualFunctionsLayout.MENU_GRP_CORRECTION_Y);

		// The size comes from layout params, while the position comes from translation offsets
		// applied on top of where the parent lays the tile out.
		this.setLayoutParams(new RelativeLayout.LayoutParams(vWidth + gCorrectionX, vHeight + gCorrectionY));
		this.setTranslationX(xPos);
		this.setTranslationY(yPos);
		
		this.menuGrpBtn.setText(this.menuGrp.getName0());
		this.menuGrpBtn.setTextOn(this.menuGrp.getName0());
		this.menuGrpBtn.setTextOff(this.menuGrp.getName0());
		this.menuGrpBtn.setTextColor(getResources().getColorStateList(R.drawable.selector_mlayout_func_btn_textcolor));
		this.menuGrpBtn.setBackground(getResources().getDrawable(R.drawable.selector_mlayout_func_btn_color));
	}
	
	/**
	 * 메뉴가 더 없을경우 사용할 빈 버튼
	 */
	public void clearBtnState() {
		this.menuGrpBtn.setText("");
		this.menuGrpBtn.setTextOn("");
		this.menuGrpBtn.setTextOff("");
		this.menuGrpBtn.setEnabled(false);
		this.menuGrpBtn.setChecked(false);
		
		this.menuGrpBtnBg.setBackgroundColor(getResources().getColor(R.color.orderRightBtn));
	}
	
	public void setChecked(boolean checked) {
		menuGrpBtn.setChecked(checked);
	}

	/**
	 * The listener goes on the inner button rather than on this tile, so a click reports the
	 * button whose id init set from the group id.
	 */
	public void setOnToggleButtonListener(View.OnClickListener clickListener) {
		menuGrpBtn.setOnClickListener(clickListener);
	}
}
