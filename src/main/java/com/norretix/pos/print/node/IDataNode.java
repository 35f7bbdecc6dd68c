/*
 * Shared tag getter and setter used by every print-format node type.
 */
package com.norretix.pos.print.node;

public interface IDataNode {
	void setTag(String tag);
	String getTag();
}
