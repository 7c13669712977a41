/*
 * Builds the Compose item for a Spotify widget, or null when the widget fails validation. Play
 * state and the current track index come from factory.viewModel.spotifyData at build time, and the
 * track list comes from the widget. Each player callback forwards to an action class built around
 * the factory, so song changes, playback state, analytics and app-open clicks all go back through
 * it.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayerAnalyticsState
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class EventTicketsSpotifySafeModel(
    private val spotify: WidgetsResponse.Widget.Spotify,
    private val key: String,
    private val factory: EventTicketsItemSpecFactory,
    private val widget: WidgetsResponse.Widget,
    private val spotifyWidgetData: WidgetData,
) : SafeModel<ComposeRallyItemSpec.Compose> {

    override fun build(): ComposeRallyItemSpec.Compose? {
        return try {
            // A false result throws IllegalArgumentException, which the catch below turns into
            // null.
            require(spotify.validate()) { "Tried to build invalid model" }

            // Tracks fall back to an empty list when the widget has no data or no tracks; callback
            // arguments are cast to the types each action takes, and a new action object is made
            // on every call, whereas onLeftScreen reuses the single instance created here.
            ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.Spotify(
                    props = SpotifyWidgetProps(
                        playPause = factory.viewModel.spotifyData.playPause,
                        currentTrackNum = factory.viewModel.spotifyData.currentTrackIndex,
                        tracks = (widget as WidgetsResponse.Widget.Spotify).data?.tracks?.toImmutableList()
                            ?: persistentListOf()
                    ),
                    onCurrentSongChanged = { url, videoStartTime ->
                        SpotifySongUrlChangedAction(factory).invoke(url as String, videoStartTime as Int)
                    },
                    onSongStateChanged = { playState, message ->
                        SpotifyStateChangedAction(factory).invoke(playState as PlayPause.State, message as String?)
                    },
                    onAnalyticsStateChanged = { state ->
                        WidgetPlayerAnalyticsAction(factory, widget).invoke(state as PlayerAnalyticsState)
                    },
                    // Only a url opens the Spotify app; the click is tracked either way.
                    onOpenSpotifyAppClicked = { url ->
                        SpotifyOpenAppAction(factory, spotifyWidgetData).invoke(url as? String)
                    },
                    onLeftScreen = SpotifyRecycledAction(factory),
                    widgetData = spotifyWidgetData,
                ),
            )
        } catch (e: IllegalArgumentException) {
            null
        }

    }
}
