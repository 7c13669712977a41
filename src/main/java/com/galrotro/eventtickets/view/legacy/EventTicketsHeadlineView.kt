/*
 * Shows a headline composable inside a view that Epoxy configures with headline text and theme.
 * The content registered in init renders from the props state alone, drawing nothing until props
 * is non-null; each new assignment recomposes it.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHeadlineViewProps

@ModelView
internal class EventTicketsHeadlineView(context: Context) : SgComposeView(context, null, 0) {

    /**
     * Reading this before Epoxy calls its setter throws, as it is lateinit.
     */
    @set:ModelProp
    lateinit var headline: String

    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    /**
     * Public so a caller can supply the props rendered in init.
     */
    var props by mutableStateOf<EventTicketsHeadlineViewProps?>(null)

    init {
        setContent(null) {
            props?.let {
                EventTicketsCollapsedTicketGroupComposables.EventTicketsHeadlineView(it)
            }
        }
    }
}
