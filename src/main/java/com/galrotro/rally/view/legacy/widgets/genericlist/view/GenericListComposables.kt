/*
 * Renders a list widget in Compose: a banner of an optional image with styled text laid over it,
 * above a column of rows. Each row has an optional image, a one-line title and subtitle, and an
 * optional heart button. GenericListWidget stacks GenericListBanner over GenericListList, which
 * emits one GenericListRowItem per shown item and passes both callbacks down unchanged. A row tap
 * sends that row's action to onItemClick, and a heart tap sends the event id to onTrackClick. Text
 * comes from buildDisplayString with a typography style per slot, image clipping comes from
 * toShape, and the preview functions at the end supply sample props.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.genericlist.util.buildDisplayString
import com.galrotro.rally.view.legacy.widgets.genericlist.util.toShape

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import kotlinx.collections.immutable.persistentListOf

object GenericListComposables {
  /**
   * Wraps banner and list in a Surface, so the caller's modifier applies to the whole widget, and
   * the banner always sits above the rows.
   */
  @Composable
  fun GenericListWidget(
    banner: BannerProps,
    items: ImmutableList<GenericListProps.Item>,
    viewMoreBehavior: GenericListProps.ViewMoreBehavior,
    onItemClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    onTrackClick: (Long?) -> Unit,
    modifier: Modifier = Modifier,
  ) {
    Surface(modifier = modifier) {
      Column {
        GenericListBanner(props = banner)
        GenericListList(
          items = items,
          viewMoreBehavior = viewMoreBehavior,
          onItemClick = onItemClick,
          onTrackClick = onTrackClick,
        )
      }
    }
  }

  /**
   * The Box aligns its children to the bottom start, so the text column is drawn over the lower
   * left of the image. The caller's modifier is chained after the fixed full width and wrapped
   * height, so it adds to them rather than replacing them.
   */
  @Composable
  fun GenericListBanner(
    modifier: Modifier = Modifier,
    props: BannerProps,
  ) {
    Box(
      modifier =
        Modifier
          .wrapContentHeight()
          .fillMaxWidth()
          .then(modifier),
      contentAlignment = Alignment.BottomStart,
    ) {
      // With no image URL the box holds only the text column, so its height comes from the text
      // alone.
      if (props.imageUrl != null) {
        // This state lives as long as the banner stays composed. Once the error callback clears
        // it, the image is left out on every later recomposition.
        var isVisible by remember { mutableStateOf(true) }
        if (isVisible) {
          // The aspect ratio derives height from width. At a width of 360 dp the image is about
          // 172 dp tall (360 / 2.09).
          SgImage(
            url = props.imageUrl,
            contentDescription = null,
            modifier =
              Modifier
                .aspectRatio(2.09f),
            error = {
              isVisible = false
            },
          )
        }
      }

      // The text column is declared after the image, so it is drawn on top. Arrangement.Bottom
      // only matters if the column gets more height than its text needs.
      Column(
        modifier = Modifier.paddingLayoutMargins(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
      ) {
        // A subtitle, when present, is placed above the title in the Heading4 style, while the
        // title always renders in Text2.
        if (props.subtitle != null) {
          DesignSystemText(
            text =
              buildDisplayString(
                DesignSystemTypography.Style.Heading4,
                props.subtitle,
              ),
          )
        }
        DesignSystemText(
          text =
            buildDisplayString(
              DesignSystemTypography.Style.Text2,
              props.title,
            ),
        )
      }
    }
  }

  /**
   * Shows every item, or only the first three plus a see-more button when view-more is allowed and
   * there are more than three. Rows are separated by the theme's standard vertical spacing, and
   * the layout margins come before the caller's modifier.
   */
  @Composable
  fun GenericListList(
    items: ImmutableList<GenericListProps.Item>,
    viewMoreBehavior: GenericListProps.ViewMoreBehavior,
    onItemClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    onTrackClick: (Long?) -> Unit,
    modifier: Modifier = Modifier,
  ) {
    Column(
      modifier = Modifier.paddingLayoutMargins().then(modifier),
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
    ) {
      // Both conditions must hold; with any other ViewMoreBehavior the whole list is shown however
      // long it is. For example, AllowViewMore with 5 items gives true, so 3 rows and the button
      // appear; with exactly 3 items it is false and no button appears.
      val moreThanThreeItems = viewMoreBehavior is GenericListProps.ViewMoreBehavior.AllowViewMore && items.size > 3

      // Empty items produce no rows, leaving the column with nothing in it.
      val viewItems = if (moreThanThreeItems) items.take(3) else items
      // The test tag uses the position among the shown rows, so when the list is cut the tags run
      // from generic_list_item_0 to generic_list_item_2.
      viewItems.forEachIndexed { index: Int, it: GenericListProps.Item ->
        GenericListRowItem(
          item = it,
          onItemClick = onItemClick,
          onTrackClick = onTrackClick,
          modifier =
            Modifier
              .fillMaxWidth(1f)
              .testTag("generic_list_item_$index"),
        )
      }

      // The cast cannot fail, because the flag is only true when viewMoreBehavior is
      // AllowViewMore, and that parameter does not change within this call.
      if (moreThanThreeItems) {
        DesignSystemTextButton(
          text = stringResource(R.string.generic_list_fragment_see_more),
          style = DesignSystemButtonStyle.Secondary,
          modifier = Modifier.fillMaxWidth(1f),
          onClick = { (viewMoreBehavior as GenericListProps.ViewMoreBehavior.AllowViewMore).onClick() },
        )
      }
    }
  }

  /**
   * Lays out one row from left to right: an optional 48 dp image and spacer, then the text block
   * in the remaining width, then the heart button when the item carries tracking. The row is
   * clickable only when the item has an action.
   */
  @Composable
  fun GenericListRowItem(
    item: GenericListProps.Item,
    onItemClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    onTrackClick: (Long?) -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // The same radius clips the row and is passed to toShape for the image.
    val cornerRadius: Dp = 8.dp

    // The clip comes before clickable, so the press indication is drawn inside the rounded
    // corners.
    Row(
      modifier =
        modifier.then(
          Modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .fillMaxWidth()
            .ifNotNull(item.action) {
              // Here it is the row's action, and a tap passes that same action to onItemClick.
              // Rows whose action is null get no click handling at all.
              clickable { onItemClick.invoke(it) }
            },
        ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null image skips both the image and its spacer, so the text starts at the row's leading
      // edge.
      item.image?.let {
        // A null shape means no clip is added, and the image keeps its plain 48 dp bounds.
        val shape = it.shape?.toShape(cornerRadius)
        SgImage(
          modifier = Modifier.size(48.dp).ifNotNull(shape) { clip(shape = it) },
          url = it.url,
          contentDescription = null,
        )
        DesignSystemSpacer(axis = Spacing.Horizontal)
      }

      // Weight 1f with fill gives the text all the width left after the image and heart button.
      // Because weighted children are measured last, long text ellipsizes instead of pushing the
      // button off the row.
      EventDetails(
        modifier =
          Modifier.weight(
            weight = 1f,
            fill = true,
          ),
        event = item,
      )

      (item.tracking as? GenericListProps.Item.Tracking.WithTracking)?.let { withTracking ->
        var isTracking by remember { mutableStateOf(false) }
        // The effect is keyed on the provider lambda, so the query reruns only when a different
        // provider instance arrives. Until it finishes, the heart shows as not tracked, since the
        // state starts false. A tap does not change isTracking here; only a new provider does.
        LaunchedEffect(withTracking.isTrackingProvider) {
          isTracking = withTracking.isTrackingProvider()
        }

        // The heart's own clickable consumes its taps, so tracking taps reach only onTrackClick
        // and never trigger the row's onItemClick.
        TrackingHeartButton(
          isTracking = isTracking,
          onClick = { onTrackClick(withTracking.eventId) },
        )
      }
    }
  }

  /**
   * Stacks a Text1Strong title over an optional Text2 subtitle drawn in the tertiary text color.
   * Each is held to one line with an ellipsis, so long text never makes the row taller.
   */
  @Composable
  fun EventDetails(
    modifier: Modifier = Modifier,
    event: GenericListProps.Item,
  ) {
    Column(
      modifier = modifier,
    ) {
      DesignSystemText(
        text =
          buildDisplayString(
            DesignSystemTypography.Style.Text1Strong,
            event.title,
          ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )

      if (event.subtitle != null) {
        DesignSystemText(
          text =
            buildDisplayString(
              DesignSystemTypography.Style.Text2,
              event.subtitle,
              DesignSystemTheme.colors.textTertiary,
            ),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )
      }
    }
  }

  /**
   * Draws a 48 dp circular touch target with a 24 dp icon centered in it, and the circle clip
   * keeps the press ripple round. The filled or empty look depends only on isTracking, and
   * clicking just calls onClick.
   */
  @Composable
  fun TrackingHeartButton(
    isTracking: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
  ) {
    Box(
      modifier =
        modifier.then(
          Modifier
            .clip(shape = CircleShape)
            .clickable(onClick = onClick)
            .size(48.dp),
        ),
      contentAlignment = Alignment.Center,
    ) {
      val iconRes =
        if (isTracking) {
          R.drawable.design_system_svg_icon_heart_full
        } else {
          R.drawable.design_system_svg_icon_heart_empty
        }
      // A tracked heart uses the palette red, and an untracked one uses the primary icon color.
      val iconTint =
        if (isTracking) {
          DesignSystemTheme.colors.palette.red
        } else {
          DesignSystemTheme.colors.iconPrimary
        }
      // The painter and tint are crossfaded as one pair, so a change of isTracking fades the icon
      // shape and its color together.
      Crossfade(
        targetState =
          Pair(
            painterResource(id = iconRes),
            iconTint,
          ),
        label = "Icon state change",
      ) { targetState ->
        val (painter, tint) = targetState
        Icon(
          painter = painter,
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = tint,
        )
      }
    }
  }
}

/**
 * This sample banner's title and subtitle each mix colored text segments with a money segment, so
 * the previews show both kinds of segment rendered in one line.
 */
internal val previewBannerProps = BannerProps(
    imageUrl = "https://via.placeholder.com/300x150",
    title = persistentListOf(
        WidgetsResponse.Widget.GenericList.Title(color = ColorHex("#ffcc66"), text = "Title"),
        WidgetsResponse.Widget.GenericList.Title(text = " for "),
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#00ff00"),
            money = WidgetsResponse.Widget.GenericList.Title.Money(
                value = 100.0.toString().toBigDecimal(),
                currency = "USD"
            )
        )
    ), subtitle = persistentListOf(
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#ff00ff"),
            text = "Subtitle "
        ),
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#0000ff"),
            money = WidgetsResponse.Widget.GenericList.Title.Money(
                value = 200.0.toString().toBigDecimal(),
                currency = "USD"
            )
        )
    )
)
/**
 * Sample row with no image, a tracked event and a link action. The row preview uses it, and the
 * image variants below copy it.
 */
