/*
 * Gives typed, named access to one Android SharedPreferences file called "MyPrefs" that holds the
 * point-of-sale terminal's settings: display colours, registration and server details, payment
 * terminal values, sign pad, three printer groups, a scale, and CID options. Reads go through
 * MyPrefs_. Each of its methods pairs a key with a type and a default and returns a field wrapper.
 * Writes go through the MyPrefsEditor_ that edit() returns, whose methods return editor fields
 * keyed by the same strings. Both sides share one SharedPreferences instance, so a value put and
 * applied through the editor is what the matching reader returns afterwards, provided the key text
 * and value type agree on both sides, which nothing here checks.
 */
package com.norretix.pos;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Extends the AndroidAnnotations SharedPreferencesHelper, which keeps the SharedPreferences passed
 * to its constructor and supplies the stringField, intField, booleanField and longField factories;
 * every reader method below is a one-line call to one of them with a key and a default.
 */
public final class MyPrefs_
  extends SharedPreferencesHelper
{
  
  public MyPrefs_(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; getSharedPreferences
    // returns the same instance for the same name within a process, so separate MyPrefs_ objects
    // all see the same values.
    super(context.getSharedPreferences("MyPrefs", 0));
  }
  
  public MyPrefsEditor_ edit() {
    // Hands the editor this helper's own SharedPreferences; puts made through it are not stored
    // until its apply() is called, and an editor dropped without apply() leaves the file
    // unchanged.
    return new MyPrefsEditor_(getSharedPreferences());
  }
  
  public StringPrefField colorName() {
    // The default "blueExt" is only what get() returns while the key is absent; it is not written
    // to the file, so an existence check on the key still reports none until something is put.
    return stringField("colorName", "blueExt");
  }
  
  /**
   * The three background values are ints with defaults 0, 8 and 0; if a value of another type were
   * ever stored under one of these keys, the int read would throw ClassCastException from
   * SharedPreferences.
   */
  public IntPrefField backGround1() {
    return intField("backGround1", 0);
  }
  
  /**
   * Default 8 differs from its two neighbours, so an unset backGround2 does not read as 0 the way
   * backGround1 and backGround3 do.
   */
  public IntPrefField backGround2() {
    return intField("backGround2", 8);
  }
  
  public IntPrefField backGround3() {
    return intField("backGround3", 0);
  }
  
  /**
   * Defaults to false, so sync reads as off until something stores true.
   */
  public BooleanPrefField dataSync() {
    return booleanField("dataSync", false);
  }

  /**
   * The int literal -1 widens to the long default -1L; get() yields -1 while the key is absent, so
   * a stored -1 cannot be told apart from an unset key by get() alone.
   */
  public LongPrefField lastSyncDate()  { return longField("lastSyncDate", -1);  }
  // POS 등록정보 미등록상태(false)
  public BooleanPrefField isRegPosInfo() {
    // Reading the default does not store it, so this reports false both when false was stored and
    // when nothing was ever stored.
    return booleanField("isRegPosInfo", false);
  }
  
  public StringPrefField posMODE() {
    // posMODE and operationMODE are separate keys: the first falls back to the text
    // "OPER_MODE_COMMERCIAL", the second to an empty string, so an unset operationMODE never
    // equals a non-empty mode name.
    return stringField("posMODE", "OPER_MODE_COMMERCIAL");
  }
  
  public StringPrefField operationMODE() {
    return stringField("operationMODE", "");
  }
  
  public StringPrefField language() {
    // Language and country fall back to "ENG" and "US" as plain strings; nothing here checks
    // stored text against any list of codes.
    return stringField("language", "ENG");
  }
  
  public StringPrefField country() {
    return stringField("country", "US");
  }
  
  public StringPrefField posID() {
    // This and the registration, server, key and payment-terminal values below all default to "",
    // so an unset key reads as an empty string rather than null and an emptiness check is how to
    // tell unset from set.
    return stringField("posID", "");
  }
  
  public StringPrefField storeCode() {
    return stringField("storeCode", "");
  }
  
  public StringPrefField companyID() {
    return stringField("companyID", "");
  }
  
  public StringPrefField telNumber() {
    return stringField("telNumber", "");
  }
  
  public StringPrefField serverUrl() {
    return stringField("serverUrl", "");
  }
  
  public StringPrefField productKey() {
    return stringField("productKey", "");
  }
  
  public StringPrefField licenseKey() {
    return stringField("licenseKey", "");
  }
  
  public StringPrefField mainPosUrl() {
    return stringField("mainPosUrl", "");
  }
  
  public StringPrefField vanName() {
    return stringField("vanName", "");
  }
  
  public StringPrefField vanServerIP() {
    return stringField("vanServerIP", "");
  }
  
  public StringPrefField vanServerPort() {
    // The port is kept as text; anything needing a number must parse it, and the empty default is
    // not a valid integer.
    return stringField("vanServerPort", "");
  }
  
  public StringPrefField terminalID() {
    return stringField("terminalID", "");
  }
  
  public StringPrefField downloadKeyIndex() {
    return stringField("downloadKeyIndex", "");
  }
  
  public StringPrefField downloadKeyValue() {
    return stringField("downloadKeyValue", "");
  }
  
  public BooleanPrefField isRealServer() {
    // Defaults to false, so until true is stored this reads as off.
    return booleanField("isRealServer", false);
  }
  
  public StringPrefField vanAuthID() {
    return stringField("vanAuthID", "");
  }
  
  public BooleanPrefField signPadUse() {
    // Sign pad use defaults to true while the three printer use flags below default to false, so
    // with nothing stored the sign pad reads as on and every printer as off.
    return booleanField("signPadUse", true);
  }
  
  public StringPrefField signPadName() {
    return stringField("signPadName", "");
  }
  
  public StringPrefField signPadSpeed() {
    return stringField("signPadSpeed", "");
  }
  
  public StringPrefField signPadPortName() {
    return stringField("signPadPortName", "");
  }
  
  public BooleanPrefField receiptPrinterUse() {
    return booleanField("receiptPrinterUse", false);
  }
  
  public BooleanPrefField orderPrinterUse() {
    return booleanField("orderPrinterUse", false);
  }
  
  public BooleanPrefField kitchenPrinterUse() {
    return booleanField("kitchenPrinterUse", false);
  }
  
  public StringPrefField bluetoothDeviceList() {
    return stringField("bluetoothDeviceList", "");
  }
  
  public StringPrefField receiptPrinterModel() {
    return stringField("receiptPrinterModel", "");
  }
  
  public StringPrefField receiptPrinterType() {
    return stringField("receiptPrinterType", "");
  }
  
  public StringPrefField receiptPrinterIPIp() {
    return stringField("receiptPrinterIPIp", "");
  }
  
  public StringPrefField receiptPrinterIPPort() {
    return stringField("receiptPrinterIPPort", "");
  }
  
  public StringPrefField receiptPrinterBluetooth() {
    return stringField("receiptPrinterBluetooth", "");
  }
  
  public StringPrefField receiptPrinterUSBVId() {
    // Unlike the order and kitchen groups, the receipt printer has non-empty defaults for both
    // vendor and product id, "1027" and "24577", held as strings.
    return stringField("receiptPrinterUSBVId", "1027");
  }
  
  public StringPrefField receiptPrinterUSBPId() {
    return stringField("receiptPrinterUSBPId", "24577");
  }
  
  public StringPrefField receiptPrinterUSBBaudRate() {
    return stringField("receiptPrinterUSBBaudRate", "");
  }
  
  public StringPrefField receiptPrinterPort() {
    return stringField("receiptPrinterPort", "");
  }
  
  public StringPrefField receiptPrinterSpeed() {
    return stringField("receiptPrinterSpeed", "");
  }
  
  public StringPrefField customerReceiptCount() {
    // Both receipt counts are strings defaulting to "1"; callers must parse them to get a number
    // of copies.
    return stringField("customerReceiptCount", "1");
  }
  
  public StringPrefField merchantReceiptCount() {
    return stringField("merchantReceiptCount", "1");
  }
  
  public StringPrefField weightModel() {
    // The scale keys, including the separate Aio speed, vendor and product ids, all default to
    // empty strings.
    return stringField("weightModel", "");
  }
  
  public StringPrefField weightConnectionType() {
    return stringField("weightConnectionType", "");
  }
  
  public StringPrefField weightPort() {
    return stringField("weightPort", "");
  }
  
  public StringPrefField weightSpeed() {
    return stringField("weightSpeed", "");
  }
  
  public StringPrefField weightAioSpeed() {
    return stringField("weightAioSpeed", "");
  }
  
  public StringPrefField weightAioVid() {
    return stringField("weightAioVid", "");
  }
  
  public StringPrefField weightAioPid() {
    return stringField("weightAioPid", "");
  }
  
  public StringPrefField orderPrinterType() {
    // The order printer keys repeat the receipt printer set under an orderPrinter prefix, and its
    // on/off flag is orderPrinterUse above; the key prefix is the only thing that keeps the three
    // printer groups apart in the file.
    return stringField("orderPrinterType", "");
  }
  
  public StringPrefField orderPrinterModel() {
    return stringField("orderPrinterModel", "");
  }
  
  public StringPrefField orderPrinterIPIp() {
    return stringField("orderPrinterIPIp", "");
  }
  
  public StringPrefField orderPrinterIPPort() {
    return stringField("orderPrinterIPPort", "");
  }
  
  public StringPrefField orderPrinterBluetooth() {
    return stringField("orderPrinterBluetooth", "");
  }
  
  public StringPrefField orderPrinterUSBVId() {
    // Vendor id defaults to "" while the product id just below defaults to "24577", so with
    // nothing stored only one of the pair is non-empty; the kitchen group has the same mix.
    return stringField("orderPrinterUSBVId", "");
  }
  
  public StringPrefField orderPrinterUSBPId() {
    return stringField("orderPrinterUSBPId", "24577");
  }
  
  public StringPrefField orderPrinterUSBBaudRate() {
    return stringField("orderPrinterUSBBaudRate", "");
  }
  
  public StringPrefField orderPrinterPort() {
    return stringField("orderPrinterPort", "");
  }
  
  public StringPrefField orderPrinterSpeed() {
    return stringField("orderPrinterSpeed", "");
  }
  
  public StringPrefField kitchenPrinterType() {
    // Same layout as the order printer keys, under a kitchenPrinter prefix.
    return stringField("kitchenPrinterType", "");
  }
  
  public StringPrefField kitchenPrinterModel() {
    return stringField("kitchenPrinterModel", "");
  }
  
  public StringPrefField kitchenPrinterIPIp() {
    return stringField("kitchenPrinterIPIp", "");
  }
  
  public StringPrefField kitchenPrinterIPPort() {
    return stringField("kitchenPrinterIPPort", "");
  }
  
  public StringPrefField kitchenPrinterBluetooth() {
    return stringField("kitchenPrinterBluetooth", "");
  }
  
  public StringPrefField kitchenPrinterUSBVId() {
    return stringField("kitchenPrinterUSBVId", "");
  }
  
  public StringPrefField kitchenPrinterUSBPId() {
    return stringField("kitchenPrinterUSBPId", "24577");
  }
  
  public StringPrefField kitchenPrinterUSBBaudRate() {
    return stringField("kitchenPrinterUSBBaudRate", "");
  }
  
  public StringPrefField kitchenPrinterPort() {
    return stringField("kitchenPrinterPort", "");
  }
  
  public StringPrefField kitchenPrinterSpeed() {
    return stringField("kitchenPrinterSpeed", "");
  }
  
  public BooleanPrefField isKitchenPrint() {
    // Of these six print and signature flags, all default to true except summaryReceiptCheck and
    // isEnableSendingReceiptEMail, which default to false.
    return booleanField("isKitchenPrint", true);
  }

  public BooleanPrefField isCheckPrint() {
    return booleanField("isCheckPrint", true);
  }

  public BooleanPrefField summaryReceiptCheck() {
    return booleanField("summaryReceiptCheck", false);
  }

  public BooleanPrefField voidKitchenPrintCheck() {
    return booleanField("voidKitchenPrintCheck", true);
  }
  
  public BooleanPrefField isEnableSignature() {
    return booleanField("isEnableSignature", true);
  }
  
  public BooleanPrefField isEnableSendingReceiptEMail() {
    return booleanField("isEnableSendingReceiptEMail", false);
  }
  
  /**
   * Font size is an int defaulting to 3; no range is enforced here, so any int can be stored and
   * read back.
   */
  public IntPrefField fontSize()  { return intField("fontSize", 3);  }
  
  public StringPrefField membershipUseYN() {
    // Stored as text rather than as a boolean, defaulting to "N"; a comparison with any other
    // string is false for the default.
    return stringField("membershipUseYN", "N");
  }

  // CID 설정
  public BooleanPrefField cidUse()  { return booleanField("cidUse", false); }
  /**
   * The CID type, port and speed all default to empty strings; the speed is text like the other
   * speeds.
   */
  public StringPrefField cidType()  { return stringField("cidType", "");   }
  public StringPrefField cidPort() {  return stringField("cidPort", "");   }
  public StringPrefField cidPortSpeed() {  return stringField("cidPortSpeed", ""); }
  
  /**
   * Write side of the same preferences; the self-referencing type parameter lets each put on a
   * returned field hand back this editor, so several puts can be chained before one apply(). Its
   * methods carry no defaults because they only write.
   */
  public static final class MyPrefsEditor_
    extends EditorHelper<MyPrefsEditor_>
  {
    /**
     * Package-private, so code outside com.norretix.pos gets an editor only through
     * MyPrefs_.edit(), which hands it the reader's own SharedPreferences.
     */
    MyPrefsEditor_(SharedPreferences sharedPreferences) {
      super(sharedPreferences);
    }
    
    public StringPrefEditorField<MyPrefsEditor_> colorName() {
      // Key strings here must match the reader's keys character for character; a mismatch would
      // store under a key no reader method looks up, and the reader would keep returning its
      // default.
      return stringField("colorName");
    }
    
    public IntPrefEditorField<MyPrefsEditor_> backGround1() {
      // Int on both sides for each background key; the editor field type must stay the same as the
      // reader's for every key.
      return intField("backGround1");
    }
    
    public IntPrefEditorField<MyPrefsEditor_> backGround2() {
      return intField("backGround2");
    }
    
    public IntPrefEditorField<MyPrefsEditor_> backGround3() {
      return intField("backGround3");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> dataSync() {
      return booleanField("dataSync");
    }

    public LongPrefEditorField<MyPrefsEditor_> lastSyncDate()
    {
      // Long on both sides; if the value were put through an int field instead it would be stored
      // as an Integer and the long read would throw ClassCastException.
      return longField("lastSyncDate");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> isRegPosInfo() {
      // Putting true here moves isRegPosInfo off its false default; removing the key makes it read
      // false again.
      return booleanField("isRegPosInfo");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> posMODE() {
      return stringField("posMODE");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> operationMODE() {
      // Writes operationMODE only; posMODE has its own editor field above and the two are never
      // updated together here.
      return stringField("operationMODE");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> language() {
      return stringField("language");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> country() {
      return stringField("country");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> posID() {
      return stringField("posID");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> storeCode() {
      return stringField("storeCode");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> companyID() {
      return stringField("companyID");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> telNumber() {
      return stringField("telNumber");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> serverUrl() {
      return stringField("serverUrl");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> productKey() {
      return stringField("productKey");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> licenseKey() {
      return stringField("licenseKey");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> mainPosUrl() {
      return stringField("mainPosUrl");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> vanName() {
      return stringField("vanName");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> vanServerIP() {
      return stringField("vanServerIP");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> vanServerPort() {
      return stringField("vanServerPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> terminalID() {
      return stringField("terminalID");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> downloadKeyIndex() {
      return stringField("downloadKeyIndex");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> downloadKeyValue() {
      return stringField("downloadKeyValue");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> isRealServer() {
      return booleanField("isRealServer");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> vanAuthID() {
      return stringField("vanAuthID");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> signPadUse() {
      // Putting false here is the only way to turn the sign pad off, since the reader defaults to
      // true when nothing is stored.
      return booleanField("signPadUse");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> signPadName() {
      return stringField("signPadName");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> signPadSpeed() {
      return stringField("signPadSpeed");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> signPadPortName() {
      return stringField("signPadPortName");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> receiptPrinterUse() {
      return booleanField("receiptPrinterUse");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> orderPrinterUse() {
      return booleanField("orderPrinterUse");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> kitchenPrinterUse() {
      return booleanField("kitchenPrinterUse");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> bluetoothDeviceList() {
      return stringField("bluetoothDeviceList");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterModel() {
      return stringField("receiptPrinterModel");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterType() {
      return stringField("receiptPrinterType");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterIPIp() {
      return stringField("receiptPrinterIPIp");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterIPPort() {
      return stringField("receiptPrinterIPPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterBluetooth() {
      return stringField("receiptPrinterBluetooth");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterUSBVId() {
      // Putting an empty string here replaces the "1027" default with "", because a stored value,
      // even empty, takes precedence over the reader's default.
      return stringField("receiptPrinterUSBVId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterUSBPId() {
      return stringField("receiptPrinterUSBPId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterUSBBaudRate() {
      return stringField("receiptPrinterUSBBaudRate");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterPort() {
      return stringField("receiptPrinterPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> receiptPrinterSpeed() {
      return stringField("receiptPrinterSpeed");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> customerReceiptCount() {
      // Takes the copy count as text; a count such as "2" must be put as a string to match the
      // reader's stringField.
      return stringField("customerReceiptCount");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> merchantReceiptCount() {
      return stringField("merchantReceiptCount");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightModel() {
      return stringField("weightModel");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightConnectionType() {
      return stringField("weightConnectionType");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightPort() {
      return stringField("weightPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightSpeed() {
      return stringField("weightSpeed");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightAioSpeed() {
      return stringField("weightAioSpeed");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightAioVid() {
      return stringField("weightAioVid");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> weightAioPid() {
      return stringField("weightAioPid");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterType() {
      return stringField("orderPrinterType");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterModel() {
      return stringField("orderPrinterModel");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterIPIp() {
      return stringField("orderPrinterIPIp");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterIPPort() {
      return stringField("orderPrinterIPPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterBluetooth() {
      return stringField("orderPrinterBluetooth");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterUSBVId() {
      return stringField("orderPrinterUSBVId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterUSBPId() {
      // Order printer product id, whose reader falls back to "24577" when nothing is stored here.
      return stringField("orderPrinterUSBPId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterUSBBaudRate() {
      return stringField("orderPrinterUSBBaudRate");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterPort() {
      return stringField("orderPrinterPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> orderPrinterSpeed() {
      return stringField("orderPrinterSpeed");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterType() {
      return stringField("kitchenPrinterType");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterModel() {
      return stringField("kitchenPrinterModel");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterIPIp() {
      return stringField("kitchenPrinterIPIp");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterIPPort() {
      return stringField("kitchenPrinterIPPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterBluetooth() {
      return stringField("kitchenPrinterBluetooth");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterUSBVId() {
      return stringField("kitchenPrinterUSBVId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterUSBPId() {
      // Kitchen printer product id, whose reader also falls back to "24577" when nothing is stored
      // here.
      return stringField("kitchenPrinterUSBPId");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterUSBBaudRate() {
      return stringField("kitchenPrinterUSBBaudRate");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterPort() {
      return stringField("kitchenPrinterPort");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> kitchenPrinterSpeed() {
      return stringField("kitchenPrinterSpeed");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> isKitchenPrint() {
      return booleanField("isKitchenPrint");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> isCheckPrint() {
      return booleanField("isCheckPrint");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> summaryReceiptCheck() {
      // The one print flag here whose reader defaults to false, so putting true is what turns it
      // on.
      return booleanField("summaryReceiptCheck");
    }

    public BooleanPrefEditorField<MyPrefsEditor_> voidKitchenPrintCheck() {
      return booleanField("voidKitchenPrintCheck");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> isEnableSignature() {
      return booleanField("isEnableSignature");
    }
    
    public BooleanPrefEditorField<MyPrefsEditor_> isEnableSendingReceiptEMail() {
      // Its reader defaults to false, so receipt e-mail stays off until true is put here and
      // applied.
      return booleanField("isEnableSendingReceiptEMail");
    }
    
    public IntPrefEditorField<MyPrefsEditor_> fontSize() {
      // Int on both sides, matching the reader's default of 3.
      return intField("fontSize");
    }
    
    public StringPrefEditorField<MyPrefsEditor_> membershipUseYN() {
      // Takes the membership flag as text, so a value must be put as a string to match the
      // reader's "N" default.
      return stringField("membershipUseYN");
    }

    // CID 설정
    public BooleanPrefEditorField<MyPrefsEditor_> cidUse()  { return booleanField("cidUse"); }
    /**
     * CID type, port and speed are written as strings, matching the reader's CID entries.
     */
    public StringPrefEditorField<MyPrefsEditor_> cidType()  { return stringField("cidType");   }
    public StringPrefEditorField<MyPrefsEditor_> cidPort() {  return stringField("cidPort");   }
    public StringPrefEditorField<MyPrefsEditor_> cidPortSpeed() {  return stringField("cidPortSpeed"); }
  }
}
