/*
 * Generic payment container that callers can iterate and append to.
 */
package com.DORSAZA.ucharge.addin.tender.common;

public interface IPaymentCollection <TPayment> extends Iterable<TPayment> {
	void add(TPayment payment);
}
