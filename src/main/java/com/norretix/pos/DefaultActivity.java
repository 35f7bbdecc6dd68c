/*
 * Main POS activity that sets the app up at launch and routes system callbacks to its helpers.
 * onCreate records the membership flag, requests storage permissions, prepares the fragment helper
 * and the second display, and opens a second activity on an extra screen if one exists. When the
 * login activity returns, loadDataAndFragments loads languages, starts the background and
 * print-polling services, sets the card types, shows the dashboard and starts VAN setup on a
 * worker thread. Activity results, new intents and permission results are forwarded to the VAN
 * helper, fragments and permission helper. Leaving the app is only possible from the dashboard's
 * exit dialog, which stops both services and kills the process.
 */
package com.norretix.pos;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norretix.pos.api.usms.model.VanAgent;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.MessageDialog;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.E_CustomerType;
import com.norretix.pos.models.api.E_GiftCardType;
import com.norretix.pos.models.api.E_PointCardType;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.service.PrintPollingService;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.BackgroundServiceManager_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.DeviceUuidFactory;
import com.norretix.pos.util.DownloadController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.PermissionUtil;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.util.VANUtil;
import com.norretix.pos.util.database.Abatis;
import com.dornelix.van.VANHelper;
import com.dornelix.van.VANProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.UUID;

@EActivity(R.layout.layout_activity_main)
public class DefaultActivity extends Activity {

    private static final String TAG = DefaultActivity.class.getSimpleName();
    /**
     * Static, so it outlives one instance: onCreate sets it and onDestroy clears it, and a second
     * onCreate while it is still set restarts the app.
     */
    private static boolean isActivityRun = false;

    /**
     * Read through the static fields elsewhere; they stay Cloud until initFlexGift has run after
     * login.
     */
    public static E_CustomerType customerType = E_CustomerType.Cloud;
    public static E_GiftCardType giftCardType = E_GiftCardType.Cloud;
    public static E_PointCardType pointCardType = E_PointCardType.Cloud;

    @Bean public DefaultApp defaultApp;
    @Pref protected MyPrefs_ myPrefs;
    @Bean protected CommonUtil commonUtil;
    @Bean public Abatis aBatis;
    @Bean protected PrintDataBind printDataBind;
    @Bean public SecurityChecker securityChecker;

    private DefaultActivity activity;

    private PermissionUtil permissionUtil = null;
    private DeviceUuidFactory uuidFactory = null;
    private StringBuilder barcodeBuffer = new StringBuilder();

