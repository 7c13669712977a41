/*
 * Renders a vertically scrolling, margin-padded column with one preference button per available
 * seat selection. Tapping a button passes that selection to the props seat callback, then pops the
 * back stack down to the EntryPoint destination and leaves it on the stack, so any screens above
 * it are removed.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

internal class SeatsColumn(
    val props: BulkPreferencesProps.Loaded,
    val navController: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scroll state is remembered, so the scroll position survives recomposition. Buttons
        // are spaced by the theme's standard content vertical spacing.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null availableSeatSelections list leaves the column empty, and each entry's
            // description becomes its button title.
            props.seatSelectionProps.availableSeatSelections?.map { seatSelections ->
                BulkTicketSaleListingPreferencesComposables.PreferenceButton(
                    onClick = {
                        props.onUserSelectedSeats(seatSelections)
                        navController.popBackStack("EntryPoint", inclusive = false)
                    },
                    title = seatSelections.description,
                )
            }
        }
    }
}
