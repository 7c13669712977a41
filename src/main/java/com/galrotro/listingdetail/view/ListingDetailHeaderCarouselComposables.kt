/*
 * Renders the image header of a listing detail screen as a Compose carousel. HeaderCarousel gives
 * its box a 1.42 width-to-height ratio and reports the measured height through a callback. It then
 * shows the swipeable ImageCarousel when props has images, and a static app-icon FallbackImage
 * when it has none. ImageCarousel draws a bottom row over the pager that holds the seat location
 * chip (SectionAndRow) and, for two or more images, a page indicator (PagerIndicatorOverlay).
 * These all read one PagerState, so the pager click, the chip click and the indicator agree on the
 * current page, and both clicks are gated by the caller's animationProgress.
 */
package com.galrotro.listingdetail.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.listing.helper.ListingHelper
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailImageCarouselProps
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Groups the carousel composables in one object; the preview functions after it are top-level.
 */
object ListingDetailHeaderCarouselComposables {

    /**
     * This composable function displays a header carousel of images with a width to height ratio of 1.42.
     * The carousel can be scrolled horizontally using the [HorizontalPager] composable. When there are no
     * images, a fallback image is shown instead.
     *
     * @param modifier Modifier that will be used to modify the layout of the header carousel.
     * @param props [ListingDetailImageCarouselProps] object that contains the necessary data to display the carousel of images.
     */
    @Composable
    fun HeaderCarousel(
        pagerState: PagerState,
        props: ListingDetailImageCarouselProps,
        animationProgress: State<Float>,
        onHeaderHeightChanged: (height: Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Images can only be clicked while the animation hasn't finished
        val isClickable = remember { derivedStateOf { animationProgress.value < 1f } }

        // The size callback is remembered with onHeaderHeightChanged as its key, so a new lambda
        // is built only when the callback changes. It reports pixels: a 1080 px wide header gives
        // a height of about 760 px.
        Box(
            modifier = modifier
                .aspectRatio(1.42f)
                .onSizeChanged(remember(onHeaderHeightChanged) {
                    { size: IntSize -> onHeaderHeightChanged(size.height) }
                }),
            contentAlignment = Alignment.TopStart,
        ) {
            if (props.images.isNotEmpty()) {
                // Reading isClickable.value here means recomposition follows the boolean flip, not
                // every animationProgress frame. Once progress reaches 1f, onImageClick becomes
                // null and clickable becomes false.
                ImageCarousel(
                    modifier = Modifier.fillMaxWidth(),
                    carouselImages = props.images,
                    state = pagerState,
                    onImageClick = props.onCarouselImageClicked.takeIf { isClickable.value },
                    props = props,
                    clickable = isClickable.value,
                )
            } else {
                // Only the width is set here; the outer box's aspect ratio still fixes the header
                // size.
                FallbackImage(Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    internal fun FallbackImage(modifier: Modifier = Modifier) {
        // AppCompatResources.getDrawable returns a nullable Drawable, which
        // rememberDrawablePainter accepts.
        val drawable = AppCompatResources.getDrawable(LocalContext.current, R.drawable.sg_app_icon)
        val painter = rememberDrawablePainter(drawable)

        // FillBounds stretches the icon to the image bounds without keeping its own aspect ratio;
        // the null description marks it as decorative.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds,
        )
    }

    /**
     * Pages and the click handler index carouselImages by page number, so the page count of the
     * state must not exceed the list size. The default state is sized from the list, and
     * HeaderCarousel passes its own state.
     */
    @Composable
    internal fun ImageCarousel(
        modifier: Modifier = Modifier,
        carouselImages: ImmutableList<ListingDetailImageCarouselProps.CarouselImage>,
        state: PagerState = rememberPagerState { carouselImages.size },
        onImageClick: ((ListingDetailImageCarouselProps.CarouselImage) -> Unit)?,
        props: ListingDetailImageCarouselProps,
        clickable: Boolean,
    ) {
        // The white background shows through wherever an image leaves space, such as the status
        // bar inset of a page that is padded down.
        Box(modifier = modifier.background(colorResource(com.galrotro.seat_map_design_system.R.color.white))) {
            // Providing null here turns off the overscroll effect when the pager is dragged past
            // its first or last page.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The clickable modifier stays attached even when onImageClick is null, so taps
                // are taken but do nothing. When a handler is set, it receives the image at
                // state.currentPage.
                HorizontalPager(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onImageClick?.invoke(carouselImages[state.currentPage]) },
                ) { page ->
                    val image = carouselImages[page]
                    // Each image decides for itself whether it sits below the status bar, so pages
                    // in one carousel can have different top insets.
                    val imageModifier = if (image.shouldBeInsetByStatusBar) {
                        Modifier.statusBarsPadding()
                    } else {
                        Modifier
                    }

                    // Crop fills the width and trims whatever overflows the page bounds.
                    SgImage(
                        url = image.url,
                        contentDescription = null,
                        modifier = imageModifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // The row is declared after the pager, so it is drawn on top of the images.
            // SpaceBetween pins the chip to the left and the indicator to the right.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = GalroTroTheme.dimensions.contentHorizontalMargin,
                        vertical = 20.dp,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // A weight with fill = false lets the chip shrink to its content but never take
                // more than the space left over. A long section name is therefore ellipsized
                // instead of pushing the indicator out of the row.
                SectionAndRow(
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    props = props,
                    clickable = clickable,
                    pagerState = state,
                )
                // The spacer is always added, even when the chip renders nothing or the indicator
                // is hidden.
                Spacer(modifier = Modifier.width(GalroTroTheme.dimensions.contentHorizontalSpacing))

                // With one image no indicator is drawn; with three, three dots appear.
                if (carouselImages.size > 1) {
                    PagerIndicatorOverlay(pagerState = state)
                }
            }
        }
    }

    /**
     * The dot count comes from pagerState.pageCount rather than from the image list, so the dots
     * follow the state. They sit in a 32 dp tall rounded pill; the active dot uses the full icon
     * colour and the others use it at half opacity.
     */
    @Composable
    internal fun PagerIndicatorOverlay(
        pagerState: PagerState,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Accompanist's indicator here takes a foundation PagerState together with an explicit
            // pageCount.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pagerState.pageCount,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(com.galrotro.seat_map_design_system.R.color.grey_100))
                    .height(32.dp)
                    .padding(
                        horizontal = GalroTroTheme.dimensions.iconButtonMediumHorizontalContentMargin,
                        vertical = 0.dp,
                    ),
                activeColor = DesignSystemTheme.colors.iconPrimaryAlt,
                inactiveColor = DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.5f),
                indicatorWidth = 6.dp,
                spacing = 8.dp,
            )
        }
    }

    /**
     * Emits nothing when showSeatLocation is false. Its click goes straight to
     * props.onCarouselImageClicked with props.images, and it is gated by the clickable value
     * captured at composition rather than by a nullable handler.
     */
    @Composable
    internal fun SectionAndRow(
        modifier: Modifier = Modifier,
        props: ListingDetailImageCarouselProps,
        clickable: Boolean,
        pagerState: PagerState,
    ) {
        if (props.showSeatLocation) {
            Row(
                modifier = modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(com.galrotro.seat_map_design_system.R.color.grey_100))
                    .clickable {
                        if (clickable) {
                            // Indexing props.images at currentPage needs a non-empty list. That
                            // holds here because this chip is reached only through ImageCarousel,
                            // which HeaderCarousel shows only when images exist.
                            props.onCarouselImageClicked(props.images[pagerState.currentPage])
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label comes from ListingHelper.getListingTitle with excludeSection = true
                // and a localized general-admission string. A null result skips the text, leaving
                // only the chevron in the chip.
                ListingHelper.getListingTitle(
                    context = LocalContext.current,
                    listing = props.seatLocation,
                    excludeSection = true,
                    genAdmissionTranslation = stringResource(R.string.facet_group_general_admission),
                )?.let { label ->
                    DesignSystemText(
                        text = label,
                        modifier = Modifier
                            .padding(
                                horizontal = GalroTroTheme.dimensions.iconButtonMediumHorizontalContentMargin,
                                vertical = 0.dp,
                            )
                            .weight(weight = 1f, fill = false),
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The chevron carries the collapse accessibility label. It sits inside the
                // clickable row, so tapping it triggers the same handler as the text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down_16),
                    contentDescription = stringResource(id = R.string.listing_header_collapse_a11y_label),
                    modifier = Modifier
                        .background(
                            color = DesignSystemTheme.colors.palette.whiteAlpha08,
                            shape = RectangleShape,
                        )
                        .padding(6.dp)
                        .size(20.dp),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
            }
        }
    }
}

/**
 * Preview of the default carousel content inside SgPreview.
 */
@Preview(showBackground = true)
@Composable fun PreviewImageCarousel() = SgPreview { ListingCarouselPreview() }

/**
 * Preview with a long section name, showing the chip ellipsizing next to the indicator.
 */
@Preview(showBackground = true)
@Composable fun PreviewImageCarouselWithLongSectionName() = SgPreview { ListingCarouselPreviewLongSectionName() }

/**
 * Preview where only the section is present.
 */
@Preview(showBackground = true)
@Composable fun PreviewImageCarouselWithJustSection() = SgPreview { ListingCarouselPreviewJustSectionPresent() }

/**
 * Preview for the case where the section and row chip is hidden.
 */
@Preview(showBackground = true)
@Composable fun PreviewImageCarouselHideSectionAndRow() = SgPreview { ListingCarouselPreviewShowHideSectionName() }
