package com.norretix.pos.payment

import com.norretix.pos.DefaultApp
import com.norretix.pos.R
import com.norretix.pos.dao.OrderAC
import com.norretix.pos.dao.SaleAC
import com.norretix.pos.payment.easypay.EasyPayType
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.NumberConvertUtil
import com.norretix.pos.util.isExist
import com.dornelix.van.model.easypay.EasyPayType as VANEasyPayType

/**
 * Payment Utils
 */
object PaymentUtil {

    /**
     * 표시용 결재 정보 명칭 반환
     */
    @JvmStatic
    fun getPaymentName(
        orderAC: OrderAC?,
        isDetail: Boolean
    ): String {
        // Null order yields an empty name instead of throwing, matching the empty result for
        // unknown sections.
        return if (orderAC == null) ""
        else getPaymentName(
            orderAC.paymentSection,
            orderAC.appType,
            orderAC.cardCompanyName,
            isDetail
        )
    }

    /**
     * 표시용 결재 정보 명칭 반환
     */
    @JvmStatic
    fun getPaymentName(
        saleAC: SaleAC?,
        isDetail: Boolean
    ): String {
        // Null sale yields an empty name, same as the order overload.
        return if (saleAC == null) ""
        else getPaymentName(
            saleAC.paymentSection,
            saleAC.appType,
            saleAC.cardCompanyName,
            isDetail
        )
    }

    /**
     * 표시용 결재 정보 명칭 반환
     *
     * @param paymentSection 결재 구분
     * @param appType APP 구분
     * @param cardCompanyName 카드사 명칭
     * @param isDetail 상세 여부
     */
    @JvmStatic
    fun getPaymentName(
        paymentSection: String,
        appType: String,
        cardCompanyName: String?,
        isDetail: Boolean
    ): String {
        // Unknown payment sections return an empty string rather than failing.
        var messageString = ""
        // appType is normalized first so a null-like value compares as a plain string; anything
        // other than "1" or "2" takes the second branch.
        val appTypeValue = NumberConvertUtil.convertNullValue(appType)
        when (paymentSection) {
            "PY100" -> messageString =
                if (appTypeValue == "1" || appTypeValue == "2")
                    // Label text is looked up by numeric key in LanguageUtil so it follows the
                    // selected language.
                    LanguageUtil.getInstance().get(7079) // 현금영수증
                else
                    LanguageUtil.getInstance().get(1584) // 현금
            "PY101" -> messageString =
                if (appTypeValue == "1" || appTypeValue == "2")
                    LanguageUtil.getInstance().get(5198) // 카드
                else
                    LanguageUtil.getInstance().get(1642) // 카드 수기입력
            "PY102" -> messageString =
                LanguageUtil.getInstance().get(1586)
            "PY103" -> messageString =
                LanguageUtil.getInstance().get(1735)
            "PY104" -> messageString =
                LanguageUtil.getInstance().get(1644)
            "PY105" -> messageString =
                LanguageUtil.getInstance().get(5308)
            "PY113" -> messageString =
                LanguageUtil.getInstance().get(6545)
            "PY114" -> messageString =
                LanguageUtil.getInstance().get(7323)
            "PY115", "PY122", "PY123", "PY136", "PY150", "PY200" -> {
                messageString =
                    LanguageUtil.getInstance().get(7324)// 간편결재
                // 상세 표시 시 결재 수단명(또는 카드사명)을 괄호로 덧붙인다.
                if (isDetail) {
                    // PY115 has no fixed name here and falls back to the card company name; a null
                    // or missing company name leaves the base label without parentheses.
                    val detailName: String? = when (paymentSection) {
                        "PY122" -> "위챗페이"
                        "PY123" -> "페이코"
                        "PY136" -> "카카오페이"
                        "PY150" -> "제로페이"
                        "PY200" -> "알리페이"
                        else -> if (isExist(cardCompanyName)) cardCompanyName else ""
                    }

                    // 상세 이름이 있다면
                    if (isExist(detailName)) messageString = "$messageString($detailName)"
                }
            } // case
        } // switch(paymentSection)

        return messageString
    }

