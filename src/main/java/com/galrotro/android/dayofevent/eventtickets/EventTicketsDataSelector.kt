package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

/**
 * Selects the event tickets data field from the view model
 */
internal object EventTicketsDataSelector : (EventTicketsViewModel) -> Any? {

    override fun invoke(model: EventTicketsViewModel): Any? {
        // Returned as Any?, so callers get no typed access to the data.
        return model.eventTicketsData
    }
}
