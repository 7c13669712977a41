/*
 * Picks out a view model's widget data, returned untyped and possibly null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

internal object WidgetDataSelector : (EventTicketsViewModel) -> Any? {
    override fun invoke(model: EventTicketsViewModel): Any? {
        return model.widgetData
    }
}
