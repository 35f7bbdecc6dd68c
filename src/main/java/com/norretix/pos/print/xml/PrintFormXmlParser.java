/*
 * Reads the receipt layout XML into node objects for printing. getXmlFormat loads the file through
 * XmlUtil, parse sets up a pull parser and closes the stream afterwards, and readRow hands the
 * first PrintUnit or PrintCommand section to its own parser. A PrintUnit section yields one
 * PrintFormatNode per PrintFormat child, built by recursive descent into Data, payment and Loop
 * nodes; a PrintCommand section yields CommandUnitNode objects with their Unit sub-commands.
 * Results go into the two public map fields, keyed by each child's name attribute, and those maps
 * persist for the life of the parser instance. The element parsers check with require that they
 * start on their own start tag, and most stop on their matching end tag so the caller's loop
 * resumes after it.
 */
package com.norretix.pos.print.xml;

import android.content.Context;
import android.util.Xml;

import com.norretix.pos.print.xml.node.CommandUnitNode;
import com.norretix.pos.print.xml.node.DataNode;
import com.norretix.pos.print.xml.node.IDataNode;
import com.norretix.pos.print.xml.node.LoopNode;
import com.norretix.pos.print.xml.node.PaymentNode;
import com.norretix.pos.print.xml.node.PrintFormatNode;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.XmlUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * <p>
 * PrintFormXmlParser class Description: 小票样式XML文件解析类
 * </p>
 * 
 */
public class PrintFormXmlParser {
	private static final String TAG = "PrintFormXmlParser";
	static final String PRINT_FORMAT_FILE_NAME = "ReceiptFormat.xml";
	/**
	 * A null namespace makes require skip the namespace check, and makes attribute lookups match
	 * plain names; this fits the parser having namespace processing turned off.
	 */
	private static final String NAMESPACE = null;

	/**
	 * Both maps are filled during parsing and never cleared, so parsing twice with one instance
	 * adds to or overwrites the earlier entries by name.
	 */
	public Map<String, PrintFormatNode> printFormatMap = new HashMap<>();
	public Map<String, CommandUnitNode> printCommandMap = new HashMap<>();

	private static final String PRINT_FORMAT_TAG = "PrintFormat";
	private static final String PRINT_UNIT_TAG = "PrintUnit";
	private static final String ROW_DATA_TAG = "Data";
	private static final String ROW_PAYMENT_TAG = "payment";
	private static final String ROW_PAYMENT_TYPE_TAG = "paymenttype";
	private static final String ROW_LOOP_TAG = "Loop";
	private static final String PRINT_COMMAND_TAG = "PrintCommand";
	private static final String PRINT_COMMAND_UNIT_TAG = "CommandUnit";
	private static final String ROW_UNIT_TAG = "Unit";

	public PrintFormXmlParser() {
	}

	/**
	 * 打开XML文件并解析
	 *
	 * @param context
	 * @return
	 */
	public Map<String, PrintFormatNode> getXmlFormat(Context context) {
		InputStream is = null;
		try {
			is = XmlUtil.loadXml(context, PRINT_FORMAT_FILE_NAME);
			// Returns whichever map readRow chose, or null when the file has neither a PrintUnit
			// nor a PrintCommand section.
			return (Map<String, PrintFormatNode>) this.parse(is);
		} catch (Exception e) {
			// Any exception from loading or parsing, including a require mismatch on an unexpected
			// tag, ends up here; it is logged and the method returns null.
			LogHelper.exception(e);
		}
		return null;
	}

