/*
 * Stores one composable lambda that draws SpotifyOpenAppButton with 10 dp padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$SpotifyOpenAppButtonKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // The empty onClick means a tap on this instance does nothing.
        SpotifyOpenAppButton(
            modifier = Modifier.padding(10.dp),
            onClick = {},
        )
    }
}
