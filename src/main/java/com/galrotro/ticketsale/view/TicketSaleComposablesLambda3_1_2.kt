/*
 * Handler taking a SplitOption that discards the value and does nothing.
 */
package com.galrotro.ticketsale.view

import com.galrotro.domain.common.model.sales.SplitOption

internal object TicketSaleComposablesLambda3_1_2 : (SplitOption) -> Unit {
    override fun invoke(it: SplitOption) {
    }
}
