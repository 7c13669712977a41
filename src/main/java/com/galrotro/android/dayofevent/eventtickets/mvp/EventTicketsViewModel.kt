/*
 * Immutable state for the event tickets screen. It bundles the ticket and widget repository
 * states, the transfer and sell model, map, music and weather sub-states, and device and user
 * flags. Being data classes, each level can be updated with copy while leaving the other fields
 * unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.None
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.android.ClientId
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.party.PartiesStatus

/**
 * The widgets repository's state as the presenter and the view model hold it.
 */
internal typealias WidgetsData = DayOfEventData<WidgetsResponse>

/**
 * The header, ticket data, widget data, location and userId may be null. Every other field must
 * always be supplied.
 */
internal data class EventTicketsViewModel(
    val header: EventTicketsHeaderViewModel?,
    val eventTicketsData: DayOfEventData<EventTicketsResponse>?,
    val widgetData: WidgetsData?,
    val transferSellModel: EventTicketsTransferSellController.Model,
    val mapData: MapData,
    val spotifyData: SpotifyData,
    val weatherData: WeatherData,
    val location: LatLonLocation?,
    val hasNetwork: Boolean,
    val brightnessModeEnabled: Boolean,
    val userId: Long?,
    val clientId: ClientId,
    val partiesStatus: PartiesStatus,
    val isPaciolanWalletFeatureEnabled: Boolean
) {
    // Pairs the play or pause state with the index of the current track.
    data class SpotifyData(
        val playPause: PlayPause,
        val currentTrackIndex: Int
    )

    data class WeatherData(
        val showAttribution: Boolean
    )

    // Every field has a default, so MapData() means not settling, no permissions, all three
    // transit times None, car selected and Lyft data not loaded.
    data class MapData(
        val settling: Boolean = false,
        val hasPermissions: Boolean = false,
        val mapTransitTimes: TransitTimes = TransitTimes(None, None, None),
        val currentSelection: TransitType = TransitType.CAR,
        val lyftData: LyftData = LyftData()
    ) {
        /**
         * By default loaded is false and both values are null. The type does not tie the two
         * nullable values to the loaded flag.
         */
        data class LyftData(
            val loaded: Boolean = false,
            val costEstimate: LyftCostEstimate? = null,
            val eta: LyftEta? = null
        )
    }
}
