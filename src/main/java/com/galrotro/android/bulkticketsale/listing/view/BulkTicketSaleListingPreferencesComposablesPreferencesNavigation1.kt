/*
 * Registers five preferences screens as routes on a navigation graph. Each route renders one
 * BulkTicketSaleListingPreferencesComposables screen with the same captured modifier, Loaded
 * props, navigation controller, modal flag and close callback. Because the props type is Loaded,
 * none of these screens can receive another preferences state.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

internal class BulkTicketSaleListingPreferencesComposablesPreferencesNavigation1(
    private val bottomSheetContentModifier: Modifier,
    private val props: BulkPreferencesProps.Loaded,
    private val preferencesNavController: NavHostController,
    private val isModal: Boolean,
    private val closeAction: () -> Unit,
) {
    @Suppress("LongMethod")
    operator fun invoke(builder: NavGraphBuilder) = with(builder) {
        // The route strings are the keys the controller uses to find a screen, so renaming one
        // also means changing any navigate call that names it.
        composable(route = "EntryPoint") {
            BulkTicketSaleListingPreferencesComposables.EntryPoint(
                bottomSheetContentModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction
            )
        }
        // Quantity, Seats, Splits and Payout below take the same five arguments in the same order
        // as EntryPoint, so a change to that shared parameter list touches every call.
        composable(
            route = "QuantitySelect"
        ) {
            BulkTicketSaleListingPreferencesComposables.Quantity(
                bottomSheetContentModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction
            )
        }
        composable(
            route = "SeatSelection"
        ) {
            BulkTicketSaleListingPreferencesComposables.Seats(
                bottomSheetContentModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction
            )
        }
        composable(
            route = "SplitsSelection"
        ) {
            BulkTicketSaleListingPreferencesComposables.Splits(
                bottomSheetContentModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction
            )
        }
        composable(
            route = "PayoutSelection"
        ) {
            BulkTicketSaleListingPreferencesComposables.Payout(
                bottomSheetContentModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction
            )
        }
    }
}
