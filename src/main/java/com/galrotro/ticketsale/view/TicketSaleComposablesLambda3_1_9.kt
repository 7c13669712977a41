/*
 * Zero-argument callback that does nothing when invoked by its caller.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_9 : () -> Unit {
    override fun invoke() {
    }
}