internal val previewItem = GenericListProps.Item(
    image = null,
    title = persistentListOf(
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#ff00ff"),
            text = "Dallas's "
        ),
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#0000ff"),
            text = "Cowboys"
        )
    ),
    subTitle = persistentListOf(
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#ff00ff"),
            text = "Subtitle "
        ),
        WidgetsResponse.Widget.GenericList.Title(
            color = ColorHex("#0000ff"),
            money = WidgetsResponse.Widget.GenericList.Title.Money(
                value = 200.0.toString().toBigDecimal(),
                currency = "USD"
            )
        ),
        WidgetsResponse.Widget.GenericList.Title(
            text = " This is normal text"
        )
    ),
    trackingProps = GenericListProps.Item.Tracking.WithTracking(
        eventId = 123L,
        isEventTracked = { true }
    ),
    action = GenericContent.Item.ItemAction.Action.Link(
        text = "Link",
        meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(null, null, url = "https://www.tickets.example")
    )
)

/**
 * Previews the heart in its untracked, empty state on a white background.
 */
@Preview
@Composable
internal fun PreviewTrackingHeartButtonUntrack() {
    SgPreview(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape
        )
    ) {
        TrackingHeartButton(
            isTracked = false,
            onClick = {}
        )
    }
}

/**
 * Previews the heart in its tracked, filled state on the same white background.
 */
