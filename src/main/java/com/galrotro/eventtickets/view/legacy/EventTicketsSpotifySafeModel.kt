package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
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

    /**
     * Returns null when the spotify widget fails validation. Playback state comes from the view
     * model, not the widget.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        return try {
            require(spotify.validate()) { "Tried to build invalid model" }

            ComposeRallyItemSpec.Compose(
                key = key,
                composeWidgetItemSpec = ComposeWidgetItemProps.Spotify(
                    props = SpotifyWidgetProps(
                        playPause = factory.viewModel.spotifyData.playPause,
                        currentTrackIndex = factory.viewModel.spotifyData.currentTrackIndex,
                        tracks = (widget as WidgetsResponse.Widget.Spotify).data?.tracks?.toImmutableList()
                            ?: persistentListOf()
                    ),
                    onPlayPause = EventTicketsSpotifyPlayPauseAction(factory),
                    onTrackClicked = EventTicketsSpotifyTrackClickAction(factory),
                    searchMore = EventTicketsSpotifySearchMoreAction(factory = factory, widget = widget),
                    onImpression = EventTicketsSpotifyImpressionAction(
                        factory = factory,
                        widgetData = spotifyWidgetData,
                    ),
                    onScroll = EventTicketsSpotifyScrollAction(factory),
                    widgetData = spotifyWidgetData,
                ),
            )
        } catch (e: IllegalArgumentException) {
            // A failed validation check yields null instead of an item.
            null
        }

    }
}
