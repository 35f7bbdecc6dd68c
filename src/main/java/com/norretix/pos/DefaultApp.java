/*
 * Application subclass that, on startup, copies the logcat buffer to a file, loads preferences and
 * the app version, runs the DB patch step, and prepares logging and sounds. After startup it is a
 * process-wide holder reached through getInstance. The database and business-logic objects are
 * built later, on request: initDatabase opens the SQLite file and creates the DAO session, and
 * initBL must follow it because every BL except OperationBL is handed that session. It also holds
 * the table-screen state that screens share through getters and setters (selected table, group,
 * item view, action mode). Two timed progress dialogs and the active Bluetooth card-reader handler
 * live here too.
 */
package com.norretix.pos;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.DashboardBL;
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.business.PayBL;
import com.norretix.pos.business.ReportBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.business.SecurityBL;
import com.norretix.pos.business.TableBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.DaoMaster;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabGrp;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.table.ActionCommand;
import com.norretix.pos.table.LinkCommand;
import com.norretix.pos.table.MoveCommand;
import com.norretix.pos.table.TableBaseFragment;
import com.norretix.pos.table.TableImage;
import com.norretix.pos.table.TableItemView;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.PreferenceManager;
import com.norretix.pos.util.SoundPlayer;
import com.norretix.pos.util.database.Abatis;
import com.norretix.pos.util.database.UpgradeHelper;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

// POS 어플리케이션 전체적으로 사용하는 변수선언
public class DefaultApp extends Application {

    public static final String DB_NAME = "uprlite.db";
    /**
     * Starts as the bare file name; initDatabase overwrites it with the database directory path
     * ending in a slash, to which DB_NAME is appended when opening, e.g. <external files
     * dir>/database/ + uprlite.db.
     */
    public static String DB_FULL_PATH = DB_NAME;
    /**
     * Filled from CommonUtil.getAppVersion in onCreate; empty until then.
     */
    public static String appVersion = "";

    /**
     * Not assigned in this class; DefaultApp_ creates it, along with netManager and aBatis, before
     * this class's onCreate runs.
     */
    public MyPrefs_ myPrefs;

    private static final String TAG = "DefaultApp";

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static DefaultApp instance;

    public NetManager netManager;

    //DB connection
    private SQLiteDatabase db;
    /**
     * Replaced on each initDatabase call, which first closes the database held by the previous
     * master.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    // BL(Business Logic)
    public Abatis aBatis;
    public BasBL basBL;

    public SecurityBL securityBL;
    public ItemBL itemBL;
    public DashboardBL dashboardBL;
    public EmployeeBL employeeBL;
    public CustomerBL customerBL;
    public OrderACBL orderACBL;
    public PayBL payBL;
    public SaleBL saleBL;
    public CashierBL cashierBL;
    public DeliveryBL deliveryBL;
    public OperationBL operationBL;
    public ReportBL reportBL;
    public OrderBL orderBL;

    //테이블 사이즈 비율
    public float mTableRatioX;
    public float mTableRatioY;

    //주문시 제품별 이미지 목록
    // --- key : Menu_id
    public HashMap<String, Drawable> menuItemImageList;

    public OrderFinalizerBL orderFinalizerBL;

    public int getTableActionState() {
        return tableActionState;
    }

    public void setTableActionState(int tableActionState) {
        this.tableActionState = tableActionState;
    }

    public Tab getCurrentClickTab() {
        return currentClickTab;
    }

    public void setCurrentClickTab(Tab currentClickTab) {
        this.currentClickTab = currentClickTab;
    }

    public TableItemView getCurrentClickTableItemView() {
        return currentClickTableItemView;
    }

    public void setCurrentClickTableItemView(TableItemView currentClickTableItemView) {
        this.currentClickTableItemView = currentClickTableItemView;
    }

    public Map<String, TableImage> getTableImageResourceMap() {
        return tableImageResourceMap;
    }

    public void setTableImageResourceMap(Map<String, TableImage> tableImageResourceMap) {
        this.tableImageResourceMap = tableImageResourceMap;
    }

    public TabGrp getCurrentClickTabGrp() {
        return currentClickTabGrp;
    }

    public void setCurrentClickTabGrp(TabGrp currentClickTabGrp) {
        this.currentClickTabGrp = currentClickTabGrp;
    }

    public String getBeforeFragmentTag() {
        return beforeFragmentTag;
    }

    public void setBeforeFragmentTag(String beforeFragmentTag) {
        this.beforeFragmentTag = beforeFragmentTag;
    }

    public TableBaseFragment.TABLE_ACTION_MODE getCurrentTableActionMode() {
        return currentTableActionMode;
    }

    public void setCurrentTableActionMode(TableBaseFragment.TABLE_ACTION_MODE currentTableActionMode) {
        this.currentTableActionMode = currentTableActionMode;
    }

    private int tableActionState;//입력,삭제,이동(이동할 규칙을 위한 상태 변경)

    /**
     * Defaults to TABLE_MODE until a screen sets another mode.
     */
    private TableBaseFragment.TABLE_ACTION_MODE currentTableActionMode = TableBaseFragment.TABLE_ACTION_MODE.TABLE_MODE;

