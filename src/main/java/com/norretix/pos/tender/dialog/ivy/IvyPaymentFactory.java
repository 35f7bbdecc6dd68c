/*
 * Builds the IvyPayment handler that matches an action type, casting the untyped source object to
 * the class that handler needs: OrderCheck for the sale types, SaleAC for void and sale partial
 * void, and OrderAC for partial void. An object of the wrong class throws ClassCastException. The
 * two methods build the same handlers, except that the point-void variant also gives the
 * partial-void handler a second OrderAC.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Context;

import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.util.OrderCheck;

public class IvyPaymentFactory {
	
	
	public static enum ActionType {
		ACTION_SALE_CARD,
		ACTION_SALE_CARD_OFFLINE,
		ACTION_SALE_CASH,
		ACTION_SALE_APP,
		ACTION_SALE_SIMPLE,
		ACTION_SALE_STAMP,
		ACTION_VOID,
		ACTION_REFUND,
		ACTION_PARTIAL_VOID,
		ACTION_SALE_PARTIAL_VOID,
		ACTION_SALE_POINT
	};
	
	private IvyPaymentFactory() { }
	
	public static IvyPayment createIvyPayment(Context c, Object o, ActionType type) {
		IvyPayment p = null;
		
		// Types without a case, such as ACTION_REFUND, fall through and return null, so callers
		// must check the result; a null type throws NullPointerException at the switch.
		switch ( type ) {
		case ACTION_SALE_CASH:
			p = new IvyCashPayment(c, (OrderCheck) o);
			break;
			
		case ACTION_SALE_CARD:
			p = new IvyCardPayment(c, (OrderCheck) o);
			break;
		case ACTION_SALE_CARD_OFFLINE:
			p = new IvyCardOfflinePayment(c, (OrderCheck) o);
			break;
			
		case ACTION_SALE_APP:
			p = new IvyAppPayment(c, (OrderCheck) o);
			break;
			
		case ACTION_SALE_SIMPLE:
			p = new IvySimplePayment(c, (OrderCheck) o);
			break;
		// Stamp sales reuse the simple-payment handler, the same class that ACTION_SALE_SIMPLE
		// creates.
		case ACTION_SALE_STAMP:
			p = new IvySimplePayment(c, (OrderCheck) o);
			break;
		case ACTION_SALE_POINT:
			p = new IvyPointPayment(c, (OrderCheck) o);
			break;
		case ACTION_VOID:
			p = new IvyVoidPayment(c, (SaleAC) o);
			break;
		case ACTION_PARTIAL_VOID :
			p = new IvyPartialVoidPayment(c, (OrderAC) o);
			break;
		case ACTION_SALE_PARTIAL_VOID :
			p = new IvySalePartialVoidPayment(c, (SaleAC) o);
			break;
		}
		
		return p;
	}
	
	/**
	 * Same mapping as createIvyPayment; pOrderAc is used only for ACTION_PARTIAL_VOID and ignored
	 * for every other type.
	 */
	public static IvyPayment createIvyPaymentForPointVoid(Context c, Object o, ActionType type, Object pOrderAc) {
		IvyPayment p = null;
		
		switch ( type ) {
		case ACTION_SALE_CASH:
			p = new IvyCashPayment(c, (OrderCheck) o);
			break;
			
		case ACTION_SALE_CARD:
			p = new IvyCardPayment(c, (OrderCheck) o);
			break;
		case ACTION_SALE_CARD_OFFLINE:
			p = new IvyCardOfflinePayment(c, (OrderCheck) o);
			break;
		
		case ACTION_SALE_APP:
			p = new IvyAppPayment(c, (OrderCheck) o);
			break;
			
		case ACTION_SALE_SIMPLE:
			p = new IvySimplePayment(c, (OrderCheck) o);
			break;
		case ACTION_SALE_STAMP:
			p = new IvySimplePayment(c, (OrderCheck) o);
			break;
		case ACTION_SALE_POINT:
			p = new IvyPointPayment(c, (OrderCheck) o);
			break;
		case ACTION_VOID:
			p = new IvyVoidPayment(c, (SaleAC) o);
			break;
		case ACTION_PARTIAL_VOID :
			// The only branch that differs from createIvyPayment: pOrderAc is cast to OrderAC and
			// passed to setPointAc, so it must be an OrderAC or null.
			p = new IvyPartialVoidPayment(c, (OrderAC) o);
			((IvyPartialVoidPayment)p).setPointAc((OrderAC) pOrderAc);
			break;
		case ACTION_SALE_PARTIAL_VOID :
			p = new IvySalePartialVoidPayment(c, (SaleAC) o);
			break;
		}
		
		return p;
	}
}
