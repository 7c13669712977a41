/*
 * Holds payout props and, invoked as a composable lambda, renders them through
 * composables.PayoutSection, binding the props ahead of the call.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps

private class PayoutSectionUpdate(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSalePayoutProps,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        composables.PayoutSection(
            props = props,
        )
    }
}
