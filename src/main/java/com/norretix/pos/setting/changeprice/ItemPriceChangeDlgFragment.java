/*
 * Changes item selling prices: the user finds items by name or barcode, or by category, stages a
 * new price per item, then uploads them with one request per item. Search results are kept in
 * items and staged prices in changePriceMap, keyed by item code. Both are handed to
 * ItemSearchListAdapter, so they are always changed in place and followed by a notify call, never
 * replaced. selectedItem is the row that the change and cancel buttons act on, and every search
 * clears it. Saving runs upLoadChangePrice in the background, which updates the server and then
 * the local item. Each accepted entry is removed from changePriceMap, so a retry sends only the
 * entries that failed.
 */
package com.norretix.pos.setting.changeprice;

import android.app.ProgressDialog;
import android.os.Bundle;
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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.service.USMSApiService;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemGrp;
import com.norretix.pos.dao.ItemGrpDao;
import com.norretix.pos.models.api.ChangePriceRequest;
import com.norretix.pos.models.api.ChangePriceResponse;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EFragment(R.layout.fragment_dlg_item_price_change)
public class ItemPriceChangeDlgFragment extends CommonDialogFragment {
    static final String TAG = "ItemPriceChangeDlgFragment";

    @App
    DefaultApp defaultApp;

    private ItemBL itemBL;

    @ViewById
    ToggleButton searchByCategoryBtn;

    @ViewById
    ToggleButton searchByNameNBarcodeBtn;

    @ViewById
    EditText menuNameTxt;
    /**
     * 아이템그룹 리스트
     */
    @ViewById
    ListView menuCategoryListView;
    ItemSearchGrpListAdapter itemSearchGrpListAdapter;
    List<ItemGrp> itemGrps;
    /**
     * A null value means no category filter; it is set by tapping a category and cleared when the
     * search mode changes.
     */
    String selectedGrpCode = null;
    /**
     * 아이템 리스트
     */
    @ViewById
    ListView menuListView;
    ItemSearchListAdapter itemSearchListAdapter;
    List<Item> items;
    /**
     * Maps item code to staged new price; the adapter receives this same map to show pending
     * prices.
     */
    HashMap<String, Double> changePriceMap;

    /**
     * The row the change and cancel buttons act on, or null when nothing is chosen.
     */
    private Item selectedItem = null;

    private ToggleButtonGroupToggler tglBtnGrpToggler;

    @ViewById
    TextView menuSearchTitle;

    @ViewById
    TextView category_name_label;

    @ViewById
    TextView product_name_label;

    @ViewById
    TextView unit_price_label;

    @ViewById
    TextView unit_price_change_label;

