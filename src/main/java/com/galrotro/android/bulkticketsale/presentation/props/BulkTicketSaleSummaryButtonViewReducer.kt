/*
 * Chooses which summary button to show from the seller's outstanding requirements, and wires each
 * tap to a message sent through the supplied dispatch.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements

import dev.zacsweers.metro.Inject

interface BulkTicketSaleSummaryButtonViewReducer {

    operator fun invoke(
        model: BulkTicketSaleModel.Loaded,
        outstandingRequirements: PrelistOutstandingRequirements,
        dispatch: (BulkTicketSaleMessage) -> Unit,
    ): BulkTicketSaleSummaryButtonProps

    @Inject
    class Impl(
        val crashReporter: CrashReporter
    ) : BulkTicketSaleSummaryButtonViewReducer {
        /**
         * The when takes the first true branch. If identity verification and a bank account are
         * both required, only the identity verification button appears; when no requirement is
         * set, the listing button is returned.
         */
        override fun invoke(
            model: BulkTicketSaleModel.Loaded,
            outstandingRequirements: PrelistOutstandingRequirements,
            dispatch: (BulkTicketSaleMessage) -> Unit,
        ): BulkTicketSaleSummaryButtonProps {
            // Identity verification goes first; any other missing detail is entered with the payout.
            return when {
                outstandingRequirements.identityVerificationRequired ->
                    BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets.IdentityVerificationRequired(
                        onClick = { dispatch(BulkTicketSaleMessage.Summary.UserStartedIdentityVerification) },
                    )

                // A missing bank account or a missing identity on its own is enough to send the
                // tap to payout entry.
                outstandingRequirements.bankAccountRequired || outstandingRequirements.identityRequired ->
                    BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets.MoreInformationRequired(
                        onClick = { dispatch(BulkTicketSaleMessage.Summary.UserStartedPayoutEntry) },
                    )

                // Listing sends the create or edit message that matches the sell action.
                else -> BulkTicketSaleSummaryButtonProps.EligibleToListTickets(
                    onUserTappedListTickets = BulkPendingScreenPropsLambda(model, dispatch, 1),
                )
            }
        }
    }
}
