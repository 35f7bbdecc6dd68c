/*
 * Keeps at most one member of a group of views checked, much like a radio group, with each view
 * keyed by its id. Only ToggleButton and OrderBaseManualTabView values have their checked state
 * changed; values of any other type can be stored but are skipped. The value -1 in
 * lastestSelectViewId means no selection.
 */
package com.norretix.pos.util;

import android.widget.ToggleButton;

import com.norretix.pos.order.view.OrderBaseManualTabView;

import java.util.HashMap;
import java.util.Map;

public class ButtonGroupToggler {
    final String TAG = "ToggleButtonGroupToggler";

    /**
     * Because -1 is the "none" marker, a view registered under id -1 can never be tracked as the
     * selection.
     */
    private int lastestSelectViewId = -1;

    private HashMap<Integer, Object> btnGroup = new HashMap<Integer, Object>();
    
    public void changeToggle(int viewId) {
        try {

        	// The previous view is unchecked only when it differs from the new one, so selecting
        	// the same id again leaves it checked.
        	if( lastestSelectViewId != -1 && lastestSelectViewId != viewId ) {
        	            if (btnGroup.get(lastestSelectViewId) instanceof ToggleButton) {
        	                ToggleButton _tglBtn = (ToggleButton) btnGroup.get(lastestSelectViewId);
        	                if (_tglBtn != null) _tglBtn.setChecked(false);
        	            } else if (btnGroup.get(lastestSelectViewId) instanceof OrderBaseManualTabView) {
        	                OrderBaseManualTabView _tglBtn = (OrderBaseManualTabView) btnGroup.get(lastestSelectViewId);
        	                if (_tglBtn != null) _tglBtn.setChecked(false);
        	            }
            }


            // An id that is not in the group gives null, which fails both instanceof tests, so
            // nothing is checked.
            if (btnGroup.get(viewId) instanceof ToggleButton) {
                ToggleButton _tglBtn = (ToggleButton) btnGroup.get(viewId);
                if (_tglBtn != null) _tglBtn.setChecked(true);
            } else if (btnGroup.get(viewId) instanceof OrderBaseManualTabView) {
                OrderBaseManualTabView _tglBtn = (OrderBaseManualTabView) btnGroup.get(viewId);
                if (_tglBtn != null) _tglBtn.setChecked(true);
            }


        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // The id is recorded even when it is not in the group or an exception occurred;
        // getSelectedButton then returns null for an unknown id.
        lastestSelectViewId = viewId;
    }

    /**
     * Resets the selection and unchecks every ToggleButton and OrderBaseManualTabView in the
     * group.
     */
    public void uncheckedAll() {
        lastestSelectViewId = -1;
        for (Map.Entry<Integer, Object> entry : btnGroup.entrySet()) {
            if (entry.getValue() instanceof ToggleButton) {
                ToggleButton tglBtn = (ToggleButton) entry.getValue();
                tglBtn.setChecked(false);
            } else if (entry.getValue() instanceof OrderBaseManualTabView) {
                OrderBaseManualTabView tglBtn = (OrderBaseManualTabView) entry.getValue();
                tglBtn.setChecked(false);
            }
        }
    }

    /**
     * Replaces any view already stored under the same id and returns this, so calls can be
     * chained.
     */
    public ButtonGroupToggler addGroup(Integer viewId, Object tglBtn) {
        btnGroup.put(viewId, tglBtn);
        return this;
    }

    /**
     * Does not clear lastestSelectViewId; if the removed id was selected, getSelectedButton
     * returns null from then on.
     */
    public ButtonGroupToggler removeGroup(Integer viewId) {
        btnGroup.remove(viewId);
        return this;
    }

    public ButtonGroupToggler clearGroup() {
        btnGroup.clear();
        lastestSelectViewId = -1;
        return this;
    }

    public Object getSelectedButton() {
        if (lastestSelectViewId != -1) {
            return btnGroup.get(lastestSelectViewId);
        } else {
            return null;
        }
    }

	public int size() {
		 return btnGroup.size();
	}  

}
