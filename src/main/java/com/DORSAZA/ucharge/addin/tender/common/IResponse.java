/*
 * Minimal response contract exposing only an error reason; IAuthResponse extends it.
 */
package com.DORSAZA.ucharge.addin.tender.common;

public interface IResponse {
	String getErrorReason();
}
