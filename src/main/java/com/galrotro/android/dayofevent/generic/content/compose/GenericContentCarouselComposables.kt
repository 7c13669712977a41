/*
 * Renders a horizontally paged carousel of featured cards and gives all cards the same height. The
 * props-based overload passes the carousel's items to the generic pager overload, along with a
 * page lambda that sizes each card and wires its click action. One remembered max-height value is
 * shared by every page: each card reports its measured height once through onSizeChanged, and
 * after that it is fixed to the largest height seen so far. Sample carousel data at the bottom
 * feeds previews with one, two, three and mixed-height cards.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.extensions.PercentPageSize
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.view.extensions.pxToDp

import kotlinx.collections.immutable.ImmutableList

import kotlin.math.max

/**
 * Entry point for carousel props: by default it insets only the start edge by 16dp, and it
 * forwards a click only for items that carry an action.
 */
@Composable
fun GenericContentCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = 16.dp),
    carousel: GenericContentProps.Carousel,
    onItemClick: (GenericContent.Item.ItemAction.Action) -> Unit,
) {
    // Remembered outside the page lambda, so every page reads and raises the same pixel value; it
    // starts at 1 and only ever grows through max.
    val maxHeight = remember { mutableIntStateOf(1) }
    val context = LocalContext.current

    GenericContentCarousel(
        modifier = modifier,
        items = carousel.items,
        contentPadding = contentPadding,
    ) { _, item ->
        val hasMeasuredInitialHeight = remember { mutableStateOf(false) }

        // measure each card once, then pin all cards to the tallest height seen
        val itemModifier = if (!hasMeasuredInitialHeight.value) {
            // For example, if two cards measure 400 px and 520 px, the first raises the value to
            // 400 and the second to 520, and the first card, which is already fixed, recomposes at
            // 520 because it reads this state.
            Modifier
                .onSizeChanged { size ->
                    maxHeight.intValue = max(size.height, maxHeight.intValue)
                    // Setting the flag recomposes this page with a fixed height, so the card stops
                    // reporting sizes and later growth in its content does not raise the shared
                    // value.
                    hasMeasuredInitialHeight.value = true
                }
        } else {
            // The shared value is in pixels, so it is converted with the current context before it
            // is used as a height.
            Modifier.height(maxHeight.intValue.pxToDp(context))
        }

        // An item without an action gets a null onClick; inside the lambda, onItemClick still
        // refers to the function parameter because a local val is not in scope within its own
        // initializer.
        val onItemClick = item.action
            ?.let { itemAction ->
                {
                    onItemClick(itemAction)
                }
            }

        CarouselItemFeaturedCard(
            modifier = itemModifier,
            item = item,
            onClick = onItemClick,
        )
    }
}

/**
 * Generic pager overload: each page calls itemContent with the page index and the item at that
 * index, so it does not decide how a page looks.
 */
@Composable
fun GenericContentCarousel(
    modifier: Modifier = Modifier,
    items: ImmutableList<FeaturedCardProps>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable (Int, FeaturedCardProps) -> Unit,
) {
    // The page count is supplied as a lambda over items.size, so an empty list produces a pager
    // with no pages.
    val pagerState = rememberPagerState(pageCount = { items.size })

    // fillMaxSize is applied first, and the caller's modifier is chained after it.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentPadding = contentPadding,
        pageSpacing = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        pageSize = when (items.size) {
            // show the single item as full width. the contentPadding will handle the
            // edges to be inset from the parent
            1 -> PageSize.Fill
            else -> PercentPageSize()
        },
    ) { page ->
        itemContent(page, items[page])
    }
}

/**
 * =========================================================
 *
 * Previews
 *
 * =========================================================
 */

@VisibleForTesting
internal val carouselItem = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
    action = GenericContent.Item.ItemAction.Action.Link(
        url = "LinkText",
        meta = GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
            buttonType = GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
            title = null,
            trackingEvent = "",
        ),
    ),
    banner = GenericContent.Item.ItemImage(
        type = GenericContent.Type.IMAGE,
        url = "https://picsum.photos/id/237/200/300",
        deprecated = false,
        image = GenericContent.Item.ItemImage.Image(
            alt = "Banner Image",
            url = "https://picsum.photos/id/237/200/300"
        )
    ),
    bannerBackgroundColor = "#FF0000",
    cardSize = "Price Description",
    primaryTitle = "Primary Title",
    secondaryTitle = "Secondary Title",
    primaryTitleColor = "#0000FF",
    priceLabel = "Price Label",
    priceLabelColor = "#00FF00",
    promotionalTitle = "Promotional Title"
)

/**
 * The second item drops its promotional and secondary titles, so the two cards measure different
 * heights, which exercises the equal-height logic.
 */
@VisibleForTesting
internal val carouselMixedSizes = GenericContent.Item.ItemGeneric.ItemCarousel(
    type = GenericContent.Type.CAROUSEL,
    id = "Carousel",
    deprecated = false,
    items = listOf(
        carouselItem,
        carouselItem.copy(
            promotionalTitle = null,
            secondaryTitle = null,
        ),
    )
)

/**
 * Builds a carousel with count copies of the same sample item.
 */
private fun carousel(count: Int) = GenericContent.Item.ItemGeneric.ItemCarousel(
    type = GenericContent.Type.CAROUSEL,
    id = "Carousel",
    deprecated = false,
    items = List(count) { carouselItem }
)

/**
 * The preview height is fixed at 300dp, so pages lay out in a bounded height.
 */
@Preview
@Composable
private fun PreviewCarousel_ThreeFeaturedCards() {
    SgPreview(
        modifier = Modifier
            .background(Color.White)
            .height(300.dp)
    ) {
        GenericContentCarousel(
            carousel = GenericContentProps.Carousel(
                carousel = carousel(3),
            ), onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewCarousel_TwoFeaturedCards() {
    SgPreview(
        modifier = Modifier
            .background(Color.White)
            .height(300.dp)
    ) {
        GenericContentCarousel(
            carousel = GenericContentProps.Carousel(
                carousel = carousel(2),
            ), onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewCarousel_SingleFeaturedCard() {
    SgPreview(
        modifier = Modifier
            .background(Color.White)
            .height(300.dp)
    ) {
        GenericContentCarousel(
            carousel = GenericContentProps.Carousel(
                carousel = carousel(1),
            ), onItemClick = {}
        )
    }
}

/**
 * No fixed height is set here, so each card's content determines its measured height; the first
 * item has no action, so it renders with a null click handler.
 */
@Preview
@Composable
private fun PreviewCarousel_MixedHeightCards() {
    SgPreview(
        modifier = Modifier
            .background(Color.White)
    ) {
        GenericContentCarousel(
            carousel = GenericContentProps.Carousel(
                carousel = carouselMixedSizes.copy(
                    items = listOf(
                        carouselItem.copy(action = null),
                        carouselItem,
                    )
                ),
            ), onItemClick = {}
        )
    }
}
