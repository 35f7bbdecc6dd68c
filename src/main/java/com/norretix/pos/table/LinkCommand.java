/*
 * Collects one source table and a toggled set of target tables for linking, then turns each target
 * into a TabLink record from source to target. A caller sets the source, toggles targets with
 * addAndRemoveTargetTab or adds them with addTargetTab, reads the records from
 * getSavedTabLinkList, and calls reset before building the next link.
 */
package com.norretix.pos.table;

import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabLink;

import java.util.ArrayList;
import java.util.List;

/**
 * 링크테이블 처리.
 * 변수 가지고 업무하는 객체
 */
public class LinkCommand {
    private Tab sourceTab;
    private List<Tab> targetTabList;

    private LinkCommand(){
        sourceTab = null;
        targetTabList = new ArrayList<>();
    }

    public static LinkCommand newInstance(){
        LinkCommand f = new LinkCommand();
        return f;
    }

    public void reset() {
        sourceTab = null;
        targetTabList.clear();
    }

    public List<TabLink> getSavedTabLinkList(){
        List<TabLink> tabLinkList = new ArrayList<>();
        for(Tab tab : targetTabList){
            // The record key is the source code followed by the target code, e.g. source "T01" and
            // target "T05" give "T01T05"; sourceTab must be set before this runs whenever the
            // target list has entries, or getTabCode is called on null.
            TabLink tabLink = new TabLink(sourceTab.getTabCode().concat(tab.getTabCode()));
            tabLink.setTabCode(sourceTab.getTabCode());
            tabLink.setLinktabCode(tab.getTabCode());
            tabLinkList.add(tabLink);
        }
        return tabLinkList;
    }

    /**
     *
     * @param tab
     * @return true if tab is newly added, false if deleted.
     */
    public boolean addAndRemoveTargetTab(Tab tab) {
        // Membership uses equals, so selecting the same table a second time removes it again; this
        // method never adds a duplicate, while addTargetTab appends without any check.
        if(targetTabList.contains(tab)){
            targetTabList.remove(tab);
            return false;
        }else{
            targetTabList.add(tab);
            return true;
        }
    }

    public Tab getSourceTab() {
        return sourceTab;
    }

    public void setSourceTab(Tab sourceTab) {
        this.sourceTab = sourceTab;
    }

    public List<Tab> getTargetTabList() {
        return targetTabList;
    }

    public void setTargetTabList(List<Tab> targetTabList) {
        this.targetTabList = targetTabList;
    }

    public void addTargetTab(Tab targetTab) {
        targetTabList.add(targetTab);
    }

}
