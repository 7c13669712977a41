package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

/** True when the response has widgets and the controller holds more models than there are widgets. */
internal class HasExtraModelsPredicate(private val fragment: EventTicketsFragment) :
    (DayOfEventData.Content<*>) -> Boolean {
    override fun invoke(data: DayOfEventData.Content<*>): Boolean {
        // The cast throws ClassCastException if the response is not a WidgetsResponse, so only
        // widget content may be passed.
        val response = data.response as WidgetsResponse
        // With 3 widgets and 5 models this is true; with no widgets it is false whatever the model
        // count.
        return (
            response.widgets.isNotEmpty() &&
                fragment.epoxyController.adapter.copyOfModels.size > response.widgets.size
            )
    }
}
