/*
 * Dialog listing sale deliveries from deliveryBL.getSaleDeliveryPickup(), where the user can flag
 * all or none for pickup and save the flagged ones. A subclass binds the views and then calls
 * init. init resets the select-all state, sets the labels from LanguageUtil and loads the list
 * through refresh. saleDeliveryCollectionList and check are shared by refresh, the select-all
 * toggle and the save action. Saving writes back every entry whose pickup flag is "1" and then
 * closes the dialog.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class CollectionDlgFragment extends CommonDialogFragment {
    private final String TAG = CollectionDlgFragment.class.getSimpleName();

    Button collectionexit;
    View allSelectBtn;

    public void onClickExitBtn() {
        dismiss();
    }

    ListView collectionListViwe;
    private CollectionListAdapter collectonListAdapter = null;
    List<SaleDelivery> saleDeliveryCollectionList = null;
    SaleDelivery saleDelivery;
    CommonUtil _commonUtil;
    View collection_titlebar;
    View menuItemMvLeftBg;
    View menuItemMvRightBg;

    View collection_title_hearer;
    TextView collectioncheck;

    TextView datecheck;
    TextView addresscheck;
    TextView numbercheck;
    /**
     * True after the select-all button last set every flag to "1", false after it last set them to
     * "0". init resets it to false.
     */
    boolean check = false;
    TextView deliveryCollection_title;
    TextView selectAll;
    Button collectionSaveBtn;


    /**
     * initLang runs before refresh, so the labels are filled in even if loading the list throws
     * and is only logged.
     */
    public void init() {
        check = false;
        initLang();
        refresh();
    }

    private void initLang() {
        // The title joins two language entries with no separator between them. The numbers are
        // keys looked up in LanguageUtil.
        deliveryCollection_title.setText(LanguageUtil.getInstance().get(1137) + LanguageUtil.getInstance().get(7622));
        LanguageUtil.getInstance().initViewLang(
                new LangItem(collectioncheck, 7622),
                new LangItem(datecheck, 1919),
                new LangItem(addresscheck, 5442),
                new LangItem(numbercheck, 7290),
                new LangItem(selectAll, 1581),
                new LangItem(collectionSaveBtn, 7622)
        );
    }

    /**
     * The first call creates the adapter and attaches it to the list view. Later calls hand the
     * freshly fetched list to the same adapter and notify it. setCollection passes this fragment
     * to the adapter each time. Any exception, including a failed fetch, is only logged, and the
     * adapter then keeps its previous data.
     */
    public void refresh() {

        try {
            saleDeliveryCollectionList = defaultApp.deliveryBL.getSaleDeliveryPickup();
            if (collectonListAdapter == null) {
                collectonListAdapter = new CollectionListAdapter(saleDeliveryCollectionList);
                collectionListViwe.setAdapter(collectonListAdapter);
            } else {
                collectonListAdapter.setSeleList(saleDeliveryCollectionList);
                collectonListAdapter.notifyDataSetChanged();
            }
            collectonListAdapter.setCollection(this);
        } catch (Exception e) {
            LogHelper.exception(e);

        }
    }

    /**
     * Each entry is saved in its own try block. A flag that is not "1", or a null flag that makes
     * equals throw, skips only that entry. dismiss runs in every case, even when the list is null.
     */
    public void onclickOnCollecsion() {
        if (saleDeliveryCollectionList != null) {
            for (int i = 0; i < saleDeliveryCollectionList.size(); i++) {
                saleDelivery = saleDeliveryCollectionList.get(i);
                try {
                    if (saleDelivery.getPickupFlag().equals("1")) {
                        defaultApp.deliveryBL.saveSaleDelivery(saleDelivery);
                    }
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }
        dismiss();
    }

    /**
     * The button toggles. With check false, every flag becomes "1" and check becomes true; the
     * next tap sets every flag to "0" and clears check. In both branches the icon is applied to
     * the adapter's piceupcheck view. refresh then fetches the list again and hands it to the
     * adapter.
     */
    public void onClickAllSelectBtn() {
        if (saleDeliveryCollectionList != null) {
            if (!check) {
                for (int i = 0; i < saleDeliveryCollectionList.size(); i++) {
                    saleDelivery = saleDeliveryCollectionList.get(i);
                    saleDelivery.setPickupFlag("1");
                    collectonListAdapter.getItem(i);
                    collectonListAdapter.piceupcheck.setBackgroundResource(R.drawable.icon_delivery_check);
                }
                check = true;
            } else {
                for (int i = 0; i < saleDeliveryCollectionList.size(); i++) {
                    saleDelivery = saleDeliveryCollectionList.get(i);
                    saleDelivery.setPickupFlag("0");
                    collectonListAdapter.getItem(i);
                    collectonListAdapter.piceupcheck.setBackgroundResource(R.drawable.icon_delivery_uncheck);
                }
                check = false;
            }
            refresh();
        }
    }

    DefaultApp defaultApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // here. Returning null leaves it to the subclass to supply the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // returning null lets the generated subclass inflate the layout
        return null;
    }

    /**
     * Scrolls one row above the first visible row, or stays at 0 at the top. For example, first
     * visible 5 scrolls to 4.
     */
    public void onClickListUPItem() {

        int firstItem = collectionListViwe.getFirstVisiblePosition();
        if (firstItem != 0) {
            firstItem = firstItem - 1;
        }
        collectionListViwe.smoothScrollToPosition(firstItem);


    }

    /**
     * Scrolls one row past the last visible row. For example, last visible 9 scrolls to 10; no
     * bound check is made against the item count.
     */
    public void onClickListDownItem() {

        int lastItem = collectionListViwe.getLastVisiblePosition();
        lastItem = lastItem + 1;

        collectionListViwe.smoothScrollToPosition(lastItem);

    }
}
