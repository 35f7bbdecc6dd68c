/*
 * Builds the JSON payload for one employee work record and its breaks. Callers either assign sync
 * objects directly through the setters or map local database rows with the AfterMapping methods.
 * The mapping methods stamp the store code from Configs and copy the other fields unchanged, and a
 * null argument leaves the current field as it was.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.EmpBreak;
import com.norretix.pos.dao.EmpWork;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class TimeCardData {
    @SerializedName("Emp_Work")
    private uSyncEMP_WORK Emp_Work;

    @SerializedName("Emp_BreakList")
    private List<uSyncEMP_BREAK> Emp_BreakList;

    public uSyncEMP_WORK getEmp_Work() {
        return Emp_Work;
    }

    public void setEmp_Work(uSyncEMP_WORK emp_Work) {
        Emp_Work = emp_Work;
    }

    public List<uSyncEMP_BREAK> getEmp_BreakList() {
        return Emp_BreakList;
    }

    /**
     * Keeps the caller's list by reference, unlike setEmp_BreaksAfterMapping, which builds a new
     * list from non-null input.
     */
    public void setEmp_BreakList(List<uSyncEMP_BREAK> emp_BreakList) {
        Emp_BreakList = emp_BreakList;
    }

    public void setEmp_WorkAfterMapping(EmpWork empWork){
        if(empWork == null){
            return;
        }
        Emp_Work =  new uSyncEMP_WORK();
        Emp_Work.setSTORE_CODE(Configs.getStoreCode());
        Emp_Work.setHDATE(empWork.getHdate());
        Emp_Work.setHNO(empWork.getHno());
        Emp_Work.setEMP_CODE(empWork.getEmpCode());
        Emp_Work.setRWORK_END(empWork.getRWorkEnd());
        Emp_Work.setRWORK_START(empWork.getRWorkStart());
        Emp_Work.setSTART_MEMO(empWork.getStartMemo());
        Emp_Work.setEND_MEMO(empWork.getEndMemo());
        Emp_Work.setTOTALWORKTIME(empWork.getTotalworktime());
    }

    /**
     * Builds a new list on each non-null call: a null breakList keeps the previous list, an empty
     * one yields an empty list, and null entries are skipped, so two breaks with one null give a
     * one-element list.
     */
    public void setEmp_BreaksAfterMapping(List<EmpBreak> breakList){
        if(breakList == null){
            return;
        }
        Emp_BreakList = new ArrayList<>();
        for(int i =0;i<breakList.size();i++){
            EmpBreak temp = breakList.get(i);
            if(temp == null){
                continue;
            }
            uSyncEMP_BREAK empBreak = new uSyncEMP_BREAK();
            empBreak.setSTORE_CODE(Configs.getStoreCode());
            empBreak.setHDATE(temp.getHdate());
            empBreak.setHNO(temp.getHno());
            empBreak.setSNO(temp.getSno());
            empBreak.setRBREAK_START(temp.getRBreakStart());
            empBreak.setRBREAK_END(temp.getRBreakEnd());
            empBreak.setSTART_MEMO(temp.getStartMemo());
            empBreak.setEND_MEMO(temp.getEndMemo());
            empBreak.setTOTALBREAKTIME(temp.getTotalbreaktime());
            Emp_BreakList.add(empBreak);
        }
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
