/*
 * Renders a seat-set selection screen: a top bar with a back button, a divider, then content
 * chosen by the state of the performer and venue grouping props. A failure shows error content,
 * loading shows a centered spinner, and a loaded state reports that it was shown and fills a lazy
 * list with one item per venue grouping. Tapping a seat set inside a grouping builds a
 * SeatSetGroupingArgs from that grouping's keys and passes it to the caller. When there are no
 * groupings, a custom vertical arrangement pins the last list item to the bottom edge.
 */
package com.galrotro.android.bulkeventselection.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingsProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetSelectionProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleErrorComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

/**
 * Stateless holder of the composables; the only state they use is props passed in and values kept
 * with remember.
 */
object BulkEventSelectionSeatSetSelectionComposables {

    /**
     * Picks content by matching the sealed grouping props. The caller owns navigation: back taps
     * and seat-set choices are only forwarded through the two callbacks.
     */
    @Composable
    fun SeatSetSelection(
        modifier: Modifier = Modifier,
        props: BulkEventSelectionSeatSetSelectionProps,
        onNavigateBack: () -> Unit,
        onVenueGroupingSelected: (BulkEventSelectionProps.SeatSetGroupingArgs) -> Unit,
    ) {
        Column(modifier) {
            TopAppBar(
                title = {
                    DesignSystemText(
                        text = stringResource(R.string.bulk_seat_sets),
                        style = DesignSystemTypography.Style.Text1Strong,
                    )
                },
                modifier = Modifier.height(64.dp),
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )

            DesignSystemDivider()

            // Binding the subject to a val lets each branch use the smart-cast subtype, such as
            // errorProps on Failure or venueGroupings on Loaded.
            when (val performerVenueGroupingsProps = props.performerVenueGroupingsProps) {
                is BulkEventSelectionPerformerVenueGroupingsProps.Failure -> {
                    BulkTicketSaleErrorComposables.ErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        props = performerVenueGroupingsProps.errorProps,
                    )
                }
                BulkEventSelectionPerformerVenueGroupingsProps.Loading -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            color = DesignSystemTheme.colors.iconSpecial,
                        )
                    }
                }
                is BulkEventSelectionPerformerVenueGroupingsProps.Loaded -> {
                    // Keyed on Unit, this runs once each time the Loaded branch enters
                    // composition, not on later recompositions with new Loaded props. Leaving
                    // Loaded for Loading or Failure and coming back runs it again. The
                    // screen-level onShown is called before the loaded props' onShown.
                    LaunchedEffect(Unit) {
                        props.onShown()
                        performerVenueGroupingsProps.onShown()
                    }
                    // weight(1F) gives the list the height left below the bar and divider.
                    // bottomAlignLastItem is true only when venueGroupings is empty, so the single
                    // trailing item, the note or the empty-state message, sits at the bottom.
                    SeatSetSelectionLazyColumn(
                        modifier = Modifier
                            .weight(1F)
                            .padding(
                                horizontal = 20.dp,
                                vertical = 0.dp,
                            ),
                        paddingValues = PaddingValues(
                            vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                        ),
                        bottomAlignLastItem = performerVenueGroupingsProps.venueGroupings.isEmpty(),
                        content = remember<LazyListScope.() -> Unit>(
                            performerVenueGroupingsProps,
                            onVenueGroupingSelected,
                            onNavigateBack,
                        ) {
                            {
                                // remember keeps the same content lambda across recompositions
                                // until the props or either callback changes, so the LazyColumn is
                                // not handed a new content lambda each time.
                                venueGroupingsLazyListContent(
                                    props = performerVenueGroupingsProps,
                                    onVenueGroupingSelected = onVenueGroupingSelected,
                                    onNavigateBack = onNavigateBack,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    @Composable
    fun SeatSetSelectionLazyColumn(
        modifier: Modifier,
        paddingValues: PaddingValues,
        bottomAlignLastItem: Boolean,
        content: LazyListScope.() -> Unit,
    ) {
        // Stacks items from the top; optionally pins the last item to the bottom edge
        val arrangement = remember(bottomAlignLastItem) {
            // Remembered with bottomAlignLastItem as its key because the object captures that
            // flag; a changed flag yields a new arrangement.
            object : Arrangement.Vertical {
                override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
                    // Running top offset for items that are stacked normally; the pinned last item
                    // neither reads nor advances it.
                    var currentOffset = 0
                    sizes.forEachIndexed { index, size ->
                        outPositions[index] = if (index == sizes.size - 1 && bottomAlignLastItem) {
                            // Example: totalSize 1000 with sizes [100, 50] and pinning gives
                            // positions [0, 950]. Without pinning they are [0, 100]. A single
                            // pinned item of size 80 lands at 920.
                            totalSize - size
                        } else {
                            // also returns the offset before advancing it, so each item starts
                            // where the previous one ended.
                            currentOffset.also { currentOffset += size }
                        }
                    }
                }
            }
        }

        // fillMaxHeight makes the list span the full height it is given, so totalSize reaches the
        // bottom edge and the pinned item sits at it.
        LazyColumn(
            modifier = modifier.fillMaxHeight(1F),
            contentPadding = paddingValues,
            verticalArrangement = arrangement,
            content = content,
        )
    }

    /**
     * One item per performer and venue grouping; tapping a seat set asks for its ticket groups.
     * The last item explains missing domains or, with nothing to show, leads back.
     */
    private fun LazyListScope.venueGroupingsLazyListContent(
        props: BulkEventSelectionPerformerVenueGroupingsProps.Loaded,
        onVenueGroupingSelected: (BulkEventSelectionProps.SeatSetGroupingArgs) -> Unit,
        onNavigateBack: () -> Unit,
    ) {
        // The Spacer shares each grouping's item, so the gap scrolls with it, and the last
        // grouping also gets a trailing gap.
        props.venueGroupings.forEach { venueGrouping ->
            item {
                BulkEventSelectionSeatSetComposables.SeatSetGrouping(
                    props = venueGrouping,
                    onClick = { index ->
                        onVenueGroupingSelected(
                            BulkEventSelectionProps.SeatSetGroupingArgs(
                                domainId = venueGrouping.domainId,
                                performerVenueGroupingKey = venueGrouping.performerVenueGroupingKey,
                                seatSetGroupingKey = venueGrouping.seatSetGroupings[index].seatSetGroupingId,
                            ),
                        )
                    },
                )
                Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingMedium))
            }
        }

        // The unavailable-domains note takes priority. If groupings are also empty, this note is
        // the only item and no go-back button is shown.
        if (props.includesUnavailableDomains) {
            item {
                DesignSystemText(
                    text = stringResource(R.string.bulk_seat_set_selection_unavailable_domains),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        } else if (props.venueGroupings.isEmpty()) {
            // Reached only when nothing can be shown and no domains were left out. The pinned
            // arrangement then puts this column at the bottom of the screen.
            item {
                Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium)) {
                    DesignSystemText(
                        text = stringResource(R.string.no_events_found),
                        style = DesignSystemTypography.Style.Text1,
                    )
                    // Reuses the top bar's back callback, so both controls lead to the same
                    // navigation.
                    DesignSystemTextButton(
                        style = DesignSystemButtonStyle.Secondary,
                        text = stringResource(R.string.bulk_go_back),
                        onClick = onNavigateBack,
                    )
                }
            }
        }
    }
}
