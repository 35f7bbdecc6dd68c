/*
 * Iterable payment-method container; unlike IPaymentCollection, its append method is named Add.
 */
package com.DORSAZA.ucharge.addin.tender.common;

public interface IPaymentMethodCollection <TPaymentMethod> extends Iterable<TPaymentMethod> {
	void Add(TPaymentMethod method);
}
