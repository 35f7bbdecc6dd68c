/*
 * Holds one PrintFormat element: its id and name, its top-level data nodes in document order, and
 * direct references to the payment type map and the loop list taken from its payment and Loop
 * children.
 */
package com.norretix.pos.print.xml.node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintFormatNode implements IDataNode{
	private String id;
	private String name;
	private List<IDataNode> dataList = new ArrayList<>();
	/**
	 * setLoopMap replaces this list with a LoopNode's own list, so later additions are shared with
	 * that node.
	 */
	private List<IDataNode> loopList = new ArrayList<>();
	/**
	 * Unlike the two lists, this starts as null and stays null for formats without a payment
	 * element. setPaymenttypeMap must be called before addPaymenttypeMap can store entries.
	 */
	private Map<String, List<IDataNode>> paymenttypeMap;
	private String tag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<IDataNode> getDataList() {
		return dataList;
	}

	public void setDataList(List<IDataNode> dataList) {
		this.dataList = dataList;
	}

	public void addDataList(IDataNode dataNode) {
		this.dataList.add(dataNode);
	}

	public Map<String, List<IDataNode>> getPaymenttypeMap() {
		return paymenttypeMap;
	}

	public void setPaymenttypeMap(Map<String, List<IDataNode>> paymenttypeMap) {
		this.paymenttypeMap = paymenttypeMap;
	}

	public void addPaymenttypeMap(String xaid, List<IDataNode> dataList){
		this.paymenttypeMap.put(xaid, dataList);
	}

	public List<IDataNode> getLoopMap() {
		return loopList;
	}

	public void setLoopMap(List<IDataNode> loopList) {
		this.loopList = loopList;
	}

	public void addLoopMap(IDataNode dataNoe) {
		this.loopList.add(dataNoe);
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}
}
