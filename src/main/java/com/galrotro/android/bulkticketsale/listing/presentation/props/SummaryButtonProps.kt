/*
 * Describes the summary button's states: loading, eligible with a list-tickets callback, or not
 * eligible. The not-eligible case splits into identity verification required and more information
 * required, and each carries its own click callback.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

sealed class SummaryButtonProps {
    object Loading : SummaryButtonProps()

    data class EligibleToListTickets(
        val onUserTappedListTickets: () -> Unit,
    ) : SummaryButtonProps()

    sealed class NotEligibleToListTickets : SummaryButtonProps() {
        data class IdentityVerificationRequired(
            val onClick: () -> Unit,
        ) : NotEligibleToListTickets()

        data class MoreInformationRequired(
            val onClick: () -> Unit,
        ) : NotEligibleToListTickets()
    }

    companion object
}
