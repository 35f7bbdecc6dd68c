package com.norretix.pos.payment;

import android.app.Activity;

import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.cancel.VoidPayment;
import com.norretix.pos.payment.card.CardPayment;
import com.norretix.pos.payment.cash.CashPayment;
import com.norretix.pos.payment.easypay.EasyPayPayment;
import com.norretix.pos.payment.point.PointPayment;
import com.norretix.pos.tender.dialog.ivy.IvyAppPayment;
import com.norretix.pos.tender.dialog.ivy.IvyCardOfflinePayment;
import com.norretix.pos.tender.dialog.ivy.IvySalePartialVoidPayment;

/**
 * Static factory only. The private constructor blocks instances.
 */
public class PaymentFactory {
	
	private PaymentFactory() {}
	
	/** 지불 모듈 구분 타입에 맞는 payment를 생성합니다.
	 * @param context : activity
	 * @param orderCheck : 주문/거래 객체
	 * @param actionType : 지불 모듈 구분 타입
	 * @return 생성된 payment, 해당 타입이 없으면 null
	 */
	public static Payment createPayment(Activity context, Object orderCheck, ActionType actionType){
		Payment payment = null;
		
		// The cast for orderCheck depends on actionType. Passing the wrong object type throws
		// ClassCastException, not null. A null actionType throws NullPointerException when the
		// switch unboxes it.
		switch(actionType){
			case ACTION_SALE_CASH :	//현금 판매
				payment = new CashPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_CASH_AFTER : //후불 현금 판매
				// The after-payment cash sale takes a SaleAC rather than an OrderCheck.
				payment = new CashPayment(context, (SaleAC)orderCheck);
				break;
			case ACTION_SALE_CARD :	//카드 판매
				payment = new CardPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_CARD_OFFLINE :	//Offline카드 판매
				payment = new IvyCardOfflinePayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_APP :	//App결제 판매
				payment = new IvyAppPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_EASY_PAY :
				payment = new EasyPayPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_STAMP : //스템프 결제
				// Stamp payment uses the same EasyPayPayment class as easy pay.
				payment = new EasyPayPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_SALE_POINT : //포인트 결제
				payment = new PointPayment(context, (OrderCheck)orderCheck);
				break;
			case ACTION_VOID : //취소 결제
				payment = new VoidPayment(context, (SaleAC)orderCheck);
				break;
			case ACTION_PARTIAL_VOID : //부분취소
				// Partial void takes an OrderAC, while full void takes a SaleAC. The two use the
				// same VoidPayment type.
				payment = new VoidPayment(context, (OrderAC)orderCheck);
				break;
			case ACTION_SALE_PARTIAL_VOID : //부분취소
				payment = new IvySalePartialVoidPayment(context, (SaleAC)orderCheck);
				break;
				// An unlisted action type returns null.
				default :
					break;
		}
		return payment;
	}
}
