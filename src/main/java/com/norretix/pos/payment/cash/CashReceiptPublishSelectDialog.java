/*
 * Fragment that lists the payments of one sale and passes a tapped payment to a
 * ReceiptManagementFragment. The caller sets the sale with setSaleH and the receiving fragment
 * with setParentFragment before the views are bound: init, which runs once the views exist, reads
 * saleH to load the list, and the click handler calls that fragment. The adapter is given the same
 * list object the fragment keeps, so positions in the ListView and in saleACList match.
 */
package com.norretix.pos.payment.cash;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.receiptmanagement.ReceiptManagementFragment;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.List;

@EFragment(R.layout.tender_void_payment)
public class CashReceiptPublishSelectDialog extends BasePaymentFragment {
    private final static String TAG = "CashReceiptPublishSelec";



    @ViewById
    View tender_void_title;

    @ViewById
    ListView saleac_listview;

    @Bean
    DefaultApp defaultApp;

    @Pref
    MyPrefs_ myPrefs;

    @ViewById
    ImageView void_exitBtn;

    private SaleH saleH;
    private Context context;
    private List<SaleAC> saleACList;
    private CashReceiptPublishSelectListAdapter adapter;

    private ReceiptManagementFragment receiptManagementFragment;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Any exception during setup is caught and logged, and steps before the failing one stay in
     * effect.
     */
    @AfterViews
    public void init() {
        this.context = getActivity();
        initPaymentFragment(context);
        try {
            this.void_exitBtn.setVisibility(View.VISIBLE);
            initLang();

            // A list that is already loaded is kept, so running init again after the view is
            // recreated does not query saleBL a second time.
            if (this.saleACList == null) {
                this.saleACList = defaultApp.saleBL.getSaleACListForCashReceiptPublish(saleH.getHdate(), this.saleH.getSalenum());
            }
            this.adapter = new CashReceiptPublishSelectListAdapter(getActivity(), this.saleACList);
            this.saleac_listview.setAdapter(adapter);
            this.saleac_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "onItemClick: 아이템 클릭");
                    // Indexes the fragment's own list, which is the object the adapter shows, so
                    // position is the row that was tapped.
                    SaleAC saleAC = saleACList.get(position);
                    // Only a row with app type "3" opens the cash payment dialog; taps on other
                    // rows do nothing after the log line.
                    if (saleAC.getAppType().equals("3")) {
                       receiptManagementFragment.showCashPaymentDialog(saleH, saleAC);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void initLang() {
    }

    public SaleH getSaleH() {
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }



    @Click
    public void onExitBtnClicked() {
        dismiss();
    }

    public void setParentFragment(ReceiptManagementFragment fragment) {
        this.receiptManagementFragment = fragment;
    }

    /**
     * Only redraws the rows; the adapter still reads the same list object, so changes must be made
     * to that list before this call.
     */
    public void notifyDataSetChanged() {
        this.adapter.notifyDataSetChanged();
    }
}
