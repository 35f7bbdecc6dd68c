/*
 * Reads a print configuration XML stream with Android's pull parser and builds node objects from
 * it in one of two shapes. A document whose first recognised element is PrintUnit fills
 * printFormatMap with PrintFormatNode trees built from Data, payment and Loop elements. A document
 * whose first recognised element is PrintCommand fills printCommandMap with CommandUnitNode
 * entries. Parsing is recursive descent: each method starts on its own start tag, checks it with
 * require, and hands nested elements to the method one level down. Both maps are instance fields,
 * so entries from earlier parse calls on the same object stay in them.
 */
package com.norretix.pos.print;

import android.util.Xml;

import com.norretix.pos.print.node.CommandUnitNode;
import com.norretix.pos.print.node.DataNode;
import com.norretix.pos.print.node.IDataNode;
import com.norretix.pos.print.node.LoopNode;
import com.norretix.pos.print.node.PaymentNode;
import com.norretix.pos.print.node.PrintFormatNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PrintFormXmlParser {
    /**
     * Passed as the namespace to require and getAttributeValue; with namespace processing off, a
     * null namespace is not checked.
     */
    private static final String ns = null;
    /**
     * Keyed by each PrintFormat's name attribute; a later format with the same name replaces the
     * earlier one.
     */
    public Map<String, PrintFormatNode> printFormatMap;
    public Map<String, CommandUnitNode> printCommandMap;
    private static final String TAG = "PrintFormXmlParser";

    private static final String PRINT_FORMAT_TAG = "PrintFormat";
    private static final String ROW_PAYMENT_TAG = "payment";//支付数据
    private static final String ROW_PAYMENT_TYPE_TAG = "paymenttype";//支付数据
    private static final String ROW_DATA_TAG = "Data";
    private static final String ROW_LOOP_TAG = "Loop";
    private static final String ROW_UNIT_TAG = "Unit";

    private static final String PRINT_UNIT_TAG = "PrintUnit";
    private static final String PRINT_COMMAND_TAG = "PrintCommand";
    private static final String PRINT_COMMAND_UNIT_TAG = "CommandUnit";

    public PrintFormXmlParser() {
        printFormatMap = new HashMap<>();
        printCommandMap = new HashMap<>();
    }

    /**
     * The stream is closed in the finally block even when parsing throws. The null encoding lets
     * the parser detect it from the document.
     */
    public Map<String, ? extends IDataNode> parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            return readRow(parser);
        } finally {
            in.close();
        }
    }


    /**
     * Skips every event until the first PrintUnit or PrintCommand start tag, parses only that
     * element and returns its map; nothing after it is read. Returns null when neither tag appears
     * before the end of the document.
     */
    private Map<String, ? extends IDataNode> readRow(XmlPullParser parser) throws XmlPullParserException, IOException {
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                break;
            }
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals(PRINT_UNIT_TAG)) {//打印配置XML
                    parsePrintUnit(parser);
                    return printFormatMap;
                } else if (name.equals(PRINT_COMMAND_TAG)) {//打印命令配置XML
                    parsePrintCommand(parser);
                    return printCommandMap;
                }
            }
        }
        return null;
    }

    /**
     * Every direct child must be a PrintFormat, or require in parsePrintFormat throws.
     * parsePrintFormat consumes the whole child subtree, so this loop only ever sees direct
     * children, and only the PrintUnit end tag stops it.
     */
    private void parsePrintUnit(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, PRINT_UNIT_TAG);
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_TAG && parser.getName().equals(PRINT_UNIT_TAG)) {
                break;
            }
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // Read here, before parsePrintFormat moves the parser past this start tag.
                String name = parser.getAttributeValue(ns, "name");//name属性在这里
                PrintFormatNode printFormatNode = parsePrintFormat(parser);
                printFormatMap.put(name, printFormatNode);
            }
        }
    }

    private PrintFormatNode parsePrintFormat(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, PRINT_FORMAT_TAG);
        String tag = parser.getName();
        String id = parser.getAttributeValue(ns, "id");
        String name = parser.getAttributeValue(ns, "name");
        PrintFormatNode printFormatNode = new PrintFormatNode();
        printFormatNode.setTag(tag);
        printFormatNode.setId(id);
        printFormatNode.setName(name);
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_TAG && parser.getName().equals(PRINT_FORMAT_TAG)) {
                break;
            }
            // A child tag other than Data, payment or Loop yields null and is not added. Its own
            // child elements are then met by this loop as if they were direct children.
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                IDataNode dataNode = parsePrintData(parser);
                if (dataNode instanceof DataNode) {
                    printFormatNode.addDataList(dataNode);
                } else if (dataNode instanceof PaymentNode) {
                    printFormatNode.addDataList(dataNode);
                    // A payment node goes into the ordered data list, and its type map is also
                    // stored on the format for lookup by payment type.
                    printFormatNode.setPaymenttypeMap(((PaymentNode) dataNode).getPaymenttypeMap());
                } else if (dataNode instanceof LoopNode) {
                    printFormatNode.addDataList(dataNode);
                    printFormatNode.setLoopMap(((LoopNode) dataNode).getLoopMap());
                }
            }
        }
        return printFormatNode;
    }

    /**
     * Dispatches on the tag name. Any other name returns null without consuming the element.
     */
    private IDataNode parsePrintData(XmlPullParser parser) throws XmlPullParserException, IOException {
        IDataNode dataNode = null;

        String tag = parser.getName();
        String name = parser.getAttributeValue(ns, "name");
        switch (tag){
            case ROW_DATA_TAG:
                dataNode = parseData(parser);
                break;
            case ROW_PAYMENT_TAG:
                dataNode = parsePayment(parser);
                break;
            case ROW_LOOP_TAG:
                dataNode = parseLoop(parser);
                break;
        }

        return dataNode;
    }

    /**
     * Returns with the parser on this element's own end tag. nextTag throws on non-whitespace
     * text, so a Data element carries its values only in attributes, and every nested element must
     * itself be Data.
     */
    private IDataNode parseData(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, ROW_DATA_TAG);
        String tag = parser.getName();
        String name = parser.getAttributeValue(ns, "name");
        String invert = parser.getAttributeValue(ns, "invert");
        String size = parser.getAttributeValue(ns, "size");
        String underline = parser.getAttributeValue(ns, "underline");
        String bold = parser.getAttributeValue(ns, "bold");
        String align = parser.getAttributeValue(ns, "align");
        String textvalue = parser.getAttributeValue(ns, "textvalue");//得到当前节点value值
        String ignoreFormat = parser.getAttributeValue(ns, "ignoreformat");//是否忽略格式化
        String hideValueNull = parser.getAttributeValue(ns, "hidevaluenull");
        String force = parser.getAttributeValue(ns, "force");

        DataNode dataNode = new DataNode();
        dataNode.setTag(tag);
        dataNode.setName(name);
        dataNode.setInvert(invert);
        dataNode.setSize(size);
        dataNode.setUnderline(underline);
        dataNode.setBold(bold);
        dataNode.setAlign(align);
        dataNode.setTextvalue(textvalue);
        // True only for the exact value "1"; "true", "yes" or a missing attribute all give false.
        dataNode.setIgnoreformat("1".equals(ignoreFormat));
        dataNode.setHideValueNull(hideValueNull);
        dataNode.setForce(force);
        while (true) {
            // Recursion handles Data nested to any depth. The first end tag reached here is this
            // element's own, since each child call consumes its child's end tag.
            if (parser.nextTag() == XmlPullParser.START_TAG) {
                IDataNode childData = parseData(parser);
                dataNode.AddChildDataNode(childData);
            } else {
                break;
            }
        }
        return dataNode;
    }

    /**
     * Collects the Data lists of each paymenttype child, keyed by that child's type attribute.
     */
    private IDataNode parsePayment(XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, ns, ROW_PAYMENT_TAG);
        String tag = parser.getName();
        PaymentNode paymentNode = new PaymentNode();
        paymentNode.setTag(tag);

        while (true) {
            // Stops at the first event that is not a paymenttype start tag, normally the payment
            // element's own end tag.
            if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals(ROW_PAYMENT_TYPE_TAG)) {
                String type = parser.getAttributeValue(ns, "type");
                List<IDataNode> paymenttype = parsePaymenttype(parser);
                paymentNode.addPaymenttypeMap(type, paymenttype);
            } else {
                break;
            }
        }
        return paymentNode;
    }

    /**
     * Gathers the Data children of a Loop element in document order.
     */
    private IDataNode parseLoop(XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, ns, ROW_LOOP_TAG);
        String tag = parser.getName();
        LoopNode loopNode = new LoopNode();
        loopNode.setTag(tag);

        while (true) {
            if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals(ROW_DATA_TAG)) {
                IDataNode dataNode = parseData(parser);
                loopNode.addPaymenttypeMap(dataNode);
            } else {
                break;
            }
        }
        return loopNode;
    }

    /**
     * Returns the paymenttype's Data children in document order. An empty element gives an empty
     * list.
     */
    private List<IDataNode> parsePaymenttype(XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, ns, ROW_PAYMENT_TYPE_TAG);
        List<IDataNode> paymenttypeList = new ArrayList<>();
        while (true) {
            if (parser.nextTag() == XmlPullParser.START_TAG) {
                IDataNode dataNode = parseData(parser);
                paymenttypeList.add(dataNode);
            } else {
                break;
            }
        }
        return paymenttypeList;
    }


    /**
     * Mirrors parsePrintUnit. Each direct child must be a CommandUnit, and it is stored under its
     * name attribute.
     */
    private void parsePrintCommand(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, PRINT_COMMAND_TAG);
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_TAG && parser.getName().equals(PRINT_COMMAND_TAG)) {
                break;
            }
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getAttributeValue(ns, "name");//name属性在这里
                CommandUnitNode commandUnitNode = parseCommandUnit(parser);
                printCommandMap.put(name, commandUnitNode);
            }
        }
    }

    private CommandUnitNode parseCommandUnit(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, PRINT_COMMAND_UNIT_TAG);
        String tag = parser.getName();

        String name = parser.getAttributeValue(ns, "name");
        String command = parser.getAttributeValue(ns, "command");
        String isattribute = parser.getAttributeValue(ns, "isattribute");

        CommandUnitNode commandUnitNode = new CommandUnitNode();
        commandUnitNode.setTag(tag);
        commandUnitNode.setName(name);
        commandUnitNode.setCommand(command);
        // True whenever the attribute is present with any non-empty value, including "0" or
        // "false".
        commandUnitNode.setIsattribute(!StringUtils.isEmpty(isattribute));
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_TAG && parser.getName().equals(PRINT_COMMAND_UNIT_TAG)) {
                break;
            }
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // Every child element must be Unit. Unit end tags and text pass through this loop
                // ignored, because only the CommandUnit end tag ends it.
                parser.require(XmlPullParser.START_TAG, ns, ROW_UNIT_TAG);
                String unitTag = parser.getName();
                String unitName = parser.getAttributeValue(ns, "name");
                String unitCommand = parser.getAttributeValue(ns, "command");
                // For Unit elements named cash and then card, the entries are cash, then default
                // with cash's command, then card.
                commandUnitNode.addUnitMap(unitName, unitCommand);
                // the first unit also serves as the default
                if (commandUnitNode.getUnitMap().size() == 1) {
                    commandUnitNode.addUnitMap("default", unitCommand);
                }
            }
        }
        return commandUnitNode;
    }
}
