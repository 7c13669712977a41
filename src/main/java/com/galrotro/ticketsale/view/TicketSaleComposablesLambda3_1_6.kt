/*
 * Handler for a PrelistPayoutMethodType choice that ignores the chosen value and performs no
 * action.
 */
package com.galrotro.ticketsale.view

import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType

internal object TicketSaleComposablesLambda3_1_6 : (PrelistPayoutMethodType) -> Unit {
    override fun invoke(it: PrelistPayoutMethodType) {
    }
}
