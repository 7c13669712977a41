/*
 * Preview of the button playing, with 4 seconds completed and 3 left. The ring animates from about
 * 0.57 to full over 3000 ms while the pause icon shows. The empty trailing lambda means taps are
 * ignored.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import kotlin.time.Duration.Companion.seconds

@Preview
@Composable
private fun PlayingStatePreview() {
    SgPreview {
        MusicPlayerPlayButtonView(
            data = PlayPause(
                state = PlayPause.State.PLAYING,
                msLeftInProgress = 3.seconds.inWholeMilliseconds.toInt(),
                msCompletedAmount = 4.seconds.inWholeMilliseconds.toInt(),
            ),
            modifier = Modifier.size(44.dp),
            iconSize = 24.dp,
        ) {
        }
    }
}
