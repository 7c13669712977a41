package com.galrotro.android.browse.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 0x6) == 0) dirty =
            dirty or (if (composer.changed(scope)) 0x4 else 0x2)
        if ((changed and 0x30) == 0) dirty =
            dirty or (if (composer.changed(index)) 0x20 else 0x10)
        // The body may be skipped only when the masked bits equal 0x92 and bit 0 is clear.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val element = items.get(index)
            composer.startReplaceGroup(73034294)
            // Throws ClassCastException if this index holds anything but a BrowseEventItem.
            val item = element as BrowseEventItem
            composer.startReplaceGroup(-4615251)

            // Callbacks are remembered and only rebuilt when their inputs change
            val clickInvalid = composer.changed(props) or composer.changed(item) or
                composer.changed(listState) or composer.changedInstance(section) or
                composer.changed(contentType)
            // The event click is remembered before the style branch, so both card styles share one
            // slot for it.
            var onEventClick = composer.rememberedValue()
            if (clickInvalid || onEventClick === Composer.Empty) {
                onEventClick = eventCardClick(
                    props = props,
                    item = item,
                    listState = listState,
                    section = section,
                    contentType = contentType,
                )
                composer.updateRememberedValue(onEventClick)
            }

            // Ordinal 0 draws a list card with details and an optional share action. Ordinal 1
            // draws an overlay card. Each opens a group with its own key, so a style change drops
            // the other branch's remembered values.
            when (section.cardStyle.ordinal) {
                0 -> {
                    composer.startReplaceGroup(-4100869)
                    val detailsInvalid = composer.changed(props) or composer.changed(item)
                    var onDetailsClick = composer.rememberedValue()
                    if (detailsInvalid || onDetailsClick === Composer.Empty) {
                        onDetailsClick = eventCardDetails(
                            props = props,
                            item = item,
                        )
                        composer.updateRememberedValue(onDetailsClick)
                    }

                    val onShareClicked = props.onShareClicked
                    val onSecondaryClick: (() -> Unit)?
                    if (onShareClicked == null) {
                        // This empty group mirrors the share branch, so adding or removing the
                        // share callback replaces a group without misaligning slots.
                        composer.startReplaceGroup(-3749702)
                        composer.endReplaceGroup()
                        onSecondaryClick = null
                    } else {
                        composer.startReplaceGroup(-3749701)
                        val shareInvalid = composer.changed(onShareClicked) or composer.changed(item)
                        var onShareClick = composer.rememberedValue()
                        if (shareInvalid || onShareClick === Composer.Empty) {
                            onShareClick = eventShareClick(onShareClicked, item)
                            composer.updateRememberedValue(onShareClick)
                        }
                        onSecondaryClick = onShareClick as () -> Unit
                        composer.endReplaceGroup()
                    }

                    ListEventCard(
                        item,
                        onEventClick as () -> Unit,
                        onDetailsClick as () -> Unit,
                        onSecondaryClick,
                        composer,
                        0,
                    )
                    DesignSystemDivider(null, 0.dp, 0.dp, composer, 0, 7)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(1246825219)
                    val detailsInvalid = composer.changed(props) or composer.changed(item)
                    var onDetailsClick = composer.rememberedValue()
                    if (detailsInvalid || onDetailsClick === Composer.Empty) {
                        // In the overlay style the details slot holds overlayCardClick instead of
                        // eventCardDetails.
                        onDetailsClick = overlayCardClick(
                            props = props,
                            item = item,
                        )
                        composer.updateRememberedValue(onDetailsClick)
                    }

                    // With OVERLAY_CARD_GUTTER on start, top and end of every card, adjacent cards
                    // are separated by one gutter.
                    val gutter = OVERLAY_CARD_GUTTER
                    // Only the last card of the section gets a bottom gutter
                    val bottomGutter = if (item.itemId == section.events.last().itemId) gutter else 0.dp
                    ListOverlayCard(
                        0,
                        composer,
                        Modifier.padding(
                            start = gutter,
                            top = gutter,
                            end = gutter,
                            bottom = bottomGutter,
                        ),
                        item,
                        onEventClick as () -> Unit,
                        onDetailsClick as () -> Unit,
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    // Any other ordinal throws. The group is still opened and closed first, so
                    // start and end stay paired.
                    composer.startReplaceGroup(1246792176)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
