/*
 * Groups a payment element's Data lists by the type attribute of each paymenttype child.
 */
package com.norretix.pos.print.xml.node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentNode implements IDataNode {
	private String tag;
	/**
	 * Being a HashMap, it does not keep document order, and putting an existing type replaces its
	 * list.
	 */
	private Map<String, List<IDataNode>> paymentTypeMap = new HashMap<>();

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}

	public Map<String, List<IDataNode>> getPaymentTypeMap() {
		return paymentTypeMap;
	}

	public void setPaymentTypeMap(Map<String, List<IDataNode>> paymentTypeMap) {
		this.paymentTypeMap = paymentTypeMap;
	}

	public void addPaymentTypeMap(String type, List<IDataNode> dataList) {
		this.paymentTypeMap.put(type, dataList);
	}

}
