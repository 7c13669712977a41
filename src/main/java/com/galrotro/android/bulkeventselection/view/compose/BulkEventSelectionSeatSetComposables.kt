/*
 * Renders the list rows for bulk event selection: one row per seat set, with its seat label, event
 * count and a chevron, and a performer/venue block that stacks those rows inside a bordered card.
 * The block overload calls the seat-set overload for each element and reports taps by list
 * position, so the caller maps the index back to its own seat set. Both functions hold no state;
 * everything shown comes from props, and clicks go straight to the caller's callbacks.
 */
package com.galrotro.android.bulkeventselection.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetProps
import com.galrotro.android.bulkeventselection.view.util.getSeatName
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage

object BulkEventSelectionSeatSetComposables {
    @Composable
    fun SeatSetGrouping(
        props: BulkEventSelectionSeatSetProps,
        onClick: () -> Unit
    ) {
        // clickable comes before paddingLayoutMargins in the chain, so the tap area covers the
        // margin padding as well as the content, across the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The seat label is built from section, row and seat range; the Context is read
                // from composition so getSeatName can resolve string resources.
                DesignSystemText(
                    text = getSeatName(
                        LocalContext.current,
                        props.section,
                        props.row,
                        props.startSeat,
                        props.endSeat
                    ),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                // eventCount is passed twice: the first value picks the plural form and the second
                // fills the format argument. For example, 1 selects the singular text and 3
                // selects the plural text showing 3.
                DesignSystemText(
                    text = pluralStringResource(
                        id = R.plurals.bulk_event_count,
                        props.eventCount,
                        props.eventCount
                    ),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }

            // The weighted spacer takes the width the text column leaves over, which pushes the
            // chevron to the row's trailing edge.
            Spacer(
                modifier = Modifier
                    .widthIn(min = 8.dp)
                    .weight(1f, true)
            )

            // The chevron has no content description because it only decorates a row that is
            // already clickable as a whole.
            Icon(
                painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconTertiary,
            )
        }
    }

    /**
     * This overload is chosen by the props type; its onClick receives the index of the tapped seat
     * set rather than the seat set itself.
     */
    @Composable
    fun SeatSetGrouping(
        props: BulkEventSelectionPerformerVenueGroupingProps,
        onClick: (index: Int) -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The image is composed only when imageUrl is non-null; without it the text column
                // starts at the leading edge, since spacedBy adds gaps only between children that
                // are present.
                props.imageUrl?.let { image ->
                    SgImage(
                        url = image,
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }

                // Weight 1f lets the text column take all width left after the optional 56dp
                // image.
                Column(
                    modifier = Modifier.weight(1f, fill = true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = props.performerDescription,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )

                    DesignSystemText(
                        text = props.venueDescription,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Tertiary,
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            )

            // The border and clip use the same card shape, so the rows' click ripples and content
            // stay inside the rounded corners drawn by the border.
            Column(
                modifier = Modifier
                    .border(width = 1.dp, color = DesignSystemTheme.colors.borderPrimary, shape = DesignSystemTheme.shapes.card)
                    .clip(shape = DesignSystemTheme.shapes.card),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row's lambda captures its own index, so a tap on the third row calls
                // onClick(2).
                props.seatSetGroupings.forEachIndexed { index: Int, seatSetGrouping: BulkEventSelectionSeatSetProps ->
                    SeatSetGrouping(
                        props = seatSetGrouping,
                        onClick = { onClick(index) }
                    )

                    // Dividers go only between rows: with three seat sets, dividers follow indices
                    // 0 and 1 but not 2, and a single seat set gets none.
                    if (index < props.seatSetGroupings.size - 1) {
                        DesignSystemDivider()
                    }
                }
            }

            // The disclaimer and its 8dp spacer appear only when displayGroupingDisclaimer is
            // true; otherwise the card is the last element.
            if (props.displayGroupingDisclaimer) {
                Spacer(modifier = Modifier.height(8.dp))

                DesignSystemText(
                    text = stringResource(id = R.string.bulk_seat_set_selection_grouping_disclaimer),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