    /**
     * Selection state shared across table screens; each stays null until a screen calls its
     * setter.
     */
    private Tab currentClickTab = null;
    private TableItemView currentClickTableItemView = null;
    private TabGrp currentClickTabGrp = null;
    private String beforeFragmentTag = "";//테이블 이전 fragment tag

    //이미지 목록 키와 값 : {key:이미지명, value:TableImage}
    private Map<String, TableImage> tableImageResourceMap = null;

    public DeviceController deviceCtrl;

    public TableBL tableBL;

    public ActionCommand actionCommand;
    public MoveCommand moveCommand;
    public LinkCommand linkCommand;

    /**
     * Timeout handler from the most recent show of either progressSpinner overload; each show
     * replaces it, and a hide cancels message 0 only on the handler held at that moment.
     */
    private Handler handler = null;

    /**
     * The plain spinner dialog is tied to the activity it was built for, while progressMsgDialog
     * is the separate message variant, built once and reused.
     */
    private Dialog progressDialog;
    private Dialog progressMsgDialog;

    // 취소 클릭시 처리 메뉴 콜백
    public ICallback<Boolean> menuCallBack;

    // DB 업그레이드 버전 목록
    public List<Integer> upgradeDBVerList = new ArrayList<Integer>();

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so getInstance already returns this object during the setup steps below.
        instance = this;

        // Copies the logcat buffer to a file before any other setup step.
        getLog();
        PreferenceManager.init(this);

        // load app version
        appVersion = CommonUtil.getAppVersion(getApplicationContext());

        //Table 제품 이미지 키와 값
        menuItemImageList = new HashMap<>();

        // DB 패치 처리
        UpdatePatchManagement threadHandler = new UpdatePatchManagement();
        // run() is invoked directly, on the calling thread.
        threadHandler.run();

        // 로그 관리 초기화
        LogHelper.INSTANCE.init(this);

