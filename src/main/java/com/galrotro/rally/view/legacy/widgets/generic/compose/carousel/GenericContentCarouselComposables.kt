/*
 * Shows featured cards in a horizontal pager and builds sample domain carousel content. The props
 * overload takes its list from a GenericContentProps.Carousel and renders each page as a featured
 * card, with every action sent to one callback. It hands off to the lower overload, which owns the
 * pager state, sizes pages by item count and calls a slot for each page index.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.PercentPageSize
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlinx.collections.immutable.ImmutableList

// Sample carousel content
private val sampleFeaturedCard = GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard(
    GenericContent.Item.ItemAction.Action.Link(
        "LinkText",
        GenericContent.Item.ItemAction.Action.Meta.ActionMeta(
            GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
            null,
            "",
            false,
        ),
    ),
    GenericContent.Item.ItemImage(
        GenericContent.Type.IMAGE,
        "https://picsum.photos/id/237/200/300",
        false,
        GenericContent.Item.ItemImage.Image(
            "Banner Image",
            "https://picsum.photos/id/237/200/300",
            null,
            null,
        ),
    ),
    "#FF0000",
    "Price Description",
    "Price Label",
    "#00FF00",
    "Primary Title",
    "Promotional Title",
    "#0000FF",
    "Secondary Title",
    emptyList(),
)

/**
 * Two-page sample: the second copy of the card clears promotionalTitle and secondaryTitle, so it
 * shows the card without those texts.
 */
private val sampleCarousel = GenericContent.Item.ItemGeneric.ItemCarousel(
    type = GenericContent.Type.CAROUSEL,
    rawValue = "Carousel",
    important = false,
    value = listOf(
        sampleFeaturedCard,
        sampleFeaturedCard.copy(
            promotionalTitle = null,
            secondaryTitle = null,
        ),
    ),
)

@Composable
fun GenericContentCarousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    carousel: GenericContentProps.Carousel,
    onActionClick: (GenericContent.Item.ItemAction.Action) -> Unit,
) {
    // A page gets a click handler only when its props carry an action; a card without one gets a
    // null onClick, while onAction still forwards any action the card reports.
    GenericContentCarousel(
        modifier = modifier,
        items = carousel.items,
        contentPadding = contentPadding,
        itemSlotProvider = { _, props ->
            CarouselItemFeaturedCard(
                modifier = Modifier,
                props = props,
                onClick = props.action?.let {
                    {
                        // Reports the action captured from this card's own props.
                        onActionClick(it)
                    }
                },
                onAction = onActionClick,
            )
        },
    )
}

/**
 * Generic pager: the caller supplies the content of each page and receives the page index and that
 * page's props.
 */
@Composable
fun GenericContentCarousel(
    modifier: Modifier,
    items: ImmutableList<FeaturedCardProps>,
    contentPadding: PaddingValues,
    itemSlotProvider: @Composable (index: Int, props: FeaturedCardProps) -> Unit,
) {
    // The page count comes from the current items size; an empty list gives zero pages, so
    // items[index] is never reached.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // fillMaxSize comes first, so the caller's modifier is chained after it. A single item uses
    // PageSize.Fill and takes the full width; with 3 items, for example, the pages use
    // PercentPageSize() instead. Pages are aligned to the top.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentPadding = contentPadding,
        pageSize = if (items.size == 1) PageSize.Fill else PercentPageSize(),
        pageSpacing = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
        verticalAlignment = Alignment.Top,
    ) { index ->
        itemSlotProvider(index, items[index])
    }
}
