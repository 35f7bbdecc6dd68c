/*
 * Common tag accessor implemented by every node type the receipt format parser builds.
 */
package com.norretix.pos.print.xml.node;

public interface IDataNode {
	void setTag(String tag);
	String getTag();
}
