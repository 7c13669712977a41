/*
 * Renders a bottom sheet of seat options for a listing: a header above a scrollable column of
 * tappable rows. SeatSelectionBottomSheet walks the options in the SeatSelection props, marks the
 * one equal to selectedSeatSelection and passes each option to SeatSelectionItem. Each row shows a
 * label built from one or two seat names, plus a highlighted border and a check icon when it is
 * selected. Taps go back through onSeatsSelected. These composables hold no selection state of
 * their own, so the highlight changes only when new props arrive.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import kotlinx.collections.immutable.ImmutableList

internal object ListingDetailSeatSelectionBottomSheetComposables {

    @Composable
    fun SeatSelectionBottomSheet(selection: ListingDetailBottomSheetProps.SeatSelection) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(
                title = stringResource(id = R.string.sg_seats),
            )
            // Only the options scroll. The header sits outside this column and stays in place, and
            // the design system sets the gap between rows.
            Column(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start
            ) {
                selection.availableSeatSelections.forEach { seatSelection ->
                    // Each option is one list of seat names.
                    @Suppress("UNCHECKED_CAST")
                    val seats = seatSelection as ImmutableList<String>
                    SeatSelectionItem(
                        seatSelection = seats,
                        isSelected = seatSelection == selection.selectedSeatSelection,
                        onClick = { selection.onSeatsSelected(seats) }
                    )
                }
            }
        }
    }

    @Composable
    fun SeatSelectionItem(
        seatSelection: ImmutableList<String>,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        val border = if (isSelected) DesignSystemTheme.colors.borderPrimarySelected else DesignSystemTheme.colors.borderPrimary

        // Remembered so that the same interaction source, which drives the ripple, survives
        // recomposition of the row.
        val interactionSource = remember { MutableInteractionSource() }
        // The list must not be empty, because first() throws on an empty list. A single name uses
        // the single-seat string. A longer list shows only its ends, so ["A", "B", "C"] is
        // labelled using "A" and "C".
        val label = if (seatSelection.size == 1) {
            stringResource(id = R.string.listing_detail_selected_seat, seatSelection.first())
        } else {
            stringResource(id = R.string.listing_detail_selected_seats, seatSelection.first(), seatSelection.last())
        }
        // Clipping before clickable keeps the ripple inside the rounded button shape. Padding
        // after fillMaxWidth insets the text inside the bordered, tappable area.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = border,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick
                )
                .fillMaxWidth()
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DesignSystemText(
                text = label,
                style = DesignSystemTypography.Style.Text2Strong
            )
            // The icon has a null content description, so accessibility services skip it and the
            // label text carries the meaning.
            if (isSelected) {
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_baseline_check_24),
                    contentDescription = null
                )
            }
        }
    }
}
