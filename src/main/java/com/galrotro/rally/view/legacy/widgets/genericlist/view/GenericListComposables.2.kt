package com.galrotro.rally.view.legacy.widgets.genericlist.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import kotlinx.collections.immutable.persistentListOf

/**
 * Amounts go through Double.toString before toBigDecimal, so 100.0 becomes "100.0" and then a
 * BigDecimal of 100.0 with scale 1, not 100. Spacing between segments is written into the text
 * strings themselves, as in " for ".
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
 * With no image and a Link action, this is the base that the two image-shape variants copy. The
 * subtitle mixes coloured text, a money amount and an uncoloured segment.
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

@Preview
@Composable
internal fun PreviewTrackingHeartButtonUntrack() {
    // The heart button previews set an explicit white rectangular background. The banner and list
    // previews pass no modifier to SgPreview.
    SgPreview(
        modifier = Modifier.background(
            color = Color.White,
            shape = RectangleShape
        )
    ) {
        // isTracked is a fixed literal and onClick does nothing, so tapping in an interactive
        // preview never toggles the heart. The sibling preview covers the tracked state.
        TrackingHeartButton(
            isTracked = false,
            onClick = {}
        )
    }
}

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
 * This pins the preview to a Pixel 4 so the row is drawn at a phone width rather than the default
 * preview size.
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
 * Only the banner is passed, so every other GenericListProps field takes its default.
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
 * Only the image changes, so this preview and its rounded-corner sibling differ from previewItem
 * in shape alone.
 */
internal val previewItemWithCircleImage = previewItem.copy(
    image = GenericListProps.Item.Image(
        url = "https://via.placeholder.com/300x150",
        shape = GenericListProps.Item.Image.Shape.Circle
    )
)

internal val previewItemWithRoundedCornerImage = previewItem.copy(
    image = GenericListProps.Item.Image(
        url = "https://via.placeholder.com/300x150",
        shape = GenericListProps.Item.Image.Shape.RoundedRectangle
    )
)

/**
 * This item has action = null and isEventTracked returning false, so it shows a row with no action
 * in the untracked state.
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
 * This is the same data as PreviewGenericListWithoutMore except for a single title segment and a
 * longer first subtitle segment. Compare the two to see how longer event text lays out.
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
 * Shows the circle image shape on the otherwise unchanged previewItem.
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
 * Shows the rounded-rectangle image shape on the otherwise unchanged previewItem.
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
