/*
 * Reads one value from a Compose MutableState each time it is invoked, so callers get the state's
 * current contents rather than a copy taken at creation. Ids 0 to 2 treat the value as
 * CombinedProps and read its legacy view model; they give null when that model is absent, or false
 * for id 1. Ids 3 and above treat the value as nullable Props.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables

class EventTicketsFragmentExternalSyntheticLambda38(val state: MutableState<*>, val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                return (state.value as EventTicketsScreenComposables.CombinedProps).legacyViewModel?.partiesStatus
            }
            1 -> {
                return (state.value as EventTicketsScreenComposables.CombinedProps).legacyViewModel?.authUser != null
            }
            2 -> {
                // widgetData is itself a function; it is called on every read and its result is
                // cast to a nullable WidgetsResponse.
                return (state.value as EventTicketsScreenComposables.CombinedProps).legacyViewModel?.widgetData?.invoke() as WidgetsResponse?
            }
            3 -> {
                return state.value as EventTicketsPresentation.Props?
            }
            else -> {
                return (state.value as EventTicketsPresentation.Props?)?.lastPurchaseProps
            }
        }
    }

}