	/**
	 * 解析XML输入流
	 *
	 * @param in
	 * @return
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private Map<String, ? extends IDataNode> parse(InputStream in) throws XmlPullParserException, IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the encoding from the stream itself.
			parser.setInput(in, null);
			return readRow(parser);
		} finally {
			// Runs whether parsing finished or threw, so the stream is closed in both cases.
			in.close();
		}
	}

	/**
	 * 解析XML
	 *
	 * @param parser
	 * @return Map
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private Map<String, ? extends IDataNode> readRow(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Skips events until the first recognized section start tag.
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String tagName = parser.getName();
				if (tagName.equals(PRINT_UNIT_TAG)) {
					parsePrintUnit(parser);
					// Returning here means only the first recognized section is parsed; any
					// content after its end tag is never read.
					return printFormatMap;
				} else if (tagName.equals(PRINT_COMMAND_TAG)) {
					parsePrintCommand(parser);
					return printCommandMap;
				}
			}
		}
		return null;
	}

	private void parsePrintUnit(XmlPullParser parser
	) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, PRINT_UNIT_TAG);
		// The loop ends only on the PrintUnit end tag; end tags of nested elements fail the name
		// test and keep it going.
		while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(PRINT_UNIT_TAG)) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				// A missing name gives a null key, and a repeated name replaces the earlier
				// format.
				String xaid = parser.getAttributeValue(NAMESPACE, "name");
				// Every start tag directly under PrintUnit must be PrintFormat, or require throws
				// and the whole parse fails.
				PrintFormatNode printFormatNode = parsePrintFormat(parser);
				printFormatMap.put(xaid, printFormatNode);
			}
		}
	}

	private PrintFormatNode parsePrintFormat(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, PRINT_FORMAT_TAG);
		String tag = parser.getName();
		String id = parser.getAttributeValue(NAMESPACE, "id");
		String name = parser.getAttributeValue(NAMESPACE, "name");
		PrintFormatNode formatNode = new PrintFormatNode();
		formatNode.setTag(tag);
		formatNode.setId(id);
		formatNode.setName(name);
		while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(PRINT_FORMAT_TAG)) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				// Tags that parsePrintData does not recognize come back as null and match no
				// branch, so they are dropped; their child elements still arrive in this loop as
				// start tags.
				IDataNode dataNode = parsePrintData(parser);
				// 给Data级tagNode赋值
				if (dataNode instanceof DataNode) {
					formatNode.addDataList(dataNode);
				} else if (dataNode instanceof PaymentNode) {
					formatNode.addDataList(dataNode);
					// The format keeps a reference to the payment node's map, not a copy; if
					// several payment elements appear, the last one's map wins, while every
					// payment node stays in dataList.
					formatNode.setPaymenttypeMap(((PaymentNode) dataNode).getPaymentTypeMap());
				} else if (dataNode instanceof LoopNode) {
					formatNode.addDataList(dataNode);
					// Same sharing as above: the format's loop list becomes the last LoopNode's
					// list.
					formatNode.setLoopMap(((LoopNode) dataNode).getLoopMap());
				}
			}
		}
		return formatNode;
	}

	/**
	 * 分析当前节点
	 *
	 * @param parser
	 * @return IDataNode
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private IDataNode parsePrintData(XmlPullParser parser) throws XmlPullParserException, IOException {

		String dataTag = parser.getName();
		String dataName = parser.getAttributeValue(NAMESPACE, "name");
		IDataNode node = null;
		// Matching is case-sensitive, so only the lowercase payment tag and the capitalized Data
		// and Loop tags are recognized.
		switch (dataTag) {
			case ROW_DATA_TAG:
				node = parseData(parser);
				break;
			case ROW_LOOP_TAG:
				node = parseLoop(parser);
				break;
			case ROW_PAYMENT_TAG:
				node = parsePayment(parser);
				break;
		}
		return node;
	}

	/**
	 * 遍历Data
	 *
	 * @param parser
	 * @return
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private IDataNode parseData(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, ROW_DATA_TAG);
		String tag = parser.getName();
		String name = parser.getAttributeValue(NAMESPACE, "name");
		String invert = parser.getAttributeValue(NAMESPACE, "invert");
		String size = parser.getAttributeValue(NAMESPACE, "size");
		String underline = parser.getAttributeValue(NAMESPACE, "underline");
		String bold = parser.getAttributeValue(NAMESPACE, "bold");
		String align = parser.getAttributeValue(NAMESPACE, "align");
		String textValue = parser.getAttributeValue(NAMESPACE, "textvalue");
		String ignoreFormat = parser.getAttributeValue(NAMESPACE, "ignoreformat");
		String hideValueNull = parser.getAttributeValue(NAMESPACE, "hidevaluenull");
		String force = parser.getAttributeValue(NAMESPACE, "force");
		DataNode dataNode = new DataNode();
		dataNode.setTag(tag);
		dataNode.setName(name);
		dataNode.setInvert(invert);
		dataNode.setSize(size);
		dataNode.setUnderline(underline);
		dataNode.setBold(bold);
		dataNode.setAlign(align);
		dataNode.setTextvalue(textValue);
		// ignoreformat is true only for the exact string "1"; for example, "true" or a missing
		// attribute both give false.
		dataNode.setIgnoreformat("1".equals(ignoreFormat));
		dataNode.setHideValueNull(hideValueNull);
		dataNode.setForce(force);
		// nextTag skips whitespace and returns either a nested Data start tag or this element's
		// end tag. For example, with a Data named a containing a Data named b, the first call
		// recurses for b, that call stops on b's end tag, the next call reaches a's end tag, and
		// the loop exits there.
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			dataNode.AddChildDataNode(this.parseData(parser));
		}
		return dataNode;
	}

	private IDataNode parsePayment(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, ROW_PAYMENT_TAG);
		String tag = parser.getName();
		PaymentNode paymentNode = new PaymentNode();
		paymentNode.setTag(tag);
		// Only paymenttype children are collected, keyed by their type attribute, and a repeated
		// type replaces the earlier list. The loop stops on the payment end tag or on the first
		// start tag with any other name.
		while (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals(ROW_PAYMENT_TYPE_TAG)) {
			String type = parser.getAttributeValue(NAMESPACE, "type");
			paymentNode.addPaymentTypeMap(type, parsePaymenttype(parser));
		}
		return paymentNode;
	}

	private IDataNode parseLoop(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, ROW_LOOP_TAG);
		String tag = parser.getName();
		LoopNode loopNode = new LoopNode();
		loopNode.setTag(tag);
		// Collects consecutive Data children and stops on the Loop end tag or on the first start
		// tag of another kind.
		while (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals(ROW_DATA_TAG)) {
			IDataNode dataNode = parseData(parser);
			loopNode.addPaymenttypeMap(dataNode);
		}
		return loopNode;
	}

	private List<IDataNode> parsePaymenttype(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, ROW_PAYMENT_TYPE_TAG);
		List<IDataNode> mLoopList = new ArrayList<>();
		// Every child here must be a Data element, since parseData requires that tag.
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			IDataNode dataNode = parseData(parser);
			mLoopList.add(dataNode);
		}
		return mLoopList;
	}

	private void parsePrintCommand(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, PRINT_COMMAND_TAG);
		// As in parsePrintUnit, only the PrintCommand end tag ends this loop.
		while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(PRINT_COMMAND_TAG)) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String xaid = parser.getAttributeValue(NAMESPACE, "name");
				CommandUnitNode commandNode = parseCommandUnit(parser);
				printCommandMap.put(xaid, commandNode);
			}
		}
	}

	private CommandUnitNode parseCommandUnit(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, NAMESPACE, PRINT_COMMAND_UNIT_TAG);
		String tag = parser.getName();
		String name = parser.getAttributeValue(NAMESPACE, "name");
		String command = parser.getAttributeValue(NAMESPACE, "command");
		String isattribute = parser.getAttributeValue(NAMESPACE, "isattribute");
		CommandUnitNode unitNode = new CommandUnitNode();
		unitNode.setTag(tag);
		unitNode.setName(name);
		unitNode.setCommand(command);
		// True whenever the attribute is present and non-empty, so isattribute="0" also gives
		// true.
		unitNode.setIsattribute(!StringUtils.isEmpty(isattribute));
		while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(PRINT_COMMAND_UNIT_TAG)) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				// Children of a CommandUnit must be Unit elements; any other tag throws and aborts
				// the whole parse.
				parser.require(XmlPullParser.START_TAG, NAMESPACE, ROW_UNIT_TAG);
				String type = parser.getName();
				String subname = parser.getAttributeValue(NAMESPACE, "name");
				String subcommand = parser.getAttributeValue(NAMESPACE, "command");
				unitNode.addUnitMap(subname, subcommand);
				// the first unit also serves as the default command
				if (unitNode.getUnitMap().size() == 1) {
					unitNode.addUnitMap("default", subcommand);
				}
			}
		}
		return unitNode;
	}
}
