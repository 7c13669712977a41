/*
 * Stores one composable lambda that renders SpotifySongCarousel over MOCK_TRACKS with a plain
 * Modifier.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.rememberPagerState

internal object `ComposableSingletons$SpotifySongCarouselKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // The pager state is remembered, so the carousel's page position is kept across
        // recompositions of this lambda.
        val pagerState = rememberPagerState()
        SpotifySongCarousel(
            trackImages = MOCK_TRACKS,
            pagerState = pagerState,
            modifier = Modifier,
        )
    }
}