@Preview
@Composable
internal fun PreviewTrackingHeartButtonTrack() {
    SgPreview(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape
        )
    ) {
        TrackingHeartButton(
            isTracked = true,
            onClick = {}
        )
    }
}

/**
 * Previews a single row at a phone's width, so the weighted text column and its ellipsis can be
 * seen.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
internal fun PreviewGenericListRowItem() {
    SgPreview(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape
        )
    ) {
        GenericListRowItem(
            item = previewItem,
            onEvent = {},
        )
    }
}

/**
 * Previews the sample banner on its own.
 */
@Preview
@Composable
internal fun PreviewGenericListBanner() {
    SgPreview {
        GenericListBanner(
            bannerProps = previewBannerProps,
            onEvent = { }
        )
    }
}

/**
 * Previews the full list content built around the sample banner.
 */
@Preview
@Composable
internal fun PreviewGenericListWithMore() {
    SgPreview {
        GenericListComposableContent(
            props = GenericListProps(bannerProps = previewBannerProps)
        )
    }
}

/**
 * Copies the sample row, changing only the image, so the circle shape goes through toShape.
 */
internal val previewItemWithCircleImage = previewItem.copy(
    image = GenericListProps.Item.Image(
        url = "https://via.placeholder.com/300x150",
        shape = GenericListProps.Item.Image.Shape.Circle
    )
)

