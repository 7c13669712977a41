/*
 * Builds the featured-card item for a content carousel and maps its domain model into display
 * props. `toProps` turns the domain card into `FeaturedCardProps`: it drops blank URLs and labels
 * and parses the optional color strings. `CarouselItemFeaturedCard` then draws an optional
 * full-width banner, a padded text block (promotional title, primary and secondary titles) and a
 * row with a price label and price description. Absent props simply skip their part of the layout.
 * The previews render the card at a fixed 350dp width with different combinations of fields set to
 * null or filled with long text.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.compose.extensions.tryParseColorCompose
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Each visual section depends only on whether its prop is null. When every text prop is null, the
 * card shows just the banner, because the padded text column is not emitted at all.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CarouselItemFeaturedCard(
    modifier: Modifier = Modifier,
    featuredCard: FeaturedCardProps,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, and `clickable` is chained only when `onClick` is
    // non-null, so a card without a handler gets no click handling or ripple. Zero card padding
    // lets the banner reach the card edges; the text gets its margins separately through
    // `paddingLayoutMargins`.
    DesignSystemCard(
        modifier = modifier.then(Modifier.ifNotNull(onClick) { clickable(onClick = it) }),
        values = PaddingValues(),
        elevation = DesignSystemCardElevation.Small,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner is fixed at 176dp high and cropped to fill the width. `toProps` yields
            // null here for a missing or blank URL, so no image slot is reserved.
            featuredCard.bannerImage?.let {
                SgImage(
                    url = it.imageUrl,
                    contentDescription = it.contentDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(176.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            val primaryTitle = featuredCard.primaryTitle
            val secondaryTitle = featuredCard.secondaryTitle
            val promotionalTitle = featuredCard.promotionalTitle
            val priceLabel = featuredCard.priceLabel
            val priceDescription = featuredCard.priceDescription

            // This covers the five text-bearing props; if any one is non-null the padded column is
            // drawn. For example, the no-text preview passes null for all five, so only the image
            // appears.
            if (promotionalTitle != null || primaryTitle != null || secondaryTitle != null || priceLabel != null || priceDescription != null) {
                Column(
                    modifier = Modifier.paddingLayoutMargins(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each text element brings its own spacer below it. When an element is absent,
                    // the next one moves up with no leftover gap, e.g. without a promotional title
                    // the primary title starts at the top of the column.
                    if (promotionalTitle != null) {
                        DesignSystemText(
                            text = promotionalTitle.text,
                            style = DesignSystemTypography.Style.Heading3,
                            color = promotionalTitle.color?.toDesignSystemColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        DesignSystemSpacer(Spacing.Vertical.Small)
                    }

                    // The primary title allows two lines before ellipsizing and is followed by a
                    // tighter 2dp gap than the Small spacing used after the other titles.
                    if (primaryTitle != null) {
                        DesignSystemText(
                            text = primaryTitle,
                            style = DesignSystemTypography.Style.Heading4,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                    }

                    // The secondary title always uses the Secondary text color; unlike the
                    // promotional title, it has no per-item color.
                    if (secondaryTitle != null) {
                        DesignSystemText(
                            text = secondaryTitle,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        DesignSystemSpacer(Spacing.Vertical.Small)
                    }

                    // At most two children exist (label and description), so `maxItemsInEachRow =
                    // 2` lets them share a row when both fit. If they don't fit the width, the
                    // description wraps onto the next row.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
                        verticalArrangement = Arrangement.Top,
                        maxItemsInEachRow = 2,
                    ) {
                        if (priceLabel != null) {
                            // Modifier order matters here: the clip is applied before the
                            // background, so the rectangular fill is cut to the 6dp rounded
                            // corners. The padding comes after the background, so it sits inside
                            // the colored area.
                            Box(
                                modifier = Modifier
                                    .clip(shape = RoundedCornerShape(6.dp))
                                    .ifNotNull(priceLabel.backgroundColor) {
                                        background(color = it, shape = RectangleShape)
                                    }
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The price label sets no `maxLines`, so long label text wraps
                                // inside its box instead of ellipsizing, as the long-text preview
                                // shows.
                                DesignSystemText(
                                    modifier = Modifier,
                                    text = priceLabel.textItemWithColor.text,
                                    style = DesignSystemTypography.Style.Text4,
                                    color = priceLabel.textItemWithColor.color?.toDesignSystemColor(),
                                )
                            }
                        }
                        // The price description is limited to one line with an ellipsis.
                        if (priceDescription != null) {
                            DesignSystemText(
                                text = priceDescription,
                                style = DesignSystemTypography.Style.Text4,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Only the banner URL, promotional title and price label are filtered for blank text.
 * `primaryTitle`, `secondaryTitle`, `priceDescription` and `action` are copied unchanged, so an
 * empty string in those fields is still non-null and still counts toward showing the text column.
 */
