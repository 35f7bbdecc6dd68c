/*
 * Shows one set menu group as a row: its name, selected and allowed counts, and a grid of member
 * toggles served by SetMenuItemAdapter. The row keeps a running selection count, writes it back
 * into the Setitem, and wraps the outer callback so that each toggle updates the count before
 * being forwarded. Member cells call isExceedSelectLimit before allowing a new selection.
 */
package com.norretix.pos.order.menu.setmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;

import java.util.List;

public class SetMenuGroupView extends RelativeLayout {
    final String TAG = "SetMenuGroupView";

    TextView setLevelName;
    TextView totalSelectableCount;
    TextView currentSelectedCount;
    GridView gridSetMember;

    SetMenuItemAdapter setitemMemberAdapter;

    DefaultApp defaultApp;
    CommonUtil commonUtil;

    private Setitem setitem;
    private ICallback<SetitemMember> callback;

    /**
     * currSelCnt mirrors the Setitem's stored count; totSelCnt is the limit and is fixed at 1 by
     * both constructors.
     */
    private Integer currSelCnt;
    private Integer totSelCnt;

    public SetMenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currSelCnt = 0;
        totSelCnt = 1;
    }

    public SetMenuGroupView(Context context) {
        super(context);
        currSelCnt = 0;
        totSelCnt = 1;
    }

    public void init(Setitem _setitem) {
        setitem = _setitem;

        int setLevel = _setitem.getSetlevel() + 1;
        setLevelName.setText(_setitem.getName());

        // Takes the count stored in the Setitem, so a recycled row shows this group's own state
        // rather than the previous group's.
        currSelCnt = setitem.getCurrentSelectCunt();

        currentSelectedCount.setText(currSelCnt.toString());
        totalSelectableCount.setText(totSelCnt.toString());

        List<SetitemMember> setitemMemberList = setitem.getSetitemMembers();

        // A new member adapter is made on each init; its callback is attached later by
        // setCallback.
        setitemMemberAdapter = new SetMenuItemAdapter(getContext(), setitemMemberList);
        setitemMemberAdapter.setSetMenuGroupView(this);
        gridSetMember.setAdapter(setitemMemberAdapter);
        // Grid height: four members per row, 56dp per row
        int cntLow = (int)Math.ceil((double)setitemMemberList.size() / 4d);
        ViewGroup.LayoutParams params = gridSetMember.getLayoutParams();
        // Example: 9 members give ceil(9 / 4) = 3 rows, so the height is 3 × 56dp in pixels; an
        // empty group gets height 0.
        params.height = CommonUtil2.convertDpToPx(defaultApp, 56) * cntLow;
        gridSetMember.setLayoutParams(params);
    }

    public ICallback<SetitemMember> getCallback() {
        return callback;
    }

    /**
     * The parameter is stored and then replaced by a wrapper that captures it, so the outer
     * callback is reached only through the wrapper; init must run first because it creates
     * setitemMemberAdapter.
     */
    public void setCallback(ICallback<SetitemMember> callback) {
        this.callback = callback;

        this.callback = new ICallback<SetitemMember>() {
            @Override
            public void call(SetitemMember result) throws Exception {

                // A member that is not canceled counts as a new selection; a canceled one removes
                // a selection.
                if (!result.isCanceled()) {
                    currSelCnt++;
                } else {
                    currSelCnt--;
                }

                // Example: with a limit of 1 and one member already chosen, an increment gives 2
                // and returns here without storing the count, updating the text or forwarding.
                if (currSelCnt > totSelCnt) return;
                setitem.setCurrentSelectCunt(currSelCnt);
                currentSelectedCount.setText(currSelCnt.toString());
                // Forwards to the outer callback only after the count has been stored and shown.
                callback.call(result);
            }
        };
        setitemMemberAdapter.setCallback(this.callback);
    }

    /**
     * True once the count reaches the limit; with the limit of 1, one selection blocks any further
     * ones.
     */
    public boolean isExceedSelectLimit() {
        return currSelCnt >= totSelCnt;
    }
}
