/*
 * Draws one entry of the browse feed's lazy list, picked by index from a list of sections and
 * drawn according to its section type. Each branch pairs a composable with callbacks from the
 * shared Props.Content, so clicks, see-all requests, category picks and visibility reports all go
 * back through one props object. Event carousels and trending lists get a header and a trailing
 * divider, while featured highlights and the chip bar are drawn alone.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowseFeaturedCard
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

internal class ContentBodyItemsContent(
    private val items: List<BrowseSection>,
    private val propsInlined: Props.Content,
) {
    /**
     * The index must be a valid position in items; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val onTrackingToggled = propsInlined.onTrackingToggled
        val onEventClicked = propsInlined.onEventClicked

        when (val item = items[index]) {
            is BrowseSection.HorizontalEventList -> {
                val eventList = item
                val events = eventList.events

                SectionHeader(
                    modifier = Modifier.padding(start = 20.dp),
                    title = eventList.title,
                    onViewAllClick = when {
                        // The view-all action appears only when the section allows it and has at
                        // least three events; with two or fewer the header gets null and shows no
                        // action. Keying remember on the props and the item keeps the same lambda
                        // across recompositions.
                        eventList.hasViewAll && events.size > 2 -> remember(propsInlined, item) {
                            { propsInlined.onSeeAllClicked(eventList) }
                        }
                        else -> null
                    },
                )

                EventCarousel(
                    events = events,
                    onEventClicked = onEventClicked,
                    onTrackingToggled = onTrackingToggled,
                )

                DesignSystemDivider()
            }
            is BrowseSection.FeaturedHighlights -> {
                // Visible slide indexes are mapped to cards, skipping any index past the end of
                // cards, then turned into tracking ids and deduplicated into a set. For example,
                // indexes [0, 5] with two cards report only card 0's id.
                FeaturedHighlightsRow(
                    highlights = item,
                    onEventClicked = onEventClicked,
                    onTrackingToggled = onTrackingToggled,
                    // Visible slides are reported under their card tracking ids ("card:<id>").
                    onSlidesVisible = { indexes ->
                        propsInlined.onSectionsVisible(
                            indexes.mapNotNull { item.cards.getOrNull(it) }
                                .map { card ->
                                    when (card) {
                                        is BrowseFeaturedCard.Event -> "card:${card.event.itemId}"
                                    }
                                }
                                .toSet(),
                        )
                    },
                    itemsToConsumeForTracking = propsInlined.feedGeneration,
                )
            }
            is BrowseSection.FilterChipBar -> {
                // onEndReached gets a remembered no-op, so reaching the end of the chip bar
                // triggers nothing.
                FilterChipBar(
                    bar = item,
                    onChipClicked = propsInlined.onCategoryClicked,
                    onEndReached = remember { {} },
                )
            }
            is BrowseSection.TrendingEvents -> {
                SectionHeader(
                    modifier = Modifier.padding(start = 20.dp),
                    title = item.title,
                    onViewAllClick = when {
                        // Here the threshold is four or more items (size > 3), one higher than the
                        // horizontal event list's.
                        item.hasViewAll && item.items.size > 3 -> remember(propsInlined, item) {
                            { propsInlined.onSeeAllClicked(item) }
                        }
                        else -> null
                    },
                )

                TrendingEventsList(
                    trendingItems = item,
                    onItemClicked = propsInlined.onTrendingItemClicked,
                )

                // Unlike the other sections, this divider takes the theme's content vertical
                // margin above and below.
                DesignSystemDivider(
                    top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                )
            }
        }
    }
}
