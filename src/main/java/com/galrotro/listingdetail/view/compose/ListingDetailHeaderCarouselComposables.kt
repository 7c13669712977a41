/*
 * Renders the listing header as a fixed-aspect box that shows either a swipeable image pager or a
 * static placeholder drawable when there are no images. HeaderCarousel is the entry point: it
 * reports its measured height to the caller and decides clickability from the caller's animation
 * progress. It hands the images and the caller-owned PagerState to ImageCarousel, which passes
 * that same state to PagerIndicatorOverlay so the dots follow the visible page. Pages index
 * straight into the image list, so the state's page count must not exceed the list size.
 */
package com.galrotro.listingdetail.view.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps
import com.galrotro.listingdetail.view.R
import kotlinx.collections.immutable.ImmutableList

object ListingDetailHeaderCarouselComposables {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun ImageCarousel(
        modifier: Modifier,
        headerImages: ImmutableList<String>,
        state: PagerState,
        onImageClicked: ((Int) -> Unit)?,
    ) {
        // The background colour shows behind each image while it loads and wherever FillWidth
        // leaves the box uncovered.
        Box(
            modifier = modifier.background(
                color = colorResource(R.color.libLdAppBarHeroImageBg),
                shape = RectangleShape,
            ),
        ) {
            // Providing null for the overscroll configuration turns off the overscroll effect at
            // the first and last pages.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // Each page loads headerImages[index] through Coil; a failed load falls back to
                // the loading drawable instead of an empty slot.
                HorizontalPager(
                    state = state,
                ) { index ->
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = headerImages[index],
                            error = rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_GalroTroLoading)),
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = onImageClicked != null) {
                                // When the callback is null, the clickable is disabled, so taps
                                // are not consumed and this line is never reached.
                                onImageClicked?.invoke(index)
                            },
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }

            // Bottom-centre alignment, 36dp vertical padding and End arrangement together place
            // the indicator in the lower right corner.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                        vertical = 36.dp,
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End,
            ) {
                // A single image gets no indicator; for example, three images show three dots.
                if (headerImages.size > 1) {
                    PagerIndicatorOverlay(pagerState = state)
                }
            }
        }
    }

    @Composable
    internal fun FallbackImage(modifier: Modifier) {
        // FillBounds stretches the drawable to whatever size the modifier gives it, ignoring its
        // own aspect ratio.
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_GalroTroLoading)),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds,
        )
    }

    @Composable
    fun HeaderCarousel(
        pagerState: PagerState,
        props: ListingDetailHeaderProps.Carousel,
        animationProgress: State<Float>,
        onHeaderHeightChanged: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // derivedStateOf only triggers recomposition when the threshold result flips, not on every
        // progress frame; progress 0.3 is clickable, 0.7 is not.
        val isClickable = remember {
            derivedStateOf {
                animationProgress.value < 0.5f
            }
        }
        // With a 1.42 ratio, a 360dp-wide header is about 253dp tall; the height passed to the
        // callback is in pixels.
        Box(
            modifier = modifier
                .aspectRatio(1.42f)
                .onSizeChanged { onHeaderHeightChanged(it.height) },
            contentAlignment = Alignment.TopStart,
        ) {
            // An empty list uses the placeholder, so the pager is never built with nothing to
            // index.
            if (props.images.isNotEmpty()) {
                // takeIf passes a null callback once progress reaches 0.5, which disables image
                // taps.
                ImageCarousel(
                    modifier = Modifier.fillMaxWidth(),
                    headerImages = props.images,
                    state = pagerState,
                    onImageClicked = props.onHeaderImageClicked.takeIf { isClickable.value },
                )
            } else {
                FallbackImage(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    internal fun PagerIndicatorOverlay(
        pagerState: PagerState,
        modifier: Modifier = Modifier,
    ) {
        Box(contentAlignment = Alignment.CenterEnd) {
            // The dot count comes from the pager state; inactive dots use the active colour at
            // half alpha, inside a 32dp-tall clipped pill.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pagerState.pageCount,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(R.color.libLdHeaderCarouselIndicatorBg), RectangleShape)
                    .height(32.dp)
                    .padding(horizontal = DesignSystemTheme.dimensions.iconButtonMediumHorizontalContentMargin),
                activeColor = DesignSystemTheme.colors.iconPrimaryAlt,
                inactiveColor = DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.5f),
                indicatorWidth = 6.dp,
                spacing = 8.dp,
            )
        }
    }
}
