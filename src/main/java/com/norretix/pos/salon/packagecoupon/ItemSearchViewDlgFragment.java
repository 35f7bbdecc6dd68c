/*
 * Shows a modal item-search dialog and keeps the last item that the embedded ItemSearchView
 * reports. When Done or Cancel is pressed, it passes that item, or null, to a callback the caller
 * supplied, then dismisses itself. Callers get the one shared instance from getInstance, then set
 * the callback and the package-item flag before showing it. Inflation and view binding happen in
 * the ItemSearchViewDlgFragment_ subclass, which calls init once the views are bound. onResume
 * then clears the selection and re-initialises the search view each time the dialog appears.
 */
package com.norretix.pos.salon.packagecoupon;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.item_searchview_fragment)
public class ItemSearchViewDlgFragment extends CommonDialogFragment {

    private static final String TAG = "ItemSearchViewDlgFragment";
    /**
     * Shared instance handed out by getInstance; volatile so the double-checked locking below
     * publishes a fully built fragment to other threads.
     */
    private static volatile ItemSearchViewDlgFragment singleton = null;

    @App DefaultApp defaultApp;

    @ViewById Button cancelBtn;
    @ViewById Button doneBtn;

    @ViewById ItemSearchView searchView1;

    /**
     * Item most recently reported by the search view; null here makes Done report no selection.
     */
    private ItemSimple selectedItem;
    private ICallback<ItemSimple> callback;
    private boolean isPackageItem = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The title feature must be requested before content is set, which is why it happens here.
        // Returning null lets ItemSearchViewDlgFragment_ inflate item_searchview_fragment itself.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        ActivityUtil.getInstance().printActivityName(TAG);

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = new DisplayMetrics();
        DefaultActivity activity = (DefaultActivity) getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        getDialog().getWindow().setGravity(Gravity.CENTER);
        searchView1.setActivity(activity);
        // onResume runs after init, so the empty ItemSimple created there is replaced by null;
        // pressing Done before the search view reports an item calls back with null.
        selectedItem = null;
        searchView1.init();
    }

    @AfterViews
    public void init() {
        selectedItem = new ItemSimple();

        initLang();

        // Only non-null results replace the selection, so a later null from the search view keeps
        // the earlier pick.
        searchView1.setCallback(new ICallback<ItemSimple>() {
            @Override
            public void call(ItemSimple item) throws Exception {
                if (item != null) {
                    selectedItem = item;
                }
            }
        });

        // The flag is read only here, during view setup, so setIsPackageItem must be called before
        // the view is created to take effect.
        searchView1.setIsPackageItem(isPackageItem);
    }

    @Click(R.id.cancelBtn)
    public void OnClickCancelBtn() {
        try {
            if (callback != null) {
                // Cancel always reports null; a callback exception is printed and the dialog still
                // closes.
                callback.call(null);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        dismiss();
    }

    @Click(R.id.doneBtn)
    public void OnClickDoneBtn() {
        // Both branches hand the callback the current selection, which is null in the else branch;
        // failures are printed and dismiss runs regardless.
        if (selectedItem != null) {
            if (callback != null) {
                try {
                    callback.call(selectedItem);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            if (callback != null) {
                try {
                    callback.call(null);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        dismiss();
    }


    private void initLang() {
        LanguageUtil.getInstance().initViewLang();
    }


    /**
     * Builds the instance through the subclass builder so that injection and view binding apply;
     * the title-less style is set once, at creation.
     */
    public static ItemSearchViewDlgFragment getInstance() {
        if (singleton == null) {
            synchronized (ItemSearchViewDlgFragment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = ItemSearchViewDlgFragment_.builder().build();
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }

        return singleton;
    }

    public ICallback<ItemSimple> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<ItemSimple> callback) {
        this.callback = callback;
    }

    public void setIsPackageItem(boolean isPackageItem) {
        this.isPackageItem = isPackageItem;
    }
}
