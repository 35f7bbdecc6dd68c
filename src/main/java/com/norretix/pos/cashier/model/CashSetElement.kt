/*
 * Holds the cash amounts for each category of a cashier session and sums them into subTotal.
 */
package com.norretix.pos.cashier.model

data class CashSetElement(
    var cashierIn:Double = 0.0,
    var cashsales:Double = 0.0,
    var cashhouseaccount:Double = 0.0,
    var payin:Double = 0.0,
    var payout:Double = 0.0,
    var refundcash:Double = 0.0,
    var voidcash:Double = 0.0,
    var cashForcePartialVoid:Double = 0.0
    ){

    /**
     * Adds every field except refundcash as stored, so payout and voidcash only reduce the total
     * if they are negative; for example, cashsales 100 with payout -20 gives 80.
     */
    val subTotal:Double
        get() = (cashsales +
                cashierIn +
                payin +
                payout +
                cashhouseaccount +
                voidcash +
                cashForcePartialVoid)
}
