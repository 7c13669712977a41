/*
 * Holds two composable lambdas that render MusicPlayerPlayButtonView with PlayPause(3000, 10000),
 * a spacing_18x width and a no-op click. The first is in the INITIAL state and the second in
 * PLAYING.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

internal object `ComposableSingletons$MusicPlayerPlayPauseButtonKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        MusicPlayerPlayButtonView(
            playPause = PlayPause(3000, 10000, PlayPause.State.INITIAL),
            buttonWidth = dimensionResource(R.dimen.spacing_18x),
            onClick = {},
        )
    }

    /**
     * Only the PlayPause state differs from the first lambda; the two numbers stay 3000 and 10000.
     */
    @Suppress("ktlint:standard:package-name")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        MusicPlayerPlayButtonView(
            playPause = PlayPause(3000, 10000, PlayPause.State.PLAYING),
            buttonWidth = dimensionResource(R.dimen.spacing_18x),
            onClick = {},
        )
    }
}
