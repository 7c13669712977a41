/*
 * Accepts an ImmutableList of any element type and ignores it entirely.
 */
package com.galrotro.ticketsale.view

import kotlinx.collections.immutable.ImmutableList

internal object TicketSaleComposablesLambda3_1_3 : (ImmutableList<*>) -> Unit {
    override fun invoke(it: ImmutableList<*>) {
    }
}
