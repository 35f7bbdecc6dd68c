/*
 * Shows a modal, title-less dialog where the user either picks a customer from an embedded
 * CustomerSearchView or types one in by hand, and passes the result to a caller-set ICallback.
 * Callers get one shared instance from getInstance and set the callback before showing it; the
 * two-argument setCallback also decides whether the manual-entry button appears. The search view's
 * callback stores each non-null pick in selectedCustomer. onResume clears that pick on every show,
 * and so does switching panes. Done reports the pick or a customer built from the form, Cancel
 * reports null, and every dismissal calls defaultApp.setBlueToothMSREnd().
 */
package com.norretix.pos.salon.searchview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.api.CustomerSimple;
import com.norretix.pos.order.CustomerSearchView;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment(R.layout.customer_searchview_fragment)
public class CustomerSearchViewDlgFragment extends CommonDialogFragment {

  private static final String TAG = CustomerSearchViewDlgFragment.class.getSimpleName();
  /**
   * Gets the outcome: a customer on Done, or null on Cancel or when nothing was chosen. It lives
   * on the shared instance, so it stays set across shows until it is replaced.
   */
  private ICallback<CustomerSimple> callback;
  private CustomerSimple selectedCustomer;
  /**
   * Shared instance handed out by getInstance; volatile so threads outside the lock in getInstance
   * see a fully built reference.
   */
  private static volatile CustomerSearchViewDlgFragment singleton;

  @ViewById(R.id.cancelBtn)
  Button cancelBtn;

  @ViewById(R.id.doneBtn)
  Button doneBtn;

  @ViewById(R.id.inputCustomerBtn)
  Button inputCustomerBtn;

  @ViewById(R.id.tvCardNoTxt)
  TextView tvCardNoTxt;

  @ViewById(R.id.tvFirstNameTxt)
  TextView tvFirstNameTxt;

  @ViewById(R.id.tvLastNameTxt)
  TextView tvLastNameTxt;

  @ViewById(R.id.tvMobileTxt)
  TextView tvMobileTxt;

  @ViewById(R.id.etCardNo)
  EditText etCardNo;

  @ViewById(R.id.etFirstName)
  EditText etFirstName;

  @ViewById(R.id.etLastName)
  EditText etLastName;

  @ViewById(R.id.etMobile)
  EditText etMobile;

  @ViewById(R.id.searchView1)
  CustomerSearchView searchView1;

  @ViewById(R.id.llCustomerSearchView)
  LinearLayout llCustomerSearchView;

  @ViewById(R.id.llInputCustomer)
  LinearLayout llInputCustomer;

  @App
  DefaultApp defaultApp;

  /**
   * Set only through the two-argument setCallback and read in onResume.
   */
  private boolean isShowInputCustomerBtn = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Drops the title and keeps outside touches from closing the dialog; returning null leaves
    // layout inflation to the subclass.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);
    ActivityUtil.getInstance().printActivityName(TAG);

