/*
 * Store-operations settings panel: a grid of three menu entries, each of which opens a dialog
 * fragment for price change, cash drawer opening or delivery address. Each entry's text is looked
 * up in LanguageUtil by the entry's numeric code and stored on the MENU enum constant, so init and
 * refresh fill it before the adapter draws. The layout and the gvMenu field are supplied by
 * SettingStoreOperationsView_, whose binding step calls init. getInstance keeps one panel per
 * Context.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.setting.cashdrawopen.CashDrawOpenDlgFragment;
import com.norretix.pos.setting.cashdrawopen.CashDrawOpenDlgFragment_;
import com.norretix.pos.setting.changeprice.ItemPriceChangeDlgFragment;
import com.norretix.pos.setting.changeprice.ItemPriceChangeDlgFragment_;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment_;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;

public class SettingStoreOperationsView extends LinearLayout {

    private static final String TAG = "SettingUnknownView";
    GridView gvMenu;

    ArrayList<MENU> menuList = new ArrayList<MENU>();
    MenuAdapter menuAdapter;

    /**
     * Not assigned in this class; the subclass's init_ sets it at construction, before any click
     * can use it.
     */
    DefaultApp defaultApp;

    private DefaultActivity _defaultActivity;
    private Context _context;
    /**
     * Assigned only by the two-argument constructor; every menu dialog is shown through it.
     */
    private FragmentManager _fragmentManager;

    /**
     * Each constructor casts the Context to DefaultActivity, so any other Context throws
     * ClassCastException at construction.
     */
    public SettingStoreOperationsView(Context context) {
        super(context);
        _context = context;
        _defaultActivity = (DefaultActivity) _context;
    }

    public SettingStoreOperationsView(Context context, FragmentManager fragmentManager){
        super(context);
        _context = context;
        _fragmentManager = fragmentManager;
        _defaultActivity = (DefaultActivity) _context;
    }

    public SettingStoreOperationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        _defaultActivity = (DefaultActivity) _context;
    }

    public void init() {


        // Entries are appended without clearing, and the grid shows them in this order, with
        // position 0 being price change.
        menuList.add(MENU.PRICE_CHANGE);
        menuList.add(MENU.OPEN_CAShDRAW);
        menuList.add(MENU.DELIVERY_ADDRESS);

        // Labels are filled before the adapter is created, so the first draw already has text.
        initLang();
        menuAdapter = new MenuAdapter(_context, menuList);
        // gvMenu must already be bound here, which is why init is called from the binding step.
        gvMenu.setAdapter(menuAdapter);
        gvMenu.setOnItemClickListener(menuClickListener);
    }

    /**
     * Re-reads the labels and then redraws. It must follow init, because menuAdapter is null until
     * init creates it.
     */
    public void refresh(){
        initLang();
        menuAdapter.notifyDataSetChanged();
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang();

        // MENU constants are shared across the whole process, so setting a label here changes it
        // for every instance that holds the same constant.
        for (MENU menu : menuList) {
            menu.setLangStr(LanguageUtil.getInstance().get(menu.getLangCode()));
        }
    }

    AdapterView.OnItemClickListener menuClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clears the DAO session before any dialog opens, even when the clicked position
            // matches no entry.
            defaultApp.getDaoSession().clear();

            // The clicked position indexes menuList, which is the same list the adapter draws
            // from, so the position maps to the entry the user saw.
            if(menuList.get(position) == MENU.PRICE_CHANGE){
                ItemPriceChangeDlgFragment newFragment = ItemPriceChangeDlgFragment_.builder().build();
                newFragment.show(_fragmentManager, "ItemSearch");
            }
            else if(menuList.get(position) == MENU.OPEN_CAShDRAW){
                CashDrawOpenDlgFragment newFragment = CashDrawOpenDlgFragment_.builder().build();
                newFragment.show(_fragmentManager, "CashDrawOpen");
            }
            else if(menuList.get(position) == MENU.DELIVERY_ADDRESS){
                DeliveryAddressDlgFragment newFragment = DeliveryAddressDlgFragment_.builder().build();
                newFragment.show(_fragmentManager, "DeliveryAddress");
            }

        }
    };

    /**
     * Holds the same list object as the outer view, so entries added there show up after
     * notifyDataSetChanged.
     */
    public class MenuAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<MENU> menuList;

        public MenuAdapter(Context c, ArrayList<MENU> menuList) {
            mContext = c;
            this.menuList = menuList;
        }

        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public MENU getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingGridMenuView menuBtn;
            // Recycled cells are reused as SettingGridMenuView. init runs on both paths, so a
            // reused cell gets the label and icon of its new position.
            if (convertView == null) {
                menuBtn = SettingGridMenuView_.build(mContext);
            } else {
                menuBtn = (SettingGridMenuView) convertView;
            }
            menuBtn.init(menuList.get(position).getLangStr(), menuList.get(position).getIconRes());
            return menuBtn;
        }
    }

    /**
     * Process-wide instance. It keeps the Context and FragmentManager it was built with, and is
     * built again when a call passes a different Context, such as after the activity is recreated.
     */
    private static volatile SettingStoreOperationsView singleton = null;

    /**
     * Double-checked locking on a volatile field, so several threads calling at once with the same
     * Context build at most one instance.
     */
    public static SettingStoreOperationsView getInstance(final Context context, FragmentManager fragmentManager) {
        if (singleton == null || singleton._context != context) {
            synchronized (SettingStoreOperationsView.class) {
                if (singleton == null || singleton._context != context) {
                    Log.d(TAG, "create new instance");
                    // Built through SettingStoreOperationsView_ so that the layout is inflated,
                    // gvMenu is bound and init has run before the instance is published. A later
                    // call with the same Context returns this instance with its first
                    // FragmentManager and ignores the one passed in.
                    singleton = SettingStoreOperationsView_.build(context, fragmentManager);
                }
            }
        }

        return singleton;
    }

    /**
     * langStr stays null until initLang runs, and langCode is only a lookup key passed to
     * LanguageUtil.
     */
    enum MENU {
        PRICE_CHANGE(1697, R.drawable.icon_about),
        OPEN_CAShDRAW(7095, R.drawable.icon_store_operation_cashdraw_open),
        DELIVERY_ADDRESS(5530, R.drawable.icon_delivery_inform),
        ;

        private int langCode;
        private String langStr;

        private int iconRes;

        MENU(int langCode, int icon) {
            this.langCode = langCode;
            this.iconRes = icon;
        }

        public int getLangCode() {
            return langCode;
        }

        public String getLangStr() {
            return langStr;
        }

        public void setLangStr(String langStr) {
            this.langStr = langStr;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
