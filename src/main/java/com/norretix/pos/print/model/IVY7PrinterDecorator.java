/*
 * Renders a print form row by row for the IVY7Printer module. print stores the caller's map as
 * bindData and hands this object to PrintPaymentReceipt as its bitmap callback. The overridden
 * addPrintBitmap and calcPrintBitmapHeight then walk the PrintFormatNode tree set through
 * setPrintFormatNode. Each DataNode template is split at braces, its @-keys are replaced from a
 * per-row map or from bindData, and the resulting zero to four columns are drawn as one bitmap per
 * row. List nodes and payment nodes build a fresh map for each row and call addRowData. Every
 * drawing method has a ...Cnt twin that repeats the same filtering and binding but adds 33 height
 * units per row instead of drawing, so the two must be changed together.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.report.CardUnitRow;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.print.node.DataNode;
import com.norretix.pos.print.node.IDataNode;
import com.norretix.pos.print.node.LoopNode;
import com.norretix.pos.print.node.PaymentNode;
import com.norretix.pos.print.node.PrintFormatNode;
import com.norretix.pos.tender.dialog.ivy.IVYCommonValue;
import com.norretix.pos.timecard.RowItem;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.weight.WeightInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.zenrivia.smpp.ivy7_print.module.IVY7Printer;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

public class IVY7PrinterDecorator implements IPrinter, IVY7Printer.PrintBitmap {
    private static String TAG = IVY7PrinterDecorator.class.getSimpleName();
    /**
     * Context given to the constructor. It is used for the singleton lookups and the decimal-point
     * setting, and it is the first argument of PrintPaymentReceipt.
     */
    Context mContext = null;
    /**
     * Printer module that draws each row into a Bitmap through drawText and drawDotLine5, and
     * collects those bitmaps through setPrintBitmap. It is configured once in the constructor and
     * reused by every print call on this decorator.
     */
    IVY7Printer ivyPrinter;
    String printType = null;
    OperationBL operationBL = null;
    /**
     * Used only for maskingEachDigitString on expiry dates and account numbers in the tip-adjust
     * paths.
     */
    CommonUtil commonUtil;
    Map<String, Object> bindData;
    /**
     * Form tree walked by both addPrintBitmap and calcPrintBitmapHeight, which must see the same
     * tree for the counted height to match what is drawn.
     */
    PrintFormatNode printFormatNode;
    private static final String DELIMITER = "[\\}{\\{\\}]";
    /**
     * Application singleton exposing orderBL and basBL, which are used for order lookups, the
     * weight-scale option, weight-unit records and the merchant id.
     */
    DefaultApp defaultApp;
    /**
     * Form name fixed at construction. It decides whether the Kitchen item-printer list is loaded,
     * and which payment renderer the two callbacks choose by prefix. It is separate from the
     * _formName entry in bindData, which the item-list filters read.
     */
    String formName = null;
    /**
     * Shared, mutable characters-per-row value for every instance; addRowData halves it, 60 to 30,
     * for double or horizontal size.
     */
    public static int MAX_CHARACTOR_PER_ROW = 60;

    /**
     * Caches the business and utility singletons and configures the printer module once through
     * setPrinter with fixed arguments, so each decorator is tied to one printer and one form name
     * for its lifetime. bindData and printFormatNode stay null until print and setPrintFormatNode
     * are called.
     */
    public IVY7PrinterDecorator(Context context, String printType, IVY7Printer ivyPrinter, String formName){
        this.mContext = context;
        operationBL = OperationBL.getInstance(mContext);
        commonUtil = CommonUtil_.getInstance_(mContext);
        this.printType = printType;
        this.ivyPrinter  = ivyPrinter;
        ivyPrinter.setPrinter(1, 500, 1);
        this.formName = formName;
        defaultApp = DefaultApp_.getInstance();
    }

    /**
     * Stores the job's map in bindData before handing control to the printer module, because the
     * callbacks read bindData rather than receiving it as an argument. A non-Map argument fails
     * here with ClassCastException. The return value is whatever PrintPaymentReceipt reports.
     */
    @Override
    public int print(Object bindData) {
        this.bindData = (Map<String, Object>)bindData;
        // Passes this decorator as its IVY7Printer.PrintBitmap, so the module can call back into
        // it; those callbacks read the bindData stored on the line above and the node set through
        // setPrintFormatNode.
        return ivyPrinter.PrintPaymentReceipt(mContext, formName, this);
    }

    /**
     * Must be called before print. addPrintBitmap reads the node's name outside its try block, so
     * a missing node ends the drawing pass with an exception.
     */
    public void setPrintFormatNode(PrintFormatNode printFormatNode) {
        this.printFormatNode = printFormatNode;
    }

    /**
     * Single funnel through which every drawn row bitmap, dot lines included, reaches the printer
     * module, in the same order the rows are drawn.
     */
    private void setPrintBitmap(Bitmap bitmap){
        ivyPrinter.setPrintBitmap(bitmap);
    }

    /**
     * Draws one template row. It first checks the node's hide key, then turns the template into
     * text segments with bindPaddingTextValue, then picks a drawText overload by segment count.
     * When _bindData is non-null it is the only map consulted for the hide key and the @-keys;
     * only a null _bindData falls back to bindData. Exceptions from binding, such as a malformed
     * :n padding, propagate to the caller, while exceptions from drawing are only logged and the
     * row is dropped.
     */
    public void addRowData(DataNode dataNode, Map<String, Object> _bindData) throws Exception{
        // A node with a hide key is skipped when that key is absent or maps to null. When both
        // maps are null the check cannot run and the row is drawn. Storing null under a key, as
        // the cash payment paths do for @charge and @change, hides such rows exactly like an
        // absent key.
        if(dataNode.getHideValueNull() != null){
            if(_bindData != null){
                Object hideObject = _bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return;
                }
            }else if(bindData != null){
                Object hideObject =  bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return;
                }
            }
        }
        // Dot-line nodes ignore their template text, size and style and draw the printer's fixed
        // dot line; the hide check above has already been applied to them.
        if(dataNode.getName().equals("dotLine")){
            addDotLineData();
            return;
        }
        int maxCount = MAX_CHARACTOR_PER_ROW;
        if(dataNode.getSize() != null) {
            switch (dataNode.getSize()) {
                case "double":
                    maxCount /= 2;
                    break;
                case "horizontal":
                    maxCount /= 2;
                    break;
            }
        }

        // Segments come back in template order with their @-keys already replaced. Literal text
        // between braces becomes its own segment, so {@name} {@price} yields three segments, the
        // middle one a single space with padding 0.
        List<PaddingText> textList = bindPaddingTextValue(dataNode.getTextvalue(), _bindData);

        // a second column of 25 or more characters is cut and the rest printed on its own line
        String textValue0 = null, textValue1 = null;
        // The cut is made whenever there are two or more segments, but the overflow line is drawn
        // only for exactly two. In a three- or four-segment row the second segment is shortened to
        // 25 characters and its remainder is not printed. A 30-character second segment in a
        // two-segment row prints 25 characters on the row and 5 on the next line.
        if(textList.size() >= 2) {
            PaddingText paddingText = textList.get(1);
            if (paddingText.textValue.length() >= 25) {
                textValue0 = textList.get(1).textValue.substring(0, 25);
                textValue1 = textList.get(1).textValue.substring(25);
                textList.get(1).textValue = textValue0;
            }
        }
        String originalValue = StringUtils.join(textList, "");
        // Ignore-format rows draw the whole joined text through the plain drawText overload,
        // without size, bold, underline or alignment, and skip the column layouts below. The
        // 25-character cut above has already been applied to them, and its remainder is not drawn.
        if(dataNode.getIgnoreformat()){
            String strRow = StringUtils.join(textList, "");
            setPrintBitmap(ivyPrinter.drawText(strRow));
            return;
        }
        int textSizeRow = originalValue.getBytes("EUC-KR").length;
        try{

            // Alignment defaults to left, and only the exact strings center and right change it.
            // It reaches only the single-text overload, which serves zero- and one-segment rows
            // and the overflow line of a split two-column row; column layouts take no alignment.
            Paint.Align align = Paint.Align.LEFT;


            if ("center".equals(dataNode.getAlign())) {
                align = Paint.Align.CENTER;
            } else if( "right".equals(dataNode.getAlign()) ) {
                align = Paint.Align.RIGHT;
            }

            // Bold and underline are on only for the exact string 1; any other value, including
            // null, leaves them off.
            boolean bold = "1".equals(dataNode.getBold());
            boolean underline = "1".equals(dataNode.getUnderline());

            // The segment count selects the layout. Zero segments draw an empty row that still
            // takes a line, one draws aligned text, and two to four draw columns. Rows with five
            // or more segments match no case and draw nothing.
            switch(textList.size()) {
                case 0:
                    setPrintBitmap(ivyPrinter.drawText("", dataNode.getSize(),  bold,  underline, align));
                    break;
                case 1:
                    setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue, dataNode.getSize(),  bold,  underline, align));
                    break;
                case 2:
                    // The overflow line uses the node's alignment and the same size, bold and
                    // underline as the two-column row above it, so the continuation matches the
                    // row's style.
                    if(textValue0 != null) {
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue, textList.get(1).textValue, dataNode.getSize(), bold, underline));
                        setPrintBitmap(ivyPrinter.drawText(textValue1, dataNode.getSize(), bold, underline, align));
                    }else{
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue, textList.get(1).textValue, dataNode.getSize(), bold, underline));
                    }
                    break;
                case 3:
                    // A second segment with zero padding, such as a literal space or an @-key
                    // without :n, is glued to the first, so the row prints as two columns. With
                    // {@name} {@price} that gives name plus space, and price. A padded second
                    // segment keeps three columns; for example {@qty:n3}{@name:n10}{@price} has
                    // middle padding 10 and draws three columns.
                    if(textList.get(1).paddingValue == 0) {
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue + textList.get(1).textValue, textList.get(2).textValue, dataNode.getSize(), bold, underline));
                    }else{
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue, textList.get(1).textValue, textList.get(2).textValue, dataNode.getSize(), bold, underline));
                    }
                    break;
                case 4:
                    // Same rule for four segments. Zero padding on the second segment merges them
                    // pairwise into two columns, first+second and third+fourth; otherwise four
                    // columns are drawn. Only the second segment's padding is consulted; the
                    // paddings of the third and fourth are never read.
                    if(textList.get(1).paddingValue == 0) {
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue + textList.get(1).textValue, textList.get(2).textValue + textList.get(3).textValue, dataNode.getSize(), bold, underline));
                    }else{
                        setPrintBitmap(ivyPrinter.drawText(textList.get(0).textValue, textList.get(1).textValue, textList.get(2).textValue, textList.get(3).textValue, dataNode.getSize(), bold, underline));
                    }
                    break;
            }
        }catch(Exception e){
            android.util.Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Height twin of addRowData. Unlike the drawing path, a horizontal-size row counts as a single
     * row here. Because it re-binds the template to test the 25-character rule, a malformed :n
     * padding throws NumberFormatException in this pass as well.
     */
    public int addRowDataCnt(DataNode dataNode, Map<String, Object> _bindData){
        int rowCount = 1;
        if ("vertical".equals(dataNode.getSize()) || "double".equals(dataNode.getSize())) {
            rowCount = 2;
        }

        if(dataNode.getHideValueNull() != null){
            if(_bindData != null){
                Object hideObject = _bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return 0;
                }
            }else if(bindData != null){
                Object hideObject =  bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return 0;
                }
            }
        }

        // Dot lines and ignore-format rows are never tested for the split, matching addRowData,
        // which draws a single bitmap for each of them. getIgnoreformat() is unboxed here, so it
        // must not return null.
        if(!dataNode.getName().equals("dotLine") && !dataNode.getIgnoreformat().booleanValue()){
            List<PaddingText> textList = bindPaddingTextValue(dataNode.getTextvalue(), _bindData);
            // Only an exact two-segment row counts the overflow line, since only that case draws
            // it. Example: a double-size row with a 30-character second column counts 2 + 2 = 4
            // rows, that is 132 units.
            if(textList.size() == 2 && textList.get(1).textValue.length() >= 25){
                rowCount += rowCount;
            }
        }

        // Every visible row is counted as 33 height units, so a "vertical" or "double" row counts
        // 66, and a split second column adds one more row of the same size. The height pass and
        // the drawing pass must agree on which rows appear, so this hide
        // rule mirrors the one in addRowData.
        return 33 * rowCount;
    }

    /**
     * Draws the printer's fixed dot line with no hide check of its own; addRowData has already
     * applied the node's hide rule before delegating here.
     */
    public void addDotLineData() throws Exception{
        setPrintBitmap(ivyPrinter.drawDotLine5());
    }

    /**
     * Height of a top-level dot line: 33 units, or 0 when hidden by the same rule addRowData uses.
     * calcPrintBitmapHeight calls this for top-level dot lines, so their count does not depend on
     * the node's size; dot lines inside payment lists are counted by addRowDataCnt instead.
     */
    public int getDotLineDataCnt(DataNode dataNode, Map<String, Object> _bindData) throws Exception{
        if(dataNode.getHideValueNull() != null){
            if(_bindData != null){
                Object hideObject = _bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return 0;
                }
            }else if(bindData != null){
                Object hideObject =  bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return 0;
                }
            }
        }
        return 33;
    }

    private List<PaddingText> bindPaddingTextValue(String textvalue, Map<String, Object> _bindData){
        List<PaddingText> textList = new ArrayList<PaddingText>();
        String[] delimStrings = textvalue.split(DELIMITER);

        for(String value : delimStrings) {
            if(value.equals("")){
                continue;
            }
            int paddingValue = 0;
            // An @ anywhere in the piece makes it a key, so literal text containing @ is treated
            // as a key too. When no value is found, that piece prints as the part before any
            // colon.
            if(value.indexOf("@") > -1) {
                String orgString = null;
                String bindKey = null;
                // Only the first two colon-separated parts are used: @a:n2:x binds @a with padding
                // 2. A piece ending in a colon, such as @a:, yields no second part and throws
                // ArrayIndexOutOfBoundsException.
                if(value.indexOf(":") > -1) {
                    String[] bindValues = value.split(":");
                    bindKey = bindValues[0];
                    orgString = bindValues[1];
                }else{
                    bindKey = value;
                    orgString = "";
                }

                // A non-null _bindData shadows bindData entirely, so a row map that lacks a key
                // prints the key name even when bindData holds that key. Found values are cast to
                // String, so the maps must store strings under @-keys. With both maps null the
                // piece, colon part included, stays as the text.
                if (_bindData != null) {
                    Object temp = _bindData.get(bindKey);
                    if(temp != null){
                        value = (String) temp;
                    }else{
                        value = bindKey;
                    }
                } else if (bindData != null) {
                    Object temp = bindData.get(bindKey);
                    if(temp != null) {
                        value = (String) temp;
                    }else
                    {
                        value = bindKey;
                    }
                }
                // The padding text has every n removed and must then be a plain integer: n3 gives
                // 3, while a bare n leaves an empty string and throws NumberFormatException.
                if(!orgString.equals("")) {
                    paddingValue = Integer.parseInt(orgString.replace("n","") );
                    textList.add(new PaddingText(value, paddingValue));
                }else{
                    textList.add(new PaddingText(value, 0));
                }

            }else{
                // Literal pieces, including a single space between braces, carry padding 0, which
                // is what lets addRowData merge them with the first segment.
                textList.add(new PaddingText(value));
            }
        }

        return textList;
    }

    /**
     * Draws the order-item list. For each printable item it draws one row from the node's
     * template, then the item's child nodes in the order they are listed: weight info, seat,
     * set-menu items, modifiers, discount, kitchen memos and commission employees. The list is
     * bindData's entry under the node's name, so bindData must already be set.
     * getItemListRowDataCnt repeats the same filters and children exactly, so any change here must
     * be mirrored there.
     */
    public void addItemListRowData(DataNode dataNode) throws Exception{

        List<OrderItem> orderItemList = (List<OrderItem>)bindData.get(dataNode.getName());
        boolean isHideItemList = false;
        // The list-level hide key is looked up in bindData only. A missing value drops the whole
        // list, and a present one marks every item map with @hideItemList.
        if(dataNode.getHideValueNull() != null){
            if(bindData != null){
                Object hideObject =  bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return;
                }
                isHideItemList = true;
            }
        }
        // Without a list the node is drawn once as a plain row that resolves its keys from
        // bindData, so any unmatched key prints as its name.
        if ( orderItemList == null ) {

            addRowData(dataNode, null);

        }else {

            android.util.Log.d("hyunter", "주문데이터사이즈=>" + orderItemList.size());
            List<ItemPrinter> itemPrinterList = null;
            // isNewOrder is unboxed only on the OrderCheck branch, where it must be present in
            // bindData.
            Boolean isNewOrder = (Boolean) bindData.get("isNewOrder");

            // The item-printer list is loaded only when the constructor's form name is Kitchen.
            // When bindData's _formName is Kitchen but the constructor's form name is not, the
            // list stays null and every item is skipped below.
            if (formName.equals("Kitchen")) {
                itemPrinterList = (List<ItemPrinter>) bindData.get("itemPrinterList");
            }

            for (OrderItem rs : orderItemList) {

                // printHoldTimeItem set to true keeps only items with a hold time, false keeps
                // only items without one, and an absent value keeps every item.
                Boolean holdTimeItemPrint = (Boolean) bindData.get("printHoldTimeItem");
                if (holdTimeItemPrint != null) {
                    if (holdTimeItemPrint == true && rs.getHoldtime()==null) {
                        continue;
                    }
                    if (holdTimeItemPrint == false && rs.getHoldtime() !=null) {
                        continue;
                    }
                }

                String itemName = null;
                String printItxemNamemSymbol = "";

                // _formName from bindData, not the formName field, selects the per-item rules
                // below; it must be present, or the equals calls that follow throw.
                String currentForm= (String) bindData.get("_formName");

                defaultApp.orderBL.getOrderH(rs.getHdate(), rs.getHno(), rs.getPosCode());

                // Kitchen and VoidKitchen print only items that are not yet ordered, and leave the
                // name prefix empty. Kitchen further keeps only items whose code appears in
                // itemPrinterList, so an empty or missing list prints no items at all.
                if (currentForm.equals("Kitchen") || currentForm.equals("VoidKitchen")) {
                    if (rs.isOrderedItem()) {
                        continue;
                    }
                    if ( currentForm.equals("Kitchen")) {
                        if (itemPrinterList != null) {
                            boolean hasItem = false;
                            for (ItemPrinter itemPrinter : itemPrinterList) {
                                if (rs.getItemCode().equals(itemPrinter.getItemCode())) {
                                    hasItem = true;
                                    break;
                                }
                            }
                            if (hasItem == false) {
                                continue;
                            }

                        } else {
                            continue;
                        }
                    }

                } else if ( currentForm.equals("OrderCheck")) {
                    if (!rs.isOrderedItem() && !isNewOrder) {
                        printItxemNamemSymbol = "* ";
                    } else if (isNewOrder) {
                        printItxemNamemSymbol = "";
                    } else {
                        printItxemNamemSymbol = "  ";
                    }
                }
                else{
                    printItxemNamemSymbol = "  ";
                }

                List<SetmenuOrderItem> subItemList = rs.getSetmenuOrderItemList();
                List<OrderModifier> modifierList = rs.getModifiermenuOrderItemList();
                List<OrderKitchenmemo> kitchenMemoList = rs.getOrderKitchenmemoList();
                List<OrderItemCommission> orderItemCommissionList = rs.getOrderItemCommissionList();
                OrderFlexgift orderFlexgift = rs.getOrderFlexgift();

                // The item record supplies the weight flag that picks the quantity format and
                // allows the weightinfo child.
                Item objItem = ItemBL.getInstance().getItemByCode(rs.getItemCode());
                itemName = printItxemNamemSymbol + rs.getItemName();
                // A flex-gift item appends its card number in parentheses: a star prefix, item
                // Gift and card 1234 give "* Gift(1234)".
                if (orderFlexgift != null) {
                    itemName = String.format("%s%s(%s)",printItxemNamemSymbol, rs.getItemName(), orderFlexgift.getCardnum());
                }

                // Fresh map for each item, so the item row sees only @qty, @itemname, @itemprice,
                // @itemunitprice and possibly @hideItemList, and never bindData's keys.
                Map<String, Object> newBindData = new HashMap<String, Object>();

                // Weighted items are rounded to the configured number of decimals with
                // MonetaryCalculator's default rounding mode. Other items print intValue(), which
                // drops any fraction, so 2.9 prints as 2.
                if(objItem.getWeightFlag() != null && objItem.getWeightFlag()){
                    int decimal = CommonUtil_.getInstance_(mContext).getDecimalPoint();
                    newBindData.put("@qty", String.valueOf(new MonetaryCalculator(rs.getQty()).getValueWithScale(decimal, MonetaryCalculator.DEFAULT_ROUNDING_MODE)));
                }else {
                    newBindData.put("@qty", String.valueOf(rs.getQty().intValue()));
                }
                newBindData.put("@itemname", itemName);

                // The line amount and unit price are formatted for the current culture without a
                // currency symbol.
                newBindData.put("@itemprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getAmt()));

                newBindData.put("@itemunitprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getPrice()));

                // addRowData looks up the node's hide key in this per-item map, not in bindData,
                // so an item row is drawn only if this map holds that key. @hideItemList is the
                // one extra entry added for that purpose.
                if(isHideItemList) {
                    newBindData.put("@hideItemList", "1");
                }
                // The item row is drawn before any of its children, so every child row prints
                // directly beneath its own item.
                addRowData(dataNode, newBindData);
                //보조출력영역
                for (IDataNode sub : dataNode.getChildDataNodeList()) {

                    // Every child must be a DataNode, or this cast throws and ends the rest of the
                    // form.
                    DataNode subDataNode = (DataNode) sub;

                    // weightinfo is tested in its own if rather than in the chain below. It is
                    // drawn only for weighted items, and only when the scale option's data5 names
                    // a unit record. That record's name is matched case-insensitively against
                    // WeightInfo.WeightUnit, and Unknown is used when nothing matches.
                    if ( subDataNode.getName().equals("weightinfo") && objItem.getWeightFlag() != null && objItem.getWeightFlag() ) {
                        WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;

                        BasD basDWeightInfo = defaultApp.basBL.getWeightScaleOption();

                        if ( !StringUtils.isEmpty(basDWeightInfo.getData5()) ) {
                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            BasD basDWeightUnit = defaultApp.basBL.getBasDByBasId(basDWeightInfo.getData5());
                            String unitName = basDWeightUnit.getName();

                            for(WeightInfo.WeightUnit eachUnit : WeightInfo.WeightUnit.values()){
                                if (eachUnit.toString().equalsIgnoreCase(unitName)) {
                                    weightUnit = eachUnit;
                                    break;
                                }
                            }
                            int decimal = CommonUtil_.getInstance_(mContext).getDecimalPoint();
                            Double qty = new MonetaryCalculator(rs.getQty()).getValueWithScale(decimal, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                            String stron2f = new DecimalFormat("0.00").format(Math.abs(rs.getPrice()));
                            // Example: quantity 1.5, a matched unit U and price -3.5 print as "1.5
                            // U @ 3.50 / U". The price is shown as an absolute value with exactly
                            // two decimals.
                            newBindData2.put("@weightinfo", String.format("%s %s @ %s / %s", String.valueOf(qty), (weightUnit.toString()), stron2f, (weightUnit.toString())));
                            addRowData(subDataNode, newBindData2);
                        }
                    }

                    // A seat row appears only for items with a seat number; seat 3 gives "   Seat:
                    // #3" with three leading spaces.
                    if (subDataNode.getName().equals("seatnumber")) {

                        if (rs.getSeatNo() != null) {
                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            newBindData2.put("@seatnumber", "   Seat: #" + rs.getSeatNo().toString());
                            addRowData(subDataNode, newBindData2);
                        }

                    } else if (subDataNode.getName().equals("subitemlist")) {

                        // One row per set-menu sub item. The sub list is iterated without a null
                        // check, so it must be an empty list rather than null whenever this child
                        // node is present.
                        for (SetmenuOrderItem subItem : subItemList ) {
                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            newBindData2.put("@itemname", subItem.getItemName());
                            addRowData(subDataNode, newBindData2);
                        }

                    } else if (subDataNode.getName().equals("modifierlist")) {

                        for (OrderModifier modifier : modifierList ) {

                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            // Modifier rows read section name, dash, modifier name, two spaces,
                            // then the add price without a symbol; for example, "Size - Large
                            // 500".
                            newBindData2.put("@modifiername", String.format("%s - %s  %s", modifier.getAddSectionInfo().getName(), modifier.getName(),LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(modifier.getAddPrice())));

                            addRowData(subDataNode, newBindData2);
                        }

                    }else if (subDataNode.getName().equals("itemdiscount")) {
                        // A discount row appears only when the discount section is non-empty. A
                        // missing discount name prints as an empty column, and the value is a
                        // fixed label followed by the amount in parentheses.
                        if (!StringUtils.isEmpty(rs.getDiscountSection())) {

                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            String discountname = rs.getDcName();
                            String discountvalue = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getDiscountAmt());

                            if (discountname == null ) discountname = "";

                            newBindData2.put("@discountname", discountname);
                            newBindData2.put("@discountvalue", "할인" + " (" + discountvalue + ")");

                            addRowData(subDataNode, newBindData2);
                        }
                    } else if (subDataNode.getName().equals("kitchenmemo")) {

                        // One row per kitchen memo showing its note. Like the sub-item list, the
                        // memo list is iterated without a null check.
                        for (OrderKitchenmemo kitchenmemo : kitchenMemoList ) {
                            Map<String, Object> newBindData2 = new HashMap<String, Object>();
                            newBindData2.put("@kitchenmemo", kitchenmemo.getNote());
                            addRowData(subDataNode, newBindData2);
                        }

                    } else if (subDataNode.getName().equals("employeenames")) {
                        // One row per commission entry whose employee code resolves; unknown codes
                        // are skipped, and a null commission list prints nothing.
                        if ( orderItemCommissionList != null) {
                            for (OrderItemCommission itemComm : orderItemCommissionList ) {
                                Emp emp = EmployeeBL.getInstance().getEmpByEmpCode(itemComm.getEmpCode());
                                if ( emp != null ) {
                                    Map<String, Object> newBindData2 = new HashMap<String, Object>();
                                    newBindData2.put("@employeename", emp.getName0());
                                    addRowData(subDataNode, newBindData2);
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Height twin of addItemListRowData. It uses the same list lookup, hide rule, hold-time, form
     * and item-printer filters and children, but adds addRowDataCnt for each row instead of
     * drawing. Here the null-list test runs before the hide test; the result is the same, because
     * addRowDataCnt applies the hide rule to the plain row. One item with a seat and two
     * modifiers, all short single-size rows, counts 4 × 33 = 132.
     */
    public int getItemListRowDataCnt(DataNode dataNode) throws Exception{
        List<OrderItem> orderItemList = (List<OrderItem>)bindData.get(dataNode.getName());
        int rowCnt = 0;
        if(orderItemList == null){
            rowCnt += addRowDataCnt(dataNode, null);
            return rowCnt;
        }
        boolean isHideItemList = false;
        if(dataNode.getHideValueNull() != null){
            if(bindData != null){
                Object hideObject =  bindData.get(dataNode.getHideValueNull());
                if(hideObject == null){
                    return 0;
                }
                isHideItemList = true;
            }
        }

        // Same unboxing rule as the drawing pass: isNewOrder must be present when _formName is
        // OrderCheck.
        Boolean isNewOrder = (Boolean) bindData.get("isNewOrder");
        List<ItemPrinter> itemPrinterList = null;
        // Loaded only for the Kitchen form name, exactly as in the drawing pass, so both passes
        // skip the same items.
        if (formName.equals("Kitchen")) {
            itemPrinterList = (List<ItemPrinter>) bindData.get("itemPrinterList");
        }

        for (OrderItem rs : orderItemList) {
            Boolean holdTimeItemPrint = (Boolean) bindData.get("printHoldTimeItem");
            if (holdTimeItemPrint != null) {
                if (holdTimeItemPrint == true && rs.getHoldtime()==null) {
                    continue;
                }
                if (holdTimeItemPrint == false && rs.getHoldtime() !=null) {
                    continue;
                }
            }

            String itemName = null;
            String printItxemNamemSymbol = "";

            String currentForm= (String) bindData.get("_formName");

            defaultApp.orderBL.getOrderH(rs.getHdate(), rs.getHno(), rs.getPosCode());

            // The ordered-item and item-printer filters match the drawing pass case for case; an
            // item skipped in one pass must be skipped in the other, or the height would not match
            // the rows drawn.
            if (currentForm.equals("Kitchen") || currentForm.equals("VoidKitchen")) {
                if (rs.isOrderedItem()) {
                    continue;
                }
                if ( currentForm.equals("Kitchen")) {
                    if (itemPrinterList != null) {
                        boolean hasItem = false;
                        for (ItemPrinter itemPrinter : itemPrinterList) {
                            if (rs.getItemCode().equals(itemPrinter.getItemCode())) {
                                hasItem = true;
                                break;
                            }
                        }
                        if (hasItem == false) {
                            continue;
                        }

                    } else {
                        continue;
                    }
                }

            } else if ( currentForm.equals("OrderCheck")) {
                if (!rs.isOrderedItem() && !isNewOrder) {
                    printItxemNamemSymbol = "* ";
                } else if (isNewOrder) {
                    printItxemNamemSymbol = "";
                } else {
                    printItxemNamemSymbol = "  ";
                }
            }
            else{
                printItxemNamemSymbol = "  ";
            }

            List<SetmenuOrderItem> subItemList = rs.getSetmenuOrderItemList();
            List<OrderModifier> modifierList = rs.getModifiermenuOrderItemList();
            List<OrderKitchenmemo> kitchenMemoList = rs.getOrderKitchenmemoList();
            List<OrderItemCommission> orderItemCommissionList = rs.getOrderItemCommissionList();
            OrderFlexgift orderFlexgift = rs.getOrderFlexgift();

            Item objItem = ItemBL.getInstance().getItemByCode(rs.getItemCode());
            itemName = printItxemNamemSymbol + rs.getItemName();
            if (orderFlexgift != null) {
                itemName = String.format("%s%s(%s)",printItxemNamemSymbol, rs.getItemName(), orderFlexgift.getCardnum());
            }

            Map<String, Object> newBindData = new HashMap<String, Object>();

            // The quantity text matters here only through its length in the 25-character rule, so
            // it is built the same way as in the drawing pass.
            if(objItem.getWeightFlag() != null && objItem.getWeightFlag()){
                int decimal = CommonUtil_.getInstance_(mContext).getDecimalPoint();
                newBindData.put("@qty", String.valueOf(new MonetaryCalculator(rs.getQty()).getValueWithScale(decimal, MonetaryCalculator.DEFAULT_ROUNDING_MODE)));
            }else {
                newBindData.put("@qty", String.valueOf(rs.getQty().intValue()));
            }
            newBindData.put("@itemname", itemName);

            newBindData.put("@itemprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getAmt()));

            newBindData.put("@itemunitprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getPrice()));

            newBindData.put("@itemunitprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getPrice()));
            if(isHideItemList) {
                newBindData.put("@hideItemList", "1");
            }
            // Counts the item row against the same per-item map addRowData receives, so the hide
            // key and the 25-character rule see the same values.
            rowCnt += addRowDataCnt(dataNode, newBindData);

            for (IDataNode sub : dataNode.getChildDataNodeList()) {

                DataNode subDataNode = (DataNode) sub;

                // The weightinfo child is counted only under the drawing pass's conditions: a
                // weighted item and a non-empty data5 unit id on the scale option.
                if ( subDataNode.getName().equals("weightinfo") && objItem.getWeightFlag() != null && objItem.getWeightFlag() ) {
                    WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;

                    BasD basDWeightInfo = defaultApp.basBL.getWeightScaleOption();

                    if ( !StringUtils.isEmpty(basDWeightInfo.getData5()) ) {
                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        BasD basDWeightUnit = defaultApp.basBL.getBasDByBasId(basDWeightInfo.getData5());
                        String unitName = basDWeightUnit.getName();

                        for(WeightInfo.WeightUnit eachUnit : WeightInfo.WeightUnit.values()){
                            if (eachUnit.toString().equalsIgnoreCase(unitName)) {
                                weightUnit = eachUnit;
                                break;
                            }
                        }
                        int decimal = CommonUtil_.getInstance_(mContext).getDecimalPoint();
                        Double qty = new MonetaryCalculator(rs.getQty()).getValueWithScale(decimal, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                        String stron2f = new DecimalFormat("0.00").format(Math.abs(rs.getPrice()));
                        newBindData2.put("@weightinfo", String.format("%s %s @ %s / %s", String.valueOf(qty), (weightUnit.toString()), stron2f, (weightUnit.toString())));
                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }
                }

                if (subDataNode.getName().equals("seatnumber")) {

                    if (rs.getSeatNo() != null) {
                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        newBindData2.put("@seatnumber", "   Seat: #" + rs.getSeatNo().toString());
                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }

                } else if (subDataNode.getName().equals("subitemlist")) {

                    // One count per set-menu sub item; as in the drawing pass, the list must not
                    // be null.
                    for (SetmenuOrderItem subItem : subItemList ) {
                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        newBindData2.put("@itemname", subItem.getItemName());
                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }

                } else if (subDataNode.getName().equals("modifierlist")) {

                    for (OrderModifier modifier : modifierList ) {

                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        newBindData2.put("@modifiername", String.format("%s - %s  %s", modifier.getAddSectionInfo().getName(), modifier.getName(),LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(modifier.getAddPrice())));
                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }

                }else if (subDataNode.getName().equals("itemdiscount")) {
                    if (!StringUtils.isEmpty(rs.getDiscountSection())) {

                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        String discountname = rs.getDcName();
                        String discountvalue = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(rs.getDiscountAmt());

                        if (discountname == null ) discountname = "";

                        newBindData2.put("@discountname", discountname);
                        newBindData2.put("@discountvalue", "할인" + " (" + discountvalue + ")");

                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }
                } else if (subDataNode.getName().equals("kitchenmemo")) {

                    for (OrderKitchenmemo kitchenmemo : kitchenMemoList ) {
                        Map<String, Object> newBindData2 = new HashMap<String, Object>();
                        newBindData2.put("@kitchenmemo", kitchenmemo.getNote());
                        rowCnt += addRowDataCnt(subDataNode, newBindData2);
                    }

                } else if (subDataNode.getName().equals("employeenames")) {
                    // Counts only commission entries whose employee resolves, matching the rows
                    // the drawing pass prints.
                    if ( orderItemCommissionList != null) {
                        for (OrderItemCommission itemComm : orderItemCommissionList ) {
                            Emp emp = EmployeeBL.getInstance().getEmpByEmpCode(itemComm.getEmpCode());
                            if ( emp != null ) {
                                Map<String, Object> newBindData2 = new HashMap<String, Object>();
                                newBindData2.put("@employeename", emp.getName0());
                                rowCnt += addRowDataCnt(subDataNode, newBindData2);
                            }
                        }
                    }

                }
            }
        }
        return rowCnt;
    }

    /**
     * Draws the denomination breakdown. Row i pairs cashUnitList[i] with the count string
     * unitStockList[i], and a final Cash row shows userInput. Both lists come from bindData; they
     * must be non-null, and unitStockList must be at least as long as cashUnitList.
     */
    public void addUnitListRowData(DataNode dataNode) throws Exception{
        List<String>  unitStockList = (List<String>)bindData.get(dataNode.getName());
        List<BasD> cashUnitList = (List<BasD>)bindData.get("cashUnitList");
        String userInput = (String) bindData.get("userInput");
        Double amount;
        Map<String, Object> newBindData = new HashMap<String, Object>();

        // One map is reused for every row, but each row overwrites @unit, @count and @amount
        // before drawing, so no value carries over from the row before.
        for(int i =0;i< cashUnitList.size();i++){
            newBindData.put("@unit",cashUnitList.get(i).getName());
            newBindData.put("@count", unitStockList.get(i));
            try {
                // The amount is the count times the unit's face value from data1; for example, 3 ×
                // 5000 = 15000. A non-numeric count or face value prints 0 instead of failing.
                Double unitPrice = Double.parseDouble(cashUnitList.get(i).getData1());
                amount = Double.parseDouble(unitStockList.get(i)) * unitPrice;

            }catch (NumberFormatException e){
                amount = 0.0;
            }
            newBindData.put("@amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(amount));
            addRowData(dataNode,newBindData);
        }

        // The closing Cash row has an empty count and an amount parsed from userInput, which must
        // be a numeric string; null or text throws and ends the rest of the form.
        newBindData.put("@unit","Cash");
        newBindData.put("@count","");
        Double amountCash = Double.parseDouble(userInput);

        newBindData.put("@amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(amountCash));
        addRowData(dataNode,newBindData);
    }

    /**
     * Height twin of addUnitListRowData: one addRowDataCnt per denomination plus one for the Cash
     * row. It parses userInput as well, so a bad value fails the height pass in the same way.
     */
    public int getUnitListRowDataCnt(DataNode dataNode) throws Exception{

        List<String>  unitStockList = (List<String>)bindData.get(dataNode.getName());
        List<BasD> cashUnitList = (List<BasD>)bindData.get("cashUnitList");
        String userInput = (String) bindData.get("userInput");
        Double amount;
        Map<String, Object> newBindData = new HashMap<String, Object>();
        int rowCnt = 0;
        for(int i =0;i< cashUnitList.size();i++){
            newBindData.put("@unit",cashUnitList.get(i).getName());
            newBindData.put("@count", unitStockList.get(i));
            try {
                Double unitPrice = Double.parseDouble(cashUnitList.get(i).getData1());
                amount = Double.parseDouble(unitStockList.get(i)) * unitPrice;

            }catch (NumberFormatException e){
                amount = 0.0;
            }
            newBindData.put("@amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(amount));

            rowCnt += addRowDataCnt(dataNode,newBindData);
        }

        newBindData.put("@unit","Cash");
        newBindData.put("@count","");
        Double amountCash = Double.parseDouble(userInput);

        newBindData.put("@amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(amountCash));

        rowCnt += addRowDataCnt(dataNode,newBindData);
        return rowCnt;
    }

    //unitrowlist; the first row is printed last
    public void addUnitRowListRowData(DataNode dataNode) throws Exception{
        // Row 0 is kept in its own map and drawn after the loop, while rows 1 to n-1 are drawn in
        // order; for [A, B, C] the printout is B, C, A.
        List<CashUnitRow>  cashUnitRowList = (List<CashUnitRow>)bindData.get(dataNode.getName());
        Map<String, Object> newBindData = new HashMap<String, Object>();
        Map<String, Object> newBindDataLastRow = new HashMap<String, Object>();

        // Unlike the denomination list, no null check guards this list; it must be present in
        // bindData under the node's name.
        for(int i =0;i< cashUnitRowList.size();i++){

            if (i > 0) {

                newBindData.put("@unit",cashUnitRowList.get(i).getUnitName());
                newBindData.put("@count", cashUnitRowList.get(i).getCount());
                newBindData.put("@amount",cashUnitRowList.get(i).getAmount());

                addRowData(dataNode,newBindData);

            } else {

                newBindDataLastRow.put("@unit", cashUnitRowList.get(i).getUnitName());
                newBindDataLastRow.put("@count", cashUnitRowList.get(i).getCount());
                newBindDataLastRow.put("@amount", cashUnitRowList.get(i).getAmount());

            }
        }

        // This row is drawn even for an empty list. The map is then empty, so the row prints its
        // key names, or is hidden when the node has a hide key.
        addRowData(dataNode,newBindDataLastRow);

    }

    /**
     * Height twin: it counts rows 1 to n-1 and then row 0, and likewise counts one row for an
     * empty list, so both passes agree on that case.
     */
    public int getUnitRowListRowDataCnt(DataNode dataNode) throws Exception{
        int rowCnt = 0;
        List<CashUnitRow>  cashUnitRowList = (List<CashUnitRow>)bindData.get(dataNode.getName());
        Map<String, Object> newBindData = new HashMap<String, Object>();
        Map<String, Object> newBindDataLastRow = new HashMap<String, Object>();

        for(int i =0;i< cashUnitRowList.size();i++){
            if (i > 0) {

                newBindData.put("@unit",cashUnitRowList.get(i).getUnitName());
                newBindData.put("@count", cashUnitRowList.get(i).getCount());
                newBindData.put("@amount",cashUnitRowList.get(i).getAmount());

                rowCnt += addRowDataCnt(dataNode,newBindData);

            } else {
                newBindDataLastRow.put("@unit", cashUnitRowList.get(i).getUnitName());
                newBindDataLastRow.put("@count", cashUnitRowList.get(i).getCount());
                newBindDataLastRow.put("@amount", cashUnitRowList.get(i).getAmount());
            }
        }

        rowCnt += addRowDataCnt(dataNode,newBindDataLastRow);
        return rowCnt;
    }

    //cardunitrowlist
    public void addUnitRowList(DataNode dataNode) throws Exception{
        // One row per card company with its count and amount. The list must be non-null here; the
        // height twin returns 0 for a missing list.
        List<CardUnitRow>  cardUnitRowList = (List<CardUnitRow>)bindData.get(dataNode.getName());

        Map<String, Object> newBindData = new HashMap<String, Object>();

        for(int i =0;i< cardUnitRowList.size();i++){
            newBindData.put("@companyname",cardUnitRowList.get(i).getCompanyName());
            newBindData.put("@cardcount", cardUnitRowList.get(i).getCardcount());
            newBindData.put("@cardamount", cardUnitRowList.get(i).getCardamount());
            addRowData(dataNode,newBindData);
        }

    }

    /**
     * Counts one row per entry, but against an empty map. The result therefore depends only on the
     * node's size, its hide key and its template's key names, not on the card values.
     */
    public int getUnitRowListCnt(DataNode dataNode) throws Exception{
        List<CardUnitRow>  cardUnitRowList = (List<CardUnitRow>)bindData.get(dataNode.getName());
        if ( cardUnitRowList == null ) {
            return 0;
        }
        int rowCnt = 0;
        Map<String, Object> newBindData = new HashMap<String, Object>();

        for(int i =0;i< cardUnitRowList.size();i++){
            rowCnt += addRowDataCnt(dataNode,newBindData);
        }

        return rowCnt;
    }
    //cashierinfolist
    public void addCashierInfoListData(DataNode dataNode) throws Exception{
        // For each cashier, every child node is drawn in order with a fresh map. employeename,
        // posidtray, signintime and signouttime fill their own key. Any other child gets an empty
        // map, so its keys print as their names, or it is hidden by its hide key.
        List<CashierOutReportByCashiersInfo> userInfoList = (List<CashierOutReportByCashiersInfo>)bindData.get(dataNode.getName());

        for ( CashierOutReportByCashiersInfo user : userInfoList) {
            for (IDataNode subNode : dataNode.getChildDataNodeList()) {
                DataNode subDataNode = (DataNode) subNode;
                Map<String, Object> newBindData2 = new HashMap<String, Object>();

                if (subDataNode.getName().equals("employeename")) {
                    newBindData2.put("@employeename", user.getCashierName());
                    addRowData(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("posidtray")) {
                    newBindData2.put("@posidtray", user.getPosIDnTray());
                    addRowData(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("signintime")) {
                    // Sign-in and sign-out times are formatted by the culture manager with the
                    // fixed style arguments 2 and 2, the same in both passes.
                    newBindData2.put("@signintime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(user.getSignInTime(), 2, 2));
                    addRowData(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("signouttime")) {
                    newBindData2.put("@signouttime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(user.getSignOutTime(), 2, 2));
                    addRowData(subDataNode, newBindData2);
                } else {
                    addRowData(subDataNode, newBindData2);
                }
            }
        }
    }

    /**
     * Height twin of addCashierInfoListData: one addRowDataCnt per cashier per child node; for
     * example, 3 cashiers with 4 single-size children count 12 × 33 = 396.
     */
    public int getCashierInfoListDataCnt(DataNode dataNode) throws Exception{
        List<CashierOutReportByCashiersInfo> userInfoList = (List<CashierOutReportByCashiersInfo>)bindData.get(dataNode.getName());
        int rowCnt = 0;
        for ( CashierOutReportByCashiersInfo user : userInfoList) {
            for (IDataNode subNode : dataNode.getChildDataNodeList()) {
                DataNode subDataNode = (DataNode) subNode;
                Map<String, Object> newBindData2 = new HashMap<String, Object>();

                if (subDataNode.getName().equals("employeename")) {
                    newBindData2.put("@employeename", user.getCashierName());
                    rowCnt += addRowDataCnt(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("posidtray")) {
                    newBindData2.put("@posidtray", user.getPosIDnTray());
                    rowCnt += addRowDataCnt(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("signintime")) {
                    newBindData2.put("@signintime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(user.getSignInTime(), 2, 2));
                    rowCnt += addRowDataCnt(subDataNode, newBindData2);
                } else if (subDataNode.getName().equals("signouttime")) {
                    newBindData2.put("@signouttime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(user.getSignOutTime(), 2, 2));
                    rowCnt += addRowDataCnt(subDataNode, newBindData2);
                } else {
                    rowCnt += addRowDataCnt(subDataNode, newBindData2);
                }
            }
        }
        return rowCnt;
    }

    //daylist
    private void addDayListData(DataNode dataNode) throws Exception {
        // Draws one row per timecard entry with day, type, in, out and hour. Without a list the
        // node is drawn once and resolves its keys from bindData.
        List<RowItem> rowItemList = (List<RowItem>)bindData.get(dataNode.getName());

        if(rowItemList == null) {
            addRowData(dataNode, null);
        }else {
            for (RowItem rowItem : rowItemList) {

                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@day", rowItem.getDay());
                newBindData.put("@type", rowItem.getType());
                newBindData.put("@in", rowItem.getIn());
                newBindData.put("@out", rowItem.getOut());
                newBindData.put("@hour", rowItem.getHour());

                addRowData(dataNode, newBindData);
            }
        }
    }

    //daylist
    private int getDayListDataCnt(DataNode dataNode) throws Exception {
        // Height twin of addDayListData; a missing list counts the single plain row that the
        // drawing pass prints.
        List<RowItem> rowItemList = (List<RowItem>)bindData.get(dataNode.getName());

        int rowCnt = 0;
        if(rowItemList == null) {
            rowCnt += addRowDataCnt(dataNode, null);
        }else {
            for (RowItem rowItem : rowItemList) {

                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@day", rowItem.getDay());
                newBindData.put("@type", rowItem.getType());
                newBindData.put("@in", rowItem.getIn());
                newBindData.put("@out", rowItem.getOut());
                newBindData.put("@hour", rowItem.getHour());

                rowCnt += addRowDataCnt(dataNode, newBindData);
            }
        }

        return rowCnt;
    }

    //appointmentlist
    private void addAppointmentListData(DataNode dataNode) throws Exception {
        // Draws one row per appointment with day, customer, a shortened service, the total service
        // and the service time. Without a list the node is drawn once from bindData.
        List<RowItem> rowItemList = (List<RowItem>)bindData.get(dataNode.getName());

        if(rowItemList == null) {
            addRowData(dataNode, null);
        }else {
            for (RowItem rowItem : rowItemList) {

                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@day", rowItem.getDay());
                newBindData.put("@customer", rowItem.getCustormer());
                // A service longer than 10 characters keeps its first 11 characters followed by
                // "..."; for example, "Haircut & Wash" (14 characters) becomes "Haircut & W...". A
                // null service prints empty.
                newBindData.put("@service", rowItem.getService()!= null ? (rowItem.getService().length() > 10 ? rowItem.getService().substring(0, 11)+"..." : rowItem.getService()) :"");
                newBindData.put("@totalservice", rowItem.getTotalservice());
                newBindData.put("@servicetime", rowItem.getServiceTime());

                addRowData(dataNode, newBindData);
            }
        }
    }

    //appointmentlist
    private int getAppointmentListDataCnt(DataNode dataNode) throws Exception {
        // Height twin of addAppointmentListData. It shortens the service the same way, because the
        // text length feeds the 25-character rule.
        List<RowItem> rowItemList = (List<RowItem>)bindData.get(dataNode.getName());

        int rowCnt = 0;
        if(rowItemList == null) {
            rowCnt += addRowDataCnt(dataNode, null);
        }else {
            for (RowItem rowItem : rowItemList) {

                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@day", rowItem.getDay());
                newBindData.put("@customer", rowItem.getCustormer());
                newBindData.put("@service", rowItem.getService()!= null ? (rowItem.getService().length() > 10 ? rowItem.getService().substring(0, 11)+"..." : rowItem.getService()) :"");
                newBindData.put("@totalservice", rowItem.getTotalservice());
                newBindData.put("@servicetime", rowItem.getServiceTime());

                rowCnt += addRowDataCnt(dataNode, newBindData);
            }
        }

        return rowCnt;
    }

    /**
     * Draws one block per sale payment in saleACList for tip-adjust forms. The node list is chosen
     * by payment section, and also by app type for PY101, and each block gets a fresh map whose
     * amounts include any tip. A missing saleACList prints nothing, and a section or app type not
     * handled below prints nothing for that sale. Each node list a branch selects must exist in
     * the payment node's map, since it is iterated without a null check.
     */
    public void addTipAdjustRowData(PaymentNode paymentNode) throws Exception{
        List<SaleAC> saleACList = (List<SaleAC>) bindData.get("saleACList");
        if ( saleACList == null) return ;

        for (SaleAC sl: saleACList
                ) {
            // Section and app type are read before refresh(), so the branch is chosen from those
            // values; getSaleTip and the detail lookups run after the refresh.
            String payment = sl.getPaymentSection();
            String appType = sl.getAppType();
            sl.refresh();

            if (payment.equals("PY100")) {
                // PY100 sales use the cash node list.
                List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                SaleTip objSaleTip = sl.getSaleTip();

                // The paid amount adds the tip, or 0 when there is none, through
                // MonetaryCalculator; 10.00 paid plus a 1.50 tip prints 11.50.
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : cashDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

            } else if (payment.equals("PY101") && appType.equals("1")) {

                // App type 1 of PY101 uses the credit node list. App type 3 is handled further
                // down with the offline list, and PY101 with any other app type draws nothing.
                List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

                Map<String, Object> newBindData = new HashMap<String, Object>();

                String entrymethod = "Key-in";
                // Swiped is shown only for the exact code S. This branch calls equals on
                // getCardswip() directly, so the value must be non-null here, unlike the flex
                // branches, which test for null first.
                if ( sl.getCardswip().equals("S")) {
                    entrymethod = "Swiped";
                }
                newBindData.put("@entrymethod", entrymethod);

                // The merchant id is data7 of the configuration record looked up by the fixed
                // codes CF and 116. The same lookup is used in the offline branch.
                newBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());

                newBindData.put("@accountno", sl.getIdstr());
                newBindData.put("@expirationdate", commonUtil.maskingEachDigitString(sl.getExpdate(), 1, 10));
                newBindData.put("@cardbrand", sl.getCardCompanyName());
                newBindData.put("@approvalno", sl.getAppNum());
                SaleACDetail saleACDetail = sl.getSaleACDetailInfo();
                // troutd is the detail's data1 followed by data0, joined as text; the detail
                // record must exist for this sale.
                newBindData.put("@troutd", saleACDetail.getData1()+saleACDetail.getData0());
                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(sl.getPayamt()));
                String gratuityText = "";

                SaleTip objSaleTip = sl.getSaleTip();
                // The gratuity label follows the tip's own payment section. A PY101 tip with app
                // type 1 gives Card), any other PY101 tip Offline), and PY100 Cash). Anything else
                // uses the configured name of that section plus ). The label stays empty when
                // there is no tip.
                if (objSaleTip != null ) {
                    BasD basDTip = BasBL.getInstance().getBasDByBasId(objSaleTip.getPaymentSection());
                    if ("PY101".equals(objSaleTip.getPaymentSection())) {
                        if ("1".equals(objSaleTip.getAppType())) {
                            gratuityText = "Card)";
                        } else {
                            gratuityText = "Offline)";
                        }
                    } else if ("PY100".equals(objSaleTip.getPaymentSection())) {
                        gratuityText = "Cash)";
                    } else {
                        gratuityText = basDTip.getName() + ")";
                    }
                }
                newBindData.put("@gratuitytype", gratuityText);
                newBindData.put("@gratuity", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(objSaleTip == null ? 0 : objSaleTip.getPayamt()));
                // The total is the authorised amount plus the tip, for example 20.00 + 3.00 =
                // 23.00, while @authamount above shows the amount without the tip.
                Double totalAmount =  new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0 : objSaleTip.getPayamt()).getValue();

                newBindData.put("@totalamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmount));

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

            } else if (payment.equals("PY102")) {

                List<IDataNode> bankcardTypeDataNodes = paymentNode.getPaymenttypeMap().get("check");
                Map<String, Object> newBindData = new HashMap<String, Object>();

                SaleTip objSaleTip = sl.getSaleTip();
                // PY102 sales draw the check node list and show the paid amount plus tip, the same
                // sum as the cash branch.
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : bankcardTypeDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }
            }
            /*
            * 오프라인 신용카드
             */
            else if (payment.equals("PY101") && appType.equals("3")) {

                // Offline card sales get a fixed Offline entry method plus merchant id, card brand
                // and the paid amount including tip.
                List<IDataNode> bankcardTypeDataNodes = paymentNode.getPaymenttypeMap().get("offline");
                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@entrymethod", "Offline");
                newBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                newBindData.put("@cardbrand", sl.getCardCompanyName());
                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : bankcardTypeDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

            }
            //플렉스기프트 카드
            else if (payment.equals("PY103")) {
                List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexgift");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                // Both balances are parsed from the sale detail's data0 and data1, which must be
                // numeric strings; otherwise the parse throws and ends the rest of the form.
                newBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData0())));
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData1())));
                String entrymethod = "Key-in";
                // Here a null swipe code falls back to Key-in. The word printed is Swipe, while
                // the credit branch prints Swiped.
                if (sl.getCardswip() != null && sl.getCardswip().equals("S")) {
                    entrymethod = "Swipe";
                }

                newBindData.put("@entrymethod", entrymethod);

                String accountno = "";
                if (sl.getIdstr() != null) {
                    // The account number goes to maskingEachDigitString with start 1 and an end
                    // four characters before its length; a 16-character number passes 12. A null
                    // number prints as empty.
                    accountno = commonUtil.maskingEachDigitString(sl.getIdstr(), 1, sl.getIdstr().length() - 4);
                }
                newBindData.put("@accountno", accountno);

                newBindData.put("@approvalno", sl.getAppNum());

                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : flexBonusDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }
            }
            //플렉스 포인트 카드
            else if (payment.equals("PY105")) {

                // PY105 sales build the same keys as flex gift, with both balances, entry method,
                // masked account, approval number and amount plus tip, but draw the flexpoint node
                // list.
                List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexpoint");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                newBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData0())));
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData1())));

                String entrymethod = "Key-in";
                if (sl.getCardswip() != null && sl.getCardswip().equals("S")) {
                    entrymethod = "Swipe";
                }

                newBindData.put("@entrymethod", entrymethod);
                String accountno = "";
                if (sl.getIdstr() != null) {
                    accountno = commonUtil.maskingEachDigitString(sl.getIdstr(), 1, sl.getIdstr().length() - 4);
                }
                newBindData.put("@accountno", accountno);

                newBindData.put("@approvalno", sl.getAppNum());

                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : flexBonusDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

            }

        }

    }

    /**
     * Height twin of addTipAdjustRowData, with the same branch selection and map contents,
     * counting each node with addRowDataCnt. It also calls refresh() and performs the same lookups
     * and parses, so it can fail wherever the drawing pass can.
     */
    public int getTipAdjustRowDataCnt(PaymentNode paymentNode) throws Exception{
        List<SaleAC> saleACList = (List<SaleAC>) bindData.get("saleACList");
        int rowCnt=0;
        if ( saleACList == null) return rowCnt;

        for (SaleAC sl: saleACList
                ) {
            String payment = sl.getPaymentSection();
            String appType = sl.getAppType();
            sl.refresh();

            if (payment.equals("PY100")) {
                List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : cashDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

            } else if (payment.equals("PY101") && appType.equals("1")) {

                List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

                Map<String, Object> newBindData = new HashMap<String, Object>();

                String entrymethod = "Key-in";
                if ( sl.getCardswip().equals("S")) {
                    entrymethod = "Swiped";
                }
                newBindData.put("@entrymethod", entrymethod);

                newBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());

                newBindData.put("@accountno", sl.getIdstr());
                newBindData.put("@expirationdate", commonUtil.maskingEachDigitString(sl.getExpdate(), 1, 10));
                newBindData.put("@cardbrand", sl.getCardCompanyName());
                newBindData.put("@approvalno", sl.getAppNum());
                SaleACDetail saleACDetail = sl.getSaleACDetailInfo();
                newBindData.put("@troutd", saleACDetail.getData1()+saleACDetail.getData0());
                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(sl.getPayamt()));
                String gratuitytype = "";
                SaleTip objSaleTip = sl.getSaleTip();
                if (objSaleTip != null ) {
                    BasD basDTip = BasBL.getInstance().getBasDByBasId(objSaleTip.getPaymentSection());
                    if ("PY101".equals(objSaleTip.getPaymentSection())) {
                        if ("1".equals(objSaleTip.getAppType())) {
                            gratuitytype = "Card)";
                        } else {
                            gratuitytype = "Offline)";
                        }
                    } else if ("PY100".equals(objSaleTip.getPaymentSection())) {
                        gratuitytype = "Cash)";
                    } else {
                        gratuitytype = basDTip.getName() + ")";
                    }
                }
                newBindData.put("@gratuitytype", gratuitytype);
                newBindData.put("@gratuity", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(objSaleTip == null ? 0 : objSaleTip.getPayamt()));
                Double totalAmount =  new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0 : objSaleTip.getPayamt()).getValue();

                newBindData.put("@totalamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmount));

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

            } else if (payment.equals("PY102")) {

                List<IDataNode> bankcardTypeDataNodes = paymentNode.getPaymenttypeMap().get("check");
                Map<String, Object> newBindData = new HashMap<String, Object>();

                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : bankcardTypeDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }
            }
            /*
            * 오프라인 신용카드
             */
            else if (payment.equals("PY101") && appType.equals("3")) {

                List<IDataNode> bankcardTypeDataNodes = paymentNode.getPaymenttypeMap().get("offline");
                Map<String, Object> newBindData = new HashMap<String, Object>();

                newBindData.put("@entrymethod", "Offline");
                newBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                newBindData.put("@cardbrand", sl.getCardCompanyName());
                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : bankcardTypeDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

            }
            //플렉스기프트 카드
            else if (payment.equals("PY103")) {
                List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexgift");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                newBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData0())));
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData1())));
                String entrymethod = "Key-in";
                if (sl.getCardswip() != null && sl.getCardswip().equals("S")) {
                    entrymethod = "Swipe";
                }

                newBindData.put("@entrymethod", entrymethod);

                String accountno = "";
                if (sl.getIdstr() != null) {
                    accountno = commonUtil.maskingEachDigitString(sl.getIdstr(), 1, sl.getIdstr().length() - 4);
                }
                newBindData.put("@accountno", accountno);

                newBindData.put("@approvalno", sl.getAppNum());

                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : flexBonusDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }
            }
            //플렉스 포인트 카드
            else if (payment.equals("PY105")) {

                List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexpoint");
                Map<String, Object> newBindData = new HashMap<String, Object>();
                newBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData0())));
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(sl.getSaleACDetailInfo().getData1())));

                String entrymethod = "Key-in";
                if (sl.getCardswip() != null && sl.getCardswip().equals("S")) {
                    entrymethod = "Swipe";
                }

                newBindData.put("@entrymethod", entrymethod);
                String accountno = "";
                if (sl.getIdstr() != null) {
                    accountno = commonUtil.maskingEachDigitString(sl.getIdstr(), 1, sl.getIdstr().length() - 4);
                }
                newBindData.put("@accountno", accountno);

                newBindData.put("@approvalno", sl.getAppNum());

                SaleTip objSaleTip = sl.getSaleTip();
                Double paidamount =new MonetaryCalculator(sl.getPayamt()).add(objSaleTip == null ? 0: objSaleTip.getPayamt()).getValue();
                newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paidamount));

                for (IDataNode dn : flexBonusDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

            }

        }

        return rowCnt;
    }

    /**
     * Draws every entry of orderaclist in order, one block per payment, then a closing block that
     * shows either the remaining balance or paid in full. Sections other than PY100, PY101, PY114
     * and PY115 draw nothing for their entry, but they still become prevOrderAC and so affect the
     * divider of the next entry.
     */
    public void addFinalPaymentRowData(PaymentNode paymentNode) throws Exception{

        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");

        OrderAC prevOrderAC = null;

        // finalize defaults to false when absent; only when it is true does the last cash entry
        // show the received amount and the change.
        Boolean partialTender = (Boolean) bindData.get("finalize");
        if (partialTender == null) {
            partialTender = false;
        }

        // An absent list also skips the closing balance block, because this return comes before
        // it.
        if ( orderACList == null) return ;

        for (OrderAC ac: orderACList
                ) {
            String payment = ac.getPaymentSection();

            String appType = ac.getAppType();
            Map<String, Object> newBindData = new HashMap<String, Object>();

            // @showdivideline is set on the first entry and whenever the section differs, ignoring
            // case, from the previous one. Sections PY100, PY100, PY101 set it on entries 1 and 3,
            // so rows hidden on that key appear only where a new group of payments starts.
            if (prevOrderAC == null || !payment.equalsIgnoreCase(prevOrderAC.getPaymentSection())) {
                newBindData.put("@showdivideline", "showdivide");
            }
            if (payment.equals("PY100")) {
                List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");

                // App types 1 and 3 share the charge and change logic, and app type 2 shows only
                // the paid amount and the cash-deduction details. Any other app type draws the
                // cash nodes with only @showdivideline bound, so their keys print as names or are
                // hidden.
                if (appType.equals("1") || appType.equals("3")) {
                    //Cash일경우 전결제일때에만 거스름돈 표시
                    if ( partialTender && orderACList.size()-1 == orderACList.indexOf(ac)  ) {
                        // Charge and change are taken from bindData's receivedPayAmt and change
                        // entries, which hold Doubles.
                        newBindData.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                        newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));

                    } else {
                        // Null values hide rows whose hide key is @charge or @change, the same as
                        // an absent key, so only the final cash entry of a finalized tender shows
                        // them.
                        newBindData.put("@charge", null);
                        newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@change", null);
                    }

                    // Cash-deduction details need the entry's detail record; without one, only the
                    // paid amount and the charge and change keys are bound.
                    if (appType.equals("1") && ac.getOrderACDetailInfo() != null) {
                        // The cash-deduction label is a localised string fetched by its numeric
                        // id.
                        newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                        String idnum = ac.getOrderACDetailInfo().getData2();
                        // IDs longer than five characters keep all but their last five, which
                        // become *****; ABCDEFGH becomes ABC*****. Shorter or empty values print
                        // unchanged. Masking never changes the length, so the height pass, which
                        // binds the unmasked value, sees the same length for the 25-character
                        // rule.
                        if ( !CommonUtil.stringIsNullOrEmpty(idnum) && idnum.length() > 5) {
                            try {
                                idnum = idnum.substring(0, idnum.length() - 5) + "*****";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        newBindData.put("@idnum", idnum);
                        // The remaining deduction fields come straight from the detail record's
                        // data0, data1, data7 and data4 without formatting.
                        newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                        newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                        newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                        newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                    }
                } else if (appType.equals("2")) {
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    if (ac.getOrderACDetailInfo() != null) {
                        newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                        String idnum = ac.getOrderACDetailInfo().getData2();
                        if ( !CommonUtil.stringIsNullOrEmpty(idnum) && idnum.length() > 5) {
                            try {
                                idnum = idnum.substring(0, idnum.length() - 5) + "*****";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        newBindData.put("@idnum", idnum);
                        newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                        newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                        newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                        newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                    }
                }

                for (IDataNode dn : cashDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

            } else if (payment.equals("PY101")) {

                List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

                String installment="";
                if (appType.equals("1")) {
                    // Installment text for app type 1 is the month count with a fixed suffix when
                    // inmm is non-zero, and a fixed lump-sum label when it is zero or null. App
                    // type 2 gets a fixed cancellation label, and any other type gets an empty
                    // string.
                    if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                        installment = ac.getInmm().intValue() + "개월";
                    } else {
                        installment = "일시불";
                    }
                } else if (appType.equals("2")) {
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    // For app type 2, @storeno and @terminal are bound to their own key names, so
                    // rows hidden on them are shown and print the key text. @storeno is replaced
                    // by the detail's data6 further down; @terminal is not.
                    newBindData.put("@storeno", "@storeno");
                    newBindData.put("@terminal", "@terminal");
                    installment = "결제취소";

                } else {
                    installment = "";
                }
                // other app types print only the dot line and amount rows
                if (appType.equals("1") || appType.equals("2")) {
                    // Every key for a full credit block is filled from the entry; a null value
                    // becomes an empty string through defaultString, so it prints as an empty
                    // column rather than a key name.
                    newBindData.put("@inmmdate", installment);

                    newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                    newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                    newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                    newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                    // getCardswip() must be non-null here: S prints Swiped, and anything else
                    // prints Key-in.
                    String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                    newBindData.put("@entrymethod", entrymethod);

                    String approvaldate = StringUtils.defaultString(ac.getAppDate());
                    newBindData.put("@approvaldate", (approvaldate));

                    String strmonth = "";

                    // inmm is unboxed here without a null test, so entries with app type 1 or 2
                    // need it set. A positive count prints in brackets with the month suffix, and
                    // zero or negative prints the lump-sum label in brackets.
                    if (ac.getInmm().intValue() > 0) {
                        strmonth = "[" + ac.getInmm() + "개월]";
                    } else {
                        strmonth = "[일시불]";
                    }

                    // Expiry dates are never printed: both fields are fixed masked strings, and
                    // @expiredate_inmm appends the bracketed installment text.
                    newBindData.put("@expiredate", "****년 **");
                    newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                    // The detail record must exist for app types 1 and 2, since its fields are
                    // read with no null test.
                    newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));
                    OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
                    newBindData.put("@storeno", orderACDetail.getData6());

                    newBindData.put("@deviceno", orderACDetail.getData7());

                    // The card-type field pairs a fixed credit-approval label with the company
                    // name, and @cardbrand_cardin adds the detail's data5 after a slash.
                    newBindData.put("@credittype_cardbrand", "신용승인" + " / " + StringUtils.defaultString(ac.getCardCompanyName()));
                    newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) + " / " + orderACDetail.getData5());

                    for (IDataNode dn : creditCardDataNodes) {
                        DataNode subDataNode = (DataNode) dn;
                        addRowData(subDataNode, newBindData);
                    }

                }else{
                    newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                    for (IDataNode dn : creditCardDataNodes) {
                        DataNode subDataNode = (DataNode) dn;
                        // Nodes are picked by name here, so a credit list whose nodes use other
                        // names prints nothing for these entries.
                        if ( subDataNode.getName().equals("dotLine") || subDataNode.getName().equals("authamount")) {
                            addRowData(subDataNode, newBindData);
                        }
                    }

                }

                newBindData.put("@agreement", "true");
            }
            else if (payment.equals("PY115") || payment.equals("PY114")) {

                List<IDataNode> creditCardDataNodes =  null;

                // PY114 draws the appcard node list and PY115 the simplepaid list; both branches
                // bind the same keys.
                if (payment.equals("PY114")) {
                    creditCardDataNodes = paymentNode.getPaymenttypeMap().get("appcard");
                } else {
                    creditCardDataNodes = paymentNode.getPaymenttypeMap().get("simplepaid");
                }

                String installment="";
                if (appType.equals("1")) {
                    if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                        installment = ac.getInmm().intValue() + "개월";
                    } else {
                        installment = "일시불";
                    }
                } else if (appType.equals("2")) {
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    newBindData.put("@storeno", "@storeno");
                    newBindData.put("@terminal", "@terminal");
                    installment = "결제취소";

                } else {
                    installment = "";
                }

                newBindData.put("@inmmdate", installment);

                newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                newBindData.put("@entrymethod",entrymethod);

                String approvaldate = StringUtils.defaultString(ac.getAppDate());
                newBindData.put("@approvaldate", (approvaldate));

                String strmonth = "";

                if (ac.getInmm().intValue() > 0 ) {
                    strmonth = "[" + ac.getInmm()+ "개월]";
                } else {
                    strmonth = "[일시불]";
                }

                newBindData.put("@expiredate", "****년 **");
                newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));

                OrderACDetail objOrderACDetailfutureUse = ac.getOrderACDetailInfo();

                newBindData.put("@storeno", objOrderACDetailfutureUse.getData6());

                newBindData.put("@deviceno", objOrderACDetailfutureUse.getData7());

                // The simple-payment type from data8 becomes the display name and also drives the
                // next two checks. For type value 32 the remaining balance comes from data9 and
                // the brand line is left out; every other value gets the brand line.
                String simplepaidType = objOrderACDetailfutureUse.getData8();

                newBindData.put("@credittype_cardbrand", IVYCommonValue.getSimplePaymentName(simplepaidType) +" / "+  StringUtils.defaultString(ac.getCardCompanyName()));
                if ( NumberConvertUtil.convertStringToInt(simplepaidType) != 32 ) {
                    newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) +" / " + objOrderACDetailfutureUse.getData5());
                }

                if ( NumberConvertUtil.convertStringToInt(simplepaidType) == 32 ) {
                    double giftcardBalance = NumberConvertUtil.convertStringToDouble(objOrderACDetailfutureUse.getData9());
                    newBindData.put("@authbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(giftcardBalance));
                }

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }

                newBindData.put("@agreement", "true");

            }

            prevOrderAC =ac;
        }


        // The closing block reads the Double under @remainingbalance in bindData, defaulting to 0.
        // A positive value draws the remainingbalance nodes, and zero or a negative value draws
        // the paidfull nodes. A missing node list ends the method without drawing.
        Double dblRemaingAmount = (Double) bindData.get("@remainingbalance");
        if (dblRemaingAmount == null) {
            dblRemaingAmount = 0.0;
        }

        Map<String, Object> newBindData = new HashMap<String, Object>();

        newBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dblRemaingAmount));

        if ( dblRemaingAmount > 0) {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("remainingbalance");
            if (balancePaymentList == null) return;

            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }

        } else {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("paidfull");
            if (balancePaymentList == null) return;
            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }
        }

    }

    /**
     * Height twin of addFinalPaymentRowData: the same iteration, branch choice and closing block,
     * adding addRowDataCnt for each node instead of drawing.
     */
    public int getFinalPaymentRowDataCnt(PaymentNode paymentNode) throws Exception{
        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");

        OrderAC prevOrderAC = null;

        int rowCnt= 0;
        Boolean partialTender = (Boolean) bindData.get("finalize");
        if (partialTender == null) {
            partialTender = false;
        }

        if ( orderACList == null) return 0;

        for (OrderAC ac: orderACList
        ) {
            String payment = ac.getPaymentSection();

            String appType = ac.getAppType();
            Map<String, Object> newBindData = new HashMap<String, Object>();

            // The divider key is set on the same entries as in the drawing pass, so rows hidden on
            // it are counted only where they are drawn.
            if (prevOrderAC == null || !payment.equalsIgnoreCase(prevOrderAC.getPaymentSection())) {
                newBindData.put("@showdivideline", "showdivide");
            }
            if (payment.equals("PY100")) {
                List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");

                if (appType.equals("1") || appType.equals("3")) {
                    //Cash일경우 전결제일때에만 거스름돈 표시
                    if ( partialTender && orderACList.size()-1 == orderACList.indexOf(ac)  ) {
                        newBindData.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                        newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));

                    } else {
                        newBindData.put("@charge", null);
                        newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@change", null);
                    }

                    if (appType.equals("1") && ac.getOrderACDetailInfo() != null) {
                        newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                        // The ID is bound unmasked here; masking keeps the length, so the
                        // 25-character rule counts the same rows.
                        newBindData.put("@idnum", ac.getOrderACDetailInfo().getData2());
                        newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                        newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                        newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                        newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                    }
                } else if (appType.equals("2")) {
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    if (ac.getOrderACDetailInfo() != null) {
                        newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                        newBindData.put("@idnum", ac.getOrderACDetailInfo().getData2());
                        newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                        newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                        newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                        newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                        newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                    }
                }
                for (IDataNode dn : cashDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

            } else if (payment.equals("PY101")) {

                List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

                String installment="";
                if (appType.equals("1")) {
                    if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                        installment = ac.getInmm().intValue() + "개월";
                    } else {
                        installment = "일시불";
                    }
                } else if (appType.equals("2")) {
                    installment = "결제취소";

                } else {
                    installment = "";
                }
                // other app types count only the dot line and amount rows
                if (appType.equals("1") || appType.equals("2")) {
                    newBindData.put("@inmmdate", installment);

                    newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                    newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                    newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                    newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                    String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                    newBindData.put("@entrymethod", entrymethod);

                    String approvaldate = StringUtils.defaultString(ac.getAppDate());
                    newBindData.put("@approvaldate", (approvaldate));

                    String strmonth = "";

                    // inmm must be non-null here as well for app types 1 and 2.
                    if (ac.getInmm().intValue() > 0) {
                        strmonth = "[" + ac.getInmm() + "개월]";
                    } else {
                        strmonth = "[일시불]";
                    }

                    newBindData.put("@expiredate", "****년 **");
                    newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                    newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));
                    OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
                    newBindData.put("@storeno", orderACDetail.getData6());

                    newBindData.put("@deviceno", orderACDetail.getData7());

                    newBindData.put("@credittype_cardbrand", "신용승인" + " / " + StringUtils.defaultString(ac.getCardCompanyName()));
                    newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) + " / " + orderACDetail.getData5());

                    for (IDataNode dn : creditCardDataNodes) {
                        DataNode subDataNode = (DataNode) dn;
                        rowCnt += addRowDataCnt(subDataNode, newBindData);
                    }
                }else{
                    newBindData.put("@cardOffline", "** 수기신용카드결제 **");
                    newBindData.put("@cardofflineN", "수동");
                    newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                    for (IDataNode dn : creditCardDataNodes) {
                        DataNode subDataNode = (DataNode) dn;
                        if ( subDataNode.getName().equals("dotLine") || subDataNode.getName().equals("authamount")) {
                            rowCnt += addRowDataCnt(subDataNode, newBindData);
                        }
                    }

                }

                newBindData.put("@agreement", "true");
            }
            else if (payment.equals("PY115") || payment.equals("PY114")) {

                List<IDataNode> creditCardDataNodes =  null;

                if (payment.equals("PY114")) {
                    creditCardDataNodes = paymentNode.getPaymenttypeMap().get("appcard");
                } else {
                    creditCardDataNodes = paymentNode.getPaymenttypeMap().get("simplepaid");
                }

                String installment="";
                if (appType.equals("1")) {
                    if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                        installment = ac.getInmm().intValue() + "개월";
                    } else {
                        installment = "일시불";
                    }
                } else if (appType.equals("2")) {
                    installment = "결제취소";

                } else {
                    installment = "";
                }

                newBindData.put("@inmmdate", installment);

                newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                newBindData.put("@entrymethod",entrymethod);

                String approvaldate = StringUtils.defaultString(ac.getAppDate());
                newBindData.put("@approvaldate", (approvaldate));

                String strmonth = "";

                if (ac.getInmm().intValue() > 0 ) {
                    strmonth = "[" + ac.getInmm()+ "개월]";
                } else {
                    strmonth = "[일시불]";
                }

                newBindData.put("@expiredate", "****년 **");
                newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));

                OrderACDetail objOrderACDetailfutureUse = ac.getOrderACDetailInfo();

                newBindData.put("@storeno", objOrderACDetailfutureUse.getData6());

                newBindData.put("@deviceno", objOrderACDetailfutureUse.getData7());

                String simplepaidType = objOrderACDetailfutureUse.getData8();

                newBindData.put("@credittype_cardbrand", IVYCommonValue.getSimplePaymentName(simplepaidType) +" / "+  StringUtils.defaultString(ac.getCardCompanyName()));
                if ( NumberConvertUtil.convertStringToInt(simplepaidType) != 32 ) {
                    newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) +" / " + objOrderACDetailfutureUse.getData5());
                }

                if ( NumberConvertUtil.convertStringToInt(simplepaidType) == 32 ) {
                    double giftcardBalance = NumberConvertUtil.convertStringToDouble(objOrderACDetailfutureUse.getData9());
                    newBindData.put("@authbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(giftcardBalance));
                }

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }

                newBindData.put("@agreement", "true");

            }


            prevOrderAC =ac;
        }

        // Same closing rule: a positive remaining balance counts the remainingbalance nodes,
        // otherwise the paidfull nodes, and a missing list adds nothing.
        Double dblRemaingAmount = (Double) bindData.get("@remainingbalance");
        if (dblRemaingAmount == null) {
            dblRemaingAmount = 0.0;
        }

        Map<String, Object> newBindData = new HashMap<String, Object>();

        newBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dblRemaingAmount));

        if ( dblRemaingAmount > 0) {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("remainingbalance");
            if (balancePaymentList == null) return rowCnt;

            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }

        } else {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("paidfull");
            if (balancePaymentList == null) return rowCnt;
            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }
        }

        return rowCnt;
    }

    public void addLoopRowData(LoopNode loopNode) throws Exception{
        List<Map<String, Object>> list = (List<Map<String, Object>>) bindData.get("looplist");
        if ( list == null) return ;

        for (Map<String, Object> row : list
             ) {

            Map<String, Object> newBindData = new HashMap<String, Object>();
            // A loop node without a node list draws nothing for any row.
            List<IDataNode> nodeList = loopNode.getLoopMap();
            if(nodeList == null){
                continue;
            }

            for (IDataNode node : nodeList
                 ) {
                if (node instanceof DataNode) {
                    DataNode dataNode = (DataNode) node;
                    String value = dataNode.getName();
                    String key ="@"+ value;
                    // MapUtils.getString converts the value to a string and gives null for a
                    // missing key, so a row {price=1200} binds @price to "1200". A null value
                    // hides a row whose hide key is that name; otherwise the key name itself is
                    // printed.
                    newBindData.put(key, MapUtils.getString(row, value));
                    addRowData(dataNode, newBindData);
                }
            }


        }

    }

    /**
     * Height twin of addLoopRowData. It builds the same growing map per row, so hide keys and text
     * lengths are evaluated as in the drawing pass.
     */
    public int getLoopRowDataCnt(LoopNode loopNode) throws Exception{
        List<Map<String, Object>> list = (List<Map<String, Object>>) bindData.get("looplist");
        int cnt = 0;
        if ( list == null) return 0;

        for (Map<String, Object> row : list
        ) {
            Map<String, Object> newBindData = new HashMap<String, Object>();
            List<IDataNode> nodeList = loopNode.getLoopMap();
            if(nodeList == null){
                continue;
            }
            for (IDataNode node : nodeList
            ) {
                if (node instanceof DataNode) {
                    DataNode dataNode = (DataNode) node;
                    String value = dataNode.getName();
                    String key ="@"+ value;
                    newBindData.put(key, MapUtils.getString(row, value));
                    cnt +=  addRowDataCnt(dataNode, newBindData);
                }
            }


        }
        return cnt;
    }

    /**
     * Draws only the last entry of orderaclist, then the same closing balance block as the final
     * renderer; it serves every form whose name matches neither the tip-adjust nor the
     * final-tender prefixes. An absent list returns before the balance block, and an empty list
     * throws on get(-1).
     */
    public void addPaymentRowData(PaymentNode paymentNode) throws Exception{

        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");

        Boolean partialTender = (Boolean) bindData.get("finalize");
        if (partialTender == null) {
            partialTender = false;
        }


        if ( orderACList == null) return ;

        // Only the newest tender is printed, so an order paid in several parts shows just its
        // latest payment here.
        OrderAC ac = orderACList.get(orderACList.size()-1) ;
        String payment = ac.getPaymentSection();

        String appType = ac.getAppType();

        if (payment.equals("PY100")) {
            List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");
            Map<String, Object> newBindData = new HashMap<String, Object>();

            if (appType.equals("1") || appType.equals("3")) {
                //Cash일경우 전결제일때에만 거스름돈 표시
                if ( partialTender && orderACList.size()-1 == orderACList.indexOf(ac)  ) {
                    // ac is the last element, so the index test holds unless an equal entry occurs
                    // earlier in the list; whether change is shown therefore depends on finalize.
                    newBindData.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));

                } else {
                    newBindData.put("@charge", null);
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@change", null);
                }

                if (appType.equals("1") && ac.getOrderACDetailInfo() != null) {
                    newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                    String idnum = ac.getOrderACDetailInfo().getData2();
                    if ( !CommonUtil.stringIsNullOrEmpty(idnum) && idnum.length() > 5) {
                        try {
                            idnum = idnum.substring(0, idnum.length() - 5) + "*****";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    newBindData.put("@idnum", idnum);
                    newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                    newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                    newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                }
            } else if (appType.equals("2")) {
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                if (ac.getOrderACDetailInfo() != null) {
                    newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                    String idnum = ac.getOrderACDetailInfo().getData2();
                    if ( !CommonUtil.stringIsNullOrEmpty(idnum) && idnum.length() > 5) {
                        try {
                            idnum = idnum.substring(0, idnum.length() - 5) + "*****";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    newBindData.put("@idnum", idnum);
                    newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                    newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                    newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                }
            }

            for (IDataNode dn : cashDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }

        } else if (payment.equals("PY101")) {

            // The credit list feeds the full layout for app types 1 and 2 and, through the same
            // key, the reduced layout for other app types.
            List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

            Map<String, Object> newBindData = new HashMap<String, Object>();

            List<IDataNode> creditDataNodes = paymentNode.getPaymenttypeMap().get("credit");
            String installment="";
            if (appType.equals("1")) {
                if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                    installment = ac.getInmm().intValue() + "개월";
                } else {
                    installment = "일시불";
                }
            } else if (appType.equals("2")) {

                newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                newBindData.put("@storeno", "@storeno");
                newBindData.put("@terminal", "@terminal");
                installment = "결제취소";

            } else {
                installment = "";
            }

            if (appType.equals("1") || appType.equals("2")) {
                newBindData.put("@inmmdate", installment);

                newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                newBindData.put("@entrymethod", entrymethod);

                String approvaldate = StringUtils.defaultString(ac.getAppDate());
                newBindData.put("@approvaldate", (approvaldate));

                String strmonth = "";

                if (ac.getInmm().intValue() > 0) {
                    strmonth = "[" + ac.getInmm() + "개월]";
                } else {
                    strmonth = "[일시불]";
                }

                newBindData.put("@expiredate", "****년 **");
                newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));
                OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
                newBindData.put("@storeno", orderACDetail.getData6());

                newBindData.put("@deviceno", orderACDetail.getData7());

                newBindData.put("@credittype_cardbrand", "신용승인" + " / " + StringUtils.defaultString(ac.getCardCompanyName()));
                newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) + " / " + orderACDetail.getData5());

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    addRowData(subDataNode, newBindData);
                }
                newBindData.put("@agreement", "true");
            }else{
                // These offline labels are bound to the map, but only the dotLine and authamount
                // nodes are drawn, so they appear only if one of those two templates refers to
                // them.
                newBindData.put("@cardOffline", "** 수기신용카드결제 **");
                newBindData.put("@cardofflineN", "수동");
                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                for (IDataNode dn : creditDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    if ( subDataNode.getName().equals("dotLine") || subDataNode.getName().equals("authamount")) {
                        addRowData(subDataNode, newBindData);
                    }
                }

            }

        }
        //플렉스 포인트 카드
        else if (payment.equals("PY105")) {

            // Flex point tenders show the authorised amount, account number and entry method, plus
            // the point balance from the detail's data1 when a detail exists; without one, rows
            // using @pointbalance print the key name or are hidden.
            List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexpoint");
            Map<String, Object> newBindData = new HashMap<String, Object>();

            newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
            newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));
            String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");
            newBindData.put("@entrymethod", entrymethod);


            OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
            if ( orderACDetail != null) {

                Double pointBalance = NumberConvertUtil.convertStringToDouble(orderACDetail.getData1());
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(pointBalance));
            }

            for (IDataNode dn : flexBonusDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }

        }
        else if (payment.equals("PY115") || payment.equals("PY114")) {

            // Simple-pay and app-card tenders share the PY114 and PY115 keys of the final
            // renderer, including the type-32 balance rule.
            List<IDataNode> creditCardDataNodes =  null;

            if (payment.equals("PY114")) {
                creditCardDataNodes = paymentNode.getPaymenttypeMap().get("appcard");
            } else {
                creditCardDataNodes = paymentNode.getPaymenttypeMap().get("simplepaid");
            }

            Map<String, Object> newBindData = new HashMap<String, Object>();

            String installment="";
            if (appType.equals("1")) {
                if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                    installment = ac.getInmm().intValue() + "개월";
                } else {
                    installment = "일시불";
                }
            } else if (appType.equals("2")) {
                newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                newBindData.put("@storeno", "@storeno");
                newBindData.put("@terminal", "@terminal");
                installment = "결제취소";

            } else {
                installment = "";
            }

            newBindData.put("@inmmdate", installment);

            newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

            newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

            newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

            newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


            String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

            newBindData.put("@entrymethod",entrymethod);

            String approvaldate = StringUtils.defaultString(ac.getAppDate());
            newBindData.put("@approvaldate", (approvaldate));

            String strmonth = "";
            if (ac.getInmm().intValue() > 0 ) {
                strmonth = "[" + ac.getInmm()+ "개월]";
            } else {
                strmonth = "[일시불]";
            }

            newBindData.put("@expiredate", "****년 **");
            newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

            newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));

            OrderACDetail objOrderACDetailfutureUse = ac.getOrderACDetailInfo();

            newBindData.put("@storeno", objOrderACDetailfutureUse.getData6());

            newBindData.put("@deviceno", objOrderACDetailfutureUse.getData7());

            String simplepaidType = objOrderACDetailfutureUse.getData8();

            newBindData.put("@credittype_cardbrand", IVYCommonValue.getSimplePaymentName(simplepaidType) +" / "+  StringUtils.defaultString(ac.getCardCompanyName()));
            if ( NumberConvertUtil.convertStringToInt(simplepaidType) != 32 ) {
                newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) +" / " + objOrderACDetailfutureUse.getData5());
            }

            if ( NumberConvertUtil.convertStringToInt(simplepaidType) == 32 ) {
                double giftcardBalance = NumberConvertUtil.convertStringToDouble(objOrderACDetailfutureUse.getData9());
                newBindData.put("@authbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(giftcardBalance));
            }

            for (IDataNode dn : creditCardDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }

            newBindData.put("@agreement", "true");
        }

        // The same balance block as in addFinalPaymentRowData, reading @remainingbalance from
        // bindData with 0 as the default.
        Double dblRemaingAmount = (Double) bindData.get("@remainingbalance");
        if (dblRemaingAmount == null) {
            dblRemaingAmount = 0.0;
        }

        Map<String, Object> newBindData = new HashMap<String, Object>();

        newBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dblRemaingAmount));

        if ( dblRemaingAmount > 0) {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("remainingbalance");
            if (balancePaymentList == null) return;

            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }

        } else {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("paidfull");
            if (balancePaymentList == null) return;
            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                addRowData(subDataNode, newBindData);
            }
        }

    }

    /**
     * Height twin of addPaymentRowData. It also reads only the last entry, so an empty list throws
     * here too, and an absent list counts 0.
     */
    public int getPaymentRowDataCnt(PaymentNode paymentNode) throws Exception{

        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");

        Boolean partialTender = (Boolean) bindData.get("finalize");
        if (partialTender == null) {
            partialTender = false;
        }


        if ( orderACList == null) return 0;
        int rowCnt = 0;

        OrderAC ac = orderACList.get(orderACList.size()-1) ;
        String payment = ac.getPaymentSection();

        String appType = ac.getAppType();

        if (payment.equals("PY100")) {
            List<IDataNode> cashDataNodes = paymentNode.getPaymenttypeMap().get("cash");
            Map<String, Object> newBindData = new HashMap<String, Object>();

            if (appType.equals("1") || appType.equals("3")) {
                //Cash일경우 전결제일때에만 거스름돈 표시
                if ( partialTender && orderACList.size()-1 == orderACList.indexOf(ac)  ) {
                    newBindData.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));

                } else {
                    newBindData.put("@charge", null);
                    newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@change", null);
                }

                if (appType.equals("1") && ac.getOrderACDetailInfo() != null) {
                    newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                    newBindData.put("@idnum", ac.getOrderACDetailInfo().getData2());
                    newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                    newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                    newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                }
            } else if (appType.equals("2")) {
                newBindData.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                if (ac.getOrderACDetailInfo() != null) {
                    newBindData.put("@cashdeduction", LanguageUtil.getInstance().get(7115));
                    newBindData.put("@idnum", ac.getOrderACDetailInfo().getData2());
                    newBindData.put("@authnum", ac.getOrderACDetailInfo().getData0());
                    newBindData.put("@total", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
                    newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                    newBindData.put("@terminalno", ac.getOrderACDetailInfo().getData7());
                    newBindData.put("@serialnum", ac.getOrderACDetailInfo().getData4());
                }
            }

            for (IDataNode dn : cashDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }

        } else if (payment.equals("PY101")) {

            List<IDataNode> creditCardDataNodes = paymentNode.getPaymenttypeMap().get("credit");

            Map<String, Object> newBindData = new HashMap<String, Object>();

            List<IDataNode> creditDataNodes = paymentNode.getPaymenttypeMap().get("credit");
            String installment="";
            if (appType.equals("1")) {
                if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                    installment = ac.getInmm().intValue() + "개월";
                } else {
                    installment = "일시불";
                }
            } else if (appType.equals("2")) {

                newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                newBindData.put("@storeno", "@storeno");
                newBindData.put("@terminal", "@terminal");
                installment = "결제취소";

            } else {
                installment = "";
            }

            if (appType.equals("1") || appType.equals("2")) {
                newBindData.put("@inmmdate", installment);

                newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

                newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


                String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

                newBindData.put("@entrymethod", entrymethod);

                String approvaldate = StringUtils.defaultString(ac.getAppDate());
                newBindData.put("@approvaldate", (approvaldate));

                String strmonth = "";

                if (ac.getInmm().intValue() > 0) {
                    strmonth = "[" + ac.getInmm() + "개월]";
                } else {
                    strmonth = "[일시불]";
                }

                newBindData.put("@expiredate", "****년 **");
                newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

                newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));
                OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
                newBindData.put("@storeno", orderACDetail.getData6());

                newBindData.put("@deviceno", orderACDetail.getData7());

                newBindData.put("@credittype_cardbrand", "신용승인" + " / " + StringUtils.defaultString(ac.getCardCompanyName()));
                newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) + " / " + orderACDetail.getData5());

                for (IDataNode dn : creditCardDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    rowCnt += addRowDataCnt(subDataNode, newBindData);
                }
                newBindData.put("@agreement", "true");
            }else{
                newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

                for (IDataNode dn : creditDataNodes) {
                    DataNode subDataNode = (DataNode) dn;
                    if ( subDataNode.getName().equals("dotLine") || subDataNode.getName().equals("authamount")) {
                        rowCnt += addRowDataCnt(subDataNode, newBindData);

                    }
                }

            }
        }
        //플렉스 포인트 카드
        else if (payment.equals("PY105")) {

            List<IDataNode> flexBonusDataNodes = paymentNode.getPaymenttypeMap().get("flexpoint");
            Map<String, Object> newBindData = new HashMap<String, Object>();

            newBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));
            newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));
            String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");
            newBindData.put("@entrymethod", entrymethod);


            OrderACDetail orderACDetail = ac.getOrderACDetailInfo();
            if ( orderACDetail != null) {

                Double pointBalance = NumberConvertUtil.convertStringToDouble(orderACDetail.getData1());
                newBindData.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(pointBalance));
            }

            for (IDataNode dn : flexBonusDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }

        }
        else if (payment.equals("PY115") || payment.equals("PY114")) {

            List<IDataNode> creditCardDataNodes =  null;

            if (payment.equals("PY114")) {
                creditCardDataNodes = paymentNode.getPaymenttypeMap().get("appcard");
            } else {
                creditCardDataNodes = paymentNode.getPaymenttypeMap().get("simplepaid");
            }

            Map<String, Object> newBindData = new HashMap<String, Object>();

            String installment="";
            if (appType.equals("1")) {
                if (ac.getInmm() != null && ac.getInmm().intValue() != 0) {
                    installment = ac.getInmm().intValue() + "개월";
                } else {
                    installment = "일시불";
                }
            } else if (appType.equals("2")) {
                newBindData.put("@paymenttime", ac.getOrderACDetailInfo().getData1());
                newBindData.put("@storeno", "@storeno");
                newBindData.put("@terminal", "@terminal");
                installment = "결제취소";

            } else {
                installment = "";
            }

            newBindData.put("@inmmdate", installment);

            newBindData.put("@approvalno", StringUtils.defaultString(ac.getAppNum()));

            newBindData.put("@cardbrandno", StringUtils.defaultString(ac.getCardCompanyNo()));

            newBindData.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(ac.getPayamt()));

            newBindData.put("@accountno", StringUtils.defaultString(ac.getIdstr()));


            String entrymethod = StringUtils.defaultString(ac.getCardswip().equals("S") ? "Swiped" : "Key-in");

            newBindData.put("@entrymethod",entrymethod);

            String approvaldate = StringUtils.defaultString(ac.getAppDate());
            newBindData.put("@approvaldate", (approvaldate));

            String strmonth = "";
            if (ac.getInmm().intValue() > 0 ) {
                strmonth = "[" + ac.getInmm()+ "개월]";
            } else {
                strmonth = "[일시불]";
            }

            newBindData.put("@expiredate", "****년 **");
            newBindData.put("@expiredate_inmm", "****년 **" + strmonth);

            newBindData.put("@serialnum", StringUtils.defaultString(ac.getOrderACDetailInfo().getData4()));

            OrderACDetail objOrderACDetailfutureUse = ac.getOrderACDetailInfo();

            newBindData.put("@storeno", objOrderACDetailfutureUse.getData6());

            newBindData.put("@deviceno", objOrderACDetailfutureUse.getData7());

            String simplepaidType = objOrderACDetailfutureUse.getData8();

            newBindData.put("@credittype_cardbrand", IVYCommonValue.getSimplePaymentName(simplepaidType) +" / "+  StringUtils.defaultString(ac.getCardCompanyName()));
            if ( NumberConvertUtil.convertStringToInt(simplepaidType) != 32 ) {
                newBindData.put("@cardbrand_cardin", StringUtils.defaultString(ac.getCardCompanyName()) +" / " + objOrderACDetailfutureUse.getData5());
            }

            if ( NumberConvertUtil.convertStringToInt(simplepaidType) == 32 ) {
                double giftcardBalance = NumberConvertUtil.convertStringToDouble(objOrderACDetailfutureUse.getData9());
                newBindData.put("@authbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(giftcardBalance));
            }

            for (IDataNode dn : creditCardDataNodes) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }

            newBindData.put("@agreement", "true");
        }

        Double dblRemaingAmount = (Double) bindData.get("@remainingbalance");
        if (dblRemaingAmount == null) {
            dblRemaingAmount = 0.0;
        }

        Map<String, Object> newBindData = new HashMap<String, Object>();

        newBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dblRemaingAmount));

        if ( dblRemaingAmount > 0) {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("remainingbalance");
            if (balancePaymentList == null) return rowCnt;

            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }

        } else {
            List<IDataNode> balancePaymentList = paymentNode.getPaymenttypeMap().get("paidfull");
            if (balancePaymentList == null) return rowCnt;
            for (IDataNode dn : balancePaymentList) {
                DataNode subDataNode = (DataNode) dn;
                rowCnt += addRowDataCnt(subDataNode, newBindData);
            }
        }

        return rowCnt;
    }

    /**
     * Drawing pass. It walks the form's top-level nodes in order. A DataNode goes to its list
     * renderer by name, and any other name is drawn as a plain row bound to bindData. A
     * PaymentNode goes to a renderer chosen by the constructor's form name, and a LoopNode goes to
     * addLoopRowData. Any exception stops the remaining nodes and is only logged, so the printout
     * can end early while the height already covers every row.
     */
    @Override
    public void addPrintBitmap() {
        // printFormatNode must be set before this call, because its name is read here before the
        // try block.
        PrintFormatNode printFormatNode = this.printFormatNode;
        if (printFormatNode.getName().equals("Kitchen")) {
            Log.d(TAG, printFormatNode.getName());
        }
        try {

            List<IDataNode> dataChildList = printFormatNode.getDataList();

            for (IDataNode data : dataChildList) {
                // Top-level dot lines reach addRowData through the final else, which recognises
                // them by name.
                if(data instanceof DataNode) {
                    DataNode dataNode = (DataNode)data;
                    if(dataNode.getName().equals("itemlist")) {
                        addItemListRowData(dataNode);
                    }else if( dataNode.getName().equals("cardunitrowlist")){
                        addUnitRowList(dataNode);

                    }else if (dataNode.getName().equals("unitlist")){
                        addUnitListRowData(dataNode);
                    }else if (dataNode.getName().equals("unitrowlist")){
                        addUnitRowListRowData(dataNode);
                    }else if (dataNode.getName().equals("cashierinunitrowlist")){
                        // cashierinunitrowlist uses the same held-back-first-row layout as
                        // unitrowlist.
                        addUnitRowListRowData(dataNode);
                    }else if (dataNode.getName().equals("cashierinfolist")){
                        addCashierInfoListData(dataNode);
                    }
                    else if (dataNode.getName().equals("daylist")){
                        addDayListData(dataNode);
                    }
                    else if (dataNode.getName().equals("appointmentlist")){
                        addAppointmentListData(dataNode);
                    }
                    else if (dataNode.getName().equals("deliveryList")){
                        addDeliveryListRowData(dataNode);
                    }
                    else {
                        addRowData(dataNode, null);
                    }
                } else if(data instanceof PaymentNode) {
                    PaymentNode paymentNode = (PaymentNode)data;
                    // Payment renderer chosen by prefix: tipadjustment forms print sale payments
                    // with tips, the final-tender, void and refund prefixes print every tender of
                    // the order, and any other form prints only the latest tender.
                    if (formName.startsWith("tipadjustment")) {
                        addTipAdjustRowData(paymentNode);
                    }else if (formName.startsWith("finaltender_customer")
                            || formName.startsWith("finaltender_void")
                            || formName.startsWith("finaltender_void_merchant")
                            || formName.startsWith("refund")
                            || formName.startsWith("refund_merchant")
                            || formName.startsWith("eachtender_void_merchant")) {
                        addFinalPaymentRowData(paymentNode);
                    }else {
                        addPaymentRowData(paymentNode);
                    }
                }else if(data instanceof LoopNode) {
                    LoopNode loopNode = (LoopNode)data;
                    addLoopRowData(loopNode);

                }
            }

        } catch (Exception e) {
            android.util.Log.e(TAG, e.toString());
        }
    }

    private void addDeliveryListRowData(DataNode dataNode) throws Exception {
        List<Map<String, Object>> orderlist = (List<Map<String, Object>>) bindData.get(dataNode.getName());
        Map<String, Object> newBindData = new HashMap<String, Object>();

        for(int i =0;i< orderlist.size();i++){
            newBindData.put("@CHECKLINK",MapUtils.getString(orderlist.get(i),"CHECKLINK"));
            if(MapUtils.getString(orderlist.get(i),"PAYMENT").equals("PY100")){
                newBindData.put("@PAYMENT","현금");
            }else{
                newBindData.put("@PAYMENT","신용수기");
            }
            newBindData.put("@TOTALAMT",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(MapUtils.getString(orderlist.get(i),"TOTALAMT"))));
            addRowData(dataNode,newBindData);
        }

    }

    /**
     * Height pass. It makes the same walk and dispatch as addPrintBitmap, adding each renderer's
     * Cnt twin at 33 units per single row. Three plain rows, a dot line and an item list of two
     * items without children give 6 × 33 = 198. An exception is logged and the sum reached so far
     * is returned.
     */
    @Override
    public int calcPrintBitmapHeight() {
        int rowCnt = 0;
        Log.d(TAG, "rowCnt:"+ rowCnt);
        PrintFormatNode printFormatNode = this.printFormatNode;
        try {

            List<IDataNode> dataChildList = printFormatNode.getDataList();

            for (IDataNode data : dataChildList) {
                if(data instanceof DataNode) {
                    DataNode dataNode = (DataNode)data;
                    if(dataNode.getName().equals("itemlist")) {
                        rowCnt += getItemListRowDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-itemlist:"+ rowCnt);
                    }else if( dataNode.getName().equals("cardunitrowlist")){
                        rowCnt +=  getUnitRowListCnt(dataNode);
                        Log.d(TAG, "rowCnt-cardunitrowlist:"+ rowCnt);
                    }else if (dataNode.getName().equals("unitlist")){
                        rowCnt += getUnitListRowDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-unitlist:"+ rowCnt);
                    }else if (dataNode.getName().equals("unitrowlist")){
                        rowCnt += getUnitRowListRowDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-unitrowlist:"+ rowCnt);
                    }else if (dataNode.getName().equals("cashierinunitrowlist")){
                        rowCnt += getUnitRowListRowDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-unitrowlist:"+ rowCnt);
                    }else if (dataNode.getName().equals("cashierinfolist")){
                        rowCnt += getCashierInfoListDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-cashierinfolist:"+ rowCnt);
                    }
                    else if (dataNode.getName().equals("daylist")){
                        rowCnt += getDayListDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-daylist:"+ rowCnt);
                    }
                    else if (dataNode.getName().equals("appointmentlist")){
                        rowCnt += getAppointmentListDataCnt(dataNode);
                        Log.d(TAG, "rowCnt-appointmentlist:"+ rowCnt);
                    }
                    else if (dataNode.getName().equals("dotLine")){
                        rowCnt += getDotLineDataCnt(dataNode,null);
                        Log.d(TAG, "rowCnt-dotLine:"+ rowCnt);
                    }
                    else if (dataNode.getName().equals("deliveryList")){
                        rowCnt += getdeliveryListCnt(dataNode);
                        Log.d(TAG, "rowCnt-dotLine:"+ rowCnt);
                    }
                    else {
                        rowCnt += addRowDataCnt(dataNode, null) ;
                        Log.d(TAG, "rowCnt-common:"+ rowCnt);
                    }
                } else if(data instanceof PaymentNode) {
                    PaymentNode paymentNode = (PaymentNode)data;
                    if (formName.startsWith("tipadjustment")) {
                        rowCnt += getTipAdjustRowDataCnt(paymentNode);
                        Log.d(TAG, "rowCnt-tipadjustment:"+ rowCnt);
                    }else if (formName.startsWith("finaltender_customer")
                            || formName.startsWith("finaltender_void")
                            || formName.startsWith("finaltender_void_merchant")
                            || formName.startsWith("refund")
                            || formName.startsWith("refund_merchant")
                            || formName.startsWith("eachtender_void_merchant")) {
                        rowCnt += getFinalPaymentRowDataCnt(paymentNode);
                        Log.d(TAG, "rowCnt-tender:"+ rowCnt);
                    }
                    else {
                        rowCnt += getPaymentRowDataCnt(paymentNode);
                        Log.d(TAG, "rowCnt-partialsale:"+ rowCnt);
                    }
                }else if(data instanceof LoopNode) {
                    LoopNode loopNode = (LoopNode)data;
                    rowCnt += getLoopRowDataCnt(loopNode);
                    Log.d(TAG, "rowCnt-looplist:"+ rowCnt);
                }
            }

        } catch (Exception e) {
            android.util.Log.e ( TAG, "exception", e);
        }
        return rowCnt;
    }

    /**
     * Counts one row per delivery order with addRowDataCnt. The map holds CHECKLINK, PAYMENT and
     * TOTALAMT without the @ prefix, and the amount is kept as the raw string. PAYMENT must be
     * present, because equals is called on it.
     */
    private int getdeliveryListCnt(DataNode dataNode) {
        List<Map<String, Object>> orderlist = (List<Map<String, Object>>) bindData.get(dataNode.getName());
        Map<String, Object> newBindData = new HashMap<String, Object>();
        int rowCnt = 0;
        for(int i =0;i< orderlist.size();i++){
            newBindData.put("CHECKLINK",MapUtils.getString(orderlist.get(i),"CHECKLINK"));
            if(MapUtils.getString(orderlist.get(i),"PAYMENT").equals("PY100")){
                newBindData.put("PAYMENT","현금");
            }else{
                newBindData.put("PAYMENT","신용수기");
            }
            newBindData.put("TOTALAMT",MapUtils.getString(orderlist.get(i),"TOTALAMT"));
            rowCnt += addRowDataCnt(dataNode, newBindData);
        }
        return rowCnt;
    }

    /**
     * One template segment: the bound or literal text plus the :n padding, 0 when there is none.
     * It is an inner, non-static class, so each instance belongs to a decorator. toString returns
     * the text, so StringUtils.join can concatenate a whole row.
     */
    public class PaddingText {
        /**
         * Read only by addRowData, and only on the second segment of three- or four-segment rows,
         * where 0 means merge it with the first segment.
         */
        public int paddingValue;
        /**
         * Mutable so that addRowData can cut the second segment to 25 characters in place before
         * drawing.
         */
        public String textValue;

        public PaddingText(String textValue, int paddingValue) {
            this.textValue = textValue;
            this.paddingValue = paddingValue;
        }
        public PaddingText(String textValue) {
            this.textValue = textValue;
            this.paddingValue = 0;
        }

        @Override
        public String toString() {
            return textValue;
        }

    }

}
