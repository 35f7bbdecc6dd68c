/*
 * Holds the choices for moving orders between tables: a target table and target order header, and
 * a source table with the list of order headers chosen to move. It only stores them; callers fill
 * it through the setters or addSourceOrderH and read them back through the getters.
 */
package com.norretix.pos.table;

import android.content.Context;

import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.Tab;

import java.util.ArrayList;
import java.util.List;

public class MoveCommand {
    Context mContext;

    Tab targetTab;
    OrderH targetOrderH;

    Tab sourceTab;
    List<OrderH> sourceOrderHs;

    public static MoveCommand newInstance(Context context){
        MoveCommand f = new MoveCommand(context);
        return f;
    }

    private MoveCommand(Context context){
        mContext = context;
        // The list starts empty, so addSourceOrderH works without a prior setSourceOrderHs;
        // getSourceOrderHs hands out this live list, so changes made by a caller show up here too.
        sourceOrderHs = new ArrayList<>();
    }

    public List<OrderH> getSourceOrderHs() {
        return sourceOrderHs;
    }

    public void setSourceOrderHs(List<OrderH> sourceOrderHs) {
        this.sourceOrderHs = sourceOrderHs;
    }

    public Tab getTargetTab() {
        return targetTab;
    }

    public void setTargetTab(Tab targetTab) {
        this.targetTab = targetTab;
    }

    public OrderH getTargetOrderH() {
        return targetOrderH;
    }

    public void setTargetOrderH(OrderH targetOrderH) {
        this.targetOrderH = targetOrderH;
    }

    public void addSourceOrderH(OrderH orderH) {
        sourceOrderHs.add(orderH);
    }

    public Tab getSourceTab() {
        return sourceTab;
    }

    public void setSourceTab(Tab sourceTab) {
        this.sourceTab = sourceTab;
    }
}
