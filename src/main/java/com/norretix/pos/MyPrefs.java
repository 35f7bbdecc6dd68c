/*
 * Declares the stored settings the app reads through MyPrefs_, one method per value. They cover
 * the van* connection, the cid* device, the signature pad, the kitchen, order and receipt
 * printers, and the weighing scale. Also included are store and POS identity, license and server
 * addresses, sync state, and display options such as language, color, font size and background
 * values.
 */
package com.norretix.pos;

/**
 * Shared Preference 값 목록입니다.
 * 구현 클래스 MyPrefs_ 는 DefaultApp 에서 사용합니다.
 */
public interface MyPrefs {
    String vanName();

    String cidType();

    boolean cidUse();

    String cidPort();

    String cidPortSpeed();

    String mainPosUrl();

    String productKey();

    boolean isRealServer();

    String vanAuthID();

    String vanServerIP();

    /**
     * Ports, speeds and baud rates here and below are held as strings, so readers must parse them
     * before use.
     */
    String vanServerPort();

    String signPadName();

    String signPadPortName();

    String signPadSpeed();

    boolean signPadUse();

    String licenseKey();

    String companyID();

    String posID();

    String storeCode();

    String operationMODE();

    String bluetoothDeviceList();

    String telNumber();

    boolean isRegPosInfo();

    String posMODE();

    String serverUrl();

    boolean isEnableSendingReceiptEMail();//이메일 영수증 발송 설정 여부

    boolean isEnableSignature();

    /**
     * Kitchen, order and receipt printers each have the same connection set: USB vendor and
     * product id, baud rate, IP and port, Bluetooth device, port, model and speed, plus a Use
     * flag.
     */
    String kitchenPrinterUSBVId();

    String kitchenPrinterUSBPId();

    String kitchenPrinterUSBBaudRate();

    String kitchenPrinterIPIp();

    String kitchenPrinterIPPort();

    String kitchenPrinterBluetooth();

    String kitchenPrinterType();

    String kitchenPrinterModel();

    String orderPrinterType();

    String receiptPrinterType();

    String kitchenPrinterSpeed();

    String kitchenPrinterPort();

    String terminalID();

    boolean summaryReceiptCheck();

    int backGround1();

    int backGround2();

    int backGround3();

    /**
     * Receipt copy counts are strings as well, not ints.
     */
    String customerReceiptCount();

    String merchantReceiptCount();

    /*비상출입코드 */
    String downloadKeyIndex();

    String downloadKeyValue();

    boolean isKitchenPrint();

    boolean voidKitchenPrintCheck();

    boolean isCheckPrint();

    /*다국어 추가*/
    String language();

    String colorName();

    int fontSize(); //폰트 사이즈

    //주문용 프린터 필드 추가
    boolean orderPrinterUse();

    String orderPrinterUSBVId();

    String orderPrinterUSBPId();

    String orderPrinterUSBBaudRate();

    String orderPrinterIPIp();

    String orderPrinterIPPort();

    String orderPrinterBluetooth();

    String orderPrinterPort();

    String orderPrinterModel();

    String orderPrinterSpeed();

    //영수증 프린터 필드 추가
    boolean receiptPrinterUse();

    String receiptPrinterUSBVId();

    String receiptPrinterUSBPId();

    String receiptPrinterUSBBaudRate();

    String receiptPrinterIPIp();

    String receiptPrinterIPPort();

    String receiptPrinterBluetooth();

    String receiptPrinterPort();

    String receiptPrinterModel();

    String receiptPrinterSpeed();

    boolean kitchenPrinterUse();

    long lastSyncDate();

    //멤버쉽 선택
    String membershipUseYN();

    /**
     * Scale values come in two sets, the weightAio* values and the weightPort, weightSpeed and
     * weightModel trio, with weightConnectionType stored alongside them.
     */
    String weightConnectionType();

    String weightAioSpeed();

    String weightAioVid();

    String weightAioPid();

    // 무게 진열대 관련
    String weightPort();

    String weightSpeed();

    String weightModel();

    boolean dataSync();

    String country();
}
