/*
 * Zero-argument callback with an empty body; invoking it changes nothing.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_13 : () -> Unit {
    override fun invoke() {
    }
}
