/*
 * Holds the Spotify widget's data: the play/pause control's state, an optional current track
 * number and an immutable list of tracks.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import com.galrotro.domain.common.model.widgets.WidgetsResponse

import kotlinx.collections.immutable.ImmutableList

public data class SpotifyWidgetProps(
    val playPause: PlayPause,
    val currentTrackNum: Int?,
    val tracks: ImmutableList<WidgetsResponse.Widget.Spotify.Data.Track>
)
