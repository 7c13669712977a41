/*
 * Zero-argument callback with an empty body; invoking it has no effect.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_8 : () -> Unit {
    override fun invoke() {
    }
}
