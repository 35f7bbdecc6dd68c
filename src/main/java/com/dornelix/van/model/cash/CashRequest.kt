package com.dornelix.van.model.cash

/**
 * Every field has a default, so a request can be built with only the fields it needs; authNumber
 * and authDate stay empty unless set.
 */
data class CashRequest (
        var installment: Int = 0,   //할부개월
        var paymentAmount: Int = 0, //거래금액
        var vatAmount: Int = 0,     //부가세액
        var freeAmount: Int = 0,    //비과세금액
        var serviceAmount: Int = 0, //봉사료금액
        var depositAmount: Int = 0, //Online Deposit Amount
        var authNumber: String =  "",  //원거래승인번호
        var authDate: String = "",  //원거래승인일자
        var cashType: Int = 0
)
