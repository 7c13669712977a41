/*
 * Renders the featured horizontal cards for discovery content, with a public entry point that
 * picks an event card or an item card from the props subtype. Both cards take the window width
 * minus an edge padding, clip to the medium button shape, make the whole card clickable, and draw
 * a cropped 1.6 aspect-ratio image under a darkening vertical gradient. Event cards stack an
 * optional price badge, title and description at the bottom start. Item cards centre an optional
 * title and description over the image. Spacing comes from the object's private dp constants and
 * the theme dimensions.
 */
package com.galrotro.android.ui.views.discovery.content.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.ui.views.discovery.content.compose.props.FeaturedHorizontalCardProps

internal object FeaturedHorizontalCardComposables {

    @Composable
    public fun FeaturedHorizontalCard(
        props: FeaturedHorizontalCardProps,
        modifier: Modifier = Modifier,
    ) {
        // As a statement with no else branch, this draws a card only for the Event and Item cases
        // listed here.
        when (props) {
            is FeaturedHorizontalCardProps.Event -> EventCard(props, modifier)
            is FeaturedHorizontalCardProps.Item -> ItemCard(props, modifier)
        }
    }

    @Composable
    private fun EventCard(
        event: FeaturedHorizontalCardProps.Event,
        modifier: Modifier,
    ) {
        // Card spans the window width minus the edge padding
        val cardWidth = with(LocalDensity.current) {
            // containerSize is in pixels, so it is turned into dp with the current density before
            // the padding dimension is subtracted once in full, not once per side. For example, a
            // 1080 px window at density 3 is 360 dp, and with a 24 dp padding the card is 336 dp
            // wide.
            LocalWindowInfo.current.containerSize.width.toDp() - dimensionResource(R.dimen.cardGallery_ad_minimumParentEdgePadding)
        }
        // clip comes before clickable, so the click indication is drawn inside the rounded shape
        // too.
        Box(
            modifier = modifier
                .width(cardWidth)
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .clickable(onClick = event.onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The image sets the card's height through its aspect ratio, and the text column below
            // is layered on top of it inside the same Box.
            CardImage(
                imageUrl = event.imageUrl,
                gradient = Brush.verticalGradient(
                    listOf(
                        DesignSystemTheme.colors.palette.blackAlpha16,
                        DesignSystemTheme.colors.palette.blackAlpha64,
                    )
                ),
                contentDescription = event.title,
            )
            // The column is pinned to the bottom start with a 22 dp inset on the start, end and
            // bottom, and spacedBy puts 3 dp between its children.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(
                        start = EventTextHorizontalMargin,
                        end = EventTextHorizontalMargin,
                        bottom = EventTextBottomMargin,
                    ),
                verticalArrangement = Arrangement.spacedBy(TitleDescriptionSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge appears only when a price is present, and its own bottom padding adds
                // to the 3 dp child spacing.
                event.price?.let {
                    PriceBadge(
                        price = it,
                        modifier = Modifier.padding(
                            bottom = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                        ),
                    )
                }
                // Title and description are each held to one ellipsized line, so long text cannot
                // push the overlay further up the image.
                DesignSystemText(
                    text = event.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                DesignSystemText(
                    text = event.description,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    @Composable
    private fun ItemCard(
        item: FeaturedHorizontalCardProps.Item,
        modifier: Modifier,
    ) {
        // Card spans the window width minus the edge padding
        val cardWidth = with(LocalDensity.current) {
            LocalWindowInfo.current.containerSize.width.toDp() - dimensionResource(R.dimen.cardGallery_ad_minimumParentEdgePadding)
        }
        Box(
            modifier = modifier
                .width(cardWidth)
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .clickable(onClick = item.onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The item gradient starts at alpha08, lighter than the event card's alpha16, and ends
            // at the same alpha64.
            CardImage(
                imageUrl = item.imageUrl,
                gradient = Brush.verticalGradient(
                    listOf(
                        DesignSystemTheme.colors.palette.blackAlpha08,
                        DesignSystemTheme.colors.palette.blackAlpha64,
                    )
                ),
                contentDescription = item.title,
            )
            // Because it runs in the card's BoxScope, the overlay can size itself to the Box after
            // the image has set that size, without changing the card's size.
            ItemCardTextOverlay(
                title = item.title,
                description = item.description,
            )
        }
    }

    @Composable
    private fun BoxScope.ItemCardTextOverlay(
        title: String?,
        description: String?,
    ) {
        // matchParentSize followed by padding keeps the text inside the image area. Centering on
        // both axes, with CenterVertically in spacedBy, groups the two lines in the middle of the
        // card.
        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(
                    horizontal = ItemTextHorizontalMargin,
                    vertical = DesignSystemTheme.dimensions.listItemVerticalContentMargin,
                ),
            verticalArrangement = Arrangement.spacedBy(TitleDescriptionSpacing, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title or description is skipped, and if both are null the column is empty.
            // Neither text sets maxLines, so each wraps over as many lines as it needs.
            title?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Heading2,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.Center,
                )
            }

            description?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Heading3,
                    color = DesignSystemTypography.Color.Tertiary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    private val TitleDescriptionSpacing = 3.dp
    private val EventTextHorizontalMargin = 22.dp
    /**
     * The bottom margin reuses the horizontal margin, so both are 22 dp.
     */
    private val EventTextBottomMargin = EventTextHorizontalMargin
    private val ItemTextHorizontalMargin = 16.dp
    private val PriceBadgeVerticalPadding = 2.dp

    @Composable
    private fun CardImage(
        imageUrl: String?,
        gradient: Brush,
        contentDescription: String?,
        modifier: Modifier = Modifier,
    ) {
        // fillMaxWidth comes before aspectRatio, so the height follows from the width: a 336 dp
        // wide card gets an image 210 dp high.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.6f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the whole box and trims any excess. The gradient Box is declared after
            // the image, so it paints over it.
            SgImage(
                url = imageUrl,
                description = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(gradient)
            )
        }
    }

    @Composable
    private fun PriceBadge(
        price: String,
        modifier: Modifier,
    ) {
        // background comes before padding, so the shaped fill covers the padded area around the
        // text. The padding is the theme spacing horizontally and 2 dp vertically.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.palette.blackAlpha64,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                    vertical = PriceBadgeVerticalPadding
                ),
        ) {
            DesignSystemText(
                text = price,
                style = DesignSystemTypography.Style.Text4Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
