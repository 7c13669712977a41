/*
 * Click handler for the map frame. It records a widget click through the fragment's analytics,
 * then asks MapWidgetIntentFactory for a map intent for the directions location and starts it.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

internal class MapFrameClickAction(
    private val fragment: EventTicketsFragment,
    private val widgetData: WidgetData,
    private val directionsData: WidgetsResponse.Widget.Directions.Data
) : () -> Unit {
    override fun invoke() {
        fragment.eventTicketsAnalytics.trackWidgetClick(widgetData)
        val context = fragment.context
        val data = directionsData
        // When the factory yields no intent, orNull gives null and nothing opens, but the click
        // has already been tracked.
        val mapIntent = MapWidgetIntentFactory.getMapIntent(context, data.location).orNull()
        if (mapIntent != null)
            fragment.startActivity(mapIntent)
    }
}
