/*
 * Holds the outcome of one executed query as an index, a success code and a note, and defines the
 * two code constants Success (0) and Fail (1).
 */
package com.norretix.pos.models.api.upsync;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PosExecQueryResult {

    public static final int Success = 0;
    public static final int Fail = 1;

    private int IDX;
    /**
     * This is a plain int, and setSuccessType stores any value without checking it against Success
     * or Fail.
     */
    private int SuccessType;
    private String Note;

    public int getIDX() {
        return IDX;
    }

    public void setIDX(int IDX) {
        this.IDX = IDX;
    }

    public int getSuccessType() {
        return SuccessType;
    }

    public void setSuccessType(int successType) {
        this.SuccessType = successType;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public static int getSuccess() {
        return Success;
    }

    public static int getFail() {
        return Fail;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
