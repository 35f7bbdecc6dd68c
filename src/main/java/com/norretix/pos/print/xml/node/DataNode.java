/*
 * Stores one Data element's attributes exactly as strings, leaving their interpretation to the
 * code that walks the tree, and holds nested elements as IDataNode so a child can be any node
 * type. The tree is built through the setters and AddChildDataNode while reading, and
 * getChildDataNodeList returns the live list, which callers can change.
 */
package com.norretix.pos.print.xml.node;

import java.util.ArrayList;
import java.util.List;

/**
 * One Data element of the receipt format XML: its attributes as read, and any nested Data
 * elements in document order.
 */
public class DataNode implements IDataNode {
	private String tag;
	private String name;
	private String invert;
	private String size;
	private String underline;
	private String bold;
	private String align;
	private String textvalue;
	private String hideValueNull;
	private String force;
	/**
	 * Unlike the other attributes this is a primitive, so an unset value is false and
	 * getIgnoreformat never returns null.
	 */
	private boolean ignoreformat;
	/**
	 * Starts empty and is never null; AddChildDataNode appends, so the list keeps the order of the
	 * calls.
	 */
	private List<IDataNode> childDataNodeList = new ArrayList<>();

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return tag;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInvert() {
		return invert;
	}

	public void setInvert(String invert) {
		this.invert = invert;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUnderline() {
		return underline;
	}

	public void setUnderline(String underline) {
		this.underline = underline;
	}

	public String getBold() {
		return bold;
	}

	public void setBold(String bold) {
		this.bold = bold;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getTextvalue() {
		return textvalue;
	}

	public void setTextvalue(String textvalue) {
		this.textvalue = textvalue;
	}

	public String getHideValueNull() {
		return hideValueNull;
	}

	public void setHideValueNull(String hideValueNull) {
		this.hideValueNull = hideValueNull;
	}

	public String getForce() {
		return force;
	}

	public void setForce(String force) {
		this.force = force;
	}

	public Boolean getIgnoreformat() {
		return ignoreformat;
	}

	public void setIgnoreformat(boolean ignoreformat) {
		this.ignoreformat = ignoreformat;
	}

	public void AddChildDataNode(IDataNode dataNode) {
		this.childDataNodeList.add(dataNode);
	}

	public List<IDataNode> getChildDataNodeList() {
		return childDataNodeList;
	}
}
