/*
 * Previews the checkout header carousel at 480 dp wide, using the image carousel props from the
 * shared preview data and a freshly remembered pager state.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.galrotro.checkout.presentation.props.CheckoutProps

/**
 * Needed because rememberPagerState comes from the experimental accompanist pager API.
 */
@ExperimentalPagerApi
@Preview(widthDp = 480)
@Composable
private fun CheckoutHeaderCarouselPreview() {
    // The cast requires successProps.data to be CheckoutProps.Initialized, or the preview throws;
    // animationProgress is held at 1F and height changes are ignored.
    CheckoutHeaderCarouselComposables.HeaderCarousel(
        pagerState = rememberPagerState(),
        props = (PreviewData.successProps.data as CheckoutProps.Initialized).imageCarouselProps,
        animationProgress = rememberUpdatedState(newValue = 1F),
        onHeaderHeightChanged = {},
    )
}
