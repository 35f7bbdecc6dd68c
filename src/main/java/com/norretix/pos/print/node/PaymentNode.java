package com.norretix.pos.print.node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tagged node that maps a payment name to its list of child nodes, using a HashMap that starts
 * empty.
 */
public class PaymentNode implements IDataNode {
	
	private String tag;
	private Map<String, List<IDataNode>> paymenttypeMap = new HashMap<String, List<IDataNode>>();
	
	public void setTag(String tag){
		this.tag = tag;
	}
	
	public String getTag(){
		return this.tag;
	}

	public Map<String, List<IDataNode>> getPaymenttypeMap() {
		return this.paymenttypeMap;
	}

	/**
	 * Replaces the whole map, so later adds write into the map passed here.
	 */
	public void setPaymenttypeMap(Map<String, List<IDataNode>> paymenttypeMap) {
		this.paymenttypeMap = paymenttypeMap;
	}

	/**
	 * Putting a name that is already present replaces its earlier list rather than merging the
	 * two.
	 */
	public void addPaymenttypeMap(String paymentname, List<IDataNode> fields) {
		this.paymenttypeMap.put(paymentname, fields);
	}
}
