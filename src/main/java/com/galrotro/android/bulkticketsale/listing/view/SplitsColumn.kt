/*
 * Renders a vertically scrolling, margin-padded column with one preference button per available
 * split option. Tapping a button passes that option to the props split callback, then pops the
 * back stack down to the EntryPoint destination and keeps it, so any screens above it are removed.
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

internal class SplitsColumn(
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
            // A null availableSplitOptions list leaves the column empty. A null label shows as an
            // empty title, and the value shows shortDescription, falling back to description when
            // the short form is null.
            props.availableSplitOptions?.forEach { split ->
                BulkTicketSaleListingPreferencesComposables.PreferenceButton(
                    onClick = {
                        props.onUserSelectedSplits(split)
                        navController.popBackStack("EntryPoint", inclusive = false)
                    },
                    title = split.label ?: "",
                    subtitle = split.annotationText,
                    value = split.shortDescription ?: split.description,
                )
            }
        }
    }
}
