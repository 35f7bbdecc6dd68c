/*
 * Draws one menu-group tile as a toggle button on a colored background. init places and sizes the
 * tile on a grid using MenuLayout constants and colors it from the group. initSalon sets the same
 * text and colors but no position. clearBtnState turns the tile into a blank, disabled
 * placeholder. Colors are read from the group as hex strings without a leading '#'.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuGrp;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_group_view)
public class MenuGrpView extends RelativeLayout{
	
	final String TAG = "MenuGrpView";
	
	@ViewById
	ToggleButton menuGrpBtn;
	@ViewById LinearLayout menuGrpBtnBg;
	
	@App DefaultApp defaultApp;
	
	private MenuGrp menuGrp;

	public MenuGrpView(Context context) {
		super(context);
	}

	public MenuGrpView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuGrp getItemGrp() {
		return menuGrp;
	} 	
	
	/**
	 * The group's id string must parse as an int, since it becomes the button's view id.
	 */
	public void init(MenuGrp menuGrp){
		if(menuGrp != null) menuGrpBtn.setId(Integer.parseInt(menuGrp.get_id()));
		
		this.menuGrp = menuGrp;
		int w = MenuLayout.MENU_GRP_WIDTH_UNIT;
		int h = MenuLayout.MENU_GRP_HEIGHT_UNIT;
		
		//RightBottom
		int wCorrectValue = (this.menuGrp.getLocx() == MenuLayout.MENU_GRP_COLS - 1) ? MenuLayout.MENU_GRP_CORRECTION_X : 0;
		int hCorrectValue = (this.menuGrp.getLocy() == MenuLayout.MENU_GRP_ROWS - 1) ? MenuLayout.MENU_GRP_CORRECTION_Y : 0;
		
		int posX = MenuLayout.MENU_GRP_WIDTH_UNIT * this.menuGrp.getLocx();
		int posY = MenuLayout.MENU_GRP_HEIGHT_UNIT * this.menuGrp.getLocy();
		
		// In the same example, locx 5 exceeds 6-2=4, so posX becomes 5*w+1, a shift of one per
		// column past that threshold.
		posX = (wCorrectValue > 0 && this.menuGrp.getLocx() > MenuLayout.MENU_GRP_COLS - MenuLayout.MENU_GRP_CORRECTION_X) ? (posX + (this.menuGrp.getLocx() - (MenuLayout.MENU_GRP_COLS - MenuLayout.MENU_GRP_CORRECTION_X))) : posX;
		posY = (hCorrectValue > 0 && this.menuGrp.getLocy() > MenuLayout.MENU_GRP_ROWS - MenuLayout.MENU_GRP_CORRECTION_Y) ? (posY + (this.menuGrp.getLocy() - (MenuLayout.MENU_GRP_ROWS - MenuLayout.MENU_GRP_CORRECTION_Y))) : posY;
		
		setLayoutParams(new RelativeLayout.LayoutParams(w + wCorrectValue, h + hCorrectValue));
		
		//TranslationX(+)은 우측 / (-)은 좌측
		setTranslationX(posX); 
		//TranslationY(+)은 아래 / (-)은 위쪽 
		setTranslationY(posY); 
		
		menuGrpBtn.setText(this.menuGrp.getName0());
		menuGrpBtn.setTextOn(this.menuGrp.getName0());
		menuGrpBtn.setTextOff(this.menuGrp.getName0());
		// Checked tiles show white text and all other states use the group's font color; the empty
		// state set matches everything, so it must stay last.
		int[][] states = new int[][]{
				new int[]{ android.R.attr.checked},//white
				new int[]{}
		};
		int[] colors = new int[]{
				getResources().getColor(R.color.white),//selected
				Color.parseColor("#" + this.menuGrp.getFontColor())
		};
		ColorStateList toggleTextColorList = new ColorStateList(states, colors);
		menuGrpBtn.setTextColor(toggleTextColorList);
				
		// The color goes on the wrapping layout, not the button itself.
		menuGrpBtnBg.setBackgroundColor(Color.parseColor("#"+this.menuGrp.getColor()));

	}

	public void initSalon(MenuGrp menuGrp){

		if(menuGrp != null) menuGrpBtn.setId(Integer.parseInt(menuGrp.get_id()));
		this.menuGrp = menuGrp;

		menuGrpBtn.setText(menuGrp.getName0());
		menuGrpBtn.setTextOn(this.menuGrp.getName0());
		menuGrpBtn.setTextOff(this.menuGrp.getName0());

		// Re-enables a tile that clearBtnState may have disabled and starts it unchecked.
		menuGrpBtn.setEnabled(true);
		menuGrpBtn.setChecked(false);
		          
		menuGrpBtn.setTextColor(Color.parseColor("#"+this.menuGrp.getFontColor()));
		menuGrpBtnBg.setBackgroundColor(Color.parseColor("#"+this.menuGrp.getColor()));

	}

	public void clearBtnState(){
		menuGrpBtn.setText("");
		menuGrpBtn.setTextOn("");
		menuGrpBtn.setTextOff("");
		menuGrpBtn.setEnabled(false);
		menuGrpBtn.setChecked(false);
		
		// The placeholder uses the app's orderRightBtn color instead of a group color.
		menuGrpBtnBg.setBackgroundColor(getResources().getColor(R.color.orderRightBtn));
	}
	
	
	public void setChecked(boolean checked){
		menuGrpBtn.setChecked(checked);
	}
	
	/**
	 * Clicks go to the inner toggle button, not to this layout.
	 */
	public void setOnToggleButtonListener(OnClickListener click){
		menuGrpBtn.setOnClickListener(click);
	}
}
