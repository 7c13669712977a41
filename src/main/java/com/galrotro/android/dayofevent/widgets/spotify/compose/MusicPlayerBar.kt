/*
 * Draws a centred row with a previous button, a play/pause button and a next button. Previous and
 * next move the pager one page with an animated scroll, started from a coroutine scope remembered
 * with the composition. Play/pause and the rewind on the first page go to the listener together
 * with currentTrack.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.PagerState
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.coroutines.launch

@Composable
internal fun MusicPlayerBar(
    data: PlayPause,
    pagerState: PagerState,
    numOfTracks: Int?,
    currentTrack: String?,
    listener: InteropSpotifyWidgetView.Listener?,
    modifier: Modifier = Modifier
) {
    // The scope is tied to this composition, so a scroll that is still running is cancelled when
    // the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        MusicPlayerNextPrevButton(true, PlayButtonDirection.RIGHT, dimensionResource(id = R.dimen.sg_spacing_6x)) {
            // When numOfTracks is null, the previous click does nothing at all.
            numOfTracks?.let {
                // On the first page there is no previous track, so restart the current one instead
                if (pagerState.currentPage == 0) {
                    listener?.songStateChanged(PlayPause.State.REWIND_TO_START, currentTrack)
                } else {
                    // animateScrollToPage is a suspend function, so the click callback has to
                    // launch it rather than call it directly.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            }
        }

        // The play button reports the requested state as it, which is passed on together with the
        // current track.
        MusicPlayerPlayButtonView(data, dimensionResource(id = R.dimen.sg_spacing_10x), Modifier.padding(horizontal = dimensionResource(id = R.dimen.sg_spacing_5x))) {
            listener?.songStateChanged(it, currentTrack)
        }

        // The flag is false only on the last page; for example, with 5 tracks it is false on page
        // 4, and it is true whenever numOfTracks is null.
        MusicPlayerNextPrevButton(
            numOfTracks?.let { pagerState.currentPage != it - 1 } ?: true,
            PlayButtonDirection.LEFT,
            dimensionResource(id = R.dimen.sg_spacing_6x)
        ) {
            numOfTracks?.let {
                // This keeps the target in range: with 5 tracks on page 4, 5 < 5 fails and no
                // scroll starts.
                if (pagerState.currentPage + 1 < it) {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
internal fun DefaultMusicPlayerBarViewPreview() {
    SgPreview {
    }
}