    return null;
  }

  @Override
  public void onResume() {
    super.onResume();

    DisplayMetrics metrics = new DisplayMetrics();
    // Assumes the host is a DefaultActivity; any other host throws ClassCastException here.
    DefaultActivity activity = (DefaultActivity) getActivity();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    getDialog().getWindow().setGravity(Gravity.CENTER);

    // Runs after init, which set an empty CustomerSimple, so Done without a new pick reports null.
    selectedCustomer = null;

    if(isShowInputCustomerBtn){
      inputCustomerBtn.setVisibility(View.VISIBLE);
    }

    searchView1.init();
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    // Runs on every dismissal, including the dismiss calls in both button handlers.
    defaultApp.setBlueToothMSREnd();
  }

  /**
   * Called once the views are bound, so the labels and searchView1 exist here.
   */
  public void init() {
    selectedCustomer = new CustomerSimple();

    initLang();

    searchView1.setActivity(getActivity());
    // Remember the customer picked in the search view
    searchView1.setCallback(new ICallback<CustomerSimple>() {
      @Override
      public void call(CustomerSimple customerSimple) throws Exception {
        // A null pick is ignored and any earlier choice is kept.
        if (customerSimple != null) {
          selectedCustomer = customerSimple;
        }
      }
    });

  }

  @Click(R.id.cancelBtn) public void OnClickCancelBtn() {
    // A failing callback is only logged; the dialog still closes.
    try {
      if (callback != null) {
        callback.call(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    dismiss();
  }

  @Click(R.id.doneBtn) public void OnClickDoneBtn() {

    // A visible form takes priority: the typed data replaces any search pick.
    if(llInputCustomer.getVisibility() == View.VISIBLE){
      boolean isFirstNameEmpty = StringUtils.isEmpty(etFirstName.getText().toString());
      boolean isLastNameEmpty = StringUtils.isEmpty(etLastName.getText().toString());

      // At least one name is required. StringUtils.isEmpty counts only null or "" as empty, so a
      // name made of spaces passes. When both are empty the dialog stays open and the callback is
      // not called.
      if(isFirstNameEmpty && isLastNameEmpty){
        CToast.show(getActivity(), "Input name", Toast.LENGTH_SHORT);
        return;
      }

      selectedCustomer = new CustomerSimple();
      selectedCustomer.setCardNo(etCardNo.getText().toString());

      String customerName = "";
      customerName += etFirstName.getText().toString();

      // The separator is added only after a non-empty first name: "Ann" and "Lee" give "Ann Lee",
      // "" and "Lee" give "Lee", and "Ann" and "" give "Ann ".
      if(!StringUtils.isEmpty(customerName)){
        customerName += " ";
      }

      customerName += etLastName.getText().toString();

      selectedCustomer.setCustomerName(customerName);
      selectedCustomer.setFirstName(etFirstName.getText().toString());
      selectedCustomer.setLastName(etLastName.getText().toString());
      selectedCustomer.setMobile(etMobile.getText().toString());
    }


    // Both branches pass selectedCustomer's current value, where null means nothing was chosen;
    // callback exceptions are logged and the dialog is still dismissed.
    if (selectedCustomer != null) {
      if (callback != null) {
        try {
          callback.call(selectedCustomer);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      if (callback != null) {
        try {
          callback.call(null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    dismiss();
  }

  @Click(R.id.inputCustomerBtn) public void OnClickInputCustomerBtn(){
    // Switches between the search pane and the form. In both directions the form fields are
    // emptied and the pick is cleared, so any earlier choice is lost.
    if(llInputCustomer.getVisibility() == View.GONE){
      llInputCustomer.setVisibility(View.VISIBLE);
      llCustomerSearchView.setVisibility(View.GONE);
    }
    else{
      llInputCustomer.setVisibility(View.GONE);
      llCustomerSearchView.setVisibility(View.VISIBLE);
    }

    etCardNo.setText("");
    etFirstName.setText("");
    etLastName.setText("");
    etMobile.setText("");

    selectedCustomer = null;
  }

  private void initLang() {
    LanguageUtil.getInstance().initViewLang(
      new LangItem(tvCardNoTxt, 5438),
      new LangItem(tvFirstNameTxt, 1315),
      new LangItem(tvLastNameTxt, 1313),
      new LangItem(tvMobileTxt, 1475),
      new LangItem(inputCustomerBtn, 6460)
    );
  }

  /**
   * The second null check inside the lock stops two threads from each building an instance.
   */
  public static CustomerSearchViewDlgFragment getInstance() {
    if (singleton == null) {
      synchronized (CustomerSearchViewDlgFragment.class) {
        if (singleton == null) {

          Log.d(TAG, "create new instance");

          singleton = CustomerSearchViewDlgFragment_.builder().build();
          singleton.setStyle(CommonDialogFragment.STYLE_NO_TITLE, 0);
        }
      }
    }

    return singleton;
  }

  public ICallback<CustomerSimple> getCallback() {
    return callback;
  }

  public void setCallback(ICallback<CustomerSimple> callback) {
    this.callback = callback;
  }

  /**
   * Same as the one-argument form, plus whether onResume shows the manual-entry button.
   */
  public void setCallback(ICallback<CustomerSimple> callback, boolean isShowInputCustomerBtn) {
    this.callback = callback;
    this.isShowInputCustomerBtn = isShowInputCustomerBtn;
  }
}
