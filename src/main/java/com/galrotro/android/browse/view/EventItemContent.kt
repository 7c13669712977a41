package com.galrotro.android.browse.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import kotlinx.collections.immutable.ImmutableList

/**
 * Item content for an event section. The section's card style chooses a list card with a divider
 * or an overlay card.
 */
class EventItemContent(
    private val items: ImmutableList<Any>,
    private val props: Props.Content,
    private val listState: LazyListState,
    private val section: BrowseListSection.EventSection,
    private val contentType: String,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val element = items.get(index)
        // Throws ClassCastException if this index holds anything but a BrowseEventItem.
        val item = element as BrowseEventItem

        // Callbacks are remembered and only rebuilt when their inputs change
        // The event click is remembered before the style branch, so both card styles share one
        // slot for it.
        val onEventClick = remember(props, item, listState, section, contentType) {
            EventCardClickAction(
                props = props,
                event = item,
                listState = listState,
                section = section,
                contentType = contentType,
            )
        }

        // Ordinal 0 draws a list card with details and an optional share action. Ordinal 1
        // draws an overlay card.
        when (section.cardStyle.ordinal) {
            0 -> {
                val onDetailsClick = remember(props, item) {
                    EventTrackingToggleAction(
                        props = props,
                        event = item,
                    )
                }

                val onShareClicked = props.onShareClicked
                val onSecondaryClick: (() -> Unit)? = if (onShareClicked == null) {
                    null
                } else {
                    remember(onShareClicked, item) { { onShareClicked(item) } }
                }

                ListEventCard(
                    item,
                    onEventClick,
                    onDetailsClick,
                    // The card always shows its share action; without a share callback it does
                    // nothing.
                    onSecondaryClick ?: {},
                )
                DesignSystemDivider()
            }
            1 -> {
                // In the overlay style the details slot holds the alternate toggle instead of
                // EventTrackingToggleAction.
                val onDetailsClick = remember(props, item) {
                    EventTrackingToggleAltAction(
                        props = props,
                        event = item,
                    )
                }

                // With OVERLAY_CARD_GUTTER on start, top and end of every card, adjacent cards
                // are separated by one gutter.
                val gutter = OVERLAY_CARD_GUTTER
                // Only the last card of the section gets a bottom gutter
                val bottomGutter = if (item.itemId == section.events.last().itemId) gutter else 0.dp
                ListOverlayCard(
                    Modifier.padding(
                        start = gutter,
                        top = gutter,
                        end = gutter,
                        bottom = bottomGutter,
                    ),
                    item,
                    onEventClick,
                    onDetailsClick,
                )
            }
            else -> {
                // Any other ordinal throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
