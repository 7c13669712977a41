/*
 * Records a chosen quantity with the props, then picks one navigation outcome: the SeatSelection
 * route, the done action, or popUpToRootOrClose with closeAction.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

internal class QuantityNavigationAction(
    private val props: BulkPreferencesProps.Loaded,
    private val quantity: Int,
    private val showSeatSelection: Boolean,
    private val navController: NavHostController,
    private val doneAction: (() -> Unit)?,
    private val closeAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The selection is reported before any navigation, so it is recorded on every branch.
        props.onUserSelectedQuantity(quantity)

        // Seat selection takes priority over doneAction, even when doneAction is set.
        if (showSeatSelection) {
            navController.navigate("SeatSelection")
        } else if (doneAction != null) {
            doneAction.invoke()
        } else {
            navController.popUpToRootOrClose(onClose = closeAction)
        }
    }
}
