/*
 * Adapter that turns a chosen payout method type into a UserChangedPayout message and passes it to
 * dispatch.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType

internal class DispatchPayout(
    private val dispatch: (TicketSaleMessage) -> Unit,
) : (PrelistPayoutMethodType) -> Unit {
    override operator fun invoke(type: PrelistPayoutMethodType) = dispatch(TicketSaleMessage.UserChangedPayout(type))
}
