/*
 * Holds one Printer, chosen from the saved printer list in preferences, and forwards print calls
 * to it. init reads the JSON list under savedPrinterList, maps the role name to a printer id,
 * takes the first saved entry with that id, builds it through PrinterFactory and initialises it.
 * Each forwarding method returns at once while no printer is set, so a role with no configured
 * printer prints nothing and raises no error.
 */
package com.norretix.pos.device.printer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretix.pos.setting.printer.model.SavedPrinter;
import com.norretix.pos.util.PreferenceManager;

import java.util.ArrayList;

public class PrinterHelper {
    /* -----------------------------------*
     * Singleton
     *------------------------------------*/
    private static final String TAG = "PrinterHelper";

    /**
     * Replaced on every init call; null when the role has no saved entry or the factory returned
     * null.
     */
    private Printer printer;


    private static PrinterHelper instance = null;
    public static PrinterHelper getInstance() {
        if(instance == null){
            synchronized (PrinterHelper.class) {
                instance = new PrinterHelper();
            }
        }
        return instance;
    }
    /* -----------------------------------*/

    /**
     * Kiem tra printer nao duoc cai dat va thiet lap void printer
     * Neu chua cai dat thi voi printer = null
     */
    public void init(Context context, String printerType) {
        // Get list printer added
        String addedPrinterListStr = PreferenceManager.getString("savedPrinterList", "[]");
        Gson gson = new Gson();
        // With nothing saved the default "[]" parses to an empty list, the loop finds no match and
        // printer ends up null.
        ArrayList<SavedPrinter> addedPrinterList = gson.fromJson(addedPrinterListStr, new TypeToken<ArrayList<SavedPrinter>>(){}.getType());
        // Role names other than the three listed keep id 0, which matches only a saved entry whose
        // id is 0.
        int printerId = 0;
        switch (printerType) {
            case "receiptPrinter":
                printerId = 1;
                break;
            case "orderPrinter":
                printerId = 2;
                break;
            case "kitchenPrinter":
                printerId = 3;
                break;
            default:
        }
        SavedPrinter savedPrinter = null;
        // If several entries share the id, the first one in list order is used.
        for (int i = 0; i < addedPrinterList.size(); i++) {
            if (addedPrinterList.get(i).getPrinterId() == printerId) {
                savedPrinter = addedPrinterList.get(i);
                break;
            }
        }
        if (savedPrinter == null) {
            printer = null;
            return;
        }
        // Factory printer
        printer = PrinterFactory.factory(savedPrinter);
        if (printer == null) return;
        printer.init(context);
    }

    public void addPrintData(String text) {
        if (printer == null) return;
        // Default style is left aligned, normal weight, size 26; the fourth argument fills
        // FontStyle's reverse field with 0.
        printer.addPrintData(text, new FontStyle(FontStyle.ALIGN_LEFT, FontStyle.TEXT_TYPE_NORMAL, FontStyle.FONT_SIZE, FontStyle.TEXT_AREA_FORWARD));
    }

    public void addPrintData(String text, FontStyle fontStyle) {
        if (printer == null) return;
        printer.addPrintData(text, fontStyle);
    }

    public void startPrint() {
        if (printer == null) return;
        printer.startPrint();
    }

    public void cutPaper() {
        if (printer == null) return;
        printer.cutPaper();
    }

    public void lineFeed(int n) {
        if (printer == null) return;
        printer.lineFeed(n);
    }

    public void release() {
        if (printer == null) return;
        printer.release();
    }
}
