/*
 * Stores one composable lambda that feeds MusicPlayerBar a paused PlayPause(10000, 20000), item 5
 * selected and no active or inactive callbacks.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.rememberPagerState

internal object `ComposableSingletons$MusicPlayerBarKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // The pager state is remembered, so it is kept across recompositions of this lambda.
        val pagerState = rememberPagerState()
        MusicPlayerBar(
            playPause = PlayPause(10000, 20000, PlayPause.State.PAUSED),
            carouselState = pagerState,
            selectedItem = 5,
            onActive = null,
            onInactive = null,
        )
    }
}
