/*
 * Groups the title, optional static map URL, optional Lyft widget data, cost estimate and ETA, two
 * Lyft button flags, and three callbacks that a directions map widget view uses.
 */
package com.galrotro.rally.view.legacy.widgets.directions

import com.galrotro.domain.common.model.widgets.WidgetsResponse

data class MapWidgetViewProps(
    val title: String,
    val staticMapURL: String?,
    val lyftWidgetData: WidgetsResponse.Widget.Directions.Data.Lyft?,
    val showDefaultLyftButton: Boolean,
    val showEstimatesLyftButton: Boolean,
    val lyftCostEstimate: String?,
    val lyftEta: String?,
    val onDirectionsButtonClick: () -> Unit,
    val onLyftButtonClick: () -> Unit,
    val fetchCurrentUserLocation: () -> Unit,
)
