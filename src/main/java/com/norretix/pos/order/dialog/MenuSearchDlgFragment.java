/*
 * Runs a dialog for finding a menu item and handing it back to the caller. Two toggle buttons
 * switch between searching by typed name or barcode and searching by category. In category mode
 * the groups are loaded into one list. A group click or a search action queries ItemBL with the
 * current group code and text, then refills the item list in place. A row click stores the chosen
 * Item, and the select button passes it to the callback set through setCallback and dismisses the
 * dialog. init() must run only after the view fields are assigned.
 */
package com.norretix.pos.order.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.order.MenuSearchGrpItemView;
import com.norretix.pos.order.MenuSearchGrpListAdapter;
import com.norretix.pos.order.MenuSearchItemView;
import com.norretix.pos.order.MenuSearchListAdapter;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchDlgFragment extends CommonDialogFragment {
	static final String TAG = MenuSearchDlgFragment.class.getSimpleName();

	CommonUtil commonUtil;

	DefaultApp defaultApp;

	EditText menuNameTxt;
	Button selectMenuBtn;
	ToggleButton searchByCategoryBtn;
	ToggleButton searchByNameNBarcodeBtn;
	ListView menuListView;
	ListView menuCategoryListView;

	TextView menuSearchTitle;
	TextView category_name_label;
	TextView product_name_label;
	TextView unit_price_label;

	MenuSearchGrpListAdapter menuSearchGrpListAdapter;
	MenuSearchListAdapter menuSearchListAdapter;

	List<MenuGrp> menuGrps;
	List<MenuItem> menuItems;
	/**
	 * Group code passed to every item query; it is null until a category row is clicked and is
	 * reset to null whenever the search mode changes.
	 */
	String selectedGrpCode = null;
	/**
	 * Item from the last clicked result row; null means nothing is chosen, and the select button
	 * then refuses to close.
	 */
	private Item selectedItem = null;

	/**
	 * Used only to hide the keyboard; it stays null unless setActivity is called, and the hide
	 * step is then skipped.
	 */
	private Activity _activity = null;

	private ItemBL itemBL;
	private ICallback<Item> callback;
	private ICallback<Void> callbackExit;
	private ToggleButtonGroupToggler tglBtnGrpToggler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// 현재 Activity Name Log출력
		ActivityUtil.getInstance().printActivityName(TAG);
		// Returning null leaves inflation to the subclass, which inflates the dialog layout
		// whenever this yields no view.
		return null;
	}

	/**
	 * Dereferences the list views, buttons and text field, so the view fields must already be
	 * bound; each call starts both adapters on fresh empty lists.
	 */
	public void init() {
		itemBL = ItemBL.getInstance();

		selectedItem = null;
		menuGrps = new ArrayList<MenuGrp>();
		// Adapters keep these same list instances; later methods change them in place and notify,
		// so reassigning a list field would also need a new adapter.
		menuSearchGrpListAdapter = new MenuSearchGrpListAdapter(getActivity(), menuGrps);
		menuCategoryListView.setAdapter(menuSearchGrpListAdapter);

		menuCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				view.setSelected(true);

				MenuSearchGrpItemView tmp = (MenuSearchGrpItemView) view;
				// Remembers the group and searches at once; in category mode the name field has
				// been emptied, so the query uses this group code with an empty name.
				selectedGrpCode = tmp.getMenuGrp().getMenuGrpCode();

				// 초기화
				menuSearchGrpListAdapter.notifyDataSetInvalidated();

				onClickSearchBtn();
			}
		});

		menuItems = new ArrayList<MenuItem>();
		menuSearchListAdapter = new MenuSearchListAdapter(getActivity(), menuItems);
		menuListView.setAdapter(menuSearchListAdapter);

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				view.setSelected(true);

				MenuSearchItemView tmp = (MenuSearchItemView) view;
				// Only records the choice; nothing reaches the caller until the select button is
				// pressed.
				selectedItem = tmp.getMenuItem().getItem();

				// 초기화
				menuSearchListAdapter.notifyDataSetInvalidated();
			}
		});

		/*
		 * 토글버튼 그룹 생성 및 기본 설정
		 */
		tglBtnGrpToggler = new ToggleButtonGroupToggler();
		tglBtnGrpToggler.addGroup(searchByNameNBarcodeBtn.getId(), searchByNameNBarcodeBtn) //
				.addGroup(searchByCategoryBtn.getId(), searchByCategoryBtn);
		// Name-and-barcode mode starts selected, matching the text field, which begins enabled.
		tglBtnGrpToggler.changeToggle(searchByNameNBarcodeBtn.getId());

		// keyboard의 검색버튼 클릭시 검색
		menuNameTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				String itemName = textView.getText().toString();
				getMenuItemListByItemName(selectedGrpCode, itemName);
				// Returning false lets the default editor-action handling continue after the
				// search.
				return false;
			}
		});

		initLang();
	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang( //
				new LangItem(menuSearchTitle, 5360), //
				new LangItem(searchByCategoryBtn, 5359), //
				new LangItem(searchByNameNBarcodeBtn, 5360), //
				new LangItem(category_name_label, 1095), //
				new LangItem(product_name_label, 1700), //
				new LangItem(unit_price_label, 1104), //
				new LangItem(selectMenuBtn, 1125)//
		);
	}

	public void getMenuGrpList() {
		try {
			menuGrps.clear();
			// If the query throws, the list stays cleared and the adapter is not notified.
			menuGrps.addAll(itemBL.getMenuGrpListQry().list());
			menuSearchGrpListAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getMenuItemListByItemName(String selectedGrpCode, String itemName) {
		try {
			menuItems.clear();
			// If the query throws, the results stay cleared and the adapter is not notified.
			menuItems.addAll(itemBL.getMenuItemListByItemName(selectedGrpCode, itemName));
			menuSearchListAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared handler for both mode buttons, told apart by view id; the reset below clears
	 * selection, group and results so nothing from the previous mode carries over.
	 */
	public void onClickSearchMethod(View view) {
		// Toggle Button 초기화
		tglBtnGrpToggler.changeToggle(view.getId());

		// 초기화
		selectedItem = null;
		selectedGrpCode = null;
		menuItems.clear();
		menuSearchListAdapter.notifyDataSetChanged();

		switch (view.getId()) {
		case R.id.searchByCategoryBtn:
			getMenuGrpList();
			// Category mode empties and locks the name field, so category searches send an empty
			// name.
			menuNameTxt.setText("");
			menuNameTxt.setEnabled(false);

			menuCategoryListView.setVisibility(View.VISIBLE);
			break;

		case R.id.searchByNameNBarcodeBtn:
			menuNameTxt.setEnabled(true);

			// INVISIBLE rather than GONE, so the category list keeps its space in the layout.
			menuCategoryListView.setVisibility(View.INVISIBLE);
			break;
		}
	}

	public void onClickSearchBtn() {
		String itemName = menuNameTxt.getText().toString();

		getMenuItemListByItemName(selectedGrpCode, itemName);
	}

	public void onClickSelectMenuBtn() {
		try {
			// The keyboard is hidden half a second later on the main thread, whether or not a
			// selection exists.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_activity != null) {
						commonUtil.hideKeyboard(_activity);
					}
				}
			}, 500);

			// With no row chosen, a short toast is shown and the dialog stays open.
			if (selectedItem == null) {
				CToast.show(getActivity(), "상품을 선택해 주세요", Toast.LENGTH_SHORT);
				return;
			}

			// The callback runs before dismiss; if it is unset or throws, the exception is printed
			// and the dialog is not dismissed.
			callback.call(selectedItem);
			dismiss();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClickExitBtn() {
		try {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_activity != null) {
						commonUtil.hideKeyboard(_activity);
					}
				}
			}, 500);

			// The exit callback is optional; if it throws, the method returns early and the dialog
			// remains open.
			if (callbackExit != null) {
				callbackExit.call(null);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		dismiss();
	}

	public ICallback<Item> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Item> callback) {
		this.callback = callback;
	}

	public void setCallbackExit(ICallback<Void> callbackExit) {
		this.callbackExit = callbackExit;
	}

	public void setActivity(Activity _activity) {
		this._activity = _activity;
	}
}
