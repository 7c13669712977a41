/*
 * Draws the checkout header as a full-width image pager, or as a bundled fallback image when no
 * URLs are given. ListingHeaderImageView is the entry point. It hands a caller-owned PagerState
 * down to ImageCarousel, which draws one remote image per page. ImageCarousel then lays
 * PaginatorOverlay's dot indicator over the bottom of the pager. That indicator reads the same
 * PagerState, so dragging the pager and the highlighted dot stay in step.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImage
import com.galrotro.legacy.checkout.view.R
import kotlinx.collections.immutable.ImmutableList
import com.galrotro.android.design.compose.preview.SgPreview


@OptIn(ExperimentalFoundationApi::class)
object LegacyCheckoutHeaderCarousel {
    /**
     * One carousel page. shouldBeInsetByStatusBar pushes just that image down by the status bar
     * height, so the top of the image is not hidden under the status bar.
     */
    data class CarouselImage(
        val url: String,
        val shouldBeInsetByStatusBar: Boolean
    )

    @Composable
    fun ListingHeaderImageView(
        modifier: Modifier = Modifier,
        pagerState: PagerState,
        carouselImages: ImmutableList<CarouselImage>,
        statusBarHeight: Dp,
        onImageClick: () -> Unit
    ) {
        /**
         * An empty list goes to the static fallback rather than a pager with zero pages. Both
         * branches append fillMaxWidth to the caller's modifier.
         */
        if (carouselImages.isNotEmpty()) {
            ImageCarousel(
                statusBarHeight = statusBarHeight,
                pagerState = pagerState,
                modifier = modifier.fillMaxWidth(),
                onImageClick = { onImageClick() },
                carouselImages = carouselImages
            )
        } else {
            // No click handler is attached here, so onImageClick never fires while the fallback is
            // showing.
            FallbackImage(modifier = modifier.fillMaxWidth())
        }
    }

    @Composable
    internal fun FallbackImage(modifier: Modifier = Modifier) {
        // The drawable is loaded through AppCompatResources. FillBounds stretches it to the
        // modifier's bounds without keeping its aspect ratio. A null content description marks the
        // image as decorative.
        Image(
            painter = rememberDrawablePainter(
                drawable = AppCompatResources.getDrawable(
                    LocalContext.current,
                    R.drawable.sg_checkout_header_fallback_image
                )
            ),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * When no state is supplied, the default pager state sizes itself from the list. A
     * caller-supplied state must not report more pages than carouselImages holds, because each
     * page indexes the list directly. The clickable sits on the outer Box, so a tap anywhere, on
     * any page, calls onImageClick once.
     */
    @Composable
    internal fun ImageCarousel(
        modifier: Modifier = Modifier,
        carouselImages: ImmutableList<CarouselImage>,
        pagerState: PagerState = rememberPagerState(pageCount = { carouselImages.size }),
        statusBarHeight: Dp = 0.dp,
        onImageClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .background(color = colorResource(id = R.color.sg_black_14))
                .clickable {
                    onImageClick()
                }
        ) {
            // Providing a null overscroll configuration turns off the overscroll effect when the
            // pager is dragged past its first or last page.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // Top padding is chosen per page. For example, with statusBarHeight 24.dp and only
                // the second of three images flagged, page 1 is padded by 24.dp and pages 0 and 2
                // by 0.dp. Crop then fills the remaining area.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    val topPadding = if (carouselImages[page].shouldBeInsetByStatusBar) {
                        statusBarHeight
                    } else {
                        0.dp
                    }

                    SgImage(
                        carouselImages[page].url,
                        null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = topPadding
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // A single image gets no dots, since there is nothing to page between.
            if (carouselImages.size > 1) {
                PaginatorOverlay(
                    pagerState = pagerState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }

    @Composable
    internal fun PaginatorOverlay(
        modifier: Modifier = Modifier,
        pagerState: PagerState
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The dots sit right-aligned, 20.dp in from the edges. The page count is taken from
            // the shared pager state. Inactive dots use the active colour at half alpha.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pagerState.pageCount,
                modifier = Modifier.padding(vertical = 11.dp),
                activeColor = DesignSystemTheme.colors.iconPrimaryAlt,
                inactiveColor = DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.5f),
                indicatorWidth = 6.dp,
                spacing = 8.dp,
            )
        }
    }
}

/**
 * Private preview that renders ComposableSingletonsLegacyCheckoutHeaderCarouselKt1 inside SgPreview.
 */
@Composable
private fun PreviewImageCarousel() {
    // The content comes from a shared composable lambda object rather than an inline block.
    SgPreview(content = ComposableSingletonsLegacyCheckoutHeaderCarouselKt1)
}
