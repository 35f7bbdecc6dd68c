/*
 * Dialog for finding a retail item and returning it through an ICallback<Item>. The subclass
 * inflates the layout, binds the views and then calls init(), which wires two list views to
 * adapters over the shared menuGrps and menuItems lists. Every search clears and refills menuItems
 * in place and notifies its adapter. Two toggle buttons switch between modes. In name or barcode
 * mode, the search button, the keyboard search action or a card swipe fills the item list. In
 * category mode, picking a group fills it. Tapping a row stores selectedItem, and the select
 * button passes it to the callback and closes the dialog.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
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
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import java.util.ArrayList;
import java.util.List;

public class RetailItemSearchDlgFragment extends CommonDialogFragment {
    final static String            TAG                       = RetailItemSearchDlgFragment.class.getSimpleName();
    EditText itemNameTxt;
    LinearLayout searchBtnBg;
    LinearLayout llTitleLayout;
    LinearLayout itemSearchMvUpBg;
    LinearLayout itemSearchMvDownBg;
    Button selectItemBtn;
    TextView itemSearchTitle;
    TextView category_name_label;
    TextView product_name_label;
    TextView unit_price_label;
    ToggleButton searchByNameNBarcodeBtn;
    ToggleButton searchByCategoryBtn;
    ListView                   menuListView;
    ListView                   menuCategoryListView;
    DefaultApp defaultApp;
    private ItemBL itemBL;

    /**
     * Backing list shared with menuSearchGrpListAdapter; it is cleared and refilled in place, so
     * the adapter must be notified after each change.
     */
    List<MenuGrp>              menuGrps;
    MenuSearchGrpListAdapter   menuSearchGrpListAdapter;
    /**
     * Group code of the last clicked category row; reset to null whenever the search mode changes.
     */
    String  selectedGrpCode   = null;
    List<MenuItem>             menuItems;
    MenuSearchListAdapter      menuSearchListAdapter;

    private ICallback<Item> callback;
    /**
     * Item picked in the results list; it stays null until a row is clicked and is reset on a mode
     * change, and the select button does nothing while it is null.
     */
    private Item             selectedItem         = null;

    private ToggleButtonGroupToggler tglBtnGrpToggler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the dialog opens and removes the window title bar;
        // requestFeature has to run before the window content is set.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ActivityUtil.getInstance().printActivityName(TAG);
        // Returning null leaves it to the subclass to inflate the dialog layout.
        return null;
    }

    /**
     * Must run only after every view field is bound, because it dereferences the list views,
     * toggle buttons and text field directly; the subclass calls it at the end of its view
     * binding.
     */
    public void init() {
        itemBL = ItemBL.getInstance();

        menuGrps = new ArrayList<MenuGrp>();
        menuSearchGrpListAdapter = new MenuSearchGrpListAdapter(getActivity(), menuGrps);
        menuCategoryListView.setAdapter(menuSearchGrpListAdapter);
        menuCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                MenuSearchGrpItemView menuItemView = ((MenuSearchGrpItemView) view);
                selectedGrpCode = menuItemView.getMenuGrp().getMenuGrpCode();
                // Redraws the category rows so the new selection shows, then loads the item rows
                // for the chosen group.
                menuSearchGrpListAdapter.notifyDataSetInvalidated();
                getMenuItemListByItemName(selectedGrpCode, itemNameTxt.getText().toString().trim());
            }
        });

        menuItems = new ArrayList<MenuItem>();
        menuSearchListAdapter = new MenuSearchListAdapter(getActivity(), menuItems);
        menuListView.setAdapter(menuSearchListAdapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                MenuSearchItemView menuItemView = ((MenuSearchItemView) view);
                selectedItem = menuItemView.getMenuItem().getItem();
                // The item goes through setItemEventPriceEachDay at selection time, so the object
                // later handed to the callback has already been through it.
                ItemBL.getInstance().setItemEventPriceEachDay(selectedItem);
                menuSearchListAdapter.notifyDataSetInvalidated();
            }
        });

        tglBtnGrpToggler = new ToggleButtonGroupToggler();
        tglBtnGrpToggler.addGroup(searchByNameNBarcodeBtn.getId(), searchByNameNBarcodeBtn)
                .addGroup(searchByCategoryBtn.getId(), searchByCategoryBtn);
        // The dialog starts in name/barcode mode.
        tglBtnGrpToggler.changeToggle(searchByNameNBarcodeBtn.getId());

        itemNameTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_SEARCH is consumed; for any other action this returns false, so
                // the system handles it.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        CommonUtil2.hideKeyboard(getActivity(), itemNameTxt);
                        onClickSearchBtn();
                        handled = true;
                        break;
                    default:
                        break;
                }
                return handled;
            }
        });

        initLang();
        setTheme();

 // The reader helper is built around the item text field, and the swipe handler below takes its
 // search key from that field's text rather than from sValue.
 msrUtil = new MSRUtilForGiftCard(itemNameTxt);
        /*
         * callback methods of a MSR card swip
         */
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {
            @Override
            public void onCardSwipReaded(String sValue) {
                // In category mode the field is disabled, so a swipe skips the lookup but still
                // resets the reader state below.
                if (itemNameTxt.isEnabled()) {
                    /*
                     * EditText field for barcode input must be activate
                     */
                    getMenuItemListByItemBarcode(itemNameTxt.getText().toString());

                    itemNameTxt.requestFocus();
                    itemNameTxt.requestFocusFromTouch();
                    // Clearing and refocusing the field leaves it ready for the next swipe or
                    // typed entry.
                    itemNameTxt.setText("");
                }
                msrUtil.initialMSRstat();
            }
        });

        itemNameTxt.requestFocus();
        itemNameTxt.requestFocusFromTouch();

    }

    MSRUtilForGiftCard msrUtil;

    /**
     * Each LangItem pairs a view with a numeric text key for LanguageUtil; the title and the
     * name/barcode button share the same key.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(itemSearchTitle, 5326),
                new LangItem(searchByCategoryBtn, 5359),
                new LangItem(searchByNameNBarcodeBtn, 5326),
                new LangItem(category_name_label, 1095),
                new LangItem(product_name_label, 1700),
                new LangItem(unit_price_label, 1104),
                new LangItem(selectItemBtn, 1125));
    }

    /**
     * Exceptions are printed and swallowed, so a failed query can leave the category list empty.
     */
    public void getMenuGrpList() {
        try {
            menuGrps.clear();
            menuGrps.addAll(itemBL.getMenuGrpListQry().list());
            menuSearchGrpListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the results with the menu items that ItemBL.getMenuItemListByItemGrpCode returns
     * for the given group code.
     */
    public void getMenuItemListByItemName(String menuGrpCode, String itemName) {
        try {
            menuItems.clear();
            List<MenuItem> findItems = itemBL.getMenuItemListByItemGrpCode(menuGrpCode);
            menuItems.addAll(findItems);
            menuSearchListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free-text search that replaces the results with ItemBL.getMenuItemListByAll for the given
     * text; onClickSearchBtn passes it untrimmed.
     */
    public void getMenuItemList(String itemName) {
        try {
            menuItems.clear();
            menuItems.addAll(itemBL.getMenuItemListByAll(itemName));
            menuSearchListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the items matching the given barcode, or a message and an empty list if none match.
     *
     * @param itemName
     */
    public void getMenuItemListByItemBarcode(String itemName) {
        try {
            List<MenuItem> itemList = itemBL.getMenuItemListByItemBarcode(itemName);

            // A null result and an empty result both take the no-match branch, which empties the
            // list so rows from an earlier search are not left showing.
            if (itemList != null && itemList.size() > 0) {
                menuItems.clear();
                menuItems.addAll(itemBL.getMenuItemListByItemBarcode(itemName));
                menuSearchListAdapter.notifyDataSetChanged();

            } else {
                CToast.show(getActivity(), "There is no barcode for that item.",
                        Toast.LENGTH_SHORT);
                menuItems.clear();
                menuSearchListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for both mode toggles; it first clears the selection, the chosen group
     * and the results, so nothing from the other mode can be returned.
     */
    public void onClickSearchMethod(View nView) {

        tglBtnGrpToggler.changeToggle(nView.getId());
        selectedItem = null;
        selectedGrpCode = null;
        menuItems.clear();
        menuSearchListAdapter.notifyDataSetChanged();

        switch (nView.getId()) {
            // Category mode loads all groups, empties and disables the text field, which also
            // stops card swipes from searching, and shows the group list.
            case R.id.searchByCategoryBtn:
                getMenuGrpList();
                itemNameTxt.setText("");
                itemNameTxt.setEnabled(false);
                menuCategoryListView.setVisibility(View.VISIBLE);
                break;
            case R.id.searchByNameNBarcodeBtn:
                itemNameTxt.setEnabled(true);
                // INVISIBLE hides the group list but keeps its layout space.
                menuCategoryListView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * <pre>
     * search items by the text entered in the name/barcode field
     * </pre>
     */
    public void onClickSearchBtn() {

        getMenuItemList(itemNameTxt.getText().toString());
        CommonUtil2.hideKeyboard(getActivity(), itemNameTxt);
    }

    public void onClickSelectMenuBtn() {
        try {

            // With no row chosen the button does nothing. The callback runs before dismiss. If no
            // callback was set, the resulting exception is caught and printed, and the dialog
            // stays open.
            if (selectedItem != null) {
                callback.call(selectedItem);
                CommonUtil2.hideKeyboard(getActivity(), itemNameTxt);
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls one row above the first visible row, e.g. first visible 5 goes to 4; at 0 it stays
     * at 0.
     */
    public void onClickPrevOrderItem() {
        int nowPosition = menuListView.getFirstVisiblePosition();
        if (nowPosition != 0)
            nowPosition--;

        menuListView.smoothScrollToPosition(nowPosition);
    }

    /**
     * Scrolls one row past the last visible row, e.g. last visible 9 goes to 10.
     */
    public void onClickNextOrderItem() {
        int nowPosition = menuListView.getLastVisiblePosition();
        nowPosition++;
        menuListView.smoothScrollToPosition(nowPosition);
    }

    public void onClickExitBtn() {
        CommonUtil2.hideKeyboard(getActivity(), itemNameTxt);
        dismiss();
    }

    public ICallback<Item> getCallback() {
        return callback;
    }
    public void setCallback(ICallback<Item> calback) {
        this.callback = calback;
    }

    /**
     * Set by the subclass in onCreate, before init() calls setTheme, so it is non-null there.
     */
    CommonUtil commonUtil;
    /**
     * Applies the shared title, list-header, dark-button and light-view themes to the dialog's
     * panels.
     */
    public void setTheme() {
        commonUtil.setTopTitleThemeExecute(llTitleLayout);
        commonUtil.setListHeaderThemeExecute(
                category_name_label, product_name_label, unit_price_label
        );
        commonUtil.setButtonDarkThemeExecute(
                searchBtnBg
        );
        commonUtil.setViewLightThemeExecute(
                itemSearchMvUpBg, itemSearchMvDownBg
        );
    }
}
