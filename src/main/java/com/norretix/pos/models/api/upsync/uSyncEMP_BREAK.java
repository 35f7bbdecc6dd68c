/*
 * Holds one employee break record for sync, with plain getters and setters and a reflective
 * multi-line toString. Each field carries Gson's SerializedName with its own name, so the JSON key
 * stays fixed even if the Java field is renamed.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncEMP_BREAK {
	@SerializedName("STORE_CODE")
	private String STORE_CODE;
	@SerializedName("HDATE")
	private String HDATE;
	@SerializedName("HNO")
	private String HNO;
	/**
	 * Primitive int, so an unset value serializes as 0, not null.
	 */
	@SerializedName("SNO")
	private int SNO;
	/**
	 * Gson writes Date fields with whatever date format its instance is configured with. The
	 * getters and setters hand out the same mutable Date instance rather than a copy.
	 */
	@SerializedName("RBREAK_START")
	private Date RBREAK_START;
	@SerializedName("RBREAK_END")
	private Date RBREAK_END;
	/**
	 * The total is set independently of the start and end times. No method here computes it from
	 * them or checks that they agree.
	 */
	@SerializedName("TOTALBREAKTIME")
	private Integer TOTALBREAKTIME;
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
	public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	public Date getRBREAK_START() {
		return RBREAK_START;
	}
	public void setRBREAK_START(Date rBREAK_START) {
		RBREAK_START = rBREAK_START;
	}
	public Date getRBREAK_END() {
		return RBREAK_END;
	}
	public void setRBREAK_END(Date rBREAK_END) {
		RBREAK_END = rBREAK_END;
	}
	public Integer getTOTALBREAKTIME() {
		return TOTALBREAKTIME;
	}
	public void setTOTALBREAKTIME(Integer tOTALBREAKTIME) {
		TOTALBREAKTIME = tOTALBREAKTIME;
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