    /**
     * Download path of a pending app update; it is downloaded and cleared on the next login
     * result.
     */
    public static String appUpdateDownloadPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "+++ ON CREATE +++");

        activity = DefaultActivity.this;

        // A create that happens while an earlier instance has not reached onDestroy restarts the
        // whole app.
        if(isActivityRun) {
            Log.e(TAG, "Activity is running =>> restartApp");
            ActivityUtil.restartApp(activity);
        } else {
            isActivityRun = true;
        }

        checkOtherSettings();

        uuidFactory = new DeviceUuidFactory(activity);

        checkPermission();

        FragmentHelper.getInstance().init(activity);

        initSecondDisplay();

        // 멀티 디스플레이 테스트
        multiDisplay();
    }

    private void checkOtherSettings() {
        // The dp and px values are only logged; 100 is scaled both ways by the screen density.
        float scaleFactor = getResources().getDisplayMetrics().density;

        float dp = 100f / scaleFactor;
        float px = 100f * scaleFactor;

        Log.d(TAG, "@dimen/design_dp = " + dp);
        Log.d(TAG, "px = " + px);

        // 회원제 사용여부
        String membershipYN = getIntent().getStringExtra("ex_membership_check");
        // Stores whatever extra the launching intent carried, including a missing one.
        myPrefs.membershipUseYN().put(membershipYN);

        Log.d(TAG, "**************회원제 사용여부 : " + membershipYN);
    }

    private void checkPermission() {
        // The listener only logs; nothing waits for the grant before the rest of onCreate runs.
        permissionUtil = new PermissionUtil(this, new PermissionUtil.PermissionResultListener() {
            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: 퍼미션 onCancel");
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: 퍼미션 onSuccess");
            }

            @Override
            public void onNext() {
                Log.d(TAG, "onNext: 퍼미션 onNext");
            }
        });

        permissionUtil.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);   //EXTERNAL_STORAGE 사용권한
        permissionUtil.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Checks are requested again after login in loadDataAndFragments.
        permissionUtil.checkPermissionArr();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ###");
        ActivityUtil.getInstance().hideSystemUI(activity);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ###");
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "++ ON Destroy ++");
        isActivityRun = false;

        // Puts the logo back on the second display before teardown, so it does not keep showing
        // old content.
        SecondDisplay.getInstance().showLogo(this);

        super.onDestroy();
    }

    /**
     * The annotation has the generated subclass post the call to the UI thread.
     */
    @UiThread
    public void initSecondDisplay() {
        Log.d(TAG, "initSecondDisplay()");
        SecondDisplay.getInstance().init(getApplicationContext());
    }

    private void multiDisplay() {
        DisplayManager dm = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        Display[] displays = dm.getDisplays();
        Log.d(TAG, "multiDisplay: displays = " + displays.length);
        // A second screen, when present, gets SecondDisplayActivity launched on the display at index 1;
        // with one display nothing is launched.
        if (displays.length > 1) {
            ActivityOptions options = ActivityOptions.makeBasic();

            //생성된 displays배열에서 getDisplayId()를 호출하여 displayid를 가져온다 하나 이상인 경우
            //런칭하고 싶은 디스플레이 아이디를 세팅해준다.
            options.setLaunchDisplayId(displays[1].getDisplayId());
            Intent intent = new Intent(this, SecondDisplayActivity.class);
            startActivity(intent, options.toBundle());
        }
    }

    public void init() {
        int fontSize = myPrefs.fontSize().get();
        Log.d(TAG,"fontSize = "+fontSize);
        Display display = getWindowManager().getDefaultDisplay();
        Point dimensions = new Point();
        display.getSize(dimensions);

        int mScreenX = dimensions.x;
        int mScreenY = dimensions.y;

        // Derives scale factors for the table layout from the screen size: a 1920x1080 screen
        // gives (1920-120)/896 ≈ 2.01 across and (1080-151)/617 ≈ 1.51 down.
        float mTableAreaX = mScreenX - 120;
        float mTableAreaY = mScreenY - 151;
        defaultApp.mTableRatioX = mTableAreaX / 896;
        defaultApp.mTableRatioY = mTableAreaY / 617;

        // The injected helpers get this activity as their context before initPosBaseInfo reads the
        // settings.
        commonUtil.setContext(activity);
        printDataBind.setContext(activity);
        securityChecker.setContext(activity);

        initPosBaseInfo();

        FragmentHelper.getInstance().checkLocalSystemTime();
    }
    
    public void initPosBaseInfo(){
        Log.d(TAG, "포스 기본 정보 설정");

        // Copies the saved settings into Configs, using the shown fallback when a preference is
        // unset.
        Configs.setOperationMode(myPrefs.operationMODE().getOr("OPER_MODE_COMMERCIAL"));                           // 운영 모드
        Configs.setPosMode(myPrefs.posMODE().getOr("PK100"));                                         // 포스 모드
        Configs.setCompanyId(myPrefs.companyID().getOr(""));                                            // 회사코드
        Configs.setStoreCode(myPrefs.storeCode().getOr(""));                                             // 매장코드
        Configs.setPosCode(myPrefs.posID().getOr(""));                                                   // 포스 ID
        Configs.setServerUrl(myPrefs.serverUrl().getOr("https://api.pos-server.example/"));                                  // 게이트웨이 서버 URL
        // The device UUID from DeviceUuidFactory is stored as the MAC address value.
        UUID deviceId = uuidFactory.getDeviceUuid();
        Configs.setMacAddress(deviceId.toString());
        Log.i(TAG, "++++ [ init POSBaseInfo ] ++++ \n" +
                " / OPER_MODE = " + Configs.getOperationMode() +
                " / POS_MODE = " + Configs.getPosMode() +
                " / companyID = " + Configs.getCompanyId() +
                " / storeCode = " + Configs.getStoreCode() +
                " / POS_CODE = " + Configs.getPosCode() +
                " / serverUrl = " + Configs.getServerUrl() +
                " / macAddress = " + Configs.getMacAddress() +
                "\n++++ [ init POSBaseInfo ] ++++ \n");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.d(TAG, "onActivityResult:" + requestCode + "/" + (resultCode == RESULT_OK));
            CommonUtil.printIntent(data);
            // Every branch is inside the try, so an exception in any forwarded handler is logged
            // and not thrown out of the callback.
            switch (requestCode) {
                // 로그인 액티비티
                case Constants.ACTIVITY_LOGIN:
                    Log.d(TAG, "로그인 액티비티 종료");
                    // Login returning is what loads the app's data and screens, whatever its
                    // result code.
                    loadDataAndFragments();

                    if(appUpdateDownloadPath != null) {
                        DownloadController downloadController = new DownloadController(activity, appUpdateDownloadPath);

                        downloadController.enqueueDownload();

                        // Cleared after enqueueing so a later login result does not start the same
                        // download again.
                        appUpdateDownloadPath = null;
                    }

                    break;

                // APK 설치
                case Constants.APK_INSTALL_REQUEST_CODE :
                    // Only a cancelled install shows the popup, and its OK button kills the
                    // process.
                    if (resultCode == RESULT_CANCELED) {
                    showApkInstallFailPopup();
                    }
                    break;
                // VAN 요청
                case VANHelper.REQUEST_VAN:{
                    VANHelper.getInstance().onActivityResult(requestCode, resultCode, data);
                }
                break;

                case VANHelper.REQUEST_VAN_PRINTER: {
                    // A returning VAN printer request just clears the helper's running flag.
                    VANHelper.getInstance().setVanPrinterRunning(false);
                }
                break;

                // The app-card payment app (IvyAppPayment): its result goes to the tender screen,
                // which hands it to the current payment.
                case 100001:
                    FragmentHelper.getInstance().getComplexBaseFragment().onActivityResult(requestCode, resultCode, data);
                    break;

            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void loadDataAndFragments() {
        try {
            Log.i(TAG, "+++++ loadBaseData start... ");

            // Order matters: each step runs only if every earlier one succeeded, since any
            // exception jumps to the load-failure popup and skips the fragments and VAN setup.
            defaultApp.deviceCtrl = DeviceController.getInstance(getApplicationContext());

            //공통 리소스 초기화
            initLanguageUtil();

            defaultApp.tableBL.createTableImage();

            // Starts the background service and the print-polling service; showExitPopup stops
            // both before killing the process.
            BackgroundServiceManager_.intent(this.getApplication()).getServiceAction().start();

            startService(new Intent(activity, PrintPollingService.class));

            initFlexGift();

            Log.i(TAG, "+++++ loadBaseData Finished... ");

            FragmentHelper.getInstance().addFragmentAll();

            FragmentHelper.getInstance().showDashboardFragment(true);

            // VAN 초기화 작업 -> 별도 스레드에서 처리
            new Thread(()->{
                initVan();
            }).start();


            //퍼미션 체크
            permissionUtil.checkPermissionArr();

        } catch (Exception e) {
            CommonDialog.showLoadDataFailMsgPopup(this);
            LogHelper.exception(e);
        }
    }

    /**
     * Loads the VAN settings and configures VANHelper with them. With no VAN provider it returns
     * before anything is set up. Without an agent the agent info in Configs stays as it was.
     */
    private void initVan(){
        VANUtil.loadVanInfo();
        VanAgent agent = VANUtil.getVanAgentInfo();
        VANUtil.setVanAgent(agent);
        VANProvider vanProvider = VANUtil.getVanType();
        if(vanProvider==null){
            Log.w(TAG,"vanType is null");
            return;
        }
        if(agent!=null){
            Configs.setVanAgentInfo(VANUtil.getAgentInfo(agent,vanProvider));
        }
        // Terminal type, device number and business number come from Configs and are passed to
        // initialize.
        final String terminalType =  Configs.getVanInfo().getVanTerminalType();
        final String terminalId = Configs.getVanInfo().getVanDeviceNum();
        final String corpNumber = Configs.getVanInfo().getBusinessNum();
        VANHelper.getInstance().initialize(
                activity
                ,vanProvider
                ,terminalType
                ,terminalId
                ,corpNumber, "com.norretix.pos");

        VANHelper.getInstance().setLogWriter(new VANHelper.LogWriter() {
            @Override
            public void writeLog(String message) {
                Log.d(TAG, "writeLog: " + message);
                LogHelper.write(message);
            }

            @Override
            public void exceptionLog(Exception e) {
                Log.getStackTraceString(e);
                LogHelper.exception(e);
            }
        });

        VANHelper.getInstance().setMessagePopup(new VANHelper.MsgPopup() {
            @Override
            public void showPopup(String msg) {
                CommonDialog.showMessageOkDialog(activity,msg);
            }
        });


        // The printer is set up only after the log writer and message popup are set.
        VANHelper.getInstance().printerInitialize(activity, vanProvider);



    }

    /**
     * 언어변경 대응
     * @throws Exception
     */
    private void initLanguageUtil() throws Exception {
        // Both fields point at the same CultureManager instance; the language maps are read after
        // initCulture.
        LanguageUtil.getInstance().cultureMng = LanguageUtil.getInstance().cultureManager = CultureManager.getInstance();
        LanguageUtil.getInstance().cultureManager.initCulture();
        LanguageUtil.getInstance().lang = LanguageUtil.getInstance().cultureManager.getLangMapList();
        LanguageUtil.getInstance().userInputLang = LanguageUtil.getInstance().cultureManager.getUserInputLangMapList();
    }

    /**
     * 플렉스 실물 상품권 구분
     */
    private void initFlexGift() throws Exception {
        BasD flex = defaultApp.basBL.getBasDByBasCode("CF", "130");
        String data10 = flex.getData10();

        // A data10 of "1" on the CF/130 record switches all three types to Flex; a null or any
        // other value keeps Cloud.
        customerType = ((data10 != null) && data10.equals("1")) ?  E_CustomerType.Flex : E_CustomerType.Cloud;
        giftCardType = ((data10 != null) && data10.equals("1")) ?  E_GiftCardType.Flex : E_GiftCardType.Cloud;
        pointCardType = ((data10 != null) && data10.equals("1")) ?  E_PointCardType.Flex : E_PointCardType.Cloud;

        Log.i(TAG, "isFlexGift == " + customerType);
    }


    public void showApkInstallFailPopup() {
        MessageDialog installFailDialog = new MessageDialog(activity, new MessageDialog.MessageButtonClickListener(){
            @Override
            public void onConfirm() {
                ActivityUtil.killMyProcess(activity);
            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onExit() {

            }
        } );

        // Only the OK button is shown; its listener kills the process and the other callbacks do
        // nothing.
        installFailDialog.setOnlyOk(true);
        installFailDialog.setTitle(this.getString(R.string.default_activity_install_apk_error_popup_title));
        installFailDialog.setMsg(this.getString(R.string.default_activity_install_apk_error_popup_message));
        installFailDialog.setOk(this.getString(R.string.default_activity_error_popup_ok));
        installFailDialog.setCancel(this.getString(R.string.default_activity_error_popup_cancel));

        installFailDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity; it only opens the exit dialog.
        showExitPopup();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            Log.d(TAG, "dispatchKeyEvent: keyCode = " + keyCode);

            if(FragmentHelper.getInstance().activeFragment instanceof OrderBaseFragment) {

                // On the order screen, every key-down except Enter and D-pad Down moves focus to
                // the barcode input, so scanner keystrokes land there. The event is then always
                // passed on normally.
                if(keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    ((OrderBaseFragment) FragmentHelper.getInstance().activeFragment).requestFocusBarcodeInputEdit();
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        Log.d(TAG, "dispatchTouchEvent Event Call!!!!");

        // Every touch hides the soft keyboard and clears focus from a text field before normal
        // dispatch.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        if (getCurrentFocus() instanceof EditText) {
            getCurrentFocus().clearFocus();
        }

        return super.dispatchTouchEvent(ev);
    }

    public void showExitPopup() {
        // The dialog is offered only while the dashboard is visible; on other screens Back does
        // nothing.
        if (FragmentHelper.getInstance().dashboardFragment != null
                && FragmentHelper.getInstance().dashboardFragment.isVisible()) {
            try {
                MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                msgDlg.setTitleName(LanguageUtil.getInstance().get(1803));
                msgDlg.setMsgTxt(LanguageUtil.getInstance().get(1631));
                msgDlg.setCancelBtnVisibility(View.VISIBLE);
                msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110));
                msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
                // OK stops both services started after login and then kills the process.
                msgDlg.setCallbackOk(vo -> {
                    BackgroundServiceManager_.intent(this.getApplication()).getServiceAction().stop();

                    Intent printIntent = new Intent(activity, PrintPollingService.class);


                    stopService(printIntent);

                    ActivityUtil.killMyProcess(activity);
                });
                msgDlg.setCallbackCancel(vo -> {
                    msgDlg.dismiss();
                });

                msgDlg.show(getFragmentManager(), "MSG_EXIT_DLG_TAG");
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the grant results so PermissionUtil can call the listener set in
        // checkPermission.
        permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 새 인텐트를 VAN 모듈로 전달
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        try {
            Log.d(TAG, "onNewIntent()");
            // A null intent is ignored; anything the VAN helper throws is logged.
            if(intent == null) {
                return;
            }
            Log.d(TAG, "onNewIntent: intent = " + intent);
            VANHelper.getInstance().onNewIntent(intent);
        } catch(Exception e) {
            LogHelper.exception(e);
        }
    }

}
