/*
 * Shows one memo group as a title above a grid of memo toggles. init fills in the title, loads the
 * group's memos through BasBL and installs a new KitchenmemoListNewAdapter whose click hook
 * forwards the chosen memo to the callback given by setCallback. The view fields are bound only
 * after the layout is inflated, so init works only on an instance built through
 * KitchenmemoGrpNewView_.build, as the group list adapter does.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EViewGroup(R.layout.setmenu_group_new_view)
public class KitchenmemoGrpNewView extends RelativeLayout {
	final String TAG = KitchenmemoGrpNewView.class.getSimpleName();

    @ViewById
    TextView setLevelName;

    @ViewById
    TextView totalSelectableCount;

    @ViewById
    TextView selectionDivider;

    @ViewById
    TextView currentSelectedCount;

    @ViewById
    GridView gridSetMember;
    
    @Bean
    CommonUtil commonUtil;
    private KitchenmemoListNewAdapter adapter; 
    private KitchenmemoGrp kitchenmemoGrp;
    private ICallback<Kitchenmemo> callback;
	private List<Kitchenmemo> kitchenmemoList;
    
    public KitchenmemoGrpNewView(Context context) {
        super(context);
    }

    public KitchenmemoGrpNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void init(KitchenmemoGrp _kitchenmemoGrp) {
    	this.kitchenmemoGrp = _kitchenmemoGrp;
    	new LangItem(setLevelName, -1, 1);

    	// The count views are hidden and not filled in here; only the name and the grid are shown.
    	currentSelectedCount.setVisibility(View.INVISIBLE);
    	selectionDivider.setVisibility(View.INVISIBLE);
    	totalSelectableCount.setVisibility(View.INVISIBLE);
    	
    	setLevelName.setText(_kitchenmemoGrp.getName());
    	
    	// A new adapter and a new BasBL query are made on every call, including each time a
    	// recycled row is rebound. If the lookup throws, the error is logged and the grid keeps
    	// whatever adapter it had before.
    	try {
			BasBL basBL = BasBL.getInstance();
			kitchenmemoList = basBL.getKitchenmemoList(_kitchenmemoGrp.getKitchenmemoGrpCode());
			adapter = new KitchenmemoListNewAdapter(getContext(), kitchenmemoList);
	    	adapter.setCallback(new KitchenmemoListNewAdapter.ICallbackToAct() {
				@Override
				public void onClick(Kitchenmemo _kitchenmemo) {
					// The callback is read at click time, so one set after init still takes
					// effect; the group adapter sets it just after init. A null callback makes the
					// click do nothing here.
					if (KitchenmemoGrpNewView.this.callback != null) {
						try {
							KitchenmemoGrpNewView.this.callback.call(_kitchenmemo);
						} catch (Exception e) {
							LogHelper.exception(e);
						}
					}
				}
			});
	    	gridSetMember.setAdapter(adapter);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
    }

	public KitchenmemoGrp getKitchenmemoGrp() {
		return kitchenmemoGrp;
	}

	public void setKitchenmemoGrp(KitchenmemoGrp kitchenmemoGrp) {
		this.kitchenmemoGrp = kitchenmemoGrp;
	}

	public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}
}
