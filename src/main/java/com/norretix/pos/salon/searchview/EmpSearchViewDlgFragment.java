/*
 * Shows a title-less modal dialog holding an EmpSearchView and passes the chosen Emp to a
 * caller-set ICallback. getInstance hands out one shared instance, and the caller sets the
 * callback before showing it. init runs once views are bound: it sets the search view's date to
 * now and stores each non-null pick in selectedEmp. onResume clears that pick and triggers the
 * search handler. Done reports the pick (null if none), Cancel reports null, and both then
 * dismiss.
 */
package com.norretix.pos.salon.searchview;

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
import com.norretix.pos.dao.Emp;
import com.norretix.pos.order.EmpSearchView;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;

@EFragment(R.layout.emp_searchview_fragment)
public class EmpSearchViewDlgFragment extends CommonDialogFragment {
  private static final String TAG = EmpSearchViewDlgFragment.class.getSimpleName();
  private ICallback<Emp> callback;
  private Emp selectedEmp;
  private static volatile EmpSearchViewDlgFragment singleton;

  @ViewById(R.id.cancelBtn)
  Button cancelBtn;

  @ViewById(R.id.doneBtn)
  Button doneBtn;

  @ViewById(R.id.searchView1)
  EmpSearchView searchView1;

  @App
  DefaultApp defaultApp;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);
    ActivityUtil.getInstance().printActivityName(TAG);

    return null;
  }

  @Override
  public void onResume() {
    super.onResume();

    DisplayMetrics metrics = new DisplayMetrics();
    // Assumes the host is a DefaultActivity; any other host throws ClassCastException.
    DefaultActivity activity = (DefaultActivity) getActivity();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    getDialog().getWindow().setGravity(Gravity.CENTER);

    // Clears the empty Emp that init set, so Done without a pick reports null.
    selectedEmp = null;

    searchView1.init();
    // Calls the search view's search-button handler on every resume, after init() on searchView1.
    searchView1.onClickBtnSearch();
  }

  public void init() {
    selectedEmp = new Emp();

    initLang();

    // Calendar.getInstance() is the current date and time in the default time zone, taken when the
    // view is bound.
    searchView1.setDate(Calendar.getInstance());
    // Remember the employee picked in the search view
    searchView1.setCallback(new ICallback<Emp>() {
      @Override
      public void call(Emp emp) throws Exception {
        // Null picks are ignored and the earlier choice is kept.
        if (emp != null) {
          selectedEmp = emp;
        }
      }
    });
  }

  @Click(R.id.cancelBtn) public void OnClickCancelBtn() {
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
    // Whatever selectedEmp holds, including null, goes to the callback; exceptions are logged and
    // the dialog still closes.
    if (selectedEmp != null) {
      if (callback != null) {
        try {
          callback.call(selectedEmp);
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

  private void initLang() {
    LanguageUtil.getInstance().initViewLang();
  }

  /**
   * Lazy creation with a second null check inside the lock, so concurrent callers get the same
   * instance.
   */
  public static EmpSearchViewDlgFragment getInstance() {
    if (singleton == null) {
      synchronized (EmpSearchViewDlgFragment.class) {
        if (singleton == null) {

          Log.d(TAG, "create new instance");

          singleton = EmpSearchViewDlgFragment_.builder().build();
          singleton.setStyle(CommonDialogFragment.STYLE_NO_TITLE, 0);
        }
      }
    }

    return singleton;
  }

  public ICallback<Emp> getCallback() {
    return callback;
  }

  public void setCallback(ICallback<Emp> callback) {
    this.callback = callback;
  }
}
