package com.dornelix.van.model.easypay

/**
 * Ordinals follow declaration order, so inserting or reordering entries changes ordinal values and
 * comparisons. NONE has ordinal zero.
 */
enum class EasyPayType {
    NONE,
    SSG_PAY,    // SSGPAY
    SSG_MONEY,
    KAKAO_PAY,  // 카카오페이
    KAKAO_MONEY,// 카카오머니
    ALI_PAY,    // 알리페이
    WECHAT_PAY, // 위쳇페이
    ZERO_PAY,   // 0pay
    APP_CARD,   // 앱카드
    BCQR,
    PAYCO,      // payco
    MST_PAY,    // mst
    APPLE_PAY,  // APPLE PAY
    NAVER_PAY,  // NAVER PAY
    ETC,        // ETC
    L_PAY,      // L.pay
    TOSS_MONEY, // 토스머니
    TOSS_CARD,  // 토스카드
    TOSS_ACCOUNT,// 토스계좌
    UNION_PAY   // 은련
}
