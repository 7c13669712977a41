/*
 * Holds the whole event tickets screen state as one data class, combining header, day-of-event
 * data, transfer and sell model, Spotify, weather, location, Lyft estimate, network, user and
 * selector state. Its nested types are data classes, data objects or override equals, so two
 * screen states compare by value.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.ClientId
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController.Model
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause

data class EventTicketsViewModel(
    val header: EventTicketsHeaderViewModel?,
    val eventTicketsData: DayOfEventData<*>?,
    val widgetData: DayOfEventData<*>?,
    val transferSellModel: Model,
    val spotifyData: SpotifyData,
    val weatherData: WeatherData,
    val location: LatLonLocation?,
    val lyftEstimateData: LyftEstimateData,
    val hasNetwork: Boolean,
    val brightnessModeEnabled: Boolean = false,
    val userId: String?,
    val authUser: AuthUser?,
    val clientId: ClientId,
    val partiesStatus: PartiesStatus,
    val showNflDialog: Boolean,
    val multiTicketGroupSelectorState: MultiTicketGroupSelectorState,
) {
    data class SpotifyData(
        val playPause: PlayPause,
        val currentTrackIndex: Int,
    )

    /**
     * Every instance has showAttribution false and equals accepts any WeatherData, so all
     * instances compare equal and share one hash code.
     */
    class WeatherData {
        val showAttribution: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is WeatherData
        }

        override fun hashCode(): Int = showAttribution.hashCode()

        override fun toString(): String {
            return "WeatherData(showAttribution=$showAttribution)"
        }
    }

    /**
     * Hidden carries nothing, while Shown carries a TicketActionType, so two Shown states are
     * equal only when their action types match.
     */
    sealed interface MultiTicketGroupSelectorState {
        data object Hidden : MultiTicketGroupSelectorState
        data class Shown(val actionType: TicketActionType) : MultiTicketGroupSelectorState
    }
}
