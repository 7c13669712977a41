/*
 * Builds a payout-method selection from the user's initial choices and passes it to the
 * confirmation callback in the props; as a no-argument function, it can serve directly as a click
 * action.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class ConfirmInitialPreferences(
    private val props: BulkPreferencesProps.Loaded,
) : () -> Unit {
    override fun invoke() {
        // Without a confirmation callback, invoking does nothing and the payout check below is
        // never reached.
        val onInitialPreferencesConfirmed = props.onInitialPreferencesConfirmed ?: return
        val payoutMethod = props.selectedPayoutMethodType
        // A missing payout method throws IllegalArgumentException instead of confirming a
        // selection.
        requireNotNull(payoutMethod) {
            "User somehow managed to tap the 'Continue' on initial preferences without selecting a payout method"
        }
        onInitialPreferencesConfirmed(
            BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod(
                props.selectedQuantity,
                props.selectedSplitOption,
                props.seatSelectionProps.selectedSeatSelection,
                payoutMethod,
            ),
        )
    }
}
