/*
 * Draws the bottom sheet where the user picks a group of seats. A fixed header sits above a
 * scrolling column with one bordered row per entry in props.availableSeatSelections. A row shows a
 * check icon when its list equals props.selectedSeatSelection. Tapping a row passes that row's
 * list back through props.onSeatsSelected, and the caller decides what becomes selected. The sheet
 * keeps no selection state of its own, so the highlight only moves when new props arrive.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import kotlinx.collections.immutable.persistentListOf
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.GrabberColor
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Preview that puts the sheet on a white rectangular background, aligned to the top start.
 */
private val previewSeatSelectionBottomSheet: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(Color.White, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        ListingDetailSeatSelectionBottomSheetComposables.SeatSelectionBottomSheet(
            props = ListingDetailBottomSheetProps.SeatSelection(
                onClick = {},
                selectedIndex = 3,
                items = persistentListOf("1", "2"),
                packageItems = persistentListOf(
                    persistentListOf("1", "2"),
                    persistentListOf("3", "4"),
                ),
                onRadioClick = {},
            ),
        )
    }
}

object ListingDetailSeatSelectionBottomSheetComposables {

    @Composable
    fun SeatSelectionBottomSheet(props: ListingDetailBottomSheetProps.SeatSelection) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header sits outside the scrolling column, so it stays in place while the list of
            // options scrolls under it.
            BottomSheetHeader(
                title = stringResource(R.string.listing_detail_content_bottomsheet_select_seats),
                grabberColor = GrabberColor.DARK
            )

            // The scroll state is remembered here, so the scroll position survives recomposition
            // but belongs to this sheet only. Spacing between rows comes from the theme's standard
            // vertical content spacing.
            Column(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start
            ) {
                // Selection is decided by list equality with ==, not by index. If two entries hold
                // the same seats, both show as selected. If selectedSeatSelection matches no
                // entry, no row is highlighted.
                props.availableSeatSelections.forEach { sortedSeats ->
                    SeatSelectionItem(
                        seats = sortedSeats,
                        isSelected = sortedSeats == props.selectedSeatSelection,
                        onClick = {
                            props.onSeatsSelected(sortedSeats)
                        }
                    )
                }
            }
        }
    }

    /**
     * One selectable row for a group of seats. The caller supplies the selected flag and the click
     * handler, and this composable only draws them.
     */
    @Composable
    fun SeatSelectionItem(
        seats: ImmutableList<String>,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // Modifier order matters here. The border is drawn first, then clip limits the ripple to
        // the button shape. fillMaxWidth runs before paddingLayoutMargins, so the border and touch
        // area span the full width while the text and icon are inset.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = if (isSelected) DesignSystemTheme.colors.borderPrimarySelected else DesignSystemTheme.colors.borderPrimary,
                    shape = GalroTroTheme.shapes.buttonMedium
                )
                .clip(GalroTroTheme.shapes.buttonMedium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = onClick
                )
                .fillMaxWidth()
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // seats must not be empty, because first() throws on an empty list. With one seat,
            // such as ["4"], the single-seat format gets "4". With more, such as ["3","4","5"],
            // the multi-seat format gets "3" and "5" and leaves out the middle values. This
            // assumes the list is already in order.
            DesignSystemText(
                text = if (seats.size == 1) {
                    stringResource(R.string.listing_detail_seat_selection_options_format_single, seats.first())
                } else {
                    stringResource(R.string.listing_detail_seat_selection_options_format_mult, seats.first(), seats.last())
                },
                style = DesignSystemTypography.Style.Text2Strong
            )

            // The check icon appears only on the selected row, and SpaceBetween pushes it to the
            // far end from the text. Its null contentDescription marks it as decorative for
            // accessibility services.
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_feather_check_circle),
                    contentDescription = null
                )
            }
        }
    }

}
