/*
 * Describes the summary screen's main button: either it lists the tickets, or it sends the user to
 * verify identity or enter more details, and each case carries its own tap handler.
 */
package com.galrotro.android.bulkticketsale.presentation.props

sealed class BulkTicketSaleSummaryButtonProps {
    data class EligibleToListTickets(val onUserTappedListTickets: () -> Unit) : BulkTicketSaleSummaryButtonProps()

    sealed class NotEligibleToListTickets : BulkTicketSaleSummaryButtonProps() {
        abstract val onClick: () -> Unit

        data class MoreInformationRequired(override val onClick: () -> Unit) : NotEligibleToListTickets()
        data class IdentityVerificationRequired(override val onClick: () -> Unit) : NotEligibleToListTickets()
    }
}
