/*
 * Passes only view models whose widget data is set, so null widget data is filtered out.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

internal object WidgetDataPresentPredicate : (EventTicketsViewModel) -> Boolean {
    override fun invoke(model: EventTicketsViewModel): Boolean {
        return model.widgetData != null
    }
}
