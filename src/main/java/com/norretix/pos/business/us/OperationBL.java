/*
 * Keeps the terminal's operation settings behind one shared instance. The language code lives in
 * the data1 field of the store-operation record reached through BasBL. Device and connection
 * settings are read and written through the MyPrefs_ object, one key per value. These cover
 * country, theme, download key, sign pad, VAN server, the receipt, order and kitchen printers, the
 * scale, Cid settings and receipt counts. getInstance(Context) creates the instance and wires
 * myPrefs, which every preference accessor needs first. The constructor fills the static
 * encodingMap, and the static getEncoding turns the stored language code into a character-set
 * name, for example "JPN" into "Shift_JIS".
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.HashMap;

public class OperationBL extends BaseBL {
	/**
	 * Volatile, so a thread that sees a non-null reference in the unlocked check of
	 * getInstance(Context) also sees the fields set before it was published, including myPrefs.
	 */
	private static volatile OperationBL instance;
	/**
	 * Maps a language code to a charset name and is shared by all instances and static callers; it
	 * stays empty until the first constructor call fills it, so getEncoding returns null before
	 * then.
	 */
	public static HashMap<String, String> encodingMap = new HashMap<>();
	/**
	 * Fetched once when the instance is built; setLanguage and getLanguage go through it, whereas
	 * getEncoding asks BasBL.getInstance() anew on each call.
	 */
	private BasBL basBL = BasBL.getInstance();

	/**
	 * Static, so it can be called without an instance, but it still depends on encodingMap having
	 * been filled by a constructor.
	 */
	public static String getEncoding(){
		// Fallback used when there is no store-operation record or the lookup throws; such an
		// exception is printed and swallowed here, unlike getLanguage, which lets it propagate.
		String language = "ENG";

		try {
			BasD StoreBasD = BasBL.getInstance().getStoreOperation();
			if (StoreBasD != null)
				language = StoreBasD.getData1();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null for a code with no entry or a null data1 value; e.g. "KOR" gives "EUC-KR",
		// but an unlisted "FRA" gives null.
		return encodingMap.get(language);
	}

	/**
	 * Returns the shared instance without creating it, so the result is null until
	 * getInstance(Context) has run once.
	 */
	public static OperationBL getInstance() {
		if (instance == null) {
			synchronized (OperationBL.class) {
			}
		}
		return instance;
	}

	/**
	 * Double-checked creation: the second null test inside the lock stops two threads that both
	 * passed the first test from building two instances.
	 */
	public static OperationBL getInstance(Context context) {
		if (instance == null) {
			synchronized (OperationBL.class) {
				if (instance == null) {
					// myPrefs is set on the local object before it is assigned to instance, so no
					// caller can obtain the shared instance while myPrefs is still null.
					OperationBL created = new OperationBL(context);
					created.myPrefs = new MyPrefs_(context);
					instance = created;
				}
			}
		}
		return instance;
	}

	/**
	 * Does not set myPrefs; code that constructs an instance directly must assign it, as
	 * getInstance(Context) and OperationBL_ do, before calling any preference accessor.
	 */
	public OperationBL(Context context) {
		super(context);
		// Rewrites the same five static entries on each construction; HashMap.put replaces
		// existing values, so building several instances leaves the map unchanged. ENG, KOR and
		// ESP share EUC-KR.
		encodingMap.put("ENG", "EUC-KR");
		encodingMap.put("KOR", "EUC-KR");
		encodingMap.put("JPN", "Shift_JIS");
		encodingMap.put("CHS", "GB18030");
		encodingMap.put("ESP", "EUC-KR");
	}
	
	/**
	 * Preference store behind every setting accessor below; it is package-private so that
	 * getInstance(Context) and the OperationBL_ subclass can assign it.
	 */
	MyPrefs_ myPrefs;

	/**
	 * Writes the code into data1 of the store-operation record and persists it with update(); with
	 * no record, nothing is stored and no error is raised, so getLanguage keeps returning "ENG".
	 */
	public void setLanguage(String language) throws Exception{
		BasD storeOperation = basBL.getStoreOperation();
		if(storeOperation!=null){
			storeOperation.setData1(language);
			storeOperation.update();
		}
	}

	/**
	 * Uses the same source as getEncoding, but returns the raw code and lets lookup exceptions
	 * propagate; a record whose data1 is null yields null rather than "ENG".
	 */
	public String getLanguage() throws Exception{
		String language = "ENG";
		BasD storeOperation = basBL.getStoreOperation();
		if(storeOperation!=null){
			language = storeOperation.getData1();
		}
		return language;
	}
	
	/**
	 * From here on, most setter and getter pairs map one value to one preference key through put
	 * and get; nothing is validated or parsed, so ports, speeds and IDs stay strings exactly as
	 * given.
	 */
	public void setCountry(String country) {
		myPrefs.country().put(country);
	}
	
	public String getCountry() {
		return myPrefs.country().get();
	}
	
	public void setTheme(String theme) {
		myPrefs.colorName().put(theme);
	}
	
	public String getTheme() {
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
	
	// Signpad
	public void setSignPadUse(boolean use) {
		// Boolean settings such as this one and isRealServer are stored with put and get on
		// primitive booleans, so no string conversion is involved.
		myPrefs.signPadUse().put(use);
	}
	
	public boolean getSignPadUse(){
		return myPrefs.signPadUse().get();
	}
	
	public void setSignPadType(String signPadName) {
		myPrefs.signPadName().put(signPadName);
	}
	
	public String getSignPadType(){
		return myPrefs.signPadName().get();
	}
	
	public void setSignPadPortName(String signPadPortName) {
		myPrefs.signPadPortName().put(signPadPortName);
	}
	
	public String getSignPadPortName(){
		return myPrefs.signPadPortName().get();
	}
	
	public void setSignPadSpeed(String signPadSpeed) {
		myPrefs.signPadSpeed().put(signPadSpeed);
	}
	
	public String getSignPadSpeed(){
		return myPrefs.signPadSpeed().get();
	}
	
	public void setVanName(String vanName) {
		myPrefs.vanName().put(vanName);
	}
	
	public String getVanName() {
		return myPrefs.vanName().get();
	}
	
	// VAN
	public void setVanServerIP(String vanServerIP) {
		myPrefs.vanServerIP().put(vanServerIP);
	}
	
	public String getVanServerIP() {
		return myPrefs.vanServerIP().get();
	}
	
	public void setVanServerPort(String vanServerPort) {
		myPrefs.vanServerPort().put(vanServerPort);
	}
	
	public String getVanServerPort() {
		return myPrefs.vanServerPort().get();
	}

	public void setVanAuthID(String vanAuthID) {
		myPrefs.vanAuthID().put(vanAuthID);
	}

	public String getVanAuthID() {
		return myPrefs.vanAuthID().get();
	}

	public void setTelNumber(String telNumber) {
		myPrefs.telNumber().put(telNumber);
	}

	public String getTelNumber() {
		return myPrefs.telNumber().get();
	}

	public void setTerminalID(String terminalID) {
		myPrefs.terminalID().put(terminalID);
	}

	public String getTerminalID() {
		return myPrefs.terminalID().get();
	}

	/**
	 * The flag is stored under the isRealServer key, whose name differs from the accessor name.
	 */
	public void setisRealMode(boolean isRealMode){
		myPrefs.isRealServer().put(isRealMode);
	}
	public boolean getisRealMode(){
		return myPrefs.isRealServer().get();
	}


	//Company ID
	public void setCompanyID(String companyID) {
		myPrefs.companyID().put(companyID);
	}
	
	public String getCompanyID() {
		return myPrefs.companyID().get();
	}
	
	/**
	 * Stores all the addresses as one string; nothing here splits it, so any separator or format
	 * is left to the callers.
	 */
	public void setbluetoothDeviceList(String addresses) {
		myPrefs.bluetoothDeviceList().put(addresses);
	}
	
	public String getbluetoothDeviceList() {
		return myPrefs.bluetoothDeviceList().get();
	}
	
	//Receipt Printer
	
	public void setReceiptPrinterMode(String model) {
		// Writes the receiptPrinterModel key, the same key that getReceiptPrinterModel reads.
		myPrefs.receiptPrinterModel().put(model);
	}
	
	public String getReceiptPrinterModel() {
		return myPrefs.receiptPrinterModel().get();
	}
	
	public void setReceiptPrinterType(String type) {
		myPrefs.receiptPrinterType().put(type);
	}
	
	public String getReceiptPrinterType() {
		return myPrefs.receiptPrinterType().get();
	}
	
	/**
	 * The receipt, order and kitchen printers each keep their own bluetooth, USB vid/pid/baud,
	 * IP/port, port and speed keys, so changing one printer's connection never alters another's.
	 */
	public void setReceiptPrinterBluetooth(String bluetoothAdress) {
		myPrefs.receiptPrinterBluetooth().put(bluetoothAdress);
	}
	
	public String getReceiptPrinterBluetooth() {
		return myPrefs.receiptPrinterBluetooth().get();
	}
	//Receipt Printer
	public void setReceiptPrinterUSBVId(String vid) {
		myPrefs.receiptPrinterUSBVId().put(vid);
	}
	
	public String getReceiptPrinterUSBVId() {
		return myPrefs.receiptPrinterUSBVId().get();
	}
	
	public void setReceiptPrinterUSBPId(String pid) {
		myPrefs.receiptPrinterUSBPId().put(pid);
	}
	
	public String getReceiptPrinterUSBPId() {
		return myPrefs.receiptPrinterUSBPId().get();
	}
	
	public void setReceiptPrinterUSBBaudRate(String baudRate) {
		myPrefs.receiptPrinterUSBBaudRate().put(baudRate);
	}
	
	/**
	 * Reads receiptPrinterUSBBaudRate, the key written by setReceiptPrinterUSBBaudRate.
	 */
	public String getReceiptPrinterUSBVBaudRate() {
		return myPrefs.receiptPrinterUSBBaudRate().get();
	}
	
	//Receipt Printer
	public void setReceiptPrinterIPIp(String ip) {
		myPrefs.receiptPrinterIPIp().put(ip);
	}
	
	public String getReceiptPrinterIPIp() {
		return myPrefs.receiptPrinterIPIp().get();
	}
	
	public void setReceiptPrinterIPPort(String port) {
		myPrefs.receiptPrinterIPPort().put(port);
	}
	
	public String getReceiptPrinterIPPort() {
		return myPrefs.receiptPrinterIPPort().get();
	}
	

	//Receipt Printer
	
	public void setReceiptPrinterPort(String port) {
		myPrefs.receiptPrinterPort().put(port);
	}
	
	public String getReceiptPrinterPort() {
		return myPrefs.receiptPrinterPort().get();
	}
	
	//Weight
	public void setWeightModel(String model) {
		// The scale keeps separate keys for a plain port and speed connection and for the Aio vid,
		// pid and speed values; callers decide which set applies, since nothing here does.
		myPrefs.weightModel().put(model);
	}
	public String getWeightModel() {
		return myPrefs.weightModel().get();
	}
	
	public void setWeightConnectionType(String connectionType) {
		myPrefs.weightConnectionType().put(connectionType);
	}
	
	public String getWeightConnectionType() {
		return myPrefs.weightConnectionType().get();
	}
	
	public void setWeightPort(String port) {
		myPrefs.weightPort().put(port);
	}
	
	public String getWeightPort() {
		return myPrefs.weightPort().get();
	}
	
	public void setWeightSpeed(String speed) {
		myPrefs.weightSpeed().put(speed);
	}
	
	public String getWeightSpeed() {
		return myPrefs.weightSpeed().get();
	}
	
	public void setWeightAioVid(String vid) {
		myPrefs.weightAioVid().put(vid);
	}
	
	public String getWeightAioVid() {
		return myPrefs.weightAioVid().get();
	}
	
	public void setWeightAioPid(String pid) {
		myPrefs.weightAioPid().put(pid);
	}
	
	public String getWeightAioPid() {
		return myPrefs.weightAioPid().get();
	}
	
	public void setWeightAioSpeed(String speed) {
		myPrefs.weightAioSpeed().put(speed);
	}
	
	public String getWeightAioSpeed() {
		return myPrefs.weightAioSpeed().get();
	}
	
	
	//Receipt Printer
	public boolean getReceiptPrinterUse() {
		return myPrefs.receiptPrinterUse().get();
	}
	
	public void setReceiptPrinterSpeed(String speed) {
		myPrefs.receiptPrinterSpeed().put(speed);
	}
	
	public String getReceiptPrinterSpeed() {
		return myPrefs.receiptPrinterSpeed().get();
	}
	
	//Order Printer
	public boolean getOrderPrinterUse() {
		return myPrefs.orderPrinterUse().get();
	}
	
	public void setOrderPrinterModel(String model) {
		myPrefs.orderPrinterModel().put(model);
	}
	
	public void setOrderPrinterType(String type) {
		myPrefs.orderPrinterType().put(type);
	}
	
	public void setOrderPrinterBluetooth(String bluetoothAdress) {
		myPrefs.orderPrinterBluetooth().put(bluetoothAdress);
	}
	
	public String getOrderPrinterBluetooth() {
		return myPrefs.orderPrinterBluetooth().get();
	}
	
	//Order Printer

	public void setOrderPrinterUSBVId(String vid) {
		myPrefs.orderPrinterUSBVId().put(vid);
	}
	
	public String getOrderPrinterUSBVId() {
		return myPrefs.orderPrinterUSBVId().get();
	}
	
	public void setOrderPrinterUSBPId(String pid) {
		myPrefs.orderPrinterUSBPId().put(pid);
	}
	
	public String getOrderPrinterUSBPId() {
		return myPrefs.orderPrinterUSBPId().get();
	}
	
	public void setOrderPrinterUSBBaudRate(String baudRate) {
		myPrefs.orderPrinterUSBBaudRate().put(baudRate);
	}
	
	public String getOrderPrinterUSBVBaudRate() {
		return myPrefs.orderPrinterUSBBaudRate().get();
	}
	
	public String getOrderPrinterType() {
		return myPrefs.orderPrinterType().get();
	}

	public String getOrderPrinterModel() {
		return myPrefs.orderPrinterModel().get();
	}
	
	//Order Printer Network
	
	public void setOrderPrinterIPIp(String ip) {
		myPrefs.orderPrinterIPIp().put(ip);
	}
	
	public String getOrderPrinterIPIp() {
		return myPrefs.orderPrinterIPIp().get();
	}
	
	public void setOrderPrinterIPPort(String port) {
		myPrefs.orderPrinterIPPort().put(port);
	}
	
	public String getOrderPrinterIPPort() {
		return myPrefs.orderPrinterIPPort().get();
	}
	

	//Order Printer
	
	public void setOrderPrinterPort(String port) {
		myPrefs.orderPrinterPort().put(port);
	}
	
	public String getOrderPrinterPort() {
		return myPrefs.orderPrinterPort().get();
	}
	
	//Order Printer
	public void setOrderPrinterSpeed(String speed) {
		myPrefs.orderPrinterSpeed().put(speed);
	}
	
	public String getOrderPrinterSpeed() {
		return myPrefs.orderPrinterSpeed().get();
	}
	
	//Kitchen Printer
	public boolean getKitchenPrinterUse() {
		return myPrefs.kitchenPrinterUse().get();
	}
	
	public void setKitchenPrinterModel(String model) {
		myPrefs.kitchenPrinterModel().put(model);
	}
	
	public void setKitchenPrinterType(String type) {
		myPrefs.kitchenPrinterType().put(type);
	}
	
	public void setKitchenPrinterBluetooth(String bluetoothAdress) {
		myPrefs.kitchenPrinterBluetooth().put(bluetoothAdress);
	}
	
	public String getKitchenPrinterBluetooth() {
		return myPrefs.kitchenPrinterBluetooth().get();
	}
	

	//Kitchen Printer
	public void setKitchenPrinterUSBVId(String vid) {
		myPrefs.kitchenPrinterUSBVId().put(vid);
	}
	
	public String getKitchenPrinterUSBVId() {
		return myPrefs.kitchenPrinterUSBVId().get();
	}
	
	public void setKitchenPrinterUSBPId(String pid) {
		myPrefs.kitchenPrinterUSBPId().put(pid);
	}
	
	public String getKitchenPrinterUSBPId() {
		return myPrefs.kitchenPrinterUSBPId().get();
	}
	
	//Kitchen Printer
	public void setKitchenPrinterUSBBaudRate(String baudRate) {
		myPrefs.kitchenPrinterUSBBaudRate().put(baudRate);
	}
	
	public String getKitchenPrinterUSBVBaudRate() {
		return myPrefs.kitchenPrinterUSBBaudRate().get();
	}
	
	public String getKitchenPrinterType() {
		return myPrefs.kitchenPrinterType().get();
	}
	
	public String getKitchenPrinterModel() {
		return myPrefs.kitchenPrinterModel().get();
	}
	
	//Kitchen Printer
	
	public void setKitchenPrinterIPIp(String ip) {
		myPrefs.kitchenPrinterIPIp().put(ip);
	}
	
	public String getKitchenPrinterIPIp() {
		return myPrefs.kitchenPrinterIPIp().get();
	}
	
	//Kitchen Printer
	
	public void setKitchenPrinterIPPort(String port) {
		myPrefs.kitchenPrinterIPPort().put(port);
	}
	
	public String getKitchenPrinterIPPort() {
		return myPrefs.kitchenPrinterIPPort().get();
	}
	

	//Kitchen Printer
	
	public void setKitchenPrinterPort(String port) {
		myPrefs.kitchenPrinterPort().put(port);
	}
	
	public String getKitchenPrinterPort() {
		return myPrefs.kitchenPrinterPort().get();
	}
	
	//Kitchen Printer
	public void setKitchenPrinterSpeed(String speed) {
		myPrefs.kitchenPrinterSpeed().put(speed);
	}
	
	public String getKitchenPrinterSpeed() {
		return myPrefs.kitchenPrinterSpeed().get();
	}

	
	// Customer Receipt Count
	public void setCustomerReceiptCount(String strCustomerReceiptCount) {
		// Stored as a string; getCustomerReceiptCount substitutes "1" when the converted stored
		// value is empty.
		myPrefs.customerReceiptCount().put(strCustomerReceiptCount);
	}

	// Cid Type
	public void setCidType(String type){
		// The Cid type, port and port speed are three independent string keys, read and written
		// without conversion.
		myPrefs.cidType().put(type);
	}
	public String getCidType(){
		return myPrefs.cidType().get();
	}

	public void setCidPort(String port){
		myPrefs.cidPort().put(port);
	}
	public String getCidPort(){
		return myPrefs.cidPort().get();
	}

	public void setCidPortSpeed(String speed){
		myPrefs.cidPortSpeed().put(speed);
	}
	public String getCidPortSpeed(){
		return myPrefs.cidPortSpeed().get();
	}

	/**
	 * The stored value passes through NumberConvertUtil.convertNullValue before the empty test; a
	 * stored "" becomes "1", while "2" comes back unchanged. The value is not checked to be
	 * numeric.
	 */
	public String getCustomerReceiptCount() {
		String strReceiptCount = NumberConvertUtil.convertNullValue(myPrefs.customerReceiptCount().get());
		if(strReceiptCount.equals("")){
			strReceiptCount = "1";
		}
		return strReceiptCount;
	}

	// Merchant Receipt Count
	public void setMerchantReceiptCount(String strMerchantReceiptCount) {
		myPrefs.merchantReceiptCount().put(strMerchantReceiptCount);
	}
	/**
	 * Applies the same defaulting as getCustomerReceiptCount to the merchantReceiptCount key, so
	 * an empty result is reported as "1".
	 */
	public String getMerchantReceiptCount() {
		String strReceiptCount = NumberConvertUtil.convertNullValue(myPrefs.merchantReceiptCount().get());

		if(strReceiptCount.equals("")){
			strReceiptCount = "1";
		}
		return strReceiptCount;
	}
}
