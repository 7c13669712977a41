package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.R
import com.galrotro.android.ui.SafeModel
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import com.galrotro.rally.view.compose.legacyinterop.ComposeWidgetItemProps
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps
import com.galrotro.rally.view.legacy.widgets.directions.google.GoogleStaticMapURLGeneratorUtils
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateFormatterUtils

internal class DirectionsWidgetSafeModel(
    private val widgetDirections: WidgetsResponse.Widget.Directions,
    private val key: String,
    private val widget: WidgetsResponse.Widget,
    private val factory: EventTicketsItemSpecFactory,
    private val venueCoordinates: LatLonLocation,
    private val lyftWidgetData: WidgetsResponse.Widget.Directions.Data.Lyft?,
    private val userLocation: LatLonLocation?,
    private val index: Long,
) : SafeModel<ComposeRallyItemSpec.Compose> {
    /**
     * Any failed validation comes back as null rather than a thrown exception.
     */
    override fun build(): ComposeRallyItemSpec.Compose? {
        try {
            if (!widgetDirections.validate()) {
                throw IllegalArgumentException("Tried to build invalid model")
            }

            val venue = venueCoordinates
            val context = factory.context
            val viewModel = factory.viewModel
            val directionsWidget = widget as WidgetsResponse.Widget.Directions

            // The secondary title is preferred and the primary one is the fallback.
            val title = directionsWidget.data.title.secondary ?: directionsWidget.data.title.primary

            // The static map is centred on the venue and uses the API key from string resources.
            val mapUrl = GoogleStaticMapURLGeneratorUtils.getGoogleMapURL(
                context.getString(R.string.google_places_api_key),
                venue,
            )

            // Lyft data is present but its credentials are incomplete
            val showUseLyft = lyftWidgetData != null && (lyftWidgetData.token.isNullOrEmpty() || lyftWidgetData.clientId.isNullOrEmpty())
            // This is the complement of showUseLyft, so at most one of the two flags is true. Both
            // are false when there is no Lyft data.
            val showEstimateAndUseLyft = lyftWidgetData != null && lyftWidgetData.token.isNotNullOrEmpty() && lyftWidgetData.clientId.isNotNullOrEmpty()

            // Both estimates are read from view model state on every build, whichever Lyft flag is
            // set.
            val costEstimate = LyftEstimateFormatterUtils.getLyftCostEstimate(viewModel.lyftEstimateData)
            val etaEstimate = LyftEstimateFormatterUtils.getLyftEtaEstimate(context, viewModel.lyftEstimateData)

            // A ride-request callback exists only when the token and client id are both non-empty,
            // the user location is known and no estimate has been fetched yet (state Unknown).
            // Otherwise requestRide is null. userLocation cannot be null inside the let, because
            // the second takeIf checked it.
            val useLyftForEstimate = lyftWidgetData
                ?.takeIf { lyftUseCase ->
                    lyftUseCase.token.isNotNullOrEmpty() && lyftUseCase.clientId.isNotNullOrEmpty()
                }?.takeIf { _ ->
                    userLocation != null && viewModel.lyftEstimateData is LyftEstimateData.Unknown
                }?.let { lyftWidgetData ->
                    DirectionsLyftRideCallback(
                        factory = factory,
                        lyftWidgetData = lyftWidgetData,
                        fromLatLng = userLocation!!,
                        toLatLng = venue,
                    )
                }

            return ComposeRallyItemSpec.Compose(
                key = key,
                composeItemProps = ComposeWidgetItemProps.Directions(
                    widgetProps = MapWidgetViewProps(
                        venueName = title,
                        mapImageUrl = mapUrl,
                        lyftWidgetData = lyftWidgetData,
                        shouldShowUseLyft = showUseLyft,
                        shouldShowEstimateAndUseLyft = showEstimateAndUseLyft,
                        estimatedPrice = costEstimate,
                        estimatedTime = etaEstimate,
                        directionsCallback = DirectionsSelectionCallback(
                            factory = factory,
                            directionsWidget = widget,
                        ),
                        lyftUseCallback = DirectionsLyftCallback(
                            factory = factory,
                            lyftWidgetData = lyftWidgetData,
                            latLng = venue,
                        ),
                        retryLyftEstimateCallback = DirectionsRetryCallback(factory),
                    ),
                    requestRide = useLyftForEstimate,
                    id = directionsWidget.id,
                    version = directionsWidget.version,
                    configurationId = directionsWidget.configurationId,
                    index = index,
                ),
            )
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
