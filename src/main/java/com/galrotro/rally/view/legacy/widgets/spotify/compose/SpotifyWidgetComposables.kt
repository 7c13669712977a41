/*
 * Renders a music widget card: a swipeable pager of track titles over the current track's album
 * art, with previous, play/pause and next controls beneath. SpotifyWidget owns the pager state and
 * the selected track index, and passes both down through SpotifyWidgetContent to
 * SpotifySongCarousel and MusicPlayerBar. It also watches the pager, so a settled swipe becomes
 * the new current track. The previous and next buttons only move the pager by animated scrolls,
 * and the page they land on flows back through that same watcher. No playback happens here;
 * play/pause, song changes, tile clicks and analytics all go upward through the callbacks.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.galrotro.android.R
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayButtonDirection
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.widgets.WidgetsResponse

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

object SpotifyWidgetComposables {

    @Composable
    fun SpotifyWidget(
        props: SpotifyWidgetProps,
        onCurrentSongChanged: (url: String, currentTrackNumber: Int) -> Unit,
        onPlayPauseButtonClicked: (PlayPause.State, String?) -> Unit,
        onAnalyticsEvent: (PlayerAnalyticsState) -> Unit,
        onTileClicked: (PlayerAnalyticsState) -> Unit,
    ) {
        // Index of the track whose art and preview URL are in use. It trails the pager, changing
        // only after a swipe settles and passes the debounce below, so the pager's page and this
        // index can briefly differ.
        var currentTrackIndex by remember { mutableIntStateOf(props.currentTrackNum ?: 0) }
        // Starts on the same page as the index, and a null currentTrackNum starts both at the
        // first track. pageCount is a lambda the pager reads, so it follows the size of
        // props.tracks.
        val pagerState = rememberPagerState(
            initialPage = props.currentTrackNum ?: 0,
            pageCount = { props.tracks.size },
        )

        EventTicketsWidgetCard.EventTicketsWidgetCard(modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing)) {
            Box {
                SpotifyWidgetContent(
                    props = props,
                    pagerState = pagerState,
                    currentTrackIndex = currentTrackIndex,
                    onPlayPauseButtonClicked = onPlayPauseButtonClicked,
                    onAnalyticsEvent = onAnalyticsEvent,
                    onTileClicked = onTileClicked,
                )
            }
        }

        // report the track the pager settles on as the current song
        LaunchedEffect(pagerState) {
            // settledPage changes only when a scroll comes to rest, and debounce(100) waits for
            // 100 ms of quiet, so a quick run of swipes yields one report for the last page.
            // collectLatest drops work for a page that has already been replaced.
            snapshotFlow { pagerState.settledPage }
                .debounce(100)
                .collectLatest { settledPage ->
                    if (settledPage < props.tracks.size) {
                        // Skipping the page that is already current keeps the initial page from
                        // being reported at launch. The index moves even when the track has no
                        // previewUrl, but then onCurrentSongChanged is not called. For example,
                        // settling on page 2 of 3 tracks sets the index to 2 and reports that
                        // track's URL with 2.
                        if (settledPage != currentTrackIndex) {
                            currentTrackIndex = settledPage
                            props.tracks.getOrNull(currentTrackIndex)?.previewUrl?.let { url ->
                                onCurrentSongChanged(url, currentTrackIndex)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Extension on BoxScope so that matchParentSize can stretch the album art over the card's box,
     * which takes its size from the overlay content.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun BoxScope.SpotifyWidgetContent(
        props: SpotifyWidgetProps,
        pagerState: PagerState,
        currentTrackIndex: Int,
        onPlayPauseButtonClicked: (PlayPause.State, String?) -> Unit,
        onAnalyticsEvent: (PlayerAnalyticsState) -> Unit,
        onTileClicked: (PlayerAnalyticsState) -> Unit,
    ) {
        // Keyed on the current track's art URL, so the image animates only when the settled track
        // changes, not while the title pager is mid-swipe. A null URL is still passed to
        // GlideImage as the model.
        AnimatedContent(
            targetState = props.tracks.getOrNull(currentTrackIndex)?.albumArtUrl,
            modifier = Modifier
                .matchParentSize(),
            label = "Album Art",
            content = { albumArtUrl ->
                GlideImage(
                    model = albumArtUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .matchParentSize(),
                )
            },
        )

        // Two stops of the same overlay colour, 70% and then fully opaque, so the art shows
        // through more at the top of the card than at the bottom.
        val colors = listOf(
            DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 0.7f),
            DesignSystemTheme.colors.backgroundOverlay.copy(alpha = 1f),
        )

        Surface(
            modifier = Modifier
                .background(Brush.verticalGradient(colors)),
            color = Color.Transparent,
        ) {
            // Filling the surface makes the whole card area the tile click target, and the
            // centring stacks the title above the control row.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // INITIAL, PAUSED, RESUMING and PLAYING_COMPLETE all report PAUSE. Only
                        // PLAYING reports PLAY.
                        onTileClicked(
                            when (props.playPause.state) {
                                PlayPause.State.PLAYING -> PlayerAnalyticsState.PLAY
                                else -> PlayerAnalyticsState.PAUSE
                            },
                        )
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SpotifySongCarousel(
                    tracks = props.tracks,
                    state = pagerState,
                )

                // playerUrl follows currentTrackIndex, not the pager page, so a press during an
                // unsettled swipe sends the previously settled track's URL.
                MusicPlayerBar(
                    playing = props.playPause,
                    pagerState = pagerState,
                    totalTrackCount = props.tracks.size,
                    playerUrl = props.tracks.getOrNull(currentTrackIndex)?.previewUrl,
                    onPlayPauseButtonClicked = onPlayPauseButtonClicked,
                    onAnalyticsEvent = onAnalyticsEvent,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.sg_screen_padding)),
                )
            }
        }
    }

    @Composable
    internal fun MusicPlayerBar(
        playing: PlayPause,
        pagerState: PagerState,
        totalTrackCount: Int?,
        playerUrl: String?,
        onPlayPauseButtonClicked: (PlayPause.State, String?) -> Unit,
        onAnalyticsEvent: (PlayerAnalyticsState) -> Unit,
        modifier: Modifier,
    ) {
        // The click handlers are not suspend functions, so animateScrollToPage is launched in this
        // scope, which is cancelled when the bar leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Previous is always enabled and logs PREV on every press, including on the first
            // page.
            MusicPlayerNextPrevButton(
                enabled = true,
                direction = PlayButtonDirection.RIGHT,
                size = dimensionResource(id = R.dimen.sg_next_song_icon_size),
                onClick = {
                    onAnalyticsEvent(PlayerAnalyticsState.PREV)
                    if (pagerState.currentPage == 0) {
                        // On page 0 there is nothing to scroll back to, so the press reports
                        // PLAYING_COMPLETE with the current URL to the play/pause callback
                        // instead.
                        onPlayPauseButtonClicked(PlayPause.State.PLAYING_COMPLETE, playerUrl)
                    } else {
                        coroutineScope.launch {
                            // The target is read when the coroutine runs, so from page 3 it
                            // scrolls to 2. The new track is reported later by the settled-page
                            // watcher in SpotifyWidget.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
            )

            MusicPlayerPlayButtonView(
                playButtonData = playing,
                buttonSize = dimensionResource(id = R.dimen.sg_play_pause_icon_size),
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.sg_music_buttons_spacing)),
                onPlayButtonClicked = { state ->
                    // a click while the player is still in its initial state counts as play
                    when (state) {
                        // A null result means the mapping itself yields no analytics event for
                        // this click.
                        PlayPause.State.PLAYING_COMPLETE -> null
                        PlayPause.State.PLAYING -> PlayerAnalyticsState.PLAY
                        PlayPause.State.PAUSED -> PlayerAnalyticsState.PAUSE
                        PlayPause.State.INITIAL -> PlayerAnalyticsState.PLAY
                        PlayPause.State.RESUMING -> null
                    }?.also {
                        // Even a mapped event is dropped while the current player state is
                        // PLAYING_COMPLETE; for example, a PAUSED click then logs nothing.
                        if (playing.state != PlayPause.State.PLAYING_COMPLETE) {
                            onAnalyticsEvent(it)
                        }
                    }?: run {
                        // Reached only when the clicked state maps to null (PLAYING_COMPLETE or
                        // RESUMING).
                        if (playing.state == PlayPause.State.INITIAL) {
                            // A RESUMING or PLAYING_COMPLETE click made from INITIAL still logs
                            // PLAY. Whatever the analytics outcome, the clicked state is always
                            // forwarded with the URL.
                            onAnalyticsEvent(PlayerAnalyticsState.PLAY)
                        }
                    }
                    onPlayPauseButtonClicked(state, playerUrl)
                },
            )

            MusicPlayerNextPrevButton(
                enabled = pagerState.currentPage != totalTrackCount!! - 1,
                direction = PlayButtonDirection.LEFT,
                size = dimensionResource(id = R.dimen.sg_next_song_icon_size),
                onClick = {
                    onAnalyticsEvent(PlayerAnalyticsState.NEXT)
                    if (pagerState.currentPage + 1 < totalTrackCount) {
                        // The bound check repeats the enabled rule, so with zero tracks a press
                        // logs NEXT but does not scroll.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
            )
        }
    }

    @Composable
    internal fun SpotifySongCarousel(
        tracks: ImmutableList<WidgetsResponse.Widget.Spotify.Data.Track>,
        state: PagerState,
        modifier: Modifier = Modifier,
    ) {
        // The page count comes from the shared PagerState, so tracks must be the same list that
        // sized it; a shorter list would make tracks[currentPage] throw.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 38.dp),
            state = state,
        ) { currentPage ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // A null name shows as empty text, and a long title is cut to one line with an
                // ellipsis.
                Text(
                    text = tracks[currentPage].name.orEmpty(),
                    color = DesignSystemTheme.colors.textPrimaryAlt,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.sg_screen_padding),),
                )
            }
        }
    }
}
