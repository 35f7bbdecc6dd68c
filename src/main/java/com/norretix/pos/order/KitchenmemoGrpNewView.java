/*
 * One kitchen memo group shown as a title above a grid of its memos. init stores the group, writes
 * its name, hides the three selection-count views, loads the group's memos through BasBL and gives
 * them to a new KitchenmemoListNewAdapter on the grid. A memo click in that adapter is forwarded
 * to this view's ICallback, which the list adapter sets after every init. The annotated widget
 * fields must be bound before init is called.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.kitchenmemo_grp_new_view)
public class KitchenmemoGrpNewView extends RelativeLayout {

	/**
	 * 주방메모를 구성하는 그룹. (ex. 온도 , 맵기)
	 */
	
	@ViewById(R.id.setLevelName)
	TextView setLevelName;
	
	public KitchenmemoGrpNewView(Context context) {
		super(context);
	}
	
	public KitchenmemoGrpNewView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	/**
	 * 초기값 설정.
	 * @param kitchenmemoGrp 
	 */
	public void init(final KitchenmemoGrp kitchenmemoGrp){
		this.kitchenmemoGrp = kitchenmemoGrp;
		
		new LangItem(setLevelName, -1, 1);
		// The selection counter, the divider and the total are hidden, so memo groups show no
		// selection count.
		currentSelectedCount.setVisibility(View.INVISIBLE);
		selectionDivider.setVisibility(View.INVISIBLE);
		totalSelectableCount.setVisibility(View.INVISIBLE);
		
		setLevelName.setText(kitchenmemoGrp.getName());
		try {
			// The memo list is fetched again and a new adapter is built on every init, which
			// happens each time the list binds this row.
			kitchenmemoList = BasBL.getInstance().getKitchenmemoList(kitchenmemoGrp.getKitchenmemoGrpCode());
			kitchenmemoListAdapter = new KitchenmemoListNewAdapter(this.getContext(), kitchenmemoList);
			// The listener reads this view's callback at click time rather than at init, so the
			// callback set right after init still takes effect.
			kitchenmemoListAdapter.setCallback(new KitchenmemoListNewAdapter.ICallbackToAct() {
				
				public void onClick(Kitchenmemo kitchenmemo) {
					// With no callback set, clicks are ignored; an exception thrown by the
					// callback is printed and goes no further.
					if(KitchenmemoGrpNewView.this.callback != null)
						try {
							KitchenmemoGrpNewView.this.callback.call(kitchenmemo);
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			});
			
			gridSetMember.setAdapter(kitchenmemoListAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	@ViewById(R.id.gridSetMember)
	GridView gridSetMember;
	
	private KitchenmemoListNewAdapter kitchenmemoListAdapter;
	
	@ViewById(R.id.currentSelectedCount)
	TextView currentSelectedCount;
	
	@ViewById (R.id.totalSelectableCount)
	TextView totalSelectableCount;
	
	@ViewById(R.id.selectionDivider)
	TextView selectionDivider;
	
	private List<Kitchenmemo> kitchenmemoList;
	
	@Bean
	CommonUtil commonUtil;
	
	private KitchenmemoGrp kitchenmemoGrp;

	public KitchenmemoGrp getKitchenmemoGrp() {
		return kitchenmemoGrp;
	}

	public void setKitchenmemoGrp(KitchenmemoGrp kitchenmemoGrp) {
		this.kitchenmemoGrp = kitchenmemoGrp;
	}
	
	final String TAG = KitchenmemoGrpNewView.class.getSimpleName();
	
	private ICallback<Kitchenmemo> callback;
	
	public ICallback<Kitchenmemo> getCallback(){
		return this.callback;
	} 
	
	public void setCallback(ICallback<Kitchenmemo> callback){
		this.callback = callback;
	}
}