internal fun GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard.toProps(): FeaturedCardProps {
    return FeaturedCardProps(
        bannerImage = banner?.value?.url
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // The domain banner wrapper is read again here because the lambda parameter holds
                // only the URL.
                BannerImage(
                    imageUrl = it,
                    contentDescription = banner?.value?.accessibilityText ?: listOfNotNull(primaryTitle, secondaryTitle).joinToString(" "),
                )
            },
        promotionalTitle = promotionalTitle
            ?.takeIf { it.isNotBlank() }
            ?.let { TextItemWithColor(text = it, color = promotionalTitleColor?.let { tryParseColorCompose(it) }) },
        primaryTitle = primaryTitle,
        secondaryTitle = secondaryTitle,
        priceLabel = priceLabel
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // The text color and the background color are parsed independently, so either may
                // be null while the other is set.
                TextItemWithColorWithBackground(
                    textItemWithColor = TextItemWithColor(
                        text = it,
                        color = priceLabelColor?.let { tryParseColorCompose(it) },
                    ),
                    backgroundColor = priceBackgroundColor?.let { tryParseColorCompose(it) },
                )
            },
        priceDescription = priceDescription,
        action = action,
    )
}

// Wraps a parsed color so it can be used as a design system text color
private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
    object : DesignSystemTypography.CustomColor {
        // The `this@toDesignSystemColor` label is needed because a plain `this` inside the
        // anonymous object would refer to the object rather than the wrapped color.
        @Composable
        override fun composeColor(): Color = this@toDesignSystemColor
    }

/**
 * The props are passed positionally, in the same order the named arguments of `toProps` use:
 * banner, promotional title, primary, secondary, price label, price description, action. This
 * baseline case fills every field except the action.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                TextItemWithColor(text = "FEATURED!", color = null),
                "Title Title Title Title Title",
                "Subtitle Subtitle Subtitle",
                TextItemWithColorWithBackground(
                    textItemWithColor = TextItemWithColor(
                        text = "Now Open!",
                        color = Color.Red,
                    ),
                    backgroundColor = Color.Yellow,
                ),
                "Description Description Description Description",
                null,
            ),
        )
    }
}

/**
 * Long strings exercise the truncation limits: one line for the promotional title and description,
 * two for the primary and secondary titles, and free wrapping for the price label.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView_LongText() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                TextItemWithColor(
                    "Long Title Title Title Title Title Title Title Title Title Title Title Title Title Title Title",
                    null,
                ),
                "Long Title Title Title Title Title Title Title Title Title Title Title Title Title Title Title",
                "Long Title Title Title Title Title Title Title Title Title Title Title Title Title Title Title",
                TextItemWithColorWithBackground(
                    textItemWithColor = TextItemWithColor(
                        "Now Open! Now Open! Now Open! Now Open! Now Open! Now Open! Now Open! Now Open!",
                        Color.Red,
                    ),
                    backgroundColor = Color.Yellow,
                ),
                "Description Description Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description",
                null,
            ),
        )
    }
}

/**
 * With the secondary title and price label null, the description sits alone in the flow row,
 * directly after the primary title's 2dp gap.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView_LongText_WithoutPriceLabel() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                TextItemWithColor(
                    "Long Title Title Title Title Title Title Title Title Title Title Title Title Title Title Title",
                    null,
                ),
                "Long Title Title Title Title Title Title Title Title Title Title Title Title Title Title Title",
                null,
                null,
                "Description Description Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description " +
                    "Description Description Description Description Description Description",
                null,
            ),
        )
    }
}

/**
 * Both price props are null here, so the flow row has no children while the three titles still
 * render.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView_NoPriceInfo() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                TextItemWithColor(text = "FEATURED!", color = null),
                "Title Title Title Title Title",
                "Subtitle Subtitle Subtitle",
                null,
                null,
                null,
            ),
        )
    }
}

/**
 * Without a promotional title, the primary title becomes the first line of the text column with no
 * spacer above it.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView_NoPriceInfo_NoPromotionalTitle() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                null,
                "Title Title Title Title Title",
                "Subtitle Subtitle Subtitle",
                null,
                null,
                null,
            ),
        )
    }
}

/**
 * All five text props are null, so the check before the text column fails and the card shows only
 * the banner image.
 */
@Preview
@Composable
private fun PreviewCarouselItemFeaturedCardView_NoText() {
    SgPreview(
        modifier = Modifier
            .width(350.dp)
            .background(Color.White)
            .padding(32.dp),
    ) {
        CarouselItemFeaturedCard(
            onClick = {},
            featuredCard = FeaturedCardProps(
                BannerImage(
                    imageUrl = "https://images.example/preview/banner_1.jpg",
                    contentDescription = "Preview Banner",
                ),
                null,
                null,
                null,
                null,
                null,
                null,
            ),
        )
    }
}
