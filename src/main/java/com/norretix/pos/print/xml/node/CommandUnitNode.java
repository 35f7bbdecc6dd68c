/*
 * Holds one parsed command unit for lookup: the setters are filled while reading, and getUnitMap
 * returns the live LinkedHashMap, so units iterate in the order they were added.
 */
package com.norretix.pos.print.xml.node;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One CommandUnit element of a PrintCommand file: its command, whether it takes an attribute,
 * and its Unit children by name.
 */
public class CommandUnitNode implements IDataNode {
	private String tag;
	private String name;
	private String command;
	private boolean isattribute;
	private Map<String, String> unitMap = new LinkedHashMap<>();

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

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setIsattribute(boolean isattribute) {
		this.isattribute = isattribute;
	}

	/**
	 * A second unit with the same name replaces the earlier command but keeps its original
	 * position.
	 */
	public void addUnitMap(String name, String command) {
		this.unitMap.put(name, command);
	}

	public Map<String, String> getUnitMap() {
		return unitMap;
	}
}
