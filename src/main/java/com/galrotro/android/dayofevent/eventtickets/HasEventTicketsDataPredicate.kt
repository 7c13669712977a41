package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

/**
 * Returns whether the view model holds event tickets data
 */
internal object HasEventTicketsDataPredicate : (EventTicketsViewModel) -> Boolean {

    override fun invoke(model: EventTicketsViewModel): Boolean {
        // Any non-null eventTicketsData counts, whatever it holds.
        return model.eventTicketsData != null
    }
}
