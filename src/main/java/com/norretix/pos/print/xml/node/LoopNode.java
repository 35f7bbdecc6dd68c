/*
 * Holds the Data nodes found inside a Loop element, in document order.
 */
package com.norretix.pos.print.xml.node;

import java.util.ArrayList;
import java.util.List;

public class LoopNode implements IDataNode{
	private String tag;
	/**
	 * The parser appends to this list through addPaymenttypeMap, and a PrintFormatNode may hold
	 * this same list through setLoopMap.
	 */
	private List<IDataNode> loopMap = new ArrayList<>();

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}

	public List<IDataNode> getLoopMap() {
		return loopMap;
	}

	public void setPaymenttypeMap(List<IDataNode> loopMap) {
		this.loopMap = loopMap;
	}

	public void addPaymenttypeMap(IDataNode dataList){
		this.loopMap.add(dataList);
	}
}
