/*
 * Builds the Spotify widget model on the event tickets screen, or returns null when
 * validatedWidget fails validation. The widget supplies the track info, while the play/pause state
 * and the current track index come from the factory's shared view model. Those playback values are
 * read when build runs.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.epoxy.SafeEpoxyModel

internal class EventTicketsSpotifyWidgetModel(val validatedWidget: WidgetsResponse.Widget, val widget: WidgetsResponse.Widget, val factory: EventTicketsEpoxyModelFactory, val eventId: String) : SafeEpoxyModel<InteropSpotifyWidgetView> {
    override fun build(): EpoxyModel<InteropSpotifyWidgetView>? {
        // An invalid widget or a rejected attribute yields no model
        return try {
            if (!validatedWidget.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }
            val builder = InteropSpotifyWidgetViewModel_().spotifyInfo(widget as WidgetsResponse.Widget.Spotify).spotifyListener(factory.listener)
            val viewModel = factory.viewModel
            builder.playPauseData(viewModel.spotifyData.playPause)
                .currentTrackNum(viewModel.spotifyData.currentTrackIndex)
                .widgetData(WidgetData(widget = widget, eventId = eventId))
            // The chain above mutates builder in place, so setting the id here returns the fully
            // configured model.
            builder.id(widget.id)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
