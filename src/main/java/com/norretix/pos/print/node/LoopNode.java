package com.norretix.pos.print.node;

import java.util.ArrayList;
import java.util.List;

/**
 * Tagged node holding an ordered list of child nodes; the list starts empty and can be appended to
 * or replaced as a whole.
 */
public class LoopNode implements IDataNode {

	private String tag;
	private List<IDataNode> loopMap = new ArrayList<IDataNode>();
	
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getTag() {
		return this.tag;
	}

	public List<IDataNode> getLoopMap() {
		return this.loopMap;
	}

	/**
	 * Despite its name, this replaces the child list, and later adds go into the list passed here.
	 */
	public void setPaymenttypeMap(List<IDataNode> loopMap) {
		this.loopMap = loopMap;
	}

	public void addPaymenttypeMap(IDataNode loop) {
		this.loopMap.add(loop);
	}

}
