/*
 * Stores one composable lambda that renders SpotifyWidget over MOCK_TRACKS. It starts from a
 * paused PlayPause(5000, 5000), whose two values are equal, and passes null for the click, active
 * and inactive callbacks.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SpotifyWidgetKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        SpotifyWidget(
            tracks = MOCK_TRACKS,
            initialState = PlayPause(5000, 5000, PlayPause.State.PAUSED),
            onWidgetClicked = null,
            onActive = null,
            onInactive = null,
        )
    }
}
