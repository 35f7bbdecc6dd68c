/*
 * Presents a dialog for picking one menu item, searched either by typed text or by first choosing
 * a category. The view fields are bound by the subclass before init() runs, and init() then wires
 * the two lists, the mode toggle and the text field's editor action. Both search paths reload
 * menuItems through getMenuItemListByItemName, passing selectedGrpCode (null in name mode) and the
 * current text. The adapters render from the same list objects the fragment clears and refills. A
 * tapped row stores its Item; the select button hands it to callback and dismisses, while exit
 * calls callbackExit and dismisses.
 */
package com.norretix.pos.order.dialog.menusearch;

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

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchDlgFragment extends CommonDialogFragment {

    static final String TAG = MenuSearchDlgFragment.class.getSimpleName();

    private ItemBL itemBL;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    EditText menuNameTxt;

    Button selectMenuBtn;

    TextView menuSearchTitle;

    TextView category_name_label;

    TextView product_name_label;

    TextView unit_price_label;

    ToggleButton searchByNameNBarcodeBtn;
    ToggleButton searchByCategoryBtn;

    ListView menuListView;

    ListView menuCategoryListView;

    MenuSearchListAdapter menuSearchListAdapter;
    MenuSearchGrpListAdapter menuSearchGrpListAdapter;
    List<MenuGrp> menuGrps;
    List<MenuItem> menuItems;
    /**
     * Category filter passed to every search; reset to null on each mode change, so name mode
     * searches without a group.
     */
    String selectedGrpCode = null;

    private ToggleButtonGroupToggler tglBtnGrpToggler;
    /**
     * Item from the last tapped result row; reset to null on init and on mode change, and checked
     * before the select button delivers anything.
     */
    private Item selectedItem = null;
    private ICallback<Item> callback;
    private ICallback<Void> callbackExit;

    /**
     * Used only to hide the keyboard on select or exit; stays null unless setActivity is called,
     * and then the keyboard is left alone.
     */
    private Activity _activity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view; only the title bar is removed here, and the subclass inflates the
        // dialog layout when this returns null.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }

    /**
     * Must run after the view fields are assigned, since it dereferences the lists, toggles and
     * text field directly.
     */
    public void init() {
        this.itemBL = ItemBL.getInstance();
        selectedItem = null;

        // The adapter keeps this same list instance, so a later clear/addAll followed by a notify
        // is enough to refresh the rows.
        menuGrps = new ArrayList<>();
        menuSearchGrpListAdapter = new MenuSearchGrpListAdapter(getActivity(), menuGrps);
        menuCategoryListView.setAdapter(menuSearchGrpListAdapter);
        menuCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                view.setSelected(true);
                MenuSearchGrpItemView _grpItemView = (MenuSearchGrpItemView) view;
                // Tapping a category immediately re-runs the search with that group code and
                // whatever text is in the field.
                selectedGrpCode = _grpItemView.getMenuGrp().getMenuGrpCode();
                menuSearchGrpListAdapter.notifyDataSetInvalidated();
                onClickSearchBtn();
            }
        });

        menuItems = new ArrayList<>();
        menuSearchListAdapter = new MenuSearchListAdapter(getActivity(), menuItems);
        menuListView.setAdapter(menuSearchListAdapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                view.setSelected(true);
                MenuSearchItemView _itemView = (MenuSearchItemView) view;
                selectedItem = _itemView.getMenuItem().getItem();
                menuSearchListAdapter.notifyDataSetInvalidated();
            }
        });

        tglBtnGrpToggler = new ToggleButtonGroupToggler();
        tglBtnGrpToggler.addGroup(searchByNameNBarcodeBtn.getId(), searchByNameNBarcodeBtn)
                .addGroup(searchByCategoryBtn.getId(), searchByCategoryBtn);
        tglBtnGrpToggler.changeToggle(searchByNameNBarcodeBtn.getId());

        menuNameTxt.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action searches the typed text within the current category, if any;
                // returning false lets the default editor action continue.
                String searchTxt = v.getText().toString();
                getMenuItemListByItemName(selectedGrpCode, searchTxt);
                return false;
            }
        });

        initLang();
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang(
                new LangItem(menuSearchTitle, 5360),
                new LangItem(searchByCategoryBtn, 5359),
                new LangItem(searchByNameNBarcodeBtn, 5360),
                new LangItem(category_name_label, 1095),
                new LangItem(product_name_label, 1700),
                new LangItem(unit_price_label, 1104),
                new LangItem(selectMenuBtn, 1125)
                );
    }

    public void getMenuGrpList(){
        try{
            // The list is cleared before the query, so if the query throws, the list stays empty
            // and only a log entry is made.
            menuGrps.clear();
            menuGrps.addAll(itemBL.getMenuGrpListQry().list());
            menuSearchGrpListAdapter.notifyDataSetChanged();
        }catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    public void getMenuItemListByItemName(String menuGrpCode, String menuItemName){
        try{
            // Same clear-then-fill pattern as the group list: on failure the results stay empty.
            menuItems.clear();
            menuItems.addAll(itemBL.getMenuItemListByItemName(menuGrpCode, menuItemName));
            menuSearchListAdapter.notifyDataSetChanged();
        }catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    public void onClickSearchMethod(View _view){
        // Switching mode discards the chosen item, the category filter and the current results
        // before the mode-specific state is applied.
        tglBtnGrpToggler.changeToggle(_view.getId());
        selectedItem = null;
        selectedGrpCode = null;
        menuItems.clear();
        menuSearchListAdapter.notifyDataSetChanged();
        switch (_view.getId()){
            case R.id.searchByCategoryBtn:{
                getMenuGrpList();
                // Category mode clears and disables the text field, so a later category tap
                // searches by group with empty text.
                menuNameTxt.setText("");
                menuNameTxt.setEnabled(false);
                menuCategoryListView.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.searchByNameNBarcodeBtn:{
                menuNameTxt.setEnabled(true);
                menuCategoryListView.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    public void onClickSearchBtn(){
        String _searchTxt = menuNameTxt.getText().toString();
        getMenuItemListByItemName(selectedGrpCode, _searchTxt);
    }

    public void onClickSelectMenuBtn(){
        try {
            // Hides the keyboard half a second later on the main thread, whether or not an item
            // was chosen.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if( _activity != null ) {
                        commonUtil.hideKeyboard(_activity);
                    }
                }
            }, 500);

            if (selectedItem == null) {
                CToast.show(this.getActivity(), "상품을 선택해 주세요", Toast.LENGTH_SHORT);
            } else {
                // The callback is called without a null check, so it must be set before the select
                // button is used; it runs before the dismiss.
                callback.call(selectedItem);
                this.dismiss();
            }
        }catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    public void onClickExitBtn(){
        try {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if( _activity != null ) {
                        commonUtil.hideKeyboard(_activity);
                    }
                }
            }, 500);

            // If the exit callback throws, the exception is logged and the method returns without
            // dismissing the dialog.
            if( callbackExit != null )
                callbackExit.call(null);

        }catch(Exception e) {
            LogHelper.exception(e);
            return;
        }

        this.dismiss();
    }

    public ICallback<Item> getCallback() {
        return callback;
    }
    public void setCallback(ICallback<Item> callback) {
        this.callback = callback;
    }

    public void setCallbackExit(ICallback<Void> callbackExit){
        this.callbackExit = callbackExit;
    }

    public void setActivity( Activity activity ){
        this._activity = activity;
    }

}
