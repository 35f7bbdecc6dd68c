/*
 * Acts as the single shared hub for the POS's peripherals and payment-provider settings. When
 * built through getInstance(Context) it fetches the print, XML print and display services, fills a
 * table of per-provider server addresses and, if a sign-pad type is configured, binds a sign
 * service to that pad's serial port. Port names and speeds come from OperationBL settings; each
 * COM port is opened once and then cached, so units set to the same COM name share one port
 * object. initVan, reloadSignService and downloadForDranodex read OperationBL and must run only
 * after that initialization. getInstance() without a context never runs init, so the Context
 * overload has to be called first.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import android_serialport_api.IvySerialPort;
import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.print.CDPService;
import com.norretix.pos.print.CDPService_;
import com.norretix.pos.print.PrintService;
import com.norretix.pos.print.PrintService_;
import com.norretix.pos.print.XMLPrintService;
import com.norretix.pos.print.XMLPrintService_;
import com.norretix.pos.servicemsr.CardReader;
import com.norretix.pos.servicesign.SignServiceIF;
import com.norretix.pos.servicesign.SignServiceInitech_;
import com.norretix.pos.servicesign.SignServiceJtnet_;
import com.norretix.pos.servicesign.SignServiceKcp_;
import com.norretix.pos.servicesign.SignServiceKicc_;
import com.norretix.pos.servicesign.SignServiceBraveto_;
import com.norretix.pos.servicesign.SignServiceKovan_;
import com.norretix.pos.servicesign.SignServiceKsnet_;
import com.norretix.pos.servicesign.SignServiceDranodex_;
import com.norretix.pos.servicesign.SignServiceCalvilix_;
import com.norretix.pos.servicevan.ReqFDIK_;
import com.norretix.pos.servicevan.ReqJTNET_;
import com.norretix.pos.servicevan.ReqKCP_;
import com.norretix.pos.servicevan.ReqKICC_;
import com.norretix.pos.servicevan.ReqKOVAN_;
import com.norretix.pos.servicevan.ReqKSNet_;
import com.norretix.pos.servicevan.ReqKisvan_;
import com.norretix.pos.servicevan.ReqBraveto_;
import com.norretix.pos.servicevan.ReqNice_;
import com.norretix.pos.servicevan.ReqSPC_;
import com.norretix.pos.servicevan.ReqDranodex_;
import com.norretix.pos.servicevan.ReqCalviLix_;
import com.norretix.pos.servicevan.ResVan;
import com.norretix.pos.servicevan.VanIf;
import com.dranodex.posmodule.main.MainTrans;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

public class DeviceController {
    /**
     * Written once inside the synchronized block of either getInstance overload; volatile lets the
     * unsynchronized null check see a fully published instance.
     */
    private static volatile DeviceController singleton;
    private static String TAG = DeviceController.class.getSimpleName();

    /**
     * Device node names under /dev that getSerialPort opens for the settings values "COM1", "COM2"
     * and "COM3".
     */
    public static String SERIAL_PORT_COM1 = "ttyS1";
    public static String SERIAL_PORT_COM2 = "ttyS2";
    public static String SERIAL_PORT_COM3 = "ttyS3";
    /**
     * Unit-type codes passed to getSerialPort and getIvySerialPort to pick which device's port and
     * speed settings to read; only the sign-pad and three printer codes are mapped there, and any
     * other code yields a null port.
     */
    public static final String PRINTER_RECEIPT_UNIT_TYPE = "10";
    public static final String PRINTER_BILL_UNIT_TYPE = "20";
    public static final String PRINTER_KITCHEN1_UNIT_TYPE = "31";
    public static final String CDP_UNIT_TYPE = "50";
    public static final String CASH_DRAWER_UNIT_TYPE = "40";
    public static final String MSR_UNIT_TYPE = "60";
    public static final String SIGN_UNIT_TYPE = "70";
    public static final String SCANNER_UNIT_TYPE = "80";
    public static final String VAN_UNIT_TYPE = "90";

    private Context _context;
    private OperationBL _operationBL ;

    /**
     * Cached ports, one per COM name, created on first request and then returned to every unit
     * configured on that COM name.
     */
    private SerialPort _serialPort1 = null;
    private SerialPort _serialPort2 = null;
    private SerialPort _serialPort3 = null;
    /**
     * Cached ports for getIvySerialPort, kept apart from the SerialPort cache above, so one COM
     * name can have one object in each cache.
     */
    private IvySerialPort ivySerialPort1 = null;
    private IvySerialPort ivySerialPort2 = null;
    private IvySerialPort ivySerialPort3 = null;

    /**
     * Set by initSignPad or reloadSignService and stays null until a recognised type or name is
     * seen.
     */
    private SignServiceIF _signService;
    private SerialPort _signpadSerialPort;
    private String _signpadType;

    private String _vanName;
    private VanIf _vanIf = null;

    private PrintService _printService;
    private XMLPrintService _xmlPrintService;
    private CDPService _cdpService;

    public byte[] _signImageByte = new byte[1084];
    public byte[] _signImageEncByte = new byte[1048];
    public String _signImageStringForCalviLix = "";
    public File _signImageFile = null;

    public ResVan _resVan = new ResVan();
    public CardReader.TrackInfo1 _track1 = null;
    public CardReader.TrackInfo2 _track2 = null;
    public CardReader.TrackInfo3 _track3 = null;

    /**
     * Plain holder for one provider's live and test server address and port, all kept as strings;
     * instances exist only inside _vanServerinfoList.
     */
    class VANServerInfo {
        private String _vanName;
        private String _realServerIP;
        private String _realServerPort;
        private String _testServerIP;
        private String _testServerPort;

        public void setVanName(String vanName) {
            _vanName = vanName;
        }
        public String getVanName() {
            return _vanName;
        }

        public void setRealServerIP(String realServerIP) {
            _realServerIP = realServerIP;
        }
        public String getRealServerIP() {
            return _realServerIP;
        }

        public void setRealServerPort(String realServerPort) {
            _realServerPort = realServerPort;
        }
        public String getRealServerPort() {
            return _realServerPort;
        }

        public void setTestServerIP(String testServerIP) {
            _testServerIP = testServerIP;
        }
        public String getTestServerIP() {
            return _testServerIP;
        }

        public void setTestServerPort(String testServerPort) {
            _testServerPort = testServerPort;
        }
        public String getTestServerPort() {
            return _testServerPort;
        }
    }

    /**
     * Built by initServerInfoList during initDevices; the two lookup methods read it and would
     * fail on a null list if they ran before initialization.
     */
    public List<VANServerInfo> _vanServerinfoList;

    /**
     * Holds what initDevices returned during init: true only when a sign-pad type is configured
     * and both its sign service and serial port were obtained.
     */
    public Boolean _initDeviceResult = false;

    /**
     * Stores the context before initDevices runs, because every service lookup and port helper
     * inside it uses _context.
     */
    private void init(Context context) throws Exception {
        _context = context;

        _initDeviceResult = initDevices();
    }

    /**
     * Order matters: OperationBL must be fetched first because the sign-pad type and every port
     * setting are read through it, and the server list must exist before any address lookup. The
     * false result only reports the sign pad; the print services and server list are set up even
     * when it is false. Exceptions from the service calls pass straight to the caller.
     */
    public Boolean initDevices()  throws Exception {
        _operationBL = OperationBL.getInstance();

        _printService = PrintService_.getInstance_(_context);

        _xmlPrintService = XMLPrintService_.getInstance_(_context);
        _xmlPrintService.loadXMLData();

        _cdpService = CDPService_.getInstance_(_context);
        _cdpService.initCDP();

        initServerInfoList();

        _signpadType = _operationBL.getSignPadType();

        // An empty sign-pad type means no pad is configured, so the sign pad is skipped and the
        // result is false.
        if (_signpadType.length() > 0) {
            return initSignPad();
        } else {
            return false;
        }
    }

    /**
     * Replaces the list on every call with eight fixed provider entries. One entry leaves its live
     * address and port empty, so a live-server lookup for it returns empty strings, the same
     * result as an unknown name. Several names that initVan accepts have no entry here and also
     * get empty strings.
     */
    private void initServerInfoList() {
        _vanServerinfoList = new ArrayList<VANServerInfo>();

        // NICE
        VANServerInfo vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("NICE");
        vanServerinfo.setRealServerIP("211.33.136.1");
        vanServerinfo.setRealServerPort("9796");
        vanServerinfo.setTestServerIP("210.112.100.75");
        vanServerinfo.setTestServerPort("9796");
        _vanServerinfoList.add(vanServerinfo);

        // KSNET
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("KSNET");
        vanServerinfo.setRealServerIP("210.181.28.137");
        vanServerinfo.setRealServerPort("9562");
        vanServerinfo.setTestServerIP("210.181.28.116");
        vanServerinfo.setTestServerPort("9562");
        _vanServerinfoList.add(vanServerinfo);

        // KICC
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("KICC");
        vanServerinfo.setRealServerIP("203.233.72.21");
        vanServerinfo.setRealServerPort("15700");
        vanServerinfo.setTestServerIP("203.233.72.55");
        vanServerinfo.setTestServerPort("15700");
        _vanServerinfoList.add(vanServerinfo);

        // FDIK
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("FDIK");
        vanServerinfo.setRealServerIP("");
        vanServerinfo.setRealServerPort("");
        vanServerinfo.setTestServerIP("210.182.8.142");
        vanServerinfo.setTestServerPort("12065");
        _vanServerinfoList.add(vanServerinfo);

        // KCP
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("KCP");
        vanServerinfo.setRealServerIP("203.238.36.152");
        vanServerinfo.setRealServerPort("9976");
        vanServerinfo.setTestServerIP("203.238.36.151");
        vanServerinfo.setTestServerPort("19976");
        _vanServerinfoList.add(vanServerinfo);

        // JTNET
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("JTNET");
        vanServerinfo.setRealServerIP("211.48.96.28");
        vanServerinfo.setRealServerPort("11047");
        // This provider uses one host for both servers and tells them apart only by port.
        vanServerinfo.setTestServerIP("211.48.96.28");
        vanServerinfo.setTestServerPort("11057");
        _vanServerinfoList.add(vanServerinfo);

        // KOVAN
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("KOVAN");
        vanServerinfo.setRealServerIP("203.231.12.152");
        vanServerinfo.setRealServerPort("13201");
        vanServerinfo.setTestServerIP("203.231.12.77");
        vanServerinfo.setTestServerPort("13201");
        _vanServerinfoList.add(vanServerinfo);

        // BRAVETO
        vanServerinfo = new VANServerInfo();
        vanServerinfo.setVanName("BRAVETO");
        vanServerinfo.setRealServerIP("211.192.167.38");
        vanServerinfo.setRealServerPort("10201");
        vanServerinfo.setTestServerIP("211.192.167.87");
        vanServerinfo.setTestServerPort("10201");
        _vanServerinfoList.add(vanServerinfo);
    }

    /**
     * Scans the list in insertion order and stops at the first entry whose name matches ignoring
     * case; realServer picks the live address over the test one. An unknown name returns "", and
     * so does a known one whose chosen field is blank.
     */
    public String getVANServerIPByVANName(String vanName, boolean realServer) {
        String result = "";

        for (VANServerInfo vanServerinfo : _vanServerinfoList) {
            if (vanName.equalsIgnoreCase(vanServerinfo.getVanName())) {
                if (realServer) {
                    result = vanServerinfo.getRealServerIP();
                } else {
                    result = vanServerinfo.getTestServerIP();
                }
                break;
            }
        }

        return result;
    }

    /**
     * Same lookup as getVANServerIPByVANName but returns the port string, for example the test
     * port of the first entry whose name matches; callers must convert it to a number themselves,
     * and an empty result means there is no usable port.
     */
    public String getVANServerPortByVANName(String vanName, boolean realServer) {
        String result = "";

        for (VANServerInfo vanServerinfo : _vanServerinfoList) {
            if (vanName.equalsIgnoreCase(vanServerinfo.getVanName())) {
                if (realServer) {
                    result = vanServerinfo.getRealServerPort();
                } else {
                    result = vanServerinfo.getTestServerPort();
                }
                break;
            }
        }

        return result;
    }

    public SignServiceIF getSignpadService() {
        return _signService;
    }

    public VanIf getVanIf() {
        return _vanIf;
    }

    public PrintService getPrintService(){
        return _printService;
    }

    public XMLPrintService getXmlPrintService(){
        return _xmlPrintService;
    }

    public CDPService getCDPService() {
        return _cdpService;
    }

    /**
     * Reads the port name and speed configured for the unit type, then opens or reuses the
     * matching COM port. A blank speed setting leaves the baud rate at 0, and a non-numeric one
     * throws NumberFormatException, which is not caught here. An unmapped unit type or a port name
     * other than COM1 to COM3 gives null, as does an open that fails with SecurityException or
     * IOException.
     */
    public SerialPort getSerialPort(String unitType) {
        int intBaudrate = 0;

        String unitPortName = "";

        if (unitType.equals(SIGN_UNIT_TYPE)) {
            unitPortName = _operationBL.getSignPadPortName();
            if (_operationBL.getSignPadSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getSignPadSpeed());
            }

        }
        else if (unitType.equals(PRINTER_RECEIPT_UNIT_TYPE)) {
            unitPortName = _operationBL.getReceiptPrinterPort();
            if (_operationBL.getReceiptPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getReceiptPrinterSpeed());
            }

        }
        else if (unitType.equals(PRINTER_BILL_UNIT_TYPE)) {
            unitPortName = _operationBL.getOrderPrinterPort();
            if (_operationBL.getOrderPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getOrderPrinterSpeed());
            }

        }
        else if (unitType.equals(PRINTER_KITCHEN1_UNIT_TYPE)) {
            unitPortName = _operationBL.getKitchenPrinterPort();
            if (_operationBL.getKitchenPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getKitchenPrinterSpeed());
            }

        }

        Log.i(TAG, "unitType=" + unitType + ":port="+ unitPortName + ",speed=" + intBaudrate);

        try{
            // A cached port is returned as it is, so the speed given on later calls is ignored: if
            // the sign pad and a receipt printer are both on "COM2", whichever unit asks first
            // fixes that port's baud rate for both.
            if (unitPortName.equals("COM1")) {
                if (_serialPort1 == null) {
                    _serialPort1 = new SerialPort(new File("/dev/" + SERIAL_PORT_COM1), intBaudrate, 0,8,0,0,0);
                }
                return  _serialPort1;
            }
            else if (unitPortName.equals("COM2")) {
                if (_serialPort2 == null) {
                    _serialPort2 = new SerialPort(new File("/dev/" + SERIAL_PORT_COM2), intBaudrate, 0,8,0,0,0);
                }
                return  _serialPort2;
            }
            else if (unitPortName.equals("COM3")) {
                if (_serialPort3 == null) {
                    _serialPort3 = new SerialPort(new File("/dev/" + SERIAL_PORT_COM3), intBaudrate, 0,8,0,0,0);
                }
                return  _serialPort3;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same setting lookup and per-COM caching as getSerialPort, but it builds IvySerialPort
     * objects from the port number 1 to 3 and the baud rate. It has no exception handling, so
     * anything the constructor throws reaches the caller.
     */
    public IvySerialPort getIvySerialPort(String unitType) {
        int intBaudrate = 0;

        String unitPortName = "";

        if (unitType.equals(SIGN_UNIT_TYPE)) {
            unitPortName = _operationBL.getSignPadPortName();
            if (_operationBL.getSignPadSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getSignPadSpeed());
            }

        }
        else if (unitType.equals(PRINTER_RECEIPT_UNIT_TYPE)) {
            unitPortName = _operationBL.getReceiptPrinterPort();
            if (_operationBL.getReceiptPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getReceiptPrinterSpeed());
            }

        }
        else if (unitType.equals(PRINTER_BILL_UNIT_TYPE)) {
            unitPortName = _operationBL.getOrderPrinterPort();
            if (_operationBL.getOrderPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getOrderPrinterSpeed());
            }

        }
        else if (unitType.equals(PRINTER_KITCHEN1_UNIT_TYPE)) {
            unitPortName = _operationBL.getKitchenPrinterPort();
            if (_operationBL.getKitchenPrinterSpeed().length() > 0) {
                intBaudrate = Integer.valueOf(_operationBL.getKitchenPrinterSpeed());
            }

        }

        Log.i(TAG, "unitType=" + unitType + ":port="+ unitPortName + ",speed=" + intBaudrate);

        if (unitPortName.equals("COM1")) {
            if (ivySerialPort1 == null) {
                ivySerialPort1 = new IvySerialPort(1, intBaudrate);
            }
            return  ivySerialPort1;
        }
        else if (unitPortName.equals("COM2")) {
            if (ivySerialPort2 == null) {
                ivySerialPort2 = new IvySerialPort(2, intBaudrate);
            }
            return  ivySerialPort2;
        }
        else if (unitPortName.equals("COM3")) {
            if (ivySerialPort3 == null) {
                ivySerialPort3 = new IvySerialPort(3, intBaudrate);
            }
            return  ivySerialPort3;
        }

        return null;
    }

    /**
     * Reads the first Ethernet interface's hardware address from sysfs and upper-cases it. A
     * colon-separated address of six hex pairs is 17 characters, so substring(0, 17) keeps exactly
     * that and drops the trailing newline. A missing file is logged and gives "".
     */
    public String getMacAddress() {
        String macAddress = "";

        try {
            macAddress = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return macAddress;
    }
    /**
     * Walks every interface and each of its addresses in enumeration order and returns the first
     * non-loopback IPv4 text it finds. It returns "" when there is none or when listing interfaces
     * throws SocketException.
     */
    public String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI
                    .hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && isValidIp4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }

        } catch (SocketException ex) {
            Log.e("ERROR", ex.toString());
        }
        return "";
    }

    /**
     * Given a literal address, getByName parses it without a lookup and returns an Inet4Address
     * only for IPv4 text, so IPv6 addresses give false. An UnknownHostException is swallowed and
     * also gives false.
     */
    public static boolean isValidIp4Address(final String hostName) {
        boolean isIp4 = false;
        try {
            if (Inet4Address.getByName(hostName) instanceof Inet4Address) {
                isIp4 = true;
            }
        } catch (UnknownHostException e) {
        }
        return isIp4;
    }

    /**
     * Reads the whole file in chunks of up to 1024 characters; the 1000 passed to StringBuffer is
     * only its starting capacity, and longer content still grows it.
     */
    private String loadFileAsString(String fileName) throws java.io.IOException {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(fileName));

        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }

        reader.close();

        return fileData.toString();
    }

    /**
     * Picks a sign service by pad type, ignoring case. A type that matches none leaves
     * _signService as it was, null on first start, and the method then returns false. True needs
     * both a service and an opened sign-pad port, and the port is handed to the service before the
     * method returns.
     */
    private Boolean initSignPad() {
        if (_signpadType.equalsIgnoreCase("KSNET")) {
            _signService = SignServiceKsnet_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("KICC")) {
            _signService = SignServiceKicc_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("KCP")) {
            _signService = SignServiceKcp_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("JTNET")) {
            _signService = SignServiceJtnet_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("DAOUDATA")) {
            // The DAOUDATA type maps to the Calvilix sign service.
            _signService = SignServiceCalvilix_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("KOVAN")) {
            _signService = SignServiceKovan_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("BRAVETO")) {
            _signService = SignServiceBraveto_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("DRANODEX")) {
            _signService = SignServiceDranodex_.getInstance_(_context);
        }
        else if (_signpadType.equalsIgnoreCase("INITECH")) {
            _signService = SignServiceInitech_.getInstance_(_context);
        }

        _signpadSerialPort = getSerialPort(SIGN_UNIT_TYPE);
        if (_signpadSerialPort != null && _signService != null) {
            _signService.setSerialPort(_signpadSerialPort);
            getSignpadCode();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the sign-pad type to a fixed two-character code and returns null for a type it does not
     * know. The first comparison is case-sensitive, while the rest ignore case.
     */
    public String getSignpadCode() {
        String result = null;

        if (_signpadType.equals("KICC")) result = "14";
        else if (_signpadType.equalsIgnoreCase("KSNET")) result = "10";
        else if (_signpadType.equalsIgnoreCase("KCP")) result = "19";
        else if (_signpadType.equalsIgnoreCase("JTNET")) result = "07";
        else if (_signpadType.equalsIgnoreCase("DAOUDATA")) result = "04";
        else if (_signpadType.equalsIgnoreCase("KOVAN")) result = "11";
        else if (_signpadType.equalsIgnoreCase("BRAVETO")) result = "99";
        else if (_signpadType.equalsIgnoreCase("DRANODEX")) result = "03";
        else if (_signpadType.equalsIgnoreCase("INITECH")) result = "77";

        return result;
    }

    /**
     * Chooses the VAN client from the configured VAN name and then initializes it with the
     * activity and handler. "NICE" must match exactly, while the other names ignore case (the
     * settings store them in capitals). A name that matches none, such as the empty one before a
     * provider is saved, keeps the earlier client, and with none nothing is initialized. This
     * method relies on initDevices having set _operationBL.
     */
    public void initVan(DefaultActivity activity, Handler threadHandler) {
        String vanName = _operationBL.getVanName();

        if (vanName.equals("NICE")) {
            _vanIf = ReqNice_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("KSNET")) {
            _vanIf = ReqKSNet_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("KICC")) {
            _vanIf = ReqKICC_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("FDIK")) {
            _vanIf = ReqFDIK_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("JTNET")) {
            _vanIf = ReqJTNET_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("KCP")) {
            _vanIf = ReqKCP_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("DAOUDATA")) {
            // The DAOUDATA name maps to the CalviLix request client.
            _vanIf = ReqCalviLix_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("KOVAN")) {
            _vanIf = ReqKOVAN_.getInstance_(_context);
        }
        else if (vanName.equalsIgnoreCase("BRAVETO")) {
            _vanIf = ReqBraveto_.getInstance_(_context);
        } else if (vanName.equalsIgnoreCase("SPC")) {
            _vanIf = ReqSPC_.getInstance_(_context);
        } else if (vanName.equalsIgnoreCase("DRANODEX")) {
            _vanIf = ReqDranodex_.getInstance_(_context);

        } else if (vanName.equalsIgnoreCase("KISVAN")) {
            _vanIf = ReqKisvan_.getInstance_(_context);
        }

        if (_vanIf != null) _vanIf.init(activity, threadHandler);
    }

    /**
     * Stops the current sign service's thread with the INIT target before _signService is
     * reassigned; the null check covers a controller whose sign pad was never set up.
     */
    public void reloadSignService() {
        String vanName = _operationBL.getVanName();

        if (_signService != null) {
            _signService.stopThread(SignServiceIF.TargetSign.INIT);
        }
        if (vanName.equals("KICC")) {
            _signService = SignServiceKicc_.getInstance_(_context);
        }
        else if (vanName.equals("KSNET")) {
            _signService = SignServiceKsnet_.getInstance_(_context);
        }
        else if (vanName.equals("KCP")) {
            _signService = SignServiceKcp_.getInstance_(_context);
        }
        else if (vanName.equals("JTNET")) {
            _signService = SignServiceJtnet_.getInstance_(_context);
        }
        else if (vanName.equals("DAOUDATA")) {
            _signService = SignServiceCalvilix_.getInstance_(_context);
        }
        else if (vanName.equals("KOVAN")) {
            _signService = SignServiceKovan_.getInstance_(_context);
        }
        else if (vanName.equals("BRAVETO")) {
            _signService = SignServiceBraveto_.getInstance_(_context);
        }
        else if (vanName.equals("DRANODEX")) {
            _signService = SignServiceDranodex_.getInstance_(_context);
        }
        else if ( vanName.equals("INITECH")     ) {
            _signService = SignServiceInitech_.getInstance_( _context );
        }
        _signService = SignServiceBraveto_.getInstance_(_context);
    }

    /**
     * Runs two request/reply exchanges through MainTrans against the server chosen by serverID.
     * The first sends terminal ID, company ID, date and time, and must come back with the
     * response-code field equal to "00". The second requests keys with the terminal ID only, and a
     * negative return fails it. Only after both succeed are the key index and working key from the
     * second reply saved through OperationBL, so a failure leaves the saved keys unchanged.
     */
    public boolean downloadForDranodex(DefaultActivity activity, boolean isRealServer)
    {
        String            termID          = _operationBL.getTerminalID();
        String            companyNo       = _operationBL.getCompanyID();
        String            nowTime         = "";
        String            nowDate         = "";
        long              currentTime     = 0;
        SimpleDateFormat timeFormat       = null;
        Date               date            = null;
        // The library is given the label "REAL" or "TEST" rather than an address; the table from
        // initServerInfoList is not used here.
        String serverID = isRealServer ? "REAL" : "TEST";
        int                nRtn = 0;
        // LinkedHashMap keeps the fields in the order they are put, so each request carries them
        // in the order written below.
        LinkedHashMap<String, String> sendMap = new LinkedHashMap<String, String>();
        MainTrans       mt              = new MainTrans(activity);

        // Date and time are formatted from one timestamp, so they describe the same instant even
        // across midnight; a moment at 14:05:09 gives the time string "140509".
        currentTime = System.currentTimeMillis();
        timeFormat = new SimpleDateFormat("yyyyMMdd");
        date = new Date(currentTime);

        nowDate = timeFormat.format(date);
        timeFormat = new SimpleDateFormat("HHmmss");
        date = new Date(currentTime);
        nowTime = timeFormat.format(date);

        sendMap.clear();
        sendMap.put("단말기번호", termID);
        sendMap.put("사업자번호", companyNo);
        sendMap.put("현재일자",   nowDate);
        sendMap.put("현재시간",    nowTime);
        /* 서버통신 */
        mt.SMT_Tele_SndRcv(serverID, "SC", sendMap, null);


        // Dumps every field of the first reply to the debug log; SMT_Get_Data reads from mt's
        // state after the exchange.
        Log.d(TAG, "" +
                "==[ 가맹점 인증 ]==\n\n" +
                "전문 Size [" + mt.SMT_Get_Data("전문 Size" ) + "]\n" +
                "MESSAGE HEADER [" + mt.SMT_Get_Data("MESSAGE HEADER" ) + "]\n" +
                "MESSAGE TYPE [" + mt.SMT_Get_Data("MESSAGE TYPE" ) + "]\n" +
                "전문관리번호 [" + mt.SMT_Get_Data( "전문관리번호" ) + "]\n" +
                "전문구분 [" + mt.SMT_Get_Data( "전문구분" ) + "]\n" +
                "부가정보 [" + mt.SMT_Get_Data( "부가정보" ) + "]\n" +
                "단말기번호 [" + mt.SMT_Get_Data( "단말기번호" ) + "]\n" +
                "사업자번호 [" + mt.SMT_Get_Data( "사업자번호" ) + "]\n" +
                "거래고유번호 [" + mt.SMT_Get_Data( "거래고유번호" ) + "]\n" +
                "응답코드 [" + mt.SMT_Get_Data( "응답코드" ) + "]\n" +
                "가맹점명 [" + mt.SMT_Get_Data( "가맹점명" ) + "]\n" +
                "가맹점 대표자 성명 [" + mt.SMT_Get_Data( "가맹점 대표자 성명" ) + "]\n" +
                "전화번호 [" + mt.SMT_Get_Data( "전화번호" ) + "]\n" +
                "주소1 [" + mt.SMT_Get_Data( "주소1" ) + "]\n" +
                "주소2 [" + mt.SMT_Get_Data( "주소2" ) + "]\n" +
                "응답메시지1 [" + mt.SMT_Get_Data( "응답메시지1" ) + "]\n" +
                "응답메시지2 [" + mt.SMT_Get_Data( "응답메시지2" ) + "]\n" +
                "FILLER [" + mt.SMT_Get_Data( "FILLER" ) + "]\n");

        // The first exchange is judged only by this reply field; its return value is not checked.
        if( mt.SMT_Get_Data( "응답코드" ).equals( "00" ) == false )
        {
            Log.e(TAG, "가맹점 다운로드 실패");
            return false;
        }

        // Clearing drops the first request's company ID, date and time, so the second request
        // carries only the terminal ID.
        sendMap.clear();
        sendMap.put("단말기번호", termID);
        /* 서버통신 */
        nRtn = mt.SMT_Tele_SndRcv(serverID, "WD", sendMap, null );
        Log.d(TAG, "" +
                "==[ WORKING KEY DOWNLOAD ]==\n\n" +
                "전문 Size [" + mt.SMT_Get_Data( "전문 Size" ) + "]\n" +
                "MESSAGE HEADER [" + mt.SMT_Get_Data( "MESSAGE HEADER" ) + "]\n" +
                "MESSAGE TYPE [" + mt.SMT_Get_Data( "MESSAGE TYPE" ) + "]\n" +
                "전문관리번호 [" + mt.SMT_Get_Data( "전문관리번호" ) + "]\n" +
                "전문구분 [" + mt.SMT_Get_Data( "전문구분" ) + "]\n" +
                "부가정보 [" + mt.SMT_Get_Data( "부가정보" ) + "]\n" +
                "단말기번호 [" + mt.SMT_Get_Data( "단말기번호" ) + "]\n" +
                "MASTER KEY INDEX [" + mt.SMT_Get_Data( "MASTER KEY INDEX" ) + "]\n" +
                "WORKING KEY [" + mt.SMT_Get_Data( "WORKING KEY" ) + "]\n" +
                "FILLER [" + mt.SMT_Get_Data( "FILLER" ) + "]" );
        // The second exchange is judged by its return value, and a negative value stops the method
        // before anything is saved.
        if( nRtn < 0 )
        {
            Log.e(TAG, "워킹키 다운로드 실패");
            return false;
        }

        // Saves the key index and working key read from mt after the second exchange; later reads
        // of these settings depend on this step having run.
        _operationBL.setDownloadKeyIndex(mt.SMT_Get_Data("MASTER KEY INDEX"));
        _operationBL.setDownloadKeyValue(mt.SMT_Get_Data("WORKING KEY"));

        return true;
    }

    /**
     * Double-checked creation of a plain instance that never runs init, so its services and server
     * list stay null. If this runs first, getInstance(Context) later finds the singleton already
     * set and returns this uninitialized object.
     */
    public static DeviceController getInstance() {
        if (singleton == null) {
            synchronized (DeviceController.class) {
                if (singleton == null) {
                    singleton = new DeviceController();
                }
            }
        }
        return singleton;
    }

    /**
     * Builds the singleton through DeviceController_.getInstance_ and runs init inside the lock.
     * The field is assigned before init, so if init throws, later calls still return the
     * half-initialized instance and never retry init.
     */
    public static DeviceController getInstance(Context context) throws Exception {
        if (singleton == null) {
            synchronized (DeviceController.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = DeviceController_.getInstance_(context);
                    singleton.init(context);
                }
            }
        }
        return singleton;
    }
}