    @ViewById
    Button btnChange;
    @ViewById
    Button btnSave;
    @ViewById
    Button btnCancel;


    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }


    @AfterViews
    public void init() {
        this.itemBL = ItemBL.getInstance();

        /**
         * List ItemGrp 초기화
         */
        this.itemGrps = new ArrayList<>();

        // The adapter holds this same list instance, so a later clear or addAll shows up after a
        // notify call.
        this.itemSearchGrpListAdapter = new ItemSearchGrpListAdapter(getActivity(), this.itemGrps);
        // 어댑터 설정
        this.menuCategoryListView.setAdapter(this.itemSearchGrpListAdapter);

        this.menuCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                _view.setSelected(true);

                ItemSearchGrpItemView _grpItemView = (ItemSearchGrpItemView) _view;

                // A category tap stores its group code and then searches at once with the current
                // text, limited to that group.
                selectedGrpCode = _grpItemView.getItemGrp().getItemgrpCode();
                itemSearchGrpListAdapter.notifyDataSetInvalidated();

                onClickSearchBtn();

            }
        });

        /**
         * List Item 초기화
         */
        this.items = new ArrayList<>();
        this.changePriceMap = new HashMap<>();
        this.itemSearchListAdapter = new ItemSearchListAdapter(getActivity(), this.items,this.changePriceMap);
        // 어댑터 설정
        this.menuListView.setAdapter(this.itemSearchListAdapter);

        this.menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                _view.setSelected(true);

                ItemSearchItemView _itemView = (ItemSearchItemView) _view;

                // Only remembers the tapped item; it does not touch the staged prices.
                selectedItem = _itemView.getItem();
                itemSearchListAdapter.notifyDataSetInvalidated();

            }
        });

        /*
         * tglBtnGrpToggler init
         */
        this.tglBtnGrpToggler = new ToggleButtonGroupToggler();
        this.tglBtnGrpToggler
            .addGroup(this.searchByNameNBarcodeBtn.getId(), this.searchByNameNBarcodeBtn)
            .addGroup(this.searchByCategoryBtn.getId(), this.searchByCategoryBtn);

        // 초기화시 기본 searchByNameNBarcodeBtn 으로 고정한다.
        this.tglBtnGrpToggler.changeToggle(this.searchByNameNBarcodeBtn.getId());

        /**
         * set this as enter key down listener
         */
        this.menuNameTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter or IME action searches with the typed text and the current group;
                // returning false does not consume the event, so the default action still runs.
                String searchTxt = v.getText().toString();
                getItemListByItemName(selectedGrpCode, searchTxt);
                return false;
            }
        });

        initLang();
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
            new LangItem(menuSearchTitle, 1697),
            new LangItem(searchByCategoryBtn, 5359),
            new LangItem(searchByNameNBarcodeBtn, 5360),
            new LangItem(category_name_label, 1095),
            new LangItem(product_name_label, 1700),
            new LangItem(unit_price_label, 1104),
            new LangItem(unit_price_change_label, 1104),
            new LangItem(btnChange, 1125),
            new LangItem(btnSave, 5314),
            new LangItem(btnCancel, 1100)
        );
    }


    /**
     * Loads the groups whose code is at least "1001", leaving out "9999"; failures are only
     * logged.
     */
    public void getMenuGrpList() {
        try {
            itemGrps.clear();
            itemGrps.addAll(itemBL.getItemGrpListQry()
                .where(ItemGrpDao.Properties.ItemgrpCode.ge("1001"), ItemGrpDao.Properties.ItemgrpCode.notIn("9999"))
                .list());
            itemSearchGrpListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void getItemListByItemName(String grpCode, String itemName) {
        try {
            // Clearing the selection and the staged prices before reloading means an unsaved
            // staged change is lost whenever a new search runs, and no staged price can refer to
            // an item that is no longer listed.
            selectedItem = null;

            items.clear();
            changePriceMap.clear();

            items.addAll(itemBL.getItemListByItemName(grpCode,itemName));
            itemSearchListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    @Click({ R.id.searchByCategoryBtn, R.id.searchByNameNBarcodeBtn })
    public void onClickSearchMethod(View _view) {
        // toggle
        tglBtnGrpToggler.changeToggle(_view.getId());
        // Switching mode throws away the selection, the group filter, the results and the staged
        // prices.
        this.selectedItem = null;
        this.selectedGrpCode = null;
        this.items.clear();
        this.changePriceMap.clear();

        this.itemSearchListAdapter.notifyDataSetChanged();

        switch (_view.getId()) {
            case R.id.searchByCategoryBtn:
                // 아이템그룹 리스트 불러오기
                getMenuGrpList();

                // 메뉴 키워드 Text InputField
                menuNameTxt.setText("");
                // In category mode the text box is emptied and disabled, so searches go by group
                // alone.
                menuNameTxt.setEnabled(false);

                // 메뉴 그룹 리스트 노출
                menuCategoryListView.setVisibility(ListView.VISIBLE);

                break;

            // In name mode the group list is hidden; selectedGrpCode was already reset above, so
            // the search covers all groups.
            case R.id.searchByNameNBarcodeBtn:
                // 메뉴 키워드 Text InputField
                menuNameTxt.setEnabled(true);

                // 메뉴 그룹 리스트 비노출
                menuCategoryListView.setVisibility(ListView.INVISIBLE);

                break;
            default:
                break;
        }

    }

    @Click({ R.id.searchBtn })
    public void onClickSearchBtn() {
        String _searchTxt = menuNameTxt.getText().toString();
        getItemListByItemName(this.selectedGrpCode, _searchTxt);
        // Hides the keyboard once results are loaded.
        CommonUtil2.hideKeyboard(getActivity(),menuNameTxt);
    }

    @Click({ R.id.menuChange })
    public void onClickChangeBtn() {

        try {
            // A price can only be staged for a tapped row.
            if(selectedItem == null){
                CToast.show(getActivity(), "목록을 검색해 주세요", Toast.LENGTH_SHORT);
                return;
            }
            OpenPriceDlgFragment openPrice =  OpenPriceDlgFragment_.builder().build();
            openPrice.setTitle(LanguageUtil.getInstance().get(1697));
            openPrice.setCallback(new ICallback<Item>() {
                @Override
                public void call(Item _itemInfo) throws Exception {
                    // A null item means the price dialog produced no value, so nothing is staged.
                    if(_itemInfo == null){
                        return;
                    }

                    // put replaces any earlier staged price for the same code, so only the latest
                    // entry counts.
                    changePriceMap.put(selectedItem.getItemCode(), _itemInfo.getPrice());
                    itemSearchListAdapter.notifyDataSetChanged();
                    // Cleared so the next change needs a new tap.
                    selectedItem = null;
                }
            });
            openPrice.show(getActivity().getFragmentManager(), "CHANGE_PRICE_DLG");

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    @Click({R.id.btnSave})
    public void onClickSaveBtn() {
        selectedItem = null;
        if(changePriceMap.size() > 0){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(LanguageUtil.getInstance().get(1697));
            progressDialog.setMessage("");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
            // Every staged entry moves the bar once, including entries skipped below: with 3
            // staged entries, one of them equal to the current price, the bar goes 1, 2, 3 and 2
            // requests are sent.
            progressDialog.setMax(changePriceMap.size());

            progressValue = 0;

            upLoadChangePrice();
        } else {
            CToast.show(getActivity(), "상품을 선택해 주세요", Toast.LENGTH_SHORT);
        }

    }

    ProgressDialog progressDialog;
    int progressValue = 0;
    @UiThread
    public void progressDownload(int _progress, String _message) {
        progressDialog.setMessage(_message);
        progressDialog.setProgress(_progress);
    }

    @Background
    public void upLoadChangePrice() {
        try {
            int failCount = 0;
            // The loop below removes accepted entries from changePriceMap, so it iterates this
            // snapshot; removing from the map it is iterating would throw
            // ConcurrentModificationException.
            HashMap<String, Double> copyChangePriceMap = new HashMap<>();
            for (Map.Entry<String, Double> entry : changePriceMap.entrySet()) {
                String key = entry.getKey();
                Double value = entry.getValue();
                copyChangePriceMap.put(key,value);
            }
            for (Map.Entry<String, Double> entry : copyChangePriceMap.entrySet()) {
                String key = entry.getKey();
                Double value = entry.getValue();

                ChangePriceRequest req = new ChangePriceRequest();
                req.setSTORE_CODE(Configs.getStoreCode());
                req.setITEM_CODE(key);
                req.setPRICE(value);
                req.setEMPLOYEE_CODE(Configs.getEmpCode());

                // Finds the listed item with this code, with the last match winning; if none
                // matches, curItem stays a blank Item.
                Item curItem = new Item();
                for (Item item : items) {
                    if (item.getItemCode().equals(key)) {
                        curItem = item;
                    }
                }

                progressDownload(++progressValue, curItem.getName0());
                // A staged price equal to the current price is skipped without a request and stays
                // staged.
                if (curItem.getPrice().equals(value)) {
                    continue;
                }

                ChangePriceResponse res = HttpUtil
                    .getRestService("https://api.posvendor.example/", USMSApiService.class)
                    .reqChangePrice(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req)
                    .execute()
                    .body();

                // A null body or any code other than Success counts as a failure, and the entry
                // stays staged for a retry.
                if (res == null || res.getResponseCode() != E_ResponseCode.Success.getCode()) {
                    failCount++;
                    continue;
                }
                // After the server accepts, the local store is updated, the entry is unstaged, and
                // the listed item gets the new price so the list shows it.
                itemBL.changeItemPrice(key, value);

                // 수정한 Item은 삭제
                changePriceMap.remove(key);
                curItem.setPrice(value);
            }
            // Refreshes the list on the UI thread, because this method runs in the background.
            changeData();
            // The dialog closes only when nothing failed; for example, 3 sent with 1 failed shows
            // a count of 1 and leaves that one entry staged.
            if(failCount == 0){
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                dismiss();
                CommonUtil2.hideKeyboard(getActivity(),menuNameTxt);
            } else {
                changeResultToastMessage(failCount+"개 변경 실패. 재시도 해주세요.");
            }
        }catch (Exception e) {
            LogHelper.exception(e);
            changeResultToastMessage("변경 실패!");

        }
    }

    @UiThread
    public void changeData(){
        itemSearchListAdapter.notifyDataSetChanged();
    };


    @UiThread
    public void changeResultToastMessage(String _message) {
        // Guarded because the progress dialog may already be closed or never created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(getActivity(),_message, Toast.LENGTH_SHORT).show();
    }

    @Click({ R.id.btnCancel })
    public void onClickCancelBtn() {
        // Cancel unstages only the selected item's price, not the whole map.
        if(selectedItem != null){
            changePriceMap.remove(selectedItem.getItemCode());
            itemSearchListAdapter.notifyDataSetChanged();
            selectedItem = null;
        } else {
            CToast.show(getActivity(), "선택한 상품이 없습니다.", Toast.LENGTH_SHORT);
        }
        CommonUtil2.hideKeyboard(getActivity(),menuNameTxt);
    }

    @Click({ R.id.btnExit })
    public void onClickExitBtn() {
        // Hides the keyboard before dismissing, while the text view is still attached.
        CommonUtil2.hideKeyboard(getActivity(),menuNameTxt);
        dismiss();
    }


}
