/*
 * Wraps a call to the Seats composable of the given composables instance as a composable function
 * object. Its stored modifier, loaded props, navigation controller, modal flag and close action
 * are passed through unchanged, so the screen can be used where a plain composable lambda is
 * expected.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps

private class SeatsContent(
    val composables: BulkTicketSaleListingPreferencesComposables,
    val modifier: Modifier,
    val props: BulkPreferencesProps.Loaded,
    val navController: NavHostController,
    val isModal: Boolean,
    val closeAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composables.Seats(
            modifier = modifier,
            props = props,
            navController = navController,
            isModal = isModal,
            closeAction = closeAction,
        )
    }
}
