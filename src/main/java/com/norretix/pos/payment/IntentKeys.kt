package com.norretix.pos.payment

class IntentKeys {
    companion object {
        /**
         * Extra keys for the payment result Intent; both the sender and the receiver must use
         * these exact strings.
         */
        const val PAYMENT_RESULT = "result"
        /**
         * Several keys use an "ex_" prefix while the later block does not; the literal values, not
         * the constant names, are what the Intent carries.
         */
        const val PAYMENT_PAY_TYPE = "payType"      // 결재 타입 (카드, 현금 등)
        const val PAYMENT_PAY_TYPE_SUB = "payTypeSub" // 결재 하위 타입
        const val PAYMENT_CARD_NAME = "ex_card_name" // 카드 이름
        const val PAYMENT_CASH_TYPE = "ex_cash_type" // 현금 영수증 타입
        const val PAYMENT_CARD_NUM = "ex_card_num" // 카드번호
        const val PAYMENT_APPROVE_NUM = "ex_approve_num" // 승인번호
        const val PAYMENT_APPROVE_DATE = "ex_approve_date" // 승인일시
        const val PAYMENT_AMOUNT = "ex_amount" // 승인금액
        const val PAYMENT_SHOP_NUM = "ex_shop_num" // 가맹점번호
        const val PAYMENT_SERIAL_NUM = "ex_serial_num" // 일련번호
        const val PAYMENT_PURCHASE_CODE = "purchaseCode" // 매입사코드
        const val PAYMENT_PURCHASE_NAME = "ex_purchase_name" // 매입사 명
        const val PAYMENT_INSTALLMENT_MONTH = "ex_inst_month" // 할부 개월
        const val PAYMENT_DEVICE_NUM = "ex_device_num" // 단말기 번호
        const val PAYMENT_MEMBERSHIP_YN = "ex_membership_yn" // 멤버쉽 사용 여부
        const val PAYMENT_MEMBERSHIP_RESULT = "ex_membership_result" // 멤버쉽 이용 결과

        /**
         * Keys for additional transaction details; changing any value breaks reading results
         * written with the old key.
         */
        const val PAYMENT_ISSUE_CODE = "issueCode"
        const val PAYMENT_ISSUE_CARD = "issueCard"
        const val PAYMENT_PURCHASE_CARD = "purchaseCard" // 매입사
        const val PAYMENT_MERCHANT_NUMBER = "merchantNumber" // 가맹점번호
        const val PAYMENT_TRANS_UNIQUE_NUMBER = "transUniqueNumber" // POS 거래번호
        const val PAYMENT_POS_SERIAL_NO = "posSerialNo" // POS 일련번호
        const val PAYMENT_EASY_PAY_DISCOUNT = "easyPayDiscount"
        const val PAYMENT_IS_OFFLINE = "isOffline"
        /**
         * Key under which VAN amount data is passed alongside the result.
         */
        const val PAYMENT_VAN_PAYMENT_DATA = "vanPaymentData"
    }
}
