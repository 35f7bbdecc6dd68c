/*
 * A web page is shown in an embedded WebView under a header label that is localized when the view
 * is set up and again on each refresh. init runs once the views are bound: it installs default
 * WebView and Chrome clients and turns on JavaScript. refresh re-applies the language, then loads
 * the fixed address, and any exception is logged rather than thrown. The exit button returns to
 * the dashboard. One shared fragment is created lazily in getInstance.
 */
package com.norretix.pos.asp;

import android.app.Fragment;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_tender_base)
public class ASPBaseFragment extends Fragment {

    private static final String TAG = ASPBaseFragment.class.getSimpleName();
    /**
     * Volatile, so that a thread passing the unlocked check in getInstance sees a fully built
     * fragment and never a partly published one.
     */
    private volatile static ASPBaseFragment instance = null;

    // App
    @Pref
    MyPrefs_ myPrefs;
    @App
    DefaultApp _defaultApp;

    // Helper or Util
    @Bean
    CommonUtil _commonUtil;

    // View
    @ViewById
    LinearLayout tender_topFrm;
    @ViewById
    TextView tableName;
    @ViewById
    WebView wvASP;

    // Payment Controller
    public PaymentControllerFactory paymentCtrlFactory;

    PaymentBaseController cardPaymentCtrl;
    PaymentBaseController debitPaymentCtrl;

    @AfterViews
    public void init() {

        // Init
        initLang();

        // WebView
        WebSettings setting = wvASP.getSettings();
        // With a plain WebViewClient installed, links the page opens load inside this WebView.
        // Without one, WebView passes them to an outside app.
        wvASP.setWebViewClient(new WebViewClient());
        wvASP.setWebChromeClient(new WebChromeClient());
        // JavaScript is off by default in a WebView. It is switched on here so that the page's own
        // scripts run.
        setting.setJavaScriptEnabled(true);
    }

    @Click
    public void onClickTenderExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    public void refresh() {
        try {
            initLang();
            // Load URL
            wvASP.loadUrl("https://asp.vendor.example");
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(tableName, 5374));
    }

    // INSTANCE
    public static ASPBaseFragment getInstance() {
        // Double-checked locking. The second null check inside the lock stops two threads that
        // both saw null from each building a fragment.
        if (instance == null) {
            synchronized (ASPBaseFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    // The fragment is built through the generated ASPBaseFragment_ builder,
                    // because that subclass performs the view, preference and bean injection. A
                    // plain new ASPBaseFragment() would leave those fields null.
                    instance = ASPBaseFragment_.builder().build();
                }
            }
        }
        return instance;
    }
}
