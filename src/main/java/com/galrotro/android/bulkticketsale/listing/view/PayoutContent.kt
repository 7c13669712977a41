/*
 * Renders a vertically scrolling column with one preference button per available payout method.
 * Tapping a button returns navigation to the entry point and then reports the chosen method
 * through the props callback.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

internal class PayoutContent(
    private val props: BulkPreferencesProps.Loaded,
    private val navController: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Scrolling is applied before the margin padding, so the padding belongs to the scrolled
        // content rather than surrounding the viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each click first pops back to "EntryPoint", keeping that destination on the stack
            // because inclusive is false, and only then passes the tapped method to
            // onUserSelectedPayout. An empty method list leaves the column without buttons.
            props.availablePayoutMethods.forEach { availablePayoutMethod ->
                BulkTicketSaleListingPreferencesComposables.PreferenceButton(
                    onClick = {
                        navController.popBackStack("EntryPoint", inclusive = false)
                        props.onUserSelectedPayout(availablePayoutMethod)
                    },
                    title = availablePayoutMethod.displayName,
                )
            }
        }
    }
}
