package com.galrotro.checkout.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import com.galrotro.checkout.presentation.props.ImageCarouselProps
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState


@Preview(showBackground = true)
@Composable
internal fun ImageCarouselPreview() {
    // The preview body is empty, so it renders only the SgPreview wrapper.
    SgPreview {

    }
}

object CheckoutHeaderCarouselComposables {

    /**
     * If the header image carousel is empty (for whatever reason), inject a default
     * placeholder image to be displayed
     *
     * @param modifier an optional modifier for the compose layout
     */
    @Composable
    internal fun FallbackImage(
        modifier: Modifier = Modifier
    ) {
        val placeholderDrawable = LocalContext.current.let { context ->
            AppCompatResources.getDrawable(context, R.drawable.bg_venue_hero)
        }
        // FillBounds stretches the placeholder to the modifier's bounds without keeping its aspect
        // ratio.
        Image(
            painter = rememberDrawablePainter(drawable = placeholderDrawable),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * Displays the header image carousel experience with the item count indicator and
     * an overlay button that reports the current image
     *
     * @param pagerState           state information about the image carousel for displaying the
     *                             item count indicator
     * @param props                properties to display for the image carousel
     * @param animationProgress    the progress of the click/scroll animation
     * @param onHeaderHeightChanged a callback invoked with the new header height when it changes
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
    @Composable
    fun HeaderCarousel(
        pagerState: PagerState,
        props: ImageCarouselProps,
        animationProgress: State<Float>,
        onHeaderHeightChanged: (Int) -> Unit
    ) {
        // only allow clicks while the animation hasn't completed
        val carouselClickable = remember { derivedStateOf { animationProgress.value < 1f } }
        // Height follows width, e.g. a 1420 px wide header is 1000 px tall. Every size change,
        // including the first layout, reports the new height in pixels.
        Box(
            modifier = Modifier
                .aspectRatio(1.42f)
                .onSizeChanged { onHeaderHeightChanged(it.height) },
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // An empty list would give a zero-page pager, so the placeholder is shown instead.
                props.images.isNotEmpty() -> {
                    // The handler is passed as null once the animation completes, so taps on the
                    // pager then do nothing, matching the map button's gate.
                    ImageCarousel(
                        modifier = Modifier.fillMaxWidth(),
                        state = pagerState,
                        carouselImages = props.images,
                        onImageClick = props.onCarouselImageClicked.takeIf { carouselClickable.value }
                    )
                }
                else -> {
                    FallbackImage(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // Box children stack in order, so this button draws over the images but under the fade
            // overlay declared after it.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.BottomStart)
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(id = R.color.bg_map_button))
                    .clickable {
                        // The map button stays visible with an empty list, so the emptiness check
                        // is what keeps the indexing below from throwing. The click is also
                        // ignored once the fade animation has reached 1.
                        if (carouselClickable.value && props.images.isNotEmpty()) {
                            props.onCarouselImageClicked(props.images[pagerState.currentPage])
                        }
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_map),
                    contentDescription = stringResource(R.string.map),
                    modifier = Modifier.padding(4.dp),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
            }
            // fade out the images on a scroll
            Box(
                modifier = Modifier
                    .graphicsLayer(alpha = animationProgress.value)
                    .background(DesignSystemTheme.colors.palette.black)
                    .fillMaxSize()
            )
        }
    }

    /**
     * Displays a carousel from a provided set of images with an indicator that shows
     * which position in the carousel you're in
     *
     * @param modifier           an optional modifier for the compose layout
     * @param state              the state of the image pager
     * @param carouselImages     the images to display in the carousel
     * @param onImageClick       handler to be invoked when user clicks on an image
     */
    @ExperimentalFoundationApi
    @ExperimentalPagerApi
    @Composable
    internal fun ImageCarousel(
        modifier: Modifier = Modifier,
        state: PagerState = rememberPagerState(),
        carouselImages: List<ImageCarouselProps.CarouselImage>,
        onImageClick: ((ImageCarouselProps.CarouselImage) -> Unit)?
    ) {
        Box(
            modifier = modifier.background(colorResource(id = R.color.bg_neutral))
        ) {
            // Providing null here turns off the overscroll effect at the ends of the pager.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                HorizontalPager(
                    count = carouselImages.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onImageClick?.invoke(carouselImages[state.currentPage]) },
                    state = state
                ) { currentPage ->
                    val item = carouselImages[currentPage]
                    SgImage(
                        url = item.url,
                        contentDescription = null,
                        modifier = when (item.shouldBeInsetByStatusBar) {
                            // Insets the image by the status bar height so the status bar does not
                            // cover it.
                            true -> Modifier.statusBarsPadding()
                            false -> Modifier
                        }.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // A single image gets no indicator, since there is nothing to page through.
            if (carouselImages.size > 1) {
                PaginatorOverlay(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    pagerState = state
                )
            }
        }
    }

    /**
     * Displays the paginator ticker on a carousel indicating which page of the carousel
     * you are currently on
     *
     * @param modifier an optional modifier of the compose layout
     * @param pagerState the state used to determine what page the pager is currently at
     *                   to move the indicator around
     */
    @ExperimentalPagerApi
    @Composable
    internal fun PaginatorOverlay(
        modifier: Modifier = Modifier,
        pagerState: PagerState
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Active and inactive dots use the same color, with inactive dots at half alpha.
            // CenterEnd on the parent places the row at the trailing edge.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(vertical = 11.dp),
                activeColor = DesignSystemTheme.colors.iconPrimaryAlt,
                inactiveColor = DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.5f),
                indicatorWidth = 6.dp,
                spacing = 8.dp
            )
        }
    }

}