/**
 * Copies the sample row with a rounded-rectangle image, which toShape receives along with the
 * row's 8 dp radius.
 */
internal val previewItemWithRoundedCornerImage = previewItem.copy(
    image = GenericListProps.Item.Image(
        url = "https://via.placeholder.com/300x150",
        shape = GenericListProps.Item.Image.Shape.RoundedRectangle
    )
)

/**
 * Previews one row with a rounded-rectangle image, no action and an untracked event, so the row is
 * not clickable and the heart starts empty.
 */
@Preview
@Composable
internal fun PreviewGenericListWithoutMore() {
    SgPreview {
        GenericListComposableContent(
            props = GenericListProps(
                items = persistentListOf(
                    GenericListProps.Item(
                        image = GenericListProps.Item.Image(
                            url = "https://img.cdn.example/tr/7fd5f5/1530383217386/eventmaps/936/58271-12.gif",
                            shape = GenericListProps.Item.Image.Shape.RoundedRectangle
                        ),
                        title = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ff00ff"),
                                text = "Dallas's "
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#0000ff"),
                                text = "Cowboys"
                            )
                        ),
                        subTitle = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ff00ff"),
                                text = "Subtitle "
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#0000ff"),
                                money = WidgetsResponse.Widget.GenericList.Title.Money(
                                    value = 45.0.toString().toBigDecimal(),
                                    currency = "USD"
                                )
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                text = "This is appended text"
                            )
                        ),
                        trackingProps = GenericListProps.Item.Tracking.WithTracking(
                            eventId = 2,
                            isEventTracked = { false }
                        ),
                        action = null
                    )
                )
            )
        )
    }
}

/**
 * Same as the previous preview but with longer title and subtitle segments, to check that each
 * line is cut to one line with an ellipsis.
 */
@Preview
@Composable
internal fun PreviewGenericListWithoutMoreAndLongEventText() {
    SgPreview {
        GenericListComposableContent(
            props = GenericListProps(
                items = persistentListOf(
                    GenericListProps.Item(
                        image = GenericListProps.Item.Image(
                            url = "https://img.cdn.example/tr/7fd5f5/1530383217386/eventmaps/936/58271-12.gif",
                            shape = GenericListProps.Item.Image.Shape.RoundedRectangle
                        ),
                        title = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ff00ff"),
                                text = "Dallas Cowboys"
                            )
                        ),
                        subTitle = persistentListOf(
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#ff00ff"),
                                text = "This is the event's title"
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                color = ColorHex("#0000ff"),
                                money = WidgetsResponse.Widget.GenericList.Title.Money(
                                    value = 45.0.toString().toBigDecimal(),
                                    currency = "USD"
                                )
                            ),
                            WidgetsResponse.Widget.GenericList.Title(
                                text = "This is appended text"
                            )
                        ),
                        trackingProps = GenericListProps.Item.Tracking.WithTracking(
                            eventId = 2,
                            isEventTracked = { false }
                        ),
                        action = null
                    )
                )
            )
        )
    }
}

/**
 * Previews a list holding only the circle-image variant of the sample row.
 */
@Preview
@Composable
internal fun PreviewGenericListWithCircleImage() {
    SgPreview {
        GenericListComposableContent(
            props = GenericListProps(
                items = persistentListOf(
                    previewItemWithCircleImage
                )
            )
        )
    }
}

/**
 * Previews a list holding only the rounded-corner image variant of the sample row.
 */
@Preview
@Composable
internal fun PreviewGenericListWithRoundedCornerImage() {
    SgPreview {
        GenericListComposableContent(
            props = GenericListProps(
                items = persistentListOf(
                    previewItemWithRoundedCornerImage
                )
            )
        )
    }
}
