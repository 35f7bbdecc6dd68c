/*
 * Tagged node that carries an id and a name and groups its children three ways: an ordered data
 * list, an ordered loop list and a map from payment name to node list. Both lists start empty, but
 * the payment map starts null, so addPaymenttypeMap only works once setPaymenttypeMap has supplied
 * a map.
 */
package com.norretix.pos.print.node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintFormatNode implements IDataNode {
	
	private String id;
	private String name;
	/**
	 * Null until setPaymenttypeMap is called.
	 */
	private Map<String,List<IDataNode>> paymenttypeMap;
	private List<IDataNode> dataList = new ArrayList<>();
	private List<IDataNode> loopList = new ArrayList<>();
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
		return this.dataList;
	}

	public void setDataList(List<IDataNode> dataList) {
		this.dataList = dataList;
	}

	public void addDataList(IDataNode mapNode) {
		this.dataList.add(mapNode);
	}

	public Map<String,List<IDataNode>> getPaymenttypeMap() {
		return this.paymenttypeMap;
	}

	public void setPaymenttypeMap(Map<String,List<IDataNode>> paymenttypeMap) {
		this.paymenttypeMap = paymenttypeMap;
	}

	/**
	 * Needs a map from setPaymenttypeMap first; a repeated payment name replaces its earlier list.
	 */
	public void addPaymenttypeMap(String paymentname, List<IDataNode> fields) {
		this.paymenttypeMap.put(paymentname, fields);
	}

	/**
	 * The loop accessors keep the Map suffix in their names but read and write loopList.
	 */
	public List<IDataNode> getLoopMap() {
		return this.loopList;
	}

	public void setLoopMap(List<IDataNode> loopList) {
		this.loopList = loopList;
	}

	public void addLoopMap(IDataNode loop) {
		this.loopList.add(loop);
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return this.tag;
	}

}
