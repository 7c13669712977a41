/*
 * Int-taking callback whose body is empty, so the argument is dropped.
 */
package com.galrotro.ticketsale.view

internal object TicketSaleComposablesLambda3_1_7 : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
