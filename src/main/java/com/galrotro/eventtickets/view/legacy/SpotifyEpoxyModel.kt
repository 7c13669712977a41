/*
 * Builds the Epoxy item spec for a Spotify widget, or null when validation fails. Playback state
 * comes from the factory's shared view model and the track list comes from the widget, and the two
 * are merged into one SpotifyWidgetProps. Clicks go to the factory's shared listener.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Spotify
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.legacy.widgets.spotify.SpotifyWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class SpotifyEpoxyModel(
    private val receiver: Spotify,
    private val factory: EventTicketsEpoxyModelFactory,
    private val widget: Widget,
    private val eventId: String,
    private val key: String,
    private val index: Long,
) : SafeEpoxyModel<ComposeRallyItemSpec.Epoxy> {
    override fun build(): ComposeRallyItemSpec.Epoxy? {
        val factory = factory

        return try {
            require(receiver.validate()) { "Tried to build invalid model" }
            // Read once inside build(), so the props capture playPause and currentTrackIndex as
            // they stand at the moment build() runs.
            val spotifyData = factory.viewModel.spotifyData
            // A widget whose data or tracks is null gets an empty persistent list, so the props
            // never hold null tracks. The key sets the Spotify id as well as the spec key.
            ComposeRallyItemSpec.Epoxy(
                epoxyModel = SpotifyWidgetViewModel_()
                    .data(
                        SpotifyWidgetProps(
                            playPause = spotifyData.playPause,
                            currentTrack = spotifyData.currentTrackIndex,
                            tracks = (widget as Spotify).data?.tracks?.toImmutableList() ?: persistentListOf()
                        )
                    )
                    .spotifyListener(factory.listener)
                    .widgetData(WidgetData(widget, eventId))
                    .setSpotifyId(key)
                    .rank(index),
                key = key
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
