/*
 * Turns a directions widget into a Compose list item for the event tickets screen. build first
 * validates the widget, then reads the context and view model held by the factory to assemble
 * MapWidgetViewProps. Those props hold a title, a static map URL for the venue, and two Lyft
 * button flags derived from the Lyft credentials. They also hold the cost and ETA formatted from
 * the view model's current Lyft estimate, and click actions that all receive the factory. A
 * separate estimate callback is attached only when an estimate can be fetched, and an
 * IllegalArgumentException anywhere in build yields null instead of an item.
 */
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
     * Builds the item anew on each call, so the Lyft flags, estimates and callback reflect the
     * view model's estimate state at that moment.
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

            // The Elvis only falls back on null, so an empty secondary title is still used.
            val title = directionsWidget.data.title.secondary ?: directionsWidget.data.title.primary

            // Only the venue is plotted; the user location plays no part in the map URL.
            val mapUrl = GoogleStaticMapURLGeneratorUtils.getGoogleMapURL(
                context.getString(R.string.google_places_api_key),
                venue,
            )

            // Lyft data is present but its credentials are incomplete
            val showUseLyft = lyftWidgetData != null && (lyftWidgetData.token.isNullOrEmpty() || lyftWidgetData.clientId.isNullOrEmpty())
            // When Lyft data exists, exactly one of the two button flags is true: token "t" with
            // clientId "" gives the default button, and both non-empty gives the estimates button.
            // With no Lyft data both flags are false.
            val showEstimateAndUseLyft = lyftWidgetData != null && lyftWidgetData.token.isNotNullOrEmpty() && lyftWidgetData.clientId.isNotNullOrEmpty()

            // Formatted from the view model's current estimate data regardless of either button
            // flag.
            val costEstimate = LyftEstimateFormatterUtils.getLyftCostEstimate(viewModel.lyftEstimateData)
            val etaEstimate = LyftEstimateFormatterUtils.getLyftEtaEstimate(context, viewModel.lyftEstimateData)

            // A ride-request callback exists only when the token and client id are both non-empty,
            // the user location is known and no estimate has been fetched yet (state Unknown).
            // Otherwise onEstimatesNeeded is null.
            val useLyftForEstimate = lyftWidgetData
                ?.takeIf { lyftUseCase ->
                    lyftUseCase.token.isNotNullOrEmpty() && lyftUseCase.clientId.isNotNullOrEmpty()
                }?.takeIf { _ ->
                    userLocation != null && viewModel.lyftEstimateData is LyftEstimateData.Unknown
                }?.let { lyftWidgetData ->
                    LyftCostsAction(factory, lyftWidgetData, userLocation, venue)
                }

            return ComposeRallyItemSpec.Compose(
                key = key,
                data = ComposeWidgetItemProps.Directions(
                    props = MapWidgetViewProps(
                        title = title,
                        staticMapURL = mapUrl,
                        lyftWidgetData = lyftWidgetData,
                        showDefaultLyftButton = showUseLyft,
                        showEstimatesLyftButton = showEstimateAndUseLyft,
                        lyftCostEstimate = costEstimate,
                        lyftEta = etaEstimate,
                        onDirectionsButtonClick = DirectionsAction(factory, widget),
                        onLyftButtonClick = LyftRideAction(factory, lyftWidgetData, venue),
                        fetchCurrentUserLocation = LocationLoadAction(factory),
                    ),
                    onEstimatesNeeded = useLyftForEstimate,
                    widgetId = directionsWidget.id,
                    version = directionsWidget.version,
                    configurationId = directionsWidget.configurationId,
                    rank = index,
                ),
            )
        } catch (e: IllegalArgumentException) {
            // Null tells the caller that no item could be built for this widget.
            return null
        }
    }
}
