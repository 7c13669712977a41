/*
 * Defines click handlers for seat and split preference buttons as callable objects. Each
 * invocation hands the chosen item to props, pops the navigation back stack, then runs the open
 * callback, always in that order.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import kotlin.Unit

internal sealed class PreferenceButtonAction : () -> Unit {
    class SeatSelection(
        val props: BulkSettingsProps,
        val selection: BulkSeatSelectionTicketPositionIds,
        val onClicked: () -> Unit,
        val navController: NavHostController,
        val openManageSeatsSelection: () -> Unit,
    ) : PreferenceButtonAction() {
        /**
         * The seat choice is reported before the screen is popped and before
         * openManageSeatsSelection runs.
         */
        override fun invoke() {
            props.onUserSelectedSeats(selection)
            navController.popBackStack()
            openManageSeatsSelection.invoke()
        }
    }

    class SplitMethodSelection(
        val props: BulkSettingsProps,
        val method: BulkSplitOption,
        val onClicked: () -> Unit,
        val navController: NavHostController,
        val openManageSplitsSelection: () -> Unit,
    ) : PreferenceButtonAction() {
        /**
         * Same order as for seats: report the split option, leave the screen, then open the
         * manage-splits flow.
         */
        override fun invoke() {
            props.onUserSelectedSplits(method)
            navController.popBackStack()
            openManageSplitsSelection.invoke()
        }
    }
}