    /**
     * 결재 종류별로 Icon을 반환
     *
     * @param paymentSection 결재 구분 코드
     * @param appType 인증 구분
     */
    @JvmStatic
    fun getPaymentIcon(
        paymentSection: String,
        appType: String
    ): Int {
        // Returns 0 when no icon applies, including PY101 with appType other than "1" or "3", so
        // callers must treat 0 as no icon.
        var iconResId = 0
        val appTypeValue = NumberConvertUtil.convertNullValue(appType)
        when (paymentSection) {
            "PY100" -> iconResId =
                R.drawable.icon_right_menu_cash

            "PY101" -> when (appTypeValue) {
                "1" -> iconResId = R.drawable.icon_right_menu_card
                "3" -> iconResId = R.drawable.icon_right_menu_offlinecc
            }

            "PY102" ->
                if (appTypeValue == "3") iconResId = R.drawable.tender_btn_menuicon_check
            "PY103" -> iconResId = R.drawable.icon_right_menu_gift
            "PY111" // 체크카드
            -> if (appTypeValue == "1") iconResId = R.drawable.icon_right_menu_debit
            "PY104" -> if (appTypeValue == "3") iconResId =
                R.drawable.icon_right_menu_houseaccount
            "PY105" -> iconResId =
                R.drawable.icon_right_menu_point
            "PY114" -> iconResId = R.drawable.icon_right_menu_card
            "PY115", "PY122", "PY123", "PY136", "PY150", "PY200" -> iconResId =
                R.drawable.icon_right_menu_card
        } // switch end

        return iconResId
    }

    /**
     * VAN에서 사용하는 결재 종류 값을 POS 결재 구분으로 변환
     *
     * @param payType VAN 결재 종류 값
     * @return POS 결재 종류
     */
    @JvmStatic
    fun convertEasyPayType(payType: String): EasyPayType {
        return when {
            // Matches the VAN enum by its ordinal rendered as text, so reordering VANEasyPayType
            // constants silently changes the mapping. Any unmatched value, including an empty
            // string, yields ETC.
            payType == VANEasyPayType.ZERO_PAY.ordinal.toString() ->
                EasyPayType.ZERO_PAY
            payType == VANEasyPayType.KAKAO_PAY.ordinal.toString() ->
                EasyPayType.KAKAO_PAY
            payType == VANEasyPayType.KAKAO_MONEY.ordinal.toString() ->
                EasyPayType.KAKAO_MONEY
            payType == VANEasyPayType.ALI_PAY.ordinal.toString() ->
                EasyPayType.ALI_PAY
            payType == VANEasyPayType.WECHAT_PAY.ordinal.toString() ->
                EasyPayType.WECHAT_PAY
            payType == VANEasyPayType.NAVER_PAY.ordinal.toString() ->
                EasyPayType.NAVER_PAY
            payType == VANEasyPayType.APP_CARD.ordinal.toString() ->
                EasyPayType.APP_CARD
            payType == VANEasyPayType.PAYCO.ordinal.toString() ->
                EasyPayType.PAYCO
            else ->
                EasyPayType.ETC
        }
    }

    /**
     * 결재 금액에서 VAN 결재에 사용할 과세 금액을 산출
     *
     * @param totalAmt 총 결재 금액
     * @param totalTax 총 과세 금액
     * @param balance 결재 금액
     * @return (balance) 만큼의 VAN 결재에 사용하는 과세 금액
     */
    @JvmStatic
    fun getTaxAmountForVAN(
        totalAmt: Double,
        totalTax: Double,
        balance: Double
    ): Int {
        // Share of the tax total proportional to this payment, rounded half up to whole won.
        // Example: totalAmt 10000, totalTax 909, balance 4000 gives 4000/10000*909 = 363.6,
        // rounded to 364. A zero or negative total returns 0 instead of dividing by zero.
        return if (totalAmt > 0.0) Math.round(balance / totalAmt * totalTax).toInt() else 0
    }

    /**
     * 결재 금액에서 VAN 결재에 사용할 면세 금액을 산출
     *
     * @param totalAmt 총 결재 금액
     * @param totalNoTax 총 면세 금액
     * @param balance 결재 금액
     * @return (balance) 만큼의 VAN 결재에 사용하는 면세 금액
     */
    @JvmStatic
    fun getNoTaxAmountForVAN(
        totalAmt: Double,
        totalNoTax: Double,
        balance: Double
    ): Int {
        // Same proportional split as the tax amount, applied to the tax-free total. The two
        // results are rounded separately, so across split payments their sums can differ from the
        // totals by a unit or so.
        val noTaxAmount =
            if (totalAmt > 0.0) Math.round(balance / totalAmt * totalNoTax).toInt() else 0
        return noTaxAmount
    }

    /**
     * 결재 종류에 따라 현금통을 열어야 하는지 구분
     *
     * @param paymentSection 결재 종류
     * @return 현금통을 열어야 하는 결재 종류이면 true, 아니면 false
     */
    @JvmStatic
    fun isOpenCashDrawer(paymentSection: String): Boolean {
        // Cash always opens the drawer; credit payments open it only when the store setting
        // openCashDrawerWhenCredit is on.
        val da = DefaultApp.getInstance()

        return "PY100" == paymentSection
                || ("PY101" == paymentSection
                && da.basBL.openCashDrawerWhenCredit)
    }
}
