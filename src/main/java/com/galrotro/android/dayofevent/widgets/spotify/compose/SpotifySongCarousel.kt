/*
 * Shows a horizontally swipeable carousel with one page per track, each page holding the album art
 * above the song and artist names. The caller owns the PagerState, so it can read or drive which
 * track is centred. Album art shrinks and fades as it moves away from the centred page, which
 * gives the neighbouring pages a receded look.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.image.compose.SgImage
import kotlin.math.absoluteValue

@SuppressLint("ComposeModifierMissing")
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun SpotifySongCarousel(
    trackImages: List<WidgetsResponse.Widget.Spotify.Data.Track>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // The page count is the list size, so an empty list shows no pages, and each page index stays
    // within the list's bounds.
    HorizontalPager(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 38.dp),
        count = trackImages.size,
        state = pagerState
    ) { page ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder drawable stands in for the art while the URL loads, and Crop fills
            // the square size while keeping the image's aspect ratio.
            SgImage(
                url = trackImages[page].albumArtUrl,
                modifier = Modifier.graphicsLayer {
                    // currentPage and currentPageOffset come from the pager scope, so this is the
                    // page's distance from the centred position in pages. The centred page gives
                    // 0, a neighbour at rest gives 1, and a neighbour halfway through a swipe
                    // gives 0.5. Reading them inside the layer block redraws the layer without
                    // recomposing the page.
                    val pageOffset = (
                            (currentPage - page) + currentPageOffset
                            ).absoluteValue

                    /*
                    This is a cool example of graphic layer-based animations,
                    in order to make the widget scale and look different,
                    depending on where in the carousel it is.
                    Try changing the values and seeing what happens in the preview!
                     */
                    lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    ).also { scale ->
                        scaleX = scale
                        // The fraction clamps the distance to 0..1, so scale runs from 1 at the
                        // centre down to 0.85. For example, an offset of 0.5 gives 0.925, and
                        // pages two or more away stay at 0.85.
                        scaleY = scale
                    }

                    // Alpha uses the same clamped fraction, so it runs from 1 at the centre down
                    // to 0.5. An offset of 0.5 gives 0.75.
                    alpha = lerp(
                        start = 0.5f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                }
                    .size(
                        width = dimensionResource(R.dimen.widget_artist_carousel_size),
                        height = dimensionResource(R.dimen.widget_artist_carousel_size)
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.widget_artist_carousel_corner_radius))),
                placeholder = painterResource(R.drawable.widget_header_placeholder_image),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // A missing name or artist is passed on as an empty string, so the text slot is still
            // laid out.
            MusicPlayerSongAndArtist(
                songName = trackImages[page].name ?: "",
                artistName = trackImages[page].artist ?: "",
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}

@Preview
@Composable
private fun SpotifyImageCarouselPreview() {
    SgPreview {
        // The pager starts on page index 2, the third track, so the preview shows two smaller,
        // faded pages on its left.
        SpotifySongCarousel(
            trackImages = listOf(
                WidgetsResponse.Widget.Spotify.Data.Track(
                    albumArtUrl = "https://images.example/album-art.jpg?w=200",
                    artist = "Bon Iver",
                    id = "asdfdasf",
                    performerId = null,
                    previewUrl = null,
                    spotifyUrl = null,
                    name = "Holocene"
                ),
                WidgetsResponse.Widget.Spotify.Data.Track(
                    albumArtUrl = "https://images.example/album-art.jpg?w=200",
                    artist = "Flume",
                    id = "asdfdasf",
                    performerId = null,
                    previewUrl = null,
                    spotifyUrl = null,
                    name = "Never be like you"
                ),
                WidgetsResponse.Widget.Spotify.Data.Track(
                    albumArtUrl = "https://images.example/album-art.jpg?w=200",
                    artist = "Flume",
                    id = "asdfdasf",
                    performerId = null,
                    previewUrl = null,
                    spotifyUrl = null,
                    name = "Never be like you"
                )
            ),
            pagerState = com.google.accompanist.pager.rememberPagerState(2)
        )
    }
}
