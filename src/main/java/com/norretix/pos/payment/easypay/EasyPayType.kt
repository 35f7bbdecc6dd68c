/*
 * Enumerates the easy-payment kinds a payment can be tagged with.
 */
package com.norretix.pos.payment.easypay

enum class EasyPayType {
  ZERO_PAY,
  KAKAO_PAY,
  KAKAO_MONEY,
  ALI_PAY,
  WECHAT_PAY,
  NAVER_PAY,
  SSG_PAY,
  SSG_MONEY,
  APP_CARD,
  BCQR,
  PAYCO,
  MST_PAY,
  APPLE_PAY,
  ETC,
}
