/*
 * Epoxy view that hosts a Compose screen, MapWidgetScreen, which gets this view itself and so
 * reads the fields Epoxy sets on each bind. The annotated properties and callbacks are plain
 * fields, so changing them does not by itself trigger recomposition. Only props is backed by
 * Compose state, so assigning it is what makes readers recompose.
 */
package com.galrotro.rally.view.legacy.widgets.directions

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData

@StabilityInferred(parameters = 0)
@ModelView
@SuppressLint("MissingPermission")
class MapWidgetView(
    context: Context
) : SgComposeView(context, null, 0) {

    /**
     * Reading a lateinit field before Epoxy has bound it throws, so the screen must not read these
     * before the first bind.
     */
    @set:ModelProp
    lateinit var version: String

    @set:ModelProp
    lateinit var directionsWidgetId: String

    @set:ModelProp
    var location: LatLonLocation? = null

    @set:ModelProp
    lateinit var directionsData: WidgetsResponse.Widget.Directions

    @set:CallbackProp
    var locationRequestListener: (() -> Unit)? = null

    @set:ModelProp
    var eventId: String? = null

    @set:CallbackProp
    var onDirectionsButtonClick: (() -> Unit)? = null

    @set:ModelProp
    var rank: Long = -1

    @set:CallbackProp
    var lyftEstimateFetchListener: LyftListener? = null

    @set:ModelProp
    lateinit var lyftEstimateData: LyftEstimateData

    interface MapWidgetListener

    /**
     * Reads of props inside composition subscribe to this state, so assigning a new value
     * recomposes those readers.
     */
    private val propsState = mutableStateOf<MapWidgetViewProps?>(value = null)

    var props: MapWidgetViewProps?
        get() = propsState.value
        set(value) {
            propsState.value = value
        }

    /**
     * Content is set once, at construction; later updates reach the screen only through this
     * view's fields and propsState.
     */
    init {
        setContent {
            MapWidgetScreen(view = this)
        }
    }

    /**
     * Contract for requesting ETA and estimates for one Lyft data block, from an origin to a
     * destination.
     */
    interface LyftListener {
        fun fetchLyftEtaAndEstimates(
            lyftData: WidgetsResponse.Widget.Directions.Data.Lyft,
            origin: LatLonLocation,
            destination: LatLonLocation
        )
    }

    companion object

}
