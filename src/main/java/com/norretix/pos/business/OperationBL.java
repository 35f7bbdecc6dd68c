/*
 * Holds the POS terminal's operating settings. The language code comes from the store operation
 * record fetched through BasBL. Country, theme, sign pad, VAN, terminal, printer, weight, cid and
 * receipt count settings are read and written through a MyPrefs_ preference store.
 * getInstance(Context) creates one shared instance and attaches the preference store to it; the
 * no-argument getInstance only hands that instance back. The constructor fills the static
 * language-to-charset table, so getEncoding finds nothing until an OperationBL has been
 * constructed. Most members are one-line put/get pairs on the preference with the matching name.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.MyPrefs_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.HashMap;

public class OperationBL extends BaseBL{
	
	/**
	 * Must be assigned before any preference accessor runs, because those accessors dereference it
	 * directly. The constructor leaves it unset; getInstance(Context) and OperationBL_.init_
	 * assign it.
	 */
	MyPrefs_ myPrefs;
	/**
	 * Captured once when the object is built and used by setLanguage and getLanguage. The static
	 * getEncoding cannot reach this field, so it calls BasBL.getInstance() itself.
	 */
	private BasBL basBL = BasBL.getInstance();
	/**
	 * volatile so that a thread passing the unlocked null check in getInstance(Context) sees a
	 * fully built instance, with myPrefs already set.
	 */
	private volatile static OperationBL instance;
	
	/**
	 * Keyed by the three-letter language code stored in the store record, with charset names as
	 * values. It is static and shared, and each constructor call puts the same five entries again,
	 * so its contents do not change after the first construction.
	 */
	public static HashMap<String, String> encodingMap = new HashMap<String, String>();
	/**
	 * Falls back to "ENG" when there is no store record or reading it throws; the exception is
	 * only logged. For example, a stored "JPN" gives "Shift_JIS". A code missing from the map
	 * gives null.
	 */
	public static String getEncoding(){
		String language = "ENG";
		try {
			BasD storeSettings = BasBL.getInstance().getStoreOperation();
			if(storeSettings != null)
				language = storeSettings.getData1();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
		// HashMap accepts a null key, so a null data1 also yields null here rather than an
		// exception.
		String encoding =  encodingMap.get(language);
		return encoding;
	}
 
    /**
     * Returns the instance stored by getInstance(Context), which stays null until that method has
     * run.
     */
    public static OperationBL getInstance() {
        if (instance == null) {
            synchronized (OperationBL.class) {
            }
        }
    	return instance;
    }
    
    public static OperationBL getInstance(Context context) {
        if (instance == null) {
            synchronized (OperationBL.class) {
                // Checked again under the lock so that two threads racing past the first check
                // build only one instance.
                if (instance == null) {
                    OperationBL created = new OperationBL(context);   
                    // The preference store is attached before publishing on the next line, so no
                    // caller can receive the shared instance while myPrefs is still unset.
                    created.myPrefs = new MyPrefs_(context);
                    instance = created;
                }
            }
        }
        return instance;
    }
    
	public OperationBL(Context context) {
		super(context);
		
		// ENG and ESP map to the same charset as KOR; only JPN and CHS differ.
		encodingMap.put("ENG","EUC-KR");
		encodingMap.put("KOR","EUC-KR");
		encodingMap.put("JPN","Shift_JIS");
		encodingMap.put("CHS","GB18030");
		encodingMap.put("ESP","EUC-KR");
	}
	
	/**
	 * Writes the code into data1 and persists it with update(). When there is no store record,
	 * nothing is saved and no error is raised.
	 */
	public void setLanguage(String language) throws Exception{
		BasD storeSettings = basBL.getStoreOperation();
		if(storeSettings != null){
			storeSettings.setData1(language);
			storeSettings.update();
		}
	}
	
	/**
	 * Returns "ENG" when no store record exists, matching the default used by getEncoding.
	 */
	public String getLanguage() throws Exception{
		BasD storeSettings = basBL.getStoreOperation();
		if(storeSettings != null)
			return storeSettings.getData1();
		else
			return "ENG";
	}
	
	/**
	 * Maps the five known language codes to two-letter locale codes. Any other code falls through
	 * to "en", for example "FRA" gives "en".
	 */
	public String getLocaleCodeByLanguage() throws Exception{
		String language = getLanguage();
		String localeCode = "en";
		if( language.equals("ENG"))
			localeCode = "en";
		else if( language.equals("KOR") )
			localeCode = "ko";
		else if( language.equals("JPN"))
			localeCode = "ja";
		else if( language.equals("CHS"))
			localeCode = "zh";
		else if( language.equals("ESP") )
			localeCode = "es";
		
		return localeCode;
	}
	
	/**
	 * From here on, each setter writes one preference through MyPrefs_ and the matching getter
	 * returns whatever was last stored there.
	 */
	public void setCountry(String country){
		myPrefs.country().put(country);
	}
	
	public String getCountry(){
		return myPrefs.country().get();
	}
	
	public void setTheme(String theme){
		myPrefs.colorName().put(theme);
	}
	
	public String getTheme(){
		return myPrefs.colorName().get();
	}
	
	public void setDownloadKeyIndex(String keyIndex) {
		myPrefs.downloadKeyIndex().put(keyIndex);
	}
	
	public String getDownloadKeyIndex(){
		return myPrefs.downloadKeyIndex().get();
	}
	
	public void setDownloadKeyValue(String keyValue) {
		myPrefs.downloadKeyValue().put(keyValue);
	}
	
	public String getDownloadKeyValue(){
		return myPrefs.downloadKeyValue().get();
	}

	public void setSignPadUse(boolean use) {
		myPrefs.signPadUse().put(use);
	}
	
	public boolean getSignPadUse(){
		return myPrefs.signPadUse().get();
	}
	
	public void setSignPadType(String type ) {
		myPrefs.signPadName().put(type);
	}
	
	public String getSignPadType(){
		return myPrefs.signPadName().get();
	}
	
	public void setSignPadPortName(String name ) {
		myPrefs.signPadPortName().put(name);
	}
	
	public String getSignPadPortName(){
		return myPrefs.signPadPortName().get();
	}
	
	public void setSignPadSpeed(String speed ) {
		myPrefs.signPadSpeed().put(speed);
	}
	
	public String getSignPadSpeed(){
		return myPrefs.signPadSpeed().get();
	}
	
	public void setVanName(String name) {
		myPrefs.vanName().put(name);
	}
	
	public String getVanName(){
		return myPrefs.vanName().get();
	}
	
	public void setVanServerIP(String ip) {
		myPrefs.vanServerIP().put(ip);
	}
	
	public String getVanServerIP(){
		return myPrefs.vanServerIP().get();
	}
	
	public void setVanServerPort(String port) {
		myPrefs.vanServerPort().put(port);
	}
	
	public String getVanServerPort(){
		return myPrefs.vanServerPort().get();
	}
	
	public void setVanAuthID(String id) {
		myPrefs.vanAuthID().put(id);
	}
	
	public String getVanAuthID(){
		return myPrefs.vanAuthID().get();
	}
	
	public void setTelNumber(String tel) {
		myPrefs.telNumber().put(tel);
	}
	
	public String getTelNumber(){
		return myPrefs.telNumber().get();
	}
	
	public void setTerminalID(String id) {
		myPrefs.terminalID().put(id);
	}
	
	public String getTerminalID(){
		return myPrefs.terminalID().get();
	}
	
	/**
	 * Stored under the isRealServer preference despite the accessor name.
	 */
	public void setisRealMode(boolean mode) {
		myPrefs.isRealServer().put(mode);
	}
	
	public boolean getisRealMode(){
		return myPrefs.isRealServer().get();
	}
	
	public void setCompanyID(String id) {
		myPrefs.companyID().put(id);
	}
	
	public String getCompanyID(){
		return myPrefs.companyID().get();
	}
	
	public void setbluetoothDeviceList(String list) {
		myPrefs.bluetoothDeviceList().put(list);
	}
	
	public String getbluetoothDeviceList(){
		return myPrefs.bluetoothDeviceList().get();
	}
	
	/**
	 * Writes receiptPrinterModel, which getReceiptPrinterModel reads back, even though this
	 * setter's name ends in "Mode".
	 */
	public void setReceiptPrinterMode(String model) {
		myPrefs.receiptPrinterModel().put(model);
	}
	
	public String getReceiptPrinterModel(){
		return myPrefs.receiptPrinterModel().get();
	}
	
	public void setReceiptPrinterType(String type) {
		myPrefs.receiptPrinterType().put(type);
	}
	
	public String getReceiptPrinterType(){
		return myPrefs.receiptPrinterType().get();
	}
	
	public void setReceiptPrinterBluetooth(String device) {
		myPrefs.receiptPrinterBluetooth().put(device);
	}
	
	public String getReceiptPrinterBluetooth(){
		return myPrefs.receiptPrinterBluetooth().get();
	}
	
	public void setReceiptPrinterUSBVId(String vid) {
		myPrefs.receiptPrinterUSBVId().put(vid);
	}
	
	public String getReceiptPrinterUSBVId(){
		return myPrefs.receiptPrinterUSBVId().get();
	}
	
	public void setReceiptPrinterUSBPId(String pid) {
		myPrefs.receiptPrinterUSBPId().put(pid);
	}
	
	public String getReceiptPrinterUSBPId(){
		return myPrefs.receiptPrinterUSBPId().get();
	}
	
	public void setReceiptPrinterUSBBaudRate(String baudRate) {
		myPrefs.receiptPrinterUSBBaudRate().put(baudRate);
	}
	
	/**
	 * Reads the same receiptPrinterUSBBaudRate preference that setReceiptPrinterUSBBaudRate
	 * writes; the extra "V" exists only in this getter's name.
	 */
	public String getReceiptPrinterUSBVBaudRate(){
		return myPrefs.receiptPrinterUSBBaudRate().get();
	}
	
	public void setReceiptPrinterIPIp(String ip){
		myPrefs.receiptPrinterIPIp().put(ip);
	}
	
	public String getReceiptPrinterIPIp(){
		return myPrefs.receiptPrinterIPIp().get();
	}
	
	public void setReceiptPrinterIPPort(String port){
		myPrefs.receiptPrinterIPPort().put(port);
	}
	
	public String getReceiptPrinterIPPort(){
		return myPrefs.receiptPrinterIPPort().get();
	}
	
	public void setReceiptPrinterPort(String port){
		myPrefs.receiptPrinterPort().put(port);
	}
	
	public String getReceiptPrinterPort(){
		return myPrefs.receiptPrinterPort().get();
	}
	
	public void setWeightModel(String model){
		myPrefs.weightModel().put(model);
	}
	
	public String getWeightModel(){
		return myPrefs.weightModel().get();
	}
	
	public void setWeightConnectionType(String type){
		myPrefs.weightConnectionType().put(type);
	}
	
	public String getWeightConnectionType(){
		return myPrefs.weightConnectionType().get();
	}
	
	public void setWeightPort(String port){
		myPrefs.weightPort().put(port);
	}
	
	public String getWeightPort(){
		return myPrefs.weightPort().get();
	}
	
	public void setWeightSpeed(String speed){
		myPrefs.weightSpeed().put(speed);
	}
	
	public String getWeightSpeed(){
		return myPrefs.weightSpeed().get();
	}
	
	public void setWeightAioVid(String vid){
		myPrefs.weightAioVid().put(vid);
	}
	
	public String getWeightAioVid(){
		return myPrefs.weightAioVid().get();
	}
	
	public void setWeightAioPid(String pid){
		myPrefs.weightAioPid().put(pid);
	}
	
	public String getWeightAioPid(){
		return myPrefs.weightAioPid().get();
	}
	
	public void setWeightAioSpeed(String speed){
		myPrefs.weightAioSpeed().put(speed);
	}
	
	public String getWeightAioSpeed(){
		return myPrefs.weightAioSpeed().get();
	}
	
	
	/**
	 * This class only reads the receipt printer use flag and has no setter for it; the order and
	 * kitchen printer use flags below are handled the same way.
	 */
	public boolean getReceiptPrinterUse(){
		return myPrefs.receiptPrinterUse().get();
	}
	
	public void setReceiptPrinterSpeed(String speed){
		myPrefs.receiptPrinterSpeed().put(speed);
	}
	
	public String getReceiptPrinterSpeed(){
		return myPrefs.receiptPrinterSpeed().get();
	}
	
	public boolean getOrderPrinterUse(){
		return myPrefs.orderPrinterUse().get();
	}
	
	public void setOrderPrinterModel(String model){
		myPrefs.orderPrinterModel().put(model);
	}
	
	public void setOrderPrinterType(String type){
		myPrefs.orderPrinterType().put(type);
	}
	
	public void setOrderPrinterBluetooth(String device){
		myPrefs.orderPrinterBluetooth().put(device);
	}
	
	public String getOrderPrinterBluetooth(){
		return myPrefs.orderPrinterBluetooth().get();
	}
	
	public void setOrderPrinterUSBVId(String vid) {
		myPrefs.orderPrinterUSBVId().put(vid);
	}
	
	public String getOrderPrinterUSBVId(){
		return myPrefs.orderPrinterUSBVId().get();
	}
	
	public void setOrderPrinterUSBPId(String pid) {
		myPrefs.orderPrinterUSBPId().put(pid);
	}
	
	public String getOrderPrinterUSBPId(){
		return myPrefs.orderPrinterUSBPId().get();
	}
	
	public void setOrderPrinterUSBBaudRate(String baudRate) {
		myPrefs.orderPrinterUSBBaudRate().put(baudRate);
	}
	
	/**
	 * Pairs with setOrderPrinterUSBBaudRate; both use orderPrinterUSBBaudRate.
	 */
	public String getOrderPrinterUSBVBaudRate(){
		return myPrefs.orderPrinterUSBBaudRate().get();
	}
	
	public String getOrderPrinterType(){
		return myPrefs.orderPrinterType().get();
	}
	
	public String getOrderPrinterModel(){
		return myPrefs.orderPrinterModel().get();
	}
	
	public void setOrderPrinterIPIp(String ip){
		myPrefs.orderPrinterIPIp().put(ip);
	}
	
	public String getOrderPrinterIPIp(){
		return myPrefs.orderPrinterIPIp().get();
	}
	
	public void setOrderPrinterIPPort(String port){
		myPrefs.orderPrinterIPPort().put(port);
	}
	
	public String getOrderPrinterIPPort(){
		return myPrefs.orderPrinterIPPort().get();
	}
	
	public void setOrderPrinterPort(String port){
		myPrefs.orderPrinterPort().put(port);
	}
	
	public String getOrderPrinterPort(){
		return myPrefs.orderPrinterPort().get();
	}
	
	public void setOrderPrinterSpeed(String speed){
		myPrefs.orderPrinterSpeed().put(speed);
	}
	
	public String getOrderPrinterSpeed(){
		return myPrefs.orderPrinterSpeed().get();
	}
	
	public boolean getKitchenPrinterUse(){
		return myPrefs.kitchenPrinterUse().get();
	}
	
	public void setKitchenPrinterModel(String model){
		myPrefs.kitchenPrinterModel().put(model);
	}
	
	public void setKitchenPrinterType(String type){
		myPrefs.kitchenPrinterType().put(type);
	}
	
	public void setKitchenPrinterBluetooth(String device){
		myPrefs.kitchenPrinterBluetooth().put(device);
	}
	
	public String getKitchenPrinterBluetooth(){
		return myPrefs.kitchenPrinterBluetooth().get();
	}
	
	public void setKitchenPrinterUSBVId(String vid) {
		myPrefs.kitchenPrinterUSBVId().put(vid);
	}
	
	public String getKitchenPrinterUSBVId(){
		return myPrefs.kitchenPrinterUSBVId().get();
	}
	
	public void setKitchenPrinterUSBPId(String pid) {
		myPrefs.kitchenPrinterUSBPId().put(pid);
	}
	
	public String getKitchenPrinterUSBPId(){
		return myPrefs.kitchenPrinterUSBPId().get();
	}
	
	public void setKitchenPrinterUSBBaudRate(String baudRate) {
		myPrefs.kitchenPrinterUSBBaudRate().put(baudRate);
	}
	
	/**
	 * Pairs with setKitchenPrinterUSBBaudRate; both use kitchenPrinterUSBBaudRate.
	 */
	public String getKitchenPrinterUSBVBaudRate(){
		return myPrefs.kitchenPrinterUSBBaudRate().get();
	}
	
	public String getKitchenPrinterType(){
		return myPrefs.kitchenPrinterType().get();
	}
	
	public String getKitchenPrinterModel(){
		return myPrefs.kitchenPrinterModel().get();
	}
	
	public void setKitchenPrinterIPIp(String ip){
		myPrefs.kitchenPrinterIPIp().put(ip);
	}
	
	public String getKitchenPrinterIPIp(){
		return myPrefs.kitchenPrinterIPIp().get();
	}
	
	public void setKitchenPrinterIPPort(String port){
		myPrefs.kitchenPrinterIPPort().put(port);
	}
	
	public String getKitchenPrinterIPPort(){
		return myPrefs.kitchenPrinterIPPort().get();
	}
	
	public void setKitchenPrinterPort(String port){
		myPrefs.kitchenPrinterPort().put(port);
	}
	
	public String getKitchenPrinterPort(){
		return myPrefs.kitchenPrinterPort().get();
	}
	
	public void setKitchenPrinterSpeed(String speed){
		myPrefs.kitchenPrinterSpeed().put(speed);
	}
	
	public String getKitchenPrinterSpeed(){
		return myPrefs.kitchenPrinterSpeed().get();
	}

	/**
	 * The count is stored as a string; getCustomerReceiptCount supplies the default when it is
	 * empty.
	 */
	public void setCustomerReceiptCount(String count) {
		myPrefs.customerReceiptCount().put(count);
	}
	public void setCidType(String type){
		myPrefs.cidType().put(type);
	}
	
	public String getCidType(){
		return myPrefs.cidType().get();
	}

	public void setCidPort(String type){
		myPrefs.cidPort().put(type);
	}
	
	public String getCidPort(){
		return myPrefs.cidPort().get();
	}
	
	public void setCidPortSpeed(String type){
		myPrefs.cidPortSpeed().put(type);
	}
	
	public String getCidPortSpeed(){
		return myPrefs.cidPortSpeed().get();
	}
	

	/**
	 * The stored value first goes through NumberConvertUtil.convertNullValue. If the result is an
	 * empty string, "1" is returned, so an empty stored count prints one customer receipt. Any
	 * non-empty string, such as "2", is returned unchanged and is not checked to be a number.
	 */
	public String getCustomerReceiptCount() {
		String rValue = NumberConvertUtil.convertNullValue( myPrefs.customerReceiptCount().get() );
		if(rValue.equals(""))
			rValue = "1";
		return rValue;
		
	}

	public void setMerchantReceiptCount(String count) {
		myPrefs.merchantReceiptCount().put(count);
	}
	
	/**
	 * Same rule as getCustomerReceiptCount, applied to the merchant count: an empty converted
	 * value gives "1".
	 */
	public String getMerchantReceiptCount() {
		String rValue = NumberConvertUtil.convertNullValue( myPrefs.merchantReceiptCount().get() );
		if(rValue.equals(""))
			rValue = "1";
		return rValue;
		
	}
}
