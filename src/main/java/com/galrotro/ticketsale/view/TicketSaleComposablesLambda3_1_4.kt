/*
 * Callback taking an Int that discards its argument without effect.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_4 : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
