package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps

/**
 * Handles a tap on a quantity option: reports the quantity, then either moves on to the seat
 * selection or goes back to the root of the settings graph, closing it when there is no root to
 * go back to.
 */
class QuantitySelectedAction(
    private val props: BulkSettingsProps,
    private val quantity: Int,
    private val navigateToSeatSelection: Boolean,
    private val controller: NavHostController,
    private val onClose: () -> Unit,
) : () -> Unit {
    /**
     * The quantity is always reported first, whichever way navigation goes.
     */
    override fun invoke() {
        props.onUserSelectedQuantity(quantity)
        if (navigateToSeatSelection) {
            // Pushes seat selection on top, so back returns to the quantity choice.
            controller.navigate("SeatSelection")
        } else {
            controller.popUpToRootOrClose(onClose)
        }
    }
}
