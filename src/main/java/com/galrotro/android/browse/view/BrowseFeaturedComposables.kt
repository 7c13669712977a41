/*
 * Renders the browse screen's featured carousel: a horizontally snapping row of wide cards, each
 * built from an event item. FeaturedHighlightsRow owns the list state, reports the set of visible
 * slide indexes whenever it changes, and on a click looks up the tapped card's viewport in that
 * same state by key and content type before calling onEventClicked. FeaturedEventCard works out
 * from the item's fields whether it is a text-less prompt card, and that choice picks the image
 * request, whether the scrim shows and whether the bottom text column is drawn. itemKey supplies
 * both the lazy key and the lookup key, so the two always agree.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowseFeaturedCard
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.MatchupImageVariation
import com.galrotro.domain.common.model.browse.ImageSource
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Featured highlights and card related composables.
 */

internal val FEATURED_CARD_SHAPE = RoundedCornerShape(24.dp)
/**
 * Taken off the window width to size each card, so with a 400 dp window a card is 360 dp wide; how
 * much of the next card shows depends on the start gutter and the 8 dp gap.
 */
internal val FEATURED_CARD_PEEK_INSET = 40.dp
/**
 * Image request for cards that carry text; the prompt request is derived from it.
 */
internal val FEATURED_CARD_IMAGE = CardImageRequest(
    DpSize(width = 400.dp, height = 270.dp),
    128.dp,
    55.dp,
    MatchupImageVariation.CARD,
    20.dp,
    2f,
)
/**
 * copy keeps every other value and swaps only the matchup variation, so prompt and regular cards
 * request the same size.
 */
internal val FEATURED_PROMPT_IMAGE = FEATURED_CARD_IMAGE.copy(matchupVariation = MatchupImageVariation.DEFAULT)
internal val FEATURED_OVERLAY_PADDING = 12.dp

