/*
 * Plain holder that pairs an int command code, fixed when the object is created, with a source
 * table and a target table that callers set afterwards.
 */
package com.norretix.pos.table;

import com.norretix.pos.dao.Tab;

public class ActionCommand {

    int command;
    Tab sourceTable;
    Tab targetTable;

    /**
     * The only way to create one, because the constructor is private; both tables start out null.
     */
    public static ActionCommand newInstance(int command) {
        ActionCommand f = new ActionCommand(command);
        return f;
    }

    private ActionCommand(int command) {
        this.command = command;
    }

    public Tab getSourceTable() {
        return sourceTable;
    }

    public void setSourceTable(Tab sourceTable) {
        this.sourceTable = sourceTable;
    }

    public Tab getTargetTable() {
        return targetTable;
    }

    public void setTargetTable(Tab targetTable) {
        this.targetTable = targetTable;
    }


}
