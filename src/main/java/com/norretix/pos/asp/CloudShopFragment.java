/*
 * A web shop is hosted in a WebView, with an animated loading overlay that stays up until a page
 * finishes loading. init, run after the views are bound, sets up the WebView: JavaScript,
 * navigation kept inside the view, pop-up windows handed to an outside browser, no cache, and a
 * JavaScript bridge named "bridge". refresh shows the overlay again. It then chooses a base
 * address, either the fixed default or a stored code value containing "http", appends company,
 * store and POS path segments when all three preferences are set, and loads the result. The
 * bridge's CloseWindow posts a message to a main-thread handler that blanks the page, then shows
 * the dashboard.
 */
package com.norretix.pos.asp;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.HashMap;
import java.util.Map;

@EFragment(R.layout.fragment_cloudshop)
public class CloudShopFragment extends Fragment {
    private static final String TAG = CloudShopFragment.class.getSimpleName();
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private volatile static CloudShopFragment instance = null;

    // preference
    @Pref
    MyPrefs_ myPrefs;

    // App
    @App
    DefaultApp _defaultApp;

    // Helper or Util
    @Bean
    CommonUtil _commonUtil;

    // Payment Controller
    public PaymentControllerFactory paymentCtrlFactory;

    @ViewById
    LinearLayout loading_layout;
    @ViewById
    ImageView loading_img;

    @AfterViews
    public void init() {
        // Init
        initLang();

        // The overlay is shown before the first load. It is hidden only in onPageFinished, so it
        // stays up for the whole time the first page is loading.
        loading_layout.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.cloud_shop_loading).into(loading_img);
        // 웹뷰에서 자바스크립트 실행 허용
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every requested address is loaded again in this same WebView. Returning true
                // tells WebView that the request is already handled, so it does not also start its
                // own load.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "onPageStarted: !!!!!!!!!!!!!");
            }



            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished: @@@@@@@@@@@@@@@@@@");
                // Setting resource 0 clears the ImageView so the animated image is no longer
                // shown. This runs after each finished page, not only the first.
                loading_layout.setVisibility(View.GONE);
                loading_img.setImageResource(0);
            }
        });
        // 새창 요청 시 외부 브라우저로 URL 열기
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // A new window is answered with a throwaway WebView passed back through the
                // transport message, and sendToTarget completes that handoff. The throwaway view's
                // client sends the address the pop-up tries to open to an ACTION_VIEW intent, so
                // it opens in an outside browser, and returns true so nothing loads in the
                // throwaway view.
                WebView newWebView = new WebView(getContext());
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try{
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(url));
                            // startActivity throws when no installed app can handle the URI. That
                            // error is caught and logged, and the pop-up is simply dropped.
                            startActivity(browserIntent);
                        }
                        catch (Exception e){
                            LogHelper.exception(e);
                        }

                        return true;
                    }
                });
                // Returning true tells WebView that a window was supplied through the transport.
                return true;
            }
        });


        // Compatibility mode lets an https page load some http subresources, such as images, under
        // WebView's own rules instead of blocking all of them.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // DOM storage gives the page working localStorage and sessionStorage. These are off by
        // default in WebView.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // webview cache 사용하지 않음
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 새창으로 띄우기 허용
        webview.getSettings().setSupportMultipleWindows(true);
        // Both settings are needed for window.open from page scripts to reach onCreateWindow
        // above. Without them the request never arrives there.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // long click disable
        webview.setLongClickable(false);
        webview.setOnLongClickListener(null);
        // JS -> Native interface
        webview.addJavascriptInterface(new WebAppInterface(), "bridge");
        // Debugging
        WebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Click
    public void onClickTenderExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    public void refresh() {
        loading_layout.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.cloud_shop_loading).into(loading_img);

        try {
            initLang();
            // Load URL
            String url = "https://shop.vendor.example" ;
            String params = "";
            // Load URL
            BasD basD = BasBL.getInstance().getBasDByBasCode("UR","100");
            // The stored value replaces the default only if it contains "http" anywhere. A value
            // such as "shop.example" without a scheme is ignored and the default is kept.
            if (basD != null && basD.getData2() != null) {
                if (basD.getData2().contains("http")) {
                    url = basD.getData2();
                }
            }
            // Company / StoreCode / PosID
            String companyID = myPrefs.companyID().getOr("");
            String storeCode = myPrefs.storeCode().getOr("");
            String posCode = myPrefs.posID().getOr("");
            // The suffix is added only when all three preferences are non-empty. For example,
            // company C1, store S01 and POS 01 give base + "/@/C1/S01/01". If any of them is
            // empty, the bare base address is loaded.
            if (!companyID.isEmpty() && !storeCode.isEmpty() && !posCode.isEmpty()) {
                params = "/@/" + companyID + "/" + storeCode + "/" + posCode;
            }
            webview.loadUrl(url + params);
            Log.d(TAG, "refresh: url = " + url + params);

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void initLang() {


    }

    // INSTANCE
    public static CloudShopFragment getInstance() {
        if (instance == null) {
            synchronized (CloudShopFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CloudShopFragment_.builder().build();
                }
            }
        }
        return instance;
    }

    @ViewById
    WebView webview;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // Message 1 is sent by CloseWindow. It blanks the page so that the shop content is
                // dropped.
                case 1: {
                    webview.loadUrl("about:blank");
                    break;
                }
                default:
                    break;
            }

        }
    };

    class WebAppInterface {
        @JavascriptInterface
        public void CloseWindow() {
            Log.d(TAG, "CloseWindow: ");
            // The page load is posted to the UI thread through the handler instead of being done
            // here, because this method runs on the bridge thread.
            mHandler.sendEmptyMessage(1);
            FragmentHelper.getInstance().showDashboardFragment(true);
        }

        @JavascriptInterface
        public String Func(String  param) {
            Log.d(TAG, "Func: param" + param);
            //JSON형식으로 응답 전달 가능
            Gson gson = new Gson();
            Map<String, Object> dataMaps = new HashMap<String, Object>();
            // The reply is a JSON object echoing the argument. For example, param "abc" returns
            // result "abc ended" with success true, serialized by Gson into a single string.
            dataMaps.put("result", param + " ended");
            dataMaps.put("success", true);
            // java object to json string
            String serializeString = gson.toJson(dataMaps);
            return serializeString;
        }
    }
}
