/*
 * Keeps ToggleButtons keyed by view id so that changeToggle makes them behave like a radio group:
 * selecting an id unchecks the previously selected button and checks the new one.
 * lastestSelectViewId remembers the selection, with -1 meaning none; clearGroup and uncheckedAll
 * reset it.
 */
package com.norretix.pos.util;

import android.widget.ToggleButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ToggleButtonGroupToggler {

    final String TAG="ToggleButtonGroupToggler";
    private HashMap<Integer, ToggleButton> btnGroup;
    private int lastestSelectViewId=-1;

    public ToggleButtonGroupToggler(){
        btnGroup= new HashMap<>();
    }

    public void changeToggle(int viewId){

        try {

            //turn off the last button
            if (lastestSelectViewId != -1 && lastestSelectViewId != viewId) {
                // Selecting the same id again skips this step, so that button simply stays
                // checked.
                ToggleButton _tglBtn = btnGroup.get(lastestSelectViewId);
                if (_tglBtn != null) _tglBtn.setChecked(false);
            }

            //turn on the selected button
            ToggleButton _tglBtn = btnGroup.get(viewId);

            if (_tglBtn != null) _tglBtn.setChecked(true);
        }catch(Exception e){
            LogHelper.exception(e);
        }

        // The id is stored even when no button is registered for it, in which case
        // getSelectedButton returns null.
        lastestSelectViewId=viewId;
    }

    public void uncheckedAll(){
        this.lastestSelectViewId = -1;
        Iterator<Map.Entry<Integer, ToggleButton>> it = btnGroup.entrySet().iterator();
        while(it.hasNext() ) {
            Map.Entry<Integer, ToggleButton> entry = it.next();
            // Buttons are only unchecked; they all stay registered.
            entry.getValue().setChecked(false);
        }
    }

    public ToggleButtonGroupToggler addGroup(Integer viewId, ToggleButton tglBtn){
        btnGroup.put(viewId,tglBtn);
        return this;
    }


    /**
     * The selection is not reset, so if the removed id was selected, getSelectedButton returns
     * null afterwards.
     */
    public ToggleButtonGroupToggler removeGroup(Integer viewId){
        btnGroup.remove(viewId);
        return this;
    }

    public ToggleButtonGroupToggler clearGroup(){
        btnGroup.clear();
        lastestSelectViewId = -1;
        return this;
    }

    public ToggleButton getSelectedButton(){

        if(lastestSelectViewId !=-1 ){
            return btnGroup.get(lastestSelectViewId);
        }
        else
            return null;
    }

    public int size(){
        return this.btnGroup.size();
    }

}
