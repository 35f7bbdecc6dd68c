/*
 * Holds the display strings for one receipt-list row. setSaleItemInfo derives them from a sale
 * header, its table and the row position, and the getters hand them to the row view. Amounts go
 * through CultureManager formatting. The status falls back to a refund lookup through SaleBL, and
 * the table name falls back to a text chosen by business section.
 */
package com.norretix.pos.receiptmanagement;

import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SaleHListItemInfo {

	private static final String TAG = "SaleHListItemInfo";
	
	private String rowNo;
	
	private String receiptNumber;
	
	private String employeeName;
	
	private Date dateTime;

	private String tableName;
	
	private String tablePartySize;

	private String discount;
	
	private String amount;
	
	private String status;

	private SaleH saleH;
	
	/**
	 * Position is unboxed, so it must be non-null. When table is null, saleH must also be
	 * non-null, because the fallback reads its business section.
	 */
	public void setSaleItemInfo(SaleH saleH, Tab table, TabInfo tableInfo, Integer Position) {
		
		if (saleH != null) {
			
			this.saleH = saleH;
			
			// Turns the zero-based list position into a one-based label, for example position 0
			// shows "1".
			this.rowNo = Integer.toString(Position + 1);
			if (!StringUtils.isEmpty(saleH.getCheckLink())) {
				
				// The two substrings join back to the full check link, which must be at least 8
				// characters long or substring throws.
				this.receiptNumber = saleH.getCheckLink().substring(0, 8) + saleH.getCheckLink().substring(8) ;
			} else {
				this.receiptNumber = "";
			}
			
			// If reading the serving employee fails, the error is logged and employeeName keeps
			// its previous value, which is null on a new object.
			try {
				this.employeeName = saleH.getServingEmpInfo().getName0();	
			} catch (Exception e) {
				LogHelper.exception(e);
			}
			
			this.dateTime = saleH.getRegDate();
			
			// Starts at zero so that a missing discount still shows as a formatted zero.
			Double itemDiscount = 0.0d;
			
			if (saleH.getDiscountTamt() != null) {
				itemDiscount += saleH.getDiscountTamt();
			}
			
			this.discount = CultureManager.getInstance().currencyFormatWithoutSymbol(itemDiscount);
			
			if (saleH.getTamt() != null) {
				this.amount = CultureManager.getInstance().currencyFormatWithoutSymbol(saleH.getTamt());  
			} else {
				// This literal does not go through CultureManager, so it may not match the locale
				// format used for other amounts.
				this.amount = "0.00";
			}
			
			// A cancel type is shown as stored; the refund lookup runs only for sales that are not
			// cancelled.
			if (saleH.getCancelType() != null) {
				
				this.status = saleH.getCancelType();
				
			} else {
				this.status = "";
				
				// A sale with refunds is shown as partially voided
				try {
					// Refunds are looked up by header date and sale number. A failed lookup is
					// logged and the status stays "".
					List<SaleAcRefund> listSaleAcRefund = SaleBL.getInstance().getSaleAcRefundList(saleH.getHdate(), saleH.getSalenum());
					
					if (listSaleAcRefund != null && listSaleAcRefund.size() > 0) {
						this.status = "VP";
					}
				} catch (Exception e) {
					LogHelper.exception(e);
				}
				
			}
			
			if (saleH.getCustomercnt() != null) {
				this.tablePartySize = Integer.toString(saleH.getCustomercnt());
			} else {
				// A missing customer count is shown as a party of one.
				this.tablePartySize = "1";
			}
		}
		
		if (table != null) {
			
			this.tableName = table.getName();
			
		} else {
			
			// getBusiSection must be non-null here. Codes other than the four checked leave
			// tableName unchanged.
			if (saleH.getBusiSection().equals("BS105")) { 

				// A fixed literal rather than a LanguageUtil text, so it does not follow the
				// language setting.
				this.tableName = "배달";
			
			} else if (saleH.getBusiSection().equals("BS102") || saleH.getBusiSection().equals("BS103")) {
				
				// BS102 and BS103 share the same localized text.
				this.tableName = LanguageUtil.getInstance().get(5452);
			
			} else if (saleH.getBusiSection().equals("BS104")) {
			
				this.tableName = LanguageUtil.getInstance().get(5451);
			
			}
			
		}
		
	}

	public String getRowNo() {
		return rowNo;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public Date getDateTime() {
		return dateTime;
	}

	public String getTableName() {
		return tableName;
	}

	public String getTablePartySize() {
		return tablePartySize;
	}

	public String getDiscount() {
		return discount;
	}

	public String getAmount() {
		return amount;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * SaleHListAdapter.getItem(SaleH) matches rows against this value.
	 */
	public SaleH getSaleH() {
		return saleH;
	}
	
}