        // sound init
        SoundPlayer.initSounds(this);
    }

    /**
     * Runs logcat -d -v time, which prints the buffered log with timestamps and exits. Each line
     * is written, followed by CRLF, to log.txt in uptabretail/log/ under external storage,
     * creating the folder first and overwriting any earlier file; if the process cannot be started
     * it returns without writing.
     */
    public void getLog() {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;

        String[] cmd = new String[] {"logcat", "-d", "-v", "time"};
        try {
            process = runtime.exec(cmd);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        if (process == null) {
            return;
        }

        InputStream inputStream = process.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 1024);
        FileOutputStream writer = null;
        BufferedOutputStream bos = null;
        try {
            String logPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    .concat("/uptabretail/log/");
            File logFolder = new File(logPath);
            FileUtils.forceMkdir(logFolder);

            File temp = new File(String.format("%slog.txt", logPath));
            writer = new FileOutputStream(temp);
            bos = new BufferedOutputStream(writer);

            String readLine = bufferedReader.readLine();
            // Copying stops at end of output or at the first empty line, whichever comes first.
            while (readLine != null && !readLine.isEmpty()) {
                bos.write(readLine.getBytes());
                bos.write("\r\n".getBytes());
                readLine = bufferedReader.readLine();
            }

            bos.close();
            writer.close();
        } catch (IOException e) {
            // A failure to create the folder, open the file or write is logged and the dump is
            // abandoned.
            LogHelper.exception(e);
        }
    }

    /**
     * DB관련 밒 속성값 초기화
     * @throws Exception
     */
    public void initDatabase() throws Exception {
        //SQL 및 값 Log 출력 안 함
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;

        // Closes the database opened by an earlier call, so initDatabase can be run again to
        // reopen the file without keeping the old connection open.
        if(daoMaster != null && daoMaster.getDatabase() != null) {
            daoMaster.getDatabase().close();
        }

        // 앱 외부 저장소 디렉토리 가져오기
        DB_FULL_PATH = getApplicationContext().getExternalFilesDir(null).getAbsolutePath().concat("/database/");
        // 디렉토리 생성
        FileUtils.forceMkdir(new File(DB_FULL_PATH));
        Log.i(TAG, DB_FULL_PATH);

        // The helper gets the full file path rather than a bare name, so the database lives in the
        // app's external files directory instead of the default database folder.
        UpgradeHelper helper = new UpgradeHelper(this, DB_FULL_PATH.concat(DB_NAME), null);
        db = helper.getWritableDatabase();

        // daoSession is what initBL hands to the BL classes, so initDatabase must complete before
        // initBL.
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * BL클래스 초기화
     */
    public void initBL() {
        // Every BL except OperationBL receives this app and the current daoSession; if
        // initDatabase has not run, daoSession is still null here.
        basBL           = BasBL.getInstance(this, daoSession);
        securityBL      = SecurityBL.getInstance(this, daoSession);
        tableBL         = TableBL.getInstance(this, daoSession);
        itemBL          = ItemBL.getInstance(this, daoSession);
        dashboardBL     = DashboardBL.getInstance(this, daoSession);
        employeeBL      = EmployeeBL.getInstance(this, daoSession);
        customerBL      = CustomerBL.getInstance(this, daoSession);
        orderACBL       = OrderACBL.getInstance(this, daoSession);
        payBL           = PayBL.getInstance(this, daoSession);
        saleBL          = SaleBL.getInstance(this, daoSession);
        cashierBL       = CashierBL.getInstance(this, daoSession);
        operationBL     = OperationBL.getInstance(this);
        reportBL        = ReportBL.getInstance(this, daoSession);
        orderFinalizerBL    = OrderFinalizerBL.getInstance(this, daoSession);
        orderBL         = OrderBL.getInstance(this, daoSession);
        deliveryBL      = DeliveryBL.getInstance(this, daoSession);
        // aBatis is set by DefaultApp_.init_, which runs before DefaultApp.onCreate.
        deliveryBL.setAbatis(aBatis);
   }

    @Override
    public void onLowMemory() {
        Log.e("DefaultApp", "onLowMemory is Called");
        super.onLowMemory();
    }

    /**
     * Returns the object stored in onCreate; DefaultApp_ declares its own static getInstance over
     * a separate field.
     */
    public static DefaultApp getInstance() {
        return instance;
    }

    //프로그레스 바 표시/숨김
    public void progressSpinner(Context context, Boolean isShow) {
        try {
            // A new dialog is built when none exists or when showing for a context other than its
            // owner: shown from activity A, then shown from B, a fresh dialog is made for B, while
            // hiding from B reuses A's dialog. A non-Activity context never becomes owner, so
            // every show with it builds a new dialog.
            if (progressDialog == null || (isShow && progressDialog.getOwnerActivity() != context)) {
                progressDialog = new Dialog(context, R.style.ProgressDialogTheme);
                if (context instanceof Activity) progressDialog.setOwnerActivity((Activity) context);
                // Not cancelable, so the back key cannot close it; only a hide call or the timeout
                // does.
                progressDialog.setCancelable(false);
                progressDialog.addContentView(
                        new ProgressBar(this),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                );
            }

            if (isShow) {
                progressDialog.show();

                // Bound to the main looper, so the timeout dismiss and Toast run on the UI thread
                // whatever thread made this call.
                handler = new Handler(Looper.getMainLooper()) {
                    public void handleMessage(Message msg) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();

                            // The Toast text comes from LanguageUtil entry 2428.
                            Toast.makeText(getApplicationContext(), LanguageUtil.getInstance().get(2428), Toast.LENGTH_LONG).show();
                            Log.d("progressDialog", "progressDialog handler");
                        }
                    }
                };
                // 12초 후에도 표시 중이면 progress bar dismiss
                handler.sendEmptyMessageDelayed(0, 12000);
            } else {
                // Hiding an already hidden dialog does nothing, and the timeout is cancelled only
                // when a visible dialog was dismissed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    if (handler != null) {
                        handler.removeMessages(0);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from building, showing or hiding is logged rather than thrown.
            LogHelper.exception(e);
        }
    }

    //메시지와 함께 프로그레스 바 표시/숨김
    public void progressSpinner(Context context, Boolean isShow, long delayMillis) {
        // Shown in the dialog, but set only when the dialog is first built.
        String msg = "처리중입니다.\n 잠시만 기다려 주세요.";

            // Built once and reused for every later call whatever context is passed, so it stays
            // tied to the context of its first call.
            if (progressMsgDialog == null) {
                progressMsgDialog = new Dialog(context, R.style.ProgressDialogTheme);
                progressMsgDialog.setContentView(R.layout.progress_spinner_message);
                TextView tv = (TextView)progressMsgDialog.findViewById(R.id.tvMsg);
                tv.setText(msg);
                progressMsgDialog.setCancelable(false);
            }

            // The timeout is the caller's delayMillis instead of the fixed 12000 ms of the plain
            // overload; unlike that overload, exceptions here reach the caller.
            if (isShow) {
                progressMsgDialog.show();

                handler = new Handler(Looper.getMainLooper()) {
                    public void handleMessage(Message msg) {
                        if (progressMsgDialog != null && progressMsgDialog.isShowing()) {
                            progressMsgDialog.dismiss();

                            Toast.makeText(getApplicationContext(), LanguageUtil.getInstance().get(2428), Toast.LENGTH_LONG).show();
                            Log.d("progressMsgDialog", "progressMsgDialog handler");
                        }
                    }
                };
                // delayMillis 후에도 표시 중이면 progress bar dismiss
                handler.sendEmptyMessageDelayed(0, delayMillis);
            } else {
                if (progressMsgDialog.isShowing()) {
                    progressMsgDialog.dismiss();

                    if (handler != null) {
                        handler.removeMessages(0);
                    }
                }
            }
        }

    /**
     * Both are null until initDatabase runs.
     */
    public SQLiteDatabase getDb() { return db; }
    public DaoSession getDaoSession() { return daoSession; }
    public BasBL getBasBL() { return basBL; }

    public void setMenuCallBack(ICallback<Boolean> menuCallBack) {
        this.menuCallBack = menuCallBack;
    }

    private BluetoothHandler blueToothMSRHandler;

    /** Hands the Bluetooth card reader to a screen: its handler receives the swipes from now on. */
    public void setBlueToothMSRStart(BluetoothHandler handler) {
        // A handler set earlier is overwritten without being stopped here; handler must be
        // non-null since start() is called on it.
        blueToothMSRHandler = handler;
        handler.start();
    }

    /** The screen that had the Bluetooth card reader lets it go: the reader connection is closed. */
    public void setBlueToothMSREnd() {
        // Does nothing when no handler is set.
        if (blueToothMSRHandler != null) {
            blueToothMSRHandler.stop();
            blueToothMSRHandler = null;
        }
    }
}
