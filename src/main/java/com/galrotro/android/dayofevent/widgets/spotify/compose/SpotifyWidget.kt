/*
 * Renders a music widget for a list of tracks, with the current track's album art behind a
 * gradient overlay, a swipeable song carousel, a player bar, a divider and an open-in-app button.
 * Which track is current is held in two places: the pager's page and a remembered index, both
 * seeded from initialTrackNum, or 0 when it is null. A launched effect copies the settled pager
 * page into the index, and that index drives the background art, the preview URL given to the
 * player bar and the link sent when the button is tapped. Track changes and navigation go out
 * through the optional listener, and a preview shows the widget with mock data.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.galrotro.android.dayofevent.R
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Spotify.Data.Track
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@ExperimentalPagerApi
@Composable
fun SpotifyWidget(
    tracks: List<Track>?,
    data: PlayPause,
    widgetData: WidgetData?,
    listener: InteropSpotifyWidgetView.Listener?,
    initialTrackNum: Int?
) {

    // Held apart from the pager page so that artwork and URLs change only after the pager has
    // settled, not on every intermediate page during a swipe.
    var currentTrackIndex by remember { mutableStateOf(initialTrackNum ?: 0) }
    val pagerState = rememberPagerState(
        initialPage = initialTrackNum ?: 0
    )

    // With null tracks nothing is drawn, but the effect below still starts and ignores every page
    // because of its own null check.
    if (tracks != null) {
        Box(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = 2131165996),
                    vertical = dimensionResource(id = 2131165998)
                )
                .clip(RoundedCornerShape(dimensionResource(id = 2131165997)))
        ) {

            // Crossfades the background whenever the current track's art URL changes. getOrNull
            // yields null for an empty list or an out-of-range initialTrackNum, so SgImage gets a
            // null URL instead of the call throwing.
            AnimatedContent(
                targetState = tracks.getOrNull(currentTrackIndex)?.albumArtUrl,
                modifier = Modifier.matchParentSize()
            ) { albumArtUrl ->
                SgImage(
                    url = albumArtUrl,
                    modifier = Modifier.matchParentSize(),
                    painter = painterResource(id = R.drawable.ic_placeholder_errorimage),
                    contentScale = ContentScale.Crop
                )
            }

            // Dims the artwork from 70% overlay alpha at the top to fully opaque at the bottom,
            // behind the controls.
            Surface(
                color = Color.Transparent,
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 0.7f),
                                DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 1f)
                            )
                        )
                    )
            ) {

                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Shares pagerState with the player bar, so the carousel and the bar act on
                    // the same page.
                    SpotifySongCarousel(tracks, pagerState)

                    // The preview URL comes from currentTrackIndex, not from the live pager page,
                    // so it lags a swipe by the debounce.
                    MusicPlayerBar(
                        playerData = data,
                        pagerState = pagerState,
                        tracksSize = tracks.size,
                        trackPreviewUrl = tracks.getOrNull(currentTrackIndex)?.previewUrl,
                        listener = listener,
                        modifier = Modifier.padding(vertical = dimensionResource(id = 2131166012))
                    )

                    Divider(
                        thickness = 0.5.dp,
                        color = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.24f),
                        modifier = Modifier.padding(horizontal = dimensionResource(id = 2131165971))
                    )

                    // A null listener makes the tap do nothing. The URL passed may be null when
                    // the index has no track.
                    SpotifyOpenAppButton(
                        modifier = Modifier.padding(vertical = dimensionResource(id = 2131166014)),
                        onClick = {
                            listener?.navigateToSpotifyApp(tracks.getOrNull(currentTrackIndex)?.spotifyUrl, widgetData)
                        }
                    )
                }
            }
        }
    }

    // Keep the current track in sync with the page the pager settles on
    LaunchedEffect(pagerState, tracks, listener) {
        // debounce(100) emits a page only after it has held for 100 ms, so a swipe from page 0
        // through 1 to 2 emits only 2, and collectLatest drops any older page still being handled.
        // The effect restarts when pagerState, tracks or listener change.
        snapshotFlow { pagerState.currentPage }.debounce(100L).collectLatest { page ->
            if (tracks != null && page < tracks.size) {
                // The first emission is the seeded page, which equals the index, so no callback
                // fires on first composition.
                if (page != currentTrackIndex) {
                    currentTrackIndex = page
                    // The index is updated even when the track has no preview URL, but the
                    // listener is told only when one exists. For example, after settling on page 2
                    // it receives currentSongChanged(2, thatUrl).
                    tracks.getOrNull(currentTrackIndex)?.previewUrl?.apply {
                        listener?.currentSongChanged(currentTrackIndex, this)
                    }
                }
            }
        }
    }
}

@ExperimentalPagerApi
@Preview
@Composable
fun DefaultSpotifyWidgetPreview() {
    // Uses the mock tracks with a play state and no listener, so every callback is a no-op in the
    // preview.
    SgPreview {
        SpotifyWidget(
            tracks = MOCK_TRACKS,
            data = PlayPause.Play,
            widgetData = null,
            listener = null,
            initialTrackNum = null
        )
    }
}

/**
 * Three sample tracks that back the preview above.
 */
val MOCK_TRACKS = listOf(
    Track(
        id = "spotify-2yQZwi1P8AkkxxFhQ8rMEK",
        name = "Greatest Love Story",
        artist = "LANCO",
        previewUrl = "https://p.scdn.co/mp3-preview/a1a3c9f746e42b5854dd6814eadb5ee118d23d40?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/2yQZwi1P8AkkxxFhQ8rMEK",
        albumArtUrl = "https://i.scdn.co/image/e61d3b1d63f1b3e70c06bdbe2d05063d2cfb1d6e"
    ),
    Track(
        id = "spotify-4 BCak7YJQtL2cqScRwKVHq",
        name = "What I See",
        artist = "LANCO",
        previewUrl = "https://p.scdn.co/mp3-preview/15a9619d8679ce0637c26c81a6913b92e6504d1c?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/4BCak7YJQtL2cqScRwKVHq",
        albumArtUrl = "https://i.scdn.co/image/ab67616d0000b27392ef7835fce7290b5afa7af8"
    ),
    Track(
        id = "spotify-6Cju5I3wKoQhAJsuZuLWGB",
        name = " Greatest Love Story - Single Mix",
        artist = "LANCO",
        previewUrl = "https://p.scdn.co/mp3-preview/736f08acc5263e223529878a4415e0e6a70cf684?cid=SPOTIFY_CLIENT_ID",
        spotifyUrl = "https://open.spotify.com/track/6Cju5I3wKoQhAJsuZuLWGB",
        albumArtUrl = "https://i.scdn.co/image/28273ff501a128ae10968e3d7d4e6a0501099eee"
    )
)
