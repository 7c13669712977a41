/*
 * Renders a horizontally scrolling row of event cards. Each card shows an image with an optional
 * badge and tracking heart, then a title and a subtitle. EventCarousel first computes one row
 * height from measureEventCarouselMaxHeight, then lays out EventCard items keyed by itemId. Each
 * card's click and toggle callbacks are wrapped in EventClickAction and TrackingToggleAction and
 * remembered per event. The shared LazyListState goes into every click action, so the clicked
 * item's viewport is read when the click happens. The height measurement follows the card layout:
 * a 4:3 image, an 8dp gap, two title lines, one subtitle line and the bottom margin.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/**
 * The background is 162 by 121.5 dp, which is the 4:3 ratio of 162 / (4/3). Its width also sets
 * the card width and the text measuring width.
 */
internal val EVENT_CARD_IMAGE =
  CardImageRequest(
    backgroundSize = DpSize(162.dp, 121.dp + (1.dp / 2)),
    logoSize = 64.dp,
  )

/**
 * Chosen when the item has no badge. A request carries no badge of its own, so it is the same
 * request.
 */
internal val EVENT_CARD_IMAGE_NO_BADGE =
  EVENT_CARD_IMAGE.copy()

/**
 * Inset of the badge from the image's bottom-start corner.
 */
private val PRICE_OVERLAY_PADDING = 6.dp

@Composable
internal fun EventCarousel(
  events: ImmutableList<BrowseEventItem>,
  onEventClicked: (BrowseEventItem, ItemViewport) -> Unit,
  onTrackingToggled: (BrowseEventItem) -> Unit,
) {
  // This state is shared with every click action so that a click reports where its item sits in
  // the row.
  val listState: LazyListState = rememberLazyListState()
  // Every card fills this height through fillMaxHeight, so cards with one-line titles line up with
  // cards whose titles take two lines.
  val height: Dp = measureEventCarouselMaxHeight(events)
  // The fixed height includes the bottom content padding, which is why the measurement adds the
  // same margin.
  LazyRow(
    modifier = Modifier.height(height),
    state = listState,
    contentPadding =
      PaddingValues(start = 20.dp, end = 20.dp, bottom = DesignSystemTheme.dimensions.contentVerticalMargin),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // The contentType string must match the one EventClickAction passes to itemViewport for the
    // viewport lookup.
    items(
      events,
      key = { it.itemId },
      contentType = { "browse_content_item" },
    ) { event: BrowseEventItem ->
      val cardSize = Modifier
        .width(EVENT_CARD_IMAGE.backgroundSize.width)
        .fillMaxHeight(1f)
      // Each action object is kept across recompositions and only rebuilt when its callback, event
      // or list state changes.
      EventCard(
        modifier = cardSize,
        item = event,
        onCardClick = remember(onEventClicked, event, listState) {
          EventClickAction(onEventClicked, event, listState)
        },
        onTrackingToggle = remember(onTrackingToggled, event) {
          TrackingToggleAction(onTrackingToggled, event)
        },
      )
    }
  }
}

@Composable
private fun EventCard(
  modifier: Modifier,
  item: BrowseEventItem,
  onCardClick: () -> Unit,
  onTrackingToggle: () -> Unit,
) {
  // Merged semantics with the title as description make the whole card one accessible element, and
  // the whole column takes the click.
  Column(
    modifier = modifier.semantics(mergeDescendants = true) { contentDescription = item.title }.clickable(
      onClick = onCardClick,
    ),
  ) {
    // The image box is as wide as the card and three quarters as tall. At 162dp wide that gives
    // 121.5dp, matching EVENT_CARD_IMAGE.
    Box(
      modifier = Modifier
        .fillMaxWidth(1f)
        .aspectRatio(4f / 3)
        .clip(DesignSystemTheme.shapes.card)
        .background(DesignSystemTheme.colors.backgroundSecondary),
    ) {
      // The values are copied to locals so the null checks below smart-cast them.
      val badge = item.badge
      val background = item.background

      // With no background, only the secondary background colour fills the box.
      if (background != null) {
        CardBackground(
          source = background,
          contentDescription = item.title,
          request = when (badge) {
            // Both branches give an equal request, since the no-badge request is a plain copy.
            null -> EVENT_CARD_IMAGE_NO_BADGE
            else -> EVENT_CARD_IMAGE
          },
          modifier = Modifier.fillMaxSize(),
        )
      }

      // It comes after the background, so the Box draws the badge above the image.
      if (badge != null) {
        CardBadge(
          badge = badge,
          fallbackBackground = DesignSystemTheme.colors.palette.blackAlpha64,
          modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(PRICE_OVERLAY_PADDING),
        )
      }

      // The heart appears only when the item has a trackTarget, and isTracking sets its state.
      if (item.trackTarget != null) {
        TrackingHeartButton(
          modifier = Modifier.align(Alignment.TopEnd),
          isTracking = item.isTracking,
          onClick = onTrackingToggle,
        )
      }
    }

    DesignSystemSpacer(Spacing.Vertical.Small)

    // The limit of at most two lines matches the two-line limit in measureEventCarouselMaxHeight.
    DesignSystemText(
      text = item.title,
      style = DesignSystemTypography.Style.Text3Strong,
      overflow = TextOverflow.Ellipsis,
      minLines = 1,
      maxLines = 2,
    )

    DesignSystemText(
      text = item.subtitle.formattedText(),
      style = DesignSystemTypography.Style.Text4,
      color = DesignSystemTypography.Color.Tertiary,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}

// Height of the tallest card: image, spacing, up to two title lines and one subtitle line.
@Composable
private fun measureEventCarouselMaxHeight(items: ImmutableList<BrowseEventItem>): Dp {
  val textMeasurer = rememberTextMeasurer()
  val density = LocalDensity.current
  val titleStyle = DesignSystemTheme.typography.text3Strong.textStyle
  val subtitleStyle = DesignSystemTheme.typography.text4.textStyle
  val verticalMargin = DesignSystemTheme.dimensions.contentVerticalMargin

  val maxHeightPx: Int =
    remember(items, textMeasurer, titleStyle, subtitleStyle, density, 8.dp, verticalMargin) {
      if (items.isEmpty()) {
        // An empty list gives zero height, so the row collapses together with its padding.
        0
      } else {
        val imageWidthPx = with(density) { EVENT_CARD_IMAGE.backgroundSize.width.roundToPx() }
        // The height is derived from the width by the card's 4:3 ratio. At density 2, 324px wide
        // gives 243px.
        val imageHeightPx = (imageWidthPx / (4f / 3)).roundToInt()
        val smallSpacePx = with(density) { 8.dp.roundToPx() }
        val marginPx = with(density) { verticalMargin.roundToPx() }
        with(textMeasurer) {
          imageHeightPx +
              smallSpacePx +
              items.maxOf { item ->
                measure(
                  text = item.title,
                  style = titleStyle,
                  maxLines = 2,
                  constraints =
                    Constraints.fixedWidth(
                      imageWidthPx,
                    ),
                ).size.height
              } +
              measure(
                text = " ",
                style = subtitleStyle,
                maxLines = 1,
                constraints =
                  Constraints.fixedWidth(
                    imageWidthPx,
                  ),
              ).size.height +
              marginPx
        }
      }
    }
  // The pixel total is converted back to dp for Modifier.height.
  return with(density) { maxHeightPx.toDp() }
}
