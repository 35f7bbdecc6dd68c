/*
 * Shows one group of a set menu: a heading with the level number and group name, the current and
 * allowed selection counts, and a grid of member toggles. init binds a Setitem and builds a fresh
 * member adapter that points back at this view. setCallback then wraps the outer callback so each
 * member tap updates the count stored on the Setitem before the member is passed on. Members call
 * isExceedSelectLimit before allowing a new selection.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class SetmenuGrpView extends RelativeLayout {

    final String TAG = "SetmenuGrpView";

    /**
     * Mirrors the Setitem's stored count; init copies it in and the callback writes it back.
     */
    private Integer currSelCnt = 0;
    /**
     * The selection limit, which starts at 1 and is never changed anywhere in this class.
     */
    private Integer totSelCnt = 1;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    GridView gridSetMember;

    SetitemMemberListAdapter setitemMemberAdapter;

    TextView setLevelName;

    TextView totalSelectableCount;

    TextView currentSelectedCount;

    private Setitem setitem;
    private ICallback<SetitemMember> callback;

    public SetmenuGrpView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SetmenuGrpView(Context context){
        super(context);
    }

    public void init(Setitem setitem) {
        this.setitem = setitem;
        // Setlevel is zero-based, so level 0 shows as 1 after the LanguageUtil text.
        Integer setLevel = setitem.getSetlevel() + 1;
        setLevelName.setText( LanguageUtil.getInstance().get(1682).concat(setLevel.toString()).concat(" : ").concat(setitem.getName()) );

        currSelCnt = this.setitem.getCurrentSelectCunt();
        currentSelectedCount.setText(currSelCnt.toString());
        totalSelectableCount.setText(totSelCnt.toString());

        List<SetitemMember> setitemMembers = this.setitem.getSetitemMembers();
        setitemMemberAdapter = new SetitemMemberListAdapter(getContext(), setitemMembers);
        setitemMemberAdapter.setSetmenuGrpView(this);
        gridSetMember.setAdapter(setitemMemberAdapter);
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    public void setCallback(final ICallback<SetitemMember> callback) {

        this.callback = new ICallback<SetitemMember>(){
            @Override
            public void call(SetitemMember param) throws Exception {

                // Canceled means the member was just deselected. Example with a limit of 1: the
                // first select takes the count from 0 to 1, which is stored and shown; deselecting
                // takes it from 1 back to 0.
                if (!param.isCanceled()) {
                    currSelCnt++  ;
                } else {
                    currSelCnt--  ;
                }

                // check cannot be more than selectable count
                if (currSelCnt > totSelCnt) {
                    // Above the limit, the count is not saved to the Setitem or shown, and the
                    // outer callback is not called.
                    return;
                }

                setitem.setCurrentSelectCunt(currSelCnt);
                currentSelectedCount.setText(currSelCnt.toString());

                callback.call(param);
            }
        };
        // This uses the adapter that init made, so init must run first.
        setitemMemberAdapter.setCallback(this.callback);
    }

    public boolean isExceedSelectLimit() {
        // Returns true once the count reaches the limit, so with a limit of 1, one selected member
        // blocks any further selection.
        return currSelCnt >= totSelCnt ? true:false;
    }
}
