/*
 * Single text row showing one menu group's name in a search list, styled entirely in code. In init
 * it gets a translucent overlay when selected and a transparent background otherwise, a 40dp
 * height, left padding and white 16sp text. defaultApp and commonUtil are not set in this class,
 * and init needs commonUtil, so they must be injected first.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.util.CommonUtil;

public class MenuSearchGrpItemView extends TextView{
	private final String TAG = MenuSearchGrpItemView.class.getSimpleName();
	
	DefaultApp defaultApp;
	CommonUtil commonUtil;	
	private MenuGrp menuGrp;
	
	public MenuSearchGrpItemView(Context context){
		super(context);
	}
	public MenuSearchGrpItemView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public MenuGrp getMenuGrp(){
		return this.menuGrp;
	}
	public void setMenuGrp(MenuGrp menuGrp){
		this.menuGrp = menuGrp;
	}
	
	public void init(MenuGrp menuGrp){
		this.menuGrp = menuGrp;

		// Selection is read only when init runs, so a change in selected state shows up on the
		// next bind.
		if(isSelected())
			setBackgroundResource(R.color.overlay50);
		else setBackgroundResource(android.R.color.transparent);

		// Uses AbsListView.LayoutParams because the row is placed directly inside a list view.
		setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT
				, commonUtil.convertDpToPixel(40)));
		setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		setPadding(commonUtil.convertDpToPixel(10),0,0,0);
		setText(this.menuGrp.getName0());
		setTextSize(16);
		setTextColor(Color.WHITE);
	}
}
