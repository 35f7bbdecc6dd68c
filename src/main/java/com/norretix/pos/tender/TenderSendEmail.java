/*
 * Renders one order check as a self-contained HTML receipt for email, and can also write a string
 * to a file. The constructor stores the check, store record, app and utility objects, and
 * precomputes a map of formatted totals from the print binding layer. makeReceiptForm then walks
 * the check from top to bottom. It emits a store header, the check and receipt numbers, and one
 * row block per ordered item with its modifiers, set items and discount. It then adds the totals
 * taken from that map, one block per payment record, and a footer with the render time. Every row
 * is built by the static helpers as floated div or hr fragments, so the layout rests entirely on
 * inline CSS.
 */
package com.norretix.pos.tender;

import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.order.OrderCheck;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state beyond the constructor inputs and bindData, so one instance can render the same
 * check more than once; each makeReceiptForm call reloads the current item list first.
 */
public class TenderSendEmail {
	
	private BasD storeInfo;
	private OrderCheck orderCheck;
	private Map<String, Object> bindData;
	
	private DefaultApp defaultApp;
	private CommonUtil commonUtil;
	
	public TenderSendEmail(OrderCheck orderCheck, BasD storeInfo, DefaultApp defaultApp, CommonUtil commonUtil) {
		this.orderCheck = orderCheck;
		this.storeInfo = storeInfo;
		this.defaultApp = defaultApp;
		this.commonUtil = commonUtil;
		// A failure here is only printed, and bindData keeps its default null; makeReceiptForm
		// reads totals from this map without checking, so it depends on this call having
		// succeeded.
		try {
			bindData = PrintDataBind_.getInstance_(defaultApp).createBindData(orderCheck);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the whole HTML document in one pass into a buffer. Values are appended without HTML
	 * escaping, which is why callers of the row helpers pass entities such as &nbsp; directly.
	 */
	public String makeReceiptForm() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<!DOCTYPE html PUBLIC '-//W3C//DTD HTML 4.01 Transitional//EN' 'http://www.w3.org/TR/html4/loose.dtd'>");
		sb.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'>"); 
		sb.append("<title>Email Receipt</title></head><body>"); 
		sb.append("<div style='width: 400px; background-color: #eee; border: 0px solid #fff; margin-top: 0px; margin-left: 0px; padding: 10px; font-family: verdana; font-size: 12pt; '>");
		
		sb.append(makeSingleStringTag(getStoreInfoString(), "center", "12"));
		sb.append("<h1 style='width:100%; text-align:center;'><b>Sale</b></h1>");
		
		// The check number is the first five characters of the header number, split after the
		// second, so a header number starting 12345 gives 12-345; the header number must have at
		// least five characters.
		String checkNo = 
				orderCheck.getOrderH().getHno().substring(0, 2) 
				+ "-" 
				+ orderCheck.getOrderH().getHno().substring(2, 5);		
		sb.append(makeSingleStringTag("Check#  &nbsp;&nbsp;" + checkNo, "center", "12"));
		
		// The receipt number joins the header date and the full header number with a hyphen. It
		// sits in a 65% left column beside the station code.
		String receiptNo = orderCheck.getOrderH().getHdate() + "-" + orderCheck.getOrderH().getHno();
		String stationId = Configs.getPosCode();
		int firstItemWidth = 65;
		sb.append(makeRowStringTag("Receipt # " + receiptNo, "Station ID : " + stationId, firstItemWidth));
		String tabCode = orderCheck.getOrderH().getTabCode();
		// A null or empty tab code and a missing serving employee both become empty strings, so
		// the second header row still renders, with blank cells.
		if (StringUtils.isEmpty(tabCode)) {
			tabCode = "";
		}
		Emp servingEmpInfo = orderCheck.getOrderH().getServingEmpInfo();
		String servingEmpName = servingEmpInfo != null ? servingEmpInfo.getName0() : "";
		sb.append(makeRowStringTag(tabCode, servingEmpName));
		sb.append(addLineDivider("dot"));
		sb.append(
				makeItemRowStringTag(
						"Qty", "Name", "Amount"));
		sb.append(addLineDivider("dot"));
		// The current item list is refreshed before it is read. If the refresh throws, the error
		// is printed and the loop uses whatever list the check already holds.
		try {
			orderCheck.setCurrentOrderItemList();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		for (OrderItem orderItem : orderCheck.getCurrentOrderItemList()) {
			List<SetmenuOrderItem> setMenuList = orderItem.getSetmenuOrderItemList();      //set, package set item list
			List<OrderModifier> modifierList = orderItem.getOrderModifiers(); //modifier list
			int roundScale = commonUtil.getDecimalPoint();
			// Quantity is rounded to the store's decimal-point setting, using the calculator's
			// default rounding mode, before it is turned into text.
			String qtyStr = "" + (new MonetaryCalculator(orderItem.getQty()).getValueWithScale(roundScale, MonetaryCalculator.DEFAULT_ROUNDING_MODE));
			orderItem.isOrderedItem();
			
			// Item rows use the three-column layout: quantity, then the name with a leading space,
			// then the price formatted without a currency symbol, floated right.
			sb.append(
					"" + makeItemRowStringTag(
							qtyStr,
							" " + orderItem.getItemName(),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getPrice())
							));

			sb.append(addLineDivider("blank"));
			
			// Modifier and set-item rows leave the quantity and amount columns empty and indent
			// the name with two non-breaking spaces. A null section name becomes empty, so the row
			// then reads as the indent, a hyphen and the modifier name.
			if (modifierList != null && modifierList.size() > 0) {
				for (OrderModifier orderModifier : modifierList) {
					StringBuffer sbModifier = new StringBuffer();
					String addSectionNameStr = orderModifier.getAddSectionInfo().getName();
					if(addSectionNameStr == null) {
						addSectionNameStr = "";
					}
					
					sb.append(
							makeItemRowStringTag(
									"&nbsp;",
									sbModifier.append("&nbsp;&nbsp;")
									.append(addSectionNameStr)
									.append(" - ")
									.append(orderModifier.getName())
									.toString(), ""));
					sb.append(addLineDivider("blank"));
				}
			}
			
			if (setMenuList != null && setMenuList.size() > 0) {
				for (SetmenuOrderItem setmenuOrderItem : setMenuList) {
					sb.append(
							makeItemRowStringTag(
									"&nbsp;",
									new StringBuffer().append("&nbsp;&nbsp;").append(setmenuOrderItem.getItemName()).toString(), ""));
					sb.append(addLineDivider("blank"));
				}
			}
			
			// A discount row appears only when the item has a non-empty discount section. The
			// amount is negated before formatting, so a 1.50 discount is passed as -1.50.
			if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
				String dcName = orderItem.getDcName();
				String dcAmt = LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(-orderItem.getDiscountAmt());
				if (dcName == null) {
					dcName = "";
				}
				sb.append(
						makeItemRowStringTag(
								"&nbsp;",
								new StringBuffer().append("&nbsp;&nbsp;").append(dcName).toString(),
								dcAmt));
				sb.append(addLineDivider("blank"));
			}
		}
		
		List<OrderAC> orderDcList = orderCheck.getOrderH().getOrderACs();
		sb.append(addLineDivider("dot"));
		// Totals come from the precomputed bindData strings; they are not recalculated from the
		// item rows above.
		sb.append(makeRowStringTag(
				"Sub Total :",
				bindData.get("@subtotal").toString()));
		// The discount row and the later You Saved row are both shown only when getTotalDiscount
		// is above zero. If that call throws, only the affected row is skipped and rendering
		// continues.
		try {
			if (orderCheck.getTotalDiscount() > 0.0) {
				sb.append(
						makeRowStringTag(
								bindData.get("@dctype").toString(),
								bindData.get("@dcamt").toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sb.append(makeRowStringTag(
				"Tax :",
				bindData.get("@tax").toString()));
		Double preTipAmt = orderCheck.getOrderH().getPretip();
		// A gratuity of exactly 0.0 is folded into null, so the Gratuity row appears only for a
		// non-null, non-zero pre-tip amount.
		preTipAmt = preTipAmt != null && preTipAmt.compareTo(0.0) == 0 ? null : preTipAmt;
		if (preTipAmt != null) {
			sb.append(makeRowStringTag(
					"Gratuity :",
					bindData.get("@pretip").toString()));
		}
		sb.append(addLineDivider("dot"));
		sb.append(makeRowStringTag(
				"Amount Due :",
				bindData.get("@amountdue").toString()));
		try {
			if (orderCheck.getTotalDiscount() > 0.0) {
				sb.append(
						makeRowStringTag(
								"You Saved :",
								bindData.get("@totaldiscount").toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		sb.append(addLineDivider("dot"));
		
		String merchantId = "";
		
		// The merchant id is looked up once for all payment records and used only by the two
		// credit branches. It stays empty when the record is absent, when its data7 is null, or
		// when the lookup throws.
		try {
			BasD basD = defaultApp.basBL.getBasDByBasCode("CF", "116");
			merchantId = basD != null ? (basD.getData7() != null ? basD.getData7() : "") : "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Each payment record gets a block chosen by its section code, and for card payments by
		// the app type as well, and every block ends with a dotted divider. A record that matches
		// no branch, including a credit record whose app type is neither 1 nor 3, adds only that
		// divider. The section code must be non-null, and so must the app type of a credit record.
		for (OrderAC orderDc : orderDcList) {		
			String paymentCategoryCode = orderDc.getPaymentSection();
			String appType = orderDc.getAppType();
			
			if (paymentCategoryCode.equals("PY100")) { //Cash
				sb.append(
						makeRowStringTag(
								"Paid Amount(Cash) :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));
			}
			else if (paymentCategoryCode.equals("PY101") && appType.equals("1")) { //Credit
				// Entry method defaults to Swiped, so any swipe flag other than M, including null,
				// prints Swiped; only M prints Manual.
				String entryMethod = "Swiped";
				if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("S")) {
					entryMethod = "Swiped";
				}
				else if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("M")) {
					entryMethod = "Manual";
				}
				sb.append(
						makeRowStringTag(
								"Entry Method :",
								entryMethod));
				sb.append(
						makeRowStringTag(
								"Merchant ID : ",
								merchantId,
								50));
				sb.append(
						makeRowStringTag(
								"Account No : ",
								orderDc.getIdstr() != null ? orderDc.getIdstr() : "",
								50));
				// Always printed as the fixed text XX/XX; no stored expiry is read.
				sb.append(
						makeRowStringTag(
								"Expiration Date : ",
								"XX/XX"));
				sb.append(
						makeRowStringTag(
								"Card Brand : ",
								orderDc.getCardCompanyName()));
				sb.append(
						makeRowStringTag(
								"Approval No: ",
								orderDc.getAppNum() != null ? orderDc.getAppNum() : ""));
				OrderACDetail orderDcDetail = orderDc.getOrderACDetailInfo();
				
				// This row appears only when a detail record exists. It joins detail data1 and
				// then data0 with no separator, so AB and 123 print as AB123.
				if (orderDcDetail != null) {
					sb.append(
							makeRowStringTag(
									"TroutD No :",
									orderDcDetail.getData1() + orderDcDetail.getData0()));
				}
				
				sb.append(addLineDivider("dot"));

				sb.append(
						makeRowStringTag(
								"Authorized Amount(Credit Card) :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));				
			}
			else if (paymentCategoryCode.equals("PY102")) {
				sb.append(
						makeRowStringTag(
								"Paid Amount(Check) :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));	
			}
			else if (paymentCategoryCode.equals("PY101") && appType.equals("3")) { //Credit Offline
				sb.append(
						makeRowStringTag(
								"Entry Method :",
								"Offline"));
				sb.append(
						makeRowStringTag(
								"Merchant ID :",
								merchantId,
								50));
				sb.append(
						makeRowStringTag(
								"Card Brand :",
								orderDc.getCardCompanyName()));
				
				sb.append(addLineDivider("dot"));
				sb.append(
						makeRowStringTag(
								"Authorized Amount :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));				
			}
			else if (paymentCategoryCode.equals("PY103")) { //FlexGift
				// Here the default is Key-in, so only a swipe flag of S changes the label, to
				// Swipe.
				String entryMethod = "Key-in";
				if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("S")) {
					entryMethod = "Swipe";
				}
				else if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("M")) {
					entryMethod = "Key-in";
				}
				// The masking helper receives 1 and the id length minus 4, so a 16-character id
				// gives the arguments 1 and 12. With no id, the Account No row shows an empty
				// string.
				String accountNo = "";
				if (orderDc.getIdstr() != null) {
					accountNo = commonUtil.maskingEachDigitString(orderDc.getIdstr(), 1, orderDc.getIdstr().length() - 4);
				}
				sb.append(
						makeRowStringTag(
								"FlexGift :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));
				
				sb.append(addLineDivider("dot"));
				
				// The detail record must exist here, and its data0 and data1 must hold numeric
				// text, because both are parsed with Double.parseDouble for the gift and point
				// balances. A null record or non-numeric text throws out of makeReceiptForm.
				OrderACDetail orderDcDetail = orderDc.getOrderACDetailInfo();
				
				sb.append(
						makeRowStringTag(
								"FlexGift Balance :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderDcDetail.getData0()))));
		
				sb.append(
						makeRowStringTag(
								"Point Balance :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderDcDetail.getData1()))));
				
				sb.append(
						makeRowStringTag(
								"Entry Method :",
								entryMethod));				
				sb.append(
						makeRowStringTag(
								"Account No :",
								accountNo,
								50));
				sb.append(
						makeRowStringTag(
								"Approval No:",
								orderDc.getAppNum()));
				
				sb.append(addLineDivider("dot"));
				
				sb.append(
						makeRowStringTag(
								"Authorized Amount :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));
			}
			else if (paymentCategoryCode.equals("PY105")) { //FlexGift(Point)
				// Same rows and the same requirements on the detail record as the branch above;
				// only the first label differs.
				String entryMethod = "Key-in";
				if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("S")) {
					entryMethod = "Swipe";
				}
				else if (orderDc.getCardswip() != null && orderDc.getCardswip().equals("M")) {
					entryMethod = "Key-in";
				}
				String accountNo = "";
				if (orderDc.getIdstr() != null) {
					accountNo = commonUtil.maskingEachDigitString(orderDc.getIdstr(), 1, orderDc.getIdstr().length() - 4);
				}
				sb.append(
						makeRowStringTag(
								"FlexGift(Point) :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));
				
				sb.append(addLineDivider("dot"));
				
				OrderACDetail orderDcDetail = orderDc.getOrderACDetailInfo();
				
				sb.append(
						makeRowStringTag(
								"FlexGift Balance :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderDcDetail.getData0()))));
		
				sb.append(
						makeRowStringTag(
								"Point Balance :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderDcDetail.getData1()))));
				
				sb.append(
						makeRowStringTag(
								"Entry Method :",
								entryMethod));				
				sb.append(
						makeRowStringTag(
								"Account No :",
								accountNo,
								50));
				sb.append(
						makeRowStringTag(
								"Approval No:",
								orderDc.getAppNum()));
				
				sb.append(addLineDivider("dot"));
				
				sb.append(
						makeRowStringTag(
								"Authorized Amount :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));
			}
			else if (paymentCategoryCode.equals("PY104")) {

			}
			else if (paymentCategoryCode.equals("PY113")) { //Package Coupon
				sb.append(
						makeRowStringTag(
								"Paid Amount(Package Coupon) :",
								LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderDc.getPayamt())));	

			}

			sb.append(addLineDivider("dot"));
		}
		
		sb.append(addLineDivider("blank"));
		// Printed at 22pt on every receipt; it does not depend on the payment records.
		sb.append(makeSingleStringTag("Paid FULL", "center", "22"));

		sb.append(addLineDivider("dot"));
		
		// The timestamp is the moment of rendering, not the order's date. It is formatted with the
		// locale's medium date and time styles.
		String dataTranFormatter = LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(new Date(), DateFormat.MEDIUM, DateFormat.MEDIUM).toString();

		sb.append(makeSingleStringTag(dataTranFormatter, "left", "12"));

		sb.append("<br/>");

		sb.append(addLineDivider("blank"));

		sb.append(makeSingleStringTag("Customer Copy", "center", "12"));
		
		sb.append("</div>");
		
		
		sb.append("</body>");
		sb.append("</html>");
		
		return sb.toString();
	}
	
	/**
	 * The type dot gives a dotted grey rule with a 2em top margin. Any other value, such as blank,
	 * gives a thin solid light rule with no margin. The type must be non-null.
	 */
	private static String addLineDivider(String lineType) {
		StringBuffer sb = new StringBuffer();		
		sb.append("<hr style='display: block; height: 1px; border: 0; width: 100%;");
		if(lineType.equals("dot")) {
			sb.append(" margin-top: 2em; border-top: 2px dotted #ccc;'");
		}else {
			sb.append(" margin: 0; border-top: 2px solid #eee;'");
		}
		sb.append(">");
		return sb.toString();
	}
	
	/**
	 * Wraps the text in a full-width div with the given font size in points and the given
	 * alignment; for example, center and 22 give centered 22pt text.
	 */
	private static String makeSingleStringTag(String leftString, String align, String fontsize) {
		StringBuffer sb = new StringBuffer();
		
		sb.append("<div style='width:100%; font-size: ").append(fontsize).append("pt; text-align: ").append(align).append(";'>");
		sb.append(leftString);
		sb.append("</div>");
		
		return sb.toString();
	}
	
	/**
	 * Two-column row: the left text goes in a div floated left at 75% width, and the right text is
	 * floated right to fill the rest.
	 */
	private static String makeRowStringTag(String leftString, String rightString) {
		StringBuffer sb;
		sb = new StringBuffer();
		sb.append("<div style='float: left; width: 75%;'>").append(leftString).append("</div>");		
		sb.append("<div style='float: right;'>").append(rightString).append("</div>");
		return sb.toString();
	}
	
	/**
	 * Same as the two-column row, but the caller picks the left width, so 50 yields width: 50%.
	 */
	private static String makeRowStringTag(String leftString, String rightString, int leftStringWidth) {
		StringBuffer sb;
		sb = new StringBuffer();
		sb.append("<div style='float: left; width: ").append(Integer.toString(leftStringWidth)).append("%;'>").append(leftString).append("</div>");		
		sb.append("<div style='float: right;'>").append(rightString).append("</div>");
		return sb.toString();
	}
	
	/**
	 * Three-column item row with fixed widths of 12% for quantity and 63% for name, leaving the
	 * remaining 25% to the right-floated amount.
	 */
	private static String makeItemRowStringTag(String qtyString, String nameString, String amountString) {
		StringBuffer sb;
		sb = new StringBuffer();
		sb.append("<div style='float: left; width: 12%;'>").append(qtyString).append("</div>");		
		sb.append("<div style='float: left; width: 63%;'>").append(nameString).append("</div>");		
		sb.append("<div style='float: right;'>").append(amountString).append("</div>");		
		return sb.toString();
	}
	
	/**
	 * Builds the header as six lines separated by br tags, with data11, data12 and data5 joined by
	 * spaces on the third line. Only data6 is replaced when null or empty; a null in any other
	 * field is appended by StringBuffer as the text null.
	 */
	private String getStoreInfoString() {
		StringBuffer sb = new StringBuffer();
		String data6 = storeInfo.getData6();
		data6 = StringUtils.isEmpty(data6) ? "" : data6;
		sb.append(storeInfo.getData1())
		.append("<br/>").append(storeInfo.getData4())
		.append("<br/>").append(storeInfo.getData11()).append(" ").append(storeInfo.getData12()).append(" ").append(storeInfo.getData5())
		.append("<br/>").append(data6)
		.append("<br/>").append(storeInfo.getData8())
		.append("<br/>").append(storeInfo.getData9());
		
		return sb.toString();
	}
	
	/**
	 * Creates or overwrites the named file with the string's bytes in the platform default
	 * charset. Any exception is logged under the method name and not rethrown.
	 */
	public void String_File_Save(String txt_print,String file_name){
		File file = new File (file_name);
		try{
		FileOutputStream fos = new FileOutputStream (file);
		fos.write(txt_print.getBytes());
		fos.close();
		}catch(Exception e){
			Log.e("String_File_Save","ex message = "+e.getMessage());
		}
	}
}