@Composable
internal fun FeaturedEventCard(
    modifier: Modifier,
    item: BrowseEventItem,
    onClick: () -> Unit,
    onTrackingToggled: () -> Unit,
) {
    val badge = item.badge
    val title = item.title
    val subtitle = item.subtitle
    val promotionBadge = item.promotionBadge
    val background = item.background

    val subtitleText = subtitle.formattedText()
    // A card is a prompt only when all three text parts are absent; a title of only spaces counts
    // as blank, and the subtitle is tested after formatting.
    val isPrompt = badge == null && title.isBlank() && subtitleText.isEmpty()
    // The scrim is kept for text cards, or for prompts that still show a promotion badge, and
    // dropped on plain colour backgrounds; a null background passes the colour check, so the scrim
    // can sit over the secondary fill.
    val showGradient = (!isPrompt || promotionBadge != null) && background !is ImageSource.Color
    // Falls back to the background's alt text, then to an empty string, so the description is
    // never null.
    val contentDescription = when {
        title.isNotBlank() -> title
        else -> background?.altText?.takeIf { it.isNotBlank() } ?: ""
    }
    // clip comes before background so the fill follows the rounded corners, which is why a
    // RectangleShape is enough there; merging descendants makes the whole card one accessibility
    // node with this description.
    val semanticsModifier = modifier
        .fillMaxWidth()
        .aspectRatio(1.6f)
        .clip(FEATURED_CARD_SHAPE)
        .background(
            color = if (background == null) DesignSystemTheme.colors.backgroundSecondary else Color.Transparent,
            shape = RectangleShape,
        )
        .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
        .clickable(onClick = onClick)

    Box(
        modifier = semanticsModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With no background the secondary fill set on the modifier is all that shows behind the
        // overlays.
        if (background != null) {
            CardBackground(
                background,
                contentDescription,
                if (isPrompt) FEATURED_PROMPT_IMAGE else FEATURED_CARD_IMAGE,
                Modifier.fillMaxSize(),
            )
        }
        // matchParentSize sizes the scrim to the card without changing the Box's measured size.
        if (showGradient) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .browseCardScrimGradient(),
            )
        }

        // Drawn for prompt cards too, which is why the scrim rule above considers the promotion
        // badge.
        if (promotionBadge != null) {
            CardBadge(
                promotionBadge,
                DesignSystemTheme.colors.palette.brandPrimaryDark,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(FEATURED_OVERLAY_PADDING),
            )
        }

        // Text is anchored to the bottom edge; a prompt card skips the column entirely.
        if (!isPrompt) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(FEATURED_OVERLAY_PADDING),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (badge != null) {
                    CardBadge(
                        badge,
                        DesignSystemTheme.colors.palette.mint,
                    )
                    DesignSystemSpacer(Spacing.Vertical.Small)
                }

                if (title.isNotBlank()) {
                    DesignSystemText(
                        text = item.title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                if (subtitleText.isNotEmpty()) {
                    DesignSystemText(
                        text = subtitleText,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun FeaturedHighlightsRow(
    highlights: BrowseSection.FeaturedHighlights,
    onEventClicked: (BrowseEventItem, ItemViewport) -> Unit,
    onTrackingToggled: (BrowseEventItem) -> Unit,
    onSlidesVisible: (Set<Int>) -> Unit,
    itemsToConsumeForTracking: Int,
) {
    val listState = rememberLazyListState()
    // Keyed on itemsToConsumeForTracking as well, so a change restarts collection and the current
    // visible set is sent again even if it has not changed.
    LaunchedEffect(listState, itemsToConsumeForTracking) {
        // Re-evaluated on every layout pass; distinctUntilChanged compares whole sets, so
        // scrolling from {0,1} to {1} emits but movement within the same slides does not, and the
        // empty set seen before first layout is skipped.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.mapTo(mutableSetOf()) { it.index } }
            .distinctUntilChanged()
            .collect { indexes ->
                if (indexes.isNotEmpty()) {
                    onSlidesVisible(indexes)
                }
            }
    }

    val horizontalContentPadding = DesignSystemTheme.grid.horizontalGutter
    val cardGap = 8.dp
    // The window's container width is in pixels and is converted with the current density before
    // the inset is subtracted.
    val containerWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Leaves part of the next card visible at the end of the row.
    val featuredCardWidth = containerWidth - FEATURED_CARD_PEEK_INSET
    // Snapping makes a fling settle on an item boundary instead of stopping mid-card.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(
            start = horizontalContentPadding,
            top = DesignSystemTheme.dimensions.contentVerticalMargin,
            end = horizontalContentPadding,
            bottom = 0.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(cardGap),
        flingBehavior = flingBehavior,
    ) {
        // Stable keys keep each card's state with its item when the list changes; all cards share
        // one content type.
        items(
            items = highlights.cards,
            key = { card -> card.itemKey() },
            contentType = { FEATURED_ITEM_CONTENT_TYPE },
        ) { item ->
            val cardModifier = Modifier.width(featuredCardWidth)

            // The viewport is computed at click time, so it reflects the card's position after any
            // scrolling.
            when (item) {
                is BrowseFeaturedCard.Event -> FeaturedEventCard(
                    modifier = cardModifier,
                    item = item.event,
                    onClick = {
                        val viewport = listState.itemViewport(item.itemKey(), FEATURED_ITEM_CONTENT_TYPE)
                        onEventClicked(item.event, viewport)
                    },
                    onTrackingToggled = { onTrackingToggled(item.event) },
                )
            }
        }
    }
}

/**
 * The prefix and itemId form the lazy key; two cards with the same itemId would produce duplicate
 * keys, which LazyRow rejects at runtime.
 */
internal fun BrowseFeaturedCard.itemKey(): String =
    when (this) {
        is BrowseFeaturedCard.Event -> "event:${event.itemId}"
    }

/**
 * Used both when declaring items and when looking up a clicked card's viewport, so both sides must
 * use this same value.
 */
private const val FEATURED_ITEM_CONTENT_TYPE = "browse_content_item"
