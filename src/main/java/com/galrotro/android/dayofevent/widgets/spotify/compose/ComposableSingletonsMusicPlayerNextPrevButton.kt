/*
 * Holds two composable lambdas that draw MusicPlayerNextPrevButton with a spacing_16x width and a
 * no-op click. One is a disabled LEFT button and the other an enabled RIGHT one, covering both
 * directions and both enabled states.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

internal object `ComposableSingletons$MusicPlayerNextPrevButtonKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // dimensionResource resolves spacing_16x while composing, so the width comes from the
        // current configuration's resources.
        MusicPlayerNextPrevButton(
            enabled = false,
            buttonDirection = PlayButtonDirection.LEFT,
            buttonWidth = dimensionResource(R.dimen.spacing_16x),
            onClick = {},
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        MusicPlayerNextPrevButton(
            enabled = true,
            buttonDirection = PlayButtonDirection.RIGHT,
            buttonWidth = dimensionResource(R.dimen.spacing_16x),
            onClick = {},
        )
    }
}
