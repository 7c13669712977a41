/*
 * Renders a bottom-sheet body for picking locations: a header, a scrollable list of checkable
 * venues, and a footer with clear-all and done buttons. The composable keeps no state of its own.
 * The caller passes the full venue list and the current selection, and each row tap is reported
 * through onCityToggled. So a check mark changes only when the caller supplies a new
 * selectedCities. Clear-all and done are likewise handed straight to the caller.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.venue.Venue

import kotlinx.collections.immutable.ImmutableList

object PerformerWorldCupFilterSheetComposables {
    @Composable
    fun PerformerWorldCupLocationsFilterSheetContent(
        cities: ImmutableList<Venue>,
        selectedCities: ImmutableList<Venue>,
        onCityToggled: (Venue) -> Unit,
        onClearAllClicked: () -> Unit,
        onDoneClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Navigation-bar padding keeps the footer buttons above the system navigation bar at the
        // bottom of the sheet.
        Column(
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .navigationBarsPadding(),
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.performer_world_cup_filter_title_locations),
            )

            // weight(1f) gives the list whatever height the header and footer leave, so the
            // buttons stay visible while a long list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            ) {
                // Each venue becomes its own lazy item. Its check state is found by list
                // containment, which uses Venue equality and scans selectedCities once per row.
                cities.forEach { venue ->
                    item {
                        TextCellComposable(
                            text = getVenueName(venue),
                            isChecked = venue in selectedCities,
                            onClicked = { onCityToggled(venue) },
                        )
                    }
                }
            }

            DesignSystemDivider()

            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemTextButton(
                    text = stringResource(R.string.performer_sort_by_clear_all_menu_action),
                    style = DesignSystemButtonStyle.Borderless,
                    onClick = onClearAllClicked,
                )

                // The weighted spacer pushes Done to the far end of the row and leaves Clear all
                // at the start.
                Spacer(modifier = Modifier.weight(1f, fill = true))

                DesignSystemTextButton(
                    text = stringResource(R.string.performer_config_menu_action_done),
                    onClick = { onDoneClicked() },
                )
            }
        }
    }
}
