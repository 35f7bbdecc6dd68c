package com.norretix.pos.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.jalmetro.AP80.sdkhelper.AP80PrintHelper;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.print.PrintManager;
import com.norretix.pos.print.PrintManager_;
import com.norretix.pos.servicemsr.CardReader;
import com.norretix.pos.servicesign.SignServiceIF;
import com.norretix.pos.servicevan.ReqBraveto_;
import com.norretix.pos.servicevan.ReqCalviLix_;
import com.norretix.pos.servicevan.ReqDranodex_;
import com.norretix.pos.servicevan.ReqKisvan_;
import com.norretix.pos.servicevan.ReqNice_;
import com.norretix.pos.servicevan.ResVan;
import com.norretix.pos.servicevan.VanIf;
import com.norretix.pos.util.LogHelper;

import java.io.File;

/**
 * Holds the device-level services for the app: the print manager, the cash drawer and, on the
 * device matched by isAP100, the vendor print helper.
 */
public class DeviceController {
    private static String TAG = DeviceController.class.getSimpleName();

    private Context context;
    private PrintManager printManager;
    private final CashBox cashBox = new CashBox();

    /*
     * The serial sign-pad / VanIf generation (servicevan, servicesign, servicemsr) keeps its state here: the last VAN
     * answer, the MSR tracks and the signature image. Its VAN client and sign-pad service are chosen by that
     * generation's own screens (tender/dialog/kr) through initVan; the live start runs neither, so both stay null
     * there: live card payments go through payment/* and com.dornelix.van.
     */
    private VanIf _vanIf = null;
    private SignServiceIF _signService = null;
    public ResVan _resVan = new ResVan();
    public CardReader.TrackInfo1 _track1 = null;
    public CardReader.TrackInfo2 _track2 = null;
    public CardReader.TrackInfo3 _track3 = null;
    public byte[] _signImageByte = new byte[1084];
    public byte[] _signImageEncByte = new byte[1048];
    public String _signImageStringForCalviLix = "";
    public File _signImageFile = null;
    /** Whether a sign pad was set up and its port opened; the live start sets up none. */
    public Boolean _initDeviceResult = false;

    public VanIf getVanIf() {
        return _vanIf;
    }

    public SignServiceIF getSignpadService() {
        return _signService;
    }

    /**
     * The two-character code of the configured sign pad type (OperationBL), null for an unknown type. "KICC" is
     * compared case-sensitively, the other types ignore case.
     */
    public String getSignpadCode() {
        String signpadType = OperationBL.getInstance().getSignPadType();
        String result = null;

        if (signpadType.equals("KICC")) result = "14";
        else if (signpadType.equalsIgnoreCase("KSNET")) result = "10";
        else if (signpadType.equalsIgnoreCase("KCP")) result = "19";
        else if (signpadType.equalsIgnoreCase("JTNET")) result = "07";
        else if (signpadType.equalsIgnoreCase("DAOUDATA")) result = "04";
        else if (signpadType.equalsIgnoreCase("KOVAN")) result = "11";
        else if (signpadType.equalsIgnoreCase("BRAVETO")) result = "99";
        else if (signpadType.equalsIgnoreCase("DRANODEX")) result = "03";
        else if (signpadType.equalsIgnoreCase("INITECH")) result = "77";

        return result;
    }

    /**
     * Chooses the VanIf client of the configured VAN name (OperationBL) and initialises it with the screen and the
     * handler that receives its results. "NICE" must match exactly, the other names ignore case; DAOUDATA is served
     * by the Calvilix client. Only the clients in this tree can be chosen.
     */
    public void initVan(DefaultActivity activity, Handler threadHandler) {
        if (context == null) {
            context = DefaultApp.getInstance().getApplicationContext();
        }
        String vanName = OperationBL.getInstance().getVanName();

        if (vanName.equals("NICE")) {
            _vanIf = ReqNice_.getInstance_(context);
        } else if (vanName.equalsIgnoreCase("DAOUDATA")) {
            _vanIf = ReqCalviLix_.getInstance_(context);
        } else if (vanName.equalsIgnoreCase("BRAVETO")) {
            _vanIf = ReqBraveto_.getInstance_(context);
        } else if (vanName.equalsIgnoreCase("DRANODEX")) {
            _vanIf = ReqDranodex_.getInstance_(context);
        } else if (vanName.equalsIgnoreCase("KISVAN")) {
            _vanIf = ReqKisvan_.getInstance_(context);
        }

        if (_vanIf != null) {
            _vanIf.init(activity, threadHandler);
        } else {
            Log.w(TAG, "no VAN client for " + vanName);
        }
    }

    private void init(Context context) {
        this.context = context;
        initDevices();
    }

    /**
     * Can be called again after init to rebuild the print manager and re-run the vendor print
     * setup.
     */
    public void initDevices() {
        initPrintManager();
        if (isAP100()) {
            AP80PrintHelper.getInstance().initPrint(context);
        }
    }

    private void initPrintManager() {
        // Falls back to the application context when init was never called, for example when the
        // instance came from the no-argument getInstance.
        if(context == null) {
            context = DefaultApp.getInstance().getApplicationContext();
        }
        printManager = PrintManager_.getInstance_(context);
        printManager.loadXmlFormatData();
    }

    public PrintManager getPrintManager() {
        if(printManager == null) {
            initPrintManager();
        }
        return printManager;
    }

    public void openCashBox() {
        // Opening the drawer runs on its own thread so the caller never blocks, and any failure is
        // only logged, never thrown back.
        new Thread(new Runnable() {
            @Override
            public void run() {
              try  {
                  cashBox.openCashBox();
              } catch (Exception e) {
                  LogHelper.exception(e);
              }
            }
        }).start();
    }

    /**
     * True only when both the model and the manufacturer match, ignoring case.
     */
    public static boolean isAP100() {
        return (Build.MODEL.equalsIgnoreCase("D1") && Build.MANUFACTURER.equalsIgnoreCase("KOZEN"));
    }

    /* -----------------------------------*
     * Thread safe Singleton
     *------------------------------------*/
    private static volatile DeviceController instance = null;
    /**
     * When this runs first, the instance is a plain DeviceController with a null context and init
     * is never called.
     */
    public static DeviceController getInstance() {
        if(instance == null){
            synchronized (DeviceController.class){
                if(instance==null){
                    instance = new DeviceController();
                }
            }
        }
        return instance;
    }
    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static DeviceController getInstance(Context context) throws Exception {
        if(instance == null){
            synchronized (DeviceController.class){
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = DeviceController_.getInstance_(context);
                    instance.init(context);
                }
            }
        }
        return instance;
    }
    /* -----------------------------------*/
}
