/*
 * A search panel that looks items up by name and shows them as an alphabetical list split into
 * one-letter sections, with checkmarks restored for item codes the caller has already chosen.
 * After init, each search refills itemList, rebuilds listItems as headers and ItemSimple rows,
 * gives those rows to the adapter and then reapplies the checks. A tap on an item row sends its
 * ItemSimple to the callback.
 */
package com.norretix.pos.salon.packagecoupon;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Item;
import com.norretix.pos.salon.IndexableListView;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemSearchView  extends LinearLayout {
	
	final String TAG = ItemSearchView.class.getSimpleName();
	DefaultApp defaultApp;
	private Activity activity;
	
	
	EditText etSearch;
	IndexableListView lvSearch;
	Button btnSearch;
	
	private static final int MSG_RECEIVED_CUSTOMER_SEARCH = 1;
	
	private List<ItemRow> listItems;
	private List<Item> itemList;
	
	private ItemContentAdapter contentAdapter;
	ICallback<ItemSimple> callback; 
	private ItemBL itemBL;
	
	private Context context;
	
	ArrayList<String> alreadyChoiceItemCodeList;
	
	private boolean isPackageItem = false;
	
	public void setActivity(Activity acti) {
		this.activity = acti;
	}
	
	public void setIsPackageItem(boolean isPackageItem) {
		this.isPackageItem = isPackageItem;
	}
	
	/**
	 * lvSearch must already be set, or this throws NullPointerException.
	 */
	public void setChoiceModeMultiple() {
		this.lvSearch.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE); // Enable for multiple option
	}
	
	public ItemSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public ItemSearchView(Context context) {
		super(context);

		this.context = context;
	}
	/**
	 * Call this before any search or click, with etSearch and lvSearch already set. The adapter
	 * keeps the same listItems list that later searches clear and refill.
	 */
	public void init() {
		listItems = new ArrayList<ItemRow>();
		itemList = new ArrayList<Item>();
		
		contentAdapter = new ItemContentAdapter(context, listItems); 
		lvSearch.setAdapter(contentAdapter);
		 
		etSearch.setText("");
		itemBL = ItemBL.getInstance();
	}
	
	// search listview clicked
	public void listViewItemClicked(int position) {
		// Header rows are ignored, so only ItemSimple rows reach the callback.
		if (contentAdapter.getItem(position) instanceof ItemSimple) {
			try {
				if (callback!=null) {
					callback.call(((ItemSimple)contentAdapter.getItem(position)));
				}
			} catch (Exception e) {
				LogHelper.exception(e);
			}
		}
	}
	
	// btn search clicked
	public void onClickBtnSearch() {
		try {
			itemList.clear();
			// Package mode and menu mode run different name queries on the same search text.
			if (this.isPackageItem) {
				itemList.addAll(itemBL.getPackageItemListByItemName(etSearch.getText().toString()));
			} else {
				itemList.addAll(itemBL.getItemListInMenuItemByItemName(etSearch.getText().toString()));
			}
			
			addIndexCustomerList();
			
			contentAdapter.setRows(listItems);
			
			refreshAlready();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	public void refreshAlready() {
		if (this.alreadyChoiceItemCodeList!=null) {
			// Old checks are cleared first, so only codes in the current chosen list stay checked.
			// If that list is null, the checks stay as they are.
			this.lvSearch.clearChoices();
			for (int i=0;i<listItems.size();i++) {
				if (listItems.get(i) instanceof ItemSimple) {
					ItemSimple itemSimple = (ItemSimple)listItems.get(i);
					for (String itemCode : alreadyChoiceItemCodeList) {
						if (itemSimple.itemCode.equals(itemCode)) {
							// The index in listItems, headers included, is used as the list
							// position.
							lvSearch.setItemChecked(i, true);
							break;
						}
					}	
				}
			}
		}
		
		contentAdapter.notifyDataSetChanged();
	}

	public ICallback<ItemSimple> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<ItemSimple> callback) {
		this.callback = callback;
	}
	
	public void setAlreadyChoiceItems(ArrayList<String> alreadyChoiceItemCodeList) {
		this.alreadyChoiceItemCodeList = alreadyChoiceItemCodeList;
	}

	public void addIndexCustomerList() {
		this.listItems.clear();
		
		// The loop runs backwards so that removing an entry does not shift entries still to be
		// checked. Null names must go before sorting, because the comparator calls compareTo on
		// them.
		for (int i=itemList.size()-1;i>=0;i--) {
			if (itemList.get(i).getName0()==null) itemList.remove(i);
		}
		Collections.sort(this.itemList, new ItemNameAscCompare());

		// Loop through and post an alphabetically ordered list of items.
		String lastHeader = null;
		Pattern p = Pattern.compile("[0-9]");
		for (int i=0;i<itemList.size();i++) {

			String itemName = itemList.get(i).getName0();
			if (itemName==null || itemName.length()==0) continue;
			String header = itemName.substring(0, 1);
			// Check to see if we are dealing with a digit or a letter.
			Matcher m = p.matcher(header);
			// Every name that starts with a digit goes under one "#" section. For example, "3D",
			// "Apple" and "Avocado" sort in that order and give the rows #, 3D, A, Apple, Avocado.
			// A section is matched by case, so "a" and "A" make separate headers.
			if (m.matches()) { // It's a digit!
				header = "#";
			}
			if (header.equals(lastHeader) == false) {
				lastHeader = header;
				listItems.add(new ItemHeader(header));
			}
			ItemSimple newItem = new ItemSimple();
			newItem.itemCode = itemList.get(i).getItemCode();
			newItem.itemName = itemList.get(i).getName0();
			listItems.add(newItem);
		}
	}
	
}
