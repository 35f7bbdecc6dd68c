/*
 * Lets the user pick one of two cash-drawer options, shows the stored choice, and saves a change
 * by sending the whole BAS_D row to the server before writing DATA2 locally. init builds a
 * two-button toggle group, checks btnClickCash first, then switches to whichever option the stored
 * CF/148 row names. Saving opens a one-step progress dialog on the UI thread, then
 * upLoadChangePrice runs in the background. progressDialog is shared by those methods, so
 * onClickSaveBtn must create it before the upload starts. Success closes both dialogs; a failure
 * leaves this dialog open and shows a toast.
 */
package com.norretix.pos.setting.cashdrawopen;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.service.USMSApiService;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.api.upsync.SaleUploadResponse;
import com.norretix.pos.models.api.upsync.uSyncBAS_D;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_dlg_cash_draw_option)
public class CashDrawOpenDlgFragment extends CommonDialogFragment{
    static final String TAG = "CashDrawOpenDlgFragment";

    @App
    DefaultApp defaultApp;

    @ViewById
    ToggleButton btnClickCash;

    @ViewById
    ToggleButton btnAfterCashTender;

    @ViewById
    Button btnSave;

    @ViewById
    TextView txtTitle;

    /**
     * Maps each toggle's view id to its button so changeToggle can select by id; it is built in
     * init, so the click handler depends on init having run.
     */
    private ToggleButtonGroupToggler tglBtnGrpToggler;

    private ProgressDialog progressDialog;
    /**
     * Counts upload steps for the progress bar and is reset on every save.
     */
    private int progressValue = 0;


    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        // The title feature must be requested before the dialog gets its content; returning null
        // leaves inflation of the @EFragment layout to AndroidAnnotations.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return null;
    }


    @AfterViews
    public void init() {
        tglBtnGrpToggler = new ToggleButtonGroupToggler();
        tglBtnGrpToggler
            .addGroup(btnClickCash.getId(), btnClickCash)
            .addGroup(btnAfterCashTender.getId(), btnAfterCashTender)
        ;
        // Default selection, so one option is checked even when the CF/148 row does not exist.
        this.tglBtnGrpToggler.changeToggle(btnClickCash.getId());

        initLang();

        // DATA2 of this row holds the saved choice: "1" selects btnClickCash, and any other value
        // selects btnAfterCashTender.
        BasD item = BasBL.getInstance().getBasDByBasCode("CF","148");
        if(item != null){
            String value = NumberConvertUtil.convertNullValue(item.getData2());
            if(value.equals("1")) {
                // Calls the click handler directly to reuse its toggle logic.
                onClickSearchMethod(btnClickCash);
            } else {
                onClickSearchMethod(btnAfterCashTender);
            }
        }
    }

    private void initLang() {
        new LangItem(btnClickCash, 7527);
        new LangItem(btnAfterCashTender, 7528);

        LanguageUtil.getInstance().initViewLang(
            new LangItem(txtTitle, 7095),
            new LangItem(btnSave, 5314)
        );

    }


    /**
     * Bound to the two cash-drawer toggles. This handler also runs directly from init with them,
     * which only need their own ids here.
     */
    @Click({ R.id.btnClickCash, R.id.btnAfterCashTender })
    public void onClickSearchMethod(View _view) {
        // toggle
        tglBtnGrpToggler.changeToggle(_view.getId());

    }

    @Click({R.id.btnSave})
    public void onClickSaveBtn() {
        // The dialog is not cancelable, so it blocks input until the background upload closes it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(LanguageUtil.getInstance().get(1697));
        progressDialog.setMessage("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);
        progressDialog.show();
        // The maximum is 1 because exactly one row is uploaded.
        progressDialog.setMax(1);
        progressValue = 0;
        // Runs on a background thread, so this returns at once while the dialog stays up.
        upLoadChangePrice();
    }

    @UiThread
    public void progressDownload(int _progress, String _message) {
        progressDialog.setMessage(_message);
        progressDialog.setProgress(_progress);
    }

    @Background
    public void upLoadChangePrice() {
        try {
            progressValue = 0;
            // The same encoding init reads back: "1" when btnClickCash is checked, otherwise "0".
            String value = "0";
            if(btnClickCash.isChecked()) {
                value = "1";
            }

            BasBL bl = BasBL.getInstance();
            List<uSyncBAS_D> req = new ArrayList<>();

            uSyncBAS_D rItem = new uSyncBAS_D();
            // Re-reads the row and copies every field except NAME, HIDE and DATA2, so the server
            // gets the full row with only the option changed.
            BasD item = bl.getBasDByBasCode("CF","148") ;
            rItem.setBAS_CODE(item.getBasCode());
            rItem.setBAS_SNO(item.getBasSno());
            rItem.setNAME("Cash Drawer Option");
            rItem.setHIDE(false);
            rItem.setDATA1(item.getData1());
            rItem.setDATA2(value);
            rItem.setDATA3(item.getData3());
            rItem.setDATA4(item.getData4());
            rItem.setDATA5(item.getData5());
            rItem.setDATA6(item.getData6());
            rItem.setDATA7(item.getData7());
            rItem.setDATA8(item.getData8());
            rItem.setDATA9(item.getData9());
            rItem.setDATA10(item.getData10());
            rItem.setDATA11(item.getData11());
            rItem.setDATA12(item.getData12());
            rItem.setDATA13(item.getData13());
            rItem.setDATA14(item.getData14());
            rItem.setDATA15(item.getData15());
            rItem.setDATA16(item.getData16());
            rItem.setDATA17(item.getData17());
            rItem.setDATA18(item.getData18());
            rItem.setDATA19(item.getData19());
            rItem.setDATA20(item.getData20());

            req.add(rItem);

            // progressValue goes from 0 to 1 and fills the bar before the request is sent.
            progressDownload(++progressValue, "Update...");

            // A blocking execute() is acceptable because this method runs in the background; with
            // Retrofit, body() is null for an unsuccessful HTTP response.
            SaleUploadResponse res = HttpUtil
                .getRestService("https://api.posvendor.example/", USMSApiService.class)
                .reqUpdateBAS_D(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req)
                .execute()
                .body();
            if(res != null && res.isSuccess()){
                // The local table changes only after the server accepts, which keeps the two in
                // step.
                String query = "UPDATE BAS_D SET DATA2 = '" + value + "' " +
                    "WHERE BAS_CODE = 'CF' AND BAS_SNO = '148'";
                bl.executeRawQuery(query);

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                dismiss();
            } else if(res.getMessage() != null && !res.getMessage().toString().isEmpty()){
                changeResultToastMessage("변경실패 : " + res.getMessage() + ". 재시도 해주세요.");
            }else {
                changeResultToastMessage("변경실패 재시도 해주세요.");
            }
        } catch (Exception e) {
            // Any exception, such as a network error or a missing row, is logged and reported with
            // a toast.
            LogHelper.exception(e);
            changeResultToastMessage("변경 실패!");

        }
    }



    @UiThread
    public void changeResultToastMessage(String _message) {
        // Closes the progress dialog before the toast, which returns control to the option dialog.
        progressDialog.dismiss();
        Toast.makeText(getActivity(),_message, Toast.LENGTH_SHORT).show();
    }

    @Click({ R.id.btnExit })
    public void onClickExitBtn() {
        dismiss();
    }


}
