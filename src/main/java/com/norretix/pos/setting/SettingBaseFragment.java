/*
 * Settings screen with a toggle-button menu that puts one panel at a time into one of two
 * containers. The app, scanner, data-management and store-operation panels are singleton views
 * added to content_layout. The printer entry instead places a PrinterSettingFragment in
 * renewal_content_layout, and setContentLayoutVisibility shows only the container in use. init
 * must run after an Activity is attached and before any menu handler, because it sets the panels,
 * the fragment manager and the back-stack listener. onClickExit pops the back stack unless nothing
 * or the printer fragment is showing; in that case it saves settings, re-initialises devices and
 * shows the dashboard.
 */
package com.norretix.pos.setting;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.setting.printer.PrinterSettingFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class SettingBaseFragment extends Fragment {
    private static final String TAG = "SettingBaseFragment";

    /**
     * One fragment for the whole process, created lazily by getInstance with double-checked
     * locking on this volatile field.
     */
    private static volatile SettingBaseFragment instance;

    public static SettingBaseFragment getInstance() {
        if(instance == null) {
            synchronized (SettingBaseFragment.class) {
                if(instance == null) {
                    instance = SettingBaseFragment_.builder().build();
                }
            }
        }
        return instance;
    }

    private SettingAppSettingLayout appSettingLayout;
    private SettingDataManagementLayout dataManagementLayout;
    private SettingStoreOperationsLayout storeOperationsLayout;
    private SettingPrinterLayout printerLayout;
    private SettingScannerLayout scannerLayout;

    private FragmentManager globalFragmentManager;

    ToggleButton appsetting_btn;
    ToggleButton printer_btn;
    ToggleButton scanner_btn;
    ToggleButton datamanagement_btn;
    ToggleButton store_operations_btn;

    LinearLayout content_layout;
    FrameLayout renewal_content_layout;


    ScrollView settingMenuBar;

    TextView menubtn_label_basic;//기본

    TextView menubtn_label_operation_manager; // 운영/관리

    TextView menubtn_label_device;

    TextView menubtn_label_db;

    TextView title;

    LinearLayout ll_setting_datamanagement;

    CommonUtil commonUtil;
    DefaultApp defaultApp;

    /**
     * Index order matches the menu handlers; only index 1 switches display to the fragment
     * container.
     */
    private final String[] buttonTags = new String[]{"APP_SETTING", "PRINTER", "SCANNER", "DATA_MANAGEMENT", "STORE_OPERATION"};

    /**
     * Only "SETTING_PRINTER" maps to a fragment in getSelectedFragment; "ADD_PRINTER" is used only
     * to pick the title text.
     */
    public final String[] fragmentKeys = new String[]{"SETTING_PRINTER", "ADD_PRINTER"};

    /**
     * Needs an attached Activity; the child layouts are singletons, built again when another
     * Activity is passed in.
     */
    public void init() {
        appSettingLayout = SettingAppSettingLayout.getInstance(getActivity());
        dataManagementLayout = SettingDataManagementLayout.getInstance(getActivity(), getFragmentManager());
        storeOperationsLayout = SettingStoreOperationsLayout.getInstance(getActivity(), getFragmentManager());
        globalFragmentManager = getFragmentManager();
        // The listener puts back the title and menu bar when a PrinterSettingFragment becomes the
        // top fragment again.
        globalFragmentManager.addOnBackStackChangedListener(fragmentBackStackListener);
        initLang();
    }

    /**
     * Remembers the checked menu button so that selecting another one can uncheck it.
     */
    private ToggleButton lastSelectedMenuBtn = null;

    public void onClickExit() {
        Fragment curFragment = getCurrentFragment();
        // Any other fragment in the printer container is popped first; only at the top level (null
        // or the printer fragment) does exit save and leave.
        if(curFragment != null && !(curFragment instanceof PrinterSettingFragment)) {
            globalFragmentManager.popBackStack();
        } else {
            try {
                saveSetting();
                FragmentHelper.getInstance().showDashboardFragment(true);
            } catch (Exception ex) {
                LogHelper.exception(ex);
            }
        }
    }

    public void OnClickAppSetting() {
        // If the click has just unchecked the button, the panel is not reloaded, and
        // setSelectedMenuBtn checks the button again, so a menu button cannot be left off.
        if (appsetting_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[0]);
            // The singleton panels may already be children here, and a view with a parent cannot
            // be added again, so the container is emptied first.
            if (content_layout.getChildCount() > 0)
                content_layout.removeAllViews();
            content_layout.addView(appSettingLayout);
            appSettingLayout.initSetting();
        }
        setSelectedMenuBtn(appsetting_btn);
    }

    public void onClickPrinterSetting() {
        if (printer_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[1]);
            if (content_layout.getChildCount() > 0)
                content_layout.removeAllViews();
            // The printer panel is a fragment, so content_layout is only emptied and stays hidden.
            setFragment(fragmentKeys[0], null);
        }
        setSelectedMenuBtn(printer_btn);
    }

    public void onClickScannerSetting() {
        if (scanner_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[2]);
            if (content_layout.getChildCount() > 0) {
                content_layout.removeAllViews();
            }
            // Unlike the panels set in init, the scanner panel is fetched on every click and
            // refreshed before it is added.
            scannerLayout = SettingScannerLayout.getInstance(getActivity());
            scannerLayout.initSetting();
            content_layout.addView(scannerLayout);
        }
        setSelectedMenuBtn(scanner_btn);
    }

    public void onClickDataManagement() {
        if (datamanagement_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[3]);
            if (content_layout.getChildCount() > 0)
                content_layout.removeAllViews();
            content_layout.addView(dataManagementLayout);
        }
        setSelectedMenuBtn(datamanagement_btn);
    }

    public void onClickStoreOperations() {
        if (store_operations_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[4]);
            if (content_layout.getChildCount() > 0)
                content_layout.removeAllViews();
            // Store data is refreshed before the panel is shown.
            storeOperationsLayout.refresh();
            content_layout.addView(storeOperationsLayout);
        }
        setSelectedMenuBtn(store_operations_btn);
    }

    private void setContentLayoutVisibility(String btnTag) {
        if (btnTag.equals(buttonTags[1])) {
            renewal_content_layout.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.VISIBLE);
            renewal_content_layout.setVisibility(View.GONE);
        }
    }

    public void setFragment(String fragmentKey, Bundle fragmentArgument) {
        Fragment currentFragment = getCurrentFragment();
        // Only "SETTING_PRINTER" yields a fragment; any other key gives null.
        Fragment selectedFragment = getSelectedFragment(fragmentKey);

        if (fragmentArgument != null) {
            selectedFragment.setArguments(fragmentArgument);
            Log.i(TAG, "argument가 있는 프래그먼트\n"
                    + "selectedFragment: " + selectedFragment + "\n"
                    + "fragmentArgument: " + fragmentArgument);
        }

        // replace is not added to the back stack, so popBackStack does not undo this swap, and
        // commit applies it asynchronously.
        globalFragmentManager.beginTransaction()
                .replace(R.id.renewal_content_layout, selectedFragment)
                .commit();
    }

    public void reloadFragment() {
        FragmentManager fragmentManager = globalFragmentManager;
        final int containerId = R.id.renewal_content_layout;
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Detaching and re-attaching in one transaction rebuilds the fragment's view while
            // keeping the same fragment instance.
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();
        }

    }

    private Fragment getCurrentFragment() {
        int containerId = R.id.renewal_content_layout;
        // Returns whatever occupies renewal_content_layout, or null when that container is empty.
        Fragment currentFragment = globalFragmentManager.findFragmentById(containerId);
        return currentFragment;
    }

    private Fragment getSelectedFragment(String fragmentKey) {
        Fragment selectedFragment = null;
        switch (fragmentKey) {
            case "SETTING_PRINTER":
                selectedFragment = new PrinterSettingFragment();
                break;

        }

        return selectedFragment;
    }

    private void setTitleText(String fragmentKey) {
        String resultStr;
        // "ADD_PRINTER" gets a fixed title; every other key uses text id 1046, the same id
        // initLang gives the title.
        if (fragmentKey.equals(fragmentKeys[1])) {
            resultStr = "프린터 추가";
        } else {
            resultStr = LanguageUtil.getInstance().get(1046);
        }
        title.setText(resultStr);
    }

    private void setMenuBarVisibility(boolean tof) {
        if (tof) {
            settingMenuBar.setVisibility(View.VISIBLE);
        } else {
            settingMenuBar.setVisibility(View.GONE);
        }
    }

    private final FragmentManager.OnBackStackChangedListener fragmentBackStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            final Fragment curFragment = getCurrentFragment();
            // Reacts only when the printer fragment is back on top; for other fragments the title
            // and menu bar are left as they are.
            if (curFragment instanceof PrinterSettingFragment) {
                setTitleText(fragmentKeys[0]);
                setMenuBarVisibility(true);
            }
        }
    };

    public void refresh() {
        showAppSetting();
        initLang();
    }

    private void showAppSetting() {
        // Checking the button first means the branch below always runs, unlike the click handler.
        appsetting_btn.setChecked(true);
        if (appsetting_btn.isChecked()) {
            setContentLayoutVisibility(buttonTags[0]);
            if (content_layout.getChildCount() > 0)
                content_layout.removeAllViews();
            content_layout.addView(appSettingLayout);
            appSettingLayout.initSetting();
        }
        setSelectedMenuBtn(appsetting_btn);
    }

    private void setSelectedMenuBtn(ToggleButton btn) {
        // The previous button is unchecked only when it differs, so re-selecting the same button
        // keeps it checked.
        if (lastSelectedMenuBtn != null && lastSelectedMenuBtn != btn) {
            lastSelectedMenuBtn.setChecked(false);
        }
        lastSelectedMenuBtn = btn;
        btn.setChecked(true);
    }

    private void saveSetting() {
        try {
            // Each panel is saved only if it has been created.
            if (appSettingLayout != null) {
                appSettingLayout.saveSetting();
            }
            if (printerLayout != null) {
                printerLayout.saveSetting();
            }

            DeviceController deviceCtrl = DeviceController.getInstance();
            // Devices are re-initialised after the settings are written, so they start with the
            // saved values.
            deviceCtrl.initDevices();

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(title, 1046/*환경설정*/)
                , new LangItem(menubtn_label_basic, 1045/*기본*/)
                , new LangItem(menubtn_label_operation_manager, 1785/*운영/관리*/)
                , new LangItem(store_operations_btn, 1361)
                , new LangItem(appsetting_btn, 6821)
                , new LangItem(menubtn_label_device, 6818)
                , new LangItem(printer_btn, 1457)
                , new LangItem(menubtn_label_db, 6819, 2)
                , new LangItem(datamanagement_btn, 6820)
        );

        // In "PK101" mode the data-management row is hidden. Nothing here makes it visible again
        // on a later call.
        if("PK101".equals(Configs.getPosMode())){
            ll_setting_datamanagement.setVisibility(View.GONE);
        }
    }
}
