/*
 * Shows the sale progress button, driven by the fragment's text, progress and enabled states, and
 * runs TicketSaleFragmentListTickets when tapped.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.runtime.Composable

internal class TicketSaleFragmentProgressContent(
    private val fragment: TicketSaleFragment
) {
    @Composable
    fun Content() {
        TicketSaleProgressButton(
            fragment.textState,
            fragment.showProgressState,
            fragment.submitEnabledState,
            TicketSaleFragmentListTickets(fragment)
        )
    }
}
