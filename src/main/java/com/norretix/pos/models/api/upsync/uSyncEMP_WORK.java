/*
 * Holds one employee work record for sync in the same shape as the break record, adding EMP_CODE
 * and dropping SNO, with pass-through getters and setters and a reflective toString. Every field's
 * SerializedName repeats its own name, which pins the Gson JSON key to it.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncEMP_WORK {
	@SerializedName("STORE_CODE")
	private String STORE_CODE;
	@SerializedName("HDATE")
	private String HDATE;
	@SerializedName("HNO")
	private String HNO;
	/**
	 * Both times are mutable Date objects shared with callers through the getters and setters, not
	 * copied.
	 */
	@SerializedName("RWORK_START")
	private Date RWORK_START;
	@SerializedName("RWORK_END")
	private Date RWORK_END;
	/**
	 * Boxed, so it is null until set. It is stored as given and never derived here from
	 * RWORK_START and RWORK_END.
	 */
	@SerializedName("TOTALWORKTIME")
	private Integer TOTALWORKTIME;
	@SerializedName("EMP_CODE")
	private String EMP_CODE;
	/**
	 * Free-text notes with no length or content checks. By default Gson leaves a null memo out of
	 * the JSON unless the Gson instance was built with serializeNulls.
	 */
	@SerializedName("START_MEMO")
	private String START_MEMO;
	@SerializedName("END_MEMO")
	private String END_MEMO;
	public String getSTORE_CODE() {
		return STORE_CODE;
	}
	public void setSTORE_CODE(String sTORE_CODE) {
		STORE_CODE = sTORE_CODE;
	}
	public String getHDATE() {
		return HDATE;
	}
	public void setHDATE(String hDATE) {
		HDATE = hDATE;
	}
	public String getHNO() {
		return HNO;
	}
	public void setHNO(String hNO) {
		HNO = hNO;
	}
	public Date getRWORK_START() {
		return RWORK_START;
	}
	public void setRWORK_START(Date rWORK_START) {
		RWORK_START = rWORK_START;
	}
	public Date getRWORK_END() {
		return RWORK_END;
	}
	public void setRWORK_END(Date rWORK_END) {
		RWORK_END = rWORK_END;
	}
	public Integer getTOTALWORKTIME() {
		return TOTALWORKTIME;
	}
	public void setTOTALWORKTIME(Integer tOTALWORKTIME) {
		TOTALWORKTIME = tOTALWORKTIME;
	}
	public String getEMP_CODE() {
		return EMP_CODE;
	}
	public void setEMP_CODE(String eMP_CODE) {
		EMP_CODE = eMP_CODE;
	}
	public String getSTART_MEMO() {
		return START_MEMO;
	}
	public void setSTART_MEMO(String sTART_MEMO) {
		START_MEMO = sTART_MEMO;
	}
	public String getEND_MEMO() {
		return END_MEMO;
	}
	public void setEND_MEMO(String eND_MEMO) {
		END_MEMO = eND_MEMO;
	}
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this,
				ToStringStyle.MULTI_LINE_STYLE);
	}
}
