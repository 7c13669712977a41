/*
 * Renders a horizontally scrolling row of performer cards and pages in more performers as the user
 * nears the end of the row. PerformerCarousel owns the scroll state and uses it twice: to trigger
 * loading the next page, and to measure a card's viewport when that card is clicked. Each
 * PerformerCard shows an optional image under a tracking heart button, then the title and a
 * pluralised event count. Clicks and tracking toggles are passed up as callbacks carrying the
 * clicked performer.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galrotro.android.R
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun PerformerCarousel(
    performers: ImmutableList<BrowsePerformerItem>,
    onPerformerClicked: (performer: BrowsePerformerItem, itemViewport: ItemViewport) -> Unit,
    onTrackingToggled: (BrowsePerformerItem) -> Unit,
    shouldLoadNextPage: Boolean,
    loadNextPage: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The load callback runs only while shouldLoadNextPage is true, so reaching the end again
    // after the last page does nothing.
    listState.onScrolledNearEnd(
        threshold = 2,
        total = performers.size,
        initiallyArmed = true,
        trackTotal = false,
        onNearEnd = { if (shouldLoadNextPage) loadNextPage() },
    )

    val dimensions = DesignSystemTheme.dimensions
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(
            start = dimensions.contentHorizontalMargin,
            end = dimensions.contentHorizontalMargin,
            bottom = dimensions.contentVerticalMargin,
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensions.contentHorizontalSpacing),
    ) {
        // Keys come from performerId, so each performer in the list needs a distinct id; Compose
        // rejects duplicate keys in one lazy list.
        items(
            performers,
            key = { it.performerId.toString() },
            contentType = { "browse_content_item" },
        ) { performer ->

            PerformerCard(
                item = performer,
                onClick = {
                    val itemViewport = listState.itemViewport(
                        itemKey = performer.performerId.toString(),
                        contentType = "browse_content_item",
                    )

                    onPerformerClicked(performer, itemViewport)
                },
                onTrackingToggled = {
                    onTrackingToggled(performer)
                },
                modifier = Modifier.width(EVENT_CARD_IMAGE.backgroundSize.width),
            )
        }
    }
}

@Composable
internal fun PerformerCard(
    item: BrowsePerformerItem,
    onClick: () -> Unit,
    onTrackingToggled: () -> Unit,
    modifier: Modifier,
) {
    // The event count is used twice: once to choose the plural form and once as the number written
    // into the text.
    val eventCountText = pluralStringResource(R.plurals.browse_performer_event_count, item.eventCount, item.eventCount)

    // Merging descendants makes the whole card one accessibility node, announced by its title. The
    // click handler covers the whole column.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = item.title
        }.clickable(onClick = onClick),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f)
                .clip(DesignSystemTheme.shapes.card)
                .background(DesignSystemTheme.colors.backgroundSecondary),
        ) {
            // When there is no background, only the secondary-colour placeholder box shows behind
            // the heart.
            item.background?.let {
                CardBackground(
                    source = it,
                    contentDescription = item.title,
                    request = EVENT_CARD_IMAGE_NO_BADGE,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Declared after the image, so the Box draws the heart on top of it in the top-end
            // corner.
            TrackingHeartButton(
                modifier = Modifier.align(Alignment.TopEnd),
                isTracking = item.isTracking,
                onClick = onTrackingToggled,
            )
        }

        DesignSystemSpacer(Spacing.Vertical.Small)

        // The title and the event count are each capped at two lines.
        DesignSystemText(
            text = item.title,
            style = DesignSystemTypography.Style.Text3Strong,
            maxLines = 2,
        )

        DesignSystemText(
            text = eventCountText,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
            maxLines = 2,
        )
    }
}
