package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal object ShowDirectionsHover : (EventTicketsView, DayOfEventData<WidgetsResponse>) -> Unit {
    override fun invoke(view: EventTicketsView, widgetData: DayOfEventData<WidgetsResponse>) {
        // If invoke() returns null, there is no Directions widget, or the first one fails
        // validate(), the view is left untouched.
        (widgetData.invoke() as? WidgetsResponse)
            // get the first Directions widget
            ?.widgets
            ?.filterIsInstance<WidgetsResponse.Widget.Directions>()
            ?.firstOrNull()
            // filter by valid directions
            ?.takeIf { it.validate() }
            // if available, prep the hover for display on the event day map
            ?.let(view::prepMapWidgetHoverView)
    }
}
