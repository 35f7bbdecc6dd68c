/*
 * Turns one SaleH plus its table into the display strings of a recall list row. setSaleItemInfo
 * computes every value once, so the getters only return stored fields. Failures while looking up
 * the employee name or the refund list are logged. A failed name lookup leaves the name at its
 * earlier value, and a failed refund lookup leaves the status empty.
 */
package com.norretix.pos.recall;

import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.util.CultureManager;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecallSaleHListItemInfo {
	private String _rowNo;
	private String _receiptNumber;
	private String _employeeName;
	private Date _dateTime;
	private String _tableName;
	private String _tablePartySize;
	private String _discount;
	private String _amount;
	private String _status;
	private SaleH _saleH;
	private EmployeeBL _empBL;

	public void setSaleItemInfo(SaleH saleH, Tab table, TabInfo tabInfo, Integer rowIndex) {
		
		if(saleH != null) {
			_saleH = saleH;
			
			// Row numbers are one-based: rowIndex 0 shows as "1".
			_rowNo = Integer.toString(rowIndex + 1);

			// The check link is split after its eighth character, so "ABCDEFGH123" becomes
			// "ABCDEFGH_123"; a null or empty link gives an empty receipt number.
			if(!StringUtils.isEmpty(saleH.getCheckLink()))
			_receiptNumber = saleH.getCheckLink().substring(0, 8)+"_"+saleH.getCheckLink().substring(8); 
			else
				_receiptNumber = ""; 
			
			try {
				_employeeName = saleH.getServingEmpInfo().getName0();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			_dateTime = saleH.getRegDate();
			
			// A missing discount still yields a formatted zero, whereas a missing total below
			// falls back to the fixed text "0.00".
			Double totalDiscountAmount = 0.0;
			if (saleH.getDiscountTamt() != null) {
				totalDiscountAmount += saleH.getDiscountTamt();
			}
			_discount = CultureManager.getInstance().currencyFormatWithoutSymbol(totalDiscountAmount);
			
			if(saleH.getTamt() != null) {
				_amount = CultureManager.getInstance().currencyFormatWithoutSymbol(saleH.getTamt());
			} else {
				_amount = "0.00";
			}
			
			// A cancel type takes priority. Otherwise the status is "VP" only when the sale's date
			// and number have at least one SaleAcRefund record, and empty when they have none.
			if(saleH.getCancelType() != null) {
				_status = saleH.getCancelType();
			} else {
				try {
					_status = "";
					List<SaleAcRefund> list =  SaleBL.getInstance().getSaleAcRefundList(saleH.getHdate(), saleH.getSalenum());
					if(list != null && list.size() > 0){
						_status = "VP";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
			if(saleH.getCustomercnt() != null) {
				_tablePartySize = Integer.toString(saleH.getCustomercnt());
			} else {
				_tablePartySize = "1";
			}
		}
		
		// Without a table, only business section "BS105" gets a fixed label; other sales keep the
		// earlier table name.
		if (table != null) {
			_tableName = table.getName();
		} else {
			if(saleH.getBusiSection().equals("BS105")){ //배달주문
				_tableName = "배달";
			}
		} 
	}

	public String getRowNo() {
		return _rowNo;
	}

	public String getReceiptNumber() {
		return _receiptNumber;
	}

	public String getEmployeeName() {
		return _employeeName;
	}

	public Date getDateTime() {
		return _dateTime;
	}

	public String getTableName() {
		return _tableName;
		
	}

	public String getTablePartySize() {
		return _tablePartySize;
	}

	public String getDiscount() {
		return _discount;
	}

	public String getAmount() {
		return _amount;
	}
	
	public String getStatus() {
		return _status;
	}

	public SaleH getSaleH() {
		return _saleH;
	}
	
	
}
