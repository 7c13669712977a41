/*
 * Zero-argument callback with an empty body; calling it does nothing.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_5 : () -> Unit {
    override fun invoke() {
    }
}
